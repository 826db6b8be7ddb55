/*
 * Shows the details of one course that an earlier screen passes in under the intent extra
 * "courseBean". onCreate reads that bean, binds the views, then fills the poster, title, two
 * category tags, author, publisher, publishing month and intro from it. It then asks the presenter
 * for the course's content counts. The order matters: the bean must be read and the views bound
 * before initData uses either. The counts reach the screen through SuccessKnowledge, and
 * getKnowMapInfo builds the CourseId map from the same bean.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseInfBean;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.presenter.KcRelasePresenter;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class BCourseDetailActivity extends BaseMvpActivity<KcRelasePresenter> implements KcRelaseContract.View {
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private CourseInfBean.DataBean courseBean;
    private ImageView b_course_poster;
    private TextView b_course_title;
    private TextView b_course_tag;
    private TextView b_course_tag1;
    private TextView b_course_host;
    private TextView b_course_house;
    private TextView b_course_date;
    private TextView b_course_intro;
    private TextView b_course_section;
    private TextView b_course_ware;
    private TextView b_course_question;
    private TextView b_course_video;
    private TextView b_course_teaching;

    @Override
    public KcRelasePresenter createPresenter() {
        return new KcRelasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_course);
        getIntentInfo();
        initView();
        initData();
    }

    private void initView() {
        titleName = (TextView) $(R.id.title_name);
        titleBackBtn = (RelativeLayout) $(R.id.title_back_btn);

        b_course_poster = (ImageView) $(R.id.b_course_poster);
        b_course_title = (TextView) $(R.id.b_course_title);
        b_course_tag = (TextView) $(R.id.b_course_tag);
        b_course_tag1 = (TextView) $(R.id.b_course_tag1);
        b_course_host = (TextView) $(R.id.b_course_host);
        b_course_house = (TextView) $(R.id.b_course_house);
        b_course_date = (TextView) $(R.id.b_course_date);
        b_course_intro = (TextView) $(R.id.b_course_intro);
        b_course_section = (TextView) $(R.id.b_course_section);
        b_course_ware = (TextView) $(R.id.b_course_ware);
        b_course_question = (TextView) $(R.id.b_course_question);
        b_course_video = (TextView) $(R.id.b_course_video);
        b_course_teaching = (TextView) $(R.id.b_course_teaching);
    }

    private void getIntentInfo() {
        courseBean = (CourseInfBean.DataBean) getIntent().getSerializableExtra("courseBean");
    }

    private void initData() {
        titleName.setText("课程详情");

        titleBackBtn.setOnClickListener(v -> {
            finish();
        });

        if (!TextUtils.isEmpty(courseBean.getImages())) {
            GlideUtils.getInstance().display(b_course_poster, courseBean.getImages());
        }
        if (!TextUtils.isEmpty(courseBean.getCourseName())) {
            b_course_title.setText(courseBean.getCourseName());
        }

        // Course type 0 and 1 get their own labels; every other value, including negative ones,
        // falls through to the third label.
        if (courseBean.getCourseType() == 0) {
            b_course_tag.setText("专业基础课");
        } else if (courseBean.getCourseType() == 1) {
            b_course_tag.setText("专业核心课");
        } else {
            b_course_tag.setText("专业拓展课");
        }

        // Only education values 0 to 3 set a label; any other value leaves this tag with whatever
        // text the layout gives it.
        if (courseBean.getEducation() == 0) {

            b_course_tag1.setText("中专");
        } else if (courseBean.getEducation() == 1) {
            b_course_tag1.setText("高职");
        } else if (courseBean.getEducation() == 2) {
            b_course_tag1.setText("本科");
        } else if (courseBean.getEducation() == 3) {
            b_course_tag1.setText("国开");
        }

        if (!TextUtils.isEmpty(courseBean.getAuthor())) {
            b_course_host.setText(courseBean.getAuthor());
        }
        if (!TextUtils.isEmpty(courseBean.getPublishingHouse())) {
            b_course_house.setText(courseBean.getPublishingHouse());
        }
        // The server string has no zone suffix, so the UTC zone is set before parsing. The same
        // formatter is then switched to the device zone and a year-month pattern. Example: a value
        // at 20:00 UTC on a month's last day shows as the next month on a UTC+8 device. Because
        // parse(String) stops once the pattern is used up, trailing text such as fractional
        // seconds is ignored.
        if (!TextUtils.isEmpty(courseBean.getPublishingDate())) {
            // 服务端时间为UTC，转为本地时区的年月显示
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            simpleDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = null;
            try {
                d = simpleDate.parse(courseBean.getPublishingDate());
                simpleDate.applyPattern("yyyy-MM");
                simpleDate.setTimeZone(TimeZone.getDefault());
                b_course_date.setText(simpleDate.format(d));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(courseBean.getIntro())) {
            b_course_intro.setText(courseBean.getIntro());
        }
        // Runs after the header fields are filled. SuccessKnowledge, getKnowMapInfo and Error are
        // the view methods here with working bodies for this course-level data.
        presenter.GetCourseInfoByCourseId();
    }

    @Override
    public void Success(String data) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void showTree(TaskBasketBeanOut taskBasketBeanOut) {

    }

    /**
     * The error type is ignored; every failure is shown as a toast of the message.
     */
    @Override
    public void Error(String msg, int type) {
        ToastUtils.showToast(msg);
    }

    /**
     * A null parse result or a missing data object leaves all five count views untouched.
     * Otherwise each count is shown after its label, e.g. a section count of 12 becomes the label
     * followed by 12.
     */
    @Override
    public void SuccessKnowledge(String data) {
        CourseInfoByCourseBean courseInfoByCourseBean = baseGson.fromJson(data, CourseInfoByCourseBean.class);
        if (courseInfoByCourseBean != null && courseInfoByCourseBean.getData() != null) {
            b_course_section.setText("章节：" + courseInfoByCourseBean.getData().getSectionCount());
            b_course_ware.setText("课件：" + courseInfoByCourseBean.getData().getCoursewareCount());
            b_course_question.setText("习题：" + courseInfoByCourseBean.getData().getQuestionCount());
            b_course_video.setText("视频：" + courseInfoByCourseBean.getData().getVideoCount());
            b_course_teaching.setText("教案：" + courseInfoByCourseBean.getData().getTeachingPlanCount());
        }
    }

    /**
     * A new map is built on each call. The numeric id becomes a string by concatenating it with an
     * empty string. It relies on courseBean having been set in onCreate.
     */
    @Override
    public Map<String, String> getKnowMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", courseBean.getId() + "");
        return map;
    }
}
