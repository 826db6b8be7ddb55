/*
 * Backs the password screens with three pass-through requests: fetching a verification code,
 * recovering a password from a field map, and changing the password from a prebuilt RequestBody.
 * Each call wraps the listener in a fresh OnSuccessAndFaultSub before handing it to HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PwdContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class PwdFragModel implements PwdContract.Model {
    @Override
    public void getCode(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetVerifyCode(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void upPwd(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RetrievePassword(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The caller must build the RequestBody itself, because this method passes it to
     * HttpSubscribe.updatePwd as given.
     */
    @Override
    public void UpdateUserPassword(RequestBody params, OnSuccessAndFaultListener listener) {
        HttpSubscribe.updatePwd(params, new OnSuccessAndFaultSub(listener));
    }
}
