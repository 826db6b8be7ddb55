/*
 * Declares the task assembly contract. The model queries case questions from a NewTaskBeanIn,
 * reads case base info, adds topics to the task bar from a TopicToTaskBeanIn, lists task bar
 * topics and removes topics. The view shows filter options as MultiSelBeanTotal, the case list
 * together with an int flag, the task tree as TaskBasketBeanOut, and add or remove results as
 * strings.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CaseBeanOut;
import com.peltanix.zdap.entity.MultiSelBeanTotal;
import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TopicToTaskBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class SxRelaseContract1 {
    public interface View extends IBaseView {

        void Success(String str);

        void Error(String error, int index);

        void showPopParam(MultiSelBeanTotal multiSelBeanTotal);

        //刷新列表控件
        void showList(List<CaseBeanOut.DataBean> dataBeanListAdapter, int flag);

        //显示树形控件
        void showTree(TaskBasketBeanOut largeVo);

        //加入任务
        void addSuccess(String s);

        //移除任务
        void remSuccess(String s);
    }

    public interface Model extends IBaseModel {

        //查询列表
        void GetCaseQuestionList(NewTaskBeanIn newTaskBeanIn, OnSuccessAndFaultListener listener);

        //获取筛选条件
        void GetCaseBaseInfoById(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        //加入任务
        void AddTopicToTaskBar(TopicToTaskBeanIn removeTopicByIdsInfo, OnSuccessAndFaultListener listener);

        /**
         * Has the same name and parameter types as TaskBasketContract's listing request.
         */
        void GetTaskBarTopicList(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        /**
         * Has the same signature as RemoveTopicByTopicId below, so only the name decides which
         * removal runs.
         */
        void RemoveTopicById(Map<String, String> MapStr, OnSuccessAndFaultListener listene);//单个删除

        void RemoveTopicByTopicId(Map<String, String> MapStr, OnSuccessAndFaultListener listener);//从列表移除
    }

    public interface Presenter {

        //获取systyleLabs的------发布实习
        void GetFilterParameters();

        /*****************************发布实习****************************************/
        //查询单执行活动的任务
        void GetSchoolOrderCaseList();//发布实习

    }
}
