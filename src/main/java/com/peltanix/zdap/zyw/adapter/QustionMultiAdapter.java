/*
 * Shows each sub-question of a composite question as a row that holds its own non-scrolling option
 * list, which a QuestionChildMultiAdapter in multi mode draws. The constructor fills answerMap
 * with one MultiQuestionAnswersBean per sub-question, in list order, so a row's adapter position
 * indexes it directly. convert marks which options are right and which the student chose, and
 * records any existing answer in answerMap. Its tap listener then rewrites that entry as the
 * chosen option names joined by commas. notifyAllAdapter copies per-question results from a
 * submission response into the data and rebinds every row, and convert then reads answers back
 * from answerMap.
 */
package com.peltanix.zdap.zyw.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.entity.AfterSubmitBean;
import com.peltanix.zdap.zyw.entity.QuestionBeanOut;

import java.util.ArrayList;
import java.util.List;

public class QustionMultiAdapter extends BaseQuickAdapter<QuestionBeanOut.DataBean.SubQuestionBean, BaseViewHolder> {

    /**
     * Per-row values overwritten at the start of every convert; showOtherText and setAnswerText
     * read them, so they must be assigned before those run.
     */
    private String answerValue;
    private String studentAnswer;
    private long questionId;
    private int questionType;

    /**
     * Views of the row being bound, reassigned by initWegdit on each convert, so they always point
     * at the latest bound row.
     */
    private RecyclerView recyclerView_question;
    private QuestionChildMultiAdapter<QuestionBeanOut.DataBean.SubQuestionBean.OptionsBean> multiAdapter;
    private TextView tv_answer_r, tv_answer_w, tv_jx_content,tv_jiexi;
    private String hint;
    private TextView tv_que_title;
    private QuestionActivity activity;
    /**
     * Status of the parent question: outside exams, 0 lets an unanswered row take taps and hides
     * its answer texts, while any other value blocks taps and shows the correct answer.
     */
    private int parentQuestionStatus;
    /**
     * In exam mode a chosen option gets status 3 instead of 1 or 2, taps stay allowed even after a
     * result, and showOtherText is skipped.
     */
    private boolean isExam;
    /**
     * 该小题的答题结果 0:未做
     */
    private int answerResultStatus;
    /**
     * When set, an unanswered row still shows the correct answer and explanation.
     */
    private boolean isHistory;
    /**
     * Same list given to the constructor; its size is the total in each title.
     */
    private List<QuestionBeanOut.DataBean.SubQuestionBean> dataTotal;
    /**
     * One empty string per sub-question, added in the constructor.
     */
    private List<String> studentAnswers;
    /**
     * Set by notifyAllAdapter; from then on convert takes the student answer from answerMap rather
     * than from the bean.
     */
    private boolean isRefresh;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    /**
     * 返回主题的状态
     */
    public int getParentQuestionStatus() {
        return parentQuestionStatus;
    }

    public void setParentQuestionStatus(int parentQuestionStatus) {
        this.parentQuestionStatus = parentQuestionStatus;
    }

    /**
     * 是否考试
     */
    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    /**
     * 该小题的答题结果 0:未做
     */
    public int getAnswerResultStatus() {
        return answerResultStatus;
    }

