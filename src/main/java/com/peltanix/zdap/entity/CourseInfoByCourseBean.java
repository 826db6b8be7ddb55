/*
 * Models a course detail response: an envelope with Code, Msg and a DataBean. The DataBean carries
 * the course's counts, one CourseJcBean file record and a section tree of SectionInfoListBean
 * nodes with ChildrenBean children. Both tree types override getNodeContent to return
 * SectionTitle, so code reaching them through HoldParentBeanInterf or HoldChildBeanInterf reads
 * node text from SectionTitle, not Title. ChildrenBean holds its own Children list of the same
 * type, so the tree can nest below two levels. Every type implements Serializable, and apart from
 * the interface methods each accessor is a plain field read or write.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页-课程详情
 */
public class CourseInfoByCourseBean implements Serializable {

    /**
     * Null until setData runs. A serialized envelope carries the whole DataBean tree beneath it,
     * including every section and child list.
     */
    private DataBean Data;
    private int Code;
    /**
     * Msg here is a String, so unlike an Object field it never blocks serialization.
     */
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

    /**
     * A static nested payload whose fields default to 0, false and null. An instance built without
     * setters therefore has a null SectionInfoList, not an empty one.
     */
    public static class DataBean implements Serializable{

        private long Id;
        private int SectionCount;
        private int QuestionCount;
        private int CoursewareCount;
        private int VideoCount;
        /**
         * The count fields are stored as given and none is computed from SectionInfoList, so
         * SectionCount may differ from that list's size and nothing here reconciles them.
         */
        private int TeachingPlanCount;
        /**
         * CourseJcBean implements Serializable, so a DataBean with a non-null CourseJc can be
         * serialized along with the envelope.
         */
        private CourseJcBean CourseJc;
        /**
         * The setter keeps the caller's list reference and the getter returns it, so the list is
         * shared. For serialization the list implementation and every element must be
         * Serializable, which SectionInfoListBean is.
         */
        private List<SectionInfoListBean> SectionInfoList;
        /**
         * A local flag with isSeleted()/setSeleted, so JavaBeans introspection names its property
         * seleted. The same pattern repeats in SectionInfoListBean and ChildrenBean, each with its
         * own independent flag.
         */
        private boolean isSeleted;

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean seleted) {
            isSeleted = seleted;
        }

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public int getSectionCount() {
            return SectionCount;
        }

