/*
 * Shows one compound question, a stem with several sub-questions, as a page of the question pager,
 * and submits the answers to its sub-questions together. newInstance packs one question into the
 * arguments and onCreate unpacks it. initView inflates the page and wires two scroll views so that
 * horizontal gestures enable pager swiping and vertical ones disable it. netReq asks the presenter
 * for the question detail. The presenter answers through showQuestionInf, which parses the JSON,
 * numbers the title and builds the sub-question adapter. submitQue sends the collected answers,
 * and showResultInf pushes the grading back into the adapter and the host listener. isBindData and
 * answerResultStatus are the state these steps share.
 */
package com.peltanix.zdap.zyw.test;

import android.content.Context;
import android.os.Bundle;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpringBackScrollView;
import com.peltanix.zdap.zyw.Weiget.MyLayoutManager;
import com.peltanix.zdap.zyw.Weiget.VerticalScrollView;
import com.peltanix.zdap.zyw.adapter.QuestionOriginalAdapter;
import com.peltanix.zdap.zyw.adapter.QustionMultiAdapter;
import com.peltanix.zdap.zyw.contract.QuestionFragContract;
import com.peltanix.zdap.zyw.entity.AfterSubmitBean;
import com.peltanix.zdap.zyw.entity.ExamNewBean;
import com.peltanix.zdap.zyw.entity.QuestionBeanOut;
import com.peltanix.zdap.zyw.entity.QuestionOptionsBean;
import com.peltanix.zdap.zyw.presenter.QuestionFragPresenter;

import java.util.List;

/**
 * Presenter results arrive through the QuestionFragContract.View callbacks showQuestionInf and
 * showResultInf, so UI work happens only once those are called.
 */
public class QuestionMultiFragment extends BaseFragment<QuestionFragPresenter> implements QuestionFragContract.View {
    private boolean favorites;
    private int questionType;
    private long questionId;
    /**
     * Row id taken from the question bean; in this class it is only written out by toString.
     */
    private long Id;
    private static final String POSITION = "position";
    private int mPosition;
    private static final String GRADEID = "gradeId";
    private static final int SCROLLLIMIT = 80;
    public static final int SCROLL_DOWN = 16;
    public static final int SCROLL_UP = 1;
    private long gradeId;
    private boolean isExam;
    private int examType;
    private OnFragmentInteractionListener mListener;
    private ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean questionBean;
    private RecyclerView recyclerView_multi;
    private boolean isScroll = false;
    private View view;
    /**
     * Becomes true in showQuestionInf; netReq then stops asking the presenter again for the same
     * question.
     */
    private boolean isBindData;
    /**
     * Starts from the list bean, is replaced by the detail response and again by each non-exam
     * submit result; only the value 2 makes showResultInf call afterRight.
     */
    private int answerResultStatus;
    private TextView tv_title_main;
    private List<QuestionOptionsBean> questions;
    private QustionMultiAdapter qustionMultiAdapter;
    private String questionTypeCont;
    private String json;
    private boolean mClampedY;
    private int mLastMotionY;
    private int mScrollY;

    public boolean isRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    /**
     * Stored through setRedo, which the pager adapter calls right after newInstance; the value is
     * not read in this class.
     */
    private boolean redo;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    /**
     * Handed to the sub-question adapter in showQuestionInf, so it must be set before the question
     * detail arrives.
     */
    private boolean isHistory;

    public boolean isDisAllow() {
        return disAllow;
    }

    public void setDisAllow(boolean disAllow) {
        this.disAllow = disAllow;
    }

