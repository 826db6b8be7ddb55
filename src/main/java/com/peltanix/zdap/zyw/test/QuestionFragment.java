/*
 * Shows one question as a page of QuestionActivity and handles answering it, in exam mode or
 * practice mode. newInstance packs one question into the arguments, and onCreate unpacks them into
 * fields. netReq then asks the presenter once for the question's details. showQuestionInf parses
 * that JSON, builds the option beans, marks the correct options and any earlier answer, and hands
 * the list to setRecData, which creates or refreshes the adapter. Taps on options either toggle a
 * selection or submit at once through submitQuestion. The presenter's result comes back to
 * showResultInf, which restyles the options and notifies the host listener. The fields disAllow,
 * isExam and isHistory, shared across these steps, decide whether taps count and whether the
 * answer views appear.
 */
package com.peltanix.zdap.zyw.test;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.MyNestScrollView;
import com.peltanix.zdap.zyw.adapter.QuestionOriginalAdapter;
import com.peltanix.zdap.zyw.contract.QuestionFragContract;
import com.peltanix.zdap.zyw.entity.AfterSubmitBean;
import com.peltanix.zdap.zyw.entity.ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean;
import com.peltanix.zdap.zyw.entity.QuestionBeanOut;
import com.peltanix.zdap.zyw.entity.QuestionOptionsBean;
import com.peltanix.zdap.zyw.presenter.QuestionFragPresenter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view: the presenter calls showQuestionInf with question JSON and
 * showResultInf with the JSON returned after a submission.
 */
public class QuestionFragment extends BaseFragment<QuestionFragPresenter> implements QuestionFragContract.View {

    /**
     * Bundle keys shared by newInstance and onCreate; the other arguments use literal keys that
     * must match exactly in both methods.
     */
    private static final String POSITION = "position";
    private static final String GRADEID = "gradeId";

    private int mPosition;
    private QuestionsBean questionBean;
    private long gradeId;
    private RecyclerView recyclerView_question;
    private QuestionOriginalAdapter adapter;
    private View view;
    private OnFragmentInteractionListener mListener;
    private String json;
    private QuestionActivity activity;
    private MyNestScrollView myscroll;
    /**
     * Set once a request has been issued or question data shown, so netReq asks the presenter at
     * most once per fragment instance.
     */
    private boolean isBindData;
    private TextView tv_que_title;
    /**
     * Index of the last tapped option for single-choice and true/false questions; showResultInf
     * marks that option and passes it to the listener's skip on a wrong answer.
     */
    private int clickPos;
    private boolean isExam;
    private int examType;
    private boolean redo;
    private List<QuestionOptionsBean> questions;
    private int answerResultStatus;
    private boolean isHistory;
    private TextView tv_answer_r;
    private TextView tv_answer_w;
    private TextView tv_jx_content;
    private TextView tv_jiexi;
    private QuestionBeanOut bean;
    /**
     * True once the question holds an answer; with isExam and isHistory it decides in the tap
     * handler whether a tap is ignored.
     */
    private boolean disAllow;
    private String hint;
    private long questionId;
    private long CourseId;
    private long RalativeId;
    private long Id;
    private String studentAnswer;
    private boolean favorites;
    private List<QuestionBeanOut.DataBean.OptionsBean> options;
    /**
     * Comma-separated names of the correct options, split in showQuestionInf and displayed in
     * showReusultText.
     */
    private String answerValue;
    private int questionType;
    private String questionTypeCont;

    public boolean isRedo() {
        return redo;
    }

    /**
     * In the shown code, redo only changes netReq's request timing for the first two positions.
     */
    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public boolean isHistory() {
        return isHistory;
    }

    /**
     * Read at each tap, and when showQuestionInf decides whether an unanswered question reveals
     * its answer.
     */
    public void setHistory(boolean history) {
        isHistory = history;
    }

    public boolean isDisAllow() {
        return disAllow;
    }


    /**
     * showQuestionInf overwrites this in both of its branches, so a value set here lasts only
     * until question data arrives.
     */
    public void setDisAllow(boolean disAllow) {
        this.disAllow = disAllow;
    }

    public long getRalativeId() {
        return RalativeId;
    }

    public void setRalativeId(long ralativeId) {
        RalativeId = ralativeId;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise mListener
        // stays null and showResultInf skips every callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no reference to the host is kept after detach.
        mListener = null;
    }

    /**
     * 点击选中后修改状态
     */
    public interface OnFragmentInteractionListener {
        void skip(int position);

        //刷新底部按钮
        void refreshBotBtn(boolean isCanClick);

