/*
 * Collects a task's name, certificate type, level, paper, start and end time, classes and
 * answer-display choice, then sends them through XCoursePresenter as a draft or as a published
 * task. The choices depend on each other in order: a type enables the level picker, and a level
 * enables the paper picker and triggers a paper-list request. The class picker needs both a type
 * and a level, and changing an earlier choice clears the later ones. The shared indexPostType
 * value decides both which parameters getMapInfo builds and how Success reads the reply, so it is
 * set just before each presenter call. The public setters record each selection and its label, and
 * the getters hand out the certificate and paper lists kept from earlier replies.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XMineZSBean;
import com.peltanix.zdap.entity.XTestCaseBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskEditPpWindow;
import com.peltanix.zdap.weiget.XTaskRelasePpWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XRelaseTaskActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private EditText x_task_relase_name;
    private TextView x_task_relase_classify;
    private TextView x_task_relase_rank;
    private TextView x_task_relase_sj;
    private TextView x_task_relase_starttime;
    private TextView x_task_relase_endtime;
    private TextView x_task_relase_class;
    private TextView x_task_relase_answer;
    private TextView x_task_relase_save;
    private TextView x_task_relase_submit;
    private RelativeLayout x_task_relase_rl;
    /**
     * There are four separate popup instances, one per picker. Each gets its picker type just
     * before it opens: 1 for certificate type, 2 for level, 3 for paper and 4 for classes.
     */
    private XTaskRelasePpWindow xTaskRelasePpWindow;
    private XTaskRelasePpWindow xTaskRelasePpWindow1;
    private XTaskRelasePpWindow xTaskRelasePpWindow2;
    private XTaskRelasePpWindow xTaskRelasePpWindow3;
    /**
     * A two-choice window is used for the answer-display question, and its labels are reset each
     * time it opens.
     */
    private BTaskEditPpWindow bTaskEditPpWindow;
    private TimePickerView pvTime;
    /**
     * Holds the certificate list parsed in SuccessZs, where each entry carries its level details;
     * certificateTypePosition indexes into it.
     */
    private List<XMineZSBean.DataBean> dataBeanList;
    /**
     * Holds the paper list for the current level, filled by Success when indexPostType is 1; a
     * reply with no papers leaves it unchanged.
     */
    private List<XTestCaseBean.DataBean> dataBeanList1;

    /**
     * Zero means not chosen yet; the submit checks and the picker guards all test for values above
     * zero.
     */
    private long certificateTypeId = 0;
    private long certificateLevelId = 0;
    private long examId = 0;
    /**
     * 1 means answers are shown and 0 means they are not; the form starts at 0.
     */
    private int displayAnswer = 0;
    /**
     * Index of the chosen type in dataBeanList, read by getLevslsList to find that type's levels.
     */
    private int certificateTypePosition = 0;
    /**
     * Selected class ids with their last character removed by setClassText; this is null until
     * classes are picked and is reset to null when the type changes.
     */
    private String classesIds;
    /**
     * beginMin and endMin hold scaled picks from onTimeSelect: milliseconds divided by 60, then
     * multiplied by 1000. Each stays 0 until its own time is picked.
     */
    private long now,beginMin,endMin,totalMin;
    private int releaseStatus=-1;//1 发布，  0 草稿

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_relase_task);
        // initViews must run before initLsn, because initLsn attaches listeners to the views and
        // windows that initViews creates.
        initViews();
        initTimePicker();
        initLsn();
    }

    private void initViews() {
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        titleName.setText("发布任务");
        x_task_relase_name = (EditText) findViewById(R.id.x_task_relase_name);
        x_task_relase_classify = (TextView) findViewById(R.id.x_task_relase_classify);
        x_task_relase_rank = (TextView) findViewById(R.id.x_task_relase_rank);
        x_task_relase_sj = (TextView) findViewById(R.id.x_task_relase_sj);
        x_task_relase_starttime = (TextView) findViewById(R.id.x_task_relase_starttime);
        x_task_relase_endtime = (TextView) findViewById(R.id.x_task_relase_endtime);
        x_task_relase_class = (TextView) findViewById(R.id.x_task_relase_class);
        x_task_relase_answer = (TextView) findViewById(R.id.x_task_relase_answer);
        x_task_relase_rl = (RelativeLayout) findViewById(R.id.x_task_relase_rl);
        x_task_relase_save = (TextView) findViewById(R.id.x_task_relase_save);
        x_task_relase_submit = (TextView) findViewById(R.id.x_task_relase_submit);
        xTaskRelasePpWindow = new XTaskRelasePpWindow(this, this);
        // Each popup slides in from the bottom, may use the full screen width and height, opens
        // the soft keyboard automatically and ignores drag gestures; the same setup is repeated
        // for all four windows.
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xTaskRelasePpWindow);

        xTaskRelasePpWindow1 = new XTaskRelasePpWindow(this, this);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xTaskRelasePpWindow1);

        xTaskRelasePpWindow2 = new XTaskRelasePpWindow(this, this);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xTaskRelasePpWindow2);

        xTaskRelasePpWindow3 = new XTaskRelasePpWindow(this, this);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xTaskRelasePpWindow3);

        bTaskEditPpWindow = new BTaskEditPpWindow(this);

        // Certificate data is requested once while the screen is built, before any picker can be
        // opened.
        presenter.GetCertificateTeacherInfo();
    }

    private void initLsn() {
        // Hides the soft keyboard as soon as the name field loses focus.
        x_task_relase_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    KeyboardUtils.hideSoftInput(x_task_relase_name);
                }
            }
        });

        // Saving a draft skips every check and sends whatever is filled in with releaseStatus 0.
        // indexPostType 2 makes getMapInfo build the full task map and makes Success treat the
        // reply as a save result.
        x_task_relase_save.setOnClickListener(v->{
            releaseStatus=0;
            indexPostType=2;
            presenter.SaveTasks();
        });

        // Publishing checks the fields in screen order and stops at the first gap with a toast.
        // Only when every check passes is releaseStatus set to 1 and the task sent.
        x_task_relase_submit.setOnClickListener(v->{
            if(x_task_relase_name.getText().toString().length()<=0){
                ToastUtils.showToast("请输入任务名称");
                return;
            }
            if(certificateTypeId<=0){
                ToastUtils.showToast("请先选择证书类型");
                return;
            }
            if(certificateLevelId<=0){
                ToastUtils.showToast("请先选择证书等级");
                return;
            }
            if(examId<=0){
                ToastUtils.showToast("请先选择试卷");
                return;
            }
            if(x_task_relase_starttime.getText().toString().length()<=0){
                ToastUtils.showToast("请先选择开始时间");
                return;
            }
            if(x_task_relase_endtime.getText().toString().length()<=0){
                ToastUtils.showToast("请先选择结束时间");
                return;
            }
            // Compares the scaled times, so an end equal to the start is refused as well; picking
            // the same minute for both gives endMin == beginMin.
            if(endMin<=beginMin){
                ToastUtils.showToast("结束时间不得小于开始时间");
                return;
            }
            if(classesIds==null||classesIds.length()<=0){
                ToastUtils.showToast("请先选择班级");
                return;
            }
            releaseStatus=1;
            indexPostType=2;
            presenter.SaveTasks();
        });
        // Opens the shared two-choice window at the bottom of the root layout, relabelled for this
        // question; a tap while it is already showing does nothing.
        x_task_relase_answer.setOnClickListener(v->{
            if(!bTaskEditPpWindow.isShowing()){
                bTaskEditPpWindow.updateText("显示");
                bTaskEditPpWindow.updateText1("不显示");
                bTaskEditPpWindow.showAtLocation(x_task_relase_rl, Gravity.BOTTOM,0, 0);
            }
        });

        // The first button turns answer display on (1) and the second turns it off (0); both
        // update the label and close the window.
        bTaskEditPpWindow.setOnClickBLsn(new BTaskEditPpWindow.OnClickBLsn() {
            @Override
            public void ppwindow_xgjmxx_btn() {
                x_task_relase_answer.setText("显示");
                displayAnswer = 1;
                bTaskEditPpWindow.dismiss();
            }

            @Override
            public void ppwindow_del_btn() {
                x_task_relase_answer.setText("不显示");
                displayAnswer = 0;
                bTaskEditPpWindow.dismiss();
            }
        });

        // Classes depend on both the type and the level, so both ids are handed to the popup
        // before it opens as picker type 4.
        x_task_relase_class.setOnClickListener(v->{
            if(certificateLevelId>0&&certificateTypeId>0){
                xTaskRelasePpWindow3.setCertificateLevelId(certificateLevelId);
                xTaskRelasePpWindow3.setCertificateTypeId(certificateTypeId);
                xTaskRelasePpWindow3.setType(4);
                if(!xTaskRelasePpWindow3.isShow()){
                    xTaskRelasePpWindow3.show();
                }
            }else{
                ToastUtils.showToast("请先选择证书和等级");
            }

        });

        // The tapped label is passed to the shared picker, which lets onTimeSelect tell whether
        // the start or the end was chosen.
        x_task_relase_starttime.setOnClickListener(v->{
            pvTime.show(x_task_relase_starttime);
        });
        x_task_relase_endtime.setOnClickListener(v->{
            pvTime.show(x_task_relase_endtime);
        });

        // The type picker has no precondition; it is the first choice in the chain.
        x_task_relase_classify.setOnClickListener(v->{
            xTaskRelasePpWindow.setType(1);
            if(!xTaskRelasePpWindow.isShow()){
                xTaskRelasePpWindow.show();
            }
        });
        // Papers belong to a level, so the paper picker stays closed until a level id is set.
        x_task_relase_sj.setOnClickListener(v->{
            if(certificateLevelId<=0){
                ToastUtils.showToast("请先选择证书等级");
                return;
            }
            xTaskRelasePpWindow2.setType(3);
            if(!xTaskRelasePpWindow2.isShow()){
                xTaskRelasePpWindow2.show();
            }
        });
        // Levels belong to a type, so the level picker stays closed until a type id is set.
        x_task_relase_rank.setOnClickListener(v->{
            if(certificateTypeId<=0){
                ToastUtils.showToast("请先选择证书类型");
                return;
            }
            xTaskRelasePpWindow1.setType(2);
            if(!xTaskRelasePpWindow1.isShow()){
                xTaskRelasePpWindow1.show();
            }
        });
        titleBackBtn.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public void Success(String json) {
        // indexPostType tells which request this reply answers: 1 means the paper list for a
        // level, and 2 means the result of a save or publish.
        if(indexPostType==1){
            //获取试卷信息
            XTestCaseBean xTestCaseBean = baseGson.fromJson(json, XTestCaseBean.class);
            if(xTestCaseBean!=null&&xTestCaseBean.getData()!=null&&xTestCaseBean.getData().size()>0){
                dataBeanList1 = xTestCaseBean.getData();
            }else{
                ToastUtils.showToast("暂未获得试卷资源，请稍后再试");
            }
        }else if(indexPostType==2){
            //保存数据
            JSONObject jsonObject = JSONObject.parseObject(json);
            // Only a true data flag shows the success toast and closes the screen; any other reply
            // leaves the form untouched and shows no message.
            if(jsonObject.getBoolean("data")){
                ToastUtils.showToast("发布成功");
                finish();
            }
        }
    }

    @Override
    public void SuccessZs(String json) {
        //获取证书信息
        XMineZSBean xMineZSBean = baseGson.fromJson(json, XMineZSBean.class);
        // A missing or empty list keeps the previous dataBeanList and only shows a toast.
        if(xMineZSBean!=null&&xMineZSBean.getData()!=null&&xMineZSBean.getData().size()>0){
            dataBeanList = xMineZSBean.getData();
        }else{
            ToastUtils.showToast("暂未获得证书资源，请稍后再试");
        }
    }

    @Override
    public void Error(String error, int errorCode) {
        ToastUtils.showToast(error);
    }

    public List<XMineZSBean.DataBean> getXzsList() {
        return dataBeanList;
    }
    /**
     * Picking a different type resets the level, paper and classes along with their labels, since
     * each depends on the type. Picking the same type again keeps them, while the label and
     * position are updated in both cases.
     */
    public void setCertificateTypeId(String str,long id,int position) {
        x_task_relase_classify.setText(str);
        if(this.certificateTypeId != id){
            this.certificateLevelId = 0;
            this.examId = 0;
            this.classesIds = null;
            x_task_relase_rank.setText("");
            x_task_relase_sj.setText("");
            x_task_relase_class.setText("");
        }
        this.certificateTypeId = id;
        this.certificateTypePosition = position;
    }

    /**
     * Drops the last character of ids, so "3,5," becomes "3,5". An empty ids string leaves
     * classesIds as it was, although the label still changes.
     */
    public void setClassText(String str,String ids) {
        x_task_relase_class.setText(str);
        if(ids.length()>0){
            classesIds = ids.substring(0,ids.length()-1);
        }
        Log.e("classesIds:"+classesIds);
    }
    /**
     * Returns the levels of the type at certificateTypePosition in the stored certificate list, or
     * a new empty list with a toast when that type has no level details.
     */
    public List<XMineZSBean.DataBean.CertificateLevelDetailBean> getLevslsList() {
        if(dataBeanList.get(certificateTypePosition).getCertificateLevelDetail()==null||dataBeanList.get(certificateTypePosition).getCertificateLevelDetail().size()<=0){
            ToastUtils.showToast("暂无等级可选择");
            return new ArrayList<>();
        }
        return dataBeanList.get(certificateTypePosition).getCertificateLevelDetail();
    }
    /**
     * A new level always triggers a fresh paper request. A changed level clears examId and the
     * paper label.
     */
    public void setLevslsText(String str,long id) {
        x_task_relase_rank.setText(str);
        if(this.certificateLevelId != id){
            this.examId = 0;
            x_task_relase_sj.setText("");
        }
        this.certificateLevelId = id;

        //根据等级获取试卷列表
        indexPostType=1;
        // indexPostType is set to 1 first, so getMapInfo sends only certificateLevelId and Success
        // parses the reply as a paper list.
        presenter.GetTestCaseDescList();
    }

    public List<XTestCaseBean.DataBean> getXtestCaseList() {
        return dataBeanList1;
    }

    /**
     * Stores the paper id that the submit check and getMapInfo read; it is reset to 0 whenever the
     * level or type changes.
     */
    public void setXTestCaseTest(String str,long id) {
        x_task_relase_sj.setText(str);
        this.examId = id;
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Builds a new map for each call and returns null when indexPostType is neither 1 nor 2.
        Map<String, String> map;
        if(indexPostType==1){
            map = new HashMap<>();
            map.put("certificateLevelId",""+certificateLevelId);
        }else if(indexPostType==2){
            map = new HashMap<>();
            // Every value is sent as a string, with id fixed at "0". Start and end go as the
            // labels' yyyy-MM-dd HH:mm text rather than as the scaled numbers.
            map.put("id", "0");
            map.put("name", "" + x_task_relase_name.getText().toString());
            map.put("certificateTypeId", "" + certificateTypeId);
            map.put("certificateLevelId", "" + certificateLevelId);
            map.put("caseId", "" + examId);
            map.put("classesIds", "" + classesIds);
            map.put("startTime", "" + x_task_relase_starttime.getText().toString());
            map.put("endTime", "" + x_task_relase_endtime.getText().toString());
            map.put("displayAnswer", "" + displayAnswer);
            map.put("releaseStatus", "" + releaseStatus);
        }else {
            map=null;
        }
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // Always a single autoResources entry set to true.
        Map<String, Boolean> map = new HashMap<>();
        map.put("autoResources",true);
        return map;
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Builds one picker shared by both time labels, shown as a dialog with year, month, day,
        // hour and minute wheels and no seconds wheel.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date1 = new Date();
                // Both the current time and the pick are scaled the same way, and the integer
                // division happens first: a Date at 120000 ms gives 120000/60 = 2000, then
                // 2000000.
                now = (date1.getTime()/60)*1000;
                long dd = (date.getTime()/60)*1000;
                if(v==x_task_relase_starttime){
                    x_task_relase_starttime.setText(format.format(date));
                    beginMin = dd;
                }else if(v==x_task_relase_endtime){
                    x_task_relase_endtime.setText(format.format(date));
                    endMin= dd;
                }
                // Two picks one hour apart differ by 3600000 ms, which scales to 60000000, so
                // totalMin becomes 60. With no end picked, endMin is 0 and no toast appears;
                // picking the end first leaves beginMin at 0, so the difference is positive.
                if(endMin-beginMin>0){
                    totalMin = (endMin-beginMin)/1000000;
                }else if(endMin!=0){
                    ToastUtils.showToast("结束时间不得小于开始时间");
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // The dialog exists only in dialog mode. Its container is stretched to full width at the
        // bottom, and its window gets the slide animation, bottom gravity and a light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


}
