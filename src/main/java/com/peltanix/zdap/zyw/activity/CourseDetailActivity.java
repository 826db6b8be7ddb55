/*
 * Shows one course's detail screen: a collapsible header with the course name, subtitle, cover and
 * blurred backdrop, above a tab strip and pager of course-section fragments. The course id comes
 * from a deep link's "id" query parameter or a "courseId" intent extra and goes to the presenter;
 * the contract's View callbacks (showShareCourse, showClsBind, showUser, selSuc) then fill the
 * views, and showShareCourse also builds the fragment list and binds it to the pager and tabs.
 * Sticky EventBus events carrying course beans can fill the header too, through a bus registration
 * made in initLHView and dropped in onDestroy. A share board built in initShare copies or shares
 * the course's web link.
 */
package com.peltanix.zdap.zyw.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseCourseActivity;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CourseListApp1;
import com.peltanix.zdap.entity.SxUserBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;
import com.peltanix.zdap.weiget.NoScrollViewPager;
import com.peltanix.zdap.zyw.contract.CourseDetailContract;
import com.peltanix.zdap.zyw.entity.ClsBindTotalBeanOut;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.HomeCourseBean;
import com.peltanix.zdap.zyw.entity.HomeCourseShareBean;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment1;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment2;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment3;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment4;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment6;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment8;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment9;
import com.peltanix.zdap.zyw.presenter.CourseDetailPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter can push results into the screen, and handles
 * clicks for every view registered in initLsn.
 */
public class CourseDetailActivity extends BaseCourseActivity<CourseDetailPresenter> implements CourseDetailContract.View, View.OnClickListener {


    AppBarLayout app_bar;
    Toolbar toolbar;
    /**
     * Header and info-row labels; tv_cls, tv_left3 and tv_bind_cls form the class-binding row
     * whose visibility showShareCourse sets.
     */
    TextView tv_top_title1, tv_add, tv_t1, tv_t2,
            tv_teacher, tv_school, tv_cls, tv_bind_cls, tv_left3;
    SlidingTabLayout tabLayout;
    ConstraintLayout cl;
    /**
     * Last header state the offset listener acted on; it starts null, so the first offset callback
     * always applies its visibility changes.
     */
    private CollapsingToolbarLayoutState state;
    ImageView v_bg;
    ImageView iv_back;
    ImageView iv_share, iv_share1, backdrop;
    private String courseName;
    private String owner;
    /**
     * Board built once in initShare and opened by both share icons, so initShare must run before
     * either icon can be clicked.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private boolean islogin;
    /**
     * Set from the deep link or the intent in initValue, then replaced by the loaded bean's id in
     * showShareCourse; the share links read it at the moment they are built.
     */
    private long courseId;
    private boolean isShare;
    /**
     * First set to the bean's id, then overwritten by the "OriginalCourseId" extra, which falls
     * back to 0 when the extra is absent.
     */
    private long OriginalCourseId;
    private boolean isMine;
    private String desc;
    private String intro;
    /**
     * Default tab titles for the seven-page layout; showShareCourse swaps in a six-title array
     * when isMine holds.
     */
    private String[] mTitles = {
            "课程导读", "教材", "实训", "课件", "视频", "教案", "授课计划"
    };

    /**
     * Pages in pager order, built in showShareCourse; onPageSelected fetches pages from the
     * adapter by the same positions.
     */
    private List<BaseFragment> framents;
    private boolean isBuy;//是否购买
    private String Author;
    private String effectiveDate;
    private int courseSource;
    private long orderId;
    private boolean isSchool;
    private MyPagerAdapter1 myPagerAdapter;
    NoScrollViewPager vp_1;

    /**
     * Layout resource that onCreate inflates.
     */
    protected int setBaseContextView() {
        return R.layout.activity_course_detail;
    }

