/*
 * Shows a month calendar with a fixed set of marked days and a seven-column grid, and opens the
 * drawer screen when the title is tapped. onCreate binds the views before it reads any data,
 * because the marks are written into the calendar view. The four ids from the Intent are passed on
 * unchanged, together with the start and end date strings, when the title is tapped. The calendar
 * select and year listeners do nothing.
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

public class ZongheListActivity extends BaseMvpActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, View.OnClickListener {

    private int column = 7;
    private int index = 0;
    private int month;
    private int year;
    /**
     * Both strings hold the same value and no shown code changes them, so a title tap always sends
     * one fixed day as both start and end.
     */
    private String startDate = "2019-09-1", endDate = "2019-09-1";
    /**
     * Read from the Intent, 0 when an extra is absent, and only passed on to the next screen.
     */
    private long gradeId, monthTaskId, examId,compId;

    private CalendarView calendarView;
    private RecyclerView recyclerView;
    private int spaceWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canlenda);
        initView();
        // initView must come first, because initValue writes the marks through calendarView, which
        // stays null until initView looks it up.
        initValue();

    }

    private void initValue() {
        initCalData();

        gradeId = getIntent().getLongExtra("gradeId",0L);
        monthTaskId = getIntent().getLongExtra("monthTaskId",0L);
        examId = getIntent().getLongExtra("examId",0L);
        compId = getIntent().getLongExtra("compId",0L);
    }

    /**
     * Marks nine days of the hard-coded month with a colored one-character label. Each entry
     * builds two equal calendars: one only to produce the map key from its toString, and one as
     * the value. setSchemeDate then hands the whole map to the view.
     */
    private void initCalData() {

        year = 2019;
        month = 9;

        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFF40db25, "假").toString(),
                getSchemeCalendar(year, month, 3, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(year, month, 6, 0xFFe69138, "事").toString(),
                getSchemeCalendar(year, month, 6, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 9, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 13, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 13, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 14, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 15, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(year, month, 15, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13acf0, "假").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13acf0, "假"));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13acf0, "多"));
        calendarView.setSchemeDate(map);
    }

    /**
     * Builds a day with its year, month and day set and a mark color and label attached.
     */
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
        TextView titleText = findViewById(R.id.tv_title);
        ImageView back = findViewById(R.id.iv_back);
        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // The view is opened on a fixed date, 2019-09-01. The marks use month 9, matching the title
        // and the dates sent on a title tap.
        calendarView.scrollToCalendar(2019, 9, 1, false);
        recyclerView = findViewById(R.id.recyclerView);
        // The grid takes its span count from column, so it has seven spans, laid out vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL));

        back.setOnClickListener(this);
        titleText.setOnClickListener(this);
        // The title text is fixed and matches the month that initCalData marks.
        titleText.setText("2019年9月");

    }
    @Override
    public BasePresenter createPresenter() {
        return null;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                Intent intent = new Intent(ZongheListActivity.this, MainDrawerActivity.class);
                intent.putExtra("examId", examId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("monthTaskId", monthTaskId);
                intent.putExtra("compId",compId);
                startActivity(intent);
                break;
        }
    }
}
