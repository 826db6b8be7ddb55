/*
 * Shows the options of a single- or multiple-choice question and tracks the student's picks. A
 * Builder collects the settings; setRecAdapter then creates the adapter, attaches it to a
 * RecyclerView and makes it its own child-click listener. convert sets each option's right flag
 * from answerValue and its picked flag from studentAnswer. It then chooses a status by mode (0
 * plain, 1 right, 2 wrong, 3 selected) and paints the row from that status. Taps go to
 * onItemChildClick, which changes statuses, rewrites studentAnswer and, for single choice, informs
 * OnItemSelListener. getStudentAnswer reads the picks back.
 */
package com.peltanix.zdap.zyw.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.entity.QuestionOptionsBeanInt;

import java.util.List;

public class ChoiceSingleAdapter<T extends QuestionOptionsBeanInt> extends BaseQuickAdapter<T, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    private boolean isMulti;
    /**
     * The builder's value, 0 unless setAnswerResult is called, replaces this -1 in the
     * constructor. Only single choice in mode 1 reads it.
     */
    private int answerResult = -1;
    private boolean disAllow;
    private boolean isExam;//是否是考试
    private boolean isHistory;//是否是查看历史记录
    /**
     * Chooses the behaviour. 0 shows every option plain. 1 marks options right or wrong. 2 grades
     * once studentAnswer is set. 3 allows free selection while gradeStatus isn't 2.
     */
    private int mode;
    private int questionStatus;
    /**
     * Comma-separated names of the right options, matched against each option's getName.
     */
    private String answerValue;
    /**
     * Comma-separated names of the picked options. Taps rewrite it, and convert reads it on every
     * rebind.
     */
    private String studentAnswer;
    /**
     * The row last tapped in single choice, used to refresh just that row or to mark it wrong.
     */
    private int clickPos;
    private boolean isInit;
    /**
     * Read only in mode 3, where a value of 2 stops rows from taking taps.
     */
    private int gradeStatus;


    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    private ChoiceSingleAdapter(Builder builder) {
        // Only the layout for the chosen kind is set on the builder, so the same flag must pick it
        // here.
        super(builder.isMulti ? builder.layoutMulti : builder.layoutSingle);
        this.isMulti = builder.isMulti;
        this.answerResult = builder.answerResult;
        this.disAllow = builder.disAllow;
        this.isExam = builder.isExam;
        this.isHistory = builder.isHistory;
        this.answerValue = builder.answerValue;
        this.studentAnswer = builder.studentAnswer;
        this.mode = builder.mode;
        this.gradeStatus = builder.gradeStatus;
        this.onItemSelListener = builder.onItemSelListener;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public boolean isDisAllow() {
        return disAllow;
    }

    public void setDisAllow(boolean disAllow) {
        this.disAllow = disAllow;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // An option is right when its name appears in answerValue, e.g. "A,C" makes A and C right
        // and B not. When answerValue is empty, the option keeps its earlier right flag.
        if (StringUtil.isNotEmpty(answerValue, true)) {
            String[] answers = answerValue.split(",");
            for (int i = 0; i < answers.length; i++) {
                if (item.getName().equals(answers[i])) {
                    item.setRight(true);
                    break;
                } else {
                    item.setRight(false);
                }
            }
        }

        // answerResultStatus becomes 1 for an option the student picked and 0 otherwise. In modes
        // 2 and 3 a picked option also gets status 3, which the mode switch below may replace with
        // right or wrong.
        if (StringUtil.isNotEmpty(studentAnswer, true)) {
            String[] traineeAnswer = studentAnswer.split(",");
            item.setAnswerResultStatus(0);
            for (int j = 0; j < traineeAnswer.length; j++) {
                if (item.getName().equals(traineeAnswer[j])) {
                    item.setAnswerResultStatus(1);
                    if (!isMulti) {
                        switch (mode) {
                            case 0:
                                break;
                            case 1:
                                break;
                            case 2:
                                item.setStatus(3);
                                break;
                            case 3:
                                item.setStatus(3);
                                break;
                        }
                    } else {
                        switch (mode) {
                            case 0:
                                break;
                            case 1:
                                break;
                            case 2:
                                item.setStatus(3);
                                break;
                            case 3:
                                item.setStatus(3);
                                break;
                        }
                    }
                    break;
                }

            }
        } else {
            // With no answer yet, mode 2 rows take taps so that the first pick can be made.
            if (this.mode == 2) {
                helper.addOnClickListener(R.id.ll_content);
            }
        }
        helper.setText(R.id.tv_content, item.getOpText());
        // Turns the mode and the right flag into a status. Mode 0 clears every option to plain.
        if (isMulti) {
            switch (mode) {
                case 0:
                    item.setStatus(0);
                    break;
                case 1:
                    if (item.isRight()) {
                        item.setStatus(1);
                    } else {
                        item.setStatus(2);
                    }
                    break;
                case 2:
                    // As for single choice, right and wrong show only once an answer is handed
                    // in; picks made before that keep their selection.
                    if (StringUtil.isNotEmpty(studentAnswer, true)) {
                        if (item.isRight()) {
                            item.setStatus(1);
                        } else {
                            item.setStatus(2);
                        }
                    }
                    break;
                // Mode 3 keeps whatever status taps or studentAnswer gave, and rows take taps
                // unless gradeStatus is 2.
                case 3:
                    if (gradeStatus != 2) {
                        helper.addOnClickListener(R.id.ll_content);
                    }
                    break;
            }
        } else {
            switch (mode) {
                case 0:
                    item.setStatus(0);
                    break;
                case 1:
                    if (item.isRight()) {
                        item.setStatus(1);
                    } else {
                        // In mode 1 an answerResult of 2 shows a wrong option plain instead of
                        // red.
                        if (answerResult == 2) {
                            item.setStatus(0);
                        } else {
                            item.setStatus(2);
                        }
                    }
                    break;
                case 2:
                    if (StringUtil.isNotEmpty(studentAnswer, true)) {
                        if (item.isRight()) {
                            item.setStatus(1);
                        } else {
                            item.setStatus(2);
                        }
                    }
                    break;
                case 3:
                    // Only the picked option keeps its selected status; every other option is
                    // reset to plain.
                    if (item.getStatus() != 3)
                        item.setStatus(0);

                    if (gradeStatus != 2) {
                        helper.addOnClickListener(R.id.ll_content);
                    }
                    break;
            }
        }
        // Paints the row from its status. 0 gives grey8 and an empty marker, 1 green with a right
        // mark, 2 red with a wrong mark, and 3 the grey selected look. Multi choice uses square
        // markers and single choice round ones.
        if (isMulti) {
            switch (item.getStatus()) {
                case 0:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.grey8));
                    helper.setBackgroundRes(R.id.v_circle, R.drawable.shape_rec_grey_un);
                    break;
                case 1:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_green));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_right_rec);
                    break;
                case 2:
                    // Status 2 changes the look only when the student picked the option. An
                    // unpicked wrong option gets no new colours here.
                    if (item.getAnswerResultStatus() == 1) {
                        helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_red));
                        helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_wrong_rec);
                    }
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.v_circle, R.drawable.shape_rec_blue_do);
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_grey));
                    break;
            }
        } else {
            switch (item.getStatus()) {
                case 0:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.grey8));
                    helper.setBackgroundRes(R.id.v_circle, R.drawable.shape_circle_unsel);
                    break;
                case 1:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_green));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_que_right);
                    break;
                case 2:
                    if (item.getAnswerResultStatus() == 1) {
                        helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_red));
                        helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_wrong);
                    }
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_sel);
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_grey));
                    break;
            }
        }

    }

    private OnItemSelListener onItemSelListener;

    public OnItemSelListener getOnItemSelListener() {
        return onItemSelListener;
    }

    public void setOnItemSelListener(OnItemSelListener onItemSelListener) {
        this.onItemSelListener = onItemSelListener;
    }

    /**
     * Taps reach this method only from ll_content. convert registers it in mode 2 before an answer
     * exists, and in mode 3 while gradeStatus isn't 2.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<T> data = getData();
        T opBeanInts = data.get(position);
        if (isMulti) {
            switch (mode) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                case 3:
                    // Multi choice toggles the tapped option between selected and plain, then
                    // rebuilds studentAnswer from every selected option in list order, e.g. A and
                    // C selected gives "A,C". In mode 2 studentAnswer stays empty until
                    // getStudentAnswer hands the picks in, so they are not graded before.
                    if (opBeanInts.getStatus() == 3) {
                        opBeanInts.setStatus(0);
                    } else {
                        opBeanInts.setStatus(3);
                    }
                    break;
            }
            if (mode != 2) {
                boolean isSelOne = false;
                studentAnswer = "";
                for (int i = 0; i < data.size(); i++) {
                    T questionOptionsBeanInt = data.get(i);
                    if (questionOptionsBeanInt.getStatus() == 3) {
                        if (!isSelOne) {
                            studentAnswer += questionOptionsBeanInt.getName();
                            isSelOne = true;
                        } else {
                            studentAnswer += ",";
                            studentAnswer += questionOptionsBeanInt.getName();
                        }
                    }
                }
            }
            // Only the tapped row is rebound, since no other row's status changed.
            notifyItemChanged(position);
        } else {
            // Single choice stores the tapped row so that the mode 2 branch can mark it wrong when
            // the whole list is updated.
            clickPos = position;
            switch (mode) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    // Mode 2 takes only the first pick. Once studentAnswer is set, later taps are
                    // ignored.
                    if (StringUtil.isNotEmpty(studentAnswer, true)) {
                        break;
                    }
                    studentAnswer = opBeanInts.getName();
                    // A right pick turns only its own row green. A wrong pick turns red, every
                    // right option turns green and the whole list is redrawn, e.g. tapping B when
                    // C is right gives B status 2 and C status 1. The listener gets the pick
                    // before the redraw either way.
                    if (opBeanInts.isRight()) {
                        opBeanInts.setStatus(1);
                        if (onItemSelListener != null)
                            onItemSelListener.onItemSel(studentAnswer);
                        notifyItemChanged(clickPos);
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            T opBeanInts1 = data.get(i);
                            if (opBeanInts1.isRight()) {
                                opBeanInts1.setStatus(1);
                            }
                            if (i == clickPos) {
                                opBeanInts1.setStatus(2);
                            }
                        }
                        if (onItemSelListener != null)
                            onItemSelListener.onItemSel(studentAnswer);
                        notifyDataSetChanged();
                    }
                    break;
                case 3:
                    // Mode 3 clears every option before selecting the tapped one, so exactly one
                    // option is selected. Tapping it again keeps it selected.
                    for (T opBeanInts1 : data) {
                        opBeanInts1.setStatus(0);
                    }
                    opBeanInts.setStatus(3);
                    studentAnswer = opBeanInts.getName();
                    if (onItemSelListener != null)
                        onItemSelListener.onItemSel(studentAnswer);
                    notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Multi choice joins, in list order, the names of all options whose status isn't 0 and stores
     * the result in studentAnswer. A rebind in mode 2 then grades those picks, e.g. A and D at
     * status 3 give "A,D" and no picks give "". Single choice returns studentAnswer as it stands,
     * which is null if neither the builder nor a tap set it.
     */
    public String getStudentAnswer() {
        String answer = "";
        if (isMulti) {
            answer = "";
            boolean isOne = false;
            List<T> data = getData();
            for (int i = 0; i < data.size(); i++) {
                T opBeanInts = data.get(i);
                if (opBeanInts.getStatus() != 0) {
                    if (!isOne) {
                        answer += opBeanInts.getName();
                        isOne = true;
                    } else {
                        answer += ",";
                        answer += opBeanInts.getName();
                    }

                }
            }
            studentAnswer = answer;
        } else {
            answer = studentAnswer;
        }
        return answer;
    }

    /**
     * Called with the picked name after each single-choice pick in modes 2 and 3. Multi choice
     * never calls it.
     */
    public interface OnItemSelListener {
        void onItemSel(String answer);
    }

    /**
     * Holds settings until setRecAdapter creates the adapter. getAdapter, showMultiResult,
     * notifyData and getStudentAnswer all go through adapter, so call them only after
     * setRecAdapter.
     */
    public static class Builder {
        private ChoiceSingleAdapter adapter;

        public ChoiceSingleAdapter getAdapter() {
            return adapter;
        }

        /**
         * Only the layout matching isMulti is stored, and the adapter's constructor reads the same
         * field.
         */
        public Builder(Context context, boolean isMulti, int layoutRes) {
            this.isMulti = isMulti;
            if (isMulti) {
                layoutMulti = layoutRes;
            } else {
                layoutSingle = layoutRes;
            }
        }

        private Context context;
        private RecyclerView recyclerView;
        private int layoutSingle;
        private int layoutMulti;
        private boolean isMulti;
        private OnItemSelListener onItemSelListener;
        private boolean disAllow;
        private int mode;
        private int gradeStatus;
        public int answerResult;
        private boolean isExam;
        private boolean isHistory;
        private String answerValue;
        private String studentAnswer;

        public Builder setOnItemSelListner(OnItemSelListener listner) {
            this.onItemSelListener = listner;
            return this;
        }

        public Builder setDisAllow(boolean disAllow) {
            this.disAllow = disAllow;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setGradeStaus(int gradeStatus) {
            this.gradeStatus = gradeStatus;
            return this;
        }

        public Builder setAnswerResult(int answerResult) {
            this.answerResult = answerResult;
            return this;
        }

        public Builder setIsExam(boolean isExam) {
            this.isExam = isExam;
            return this;
        }

        public Builder setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
            return this;
        }

        public Builder setAnswerValue(String answerValue) {
            this.answerValue = answerValue;
            return this;
        }

        public Builder setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
            return this;
        }

        /**
         * Creates the adapter from the current builder settings, so every setter must come before
         * this call. The adapter is then attached, given the list and registered as its own
         * child-click listener, so taps reach onItemChildClick.
         */
        public void setRecAdapter(RecyclerView recyclerView, List<? extends QuestionOptionsBeanInt> list) {
            this.recyclerView = recyclerView;
            adapter = new ChoiceSingleAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(list);
            adapter.setOnItemChildClickListener(adapter);
        }

        /**
         * Switches the live adapter's mode and rebinds every row, e.g. switching to 1 colours each
         * option by its right flag.
         */
        public void showMultiResult(int mode) {
            adapter.mode = mode;
            adapter.notifyDataSetChanged();
        }

        public void notifyData() {
            adapter.notifyDataSetChanged();
        }

        public String getStudentAnswer() {
            return adapter.getStudentAnswer();
        }

    }

}