    /**
     * The three init steps must keep this order: initWedgit finds the views that initLHView and
     * initValue then use, and initValue triggers the course load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());

        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    /**
     * Binds every view field by id and then attaches click listeners, so no listener is set on a
     * view that has not been looked up yet.
     */
    private void initWedgit() {
        app_bar = findViewById(R.id.app_bar);
        toolbar = findViewById(R.id.toolbar);
        tv_top_title1 = findViewById(R.id.tv_top_title1);
        tv_add = findViewById(R.id.tv_add);
        tv_t1 = findViewById(R.id.tv_t1);
        tv_t2 = findViewById(R.id.tv_t2);
        tv_teacher = findViewById(R.id.tv_teacher);
        tv_school = findViewById(R.id.tv_school);
        tv_cls = findViewById(R.id.tv_cls);
        tv_bind_cls = findViewById(R.id.tv_bind_cls);
        tv_left3 = findViewById(R.id.tv_left3);
        tabLayout = findViewById(R.id.tablayout);
        cl = findViewById(R.id.cl);
        v_bg = findViewById(R.id.v_bg);
        iv_share = findViewById(R.id.iv_share);
        iv_share1 = findViewById(R.id.iv_share1);
        backdrop = findViewById(R.id.backdrop);
        vp_1 = findViewById(R.id.vp_1);
        iv_back = findViewById(R.id.iv_back);


        initLsn();
    }

    /**
     * All six clickable views share this activity as listener; onClick tells them apart by view
     * id.
     */
    private void initLsn() {
        tv_top_title1.setOnClickListener(this);
        tv_bind_cls.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_share1.setOnClickListener(this);
    }


    /**
     * The school label shows the name that was already saved under "schoolName", and the bean's
     * school is then saved under the same key for later reads, such as initLHView on the next
     * launch.
     */
    @Override
    public void showUser(SxUserBean bean) {
        String school = bean.getSchool();
        String schoolName = ShareUtils.getString(YsxApplication.getConText(), "schoolName", "");
        tv_school.setText(schoolName);
        ShareUtils.putString(YsxApplication.getConText(), "schoolName", school);
    }

