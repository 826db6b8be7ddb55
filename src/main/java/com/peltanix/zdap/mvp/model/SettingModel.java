/*
 * Handles the settings screen's session calls: logging out, which sends no parameters, and
 * unbinding a user alias from a field map. Each wraps the listener in a new OnSuccessAndFaultSub
 * and calls HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SettingContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class SettingModel implements SettingContract.Model {
    @Override
    public void loginOut(OnSuccessAndFaultListener listener) {
        HttpSubscribe.UserLoginOut(new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void UnBindUserAlias(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.UnBindUserAlias(map, new OnSuccessAndFaultSub(listener));
    }
}
