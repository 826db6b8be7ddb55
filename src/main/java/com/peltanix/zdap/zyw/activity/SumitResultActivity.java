/*
 * Shows a result after an answer sheet is submitted: a title built from the subtitle extra, counts
 * of right, wrong, partly right and blank answers, the time used and the score rounded to one
 * decimal. The figures arrive as one of three sticky EventBus event types, each delivered when the
 * screen registers and then removed from the bus. The ids read from the launching intent are only
 * forwarded when the button opens ExamTaskPreActivity. Back posts two plain events and closes the
 * screen.
 */
package com.peltanix.zdap.zyw.activity;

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

/**
 * 提交结果
 */
public class SumitResultActivity extends BaseMvpActivity implements View.OnClickListener {

    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_score;
    CountDownView countdownView;
    TextView tv_title;
    ImageView iv_back;
    TextView tv_use_time;
    Button btn_save;
    /**
     * Copied from the launching intent and forwarded unchanged to ExamTaskPreActivity; missing
     * extras default to 0.
     */
    private long taskId;
    private long examId;
    private long CourseId;
    private int taskType;
    private String subtitle;
    private int examStatus;
    private long gradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // Views are found before initLHView registers with EventBus, because sticky events already
        // posted are delivered during registration and write into these views.
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWidget() {
        tv_title = findViewById(R.id.tv_title);
        tv_use_time = findViewById(R.id.tv_use_time);
        tv_1 = findViewById(R.id.tv_1r);
        tv_2 = findViewById(R.id.tv_2r);
        tv_3 = findViewById(R.id.tv_3r);
        tv_4 = findViewById(R.id.tv_4r);
        iv_back = findViewById(R.id.iv_back);
        tv_score = findViewById(R.id.tv_score);
        btn_save = findViewById(R.id.btn_save);
        countdownView = findViewById(R.id.countdownView);
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_title.setTextColor(Color.WHITE);
        iv_back.setColorFilter(Color.WHITE);
    }

    public void initValue(Bundle savedInstanceState) {

    }

    protected int setBaseContextView() {
        return R.layout.activity_sumit_result;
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
        // When set, the time line is made INVISIBLE, so it keeps its space in the layout.
        boolean tempVisible = getIntent().getBooleanExtra("tempVisible", false);

        // A missing subtitle extra shows as the text null before the suffix, because Java string
        // concatenation turns null into null.
        tv_title.setText(subtitle + "成绩");
        if (tempVisible) {
            tv_use_time.setVisibility(View.INVISIBLE);
        }
    }

    private void test() {
        String[] secToTimes = StringUtil.secToTimes(45);
        for (int i = 0; i < secToTimes.length; i++) {
            switch (i) {
                case 0:
                    countdownView.updateTvText(secToTimes[0], countdownView.hourTv);
                    break;
                case 1:
                    countdownView.updateTvText(secToTimes[1], countdownView.minuteTv);
                    break;
                case 2:
                    countdownView.updateTvText(secToTimes[2], countdownView.secondTv);
                    break;
            }
        }
    }

    /**
     * Styles the countdown view's hour, minute and second fields and their colons as white size-16
     * text on transparent backgrounds, with the hour text and colon centered.
     */
    private void initCountDown() {
        countdownView.setHourTvBackgroundRes(R.color.transparent)//背景色
                .setHourTvTextColorHex("#FFFFFF")//文字颜色
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)//文字位置[居中]
                .setHourTvTextSize(16)//文字大小
                .setHourColonTvBackgroundColorHex("#00FFFFFF")//分号背景色
                .setHourColonTvSize(16, 0)//分号大小
                .setHourColonTvTextColorHex("#FFFFFF")//分号颜色
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)//分号位置[居中]
                .setHourColonTvTextSize(16)//分号文字大小
                .setMinuteTvBackgroundRes(R.color.transparent)//背景色
                .setMinuteTvTextColorHex("#FFFFFF")//文字颜色
                .setMinuteTvTextSize(16)//文字大小
                .setMinuteColonTvSize(16, 0)//分号大小
                .setMinuteColonTvTextColorHex("#FFFFFF")//分号颜色
                .setMinuteColonTvTextSize(16)//分号文字大小
                .setSecondTvBackgroundRes(R.color.transparent)//背景色
                .setSecondTvTextColorHex("#FFFFFF")//文字颜色
                .setSecondTvTextSize(16);//文字大小
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitBeanOut event) {
        // secToTimes yields hours, minutes and seconds at indices 0 to 2, as test maps them to the
        // hour, minute and second fields; they are joined with colons.
        String secToTimes[] = StringUtil.secToTimes(event.getUsedSeconds());
        // Removing the sticky event after use keeps an old result from reaching a subscriber that
        // registers later.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        tv_use_time.setText("用时: " + secToTimes[0] + ":" + secToTimes[1] + ":" + secToTimes[2]);
        tv_1.setText("" + event.getCorrectCount());
        tv_2.setText("" + event.getErrorCount());
        tv_3.setText("" + event.getPartRightCount());
        tv_4.setText("" + event.getBlankCount());
        DecimalFormat df = new DecimalFormat("#.#");
        double v = event.getGradeScore();
        // BigDecimal.valueOf(double) uses the shortest decimal form of the value before rounding to
        // one decimal place half up. For example, 87.25 shows as 87.3.
        tv_score.setText("" + BigDecimal.valueOf(v).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitResultNewBean bean) {
        // This result type carries no time used and no partly right count, so tv_use_time and tv_3
        // keep whatever the layout gives them.
        EventBus.getDefault().removeStickyEvent(bean.getClass());
        SubmitResultNewBean.DataBean data = bean.getData();
        tv_1.setText("" + data.getRightCount());
        tv_2.setText("" + data.getErrorCount());
        // Blank answers are those neither right nor wrong: 20 questions with 15 right and 3 wrong
        // give 2.
        int i = data.getQustionCount() - data.getRightCount() - data.getErrorCount();
        tv_4.setText("" + i);
        DecimalFormat df = new DecimalFormat("#.#");
        double v = data.getScore();
        tv_score.setText("" + BigDecimal.valueOf(v).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TaskStuBeanOut event) {
        String secToTimes[] = StringUtil.secToTimes(event.getUsedSeconds());
        EventBus.getDefault().removeStickyEvent(event.getClass());
        tv_use_time.setText("用时: " + secToTimes[0] + ":" + secToTimes[1] + ":" + secToTimes[2]);
        tv_1.setText("" + event.getCorrectCount());
        tv_2.setText("" + event.getErrorCount());
        tv_3.setText("" + event.getPartRightCount());
        tv_4.setText("" + event.getBlankCount());
        DecimalFormat df = new DecimalFormat("#.#");
        double v = event.getScore();
        df.format(v);
        tv_score.setText("" + BigDecimal.valueOf(v).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back posts a Boolean true and a Long 3 to the current subscribers, not sticky,
                // then closes the screen the same way the system back button does.
                EventBus.getDefault().post(new Boolean(true));
                EventBus.getDefault().post(new Long(3));
                onFinsh();
                break;
            case R.id.btn_save:
                // Opens ExamTaskPreActivity with the same ids, Mode 1 and isTeacherTask true, and
                // finishes this screen so that back from there skips it.
                Intent intent = new Intent(this, ExamTaskPreActivity.class);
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

    private void onFinsh() {
        // Swaps in an empty layout and drops the view fields before finish.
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
