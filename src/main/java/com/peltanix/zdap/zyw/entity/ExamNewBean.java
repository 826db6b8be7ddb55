/*
 * Holds an exam result as plain data with no logic beyond field access. The top level wraps Data
 * with Code and Msg. Data carries a grade id, a total score, the seconds used and two question
 * lists: one flat list with per-question scores and one grouped by classification. Grouped entries
 * serve the TextCardInt interface by handing out their question list from getChildQuestions, and
 * each question answers the CardContentInt calls from its own fields. Reference fields stay null
 * and numbers stay 0 until a setter fills them.
 */
package com.peltanix.zdap.zyw.entity;

import com.peltanix.zdap.other.TextCardInt;

import java.io.Serializable;
import java.util.List;

public class ExamNewBean {

    /**
     * Code and Msg sit beside this payload and are stored as given. Nothing here checks Code, so
     * readers must handle a null Data themselves.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean {

        /**
         * TotalScore is stored, not computed: questions whose scores add up to 85.5 leave it at
         * whatever was set, which is 0.0 by default.
         */
        private long GradeId;
        private double TotalScore;
        private long UsedSeconds;
        /**
         * Both lists are the objects handed to their setters and are null until set. Neither is
         * derived from or checked against the other.
         */
        private List<QuestionInfoListBean> QuestionInfoList;
        private List<QuestionClassifyListBean> QuestionClassifyList;

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double TotalScore) {
            this.TotalScore = TotalScore;
        }

        public long getUsedSeconds() {
            return UsedSeconds;
        }

        public void setUsedSeconds(long UsedSeconds) {
            this.UsedSeconds = UsedSeconds;
        }

        public List<QuestionInfoListBean> getQuestionInfoList() {
            return QuestionInfoList;
        }

        public void setQuestionInfoList(List<QuestionInfoListBean> QuestionInfoList) {
            this.QuestionInfoList = QuestionInfoList;
        }

        public List<QuestionClassifyListBean> getQuestionClassifyList() {
            return QuestionClassifyList;
        }

        public void setQuestionClassifyList(List<QuestionClassifyListBean> QuestionClassifyList) {
            this.QuestionClassifyList = QuestionClassifyList;
        }

        /**
         * Score and AnswerScore are separate doubles. ParentQuestionId is a plain id that nothing
         * here resolves to another entry.
         */
        public static class QuestionInfoListBean {
            /**
             * The field name isFavorites and the accessor pair isFavorites and setFavorites
             * differ. Code that matches by field name sees isFavorites, while code using the
             * accessors sees favorites.
             */
            private boolean isFavorites;

            public boolean isFavorites() {
                return isFavorites;
            }

            public void setFavorites(boolean favorites) {
                isFavorites = favorites;
            }

            private long Id;
            private long QuestionId;
            private double AnswerScore;
            private long ParentQuestionId;
            private int QuestionAnswerStatus;
            private int QuestionType;
            private double Score;
            private int Sort;
            private String Title;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public long getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(long QuestionId) {
                this.QuestionId = QuestionId;
            }

            public double getAnswerScore() {
                return AnswerScore;
            }

            public void setAnswerScore(double AnswerScore) {
                this.AnswerScore = AnswerScore;
            }

            public long getParentQuestionId() {
                return ParentQuestionId;
            }

            public void setParentQuestionId(long ParentQuestionId) {
                this.ParentQuestionId = ParentQuestionId;
            }

            public int getQuestionAnswerStatus() {
                return QuestionAnswerStatus;
            }

            public void setQuestionAnswerStatus(int QuestionAnswerStatus) {
                this.QuestionAnswerStatus = QuestionAnswerStatus;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        /**
         * Groups questions under a classification name and a question type. TextCardInt callers
         * reach the same list through getChildQuestions.
         */
        public static class QuestionClassifyListBean implements TextCardInt {

            private String ClassifyName;
            private int QuestionType;
            private List<QuestionsBean> Questions;

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public String getClassifyName() {
                return ClassifyName;
            }

            public void setClassifyName(String ClassifyName) {
                this.ClassifyName = ClassifyName;
            }

            public List<QuestionsBean> getQuestions() {
                return Questions;
            }

            public void setQuestions(List<QuestionsBean> Questions) {
                this.Questions = Questions;
            }

            /**
             * Returns the same list as getQuestions, typed as a wildcard list so that
             * QuestionsBean, which implements CardContentInt, fits. Changes made through either
             * getter's list show in both, and a null list is returned as null.
             */
            @Override
            public List<? extends CardContentInt> getChildQuestions() {
                return Questions;
            }

            /**
             * A question entry in a group, read through its CardContentInt overrides. It is
             * Serializable, holds only primitive fields and, being a static nested class, has no
             * reference to its enclosing classes, so Java serialization can write it on its own.
             */
            public static class QuestionsBean implements CardContentInt, Serializable {

                /**
                 * The same split applies here between the field name IsFavorites and the accessor
                 * pair named favorites.
                 */
                private boolean IsFavorites;
                private long Id;
                private int QuestionType;
                private long QuestionId;
                private int Sort;
                private int Status;

                public boolean isFavorites() {
                    return IsFavorites;
                }

                public void setFavorites(boolean favorites) {
                    IsFavorites = favorites;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long Id) {
                    this.Id = Id;
                }

                /**
                 * These two fields are changed only through their setters here, so they start as
                 * false and 0. isSel is the flag behind the CardContentInt isSel and setSel pair.
                 */
                private boolean isSel;
                private int mySort;

                public int getMySort() {
                    return mySort;
                }

                public void setMySort(int mySort) {
                    this.mySort = mySort;
                }

                @Override
                public void setSel(boolean sel) {
                    isSel = sel;
                }

                // The card label is the question's sort number
                @Override
                public String getName() {
                    // Concatenating with an empty string turns the int into text: a Sort of 7
                    // gives "7", and an unset Sort gives "0".
                    return Sort + "";
                }

                @Override
                public int getQuestionType() {
                    return QuestionType;
                }

                @Override
                public int getQuestionAnswerStatus() {
                    // Reports the same Status field as getStatus, so setStatus also changes the
                    // answer status that card callers see.
                    return Status;
                }

                @Override
                public boolean isSel() {
                    return isSel;
                }

                public void setQuestionType(int QuestionType) {
                    this.QuestionType = QuestionType;
                }

                public long getQuestionId() {
                    return QuestionId;
                }

                public void setQuestionId(long QuestionId) {
                    this.QuestionId = QuestionId;
                }

                @Override
                public int getSort() {
                    return Sort;
                }

                @Override
                public void setSort(int Sort) {
                    // Sort feeds both getSort and the label from getName, so changing it also
                    // changes the card's label.
                    this.Sort = Sort;
                }

                public int getStatus() {
                    return Status;
                }

                public void setStatus(int Status) {
                    this.Status = Status;
                }
            }
        }
    }
}
