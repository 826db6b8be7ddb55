/*
 * Shows a two-pane chapter picker: the left list holds the sections of one course, the right list
 * holds the grades of the selected section, and tapping a grade opens QuestionActivity. The shared
 * flag indexPostType decides which parameters getMapInfo hands out: 0 gives the course id as "cid"
 * and 1 gives the section id zId as "sid". The same flag decides where Success puts a reply.
 * onResume reloads the left list; its reply fills the list, and 200 ms later mHandler highlights
 * row 0 and loads that section's grades. Tapping a left row sets zId and loads grades again, so
 * every grades request is preceded by setting indexPostType to 1.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PracticeKzSsxunLeftAdapter;
import com.peltanix.zdap.adapter.PracticeKzSxunRightAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.PraciceTeachingSxunBean;
import com.peltanix.zdap.entity.PracticeKzSxBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterKzActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private RecyclerView chapter_kz_left_rv;
    private RecyclerView chapter_kz_right_rv;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager1;
    private PracticeKzSsxunLeftAdapter practiceTeachingSsxunLeftAdapter;
    private PracticeKzSxunRightAdapter practiceTeachingSxunRightAdapter;
    /**
     * Name and underline views of the currently highlighted left row; the tap handler restores
     * their colours before it highlights a new row.
     */
    private TextView oldText;
    private TextView oldText1;
    private List<PracticeKzSxBean.DataBean> leftData = new ArrayList<>();
    private List<PraciceTeachingSxunBean.DataBean> rightData = new ArrayList<>();
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    /**
     * Section id sent as "sid" in grade requests; it is replaced by the id of the selected left
     * row before each such request.
     */
    private String zId = "-1";
    /**
     * Course id sent as "cid" for the section list; a missing extra becomes the text "null" in
     * that map.
     */
    private String cid;

    /**
     * Built with the looper of the thread that constructs the activity, which is the main thread,
     * so it may touch views; message 111 selects the first left row once the list has laid it out.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                if (practiceTeachingSsxunLeftAdapter.getData() != null) {
                    // findViewByPosition only finds rows already laid out; if row 0 is not on
                    // screen yet, nothing is highlighted and no grades are loaded.
                    if (linearLayoutManager.findViewByPosition(0) != null && linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_practice_teaching_ssxun_name) != null) {
                        oldText = linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_practice_teaching_ssxun_name);
                        oldText1 = linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_practice_teaching_ssxun_line);
                        oldText.setBackgroundColor(Color.WHITE);
                        oldText.setTextColor(Color.parseColor("#008CFF"));
                        oldText1.setVisibility(View.VISIBLE);
                        // An id of 12 becomes "12", which getMapInfo then sends as "sid".
                        zId = practiceTeachingSsxunLeftAdapter.getData().get(0).getId() + "";
                        indexPostType = 1;
                        presenter.GetKzSectionGradeList();
                    }
                }
            }
        }
    };

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to this screen, so the section
        // list and the first-row selection are redone each time.
        indexPostType = 0;
        presenter.GetKzSectionList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actrivity_chapter_kz);
        // The course id comes as text under "courseId", as the question bank's chapter button sends it.
        cid = getIntent().getStringExtra("courseId");
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        chapter_kz_left_rv = findViewById(R.id.chapter_kz_left_rv);
        chapter_kz_right_rv = findViewById(R.id.chapter_kz_right_rv);
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = findViewById(R.id.title_name);
        titleName.setText("章节练习");

    }

    private void initRv() {
        // Each list gets its own layout manager; the handler reads row 0 through
        // linearLayoutManager, so it must stay bound to the left list.
        linearLayoutManager = new LinearLayoutManager(this);
        chapter_kz_left_rv.setLayoutManager(linearLayoutManager);
        practiceTeachingSsxunLeftAdapter = new PracticeKzSsxunLeftAdapter();
        practiceTeachingSsxunLeftAdapter.setEmptyView(getEmptyView());
        chapter_kz_left_rv.setAdapter(practiceTeachingSsxunLeftAdapter);

        linearLayoutManager1 = new LinearLayoutManager(this);
        chapter_kz_right_rv.setLayoutManager(linearLayoutManager1);
        practiceTeachingSxunRightAdapter = new PracticeKzSxunRightAdapter();

        practiceTeachingSsxunLeftAdapter.setEmptyView(getEmptyView());
        chapter_kz_right_rv.setAdapter(practiceTeachingSxunRightAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> {
            finish();
        });
        // Highlights the tapped section row, records it as the old row, and loads that section's
        // grades.
        practiceTeachingSsxunLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                View v = view;
                TextView text = v.findViewById(R.id.item_practice_teaching_ssxun_name);
                TextView text1 = v.findViewById(R.id.item_practice_teaching_ssxun_line);

                if (text != null) {
                    // Restyling is skipped when the already highlighted row is clicked again.
                    // oldText and oldText1 are null when the handler found no first row to
                    // highlight; then there is no old row to restore.
                    if (text != oldText && text1 != oldText1) {
                        if (text1 != null) {
                            if (oldText != null) {
                                oldText.setBackgroundColor(Color.parseColor("#F8F9FF"));
                                oldText.setTextColor(Color.parseColor("#333333"));
                                oldText1.setVisibility(View.GONE);
                            }
                            text.setBackgroundColor(Color.WHITE);
                            text.setTextColor(Color.parseColor("#008CFF"));
                            text1.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Recorded even when the row lacks these views, so the next tap compares against
                // this row.
                oldText = text;
                oldText1 = text1;
                rightData.clear();
                // The id comes from the adapter's data at the tapped position, not from the views,
                // so it is set even when the styling above was skipped.
                zId = practiceTeachingSsxunLeftAdapter.getData().get(position).getId() + "";
                indexPostType = 1;
                presenter.GetKzSectionGradeList();
            }
        });
        // Each grade row carries its own course, section and grade ids; they go to
        // QuestionActivity as longs under "cid", "sid" and "gradeId", with the row name as
        // "title".
        practiceTeachingSxunRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PracticeKzSxBean.DataBean item = practiceTeachingSxunRightAdapter.getData().get(position);
                Intent intent = new Intent(ChapterKzActivity.this, QuestionActivity.class);
                long gradeId = item.getGradeId();
                long courseId = item.getCourseId();
                long sec = item.getSectionId();
                intent.putExtra("title", item.getName());
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("cid", courseId);
                intent.putExtra("sid", sec);
                startActivity(intent);
            }
        });
    }

    /**
     * A null bean leaves both lists untouched, and an empty data list empties only the right list
     * when it answers a right-list load. A left-list load schedules
     * the first-row selection 200 ms later.
     */
    @Override
    public void Success(String data) {
        // Both lists are parsed with the same bean type, and indexPostType at the moment the reply
        // arrives decides which list receives it.
        PracticeKzSxBean practiceKzSxBean = baseGson.fromJson(data, PracticeKzSxBean.class);
        if (practiceKzSxBean != null) {
            if (indexPostType == 1 && practiceKzSxBean.getData().size() == 0) {
                practiceTeachingSxunRightAdapter.setNewData(new ArrayList<>());
            }
            if (practiceKzSxBean.getData().size() > 0) {
                if (indexPostType == 0) {
                    leftData = practiceKzSxBean.getData();
                    practiceTeachingSsxunLeftAdapter.setNewData(leftData);
                    // The 200 ms delay gives the list time to lay out row 0 before the handler
                    // looks it up.
                    mHandler.sendEmptyMessageDelayed(111, 200);
                } else if (indexPostType == 1) {
                    practiceTeachingSxunRightAdapter.setNewData(practiceKzSxBean.getData());
                }
            }
        }
    }


    /**
     * The server message is only toasted; both lists keep their current rows.
     */
    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Any indexPostType other than 0 or 1 yields null instead of a map.
        Map<String, String> map = null;
        if (indexPostType == 0) {
            map = new HashMap<>();
            map.put("cid", cid + "");
        } else if (indexPostType == 1) {
            map = new HashMap<>();
            map.put("sid", zId + "");
        }
        return map;
    }

}
