/*
 * Fetches case information and case onboarding data for the tax declaration contract. getInfoData
 * goes to HttpSubscribe.getCaseInfoData and getDeclarationData goes to GetCaseInfoOnboarding, each
 * with the listener wrapped in OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TaxDeclarationContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class TaxDeclarationModel implements TaxDeclarationContract.Model {


    @Override
    public void getInfoData(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getCaseInfoData(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void getDeclarationData(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCaseInfoOnboarding(map, new OnSuccessAndFaultSub(listener));
    }


}
