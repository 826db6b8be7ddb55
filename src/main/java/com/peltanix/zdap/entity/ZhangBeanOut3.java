/*
 * Holds one subject's balances: identifiers, name and type, and borrow and creditor amounts for
 * plain, current and final stages. Each amount is a double with a String companion. Setters take
 * String for every companion, but five of the six companion getters return Object, so code reading
 * through them gets an Object that still holds a String. The class is a holder with no logic, and
 * it keeps no link between a double and its text.
 */
package com.peltanix.zdap.entity;

public class ZhangBeanOut3 {

    /**
     * Id : 16
     * SubjectCode : 2
     * ParentId : 0
     * EnterpriseId : 0
     * SubjectName : 2股
     * SubjectType : 5
     * BorrowAmount : 15.0
     * BorrowAmountStr : null
     * CreditorAmount : 0.0
     * CreditorAmountStr : null
     * CurrentBorrowAmount : 0.0
     * CurrentBorrowAmountStr : null
     * CurrentCreditorAmount : 0.0
     * CurrentCreditorAmountStr : null
     * FinalBorrowAmount : 15.0
     * FinalBorrowAmountStr : null
     * FinalCreditorAmount : 0.0
     * FinalCreditorAmountStr : null
     */

    private long Id;
    /**
     * Codes and ids are long, so values beyond the int range fit.
     */
    private long SubjectCode;
    /**
     * ParentId and EnterpriseId read 0 when never set.
     */
    private long ParentId;
    private long EnterpriseId;
    private String SubjectName;
    private int SubjectType;
    /**
     * Doubles default to 0.0 and can never hold null, so an amount never set reads as zero; the
     * String companions default to null.
     */
    private double BorrowAmount;
    private String BorrowAmountStr;
    private double CreditorAmount;
    private String CreditorAmountStr;
    private double CurrentBorrowAmount;
    private String CurrentBorrowAmountStr;
    private double CurrentCreditorAmount;
    private String CurrentCreditorAmountStr;
    private double FinalBorrowAmount;
    private String FinalBorrowAmountStr;
    private double FinalCreditorAmount;
    private String FinalCreditorAmountStr;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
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

    public long getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        EnterpriseId = enterpriseId;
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

    public double getBorrowAmount() {
        return BorrowAmount;
    }

    public void setBorrowAmount(double borrowAmount) {
        BorrowAmount = borrowAmount;
    }

    /**
     * Returns the String field widened to Object. A caller that needs text must cast, and the cast
     * succeeds because the field can hold only a String or null.
     */
    public Object getBorrowAmountStr() {
        return BorrowAmountStr;
    }

    public void setBorrowAmountStr(String borrowAmountStr) {
    	BorrowAmountStr = borrowAmountStr;
    }

    public double getCreditorAmount() {
        return CreditorAmount;
    }

    public void setCreditorAmount(double creditorAmount) {
        CreditorAmount = creditorAmount;
    }

    /**
     * This companion alone keeps its String return type, so callers can use it as text without a
     * cast.
     */
    public String getCreditorAmountStr() {
        return CreditorAmountStr;
    }

    public void setCreditorAmountStr(String creditorAmountStr) {
        CreditorAmountStr = creditorAmountStr;
    }

    public double getCurrentBorrowAmount() {
        return CurrentBorrowAmount;
    }

    public void setCurrentBorrowAmount(double currentBorrowAmount) {
        CurrentBorrowAmount = currentBorrowAmount;
    }

    /**
     * Like getBorrowAmountStr, widens its String field to Object.
     */
    public Object getCurrentBorrowAmountStr() {
        return CurrentBorrowAmountStr;
    }

    public void setCurrentBorrowAmountStr(String currentBorrowAmountStr) {
    	CurrentBorrowAmountStr = currentBorrowAmountStr;
    }

    public double getCurrentCreditorAmount() {
        return CurrentCreditorAmount;
    }

    public void setCurrentCreditorAmount(double currentCreditorAmount) {
        CurrentCreditorAmount = currentCreditorAmount;
    }

    public Object getCurrentCreditorAmountStr() {
        return CurrentCreditorAmountStr;
    }

    public void setCurrentCreditorAmountStr(String currentCreditorAmountStr) {
    	CurrentCreditorAmountStr = currentCreditorAmountStr;
    }

    /**
     * Final amounts are stored as given; nothing here computes them from the plain and current
     * amounts.
     */
    public double getFinalBorrowAmount() {
        return FinalBorrowAmount;
    }

    public void setFinalBorrowAmount(double finalBorrowAmount) {
        FinalBorrowAmount = finalBorrowAmount;
    }

    public Object getFinalBorrowAmountStr() {
        return FinalBorrowAmountStr;
    }

    public void setFinalBorrowAmountStr(String finalBorrowAmountStr) {
    	FinalBorrowAmountStr = finalBorrowAmountStr;
    }

    public double getFinalCreditorAmount() {
        return FinalCreditorAmount;
    }

    public void setFinalCreditorAmount(double finalCreditorAmount) {
        FinalCreditorAmount = finalCreditorAmount;
    }

    public Object getFinalCreditorAmountStr() {
        return FinalCreditorAmountStr;
    }

    public void setFinalCreditorAmountStr(String finalCreditorAmountStr) {
    	FinalCreditorAmountStr = finalCreditorAmountStr;
    }
}
