/*
 * Shows one student's answering progress and per-question results for a task, and lets a teacher
 * end that student's answering. Both requests go through the same presenter. The shared
 * indexPostType field decides which parameters getMapInfo builds and how Success parses the reply,
 * so it must be set before each presenter call. The task and grade ids come from the launching
 * Intent and stay fixed for the life of the screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.TaskTjGradeDetailBean;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.fragment.StatisticsFragment2Adapter;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程任务统计 - 学生详情: 该生作答进度和逐题得分(GetTaskTopicGradeDetailList).
 * 未完成(status 0)时老师可结束该生作答(SetStudentStatu), 成功后以结果码 101 返回, 统计页把该行标为已完成.
 */
public class BKcTjStudentDetailActivity extends BaseMvpActivity<BKcTaskPresenter> implements BKcTaskContract.View {

    /**
     * These two values are stored in indexPostType to tell the detail request and the status
     * request apart.
     */
    private static final int REQ_DETAIL = 1;
    private static final int REQ_STATUS = 2;
    private long gradeId;
    private long taskId;
    private int status;
    private StatisticsFragment2Adapter adapter;
    private Button btn_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bkc_tj_student_detail);
        int totalNum = getIntent().getIntExtra("totalNum", 0);
        // The answered count is read from the errNum extra and shown as the first number of the
        // progress text.
        int doNum = getIntent().getIntExtra("errNum", 0);
        // A missing extra gives 0, so the request goes out with id 0 instead of failing here.
        gradeId = getIntent().getLongExtra("gradeId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        // Only 1 counts as finished; 0, 2 or a missing extra all show 未完成 and keep the finish
        // button visible.
        status = getIntent().getIntExtra("status", 0);

        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        TextView tv_progress = findViewById(R.id.tv_progress);
        TextView tv_status = findViewById(R.id.tv_status);
        RecyclerView rv = findViewById(R.id.bkc_tj_student_rv);
        btn_finish = findViewById(R.id.btn_finish);
        titleName.setText("学生详情");
        titleBackBtn.setOnClickListener(v -> finish());
        // With totalNum 10 and errNum 7, this reads 已答 7/10.
        tv_progress.setText("已答 " + doNum + "/" + totalNum);
        tv_status.setText(status == 1 ? "已完成" : "未完成");
        btn_finish.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        btn_finish.setOnClickListener(v -> AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定",
                "提示", "确定结束该学生的作答吗？", new DialogInt() {
                    @Override
                    public void onRightClick() {
                        // Set before the call so that getMapInfo sends only gradeId and Success
                        // parses the reply as a status result.
                        indexPostType = REQ_STATUS;
                        presenter.SetStudentStatu();
                    }

                    // Left empty, so cancelling sends no request.
                    @Override
                    public void onLeftClick() {
                    }
                }));

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatisticsFragment2Adapter();
        // The empty view shows until a non-empty detail list arrives.
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        // The first request is the detail list, so indexPostType starts as the detail value.
        indexPostType = REQ_DETAIL;
        presenter.GetTaskTopicGradeDetailList();
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    public void Success(String data) {
        // Branches on whichever request was started last, not on the content of the reply.
        if (indexPostType == REQ_DETAIL) {
            TaskTjGradeDetailBean bean = baseGson.fromJson(data, TaskTjGradeDetailBean.class);
            // A null bean or a null Data leaves the list unchanged, so on the first load the empty
            // view stays.
            if (bean != null && bean.getData() != null) {
                adapter.setNewData(bean.getData());
            }
        } else if (indexPostType == REQ_STATUS) {
            JSONObject json = JSON.parseObject(data);
            // fastjson's getBooleanValue returns false when Data is missing or null, so only an
            // explicit true counts as success.
            if (json != null && json.getBooleanValue("Data")) {
                ToastUtils.showToast("操作成功");
                // The result has to be set before finish so the calling screen receives it when
                // this one closes.
                setResult(101);
                finish();
            } else {
                // If the reply does not parse to an object, a fixed text is shown; otherwise the
                // server's Msg is shown.
                ToastUtils.showToast(json == null ? "操作失败" : json.getString("Msg"));
            }
        }
    }

    @Override
    public void Error(String code, int page) {
        // The first argument is shown directly as the toast text; the page argument is not used.
        ToastUtils.showToast(code);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Both branches send gradeId, and only the detail request adds taskId. Ids are sent as
        // decimal strings, so gradeId 42 becomes "42".
        Map<String, String> map = new HashMap<>();
        if (indexPostType == REQ_DETAIL) {
            map.put("taskId", "" + taskId);
            map.put("gradeId", "" + gradeId);
        } else {
            map.put("gradeId", "" + gradeId);
        }
        return map;
    }
}