    private boolean disAllow;
    private VerticalScrollView scrollView;
    private SpringBackScrollView vertical_scrollview;
    private QuestionOriginalAdapter adapter;
    private QuestionBeanOut bean;
    private List<QuestionBeanOut.DataBean.OptionsBean> options;
    private RelativeLayout container;
    private List<QuestionBeanOut.DataBean.SubQuestionBean> subQuestion;
    private RecyclerView recyclerView_question;

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only when the host implements the interface; otherwise mListener
        // stays null and showResultInf skips every callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means no callback can reach the host after the fragment leaves
        // it.
        mListener = null;
    }

    public QuestionMultiFragment() {
    }

    @Override
    public void netReq() {
        super.netReq();
        // If netReq runs again after the data is bound, no second request is made and the page
        // keeps its current answers.
        if (!isBindData) {
            presenter.getQuestionInf(gradeId, questionId, examType);
        }
    }


    /**
     * Only questions.get(i) is stored, as a Serializable, so i must be a valid index or this
     * throws. i also becomes the displayed number: i = 4 shows "5.".
     */
    public static QuestionMultiFragment newInstance(List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questions, int i, long id, boolean isExam, int examType, long courseId, long ralativeId) {
        QuestionMultiFragment fragment = new QuestionMultiFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, i);
        args.putSerializable("bean", questions.get(i));
        args.putLong(GRADEID, id);
        args.putBoolean("isExam", isExam);
        args.putInt("examType", examType);
        args.putLong("CourseId", courseId);
        args.putLong("RalativeId", ralativeId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default (0, false, null), and netReq would then
        // request question id 0.
        if (getArguments() != null) {
            mPosition = getArguments().getInt(POSITION);
            questionBean = (ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean) getArguments().getSerializable("bean");
            // When arguments exist they must hold a non-null "bean", or this dereference throws.
            questionId = questionBean.getQuestionId();
            Id = questionBean.getId();
            favorites = questionBean.isFavorites();
            questionType = questionBean.getQuestionType();
            answerResultStatus = questionBean.getQuestionAnswerStatus();
            gradeId = getArguments().getLong(GRADEID);
            isExam = getArguments().getBoolean("isExam");
            examType = getArguments().getInt("examType");
            // These keys are case-sensitive and must match the ones written in newInstance
            // exactly.
            RalativeId = getArguments().getLong("RalativeId");
            CourseId = getArguments().getLong("CourseId");
        }
    }

    @Override
    public QuestionFragPresenter createPresenter() {
        return new QuestionFragPresenter();
    }


    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.item_page_multi, null);
        initWegdit();
        initValue();
        return view;
    }


    private void initWegdit() {
        // The cast requires the host to be a QuestionActivity; any other host throws here.
        questionActivity = (QuestionActivity) getActivity();
        recyclerView_multi = view.findViewById(R.id.recyclerView_multi);
        tv_title_main = view.findViewById(R.id.tv_title_main);
        vertical_scrollview = view.findViewById(R.id.vertical_scrollview);
        scrollView = view.findViewById(R.id.scrollView);
        // Lets the title TextView scroll its own text when the content is longer than the view.
        MovementMethod m = ScrollingMovementMethod.getInstance();
        tv_title_main.setMovementMethod(m);
        MyLayoutManager manager = new MyLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        // The sub-question list gets its own scrolling switched off through the layout manager's
        // setter.
        manager.setScrollEnabled(false);
        recyclerView_multi.setLayoutManager(manager);

        // getScrollStatus is checked first, so setViewpager2Sc is called only when the pager's
        // swipe state actually has to flip.
        vertical_scrollview.setOnScrllXY(new VerticalScrollView.OnScrllXY() {
            @Override
            public void onScrollLeftRight() {
                if (questionActivity.getScrollStatus()) {
                    return;
                }
                questionActivity.setViewpager2Sc(true);
            }

            @Override
            public void onScrollTopDown() {
                if (!questionActivity.getScrollStatus()) {
                    return;
                }
                questionActivity.setViewpager2Sc(false);
            }
        });
        // Same toggling as above, applied to the title's scroll view so gestures that start on the
        // title behave the same way.
        scrollView.setOnScrllXY(new VerticalScrollView.OnScrllXY() {
            @Override
            public void onScrollLeftRight() {
                if (questionActivity.getScrollStatus()) {
                    return;
                }
                questionActivity.setViewpager2Sc(true);
            }

            @Override
            public void onScrollTopDown() {
                if (!questionActivity.getScrollStatus()) {
                    return;
                }
                questionActivity.setViewpager2Sc(false);
            }
        });
    }

    private void initValue() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void showQuestionInf(String bean) {
        // Set before parsing, so a repeated netReq cannot start a second request.
        isBindData = true;
        // Parses with the project's null-string adapter factory, unlike the plain Gson used in
        // showResultInf.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
        this.bean = gson.fromJson(bean, QuestionBeanOut.class);
        QuestionBeanOut.DataBean data = this.bean.getData();
        // The label comes from questionType in the arguments, not from the response.
        questionTypeCont = getQuesType(questionType);

        answerResultStatus = data.getAnswerResultStatus();
        // The int addition runs before the string concatenation: mPosition 0 with type 7 gives
        // "1.【不定项】" followed by the content.
        tv_title_main.setText(mPosition + 1 + ".【" + questionTypeCont + "】" + data.getContent());

        ViewTreeObserver observer = this.scrollView.getViewTreeObserver();
        // Waits for the first layout so that getHeight returns a measured value. The listener
        // removes itself at once, so the cap is applied a single time.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Cap the title area at 160dp
                if (scrollView.getHeight() > CommonUtils.dip2px(YsxApplication.getConText(), 160)) {
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = CommonUtils.dip2px(YsxApplication.getConText(), 160);
                    scrollView.setLayoutParams(layoutParams);
                }
            }
        });
        // Kept so that submitQue can compare the number of answers with the number of
        // sub-questions.
        subQuestion = data.getSubQuestion();

        qustionMultiAdapter = new QustionMultiAdapter(R.layout.item_page, subQuestion);
        qustionMultiAdapter.setExam(isExam);
        qustionMultiAdapter.setHistory(isHistory);
        qustionMultiAdapter.setAnswerResultStatus(answerResultStatus);
        // Both statuses hold the same response value at this point; after a submit, showResultInf
        // updates only the parent status.
        qustionMultiAdapter.setParentQuestionStatus(data.getAnswerResultStatus());
        qustionMultiAdapter.setActivity((QuestionActivity) getActivity());
        recyclerView_multi.setAdapter(qustionMultiAdapter);
    }

    private long RalativeId;

    private long CourseId;

    private QuestionActivity questionActivity;

    public void submitQue(List<SubmitBeanIn.MultiQuestionAnswersBean> answerList) {
        // With 3 sub-questions and 2 answers, this shows a toast and sends nothing. If the detail
        // has not loaded yet (subQuestion is null), the check is skipped and the answers are
        // submitted. answerList must not be null.
        if (subQuestion != null && answerList.size() < subQuestion.size()) {
            ToastUtils.showToast("还有题目未作答");
        } else {
            // Sends the elapsed time from the host activity along with the answers; the result
            // comes back through showResultInf.
            presenter.submitMultiQuestion(questionId, gradeId, answerList, CourseId, RalativeId, examType, questionActivity.getCountTime());
        }
    }

    /**
     * Valid only after showQuestionInf has created the adapter; before that qustionMultiAdapter is
     * null.
     */
    public List<SubmitBeanIn.MultiQuestionAnswersBean> getAnswerMap() {
        return qustionMultiAdapter.getAnswerMap();
    }

    @Override
    public void showResultInf(String bean) {
        // In exam mode only a confirmation toast appears. No status is updated and the listener is
        // not called.
        if (isExam) {
            ToastUtils.showToast("提交答案成功");
        } else {
            AfterSubmitBean afterSubmitBean = new Gson().fromJson(bean, AfterSubmitBean.class);
            AfterSubmitBean.DataBean dataBean = afterSubmitBean.getData();
            // A response without data leaves the status, the adapter and the listener untouched.
            if (afterSubmitBean.getData() == null) {
                return;
            }
            answerResultStatus = dataBean.getAnswerResult();
            qustionMultiAdapter.setParentQuestionStatus(answerResultStatus);
            // The parent status is set before notifyAllAdapter, so the adapter redraws against the
            // new status.
            qustionMultiAdapter.notifyAllAdapter(afterSubmitBean);

            if (mListener != null) {
                mListener.refreshBotBtn(true);
                // refreshBotBtn and notifyAllQuestions run for every status; afterRight runs only
                // when the status equals 2.
                if (answerResultStatus == 2) {
                    mListener.afterRight();
                }
                mListener.notifyAllQuestions(mPosition,answerResultStatus,questionType,questionId);
            }
        }
    }


    public int getAnswerResultStatus() {
        return answerResultStatus;
    }

    public void setAnswerResultStatus(int answerResultStatus) {
        this.answerResultStatus = answerResultStatus;
    }

    @Override
    public String toString() {
        // Serialises the fragment's identity as a fastjson object with the keys Id, QuestionId,
        // isFavorites and questionType.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("Id", Id);
        jsonObject.put("QuestionId", questionId);
        jsonObject.put("isFavorites", favorites);
        jsonObject.put("questionType", questionType);
        return jsonObject.toJSONString();
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    @Override
    public void netRequst(int position) {
        super.netRequst(position);
        mPosition = position;
        if (bean != null) {
            tv_title_main.setText(mPosition + 1 + ".【" + questionTypeCont + "】" + bean.getData().getContent());
        }
    }

    /**
     * 判断题目类型
     */
    private String getQuesType(int questionType) {
        // Types 0, 1 and 2 get their own label. Types 7 and 19 keep this initial label, and any
        // other type gets an empty one, which renders as "【】".
        String type = "不定项";
        switch (questionType) {
            case 0:
                type = "单选题";
                break;
            case 1:
                type = "多选题";
                break;
            case 2:
                type = "判断题";
                break;
            case 19:
            case 7:
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    /**
     * Implemented by the host activity, as checked in onAttach, so that it can update its bottom
     * buttons and the state of its question list after a graded submit.
     */
    public interface OnFragmentInteractionListener {
        void refreshBotBtn(boolean visiable);

        void afterRight();

        void notifyAllQuestions(int mPosition, int answerResultStatus, int questionType, long questionId);
    }
}
