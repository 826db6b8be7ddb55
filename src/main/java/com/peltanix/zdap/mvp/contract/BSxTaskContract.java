/*
 * Defines the roles for teacher task lists, a task basket tree and deletion. The view receives
 * results through several typed callbacks: a paged list, a tree, a deletion flag, and raw Strings
 * for everything else. The model's four calls each take a string map and a listener. No presenter
 * role is declared.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class BSxTaskContract {
    public interface  View extends  IBaseView{
        void Success(String data);
        void Error(String code,int page);
        /**
         * The page argument is passed along with the list, so the view can treat different pages
         * differently.
         */
        void showList(List<TaskTeacherTaskBeanList.DataBean> bean,int page);
        void showTree(TaskBasketBeanOut data);
        /**
         * Deletion reports only a boolean, with no payload.
         */
        void delSuc(boolean de);
    }

    public interface Model extends IBaseModel{

         void DeleteTask(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTaskBarTopicList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetPracticeTasksList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTeacherTaskList(Map<String, String> params, OnSuccessAndFaultListener listener);
    }
}
