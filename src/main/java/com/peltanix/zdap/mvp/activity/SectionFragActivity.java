/*
 * Shows the chapters of course courseId on the left and, for the highlighted chapter, its sections
 * with progress on the right; tapping a section opens QuestionActivity. Both lists come from the
 * same presenter and arrive in the same Success callback. The inherited indexPostType flag
 * therefore records which request is in flight, and both getMapInfo (which parameter to send) and
 * Success (which adapter to fill) branch on it. Every resume reloads the left list, and that reply
 * reselects a chapter, which in turn requests its sections.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PracticeKzSsxunLeftAdapter;
import com.peltanix.zdap.adapter.PracticeKzSxunRightAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.PracticeKzSxBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书题库 - 章节练习: 左边是课程 "courseId" 的章(GetKzSectionList), 右边是所选章的节及做题进度
 * (GetKzSectionGradeList); 点节进入做题(QuestionActivity).
 */
public class SectionFragActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    /**
     * Values for indexPostType: 0 while loading chapters, 1 while loading a chapter's sections.
     */
    private static final int REQ_LEFT = 0;
    private static final int REQ_RIGHT = 1;
    private String courseId;
    /**
     * Id of the highlighted left item, sent as sid with the right-hand request; it starts as -1
     * until a chapter is selected.
     */
    private String sectionId = "-1";
    /**
     * Index of the highlighted chapter, kept across reloads so that returning from a question page
     * restores the same chapter.
     */
    private int selLeft = 0;
    private PracticeKzSsxunLeftAdapter leftAdapter;
    private PracticeKzSxunRightAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actrivity_chapter_kz);
        courseId = getIntent().getStringExtra("courseId");
        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        RecyclerView leftRv = findViewById(R.id.chapter_kz_left_rv);
        RecyclerView rightRv = findViewById(R.id.chapter_kz_right_rv);
        titleName.setText("章节练习");
        titleBackBtn.setOnClickListener(v -> finish());

        leftRv.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new PracticeKzSsxunLeftAdapter();
        leftAdapter.setEmptyView(getEmptyView());
        leftRv.setAdapter(leftAdapter);
        rightRv.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new PracticeKzSxunRightAdapter();
        rightRv.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener((adapter, view, position) -> selectLeft(position));
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            PracticeKzSxBean.DataBean item = rightAdapter.getData().get(position);
            Intent intent = new Intent(SectionFragActivity.this, QuestionActivity.class);
            intent.putExtra("title", item.getName());
            intent.putExtra("gradeId", item.getGradeId());
            intent.putExtra("cid", item.getCourseId());
            intent.putExtra("sid", item.getSectionId());
            startActivity(intent);
        });
    }

    /**
     * 每次回到本页都重新取章节, 以刷新做题进度.
     */
    @Override
    protected void onResume() {
        super.onResume();
        indexPostType = REQ_LEFT;
        presenter.GetKzSectionList();
    }

    private void selectLeft(int position) {
        // Positions outside the current list are ignored, so a stale index after a shorter reload
        // does nothing.
        if (position < 0 || position >= leftAdapter.getData().size()) {
            return;
        }
        selLeft = position;
        // Recolors each chapter name: blue for the selected index, dark grey for the rest.
        for (int i = 0; i < leftAdapter.getData().size(); i++) {
            View item = leftAdapter.getViewByPosition((RecyclerView) findViewById(R.id.chapter_kz_left_rv), i, R.id.item_practice_teaching_ssxun_name);
            if (item instanceof TextView) {
                ((TextView) item).setTextColor(Color.parseColor(i == position ? "#008CFF" : "#333333"));
            }
        }
        sectionId = leftAdapter.getData().get(position).getId() + "";
        // Set before the request so that getMapInfo sends sid and Success fills the right adapter.
        indexPostType = REQ_RIGHT;
        presenter.GetKzSectionGradeList();
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public void Success(String data) {
        PracticeKzSxBean bean = baseGson.fromJson(data, PracticeKzSxBean.class);
        // A reply without data is ignored, leaving both lists unchanged.
        if (bean == null || bean.getData() == null) {
            return;
        }
        // A chapter reply replaces the left list and reselects selLeft clamped to the new size.
        // For example, selLeft 4 with 3 chapters selects index 2. An empty reply leaves the right
        // list as it was.
        if (indexPostType == REQ_LEFT) {
            leftAdapter.setNewData(bean.getData());
            if (bean.getData().size() > 0) {
                selectLeft(Math.min(selLeft, bean.getData().size() - 1));
            }
        } else {
            rightAdapter.setNewData(bean.getData());
        }
    }

    @Override
    public void Error(String error, int index) {
        ToastUtils.showToast(error);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        if (indexPostType == REQ_LEFT) {
            map.put("cid", courseId + "");
        } else {
            map.put("sid", sectionId);
        }
        return map;
    }
}
