/*
 * A record of ids, four code strings, names, a type, a direction, an assist code, a status, two
 * double amounts and a last-node int, which Android can pass through a Parcel. writeToParcel and
 * the Parcel constructor are two halves of one format and must move the same fields in the same
 * order. CREATOR is how the platform reaches that constructor when rebuilding instances or arrays.
 * The public no-argument constructor leaves numbers at 0 and strings at null, for callers that
 * fill fields through setters.
 */
package com.peltanix.zdap.entity.h5;

import android.os.Parcel;
import android.os.Parcelable;

public class SubTypeBeanOut implements Parcelable {

    /**
     * Needed alongside the protected Parcel constructor, because declaring that constructor
     * removes the implicit default one.
     */
    public SubTypeBeanOut() {
    }

    private long Id;
    //   课程id
    private long CourseId;
    private long SubjectCode;
    //   父id
    private long ParentId;
    private String Code1;
    private String Code2;
    private String Code3;
    private String Code4;
    private String SubjectName;
    private int SubjectType;
    private String Direction;
    //   辅助码
    private String AssistCode;
    private long EnterpriseId;
    private int Status;
    //       借方数
    private double BorrowAmount;
    //       贷方数
    private double CreditorAmount;
    //       是否末级
    private int IsLastNode;
    /**
     * Declared mid-list but written and read last, after CreateBy. Its position in the parcel
     * stream, not in the field list, is what both sides must match.
     */
    private String Name;
    private long CreateBy;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public long getSubjectCode() {
        return SubjectCode;
    }

    public void setSubjectCode(long SubjectCode) {
        this.SubjectCode = SubjectCode;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long ParentId) {
        this.ParentId = ParentId;
    }

    public String getCode1() {
        return Code1;
    }

    public void setCode1(String Code1) {
        this.Code1 = Code1;
    }

    public String getCode2() {
        return Code2;
    }

    public void setCode2(String Code2) {
        this.Code2 = Code2;
    }

    public String getCode3() {
        return Code3;
    }

    public void setCode3(String Code3) {
        this.Code3 = Code3;
    }

    public String getCode4() {
        return Code4;
    }

    public void setCode4(String Code4) {
        this.Code4 = Code4;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public int getSubjectType() {
        return SubjectType;
    }

    public void setSubjectType(int SubjectType) {
        this.SubjectType = SubjectType;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getAssistCode() {
        return AssistCode;
    }

    public void setAssistCode(String AssistCode) {
        this.AssistCode = AssistCode;
    }

    public long getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(long EnterpriseId) {
        this.EnterpriseId = EnterpriseId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public double getBorrowAmount() {
        return BorrowAmount;
    }

    public void setBorrowAmount(double BorrowAmount) {
        this.BorrowAmount = BorrowAmount;
    }

    public double getCreditorAmount() {
        return CreditorAmount;
    }

    public void setCreditorAmount(double CreditorAmount) {
        this.CreditorAmount = CreditorAmount;
    }

    public int getIsLastNode() {
        return IsLastNode;
    }

    public void setIsLastNode(int IsLastNode) {
        this.IsLastNode = IsLastNode;
    }

    public long getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(long CreateBy) {
        this.CreateBy = CreateBy;
    }


    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String fields may be null. Parcel.writeString records a null, and readString gives it back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here is the wire format: four longs, five strings, int, two strings, long, int,
        // two doubles, int, long, string.
        parcel.writeLong(Id);
        parcel.writeLong(CourseId);
        parcel.writeLong(SubjectCode);
        parcel.writeLong(ParentId);
        parcel.writeString(Code1);
        parcel.writeString(Code2);
        parcel.writeString(Code3);
        parcel.writeString(Code4);
        parcel.writeString(SubjectName);
        parcel.writeInt(SubjectType);
        parcel.writeString(Direction);
        parcel.writeString(AssistCode);
        parcel.writeLong(EnterpriseId);
        parcel.writeInt(Status);
        // The two amounts travel as full doubles, with no rounding or scaling applied on either
        // side.
        parcel.writeDouble(BorrowAmount);
        parcel.writeDouble(CreditorAmount);
        parcel.writeInt(IsLastNode);
        parcel.writeLong(CreateBy);
        parcel.writeString(Name);
    }
    /**
     * Reads back in exactly the write order. Reading SubjectType before SubjectName, for example,
     * would pull an int where a string is expected and shift every later field. A new field must
     * be added at the same position in both methods.
     */
    protected SubTypeBeanOut(Parcel in) {
        Id = in.readLong();
        CourseId = in.readLong();
        SubjectCode = in.readLong();
        ParentId = in.readLong();
        Code1 = in.readString();
        Code2 = in.readString();
        Code3 = in.readString();
        Code4 = in.readString();
        SubjectName = in.readString();
        SubjectType = in.readInt();
        Direction = in.readString();
        AssistCode = in.readString();
        EnterpriseId = in.readLong();
        Status = in.readInt();
        BorrowAmount = in.readDouble();
        CreditorAmount = in.readDouble();
        IsLastNode = in.readInt();
        CreateBy = in.readLong();
        Name = in.readString();
    }

    /**
     * Android requires a public static final field named CREATOR to rebuild Parcelable instances.
     * createFromParcel delegates to the Parcel constructor above.
     */
    public static final Creator<SubTypeBeanOut> CREATOR = new Creator<SubTypeBeanOut>() {
        @Override
        public SubTypeBeanOut createFromParcel(Parcel in) {
            return new SubTypeBeanOut(in);
        }

        @Override
        public SubTypeBeanOut[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SubTypeBeanOut[size];
        }
    };

}
