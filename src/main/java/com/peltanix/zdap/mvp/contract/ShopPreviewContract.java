/*
 * Declares the preview contract for course sections. Three argument-free presenter calls mirror
 * the model's requests for sections by course, preview sub-sections and preview files by id, and
 * each request takes a map. The view exposes one getMapInfo map and one string Success callback
 * for all three, so their responses share that single entry point.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ShopPreviewContract {
    public interface View extends IBaseView {

        void Success(String strGetSectionList);

        //定义错误的接口
        void Error(String error, int index);

        Map<String, String> getMapInfo();//查询课程二级目录接口用


    }

    public interface Model extends IBaseModel {

        //显示对应目录对应排序内容
        void GetSectionListByCourse(Map<String, String> getSectionListByCourse, OnSuccessAndFaultListener listener);

        //查询试听目录接口
        void GetSubSectionList(Map<String, String> getSubSectionList, OnSuccessAndFaultListener listener);

        //根据对应的列表查询试听资源
        void GetSectionFilesListById(Map<String, String> getSectionFilesListById, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
        void GetSectionListByCourse();//显示对应目录对应排序内容

        void GetSubSectionList();//查询试听目录接口

        void GetSectionFilesListById();//根据对应的列表查询试听资源
    }
}
