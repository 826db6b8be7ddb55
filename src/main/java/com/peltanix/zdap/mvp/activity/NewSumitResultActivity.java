/*
 * Shows a submitted exam's result: counts of right, wrong, partly right and blank answers, the
 * time used, and the score. Data arrives only as sticky EventBus events, one subscriber each for
 * SubmitBeanOut, SubmitResultNewBean and TaskStuBeanOut. Each subscriber removes its sticky event
 * before or after filling the views, so it is not delivered again. Registration happens in
 * onCreate after the views are bound. Back closes the result and returns toward BHomeActivity, and
 * the save button starts the exam screen again with Mode 1.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.SubmitResultNewBean;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.CountDownView;
import com.peltanix.zdap.zyw.entity.TaskStuBeanOut;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSumitResultActivity extends BaseMvpActivity implements View.OnClickListener {

    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_score;
    Button btn_save;

    CountDownView countdownView;
    private long taskId;
    private long CourseId;
    private long examId;
    private long gradeId;
    private int taskType;
    private int examStatus;


    TextView tv_title;
    ImageView iv_back;

    TextView tv_use_time;

    private String subtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // Views must exist before initLHView registers, because registering delivers any pending
        // sticky result event at once and its handler writes to these TextViews.
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    protected int setBaseContextView() {
        return R.layout.activity_sumit_result;
    }

    private void initWidget() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_use_time = (TextView) findViewById(R.id.tv_use_time);
        tv_1 = (TextView) findViewById(R.id.tv_1r);
        tv_2 = (TextView) findViewById(R.id.tv_2r);
        tv_3 = (TextView) findViewById(R.id.tv_3r);
        tv_4 = (TextView) findViewById(R.id.tv_4r);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_score = (TextView) findViewById(R.id.tv_score);
        btn_save = (Button) findViewById(R.id.btn_save);
        countdownView = (CountDownView) findViewById(R.id.countdownView);
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        iv_back.setColorFilter(Color.parseColor("#ffffff"));
    }

    protected void initLHView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        taskType = getIntent().getIntExtra("TaskType", 0);
        examStatus = getIntent().getIntExtra("examStatus", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        CourseId = getIntent().getLongExtra("CourseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        subtitle = getIntent().getStringExtra("subtitle");

        // INVISIBLE hides the time used but keeps its space in the layout.
        boolean tempVisible = getIntent().getBooleanExtra("tempVisible", false);
        // subtitle comes from the exam screen; when it is missing, the title starts with the text
        // "null".
        tv_title.setText(subtitle + "成绩");
        if (tempVisible) {
            tv_use_time.setVisibility(View.INVISIBLE);
        }
    }


    public void initValue(Bundle savedInstanceState) {

    }


    /**
     * Splits 45 seconds with secToTimes and writes the parts into the hour, minute and second
     * cells in array order.
     */
    private void test() {
        String[] time = StringUtil.secToTimes((long) 45);
        for (int i = 0; i < time.length; i++) {
            switch (i) {
                case 0:
                    countdownView.updateTvText(time[0], countdownView.hourTv);
                    break;
                case 1:
                    countdownView.updateTvText(time[1], countdownView.minuteTv);
                    break;
                case 2:
                    countdownView.updateTvText(time[2], countdownView.secondTv);
                    break;
            }
        }
    }

    /**
     * Gives the same white-on-transparent countdown style as the exam screen.
     */
    private void initCountDown() {
        countdownView.setHourTvBackgroundRes(R.color.transparent)
                .setHourTvTextColorHex("#FFFFFF")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(16)
                .setHourColonTvBackgroundColorHex("#00FFFFFF")
                .setHourColonTvSize(16, 0)
                .setHourColonTvTextColorHex("#FFFFFF")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16)
                .setMinuteTvBackgroundRes(R.color.transparent)
                .setMinuteTvTextColorHex("#FFFFFF")
                .setMinuteTvTextSize(16)
                .setMinuteColonTvSize(16, 0)
                .setMinuteColonTvTextColorHex("#FFFFFF")
                .setMinuteColonTvTextSize(16)
                .setSecondTvBackgroundRes(R.color.transparent)
                .setSecondTvTextColorHex("#FFFFFF")
                .setSecondTvTextSize(16);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SubmitBeanOut bean) {

        // Elements 0, 1 and 2 are shown as hours:minutes:seconds, so secToTimes must return at
        // least three parts.
        String[] times = StringUtil.secToTimes(bean.getUsedSeconds());



        EventBus.getDefault().removeStickyEvent(bean.getClass());
        tv_use_time.setText("用时: " + times[0] + ":" + times[1] + ":" + times[2]);
        tv_1.setText(bean.getCorrectCount() + "");
        tv_2.setText(bean.getErrorCount() + "");
        tv_3.setText(bean.getPartRightCount() + "");
        tv_4.setText(bean.getBlankCount() + "");
        DecimalFormat df = new DecimalFormat("#.#");
        double percent = bean.getGradeScore();
        // Rounds half up to one decimal place: 86.25 shows as "86.3" and 86.24 as "86.2".
        tv_score.setText(BigDecimal.valueOf(percent).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "");

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SubmitResultNewBean bean1) {

        EventBus.getDefault().removeStickyEvent(bean1.getClass());
        SubmitResultNewBean.DataBean bean = bean1.getData();

        tv_1.setText(bean.getRightCount() + "");
        tv_2.setText(bean.getErrorCount() + "");
        // Blank count is derived as questions minus right minus wrong. For example, 20 - 15 - 3
        // gives 2. This event carries no time or partly-right count, so tv_use_time and tv_3 keep
        // their layout text.
        int tempInt = bean.getQustionCount() - (bean.getRightCount()) - (bean.getErrorCount());
        tv_4.setText(tempInt + "");
        DecimalFormat df = new DecimalFormat("#.#");
        double percent = bean.getScore();
        tv_score.setText(BigDecimal.valueOf(percent).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "");

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(TaskStuBeanOut bean) {
        // The (long) cast means usedSeconds may be a narrower numeric type in this entity.
        String[] times = StringUtil.secToTimes((long) bean.getUsedSeconds());

        EventBus.getDefault().removeStickyEvent(bean.getClass());
        tv_use_time.setText("用时: " + times[0] + ":" + times[1] + ":" + times[2]);
        tv_1.setText(bean.getCorrectCount() + "");
        tv_2.setText(bean.getErrorCount() + "");
        tv_3.setText(bean.getPartRightCount() + "");
        tv_4.setText(bean.getBlankCount() + "");
        DecimalFormat df = new DecimalFormat("#.#");
        double percent = bean.getScore();
        df.format(percent);
        tv_score.setText(BigDecimal.valueOf(percent).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "");

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen gets all its data from EventBus.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Posts a Boolean and a Long(3) event for other subscribers before closing, and
                // also finishes every screen but BHomeActivity.
                EventBus.getDefault().post(new Boolean(true));
                EventBus.getDefault().post(new Long(3));
                onFinsh();
                YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
                break;

            case R.id.btn_save:
                // Reopens the exam screen with the same task, course, exam and grade ids and Mode
                // 1, then closes this result screen.
                Intent intent = new Intent(this, NewExamTaskPreActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("CourseId", CourseId);
                intent.putExtra("examStatus", examStatus);
                intent.putExtra("examId", examId);
                intent.putExtra("Mode", 1);
                intent.putExtra("subtitle", subtitle);
                intent.putExtra("isTeacherTask", true);
                intent.putExtra("TaskType", taskType);
                intent.putExtra("gradeId", gradeId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Same teardown as the exam screen: an empty layout, dropped view references, then finish.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        tv_1 = null;
        tv_2 = null;
        tv_3 = null;
        tv_4 = null;
        tv_score = null;
        countdownView = null;
        tv_title = null;
        iv_back = null;
        tv_use_time = null;
        finish();
    }
}