    public void setAnswerResultStatus(int answerResultStatus) {
        this.answerResultStatus = answerResultStatus;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(QuestionActivity activity) {
        this.activity = activity;
    }

    /**
     * answerMap's field initializer has already run after super(), so entries can be added here;
     * each entry starts with only its question type set.
     */
    public QustionMultiAdapter(int layoutResId, @Nullable List<QuestionBeanOut.DataBean.SubQuestionBean> data) {
        super(layoutResId, data);
        dataTotal = data;
        studentAnswers=new ArrayList<String>();
        for (QuestionBeanOut.DataBean.SubQuestionBean t : data) {
            SubmitBeanIn.MultiQuestionAnswersBean multiQuestionAnswersBean = new SubmitBeanIn.MultiQuestionAnswersBean();
            multiQuestionAnswersBean.setQuestionType(t.getQuestionType());
            answerMap.add(multiQuestionAnswersBean);
            studentAnswers.add("");
        }

    }

    /**
     * True once the row has a result (answerResultStatus not 0); it is passed to the child adapter
     * and copied for the tap listener.
     */
    private boolean disAllow;

    /**
     * Binds one sub-question: title, right and chosen option states, the nested option adapter,
     * answer texts and the tap handler that writes the answer back.
     */
    @Override
    protected void convert(BaseViewHolder holder, QuestionBeanOut.DataBean.SubQuestionBean q) {
        // Holders are not recycled, so each row keeps its own nested list and child adapter
        // instead of being rebound for another position.
        holder.setIsRecyclable(false);
        // Captured for the tap listener, which uses it to index dataTotal and answerMap for this
        // row.
        int adapterPosition = holder.getAdapterPosition();
        initWegdit(holder);
        holder.addOnClickListener(R.id.recyclerView_question);

        questionType = q.getQuestionType();
        questionId = q.getQuestionId();
        answerValue = StringUtil.get(q.getAnswerValue());
        studentAnswer = StringUtil.get(q.getStudentAnswer());
        // After a submission, the answer kept in answerMap wins, because taps update only
        // answerMap and not the bean's studentAnswer.
        if (isRefresh){
            if (answerMap!=null &&answerMap.size()>0 && answerMap.size()>holder.getAdapterPosition()){
                studentAnswer=  answerMap.get(holder.getAdapterPosition()).getAnswerValue();
            }
        }



        hint = q.getHint();
        getQuesType(questionType);
        // For example, the first of three sub-questions with title T reads "1/3.T".
        tv_que_title.setText(holder.getAdapterPosition() + 1 + "/" + dataTotal.size() + "." + q.getTitle());
        List<QuestionBeanOut.DataBean.SubQuestionBean.OptionsBean> options = q.getOptions();
        // Without options the row shows only its title: no option list, no answer texts and no tap
        // handler.
        if (options == null) {
            return;
        }
        //处理正确答案
        String[] split = answerValue.split(",");
        // An option is right when its name equals any comma-separated name in answerValue; with
        // "A,C", options A and C become right and B does not.
        for (int i = 0; i < options.size(); i++) {
            for (int j = 0; j < split.length; j++) {
                if (options.get(i).getName().equals(split[j])) {
                    options.get(i).setRight(true);
                    break;
                } else {
                    options.get(i).setRight(false);

                }
            }
        }

        //该小题的答题结果 0:未做
         answerResultStatus = q.getAnswerResultStatus();


        //设置孙表数据
        if (StringUtil.isNotEmpty(studentAnswer, true)) {

             // The non-empty answer is stored in this row's answerMap entry with its type and id.
             answerMap.get(adapterPosition).setAnswerValue(studentAnswer);
            answerMap.get(adapterPosition).setQuestionType(questionType);
            answerMap.get(adapterPosition).setQuestionId(questionId);

            // Chosen options get status 3 in exams, otherwise 1 if right or 2 if wrong; unchosen
            // ones get 0. With answer "A,C" and key "A,B": A→1, C→2, B→0.
            String[] split1 = studentAnswer.split(",");
            //设置是否答案
            for (int i = 0; i < options.size(); i++) {
                for (int j = 0; j < split1.length; j++) {
                    if (options.get(i).getName().equals(split1[j])) {//题并选中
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
                    } else {
                        options.get(i).setStatus(0);
                    }
                }
            }


        }

        if (answerResultStatus==0){
            disAllow=false;
        }else {
            disAllow=true;
        }
        // Cleared before each add, so the list holds only the child adapter of the most recently
        // bound row.
        if (adaptersTotal!=null&&adaptersTotal.size()>0){

            adaptersTotal.clear();
        }
        //设置界面的数据
        multiAdapter = new QuestionChildMultiAdapter<>(R.layout.item_single_choice, options);
        multiAdapter.setParentAdapter(this);
        multiAdapter.setExam(isExam);
        multiAdapter.setParentQuestionStatus(parentQuestionStatus);
        multiAdapter.setQuestionStatus(answerResultStatus);
        multiAdapter.setMulti(true);
        multiAdapter.setDisAllow(disAllow);
        recyclerView_question.setAdapter(multiAdapter);
        adaptersTotal.add(multiAdapter);
        int questionStatus = parentQuestionStatus;
        // Copied so the listener keeps this row's lock state; the disAllow field is overwritten by
        // the next bind.
        final boolean rowDisAllow = disAllow;


        // Outside exams the answer texts follow the result; in exams they are left untouched.
        if (!isExam) {

        //设置显示正确答案和解析标签
        showOtherText(answerResultStatus);
        }

        // A row with a result takes taps only in exams; a row without one takes them in exams or
        // while parentQuestionStatus, read at tap time, is 0.
        multiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //考试可以重复选
                if (rowDisAllow) {
                    if (isExam) {
                        //可以编辑
                    } else {
                        return;
                    }
                } else {//可以编辑
                    // 发现主题是正确或错误的状态不能编辑
                    if (isExam || parentQuestionStatus == 0) {

                    } else {
                        return;
                    }

                }

                List<QuestionBeanOut.DataBean.SubQuestionBean.OptionsBean> data = adapter.getData();


                //小题类型
                dataTotal.get(adapterPosition).getQuestionType();
                // The shared questionId field may hold another row's id, so it is reset from this
                // row's data before being stored.
                questionId = dataTotal.get(adapterPosition).getQuestionId();
                QuestionBeanOut.DataBean.SubQuestionBean.OptionsBean optionsBean = data.get(position);
                int status = optionsBean.getStatus();
                // Toggles selection: status 3 goes to 0, while any other status (0, 1 or 2)
                // becomes 3.
                if (status == 3) {//多选反悔 则取消选中
                    optionsBean.setStatus(0);
                } else {
                    optionsBean.setStatus(3);
                }
                adapter.notifyItemChanged(position);

                // This row's answerMap entry is updated in place from every option with status 3,
                // in list order. Choosing A and C gives "A,C"; choosing none gives "".
                SubmitBeanIn.MultiQuestionAnswersBean multiQuestionAnswersBean = answerMap.get(adapterPosition);
                SubmitBeanIn.MultiQuestionAnswersBean multiQuestionAnswersBean1 = new SubmitBeanIn.MultiQuestionAnswersBean();
                boolean flag1 = false;//拼接标记
                String answerValue = "";
                for (QuestionBeanOut.DataBean.SubQuestionBean.OptionsBean optionsBean1 : data) {
                    if (optionsBean1.getStatus() == 3) {//设置为选定状态
                        if (flag1) {
                            answerValue += ",";
                        }
                        answerValue += optionsBean1.getName();
                        flag1 = true;
                    }
                }
                multiQuestionAnswersBean.setAnswerValue(answerValue);

                multiQuestionAnswersBean.setQuestionId(questionId);
            }
        });
    }
