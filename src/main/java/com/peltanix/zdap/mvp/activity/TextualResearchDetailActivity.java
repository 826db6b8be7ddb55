/*
 * Shows one course's files split across three tabbed fragments. onCreate reads the title, the
 * course id and three flags from the launching Intent, binds the views, and then asks the
 * presenter for the files with GetKzFiles. getMapInfo exposes the course id under the key "id".
 * Success parses the reply into PracticeKzBean and builds the tabs either with the file list or
 * with null when the reply, its data or the list is missing or empty. Error also builds them with
 * null. Leaving through the title-bar back button or the system back button posts a BoolBean6
 * event on the default EventBus.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.PracticeKzBean;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.fragment.PracticeKzJAFragment;
import com.peltanix.zdap.mvp.fragment.PracticeKzKjFragment;
import com.peltanix.zdap.mvp.fragment.PracticeKzVideoFragment;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TextualResearchDetailActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    private RelativeLayout title_back_btn;
    private TextView title_name;
    private SlidingTabLayout practice_teaching_sliding;
    private ViewPager practice_teaching_viewpager;
    private String titleName;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String courseId = "";
    private List<PracticeKzBean.DataBean> mData = new ArrayList<>();
    private long caseId;
    private boolean isTrain,isMine,isPay;

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_practice_teaching);
        titleName = getIntent().getStringExtra("titleName");
        // getStringExtra returns null if no courseId extra was passed, which replaces the ""
        // default. caseId is 0 when absent.
        courseId = getIntent().getStringExtra("courseId");
        caseId = getIntent().getLongExtra("caseId",0);
        isTrain = getIntent().getBooleanExtra("isTrain",false);
        isMine = getIntent().getBooleanExtra("isMine",false);
        isPay = getIntent().getBooleanExtra("isPay",false);

        // The views must be bound before the request because initSliding writes into the tab
        // layout and pager looked up here.
        findById();
        presenter.GetKzFiles();//获取文件
        initLsn();
    }

    private void findById() {
        title_back_btn = findViewById(R.id.title_back_btn);
        title_name = findViewById(R.id.title_name);
        practice_teaching_sliding = findViewById(R.id.practice_teaching_sliding);
        practice_teaching_viewpager = findViewById(R.id.practice_teaching_viewpager);
        // An absent or empty titleName leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(titleName)) {
            title_name.setText(titleName);
        }
    }

    private void initSliding( List<PracticeKzBean.DataBean> mData) {
        // Every fragment receives the same course id, file list (possibly null) and flags,
        // followed by a trailing true.
        fragmentList.add(new PracticeKzKjFragment(courseId, mData, isPay,isMine,true));
        fragmentList.add(new PracticeKzVideoFragment(courseId, mData, isPay,isMine,true));
        fragmentList.add(new PracticeKzJAFragment(courseId, mData, isPay,isMine,true));
        // One title is given per fragment, in the same order as fragmentList.
        practice_teaching_sliding.setViewPager(practice_teaching_viewpager, new String[]{"课件", "视频","教案"}, this, fragmentList);
    }

    private void initLsn() {
        title_back_btn.setOnClickListener(new PracticeTeachingOnClickLsn());
    }

    class PracticeTeachingOnClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back_btn:
                    // Subscribers are told that this screen is closing before it finishes.
                    EventBus.getDefault().post(new BoolBean6(""));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void Success(String string) {
        PracticeKzBean practiceKzBean = baseGson.fromJson(string, PracticeKzBean.class);
        if (practiceKzBean!=null){
            // Each missing layer, whether a null bean, null data or an empty list, builds the tabs
            // with null. In that case the mData field keeps its initial empty list.
            if (practiceKzBean.getData()!=null&&practiceKzBean.getData()!=null){
                if (practiceKzBean.getData().size()>0){
                    mData = practiceKzBean.getData();
                    initSliding(mData);
                }else{
                    initSliding(null);
                }
            }else {
                initSliding(null);
            }
        }else {
            initSliding(null);
        }
    }

    @Override
    public void Error(String error, int isLastPage) {
        // A failed request still shows the three tabs, with a null file list.
        initSliding(null);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> mapInfo = new HashMap<>();
        // The value is null when the Intent carried no courseId extra.
        mapInfo.put("id", courseId);
        return mapInfo;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted here too, so both ways of leaving send the same BoolBean6.
        EventBus.getDefault().post(new BoolBean6(""));
    }
}
