/*
 * Declares the task basket contract. The model lists task bar topics from a map, removes selected
 * topics using a RemoveTopicByIdsInfo object, and clears all topics using a map. The view shows
 * the list as a TaskBasketBeanOut tree, a single removal result as a string, and a clear result as
 * a boolean with an int flag.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.RemoveTopicByIdsInfo;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TaskBasketContract {
    public interface View extends IBaseView {
        void showTree(TaskBasketBeanOut largeVo);

        /**********
         * 单个删除
         ****************************/
        void Success(String strRemoveTopicByIds);
        /**
         * Unlike Success, it adds an int, like the indexed Error found in most of the other
         * contracts.
         */
        void Error(String strRemoveTopicByIds, int i);

        /**********
         * 清空删除
         ****************************/
        void clearSuc(boolean is, int flag);

    }

    public interface Model extends IBaseModel {
        /*********
         * 查列表
         ************************/
        //查询列表
        void GetTaskBarTopicList(Map<String, String> mapStr, OnSuccessAndFaultListener listener);

        /*******
         * 单个删除
         ************************/
        void RemoveTopicByIds(RemoveTopicByIdsInfo removeTopicByIdsInfo, OnSuccessAndFaultListener listene);

        /*************
         * 清空
         *****************************/
        void RemoveToicAll(Map<String, String> mapStr, OnSuccessAndFaultListener listener);

    }
}
