/*
 * Form for publishing a preview task for a course. onCreate reads the resource id, course id and
 * entryMode, binds the views, and asks the presenter for the teacher's classes; with entryMode 1
 * it also shows the resource row and loads the lesson-planning list. showClsList builds a checkbox
 * tree of classes, and the checked class names are kept in names and shown joined in tv_5. The
 * resource id comes from the Intent, from the option picker, or from PreTaskClsOptionActivity
 * through an EventBus event that onEvent handles. btn_save checks the name, the resource and the
 * classes, builds a PublishPrevTask and submits it, and publishSuc then closes the screen in a way
 * that depends on entryMode.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.PrepCourseBean;
import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.RefBean4;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.Holder.PreTaskClsHolder;
import com.peltanix.zdap.zyw.contract.PreviewTaskPublishContract;
import com.peltanix.zdap.zyw.entity.ClsBeanInt;
import com.peltanix.zdap.zyw.entity.GradeYearBean;
import com.peltanix.zdap.zyw.presenter.PreTaskAddPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreTaskAddActivity extends BaseMvpActivity<PreTaskAddPresenter> implements PreviewTaskPublishContract.View, View.OnClickListener {


    private long courseId;
    private int entryMode;

    private ImageView iv_5;
    private ImageView iv_9;

    private List<GradeYearBean> gradeYearBeans;
    private int pageIndex = 1;

    private List<PrepCourseBean.DataBean> data;
    private List<String> departList = new ArrayList<>();

    EditText et0;
    EditText tv_6;
    TextView tv_title;
    ProgressBar pb_stu;
    ConstraintLayout cl;
    ConstraintLayout cl_2;
    ConstraintLayout cl_3;
    ConstraintLayout cl_9;
    ConstraintLayout cl_8;
    ConstraintLayout cl_6;
    Button btn_save;
    ImageView iv_back;
    private TextView tv_5;
    private TextView tv_9;

    /**
     * 起始时间，结束时间
     */
    private long beginMin;
    private long endMin;
    /**
     * 总时长
     */
    private long totalMin;
    private MakePaperBeanIn bean;
    private List<MakePaperBeanIn.ClassDetailBean> classDetail;
    private boolean IsCanCheckExam = true;
    private boolean isExpand;
    private long now;
    /**
     * Id of the chosen preparation resource. 0 means nothing has been chosen yet, and saving is
     * refused while it stays 0.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        id = getIntent().getLongExtra("Id", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);
        entryMode = getIntent().getIntExtra("entryMode", 0);
        // initWedgit must run before initLHView, which writes into tv_title. Registering on
        // EventBus last lets onEvent receive the resource picked in PreTaskClsOptionActivity;
        // onDestroy unregisters it.
        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public PreTaskAddPresenter createPresenter() {
        return new PreTaskAddPresenter();
    }

    private void initWedgit() {

        et0 = (EditText) findViewById(R.id.et0);
        tv_6 = (EditText) findViewById(R.id.tv_6);
        iv_5 = (ImageView) findViewById(R.id.iv_5);
        iv_9 = (ImageView) findViewById(R.id.iv_9);
        tv_title = (TextView) findViewById(R.id.tv_title);
        pb_stu = (ProgressBar) findViewById(R.id.pb_stu);
        cl = (ConstraintLayout) findViewById(R.id.cl);
        cl_6 = (ConstraintLayout) findViewById(R.id.cl_6);
        cl_9 = (ConstraintLayout) findViewById(R.id.cl_9);
        tv_9 = (TextView) findViewById(R.id.tv_9);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        btn_save = (Button) findViewById(R.id.btn_save);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_9.setRotation(-90f);
        // Only entryMode 1 lets the user pick a resource here; other modes rely on the Id extra
        // passed in by the caller.
        if (entryMode == 1) {
            cl_9.setVisibility(View.VISIBLE);
            presenter.GetLessonPlanningList(courseId);
        } else {
            cl_9.setVisibility(View.GONE);
        }

        initLsn();
        // Builds the picker once, up front; its selection handler reads from data, which is filled
        // later by showPreClsList.
        initOptionPicker("备课选择", 3);
    }

    private void initLsn() {
        btn_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cl_9.setOnClickListener(this);
        cl_6.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        tv_title.setText("发布预习");
        bean = new MakePaperBeanIn();
        classDetail = new ArrayList<>();
        bean.setClassDetail(classDetail);
    }

    public void initValue(Bundle savedInstanceState) {
        //查询班级
        presenter.GetTeacherClassRelationList(2);

    }


    /**
     * 弹出选项
     */
    private OptionsPickerView pvOptions;

    private void initOptionPicker(String title, int x) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into data, whose order matches departList, so for example
                // picking the second entry takes data.get(1)'s name and id.
                tv_9.setText(data.get(options1).getCoursePrepareName());
                id = data.get(options1).getId();

            }
        }).setTitleText(title)
                .setContentTextSize(14)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setSelectOptions(0, 1)
                .setCancelColor(Color.parseColor("#359FF4"))
                .setSubmitColor(Color.parseColor("#359FF4"))
                .setTextColorCenter(Color.parseColor("#999999"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
    }

    private TimePickerView pvTime;


    private TreeNode root;
    private View view;

    private void showExpandNode(List<? extends ClsBeanInt> clsBeanIntList) {
        // Builds a fresh tree on each call, with one node and its own PreTaskClsHolder per class,
        // and swaps it into cl in place of any earlier tree.
        root = TreeNode.root();
        for (int i = 0; i < clsBeanIntList.size(); i++) {
            PreTaskClsHolder holder = new PreTaskClsHolder(this);
            TreeNode nodeHoler = new TreeNode(clsBeanIntList.get(i)).setViewHolder(holder);
            root.addChild(nodeHoler);
            holder.setOnCheckedChangeListener(new PreTaskClsHolder.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    // The checkbox tag holds the class the row shows; checking adds its name to
                    // names and unchecking removes the first equal name.
                    ClsBeanInt o = (ClsBeanInt) checkBox.getTag();
                    if (isChecked) {
                        names.add(o.getName());
                    } else {
                        names.remove(o.getName());
                    }

                    // tv_5 is rewritten from the whole list on every change, so it always matches
                    // what is currently checked.
                    String stringList = getStringList(names);
                    tv_5.setText(stringList);
                }
            });
        }
        AndroidTreeView tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(true);
        view = tView.getView();
        tView.expandAll();
        cl.removeAllViews();
        cl.addView(view);
        // The tree starts hidden; tapping cl_6 toggles it.
        cl.setVisibility(View.GONE);
    }

    private List<String> names = new ArrayList<>();

    /**
     * Joins the strings with commas and no spaces, so ["A","B","C"] gives "A,B,C", a single item
     * gives that item alone, and an empty list gives "".
     */
    public String getStringList(List<String> stringList) {
        if (stringList.size() > 0) {
            StringBuilder sb = new StringBuilder(stringList.get(0));
            for (int i = 1; i < stringList.size(); i++) {
                sb.append("," + stringList.get(i));
            }
            return sb.toString();
        }
        return "";

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_6:
                // isClsExpand tracks whether the class tree is open, and the arrow icon turns 180
                // degrees while it is.
                isClsExpand = !isClsExpand;
                cl.setVisibility(isClsExpand ? View.VISIBLE : View.GONE);
                iv_5.setRotation(isClsExpand ? 180 : 0f);
                break;
            case R.id.btn_save:
                String preTaskName = StringUtil.get(et0);

                if (StringUtil.isEmpty(preTaskName)) {
                    ToastUtils.showToast("请填写预习名称");
                    return;
                }
                // id may still be 0 when entryMode is 1 and no resource has been picked, or when
                // the caller passed no Id.
                if (id == 0) {
                    ToastUtils.showToast("请选择预习资源");
                    return;
                }

                String remark = StringUtil.get(tv_6);
                PublishPrevTask task = new PublishPrevTask();
                task.setCourseId(courseId);
                task.setRemark(remark);
                task.setCoursePrepareId(id);
                task.setCoursePreviewName(preTaskName);
                List<PublishPrevTask.ClassListBean> classList = new ArrayList<>();
                // Maps the checked names back to classes by name. Each class gets one
                // ClassListBean for every equal entry in names; for example, with classes "1班" and
                // "2班" and names ["2班"], the list holds a single entry for 2班. If the class list
                // has not loaded, classList stays empty and the class check below stops the save.
                if (clsList != null) {
                    for (int i = 0; i < clsList.size(); i++) {
                        for (int j = 0; j < names.size(); j++) {
                            if (names.get(j).equals(clsList.get(i).getClassName())) {
                                PublishPrevTask.ClassListBean classListBean = new PublishPrevTask.ClassListBean();
                                classListBean.setClassId(clsList.get(i).getClassId());
                                classListBean.setClassName(clsList.get(i).getClassName());
                                classList.add(classListBean);
                            }
                        }
                    }
                }
                if (classList.size() == 0) {
                    ToastUtils.showToast("请选择班级");
                    return;
                }
                task.setClassList(classList);
                presenter.PublishCoursePreview(task);

                break;
            case R.id.cl_9:
                Intent intent9 = new Intent(PreTaskAddActivity.this, PreTaskClsOptionActivity.class);
                // PreTaskClsOptionActivity reads this extra as a long under the same key.
                intent9.putExtra("courseId",courseId);
                startActivity(intent9);
                break;
        }

    }


    private boolean isClsExpand = false;


    private List<MyClsBean.DataBean> clsList;

    @Override
    public void showClsList(List<MyClsBean.DataBean> dataBeans) {
        // The tree is built before clsList is assigned; btn_save later uses clsList to turn the
        // checked names into class ids.
        showExpandNode(dataBeans);
        clsList = dataBeans;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void publishSuc(boolean aBoolean) {
        // The dialog's button decides where to go. entryMode 1 posts RefBean4 and returns to the
        // caller. Other modes open the class preparation list and close this screen along with any
        // open PreviewKcActivity and ClsTeachListActivity.
        AlertDialogUtils.getInstance().showDialog1(this, "发布成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entryMode == 1) {
                    //发布备课预习
                    EventBusUtils.post(new RefBean4());
                    finish();
                } else {
                    Intent intent = new Intent(PreTaskAddActivity.this, ClsPrepareManagerListActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    finish();
                    YsxApplication.getApp().finishActivity(PreviewKcActivity.class);
                    YsxApplication.getApp().finishActivity(ClsTeachListActivity.class);
                }
            }
        });
    }

    @Override
    public void Error(String error, int code) {

    }

    @Override
    public void showPreClsList(List<PrepCourseBean.DataBean> dataBeans) {
        // departList is rebuilt in the same order as dataBeans, so a picker index taken from it
        // also indexes data. A null list leaves departList empty and data null.
        data = dataBeans;
        departList = new ArrayList<>();
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                departList.add(dataBeans.get(i).getCoursePrepareName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean baseEventBusBean) {
        // Expects the payload to be the PrepCourseBean.DataBean that PreTaskClsOptionActivity
        // posts when an item is tapped; its name fills tv_9 and its id becomes the resource to
        // publish.
        PrepCourseBean.DataBean mData = (PrepCourseBean.DataBean) baseEventBusBean.getData();
        tv_9.setText(mData.getCoursePrepareName());
        id = mData.getId();
    }

    /**
     * Supplies the layout that onCreate passes to setContentView.
     */
    protected int setBaseContextView() {
        return R.layout.activity_task_pre_add;
    }
}
