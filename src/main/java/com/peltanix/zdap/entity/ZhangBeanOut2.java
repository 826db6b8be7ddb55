/*
 * Describes one subject record with identifiers, four code strings, name, type, direction, an
 * assist code, status values, amounts held as text and a selection flag. Accessors store and
 * return values directly with no validation. toString builds a label from code and name.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;

public class ZhangBeanOut2 implements Serializable{

	/**
	 * Numeric ids default to 0 and the String fields to null until they are set.
	 */
	private long Id;
	private int CourseId;
	private long SubjectCode;
	/**
	 * 科目id
	 */
	private long ParentId;
	/**
	 * Four code segments kept as separate strings; nothing here joins them or checks that they are
	 * filled in order.
	 */
	private String Code1;
	private String Code2;
	private String Code3;
	private String Code4;
	private String SubjectName;
	private int SubjectType;
	private String Direction;
	private String AssistCode;
	private long EnterpriseId;
	private int Status;
	/**
	 * Amounts are text here, unlike the double amounts in XZhangyueBean and ZhangBeanOut3, so
	 * callers must parse them before doing sums.
	 */
	private String BorrowAmount;
	private String CreditorAmount;
    /**
     * Kept as int, so any integer is accepted; no value has a defined meaning in this class.
     */
    private int IsLastNode;
    private long CreateBy;
    /**
     * 选中状态
     */
    private boolean isSel;

    /**
     * Together with setSel, forms the bean property sel; the field keeps its own name isSel.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public long getSubjectCode() {
        return SubjectCode;
    }

    public void setSubjectCode(long subjectCode) {
        SubjectCode = subjectCode;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public String getCode1() {
        return Code1;
    }

    public void setCode1(String code1) {
        Code1 = code1;
    }

    public String getCode2() {
        return Code2;
    }

    public void setCode2(String code2) {
        Code2 = code2;
    }

    public String getCode3() {
        return Code3;
    }

    public void setCode3(String code3) {
        Code3 = code3;
    }

    public String getCode4() {
        return Code4;
    }

    public void setCode4(String code4) {
        Code4 = code4;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public int getSubjectType() {
        return SubjectType;
    }

    public void setSubjectType(int subjectType) {
        SubjectType = subjectType;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getAssistCode() {
        return AssistCode;
    }

    public void setAssistCode(String assistCode) {
        AssistCode = assistCode;
    }

    public long getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getBorrowAmount() {
        return BorrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        BorrowAmount = borrowAmount;
    }

    public String getCreditorAmount() {
        return CreditorAmount;
    }

    public void setCreditorAmount(String creditorAmount) {
        CreditorAmount = creditorAmount;
    }

    public int getIsLastNode() {
        return IsLastNode;
    }

    public void setIsLastNode(int isLastNode) {
        IsLastNode = isLastNode;
    }

    public long getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(long createBy) {
        CreateBy = createBy;
    }

    /**
     * The long code is the left operand and the name is a String, so + concatenates rather than
     * adds, with no separator. Code 1001 and name Cash give 1001Cash, and a null name gives
     * 1001null.
     */
    @Override
    public String toString() {
        return this.getSubjectCode()+this.getSubjectName();
    }
}
