/*
 * Describes one entry line with identifiers, date strings, a number string, subject name and type,
 * text fields, amounts kept as text, a balance and two boolean flags. Every accessor is a direct
 * read or write with no checks. The class implements Serializable, so instances can pass through
 * Java serialization. toString is the only method with logic.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;

public class ZhangBeanOut1 implements Serializable {

    /**
     * 分录id
     */
    private long SubjectId;
    /**
     * 分录部分自增ID
     */
    private long ParentSubjectId;
	/**
	 * 日期
	 */
	private String DateStr;
	/**
	 * 分录主键
	 */
	private int SubjectCode;
	/***
	 * 凭证号
	 */
	private String CertificateNo;
	/***
	 * 科目名称
	 */
	private String SubjectName;
	/***
	 * 摘要
	 */
	private String SummaryInfo;
	/**
	 * 方向
	 */
	private String Direction;
	/**
	 * 会计科目类型
	 */
	private int SubjectType;
	/**
	 * 第几题
	 */
	private String Stage;
	/**
	 * 借
	 */
	private String BorrowAmount;
	/**
	 * 贷
	 */
	private String CreditorAmount;

    /**
     * These four fields have no comment of their own. All are String, so amounts and balance stay
     * as text, and any arithmetic needs parsing by the caller.
     */
    private String CertificateDate;
    private String Balance;
    private String CreditorAmountStr;
    private String BorrowAmountStr;
    
    /**
     * 是否结转损益
     */
    private boolean Flag;

    /**
     * 是否选中
     */
    private boolean isSel;

    /**
     * isSel and setSel form a JavaBeans boolean property named sel, not isSel, so accessor-based
     * mapping uses that name.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Field names start with a capital letter but the accessors follow normal bean naming, so
     * tools working from accessors see subjectId while tools reading fields see SubjectId.
     */
    public long getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(long subjectId) {
        SubjectId = subjectId;
    }

    public long getParentSubjectId() {
        return ParentSubjectId;
    }

    public void setParentSubjectId(long parentSubjectId) {
        ParentSubjectId = parentSubjectId;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public int getSubjectCode() {
        return SubjectCode;
    }

    /**
     * Takes an int, while the other subject beans here hold SubjectCode as long, so a code past
     * the int range cannot be stored in this one.
     */
    public void setSubjectCode(int subjectCode) {
        SubjectCode = subjectCode;
    }

    public String getCertificateNo() {
        return CertificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        CertificateNo = certificateNo;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getSummaryInfo() {
        return SummaryInfo;
    }

    public void setSummaryInfo(String summaryInfo) {
        SummaryInfo = summaryInfo;
    }

    public String getDirection() {
		return Direction;
	}

	public void setDirection(String direction) {
		Direction = direction;
	}

	public int getSubjectType() {
		return SubjectType;
	}

	public void setSubjectType(int subjectType) {
		SubjectType = subjectType;
	}

	public String getStage() {
		return Stage;
	}

	public void setStage(String stage) {
		Stage = stage;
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

    public String getCertificateDate() {
        return CertificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        CertificateDate = certificateDate;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getCreditorAmountStr() {
        return CreditorAmountStr;
    }

    public void setCreditorAmountStr(String creditorAmountStr) {
        CreditorAmountStr = creditorAmountStr;
    }

    public String getBorrowAmountStr() {
        return BorrowAmountStr;
    }

    public void setBorrowAmountStr(String borrowAmountStr) {
        BorrowAmountStr = borrowAmountStr;
    }
    
    public boolean isFlag() {
		return Flag;
	}

	public void setFlag(boolean flag) {
		Flag = flag;
	}

	/**
	 * Joins the int code, a fixed three-dash separator and the name. Code 1001 with name Cash
	 * gives 1001---Cash, and a null name gives 1001---null.
	 */
	@Override
    public String toString() {
        return getSubjectCode()+"---"+getSubjectName();
    }
}
