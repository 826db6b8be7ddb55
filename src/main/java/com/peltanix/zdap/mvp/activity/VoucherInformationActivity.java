/*
 * Two-pane view of an AuditEntity handed over in the intent: the left list shows its DataBean
 * entries, the right list shows the images of the selected entry. onCreate and onNewIntent both
 * read the extra, set up the lists through initRec, then initData marks the first entry selected
 * and fills the right pane with its ImagesList. Tapping a left item moves the select flag to that
 * item alone and reloads the right pane. leftList holds the entries that initRightData indexes
 * into; no presenter is used.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AuditCertificatesAdapter;
import com.peltanix.zdap.adapter.AuditImgAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.mvp.presenter.AuditCertificatesPresenter;

import java.util.List;

public class VoucherInformationActivity extends BaseMvpActivity {
    private RecyclerView left_rec, right_rec;
    private ImageView iv_back;
    private AuditCertificatesAdapter leftAdapter;
    private AuditImgAdapter rightAdapter;
    private TextView tv_title;
    private StaggeredGridLayoutManager layout;
    private AuditEntity auditEntity;
    private List<AuditEntity.DataBean> leftList;
    private List<AuditEntity.DataBean.ImagesListBean> imagesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouche_info);
        // Has to run before initData, which reads auditEntity; onNewIntent reads it again from the
        // new intent.
        getIntentInfo();
        initView();
        initRec(getIntent());
        initData();
    }

    private void getIntentInfo() {
        auditEntity = (AuditEntity) getIntent().getSerializableExtra("auditEntity");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because getIntentInfo reads getIntent(), which would otherwise
        // still return the intent that started the activity.
        setIntent(intent);
        getIntentInfo();
        initRec(intent);
        initData();
    }

    private void initData() {
        if (auditEntity != null) {
            leftList = auditEntity.getData();
            // Expects at least one entry; the first is flagged selected so the adapter highlights
            // it while its images load on the right.
            leftList.get(0).setSelect(true);
            leftAdapter.setNewData(leftList);
            initRightData(0);
        }
    }


    private void initView() {
        left_rec = findViewById(R.id.left_rec);
        right_rec = findViewById(R.id.right_rec);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("凭证资料");
        iv_back.setColorFilter(Color.parseColor("#424955"));
    }

    private void initRec(Intent intent) {
        // The left layout manager and adapter are created once and reused across new intents, so
        // only their data changes; the right adapter and its layout manager are rebuilt on each
        // call, the local layout shadowing the field.
        if (layout == null) {
            layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        left_rec.setLayoutManager(layout);
        if (leftAdapter == null) {
            leftAdapter = new AuditCertificatesAdapter(R.layout.item_audit, null);
        }
        left_rec.setAdapter(leftAdapter);

        rightAdapter = new AuditImgAdapter(R.layout.item_audit_img, null);
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        right_rec.setLayoutManager(layout);
        right_rec.setAdapter(rightAdapter);

        // Set again on each call, replacing the previous listener.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftAdapter = null;
                finish();

            }
        });


        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other flag so only one row is selected: with 4 entries and position
                // 2 tapped, entries 0, 1 and 3 become false and 2 true, then the right pane shows
                // entry 2's images.
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    if (position == i) {
                        leftAdapter.getData().get(i).setSelect(true);
                    } else {
                        leftAdapter.getData().get(i).setSelect(false);
                    }
                }
                // The whole list is redrawn because two rows change, the old selection and the new
                // one.
                leftAdapter.notifyDataSetChanged();
                initRightData(position);
            }
        });
    }

    @Override
    public void onBackPressed() {
        leftAdapter = null;
        finish();
    }

    private void initRightData(int position) {
        // leftList stays null until initData has run with an entity; position is an index into the
        // left list.
        if (leftList != null) {
            imagesList = leftList.get(position).getImagesList();
            rightAdapter.setNewData(imagesList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public AuditCertificatesPresenter createPresenter() {
        return null;
    }

    // This screen does not apply an immersion bar.
    @Override
    protected void initImmersionBar() {
    }
}
