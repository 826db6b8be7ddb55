/*
 * Holds one response that carries a course's full file tree: a numeric code, a message, and a data
 * block with the course id, one standalone file record and the top level of a section list. Each
 * section node can nest further sections through its own Children list, so the sections form a
 * tree of any depth. Each node also carries four separate lists of attached files: courseware,
 * video, teaching plan and SZCase entries. All four entry types implement NodeMediaBeanInt, so
 * code that only needs the file name, URL, type, file flag and skill-point flag can treat them
 * alike. Every class is a plain holder: getters return the stored values and references as they
 * are, and setters overwrite them with no copying, checks or defaults beyond Java's 0, false and
 * null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Top-level wrapper around one response; nothing here fills in Data, Code or Msg, so until the
 * setters run they read null, 0 and null.
 */
public class CourseAllFileInfListBean {

    /**
     * Single data block; stays null until setData is called, so callers must check it before
     * walking into the course tree.
     */
    private DataBean Data;
    /**
     * An unset Code reads 0, which looks the same as an explicit 0.
     */
    private int Code;
    private String Msg;

    /**
     * Returns the same DataBean instance that was stored, so changes made through it are seen by
     * every holder of this wrapper.
     */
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
     * Body of the response: the course id, one CourseJc record and the root level of the section
     * tree.
     */
    public static class DataBean {

        private long Id;
        /**
         * Has the same fields as a courseware entry but no skill-point flag, and its class does
         * not implement NodeMediaBeanInt, so it cannot be passed where that interface is expected.
         */
        private CourseJcBean CourseJc;
        /**
         * Root sections only; deeper sections are reached through each node's Children, so a full
         * walk must recurse or keep its own stack.
         */
        private List<SectionInfoListBean> SectionInfoList;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public CourseJcBean getCourseJc() {
            return CourseJc;
        }

        public void setCourseJc(CourseJcBean CourseJc) {
            this.CourseJc = CourseJc;
        }

        /**
         * Returns the live list or null; adding or removing entries through it changes this bean's
         * own content.
         */
        public List<SectionInfoListBean> getSectionInfoList() {
            return SectionInfoList;
        }

        /**
         * Stores the caller's list without a copy, so later changes the caller makes to that list
         * show up here.
         */
        public void setSectionInfoList(List<SectionInfoListBean> SectionInfoList) {
            this.SectionInfoList = SectionInfoList;
        }

        /**
         * Standalone file record on the data block, read and written only through its own getters
         * and setters.
         */
        public static class CourseJcBean {

            private long Id;
            private long SectionId;
            private String SectionName;
            private String SectionTitle;
            private long CourseId;
            /**
             * KnowledgePointId is a String while the other ids are long, so it is compared and
             * stored as text.
             */
            private String KnowledgePointId;
            private String File;
            private String FileName;
            /**
             * FilesType accepts any int; no values are defined or checked in this class.
             */
            private int FilesType;
            /**
             * FileSize is an int, so the largest value it can hold is 2147483647; the setter
             * stores whatever it gets, negatives included.
             */
            private int FileSize;
            /**
             * Sort is stored as given; nothing here orders any list by it.
             */
            private int Sort;
            private int SectionType;
            private long CourseFileId;
            private int FromType;
            private boolean IsFile;
            private String KnowledgePointNames;
            private String Remark;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public long getSectionId() {
                return SectionId;
            }

