/*
 * Shows a course's video files in a one-column list and plays a tapped one with the TBS video
 * player. netReq asks the presenter for the list once per view, by section or by course.
 * showFileList or showFileList1 keeps the delivered list in a field and installs an adapter whose
 * taps need a login. A logged-in tap stores its position in posClick, then either plays at once
 * (loginType 2, first list only) or waits for isVip. openVideo reads posClick against every list
 * field that is set.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.smtt.sdk.TbsVideo;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CourseChildAdapter2;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CourseMyListBeanOut;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.CourseChildAdapter22;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.SecFileBeanOut;
import com.peltanix.zdap.zyw.presenter.CourseDetailKJPresenter;

import java.util.List;

public class CourseDetailFragment4 extends BaseFragment<CourseDetailKJPresenter> implements CourseDetailFragmentContract.View3 {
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
    /**
     * Lists kept from showFileList and showFileList1 so that openVideo can find the tapped item;
     * onDestroyView does not clear them, so they stay until a new list replaces them.
     */
    private List<SecFileBeanOut> secFileBeanOuts;
    private List<CourseMyListBeanOut> courseMyListBeanOuts;
    private int posClick;
    private boolean islogin;
    private int userType;

    public CourseDetailFragment4() {
        // Required empty public constructor
    }

    public static CourseDetailFragment4 newInstance(long courseId, String courseName) {
        CourseDetailFragment4 fragment = new CourseDetailFragment4();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseDetailFragment4 newInstance(long courseId, String courseName, boolean isSection) {
        CourseDetailFragment4 fragment = new CourseDetailFragment4();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_SECTION, isSection);
        fragment.setArguments(args);
        return fragment;
    }

    protected int setBaseContextView() {
        return R.layout.fragment_course_detail_fragment4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);
        initWegdit();
        initView1();
        initValue();
    }

    private void initWegdit() {
        recyclerView = mineView.findViewById(R.id.recyclerview);
        cl_parent = mineView.findViewById(R.id.cl_parent);
    }

    protected void initValue() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void bindData() {
        if (isSection) {
            // Unlike CourseDetailFragment3, which sends 1 in both branches, this sends 2 for
            // sections and 3 for courses.
            presenter.getSectionFilesListById(courseId, 2);
        } else {
            presenter.getSecFileList(courseId, 3);
        }
    }

    @Override
    public void netReq() {
        super.netReq();
        // isBindData is cleared in onDestroyView, so each new view sends its request once.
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
        // islogin is read here and read again on every tap; the tap handlers act only on that
        // fresh value.
        islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showFileList(List<SecFileBeanOut> dataSource) {
        this.secFileBeanOuts = dataSource;
        // A local adapter replaces any earlier one, and the list is also stored so that a later
        // isVip answer can look up the tapped item.
        CourseChildAdapter2 adapter = new CourseChildAdapter2(R.layout.item_video_file, dataSource);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, posClick) -> {
            userType = ShareUtils.getInt(getActivity(), "loginType", 0);
            islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }

            this.posClick = posClick;
            // loginType 2 plays straight away; other types go through presenter.IsVip and then
            // isVip.
            if (userType == 2) {
                openVideo();
            } else {
                presenter.IsVip();
            }
        });
    }

    @Override
    public void showFileList1(List<CourseMyListBeanOut> dataSource) {
        this.courseMyListBeanOuts = dataSource;
        CourseChildAdapter22 adapter2 = new CourseChildAdapter22(R.layout.item_video_file, dataSource);
        adapter2.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener((adapter, view, posClick) -> {
            islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // Every logged-in tap on this list goes through the VIP check before anything plays.
            presenter.IsVip();
            this.posClick = posClick;
        });
    }

    @Override
    public void isVip(Boolean result) {
        if (result) {
            openVideo();
        } else {
            // On false, a toast asks the user to activate their school information first, and
            // nothing plays.
            ToastUtils.showToast("请前去激活学校信息");
        }
    }

    private void openVideo() {
        // Both lists are checked in turn, so posClick must be a valid index into each list that is
        // set, or get throws IndexOutOfBoundsException.
        if (secFileBeanOuts != null) {
            startVideo(secFileBeanOuts.get(posClick).getFile());
        }
        if (courseMyListBeanOuts != null) {
            startVideo(courseMyListBeanOuts.get(posClick).getFile());
        }
    }

    public void startVideo(String url) {
        // If the TBS player cannot be used on this device, the call does nothing and shows no
        // message.
        if (TbsVideo.canUseTbsPlayer(getActivity())) {
            TbsVideo.openVideo(getActivity(), url);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views and the load flag are reset; the stored lists, posClick and login fields
        // carry over to the next view.
        recyclerView = null;
        cl_parent = null;
        mineView = null;
        isBindData = false;
    }

}
