/*
 * Declares a view and model pair for loading knowledge points. The view's getKnowMapInfo map
 * matches the model request's map argument, and the answer reaches the view as a raw string in
 * SuccessKnowledge.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class PointSelContract {
    public interface View extends IBaseView {
        void SuccessKnowledge(String strPostInfKnowledge);//知识点

        //定义错误的接口
        void Error(String error,int index);

        //获取内容
        Map<String, String> getKnowMapInfo();
    }

    public interface Model extends IBaseModel {
        //知识点
        void GetSeftTierKnowledgePointList(Map<String, String> MapStrKnowledge, OnSuccessAndFaultListener listener);
    }
}
