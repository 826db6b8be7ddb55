/*
 * Write-only holder of the original password, the new one and its repeat. No code here compares
 * NewPassword with AgainNewPassword, so this class does not catch a mismatch.
 */
package com.peltanix.zdap.entity;

public class UserPasIn {
    private String AgainNewPassword;
    private String NewPassword;
    private String OriginalPassword;

    public void setAgainNewPassword(String AgainNewPassword) {
        this.AgainNewPassword = AgainNewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    public void setOriginalPassword(String OriginalPassword) {
        this.OriginalPassword = OriginalPassword;
    }
}
