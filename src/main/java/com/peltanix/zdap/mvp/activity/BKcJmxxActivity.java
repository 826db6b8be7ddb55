/*
 * Shows and edits the settings of one exam task: name, start and close times, classes, answer
 * display, review after the end and a description. The task arrives as a serialized DataBean in
 * the launching intent, and the handler copies it into the views. The title-bar text doubles as
 * the mode flag: "编辑" means read-only and "保存" means editable, and the field listeners check it
 * before acting. indexPostType is set before each presenter call, so that Success and getMapInfo
 * know whether the class list (1) or a save (2) is in flight.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.UpdateTaskBasicInfo;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BClsListPopup;
import com.peltanix.zdap.weiget.BMenuPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets presenter, $, indexPostType and baseGson from BaseMvpActivity. Receives presenter results
 * through the Success and Error callbacks of BKcTaskContract.View.
 */
public class BKcJmxxActivity extends BaseMvpActivity<BKcTaskPresenter> implements BKcTaskContract.View {

    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private TextView titleMore;
    /**
     * Editable task name. It is one of the two EditTexts in myEditList whose text and hint are
     * swapped when the screen enters or leaves edit mode.
     */
    private EditText b_kc_jmxx_edit;
    private TextView b_kc_jmxx_edit1;
    /**
     * Start and close time fields. Each is filled by the shared pvTime picker, which is shown
     * against the tapped view.
     */
    private TextView b_kc_jmxx_edit2;
    private TextView b_kc_jmxx_edit3;
    private TextView b_kc_jmxx_edit4;
    /**
     * Comma-style list of the task's classes. In edit mode, tapping it opens popupView.
     */
    private TextView b_kc_jmxx_edit5;
    private TextView b_kc_jmxx_edit6;
    private TextView b_kc_jmxx_edit7;
    private TextView b_kc_jmxx_edit8;

