/*
 * Shows the question basket of one course, lets the teacher select and delete questions or clear
 * the basket, and publishes the basket as a task to chosen classes. Two presenters share the
 * screen: KcRelasePresenter handles list, delete and clear, and BRelaseTaskPresenter loads the
 * classes and publishes. The inherited indexPostType field is set before each KcRelasePresenter
 * request, so Success can tell which reply arrived and getMapInfo adds question ids only for a
 * delete. A successful delete or clear reloads the list. A successful publish clears the basket
 * and closes this screen and two earlier selection screens.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TaskBasketAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.entity.TaskBasketBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.presenter.KcRelasePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BClsListPopup;
import com.peltanix.zdap.zyw.contract.BRelaseTaskContract;
import com.peltanix.zdap.zyw.presenter.BRelaseTaskPresenter;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课程任务的试题篮: 课程 "KcId" 已选的题(GetTaskCartList), 可删除选中的题(DeleteTaskCart)或清空(ClearTaskCart);
 * 填写任务名称、类型、起止时间并选择班级后发布(PublishCourseTask), 发布后清空试题篮并回到首页.
 */
public class TaskBasketActivity extends BaseMvpActivity<KcRelasePresenter>
        implements KcRelaseContract.View, BRelaseTaskContract.View {

    /**
     * Request tags stored in indexPostType. Publishing uses 0 instead, set in
     * getPublishCourseTask, which sends Success into its final branch.
     */
    private static final int REQ_LIST = 1;
    private static final int REQ_DELETE = 2;
    private static final int REQ_CLEAR = 3;
    /**
     * Minute-precision text shown on both time fields. The same pattern builds the publish times,
     * with ":00" appended for seconds. A fixed locale keeps the output independent of the device
     * default.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private String kcId, kcName;
    private TaskBasketAdapter adapter;
    private EditText et_name;
    private TextView tv_start, tv_end, tv_cls, tv_count;
    private RadioGroup rg_type;
    /**
     * start and end are edited in place by pickTime and read both by publish's checks and by
     * getPublishCourseTask, so the shown text and the sent values match.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    /**
     * Null until showClsList runs. It then holds the classes, whose isSel flags selectedClasses
     * reads.
     */
    private List<MyClsBean.DataBean> clsList;
    /**
     * Built once the class list arrives. While it is null, tapping the class field requests the
     * list again instead of showing a popup.
     */
    private BClsListPopup clsPopup;
    private BRelaseTaskPresenter relasePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_basket);
        kcId = getIntent().getStringExtra("KcId");
        kcName = getIntent().getStringExtra("KcName");
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_right = findViewById(R.id.tv_right);
        et_name = findViewById(R.id.et_name);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        tv_cls = findViewById(R.id.tv_cls);
        tv_count = findViewById(R.id.tv_count);
        rg_type = findViewById(R.id.rg_type);
        RecyclerView rv = findViewById(R.id.recyclerView);
        tv_title.setText("试题篮");
        tv_right.setText("清空");
        iv_back.setOnClickListener(v -> finish());
        // Clear confirmation: only the right button tags the request as REQ_CLEAR and calls the
        // server. The left button just closes the dialog.
        tv_right.setOnClickListener(v -> AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定清空试题篮吗？", new DialogInt() {
            @Override
            public void onRightClick() {
                indexPostType = REQ_CLEAR;
                presenter.ClearTaskCart();
            }

            @Override
            public void onLeftClick() {
            }
        }));
        findViewById(R.id.btn_delete).setOnClickListener(v -> deleteSelected());
        findViewById(R.id.btn_publish).setOnClickListener(v -> publish());
        tv_cls.setOnClickListener(v -> {
            if (clsPopup != null) {
                clsPopup.show();
            } else {
                relasePresenter.GetTeacherClassRelationList(1);
            }
        });

        // Default window: start is ten minutes from now and end is exactly one day after start.
        // The ten-minute margin lets an untouched form pass publish's start-not-in-the-past check
        // for a short while.
        start.add(Calendar.MINUTE, 10);
        // Copies start's millis rather than taking a new instance, so end is exactly one calendar
        // day after start.
        end.setTimeInMillis(start.getTimeInMillis());
        end.add(Calendar.DAY_OF_MONTH, 1);
        tv_start.setText(format.format(start.getTime()));
        tv_end.setText(format.format(end.getTime()));
        tv_start.setOnClickListener(v -> pickTime(start, tv_start));
        tv_end.setOnClickListener(v -> pickTime(end, tv_end));
        et_name.setText(StringUtil.get(kcName));

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskBasketAdapter();
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        // Item clicks and child clicks both toggle selection, so tapping any part of a row flips
        // it.
        adapter.setOnItemChildClickListener((a, view, position) -> toggle(position));
        adapter.setOnItemClickListener((a, view, position) -> toggle(position));

        // This presenter is not the one from createPresenter, so it is attached here and detached
        // in onDestroy.
        relasePresenter = new BRelaseTaskPresenter();
        relasePresenter.attachView(this);
        relasePresenter.GetTeacherClassRelationList(1);
        // The tag must be set before the request so the reply lands in Success's list branch.
        indexPostType = REQ_LIST;
        presenter.GetTaskCartList();
    }

    /**
     * Flips the selected flag on the adapter's own item, which selectedIds then sees, and redraws
     * only that row.
     */
    private void toggle(int position) {
        TaskBasketBean.DataBean item = adapter.getData().get(position);
        item.setSeleted(!item.isSeleted());
        adapter.notifyItemChanged(position);
    }

    /**
     * Two-step picker: the date dialog writes year, month and day into c, then opens a 24-hour
     * time dialog seeded from c. The text field is updated only after a time is chosen.
     */
    private void pickTime(Calendar c, TextView tv) {
        new DatePickerDialog(this, (view, year, month, day) -> {
            c.set(year, month, day);
            new TimePickerDialog(this, (view1, hour, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                tv.setText(format.format(c.getTime()));
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Joins the ids of selected rows with commas in list order. For example, rows with ids 12, 15
     * and 20, where only 12 and 20 are selected, give "12,20". No selection gives an empty string.
     */
    private String selectedIds() {
        StringBuilder sb = new StringBuilder();
        for (TaskBasketBean.DataBean item : adapter.getData()) {
            if (item.isSeleted()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.getQuestionId());
            }
        }
        return sb.toString();
    }

    private void deleteSelected() {
        // An empty id string means nothing is selected, so no request is sent.
        if (selectedIds().length() == 0) {
            ToastUtils.showToast("请选择要删除的题目");
            return;
        }
        indexPostType = REQ_DELETE;
        presenter.DeleteTaskCart();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: basket not empty, name not
     * blank, start not in the past, end strictly after start, and at least one class chosen. Only
     * then does the publish presenter run.
     */
    private void publish() {
        List<TaskBasketBean.DataBean> topics = adapter.getData();
        if (topics.size() == 0) {
            ToastUtils.showToast("试题篮里还没有题目");
            return;
        }
        if (StringUtil.isEmpty(et_name, true)) {
            ToastUtils.showToast("请输入任务名称");
            return;
        }
        if (start.getTimeInMillis() < System.currentTimeMillis()) {
            ToastUtils.showToast("开始时间不得小于当前时间");
            return;
        }
        if (end.getTimeInMillis() <= start.getTimeInMillis()) {
            ToastUtils.showToast("结束时间不得小于开始时间");
            return;
        }
        if (selectedClasses().size() == 0) {
            ToastUtils.showToast("请选择班级");
            return;
        }
        relasePresenter.PublishCourseTask();
    }

    /**
     * Builds new ClassInfosBean objects from the classes whose isSel flag is set. It returns an
     * empty list while the class list has not loaded.
     */
    private List<PublishCourseTask.ClassInfosBean> selectedClasses() {
        List<PublishCourseTask.ClassInfosBean> list = new ArrayList<>();
        if (clsList != null) {
            for (MyClsBean.DataBean cls : clsList) {
                if (cls.isSel()) {
                    PublishCourseTask.ClassInfosBean bean = new PublishCourseTask.ClassInfosBean();
                    bean.setClassId(cls.getClassId());
                    bean.setClassName(cls.getClassName());
                    list.add(bean);
                }
            }
        }
        return list;
    }

    @Override
    public KcRelasePresenter createPresenter() {
        return new KcRelasePresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Every KcRelasePresenter request carries CourseId. QuestionIds is added only while the
        // tag is REQ_DELETE, so list and clear requests send only the course.
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", StringUtil.get(kcId));
        if (indexPostType == REQ_DELETE) {
            map.put("QuestionIds", selectedIds());
        }
        return map;
    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        // Knowledge requests reuse the same parameters.
        return getMapInfo();
    }

    /**
     * 试题篮接口的回复(列表/删除/清空), 以及发布任务的回复.
     */
    @Override
    public void Success(String result) {
        if (indexPostType == REQ_LIST) {
            TaskBasketBean bean = baseGson.fromJson(result, TaskBasketBean.class);
            // A null bean or null data becomes an empty list, which clears the adapter and shows
            // the empty view.
            List<TaskBasketBean.DataBean> list = bean == null || bean.getData() == null ? new ArrayList<>() : bean.getData();
            adapter.setNewData(list);
            // Score sum for the summary line. For example, three questions worth 2, 3 and 5 show
            // "共 3 题, 总分 10.0", because total is a double.
            double total = 0;
            for (TaskBasketBean.DataBean item : list) {
                total += item.getScore();
            }
            tv_count.setText("共 " + list.size() + " 题, 总分 " + total);
        } else if (indexPostType == REQ_DELETE || indexPostType == REQ_CLEAR) {
            ToastUtils.showToast(indexPostType == REQ_CLEAR ? "已清空" : "已删除");
            // After a delete or clear, the tag is reset to REQ_LIST before reloading, so the next
            // reply refreshes the list instead of repeating the toast.
            indexPostType = REQ_LIST;
            presenter.GetTaskCartList();
        } else {
            // 发布成功
            ToastUtils.showToast("发布成功");
            EventBus.getDefault().post(Long.valueOf(1));
            // The basket is emptied on the server after publishing. The tag is set first so that
            // reply, if it arrives, is read as a clear.
            indexPostType = REQ_CLEAR;
            presenter.ClearTaskCart();
            // Closes the two selection screens that lead here, as well as this one.
            YsxApplication.getApp().finishActivity(SdzjOneActivity.class);
            YsxApplication.getApp().finishActivity(ZnzjTwoActivity.class);
            finish();
        }
    }

    @Override
    public void SuccessKnowledge(String result) {
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showTree(TaskBasketBeanOut bannerEntity) {
    }

    @Override
    public void showClsList(List<MyClsBean.DataBean> list) {
        // A null list is stored as empty, so the later loops need no null check.
        clsList = list == null ? new ArrayList<>() : list;
        clsPopup = new BClsListPopup(getContext(), clsList);
        // The builder attaches the popup without showing it. It is shown on the next tap of the
        // class field.
        new XPopup.Builder(getContext()).asCustom(clsPopup);
        // The popup hands back the whole list, which replaces clsList. The field then shows the
        // selected class names joined by "、", or the prompt when none are selected.
        clsPopup.setOnItemClick(data -> {
            clsList = data;
            StringBuilder sb = new StringBuilder();
            for (MyClsBean.DataBean cls : clsList) {
                if (cls.isSel()) {
                    sb.append(sb.length() > 0 ? "、" : "").append(cls.getClassName());
                }
            }
            tv_cls.setText(sb.length() == 0 ? "请选择班级" : sb.toString());
        });
    }

    @Override
    public PublishCourseTask getPublishCourseTask() {
        // 0 matches none of the REQ constants, so the next Success is taken as the publish reply.
        indexPostType = 0;
        PublishCourseTask task = new PublishCourseTask();
        task.setName(StringUtil.get(et_name).trim());
        // Task type is 1 when the exam radio button is checked, otherwise 0.
        task.setTaskType(rg_type.getCheckedRadioButtonId() == R.id.rb_exam ? 1 : 0);
        // A missing or non-numeric course id is sent as 0 instead of stopping the publish.
        try {
            task.setCourseId(Long.parseLong(StringUtil.get(kcId)));
        } catch (NumberFormatException e) {
            task.setCourseId(0);
        }
        task.setCourseName(kcName);
        task.setStartTime(format.format(start.getTime()) + ":00");
        task.setCloseTime(format.format(end.getTime()) + ":00");
        // Duration in whole minutes, truncated. For example, the default one-day window gives 24 ×
        // 60 = 1440.
        task.setTotalMinutes((int) ((end.getTimeInMillis() - start.getTimeInMillis()) / 60000));
        task.setIsCanCheckExam(true);
        task.setCanShowAnswerBeforeEnd(false);
        task.setTaskTopicSortType(0);
        task.setClassInfos(selectedClasses());
        List<PublishCourseTask.TopicDetailBean> topics = new ArrayList<>();
        double total = 0;
        // One topic per basket item, in list order, whether or not the item is selected. The total
        // score is summed from the same items.
        for (TaskBasketBean.DataBean item : adapter.getData()) {
            PublishCourseTask.TopicDetailBean topic = new PublishCourseTask.TopicDetailBean();
            topic.setTopicId(item.getQuestionId());
            topic.setQuestionType(item.getQuestionType());
            topic.setScore(item.getScore());
            topic.setTitle(item.getQuetionName());
            topics.add(topic);
            total += item.getScore();
        }
        task.setTopicDetail(topics);
        // Rounded to the nearest integer, so 9.5 becomes 10.
        task.setTotalScore((int) Math.round(total));
        return task;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the hand-attached presenter, matching the attachView in onCreate.
        relasePresenter.detachView();
    }
}
