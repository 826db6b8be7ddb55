/*
 * Shows a course's files as a one-column list and opens a tapped file in WpsWebView. The flow runs
 * as follows: netReq loads the list through the presenter once per view, the result arrives in
 * showFileList or showFileList1, which builds an adapter and its click handler, and a click by a
 * logged-in user stores posClick and asks the presenter for VIP status. isVip, or the
 * OnPermissionLsn set in initWegdit, then requests both storage permissions with RxPermissions and
 * starts WpsWebView for the row at posClick, or sends the user to the app's settings screen when
 * permission is refused. onDestroyView releases the view and adapters and resets isBindData so the
 * list reloads with the next view.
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
 * A simple {@link BaseFragment} subclass that lists course files and opens them
 * for logged-in VIP users.
 */
public class CourseDetailFragment8 extends BaseFragment<CourseDetailKJPresenter> implements CourseDetailFragmentContract.View3 {


    /**
     * Bundle keys for the course id, course name and the mine flag, read back in onCreate.
     */
    private static final String ARG_COURSE_ID = "param1";
    private static final String ARG_COURSE_NAME = "param2";
    private static final String ARG_IS_MINE = "param3";

    private long courseId;
    private String courseName;
    private boolean isMine;

    private OnFragmentInteractionListener mListener;

    public CourseDetailFragment8() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CourseDetailFragment8.
     */
    public static CourseDetailFragment8 newInstance(long courseId, String courseName) {
        // The mine flag is not stored here, so isMine reads as false in onCreate.
        CourseDetailFragment8 fragment = new CourseDetailFragment8();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseDetailFragment8 newInstance(long courseId, String courseName,boolean isMine) {
        CourseDetailFragment8 fragment = new CourseDetailFragment8();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_MINE, isMine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields keep their defaults (0, null, false) when no arguments were set; isMine is false
        // when the two-argument newInstance was used.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ARG_COURSE_ID);
            courseName = getArguments().getString(ARG_COURSE_NAME);
            isMine = getArguments().getBoolean(ARG_IS_MINE);
        }
    }

