/*
 * Shows one choice question (single, multiple or judgment) of a training case, takes the student's
 * answer, reveals the reference answer and steps to neighbouring questions. The shared topic list,
 * subject and summary arrive as a sticky ZongheData event. startQuestionIntent posts the same
 * event before opening the next screen, so each screen passes it on. On creation the extras are
 * read, and the presenter fetches the question: a history query when gradeStatus is 2, otherwise
 * the exam query. Result copies the reply into myBean and binds the options through the
 * ChoiceSingleAdapter builder, while submits come back through Success or ResultZonghe, which
 * write the answer back into myBean.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.MyBean;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.SubmitZongheBeanIn;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.zyw.adapter.ChoiceSingleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the AnswerSubmitContract view callbacks, so fetched and submitted data reach this
 * screen only through the callback bodies below.
 */
public class MyQuestionActivity extends BaseMvpActivity<AnswerSubmitPresenter> implements AnswerSubmitContract.View {

    /**
     * tv_answer_r1 takes the reference answer, tv_answer_w1 the student's stored answer and
     * tv_jx_content the hint; showAnswer fills all three when it makes cl_bot visible.
     */
    private TextView tv_answer_r1, tv_answer_w1, tv_jx_content, tv_que_title, select_next_btn, tv_title, select_pre_btn,
            back_list_btn, select_answer_btn;
    private RecyclerView recyclerView;
    private ConstraintLayout cl, cl_bot;
    /**
     * Id of the question on screen; sent as questionId, and in a composite submit as the id of the
     * single sub-answer under parentTopicId.
     */
    private long topicId;
    private long groupId,caseId;

    /**
     * Copy of the fetched question built in Result; it stays null until the first reply, and
     * showAnswer and both submit callbacks read it.
     */
    private MyBean.DataBean myBean;
    private TrainingTaskAllResultEntity resultEntity;
    private long gradeId;
    private int examType;

    private int questionType;
    /**
     * 传递给后台
     */
    private int operationType;
    private Button btn_submit;
    /**
     * Holds the answer read from the builder at submit time, so the success callbacks store and
     * display exactly the value that was sent.
     */
    private String answerValue;
    private String caseName;

