/*
 * Collects the practice teaching requests for sections, contents, files, course videos, covers and
 * products, and records watch status. Each method calls the HttpSubscribe method of the same name,
 * passing any map it receives as received and wrapping the listener in a new OnSuccessAndFaultSub.
 * All results and failures arrive through that listener. No state is held, so the methods can be
 * called in any order.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class PracticeTeachingModel implements PracticeTeachingContract.Model {
    /**
     * GetSectionList and GetSectionList1 call two separate HttpSubscribe methods with the same
     * argument types, so the method a caller picks decides which request is sent.
     */
    @Override
    public void GetSectionList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSectionList(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetSectionList1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSectionList1(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetContentsList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetContentsList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetFilesByType(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetFilesByType(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * The same pairing holds for GetSectionFilesListByType and GetSectionFilesListByType1, each of
     * which forwards to its own HttpSubscribe method.
     */
    @Override
    public void GetSectionFilesListByType(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSectionFilesListByType(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetSectionFilesListByType1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSectionFilesListByType1(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * GetKzSectionList, GetKzFiles, GetKzSectionListBySid and GetKzSectionGradeList form a
     * separate Kz group of requests, apart from the section and file requests above.
     */
    @Override
    public void GetKzSectionList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKzSectionList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetKzFiles(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKzFiles(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetKzSectionListBySid(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKzSectionListBySid(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetKzSectionGradeList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKzSectionGradeList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * GetProductList and GetCourseList take no map, so these two requests carry no parameters
     * chosen by the caller.
     */
    @Override
    public void GetProductList(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetProductList(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseList(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseList(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseVideoList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseVideoList(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * Uses the Map overload of HttpSubscribe.AddWatchStatus, whereas NoteModel.AddWatchStatus
     * sends a RequestBody to the RequestBody overload.
     */
    @Override
    public void AddWatchStatus(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.AddWatchStatus(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseCoverList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseCoverList(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * The map is the only input, so any identifier the request needs must already be in it.
     */
    @Override
    public void GetProductInfoByIdApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetProductInfoByIdApp(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetContentsListByCoverId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetContentsListByCoverId(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }
}
