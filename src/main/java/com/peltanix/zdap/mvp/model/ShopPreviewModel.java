/*
 * Feeds the shop preview screen with three course structure lookups: files of a section by id,
 * sections of a course and subsections. Each forwards the caller's map to the same-named
 * HttpSubscribe method, with the listener wrapped in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ShopPreviewContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ShopPreviewModel implements ShopPreviewContract.Model {
    @Override
    public void GetSectionFilesListById(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSectionFilesListById(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSectionListByCourse(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSectionListByCourse(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSubSectionList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSubSectionList(map, new OnSuccessAndFaultSub(listener));
    }
}
