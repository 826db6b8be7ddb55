/*
 * Handles notes for a course. The Model saves notes and watch status as OkHttp RequestBody posts,
 * and removes or lists notes by parameter map, each reporting through an
 * OnSuccessAndFaultListener. The View supplies a NoteBean and two maps, and is told of each
 * outcome as a boolean or a page of NoteEntity items.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.NoteBean;
import com.peltanix.zdap.entity.NoteEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NoteContract {
    public interface View extends IBaseView {
        void Success(boolean result);

        void Error(String msg, int code);

        NoteBean getNoteBean();

        void ShowList(List<NoteEntity> list, int page);

        Map<String, String> getParam();

        void AddWatchSucess(boolean result);

        Map<String, String> getRemoveParam();

        void RemoveSuccess(boolean result);
    }

    public interface Model extends IBaseModel {
        void RemoveNote(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void SaveNote(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void AddWatchStatus(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseNoteList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void SaveNote();

        /**
         * Takes the watch timings and course id directly as longs, since the View exposes no
         * getter for them.
         */
        void AddWatchStatus(long watERealTime, long TPlaYTime, long CourseId);

        void RemoveSuccess();

        void GetCourseNoteList();

        void GetCourseNoteListRef();
    }
}
