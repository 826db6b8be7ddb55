/*
 * Shows one question: a wide panel with title, stem text and attachment list that slides sideways
 * to reveal a question fragment. onCreate registers for EventBus, reads the intent extras and asks
 * the presenter for question info, using the history call when isHistory is set. A sticky XWebBean
 * received on the main thread is stored, then passed to the fragment, and in history mode it
 * supplies examId to getMapInfo. Success fills the panel, builds the image URL list for the
 * attachment popup, and only then creates and shows the fragment.
 */
package com.peltanix.zdap.mvp.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XEnclosureAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XQuestionBean;
import com.peltanix.zdap.entity.XWebBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.fragment.XQuestionFragment;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtils;
import com.peltanix.zdap.weiget.BillAnswerPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XQustionActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {


    private RecyclerView workflow_rec, enclosure_rec;

    private LinearLayout workflow_rec_rl;
    private TextView new_ques_title, new_ques_stem;
    private RelativeLayout left_rl, right_rl;
    public ConstraintLayout new_ques_cl;

    /**
     * True after slideToRight and false after slideToLeft.
     */
    private boolean isRight = false;
    private boolean isShowTips =false;
    private ConstraintLayout enclosure_rl;
    private XEnclosureAdapter xEnclosureAdapter;
    private ArrayList<Fragment> mFragments;
    private Fragment oldFragment;
    /**
     * Attachment URLs in adapter order, rebuilt by Success when the reply has files; null until
     * then.
     */
    private List<String> imgList;

    private XWebBean xWebBean;
    private long gradeId = 0;
    private long questionId = 0;
    private boolean canShowAnswerBeforeEnd;
    private boolean isHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_question);

        initViews();
        // Registering before the request lets an already posted sticky XWebBean reach onEvent
        // first, which getMapInfo needs in history mode.
        EventBusUtils.register(this);//1.EventBus注册事件
        getIntentData();
        initEnclosureRec();

        // Both branches set indexPostType to 1 so Success and getMapInfo take their question-info
        // path; only the presenter call differs.
        if(isHistory){
            indexPostType=1;
            presenter.GetQuestionInfoViewX();
        }else {
            indexPostType=1;
            presenter.GetQuestionInfoX();
        }

        initLsn();


    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);//3.EventBus反注册事件
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(XWebBean xWebBean) {
        this.xWebBean = xWebBean;
        Log.e("XWebBean","received");
    }

    private void getIntentData() {
        gradeId = getIntent().getLongExtra("gradeId", 0);
        questionId = getIntent().getLongExtra("questionId", 0);
        canShowAnswerBeforeEnd = getIntent().getBooleanExtra("canShowAnswerBeforeEnd", false);
        isHistory=getIntent().getBooleanExtra("isHistory",false);
    }

    private void initViews() {
        workflow_rec = findViewById(R.id.workflow_rec);
        enclosure_rec = findViewById(R.id.enclosure_rec);
        workflow_rec_rl = findViewById(R.id.workflow_rec_rl);
        left_rl = findViewById(R.id.left_rl);
        new_ques_title = findViewById(R.id.new_ques_title);
        new_ques_stem = findViewById(R.id.new_ques_stem);
        new_ques_cl = findViewById(R.id.new_ques_cl);
        right_rl = findViewById(R.id.right_rl);


        // The panel is made wider than the screen by the x_528dp dimension, so the extra part sits
        // off-screen until slideToRight moves it in.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                width + getResources().getDimensionPixelSize(R.dimen.x_528dp), FrameLayout.LayoutParams.MATCH_PARENT);
        new_ques_cl.setLayoutParams(param);
    }

    private void initEnclosureRec() {
        xEnclosureAdapter = new XEnclosureAdapter();
        // A one-column staggered grid lays the attachments out as a plain vertical list.
        enclosure_rec.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        enclosure_rec.setAdapter(xEnclosureAdapter);
        xEnclosureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped position is not passed; the popup always receives the whole imgList.
                BasePopupView smallImage = new XPopup.Builder(XQustionActivity.this)
                        .hasStatusBarShadow(true)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                        .autoOpenSoftInput(true)
                        .asCustom(new BillAnswerPopup(XQustionActivity.this, imgList,
                                false, true, 1));
                smallImage.show();
            }
        });
    }

    /**
     * Called from Success after the panel is filled, so xWebBean has been set if the sticky event
     * was posted; otherwise the fragment receives null.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        XQuestionFragment xQuestionFragment = XQuestionFragment.newInstance(canShowAnswerBeforeEnd,isHistory);
        mFragments.add(xQuestionFragment);
        xQuestionFragment.setWebView(xWebBean);
        selectFragment(0);
    }


    /**
     * fragment的切换
     *
     * @param position
     */
    public void selectFragment(int position) {
        // position must be a valid index into mFragments, which initFragment fills with exactly
        // one fragment.
        Fragment fragment = mFragments.get(position);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Selecting the fragment already shown does nothing, and the transaction just begun is
        // never committed.
        if (oldFragment == fragment) {
            return;
        }
        // A fragment is added to fragment_layout the first time and only shown afterwards; the
        // previous one is hidden, not removed, so its state is kept.
        if (!fragment.isAdded()) {
            if (oldFragment != null) {
                transaction.hide(oldFragment)
                        .add(R.id.fragment_layout, fragment);
            } else {
                transaction.add(R.id.fragment_layout, fragment);
            }
        } else {
            if (oldFragment != null) {
                transaction.hide(oldFragment)
                        .show(fragment);
            } else {
                transaction.show(fragment);
            }
        }
        // Committing now makes isAdded accurate for the next call, and allowing state loss avoids
        // an exception when this runs after the state was saved.
        transaction.commitNowAllowingStateLoss();
        oldFragment = fragment;
    }

    private void initLsn() {
        right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToRight(new_ques_cl);
            }
        });
    }

    /**
     * 向前推进
     */
    public void slideToLeft(View view) {
        // Moves the panel back to its laid-out position over 800 ms and shows right_rl again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f);
        animator.setDuration(800);
        animator.start();
        isRight = false;
        right_rl.setVisibility(View.VISIBLE);
    }

    /**
     * 向后退
     * <p>
     * right_rl.getLeft()的值需要view 加载完成后才能获取，不能直接在onCreate()中获取
     */
    public void slideToRight(View view) {

        // Shifts the panel left by right_rl's left edge, e.g. 900 px, and hides right_rl.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -right_rl.getLeft());
        animator.setDuration(800);
        animator.start();
        isRight = true;
        right_rl.setVisibility(View.INVISIBLE);
    }


    @Override
    public void Error(String message, int code) {

    }

    @Override
    public void SuccessZs(String s) {

    }

    @Override
    public void Success(String json) {
        if (indexPostType==1){
            XQuestionBean questionBean = baseGson.fromJson(json, XQuestionBean.class);
            // A null reply or missing data returns early, so no fragment is created.
            if (questionBean == null || questionBean.getData() == null ) {
                return;
            }
            try {
                new_ques_title.setText(questionBean.getData().getTitle());
                // The stem text is URL-decoded as UTF-8 and then stripped of HTML tags; an empty
                // value leaves the stem text unchanged.
                if(!TextUtils.isEmpty(questionBean.getData().getContentNoGzip())){

                new_ques_stem.setText(StringUtils.delHTMLTag(URLDecoder.decode(questionBean.getData().getContentNoGzip(), "UTF-8")));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Without files the adapter shows an empty view, and imgList keeps whatever it held
            // before.
            if (questionBean.getData().getQuestionFile() == null || questionBean.getData().getQuestionFile().size() <= 0) {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview_data1, null);
                xEnclosureAdapter.setEmptyView(emptyView);
                xEnclosureAdapter.setNewData(null);
            }else{
                xEnclosureAdapter.setNewData(questionBean.getData().getQuestionFile());
                imgList = new ArrayList<>();
                // One URL per attachment, in the same order as the adapter rows.
                for (int i=0;i<questionBean.getData().getQuestionFile().size();i++){
                    imgList.add(questionBean.getData().getQuestionFile().get(i).getUrl());
                }
            }

            initFragment();
        }

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Stays null unless indexPostType is 1.
        Map<String, String> map = null;
        if(indexPostType==1){

             map = new HashMap<>();
            if(isHistory){
                // History mode reads examId from xWebBean, so the sticky event must have been
                // received before this map is built.
                map.put("examId",""+xWebBean.getData().getExamId());
            }
            map.put("gradeId", "" + gradeId);
            map.put("questionId", "" + questionId);
        }
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
