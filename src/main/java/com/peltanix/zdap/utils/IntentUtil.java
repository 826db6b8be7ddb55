/*
 * Builds Android intents that move the user between screens, either starting them directly or
 * handing a filled intent back to the caller. get() returns the one shared instance and also
 * replaces the static intent with a fresh empty Intent. Each navigation should therefore be
 * chained straight after its own get() call, or extras left by an earlier call stay in place.
 * goActivity and goMainDrawerActivity fill that intent and start it at once, and goDataActivity
 * fills it and returns it unstarted. goAnswerActivity ignores the shared intent and works on an
 * Intent the caller passes in.
 */
package com.peltanix.zdap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;

//页面跳转工具类
public class IntentUtil {

    /**
     * Lazily created by get(). The instance holds no state of its own; everything a navigation
     * needs lives in the static intent.
     */
    private static IntentUtil manager;
    /**
     * Shared by goActivity, goMainDrawerActivity and goDataActivity, and swapped for a new object
     * on every get() call.
     */
    private static Intent intent;


    /**
     * Private, so get() is the only way to reach the methods and the only place the intent is
     * reset.
     */
    private IntentUtil() {
    }

    public static IntentUtil get() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (manager == null) {
            synchronized (IntentUtil.class) {
                if (manager == null) {
                    manager = new IntentUtil();
                }
            }
        }
        // Runs on every call, not only the first, so a chain such as
        // IntentUtil.get().goActivity(ctx, X.class) starts from an Intent with no target or
        // extras.
        intent = new Intent();
        return manager;
    }


    //跳转页面
    public void goActivity(Context mContext, Class<? extends Activity> cla) {
        // When mContext is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, and this
        // method does not add it.
        intent.setClass(mContext, cla);
        mContext.startActivity(intent);
    }

    /**
     * 跳转首页
     *
     * @param mContext
     * @param positionId
     * @param monthTaskId
     * @param gradeId
     * @param startDate
     * @param endDate
     * @param examId
     * @param positionName
     * @param compId
     * @param isHomeCome
     * @param isPaid
     */
    public void goMainDrawerActivity(Context mContext,
                                     long positionId, long monthTaskId, long gradeId,
                                     String startDate, String endDate, long examId,
                                     String positionName, long compId, boolean isHomeCome, boolean isPaid) {
        intent.setClass(mContext, MainDrawerActivity.class);
        intent.putExtra("gradeId", gradeId);
        // The exam id goes under both "ExamId" and "examId", so a reader using either spelling
        // gets the same value.
        intent.putExtra("ExamId", examId);
        intent.putExtra("positionId", positionId);
        intent.putExtra("examId", examId);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("monthTaskId", monthTaskId);
        intent.putExtra("compId", compId);
        // startDate is sent both raw and as the value DateUtils.getDay derives from it; endDate
        // has no derived extra.
        intent.putExtra("date", DateUtils.getDay(startDate));
        intent.putExtra("positionName", positionName);
        intent.putExtra("isHomeCome", isHomeCome);
        intent.putExtra("isPaid", isPaid);
        mContext.startActivity(intent);
    }

    /**
     * 构建跳转各模块数据页面的Intent
     *
     * @param mContext
     * @param cla
     * @param positionId
     * @param monthTaskId
     * @param gradeId
     * @param startDate
     * @param endDate
     * @param examId
     * @param positionName
     * @param compId
     */
    public Intent goDataActivity(Context mContext, Class<? extends Activity> cla,
                                 long positionId,
                                 long monthTaskId,
                                 long gradeId,
                                 String startDate,
                                 String endDate,
                                 long examId, String positionName,
                                 long compId) {
        // The caller starts the returned intent itself. A later get() only reassigns the static
        // field, so the object returned here keeps its extras.
        intent.setClass(mContext, cla);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("examId", examId);
        intent.putExtra("positionId", positionId);
        // Repeating "examId" replaces the earlier entry with the same value. Unlike
        // goMainDrawerActivity, no "ExamId", "isHomeCome" or "isPaid" extras are added.
        intent.putExtra("examId", examId);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("monthTaskId", monthTaskId);
        intent.putExtra("compId", compId);
        intent.putExtra("date", DateUtils.getDay(startDate));
        intent.putExtra("positionName", positionName);
        return intent;
    }

    /**
     * 跳转答题的相关信息
     *
     * @param mContext
     * @param intent
     * @param topic
     */
    public Intent goAnswerActivity(Context mContext, Intent intent, TrainingTopicsEntity.DataBean.TopicsBean
            topic, int currentPos,
                                   TrainingTopicsEntity data,
                                   NewQuestionActivity newQuestionActivity, int questionType, int examType,
                                   long caseId, long groupId) {
        // The intent parameter shadows the static field, so the caller must already have set the
        // target. The topic data is posted before startActivity.
        EventBusUtils.postSticky(data);//传答案集合回去
        intent.putExtra("subject", newQuestionActivity.newSubjectEntity);//传科目
        intent.putExtra("summary", newQuestionActivity.newSummaryEntity);//传摘要
        // Reads through data.getData(), so both data and its getData() must be non-null here.
        intent.putExtra("gradeId", data.getData().getGradeId());//传等级考试的ID
        intent.putExtra("moduleType", newQuestionActivity.moduleType);//传模块
        intent.putExtra("questionType", questionType);//传题目类型
        intent.putExtra("topicId", topic.getId());//传试题ID
        intent.putExtra("caseId", caseId);//传案例ID
        intent.putExtra("groupId", groupId);//传题目组ID
        intent.putExtra("examType", examType);//传试卷类型
        intent.putExtra("currentPos", currentPos);//传当前选择题目的集合下标信息
        mContext.startActivity(intent);
        return intent;
    }


}
