/*
 * Lists the after-class exercise sets for one cover id and sends a tap either to the question
 * screen or, when the course is not bought, to a purchase dialog. onCreate reads the launch
 * extras, builds the list and issues the first presenter request. Every later reload
 * (pull-to-refresh, a 105 result with code 110, or an UpGradeIdBean event) repeats the same
 * GetSectionVideoGradeListByCoverId call with Id. Success fills the adapter and reinstalls the
 * click listener, which reads isBuy and the ShopDetailBean stored by the sticky event handler.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AfterSchoolKzAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AfterSchoolBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.postbean.UpGradeIdBean;
import com.peltanix.zdap.mvp.contract.AfterSchoolContract;
import com.peltanix.zdap.mvp.presenter.AfterScholPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSchoolKzActivity extends BaseMvpActivity<AfterScholPresenter>  implements AfterSchoolContract.View {
    private String courseId;
    private long shopId;
    /**
     * Every list request sends this value as a decimal string built with Id+"". A missing "Id"
     * extra gives 0, so the request is then sent for "0".
     */
    private long Id;
    private String title;
    private RecyclerView after_school_rv;
    private RefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    /**
     * Decides at tap time whether the question screen or the purchase dialog opens. It is set once
     * from the launch extra and stays fixed while the activity lives.
     */
    private boolean isBuy;
    /**
     * Stays null until a sticky ShopDetailBean event is delivered; while it is null, the purchase
     * dialog's button does nothing.
     */
    private ShopDetailBean shopBean;

    @Override
    public AfterScholPresenter createPresenter() {
        return new AfterScholPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_school);
        courseId = getIntent().getStringExtra("courseId");
        title = getIntent().getStringExtra("title");
        shopId = getIntent().getLongExtra("shopId",0);
        Id = getIntent().getLongExtra("Id",0);
        isBuy = getIntent().getBooleanExtra("isBuy",false);
        initViews();
        initRv();
        initLsn();
        // Registration comes after initRv, so presenter already exists. Registering delivers at
        // once any sticky ShopDetailBean or UpGradeIdBean posted earlier, and an UpGradeIdBean
        // triggers a second list request.
        EventBusUtils.register(this);
    }

    private void initViews() {
        after_school_rv = findViewById(R.id.after_school_rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is switched off, so each request yields the single list this screen shows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            // index is reset to 1 here and no code sets any other value, so Success always takes
            // its replace branch.
            index =1;
            presenter.GetSectionVideoGradeListByCoverId(Id+"");
            refreshLayout1.setNoMoreData(false);
            // finishRefresh runs right after the request is issued, so the spinner closes without
            // waiting for data; Success calls it again when the response arrives.
            refreshLayout1.finishRefresh();
        });

        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = findViewById(R.id.title_name);
        // With no "title" extra, string concatenation yields "null课后习题".
        titleName.setText(title+"课后习题");
    }


    private void initRv(){
        linearLayoutManager = new LinearLayoutManager(this);
        after_school_rv.setLayoutManager(linearLayoutManager);
        afterSchoolKzAdapter = new AfterSchoolKzAdapter();
        after_school_rv.setAdapter(afterSchoolKzAdapter);
        presenter.GetSectionVideoGradeListByCoverId(Id+"");
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener((view)->{
            finish();
        });
    }
    private AfterSchoolKzAdapter afterSchoolKzAdapter;
    private AfterSchoolBean afterSchoolBean;
    /**
     * Starts at 1, and no code sets another value, so the addData branch in Success is not
     * reached.
     */
    private int index = 1;
    /**
     * A non-empty data array replaces the adapter rows. A null bean, null data or an empty array
     * installs the empty view and closes both the refresh and load-more animations without
     * touching the rows already held.
     */
    @Override
    public void Success(String json) {
        // afterSchoolBean is overwritten on every response, so the click listener reads positions
        // from the adapter's own data, which always matches the rows shown.
        afterSchoolBean = baseGson.fromJson(json, AfterSchoolBean.class);
        if (afterSchoolBean != null && afterSchoolBean.getData()!=null) {
            if (afterSchoolBean.getData().size() > 0) {
                if(index==1){
                    afterSchoolKzAdapter.setNewData(afterSchoolBean.getData());
                    refreshLayout.finishRefresh();
                }else {
                    afterSchoolKzAdapter.addData(afterSchoolBean.getData());
                    refreshLayout.finishLoadMore();
                }
            }else {
                afterSchoolKzAdapter.setEmptyView(getEmptyView());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }else {
            afterSchoolKzAdapter.setEmptyView(getEmptyView());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The listener is set again on every response, each time replacing the previous one. It
        // finds the tapped row through afterSchoolKzAdapter.getData() by position.
        afterSchoolKzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(isBuy){
                    Intent intent = new Intent(AfterSchoolKzActivity.this, QuestionActivity.class);
                    AfterSchoolBean.DataBean gradeDataBean = afterSchoolKzAdapter.getData().get(position);
                    // A set with zero questions only shows a toast, so QuestionActivity never
                    // opens for an empty set.
                    if(gradeDataBean.getTotalQuestionCount()==0){
                        ToastUtils.showToast("暂无题目");
                    }else {
                        long gradeId = gradeDataBean.getGradeId();
                        long cid = gradeDataBean.getCourseId();
                        long sid = gradeDataBean.getSectionId();
                        intent.putExtra("title", gradeDataBean.getName());
                        // examType is always 1 from this screen; the grade, course and section ids
                        // come from the tapped row.
                        intent.putExtra("examType", 1);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("cid", cid);
                        intent.putExtra("sid",sid);
                        // Request code 105 is what onActivityResult checks for before it reloads.
                        startActivityForResult(intent,105);
                    }
                }else {
                    AlertDialogUtils.getInstance().showOneBtn(AfterSchoolKzActivity.this, "提示", "暂未购买，请先购买", "去购买", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            if(shopBean!=null && shopBean.getData()!=null){
                                Intent intent = new Intent(AfterSchoolKzActivity.this, PayOrderActivity.class);
                                // Passes shopBean.getData() as the order extra, so that value must
                                // be a type an Intent can carry.
                                intent.putExtra("ShopDetailBean", shopBean.getData());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void Error(String json) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the 105 request comes back with result code 110; any other code,
        // including a cancelled return, leaves the list as it is.
        if (requestCode == 105 && resultCode==110) {
            presenter.GetSectionVideoGradeListByCoverId(Id+"");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Because the subscription is sticky, the latest posted ShopDetailBean is kept even when it
     * was posted before this activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShopDetailBean shopBean){
        this.shopBean = shopBean;
    }

    /**
     * Runs on a background thread, so the presenter call starts off the main thread. It reloads
     * the list for the same Id whatever the event carries.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UpGradeIdBean bean){
        presenter.GetSectionVideoGradeListByCoverId(Id+"");
    }
}
