/*
 * Shows a course page with four tabs, training, courseware, video and lesson plan, in a ViewPager.
 * The training fragment gets the title, the train, pay and mine flags, and the case id. The other
 * three tabs start without a list and receive one later through setFragmentData. setZId stores a
 * new course id and asks the presenter for the course files; getMapInfo supplies that id, and the
 * reply reaches Success or Error, which push the list, or null, into those three fragments.
 * Leaving the screen posts a BoolBean6 event on the default EventBus.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.PracticeKzBean;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.fragment.PracticeKzJAFragment;
import com.peltanix.zdap.mvp.fragment.PracticeKzKjFragment;
import com.peltanix.zdap.mvp.fragment.PracticeKzSxunFragment;
import com.peltanix.zdap.mvp.fragment.PracticeKzVideoFragment;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PracticeKzActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {


    private RelativeLayout title_back_btn;
    private TextView title_name;
    private SlidingTabLayout practice_teaching_sliding;
    private ViewPager practice_teaching_viewpager;
    private String titleName;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private PracticeKzKjFragment practiceKzKjFragment;
    private PracticeKzVideoFragment practiceKzVideoFragment;
    private PracticeKzJAFragment practiceKzJAFragment;
    private String courseId = "";
    private List<PracticeKzBean.DataBean> mData = new ArrayList<>();
    private boolean isTrain;
    private long caseId;
    private boolean isMine;
    private boolean isPay;

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_practice_teaching);
        titleName = getIntent().getStringExtra("titleName");
        courseId = getIntent().getStringExtra("courseId");
        caseId = getIntent().getLongExtra("caseId", 0);
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        isPay = getIntent().getBooleanExtra("isPay", false);
        findById();
        // The inherited indexPostType is set to 0 before the tabs are built; setZId sets it to 1
        // before each request.
        indexPostType = 0;
        initSliding();
        initLsn();
    }

    private void findById() {
        title_back_btn = findViewById(R.id.title_back_btn);
        title_name = findViewById(R.id.title_name);
        practice_teaching_sliding = findViewById(R.id.practice_teaching_sliding);
        practice_teaching_viewpager = findViewById(R.id.practice_teaching_viewpager);
        if (!TextUtils.isEmpty(titleName)) {
            title_name.setText(titleName);
        }

    }

    private void initSliding() {
        // With a limit of 3, the current page plus three others are retained, so all four tabs
        // stay created.
        practice_teaching_viewpager.setOffscreenPageLimit(3);  //预加载fragment
        practiceKzKjFragment = new PracticeKzKjFragment(courseId, null, isPay, isMine, false);
        practiceKzVideoFragment = new PracticeKzVideoFragment(courseId, null, isPay, isMine, false);
        practiceKzJAFragment = new PracticeKzJAFragment(courseId, null, isPay, isMine, false);

        // The training tab gets the case and train details, which the other tabs do not take.
        PracticeKzSxunFragment practiceKzSxunFragment = new PracticeKzSxunFragment(courseId, titleName, isTrain, isPay, caseId, isMine);

        fragmentList.add(practiceKzSxunFragment);
        fragmentList.add(practiceKzKjFragment);
        fragmentList.add(practiceKzVideoFragment);
        fragmentList.add(practiceKzJAFragment);
        // The titles are matched to fragmentList by position, so both must keep the same order.
        String[] titles = {"实训", "课件", "视频", "教案"};
        practice_teaching_sliding.setViewPager(practice_teaching_viewpager, titles, this, fragmentList);
    }

    private void initLsn() {
        title_back_btn.setOnClickListener(new PracticeTeachingOnClickLsn());
    }

    class PracticeTeachingOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back_btn) {
                EventBus.getDefault().post(new BoolBean6(""));
                finish();
            }
        }
    }

    /**
     * Sends the current courseId under "id"; setZId replaces it before each request.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", courseId);
        return params;
    }

    /**
     * A failed request clears the three list tabs by passing null.
     */
    @Override
    public void Error(String msg, int code) {
        setFragmentData(null);
    }

    /**
     * A null bean, a null list and an empty list all lead to setFragmentData(null). Only a list
     * with at least one entry is stored in mData and passed on.
     */
    @Override
    public void Success(String data) {
        PracticeKzBean examListBean = baseGson.fromJson(data, PracticeKzBean.class);
        if (examListBean != null) {
            if (examListBean.getData() != null && examListBean.getData() != null) {
                if (examListBean.getData().size() > 0) {
                    mData = examListBean.getData();
                    setFragmentData(mData);
                } else {
                    setFragmentData(null);
                }
            } else {
                setFragmentData(null);
            }
        } else {
            setFragmentData(null);
        }
    }

    /**
     * Updates only the courseware, video and lesson-plan tabs; the training tab is not touched.
     */
    private void setFragmentData(List<PracticeKzBean.DataBean> data) {
        practiceKzKjFragment.setData(data);
        practiceKzVideoFragment.setData(data);
        practiceKzJAFragment.setData(data);
    }

    /**
     * Sets indexPostType to 1, stores the new course id so that getMapInfo sends it, and then
     * starts the file request.
     */
    public void setZId(String id) {
        indexPostType = 1;
        courseId = id;
        presenter.GetKzFiles();
    }

    /**
     * super finishes the activity first, and the BoolBean6 event is posted after that, as the
     * title back button also does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new BoolBean6(""));
    }
}
