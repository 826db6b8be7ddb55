/*
 * Carries a question record across Android parcels. QuestionBeanOut wraps a DataBean together with
 * an int Code and a String Msg. DataBean holds one question and a list of SubQuestionBean
 * children, and each child holds its own OptionsBean list. Parceling nests: QuestionBeanOut writes
 * DataBean with writeParcelable, DataBean writes its children with writeTypedList, and each child
 * flattens its options by hand. A Parcel carries no field names, so every read constructor must
 * consume values in exactly the order and types its writeToParcel emits them.
 */
package com.peltanix.zdap.zyw.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltanix.zdap.zyw.other.QuestionNeedInt;

import java.util.ArrayList;
import java.util.List;

public class QuestionBeanOut implements Parcelable {

    /**
     * Data may be null: writeParcelable then records a null marker and readParcelable returns
     * null, so the null survives a round trip.
     */
    private DataBean Data;
    private int Code;
    private String Msg;
    /**
     * Reads Data, Code and Msg in the order writeToParcel writes them. DataBean's class loader is
     * passed so readParcelable can find DataBean.CREATOR when the parcel is read by another
     * component.
     */
    protected QuestionBeanOut(Parcel in) {
        Data = in.readParcelable(DataBean.class.getClassLoader());
        Code = in.readInt();
        Msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire layout the Parcel constructor reads back. Inserting a field
        // in one method and not the other misaligns every later read.
        dest.writeParcelable(Data, flags);
        dest.writeInt(Code);
        dest.writeString(Msg);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here or in the nested beans holds a file descriptor.
        return 0;
    }

    /**
     * The Parcelable protocol looks up this static CREATOR by name. createFromParcel delegates to
     * the protected constructor, and newArray supplies typed arrays when arrays of this bean are
     * unparceled.
     */
    public static final Creator<QuestionBeanOut> CREATOR = new Creator<QuestionBeanOut>() {
        @Override
        public QuestionBeanOut createFromParcel(Parcel in) {
            return new QuestionBeanOut(in);
        }

        @Override
        public QuestionBeanOut[] newArray(int size) {
            return new QuestionBeanOut[size];
        }
    };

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

    /**
     * Holds one question. Its parcel layout is QuestionId, QuestionType, Score, Sort,
     * StudentAnswer, StudentExamStatus, AnswerResultStatus, AnswerCompareInfo, AnswerValue,
     * Content, Hint and Title, then the SubQuestion list.
     */
    public static class DataBean implements Parcelable{

        private long QuestionId;
        private int QuestionType;
        private double Score;
        private int Sort;
        private String StudentAnswer;
        private int StudentExamStatus;
        private int AnswerResultStatus;
        private String AnswerCompareInfo;
        private String AnswerValue;
        private String Content;
        private String Hint;
        private String Title;
        /**
         * Typed with DataBean.OptionsBean, which is not Parcelable, and not written by
         * writeToParcel. A DataBean rebuilt from a parcel therefore has null Options.
         */
        private List<OptionsBean> Options;
        private List<SubQuestionBean> SubQuestion;

        public boolean isFavorites() {
            return IsFavorites;
        }

        public void setFavorites(boolean favorites) {
            IsFavorites = favorites;
        }

        /**
         * Declared after its accessors and not part of the parcel layout, so a DataBean rebuilt
         * from a parcel reads false here.
         */
        private boolean IsFavorites;

