/*
 * Displays one training task's details and lets the user edit and save them. The details arrive as
 * a sticky EventBus event: name, start and end time, duration, classes, whether the task can be
 * viewed after it ends, and a remark. The title-bar action alternates between the edit and save
 * labels and posts message 123 or 1234 to mHandler. That handler unlocks or locks the fields. On
 * save it builds a TrainTaskEditBeanIN from the field texts plus the shared taskName, remark,
 * taskType, classJson1 and classIds state, then calls presenter.editTask. A successful edit shows
 * a confirmation dialog that closes the screen and posts the edited bean.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.TrainTaskDetailBeanOut;
import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BClsListPopup;
import com.peltanix.zdap.weiget.BMenuPopup;
import com.peltanix.zdap.zyw.contract.BSxTrainDetail1Contract;
import com.peltanix.zdap.zyw.presenter.BSxTaskDetail1Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSxTaskDetail1Activity extends BaseMvpActivity<BSxTaskDetail1Presenter> implements BSxTrainDetail1Contract.View, View.OnClickListener {

    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private TextView titleMore;

    private LinearLayout ll_task_type;
    private EditText b_sx_jmxx_edit;
    private LinearLayout ll_class_list;
    private RelativeLayout ll_end;
    private LinearLayout ll_start;
    /**
     * Edit-mode flag, false until the edit action is tapped. It decides the clickability set by
     * setClickAble and whether taps on the start and end rows open the time picker.
     */
    private boolean isClickAble;
    private EditText b_sx_jmxx_edit2;
    private EditText b_sx_jmxx_edit3;
    private EditText b_sx_jmxx_edit4;
    private EditText b_sx_jmxx_edit5;
    private EditText b_sx_jmxx_edit6;
    private EditText b_sx_jmxx_edit7;
    private EditText b_sx_jmxx_edit8;
    private EditText b_sx_jmxx_edit9;
    private ImageView b_sx_jmxx_img;

    private TrainTaskEditBeanIN beanIn;
    /**
     * Task status taken from the detail event. Values 1 and 2 keep the start-time picker closed,
     * and only 0 triggers the "start before now" warning in the picker callback.
     */
    private int status;
    private String taskName;
    private String startTime;
    private String endTime;
    /**
     * 0 and 1 match menu positions 0 and 1 in onClick and the two texts shown in b_sx_jmxx_edit8.
     */
    private int taskType;//结束后否可以查看
    private String remark;

    public BSxTaskDetail1Activity() {
    }

    @Override
    public BSxTaskDetail1Presenter createPresenter() {
        return new BSxTaskDetail1Presenter();
    }


    /**
     * Moves the field's current text into its hint and clears the text so the user types over it.
     * If the field is left empty, the save branch falls back to the taskName or remark held from
     * the event.
     */
    private void setEditText(int position) {
        myEditList.get(position).setHint(myEditList.get(position).getText());
        myEditList.get(position).setText("");
        myEditList.get(position).setFocusable(true);
        myEditList.get(position).setFocusableInTouchMode(true);
    }

    /**
     * Only the start and end fields and the four row layouts are toggled here; the name and remark
     * fields are unlocked through focus in setEditText instead.
     */
    private void setClickAble(boolean isClickAble) {
        //可点击 或者 不可点击
        b_sx_jmxx_edit2.setClickable(isClickAble);
        b_sx_jmxx_edit3.setClickable(isClickAble);
        ll_task_type.setClickable(isClickAble);
        ll_class_list.setClickable(isClickAble);
        ll_start.setClickable(isClickAble);
        ll_end.setClickable(isClickAble);
    }

    private BClsListPopup popupView;
    private BMenuPopup menuPopup;

    /**
     * Index order is fixed by initViews and used elsewhere: 0 name, 1 start, 2 end, 3 duration, 4
     * classes, 7 view-after-end text, 8 remark.
     */
    private List<EditText> myEditList = new ArrayList<>();
    /**
     * Class entries sent on save. The event fills them first, and each confirmation in the class
     * popup replaces them with the selected classes only.
     */
    private List<TrainTaskEditBeanIN.ClassJsonBean> classJson1 = new ArrayList<>();
    /**
     * Runs on the main thread, so the field updates happen on the UI thread. 123 enters edit mode
     * and 1234 saves and leaves it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123://点击了编辑//可编辑
                    isClickAble = true;
                    setClickAble(isClickAble);
                    setEditText(0);
                    setEditText(8);
                    b_sx_jmxx_img.setVisibility(View.VISIBLE);
                    break;
                case 1234://点击了保存//不可编辑
                    b_sx_jmxx_img.setVisibility(View.GONE);
                    isClickAble = false;
                    setClickAble(isClickAble);
                    beanIn = new TrainTaskEditBeanIN();
                    beanIn.setGroupId(groupId);
                    // When StringUtil reports the cleared field as empty, the value from the event
                    // stays in taskName, so an untouched name is not sent blank.
                    if (StringUtil.isNotEmpty(myEditList.get(0).getText().toString(), true)) {
                       taskName = myEditList.get(0).getText().toString();
                    }
                    beanIn.setTaskName(taskName);
                    if (StringUtil.isNotEmpty(myEditList.get(8).getText().toString(), true)) {
                        remark = myEditList.get(8).getText().toString();
                    }
                    beanIn.setRemark(remark);
                    // Start and end are sent as displayed: the received strings, or "yyyy-MM-dd
                    // HH:mm" text if the picker set them.
                    beanIn.setStartTime(myEditList.get(1).getText().toString());
                    beanIn.setEndTime(myEditList.get(2).getText().toString());
                    beanIn.setClassJson(classJson1);
                    beanIn.setClassIds(classIds);
                    beanIn.setTaskType(taskType);
                    presenter.editTask(beanIn);

                    // All nine fields lose focus, so nothing can be typed until the edit action is
                    // tapped again.
                    for (int i = 0; i < myEditList.size(); i++) {
                        myEditList.get(i).setFocusable(false);
                        myEditList.get(i).setFocusableInTouchMode(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Picked start and end times as milliseconds divided by 60 then multiplied by 1000, the same
     * scale as nowTime in the picker callback. Both are 0 until a time is picked on this screen.
     */
    private long beginMin;
    private long endMin;
    private long totalMin;
    /**
     * Read from the launching intent, defaulting to 0 when absent, and sent as the group id of the
     * edit.
     */
    private long groupId;
    private List<TrainTaskDetailBeanOut.DataBean.ClassJsonBean> classJson;
    /**
     * Kept in step with classJson1: filled and cleared at the same points, one id per class entry.
     */
    private List<Long> classIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_sx_task_detail1);
        groupId = getIntent().getLongExtra("groupId", 0);
        initViews();
        initLsn();
        // Must follow initLsn, because setOnClickListener makes a view clickable. This call resets
        // the rows and time fields to not clickable until edit mode.
        setClickAble(isClickAble);
        initTimePicker();
        //注册
        EventBusUtils.register(this);
    }

    private void initViews() {
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        titleName = (TextView) $(R.id.title_name);
        titleMore = (TextView) $(R.id.title_more);
        titleName.setText("卷面信息");
        titleMore.setText("编辑");

        b_sx_jmxx_edit = (EditText) $(R.id.b_sx_jmxx_edit);

        ll_task_type = (LinearLayout) $(R.id.ll_task_type);

        ll_start = (LinearLayout) $(R.id.ll_start);
        ll_end = (RelativeLayout) $(R.id.ll_end);
        ll_class_list = (LinearLayout) $(R.id.ll_class_list);
        b_sx_jmxx_img = (ImageView) $(R.id.b_sx_jmxx_img);

        b_sx_jmxx_edit2 = (EditText) $(R.id.b_sx_jmxx_edit2);

        b_sx_jmxx_edit3 = (EditText) $(R.id.b_sx_jmxx_edit3);
        b_sx_jmxx_edit4 = (EditText) $(R.id.b_sx_jmxx_edit4);
        b_sx_jmxx_edit5 = (EditText) $(R.id.b_sx_jmxx_edit5);
        b_sx_jmxx_edit6 = (EditText) $(R.id.b_sx_jmxx_edit6);
        b_sx_jmxx_edit7 = (EditText) $(R.id.b_sx_jmxx_edit7);
        b_sx_jmxx_edit8 = (EditText) $(R.id.b_sx_jmxx_edit8);
        b_sx_jmxx_edit9 = (EditText) $(R.id.b_sx_jmxx_edit9);

        myEditList.add(b_sx_jmxx_edit);//0
        myEditList.add(b_sx_jmxx_edit2);//1
        myEditList.add(b_sx_jmxx_edit3);//2
        myEditList.add(b_sx_jmxx_edit4);//3
        myEditList.add(b_sx_jmxx_edit5);//4
        myEditList.add(b_sx_jmxx_edit6);//5
        myEditList.add(b_sx_jmxx_edit7);//6
        myEditList.add(b_sx_jmxx_edit8);//7
        myEditList.add(b_sx_jmxx_edit9);//8
    }

    private void initLsn() {
        b_sx_jmxx_edit2.setClickable(false);
        b_sx_jmxx_edit3.setClickable(false);
        b_sx_jmxx_edit3.setOnClickListener(this);
        b_sx_jmxx_edit2.setOnClickListener(this);

        ll_task_type.setOnClickListener(this);
        ll_end.setOnClickListener(this);
        ll_start.setOnClickListener(this);
        ll_class_list.setOnClickListener(this);
        titleBackBtn.setOnClickListener(view -> finish());
        // The label text itself holds the mode. The message is posted before the label changes,
        // and the handler runs it later on the main thread.
        titleMore.setOnClickListener(view -> {
            if (titleMore.getText().equals("编辑")) {
                mHandler.sendEmptyMessage(123);
                titleMore.setText("保存");
            } else if (titleMore.getText().equals("保存")) {
                mHandler.sendEmptyMessage(1234);
                titleMore.setText("编辑");
            }
        });
    }

    /**
     * Sticky, so a detail bean posted before this screen opened is still delivered, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(TrainTaskDetailBeanOut beanOut) {
        status = beanOut.getData().getStatus();
        taskName = beanOut.getData().getTaskName();
        b_sx_jmxx_edit.setText(taskName);
        startTime = beanOut.getData().getStartTime();
        b_sx_jmxx_edit2.setText(startTime);
        endTime = beanOut.getData().getEndTime();
        b_sx_jmxx_edit3.setText(endTime);
        // The duration shown in the fourth field comes from DateUtils using the received start and
        // end strings.
        String timeDifference = DateUtils.getTimeDifference(startTime, endTime);
        b_sx_jmxx_edit4.setText(timeDifference);
        remark = beanOut.getData().getRemark();
        b_sx_jmxx_edit9.setText(remark);
        taskType = beanOut.getData().getTaskType();
        if (taskType == 0) {
            b_sx_jmxx_edit8.setText("结束后可查看");
        } else {
            b_sx_jmxx_edit8.setText("结束后不可查看");
        }
        classJson = beanOut.getData().getClassJson();
        List<MyClsBean.DataBean> dataBeans = new ArrayList<>();
        // Each received class is recorded three times: its id in classIds, a preselected popup
        // item, and an entry in classJson1 for the save payload.
        if (classJson != null) {
            for (TrainTaskDetailBeanOut.DataBean.ClassJsonBean classJsonBean : classJson) {
                TrainTaskEditBeanIN.ClassJsonBean classJsonBean1 = new TrainTaskEditBeanIN.ClassJsonBean();
                classIds.add(classJsonBean.getClassId());
                MyClsBean.DataBean dataBean = new MyClsBean.DataBean();
                dataBean.setClassId(classJsonBean.getClassId());
                dataBean.setClassName(classJsonBean.getClassName());
                classJsonBean1.setClassId(classJsonBean.getClassId());
                classJsonBean1.setClassName(classJsonBean.getClassName());

                dataBean.setSel(true);
                dataBeans.add(dataBean);
                classJson1.add(classJsonBean1);
            }
        }
        // The popup is only configured here and is opened later by a tap on the class row.
        popupView = new BClsListPopup(this.getContext(), dataBeans);
        new XPopup.Builder(this.getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(BSxTaskDetail1Activity.this))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(popupView);
        popupView.setOnItemClick(new BClsListPopup.OnItemClick() {
            @Override
            public void onItemClick(List<MyClsBean.DataBean> selBeans) {
                // Rebuilds both save lists from the items still selected. The name text ends with
                // a separator, for example "A、B、" for two classes.
                b_sx_jmxx_edit5.setText("");
                classJson1.clear();
                classIds.clear();
                StringBuffer selClsName = new StringBuffer();
                for (int i = 0; i < selBeans.size(); i++) {
                    if (selBeans.get(i).isSel()) {
                        TrainTaskEditBeanIN.ClassJsonBean jsonBean = new TrainTaskEditBeanIN.ClassJsonBean();
                        jsonBean.setClassId(selBeans.get(i).getClassId());
                        classIds.add(selBeans.get(i).getClassId());
                        jsonBean.setClassName(selBeans.get(i).getClassName());
                        selClsName.append(selBeans.get(i).getClassName() + "、");
                        classJson1.add(jsonBean);
                    }
                }
                b_sx_jmxx_edit5.setText(selClsName.toString());
            }
        });
        // Without a class list, the received class total text is shown instead.
        if (classJson != null) {
            setClsText(classJson);
        } else {
            b_sx_jmxx_edit5.setText(beanOut.getData().getClsTotal());
        }
    }

    /**
     * Joins names with commas and no trailing separator: ["A","B","C"] gives "A,B,C", and an empty
     * list gives an empty field.
     */
    private void setClsText(List<TrainTaskDetailBeanOut.DataBean.ClassJsonBean> classJson) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < classJson.size(); i++) {
            if (i == classJson.size() - 1) {
                stringBuffer.append(classJson.get(i).getClassName());
            } else {
                stringBuffer.append(classJson.get(i).getClassName() + ",");
            }
        }
        b_sx_jmxx_edit5.setText(stringBuffer.toString());

    }

    @Override
    public void Error(String str, int code) {
        ToastUtils.showToast("" + str);
    }


    @Override
    public void editSuc(boolean suc) {
        if (suc) {
            AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    EventBusUtils.post(beanIn);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the task-type branch fills this list; it is rebuilt on every tap.
        List<String> menus = new ArrayList<>();
        switch (view.getId()) {
            case R.id.b_sx_jmxx_edit2:
            // The field and its row both pass ll_start as the picker's view. onTimeSelect compares
            // that view to tell start from end.
            case R.id.ll_start:
                if (!isClickAble) {
                    return;
                }
                if (status == 1 || status == 2) {//状态为1或2时不可选择开始时间
                } else {
                    pvTime.show(ll_start);
                }
                break;
            case R.id.b_sx_jmxx_edit3:
            case R.id.ll_end:
                if (!isClickAble) {
                    return;
                }
                // The end time stays selectable whatever the status.
                pvTime.show(ll_end);
                break;
            case R.id.ll_class_list:
                // Not checked against isClickAble here. It depends only on the row's clickable
                // state set by setClickAble.
                popupView.show();
                break;
            case R.id.ll_task_type:
                menus.add("结束后可查看");
                menus.add("结束后不可查看");
                menuPopup = new BMenuPopup(getContext(), menus);
                // Position 0 gives taskType 0 and position 1 gives taskType 1, each with the
                // matching text in field index 7.
                menuPopup.setOnItemClick((itemView, holder, position) -> {
                    switch (position) {
                        case 0:
                            myEditList.get(7).setText(menus.get(0 ));
                            taskType =0;
                            break;
                        case 1:
                            taskType =1;
                            myEditList.get(7).setText(menus.get(1));
                            break;
                        default:
                            break;
                    }
                });
                new XPopup.Builder(getContext()).asCustom(menuPopup).show();
                break;
            default:
                break;
        }
    }

    private TimePickerView pvTime;

    /**
     * Builds one shared picker for both times; which time was picked is known only from the view
     * passed to show.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Same scale as beginMin and endMin. For example, 1,200,000 ms becomes 20,000 and
                // then 20,000,000.
                long nowTime = new Date().getTime() / 60 * 1000;
                long selTime = date.getTime();

                if (v == ll_end) {
                    b_sx_jmxx_edit3.setText(simpleDateFormat.format(date));
                    endMin = selTime / 60 * 1000;
                } else if (v == ll_start) {
                    b_sx_jmxx_edit2.setText(simpleDateFormat.format(date));
                    beginMin = selTime / 60 * 1000;
                }
                // If only the end was picked in this session, beginMin is still 0 and this is
                // true. The warning appears only for status 0, and the picked text is kept either
                // way.
                if (beginMin < nowTime) {
                    if (status == 0) {
                        ToastUtils.showToast("开始时间不得小于当前时间");
                    }
                }
                // For picks 60,000 ms apart, the scaled difference is 60,000 / 60 * 1000 =
                // 1,000,000, so totalMin becomes 1. A zero or negative difference warns only once
                // an end time has been picked.
                long l = endMin - beginMin;
                if (l > 0) {
                    totalMin = l / 1000000;
                } else {
                    if (endMin != 0) {
                        ToastUtils.showToast("结束时间不得小于开始时间");
                    }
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
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();


        // The picker opens on the current date and time.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);

        // Because of isDialog(true), the picker has a dialog. Its container is stretched full
        // width at the bottom, with a slide animation and a light 0.1 dim.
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

}
