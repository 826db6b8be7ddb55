/*
 * Carries one teacher-side course record and turns its raw codes and child lists into display
 * strings for the MyCourseBeanInt methods. Counts come from SummaryListViewModel, where each entry
 * pairs a SummaryType code with a Count. getZhang, getKejian and getXiti each pick one code, while
 * getConts labels every entry. Class names come from CourseClassList and are joined by getClsInfo.
 * Every derived method reads the fields at call time and caches nothing, so a result changes as
 * soon as a setter replaces a list or code.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.ArrayList;
import java.util.List;

public class CourseListTeacherBeanOut
        implements MyCourseBeanInt {

    /**
     * IsShow and OriginalCourseId are only stored and returned; no other method here reads them.
     */
    private int IsShow;
    private long  OriginalCourseId;//原始课程ID

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public long getOriginalCourseId() {
        return OriginalCourseId;
    }

    public void setOriginalCourseId(long originalCourseId) {
        OriginalCourseId = originalCourseId;
    }

    /**
     * "CourseClassList"字段：（课程下班级列表）
     * SchoolId 学校Id
     * SchoolName 学校名称
     * CollegeId 学院Id
     * CollegeName 学院名称
     * ProfessionId 专业Id
     * ProfessionName 专业名称
     * ClassId 班级Id
     * ClassName 班级名称
     * CourseId 课程Id
     * CourseClassId 课程班级Id
     */

    private long Id;
    private long KnowledgePointId;
    private String CourseName;
    private String CourseTitle;
    /**
     * Read by getType, where only 0 produces a label.
     */
    private long CourseTypeId;
    /**
     * Read by getEdu: 0, 1 and 2 select the three level labels, and any other value gives an empty
     * string.
     */
    private int Education;
    private String Author;
    private String PublishingHouse;
    private String PublishingDate;
    private String Images;
    private String Intro;
    private String Description;
    private String CreateByName;
    private long Status;
    private long AuditStatus;
    private long Uppershelf;
    /**
     * Entries are looked up by SummaryType. The codes handled below are 0, 1, 3, 4, 5, 6, 7 and 8,
     * and the list may be null until it is set.
     */
    private List<SummaryListViewModelBean> SummaryListViewModel;
    /**
     * May stay null; getClsInfo treats null the same as no classes.
     */
    private List<CourseClassListBean> CourseClassList;

    @Override
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(long knowledgePointId) {
        KnowledgePointId = knowledgePointId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String CourseTitle) {
        this.CourseTitle = CourseTitle;
    }

    public long getCourseTypeId() {
        return CourseTypeId;
    }

    public void setCourseTypeId(long CourseTypeId) {
        this.CourseTypeId = CourseTypeId;
    }

    public int getEducation() {
        return Education;
    }

    public void setEducation(int Education) {
        this.Education = Education;
    }

    @Override
    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getPublishingHouse() {
        return PublishingHouse;
    }

    public void setPublishingHouse(String PublishingHouse) {
        this.PublishingHouse = PublishingHouse;
    }

    public String getPublishingDate() {
        return PublishingDate;
    }

    public void setPublishingDate(String PublishingDate) {
        this.PublishingDate = PublishingDate;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String Intro) {
        this.Intro = Intro;
    }

    /**
     * The Desc accessors read and write the Description field, so the accessor name does not match
     * the stored field.
     */
    public String getDesc() {
        return Description;
    }

    public void setDesc(String Desc) {
        this.Description = Desc;
    }

    public String getCreateByName() {
        return CreateByName;
    }

    public void setCreateByName(String CreateByName) {
        this.CreateByName = CreateByName;
    }

    public long getStatus() {
        return Status;
    }

    public void setStatus(long Status) {
        this.Status = Status;
    }

    public long getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(long AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public long getUppershelf() {
        return Uppershelf;
    }

    public void setUppershelf(long Uppershelf) {
        this.Uppershelf = Uppershelf;
    }

    /**
     * These accessors read and write SummaryListViewModel under the SummaryListDto name, so
     * replacing the list here changes what every count method below returns.
     */
    public List<SummaryListViewModelBean> getSummaryListDto() {
        return SummaryListViewModel;
    }

    public void setSummaryListDto(List<SummaryListViewModelBean> SummaryListDto) {
        this.SummaryListViewModel = SummaryListDto;
    }


    /**
     * Returns the course name, which is null until setCourseName is called; getName returns the
     * same value.
     */
    @Override
    public String toString() {
        return getCourseName();
    }

    @Override
    public String getImgUrl() {
        return Images;
    }

    @Override
    public String getName() {
        return getCourseName();
    }

    @Override
    public String getType() {
        // Only CourseTypeId 0 maps to a label: for example, 0 gives "常规课" and 3 gives an empty
        // string.
        return getCourseTypeId() == 0?"常规课":"";
    }

    @Override
    public String getEdu() {
        // Nested conditionals map Education 0, 1 and 2 to "中职", "高职" and "本科". For example, 1
        // gives "高职", while 5 or -1 gives an empty string.
        return getEducation() == 0?"中职":(getEducation() ==1?"高职":(getEducation() == 2?"本科":""));
    }

    // 章节数 (SummaryType 4)
    @Override
    public String getZhang() {
        // Returns the Count of the first entry whose SummaryType is 4 and stops there, so a later
        // duplicate type-4 entry is ignored. A null list, an empty list or no type-4 entry all
        // yield "0". The count is not clamped, so a stored -2 comes back as "-2", unlike the
        // labels from getConts.
        if (SummaryListViewModel != null && SummaryListViewModel.size() > 0) {
            for(SummaryListViewModelBean bean :SummaryListViewModel){
                if(bean.getSummaryType() == 4){
                    return "" + bean.getCount();
                }
            }
            return"0";
        }else
            return "0";
    }

    // 课件数 (SummaryType 5)
    @Override
    public String getKejian() {
        // Uses the same first-match lookup as getZhang, but for SummaryType 5: for entries (type,
        // count) [(4, 2), (5, 7), (5, 9)] it returns "7".
        if (SummaryListViewModel != null && SummaryListViewModel.size() > 0) {
            for(SummaryListViewModelBean bean :SummaryListViewModel){
                if(bean.getSummaryType() == 5){
                    return "" + bean.getCount();
                }
            }
            return"0";
        }else
            return "0";
    }

    // 习题数 (SummaryType 1)
    @Override
    public String getXiti() {
        // Uses the same lookup for SummaryType 1. "0" is returned both when no entry matches and
        // when a matching entry holds 0, so callers cannot tell the two cases apart.
        if (SummaryListViewModel != null && SummaryListViewModel.size() > 0) {
            for(SummaryListViewModelBean bean :SummaryListViewModel){
                if(bean.getSummaryType() == 1){
                    return "" + bean.getCount();
                }
            }
            return"0";
        }else
            return "0";
    }

    @Override
    public String getClsInfo() {
        // Joins the class names in list order, putting "、" before each name after the first: names
        // A, B and C give "A、B、C", and a single name gives just that name. A null or empty
        // CourseClassList gives an empty string, and a null ClassName is appended as the text
        // "null".
        StringBuilder builder = new StringBuilder();
        if(CourseClassList != null){
            for(int i = 0; i < CourseClassList.size(); i++){
                if(i== 0){
                    builder.append(CourseClassList.get(i).getClassName());
                }else {
                    builder.append("、"+CourseClassList.get(i).getClassName());
                }
            }
        }
        return builder.toString();
    }

    @Override
    public List<String> getConts() {
        // Builds one label per summary entry, in list order, pairing a fixed prefix for the type
        // with its count. A new list is returned on each call, and it is empty when
        // SummaryListViewModel is null or empty.
        List<String> lab = new ArrayList<>();
        if (SummaryListViewModel != null && SummaryListViewModel.size() > 0) {
            for(SummaryListViewModelBean bean :SummaryListViewModel){
                int count = bean.getCount();
                // Negative counts are shown as 0; for example, a Count of -3 on a type-1 entry
                // becomes "习题: 0".
                if(count <= 0){
                    count = 0;
                }
                String c = "";
                // A type code with no case, such as 2, leaves c empty, and the empty string is
                // still added, so the result size always equals the number of entries. For types
                // [0, 2, 4] with counts [3, 5, -1], the result is ["教材: 3", "", "章节: 0"].
                switch (bean.getSummaryType()){
                    case 0:
                        c = "教材: "+count;
                        break;
                    case 1:
                        c = "习题: "+count;
                        break;
                    case 3:
                        c = "视频: "+count;
                        break;
                    case 4:
                        c = "章节: "+count;
                        break;
                    case 5:
                        c = "课件: "+count;
                        break;
                    case 6:
                        c = "场景实训: "+count;
                        break;
                    case 7:
                        c = "教案: "+count;
                        break;
                    case 8:
                        c = "授课计划: "+count;
                        break;
                }
                lab.add(c);
            }
        }
        return lab;
    }

    @Override
    public boolean isNet() {
        // Returns true unconditionally for this class.
        return true;
    }

    public List<CourseClassListBean> getCourseClassList() {
        return CourseClassList;
    }

    public void setCourseClassList(List<CourseClassListBean> courseClassList) {
        CourseClassList = courseClassList;
    }

    /**
     * One summary entry: SummaryType selects which kind of content is counted and Count holds how
     * many. The count methods and getConts above read only these two fields; Id, CourseId,
     * SectionId and SummaryName are only carried.
     */
    public static class SummaryListViewModelBean {
        private int Count;
        private long Id;
        private long CourseId;
        private int SectionId;
        private int SummaryType;
        /**
         * Typed Object, so whatever value is set is returned as is, with no conversion.
         */
        private Object SummaryName;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long courseId) {
            CourseId = courseId;
        }

        public int getSectionId() {
            return SectionId;
        }

        public void setSectionId(int sectionId) {
            SectionId = sectionId;
        }

        public int getSummaryType() {
            return SummaryType;
        }

        public void setSummaryType(int summaryType) {
            SummaryType = summaryType;
        }

        public Object getSummaryName() {
            return SummaryName;
        }

        public void setSummaryName(Object summaryName) {
            SummaryName = summaryName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }
    }

    /**
     * One class the course is taught to, with its school, college and profession ids and names;
     * getClsInfo reads only ClassName.
     */
    public static class CourseClassListBean {
        private long CourseId;
        private long SchoolId;
        private String SchoolName;
        private long CollegeId;
        private String CollegeName;
        private long ProfessionId;
        private String ProfessionName;
        private long ClassId;
        private String ClassName;
        private long CourseClassId;

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long courseId) {
            CourseId = courseId;
        }

        public long getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(long schoolId) {
            SchoolId = schoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public long getCollegeId() {
            return CollegeId;
        }

        public void setCollegeId(long collegeId) {
            CollegeId = collegeId;
        }

        public String getCollegeName() {
            return CollegeName;
        }

        public void setCollegeName(String collegeName) {
            CollegeName = collegeName;
        }

        public long getProfessionId() {
            return ProfessionId;
        }

        public void setProfessionId(long professionId) {
            ProfessionId = professionId;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public void setProfessionName(String professionName) {
            ProfessionName = professionName;
        }

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long classId) {
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public long getCourseClassId() {
            return CourseClassId;
        }

        public void setCourseClassId(long courseClassId) {
            CourseClassId = courseClassId;
        }

    }
}