        /**
         * answer carries the answerResultStatus returned after submitting, for example 2 when the
         * answer was wrong.
         */
        void notifyAllQuestions(int position, int answer, int questionType, long questionId);
    }

    /**
     * Only the question at index pos is stored, as a Serializable, together with its position; pos
     * must be a valid index into list or get throws IndexOutOfBoundsException.
     */
    public static QuestionFragment newInstance(List<QuestionsBean> list, int pos, long gradeId, boolean isExam, int examType, long CourseId, long relativeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, pos);
        bundle.putSerializable("bean", list.get(pos));
        bundle.putLong(GRADEID, gradeId);
        bundle.putBoolean("isExam", isExam);
        bundle.putInt("examType", examType);
        bundle.putLong("CourseId", CourseId);
        bundle.putLong("RalativeId", relativeId);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back each value that newInstance stored; the question bean is unpacked here into
        // the id, type, favorite and status fields used later.
        if (getArguments() != null) {
            mPosition = getArguments().getInt(POSITION);
            questionBean = (QuestionsBean) getArguments().getSerializable("bean");
            questionId = questionBean.getQuestionId();
            Id = questionBean.getId();
            favorites = questionBean.isFavorites();
            questionType = questionBean.getQuestionType();
            answerResultStatus = questionBean.getQuestionAnswerStatus();
            gradeId = getArguments().getLong(GRADEID);
            isExam = getArguments().getBoolean("isExam");
            examType = getArguments().getInt("examType");
            RalativeId = getArguments().getLong("RalativeId");
            CourseId = getArguments().getLong("CourseId");
        }
    }

    @Override
    public QuestionFragPresenter createPresenter() {
        return new QuestionFragPresenter();
    }

    /**
     * 此方法获取的是子类（fragment）中布局
     *
     * @return
     */
    @Override
    public View initView() {
        // Inflated with a null parent, so no container supplies layout params to the root of
        // item_page.
        view = LayoutInflater.from(mActivity).inflate(R.layout.item_page, null);
        // Must run before any data callback, because it resolves the views and the host activity
        // that those callbacks use.
        initWegdit();
        initValue();
        return view;
    }

    @Override
    public void netReq() {
        // The isBindData guard means repeated calls from the base class send only one request.
        synchronized (this) {
            super.netReq();
            if (!isBindData) {
                if (isRedo()) {
                    // When redoing, the pages at positions 0 and 1 wait 500 ms on an io thread
                    // before requesting; every other case requests immediately.
                    if (mPosition == 0 || mPosition == 1) {
                        Observable.just("").delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(s -> {
                            presenter.getQuestionInf(gradeId, questionId, examType);
                        });
                    } else {
                        presenter.getQuestionInf(gradeId, questionId, examType);
                    }
                } else {
                    presenter.getQuestionInf(gradeId, questionId, examType);
                }
                // Set straight after the request is issued, before any response, so a second
                // netReq call does not repeat it.
                isBindData = true;
            }
        }
    }

    /**
     * 设置适配器
     */
    private void setRecData(List<QuestionOptionsBean> list) {
        // A null list, for example from a missing saved entry, is ignored and the current adapter
        // is left unchanged.
        if (list == null) return;
        this.questions = list;
        if (adapter == null) {
            // Type 0 (single choice) and type 2 (true/false) use the single-choice item layout;
            // every other type, including 1, 7 and 19, uses the multi-choice layout.
            boolean isSingle = questionType == 2 || questionType == 0;

            if (isSingle)
                adapter = new QuestionOriginalAdapter(R.layout.item_single_choice, list);
            else {
                adapter = new QuestionOriginalAdapter(R.layout.item_multi_choice, list);
            }
            // These flags are copied only when the adapter is created; later changes to disAllow
            // reach the adapter only through showResultInf's setDisAllow call.
            adapter.setQuestionStatus(answerResultStatus);
            adapter.setExam(isExam);      //设置考试模式
            adapter.setMulti(!isSingle);
            adapter.setDisAllow(disAllow);
            recyclerView_question.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap counts when the question is answered and in exam mode, or unanswered
                    // and not in history view. For example, disAllow false with isHistory true
                    // ignores the tap, and so does disAllow true with isExam false.
                    if (disAllow) {   //如果不允许选择 状态为做过且不是 考试模式
                        if (!isExam) {
                            return;
                        }
                    } else {       //如果可以选择 结果为做过且是 解析模式
                        if (isHistory) {
                            return;
                        }
                    }
                    // For these types a tap only flips the option between status 3 (selected) and
                    // 0; nothing is sent from this handler.
                    if (questionType == 1 || questionType == 7 || questionType == 19) {  //多选、综合或不定项，切换选中状态

                        QuestionOptionsBean bean1 = QuestionFragment.this.adapter.getData().get(position);

                        if (bean1.getStatus() == 3) {
                            bean1.setStatus(0);
                        } else {
                            bean1.setStatus(3);
                        }
                        QuestionFragment.this.adapter.notifyItemChanged(position);

                    } else {   //如果是单选或者判断，直接提交答案
                        // clickPos is stored before submitting so that showResultInf marks the
                        // same option when the result returns.
                        clickPos = position;
                        QuestionOptionsBean bean1 = QuestionFragment.this.adapter.getData().get(position);
                        studentAnswer = bean1.getName();
                        // The elapsed time passed with the answer comes from the host activity's
                        // getCountTime.
                        submitQuestion(studentAnswer, activity.getCountTime());
                    }
                }
            });
        } else {
            // Reusing the adapter keeps its tap listener and flags; only the data is replaced.
            adapter.setNewData(list);
        }
    }

    /**
     * 提交答案
     *
     * @param answer     答案
     */
    public void submitQuestion(String answer, long timeSeconds) {
        // Only type 1 builds its answer from the selected options; types 7 and 19 take the else
        // branch and send the answer argument as given.
        if (questionType == 1) { //多选题作答
            List<QuestionOptionsBean> list = adapter.getData();
            String answerStr = "";
            boolean isOne = false;
            List<QuestionOptionsBean> answerList = new ArrayList<>();
            // Selected names are joined in list order with commas; for example, options A and C
            // selected give "A,C".
            for (QuestionOptionsBean option : list) {
                if (option.getStatus() == 3) {  //如果是选中状态
                    if (!isOne) {
                        answerStr += option.getName();
                        isOne = true;
                    } else {
                        answerStr = answerStr + "," + option.getName();
                    }
                    answerList.add(option);
                }
            }
            // With fewer than two selections a tip is shown and nothing is sent, so a submitted
            // type-1 answer always names at least two options.
            if (answerList.size() == 0) {
                ToastUtils.showToast(R.string.answer_tip_new1);
                return;
            } else if (answerList.size() == 1) {
                ToastUtils.showToast(R.string.answer_tip_new2);
                return;
            }
            // Stored so that showReusultText can compare it with answerValue once the result
            // arrives.
            studentAnswer = answerStr;
            presenter.submitQuestion(questionId, gradeId, answerStr, CourseId, RalativeId, examType, timeSeconds);
        } else {  //不是多选
            presenter.submitQuestion(questionId, gradeId, answer, CourseId, RalativeId, examType, timeSeconds);
        }
    }

    private void initValue() {
    }

    /**
     * 初始化wegi
     */
    private void initWegdit() {
        recyclerView_question = view.findViewById(R.id.recyclerView_question);
        myscroll = view.findViewById(R.id.myscroll);
        tv_que_title = view.findViewById(R.id.tv_que_title);
        tv_answer_r = view.findViewById(R.id.tv_answer_r);
        tv_answer_w = view.findViewById(R.id.tv_answer_w);
        tv_jx_content = view.findViewById(R.id.tv_jx_content);
        tv_jiexi = view.findViewById(R.id.tv_jiexi);
        // Assumes the host is QuestionActivity; any other host throws ClassCastException here.
        activity = (QuestionActivity) getActivity();
        // When the nested scroll view reports that it can scroll, the activity's own scrolling is
        // switched off, and the reverse.
        myscroll.setOnEnableScroll(new MyNestScrollView.OnEnableScroll() {
            @Override
            public void scroll(boolean can) {
                activity.openScroll(!can);
            }
        });
        recyclerView_question.setLayoutManager(new LinearLayoutManager(getActivity()) {
            //重写获取垂直滚动是否可用方法
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyclerView_question.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        Log.e("加载frag" + mPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(mPosition + "可见");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(mPosition + "不可见");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("保存");
        // Nothing is saved before setRecData has created the adapter.
        if (adapter == null) return;
        List<QuestionOptionsBean> list = adapter.getData();
        // The options are copied into an ArrayList because putParcelableArrayList takes that type,
        // so QuestionOptionsBean must be Parcelable.
        ArrayList<QuestionOptionsBean> array = new ArrayList<>();
        for (QuestionOptionsBean sub : list) {
            array.add(sub);
        }
        outState.putParcelableArrayList("list",array);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e("恢复数据");
        // A fresh start has no bundle. Otherwise the saved option list goes back through
        // setRecData, which creates the adapter or replaces its data.
        if (savedInstanceState == null) return;
        questions = savedInstanceState.getParcelableArrayList("list");
        setRecData(questions);

    }

    /**
     * 展示题目信息
     */
    @Override
    public void showQuestionInf(String data) {
        isBindData  = true;
        // Parsed with a Gson that registers NullStringToEmptyAdapterFactory, unlike showResultInf,
        // which uses a plain Gson.
        bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(data, QuestionBeanOut.class);
        QuestionBeanOut.DataBean result = bean.getData();
        // Missing data only shows a toast; the status, the views and the option list stay
        // unchanged.
        if (result == null) {
            ToastUtils.showToast("暂无题目信息");
            return;
        }
        answerResultStatus = result.getAnswerResultStatus();

        if (options == null) {
            options = result.getOptions();
        }

        if (bean == null) return;
        questionTypeCont = getQuesType(result.getQuestionType());

        // The title shows a number counted from 1; for example, position 0 with a type-0 question
        // gives "1.【单选题】" followed by the content.
        tv_que_title.setText(mPosition+1 + ".【" + questionTypeCont + "】" + result.getContent());
        hint = result.getHint();

        answerValue = result.getAnswerValue();
        // New display beans are built on each call, copying only id, name and text, so their
        // states are rebuilt from this response.
        List<QuestionOptionsBean> options = new ArrayList<>();

        if (this.options == null) {
            result.getSubQuestion();
        } else {
            for (QuestionBeanOut.DataBean.OptionsBean bean1 : this.options) {
                QuestionOptionsBean bean = new QuestionOptionsBean();
                bean.setId(bean1.getId());
                bean.setName(bean1.getName());
                bean.setText(bean1.getText());
                options.add(bean);
            }
        }
        // Each option whose name appears in the comma-split answerValue is marked right; for
        // example, "A,C" marks options A and C.
        String[] split = answerValue.split(",");
        for (int i = 0; i < options.size(); i++) {

            for (int j = 0; j < split.length; j++) {
                if (options.get(i).getName().equals(split[j])) {
                    options.get(i).setRight(true);
                    break;
                }
                options.get(i).setRight(false);
            }
        }
        studentAnswer = result.getStudentAnswer();
        // The initial lock follows the server status, but the student-answer check below sets
        // disAllow again in both of its branches.
        if (answerResultStatus == 0) {  //如果初始是非作答状态，默认显示待做
            disAllow = false;
        } else {
            disAllow = true;
        }
        // In exam mode the answer and explanation views are not touched here.
        if (!isExam) {
            showOtherText(answerResultStatus);
        }
        // Each option named in the student's answer gets answerResultStatus 1, and status 3 in
        // exam mode or 1 or 2 by correctness in practice. For example, answer "B" with correct
        // answer "A" gives option B status 2.
        if (StringUtil.isNotEmpty(studentAnswer, true)) {   //有作答信息
            String[] split1 = studentAnswer.split(",");
            for (int i = 0; i < options.size(); i++) {
                for (int j = 0; j < split1.length; j++) {
                    if (options.get(i).getName().equals(split1[j])) {
                        options.get(i).setAnswerResultStatus(1);
                        if (isExam) {
                            options.get(i).setStatus(3);
                        } else {
                            if (options.get(i).isRight()) {
                                options.get(i).setStatus(1);
                            } else {
                                options.get(i).setStatus(2);
                            }
                        }
                        break;
                    }
                    options.get(i).setStatus(0);
                }
            }
            // A stored answer locks the question and an empty one unlocks it, whatever
            // answerResultStatus said.
            disAllow = true;
        } else {     //无作答信息
            disAllow = false;
        }

        setRecData(options);
    }


    /**
     * 展示结果信息
     */
    @Override
    public void showResultInf(String data) {
        // The question is locked first, so it counts as answered even when the response carries no
        // data.
        disAllow = true;
        // A null payload leaves the options and views unchanged. The adapter must already exist
        // here because it is used right after.
        AfterSubmitBean.DataBean dataBean = new Gson().fromJson(data, AfterSubmitBean.class).getData();
        if (dataBean == null) return;
        answerResultStatus = dataBean.getAnswerResult();
        adapter.setQuestionStatus(answerResultStatus);
        List<QuestionOptionsBean> options = adapter.getData();
        // Single-choice and true/false mark only the tapped option and clear the rest; the other
        // types update only the options still selected (status 3).
        if (questionType == 0 || questionType == 2) {        //单选、判断
            for (int i = 0; i < options.size(); i++) {
                if (i == clickPos) {
                    upStatus(options.get(clickPos));
                } else {
                    options.get(i).setStatus(0);
                }
            }
        } else {             //多选
            for (QuestionOptionsBean optionsBean : options) {
                if (optionsBean.getStatus() == 3) {
                    upStatus(optionsBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Exam mode only confirms with a toast. Practice mode informs the listener, locks the
        // adapter and reveals the answer views.
        if (isExam) {      //考试模式
            ToastUtils.showToast("提交答案成功");
        } else {
            if (mListener != null) {
                // skip is called only for wrong answers (status 2), with the tapped index
                // clickPos.
                if (answerResultStatus == 2) {   //回答错误
                    mListener.skip(clickPos);
                }
                mListener.refreshBotBtn(true);   //刷新底部按钮
                mListener.notifyAllQuestions(mPosition, answerResultStatus, questionType, questionId);
            }
            adapter.setDisAllow(true);
            // Passing 1 makes the result views show whatever isHistory is.
            showOtherText(1);
        }
    }

    public int getAnswerResultStatus() {
        return answerResultStatus;
    }

    public void setAnswerResultStatus(int answerResultStatus) {
        this.answerResultStatus = answerResultStatus;
    }

    /**
     * 更新选项状态
     *
     * @param option
     */
    private void upStatus(QuestionOptionsBean option) {
        if (isExam) {    //考试模式，点击选中
            option.setStatus(3);
        } else {        //练习模式，正确选项显示√，错误选项显示×
            if (option.isRight()) {
                option.setStatus(1);
            } else {
                option.setStatus(2);
            }
        }
    }

    /**
     * 是否显示回答结果布局
     *
     * @param status
     */
    private void showOtherText(int status) {
        // Answered questions, and unanswered ones in history view, reveal the answer and
        // explanation; otherwise all four views are hidden.
        if (status != 0) {  //如果已经回答
            showReusultText();
        } else {   //如果未回答
            if (isHistory) {
                showReusultText();
            } else {
                tv_jiexi.setVisibility(View.GONE);
                tv_answer_r.setVisibility(View.GONE);
                tv_answer_w.setVisibility(View.GONE);
                tv_jx_content.setVisibility(View.GONE);
            }
        }
    }

    private void showReusultText() {
        tv_answer_r.setVisibility(View.VISIBLE);
        tv_answer_w.setVisibility(View.VISIBLE);
        // The explanation label and its text appear only when the hint is not blank.
        if (StringUtil.isNotEmpty(hint, true)) {
            tv_jx_content.setText(hint);
            tv_jx_content.setVisibility(View.VISIBLE);
            tv_jiexi.setVisibility(View.VISIBLE);
        } else {
            tv_jx_content.setVisibility(View.GONE);
            tv_jiexi.setVisibility(View.GONE);
        }

        tv_answer_r.setText(Html.fromHtml("正确答案：<font color='#34B946'>" + answerValue + "</font>"));
        // The student's answer gets the first color only when it equals answerValue exactly; for
        // example, "A,C" matches "A,C" but "C,A" does not.
        if (answerValue.equals(studentAnswer)) {
            tv_answer_w.setText(Html.fromHtml("我的答案：<font color='#34B946'>" + StringUtil.get(studentAnswer) + "</font>"));
        } else {
            tv_answer_w.setText(Html.fromHtml("我的答案：<font color='#FF5D4D'>" + StringUtil.get(studentAnswer) + "</font>"));
        }
        // An empty student answer hides the row even though its text was set above.
        if (StringUtil.isEmpty(studentAnswer)) {
            tv_answer_w.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        o.put("Id", Id);
        o.put("QuestionId", questionId);
        o.put("isFavorites", favorites);
        o.put("questionType", questionType);
        return o.toJSONString();
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    @Override
    public void netRequst(int pos) {
        super.netRequst(pos);
        this.mPosition = pos;
        if (bean != null && bean.getData() != null) {
            tv_que_title.setText(mPosition+1 + ".【" + questionTypeCont + "】" + bean.getData().getContent());
            Log.e("--------"+mPosition+1 + ".【" + questionTypeCont + "】" + bean.getData().getContent());
        }
    }
    /**
     * Maps question type codes to their display labels; an unknown code gives an empty label, so
     * type 5 would show "【】" in the title.
     */
    private String getQuesType(int type){
           String typeStr;
           switch (type){
               case 0:
                   typeStr = "单选题";
                   break;
               case 1:
                   typeStr = "多选题";
                   break;
               case 2:
                   typeStr = "判断题";
                   break;
               case 7:
                   typeStr = "综合题";
                   break;
               case 19:
                   typeStr = "不定项";
                   break;
                default:
                    typeStr = "";
           }
           return typeStr;
    }

}
