/*
 * Shows the classes a teacher can bind, lets the user tick some or all of them, and submits the
 * ticked ones as a binding request. Two sticky EventBus events drive the presenter. A list of
 * already-held classes triggers a relation-list request whose result is filtered against that
 * list. An AddNianjiBean triggers a create-class request followed by a reload. The shared
 * indexPostType flag tells getMapInfo which parameters to build and Success how to read the reply,
 * so it must be set before each presenter call.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsBindEditAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AddBeanIn7;
import com.peltanix.zdap.entity.AddNianjiBean;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public  class ClsBindEditActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {
    private LinearLayoutManager linearLayoutManager;
    private ClsBindEditAdapter clsBindEditAdapter;
    private RefreshLayout mRefreshLayout;
    private ImageView iv_back;
    private TextView tv_title,tv_right;
    private CheckBox rb_all;
    private RecyclerView recyclerView;
    private Button btn_add,btn_save;
    /**
     * Classes delivered by the sticky list event; any loaded row with a matching class id is
     * dropped so it is not offered again.
     */
    private List<MyClsBean.DataBean>dataPost;
    /**
     * Stays 0 until the first pull-to-refresh and is 1 from then on; only when it is 1 does
     * Success close the refresh header, with a 2000 ms delay.
     */
    private int index=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cls_eidt);
        initViews();
        initRv();
        initLsn();
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    private void initViews(){
        // Registering inside onCreate makes EventBus deliver any already-posted sticky event at
        // once, which fills dataPost or addNianjiBean and fires a request; onDestroy unregisters.
        EventBus.getDefault().register(this);
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        rb_all=findViewById(R.id.rb_all);
        recyclerView=findViewById(R.id.recyclerView);
        tv_right=findViewById(R.id.tv_right);
        btn_add=findViewById(R.id.btn_add);
        btn_save=findViewById(R.id.btn_save);
        mRefreshLayout=findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        tv_title.setText("绑定班级");
    }
    private void initRv(){
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data, so the empty view shows until Success supplies rows.
        clsBindEditAdapter=new ClsBindEditAdapter(R.layout.item_ban4,null);
        clsBindEditAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(clsBindEditAdapter);
    }
    private void initLsn(){
        btn_add.setOnClickListener(view ->{
            startActivity(new Intent(this,DialogClassActivity.class));
        });
        // Toggling the header box overwrites the selection flag of every row, including rows the
        // user changed by hand.
        rb_all.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(clsBindEditAdapter!=null){
                setSelAll(isChecked);

            }
        });

        // Reloads with flag 1, so Success filters and replaces the rows again.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            index=1;
            indexPostType=1;
            presenter.GetTeacherClassRelationList();
        });
        iv_back.setOnClickListener(view ->{
            finish();
        });
        btn_save.setOnClickListener(view ->{
            // Only rows flagged as selected are sent, each reduced to class id and name; with
            // nothing selected an empty list is still submitted.
            List<AddBeanIn7>resultData=new ArrayList<>();
            List<MyClsBean.DataBean>postData=clsBindEditAdapter.getData();
            for (MyClsBean.DataBean dataBean1 : postData) {
                if(dataBean1.isSel()){
                    AddBeanIn7 addBeanIn7=new AddBeanIn7();
                    addBeanIn7.setClassId(dataBean1.getClassId());
                    addBeanIn7.setClassName(dataBean1.getClassName());
                    resultData.add(addBeanIn7);
                }
            }
            addCls(resultData);
        });
    }

    private void addCls(List<AddBeanIn7>list){
        // The list is serialized into a request body and posted without the presenter, so
        // indexPostType is left as it was; onFault leaves the screen unchanged.
        HttpSubscribe.BindingTeacherClassRelationForApp(CommonUtil.getRequestBody(list),new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().showDialog1(ClsBindEditActivity.this,"绑定成功", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A Boolean true is posted on the default bus before the screen closes,
                        // for any subscriber of that type to react to the new binding.
                        EventBus.getDefault().post(new Boolean(true));
                        finish();
                    }
                });
            }

            @Override
            public void onFault(String errorMsg, int Tag) {

            }
        }));
    }

    private void setSelAll(boolean isSelAll){
        List<MyClsBean.DataBean> dataBeans=clsBindEditAdapter.getData();
        for (MyClsBean.DataBean dataBean : dataBeans) {
            dataBean.setSel(isSelAll);

        }
        // Setting the same list back makes the adapter redraw the changed check states.
        clsBindEditAdapter.setNewData(dataBeans);
    }

    /**
     * Runs on a background thread. The sticky copy is removed first so it is not delivered again
     * on a later registration. The payload is then cast unchecked to a class list and the relation
     * list is requested.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BaseEventBusBean baseBean){
        EventBus.getDefault().removeStickyEvent(baseBean);
        dataPost=(List<MyClsBean.DataBean>)baseBean.getData();
        indexPostType=1;
        presenter.GetTeacherClassRelationList();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private AddNianjiBean addNianjiBean;
    /**
     * Keeps the class details for getMapInfo and switches the flag to 2 so Success treats the
     * reply as a create-class result.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.BACKGROUND)
    public void onEvent(AddNianjiBean addNianjiBean){
        this.addNianjiBean=addNianjiBean;
        indexPostType=2;
        presenter.AddUpdateClass();
        EventBus.getDefault().removeStickyEvent(addNianjiBean);
    }


    @Override
    public void Success(final String result) {
        if(indexPostType==1){
            MyClsBean myClsBean=baseGson.fromJson(result,MyClsBean.class);
            if(myClsBean!=null){
                if(myClsBean.getData()!=null){
                    if(myClsBean.getData().size()>0){
                        List<MyClsBean.DataBean>dataBeans=myClsBean.getData();
                        if(dataPost!=null){
                            if(dataPost.size()>0){
                                // Example: dataPost holds class 5 and the reply has 3, 5 and 8;
                                // the inner loop finds 5, removes it and breaks, leaving 3 and 8.
                                // Breaking right after the removal stops iterating a list that has
                                // just changed and removes at most one row per held class.
                                for (MyClsBean.DataBean dataBean1 : dataPost) {
                                    for (MyClsBean.DataBean dataBean : myClsBean.getData()) {
                                        if(dataBean1.getClassId()==dataBean.getClassId()){
                                            dataBeans.remove(dataBean);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if(index==0){
                            clsBindEditAdapter.setNewData(dataBeans);
                        }
                        else if(index==1){
                            clsBindEditAdapter.setNewData(dataBeans);
                            mRefreshLayout.finishRefresh(2000);
                        }

                    }
                    else {
                        // An empty reply clears the rows and closes the refresh header at once.
                        clsBindEditAdapter.setNewData(null);
                        mRefreshLayout.finishRefresh();
                    }
                }
            }
            // A reply without a body or a data field also closes the header.
            if(myClsBean==null||myClsBean.getData()==null){
                mRefreshLayout.finishRefresh();
            }

        }
        else {
            // Any flag other than 1 is the create-class reply. The dialog button does nothing, and
            // the list is reloaded with flag 1 right away so the new class can appear.
            AlertDialogUtils.getInstance().showDialog1(ClsBindEditActivity.this, "新增班级成功", new View.OnClickListener() {
                @Override
                public void onClick(View v){

                }
            });
            indexPostType=1;
            presenter.GetTeacherClassRelationList();
        }
    }

    @Override
    public void Error(final String errorMsg,int Tag) {
        mRefreshLayout.finishRefresh();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Returns null for any flag other than 1 or 2. With flag 2, the year and name come from
        // the last AddNianjiBean and the tenant id from stored preferences, sent as "0" when none
        // is saved.
        Map<String,String>map=null;
        if(indexPostType==1){
            map=new HashMap<>();
            map.put("QuerySourceType","1");

        }
        else if(indexPostType==2){
            map=new HashMap<>();
            map.put("SchoolYear",addNianjiBean.getYear());
            map.put("Name",addNianjiBean.getClassName());
            map.put("TenantId",ShareUtils.getLong(this,"tenantId",0)+"");

        }
        return map;
    }
}
