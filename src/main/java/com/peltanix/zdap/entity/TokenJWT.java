package com.peltanix.zdap.entity;

/**
 * The claims of the access token (a JWT). LoginActivity and ActiveActivity turn the claims map of
 * com.auth0.android.jwt.JWT into JSON with Gson and read it back here, so each field is named
 * after its claim and holds {"value": ...}, the serialized form of a claim.
 */
public class TokenJWT {

    /**
     * A field is null when the token has no such claim, so check the Claim before calling
     * getValue.
     */
    private Claim id;
    private Claim name;
    /**
     * phone_number keeps the claim's own name. Renaming the field would leave it always null.
     */
    private Claim phone_number;
    private Claim isVip;
    private Claim userType;
    private Claim tenantId;
    private Claim schoolName;
    private Claim schoolType;

    public Claim getId() {
        return id;
    }

    public Claim getName() {
        return name;
    }

    public Claim getPhone_number() {
        return phone_number;
    }

    public Claim getIsVip() {
        return isVip;
    }

    public Claim getUserType() {
        return userType;
    }

    public Claim getTenantId() {
        return tenantId;
    }

    public Claim getSchoolName() {
        return schoolName;
    }

    public Claim getSchoolType() {
        return schoolType;
    }

    /**
     * One claim; value is the claim as text (numbers and booleans too).
     */
    public static class Claim {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