/**
 * Child adapters created by convert; see the clear before each add.
 */
private List<QuestionChildMultiAdapter> adaptersTotal=new ArrayList<>(); ;
    /**
     * 数据更新
     *
     * @param data_update
     */
    public void notifyAllAdapter(AfterSubmitBean data_update) {
      // isRefresh is set before the null check, so even a response without results makes later
      // binds read from answerMap.
      isRefresh=true;

        List<AfterSubmitBean.DataBean.MultiQuestionResultBean> multiQuestionResult = data_update.getData().getMultiQuestionResult();
        if (multiQuestionResult==null){
            return;
        }
        List<QuestionBeanOut.DataBean.SubQuestionBean> data = getData();

        // Results are matched to sub-questions by questionId, and a later duplicate overwrites an
        // earlier one; notifyDataSetChanged then rebinds all rows with the new statuses.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j <multiQuestionResult.size() ; j++) {
              if (data.get(i).getQuestionId()==multiQuestionResult.get(j).getQuestionId()){
                  data.get(i).setAnswerResultStatus(multiQuestionResult.get(j).getAnswerResult());
              }
            }
        }
        notifyDataSetChanged();

    }


    private List<SubmitBeanIn.MultiQuestionAnswersBean> answers = new ArrayList<>();
    /**
     * One entry per sub-question, indexed by adapter position and written by convert and the tap
     * listener.
     */
    private List<SubmitBeanIn.MultiQuestionAnswersBean> answerMap = new ArrayList<>();

    public List<SubmitBeanIn.MultiQuestionAnswersBean> getAnswerMap() {
        return answerMap;
    }

    /**
     * A replacement list must keep one entry per row, since convert and the listener index it by
     * position.
     */
    public void setAnswerMap(List<SubmitBeanIn.MultiQuestionAnswersBean> answerMap) {
        this.answerMap = answerMap;
    }


    private void initWegdit(BaseViewHolder holder) {

        this.recyclerView_question = holder.getView(R.id.recyclerView_question);
        // A layout manager that refuses to scroll either way, so the nested option list never
        // scrolls on its own inside the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView_question.setLayoutManager(linearLayoutManager);
        tv_que_title = holder.getView(R.id.tv_que_title);
        tv_answer_r = holder.getView(R.id.tv_answer_r);
        tv_answer_w = holder.getView(R.id.tv_answer_w);
        tv_jx_content = holder.getView(R.id.tv_jx_content);
        tv_jiexi=holder.getView(R.id.tv_jiexi);
    }

    /**
     * An answered row shows the correct answer in green and the explanation only when hint is not
     * blank.
     */
    private void showOtherText(int answerResultStatus) {
        if (answerResultStatus != 0) {//已做
            tv_answer_r.setVisibility(View.VISIBLE);
            tv_answer_w.setVisibility(View.VISIBLE);
            tv_jx_content.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(hint, true)) {
                tv_jx_content.setText(hint);
                tv_jx_content.setVisibility(View.VISIBLE);
                tv_jiexi.setVisibility(View.VISIBLE);
            } else {
                tv_jx_content.setVisibility(View.GONE);
                tv_jiexi.setVisibility(View.GONE);
            }

            tv_answer_r.setText(Html.fromHtml("正确答案：" + "<font color='#34B946'>" + answerValue + "</font>"));
            // My answer is green only when it equals answerValue as a whole string, and red
            // otherwise.
            if (answerValue.equals(studentAnswer)) {
                tv_answer_w.setText(Html.fromHtml("我的答案：" + "<font color='#34B946'>" + StringUtil.get(studentAnswer) + "</font>"));
            } else {
                tv_answer_w.setText(Html.fromHtml("我的答案：" + "<font color='#FF5D4D'>" + StringUtil.get(studentAnswer) + "</font>"));
            }


        } else {//未做但是不是做了的括号整个大题
            // An unanswered row shows the correct answer when the parent has a status or in
            // history mode, and hides every answer text otherwise.
            if (parentQuestionStatus != 0) {
                setAnswerText();
            } else {
                tv_jiexi.setVisibility(View.GONE);
                tv_answer_r.setVisibility(View.GONE);
                tv_answer_w.setVisibility(View.GONE);
                tv_jx_content.setVisibility(View.GONE);
            }
            if (isHistory) {//未做 但是是记录 要显示
                setAnswerText();
            }
        }
    }

    /**
     * 设置正确答案和解析
     */
    private void setAnswerText() {
        // Shows the correct answer and hint; the my-answer view keeps whatever visibility it had.
        tv_answer_r.setVisibility(View.VISIBLE);
        tv_answer_r.setText(Html.fromHtml("正确答案：" + "<font color='#34B946'>" + answerValue + "</font>"));
        if (StringUtil.isNotEmpty(hint, true)) {
            tv_jx_content.setText(hint);
            tv_jx_content.setVisibility(View.VISIBLE);
            tv_jiexi.setVisibility(View.VISIBLE);
        } else {
            tv_jx_content.setVisibility(View.GONE);
            tv_jiexi.setVisibility(View.GONE);
        }
    }

    /**
     * Maps codes 0, 1, 2, 7 and 19 to their labels; any other code gives an empty string.
     */
    private String getQuesType(int questionType) {
        String typeName = "";
        switch (questionType) {

            case 0://单选
                typeName = "单选题";
                break;
            case 1://多选
                typeName = "多选题";
                break;
            case 2:
                typeName = "判断题";
                break;
            case 7:
                typeName = "综合题";
                break;
            case 19:
                typeName = "不定项";
                break;
            default:
                break;
        }
        return typeName;
    }
}
