/*
 * Shows one certificate level's course page: a video cover with a play icon, plus buttons that
 * open the practice, courseware, case, special-training and web-topic activities for that level.
 * The level id comes from the arguments bundle that getInstand fills, and initView reads it.
 * initData then binds the views, asks the presenter for the course list and attaches the click
 * listeners. Success keeps the first course entry in dataBean and its video URL in StringUrl, and
 * the listeners read those fields only when tapped. The parent XCourseFragment reaches the player
 * through getVideoView to pause it.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.XCourseVideoBean;
import com.peltanix.zdap.mvp.activity.CaseTrainingActivity;
import com.peltanix.zdap.mvp.activity.XComplexActivity;
import com.peltanix.zdap.mvp.activity.XCourseResourceActivity;
import com.peltanix.zdap.mvp.activity.XTaskJndActivity;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.mvp.activity.XWebViewActivity;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XCourseChildFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {
    //证书等级ID
    private long certificateLevelId = 0;

    private XCourseFragment xCourseFragment;

    private VideoView x_course_child_videoview;//视频播放器
    private View view;
    private SimpleDraweeView video_img;
    private boolean isFirst = true;
    long mLastTime = 0;
    long mCurTime = 0;

    private LinearLayout x_course_child_jnd_btn;//做计算题按钮
    private LinearLayout x_course_complex_btn;//专项训练
    private LinearLayout x_course_case_btn;//进入案例演练
    private RelativeLayout x_course_khdg_btn;//考核大纲
    private RelativeLayout x_course_zsjs_btn;//证书介绍
    private RelativeLayout x_course_kzrt_btn;//课证融通
    private RelativeLayout x_course_child_kj_btn;//看课件

    private ImageView x_course_child_play;

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Message codes: 111 hides the play icon, 222 only shows a toast, and 333 removes any
            // queued 111 before showing the icon, so an earlier delayed hide cannot undo it.
            switch (msg.what) {
                //处理单击事件
                case 111:
                    x_course_child_play.setVisibility(View.GONE);
                    break;
                //处理双击事件
                case 222:
                    Toast.makeText(getActivity(), "这是双击事件", Toast.LENGTH_LONG).show();
                    break;
                case 333:
                    mHandler.removeMessages(111);
                    x_course_child_play.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Builds a fresh instance instead of configuring this one, so callers write new
     * XCourseChildFragment().getInstand(id); Android restores arguments when it recreates a
     * fragment, so the id survives recreation.
     */
    public XCourseChildFragment getInstand(long certificateLevelId) {
        XCourseChildFragment fragment = new XCourseChildFragment();
        Bundle args = new Bundle();
        args.putLong("certificateLevelId", certificateLevelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public View initView() {
        // Requires arguments set by getInstand: without them getArguments() is null and this line
        // throws.
        certificateLevelId = getArguments().getLong("certificateLevelId");
        // Inflated with a null parent, so no root layout params are applied at this step.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_x_course_child, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // initViews must run before initLsn because the listeners go on the views it looks up; the
        // request may go out first because listeners read dataBean only on click.
        initViews();
        presenter.GetAppTrainingCourseList();
        initLsn();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void initViews() {
        x_course_child_videoview = (VideoView) view.findViewById(R.id.x_course_child_videoview);
        video_img = (SimpleDraweeView) view.findViewById(R.id.video_img);
        x_course_child_jnd_btn = (LinearLayout) view.findViewById(R.id.x_course_child_jnd_btn);
        x_course_complex_btn = (LinearLayout) view.findViewById(R.id.x_course_complex_btn);
        x_course_case_btn = (LinearLayout) view.findViewById(R.id.x_course_case_btn);
        x_course_child_play = (ImageView) view.findViewById(R.id.x_course_child_play);
        x_course_khdg_btn = (RelativeLayout) view.findViewById(R.id.x_course_khdg_btn);
        x_course_kzrt_btn = (RelativeLayout) view.findViewById(R.id.x_course_kzrt_btn);
        x_course_zsjs_btn = (RelativeLayout) view.findViewById(R.id.x_course_zsjs_btn);
        x_course_child_kj_btn = (RelativeLayout) view.findViewById(R.id.x_course_child_kj_btn);
        // Keeps the first XCourseFragment among the fragments of the manager this fragment belongs
        // to; if there is none, the field stays null.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                if (fragment instanceof XCourseFragment) {
                    xCourseFragment = (XCourseFragment) fragment;
                    break;
                }
            }
        }
    }

    /**
     * Returns null until initViews has run, which is why XCourseFragment.puaseVideo checks for
     * null.
     */
    public VideoView getVideoView() {
        return x_course_child_videoview;
    }

    private void initLsn() {
        //做计算题
        x_course_child_jnd_btn.setOnClickListener(v -> {
            // The name is read at click time, so before Success it is whatever the
            // default-constructed DataBean returns.
            startActivity(new Intent(getActivity(), XTaskJndActivity.class).putExtra("name", dataBean.getName()).putExtra("certificateLevelId", certificateLevelId));
        });
        //看课件
        x_course_child_kj_btn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), XCourseResourceActivity.class);
            intent.putExtra("name", dataBean.getName());
            // Courseware is looked up by course id, while the other buttons pass the level id.
            intent.putExtra("courseId", dataBean.getId());
            startActivity(intent);
        });
        //案例演练
        x_course_case_btn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CaseTrainingActivity.class);//进入
            intent.putExtra("certificateLevelId", certificateLevelId);
            startActivity(intent);
        });
        //专项训练
        x_course_complex_btn.setOnClickListener(v -> startActivity(new Intent(getActivity(), XComplexActivity.class).putExtra("name", dataBean.getName()).putExtra("certificateLevelId", certificateLevelId)));//进入
        //考核大纲
        x_course_khdg_btn.setOnClickListener(v -> {
            // The three web-topic buttons differ only in xType (0, 1, 2) and the title passed as
            // name; their other extras are identical.
            startActivity(new Intent(getActivity(), XWebViewActivity.class).putExtra("certificateLevelId", certificateLevelId).putExtra("xType", 0).putExtra("xRouter", "/topic").putExtra("citeType", 18).putExtra("name", "考核大纲"));

        });
        //证书介绍
        x_course_zsjs_btn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), XWebViewActivity.class).putExtra("certificateLevelId", certificateLevelId).putExtra("xType", 1).putExtra("xRouter", "/topic").putExtra("citeType", 18).putExtra("name", "证书介绍"));

        });
        //课证融通
        x_course_kzrt_btn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), XWebViewActivity.class).putExtra("certificateLevelId", certificateLevelId).putExtra("xType", 2).putExtra("xRouter", "/topic").putExtra("citeType", 18).putExtra("name", "课证融通"));

        });
        x_course_child_play.setOnClickListener(v ->
        {
            Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
            // Empty until Success finds a non-empty problem-solving URL; a later response without
            // one keeps the previous URL.
            intent.putExtra("playUrl", StringUrl);
            startActivity(intent);
        });
    }

    private String StringUrl = "";
    /**
     * Starts as an empty bean, not null, so listeners can call its getters before any response.
     */
    private XCourseVideoBean.DataBean dataBean = new XCourseVideoBean.DataBean();

    @Override
    public void Success(String message) {
        // Only entry 0 is used, so with three entries indexes 1 and 2 are ignored; a null result
        // or an empty or missing list leaves dataBean, StringUrl and the cover unchanged.
        XCourseVideoBean xCourseVideoBean = baseGson.fromJson(message, XCourseVideoBean.class);
        if (xCourseVideoBean != null && xCourseVideoBean.getData() != null && xCourseVideoBean.getData().size() > 0) {
            dataBean = xCourseVideoBean.getData().get(0);
            if (!TextUtils.isEmpty(xCourseVideoBean.getData().get(0).getProblemSolvingVideoUrl())) {
                StringUrl = xCourseVideoBean.getData().get(0).getProblemSolvingVideoUrl();
            }
            // The cover changes only for a non-empty URL; otherwise the view keeps what it showed.
            if (!TextUtils.isEmpty(xCourseVideoBean.getData().get(0).getCoverUrl())) {
                video_img.setImageURI(xCourseVideoBean.getData().get(0).getCoverUrl());
            }
        }

    }

    @Override
    public void SuccessZs(String message) {

    }

    @Override
    public void Error(String message, int errcode) {
        // Shows the message text whatever errcode is.
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // The id is sent as decimal text, for example 1205 becomes "1205".
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("certificateLevelId", certificateLevelId + "");
        return mapInfo;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // This view supplies no boolean options.
        return null;
    }
}
