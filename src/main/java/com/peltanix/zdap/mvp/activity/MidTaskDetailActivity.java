/*
 * Basic-info screen whose title field and class label are filled from a sticky
 * ClsMidManagerListBeanInt event. onCreate sets the layout, binds views and listeners, registers
 * with EventBus and sets fixed labels; onDestroy unregisters. Tapping the class row opens a
 * single-column options picker that is created once and refilled on each tap. The activity also
 * has a helper that builds an expandable class tree into the container cl, and a helper that joins
 * strings with commas.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.utils.EditTextUtil;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.zyw.Holder.PreTaskClsHolder;
import com.peltanix.zdap.zyw.contract.WorkAddContract;
import com.peltanix.zdap.zyw.entity.ClsBeanInt;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;
import com.peltanix.zdap.zyw.entity.GradeYearBean;
import com.peltanix.zdap.zyw.presenter.WorkAddPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MidTaskDetailActivity extends BaseMvpActivity<WorkAddPresenter> implements WorkAddContract.View, View.OnClickListener {


    private TextView tv_stu, tv_name, tv_title;
    ProgressBar pb_stu;
    ConstraintLayout cl_2;
    ConstraintLayout cl_3;

    private View view;
    /**
     * Replaced with a new root on each showExpandNode call.
     */
    private TreeNode root;

    private boolean isExpand;
    ConstraintLayout cl;
    private List<MakePaperBeanIn.ClassDetailBean> classDetail;
    private TextView tv_9;
    ConstraintLayout cl_9;
    EditText et0;
    EditText tv_6;
    Button btn_save;
    private long endMin;
    private long beginMin;
    /**
     * Built lazily on the first tap of cl_9 and kept afterwards; only its item list changes
     * between taps.
     */
    private OptionsPickerView pvOptions;
    private long totalMin;
    private long now;
    private TextView tv_5;
    ConstraintLayout cl_6;
    /**
     * Recreated at the start of every onClick, whichever view was tapped.
     */
    private List<String> departList;

    private int pageIndex = 1;
    ConstraintLayout cl_7;
    private List<GradeYearBean> gradeYearBeans;

    private long courseId;

    List<CourseListTeacherBeanOut> data;
    private TimePickerView pvTime;




    private int taskType = -1;
    ConstraintLayout cl_8;
    TextView tv_right;
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must be bound in initWedgit before initLHView writes labels, and
        // before EventBus registration can deliver a sticky event that writes to et0 and tv_5.
        setContentView(setBaseContextView());
        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private boolean IsCanCheckExam = true;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    protected int setBaseContextView() {
        return R.layout.activity_task_pre_detail;
    }

    @Override
    public void showList(List<CourseListTeacherBeanOut> data) {

    }

    @Override
    public void showStudents(List<CourseStudentsBeanOut> data) {

    }

    @Override
    public WorkAddPresenter createPresenter() {
        return new WorkAddPresenter();
    }


    private void initWedgit() {
        et0 = (EditText) findViewById(R.id.et0);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_6 = (EditText) findViewById(R.id.tv_6);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_stu = (TextView) findViewById(R.id.tv_stu);
        tv_name = (TextView) findViewById(R.id.tv_name);
        pb_stu = (ProgressBar) findViewById(R.id.pb_stu);
        cl = (ConstraintLayout) findViewById(R.id.cl);
        cl_9 = (ConstraintLayout) findViewById(R.id.cl_9);
        cl_7 = (ConstraintLayout) findViewById(R.id.cl_7);
        tv_9 = (TextView) findViewById(R.id.tv_9);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        btn_save = (Button) findViewById(R.id.btn_save);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // cl_7 is hidden as soon as the views are bound.
        cl_7.setVisibility(View.GONE);
        tv_right.setText("完成");
        tv_right.setTextColor(Color.parseColor("#359FF4"));
        initLsn();
        // Registration comes after every findViewById, because a pending sticky event can be
        // delivered during register and onEvent writes to et0 and tv_5.
        EventBusUtils.register(this);


    }

    private void initLsn() {
        btn_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cl_9.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        tv_title.setText("基础信息");
        tv_name.setText("授课名称");
        tv_stu.setText("授课班级");
    }

    /**
     * Adds one child node per ClsBeanInt under a fresh root, each drawn by its own
     * PreTaskClsHolder, then expands every node and shows the tree in cl.
     */
    private void showExpandNode(List<ClsBeanInt> departs) {
        root = TreeNode.root();
        for (int i = 0; i < departs.size(); i++) {

            PreTaskClsHolder myHolder = new PreTaskClsHolder(this);
            TreeNode myNode = new TreeNode(departs.get(i)).setViewHolder(myHolder);
            root.addChild(myNode);
        }
        AndroidTreeView tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(true);
        view = tView.getView();
        tView.setUseAutoToggle(true);
        // expandAll runs after all children are added, so every node starts open.
        tView.expandAll();
        cl.setVisibility(View.VISIBLE);
        // Clearing cl first makes a repeated call replace the previous tree instead of stacking a
        // second one.
        cl.removeAllViews();
        cl.addView(view);
    }







    /**
     * Joins items with commas and no spaces: ["a","b","c"] gives "a,b,c", a single item gives that
     * item alone, and an empty list gives "". The list must be non-null.
     */
    public String getStringList(List<String> list) {
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                sb.append("," + list.get(i));
            }
            return sb.toString();
        }
        return "";
    }


    @Override
    public void onClick(View v) {
        // A fresh list on each tap keeps picker entries from building up across repeated taps on
        // cl_9.
        departList = new ArrayList<>();
        switch (v.getId()) {

            case R.id.btn_save://        完成

                break;

            case R.id.cl_9://选择授课班级
                // EditTextUtil.showKeyboard is called with false for both editable fields before
                // the picker opens.
                EditTextUtil.showKeyboard(this, et0, false);
                EditTextUtil.showKeyboard(this, tv_6, false);



                // Fills exactly three entries: "0测试", "1测试", "2测试".
                for (int i = 0; i < 3; i++) {
                    departList.add(i+"测试");
                }
                // pvOptions is created on the first click on cl_9 and reused afterwards.
                if (pvOptions == null) {
                    pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        }
                    }).build();
                }
                // The picker is refilled on every tap, because departList is a new object each
                // time.
                pvOptions.setPicker(departList);
                pvOptions.show();
                break;

            case R.id.iv_back:
                finish();
                break;

        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWedgit, so a closed screen no longer receives
        // events.
        EventBusUtils.unregister(this);
    }

    /**
     * Because the subscription is sticky, an event posted before this screen opened is delivered
     * when it registers; MAIN mode keeps the view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ClsMidManagerListBeanInt event) {
        et0.setText(event.getTitle());
        tv_5.setText(event.getClsName());
    }

    public void initValue(Bundle instanceState)
    {

    }

}
