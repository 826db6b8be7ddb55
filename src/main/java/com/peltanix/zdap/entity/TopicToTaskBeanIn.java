/*
 * Write-only model that names a case by id, logo and name, ties it to a group and a module type,
 * and carries a QuestionDtos list with one entry per question. Every field has a setter and none
 * has a getter, so values are read only from outside the class, for example when it is serialized.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TopicToTaskBeanIn {
    private long CaseId;
    private String CaseLogo;
    private String CaseName;
    private long GroupId;
    private int ModuleType;
    private List<QuestionDtosBean> QuestionDtos;

    public void setCaseId(long CaseId) {
        this.CaseId = CaseId;
    }

    public void setCaseLogo(String CaseLogo) {
        this.CaseLogo = CaseLogo;
    }

    public void setCaseName(String CaseName) {
        this.CaseName = CaseName;
    }

    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public void setQuestionDtos(List<QuestionDtosBean> QuestionDtos) {
        this.QuestionDtos = QuestionDtos;
    }

    public static class QuestionDtosBean {
        /**
         * Each question entry holds its own CaseId, and the class does not check it against the
         * outer CaseId, so callers set both.
         */
        private long CaseId;
        private long QuestionId;
        private int QuestionType;
        private double Score;
        private String Title;
        private String TypeName;

        public void setCaseId(long CaseId) {
            this.CaseId = CaseId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