    /**
     * Receives any String posted on the bus, shows it as the bound class text, and then posts
     * Boolean true so other subscribers can react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String name) {
        tv_cls.setText(name);
        EventBusUtils.post(new Boolean(true));
    }


    @Override
    public void showClsBind(List<ClsBindTotalBeanOut> data) {
        StringBuilder sb = new StringBuilder();
        if (data != null && data.size() > 0) {
            BaseEventBusBean<List<ClsBindTotalBeanOut>> totalBeanOutBaseEventBusBean = new BaseEventBusBean<>();
            totalBeanOutBaseEventBusBean.setData(data);
            EventBusUtils.postSticky(totalBeanOutBaseEventBusBean);
            // The first name is added without a separator, and the loop skips index 0 so it is not
            // added twice.
            sb.append(data.get(0).getClassName());
            for (int i = 0; i < data.size(); i++) {
                if (i != 0) {
                    sb.append("、" + data.get(i).getClassName());
                }
            }
            tv_cls.setText(sb.toString());
        } else {
            tv_cls.setText("未绑定");
        }

    }


    @Override
    public void selSuc(Long aLong) {

        AlertDialogUtils.getInstance().showDialog(this, R.drawable.pop_ic_chenggong, "已添加", 2);


    }

    @Override
    public void showShareCourse(HomeCourseShareBean bean) {
        //获取课程信息的数据
        courseName = bean.getCourseName();
        tv_t1.setText(courseName);
        tv_top_title1.setText(courseName);
        tv_t2.setText(bean.getCourseTitle());
        desc = bean.getDescription();
        intro = bean.getIntro();

        // Same image twice: a rounded cover in the header and a blurred copy as the backdrop.
        GlideUtils.getInstance().displayround(v_bg, bean.getImages(), 2);
        GlideUtils.getInstance().displayBlur(backdrop, bean.getImages());


        // isMine is set to true right here, so the share icons become visible and, for user type
        // 2, the class-binding row is hidden.
        isMine = true;
        if (isMine) {
            iv_share.setVisibility(View.VISIBLE);
            iv_share1.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
            iv_share1.setVisibility(View.GONE);
        }

        // The stored "type" defaults to 0 when unset; for any type other than 2 only the bind
        // button is hidden, and the class label and its caption keep their layout visibility.
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) == 2) {
            if (isMine) {
                tv_bind_cls.setVisibility(View.GONE);
                tv_left3.setVisibility(View.GONE);
                tv_cls.setVisibility(View.GONE);
            } else {
                tv_left3.setVisibility(View.VISIBLE);
                tv_cls.setVisibility(View.VISIBLE);
                tv_bind_cls.setVisibility(View.VISIBLE);
            }

        } else {

            tv_bind_cls.setVisibility(View.GONE);
        }


        // courseId now follows the loaded bean, even if the deep link or intent supplied a
        // different id.
        courseId = bean.getId();
        OriginalCourseId = bean.getId();

        // Intent extras missing here fall back to defaults: 0 for courseSource, OriginalCourseId
        // and orderId, null for effectiveDate and owner, and false for both flags.
        courseSource = getIntent().getIntExtra("courseSource", 0);
        OriginalCourseId = getIntent().getLongExtra("OriginalCourseId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        effectiveDate = getIntent().getStringExtra("effectiveDate");
        // When present, the intent's courseName overrides the name from the bean, and this value is
        // what the fragments below receive; it also becomes the web title when sharing.
        String extraCourseName = getIntent().getStringExtra("courseName");
        if (extraCourseName != null) {
            courseName = extraCourseName;
        }
        owner = getIntent().getStringExtra("owner");
        isSchool = getIntent().getBooleanExtra("isSchool", false);
        isBuy = getIntent().getBooleanExtra("IsBuy", false);
        // The owner extra is shown first, and the bean's author then replaces it a few lines down.
        tv_teacher.setText(owner);
        Author = getIntent().getStringExtra("Author");

        // Requests class information for this course with the argument 2.
        presenter.getClsInf(courseId, 2);
        tv_teacher.setText(bean.getAuthor());

        // The intro and description are handed over as they stand now, so later changes to desc or
        // intro do not reach this page.
        CourseDetailFragment1 f1 = CourseDetailFragment1.newInstance(courseId, "", intro, desc);
        CourseDetailFragment9 f9 = CourseDetailFragment9.newInstance(courseId, courseName, isMine, OriginalCourseId, isSchool);
        CourseDetailFragment2 f2 = CourseDetailFragment2.newInstance(courseId, courseName, isMine);

        // The purchase flag from the "IsBuy" extra is set on the training page separately from its
        // factory arguments.
        f9.setBuy(isBuy);
        framents = new ArrayList<>();
        framents.add(f1);
        framents.add(f9);
        framents.add(f2);
        framents.add(CourseDetailFragment3.newInstance(courseId, courseName, isMine));
        framents.add(CourseDetailFragment4.newInstance(courseId, courseName, isMine));
        framents.add(CourseDetailFragment6.newInstance(courseId, courseName, isMine));
        // With isMine the list holds six pages; otherwise CourseDetailFragment8 is appended,
        // giving seven pages to match the seven default titles.
        if (isMine) {
            // The titles are matched to pages by position, so this array must stay as long as, and
            // in the same order as, the fragment list built above.
            mTitles = new String[]{
                    "课程导读", "实训", "教材", "课件", "视频", "教案"
            };
        } else {
            framents.add(CourseDetailFragment8.newInstance(courseId, courseName));
        }

        // Keeping as many offscreen pages as there are pages holds every fragment alive once
        // created, instead of recreating it when the user switches away and back.
        vp_1.setOffscreenPageLimit(framents.size());
        myPagerAdapter = new MyPagerAdapter1(getSupportFragmentManager(), framents, mTitles);
        vp_1.setAdapter(myPagerAdapter);
        vp_1.setNoScroll(true);


        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(vp_1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onFinsh();
                finish();
                break;


            case R.id.tv_top_title1:
                finish();

                break;

            case R.id.iv_share:
                // Opens the board built in initShare; its click callback decides between copying
                // the link and sharing to a platform.
                mShareAction.open();
                break;
            case R.id.iv_share1:
                mShareAction.open();
                break;


            case R.id.tv_add:
                // Adds the course only after confirmation; cancelling does nothing.
                AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定将此课程添加至我的备课", new DialogInt() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Sends the current courseId together with the source, order and date read
                        // from the intent in showShareCourse, so those values are 0 or null if the
                        // course has not loaded yet.
                        presenter.selectedLessonPrepare(courseId, courseSource, orderId, effectiveDate);


                    }
                });


                break;

        }

    }


    /**
     * Registers on the bus first, so sticky course events already posted reach the onEvent
     * subscribers at once and fill the header before the presenter answers.
     */
    protected void initLHView(Bundle savedInstanceState) {

        EventBusUtils.register(this);

        // Sets the light status bar flag so that status bar icons draw dark against the light
        // header.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setActionBar(toolbar);
        islogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
        String schoolName = ShareUtils.getString(YsxApplication.getConText(), "schoolName", "");

        tv_school.setText(schoolName);
        // When no "islogin" flag is stored, the presenter is asked for an experience token.
        if (!islogin) {
            presenter.GetExperienceToken();
        }

    }

