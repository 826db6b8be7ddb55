/*
 * Shows a course's files in a one-column list and opens a tapped file in WpsWebView. onCreate
 * reads the course id and section flag from the arguments, and initData finds the views and
 * prepares permission handling. netReq asks the presenter for the list once per view, either by
 * section or by course. The delivered list arrives in showFileList or showFileList1, and each of
 * these installs its own adapter and tap handler. A tap needs a login, and then either opens at
 * once (loginType 2, first list only) or waits for the presenter's isVip answer; the tapped
 * position is kept in posClick through that round trip and through the storage permission request
 * in skip.
 */
package com.peltanix.zdap.zyw.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.utils.ContextUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CourseChildAdapter11;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CourseMyListBeanOut;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.CourseChildAdapter1;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.SecFileBeanOut;
import com.peltanix.zdap.zyw.presenter.CourseDetailKJPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CourseDetailFragment3 extends BaseFragment<CourseDetailKJPresenter> implements CourseDetailFragmentContract.View3 {
    /**
     * Bundle keys shared by the factory methods and onCreate; both sides must use the same
     * strings, or the values read back as defaults.
     */
    private static final String ARG_COURSE_ID = "param1";
    private static final String ARG_COURSE_NAME = "param2";
    private static final String ARG_IS_SECTION = "param3";
    RecyclerView recyclerView;
    ConstraintLayout cl_parent;
    private View mineView;
    private long courseId;
    private String courseName;
    private boolean isSection;
    private boolean isBindData;
    private RxPermissions rxPermissions;
    private OnFragmentInteractionListener mListener;
    private CourseChildAdapter1 adapter;
    private CourseChildAdapter11 adapter2;
    /**
     * Position of the last tapped row. The tap handlers store it, and skip reads it later, after
     * the asynchronous VIP check and permission request, as an index into whichever adapter is
     * set.
     */
    private int posClick;
    /**
     * Value of loginType from ShareUtils; 2 lets taps on the first list open files without the VIP
     * check.
     */
    private int userType;
    private boolean islogin;

    public CourseDetailFragment3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId Parameter 1.
     * @param courseName Parameter 2.
     * @return A new instance of fragment CourseDetailFragment3.
     */
    public static CourseDetailFragment3 newInstance(long courseId, String courseName) {
        // With no ARG_IS_SECTION in the bundle, getBoolean in onCreate yields false, so this
        // factory always leads bindData to the course file request rather than the section
        // request.
        CourseDetailFragment3 fragment = new CourseDetailFragment3();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseDetailFragment3 newInstance(long courseId, String courseName, boolean isSection) {
        CourseDetailFragment3 fragment = new CourseDetailFragment3();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        // isSection true makes bindData request files by section instead of by course.
        args.putBoolean(ARG_IS_SECTION, isSection);
        fragment.setArguments(args);
        return fragment;
    }

    protected int setBaseContextView() {
        return R.layout.fragment_course_detail_fragment3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was built without a factory; then courseId
        // stays 0 and isSection false.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ARG_COURSE_ID);
            courseName = getArguments().getString(ARG_COURSE_NAME);
            isSection = getArguments().getBoolean(ARG_IS_SECTION);
        }
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(setBaseContextView(), null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // initWegdit must run before initValue, which sets the layout manager on the RecyclerView
        // it finds; initView1 creates the RxPermissions instance that skip needs.
        initWegdit();
        initView1();
        initValue();
    }

    private void initWegdit() {
        recyclerView = mineView.findViewById(R.id.recyclerview);
        cl_parent = mineView.findViewById(R.id.cl_parent);
    }

    protected void initValue() {
        // Both values are read once per view creation and read again by the click handlers, so a
        // login or account type change while this view is alive is seen on the next tap.
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);
        islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void bindData() {
        // Picks the presenter request by isSection; both branches send courseId with the same
        // second argument, 1.
        if (isSection) {
            presenter.getSectionFilesListById(courseId, 1);
        } else {
            presenter.getSecFileList(courseId, 1);
        }
    }

    @Override
    public void netReq() {
        super.netReq();
        // isBindData keeps netReq from reloading the list each time it is called; it is reset
        // in onDestroyView, so a recreated view requests again.
        if (!isBindData) {
            bindData();
            isBindData = true;
        }
    }

    @Override
    public CourseDetailKJPresenter createPresenter() {
        return new CourseDetailKJPresenter();
    }

    protected void initView1() {
        rxPermissions = new RxPermissions(mActivity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showFileList(List<SecFileBeanOut> dataSource) {
        // A new adapter is built for each delivered list and replaces any earlier one on the
        // RecyclerView; the empty view is shown while the list has no items.
        adapter = new CourseChildAdapter1(R.layout.item_kj_file, dataSource);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        // The lambda's posClick parameter shadows the field, so it is copied into this.posClick
        // for skip to read later.
        adapter.setOnItemClickListener((adapter, view, posClick) -> {
            userType = ShareUtils.getInt(getActivity(), "loginType", 0);
            islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
            // Returning here leaves posClick unchanged and starts no VIP check or permission
            // request.
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            this.posClick = posClick;
            // loginType 2 opens the file at once; any other type waits for isVip, which calls skip
            // only on a true result.
            if (userType == 2) {
                skip();
            } else {
                presenter.IsVip();
            }
        });
    }

    @Override
    public void showFileList1(List<CourseMyListBeanOut> dataSource) {
        // Same flow as showFileList, but for CourseMyListBeanOut items, and every logged-in tap
        // goes through the VIP check with no loginType shortcut.
        adapter2 = new CourseChildAdapter11(R.layout.item_kj_file, dataSource);
        adapter2.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener((adapter, view, posClick) -> {
            islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            this.posClick = posClick;
            presenter.IsVip();
        });
    }

    @Override
    public void isVip(Boolean result) {
        if (result) {
            skip();
        } else {
            // On false, a toast asks the user to buy the course first and nothing opens.
            ToastUtils.showToast("请先购买该课程");
        }
    }

    private void skip() {
        // request emits one Boolean that is true only when both storage permissions are granted;
        // the handler then opens the tapped file or sends the user to this app's settings page.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Each adapter is checked on its own; onDestroyView sets both to null,
                            // so if the view is gone when permission is granted, nothing opens.
                            if (adapter != null) {
                                List<SecFileBeanOut> data = adapter.getData();
                                // WpsWebView receives the raw file path as filePath and the item's
                                // display name as titleName.
                                Intent intent1 = new Intent(getActivity(), WpsWebView.class);
                                String file = data.get(posClick).getFile();
                                // A file path with no "." gives an empty suffix; for "a/b.pdf"
                                // the suffix is ".pdf".
                                int dot = file.lastIndexOf(".");
                                String substring = dot >= 0 ? file.substring(dot) : "";
                                String newName = data.get(posClick).getFileName() + substring;
                                intent1.putExtra("filePath", data.get(posClick).getFile());
                                intent1.putExtra("titleName", data.get(posClick).getFileName());
                                startActivity(intent1);
                            }
                            if (adapter2 != null) {
                                List<CourseMyListBeanOut> data = adapter2.getData();
                                Intent intent1 = new Intent(getActivity(), WpsWebView.class);
                                String file = data.get(posClick).getFile();
                                int dot = file.lastIndexOf(".");
                                String substring = dot >= 0 ? file.substring(dot) : "";
                                String newName = data.get(posClick).getFileName() + substring;
                                intent1.putExtra("filePath", data.get(posClick).getFile());
                                intent1.putExtra("titleName", data.get(posClick).getFileName());
                                startActivity(intent1);
                            }
                        } else {
                            //跳转到应用所在界面，由于权限
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package-scheme Uri with this app's package name selects this app's
                            // page in ACTION_APPLICATION_DETAILS_SETTINGS.
                            Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                            intent.setData(uri);
                            // startActivity throws if no activity handles the settings intent; the
                            // exception is printed and the toast below still shows.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isBindData = false;
        mListener = null;
        recyclerView = null;
        cl_parent = null;
        mineView = null;
        // Each adapter's data is cleared with setNewData(null) before its field is nulled;
        // showFileList or showFileList1 builds a fresh adapter for the next view.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (adapter2 != null) {
            adapter2.setNewData(null);
        }
        adapter2 = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