    @Override
    public View initView() {
        // The layout is inflated with no parent, so mineView is its root and is the view that
        // initWegdit searches for the list and parent layout.
        mineView = LayoutInflater.from(mActivity).inflate(setBaseContextView(), null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initWegdit();
    }

    /**
     * Must run after initView, since it reads views from mineView. The permission listener repeats
     * the isVip flow without the VIP or rationale checks: when isEnd gets true it requests both
     * permissions again and opens the row at posClick.
     */
    private void initWegdit() {
        recyclerView = (RecyclerView) mineView.findViewById(R.id.recyclerview);
        cl_parent = (ConstraintLayout) mineView.findViewById(R.id.cl_parent);
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean istrue) {
                if(istrue){
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                     Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                           @Override
                                           public void accept(Boolean aBoolean) throws Exception {
                                               if(aBoolean){
                                                   if(adapter != null){
                                                       List<SecFileBeanOut> dataList = adapter.getData();
                                                       Intent openCameraIntent = new Intent(getActivity(), WpsWebView.class);
                                                       // posClick is the row index saved by the last click
                                                       // handler, so it indexes the data of the adapter
                                                       // that was current at the click.
                                                       String file = dataList.get(posClick).getFile();
                                                       String fileName = dataList.get(posClick).getFileName() + file.substring(file.lastIndexOf("."));
                                                       openCameraIntent.putExtra("filePath", dataList.get(posClick).getFile());
                                                       openCameraIntent.putExtra("titleName", dataList.get(posClick).getFileName());
                                                       startActivity(openCameraIntent);
                                                   }

                                                   // Each adapter that is not null starts its own
                                                   // WpsWebView for the same posClick, passing the file
                                                   // path and the file name as the title.
                                                   if(adapter2 !=null){
                                                       List<CourseMyListBeanOut> dataList = adapter2.getData();
                                                       Intent openCameraIntent = new Intent(getActivity(), WpsWebView.class);
                                                       String file = dataList.get(posClick).getFile();
                                                       String fileName = dataList.get(posClick).getFileName() + file.substring(file.lastIndexOf("."));
                                                       openCameraIntent.putExtra("filePath", dataList.get(posClick).getFile());
                                                       openCameraIntent.putExtra("titleName", dataList.get(posClick).getFileName());
                                                       startActivity(openCameraIntent);
                                                   }
                                               }else{
                                                   daojishi("WRITE_EXTERNAL_STORAGE"+"READ_EXTERNAL_STORAGE");
                                                   // Opens this app's details page in system settings
                                                   // so the user can grant storage access by hand.
                                                   // startActivity is wrapped so that an exception only
                                                   // prints its stack trace and the toast still shows.
                                                   Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                   intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                                                   try {
                                                       startActivity(intent);
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                                   // The toast says the permission was refused and
                                                   // should be set in settings.
                                                   Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                                               }
                                           }
                                       }
                            );

                }
            }
        });
    }

    protected void initValue() {
        // islogin is read once from shared preferences under the key "islogin", defaulting to
        // false. Both click handlers use this cached value, so a login made later is not seen
        // until initValue runs again.
        islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
        // A staggered grid with a span count of 1 in the vertical direction lays the items out as
        // a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                                                                     StaggeredGridLayoutManager.VERTICAL));
    }

    private void bindData() {
        // Loads the file list for the course id courseId; the second argument 4 is passed to the
        // presenter as is.
        presenter.getSecFileList(courseId,4);
    }

    @Override
    public void netReq() {
        super.netReq();
        // isBindData makes the list load only once per created view, even if netReq is called
        // on every visibility change.
        if(!isBindData){
            // isBindData is set only after bindData has been called, so a second netReq on the
            // same view skips the request.
            bindData();
            isBindData = true;
        }
    }

    @Override
    public CourseDetailKJPresenter createPresenter() {
        return new CourseDetailKJPresenter();
    }

    protected void initView1() {
        // rxPermissions is created here and must exist before isVip or the OnPermissionLsn
        // callback requests permissions.
        rxPermissions = new RxPermissions(mActivity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showFileList(List<SecFileBeanOut> dataList) {
        // Each result replaces the RecyclerView's adapter. The empty view is shown when dataList
        // has no items.
        adapter = new CourseChildAdapter1(R.layout.item_kj_file, dataList);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. A user who is not logged in is sent to
        // LoginActivity and posClick stays unchanged. Otherwise posClick is stored before
        // presenter.IsVip, so the later isVip callback opens the row that was tapped, for example
        // row 2 for the third file.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(!islogin){
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            posClick = position;
            presenter.IsVip();
        });
    }

    @Override
    public void showFileList1(List<CourseMyListBeanOut> dataList) {
        // Same wiring as showFileList, but for CourseMyListBeanOut rows through adapter2.
        adapter2 = new CourseChildAdapter11(R.layout.item_kj_file, dataList);
        adapter2.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if(!islogin){
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            posClick = position;
            presenter.IsVip();
        });
    }

    @Override
    public void isVip(Boolean rsp) {
        // A true rsp leads to the permission check. A false rsp only shows a toast asking the user
        // to buy the course first.
        if(rsp){
            // The storage permissions are requested only when shouldShowRequestPermissionRationale
            // returns false for the name "WRITE_EXTERNAL_STORAGE". When it returns true, only
            // daojishi is called and no file opens.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "WRITE_EXTERNAL_STORAGE")) {
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                 Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // RxPermissions emits true here only when every requested
                                // permission is granted. If either one is refused, the else branch
                                // runs.
                                if(aBoolean){
                                    if(adapter != null){
                                        List<SecFileBeanOut> dataList = adapter.getData();
                                        Intent openCameraIntent = new Intent(getActivity(), WpsWebView.class);
                                        String file = dataList.get(posClick).getFile();
                                        String fileName = dataList.get(posClick).getFileName() + file.substring(file.lastIndexOf("."));
                                        openCameraIntent.putExtra("filePath", dataList.get(posClick).getFile());
                                        openCameraIntent.putExtra("titleName", dataList.get(posClick).getFileName());
                                        startActivity(openCameraIntent);
                                    }

                                    if(adapter2 !=null){
                                        List<CourseMyListBeanOut> dataList = adapter2.getData();
                                        Intent openCameraIntent = new Intent(getActivity(), WpsWebView.class);
                                        String file = dataList.get(posClick).getFile();
                                        String fileName = dataList.get(posClick).getFileName() + file.substring(file.lastIndexOf("."));
                                        openCameraIntent.putExtra("filePath", dataList.get(posClick).getFile());
                                        openCameraIntent.putExtra("titleName", dataList.get(posClick).getFileName());
                                        startActivity(openCameraIntent);
                                    }
                                }else{
                                    daojishi("WRITE_EXTERNAL_STORAGE"+"READ_EXTERNAL_STORAGE");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        );

            } else {
                // This branch neither requests the permissions nor opens the file.
                daojishi("WRITE_EXTERNAL_STORAGE"+"READ_EXTERNAL_STORAGE");
            }
        }else{
            ToastUtils.showToast("请先购买该课程");
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // These view references come from the destroyed view and are dropped so the fragment does
        // not hold it. initWegdit fills them again for a new view.
        recyclerView = null;
        cl_parent = null;
        mineView = null;
        if(adapter != null){
            // The adapter's data is cleared before the field is dropped. The null check is needed
            // because a view may be destroyed before any list arrived.
            adapter.setNewData(null);
        }
        adapter = null;

        if(adapter2 != null){
            adapter2.setNewData(null);
        }
        adapter2 = null;
        // Resetting isBindData makes the next netReq load the file list again for the recreated
        // view.
        isBindData = false;
    }

    protected int setBaseContextView() {
        // The layout inflated by initView. It must contain the recyclerview and cl_parent ids that
        // initWegdit looks up.
        return R.layout.fragment_course_detail_fragment3;
    }



    /**
     * Root of the current view. It is set in initView and cleared in onDestroyView.
     */
    private View mineView;
    ConstraintLayout cl_parent;
    RecyclerView recyclerView;
    /**
     * Only the adapter for the list type most recently received is normally non-null. Both are
     * cleared in onDestroyView.
     */
    private CourseChildAdapter1 adapter;

    private CourseChildAdapter11 adapter2;

    private boolean isBindData;
    /**
     * Index of the last tapped row, written by the click handlers and read by both permission
     * callbacks.
     */
    private int posClick;
    private boolean islogin;
    private RxPermissions rxPermissions;

    /**
     * Callback for passing interaction events from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
