/*
 * Shows an intro screen for a practice company, with a fixed background tab followed by one tab
 * per regulation item. initValue reads the company, exam, grade and task ids from the launching
 * intent, labels the main button by whether a grade id was passed, and then asks the presenter for
 * regulation data. Success builds the fragments and titles from that data and wires them into a
 * ViewPager and SlidingTabLayout, enlarging and bolding the selected tab's title. The button opens
 * either TaskCalendaActivity or ZhangCreateActivity1, passing the same ids on.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.RegulationBean;
import com.peltanix.zdap.mvp.contract.TrainCompRegulationContract;
import com.peltanix.zdap.mvp.fragment.TrainCompFragment;
import com.peltanix.zdap.mvp.fragment.TrainCompRegFragment;
import com.peltanix.zdap.mvp.presenter.RegulationInfPresenter;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.MasterTipPopup;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainBeginActivity extends BaseMvpActivity<RegulationInfPresenter>
        implements View.OnClickListener,TrainCompRegulationContract.View{
    private Button btn_create;
    private SlidingTabLayout tabLayout;
    private ImageView iv_back;
    private ConstraintLayout cl_tip;
    private ConstraintLayout cl_root;
    private ViewPager vp_1;
    private LinearLayout ll_bot;
    /**
     * The id and flag fields keep the intent's defaults of 0 or false when an extra is absent.
     */
    private long compId;
    private boolean hasAcount;
    private boolean isPaid;
    private long examId;
    private long gradeId;
    private long monthTaskId;
    /**
     * Pager pages in tab order, where index 0 is always the company background fragment; setNull
     * or onDestroy clears it and sets it to null.
     */
    private List<BaseFragment> framents = new ArrayList<>();
    /**
     * Parallel to framents: mTitles[i] is the tab title for framents.get(i).
     */
    private String[] mTitles;
    /**
     * The currently highlighted tab title, kept so the next selection can restore it to normal
     * size.
     */
    private TextView titleView;
    private int[] mIconSelectIds;
    private int[] mIconUnselectIds;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_begin);
        // initView must run first because initValue writes to btn_create.
        initView();
        initValue();
    }

    @Override
    public RegulationInfPresenter createPresenter() {
        return new RegulationInfPresenter();
    }

    private void initValue() {
        // Extra keys are case-sensitive: this screen reads "IsPaid" and "ExamId", but onClick
        // writes "isPaid" and "examId" for the next screens.
        compId = getIntent().getLongExtra("compId",0);
        hasAcount = getIntent().getBooleanExtra("hasAcount",false);
        isPaid = getIntent().getBooleanExtra("IsPaid",false);
        examId = getIntent().getLongExtra("ExamId",0);
        gradeId = getIntent().getLongExtra("gradeId",0);
        monthTaskId = getIntent().getLongExtra("monthTaskId",0);
        // A gradeId of 0 picks the first label; this is the same test onClick uses to choose the
        // target screen, so the label always matches where the button leads.
        if(gradeId==0){
            btn_create.setText("新建账套");
        }else {
            btn_create.setText("立即实习");
        }
        // compId is already set at this point, so getCompParam returns the real id from here on;
        // the reply arrives in Success or Error.
        presenter.getRegulationInf();
    }


    private void initView() {
        // The RichText cache set up here is released by RichText.recycle in onDestroy and setNull.
        RichText.initCacheDir(this);
        btn_create = findViewById(R.id.btn_create);
        tabLayout = findViewById(R.id.tablayout);
        iv_back = findViewById(R.id.iv_back);
        cl_tip = findViewById(R.id.cl_tip);
        cl_root = findViewById(R.id.cl_root);
        vp_1 = findViewById(R.id.vp_1);
        ll_bot = findViewById(R.id.ll_bot);
        btn_create.setOnClickListener(this);
        cl_tip.setOnClickListener(this);
        ll_bot.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_create:
                // A nonzero gradeId opens the task calendar, and 0 opens account creation, which
                // also receives isPaid.
                if(gradeId!=0) {
                    Intent intent = new Intent(TrainBeginActivity.this, TaskCalendaActivity.class);
                    intent.putExtra("examId",examId);
                    intent.putExtra("gradeId",gradeId);
                    intent.putExtra("monthTaskId",monthTaskId);
                    intent.putExtra("compId",compId);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(TrainBeginActivity.this, ZhangCreateActivity1.class);
                    intent.putExtra("isPaid",isPaid);
                    intent.putExtra("gradeId",gradeId);
                    intent.putExtra("examId",examId);
                    intent.putExtra("monthTaskId",monthTaskId);
                    intent.putExtra("compId",compId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Clicks on cl_tip are registered in initView but reach the default branch, so they do
            // nothing.
            case R.id.ll_bot:
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom)
                        .asCustom(new MasterTipPopup(this,""))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void Success(RegulationBean regulationBean){
        List<RegulationBean.DataBean> dataBeans = regulationBean.getData();
        // One slot more than the item count for the fixed first tab; for example, 3 regulation
        // items give 4 titles and 4 fragments.
        mTitles = new String[dataBeans.size()+1];
        mTitles[0] = "公司背景";
        framents.add(new TrainCompFragment());
        for(int i = 0;i<dataBeans.size();i++){
            mTitles[i+1] = dataBeans.get(i).getName();
            framents.add(new TrainCompRegFragment(dataBeans.get(i).getItemDetail()));
        }
        MyPagerAdapter1 adapter = new MyPagerAdapter1(getSupportFragmentManager(),framents,mTitles);
        vp_1.setAdapter(adapter);
        // The limit is larger than the page count (5 for 4 pages), so every page stays alive
        // instead of being rebuilt when swiped away.
        vp_1.setOffscreenPageLimit(framents.size()+1);
        tabLayout.setViewPager(vp_1);
         // The pager starts on page 0, so tab 0 is enlarged to 16sp straight away.
         titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restores the previous title to 14sp and plain text, then records and highlights
                // the new one, so only one title is emphasised at a time.
                vp_1.setCurrentItem(position);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                titleView.getPaint().setFakeBoldText(false);
                titleView = tabLayout.getTitleView(position);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                titleView.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void Error(String msg,int type) {
        // Shows the message only; type is ignored.
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getCompParam() {
        Map<String,String> mparam = new HashMap<>();
        mparam.put("id",compId+"");
        return mparam;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because setNull may already have cleared and nulled the list
        // before the activity is destroyed.
        if(framents!=null){
            framents.clear();
            framents = null;
        }
        RichText.recycle();
    }

    @Override
    public void onBackPressed() {
        setNull();
    }

    /**
     * Drops view and fragment references, recycles RichText, finishes the activity and asks the
     * runtime for a garbage collection; onDestroy then skips the list cleanup but calls recycle
     * again.
     */
    private void setNull(){
        vp_1 = null;
        cl_tip = null;
        tabLayout = null;
        if(framents!=null){
            framents.clear();
            framents = null;
        }
        RichText.recycle();
        finish();
        Runtime.getRuntime().gc();
    }

}
