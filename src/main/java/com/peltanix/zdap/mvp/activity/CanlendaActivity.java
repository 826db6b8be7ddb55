/*
 * Shows a calendar opened at a fixed month with marked days. Tapping the title opens
 * MainDrawerActivity with ids read from the launching intent. initView wires up the calendar and
 * the list, and then initValue builds the scheme map and reads the ids. That order matters because
 * initCalData uses calendarView. The start and end date strings are fixed fields and the select,
 * range and year callbacks do nothing, so selecting a day changes nothing that is sent.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 日历界面
 */
public class CanlendaActivity extends BaseMvpActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,View.OnClickListener {
    private int column = 7;
    private int spaceWidth;
    private int index = 0;
    private RecyclerView recyclerView;
    private CalendarView calendarView;
    private int year;
    private int month;
    private long compId;
    private long examId;
    private long gradeId;
    private long monthTaskId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canlenda);
        initView();
        initValue();
    }

    private void initValue() {
        initCalData();
        // Missing extras default to 0.
        gradeId = getIntent().getLongExtra("gradeId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId",0);
        examId = getIntent().getLongExtra("examId",0);
        compId = getIntent().getLongExtra("compId",0);
    }

    /**
     * Each marked day becomes a Calendar carrying a colour and a one-character label.
     * setSchemeDate takes them as a map keyed by each Calendar's toString.
     */
    private void initCalData() {
        year = 2019;
        month = 10;
        Map<String, Calendar> map = new HashMap<>();
        // getSchemeCalendar is called twice for each entry, once for the key and once for the
        // value, and the two objects hold the same fields. HashMap keeps one entry per key, so two
        // marks with the same toString would leave only the later one.
        map.put(getSchemeCalendar(year, month, 3, -12526811, "假").toString(),
                getSchemeCalendar(year, month, 3, -12526811, "假"));
        map.put(getSchemeCalendar(year, month, 6, -1666760, "事").toString(),
                getSchemeCalendar(year, month, 6, -1666760, "事"));
        map.put(getSchemeCalendar(year, month, 9, -2157738, "议").toString(),
                getSchemeCalendar(year, month, 9, -2157738, "议"));
        map.put(getSchemeCalendar(year, month, 13, -1194643, "记").toString(),
                getSchemeCalendar(year, month, 13, -1194643, "记"));
        map.put(getSchemeCalendar(year, month, 14, -1194643, "记").toString(),
                getSchemeCalendar(year, month, 14, -1194643, "记"));
        map.put(getSchemeCalendar(year, month, 15, -5583804, "假").toString(),
                getSchemeCalendar(year, month, 15, -5583804, "假"));
        map.put(getSchemeCalendar(year, month, 18, -4451344, "记").toString(),
                getSchemeCalendar(year, month, 18, -4451344, "记"));
        map.put(getSchemeCalendar(year, month, 25, -15487760, "假").toString(),
                getSchemeCalendar(year, month, 25, -15487760, "假"));
        map.put(getSchemeCalendar(year, month, 27, -15487760, "多").toString(),
                getSchemeCalendar(year, month, 27, -15487760, "多"));
        calendarView.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Scrolls without animation to the same year and month the marks use, so they are visible
        // when the screen opens.
        calendarView.scrollToCalendar(2019, 10, 1, false);
        recyclerView = findViewById(R.id.recyclerView);
        // column sets the grid's span count.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        iv_back.setOnClickListener(this);
        // The title also works as the button that opens MainDrawerActivity.
        tv_title.setOnClickListener(this);
        tv_title.setText("2019年10月");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Both dates hold the same fixed value, and no code here changes them.
     */
    private String startDate="2019-10-1";
    private String endDate="2019-10-1";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                // Forwards the four ids from the launching intent, 0 where absent, together with
                // the fixed dates.
                Intent intent = new Intent(this,MainDrawerActivity.class);
                intent.putExtra("examId", examId);
                intent.putExtra("startDate",  startDate);
                intent.putExtra("endDate",  endDate);
                intent.putExtra("gradeId",  gradeId);
                intent.putExtra("monthTaskId",  monthTaskId);
                intent.putExtra("compId",  compId);
                startActivity(intent);
                break;
        }
    }
}
