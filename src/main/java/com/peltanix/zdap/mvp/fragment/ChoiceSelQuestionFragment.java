/*
 * Shows one choice question (types 0, 1 and 2) from a list of exam topics and submits the
 * student's answer. initData reads the topic, grade, types and the whole topic list from the host
 * activity's intent, then binds the views and picks a single- or multi-select adapter builder by
 * questionType. It wires the buttons and asks the presenter to load the question. The presenter
 * answers through the AnswerSubmitContract.View callbacks: Result fills the option list and sets
 * operationType, the submit button sends that value with the chosen answer, and Success marks the
 * answer once the server accepts it. The next button opens the following topic in the screen
 * suited to that topic's type.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.MyBean;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.activity.MyQuestionActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.zyw.adapter.ChoiceSingleAdapter;

import java.util.HashMap;
import java.util.Map;

public class ChoiceSelQuestionFragment extends BaseFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private long topicId;
    private long gradeId;
    private int questionType;
    private int moduleType;
    private int examType;
    private long caseId;
    /**
     * Position of this question in the topic list from the intent (0 when absent); the next button
     * looks at currentPos + 1.
     */
    private int currentPos;
    private View mView;
    private RecyclerView recyclerView;
    private TextView select_next_btn;
    private TextView tv_que_title;
    private TextView tv_title;
    private Button btn_submit;
    private TextView back_list_btn;
    private ImageView iv_back;
    /**
     * The whole topic list, taken from the intent and posted as a sticky event whenever the next
     * question is opened.
     */
    private TrainingTopicsEntity trainingTopicsEntity;
    private ConstraintLayout cl;
    private OnFragmentInteractionListener mListener;
    /**
     * Set in initChildView only for question types 0, 1 and 2; submit, Success and Result all use
     * it, so the fragment expects one of those types.
     */
    private ChoiceSingleAdapter.Builder builder;
    private MyBean.DataBean myBean;
    /**
     * 0 when the loaded question has no grade info and 1 when it has; it goes into the submit
     * JSON.
     */
    private int operationType;
    /**
     * Kept from the submit click so Success can mark the same answer once the server accepts it.
     */
    private String answerValue;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private TextView select_answer_btn;

    public ChoiceSelQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    public static ChoiceSelQuestionFragment newInstance(String param1, String param2) {
        ChoiceSelQuestionFragment fragment = new ChoiceSelQuestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_choice_sel_question, null);
        return mView;
    }

    @Override
    public void initData() {
        super.initData();
        // initChildView picks the builder from questionType, so the intent must be read first;
        // listeners are set after the views are found, and the load request comes last.
        getIntentInfo();
        initChildView();
        initListener();
        presenter.GetEaxmTopicInfoData();
    }

    private void initListener() {
        //下一题
        select_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list does nothing and an empty list matches neither branch below. With
                // one topic, or at the end of the list, a toast is shown instead: with 5 topics
                // and currentPos 4, 4 + 1 >= 5 stops there.
                if (trainingTopicsEntity.getData().getTopics() != null) {
                    if (trainingTopicsEntity.getData().getTopics().size() == 1) {
                        ToastUtils.showToast("已经是最后一笔了");
                        return;
                    }
                    if (trainingTopicsEntity.getData().getTopics().size() > 1) {
                        //检查是否有下一題
                        if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                            ToastUtils.showToast("已经是最后一笔了");
                            return;
                        }
                        TrainingTopicsEntity.DataBean.TopicsBean nextQuestion = trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                        // The next question opens on top of this screen; this activity is not
                        // finished.
                        startQuestionIntent(nextQuestion, currentPos + 1);
                    }
                }
            }
        });
        //提交答案
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerValue = builder.getStudentAnswer();
                // The JSON is built by hand and the topic id goes under the key questionId. For
                // example, topicId 12, examType 0, gradeId 5, questionType 1, moduleType 2,
                // operationType 0 and answer x give
                // {"questionId":12,"examType":0,"gradeId":5,"questionType":1,"moduleType":2,"operationType":0,"answerValue":"x"}.
                String param = "{\"questionId\":" + topicId + ",\"examType\":" + examType + ",\"gradeId\":" + gradeId
                        + ",\"questionType\":" + questionType + ",\"moduleType\":" + moduleType + ",\"operationType\":" + operationType + ",\"answerValue\":\"" + answerValue + "\"}";
                presenter.SubmitAnswer(param, getContext());
            }
        });
        //查看答案解析
        select_answer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //返回
        back_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back controls close the host activity rather than just this fragment.
                getActivity().finish();
            }
        });
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void getIntentInfo() {
        // Missing number extras default to 0 and missing parcelables are null.
        topicId = getActivity().getIntent().getLongExtra("topicId", 0);
        gradeId = getActivity().getIntent().getLongExtra("gradeId", 0);
        questionType = getActivity().getIntent().getIntExtra("questionType", 0);
        moduleType = getActivity().getIntent().getIntExtra("moduleType", 0);
        trainingTopicsEntity = getActivity().getIntent().getParcelableExtra("questionListData");
        currentPos = getActivity().getIntent().getIntExtra("currentPos", 0);
        caseId = getActivity().getIntent().getLongExtra("caseId", 0);
        examType = getActivity().getIntent().getIntExtra("examType", 0);
        newSubjectEntity = getActivity().getIntent().getParcelableExtra("subject");
        newSummaryEntity = getActivity().getIntent().getParcelableExtra("summary");

    }

    private void initChildView() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView_question);
        select_next_btn = (TextView) mView.findViewById(R.id.select_next_btn);
        tv_que_title = (TextView) mView.findViewById(R.id.tv_que_title);
        btn_submit = (Button) mView.findViewById(R.id.btn_submit);
        cl = (ConstraintLayout) mView.findViewById(R.id.cl);
        iv_back = (ImageView) mView.findViewById(R.id.iv_back);
        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        back_list_btn = (TextView) mView.findViewById(R.id.back_list_btn);
        select_answer_btn = (TextView) mView.findViewById(R.id.select_answer_btn);
        tv_title.setText("课程任务");
        // Types 0 and 2 use the single-choice row layout without multi-select; type 1 allows
        // several choices.
        if (questionType == 0 || questionType == 2) {
            builder = new ChoiceSingleAdapter.Builder(getActivity(), false, R.layout.item_single_choice);
        } else if (questionType == 1) {
            builder = new ChoiceSingleAdapter.Builder(getActivity(), true, R.layout.item_multi_choice);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so onButtonPressed cannot reach a listener from a departed host.
        mListener = null;
    }

    /**
     * Failures are ignored, so a failed load or submit leaves the screen unchanged.
     */
    @Override
    public void Error(String message, int code) {

    }

    @Override
    public void Success(AnswerSubmitEntity data, int code) {
        Log.i("hello", "AnswerSubmitEntity=" + data + "  code=" + code);
        // Only a non-null body with code 200 counts as success; any other code shows nothing.
        if (data != null && code == 200) {
            if (data != null) {
                ToastUtils.showToast("提交答案成功！");
                // Marks the answer that was just sent in the option list and redraws it.
                builder.setStudentAnswer(answerValue).notifyData();
                data.getAnswerResult();
            }
        }
    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }

    @Override
    public void Result(TrainingTaskAllResultEntity trainingTaskAllResultEntity) {
        if (trainingTaskAllResultEntity != null) {
            Gson gson = new Gson();
            // Serializing the result to JSON and parsing it as MyBean.DataBean copies fields by
            // their JSON names; fields the target lacks are dropped and ones the source lacks keep
            // their defaults.
            myBean = gson.fromJson(gson.toJson(trainingTaskAllResultEntity), MyBean.DataBean.class);
            // Without grade info the options show with the correct answer value and mode 3, and
            // operationType is 0; with grade info the student's graded answer is added, mode 2 is
            // used and operationType is 1.
            if (myBean.getGredeInfo() == null) {
                operationType = 0;
                builder.setAnswerValue(myBean.getAnswerValue())
                        .setMode(3)
                        .setOnItemSelListner(new ChoiceSingleAdapter.OnItemSelListener() {
                            @Override
                            public void onItemSel(String choiceIds) {
                            }
                        })
                        .setRecAdapter(recyclerView, myBean.getChoiceOptions());
            } else {
                operationType = 1;
                builder.setAnswerValue(myBean.getAnswerValue())
                        .setStudentAnswer(myBean.getGredeInfo().getAnswer())
                        .setMode(2)
                        .setOnItemSelListner(new ChoiceSingleAdapter.OnItemSelListener() {
                            @Override
                            public void onItemSel(String choiceIds) {

                            }
                        })
                        .setRecAdapter(recyclerView, myBean.getChoiceOptions());
            }
            tv_que_title.setText(myBean.getContent());
        }
    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {

    }

    @Override
    public Map<String, String> getAllParam() {
        // Every value is sent as a string, for example topicId 12 becomes "12".
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", topicId + "");
        map.put("questionType", questionType + "");
        map.put("gradeId", gradeId + "");
        map.put("moduleType", moduleType + "");
        map.put("examType", examType + "");//考试方式
        return map;
    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    //考试题跳转
    private void startQuestionIntent(TrainingTopicsEntity.DataBean.TopicsBean questionData, int currentPos) {
        // This is the next topic's type, which hides the field of the same name, so routing
        // follows the question being opened, not this one.
        int questionType = questionData.getQuestionType();
        //判断题、单选题、多选题跳转
        if (questionType == 0 || questionType == 1 || questionType == 2) {
            Intent intent = new Intent(getActivity(), MyQuestionActivity.class);
            Log.i("hello", "判断题、单选题、多选题 gradeId=" + trainingTopicsEntity.getData().getGradeId());
            // Posted sticky so the next screen can still receive the list after it starts and
            // subscribes.
            EventBusUtils.postSticky(trainingTopicsEntity);
            intent.putExtra("subject", newSubjectEntity);
            intent.putExtra("summary", newSummaryEntity);
            // The grade id is taken from the topic list data, not from this screen's gradeId
            // field.
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            intent.putExtra("moduleType", moduleType);
            intent.putExtra("questionType", questionType);//题型
            intent.putExtra("topicId", questionData.getId());//题目id
            intent.putExtra("caseId", caseId);
            intent.putExtra("examType", examType);//考试方式
            intent.putExtra("currentPos", currentPos);//题目在当前列表的 位置
            startActivity(intent);
        } else if (questionType == 12) {
            LoginQuestionPopWindow loginQuestionPopWindow = new LoginQuestionPopWindow(getActivity(), getActivity()
                    ,currentPos,
                    questionType,
                    questionData.getId(),
                    caseId,
                    trainingTopicsEntity.getData().getGradeId(),
                    0,moduleType,examType,newSubjectEntity,newSummaryEntity,
                    new NewCompanyInfo(),-1,
                    trainingTopicsEntity);
            // The popup is anchored just below the cl layout.
            loginQuestionPopWindow.showAsDropDown(cl);
        } else if (questionType == 22) {
            // Unlike types 7 and the final branch, this branch does not post the topic list as a
            // sticky event.
            Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            intent.putExtra("subject", newSubjectEntity);
            intent.putExtra("summary", newSummaryEntity);
            intent.putExtra("moduleType", moduleType);
            intent.putExtra("questionType", questionType);
            intent.putExtra("topicId", questionData.getId());
            intent.putExtra("caseId", caseId);
            intent.putExtra("examType", examType);//考试方式
            intent.putExtra("currentPos", currentPos);//题目在当前列表的 位置
            startActivity(intent);
        } else if (questionType == 7) {
            Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
            EventBusUtils.postSticky(trainingTopicsEntity);
            intent.putExtra("subject", newSubjectEntity);
            intent.putExtra("summary", newSummaryEntity);
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            intent.putExtra("moduleType", moduleType);
            intent.putExtra("questionType", questionType);//题型
            intent.putExtra("topicId", questionData.getId());//题目id
            intent.putExtra("caseId", caseId);
            intent.putExtra("examType", examType);//考试方式
            intent.putExtra("currentPos", currentPos);//题目在当前列表的 位置
            startActivity(intent);
        } else {
            // Any other type goes to NewQuestionActivity with the same extras as type 7.
            Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            intent.putExtra("subject", newSubjectEntity);
            intent.putExtra("summary", newSummaryEntity);
            EventBusUtils.postSticky(trainingTopicsEntity);
            intent.putExtra("moduleType", moduleType);
            intent.putExtra("questionType", questionType);//题型
            intent.putExtra("topicId", questionData.getId());//题目id
            intent.putExtra("caseId", caseId);
            intent.putExtra("examType", examType);//考试方式
            intent.putExtra("currentPos", currentPos);//题目在当前列表的 位置
            startActivity(intent);
        }
    }

}
