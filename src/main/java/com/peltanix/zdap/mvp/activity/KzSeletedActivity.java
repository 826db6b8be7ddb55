/*
 * Lets the user pick a certificate from a server list and passes the choice on. onCreate sets
 * indexPostType to 1 and requests the list, and Success, seeing 1, fills the adapter. Picking an
 * item switches indexPostType to 2, remembers the name and id and sends a record request. The next
 * Success hands the choice on through one of three exits and stores it under kzName and kzId.
 * Because indexPostType alone tells Success and getMapInfo which request is answering, it must be
 * set before each request is sent.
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
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.KzSeletedBean;
import com.peltanix.zdap.mvp.contract.KzSeletedContract;
import com.peltanix.zdap.mvp.presenter.KzSeletedPresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class KzSeletedActivity extends BaseMvpActivity<KzSeletedPresenter> implements KzSeletedContract.View {
    private RecyclerView kz_seleted_rv;
    private LinearLayoutManager linearLayoutManager;
    private KzSeletedAdapter kzSeletedAdapter;
    private ImageView kz_seleted_del;
    private TextView kz_seleted_login;

    private String cName;
    private String cId;
    /**
     * Read from the KcRelase extra; when true, the choice goes back to the caller with result 5280
     * and not on to BHomeActivity.
     */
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
        // Must be 1 before the list request so that Success parses its reply as KzSeletedBean and
        // getMapInfo returns an empty map.
        indexPostType = 1;
        //获取证书列表
        presenter.GetCourseListBySchoolPlatForApp();
        initRv();
    }

    private void initViews() {
        kcRelase = getIntent().getBooleanExtra("KcRelase", false);
        kz_seleted_rv = (RecyclerView) $(R.id.kz_seleted_rv);
        kz_seleted_del = (ImageView) $(R.id.kz_seleted_del);
        kz_seleted_login = (TextView) $(R.id.kz_seleted_login);

        kz_seleted_del.setOnClickListener(view -> finish());

        // Opens the login screen and closes this one.
        kz_seleted_login.setOnClickListener(view -> {
            startActivity(new Intent(KzSeletedActivity.this,LoginActivity.class));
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
                // Switches to mode 2 before the record request so its reply runs the exit branch
                // in Success; cName and cId hold the pick until that reply arrives.
                indexPostType = 2;
                cName = kzName;
                KzSeletedActivity.this.cId = cId;
                presenter.RecordUserCoursePreviewAction(cId,"");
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
            // Three exits. With KcRelase set, result 5280 goes back to the caller. If a
            // BHomeActivity is alive, result 2041 goes back to it. Otherwise every screen but
            // BHomeActivity is finished and a new one starts with the choice as extras.
            if(kcRelase){
                Intent intent = new Intent();
                intent.putExtra("kzName",cName);
                intent.putExtra("kzId",cId);
                setResult(5280,intent);
                finish();
            }else if(YsxApplication.getApp().isLiveActivity(BHomeActivity.class)){
                Intent intent = new Intent();
                intent.putExtra("kzName",cName);
                intent.putExtra("kzId",cId);
                setResult(2041,intent);
                finish();
            }else {
                YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
                startActivity(new Intent(KzSeletedActivity.this, BHomeActivity.class)
                        .putExtra("kzName", cName).putExtra("kzId", cId));
                finish();
            }
            // These run after finish(), which only schedules closing, so the choice is saved
            // whichever exit was taken.
            ShareUtils.putString(KzSeletedActivity.this, "kzName", cName);
            ShareUtils.putString(KzSeletedActivity.this, "kzId", cId);
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // An empty map for the list request and null for the record request, chosen by the same
        // indexPostType that Success reads.
        if (indexPostType == 1) {
            return new HashMap<>();
        } else {
            return null;
        }
    }

}
