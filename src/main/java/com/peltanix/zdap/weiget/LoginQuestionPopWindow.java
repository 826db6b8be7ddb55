/*
 * Full-screen transparent PopupWindow that asks for a position password before work under posName
 * continues. Both constructors inflate the same layout, configure the window and wire the views.
 * The long one also stores the ids and entities needed to open NewQuestionActivity. The field
 * takes no keyboard input: tapping it or the underlined link fills in the fixed password and
 * restyles the login button. The login button either relaunches the question screen or checks the
 * password and reports through OnLoginLsn, depending on isNewQuestionIntent and the field. The
 * back icon reports false.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

/**
 * 切换岗位的密码弹窗
 */
public class LoginQuestionPopWindow extends PopupWindow {
    private View view;
    private TextView input_text, login_question_content1;
    private EditText edit_tv;//编辑输入
    private ImageView login_question_back;
    private TextView login_btn;
    private Button business_accounting_btn;

    private OnLoginLsn onLoginLsn;

    private Context context;
    /**
     * currentPos selects the topic whose first sub-topic supplies posName and is also passed on as
     * an extra.
     */
    private int currentPos, questionType, moduleType;
    private long gradeId, groupId;
    private long topicId,caseId;

    private int examType;
    private NewCompanyInfo newCompanyInfo;
    private boolean isNewQuestionIntent;
    private String posName;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private TrainingTopicsEntity trainingTopicsEntity;

    private int gradeStatus;



    /**
     * trainingTopicsEntity must hold a topic at currentPos with at least one sub-topic, because
     * posName is read from that first sub-topic before initViews shows it; otherwise construction
     * throws.
     */
    public LoginQuestionPopWindow(Activity activity, Context context, int currentPos, int questionType, long topic_id,long caseId, long grade_id,
                                  long group_id, int moduleType, int examType, NewSubjectEntity newSubjectEntity, NewSummaryEntity newSummaryEntity, NewCompanyInfo newCompanyInfo,
                                  int gradeStatus, TrainingTopicsEntity trainingTopicsEntity) {
        this.currentPos = currentPos;
        this.topicId = topic_id;
        this.gradeId = grade_id;
        this.groupId = group_id;
        this.examType = examType;
        this.caseId=caseId;
        this.questionType = questionType;
        this.moduleType = moduleType;
        this.newCompanyInfo = newCompanyInfo;
        this.newSubjectEntity = newSubjectEntity;
        this.newSummaryEntity = newSummaryEntity;
        this.gradeStatus = gradeStatus;
        this.context = context;
        this.posName = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getPositionName();
        this.trainingTopicsEntity = trainingTopicsEntity;
        this.isNewQuestionIntent = isNewQuestionIntent;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.ppwindow_login_question, null);
        //设置view
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the window takes touches and key input; outside touches are enabled as
        // well.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A transparent background lets the full-screen window show the activity beneath around
        // the layout's own content.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        initViews(view);
        initLsn();
    }


    /**
     * Leaves ids at 0 and the entities null. If isNewQuestionIntent is false, a non-empty field
     * sends those defaults to NewQuestionActivity.
     */
    public LoginQuestionPopWindow(Activity activity, Context context, boolean isNewQuestionIntent, String posName) {
        this.context = context;
        this.isNewQuestionIntent = isNewQuestionIntent;
        this.posName = posName;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.ppwindow_login_question, null);
        //设置view
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        initViews(view);
        initLsn();

    }

    private void initViews(View view) {
        input_text = view.findViewById(R.id.login_question_input_text);
        edit_tv = view.findViewById(R.id.edit_tv);
        login_question_back = view.findViewById(R.id.login_question_back);
        login_btn = view.findViewById(R.id.login_btn);
        login_question_content1 = view.findViewById(R.id.login_question_content1);
        String string = "<u>一键输入</u>";
        // Html.fromHtml turns the <u> tag into an underline so the text reads as a link.
        input_text.setText(Html.fromHtml(string));

        // TYPE_NULL blocks the soft keyboard, so the field gets text only through setPassWord.
        edit_tv.setInputType(InputType.TYPE_NULL);
        business_accounting_btn = view.findViewById(R.id.business_accounting_btn);
        business_accounting_btn.setText(posName);
        // The prompt and the button label both show the position name passed in or read from the
        // topics.
        login_question_content1.setText("需要" + posName + "操作，请登录");
    }


    private void initLsn() {
        edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPassWord();
            }
        });
        input_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPassWord();
            }
        });
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty text takes this branch when isNewQuestionIntent is false; the
                // password is not compared here.
                if (!StringUtil.isEmpty(edit_tv.getText().toString()) && !isNewQuestionIntent) {
                    dismiss();
                    //关掉已打开的做题页面，新建一个，再用EventBus传数据
                    if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
                        YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                    }
                    ZongheData zongheData = new ZongheData();
                    zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
                    zongheData.setNewSummaryEntity(newSummaryEntity);
                    zongheData.setNewSubjectEntity(newSubjectEntity);

                    Intent intent = new Intent(context, NewQuestionActivity.class);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("questionType", questionType);
                    intent.putExtra("moduleType", moduleType);
                    // Posted sticky so NewQuestionActivity still receives zongheData when it
                    // registers after starting.
                    EventBusUtils.postSticky(zongheData);
                    intent.putExtra("topicId", topicId);
                    intent.putExtra("newCompanyInfo", newCompanyInfo);
                    intent.putExtra("currentPos", currentPos);
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("examType", examType);
                    intent.putExtra("gradeStatus", gradeStatus);
                    context.startActivity(intent);
                } else {
                    // Reached when the field is empty or isNewQuestionIntent is true. Only the
                    // text that setPassWord writes passes: it reports true and closes. Anything
                    // else shows a toast and keeps the window open.
                    if ("123456".equals(edit_tv.getText().toString())) {
                        if (null != onLoginLsn)
                            onLoginLsn.onLoginLsn(true);
                        dismiss();
                    } else {
                        ToastUtils.showToast("请输入岗位密码");
                    }
                }
            }
        });
        login_question_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listener is optional; the window closes either way.
                if (null != onLoginLsn)
                    onLoginLsn.onLoginLsn(false);
                dismiss();
            }
        });
    }

    /**
     * 登录回调
     */
    public interface OnLoginLsn {
        void onLoginLsn(boolean isSelected);

    }

    public void setOnLoginLsn(OnLoginLsn onLoginLsn) {
        this.onLoginLsn = onLoginLsn;
    }

    /**
     * Writes the fixed password and switches the login button to its selected colours; nothing in
     * this class switches them back.
     */
    private void setPassWord() {
        edit_tv.setText("123456");
        login_btn.setTextColor(Color.parseColor("#ffffff"));
        login_btn.setBackgroundResource(R.drawable.shanpe_login_selected);

    }


}
