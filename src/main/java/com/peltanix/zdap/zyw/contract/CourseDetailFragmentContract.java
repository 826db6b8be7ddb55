/*
 * Declares four View and Model pairs for the fragments of a course detail screen, numbered 5, 3, 2
 * and 1. Every Model has an IsVip request and every View an isVip callback, so each fragment
 * checks VIP status itself. Each Model pairs a plain request with a second one, mostly named with
 * Prepare, and each View has matching callbacks for the two result types. All requests take string
 * parameters and answer through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CourseMyListBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.AnLiBeanOut;
import com.peltanix.zdap.zyw.entity.CourseAnLiBeanOut;
import com.peltanix.zdap.zyw.entity.CourseSec1BeanOut;
import com.peltanix.zdap.zyw.entity.CourseSecBeanOut;
import com.peltanix.zdap.zyw.entity.SecFileBeanOut;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.entity.ZhangJieBean;

import java.util.List;
import java.util.Map;

public class CourseDetailFragmentContract {

    /**
     * showFileList takes AnLiBeanOut and showFileList1 takes CourseAnLiBeanOut, so the two case
     * requests of Model5 deliver different types.
     */
    public interface View5 extends IBaseView {
        void isVip(Boolean vip);
        void showFileList(List<AnLiBeanOut> list);
        void showFileList1(List<CourseAnLiBeanOut> list);
    }
    /**
     * GetCourseCaseListById and GetPrepareSectionSceneTrainingList share a signature, and the
     * caller chooses between them.
     */
    public interface Model5 extends IBaseModel {
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetCourseCaseListById(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetPrepareSectionSceneTrainingList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    /**
     * showFileList takes SecFileBeanOut and showFileList1 takes CourseMyListBeanOut, one for each
     * file request of Model3.
     */
    public interface View3 extends IBaseView {
        void isVip(Boolean vip);
        void showFileList(List<SecFileBeanOut> list);
        void showFileList1(List<CourseMyListBeanOut> list);
    }
    /**
     * Mirrors Model5, with GetSectionFilesListById as the plain request and
     * GetPrepareSectionFilesList as the Prepare variant.
     */
    public interface Model3 extends IBaseModel {
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetSectionFilesListById(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetPrepareSectionFilesList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    /**
     * Seven callbacks in two families: the methods without a suffix take SecListBeanOut, and those
     * with a 1 suffix take ZhangJieBean.
     */
    public interface View2 extends IBaseView {
        void isVip(Boolean vip);
        void showFirstJie(List<SecListBeanOut> list);
        void showFirstJie1(List<ZhangJieBean> list);
        void showZhang(List<SecListBeanOut> list);
        void showJieList(List<SecListBeanOut> list);
        void showJieList1(List<ZhangJieBean> list);
        void showZhang1(List<ZhangJieBean> list);
    }
    /**
     * GetSectionList and GetPrepareSectionList feed the SecListBeanOut and ZhangJieBean callbacks
     * of View2.
     */
    public interface Model2 extends IBaseModel {
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetSectionList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetPrepareSectionList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    /**
     * Unlike the other fragment Views, it has showError with no arguments, so a failure carries no
     * message to the View.
     */
    public interface View1 extends IBaseView {
        void isVip(Boolean vip);
        void showList(List<CourseSecBeanOut> list);
        void showJieList(List<CourseSec1BeanOut> list);
        void showError();
    }
    /**
     * GetSectionListByCourse and GetSubSectionList are two levels of one listing rather than a
     * plain and a Prepare variant.
     */
    public interface Model1 extends IBaseModel {
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetSectionListByCourse(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetSubSectionList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
