/*
 * Shows the details of a preview task, filling its fields from a sticky
 * ClsPrepareManagerListBeanInt event delivered through EventBus. onCreate inflates the layout
 * first, then binds the views, builds the options picker and registers for events, so the event
 * handler finds its views ready. Tapping the cl_9 row hides the keyboard for both edit fields and
 * opens the picker over a freshly built list; the chosen entry is written into tv_9. Registration
 * in initWedgit is paired with unregistration in onDestroy, and the presenter's list callbacks
 * leave the screen unchanged.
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
import com.peltanix.zdap.entity.ClsPrepareManagerListBeanInt;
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

public class PreTaskDetailActivity extends BaseMvpActivity<WorkAddPresenter> implements View.OnClickListener, WorkAddContract.View {
    private boolean IsCanCheckExam = true;
    private long courseId;
    private int pageIndex = 1;
    private TreeNode root;
    private View view;
    private boolean isExpand;
    private int taskType = -1;
    private long now;
    private long beginMin;
    private long endMin;
    private long totalMin;
    private TextView tv_9;
    private TextView tv_5;
    Button btn_save;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;
    EditText et0;
    List<CourseListTeacherBeanOut> data;
    ConstraintLayout cl;
    ConstraintLayout cl_9;
    ConstraintLayout cl_2;
    ConstraintLayout cl_3;
    ConstraintLayout cl_8;
    ConstraintLayout cl_6;
    EditText tv_6;
    ProgressBar pb_stu;
    private OptionsPickerView pvOptions;
    private List<String> departList;
    private List<MakePaperBeanIn.ClassDetailBean> classDetail;
    private TimePickerView pvTime;
    private List<GradeYearBean> gradeYearBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initWedgit, because every findViewById there returns
        // null until setContentView has run.
        setContentView(setBaseContextView());
        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    protected int setBaseContextView() {
        return R.layout.activity_task_pre_detail;
    }

    @Override
    public WorkAddPresenter createPresenter() {
        return new WorkAddPresenter();
    }

    private void initWedgit() {
        et0 = findViewById(R.id.et0);
        tv_right = findViewById(R.id.tv_right);
        tv_6 = findViewById(R.id.tv_6);
        tv_title = findViewById(R.id.tv_title);
        pb_stu = findViewById(R.id.pb_stu);
        cl = findViewById(R.id.cl);
        cl_9 = findViewById(R.id.cl_9);
        tv_9 = findViewById(R.id.tv_9);
        tv_5 = findViewById(R.id.tv_5);
        btn_save = findViewById(R.id.btn_save);
        iv_back = findViewById(R.id.iv_back);
        tv_right.setText("完成");
        tv_right.setTextColor(Color.parseColor("#359FF4"));
        // The selection callback reads the departList field at the moment of selection. onClick
        // replaces that list just before showing the picker, so options1 indexes the list
        // currently on screen: picking the second row gives options1 = 1 and writes "1测试" into
        // tv_9.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_9.setText(departList.get(options1));
            }
        }).build();
        // Registration comes after all views are bound. A sticky event already posted is handed to
        // a MAIN-mode subscriber during register itself, so onEvent may run at once and would
        // otherwise touch unbound fields.
        initLsn();
        //注册eventbus
        EventBusUtils.register(this);
    }

    private void initLsn() {
        btn_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cl_9.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        tv_title.setText("基础信息");
    }

    public void initValue(Bundle savedInstanceState) {
    }

    /**
     * Builds a one-level tree with one node per ClsBeanInt, each drawn by its own
     * PreTaskClsHolder, then expands it and shows it in cl. An empty list still makes cl visible,
     * with an empty tree.
     */
    private void showExpandNode(List<ClsBeanInt> strings) {
        root = TreeNode.root();
        for (int i = 0; i < strings.size(); i++) {
            PreTaskClsHolder holder2 = new PreTaskClsHolder(PreTaskDetailActivity.this);
            TreeNode com = new TreeNode(strings.get(i)).setViewHolder(holder2);
            root.addChild(com);
        }
        AndroidTreeView tView = new AndroidTreeView(PreTaskDetailActivity.this, root);
        tView.setDefaultAnimation(true);
        view = tView.getView();
        tView.setUseAutoToggle(true);
        tView.expandAll();
        cl.setVisibility(View.VISIBLE);
        // Old content is cleared before the new tree view is added, so a repeated call replaces
        // the tree instead of stacking a second one.
        cl.removeAllViews();
        cl.addView(view);
    }

    /**
     * Joins the strings with commas and no trailing separator: ["3", "5", "8"] gives "3,5,8", a
     * single item is returned as is, and an empty list gives "". A null list throws.
     */
    public String getStringList(List<String> strings) {
        if (strings.size() > 0) {
            StringBuilder classIds = new StringBuilder(strings.get(0));
            for (int i = 1; i < strings.size(); i++) {
                classIds.append("," + strings.get(i));
            }
            return classIds.toString();
        } else {
            return "";
        }
    }
    @Override
    public void onClick(View v) {
        // The picker list is rebuilt on every click, including back and save, so the picker
        // callback always indexes the most recent list.
        departList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.cl_9://预习任务
                // Both edit fields are told to hide the keyboard so it does not cover the picker
                // when the picker opens.
                EditTextUtil.showKeyboard(this, et0, false);
                EditTextUtil.showKeyboard(this, tv_6, false);
                // Fills three generated entries, "0测试" to "2测试", which become the picker's only
                // options.
                for (int i = 0; i < 3; i++) {
                    departList.add(i + "测试");
                }
                pvOptions.setPicker(departList);
                pvOptions.show();
                break;
            case R.id.btn_save:
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initWedgit, so EventBus stops delivering
        // events to this finished activity.
        EventBusUtils.unregister(this);
    }

    @Override
    public void showList(List<CourseListTeacherBeanOut> data) {

    }

    @Override
    public void showStudents(List<CourseStudentsBeanOut> data) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Being sticky, this handler also receives an event posted before the activity existed. MAIN
     * mode runs it on the UI thread, so it may write the title, preview name, class name and tip
     * straight into the views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ClsPrepareManagerListBeanInt bean) {
        et0.setText(bean.getTitle());
        tv_9.setText(bean.getCoursePreviewName());
        tv_5.setText(bean.getClsName());
        tv_6.setText(bean.getTip());
    }
}
