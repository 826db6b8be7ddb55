/*
 * Shows answer statistics for one test task, split into students who answered right and wrong. A
 * sticky event carrying a class list fills the class spinner, with an extra leading "全部班级" entry
 * of id 0. That event and every later spinner selection ask the presenter for statistics of
 * testTaskId and the chosen class id. The presenter answers through Success with JSON, which is
 * split into a right list and a wrong list. The two arrow images pick which list the four-column
 * grid shows, and isShowWrong keeps that choice for later results.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.entity.ClsMidTeaListBean;
import com.peltanix.zdap.entity.MidStaticBeanOut;
import com.peltanix.zdap.mvp.contract.ClassMidStatContract;
import com.peltanix.zdap.mvp.presenter.ClassiMidPresenter;
import com.peltanix.zdap.utils.DensityUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.zyw.adapter.SpacesItemDecoration3;
import com.peltanix.zdap.zyw.adapter.StuChildAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClsMidStaticActivity extends BaseMvpActivity<ClassiMidPresenter> implements ClassMidStatContract.View {
    private ImageView iv_back;
    private TextView tv_title;
    private NiceSpinner spinner_left;
    private ImageView iv_m, iv_l, iv_r;
    private TextView tv_correct_no, tv_wrong_no;
    private RecyclerView rec_stu;
    private List<MidStaticBeanOut.DataBean> rightList;
    private List<MidStaticBeanOut.DataBean> wrongList;
    private StuChildAdapter adapter;
    private List<ClsMidTeaListBean.DataBean.ClassListBean> classList = new ArrayList<>();
    private long testTaskId;
    private int column = 4;
    /**
     * Stays -1 until the class-list event arrives. After that it holds the selected class id,
     * which is 0 for the "全部班级" entry.
     */
    private long ClassId = -1;
    /**
     * False by default, so the first result shown is the right-answer list, matching the left
     * arrow.
     */
    private boolean isShowWrong;
    private NiceSpinner spinner_r;

    @Override
    public ClassiMidPresenter createPresenter() {
        return new ClassiMidPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cls_mid_static);
        // Falls back to 0 when the starting intent has no "TestTaskId" extra.
        testTaskId = getIntent().getLongExtra("TestTaskId", 0L);
        initView();
        // Registers only after initView because a sticky event can be delivered during
        // registration, and its handler uses spinner_left.
        EventBusUtils.register(this);
    }

    private void initView() {
        tv_correct_no = findViewById(R.id.tv_correct_no);
        tv_wrong_no = findViewById(R.id.tv_wrong_no);
        rec_stu = findViewById(R.id.rec_stu);
        spinner_left = findViewById(R.id.spinner_left);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_l = findViewById(R.id.iv_l);
        iv_r = findViewById(R.id.iv_r);
        iv_m = findViewById(R.id.iv_m);
        tv_title.setText("统计");
        iv_back.setOnClickListener(view -> finish());
        // Shows rightList and sets isShowWrong false, so later results from Success stay on this
        // tab.
        iv_l.setOnClickListener(view -> {
            adapter.setNewData(rightList);
            iv_l.setImageResource(R.mipmap.img_left_green);
            iv_r.setImageResource(R.mipmap.img_right_grey);
            rec_stu.setBackgroundResource(R.drawable.shanpe_bg_green_light);
            isShowWrong = false;
        });
        // Shows wrongList and sets isShowWrong true, so later results from Success stay on this
        // tab.
        iv_r.setOnClickListener(view -> {
            adapter.setNewData(wrongList);
            iv_r.setImageResource(R.mipmap.img_right_red);
            iv_l.setImageResource(R.mipmap.img_left_grey);
            rec_stu.setBackgroundResource(R.drawable.shanpe_bg_red_light);
            isShowWrong = true;
        });
        rec_stu.setLayoutManager(new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL));
        adapter = new StuChildAdapter();
        spaceItem();
        rec_stu.setAdapter(adapter);
    }

    private void spaceItem() {
        int totalW = YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels;
        int padding = DensityUtils.dp2px(YsxApplication.getConText(), 80);
        int chiWidth = DensityUtils.dp2px(YsxApplication.getConText(), 72);
        // Splits the width left after the 80dp padding and four 72dp items over column*(column-1)
        // gaps. For example, width 1080px at density 2 gives (1080-160-576)/12 = 28px after
        // integer division. column must be at least 2, or the divisor is zero.
        int space = (totalW - padding - column * chiWidth) / (column * (column - 1));
        rec_stu.addItemDecoration(new SpacesItemDecoration3(space, column));
    }


    /**
     * Sticky, so a list posted before this activity registered still reaches it, and it runs on
     * the main thread where the spinner may be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ClsMidManagerListBeanInt cmmlbi) {
        // Clears the previous list object before the field is replaced by a copy of the event's
        // list, so the extra entry is inserted into the copy and the event's own list stays as is.
        classList.clear();
        classList = new ArrayList<>(cmmlbi.getClassList1());
        //在列表开头加入"全部班级"选项
        ClsMidTeaListBean.DataBean.ClassListBean cls1 = new ClsMidTeaListBean.DataBean.ClassListBean();
        cls1.setClassId(0L);
        cls1.setClassName("全部班级");
        cls1.setTeachCourseId(0L);
        classList.add(0, cls1);
        if (classList != null && classList.size() > 0) {
            // The inserted entry is at index 0, so ClassId becomes 0 and the first request covers
            // all classes.
            ClassId = classList.get(0).getClassId();
        }
        spinner_left.attachDataSource(classList);
        spinner_left.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Finds the class by comparing the shown text with each class name. With duplicate
                // names the first match in the list supplies the id.
                TextView tv_sp = (TextView) view;
                for (ClsMidTeaListBean.DataBean.ClassListBean classListBean : classList) {
                    if (tv_sp.getText().toString().equals(classListBean.getClassName())) {
                        ClassId = classListBean.getClassId();
                        break;
                    }
                }
                presenter.GetFinishedCourseTestStatisticsList(testTaskId, ClassId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // First request, made with the all-classes id before the user picks anything.
        presenter.GetFinishedCourseTestStatisticsList(testTaskId, ClassId);
    }

    @Override
    public void Success(String t) {
        // Builds fresh lists on every result, so counts and grid never mix data from an earlier
        // class selection.
        MidStaticBeanOut msbo = baseGson.fromJson(t, MidStaticBeanOut.class);
        List<MidStaticBeanOut.DataBean> data = msbo.getData();
        wrongList = new ArrayList<>();
        rightList = new ArrayList<>();
        for (MidStaticBeanOut.DataBean dataBean : data) {
            if (dataBean.isIsAnswerRight()) {
                rightList.add(dataBean);
            } else {
                wrongList.add(dataBean);
            }
        }
        // Keeps whichever tab the user last chose instead of resetting to the right-answer list.
        if (isShowWrong) {
            adapter.setNewData(wrongList);
        } else {
            adapter.setNewData(rightList);
        }
        // For example, five records with three right show 3 and 2.
        tv_correct_no.setText("" + rightList.size());
        tv_wrong_no.setText("" + wrongList.size());
    }

    /**
     * Leaves the previous grid and counts in place when a request fails.
     */
    @Override
    public void Error(String t, int code) {

    }
}