    /**
     * Builds the share board before the course id is known, then starts loading the course and
     * wires the header, tab and pager listeners.
     */
    public void initValue(Bundle savedInstanceState) {
        initShare();

        Uri data = getIntent().getData();
        // A deep link supplies the id as a query parameter; the scheme, host, port, path and query
        // values read here are not used afterwards.
        if (data != null) {
            String id = data.getQueryParameter("id");
            String type = data.getQueryParameter("type");
            String scheme = data.getScheme();
            String host = data.getHost();
            String port = data.getPort() + "";
            String path = data.getPath();
            String queryString = data.getQuery();
            try {
                // isShare is set before parsing, so it stays true even when the id is missing or
                // not a number; Long.parseLong then throws, the error is only logged and no course
                // is requested.
                isShare = true;
                courseId = Long.parseLong(id);
                presenter.getCourseById(courseId);
            } catch (NumberFormatException e) {
                Log.e("转换出错");
            }
        } else {
            // Without a deep link the id comes from the "courseId" extra, defaulting to 0 when
            // absent.
            courseId = getIntent().getLongExtra("courseId", 0L);
            presenter.getCourseById(courseId);
        }
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded and anything at or beyond the total scroll range
                // means fully collapsed; for a range of 300, offset -300 is collapsed and -150 is
                // intermediate. The state checks make each change run once per transition, not on
                // every scroll step.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        Log.e("state:展开");

                        tv_top_title1.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {

                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        Log.e("state:折叠");

                        // The toolbar with the course title appears only when the header is fully
                        // collapsed, and its background is made white.
                        tv_top_title1.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundColor(Color.WHITE);


                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        toolbar.setVisibility(View.GONE);
                        Log.e("state:中间");
                    }
                }
            }
        });
        // Tapping a tab moves the pager, and selecting a page moves the tab, so the two stay in
        // step from either side.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                vp_1.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each time a page is selected, its fragment is fetched from the adapter by
                // position and asked to make its network request.
                BaseFragment content = (BaseFragment) myPagerAdapter.getItem(position);
                tabLayout.setCurrentTab(position);
                content.netReq();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * true snaps the app bar fully open with offset 0; false moves it up by its own height, for
     * example -600 for a 600-pixel bar. It does nothing if the bar's behavior is not an
     * AppBarLayout.Behavior.
     */
    public void scrollToTop(boolean isEnable) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        CoordinatorLayout.Behavior params_behavior = params.getBehavior();
        if (!(params_behavior instanceof AppBarLayout.Behavior)) return;
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params_behavior;
        if (isEnable) {
            behavior.setTopAndBottomOffset(0);
        } else {
            behavior.setTopAndBottomOffset(-app_bar.getHeight());
        }

    }


    /**
     * Header states tracked by the offset listener in initValue.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


    /**
     * Sticky handler that fills the header and the intro and description from a teacher-course
     * bean; showShareCourse later overwrites these from the loaded course.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CourseListTeacherBeanOut teacherBeanOut) {
        tv_t1.setText(teacherBeanOut.getCourseName());
        tv_top_title1.setText(teacherBeanOut.getCourseName());
        tv_t2.setText(teacherBeanOut.getCourseTitle());
        desc = teacherBeanOut.getDesc();
        intro = teacherBeanOut.getIntro();

        GlideUtils.getInstance().displayround(v_bg, teacherBeanOut.getImgUrl(), 2);
        GlideUtils.getInstance().displayBlur(backdrop, teacherBeanOut.getImgUrl());


    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeCourseBean bean) {
        tv_t1.setText(bean.getCourseName());
        tv_top_title1.setText(bean.getCourseName());
        tv_t2.setText(bean.getCourseTitle());
        desc = bean.getDescription();
        intro = bean.getIntro();

        GlideUtils.getInstance().displayround(v_bg, bean.getImages(), 2);
        GlideUtils.getInstance().displayBlur(backdrop, bean.getImages());


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CourseListApp1 app) {
        tv_t1.setText(app.getCourseName());
        tv_top_title1.setText(app.getCourseName());
        tv_t2.setText(app.getCourseTitle());
        intro = app.getIntro();

        GlideUtils.getInstance().displayround(v_bg, app.getImages(), 2);
        GlideUtils.getInstance().displayBlur(backdrop, app.getImages());


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusUtils.unregister(this);
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    /**
     * Static and holding the activity through a weak reference, so a pending share callback does
     * not keep the activity reachable.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<CourseDetailActivity> mActivity;

        private CustomShareListener(CourseDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("onStart");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("onResult" + platform.getName());

            // A WeChat favorite is matched by its enum name and gets a "saved" message; other
            // platforms get a success message unless they are in the listed set.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Log.e("onError" + platform.getName());

            // Failures get a toast only for platforms outside the same set used in onResult; all
            // failures are logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("onCancel" + platform.getName());
            // Cancellation always shows a toast, for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * 初始化分享面板
     * To change the list of items shown in your ShareBoard,call setDisplayList() passing in the list of SharePlatform that you want to show.
     * 设置显示在ShareBoard上的item。
     */
    private void initShare() {
        // The listener is created here and reused for every platform share started from the board.
        mShareListener = new CustomShareListener(this);
        // The board offers three platforms plus a "复制链接" button. The link passed to addButton is
        // built from courseId as it is when initShare runs, while the click callback below builds
        // its link from courseId at click time.
        mShareAction = new ShareAction(this).setDisplayList(

                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE
        ).addButton("复制链接", "复制链接", "http://www.lesson-portal.example/#/sharingH5Lesson?id=" + courseId, "http://www.lesson-portal.example/#/sharingH5Lesson?id=" + courseId)
                .setShareboardclickCallback(new ShareBoardlistener() {

                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom button is recognised by its label, so the label here must
                        // match the one passed to addButton.
                        if (snsPlatform.mShowWord.equals("复制链接")) {
                            CommonUtil.copyText(CourseDetailActivity.this, "http://www.lesson-portal.example/#/sharingH5Lesson?id=" + courseId);
                            Toast.makeText(CourseDetailActivity.this, "复制链接", Toast.LENGTH_LONG).show();
                        } else {
                            Log.e("调用分享面板" + snsPlatform.mKeyword + "share_media" + share_media.getName());
                            // Each platform share builds a fresh web item for the current
                            // courseId, titled with courseName, which stays null if no course has
                            // loaded yet.
                            UMWeb web = new UMWeb("http://www.lesson-portal.example/#/sharingH5Lesson?id=" + courseId);
                            // 标题
                            web.setTitle(courseName);
                            // 描述
                            web.setDescription("湖南省教育厅与广东省教育厅推荐精品课程，疫情免费中...");
                            // 缩略图
                            UMImage image = new UMImage(CourseDetailActivity.this, R.drawable.logo);
                            web.setThumb(image);

                            //分享
                            new ShareAction(CourseDetailActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }

                    }
                });


    }

    @Override
    public void onBackPressed() {
        // Runs onFinsh before the default back handling, the same order the back icon uses.
        onFinsh();
        super.onBackPressed();
    }

    private void onFinsh() {

    }


    /**
     * Only an ImageView showing a BitmapDrawable with a live bitmap is affected; null, other views
     * and other drawables are left alone. The bitmap is detached from the view before recycle, so
     * the view never draws a recycled bitmap.
     */
    public void recycleImageView(View view) {
        if (view == null) return;
        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            Drawable drawable = iv.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    iv.setImageBitmap(null);
                    bmp.recycle();
                }
            }
        }

    }

}
