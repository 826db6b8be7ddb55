/*
 * Shows a course's case entries in a one-column list, using the same layout resource as
 * CourseDetailFragment4. netReq asks CourseDetailALPresenter once per view for either the cases or
 * the training list. showFileList or showFileList1 then installs a matching adapter. Taps only
 * check the login flag: a user who is not logged in is sent to LoginActivity, and a logged-in tap
 * does nothing further in this class.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.adapter.CourseChildAdapter3;
import com.peltanix.zdap.zyw.adapter.CourseChildAdapter33;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.AnLiBeanOut;
import com.peltanix.zdap.zyw.entity.CourseAnLiBeanOut;
import com.peltanix.zdap.zyw.presenter.CourseDetailALPresenter;

import java.util.List;

public class CourseDetailFragment5 extends BaseFragment<CourseDetailALPresenter> implements CourseDetailFragmentContract.View5 {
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
    private boolean islogin;
    private int userType;

    public CourseDetailFragment5() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId Parameter 1.
     * @param courseName Parameter 2.
     * @return A new instance of fragment CourseDetailFragment5.
     */
    public static CourseDetailFragment5 newInstance(long courseId, String courseName) {
        // With no ARG_IS_SECTION in the bundle, isSection stays false, so bindData always asks for
        // the training list.
        CourseDetailFragment5 fragment = new CourseDetailFragment5();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseDetailFragment5 newInstance(long courseId, String courseName, boolean isSection) {
        CourseDetailFragment5 fragment = new CourseDetailFragment5();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_COURSE_NAME, courseName);
        args.putBoolean(ARG_IS_SECTION, isSection);
        fragment.setArguments(args);
        return fragment;
    }

    protected int setBaseContextView() {
        // Same layout as CourseDetailFragment4; it must contain recyclerview and cl_parent, which
        // initWegdit looks up.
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
        // initWegdit must come before initValue, which sets the layout manager on the RecyclerView
        // found here.
        initWegdit();
        initView1();
        initValue();
    }

    private void initWegdit() {
        recyclerView = mineView.findViewById(R.id.recyclerview);
        cl_parent = mineView.findViewById(R.id.cl_parent);
    }

    protected void initValue() {
        // Read here and again by the click handlers, so a login made after this view was built
        // is seen on the next tap.
        islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void bindData() {
        // isSection true requests the cases by section id; false requests the training list for
        // courseId.
        if (isSection) {
            presenter.GetCourseCaseListById(courseId);
        } else {
            presenter.getTrainingList(courseId);
        }
    }

    @Override
    public void netReq() {
        super.netReq();
        // The flag is cleared in onDestroyView, so the request runs once per view.
        if (!isBindData) {
            bindData();
            isBindData = true;
        }
    }

    @Override
    public CourseDetailALPresenter createPresenter() {
        return new CourseDetailALPresenter();
    }

    protected void initView1() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showFileList(List<AnLiBeanOut> dataSource) {
        // A new adapter replaces any earlier one on the RecyclerView, and the empty view shows
        // while dataSource has no items.
        CourseChildAdapter3 adapter = new CourseChildAdapter3(R.layout.item_al, dataSource);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, posClick) -> {
            // The login flag is read again on each tap; when it is true the handler ends without
            // further action.
            islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
        });
    }

    @Override
    public void showFileList1(List<CourseAnLiBeanOut> dataSource) {

        // Same handling as showFileList, for CourseAnLiBeanOut items shown by
        // CourseChildAdapter33.
        CourseChildAdapter33 adapter = new CourseChildAdapter33(R.layout.item_al, dataSource);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, posClick) -> {
            islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
            if (!islogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
        });
    }

    @Override
    public void isVip(Boolean result) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view references and the load flag are reset; courseId and isSection from the
        // arguments carry over, so the next view repeats the same request.
        recyclerView = null;
        cl_parent = null;
        mineView = null;
        isBindData = false;
    }
}
