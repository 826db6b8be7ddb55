/*
 * Shows one course's files in a single-column list and opens a tapped file in WpsWebView. The
 * newInstance arguments decide, in netReq, which presenter request loads the list. The presenter
 * answers through showFileList or showFileList1, and each of those installs its own adapter. A tap
 * stores its position in posClick and checks the login flag. It then goes either straight to skip
 * or through the presenter's IsVip answer in isVip. skip requests the two storage permissions and,
 * once they are granted, starts WpsWebView with the path and name of the row at posClick, taken
 * from each adapter that is set.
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
import androidx.core.app.ActivityCompat;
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

/**
 * Implements View3 so that CourseDetailKJPresenter, built by createPresenter, can push list
 * results and the VIP answer back into this fragment.
 */
public class CourseDetailFragment6 extends BaseFragment<CourseDetailKJPresenter>  implements CourseDetailFragmentContract.View3{


    /**
     * These are the Bundle keys that both newInstance methods write and onCreate reads back. Only
     * the three-argument factory writes ARG_IS_MINE.
     */
    private static final String ARG_COURSE_ID = "param1",
            ARG_COURSE_NAME = "param2",
            ARG_IS_MINE = "param3";


    private long courseId;
    private String courseName;

    private boolean isBindData;

    private OnFragmentInteractionListener mListener;

    private View mineView;
    private boolean isMine;
    private RxPermissions rxPermissions;
    /**
     * Holds the row of the most recent tap. It is set before IsVip or skip and read later in the
     * permission callback, so it must be a valid index into the list of the adapter that is set
     * when the grant arrives.
     */
    private int posClick;
    /**
     * showFileList sets adapter and showFileList1 sets adapter2. The permission callbacks test
     * each one for null to find the list that posClick refers to.
     */
    private CourseChildAdapter1 adapter;
    private CourseChildAdapter11 adapter2;

    private boolean islogin;

    public CourseDetailFragment6() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment without isMine, so the boolean argument reads as false.
     */
    public static CourseDetailFragment6 newInstance(long courseId, String courseName) {
        CourseDetailFragment6 fragment = new CourseDetailFragment6();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores isMine, which bindData later reads to pick its request.
     */
    public static CourseDetailFragment6 newInstance(long courseId, String courseName,boolean isMine) {
        CourseDetailFragment6 fragment = new CourseDetailFragment6();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_MINE,isMine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: courseId is 0, courseName is null and
        // isMine is false.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ARG_COURSE_ID);
            courseName = getArguments().getString(ARG_COURSE_NAME);
            isMine = getArguments().getBoolean(ARG_IS_MINE);
        }
    }

    /**
     * Read from the "loginType" preference with a default of 0. When the value is 2, taps in
     * showFileList skip the IsVip check.
     */
    private int userType;

    @Override
    public View initView() {
        // The root is inflated with a null parent. initWegdit looks up its views inside this root,
        // so the root must exist when initData runs.
        mineView = LayoutInflater.from(mActivity).inflate(setBaseContextView(),null);
        return mineView;
    }


