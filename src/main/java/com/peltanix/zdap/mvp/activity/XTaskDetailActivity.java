/*
 * Shows one task, loaded by the id passed in the intent, and lets the user change its start and
 * end times, classes and answer display before saving it, unless the screen is read-only or the
 * task has status 3. Requests run as a chain keyed by the inherited indexPostType. Type 1 loads
 * the task, and its reply sets type 2 and loads the classes for the task's certificate type and
 * level. The submit button sets type 3 and saves. getMapInfo and Success both branch on that same
 * value, so it must be set before each presenter call, and loaded data kept in dataBean reaches
 * the views through mHandler.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XTaskClassBean;
import com.peltanix.zdap.entity.XTaskDetailBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskEditPpWindow;
import com.peltanix.zdap.weiget.XTaskPpWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XTaskDetailActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RelativeLayout titleBackBtn;

    private TextView titleName, x_task_detail_name, x_task_detail_classify, x_task_detail_rank, x_task_detail_sj,
            x_task_detail_starttime, x_task_detail_endtime, x_task_detail_class, x_task_detail_answer, x_task_detail_submit, x_task_detail_answertv,
            x_task_detail_classtv, x_task_detail_starttimetv, x_task_detail_endtimetv;

    private RelativeLayout x_task_detail_rl;

    /**
     * Views recolored to #333333 by message 111, which is sent only when the submit button stays
     * visible.
     */
    private List<TextView> updateList = new ArrayList<TextView>();

    /**
     * Read from the intent extra taskId, 0 if absent, and sent as id in request 1.
     */
    private long taskId;
    /**
     * Task from the request-1 reply. It is null until that reply arrives, and request 2, request 3
     * and getxTaskClassDataBeans all read it.
     */
    private XTaskDetailBean.DataBean dataBean;
    /**
     * Classes from request 2, kept only when the reply holds at least one. While this is null,
     * tapping the class row shows a toast instead of opening the popup.
     */
    private List<XTaskClassBean.DataBean> xTaskClassDataBeans;
    private XTaskPpWindow xTaskPpWindow;
    private TimePickerView pvTime;

    /**
     * beginMin and endMin start at 0 and are set only from the time picker, never from the loaded
     * task's times. totalMin is their gap in minutes (see onTimeSelect).
     */
    private long now, beginMin, endMin, totalMin;
    /**
     * Sent as displayAnswer on save. It is taken from the loaded task and changes through the
     * answer popup.
     */
    private int displayAnswer = 0;

    private BTaskEditPpWindow bTaskEditPpWindow;

    /**
     * Class ids sent on save. They are set from the loaded task and replaced by setClassText.
     */
    private String classesIds = "";
    /**
     * Read-only flag from the intent: when true the submit button is hidden and no row gets a
     * click listener.
     */
    private boolean isDetail;

    /**
     * 获取MVP
     */
    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_task_detail);
        initViews();
        initTimePicker();
        initLsn();
    }

    private void initViews() {
        titleName = findViewById(R.id.title_name);
        titleName.setText("任务详情");
        taskId = getIntent().getLongExtra("taskId", 0);
        isDetail = getIntent().getBooleanExtra("isDetail", false);


        titleBackBtn = findViewById(R.id.title_back_btn);

        x_task_detail_name = findViewById(R.id.x_task_detail_name);
        x_task_detail_classify = findViewById(R.id.x_task_detail_classify);
        x_task_detail_rank = findViewById(R.id.x_task_detail_rank);
        x_task_detail_sj = findViewById(R.id.x_task_detail_sj);
        x_task_detail_starttime = findViewById(R.id.x_task_detail_starttime);
        x_task_detail_starttimetv = findViewById(R.id.x_task_detail_starttimetv);
        x_task_detail_endtime = findViewById(R.id.x_task_detail_endtime);
        x_task_detail_endtimetv = findViewById(R.id.x_task_detail_endtimetv);
        x_task_detail_class = findViewById(R.id.x_task_detail_class);
        x_task_detail_classtv = findViewById(R.id.x_task_detail_classtv);
        x_task_detail_answer = findViewById(R.id.x_task_detail_answer);
        x_task_detail_submit = findViewById(R.id.x_task_detail_submit);
        x_task_detail_answertv = findViewById(R.id.x_task_detail_answertv);


        x_task_detail_rl = findViewById(R.id.x_task_detail_rl);

        updateList.add(x_task_detail_starttime);
        updateList.add(x_task_detail_starttimetv);
        updateList.add(x_task_detail_endtime);
        updateList.add(x_task_detail_endtimetv);
        updateList.add(x_task_detail_class);
        updateList.add(x_task_detail_classtv);
        updateList.add(x_task_detail_answer);
        updateList.add(x_task_detail_answertv);


        // Request 1 loads the task; while indexPostType is 1, getMapInfo sends taskId as id.
        indexPostType = 1;
        presenter.GetTasks();

        xTaskPpWindow = new XTaskPpWindow(this, this);
        // Configures the class popup to rise from the bottom with dragging off. The builder's
        // result is not kept, and xTaskPpWindow.show() opens the popup later.
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xTaskPpWindow);

        bTaskEditPpWindow = new BTaskEditPpWindow(this);
    }

    /**
     * Receives the chosen class names and ids. Its last character, a trailing separator, is
     * dropped, so "3,5," becomes "3,5". ids must therefore be non-empty, since substring(0, -1) on
     * an empty string throws StringIndexOutOfBoundsException.
     */
    public void setClassText(String name, String ids) {
        x_task_detail_class.setText(name);
        classesIds = ids.substring(0, ids.length() - 1);
        Log.e("classesIds:" + classesIds);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> finish());
        // Switching to type 3 makes getMapInfo build the full task and makes Success treat the
        // reply as a save result.
        x_task_detail_submit.setOnClickListener(v -> {
            indexPostType = 3;
            presenter.SaveTasks();
        });
    }


    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picked times are written back in the same yyyy-MM-dd HH:mm form that getMapInfo
                // later sends as startTime and endTime.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date1 = new Date();

                now = date1.getTime() / 60 * 1000;
                long time1 = date.getTime();


                // pvTime.show passes the tapped row and the picker hands it back as v, so one
                // picker serves both rows.
                if (v == x_task_detail_starttime) {
                    x_task_detail_starttime.setText(sf.format(date));
                    beginMin = time1 / 60 * 1000;
                } else if (v == x_task_detail_endtime) {
                    x_task_detail_endtime.setText(sf.format(date));
                    endMin = time1 / 60 * 1000;

                }


                // Both values are milliseconds divided by 60 and multiplied by 1000. For a
                // one-hour gap, 3,600,000 ms becomes 60,000,000, and dividing by 1,000,000 gives a
                // totalMin of 60.
                long timeDifferMillis = (endMin - beginMin);
                if (timeDifferMillis > 0) {
                    totalMin = (timeDifferMillis / (1000000));
                } else {
                    // A non-positive gap warns only once an end time has been picked. Picking the
                    // start first leaves endMin at 0, so no toast is shown.
                    if (endMin != 0)
                        ToastUtils.showToast("结束时间不得小于开始时间");
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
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

        // With isDialog(true) the picker lives in a Dialog. Its container is stretched to full
        // width at the bottom, and the window slides up over a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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


    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity.
     * Views are filled on a later pass of that loop, after Success has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 111:
                    for (int i = 0; i < updateList.size(); i++) {
                        updateList.get(i).setTextColor(Color.parseColor("#333333"));
                    }
                    break;
                // Message 222 copies the loaded task onto the views; an empty string leaves the
                // layout's text in place.
                case 222:
                    if (!TextUtils.isEmpty(dataBean.getName())) {
                        x_task_detail_name.setText(dataBean.getName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getCertificateTypeName())) {
                        x_task_detail_classify.setText(dataBean.getCertificateTypeName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getCertificateLevelName())) {
                        x_task_detail_rank.setText(dataBean.getCertificateLevelName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getCaseName())) {
                        x_task_detail_sj.setText(dataBean.getCaseName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getStartTime())) {
                        x_task_detail_starttime.setText(dataBean.getStartTime());
                    }
                    if (!TextUtils.isEmpty(dataBean.getEndTime())) {
                        x_task_detail_endtime.setText(dataBean.getEndTime());
                    }
                    // Class names are joined with commas and no trailing comma, so [A, B] gives
                    // "A,B". getClassesNames must be non-null.
                    StringBuffer sb = new StringBuffer();
                    if (dataBean.getClassesNames().size() > 0) {
                        for (int i = 0; i < dataBean.getClassesNames().size(); i++) {
                            if (i == dataBean.getClassesNames().size() - 1) {
                                sb.append(dataBean.getClassesNames().get(i));
                            } else {
                                sb.append(dataBean.getClassesNames().get(i) + ",");
                            }
                        }
                    }
                    // The loaded ids are kept as they come, so a save without reopening the class
                    // popup sends them unchanged.
                    classesIds = dataBean.getClassesIds();


                    if (!TextUtils.isEmpty(sb)) {
                        x_task_detail_class.setText(sb);
                    }

                    // Codes 0 and 3 both show 不显示 and code 1 shows 显示. Any other code keeps the
                    // layout text, while displayAnswer still holds the raw code for saving.
                    displayAnswer = dataBean.getDisplayAnswer();
                    if (dataBean.getDisplayAnswer() == 0) {
                        x_task_detail_answer.setText("不显示");
                    } else if (dataBean.getDisplayAnswer() == 1) {
                        x_task_detail_answer.setText("显示");
                    } else if (dataBean.getDisplayAnswer() == 3) {
                        x_task_detail_answer.setText("不显示");
                    }
                    break;
            }
        }
    };


    @Override
    public void Success(String result) {
        if (indexPostType == 1) {
            XTaskDetailBean xTaskDetailBean = baseGson.fromJson(result, XTaskDetailBean.class);
            if (xTaskDetailBean != null) {
                if (xTaskDetailBean.getData() != null) {
                    dataBean = xTaskDetailBean.getData();
                    mHandler.sendEmptyMessage(222);
                    // 111 is sent when releaseStatus is 0 outside read-only mode, or when
                    // releaseStatus is non-zero, status is not 3 and the screen is not read-only.
                    // Otherwise the submit button is hidden, so dark text and a visible submit
                    // button always come together.
                    if (xTaskDetailBean.getData().getReleaseStatus() == 0
                            && !isDetail) {
                        mHandler.sendEmptyMessage(111);
                    } else {
                        if (xTaskDetailBean.getData().getStatus() == 3
                                || isDetail) {
                            x_task_detail_submit.setVisibility(View.GONE);
                        } else {
                            mHandler.sendEmptyMessage(111);
                        }
                    }
                }
            }

            // Without a task nothing below runs, so request 2, whose parameters read dataBean, is
            // not sent.
            if (dataBean == null) {
                return;
            }
            // Listeners are attached only when status is not 3 and the screen is not read-only.
            // With releaseStatus 0 and status 3, the fields are darkened and submit stays visible,
            // but the rows don't react to taps.
            if (dataBean.getStatus() != 3 && !isDetail) {
                x_task_detail_starttime.setOnClickListener(v -> pvTime.show(x_task_detail_starttime));
                x_task_detail_endtime.setOnClickListener(v -> pvTime.show(x_task_detail_endtime));
                x_task_detail_answer.setOnClickListener(v -> {
                    // Both popup labels are set on each opening. The callbacks below map one
                    // choice to displayAnswer 1 and the other to 0.
                    if (!bTaskEditPpWindow.isShowing()) {
                        bTaskEditPpWindow.updateText("显示");
                        bTaskEditPpWindow.updateText1("不显示");

                        bTaskEditPpWindow.showAtLocation(x_task_detail_rl, Gravity.BOTTOM, 0, 0);
                    }
                });
                x_task_detail_class.setOnClickListener(v -> {
                    // The class popup is opened in type 1. It reads its choices through
                    // getxTaskClassDataBeans, so it opens only once request 2 has brought classes.
                    if (xTaskClassDataBeans == null) {
                        ToastUtils.showToast("暂未获取到班级信息");
                        return;
                    }
                    if (!xTaskPpWindow.isShow()) {
                        xTaskPpWindow.setType(1);
                        xTaskPpWindow.show();
                    }
                });

                bTaskEditPpWindow.setOnClickBLsn(new BTaskEditPpWindow.OnClickBLsn() {
                    @Override
                    public void ppwindow_xgjmxx_btn() {
                        x_task_detail_answer.setText("显示");
                        displayAnswer = 1;
                        bTaskEditPpWindow.dismiss();
                    }

                    @Override
                    public void ppwindow_del_btn() {
                        x_task_detail_answer.setText("不显示");
                        displayAnswer = 0;
                        bTaskEditPpWindow.dismiss();
                    }
                });
            }

            // Request 2 follows every request-1 reply that yields a task. It asks for the classes
            // of the task's certificate type and level.
            indexPostType = 2;
            presenter.GetCertificateClassesList();

        } else if (indexPostType == 2) {
            // An empty or missing list leaves xTaskClassDataBeans as it was, which is null on
            // first load.
            XTaskClassBean xTaskClassBean = baseGson.fromJson(result, XTaskClassBean.class);
            if (xTaskClassBean != null) {
                if (xTaskClassBean.getData() != null) {
                    if (xTaskClassBean.getData().size() > 0) {
                        xTaskClassDataBeans = xTaskClassBean.getData();
                    }
                }
            }
        } else if (indexPostType == 3) {
            // A missing or null data field counts as false; that shows nothing and keeps the
            // screen open.
            boolean data = Boolean.TRUE.equals(JSONObject.parseObject(result).getBoolean("data"));
            if (data) {
                ToastUtils.showToast("修改成功");
                finish();
            }
        }
    }

    @Override
    public void SuccessZs(String result) {

    }

    /**
     * Failures are ignored. After a failed request 1, the rows stay without listeners and request
     * 2 is not sent.
     */
    @Override
    public void Error(String msg, int code) {

    }


    /**
     * Marks each loaded class whose name equals one of the task's class names as selected, then
     * returns the same list. It only sets flags to true and never clears them. It needs both
     * xTaskClassDataBeans and dataBean non-null, which is why the class row checks the list before
     * opening the popup.
     */
    public List<XTaskClassBean.DataBean> getxTaskClassDataBeans() {
        for (int i = 0; i < xTaskClassDataBeans.size(); i++) {
            for (int j = 0; j < dataBean.getClassesNames().size(); j++) {
                if (xTaskClassDataBeans.get(i).getName().equals(dataBean.getClassesNames().get(j))) {
                    xTaskClassDataBeans.get(i).setSeleted(true);
                }
            }
        }
        return xTaskClassDataBeans;
    }


    @Override
    public Map<String, String> getMapInfo() {


        // Type 1 sends the task id, type 2 the certificate type and level ids from dataBean, and
        // type 3 the whole task. Any other value returns null.
        if (indexPostType == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("id", taskId + "");
            return params;
        } else if (indexPostType == 2) {
            Map<String, String> params = new HashMap<>();
            params.put("CertificateTypeId", dataBean.getCertificateTypeId() + "");
            params.put("CertificateLevelId", dataBean.getCertificateLevelId() + "");
            return params;
        } else if (indexPostType == 3) {
            // Unchanged fields come from the loaded task. Start and end times are read from the
            // views, so they carry either the loaded text or the picker's yyyy-MM-dd HH:mm.
            // Appending "" turns a null value into the text "null".
            Map<String, String> params = new HashMap<>();

            params.put("id", dataBean.getId() + "");
            params.put("name", dataBean.getName() + "");
            params.put("caseId", dataBean.getCaseId() + "");
            params.put("certificateTypeId", dataBean.getCertificateTypeId() + "");
            params.put("certificateLevelId", dataBean.getCertificateLevelId() + "");
            params.put("examPaperId", dataBean.getExamPaperId() + "");
            params.put("classesIds", classesIds + "");
            params.put("startTime", x_task_detail_starttime.getText().toString() + "");
            params.put("endTime", x_task_detail_endtime.getText().toString() + "");
            params.put("displayAnswer", displayAnswer + "");
            params.put("releaseStatus", dataBean.getReleaseStatus() + "");
            params.put("score", dataBean.getScore() + "");
            params.put("examTimeLenth", dataBean.getExamTimeLenth() + "");

            return params;
        }


        return null;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
