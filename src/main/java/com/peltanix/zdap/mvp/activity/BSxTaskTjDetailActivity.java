/*
 * Shows per-student results of one training task and lets the teacher sort, search, filter by
 * class, switch case and end the task. Task identifiers come from intent extras, while the class
 * list and the case list arrive as sticky EventBus events. The class event is what sends the
 * statistics request through the presenter. The presenter answers through showCaseList, which
 * stores the full list and splits it per class, or through loadFailed, which shows a retry area.
 * Sorting, searching and class filtering all work from statisticsList and only replace the
 * adapter's data. showCaseList iterates classJson, so the class event must have run before a
 * result arrives.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BTaskTrainTjDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.entity.TrainTaskTjBeanOut;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean1;
import com.peltanix.zdap.entity.postbean.RefBean5;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.weiget.BTaskPopup;
import com.peltanix.zdap.weiget.QhTitlePopWindow;
import com.peltanix.zdap.zyw.contract.BSxTaskTjDetailContract;
import com.peltanix.zdap.zyw.presenter.BSxTaskTjlDetailPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSxTaskTjDetailActivity extends BaseMvpActivity<BSxTaskTjlDetailPresenter> implements BSxTaskTjDetailContract.View {


    private ImageView b_sx_task_tj_back;
    private TextView b_sx_task_tj_title;
    private LinearLayout ll_net;
    private LinearLayout ll_sort;
    private LinearLayout ll_score;
    private RecyclerView b_sx_task_tjdetail_rv;
    private TextView statistics_cls_tv;
    private ImageView statistics_cls_img;
    private RelativeLayout statistics_cls_btn;
    private TextView b_sx_task_tjdetail_endtask;
    private EditText b_sx_task_tjdetail_edit;
    private BTaskTrainTjDetailAdapter bSxTaskTjDetailAdapter;
    private List<String> mData = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private RelativeLayout b_sx_task_tj_title_btn;
    private QhTitlePopWindow qhTitlePopWindow;
    private BTaskPopup bTaskPopup;
    private QhTitlePopWindow bTaskPopup1;
    private RelativeLayout title_rl;
    /**
     * Cases from the BaseEventBusBean1 event; the title popup's item position indexes this list
     * directly.
     */
    private List<TrainTaskBeanOut.DataBean> listCase;
    /**
     * After the class event, index 0 is a placeholder for all classes and index i > 0 is the i-th
     * received class, so it lines up with dataGroup.
     */
    private List<TaskTeacherTaskBeanList.DataBean.ClassJsonBean> classJson;
    /**
     * Package-private so DialogCallback can read it when ending the task.
     */
    long groupId;
    private int moduleType;
    private int isFullCase;
    private int status;
    private List<Long> classIds;
    private long caseId;
    private String taskName;
    private String caseName;
    /**
     * Per-class slices of statisticsList built in showCaseList; it stays null until the first
     * result, so until then a class pick only changes the label.
     */
    private List<List<TrainTaskTjBeanOut.DataBean.GradeDetailBean>> dataGroup;
    /**
     * Full result list as received; sorting works on a copy and searching on a filter of it, so it
     * keeps the received order and can be restored when the search box is cleared.
     */
    private List<TrainTaskTjBeanOut.DataBean.GradeDetailBean>statisticsList;

    @Override
    public BSxTaskTjlDetailPresenter createPresenter() {
        return new BSxTaskTjlDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_sx_task_tjdetail);
        // Missing extras fall back to 0 for the ids and -1 for the ints; a status of -1 keeps the
        // end-task button hidden.
        groupId = getIntent().getLongExtra("groupId", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        moduleType = getIntent().getIntExtra("moduleType", -1);
        isFullCase = getIntent().getIntExtra("isFullCase", -1);
        status = getIntent().getIntExtra("status", -1);
        taskName = getIntent().getStringExtra("taskName");
        caseName = getIntent().getStringExtra("caseName");

        // Views, then adapter, then listeners: initLsn wires the popups created in initViews and
        // sets data on the adapter created in initRv.
        initViews();
        initRv();
        initLsn();

        // The sticky handlers use the popups, adapter and presenter, so registration comes after
        // all of them exist; onDestroy unregisters.
        EventBusUtils.register(this);
    }

    private void initViews() {
        b_sx_task_tj_back = (ImageView) $(R.id.b_sx_task_tj_back);
        statistics_cls_img = (ImageView) $(R.id.statistics_cls_img);
        b_sx_task_tjdetail_endtask = (TextView) $(R.id.b_sx_task_tjdetail_endtask);//结束任务
        statistics_cls_tv = (TextView) $(R.id.statistics_cls_tv);
        b_sx_task_tj_title_btn = (RelativeLayout) $(R.id.b_sx_task_tj_title_btn);
        b_sx_task_tj_title = (TextView) $(R.id.b_sx_task_tj_title);
        ll_net = (LinearLayout) $(R.id.ll_net);
        ll_sort = (LinearLayout) $(R.id.ll_sort);
        ll_score = (LinearLayout) $(R.id.ll_score);
        statistics_cls_btn = (RelativeLayout) $(R.id.statistics_cls_btn);
        b_sx_task_tjdetail_edit = (EditText) $(R.id.b_sx_task_tjdetail_edit);
        title_rl = (RelativeLayout) $(R.id.title_rl);
        b_sx_task_tjdetail_rv = (RecyclerView) $(R.id.b_sx_task_tjdetail_rv);

        b_sx_task_tj_title.setText(taskName);

        bTaskPopup = new BTaskPopup(this);
        bTaskPopup1 = new QhTitlePopWindow(this);
        qhTitlePopWindow = new QhTitlePopWindow(this);
        // Only a task with status 1 offers ending here; finishSuc hides the button again once
        // ending succeeds.
        if (status == 1) {
            b_sx_task_tjdetail_endtask.setVisibility(View.VISIBLE);
        } else {
            b_sx_task_tjdetail_endtask.setVisibility(View.GONE);
        }

    }

    private void initRv() {
        for (int i = 0; i < 12; i++) {
            mData.add("");
        }
        //设置布局管理器
        linearLayoutManager = new LinearLayoutManager(this);
        b_sx_task_tjdetail_rv.setLayoutManager(linearLayoutManager);
        //设置适配器
        bSxTaskTjDetailAdapter = new BTaskTrainTjDetailAdapter();
        b_sx_task_tjdetail_rv.setAdapter(bSxTaskTjDetailAdapter);
        //点击事件
        bSxTaskTjDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which may be sorted, searched or
                // class-filtered, so position refers to the row as shown, not to statisticsList.
                TrainTaskTjBeanOut.DataBean.GradeDetailBean gradeDetailBean = bSxTaskTjDetailAdapter.getData().get(position);
                Intent intent = new Intent(BSxTaskTjDetailActivity.this, PracticalTaskListActivity.class);
                intent.putExtra("caseId", gradeDetailBean.getCaseId());
                intent.putExtra("caseName", caseName);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("groupId", gradeDetailBean.getGroupId());
                intent.putExtra("ExamType", 6);
                intent.putExtra("isFullCase", isFullCase);
                intent.putExtra("groupId", gradeDetailBean.getGroupId());
                intent.putExtra("gradeId", gradeDetailBean.getGradeId());
                // The opened screen always gets status 2, while the task's own status travels as
                // taskStatus.
                intent.putExtra("status", 2);
                intent.putExtra("taskStatus", status);
                // Rows with status 2 always open, and while the task is running (status 1) they
                // also pass needCancel and the row position. Any other row opens only if doCount
                // is above 0, so tapping a student with no attempts does nothing.
                if (gradeDetailBean.getStatus() == 2) {
                    if (status == 1) {
                        intent.putExtra("needCancel", true);
                        intent.putExtra("position", position);
                    }
                    startActivity(intent);
                } else {
                    if (gradeDetailBean.getDoCount() > 0) {
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public void Success(String msg) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    /**
     * Direction flags read by SortComparator and ScoreComparator during each sort; each click
     * flips one, so the first click sorts ascending and the next descending.
     */
    boolean orderBySort;
    boolean orderByScore;

    private void initLsn() {
        b_sx_task_tj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the empty check, so clicks made before data arrives still
                // change the direction the next sort uses.
                orderBySort=!orderBySort;
                if (statisticsList==null||statisticsList.size()<=0){
                    return;
                }
                // Sorting a copy leaves statisticsList in its received order, and the result
                // replaces whatever class filter or search was showing. E.g. sort values 3, 1, 2
                // show as 1, 2, 3 after the first click and 3, 2, 1 after the second.
                List<TrainTaskTjBeanOut.DataBean.GradeDetailBean>gradeDetailBean=new ArrayList<>();
                for (TrainTaskTjBeanOut.DataBean.GradeDetailBean tem:statisticsList){
                    gradeDetailBean.add(tem);
                }

                Collections.sort(gradeDetailBean,new SortComparator(BSxTaskTjDetailActivity.this));

                bSxTaskTjDetailAdapter.setNewData(gradeDetailBean);


            }
        });
        ll_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the sort toggle but by score, so the first click lists the lowest score
                // first.
                orderByScore=!orderByScore;
                if (statisticsList==null||statisticsList.size()<=0){
                    return;
                }
                List<TrainTaskTjBeanOut.DataBean.GradeDetailBean>gradeDetailBean=new ArrayList<>();
                for (TrainTaskTjBeanOut.DataBean.GradeDetailBean tem:statisticsList){
                    gradeDetailBean.add(tem);
                }

                Collections.sort(gradeDetailBean,new ScoreComparator(BSxTaskTjDetailActivity.this));

                bSxTaskTjDetailAdapter.setNewData(gradeDetailBean);


            }
        });

        b_sx_task_tjdetail_endtask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's right button goes to DialogCallback.onRightClick, which asks the
                // presenter to end the task for groupId.
                AlertDialogUtils.getInstance().showTwoBtnDialog2(BSxTaskTjDetailActivity.this, "确定要结束实训任务吗?", "取消", "确定", new DialogCallback(BSxTaskTjDetailActivity.this));
            }
        });

        //测试名称的下拉
        b_sx_task_tj_title_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check keeps a second tap from reshowing the popup while it is
                // open.
                if (!qhTitlePopWindow.isShowing()) {
                    qhTitlePopWindow.showAsDropDown(b_sx_task_tj_title_btn);
                }
            }
        });

        //班级名称的下拉
        statistics_cls_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bTaskPopup1.isShowing()) {
                    bTaskPopup1.showAsDropDown(statistics_cls_btn);
                    // The class label and arrow turn red while the popup is open, and the dismiss
                    // listener below restores the grey colours.
                    statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                    statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
                }
            }
        });

        //班级框消失监听
        bTaskPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statistics_cls_tv.setTextColor(Color.parseColor("#666666"));
                statistics_cls_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });

        bTaskPopup1.setOnItemClickListener(new QhTitlePopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes classJson and dataGroup alike, both with the all-classes entry
                // at 0, so position 0 restores the full list.
                statistics_cls_tv.setText(classJson.get(position).getClassName());

                if (dataGroup == null) {
                    return;
                }
                List<TrainTaskTjBeanOut.DataBean.GradeDetailBean> item = dataGroup.get(position);
                bSxTaskTjDetailAdapter.setNewData(item);

            }
        });

        qhTitlePopWindow.setOnItemClickListener(new QhTitlePopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing the case reloads statistics with the same group, classes and status;
                // only caseId, caseName and moduleType change.
                b_sx_task_tj_title.setText(listCase.get(position).getCaseName());
                caseId = listCase.get(position).getCaseId();
                caseName = listCase.get(position).getCaseName();
                moduleType = listCase.get(position).getModuleType();
                // The result comes back through showCaseList, which rebuilds statisticsList and
                // dataGroup and shows the full list; the class label and the search text are left
                // as they were.
                presenter.TaskStatisticData(groupId, moduleType, classIds, caseId, status, BSxTaskTjDetailActivity.this);
            }
        });
        // After 10 ms without further typing, each change to the search box filters
        // statisticsList. debounce emits on a background scheduler, hence observeOn before
        // touching the adapter.
        RxTextView.textChanges(b_sx_task_tjdetail_edit)
                .debounce(10, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        List<TrainTaskTjBeanOut.DataBean.GradeDetailBean>beans = new ArrayList<>();
                        if (s.length() > 0) {
                            if(statisticsList!=null) {
                                for (TrainTaskTjBeanOut.DataBean.GradeDetailBean bean : statisticsList) {
                                    // Name and student number are joined before matching, so a
                                    // query can span both: name "Li" with number "2021" gives
                                    // "Li2021", which matches "i20". Matching is case-sensitive.
                                    if ((bean.getRealName() + bean.getStudentNo()).contains(s.toString())) {
                                        beans.add(bean);

                                    }
                                }
                                bSxTaskTjDetailAdapter.setNewData(beans);
                            }

                        } else {
                            // Clearing the box shows the full list in received order, dropping any
                            // sort or class filter.
                            bSxTaskTjDetailAdapter.setNewData(statisticsList);
                        }
                    }
                });

    }

    @Override
    public void showCaseList(String msg) {
        // The presenter hands over the raw response string, which is parsed here with baseGson.
        TrainTaskTjBeanOut trainTaskTjBeanOut = baseGson.fromJson(msg, TrainTaskTjBeanOut.class);
        TrainTaskTjBeanOut.DataBean data = trainTaskTjBeanOut.getData();

        // Hides the error area left by an earlier loadFailed.
        ll_net.setVisibility(View.GONE);
        dataGroup = new ArrayList<>();
        statisticsList = data.getGradeDetail();
        bSxTaskTjDetailAdapter.setNewData(statisticsList);
        dataGroup.add(statisticsList);
        //班级下拉框逻辑
        for (int i = 1; i < classJson.size(); i++) {
            List<TrainTaskTjBeanOut.DataBean.GradeDetailBean> item = new ArrayList<>();
            for (int j = 0; j < statisticsList.size(); j++) {
                if (classJson.get(i).getClassId() == statisticsList.get(j).getClassId()) {
                    item.add(statisticsList.get(j));
                }
            }
            dataGroup.add(item);
        }
    }

    @Override
    public void finishSuc(boolean isSc) {
        // On success the button is hidden and a RefBean5 event goes out to its subscribers; on
        // failure nothing changes.
        if (isSc) {
            b_sx_task_tjdetail_endtask.setVisibility(View.GONE);
            EventBusUtils.post(new RefBean5());
        }
    }


    @Override
    public void loadFailed() {
        ll_net.setVisibility(View.VISIBLE);
        // The error layout is inflated into ll_net, and its retry button re-sends the request with
        // the current group, module, classes, case and status.
        LayoutInflater.from(BSxTaskTjDetailActivity.this).inflate(R.layout.include_net_error, ll_net, true);
        findViewById(R.id.fragment_home_rec_load_again).setOnClickListener(v -> {
            presenter.TaskStatisticData(groupId, moduleType, classIds, caseId, status, BSxTaskTjDetailActivity.this);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    //eventBus传递测试班级
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean baseEventBusBean) {
        // Both lists are rebuilt on each event, and classIds collects every received class id
        // before the placeholder is added, so the request never includes it.
        classIds = new ArrayList<>();
        List<TaskTeacherTaskBeanList.DataBean.ClassJsonBean> classJson1 = ((TaskTeacherTaskBeanList.DataBean) baseEventBusBean.getData()).getClassJson();
        classJson = new ArrayList<>();
        for (TaskTeacherTaskBeanList.DataBean.ClassJsonBean tem : classJson1) {
            classIds.add(tem.getClassId());
            classJson.add(tem);
        }

        // This event is what starts the statistics request, so the screen loads only after a class
        // list has been posted.
        presenter.TaskStatisticData(groupId, moduleType, classIds, caseId, status, BSxTaskTjDetailActivity.this);
        TaskTeacherTaskBeanList.DataBean.ClassJsonBean classJsonBean = new TaskTeacherTaskBeanList.DataBean.ClassJsonBean();
        classJsonBean.setClassName("全部班级");
        // The placeholder has only a name; it shifts every real class to index i + 1, matching the
        // dataGroup that showCaseList builds.
        classJson.add(0, classJsonBean);
        bTaskPopup1.setAdapterData(classJson);


    }

    //eventBus传递测试
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean1 baseEventBusBean1) {
        // listCase keeps the posted list for the title popup's click handler, while the popup gets
        // a separate copy.
        listCase = (List<TrainTaskBeanOut.DataBean>) baseEventBusBean1.getData();
        List<TrainTaskBeanOut.DataBean> listCase1 = new ArrayList<>();
        for (TrainTaskBeanOut.DataBean tems : listCase) {
            listCase1.add(tems);
        }
        qhTitlePopWindow.setAdapterData(listCase1);
    }


    /**
     * Unlike the two handlers above this one is not sticky, so only events posted while the
     * activity is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer position) {
        // position indexes the adapter's current data; that row's status becomes 0 and only that
        // row is redrawn.
        bSxTaskTjDetailAdapter.getData().get(position).setStatus(0);
        bSxTaskTjDetailAdapter.notifyItemChanged(position);
    }
}
