/*
 * Declares the skill and knowledge point contract. The view supplies separate maps for skill and
 * knowledge queries, matching the two model requests, and gets answers back as raw strings through
 * Success for skills and KnowledgeSuccess for knowledge. The presenter declares only the skill
 * request.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class SkillPointContract {
    public interface View extends IBaseView {

        //获取技能点的回调
        void Success(String strPostInfSkill);

        //回调知识点
        void KnowledgeSuccess(String strPostInfKnowledge);

        //定义错误的接口
        void Error(String error, int index);

        //获取技能点内容
        Map<String, String> getSkillMapInfo();

        //获取知识点内容
        Map<String, String> getKnowledgeMapInfo();
    }

    public interface Model extends IBaseModel {
        //获取技能点
        void GetSkillPointList(Map<String, String> MapStrSkill, OnSuccessAndFaultListener listener);

        //获取知识点
        void GetCourseKnowledgePointList(Map<String, String> MapStrKnowledge, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
        //获取技能点
        void GetSkillPointList();
    }
}