            public void setSectionId(long SectionId) {
                this.SectionId = SectionId;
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

            public String getKnowledgePointId() {
                return KnowledgePointId;
            }

            public void setKnowledgePointId(String KnowledgePointId) {
                this.KnowledgePointId = KnowledgePointId;
            }

            /**
             * Only accessor for File in this class; there is no getFileUrl here as on the
             * interface entries.
             */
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

            public long getCourseFileId() {
                return CourseFileId;
            }

            public void setCourseFileId(long CourseFileId) {
                this.CourseFileId = CourseFileId;
            }

            public int getFromType() {
                return FromType;
            }

            public void setFromType(int FromType) {
                this.FromType = FromType;
            }

            /**
             * Accessor keeps the doubled prefix: isIsFile reads IsFile and setIsFile writes it.
             */
            public boolean isIsFile() {
                return IsFile;
            }

            public void setIsFile(boolean IsFile) {
                this.IsFile = IsFile;
            }

            public String getKnowledgePointNames() {
                return KnowledgePointNames;
            }

            public void setKnowledgePointNames(String KnowledgePointNames) {
                this.KnowledgePointNames = KnowledgePointNames;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * One node of the section tree. It holds child sections of this same class plus four lists
         * of attached files; each list may be null, empty or filled on its own, and nothing here
         * ties ParentId or Level to where the node sits in a Children list.
         */
        public static class SectionInfoListBean {

            private long Id;
            private String KnowledgePointId;
            private String SectionName;
            private String SectionTitle;
            private long CourseId;
            private int Sort;
            /**
             * ParentId is a plain long and is not checked against the Id of the node whose
             * Children list holds this one.
             */
            private long ParentId;
            private int SectionType;
            private String Title;
            /**
             * Level is stored as given and is not derived from the node's depth in the tree.
             */
            private int Level;
            /**
             * The boolean flags read false until set.
             */
            private boolean ShowChildren;
            private boolean IsExistTopic;
            private boolean IsExistTopicSkillPoint;
            /**
             * Only field with a lowercase first letter; its accessors are isShowTitleInput and
             * setShowTitleInput.
             */
            private boolean showTitleInput;
            /**
             * Holds nodes of this same class, so a section can nest to any depth; a node whose
             * Children is null or empty has no subsections.
             */
            private List<SectionInfoListBean> Children;
            /**
             * The four media lists hold distinct classes, but all four implement NodeMediaBeanInt,
             * so they can be merged into one list of that interface when only the shared fields
             * are needed.
             */
            private List<CoursewareListBean> CoursewareList;
            private List<VideoListBean> VideoList;
            private List<TeachingPlanListBean> TeachingPlanList;
            private List<SZCaseListBean> SZCaseList;

            /**
             * The accessor pair for IsExistTopicSkillPoint drops the Is prefix
             * (isExistTopicSkillPoint, setExistTopicSkillPoint) while IsExistTopic keeps it
             * (isIsExistTopic, setIsExistTopic), so code that maps properties by accessor name
             * sees differently shaped names for the two flags.
             */
            public boolean isExistTopicSkillPoint() {
                return IsExistTopicSkillPoint;
            }

            public void setExistTopicSkillPoint(boolean existTopicSkillPoint) {
                IsExistTopicSkillPoint = existTopicSkillPoint;
            }

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getKnowledgePointId() {
                return KnowledgePointId;
            }

            public void setKnowledgePointId(String KnowledgePointId) {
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

            /**
             * Returns the stored child list itself, or null when none was set, so a recursive walk
             * must test for null before iterating.
             */
            public List<SectionInfoListBean> getChildren() {
                return Children;
            }

            /**
             * Stores the list as given; a list holding this node or one of its ancestors makes a
             * cycle, and a plain recursive walk over Children would then never reach a leaf.
             */
            public void setChildren(List<SectionInfoListBean> Children) {
                this.Children = Children;
            }

            /**
             * Live reference to the courseware list, or null; the video, teaching-plan and SZCase
             * getters below behave the same way.
             */
            public List<CoursewareListBean> getCoursewareList() {
                return CoursewareList;
            }

            public void setCoursewareList(List<CoursewareListBean> CoursewareList) {
                this.CoursewareList = CoursewareList;
            }

            public List<VideoListBean> getVideoList() {
                return VideoList;
            }

            public void setVideoList(List<VideoListBean> VideoList) {
                this.VideoList = VideoList;
            }

            public List<TeachingPlanListBean> getTeachingPlanList() {
                return TeachingPlanList;
            }

            public void setTeachingPlanList(List<TeachingPlanListBean> TeachingPlanList) {
                this.TeachingPlanList = TeachingPlanList;
            }

            public List<SZCaseListBean> getSZCaseList() {
                return SZCaseList;
            }

            public void setSZCaseList(List<SZCaseListBean> SZCaseList) {
                this.SZCaseList = SZCaseList;
            }

            /**
             * Courseware entry attached to a section. Its NodeMediaBeanInt methods read the same
             * fields as its own getters: getFileUrl returns File, getFileType returns FilesType,
             * and IsExistSkillPoint and isIsFile return their flags, so the interface view and the
             * bean view always agree.
             */
            public static class CoursewareListBean implements NodeMediaBeanInt{

                private long Id;
                private long SectionId;
                private String SectionName;
                private String SectionTitle;
                private long CourseId;
                private String KnowledgePointId;
                private String File;
                private String FileName;
                private int FilesType;
                private int FileSize;
                private int Sort;
                private int SectionType;
                private long CourseFileId;
                private int FromType;
                private boolean IsFile;
                private String KnowledgePointNames;
                private String Remark;
                /**
                 * Skill-point flag exposed through the interface; reads false until set.
                 */
                private boolean IsExistSkillPoint;

                /**
                 * The setter name drops the Is prefix, while the getter IsExistSkillPoint keeps it
                 * and starts with a capital letter.
                 */
                public void setExistSkillPoint(boolean existSkillPoint) {
                    IsExistSkillPoint = existSkillPoint;
                }

                /**
                 * Interface method; returns false until setExistSkillPoint(true) has been called.
                 */
                @Override
                public boolean IsExistSkillPoint() {
                    return IsExistSkillPoint;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long Id) {
                    this.Id = Id;
                }

                public long getSectionId() {
                    return SectionId;
                }

                public void setSectionId(long SectionId) {
                    this.SectionId = SectionId;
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

                public String getKnowledgePointId() {
                    return KnowledgePointId;
                }

                public void setKnowledgePointId(String KnowledgePointId) {
                    this.KnowledgePointId = KnowledgePointId;
                }

                public String getFile() {
                    return File;
                }

                public void setFile(String File) {
                    this.File = File;
                }

                @Override
                public String getFileName() {
                    return FileName;
                }

                /**
                 * Returns the same File field as getFile, so setFile changes both; there is no
                 * separate URL field.
                 */
                @Override
                public String getFileUrl() {
                    return File;
                }

                /**
                 * Reads FilesType directly, not through getFilesType, so a subclass that overrides
                 * getFilesType would not change what this returns.
                 */
                @Override
                public int getFileType() {
                    return FilesType;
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

                /**
                 * Held as an int, so sizes above 2147483647 cannot be stored.
                 */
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

                public long getCourseFileId() {
                    return CourseFileId;
                }

                public void setCourseFileId(long CourseFileId) {
                    this.CourseFileId = CourseFileId;
                }

                public int getFromType() {
                    return FromType;
                }

                public void setFromType(int FromType) {
                    this.FromType = FromType;
                }

                /**
                 * Interface method; returns the IsFile flag, false until setIsFile(true) is
                 * called.
                 */
                @Override
                public boolean isIsFile() {
                    return IsFile;
                }

                public void setIsFile(boolean IsFile) {
                    this.IsFile = IsFile;
                }

                public String getKnowledgePointNames() {
                    return KnowledgePointNames;
                }

                public void setKnowledgePointNames(String KnowledgePointNames) {
                    this.KnowledgePointNames = KnowledgePointNames;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }
            }

            /**
             * Video entry with the courseware fields plus VideoSource, which the interface does
             * not expose, so code holding only a NodeMediaBeanInt must cast to this class to read
             * it.
             */
            public static class VideoListBean implements NodeMediaBeanInt{

                private boolean IsExistSkillPoint;
                private long Id;
                private long SectionId;
                private String SectionName;
                private String SectionTitle;
                private long CourseId;
                private String KnowledgePointId;
                private String KnowledgePointNames;
                private String Remark;
                private String File;
                /**
                 * VideoSource is stored apart from File; setting one does not change the other.
                 */
                private String VideoSource;
                private String FileName;
                private int FilesType;
                private int FileSize;
                private int Sort;
                private int SectionType;
                private long CourseFileId;
                private int FromType;
                private boolean IsFile;

                /**
                 * Interface method; returns false until setExistSkillPoint(true) is called.
                 */
                @Override
                public boolean IsExistSkillPoint() {
                    return IsExistSkillPoint;
                }

                public void setExistSkillPoint(boolean existSkillPoint) {
                    IsExistSkillPoint = existSkillPoint;
                }

                /**
                 * Only way to read VideoSource; the interface methods never return it.
                 */
                public String getVideoSource() {
                    return VideoSource;
                }

                public void setVideoSource(String videoSource) {
                    VideoSource = videoSource;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long Id) {
                    this.Id = Id;
                }

                public long getSectionId() {
                    return SectionId;
                }

                public void setSectionId(long SectionId) {
                    this.SectionId = SectionId;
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

                public String getKnowledgePointId() {
                    return KnowledgePointId;
                }

                public void setKnowledgePointId(String KnowledgePointId) {
                    this.KnowledgePointId = KnowledgePointId;
                }

                public String getFile() {
                    return File;
                }

                public void setFile(String File) {
                    this.File = File;
                }

                @Override
                public String getFileName() {
                    return FileName;
                }

                /**
                 * Returns File, not VideoSource: with File null and VideoSource set, this still
                 * returns null.
                 */
                @Override
                public String getFileUrl() {
                    return File;
                }

                /**
                 * Unlike the courseware entry, this goes through getFilesType, so a subclass that
                 * overrides getFilesType also changes the file type seen through the interface.
                 */
                @Override
                public int getFileType() {
                    return getFilesType();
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

                /**
                 * Same int range as the other entries: at most 2147483647.
                 */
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

                public long getCourseFileId() {
                    return CourseFileId;
                }

                public void setCourseFileId(long CourseFileId) {
                    this.CourseFileId = CourseFileId;
                }

                public int getFromType() {
                    return FromType;
                }

                public void setFromType(int FromType) {
                    this.FromType = FromType;
                }

                /**
                 * Interface method; returns the IsFile flag, false until set.
                 */
                @Override
                public boolean isIsFile() {
                    return IsFile;
                }

                public void setIsFile(boolean IsFile) {
                    this.IsFile = IsFile;
                }

                public String getKnowledgePointNames() {
                    return KnowledgePointNames;
                }

                public void setKnowledgePointNames(String knowledgePointNames) {
                    KnowledgePointNames = knowledgePointNames;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String remark) {
                    Remark = remark;
                }
            }

            /**
             * Teaching-plan entry with the same fields and the same interface mapping as the
             * courseware entry.
             */
            public static class TeachingPlanListBean implements NodeMediaBeanInt{

                private boolean IsExistSkillPoint;
                private long Id;
                private long SectionId;
                private String SectionName;
                private String SectionTitle;
                private long CourseId;
                private String KnowledgePointId;
                private String KnowledgePointNames;
                private String File;
                private String FileName;
                private int FilesType;
                private int FileSize;
                private int Sort;
                private int SectionType;
                private long CourseFileId;
                private int FromType;
                private boolean IsFile;
                private String Remark;

                /**
                 * Interface method; reads false until setExistSkillPoint(true) is called.
                 */
                @Override
                public boolean IsExistSkillPoint() {
                    return IsExistSkillPoint;
                }

                public void setExistSkillPoint(boolean existSkillPoint) {
                    IsExistSkillPoint = existSkillPoint;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long Id) {
                    this.Id = Id;
                }

                public long getSectionId() {
                    return SectionId;
                }

                public void setSectionId(long SectionId) {
                    this.SectionId = SectionId;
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

                public String getKnowledgePointId() {
                    return KnowledgePointId;
                }

                public void setKnowledgePointId(String KnowledgePointId) {
                    this.KnowledgePointId = KnowledgePointId;
                }

                public String getFile() {
                    return File;
                }

                public void setFile(String File) {
                    this.File = File;
                }

                @Override
                public String getFileName() {
                    return FileName;
                }

                /**
                 * Returns File, the same value getFile gives.
                 */
                @Override
                public String getFileUrl() {
                    return File;
                }

                /**
                 * Reads the FilesType field directly, as the courseware entry does, so overriding
                 * getFilesType does not affect it.
                 */
                @Override
                public int getFileType() {
                    return FilesType;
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

                /**
                 * Int field, so at most 2147483647; any value is stored as given.
                 */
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

                public long getCourseFileId() {
                    return CourseFileId;
                }

                public void setCourseFileId(long CourseFileId) {
                    this.CourseFileId = CourseFileId;
                }

                public int getFromType() {
                    return FromType;
                }

                public void setFromType(int FromType) {
                    this.FromType = FromType;
                }

                /**
                 * Interface method backed by IsFile.
                 */
                @Override
                public boolean isIsFile() {
                    return IsFile;
                }

                public void setIsFile(boolean IsFile) {
                    this.IsFile = IsFile;
                }

                public String getKnowledgePointNames() {
                    return KnowledgePointNames;
                }

                public void setKnowledgePointNames(String KnowledgePointNames) {
                    this.KnowledgePointNames = KnowledgePointNames;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }
            }

            /**
             * Entry for the SZCase list, with the same fields as the teaching-plan entry.
             */
            public static class SZCaseListBean implements NodeMediaBeanInt{

                private boolean IsExistSkillPoint;
                private long Id;
                private long SectionId;
                private String SectionName;
                private String SectionTitle;
                private long CourseId;
                private String KnowledgePointId;
                private String KnowledgePointNames;
                private String Remark;
                private String File;
                private String FileName;
                private int FilesType;
                private int FileSize;
                private int Sort;
                private int SectionType;
                private long CourseFileId;
                private int FromType;
                private boolean IsFile;

                /**
                 * Interface method; reads false until setExistSkillPoint(true) is called.
                 */
                @Override
                public boolean IsExistSkillPoint() {
                    return IsExistSkillPoint;
                }

                public void setExistSkillPoint(boolean existSkillPoint) {
                    IsExistSkillPoint = existSkillPoint;
                }

                public long getId() {
                    return Id;
                }

                public void setId(long Id) {
                    this.Id = Id;
                }

                public long getSectionId() {
                    return SectionId;
                }

                public void setSectionId(long SectionId) {
                    this.SectionId = SectionId;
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

                public String getKnowledgePointId() {
                    return KnowledgePointId;
                }

                public void setKnowledgePointId(String KnowledgePointId) {
                    this.KnowledgePointId = KnowledgePointId;
                }

                public String getFile() {
                    return File;
                }

                public void setFile(String File) {
                    this.File = File;
                }

                @Override
                public String getFileName() {
                    return FileName;
                }

                /**
                 * Returns File, the same value getFile gives; setFile changes both.
                 */
                @Override
                public String getFileUrl() {
                    return File;
                }

                /**
                 * Delegates to getFilesType, as the video entry does, so a subclass overriding
                 * getFilesType changes this result too.
                 */
                @Override
                public int getFileType() {
                    return getFilesType();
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

                /**
                 * Int field, so at most 2147483647; negatives are stored as given.
                 */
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

                public long getCourseFileId() {
                    return CourseFileId;
                }

                public void setCourseFileId(long CourseFileId) {
                    this.CourseFileId = CourseFileId;
                }

                public int getFromType() {
                    return FromType;
                }

                public void setFromType(int FromType) {
                    this.FromType = FromType;
                }

                /**
                 * Interface method backed by IsFile, false until set.
                 */
                @Override
                public boolean isIsFile() {
                    return IsFile;
                }

                public void setIsFile(boolean IsFile) {
                    this.IsFile = IsFile;
                }

                public String getKnowledgePointNames() {
                    return KnowledgePointNames;
                }

                public void setKnowledgePointNames(String knowledgePointNames) {
                    KnowledgePointNames = knowledgePointNames;
                }

                public String getRemark() {
                    return Remark;
                }

                /**
                 * Stores the remark text as given, null included.
                 */
                public void setRemark(String remark) {
                    Remark = remark;
                }
            }
        }
    }
}
