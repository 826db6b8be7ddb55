/*
 * Shows the work-field cases for one certificate level, named and identified by the "name" and
 * "certificateLevelId" extras from the launching screen. The presenter loads the cases with that
 * level id as its only parameter, and Success fills the list or shows an empty view. The list
 * loads in onCreate and again 500 ms after each onResume, so coming back from the detail screen
 * reloads it. Tapping a row opens XComplexDetailActivtiy with that case's details.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XComplexAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XComplexBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XComplexActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View{
    private RelativeLayout titleBackBtn;
    private RecyclerView x_complex_rv;
    private TextView titleName;
    private LinearLayoutManager layoutManager;
    private XComplexAdapter xComplexAdapter;
    /**
     * Used as the title and forwarded to the detail screen; initViews overwrites it with the
     * extra, which is null if absent.
     */
    private String name = "";
    /**
     * Level id from the intent; it stays 0 when the extra is missing, and 0 is then sent as the
     * parameter.
     */
    private long certificateLevelId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_complex);
        initViews();
        initRv();
        presenter.GetWorkFieldCaseByLevel();
        initLsn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Handler on the main thread runs the reload after 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.GetWorkFieldCaseByLevel();
            }
        }, 500);

    }

    private void initViews() {
        //从上个页面拿到name和等级id
        certificateLevelId=getIntent().getLongExtra("certificateLevelId",0);
        name=getIntent().getStringExtra("name");
        titleName = findViewById(R.id.title_name);
        titleBackBtn =  findViewById(R.id.title_back_btn);
        x_complex_rv = findViewById(R.id.x_complex_rv);
        titleName.setText(name);
    }
    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_complex_rv.setLayoutManager(layoutManager);
        xComplexAdapter = new XComplexAdapter();
        x_complex_rv.setAdapter(xComplexAdapter);
    }
    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());
        xComplexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The (Serializable) cast needs the case detail list object to implement
                // Serializable, otherwise it throws ClassCastException.
                startActivity(new Intent(XComplexActivity.this,XComplexDetailActivtiy.class)
                .putExtra("name",name)
                .putExtra("caseDetailBeanList",(Serializable) xComplexAdapter.getData().get(position).getCaseDetail())
                .putExtra("rate",xComplexAdapter.getData().get(position).getMasteryRate())
                .putExtra("relationId",xComplexAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map=new HashMap<>();
        // For example, level id 12 becomes {"certificateLevelId": "12"}.
        map.put("certificateLevelId",certificateLevelId+"");
        return map;
    }

    @Override
    public void Success(String kk) {
        XComplexBean xComplexBean = baseGson.fromJson(kk, XComplexBean.class);
        // A non-empty list replaces the rows; a null bean, a null list or zero items shows the
        // empty view and clears the old rows.
        if(xComplexBean!=null&&xComplexBean.getData()!=null&&xComplexBean.getData().size()>0){
            xComplexAdapter.setNewData(xComplexBean.getData());
        }else{
            xComplexAdapter.setEmptyView(getEmptyView());
            xComplexAdapter.setNewData(null);
        }
    }

    @Override
    public void SuccessZs(String data) {

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    @Override
    public void Error(String msg, int indexCode) {

    }
}
