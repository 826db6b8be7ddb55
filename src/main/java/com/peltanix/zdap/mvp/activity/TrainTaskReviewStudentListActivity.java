/*
 * Shows a student list handed in through the intent and lets the user narrow it in two ways: by
 * review status, chosen in a BTaskPopup drop-down, or by a name substring typed into the search
 * box. Both filters rebuild the adapter's data from the full list in teacherReviewListBeanList, so
 * applying one replaces what the other had shown rather than combining with it. Search text
 * travels through mHandler as message 111 before it is matched. Tapping a row finishes the
 * activity with result code 120 and that student's dPosition.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TrainTaskReviewStudentListAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.KcStatusBean;
import com.peltanix.zdap.entity.TeacherRecordListBean;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.util.ArrayList;
import java.util.List;

public class TrainTaskReviewStudentListActivity extends BaseMvpActivity {
    //头部布局
    private RelativeLayout titleBackBtn;
    private TextView titleName;

    private List<TeacherRecordListBean.DataBean.TeacherReviewListBean> teacherReviewListBeanList; //学生列表
    private RecyclerView review_student_list_rv; //批阅学生列表
    private RelativeLayout statistics_cls_btn;
    private TextView statistics_cls_tv;
    private ImageView statistics_cls_img;
    private BTaskPopup bTaskPopup;
    private List<KcStatusBean> kcStatusBeanList = new ArrayList<>(); //状态集合
    private EditText review_student_search; //搜索
    private TrainTaskReviewStudentListAdapter reviewStudentListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_student_list);

        initViews();
        initRv();
        initLsn();
    }

    private void initViews(){
        // Unchecked cast; the value is null when the extra is absent, so every later use checks
        // for null and emptiness before touching it.
        teacherReviewListBeanList = (List<TeacherRecordListBean.DataBean.TeacherReviewListBean>) getIntent().getSerializableExtra("StudentList"); //获取传过来的学生列表
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = findViewById(R.id.title_name);
        review_student_list_rv = findViewById(R.id.review_student_list_rv);
        statistics_cls_btn = findViewById(R.id.statistics_cls_btn);
        statistics_cls_tv = findViewById(R.id.statistics_cls_tv);
        statistics_cls_img = findViewById(R.id.statistics_cls_img);
        review_student_search = findViewById(R.id.review_student_search);
        bTaskPopup = new BTaskPopup(this);

        titleName.setText("批阅列表");

        //初始化阅读状态筛选
        KcStatusBean kcStatusBean1 = new KcStatusBean("全部状态", 2L);
        KcStatusBean kcStatusBean2 = new KcStatusBean("已批阅", 1L);
        KcStatusBean kcStatusBean3 = new KcStatusBean("未批阅", 0L);
        // The long values match the codes handled in onReviewLsn: 2 shows everyone, while 1 and 0
        // are compared with each student's getTeacherReviewStatus().
        kcStatusBeanList.add(kcStatusBean1);
        kcStatusBeanList.add(kcStatusBean2);
        kcStatusBeanList.add(kcStatusBean3);

        bTaskPopup.initRv(kcStatusBeanList,0,0);
    }

    private void initRv(){
        review_student_list_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is only created for a non-empty list, so reviewStudentListAdapter otherwise
        // stays null; the callbacks below only reach it behind the same list check or a null
        // check.
        if (teacherReviewListBeanList!=null&&teacherReviewListBeanList.size()>0){
            reviewStudentListAdapter = new TrainTaskReviewStudentListAdapter(teacherReviewListBeanList);
            review_student_list_rv.setAdapter(reviewStudentListAdapter);
        }
    }

    private void initLsn(){
        bTaskPopup.setOnReviewLsn(new BTaskPopup.OnReviewLsn() {
            @Override
            public void onReviewLsn(int status, String content) { //1 是已批阅 0是未批阅

                // Status 2 restores the full list as it is instead of filtering it.
                if (status == 2){
                    if (teacherReviewListBeanList!=null&&teacherReviewListBeanList.size()>0){
                        reviewStudentListAdapter.setNewData(teacherReviewListBeanList);
                    }
                }else {
                    List<TeacherRecordListBean.DataBean.TeacherReviewListBean> dataBeans = new ArrayList<>();
                    if (teacherReviewListBeanList!=null&&teacherReviewListBeanList.size()>0){
                        for (int i = 0; i < teacherReviewListBeanList.size(); i++) {
                            // Filters from the full list each time, so picking status 1 after
                            // status 0 does not start from the rows already filtered.
                            if (teacherReviewListBeanList.get(i).getTeacherReviewStatus() == status){
                                dataBeans.add(teacherReviewListBeanList.get(i));
                            }
                        }
                        // If no student has the chosen status, the adapter gets an empty list and
                        // its rows clear.
                        reviewStudentListAdapter.setNewData(dataBeans);
                    }
                }
                // Runs for every status, so the label always shows the text of the last option
                // picked.
                statistics_cls_tv.setText(content);
            }
        });

        review_student_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Drops any search still queued before queuing the new text, so only the
                    // latest query waits; because sendMessage adds no delay, this only removes
                    // messages the main looper has not yet reached.
                    mHandler.removeMessages(111);
                    Message message = Message.obtain();
                    message.what = 111;
                    message.obj = s.toString();
                    mHandler.sendMessage(message);
                } else if (teacherReviewListBeanList!=null&&teacherReviewListBeanList.size()>0){
                    reviewStudentListAdapter.setNewData(teacherReviewListBeanList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleBackBtn.setOnClickListener(v -> {
            finish();
        });

        statistics_cls_btn.setOnClickListener(v -> {
            // Taps while the popup is open do nothing; the highlight set here is undone only in
            // the dismiss listener below.
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(statistics_cls_btn);
                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statistics_cls_tv.setTextColor(Color.parseColor("#666666"));
                statistics_cls_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });

        // 学生列表为空时不创建适配器
        if (reviewStudentListAdapter != null) {
            reviewStudentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent();
                    // position indexes the adapter's current, possibly filtered data, so the
                    // student is looked up there and its own dPosition is returned instead of the
                    // row index. Example: if a search leaves only the third student, position is 0
                    // but the caller receives that student's dPosition.
                    intent.putExtra("StudentPosition",reviewStudentListAdapter.getData().get(position).getdPosition());
                    setResult(120,intent);
                    finish();
                }
            });
        }

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it binds to
     * the main thread's looper and handleMessage can update the adapter directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                String students = (String) msg.obj;
                List<TeacherRecordListBean.DataBean.TeacherReviewListBean> stuList = new ArrayList<>();
                if (teacherReviewListBeanList!=null&&teacherReviewListBeanList.size()>0){
                    for (int i = 0; i < teacherReviewListBeanList.size(); i++) {
                        // Case-sensitive substring match on the real name; a student with no name
                        // never matches.
                        if (teacherReviewListBeanList.get(i).getRealName()!=null&&teacherReviewListBeanList.get(i).getRealName().contains(students)) {
                            stuList.add(teacherReviewListBeanList.get(i));
                        }
                    }
                }

                // Null when the activity started with a missing or empty list, in which case the
                // search has nothing to show.
                if (reviewStudentListAdapter != null) {
                    reviewStudentListAdapter.setNewData(stuList);
                }
            }
        }
    };
}