    /**
     * Created for the question type in initChildView and onNewIntent: single-choice layout for
     * types 0 and 2, multi-choice for type 1; any other type leaves the field as it was.
     */
    private ChoiceSingleAdapter.Builder builder;
    private ImageView iv_back;
    /**
     * Toggle state for showAnswer; true while cl_bot is shown.
     */
    private boolean isShow;
    private int moduleType;
    /**
     * Zero-based index of this question in the shared topic list; it drives prev/next, the title
     * number and the ResultZonghe lookup.
     */
    private int currentPos;
    /**
     * A value of 1 or 2 selects the composite path: the submit goes through SubmitZongheAnswer
     * under parentTopicId, and Result binds through initH5.
     */
    private int questionStatus;
    //操作状态
    private int statusOperationType;
    private int parentQuesType;
    //主体ID
    private long parentTopicId;
    //是否是完整的财务分析
    private boolean isFromCaiwu;
    /**
     * Set only by the sticky ZongheData subscriber; prev/next, submit and isSettled dereference it
     * directly, so the event must be delivered before they run.
     */
    private TrainingTopicsEntity trainingTopicsEntity;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private ImageView center_img;
    /**
     * A value of 2 means the screen was opened from history: the history query is used, submit is
     * hidden and a graded question binds in mode 2.
     */
    private int gradeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_choice_sel_question);

        // Reading the extras also registers this activity on the event bus; that has to come
        // before initChildView, whose settled check needs trainingTopicsEntity from the sticky
        // event.
        getIntentInfo();

        initChildView();
        initListener();

        // The fetch comes after the builder exists, because the reply handler Result configures
        // that builder and uses currentPos for the title.
        if (gradeStatus == 2) {//从历史记录点击
            presenter.GetHistoryGradeTopicInfo();
            btn_submit.setVisibility(View.GONE);//隐藏提交按钮
        } else {
            presenter.GetEaxmTopicInfoData();
        }

        if (parentTopicId > 0) {
            select_pre_btn.setVisibility(View.GONE);
            select_next_btn.setVisibility(View.GONE);
        }

    }

    private void initListener() {

        // Steps back one position, for example from currentPos 3 to topics[2] with currentPos 2;
        // at index 0 only a toast is shown, and with a null list the tap does nothing.
        select_pre_btn.setOnClickListener(v -> {
            if (trainingTopicsEntity.getData().getTopics() != null) {
                if (currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                }
                startQuestionIntent(trainingTopicsEntity.getData().getTopics().get(currentPos - 1), currentPos - 1);
            }

        });

        select_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next needs at least two topics, so with one the tap does nothing. Example: with
                // five topics and currentPos 4, 4 + 1 >= 5 shows the end toast instead.
                if (trainingTopicsEntity.getData().getTopics() != null &&
                        trainingTopicsEntity.getData().getTopics().size() > 1) {
                    if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                    startQuestionIntent(topicsBean, currentPos + 1);
                }

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain questions (status other than 1 or 2) send a hand-built JSON object, and
                // composite ones take the else branch. In both branches a settled ledger stops the
                // submit with a toast, because isSettled only greys the button.
                if (questionStatus != 1 && questionStatus != 2) {
                    if (trainingTopicsEntity.getData().isSettled()) {
                        ToastUtils.showToast("已结账");
                        return;
                    }
                    answerValue = builder.getStudentAnswer();
                    // Numeric fields are written unquoted, and the answer goes between quotes
                    // exactly as the builder returns it.
                    String jsonstr = "{\"questionId\":" + topicId
                            + ",\"examType\":" + examType
                            + ",\"groupId\":" + groupId
                            + ",\"gradeId\":" + gradeId
                            + ",\"questionType\":" + questionType
                            + ",\"moduleType\":" + moduleType
                            + ",\"operationType\":" + operationType
                            + ",\"answerValue\":\"" + answerValue
                            + "\"}";
                    //提交答案
                    presenter.SubmitAnswer(jsonstr, getContext());
                } else {
                    if (trainingTopicsEntity.getData().isSettled()) {
                        ToastUtils.showToast("已结账");
                        return;
                    }
                    answerValue = builder.getStudentAnswer();
                    // Composite submit: the outer object carries the parent question id and type,
                    // the current question is the only MultiQuestionAnswersBean, and Gson
                    // serialises the whole object. groupId is sent as a string here.
                    SubmitZongheBeanIn submitZongheBeanIn = new SubmitZongheBeanIn();
                    submitZongheBeanIn.setCaseId(caseId);
                    submitZongheBeanIn.setExamType(examType);
                    submitZongheBeanIn.setQuestionId(parentTopicId);
                    submitZongheBeanIn.setGradeId(gradeId);
                    submitZongheBeanIn.setGroupId(groupId + "");
                    submitZongheBeanIn.setModuleType(moduleType);
                    submitZongheBeanIn.setQuestionType(parentQuesType);
                    submitZongheBeanIn.setOperationType(operationType);

                    List<SubmitZongheBeanIn.MultiQuestionAnswersBean> submitZongheBeanIns = new ArrayList<>();
                    SubmitZongheBeanIn.MultiQuestionAnswersBean multiQuestionAnswersBean = new SubmitZongheBeanIn.MultiQuestionAnswersBean();
                    multiQuestionAnswersBean.setAnswerValue(answerValue);
                    multiQuestionAnswersBean.setGradeId(gradeId);
                    multiQuestionAnswersBean.setQuestionId(topicId);
                    multiQuestionAnswersBean.setQuestionType(questionType);
                    submitZongheBeanIns.add(multiQuestionAnswersBean);

                    submitZongheBeanIn.setMultiQuestionAnswers(submitZongheBeanIns);

                    String stringSubmitZongheBeanIn = baseGson.toJson(submitZongheBeanIn);

                    //案例综合题提交答案
                    presenter.SubmitZongheAnswer(stringSubmitZongheBeanIn, getContext());
                }
            }
        });
        //显示答案
        select_answer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswer();
            }
        });
        back_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Handles a relaunch delivered to this existing instance: the question fields, subject and
     * summary are replaced, the builder is rebuilt for the new type and the question is fetched
     * again. questionStatus, parentTopicId, isFromCaiwu and parentQuesType keep their earlier
     * values, and the views stay as they are until Result runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, the getIntent() calls below would still return the first intent.
        setIntent(intent);
        caseName = getIntent().getStringExtra("caseName");
        topicId = intent.getLongExtra("topicId", 0);
        gradeId = intent.getLongExtra("gradeId", 0);
        questionType = intent.getIntExtra("questionType", 0);
        moduleType = intent.getIntExtra("moduleType", 0);
        currentPos = intent.getIntExtra("currentPos", 0);
        caseId = intent.getLongExtra("caseId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        examType = intent.getIntExtra("examType", 0);

        newSubjectEntity = intent.getParcelableExtra("subject");
        newSummaryEntity = intent.getParcelableExtra("summary");

        gradeStatus = getIntent().getIntExtra("gradeStatus", 0);

        //试题类型，0：单选题；1：多选题；2：判断；
        switch (questionType) {
            case 0:
            case 2:
                builder = new ChoiceSingleAdapter.Builder(MyQuestionActivity.this,
                        false, R.layout.item_single_choice);
                break;
            case 1:
                builder = new ChoiceSingleAdapter.Builder(MyQuestionActivity.this,
                        true, R.layout.item_multi_choice);
                break;
        }
        if (gradeStatus == 2) {//从历史记录点击
            presenter.GetHistoryGradeTopicInfo();
            btn_submit.setVisibility(View.GONE);//隐藏提交按钮
        } else {
            presenter.GetEaxmTopicInfoData();
        }
    }

    /**
     * Reads every extra the screen uses; absent numbers default to 0 and isFromCaiwu to false. The
     * operationType extra goes to statusOperationType, while operationType itself is derived in
     * Result.
     */
    private void getIntentInfo() {
        statusOperationType = getIntent().getIntExtra("operationType", 0);
        questionStatus = getIntent().getIntExtra("questionStatus", 0);
        isFromCaiwu = getIntent().getBooleanExtra("isFromCaiwu", false);
        caseName = getIntent().getStringExtra("caseName");
        parentTopicId = getIntent().getLongExtra("parentTopicId", 0);
        topicId = getIntent().getLongExtra("topicId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        parentQuesType = getIntent().getIntExtra("parentQuesType", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        // Registering delivers the sticky ZongheData to onEvent, which fills trainingTopicsEntity
        // before initChildView runs.
        EventBusUtils.register(this);
        groupId = getIntent().getLongExtra("groupId", 0);
        currentPos = getIntent().getIntExtra("currentPos", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        examType = getIntent().getIntExtra("examType", 0);
        gradeStatus = getIntent().getIntExtra("gradeStatus", 0);
    }

    /**
     * Binds the views, applies the settled look and creates the builder; it runs after
     * getIntentInfo because it depends on isFromCaiwu and questionType from the extras.
     */
    private void initChildView() {
        tv_answer_r1 = findViewById(R.id.tv_answer_r1);
        tv_answer_w1 = findViewById(R.id.tv_answer_w1);
        tv_jx_content = findViewById(R.id.tv_jx_content);
        recyclerView = findViewById(R.id.recyclerView_question);
        center_img = findViewById(R.id.center_img);
        select_next_btn = findViewById(R.id.select_next_btn);
        tv_que_title = findViewById(R.id.tv_que_title);
        cl = findViewById(R.id.cl);
        btn_submit = findViewById(R.id.btn_submit);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        select_pre_btn = findViewById(R.id.select_pre_btn);
        back_list_btn = findViewById(R.id.back_list_btn);
        select_answer_btn = findViewById(R.id.select_answer_btn);
        cl_bot = findViewById(R.id.cl_bot);


        if (!isFromCaiwu) {//不是财务分析
            isSettled();
        }
        //试题类型，0：单选题；1：多选题；2：判断；
        switch (questionType) {
            case 0:
            case 2:
                builder = new ChoiceSingleAdapter.Builder(MyQuestionActivity.this,
                        false, R.layout.item_single_choice);
                break;
            case 1:
                builder = new ChoiceSingleAdapter.Builder(MyQuestionActivity.this,
                        true, R.layout.item_multi_choice);
                break;
        }
    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    @Override
    public void Success(AnswerSubmitEntity answerSubmitEntity, int errorCode) {
        Log.i("hello", "AnswerSubmitEntity=" + answerSubmitEntity + "  code=" + errorCode);
        if (answerSubmitEntity != null) {
            if (errorCode == 200) {
                if (answerSubmitEntity != null) {
                    ToastUtils.showToast("提交答案成功！");
                    MyBean.DataBean.GredeInfoBean gredeInfoBean = new MyBean.DataBean.GredeInfoBean();
                    //这个是存储当前用户的答案
                    gredeInfoBean.setAnswer(answerValue);
                    myBean.setGredeInfo(gredeInfoBean);
                    /*这个赋值是为了刚提交答案后，能马上显示答案*/
                    if (examType == 6 || examType == 7) {
                        builder.setStudentAnswer(answerValue).notifyData();
                    } else {
                        builder.setStudentAnswer(answerValue).notifyData();
                    }

                    answerSubmitEntity.getAnswerResult();
                }

            }
        }
    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {
        if (answerZongheResult != null) {
            if (answerZongheResult.getData() != null) {
                if (answerZongheResult.getData().size() > 0) {
                    if (answerZongheResult.getData().get(currentPos) != null) {
                        ToastUtils.showToast("提交答案成功！");
                        MyBean.DataBean.GredeInfoBean gredeInfoBean = new MyBean.DataBean.GredeInfoBean();
                        //这个是存储当前用户的答案
                        gredeInfoBean.setAnswer(answerValue);
                        myBean.setGredeInfo(gredeInfoBean);
                    /*这个赋值是为了刚提交答案后，能马上显示答案*/
                        if (examType == 6 || examType == 7) {
                            builder.setStudentAnswer(answerValue).notifyData();
                        } else {
                            builder.setStudentAnswer(answerValue).notifyData();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void Result(TrainingTaskAllResultEntity result) {
        if (result != null) {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            resultEntity = result;
            myBean = gson.fromJson(json, MyBean.DataBean.class);
            //是否显示答案
            if (!resultEntity.isShowAnswer() || questionType == 11 || questionType == 13 || questionType == 14) {
                select_answer_btn.setVisibility(View.INVISIBLE);
            }
            // Both branches bind the same way; composite questions go through initH5.
            if (questionStatus == 1 || questionStatus == 2) {
                initH5();
            } else {
                MyBean.DataBean.GredeInfoBean gredeInfoBean = myBean.getGredeInfo();
                // Mode 3 is the default. An existing grade sets operationType to 1 and, in history
                // view, mode 2. Example: a graded question opened from history gives operationType
                // 1 and mode 2.
                int mode = 3;
                if (gredeInfoBean == null) {
                    operationType = 0;
                } else {
                    operationType = 1;
                    if (gradeStatus == 2) {//从历史记录点击
                        mode = 2;
                    } else {
                        mode = 3;
                    }

                    // A null or empty stored answer reaches the adapter as an empty string.
                    String studentAnswer = TextUtils.isEmpty(myBean.getGredeInfo().getAnswer()) ? ""
                            : myBean.getGredeInfo().getAnswer();
                    this.builder.setStudentAnswer(studentAnswer);
                }
                // Sets the reference answer, mode and grade status before setRecAdapter attaches
                // the options to recyclerView; the item listener does nothing with the tapped
                // value.
                this.builder.setAnswerValue(myBean.getAnswerValue())
                        .setMode(mode)
                        .setGradeStaus(gradeStatus)
                        .setOnItemSelListner(new ChoiceSingleAdapter.OnItemSelListener() {
                            @Override
                            public void onItemSel(String data) {
                            }
                        })
                        .setRecAdapter(recyclerView, myBean.getChoiceOptions());

                tv_que_title.setText(myBean.getContent());
                // The integer addition happens before the string join: currentPos 2 gives "3、 "
                // followed by the title.
                tv_title.setText(currentPos + 1 + "、 " + resultEntity.getTitle());
            }
        }
    }

    /**
     * Binds the same way as the plain branch of Result, for composite (status 1 or 2) questions;
     * it reads myBean and resultEntity, so it only works after Result has set them.
     */
    private void initH5() {
        MyBean.DataBean.GredeInfoBean gredeInfoBean = myBean.getGredeInfo();

        int mode = 3;
        if (gredeInfoBean == null) {
            operationType = 0;
        } else {
            operationType = 1;
            if (gradeStatus == 2) {//从历史记录点击
                mode = 2;
            } else {
                mode = 3;
            }

            String studentAnswer = TextUtils.isEmpty(myBean.getGredeInfo().getAnswer()) ? ""
                    : myBean.getGredeInfo().getAnswer();
            this.builder.setStudentAnswer(studentAnswer);
        }
        this.builder.setAnswerValue(myBean.getAnswerValue())
                .setMode(mode)
                .setGradeStaus(gradeStatus)
                .setOnItemSelListner(new ChoiceSingleAdapter.OnItemSelListener() {
                    @Override
                    public void onItemSel(String data) {
                    }
                })
                .setRecAdapter(recyclerView, myBean.getChoiceOptions());

        tv_que_title.setText(myBean.getContent());
        tv_title.setText(currentPos + 1 + "、 " + resultEntity.getTitle());
    }

    /**
     * Toggles the answer panel. Opening fills the hint and reference answer and, only when grade
     * info exists, the student's answer (or an empty value); closing just hides the panel.
     */
    private void showAnswer() {
        if (!isShow) {
            cl_bot.setVisibility(View.VISIBLE);
            tv_jx_content.setText(StringUtil.get(myBean.getHint()));
            tv_answer_r1.setText(StringUtil.get(myBean.getAnswerValue()));
            if (myBean.getGredeInfo() != null) {
                if (!TextUtils.isEmpty(myBean.getGredeInfo().getAnswer())) {
                    tv_answer_w1.setText(StringUtil.get(myBean.getGredeInfo().getAnswer()));
                } else {
                    tv_answer_w1.setText(StringUtil.get(""));

                }
            }
            isShow = true;
        } else {
            cl_bot.setVisibility(View.GONE);
            isShow = false;
        }
    }

    @Override
    public void Error(String errorMsg, int code) {

    }

    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("topicId", topicId + "");
        maps.put("questionType", questionType + "");
        maps.put("gradeId", gradeId + "");
        maps.put("moduleType", moduleType + "");
        maps.put("examType", examType + "");
        maps.put("caseId", caseId + "");
        return maps;
    }

    /**
     * Routes by the target topic's type: 0, 1 and 2 reopen this activity, 12 shows a
     * LoginQuestionPopWindow under cl, and any other type opens NewQuestionActivity. Every branch
     * except 12 posts the sticky ZongheData before startActivity, so the new screen receives the
     * topic list when it registers; the popup gets the topic list through its constructor.
     */
    private void startQuestionIntent(TrainingTopicsEntity.DataBean.TopicsBean topicsBean, int currentPos) {
        // This local and the currentPos parameter shadow the fields, so the extras carry the
        // target's type and position, not the current ones.
        int questionType = topicsBean.getQuestionType();
        ZongheData zongheData = new ZongheData();
        zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
        zongheData.setNewSubjectEntity(newSubjectEntity);
        zongheData.setNewSummaryEntity(newSummaryEntity);
        if (questionType == 0 || questionType == 1 || questionType == 2) {
            Intent intent1 = new Intent(MyQuestionActivity.this, MyQuestionActivity.class);
            intent1.putExtra("caseName", caseName);
            // gradeId is taken from the topic list, not from this screen's field.
            intent1.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            EventBusUtils.postSticky(zongheData);
            intent1.putExtra("moduleType", moduleType);
            intent1.putExtra("groupId", groupId);
            intent1.putExtra("examType", examType);
            intent1.putExtra("questionType", questionType);
            intent1.putExtra("topicId", topicsBean.getId());
            intent1.putExtra("caseId", caseId);
            intent1.putExtra("currentPos", currentPos);
            intent1.putExtra("gradeStatus", gradeStatus);
            startActivity(intent1);
        } else if (questionType == 12) {
            LoginQuestionPopWindow loginQuestionPopWindow = new LoginQuestionPopWindow(this,
                    MyQuestionActivity.this, currentPos, questionType, topicsBean.getId(),
                    caseId, trainingTopicsEntity.getData().getGradeId(), groupId,
                    moduleType, examType, newSubjectEntity,
                    newSummaryEntity, new NewCompanyInfo(), gradeStatus, trainingTopicsEntity);

            loginQuestionPopWindow.showAsDropDown(cl);
        } else if (questionType == 7 || questionType == 22) {
            // Any live NewQuestionActivity is finished through the application's activity tracking
            // before a new one is started.
            if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
                YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
            }
            Intent intent1 = new Intent(MyQuestionActivity.this
                    , NewQuestionActivity.class);
            intent1.putExtra("caseName", caseName);
            intent1.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            EventBusUtils.postSticky(zongheData);
            intent1.putExtra("moduleType", moduleType);
            intent1.putExtra("groupId", groupId);
            intent1.putExtra("examType", examType);
            intent1.putExtra("questionType", questionType);
            intent1.putExtra("topicId", topicsBean.getId());
            intent1.putExtra("caseId", caseId);
            intent1.putExtra("currentPos", currentPos);
            intent1.putExtra("gradeStatus", gradeStatus);
            startActivity(intent1);
        } else {

            if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
                YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
            }

            Intent intent = new Intent(MyQuestionActivity.this, NewQuestionActivity.class);
            intent.putExtra("caseName", caseName);
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            EventBusUtils.postSticky(zongheData);
            intent.putExtra("moduleType", moduleType);
            intent.putExtra("groupId", groupId);
            intent.putExtra("examType", examType);
            intent.putExtra("questionType", questionType);
            intent.putExtra("topicId", topicsBean.getId());
            intent.putExtra("caseId", caseId);
            intent.putExtra("currentPos", currentPos);
            intent.putExtra("gradeStatus", gradeStatus);
            startActivity(intent);
        }
    }

    /**
     * Only changes the look when the ledger is settled: it shows the closed image and greys the
     * submit button, while the click handler still refuses the submit with a toast.
     */
    private void isSettled() {
        if (trainingTopicsEntity.getData().isSettled()) {//已结账
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            btn_submit.setTextColor(Color.parseColor("#616670"));
            btn_submit.setBackgroundResource(R.drawable.shanpe_closed);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to, or holding on to, this finished
        // activity.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Because the subscription is sticky, a ZongheData posted before this screen registered still
     * arrives on registration, on the main thread. A later post, such as the one
     * startQuestionIntent makes before launching the next screen, also replaces these three fields
     * while this instance is registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZongheData zongheData) {
        this.trainingTopicsEntity = zongheData.getTrainingTopicsEntity();
        this.newSubjectEntity = zongheData.getNewSubjectEntity();
        this.newSummaryEntity = zongheData.getNewSummaryEntity();
    }
}