    @Override
    public void initData() {
        super.initData();
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);
        // The order matters. initWegdit must run first because initValue sets the layout manager
        // on recyclerView. initView1 creates the rxPermissions object that the registered callback
        // uses.
        initWegdit();
        initView1();
        initValue();
    }

    RecyclerView recyclerView;
    ConstraintLayout cl_parent;

    private void initWegdit() {
        recyclerView = (RecyclerView) mineView.findViewById(R.id.recyclerview);
        cl_parent = (ConstraintLayout) mineView.findViewById(R.id.cl_parent);


    }

    protected void initValue() {
        // The login flag is read here and again by the click handlers, so a login completed
        // later in LoginActivity is seen on the next tap.
        islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
        // A staggered grid with a span count of 1 lays the items out as one vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        // Registers a callback with the base fragment. When it reports isEnd as true, it runs the
        // same storage-permission request that skip runs, for the row at posClick.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean isEnd) {
                if (isEnd) {
                    // RxPermissions emits a single Boolean, which is true only when both
                    // permissions are granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        if (adapter!=null){
                                        // The row is read from the adapter's current data at
                                        // posClick. An index past the end of that list throws.
                                        List<SecFileBeanOut> data = adapter.getData();
                                        Intent intent = new Intent(getActivity(), WpsWebView.class);
                                        String file = data.get(posClick).getFile();
                                        // If the file path holds no ".", the suffix is empty; a
                                        // null path throws. For "a/b.pdf" the suffix is ".pdf"
                                        // and name becomes the file name plus ".pdf".
                                        int dot = file.lastIndexOf(".");
                                        String name = data.get(posClick).getFileName() + (dot >= 0 ? file.substring(dot) : "");
                                        intent.putExtra("filePath", data.get(posClick).getFile());
                                        intent.putExtra("titleName", data.get(posClick).getFileName());
                                        startActivity(intent);}
                                        if (adapter2!=null){
                                            List<CourseMyListBeanOut> data = adapter2.getData();
                                            Intent intent = new Intent(getActivity(), WpsWebView.class);
                                            String file = data.get(posClick).getFile();
                                            int dot = file.lastIndexOf(".");
                                            String name = data.get(posClick).getFileName() + (dot >= 0 ? file.substring(dot) : "");
                                            intent.putExtra("filePath", data.get(posClick).getFile());
                                            intent.putExtra("titleName", data.get(posClick).getFileName());
                                            startActivity(intent);
                                        }
                                    } else {
                                        // On denial, daojishi receives the two permission names
                                        // joined into one string before the settings screen is
                                        // opened for this package.
                                        daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                                        // Permission denied: open the app's settings page
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                        intent.setData(uri);
                                        // The call is wrapped so that, if no activity handles the
                                        // settings action, the failure is only logged and the
                                        // fragment keeps running.
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The toast tells the user that permission was refused and
                                        // must be granted in settings.
                                        Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }}});

    }
    private void bindData() {
        if (isMine){
        // isMine picks the request: true loads section files with type 3 and ends in
        // showFileList1, false loads the section file list with type 2 and ends in showFileList.
        // It stays false when the two-argument newInstance was used.
        presenter.getSectionFilesListById(courseId, 3);}else {
            presenter.getSecFileList(courseId, 2);
        }
    }
    @Override
    public void netReq() {
        super.netReq();
        // isBindData makes the list request go out only once per view, however often netReq is
        // called; onDestroyView clears it.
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
        // Bound to the host activity. It is created in initData before initValue registers the
        // callback that uses it.
        rxPermissions = new RxPermissions(mActivity);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The layout must contain the views with ids recyclerview and cl_parent, because initWegdit
     * looks both up.
     */
    protected int setBaseContextView() {
        return R.layout.fragment_course_detail_fragment3;
    }

    @Override
    public void showFileList(List<SecFileBeanOut> dataList) {
        // Each call builds a new adapter over the given list and replaces the one in the
        // RecyclerView. setEmptyView supplies the view to show when dataList has no rows.
        adapter = new CourseChildAdapter1(R.layout.item_kj_file, dataList);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        // Both preference values are read again on every tap. If the user is not logged in, the
        // tap opens LoginActivity and returns before posClick changes. If loginType is 2, the tap
        // goes straight to skip. Any other type waits for the presenter's VIP answer in isVip.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            userType = ShareUtils.getInt(getActivity(), "loginType", 0);
            islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            posClick = position;
            if (userType==2){
                skip();
            }else {
                presenter.IsVip();
            }
        });

    }
    @Override
    public void showFileList1(List<CourseMyListBeanOut> dataList) {
        adapter2 = new CourseChildAdapter11(R.layout.item_kj_file, dataList);
        adapter2.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter2);
        // Unlike showFileList, taps here never look at loginType, so every logged-in tap goes
        // through IsVip.
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            posClick = position;
            presenter.IsVip();
        });

    }

    @Override
    public void isVip(Boolean isVip) {
        if (isVip){
            skip();
        }else {
           // A false answer only shows a toast asking the user to buy the course first, and no
           // file opens.
           ToastUtils.showToast("请先购买该课程");
        }
    }

    /**
     * Requests the permissions only when shouldShowRequestPermissionRationale returns false. When
     * it returns true, only daojishi runs and no file opens.
     */
    private void skip() {
        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "WRITE_EXTERNAL_STORAGE");{
            if (!b) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The grant arrives after the request, so the file comes from
                                    // the adapter's data and posClick as they stand at that
                                    // moment.
                                    if (adapter!=null){
                                        List<SecFileBeanOut> data = adapter.getData();
                                        Intent intent = new Intent(getActivity(), WpsWebView.class);
                                        String file = data.get(posClick).getFile();
                                        int dot = file.lastIndexOf(".");
                                        String name = data.get(posClick).getFileName() + (dot >= 0 ? file.substring(dot) : "");
                                        intent.putExtra("filePath", data.get(posClick).getFile());
                                        intent.putExtra("titleName", data.get(posClick).getFileName());
                                        startActivity(intent);}
                                    // Both null checks run one after the other, so each adapter
                                    // that is set starts its own WpsWebView for its row at
                                    // posClick.
                                    if (adapter2!=null){
                                        List<CourseMyListBeanOut> data = adapter2.getData();
                                        Intent intent = new Intent(getActivity(), WpsWebView.class);
                                        String file = data.get(posClick).getFile();
                                        int dot = file.lastIndexOf(".");
                                        String name = data.get(posClick).getFileName() + (dot >= 0 ? file.substring(dot) : "");
                                        intent.putExtra("filePath", data.get(posClick).getFile());
                                        intent.putExtra("titleName", data.get(posClick).getFileName());
                                        startActivity(intent);
                                    }
                                } else {
                                    daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                                    // Permission denied: open the app's settings page
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                    intent.setData(uri);
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else {
                daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the old view hierarchy be released, and clearing
        // isBindData gives a recreated view a fresh list request. adapter, adapter2 and posClick
        // keep their values.
        recyclerView = null;
        cl_parent = null;
        mineView = null;
        isBindData = false;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
