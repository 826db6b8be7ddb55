/*
 * Runs the same pick-and-return flow as KzSeletedActivity but with different presenter requests
 * for the list and the record. onCreate sets indexPostType to 1 and requests the list; a pick sets
 * it to 2 and sends RecordUserPublishCourseTaskAction; Success branches on that value. There is a
 * single exit: the name and id go back to the caller with result 5280 and are saved under kzName1
 * and kzId1, keys kept apart from those KzSeletedActivity writes.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.KzSeletedAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.KzSeletedBean;
import com.peltanix.zdap.mvp.contract.KzSeletedContract;
import com.peltanix.zdap.mvp.presenter.KzSeletedPresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class KzSeletedActivity1 extends BaseMvpActivity<KzSeletedPresenter> implements KzSeletedContract.View {
    private RecyclerView kz_seleted_rv;
    private LinearLayoutManager linearLayoutManager;
    private KzSeletedAdapter kzSeletedAdapter;
    private ImageView kz_seleted_del;
    private TextView kz_seleted_login;

    private String cName;
    private String cId;
    private boolean kcRelase;

    @Override
    public KzSeletedPresenter createPresenter() {
        return new KzSeletedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kz_seleted);
        initViews();
        // Set before the list request so Success parses its reply as KzSeletedBean and getMapInfo
        // returns an empty map.
        indexPostType = 1;
        presenter.GetCourseListBySchoolCourseTaskForApp();
        initRv();
    }

    private void initViews() {
        kcRelase = getIntent().getBooleanExtra("KcRelase", false);
        kz_seleted_rv = (RecyclerView) $(R.id.kz_seleted_rv);
        kz_seleted_del = (ImageView) $(R.id.kz_seleted_del);
        kz_seleted_login = (TextView) $(R.id.kz_seleted_login);

        kz_seleted_del.setOnClickListener(view -> finish());

        kz_seleted_login.setOnClickListener(view -> {
            startActivity(new Intent(KzSeletedActivity1.this,LoginActivity.class));
            finish();
        });
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        kz_seleted_rv.setLayoutManager(linearLayoutManager);
        kzSeletedAdapter = new KzSeletedAdapter();
        kz_seleted_rv.setAdapter(kzSeletedAdapter);
        kzSeletedAdapter.setOnSeletedLsn(new KzSeletedAdapter.OnSeletedLsn() {
            @Override
            public void onSeletedLsn(String cId, String kzName) {
                // Mode 2 must be set before the record request so its reply takes the return
                // branch; the picked name and id wait in cName and cId.
                indexPostType = 2;
                cName = kzName;
                KzSeletedActivity1.this.cId = cId;
                presenter.RecordUserPublishCourseTaskAction(cId,"");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void Error(String text, int errorCode) {
        ToastUtils.showToast(text);
    }

    @Override
    public void Success(String result) {


        if (indexPostType == 1) {
            KzSeletedBean kzSeletedBean = baseGson.fromJson(result, KzSeletedBean.class);
            if (kzSeletedBean != null && kzSeletedBean.getData() != null) {
                kzSeletedAdapter.setNewData(kzSeletedBean.getData());
            }
        } else if (indexPostType == 2) {
            // The result is set before finish() so that the caller receives the name and id with
            // code 5280.
            Intent intent = new Intent();
            intent.putExtra("kzName",cName);
            intent.putExtra("kzId",cId);
            setResult(5280, intent);
            finish();
            // Saved after finish(), which only schedules closing, so these writes still run.
            ShareUtils.putString(KzSeletedActivity1.this, "kzName1", cName);
            ShareUtils.putString(KzSeletedActivity1.this, "kzId1", cId);
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        if (indexPostType == 1) {
            return new HashMap<>();
        } else {
            return null;
        }
    }

}
