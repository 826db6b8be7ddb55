/*
 * Shows a question-login screen whose input field can only be filled by tapping it or the
 * underlined link, then forwards the user to NewQuestionActivity. Topic, subject and summary data
 * arrive as a sticky ZongheData event, which onEvent stores once the activity registers with the
 * event bus in onCreate. The intent extras read in getIntentInfo are forwarded unchanged to the
 * next screen. The login button re-posts the stored data as a new sticky event so the next screen
 * can pick it up in the same way.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginQuestionActivity extends BaseMvpActivity {
    private TextView input_text;
    private EditText edit_tv;
    private ImageView login_question_back;
    private TextView login_btn;
    private TrainingTopicsEntity trainingTopicsEntity;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private int currentPos;
    private long topicId, gradeId, groupId;
    private int examType, lastPos, questionType, moduleType,gradeStatus;
    private long caseId;
    private NewCompanyInfo newCompanyInfo;

    /**
     * No presenter is created; this screen needs no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_question);
        // Registering before the views exist is fine because onEvent only stores fields; a pending
        // sticky ZongheData is delivered here at registration.
        EventBusUtils.register(this);
        getIntentInfo();
        initViews();
        initLsn();
    }

    private void getIntentInfo() {
        currentPos = getIntent().getIntExtra("currentPos", 0);
        topicId = getIntent().getLongExtra("topicId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        examType = getIntent().getIntExtra("examType", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        // Null when the caller did not put a parcelable under this key; it is forwarded as is.
        newCompanyInfo = getIntent().getParcelableExtra("newCompanyInfo");
        gradeStatus = getIntent().getIntExtra("gradeStatus", 0);
    }

    private void initViews() {
        input_text = findViewById(R.id.login_question_input_text);
        edit_tv = findViewById(R.id.edit_tv);
        login_question_back = findViewById(R.id.login_question_back);
        login_btn = findViewById(R.id.login_btn);
        // Wraps the label in an underline tag so it reads as a link.
        input_text.setText(Html.fromHtml("<u>" + "一键输入" + "</u>"));
        // With TYPE_NULL the soft keyboard does not open, so the field is filled only by
        // setPassWord from the click handlers below.
        edit_tv.setInputType(InputType.TYPE_NULL);
    }

    private void initLsn() {
        edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassWord();
            }
        });
        input_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassWord();
            }
        });
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZongheData instance = new ZongheData();
                instance.setNewSummaryEntity(newSummaryEntity);
                instance.setNewSubjectEntity(newSubjectEntity);
                instance.setTrainingTopicsEntity(trainingTopicsEntity);
                // Moves on only when the field has text, which in practice means setPassWord has
                // run at least once.
                if (!StringUtil.isEmpty(edit_tv.getText().toString())) {
                    Intent intent=new Intent(LoginQuestionActivity.this, NewQuestionActivity.class);
                    intent.putExtra("gradeId",gradeId);
                    intent.putExtra("questionType",questionType);
                    intent.putExtra("moduleType",moduleType);
                    // Posted as sticky before startActivity so NewQuestionActivity receives it
                    // even though it registers after the post.
                    EventBusUtils.postSticky(instance);
                    // The forwarded topic id comes from the loaded topic list at currentPos, not
                    // from the topicId extra. This needs onEvent to have stored
                    // trainingTopicsEntity and needs currentPos to be a valid index into that
                    // list.
                    intent.putExtra("topicId",trainingTopicsEntity.getData().getTopics().get(currentPos).getId());
                    intent.putExtra("newCompanyInfo",newCompanyInfo);
                    intent.putExtra("currentPos",currentPos);
                    intent.putExtra("caseId",caseId);
                    intent.putExtra("groupId",groupId);
                    intent.putExtra("examType",examType);
                    intent.putExtra("gradeStatus",gradeStatus);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back on the next
                    // screen skips it.
                    finish();
                }
            }
        });
        login_question_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the field with a fixed value and switches the button to its selected look with white
     * text, which makes the login button usable.
     */
    private void setPassWord() {
        edit_tv.setText("123456");
        login_btn.setTextColor(Color.parseColor("#ffffff"));
        login_btn.setBackgroundResource(R.drawable.shanpe_login_selected);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops holding this activity and delivering events to it after it
        // is destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * sticky = true lets this receive the latest ZongheData posted before registration; MAIN runs
     * it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(ZongheData msg) {
        trainingTopicsEntity = msg.getTrainingTopicsEntity();
        newSubjectEntity = msg.getNewSubjectEntity();
        newSummaryEntity = msg.getNewSummaryEntity();
    }
}
