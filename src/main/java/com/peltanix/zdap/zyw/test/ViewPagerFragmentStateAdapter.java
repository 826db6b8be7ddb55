/*
 * Feeds the question pager with fragments built in advance rather than created on demand.
 * setQuestions creates one fragment per question, choosing the compound fragment for types 7 and
 * 19, and copies the adapter's settings into each one. For that reason gradeId, exam flags, ids,
 * history and redo must all be set before setQuestions. Item ids are the fragments' hash codes,
 * and createFragment records each code it hands out so that containsItem can answer from that
 * record.
 */
package com.peltanix.zdap.zyw.test;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.zyw.entity.ExamNewBean;
import com.peltanix.zdap.zyw.entity.QuestionBeanOut;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerFragmentStateAdapter extends FragmentStateAdapter {

    private List<BaseFragment> list = new ArrayList<>();
    private List<Integer> mFragmentHashCodes = new ArrayList<>();
    private Map<Long, BaseFragment> map = new HashMap<>();
    private Context context;

    public ViewPagerFragmentStateAdapter(FragmentManager fm, Context context) {
        // The context must be a FragmentActivity, whose lifecycle drives the adapter; any other
        // context throws on this cast.
        super(fm, ((androidx.fragment.app.FragmentActivity) context).getLifecycle());
        this.context = context;
    }

    public boolean isRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    private boolean redo;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    private boolean isHistory;

    public long getRalativeId() {
        return RalativeId;
    }

    public void setRalativeId(long ralativeId) {
        RalativeId = ralativeId;
    }

    private long RalativeId;

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    private long CourseId;

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    private int examType;

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    private boolean isExam;

    public List<QuestionBeanOut.DataBean.SubQuestionBean> getSubQuestions() {
        return subQuestions;
    }

    public void setSubQuestions(List<QuestionBeanOut.DataBean.SubQuestionBean> subQuestions) {
        this.subQuestions = subQuestions;
    }

    private List<QuestionBeanOut.DataBean.SubQuestionBean> subQuestions;

    public List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * Each call appends new fragments to the existing list without clearing it and without
     * notifying the pager.
     */
    public void setQuestions(List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questions) {
        this.questions = questions;
        for (int i = 0; i < questions.size(); i++) {
            BaseFragment fragment;
            ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean question = questions.get(i);
            if (question.getQuestionType() == 7||question.getQuestionType() == 19) {
                fragment = QuestionMultiFragment.newInstance(questions, i, gradeId,isExam, examType, CourseId,RalativeId);
                QuestionMultiFragment fragment1 = (QuestionMultiFragment) fragment;
                fragment1.setHistory(isHistory);
                fragment1.setRedo(redo);
            } else {
                fragment = QuestionFragment.newInstance(questions, i, gradeId,isExam, examType, CourseId,RalativeId);
                QuestionFragment fragment1 = (QuestionFragment) fragment;
                fragment1.setRedo(redo);
                fragment1.setHistory(isHistory);
            }
            // The fragment's int hash code is widened to a long key, the same value getItemId
            // reports.
            map.put(Long.valueOf(fragment.hashCode()), fragment);
            list.add(fragment);
        }
    }

    List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questions;

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    private long gradeId;

    public List<BaseFragment> getList() {
        return list;
    }

    public void setList(List<BaseFragment> list) {
        this.list = list;
    }

    public BaseFragment getCurrentItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment = list.get(position);
        mFragmentHashCodes.add(fragment.hashCode());
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        //得到fragment的哈希值作为ID进行绑定，处理删除重建fragment
        return list.get(position).hashCode();
    }

    /**
     * Because item ids are hash codes, the remaining fragments keep their ids after
     * notifyDataSetChanged, and only the removed page is dropped. position must be within the
     * list's range.
     */
    public void removeFragment(int position) {
        if (list != null && list.size() > 0) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        //根据ID判断Fragment是否被建立
        return mFragmentHashCodes.contains((int) itemId);
    }
}
