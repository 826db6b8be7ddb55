package com.peltanix.zdap.netsubscribe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.BitmapUtils;
import com.peltanix.zdap.utils.Log;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 代理访问接口的方法集合，在代理中定义了方法后，
 * 请求前需要调用RetrofitFactory的changeBaseUrl方法，传入该API所在模块的BaseUrl
 */
public class HttpSubscribe {

    private static RetrofitFactory instance;

    //上传单张图片，mImgs是图片文件路径
    public static void PostCollectionFiles(String mImgs, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        //这里传递URL是为了区分不同的请求，参见RetrofitFactory中changeBaseUrl方法
        instance.changeBaseUrl("http://files.learning.example/");


        RequestBody menuType = RequestBody.create(MediaType.parse("multipart/form-data"), "头像上传");
        List<MultipartBody.Part> _imgs = new ArrayList<>();

        File file = new File(mImgs);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("form", file.getName(), requestBody);
        _imgs.add(part);

        Observable<ResponseBody> observable = instance.getHttpApi().PostCollectionFiles("1.0", menuType, _imgs);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        instance.toSubscribe(observable, disposableObserver);
    }

    static List<String> stringList = new ArrayList<>();

    //先压缩fileUrl中的图片，再一起上传
    public static void PostCollectionFiles(final List<String> fileUrl, DisposableObserver<ResponseBody> disposableObserver) {
        HttpSubscribe.instance = RetrofitFactory.getInstance();
        HttpSubscribe.instance.changeBaseUrl("http://files.learning.example/");

        RequestBody menuType = RequestBody.create(MediaType.parse("multipart/form-data"), "案例分析題上傳");
        final List<MultipartBody.Part> _imgs = new ArrayList<>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Always call BitmapFactory.decode on a background thread.
                for (int i = 0; i < fileUrl.size(); i++) {
                    try {
                        String url = BitmapUtils.compressImage(YsxApplication.getConText(), fileUrl.get(i), "image" + i, 80);
                        stringList.add(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        com.peltanix.zdap.utils.Log.i("hello", "stringList  url =" + stringList.get(i));
                        File file = new File(stringList.get(i));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("form", file.getName(), requestBody);
                        _imgs.add(part);
                    }
                }
                Observable<ResponseBody> observable = HttpSubscribe.instance.getHttpApi().PostCollectionFiles("1.0",
                        menuType, _imgs);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
                HttpSubscribe.instance.toSubscribe(observable, disposableObserver);
                stringList.clear();
            }
        }).start();
    }

    private static Bitmap compressByResolution(String imgFile, int rqsW, int rqsH) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile, options);

        //原图宽高
        final int width = options.outWidth;
        final int height = options.outHeight;
        // 分别计算按照目标宽高和原图所得比
        int widthRatio = width / rqsW;
        int heightRatio = height / rqsH;

        //按照目标宽高和原图宽高的比例小的
        int ratio = widthRatio >= heightRatio ? heightRatio : widthRatio;
        // 假如计算完之后是0，应该将之变为1
        if (ratio < 1) {
            ratio = 1;
        }
        com.peltanix.zdap.utils.Log.i("hello", "图片分辨率压缩比例：" + ratio);
        options.inSampleSize = ratio;
        //重置相关选项
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgFile, options);

    }

    /**
     * @description TODO 修改昵称
     */
    public static void ModifyNickname(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().ModifyNickname(map);
        instance.toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 查询账户余额
     */
    public static void getBlank(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getBlank(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取支付信息
     */
    public static void getCashierPayment(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getCashierPayment(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取收款信息
     */
    public static void getCashierCollection(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getCashierCollection(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 日程安排
     */
    public static void getCalenda(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getCalenda(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 获取课程笔记列表
     */
    public static void GetCourseNoteList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        //这里传递URL是为了区分不同的请求，参见RetrofitFactory中changeBaseUrl方法
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetCourseNoteList(map);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 删除笔记
     */
    public static void RemoveNote(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveNote(map);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取分享主题
     */
    public static void getOtherTopic(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        //这里传递URL是为了区分不同的请求，参见RetrofitFactory中changeBaseUrl方法
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getOtherTopic(map);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 老师是否可以发布作业
     */
    public static void GetTeacherIsCanPublishTask(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherIsCanPublishTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 点击屏蔽开启整个班级无法进行答题
     */
    public static void SetStudentStatusById(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SetStudentStatusById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 参考答案接口
     */
    public static void GetJobTrainingTaskExamAnswerRecord(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskExamAnswerRecord(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 作业练习题答案上传
     */
    public static void SubmitPaperAndCalculateScoreByExamId(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SubmitPaperAndCalculateScoreByExamId(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 获取教师作业单次布置列表
     */
    public static void GetJobTrainingTaskTeacherList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskTeacherList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取学生作业情况
     */
    public static void GetJobTrainingTaskStudentList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskStudentList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 删除作业
     */
    public static void RemoveTask(long taskId, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveTask(taskId);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 完成作业
     */
    public static void ClosedTask(long taskId, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().ClosedTask(taskId);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO设置作业状态
     */
    public static void SetTaskStatus(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SetTaskStatus(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取教师绑定的班级和课程
     */
    public static void GetTeacherBindingCourseClassList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherClassListNew(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);

    }

    /**
     * @description TODO 设置作业状态
     */
    public static void setTaskStatus(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().setTaskStatu(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取作业试卷
     */
    public static void GetTaskById(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTaskById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO教师成绩分析
     */
    public static void GetTaskGradeReport(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTaskGradeReport(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 教师编辑作业接口
     */
    public static void EditTask(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().EditTask(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 课程作业开启检测
     */
    public static void OpenOrCloseCourseTaskCheckExam(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().OpenOrCloseCourseTaskCheckExam(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO GetTaskGradeReportByApp
     * 没有绑定的成绩分析
     */
    public static void GetTaskGradeReportByApp(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTaskGradeReportByApp(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 取消交卷
     */
    public static void CancelExamSubmit(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().CancelExamSubmit(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 批量交卷
     */
    public static void BatchSubmitExam(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().BatchSubmitExam(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 调整学生解题权
     */
    public static void SetStudentStatu(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SetStudentStatu(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 删除作业
     */
    public static void RemoveJobTraingingTask(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveJobTraingingTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }
    /**
     * @description TODO 完成作业
     */
    public static void FinishJobTraingingTask(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().FinishJobTraingingTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 教师布置作业
     */
    public static void PublishOrUpdateJobTraingingTask(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().PublishOrUpdateJobTraingingTask(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO OpenOrCloseJobTrainingTaskCheckExam
     * 开启和关闭布置作业后的检测
     */
    public static void OpenOrCloseJobTrainingTaskCheckExam(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().OpenOrCloseJobTrainingTaskCheckExam(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 获取教师绑定列表
     */
    public static void GetTeacherJobTrainingListForApp(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherJobTrainingListForApp(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /****************教师班级获取 （非App）************************/
    /**
     * @description TODO 获取教师绑定班级列表
     */
    public static void getClsBindList(Map<String, String> map,
                                      DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherClassList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 取消绑定
     */
    public static void UnlinkCourseClass(Map<String, String> map,
                                         DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().UnlinkCourseClass(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取过期的教师班级列表
     */
    public static void getClsBindListOld(Map<String, String> map,
                                         DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherClassListOld(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取学年与学期列表
     */
    public static void GetSchoolYearList(Map<String, String> map,
                                         DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveJobTraingingTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    // 预览内容
    public static void casePrev(long contentId, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().Preview(contentId);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }



}
