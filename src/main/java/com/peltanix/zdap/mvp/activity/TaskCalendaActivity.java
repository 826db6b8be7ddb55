/*
 * Lists the day-by-day tasks of one month task, marks those days on a calendar, and opens a post
 * picker for a tapped day. The positions list is fetched first and kept in posBeans. The calendar
 * request needs a gradeId, so when none was passed a record is created first and setGradeId starts
 * the calendar load. The calendar reply fills both the list and the calendar marks, and the intent
 * values are handed on to DutyCartoonPopup.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TaskCalendaAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CartBean;
import com.peltanix.zdap.entity.TaskCalendaEntity;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.mvp.contract.CalendaContract;
import com.peltanix.zdap.mvp.presenter.CalendaPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.DutyCartoonPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实习任务日历(流水账): 按日期列出本月的工作任务(GetCalendarTaskList), 有任务的日子在日历上标出;
 * 点某天的任务, 选岗位(GetUserCasePositionList)后进入 MainDrawerActivity 处理当天业务.
 * 没有作答记录(gradeId 为 0)时先创建一份(CreateUserMasterAnswerRecord).
 */
public class TaskCalendaActivity extends BaseMvpActivity<CalendaPresenter> implements CalendaContract.CalendaView {

    /**
     * Intent values, 0 when absent. gradeId also changes when setGradeId receives a newly created
     * record id.
     */
    private long examId, gradeId, monthTaskId, compId;
    /**
     * isHomeCome is read from the "isEmptyTip" extra and passed on to the popup.
     */
    private boolean isPaid, isHomeCome;
    private String isFrom;
    private CalendarView calendarView;
    private TextView tv_title;
    private TaskCalendaAdapter adapter;
    /**
     * Starts empty, so openRolePopup can check its size before the positions reply arrives. It is
     * replaced only by a non-null reply.
     */
    private List<UsePosBean.DataBean> posBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_calenda);
        examId = getIntent().getLongExtra("examId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        compId = getIntent().getLongExtra("compId", 0);
        isPaid = getIntent().getBooleanExtra("isPaid", false);
        isHomeCome = getIntent().getBooleanExtra("isEmptyTip", false);
        isFrom = getIntent().getStringExtra("isFrom");

        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        calendarView = findViewById(R.id.calendarView);
        RecyclerView rv = findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(v -> finish());
        tv_title.setText("任务日历");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskCalendaAdapter();
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openRolePopup(adapter.getData().get(position).getDate()));

        // Positions are requested independently of the calendar path.
        presenter.getUserCase();
        // Zero means no record yet. The calendar is then loaded from setGradeId once creation
        // succeeds.
        if (gradeId == 0) {
            presenter.createGradeId();
        } else {
            presenter.getCalenda();
        }
    }

    /**
     * 选择以哪个岗位处理这一天的业务.
     */
    private void openRolePopup(String date) {
        // With no positions the popup is not opened. The positions are requested again so a later
        // tap can succeed.
        if (posBeans == null || posBeans.size() == 0) {
            ToastUtils.showToast("暂无岗位信息");
            presenter.getUserCase();
            return;
        }
        List<CartBean> sources = new ArrayList<>();
        for (UsePosBean.DataBean bean : posBeans) {
            CartBean cartBean = new CartBean();
            String name = bean.getPositionName() == null ? "" : bean.getPositionName();
            cartBean.setDutyName(name);
            // The icon comes from the first name fragment that matches. Names matching none keep
            // the CartBean default icon.
            if (name.contains("全盘会计")) {
                cartBean.setResId(R.mipmap.img_cart1);
            } else if (name.contains("出纳")) {
                cartBean.setResId(R.mipmap.img_cart2);
            } else if (name.contains("会计主管")) {
                cartBean.setResId(R.mipmap.img_cart3);
            } else if (name.contains("成本会计")) {
                cartBean.setResId(R.mipmap.img_cart4);
            }
            sources.add(cartBean);
        }
        // The popup receives the ids and the full position list along with the cards built here,
        // which are in the same order as posBeans.
        DutyCartoonPopup popup = new DutyCartoonPopup(this, sources, date, examId, monthTaskId, gradeId, compId, posBeans, isFrom);
        popup.setPaid(isPaid);
        popup.setHomeCome(isHomeCome);
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup).show();
    }

    @Override
    public CalendaPresenter createPresenter() {
        return new CalendaPresenter();
    }

    @Override
    public Map<String, String> getCalenda() {
        Map<String, String> map = new HashMap<>();
        // gradeId must be the current value, which is why the calendar load waits for setGradeId
        // when none was passed.
        map.put("MonthTaskId", "" + monthTaskId);
        map.put("GradeId", "" + gradeId);
        return map;
    }

    @Override
    public Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        // compId is sent under both keys.
        map.put("caseId", compId + "");
        map.put("id", compId + "");
        return map;
    }

    @Override
    public String getParam1() {
        // Sent as a JSON string rather than as a form map.
        JSONObject json = new JSONObject();
        json.put("ExamId", examId);
        json.put("IsBought", isPaid);
        return json.toJSONString();
    }

    /**
     * 岗位列表; 也交给 MainDrawerActivity(粘性)用于切换岗位.
     */
    @Override
    public void Success(UsePosBean data) {
        if (data != null && data.getData() != null) {
            posBeans = data.getData();
            // Posted sticky, so a subscriber registered later still receives the latest list.
            EventBusUtils.postSticky(data);
        }
    }

    @Override
    public void Error(String code, int page) {
        ToastUtils.showToast(code);
    }

    @Override
    public void ShowList(String data, int page) {
        // Any level may be missing. A missing level gives an empty list, which empties the list
        // and clears the calendar marks.
        JSONObject json = JSON.parseObject(data);
        JSONObject dataObj = json == null ? null : json.getJSONObject("Data");
        JSONArray array = dataObj == null ? null : dataObj.getJSONArray("CalendarDateList");
        List<TaskCalendaEntity.DataBean.CalendarDateListBean> list = array == null ? new ArrayList<>()
                : array.toJavaList(TaskCalendaEntity.DataBean.CalendarDateListBean.class);
        adapter.setNewData(list);
        markDates(list);
    }

    /**
     * 在日历上标出有任务的日子, 已完成的用另一种颜色.
     */
    private void markDates(List<TaskCalendaEntity.DataBean.CalendarDateListBean> list) {
        // Entries are keyed by each day's Calendar.toString(), so for two items on the same day
        // only the later one's status remains.
        Map<String, Calendar> map = new HashMap<>();
        // Holds the first parsable date in list order, which is not necessarily the earliest.
        int[] first = null;
        for (TaskCalendaEntity.DataBean.CalendarDateListBean item : list) {
            int[] ymd = parseDate(item.getDate());
            if (ymd == null) {
                continue;
            }
            if (first == null) {
                first = ymd;
            }
            Calendar calendar = new Calendar();
            calendar.setYear(ymd[0]);
            calendar.setMonth(ymd[1]);
            calendar.setDay(ymd[2]);
            // JobStatus 1 gets green with "完". Any other value gets red with "任".
            calendar.setSchemeColor(item.getJobStatus() == 1 ? Color.parseColor("#4CAF50") : Color.parseColor("#F44235"));
            calendar.setScheme(item.getJobStatus() == 1 ? "完" : "任");
            map.put(calendar.toString(), calendar);
        }
        calendarView.setSchemeDate(map);
        if (first != null) {
            // Jumps to the first marked day without animation and sets the title to its year
            // followed by 年, then its month followed by 月.
            calendarView.scrollToCalendar(first[0], first[1], first[2], false);
            tv_title.setText(first[0] + "年" + first[1] + "月");
        }
    }

    /**
     * "2019-09-01..." -> {2019, 9, 1}
     */
    private int[] parseDate(String date) {
        // Reads fixed positions 0–4, 5–7 and 8–10 without checking the separators. Shorter or
        // non-numeric input returns null, and markDates skips that item. The month stays 1-based,
        // as written in the string.
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)),
                    Integer.parseInt(date.substring(8, 10))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 新建的作答记录 id, 之后按它取任务.
     */
    @Override
    public void setGradeId(long data) {
        // Stored before the request because getCalenda reads this field for GradeId.
        gradeId = data;
        presenter.getCalenda();
    }
}
