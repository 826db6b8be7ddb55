/*
 * Holds the signed-in user's profile from a login reply: access token, id, phone, name, school
 * name and type, tenant id and user type. Every field has both a getter and a setter, so callers
 * can update the profile after login.
 */
package com.peltanix.zdap.entity;

public class LoginBeanOut {
    /**
     * The access token is stored as given; nothing here checks, expires or refreshes it.
     */
    private String AccessToken;
    private long Id;
    private String MobilePhone;
    private String Name;
    private String SchoolName;
    /**
     * SchoolType and Type are raw int codes that this class does not interpret.
     */
    private int SchoolType;
    private long TenantId;
    private int Type;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public int getSchoolType() {
        return SchoolType;
    }

    public void setSchoolType(int SchoolType) {
        this.SchoolType = SchoolType;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long TenantId) {
        this.TenantId = TenantId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
