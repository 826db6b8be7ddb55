/*
 * Write-only login request: callers set the login type, user name and password, and only a
 * serializer can read them back, since no getters exist.
 */
package com.peltanix.zdap.entity;

public class LoginBean1 {
    private int LoginType;
    private String Password;
    private String UserName;

    public void setLoginType(int LoginType) {
        this.LoginType = LoginType;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
