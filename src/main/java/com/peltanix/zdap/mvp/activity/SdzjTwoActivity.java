/*
 * Shows a question-detail screen filled with fixed content: three preset tags in a flow layout and
 * five blank cells in a three-column staggered grid. It sends no requests, and createPresenter
 * returns null. The back control closes the screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ReviewSubjectDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SdzjTwoActivity extends BaseMvpActivity {

    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private TagFlowLayout sdzj_two_flowlayout;
    private RecyclerView sdzj_two_rv;
    private TextView sdzj_two_addrwl;
    private List<String> mData = new ArrayList<>();
    private TagAdapter tagAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private ReviewSubjectDetailAdapter reviewSubjectDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdzj_two);
        initViews();
        initRv();
        initTagFlowLayout();
        initLsn();
    }

    private void initViews() {
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = findViewById(R.id.title_name);
        titleName.setText("题目详情");
        sdzj_two_flowlayout = findViewById(R.id.sdzj_two_flowlayout);
        sdzj_two_rv = findViewById(R.id.sdzj_two_rv);
        sdzj_two_addrwl = findViewById(R.id.sdzj_two_addrwl);
        // setFlags replaces all of the paint's flags, so underline becomes the only flag left on
        // the text.
        sdzj_two_addrwl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initRv() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add("");
        }
        // Three columns that stack vertically; each cell's height follows its own content.
        gridLayoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        sdzj_two_rv.setLayoutManager(gridLayoutManager);
        // The spacing is the dp_10 dimension converted to pixels by getDimension and cut to an
        // int.
        sdzj_two_rv.addItemDecoration(new SpaceItemDecoration1((int) getResources().getDimension(R.dimen.dp_10), 0, 10086));
        // Five blank strings give the grid five cells.
        reviewSubjectDetailAdapter = new ReviewSubjectDetailAdapter(data);
        sdzj_two_rv.setAdapter(reviewSubjectDetailAdapter);
    }

    private void initTagFlowLayout() {
        // The tags are hard-coded strings, added in this order before the adapter is built.
        mData.add("注册资本");
        mData.add("股权");
        mData.add("货币常见场景");
        tagAdapter = new TagAdapter<String>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated as its own TextView from tag_tv_subjet, with no parent, and
                // given the tag's text.
                TextView textView = (TextView) LayoutInflater.from(SdzjTwoActivity.this).inflate(R.layout.tag_tv_subjet, null);
                textView.setText(s);
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selection only falls through to the library's default handling.
                super.onSelected(position, view);
            }
        };
        sdzj_two_flowlayout.setAdapter(tagAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> {
            finish();
        });
        sdzj_two_addrwl.setOnClickListener(v -> {
        });
    }

    /**
     * No presenter is created, matching a screen that makes no network calls.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
