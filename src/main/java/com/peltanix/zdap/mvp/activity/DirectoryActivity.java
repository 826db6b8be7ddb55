/*
 * Shows the guidance directory for the course id passed in as "cid" and lets the user open an
 * entry. The creation order is: register on the event bus, read the intent, build the views,
 * request the list through the presenter, then attach listeners. Success parses the reply into the
 * adapter and keeps the list to forward. A tap opens GuideActivity when "isBuy" is set. Otherwise
 * a dialog leads to PayOrderActivity, using the ShopDetailBean that arrived as a sticky event. The
 * highlighted row comes from "pos", and GuideActivity's result updates it.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.DirectoryAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.PracticeKzSxBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指导目录
 */

public class DirectoryActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    /**
     * Request code used when launching GuideActivity; onActivityResult only reacts to results
     * carrying this code.
     */
    public static  int GUIDE=33;
    private RecyclerView directory_rv;
    private String cid;
    private DirectoryAdapter directoryAdapter;

    private ArrayList<PracticeKzSxBean.DataBean> list;
    private PracticeKzSxBean practiceKzSxBean;
    private String title;
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private boolean isBuy;
    private boolean isFromGuide;
    private ShopDetailBean shopDetailBean;
    /**
     * Index of the highlighted directory row, -1 when none; it is handed to the adapter and
     * forwarded to GuideActivity as "textParentPos".
     */
    private int pos=-1;
    //app指导
    private int childPos=0;
    //app指导textid
    private String textId;

    /**
     * When an existing instance receives a new intent, the extras are re-read and the list is
     * requested again, but initViews is not rerun, so the header keeps the old title.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentInfo(intent);
        initData();
    }

    /**
     * The order matters: registering first lets the sticky ShopDetailBean arrive, the title must
     * be read before initViews sets the header, and directoryAdapter must exist before initData
     * and initLsn use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        EventBusUtils.register(this);
        getIntentInfo(getIntent());
        initViews();
        initData();
        initLsn();
    }


    private void initLsn() {
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        directoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is updated before startGuide runs, so the "textParentPos" extra
                // carries the tapped index, e.g. tapping row 3 sends 3.
                if (pos!=position){
                    pos=position;
                }
                if (isBuy){
                    Intent intent=startGuide(position);
                    startActivityForResult(intent,GUIDE);
                    // When opened from the guide screen, this activity closes right after
                    // launching GuideActivity, so no result comes back to it.
                    if (isFromGuide){
                        finish();
                    }
                }else {
                    AlertDialogUtils.getInstance().showOneBtn(DirectoryActivity.this, "提示", "暂未购买，请先购买", "去购买", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            Intent intent=new Intent(DirectoryActivity.this,PayOrderActivity.class);
                            // If no ShopDetailBean event has been received, confirming the dialog
                            // opens nothing.
                            if (shopDetailBean!=null){
                                intent.putExtra("ShopDetailBean",shopDetailBean.getData());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });

    }

    private void initViews() {
        directory_rv = (RecyclerView) findViewById(R.id.directory_rv);
        titleBackBtn=findViewById(R.id.title_back_btn);
        titleName=findViewById(R.id.title_name);
        // A missing "title" extra shows as "指导-null", because string concatenation renders null
        // that way.
        titleName.setText("指导-"+title);
        // The adapter starts empty; rows appear only once Success delivers data.
        directoryAdapter=new DirectoryAdapter(R.layout.directory_item,null);
        // A one-column vertical staggered grid behaves as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        directory_rv.setLayoutManager(staggeredGridLayoutManager);
        directory_rv.setAdapter(directoryAdapter);
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    private void getIntentInfo(Intent intent){
        cid=intent.getStringExtra("cid");
        title=intent.getStringExtra("title");
        isBuy=intent.getBooleanExtra("isBuy",false);
        isFromGuide=intent.getBooleanExtra("isFromGuide",false);
        pos=intent.getIntExtra("pos",-1);
        childPos=intent.getIntExtra("childpos",0);
        textId=intent.getStringExtra("textId");
        Log.i("textId"," Dir   textId="+textId);

    }
    /**
     * The request is asynchronous and its reply lands in Success; the presenter takes the cid
     * through getMapInfo.
     */
    private void initData() {
        presenter.GetKzSectionList();
        directoryAdapter.setPos(pos);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a "pos" extra sets the selection back to -1, which clears the
        // highlight.
        if (resultCode==RESULT_OK){
            if (requestCode==GUIDE){
                pos=data.getIntExtra("pos",-1);
                if (directoryAdapter!=null){
                    directoryAdapter.setPos(pos);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void Success(String json) {
        //实战教学
        practiceKzSxBean = baseGson.fromJson(json, PracticeKzSxBean.class);
        // The full list is kept even when empty, because startGuide forwards it as "leftList"; the
        // cast relies on getData returning an ArrayList.
        list=practiceKzSxBean!=null?(ArrayList<PracticeKzSxBean.DataBean>) practiceKzSxBean.getData():null;
        // An empty list leaves the adapter's previous rows in place.
        if (practiceKzSxBean!=null&&practiceKzSxBean.getData().size()>0){
            directoryAdapter.setNewData(list);
        }

    }

    @Override
    public void Error(String mag, int code) {

    }


    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> param=new HashMap<>();
        // A missing cid is sent as the string "null".
        param.put("cid",""+this.cid);
        return param;
    }

    /**
     * The parameter shadows the field: the row's id and name come from the parameter, while
     * "textParentPos" reads the field.
     */
    private Intent startGuide(int pos) {
        Intent intent=new Intent(this,GuideActivity.class);
        intent.putExtra("id",""+directoryAdapter.getData().get(pos).getId());
        intent.putExtra("title",directoryAdapter.getData().get(pos).getName());
        intent.putExtra("leftList",list);
        intent.putExtra("textPos",childPos);
        intent.putExtra("textParentPos",this.pos);
        intent.putExtra("myTitle",title);
        intent.putExtra("isBuy",isBuy);
        intent.putExtra("cid",cid);
        intent.putExtra("textId",textId);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Sticky delivery hands over a ShopDetailBean posted before this activity registered; a null
     * event keeps the one already stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShopDetailBean shopDetailBean){
        if (shopDetailBean!=null){
            this.shopDetailBean=shopDetailBean;
        }
    }
}