        /**
         * Mirrors writeToParcel field for field. Score uses readDouble to match writeDouble;
         * reading any value with a different width would shift every value after it.
         */
        protected DataBean(Parcel in) {
            QuestionId = in.readLong();
            QuestionType = in.readInt();
            Score = in.readDouble();
            Sort = in.readInt();
            StudentAnswer = in.readString();
            StudentExamStatus = in.readInt();
            AnswerResultStatus = in.readInt();
            AnswerCompareInfo = in.readString();
            AnswerValue = in.readString();
            Content = in.readString();
            Hint = in.readString();
            Title = in.readString();
            // createTypedArrayList returns null when the writer stored a null list, and otherwise
            // builds each element through SubQuestionBean.CREATOR. An empty list comes back empty,
            // not null.
            SubQuestion = in.createTypedArrayList(SubQuestionBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(QuestionId);
            dest.writeInt(QuestionType);
            dest.writeDouble(Score);
            dest.writeInt(Sort);
            dest.writeString(StudentAnswer);
            dest.writeInt(StudentExamStatus);
            dest.writeInt(AnswerResultStatus);
            dest.writeString(AnswerCompareInfo);
            dest.writeString(AnswerValue);
            dest.writeString(Content);
            dest.writeString(Hint);
            dest.writeString(Title);
            // Each element is flattened by SubQuestionBean.writeToParcel, which keeps all its
            // fields except SubQuestion.
            dest.writeTypedList(SubQuestion);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used both by QuestionBeanOut's readParcelable lookup and by any code that parcels a
         * DataBean on its own.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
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

        public String getStudentAnswer() {
            return StudentAnswer;
        }

        public void setStudentAnswer(String StudentAnswer) {
            this.StudentAnswer = StudentAnswer;
        }

        public int getStudentExamStatus() {
            return StudentExamStatus;
        }

        public void setStudentExamStatus(int StudentExamStatus) {
            this.StudentExamStatus = StudentExamStatus;
        }

        public int getAnswerResultStatus() {
            return AnswerResultStatus;
        }

        public void setAnswerResultStatus(int AnswerResultStatus) {
            this.AnswerResultStatus = AnswerResultStatus;
        }

        public String getAnswerCompareInfo() {
            return AnswerCompareInfo;
        }

        public void setAnswerCompareInfo(String AnswerCompareInfo) {
            this.AnswerCompareInfo = AnswerCompareInfo;
        }

        public String getAnswerValue() {
            return AnswerValue;
        }

        public void setAnswerValue(String AnswerValue) {
            this.AnswerValue = AnswerValue;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getHint() {
            return Hint;
        }

        public void setHint(String Hint) {
            this.Hint = Hint;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }

        public List<SubQuestionBean> getSubQuestion() {
            return SubQuestion;
        }

        public void setSubQuestion(List<SubQuestionBean> SubQuestion) {
            this.SubQuestion = SubQuestion;
        }

        /**
         * Plain option holder with no parcel support. It is a different class from
         * SubQuestionBean.OptionsBean, which adds right, status and answer-status fields. Inside
         * SubQuestionBean, the simple name OptionsBean resolves to that nested class, not to this
         * one.
         */
        public static class OptionsBean {

            private long Id;
            private String Name;
            private String Text;
            private int Sort;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }
        }

        /**
         * Child question of a composite question. Its numeric fields, String fields and Options
         * cross a parcel. SubQuestion comes back null.
         */
        public static class SubQuestionBean implements Parcelable{

            /**
             * These fields are parceled in a different order from DataBean's: QuestionId comes
             * after Sort, and StudentAnswer comes after Title. The DataBean and SubQuestionBean
             * readers are therefore not interchangeable.
             */
            private int QuestionType;
            private double Score;
            private int Sort;
            private long QuestionId;
            private int StudentExamStatus;
            private int AnswerResultStatus;
            private String AnswerCompareInfo;
            private String AnswerValue;
            private String Content;
            private String Hint;
            private String Title;
            private Object SubQuestion;
            private List<OptionsBean> Options;
            private String StudentAnswer;

            /**
             * Must follow SubQuestionBean.writeToParcel exactly. Options is read last because
             * readOptions consumes a variable number of values that depends on the count it reads
             * first.
             */
            protected SubQuestionBean(Parcel in) {
                QuestionType = in.readInt();
                Score = in.readDouble();
                Sort = in.readInt();
                QuestionId = in.readLong();
                StudentExamStatus = in.readInt();
                AnswerResultStatus = in.readInt();
                AnswerCompareInfo = in.readString();
                AnswerValue = in.readString();
                Content = in.readString();
                Hint = in.readString();
                Title = in.readString();
                StudentAnswer = in.readString();
                Options = readOptions(in);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(QuestionType);
                dest.writeDouble(Score);
                dest.writeInt(Sort);
                dest.writeLong(QuestionId);
                dest.writeInt(StudentExamStatus);
                dest.writeInt(AnswerResultStatus);
                dest.writeString(AnswerCompareInfo);
                dest.writeString(AnswerValue);
                dest.writeString(Content);
                dest.writeString(Hint);
                dest.writeString(Title);
                dest.writeString(StudentAnswer);
                // OptionsBean is not Parcelable, so the list is flattened field by field through
                // writeOptions rather than with writeTypedList.
                writeOptions(dest, Options);
            }

            /**
             * Writes -1 for a null list so readOptions can restore null rather than an empty list.
             * Otherwise it writes the count followed by seven values per option. Example: two
             * options produce int 2, then twice long Id, String Name, String Text, int Sort, int
             * isRight, int status and int answerStatus. The list must not contain null elements,
             * because each element is dereferenced.
             */
            private static void writeOptions(Parcel dest, List<OptionsBean> options) {
                if (options == null) {
                    dest.writeInt(-1);
                    return;
                }
                dest.writeInt(options.size());
                for (OptionsBean option : options) {
                    dest.writeLong(option.getId());
                    dest.writeString(option.getName());
                    dest.writeString(option.getText());
                    dest.writeInt(option.getSort());
                    // The boolean is stored as int 1 or 0; readOptions treats any nonzero int as
                    // true.
                    dest.writeInt(option.isRight() ? 1 : 0);
                    dest.writeInt(option.getStatus());
                    dest.writeInt(option.getAnswerStatus());
                }
            }

            /**
             * Any negative count yields null, not only -1. Example: reading 0 gives an empty list,
             * and reading 3 gives a list presized to 3 filled with three options.
             */
            private static List<OptionsBean> readOptions(Parcel in) {
                int size = in.readInt();
                if (size < 0) {
                    return null;
                }
                List<OptionsBean> options = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Each option is built with the no-argument constructor and then filled
                    // through setters, in the same order writeOptions wrote the values.
                    OptionsBean option = new OptionsBean();
                    option.setId(in.readLong());
                    option.setName(in.readString());
                    option.setText(in.readString());
                    option.setSort(in.readInt());
                    option.setRight(in.readInt() != 0);
                    option.setStatus(in.readInt());
                    // The seventh int goes through setAnswerResultStatus, which stores into
                    // answerStatus, the field getAnswerStatus returns. The round trip holds even
                    // though the getter and setter names differ.
                    option.setAnswerResultStatus(in.readInt());
                    options.add(option);
                }
                return options;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each child in the SubQuestion
             * list.
             */
            public static final Creator<SubQuestionBean> CREATOR = new Creator<SubQuestionBean>() {
                @Override
                public SubQuestionBean createFromParcel(Parcel in) {
                    return new SubQuestionBean(in);
                }

                @Override
                public SubQuestionBean[] newArray(int size) {
                    return new SubQuestionBean[size];
                }
            };

            public Object getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public String getAnswerValue() {
                return AnswerValue;
            }

            public void setAnswerValue(String AnswerValue) {
                this.AnswerValue = AnswerValue;
            }

            public String getHint() {
                return Hint;
            }

            public void setHint(String Hint) {
                this.Hint = Hint;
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

            public long getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(long QuestionId) {
                this.QuestionId = QuestionId;
            }

            public String getStudentAnswer() {
                return StudentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                StudentAnswer = studentAnswer;
            }

            public int getStudentExamStatus() {
                return StudentExamStatus;
            }

            public void setStudentExamStatus(int StudentExamStatus) {
                this.StudentExamStatus = StudentExamStatus;
            }

            public int getAnswerResultStatus() {
                return AnswerResultStatus;
            }

            public void setAnswerResultStatus(int AnswerResultStatus) {
                this.AnswerResultStatus = AnswerResultStatus;
            }

            public Object getAnswerCompareInfo() {
                return AnswerCompareInfo;
            }

            public void setAnswerCompareInfo(String AnswerCompareInfo) {
                this.AnswerCompareInfo = AnswerCompareInfo;
            }

            public Object getSubQuestion() {
                return SubQuestion;
            }

            public void setSubQuestion(Object SubQuestion) {
                this.SubQuestion = SubQuestion;
            }

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public void setOptions(List<OptionsBean> Options) {
                this.Options = Options;
            }

            /**
             * Option of a sub-question, filled either by setters or by readOptions. getName,
             * getText, isRight, getStatus and setStatus override QuestionNeedInt, so the object
             * can be handled through that interface. status can change after construction and
             * still crosses a parcel with the other fields.
             */
            public static class OptionsBean implements QuestionNeedInt {

                private long Id;
                private String Name;
                private String Text;
                private int Sort;
                private boolean isRight;
                private int status;
                private int answerStatus;

                public int getAnswerStatus() {
                    return answerStatus;
                }

                /**
                 * Setter for answerStatus. Its name matches neither the field nor getAnswerStatus,
                 * so callers pairing the get and set must use these two names.
                 */
                public void setAnswerResultStatus(int answerStatus) {
                    this.answerStatus = answerStatus;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long id) {
                    Id = id;
                }

                @Override
                public String getName() {
                    return Name;
                }

                /**
                 * isRight has no setter-style boolean name; setRight is the only way to change it
                 * besides readOptions.
                 */
                public void setRight(boolean right) {
                    isRight = right;
                }

                public void setName(String name) {
                    Name = name;
                }

                @Override
                public String getText() {
                    return Text;
                }

                @Override
                public boolean isRight() {
                    return isRight;
                }

                @Override
                public int getStatus() {
                    return status;
                }

                @Override
                public void setStatus(int status) {
                    this.status = status;
                }

                public void setText(String text) {
                    Text = text;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }
            }
        }
    }
}
