/*
 * Lets a teacher step through students' answers to one question and submit a review for each. The
 * group, question, module type and full score come from the intent, but the class ids arrive only
 * through a sticky EventBus event, which triggers the presenter's list request. showResult then
 * fills a ViewPager2 whose swiping is disabled, so movement happens only through the next and
 * previous buttons or a pick from the student list screen. Pressing a button on an unreviewed page
 * first submits the adapter item's score and comment; commentSuc records the id, increments the
 * count and advances. pos tracks the shown page and is shared by the page callback, the buttons
 * and skipAnother.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.hitomi.tilibrary.transfer.Transferee;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TrainTaskAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.entity.TeacherRecordBeanIn;
import com.peltanix.zdap.entity.TeacherRecordListBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.mvp.contract.TrainTaskReviewDetailContract;
import com.peltanix.zdap.mvp.presenter.TrainTaskReviewPresenter;
import com.peltanix.zdap.utils.EventBusUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainTaskReviewDetailActivity extends BaseMvpActivity<TrainTaskReviewPresenter>
        implements TrainTaskReviewDetailContract.View, View.OnClickListener {
    private TrainTaskAdapter adapter;
    private Transferee transferee;
    private ViewPager2 viewPager2;
    private TextView tv_title;
    private ImageView iv_back;
    private TextView review_detail_all_num;
    private TextView review_detail_num;
    private RelativeLayout review_detail_num_btn;
    private TextView review_detail_next_btn;
    private TextView review_detail_up_btn;
    private double questionScore;
    private EditText review_detail_answer;
    private long groupId;
    private long questionId;
    private int moduleType;
    /**
     * Index of the shown page; onPageScrolled and skipAnother both write it, and the buttons read
     * it.
     */
    private int pos;
    /**
     * Id of the item last submitted or inspected; commentSuc adds this value to reviewedIds, so it
     * must stay unchanged between a request and its reply.
     */
    private long gradeDetailId;
    private int studentPosition = 0;
    /**
     * Starts from the server's count and grows by one with each successful review on this screen.
     */
    private int teacherReviewCount;
    private List<TeacherRecordListBean.DataBean.TeacherReviewListBean> data;
    /**
     * Ids reviewed during this visit, so the buttons move on instead of resubmitting while an
     * item's loaded status still shows it as unreviewed.
     */
    private final Set<Long> reviewedIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_task_review);
        groupId = getIntent().getLongExtra("groupId", 0);
        questionId = getIntent().getLongExtra("questionId", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        questionScore = getIntent().getDoubleExtra("questionScore", 0);
        initView();
        initLsn();
        // Registered last, because a sticky event can be delivered straight away, and its request
        // leads to showResult, which needs the views and adapter.
        EventBusUtils.register(this);
    }

    private void initLsn() {
        // Swiping is off, so pages change only through setCurrentItem.
        viewPager2.setUserInputEnabled(false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps pos in step with the pager, including jumps made by setCurrentItem from
                // the student list or skipAnother.
                pos = position;
            }
        });
        review_detail_num_btn.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, TrainTaskReviewStudentListActivity.class).putExtra("StudentList", (Serializable) data), 310);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 310 with result 120 carries the chosen student's index, and the pager jumps to
        // it without animation.
        if (requestCode == 310) {
            if (resultCode == 120 && data != null) {
                studentPosition = data.getIntExtra("StudentPosition",0);
                viewPager2.setCurrentItem(studentPosition,false);
            }
        }
    }

    private void initView() {
        viewPager2 = findViewById(R.id.viewpager2);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        review_detail_all_num = findViewById(R.id.review_detail_all_num);
        review_detail_num = findViewById(R.id.review_detail_num);
        review_detail_num_btn = findViewById(R.id.review_detail_num_btn);
        review_detail_next_btn = findViewById(R.id.review_detail_next_btn);
        review_detail_up_btn = findViewById(R.id.review_detail_up_btn);
        transferee = Transferee.getDefault(this);
        adapter = new TrainTaskAdapter(transferee, questionScore);
        viewPager2.setAdapter(adapter);
        review_detail_next_btn.setOnClickListener(this);
        review_detail_up_btn.setOnClickListener(this);
        iv_back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public TrainTaskReviewPresenter createPresenter() {
        return new TrainTaskReviewPresenter();
    }

    @Override
    public void Error(String msg, int type) {

    }

    @Override
    public void showResult(TeacherRecordListBean bean) {
        // setTextNum reads data.size(), so data is assigned before the counters are shown.
        data = bean.getData().getTeacherReviewList();
        teacherReviewCount = bean.getData().getTeacherReviewCount();
        setTextNum(teacherReviewCount);
        if (data.size() > 0) {
            gradeDetailId = data.get(0).getGradeDetailId();
        }
        // ViewPager2 rejects a limit of 0, so a single page keeps the default
        if (data.size() > 1) {
            viewPager2.setOffscreenPageLimit(data.size() - 1);
        }
        adapter.setNewData(data);
        // Stores each item's index in the item itself.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setdPosition(i);
        }
    }

    @Override
    public void commentSuc(boolean isSuccess) {
        // On failure nothing changes and the teacher stays on the same page.
        if (isSuccess) {
            reviewedIds.add(gradeDetailId);
            teacherReviewCount++;
            setTextNum(teacherReviewCount);
            skipAnother(true);
        }
    }

    /**
     * For example, 3 reviewed out of 10 students shows "3" and "/10"; this needs data to be
     * loaded.
     */
    private void setTextNum(int value) {
        review_detail_num.setText("" + value);
        review_detail_all_num.setText("/" + data.size());
    }

    /**
     * Moves one page forward when type is true and back otherwise, clamped to the list bounds; for
     * example, with 5 items, "next" at pos 4 gives 5, which is clamped back to 4, so the last page
     * stays shown.
     */
    private void skipAnother(boolean type) {
        if (type) {
            pos++;
            if (pos == data.size()) {
                pos = data.size() - 1;
            }
        }else {
            pos--;
            if (pos<0){
                pos = 0;
            }
        }
        viewPager2.setCurrentItem(pos,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Sticky, so an event posted before this screen opened is still delivered; it runs on a
     * background thread, and its data must be a TaskTeacherTaskBeanList.DataBean or the cast
     * throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BaseEventBusBean event) {
        TaskTeacherTaskBeanList.DataBean data1 = (TaskTeacherTaskBeanList.DataBean) event.getData();
        List<Long> classIds = data1.getClassIds();
        TeacherRecordBeanIn teacherRecordBeanIn = new TeacherRecordBeanIn();
        teacherRecordBeanIn.setGroupId(groupId);
        teacherRecordBeanIn.setModuleType(moduleType);
        teacherRecordBeanIn.setQuestionId(questionId);
        // The class ids from the event are combined with the intent values into the list request,
        // whose reply reaches showResult.
        teacherRecordBeanIn.setIds(classIds);
        presenter.GetTeacherReadTopicList(teacherRecordBeanIn);
    }

    @Override
    public void onClick(View v) {
        // The guard makes both buttons do nothing until showResult has loaded at least one item.
        if (data == null || data.isEmpty()) {
            return;
        }
        switch (v.getId()) {
            case R.id.review_detail_next_btn:
                gradeDetailId = data.get(pos).getGradeDetailId();
                // An item with a gradeDetailId of 0 is stepped past without any request.
                if (gradeDetailId == 0) {
                    skipAnother(true);
                } else {
                    // Items that are already reviewed, either by loaded status 1 or earlier on
                    // this screen, are stepped past without a second submission.
                    if (data.get(pos).getTeacherReviewStatus()==1 || reviewedIds.contains(gradeDetailId)){
                        skipAnother(true);
                    }else{
                        CheckBeanIn checkBeanIn = new CheckBeanIn();
                        checkBeanIn.setGradeDetailId(gradeDetailId);
                        checkBeanIn.setModuleType(moduleType);
                        checkBeanIn.setExamType(6);
                        // The score and comment are taken from the adapter's item at pos.
                        checkBeanIn.setScore(adapter.getData().get(pos).getScore());
                        checkBeanIn.setTeacherComment(adapter.getData().get(pos).getTeacherComment());
                        // The move happens only after the reply, in commentSuc.
                        presenter.TeacherReview(checkBeanIn);
                    }
                }
                break;
            case R.id.review_detail_up_btn:
                gradeDetailId = data.get(pos).getGradeDetailId();
                if (gradeDetailId == 0) {
                    skipAnother(false);
                } else {
                    if (data.get(pos).getTeacherReviewStatus()==1 || reviewedIds.contains(gradeDetailId)){
                        skipAnother(false);
                    }else{
                        // A successful review started from this button also moves forward, because
                        // commentSuc always calls skipAnother(true).
                        CheckBeanIn checkBeanIn = new CheckBeanIn();
                        checkBeanIn.setGradeDetailId(gradeDetailId);
                        checkBeanIn.setModuleType(moduleType);
                        checkBeanIn.setExamType(6);
                        checkBeanIn.setScore(adapter.getData().get(pos).getScore());
                        checkBeanIn.setTeacherComment(adapter.getData().get(pos).getTeacherComment());
                        presenter.TeacherReview(checkBeanIn);
                    }
                }
                break;
        }
    }
}
