/*
 * Shows the score screen after a question bank submission and offers a retake. onCreate reads the
 * course, section and exam-type extras and registers on EventBus. The sticky SubmitResultNewBean
 * is then delivered on the main thread to onEvent, which fills in the counts and the score. The
 * retake button reopens QuestionActivity with the same extras and closes this screen, and
 * onDestroy unregisters.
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
import com.peltanix.zdap.entity.SubmitResultNewBean;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * 证书题库交卷后的成绩: 对/错/未答题数和得分, 来自粘性 SubmitResultNewBean.
 * "重做"以相同课程/章节/题型重新打开做题页.
 */
public class SumitResultNewActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView tv_1, tv_2, tv_3, tv_4, tv_score, tv_use_time;
    private int examType;
    private String subtitle;
    private boolean isExam;
    private long cid, sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumit_result);
        examType = getIntent().getIntExtra("examType", 0);
        subtitle = getIntent().getStringExtra("subtitle");
        isExam = getIntent().getBooleanExtra("isExam", false);
        cid = getIntent().getLongExtra("cid", 0);
        sid = getIntent().getLongExtra("sid", 0);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        Button btn_save = findViewById(R.id.btn_save);
        tv_use_time = findViewById(R.id.tv_use_time);
        tv_1 = findViewById(R.id.tv_1r);
        tv_2 = findViewById(R.id.tv_2r);
        tv_3 = findViewById(R.id.tv_3r);
        tv_4 = findViewById(R.id.tv_4r);
        tv_score = findViewById(R.id.tv_score);
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        iv_back.setColorFilter(Color.parseColor("#ffffff"));
        tv_title.setText(StringUtil.get(subtitle) + "成绩");
        // 这次交卷的结果里没有用时
        tv_use_time.setVisibility(View.INVISIBLE);
        btn_save.setText("重做");
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Registering delivers a pending sticky result right away, so the views must already be
        // bound above this line.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SubmitResultNewBean bean1) {
        // Removing the sticky event keeps a later result screen from showing this stale result.
        EventBus.getDefault().removeStickyEvent(bean1.getClass());
        SubmitResultNewBean.DataBean bean = bean1.getData();
        if (bean == null) {
            return;
        }
        // Example: 20 questions with 15 right and 3 wrong leave 2 unanswered; a negative
        // difference is shown as 0.
        int blank = bean.getQustionCount() - bean.getRightCount() - bean.getErrorCount();
        tv_1.setText(bean.getRightCount() + "");
        tv_2.setText(bean.getErrorCount() + "");
        // The third count is always set to "0".
        tv_3.setText("0");
        tv_4.setText(Math.max(blank, 0) + "");
        // The score is rounded half up to one decimal, so 87.25 shows as 87.3.
        tv_score.setText(BigDecimal.valueOf(bean.getScore()).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // gradeId 0: 做题页按重做开一份新的作答
                Intent intent = new Intent(this, QuestionActivity.class);
                intent.putExtra("title", subtitle);
                intent.putExtra("examType", examType);
                intent.putExtra("gradeId", 0L);
                intent.putExtra("cid", cid);
                intent.putExtra("sid", sid);
                intent.putExtra("isExam", isExam);
                startActivity(intent);
                // Closing here keeps back navigation from returning to the old score.
                finish();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