        public void setSectionCount(int SectionCount) {
            this.SectionCount = SectionCount;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(int QuestionCount) {
            this.QuestionCount = QuestionCount;
        }

        public int getCoursewareCount() {
            return CoursewareCount;
        }

        public void setCoursewareCount(int CoursewareCount) {
            this.CoursewareCount = CoursewareCount;
        }

        public int getVideoCount() {
            return VideoCount;
        }

        public void setVideoCount(int VideoCount) {
            this.VideoCount = VideoCount;
        }

        public int getTeachingPlanCount() {
            return TeachingPlanCount;
        }

        public void setTeachingPlanCount(int TeachingPlanCount) {
            this.TeachingPlanCount = TeachingPlanCount;
        }

        public CourseJcBean getCourseJc() {
            return CourseJc;
        }

        public void setCourseJc(CourseJcBean CourseJc) {
            this.CourseJc = CourseJc;
        }

        public List<SectionInfoListBean> getSectionInfoList() {
            return SectionInfoList;
        }

        public void setSectionInfoList(List<SectionInfoListBean> SectionInfoList) {
            this.SectionInfoList = SectionInfoList;
        }

        /**
         * A single file record attached to the course. Several fields are typed Object, and a
         * non-Serializable value in any of them makes serializing this record, and every DataBean
         * and envelope holding it, throw NotSerializableException.
         */
        public static class CourseJcBean implements Serializable {

            /**
             * Id and CourseId are long, while SectionId and CourseFileId are int. Passing a long
             * into those int setters needs an explicit cast that keeps only the low 32 bits.
             */
            private long Id;
            private int SectionId;
            private Object SectionName;
            private Object SectionTitle;
            private long CourseId;
            private Object KnowledgePointId;
            /**
             * File and FileName are separate Strings, and nothing in this class links one to the
             * other.
             */
            private String File;
            private String FileName;
            private int FilesType;
            /**
             * FileSize is an int, so its largest value is 2147483647. Casting a larger long into
             * it wraps: for example, 2147483648 becomes -2147483648.
             */
            private int FileSize;
            private int Sort;
            private int SectionType;
            private int CourseFileId;
            private int FromType;
            /**
             * The isIsFile/setIsFile pair forms a JavaBeans boolean property named isFile.
             */
            private boolean IsFile;
            private Object KnowledgePointNames;
            private Object Remark;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public int getSectionId() {
                return SectionId;
            }

            public void setSectionId(int SectionId) {
                this.SectionId = SectionId;
            }

            public Object getSectionName() {
                return SectionName;
            }

            public void setSectionName(Object SectionName) {
                this.SectionName = SectionName;
            }

            public Object getSectionTitle() {
                return SectionTitle;
            }

            public void setSectionTitle(Object SectionTitle) {
                this.SectionTitle = SectionTitle;
            }

            public long getCourseId() {
                return CourseId;
            }

            public void setCourseId(long CourseId) {
                this.CourseId = CourseId;
            }

            public Object getKnowledgePointId() {
                return KnowledgePointId;
            }

            public void setKnowledgePointId(Object KnowledgePointId) {
                this.KnowledgePointId = KnowledgePointId;
            }

            public String getFile() {
                return File;
            }

            public void setFile(String File) {
                this.File = File;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public int getFilesType() {
                return FilesType;
            }

            public void setFilesType(int FilesType) {
                this.FilesType = FilesType;
            }

            public int getFileSize() {
                return FileSize;
            }

            public void setFileSize(int FileSize) {
                this.FileSize = FileSize;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getSectionType() {
                return SectionType;
            }

            public void setSectionType(int SectionType) {
                this.SectionType = SectionType;
            }

            public int getCourseFileId() {
                return CourseFileId;
            }

            public void setCourseFileId(int CourseFileId) {
                this.CourseFileId = CourseFileId;
            }

            public int getFromType() {
                return FromType;
            }

            public void setFromType(int FromType) {
                this.FromType = FromType;
            }

            public boolean isIsFile() {
                return IsFile;
            }

            public void setIsFile(boolean IsFile) {
                this.IsFile = IsFile;
            }

            public Object getKnowledgePointNames() {
                return KnowledgePointNames;
            }

            public void setKnowledgePointNames(Object KnowledgePointNames) {
                this.KnowledgePointNames = KnowledgePointNames;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * A top-level section node implementing HoldParentBeanInterf with ChildrenBean as the type
         * argument. ParentId, Level and Sort are only stored, and nothing here links a node to its
         * parent or keeps its children sorted.
         */
        public static class SectionInfoListBean implements Serializable ,HoldParentBeanInterf<SectionInfoListBean.ChildrenBean>{

            private long Id;
            private long KnowledgePointId;
            private String SectionName;
            private String SectionTitle;
            private long CourseId;
            private int Sort;
            private long ParentId;
            private int SectionType;
            private String Title;
            /**
             * Level is stored, not computed from nesting depth, so a node's Level may differ from
             * its actual place in the tree.
             */
            private int Level;
            /**
             * ShowChildren and showTitleInput are plain flags that nothing here reads, so toggling
             * one changes no other field and leaves the Children list as it is.
             */
            private boolean ShowChildren;
            private boolean showTitleInput;
            private boolean IsExistTopic;
            /**
             * State and AnswerState are independent booleans; neither is derived from the other or
             * from any child's values.
             */
            private boolean State;
            private boolean AnswerState;
            private boolean isSeleted;

            /**
             * Returns SectionTitle through its getter, so the node text follows setSectionTitle
             * and ignores Title and SectionName. It is null while SectionTitle is unset.
             */
            @Override
            public String getNodeContent() {
                return getSectionTitle();
            }

            /**
             * Returns 0 on every call. No field feeds it, so this node reports the same value
             * whatever its state.
             */
            @Override
            public long getskillId() {
                return 0;
            }

            /**
             * Returns a constant empty String without reading any field.
             */
            @Override
            public String getskillName() {
                return "";
            }

            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean seleted) {
                isSeleted = seleted;
            }

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public long getKnowledgePointId() {
                return KnowledgePointId;
            }

            public void setKnowledgePointId(long KnowledgePointId) {
                this.KnowledgePointId = KnowledgePointId;
            }

            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String SectionName) {
                this.SectionName = SectionName;
            }

            public String getSectionTitle() {
                return SectionTitle;
            }

            public void setSectionTitle(String SectionTitle) {
                this.SectionTitle = SectionTitle;
            }

            public long getCourseId() {
                return CourseId;
            }

            public void setCourseId(long CourseId) {
                this.CourseId = CourseId;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public long getParentId() {
                return ParentId;
            }

            public void setParentId(long ParentId) {
                this.ParentId = ParentId;
            }

            public int getSectionType() {
                return SectionType;
            }

            public void setSectionType(int SectionType) {
                this.SectionType = SectionType;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public boolean isShowChildren() {
                return ShowChildren;
            }

            public void setShowChildren(boolean ShowChildren) {
                this.ShowChildren = ShowChildren;
            }

            public boolean isShowTitleInput() {
                return showTitleInput;
            }

            public void setShowTitleInput(boolean showTitleInput) {
                this.showTitleInput = showTitleInput;
            }

            public boolean isIsExistTopic() {
                return IsExistTopic;
            }

            public void setIsExistTopic(boolean IsExistTopic) {
                this.IsExistTopic = IsExistTopic;
            }

            public boolean isState() {
                return State;
            }

            public void setState(boolean State) {
                this.State = State;
            }

            public boolean isAnswerState() {
                return AnswerState;
            }

            public void setAnswerState(boolean AnswerState) {
                this.AnswerState = AnswerState;
            }

            /**
             * Children is declared after the accessors but is an ordinary field. It is null until
             * setChildren runs, and its list reference is shared with the caller, as with
             * SectionInfoList.
             */
            private List<ChildrenBean> Children;

            public List<ChildrenBean> getChildren() {
                return Children;
            }

            public void setChildren(List<ChildrenBean> Children) {
                this.Children = Children;
            }

            /**
             * A nested section node that mirrors the parent's fields and also holds its own
             * Children list of ChildrenBean, so a child can carry grandchildren. Because it is
             * Serializable, a whole subtree serializes along with its parent.
             */
            public static class ChildrenBean implements HoldChildBeanInterf, Serializable{

                private long Id;
                private long KnowledgePointId;
                private String SectionName;
                private String SectionTitle;
                private long CourseId;
                private int Sort;
                /**
                 * ParentId is stored as given and never checked against the Id of the
                 * SectionInfoListBean whose Children list holds this node. Moving a child between
                 * lists leaves the value unchanged.
                 */
                private long ParentId;
                private int SectionType;
                private String Title;
                private int Level;
                private boolean ShowChildren;
                private boolean showTitleInput;
                private boolean IsExistTopic;
                private boolean State;
                private boolean AnswerState;
                private boolean isSeleted;

                /**
                 * Like the parent's version, returns 0 regardless of any field.
                 */
                @Override
                public long getskillId() {
                    return 0;
                }

                /**
                 * Returns a constant empty String, independent of any field.
                 */
                @Override
                public String getskillName() {
                    return "";
                }


                /**
                 * This flag belongs to the child alone: setting it changes neither the parent's
                 * isSeleted nor that of siblings or grandchildren.
                 */
                public boolean isSeleted() {
                    return isSeleted;
                }

                public void setSeleted(boolean seleted) {
                    isSeleted = seleted;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long Id) {
                    this.Id = Id;
                }

                public long getKnowledgePointId() {
                    return KnowledgePointId;
                }

                public void setKnowledgePointId(long KnowledgePointId) {
                    this.KnowledgePointId = KnowledgePointId;
                }

                public String getSectionName() {
                    return SectionName;
                }

                public void setSectionName(String SectionName) {
                    this.SectionName = SectionName;
                }

                public String getSectionTitle() {
                    return SectionTitle;
                }

                public void setSectionTitle(String SectionTitle) {
                    this.SectionTitle = SectionTitle;
                }

                public long getCourseId() {
                    return CourseId;
                }

                public void setCourseId(long CourseId) {
                    this.CourseId = CourseId;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }

                public long getParentId() {
                    return ParentId;
                }

                public void setParentId(long ParentId) {
                    this.ParentId = ParentId;
                }

                public int getSectionType() {
                    return SectionType;
                }

                public void setSectionType(int SectionType) {
                    this.SectionType = SectionType;
                }

                /**
                 * Returns SectionTitle, the same as the parent node, so setTitle has no effect on
                 * what this method returns.
                 */
                @Override
                public String getNodeContent() {
                    return getSectionTitle();
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                public boolean isShowChildren() {
                    return ShowChildren;
                }

                public void setShowChildren(boolean ShowChildren) {
                    this.ShowChildren = ShowChildren;
                }

                public boolean isShowTitleInput() {
                    return showTitleInput;
                }

                public void setShowTitleInput(boolean showTitleInput) {
                    this.showTitleInput = showTitleInput;
                }

                @Override
                public boolean isIsExistTopic() {
                    return IsExistTopic;
                }

                public void setIsExistTopic(boolean IsExistTopic) {
                    this.IsExistTopic = IsExistTopic;
                }

                public boolean isState() {
                    return State;
                }

                public void setState(boolean State) {
                    this.State = State;
                }

                public boolean isAnswerState() {
                    return AnswerState;
                }

                public void setAnswerState(boolean AnswerState) {
                    this.AnswerState = AnswerState;
                }

                /**
                 * Holding ChildrenBean elements makes the structure recursive with no depth limit.
                 * The field is null until setChildren runs, so iterating it directly on a leaf
                 * whose list was never set throws NullPointerException.
                 */
                private List<ChildrenBean> Children;

                @Override
                public List<ChildrenBean> getChildren() {
                    return Children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    Children = children;
                }
            }
        }
    }
}
