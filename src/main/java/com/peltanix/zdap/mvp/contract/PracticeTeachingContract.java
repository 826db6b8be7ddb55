/*
 * Declares the contract for a practice teaching screen covering sections, files, course covers,
 * videos, courses and products. The view exposes one getMapInfo map and offers only one success
 * callback, which takes a String, so every request's answer arrives as a raw string or an indexed
 * Error. Most presenter methods take no arguments; the course and product list calls take a page
 * number, while their model counterparts take only a listener.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class PracticeTeachingContract {
    public interface View extends IBaseView {

        void Success(String strBack);//请求成功的回调
        //定义错误的接口
        void Error(String error, int index);
        //获取变化信息
        Map<String, String> getMapInfo();//获取变化信息

    }

    public interface Model extends IBaseModel {
        //点击回看是记录状态
        void AddWatchStatus(Map<String, String> MapStr, OnSuccessAndFaultListener listener);


        void GetKzSectionList(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        //目录对应课表
        void GetKzSectionGradeList(Map<String, String> MapStrGrade, OnSuccessAndFaultListener listener);

        //根据课表对应的 id 获取课程目录
        void GetKzSectionListBySid(Map<String, String> MapStrSId, OnSuccessAndFaultListener listener);


        //获取对应视频
        void GetKzFiles(Map<String, String> MapStrFile, OnSuccessAndFaultListener listener);

        //根据课表对应的 id 获取课程目录
        void GetSectionList(Map<String, String> MapgetSectionList, OnSuccessAndFaultListener listener);

        void GetSectionFilesListByType(Map<String, String> MapgetSectionFilesListByType, OnSuccessAndFaultListener listener);

        /**
         * Has the same signature as GetSectionFilesListByType, so only the name and the
         * implementation tell the two apart.
         */
        void GetSectionFilesListByType1(Map<String, String> MapGetSectionFilesListByType1, OnSuccessAndFaultListener listener);


        void GetSectionList1(Map<String, String> MapgetSectionList1, OnSuccessAndFaultListener listener);

        void GetContentsList(Map<String, String> MapGetContentsList, OnSuccessAndFaultListener listener);

        void GetContentsListByCoverId(Map<String, String> MapGetContentsListByCoverId, OnSuccessAndFaultListener listener);

        void GetCourseCoverList(Map<String, String> MapGetCourseCoverList, OnSuccessAndFaultListener listener);

        void GetCourseVideoList(Map<String, String> MapGetCourseVideoList, OnSuccessAndFaultListener listener);


        /**
         * Takes no map, so no page number reaches the model through this signature; the page
         * appears only in the presenter's GetCourseList(int page), and GetProductList works the
         * same way.
         */
        void GetCourseList(OnSuccessAndFaultListener listener);

        void GetProductList(OnSuccessAndFaultListener listener);

        /**
         * The map is the only input besides the listener, so any identifier has to travel inside
         * it; the matching presenter method takes no argument.
         */
        void GetProductInfoByIdApp(Map<String, String> MapGetProductInfoByIdApp, OnSuccessAndFaultListener listener);

        void GetFilesByType(Map<String, String> MapGetFilesByType, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
        void AddWatchStatus();//点击回看是记录状态
        void GetKzSectionList();

        void GetKzSectionGradeList();//目录对应课表

        void GetKzSectionListBySid();//根据课表对应的 id 获取课程目录
        void GetKzFiles();
        void GetSectionList();
        void GetSectionFilesListByType();
        void GetSectionList1();
        void GetSectionFilesListByType1();
        void GetContentsList();
        void GetContentsListByCoverId();
        void GetCourseCoverList();
        void GetCourseVideoList();
        void GetCourseList(int page); //获取课程
        void GetProductList(int page); //获取商品

        void GetProductInfoByIdApp(); //获取商品详情

        void GetFilesByTypeData();
    }
}