    /**
     * Holds exactly the name and description EditTexts, added in initViews. The handler's mode
     * cases iterate over it.
     */
    private List<EditText> myEditList = new ArrayList<>();
    private EditText b_kc_jmxx_edit9;
    private ImageView b_kc_jmxx_img1;
    private ImageView b_kc_jmxx_img;
    private ImageView b_kc_jmxx_img2;
    /**
     * Replaced in initViews by the intent extra, or by an empty bean when the extra is absent, so
     * later getter calls always have an object.
     */
    private BKcTaskListBean.DataBean dataBean = new BKcTaskListBean.DataBean();
    /**
     * Starts empty and is replaced by the class-list response. Classes with isSel set are sent on
     * save.
     */
    private List<MyClsBean.DataBean> clsList = new ArrayList<>();
    private BClsListPopup popupView;
    /**
     * Both flags start true. Handler case 3216 overwrites them from dataBean, the menu popups
     * change them, and the save sends them.
     */
    private boolean isCanCheckExam = true;
    private boolean CanShowAnswerBeforeEnd = true;
    /**
     * Set in the picker callback. beginMin and endMin stay 0 until a start or close time is picked
     * on this screen.
     */
    private long beginMin;
    private long endMin;
    private long now;
    private long totalMin;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must exist before the picker and listeners reference them, and
        // initLsn calls pvTime.show.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_kc_jmxx);
        initViews();
        initTimePicker();
        initLsn();

    }

    private void initViews() {

        // The key "BKcTaskListBean" must match the one the caller used with putExtra, or the
        // screen starts from an empty bean.
        dataBean = (BKcTaskListBean.DataBean) getIntent().getSerializableExtra("BKcTaskListBean");
        if (dataBean == null){
            dataBean = new BKcTaskListBean.DataBean();
        }
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = (TextView) $(R.id.title_name);
        titleMore = (TextView) $(R.id.title_more);
        titleName.setText("卷面信息");
        titleMore.setText("编辑");
        b_kc_jmxx_edit = (EditText) $(R.id.b_kc_jmxx_edit);
        b_kc_jmxx_edit1 = (TextView) $(R.id.b_kc_jmxx_edit1);
        b_kc_jmxx_edit2 = (TextView) $(R.id.b_kc_jmxx_edit2);
        b_kc_jmxx_edit3 = (TextView) $(R.id.b_kc_jmxx_edit3);
        b_kc_jmxx_img1 = (ImageView) $(R.id.b_kc_jmxx_img1);
        b_kc_jmxx_img = (ImageView) $(R.id.b_kc_jmxx_img);
        b_kc_jmxx_img2 = (ImageView) $(R.id.b_kc_jmxx_img2);
        b_kc_jmxx_edit4 = (TextView) $(R.id.b_kc_jmxx_edit4);
        b_kc_jmxx_edit5 = (TextView) $(R.id.b_kc_jmxx_edit5);
        b_kc_jmxx_edit6 = (TextView) $(R.id.b_kc_jmxx_edit6);
        b_kc_jmxx_edit7 = (TextView) $(R.id.b_kc_jmxx_edit7);
        b_kc_jmxx_edit8 = (TextView) $(R.id.b_kc_jmxx_edit8);
        b_kc_jmxx_edit9 = (EditText) $(R.id.b_kc_jmxx_edit9);

        if (dataBean != null) {
            // The bean is copied into the views from the handler, so the filling runs on a later
            // pass of the main looper, after onCreate returns.
            mHandler.sendEmptyMessage(3216);
        }

        myEditList.add(b_kc_jmxx_edit);
        myEditList.add(b_kc_jmxx_edit9);

        // indexPostType is set to 1 before the request, so Success parses the reply as MyClsBean
        // and getMapInfo adds QuerySourceType=2.
        indexPostType = 1;
        presenter.GetTeacherClassRelationList();

    }


    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());

        b_kc_jmxx_edit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start time can be changed only while the exam status is 0. The close time
                // below has no such check.
                if (dataBean.getExamStatus() != 0) {
                    return;
                }
                // The time picker opens only in edit mode. Passing the tapped view lets
                // onTimeSelect know which field to fill.
                if (titleMore.getText().equals("保存")) {
                    pvTime.show(b_kc_jmxx_edit2);
                }

            }
        });

        b_kc_jmxx_edit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (titleMore.getText().equals("保存")) {
                    pvTime.show(b_kc_jmxx_edit3);
                }

            }
        });

        b_kc_jmxx_edit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // popupView is null until the class list has loaded, so taps before that are
                // ignored.
                if (titleMore.getText().equals("保存") && popupView != null) {
                    popupView.show();
                }

            }
        });

        b_kc_jmxx_edit7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the start time, the answer-display choice is locked unless the exam status
                // is 0.
                if (dataBean.getExamStatus() != 0) {
                    return;
                }
                if (titleMore.getText().equals("保存")) {
                    List<String> menus5 = new ArrayList<>();
                    menus5.add("任务结束后显示");
                    menus5.add("任务进行中显示");
                    BMenuPopup menuPopup = new BMenuPopup(getContext(), menus5);
                    menuPopup.setOnItemClick(new BMenuPopup.OnItemClick() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Position 0 shows answers only after the task ends (false). Position
                            // 1 shows them while it runs (true).
                            switch (position) {
                                case 0:
                                    CanShowAnswerBeforeEnd = false;
                                    b_kc_jmxx_edit7.setText(menus5.get(0));
                                    break;

                                case 1:
                                    b_kc_jmxx_edit7.setText(menus5.get(1));
                                    CanShowAnswerBeforeEnd = true;
                                    break;

                            }
                        }
                    });

                    new XPopup.Builder(getContext())
                            .asCustom(menuPopup)
                            .show();
                }


            }
        });

        b_kc_jmxx_edit8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleMore.getText().equals("保存")) {
                    List<String> menus1 = new ArrayList<>();
                    menus1.add("结束后试卷可查看");
                    menus1.add("结束后试卷不可查看");
                    BMenuPopup menuPopup = new BMenuPopup(getContext(), menus1);
                    menuPopup.setOnItemClick(new BMenuPopup.OnItemClick() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Position 0 lets the paper be reviewed after the end. Position 1
                            // forbids it.
                            switch (position) {
                                case 0:
                                    isCanCheckExam = true;
                                    b_kc_jmxx_edit8.setText(menus1.get(0));
                                    break;
                                case 1:
                                    b_kc_jmxx_edit8.setText(menus1.get(1));
                                    isCanCheckExam = false;
                                    break;

                            }
                        }
                    });

                    new XPopup.Builder(getContext())
                            .asCustom(menuPopup)
                            .show();
                }


            }
        });

        titleMore.setOnClickListener(view -> {
            // Entering edit mode: message 0x7b (123) moves the current texts into the hints and
            // unlocks the fields. The button then becomes "保存".
            if (titleMore.getText().equals("编辑")) {
                mHandler.sendEmptyMessage(0x7b);
                titleMore.setText("保存");
            } else if (titleMore.getText().equals("保存")) {
                // indexPostType is set to 2 before the request, so the reply is read as an
                // IsBooleanBean.
                indexPostType = 2;
                UpdateTaskBasicInfo updateTaskBasicInfo = new UpdateTaskBasicInfo();
                updateTaskBasicInfo.setCanShowAnswerBeforeEnd(CanShowAnswerBeforeEnd);
                // Selected classes are appended to the shared classInfosBeans list, which is
                // replaced first, so each tap of "保存" sends only the current selection.
                classInfosBeans = new ArrayList<>();
                for (int i = 0; i < clsList.size(); i++) {
                    if (clsList.get(i).isSel()) {
                        UpdateTaskBasicInfo.ClassInfosBean clsBean = new UpdateTaskBasicInfo.ClassInfosBean();
                        clsBean.setClassId(clsList.get(i).getClassId());
                        clsBean.setClassName(clsList.get(i).getClassName());
                        classInfosBeans.add(clsBean);
                    }
                }
                updateTaskBasicInfo.setClassInfos(classInfosBeans);


                // UpdateExamTime comes from comparing the close time in the field with the loaded
                // close time. Both are parsed with the same ALL_TIME pattern.
                if (DateUtils.getStringToDate(StringUtil.get(b_kc_jmxx_edit3), DateUtils.DatePattern.ALL_TIME.getValue()) ==
                        DateUtils.getStringToDate(dataBean.getCloseTime(), DateUtils.DatePattern.ALL_TIME.getValue())) {
                    updateTaskBasicInfo.setUpdateExamTime(false);
                } else {
                    updateTaskBasicInfo.setUpdateExamTime(true);
                }

                updateTaskBasicInfo.setCloseTime(StringUtil.get(b_kc_jmxx_edit3));
                updateTaskBasicInfo.setStartTime(StringUtil.get(b_kc_jmxx_edit2));
                updateTaskBasicInfo.setContent(b_kc_jmxx_edit9.getText().toString());
                updateTaskBasicInfo.setCourseId(dataBean.getCourseId());
                updateTaskBasicInfo.setCourseName(dataBean.getCourseName());
                updateTaskBasicInfo.setExamId(dataBean.getExamId());

                updateTaskBasicInfo.setIsCanCheckExam(isCanCheckExam);
                updateTaskBasicInfo.setId(dataBean.getId());
                // Edit mode cleared the name and moved it into the hint. If the user typed
                // nothing, the previous name is sent from the hint.
                if (b_kc_jmxx_edit.getText().length() > 0) {
                    updateTaskBasicInfo.setName(b_kc_jmxx_edit.getText().toString());
                } else {
                    updateTaskBasicInfo.setName(b_kc_jmxx_edit.getHint().toString());
                }

                presenter.EditTaskBasicInfo(updateTaskBasicInfo);
            }
        });
    }

    private TimePickerView pvTime;

    /**
     * One picker serves both time fields. The view passed to show() comes back as v in
     * onTimeSelect.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


                Date now1 = new Date();

                now = now1.getTime() / 60 * 1000;

                long timeMillis = date.getTime();
                // The field filled depends on which view opened the picker. The text is formatted
                // with seconds included, even though the picker shows no seconds column.
                if (v == b_kc_jmxx_edit2) {
                    b_kc_jmxx_edit2.setText(format.format(date));
                    beginMin = timeMillis / 60 * 1000;
                } else if (v == b_kc_jmxx_edit3) {
                    b_kc_jmxx_edit3.setText(format.format(date));
                    endMin = timeMillis / 60 * 1000;
                }

                // The order check needs a close time chosen on this screen. If only a start time
                // was picked, endMin is 0 and no warning appears.
                long time = endMin - beginMin;
                if (time > 0) {
                    totalMin = time / 1000000;
                } else {
                    if (endMin != 0)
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
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();


        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // Stretches the picker content to full width along the bottom edge of its dialog.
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

    /**
     * Built without an explicit Looper, so it runs on the thread that creates the activity, the
     * main thread. Three message codes drive the screen: 3216 fills the views, 0x7b enters edit
     * mode and 0x4d2 leaves it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3216:
                    // Text fields are set only when the bean has a value, so empty values keep the
                    // layout's defaults.
                    if (!TextUtils.isEmpty(dataBean.getTaskName())) {
                        b_kc_jmxx_edit.setText(dataBean.getTaskName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getCourseName())) {
                        b_kc_jmxx_edit1.setText(dataBean.getCourseName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getStartTime())) {
                        b_kc_jmxx_edit2.setText(dataBean.getStartTime());
                    }
                    if (!TextUtils.isEmpty(dataBean.getCloseTime())) {
                        b_kc_jmxx_edit3.setText(dataBean.getCloseTime());
                    }
                    // The duration is always recomputed from the bean's start and close strings,
                    // even when either one is empty.
                    b_kc_jmxx_edit4.setText(DateUtils.getTimeDifference(dataBean.getStartTime(), dataBean.getCloseTime()));
                    if (dataBean.getClassInfos() != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < dataBean.getClassInfos().size(); i++) {
                            // Joins the class names with "、" and no trailing separator. For
                            // example, classes A and B give "A、B".
                            if (i == dataBean.getClassInfos().size() - 1) {
                                stringBuffer.append(dataBean.getClassInfos().get(i).getClassName());
                            } else {
                                stringBuffer.append(dataBean.getClassInfos().get(i).getClassName() + "、");
                            }
                        }
                        b_kc_jmxx_edit5.setText(stringBuffer.toString() + "");
                    }

                    // Sort 0 shows default order. Any other value shows random order.
                    if (dataBean.getSort() == 0) {
                        b_kc_jmxx_edit6.setText("默认排序");
                    } else {
                        b_kc_jmxx_edit6.setText("随机排序");
                    }
                    // The flags are loaded here, so a save without menu changes sends the task's
                    // current values.
                    isCanCheckExam = dataBean.isIsCanCheckExam();
                    CanShowAnswerBeforeEnd = dataBean.isCanShowAnswerBeforeEnd();
                    if (dataBean.isIsCanCheckExam()) {
                        b_kc_jmxx_edit8.setText("结束后可查看");
                    } else {
                        b_kc_jmxx_edit8.setText("结束后不可查看");
                    }
                    if (dataBean.isCanShowAnswerBeforeEnd()) {
                        b_kc_jmxx_edit7.setText("任务进行中显示");
                    } else {
                        b_kc_jmxx_edit7.setText("任务结束后显示");
                    }

                    if (!TextUtils.isEmpty(dataBean.getContent())) {
                        b_kc_jmxx_edit9.setText(dataBean.getContent());
                    }

                    break;
                // Moves each field's text into its hint and clears the text, so the old value
                // shows greyed out. The fields become focusable and the edit icons appear.
                case 0x7b:
                    for (int i = 0; i < myEditList.size(); i++) {
                        myEditList.get(i).setHint(myEditList.get(i).getText());
                        myEditList.get(i).setText("");
                        myEditList.get(i).setFocusable(true);
                        myEditList.get(i).setFocusableInTouchMode(true);

                        b_kc_jmxx_img.setVisibility(View.VISIBLE);
                        b_kc_jmxx_img1.setVisibility(View.VISIBLE);
                        b_kc_jmxx_img2.setVisibility(View.VISIBLE);
                    }
                    break;

                // 0x4d2 is 1234, the code sent after a successful save. An empty field gets its
                // hint back as text, then the fields are locked and the icons hidden.
                case 0x4d2:
                    for (int i = 0; i < myEditList.size(); i++) {
                        if (myEditList.get(i).getText().length() > 0) {
                            myEditList.get(i).setText(myEditList.get(i).getText());
                        } else {
                            myEditList.get(i).setText(myEditList.get(i).getHint());
                        }

                        myEditList.get(i).setFocusable(false);//不能获取焦点
                        myEditList.get(i).setFocusableInTouchMode(false);//无弹出软键盘
                    }
                    b_kc_jmxx_img.setVisibility(View.GONE);
                    b_kc_jmxx_img1.setVisibility(View.GONE);
                    b_kc_jmxx_img2.setVisibility(View.GONE);
                    break;
            }
        }
    };


    @Override
    public void Success(String result) {

        // The response is routed by the request type set before the call, not by its content.
        if (indexPostType == 1) {
            MyClsBean myClsBean = baseGson.fromJson(result, MyClsBean.class);
            if (myClsBean != null){
                if (myClsBean.getData() != null) {
                    clsList = myClsBean.getData();
                    // Marks each listed class whose id matches one already assigned to the task,
                    // so the popup opens with those classes preselected.
                    if (dataBean.getClassInfos() != null) {
                        if (dataBean.getClassInfos().size() > 0) {
                            for (int i = 0; i < clsList.size(); i++) {
                                for (int j = 0; j < dataBean.getClassInfos().size(); j++) {
                                    if (clsList.get(i).getClassId() == dataBean.getClassInfos().get(j).getClassId()) {
                                        clsList.get(i).setSel(true);
                                    }
                                }
                            }

                        }
                    }
                    // popupView exists only after this response arrives with data. Tapping the
                    // class field before then, or after a failed load, does nothing.
                    popupView = new BClsListPopup(getContext(), clsList);
                    // asCustom applies these builder options to popupView, which is shown later
                    // from the class field. The returned popup is not stored.
                    new XPopup.Builder(getContext())
                            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                            .maxWidth(ScreenUtils.getWidth())
                            .maxHeight(ScreenUtils.getScreenHeight(this))
                            .autoOpenSoftInput(true)
                            .enableDrag(false)
                            .asCustom(popupView);

                    popupView.setOnItemClick(new BClsListPopup.OnItemClick() {
                        @Override
                        public void onItemClick(List<MyClsBean.DataBean> dataBeanList) {
                            // The popup hands back the whole list with updated isSel flags. This
                            // list replaces clsList and is sent on the next save.
                            clsList = dataBeanList;
                            b_kc_jmxx_edit5.setText("");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < clsList.size(); i++) {
                                if (clsList.get(i).isSel()) {
                                    // Each selected class name is followed by "、".
                                    stringBuffer.append(clsList.get(i).getClassName() + "、");
                                }
                            }
                            b_kc_jmxx_edit5.setText(stringBuffer.toString());


                        }
                    });
                }

            }

        } else if (indexPostType == 2) {
            // A save reply whose data is true counts as success. On success, message 1234 locks
            // the fields and the button goes back to "编辑".
            IsBooleanBean booleanBean = baseGson.fromJson(result, IsBooleanBean.class);
            if (booleanBean != null){
                if (booleanBean.isData()){
                    ToastUtils.showToast("修改成功");
                    mHandler.sendEmptyMessage(1234);
                    titleMore.setText("编辑");

                }else {
                    ToastUtils.showToast("修改失败");
                }

            }
        }

    }

    /**
     * Rebuilt on every save from the selected entries in clsList.
     */
    private List<UpdateTaskBasicInfo.ClassInfosBean> classInfosBeans = new ArrayList<>();

    @Override
    public void Error(String error, int errorCode) {
        // Only the error text is shown. The mode and fields stay as they were, so a failed save
        // can be retried.
        ToastUtils.showToast(error);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = null;
        if (indexPostType == 1) {
            map = new HashMap<>();
            map.put("QuerySourceType", "2");
        }
        return map;
    }
}
