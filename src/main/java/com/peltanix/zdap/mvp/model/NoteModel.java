/*
 * Lists, saves and removes course notes and records watch status, each by forwarding to
 * HttpSubscribe with the listener wrapped in a new OnSuccessAndFaultSub. Listing and removal take
 * a query map, while saving and watch status take a RequestBody built by the caller.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.NoteContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class NoteModel implements NoteContract.Model {
    @Override
    public void GetCourseNoteList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseNoteList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void SaveNote(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.SaveNote(requestBody, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void RemoveNote(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RemoveNote(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Calls the RequestBody overload of HttpSubscribe.AddWatchStatus, whereas
     * PracticeTeachingModel.AddWatchStatus calls the Map overload.
     */
    @Override
    public void AddWatchStatus(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.AddWatchStatus(requestBody, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
