/*
 * Shows a four-tab practice-teaching screen for one course. onCreate reads the course name, id and
 * flags from the launching Intent, binds the title bar, and asks the presenter for the course's
 * section files. The request uses GetSectionFilesListByType1 when isMine is set and
 * GetSectionFilesListByType otherwise. The presenter answers through Success or Error, and both
 * end in initSliding, which builds the training, courseware, video and lesson-plan fragments and
 * attaches them to the ViewPager through the SlidingTabLayout. getMapInfo supplies the request
 * parameters, and leaving by the title back button or by system back posts a BoolBean6 on
 * EventBus.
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
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.SectionFilesListByTypeBean;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.fragment.PracticeTeachingJAFragment;
import com.peltanix.zdap.mvp.fragment.PracticeTeachingKjFragment;
import com.peltanix.zdap.mvp.fragment.PracticeTeachingSxunFragment;
import com.peltanix.zdap.mvp.fragment.PracticeTeachingVideoFragment;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PracticeTeachingActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    private String titleName;
    private long caseId;
    private boolean isTrain;
    private boolean isPay;
    private boolean isMine;
    //标题栏
    private RelativeLayout title_back_btn;
    private TextView title_name;
    private SlidingTabLayout practice_teaching_sliding;
    private ViewPager practice_teaching_viewpager;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private String courseId="";
    private List<SectionFilesListByTypeBean.DataBean.SectionFileListBean> mData=new ArrayList<>();

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_practice_teaching);
        //接收课程名称
        titleName = getIntent().getStringExtra("titleName");
        //接收课程ID
        courseId = getIntent().getStringExtra("courseId");
        // caseId falls back to 0 and the three flags fall back to false when the launching Intent
        // does not carry them.
        caseId = getIntent().getLongExtra("caseId",0);
        isTrain = getIntent().getBooleanExtra("isTrain",false);
        isMine = getIntent().getBooleanExtra("isMine",false);
        isPay = getIntent().getBooleanExtra("isPay",false);
        // Runs after the extras are read so that titleName is set before it goes into the title
        // bar, and before the request so the tab views exist when the presenter calls back into
        // initSliding.
        findById();
        // The two presenter methods fetch the same section-file list for owned and non-owned
        // courses; either way the result comes back through Success or Error.
        if (isMine) {
            presenter.GetSectionFilesListByType1();
        } else {
            presenter.GetSectionFilesListByType();
        }
        initLsn();
    }

    //findViewById
    private void findById() {
        title_back_btn = (RelativeLayout) findViewById(R.id.title_back_btn);
        title_name = (TextView) findViewById(R.id.title_name);
        practice_teaching_sliding = (SlidingTabLayout) findViewById(R.id.practice_teaching_sliding);
        practice_teaching_viewpager = (ViewPager) findViewById(R.id.practice_teaching_viewpager);
        if(!TextUtils.isEmpty(titleName)) {
            title_name.setText(titleName);
        }
    }

    private void initSliding(List<SectionFilesListByTypeBean.DataBean.SectionFileListBean> sectionFileListBeanList) {
        // Only the training tab gets the course name and caseId. The other three tabs share the
        // same section-file list, which is null when the server returned no files.
        fragmentList.add(new PracticeTeachingSxunFragment(courseId,titleName,isTrain,isPay, caseId,isMine));
        fragmentList.add(new PracticeTeachingKjFragment(courseId,sectionFileListBeanList,isPay,isMine,false));
        fragmentList.add(new PracticeTeachingVideoFragment(courseId,sectionFileListBeanList,isPay,isMine,false));
        fragmentList.add(new PracticeTeachingJAFragment(courseId,sectionFileListBeanList,isPay,isMine,false));
        // The tab titles are matched to fragmentList by position, so their order must follow the
        // four add calls above.
        practice_teaching_sliding.setViewPager(practice_teaching_viewpager, new String[]{"实训", "课件", "视频", "教案"}, PracticeTeachingActivity.this, fragmentList);
    }

    //initListen
    private void initLsn() {
        title_back_btn.setOnClickListener(new PracticeTeachingOnClickLsn());
    }

    //OnClickListener
    class PracticeTeachingOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //返回
                case R.id.title_back_btn:
                    // The event is posted before finish so that listeners hear about the exit
                    // while this screen is still alive.
                    EventBus.getDefault().post(new BoolBean6(""));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void Success(String result) {
        SectionFilesListByTypeBean mBean = baseGson.fromJson(result,SectionFilesListByTypeBean.class);
        if (mBean!=null){
            // Any missing level, or an empty file list, falls through to initSliding(null), so the
            // four tabs are built whatever the server returns.
            if (mBean.getData()!=null && mBean.getData()!=null && mBean.getData().getSectionFileList()!=null){
                if (mBean.getData().getSectionFileList().size()>0){
                    mData=mBean.getData().getSectionFileList();
                    initSliding(mData);
                }else{
                    initSliding(null);
                }
            }else{
                initSliding(null);
            }
        }else{
            initSliding(null);
        }
    }

    @Override
    public void Error(String error, int code) {
        // A failed request still builds the tabs, with no file list, so the screen never stays
        // empty.
        initSliding(null);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Only courseId comes from the Intent; sid and fileType are fixed values sent with every
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("sid", "0");
        map.put("fileType","-1");
        return map;
    }

    @Override
    public void onBackPressed() {
        // System back posts the same BoolBean6 as the title back button, here after super has
        // begun finishing the activity.
        super.onBackPressed();
        EventBus.getDefault().post(new BoolBean6(""));
    }
}
