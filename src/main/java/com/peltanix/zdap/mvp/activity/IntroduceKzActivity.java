/*
 * Builds a tabbed exam-prep screen whose pages depend on a course-list reply. onCreate binds the
 * views, sends two presenter requests and wires the listeners. Success receives both replies and
 * tells them apart by the mode field of the parsed BaseResponse. The course-list reply feeds
 * initViewpager2, which fills mData with three or four fragments, while the product reply only
 * sets shopId. Tab buttons and the page-change listener both index into mData from its end, so one
 * tab maps to the right page whether or not the leading introduce page exists.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.IntroduceKzAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.entity.IntroduceBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.fragment.CourseKzFragment;
import com.peltanix.zdap.mvp.fragment.IntroduceKzFragment;
import com.peltanix.zdap.mvp.fragment.QuestionBankKzFragment;
import com.peltanix.zdap.mvp.fragment.VideoKzFragment;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntroduceKzActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private ImageView answer_kz_img;
    private TextView answer_kz_tv;
    private TextView course_kz_tv;
    private TextView question_bank_kz_tv;
    private TextView video_kz_tv;
    private TextView introduce_kz_tv;
    private TextView titleName;
    private LinearLayout down_layout;
    private ImageView course_kz_img;
    private ImageView video_kz_img;
    private ImageView question_bank_kz_img;
    private ImageView introduce_kz_img;
    private LinearLayout answer_kz_btn;
    private LinearLayout course_kz_btn;
    private LinearLayout question_bank_kz_btn;
    private LinearLayout video_kz_btn;
    private LinearLayout introduce_kz_btn;
    private RelativeLayout titleBackBtn;
    private ViewPager introduce_kz_viewpager2;
    /**
     * Course list from the last non-empty course-list reply; initViewpager2 reads its first
     * entry's isBuy flag and hands the whole list to the video and question-bank pages.
     */
    private List<CourseListApp.DataBean> courseList;
    private int mode;

    private IntroduceKzAdapter introduceKzAdapter;
    /**
     * Pages in display order: an optional IntroduceKzFragment at index 0, then video, question
     * bank and course, so once built the last three sit at size-3, size-2 and size-1. Empty until
     * the course list arrives.
     */
    private List<Fragment> mData = new ArrayList<>();
    private boolean disableChange;

    public boolean isDisableChange() {
        return disableChange;
    }

    public void setDisableChange(boolean disableChange) {
        this.disableChange = disableChange;
    }

    /**
     * Product id of the first product with productType 0 in the product-list reply; keeps its
     * previous value, 0 at start, if no reply arrives or nothing matches.
     */
    public long shopId;

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_kz);
        // Binds every view field; initLsn and initViewpager2 both use these views, so this runs
        // first.
        initViews();

        //获取课程列表
        presenter.GetCourseList(1);
        //获取购物信息
        presenter.GetProductList(2);
        initLsn();
    }


    private void initViews() {
        answer_kz_img = (ImageView) findViewById(R.id.answer_kz_img);
        answer_kz_tv = (TextView) findViewById(R.id.answer_kz_tv);
        course_kz_tv = (TextView) findViewById(R.id.course_kz_tv);
        question_bank_kz_tv = (TextView) findViewById(R.id.question_bank_kz_tv);
        video_kz_tv = (TextView) findViewById(R.id.video_kz_tv);
        introduce_kz_tv = (TextView) findViewById(R.id.introduce_kz_tv);
        down_layout = (LinearLayout) findViewById(R.id.down_layout);
        course_kz_img = (ImageView) findViewById(R.id.course_kz_img);
        video_kz_img = (ImageView) findViewById(R.id.video_kz_img);
        question_bank_kz_img = (ImageView) findViewById(R.id.question_bank_kz_img);
        introduce_kz_img = (ImageView) findViewById(R.id.introduce_kz_img);
        answer_kz_btn = (LinearLayout) findViewById(R.id.answer_kz_btn);
        course_kz_btn = (LinearLayout) findViewById(R.id.course_kz_btn);
        question_bank_kz_btn = (LinearLayout) findViewById(R.id.question_bank_kz_btn);
        titleName = (TextView) findViewById(R.id.title_name);
        video_kz_btn = (LinearLayout) findViewById(R.id.video_kz_btn);
        introduce_kz_viewpager2 = (ViewPager) findViewById(R.id.introduce_kz_viewpager2);
        introduce_kz_btn = (LinearLayout) findViewById(R.id.introduce_kz_btn);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        titleName.setText("初会考证");
    }


    private void initLsn() {
        /**
         * 返回
         */
        titleBackBtn.setOnClickListener(view -> finish());


        // Only page selection matters here: each selected page clears all tabs and then colors the
        // one tab for that page.
        introduce_kz_viewpager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                clearBtnStatus();
                // Page 0 is the video page when there is no introduce page (three pages),
                // otherwise it is the introduce page.
                if (position == 0) {
                    if (mData.size() == 3) {
                        video_kz_tv.setTextColor(Color.parseColor("#048FFB"));
                        video_kz_img.setImageResource(R.mipmap.kz10);
                    } else {
                        introduce_kz_tv.setTextColor(Color.parseColor("#048FFB"));
                        introduce_kz_img.setImageResource(R.mipmap.kz4);
                    }


                } else {
                    // Other pages are matched from the end of mData. With four pages, 1 = size-3
                    // gives video, 2 = size-2 gives question bank and 3 gives course; with three
                    // pages, 1 gives question bank and 2 gives course.
                    if (position == (mData.size() - 3)) {
                        video_kz_tv.setTextColor(Color.parseColor("#048FFB"));
                        video_kz_img.setImageResource(R.mipmap.kz10);
                    } else if (position == (mData.size() - 2)) {
                        question_bank_kz_tv.setTextColor(Color.parseColor("#048FFB"));
                        question_bank_kz_img.setImageResource(R.mipmap.kz11);
                    } else {
                        course_kz_tv.setTextColor(Color.parseColor("#048FFB"));
                        course_kz_img.setImageResource(R.mipmap.kz8);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        introduce_kz_btn.setOnClickListener(new IntroduceKzOnClickLsn());
        video_kz_btn.setOnClickListener(new IntroduceKzOnClickLsn());
        course_kz_btn.setOnClickListener(new IntroduceKzOnClickLsn());
        answer_kz_btn.setOnClickListener(new IntroduceKzOnClickLsn());
        question_bank_kz_btn.setOnClickListener(new IntroduceKzOnClickLsn());
    }


    /**
     * One shared handler for the tab buttons. Each button maps to a page index counted from the
     * end of mData, matching onPageSelected, and jumps there without a scroll animation; the
     * highlight then follows from onPageSelected. The answer button falls to default and changes
     * no page.
     */
    class IntroduceKzOnClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.question_bank_kz_btn:
                    introduce_kz_viewpager2.setCurrentItem((mData.size() - 2), false);
                    break;
                case R.id.video_kz_btn:
                    introduce_kz_viewpager2.setCurrentItem((mData.size() - 3), false);
                    break;
                case R.id.course_kz_btn:
                    introduce_kz_viewpager2.setCurrentItem((mData.size() - 1), false);
                    break;
                case R.id.introduce_kz_btn:
                    // Index 0 is the introduce page only when it exists; otherwise initViewpager2
                    // hides this button with GONE.
                    introduce_kz_viewpager2.setCurrentItem(0, false);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds the pages from a non-empty course list; Success checks size > 0 before calling. When
     * the first course is not bought, an introduce page goes first and its tab is shown; otherwise
     * that tab is hidden. down_layout is made visible only here, once pages exist.
     */
    private void initViewpager2(List<CourseListApp.DataBean> dataBeans) {
        if (!dataBeans.get(0).isBuy()) {
            mData.add(IntroduceKzFragment.newInstance("", ""));
            introduce_kz_btn.setVisibility(View.VISIBLE);
        } else {
            introduce_kz_btn.setVisibility(View.GONE);
        }

        down_layout.setVisibility(View.VISIBLE);
        mData.add(VideoKzFragment.newInstance(dataBeans));
        mData.add(QuestionBankKzFragment.newInstance(dataBeans));
        // CourseKzFragment gets the first course's bought flag, so both the introduce page and the
        // course page follow dataBeans.get(0) alone.
        mData.add(CourseKzFragment.newInstance("0", dataBeans.get(0).isBuy()));

        //选项卡数据
        introduceKzAdapter = new IntroduceKzAdapter(getSupportFragmentManager(),
                this, mData);
        introduce_kz_viewpager2.setAdapter(introduceKzAdapter);
        // An offscreen limit of size-1 keeps every page attached: three neighbours for four pages,
        // two for three, so no page is dropped while switching tabs.
        introduce_kz_viewpager2.setOffscreenPageLimit(mData.size() - 1);
        // The initial highlight mirrors what onPageSelected does for page 0, because setting the
        // adapter shows page 0 without firing onPageSelected.
        if (mData.size() == 3) {
            video_kz_tv.setTextColor(Color.parseColor("#048FFB"));
            video_kz_img.setImageResource(R.mipmap.kz10);
        } else {
            introduce_kz_tv.setTextColor(Color.parseColor("#048FFB"));
            introduce_kz_img.setImageResource(R.mipmap.kz4);
        }


    }


    @Override
    public void Success(String response) {
        // Both replies arrive here. The mode field of the common BaseResponse decides how the same
        // JSON is parsed a second time.
        BaseResponse baseResponse = baseGson.fromJson(response, BaseResponse.class);
        if (baseResponse.mode == 1) {
            //tab选项卡数据
            CourseListApp courseListApp = baseGson.fromJson(response, CourseListApp.class);
            // A null or empty data list shows the same retry toast and leaves the pager without an
            // adapter.
            if (courseListApp != null && courseListApp.getData() != null) {
                if (courseListApp.getData().size() > 0) {
                    courseList = courseListApp.getData();
                    initViewpager2(courseList);
                } else {
                    ToastUtils.showToast("暂无获取课程列表，请稍后再试");
                }
            } else {
                ToastUtils.showToast("暂无获取课程列表，请稍后再试");
            }
        } else if (baseResponse.mode == 2) {
            //获取购物列表
            IntroduceBean introduceBean = baseGson.fromJson(response, IntroduceBean.class);
            if (introduceBean != null && introduceBean.getData() != null && introduceBean.getData().size() > 0) {
                // Scans in order and keeps the first product whose productType is 0; later matches
                // are ignored.
                for (int i = 0; i < introduceBean.getData().size(); i++) {
                    if (introduceBean.getData().get(i).getProductType() == 0) {
                        shopId = introduceBean.getData().get(i).getProductId();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void Error(String text, int errorCode) {
        // A failure of either request only shows its message; if the course list failed, the pager
        // stays unbuilt.
        ToastUtils.showToast(text);
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    /**
     * Resets all five tabs, including the answer tab, to grey text and their inactive icons;
     * callers then color one tab.
     */
    private void clearBtnStatus() {
        introduce_kz_img.setImageResource(R.mipmap.kz9);
        video_kz_img.setImageResource(R.mipmap.kz5);
        question_bank_kz_img.setImageResource(R.mipmap.kz6);
        course_kz_img.setImageResource(R.mipmap.kz3);
        answer_kz_img.setImageResource(R.mipmap.kz2);
        introduce_kz_tv.setTextColor(Color.parseColor("#999999"));
        video_kz_tv.setTextColor(Color.parseColor("#999999"));
        question_bank_kz_tv.setTextColor(Color.parseColor("#999999"));
        course_kz_tv.setTextColor(Color.parseColor("#999999"));
        answer_kz_tv.setTextColor(Color.parseColor("#999999"));
    }

}
