/*
 * Requests section file lists in two forms, GetSectionFilesListById and
 * GetPrepareSectionFilesList, plus a VIP check. Each passes the caller's parameter map to the
 * HttpSubscribe method of the same name. Every call builds a new OnSuccessAndFaultSub around the
 * listener and returns void, so results and errors arrive only through that listener.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;

import java.util.Map;

public class CourseDetailKJModel implements CourseDetailFragmentContract.Model3 {

    @Override
    public void GetSectionFilesListById(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetSectionFilesListById(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetPrepareSectionFilesList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetPrepareSectionFilesList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
