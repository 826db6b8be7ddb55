/*
 * Carries one class's course, school, college, profession and class ids and names, its student
 * count, course-class and teacher-class ids, two year strings and two flags, and can be passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * same sixteen fields in the same order, because a Parcel has no field names and is read back by
 * position. CREATOR is how the platform rebuilds an instance from a Parcel, by calling the
 * protected constructor.
 */
package com.peltanix.zdap.zyw.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsPrepareBeanOut implements Parcelable {

    private long CourseId;
    private long SchoolId;
    private String SchoolName;
    private long CollegeId;
    private String CollegeName;
    private long ProfessionId;
    private String ProfessionName;
    private long ClassId;
    private String ClassName;
    private int StudentCount;
    private long CourseClassId;
    private long TeacherClassId;
    private String ClsYear;//课程班级的创建时间
    private boolean isSel;
    private boolean isExtra;
    /**
     * Written and read last in the parcel; keeping it last on both sides keeps every earlier field
     * aligned.
     */
    private String SchoolYear;

    public String getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        SchoolYear = schoolYear;
    }

    public String getClsYear() {
        return ClsYear;
    }

    public void setClsYear(String clsYear) {
        ClsYear = clsYear;
    }

    public long getTeacherClassId() {
        return TeacherClassId;
    }

    public void setTeacherClassId(long teacherClassId) {
        TeacherClassId = teacherClassId;
    }

    public boolean isExtra() {
        return isExtra;
    }

    public void setExtra(boolean extra) {
        isExtra = extra;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    public long getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(long SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public long getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(long CollegeId) {
        this.CollegeId = CollegeId;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String CollegeName) {
        this.CollegeName = CollegeName;
    }

    public long getProfessionId() {
        return ProfessionId;
    }

    public void setProfessionId(long ProfessionId) {
        this.ProfessionId = ProfessionId;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

    public long getClassId() {
        return ClassId;
    }

    public void setClassId(long ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
    }

    public long getCourseClassId() {
        return CourseClassId;
    }

    public void setCourseClassId(long CourseClassId) {
        this.CourseClassId = CourseClassId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, from CourseId first to SchoolyYear last. Adding a field
        // on only one side shifts every later read: a new long written before SchoolId would make
        // the reader's SchoolId pick up that value instead.
        dest.writeLong(this.CourseId);
        dest.writeLong(this.SchoolId);
        dest.writeString(this.SchoolName);
        dest.writeLong(this.CollegeId);
        dest.writeString(this.CollegeName);
        dest.writeLong(this.ProfessionId);
        dest.writeString(this.ProfessionName);
        dest.writeLong(this.ClassId);
        dest.writeString(this.ClassName);
        dest.writeInt(this.StudentCount);
        dest.writeLong(this.CourseClassId);
        dest.writeLong(this.TeacherClassId);
        dest.writeString(this.ClsYear);
        // Booleans go out as one byte, 1 for true and 0 for false; the reading side treats any
        // non-zero byte as true.
        dest.writeByte(this.isSel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExtra ? (byte) 1 : (byte) 0);
        dest.writeString(this.SchoolYear);
    }

    /**
     * Explicit no-arg constructor. Declaring the Parcel constructor removes the implicit one, so
     * without this only a Parcel could create instances.
     */
    public ClsPrepareBeanOut() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A null String written by
     * writeString comes back as null from readString.
     */
    protected ClsPrepareBeanOut(Parcel in) {
        this.CourseId = in.readLong();
        this.SchoolId = in.readLong();
        this.SchoolName = in.readString();
        this.CollegeId = in.readLong();
        this.CollegeName = in.readString();
        this.ProfessionId = in.readLong();
        this.ProfessionName = in.readString();
        this.ClassId = in.readLong();
        this.ClassName = in.readString();
        this.StudentCount = in.readInt();
        this.CourseClassId = in.readLong();
        this.TeacherClassId = in.readLong();
        this.ClsYear = in.readString();
        this.isSel = in.readByte() != 0;
        this.isExtra = in.readByte() != 0;
        this.SchoolYear = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Creator<ClsPrepareBeanOut> CREATOR = new Creator<ClsPrepareBeanOut>() {
        @Override
        public ClsPrepareBeanOut createFromParcel(Parcel source) {
            return new ClsPrepareBeanOut(source);
        }

        @Override
        public ClsPrepareBeanOut[] newArray(int size) {
            return new ClsPrepareBeanOut[size];
        }
    };
}
