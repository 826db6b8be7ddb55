/*
 * Provides an editing screen for a preview task that builds a request object and collects selected
 * students from a tree of classes. onCreate runs initWedgit, which binds views, wires clicks and
 * builds the styled options picker. It then runs initLHView, which creates the MakePaperBeanIn
 * with an empty class-detail list, and initValue, which prepares classTotal. showExpandNode puts a
 * tree of classes into cl, and setClsParams walks that tree to rebuild the bean's class details
 * and return the selected students' names. Tapping cl_9 opens the picker over three generated
 * entries, and back finishes the activity.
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
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.utils.EditTextUtil;
import com.peltanix.zdap.zyw.Holder.ClsHolder2;
import com.peltanix.zdap.zyw.Holder.PreTaskClsHolder;
import com.peltanix.zdap.zyw.Holder.StuHolder1;
import com.peltanix.zdap.zyw.contract.WorkAddContract;
import com.peltanix.zdap.zyw.entity.ClsBeanInt;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;
import com.peltanix.zdap.zyw.entity.GradeYearBean;
import com.peltanix.zdap.zyw.presenter.WorkAddPresenter;

import java.util.ArrayList;
import java.util.List;

public class PreTaskEditActivity extends BaseMvpActivity<WorkAddPresenter> implements View.OnClickListener, WorkAddContract.View {
    private boolean IsCanCheckExam = true;
    private MakePaperBeanIn bean;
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
    private List<String> classTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    protected int setBaseContextView() {
        return R.layout.activity_task_pre_edit;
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
        initLsn();
        //选择器初始化
        initOptionPicker("入学年级", 3);
    }

    private void initLsn() {
        btn_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cl_9.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        tv_title.setText("编辑");
        // The bean and its class-detail list are created together so the bean never holds a null
        // detail list before setClsParams replaces it.
        bean = new MakePaperBeanIn();
        classDetail = new ArrayList<>();
        bean.setClassDetail(classDetail);
    }

    public void initValue(Bundle savedInstanceState) {
        classTotal = new ArrayList<>();
    }

    /**
     * 下拉框
     *
     * @param title 选择器标题
     */
    private void initOptionPicker(String title, int type) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setTitleText(title)
                .setContentTextSize(14)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setSelectOptions(0, 1)
                .setCancelColor(Color.parseColor("#359FF4"))
                .setSubmitColor(Color.parseColor("#359FF4"))
                .setTextColorCenter(Color.parseColor("#999999")) //设置选中项文字颜色
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
    }

    /**
     * 数据的树形列表
     */
    private void showExpandNode(List<ClsBeanInt> strings) {
        // Each class becomes a direct child of a fresh root, so the previous tree and its
        // selections are dropped on every call.
        root = TreeNode.root();
        for (int i = 0; i < strings.size(); i++) {
            PreTaskClsHolder com1_holder = new PreTaskClsHolder(PreTaskEditActivity.this);

            TreeNode com1 = new TreeNode(strings.get(i)).setViewHolder(com1_holder);
            root.addChild(com1);
        }

        AndroidTreeView tView = new AndroidTreeView(PreTaskEditActivity.this, root);
        tView.setDefaultAnimation(true);
        view = tView.getView();
        tView.setUseAutoToggle(true);
        tView.expandAll();
        cl.setVisibility(View.VISIBLE);
        // Clearing cl first keeps only one tree view inside it when the method is called more than
        // once.
        cl.removeAllViews();
        cl.addView(view);
    }


    /**
     * A new detail list is attached to the bean before anything else. Every call therefore drops
     * earlier selections, and when no tree exists the bean is left with an empty list while the
     * method returns null rather than an empty name list.
     */
    private List<String> setClsParams() {
        List<String> studentsName = new ArrayList<>();
        List<MakePaperBeanIn.ClassDetailBean> details = new ArrayList<>();
        bean.setClassDetail(details);
        if (root == null) {
            return null;
        }
        List<TreeNode> com = root.getChildren();
        // Each top-level node must carry a ClsHolder2 and a CourseStudentsBeanOut value, or the
        // casts throw ClassCastException. A checked class reads students from its own value, and
        // an unchecked one reads them from its first child's StuHolder1 data.
        for (int i = 0; i < com.size(); i++) {
            TreeNode treeNode = com.get(i);
            ClsHolder2 com_holder = (ClsHolder2) treeNode.getViewHolder();
            CourseStudentsBeanOut clsBean = (CourseStudentsBeanOut) treeNode.getValue();

            if (com_holder.isChecked()) {
                List<CourseStudentsBeanOut.StudentListBean> studentList = clsBean.getStudentList();
                for (CourseStudentsBeanOut.StudentListBean bean : studentList) {
                    // Only students marked selected are kept, each adding one name and one detail
                    // pairing the class id with the student id. For class 7 with A selected and B
                    // not, the result is names [A] and details [{classId 7, A's studentId}].
                    if (bean.isSel()) {
                        studentsName.add(bean.getName());
                        MakePaperBeanIn.ClassDetailBean bean1 = new MakePaperBeanIn.ClassDetailBean();
                        bean1.setClassId(clsBean.getClassId());
                        bean1.setStudentId(bean.getStudentId());
                        details.add(bean1);
                    }
                }
            } else {
                // An unchecked class must have at least one child node, because get(0) on an empty
                // child list throws IndexOutOfBoundsException.
                TreeNode holder1 = treeNode.getChildren().get(0);
                StuHolder1 holder2 = (StuHolder1) holder1.getViewHolder();
                List<CourseStudentsBeanOut.StudentListBean> data = holder2.getData();
                for (CourseStudentsBeanOut.StudentListBean bean : data) {
                    if (bean.isSel()) {
                        studentsName.add(bean.getName());
                        MakePaperBeanIn.ClassDetailBean bean1 = new MakePaperBeanIn.ClassDetailBean();
                        bean1.setClassId(clsBean.getClassId());
                        bean1.setStudentId(bean.getStudentId());
                        details.add(bean1);
                    }
                }
            }
        }
        return studentsName;
    }

    /**
     * Comma-joins the list: ["3", "5"] gives "3,5", an empty list gives "", and a null list
     * throws.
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
        // The list is rebuilt on every click, so the picker only ever shows the three entries
        // generated in the cl_9 branch.
        departList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.cl_9://预习任务
                // The keyboard is hidden for both inputs before the picker opens so it does not
                // cover the wheels.
                EditTextUtil.showKeyboard(this, et0, false);
                EditTextUtil.showKeyboard(this, tv_6, false);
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
    public void showList(List<CourseListTeacherBeanOut> data) {

    }

    @Override
    public void showStudents(List<CourseStudentsBeanOut> data) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
