/*
 * Shows a refreshable list of media resources and opens each tapped item in a viewer picked by its
 * file kind. The integer type read from the launching intent drives almost everything: it picks
 * the presenter's mode, the request parameters sent by onFirstRequest and onLayoutRefresh, the
 * header button added in initViews, and what an item tap does. Intent extras are copied into
 * fields in initIntentParms and reused as request parameters and as extras for the next screen.
 * For type 2, a tap on a question item goes through the presenter, and the answer comes back
 * asynchronously through skip.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MediaResAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.entity.GetQuestionStatuBean;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;
import com.peltanix.zdap.mvp.contract.MediaResListContract;
import com.peltanix.zdap.mvp.presenter.MediaResListPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * rec_base, refreshLayout, mAdapter, mode, presenter, titleName and title_more are not declared
 * here, so they are inherited from BaseListActivity.
 */
public class MediaResActivity extends BaseListActivity<MediaSourceListBeanInt, MediaResListPresenter> implements MediaResListContract.View<MediaSourceListBeanInt> {

    private int type;// 3课程资源 1课前预习

    private long testTaskId;
    private long courseId;
    private long CoursePrepareId;
    private long CoursePreviewId;
    private String title;
    /**
     * Read from shared preferences with default 0, but skip() branches on its own loginType
     * argument, not on this field.
     */
    private int loginType;
    private long teachCourseId;
    private boolean isViewCouPreview; //是否浏览过课堂预习

    @Override
    public MediaResListPresenter createPresenter() {
        // type is assigned only here, with 0 when the extra is missing. Every later branch on type
        // depends on this assignment, because initIntentParms does not read the extra again.
        type = getIntent().getIntExtra("type", 0);
        return new MediaResListPresenter(type);
    }



    @Override
    public BaseQuickAdapter creatAdapter() {
        MediaResAdapter adapter = new MediaResAdapter();
        adapter.setEmptyView(getEmptyView());
        // The adapter is bound to the RecyclerView here, so the caller receives an adapter that is
        // already attached.
        rec_base.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from mAdapter's data by position, not from the adapter
                // argument of the callback.
                MediaSourceListBeanInt mslbi = mAdapter.getData().get(position);
                String url = mslbi.getFileUrl();
                String fileName = mslbi.getFileName();
                long fileId = mslbi.getFileId();
                int filesType = mslbi.getFileType();
                boolean isFile = mslbi.isIsFile();

                // Types 1 and 3 open the viewer first and then publish the comment context. Type 2
                // treats question items differently, and every other type only opens the viewer.
                if (type == 3 || type == 1) {
                    skipWeb(mslbi, url, fileName, fileId, filesType, isFile);
                    // 评论数据
                    CommentBeanIn cbi = new CommentBeanIn();
                    cbi.setCourseId(courseId);
                    cbi.setCoursePrepareId(CoursePrepareId);
                    cbi.setCoursePreviewId(CoursePreviewId);
                    cbi.setFile(url);
                    cbi.setFileName(fileName);
                    cbi.setFileId(fileId);
                    cbi.setFilesType(filesType);
                    cbi.setResourceType(0);
                    cbi.setIsFile(true);
                    // The event is posted sticky, so a subscriber that registers after the viewer
                    // activity starts still receives this context. Its ids come from the launching
                    // intent, not from the tapped row.
                    EventBusUtils.postSticky(cbi);

                } else if (type == 2) {
                    if (mslbi.isQuestion()) {
                        // No screen opens yet; the presenter asks for the topic status, and
                        // navigation happens later in skip().
                        presenter.GetCourseTestTopicOperateStatus(teachCourseId, mslbi.getFileId(), mslbi.getQuestionType());
                    } else {
                        skipWeb(mslbi, url, fileName, fileId, filesType, isFile);
                    }
                } else {
                    skipWeb(mslbi, url, fileName, fileId, filesType, isFile);
                }
            }
        });
        return adapter;
    }

    /**
     * Three outcomes: a file URL containing ".mp4" goes to the video player, any other file goes
     * to WpsWebView with course and file extras, and a non-file item goes to WebviewExaActivity.
     * When isFile is true, url must be non-null because contains is called on it.
     */
    private void skipWeb(MediaSourceListBeanInt mslbi, String url, String fileName, long fileId, int filesType, boolean isFile) {
        Intent intent = null;
        if (isFile) {
            // A plain case-sensitive substring test: "a/b.mp4?x=1" matches, "a/b.MP4" does not and
            // falls through to WpsWebView.
            if (url.contains(".mp4")) {
                intent = new Intent(this, XVideoViewActivity.class);
                intent.putExtra("playUrl", url);
                startActivity(intent);
                // The return is needed because the video intent was already started; the
                // WpsWebView branch falls through to the shared startActivity below.
                return;
            } else {
                intent = new Intent(MediaResActivity.this, WpsWebView.class);
                intent.putExtra("filePath", url);
                intent.putExtra("titleName", fileName);
                intent.putExtra("type", type);
                intent.putExtra("FileId", fileId);
                intent.putExtra("FilesType", filesType);
                intent.putExtra("CourseId", courseId);
            }
        } else {
            intent = new Intent(MediaResActivity.this, WebviewExaActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("FileId", fileId);
            intent.putExtra("title", mslbi.getFileName());
            intent.putExtra("url", mslbi.getFileUrl());
        }
        startActivity(intent);
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        // Each missing id extra becomes 0, and onFirstRequest sends that 0 as the string "0".
        teachCourseId = getIntent().getLongExtra("TeachCourseId", 0);
        type = type;
        courseId = getIntent().getLongExtra("courseId", 0);
        CoursePrepareId = getIntent().getLongExtra("CoursePrepareId", 0);
        CoursePreviewId = getIntent().getLongExtra("CoursePreviewId", 0);
        title = getIntent().getStringExtra("title");
        isViewCouPreview = getIntent().getBooleanExtra("IsViewCouPreview",false);
        // Read through the application context from shared preferences, with 0 when the key is
        // missing.
        loginType = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(),"loginType",0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleName.setText(title);
        // Only pull-to-refresh is offered; onLayoutRefresh rebuilds the full query each time.
        refreshLayout.setEnableLoadMore(false);
        if (type == 2) {
            title_more.setVisibility(View.VISIBLE);
            title_more.setText("基础信息");
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleName.getLayoutParams();
            // Anchoring the title's right edge to the view with id tv_right keeps a long title
            // from running under the header button shown next to it.
            lp.rightToLeft = R.id.tv_right;
            titleName.setLayoutParams(lp);
            titleName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            Drawable drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_task_inf);
            // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set
            // to its minimum size first; without them the icon above the text would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            title_more.setCompoundDrawables(null, drawable, null, null);
            title_more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No extras are passed, so the detail screen gets its data from elsewhere,
                    // such as sticky events.
                    startActivity(new Intent(MediaResActivity.this, MidTaskDetailActivity.class));
                }
            });
        }
        if (type == 1) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleName.getLayoutParams();
            lp.rightToLeft = R.id.tv_right;
            titleName.setLayoutParams(lp);
            title_more.setVisibility(View.VISIBLE);
            title_more.setText("基础信息");
            title_more.setTextColor(Color.parseColor("#424955"));
            Drawable drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_task_inf);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            title_more.setCompoundDrawables(null, drawable, null, null);
            title_more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MediaResActivity.this, PreTaskDetailActivity.class));
                }
            });
        }
    }

    @Override
    protected void onFirstRequest() {
        // Types 1 and 3 send the same parameters; with CoursePrepareId 57 the map is
        // {CoursePrepareId="57", ResourceBelong="0"}. Type 2 uses the key couPrepareId instead,
        // and any other type sends no request.
        if (type == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("CoursePrepareId", CoursePrepareId + "");
            map.put("ResourceBelong", "0");
            presenter.getListDataByGet(mode, map);
        }
        if (type == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("couPrepareId", CoursePrepareId + "");
            presenter.getListDataByGet(mode, map);
        }
        if (type == 3) {
            // getFirstRecord is requested only when the IsViewCouPreview extra was false or
            // missing; the resource list is loaded in either case.
            if (!isViewCouPreview){
                presenter.getFirstRecord(courseId,CoursePrepareId,CoursePreviewId);
            }
            Map<String, String> map = new HashMap<>();
            map.put("CoursePrepareId", CoursePrepareId + "");
            map.put("ResourceBelong", "0");
            presenter.getListDataByGet(mode, map);
        }

    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("CoursePrepareId", CoursePrepareId + "");
            map.put("ResourceBelong", "0");
        } else if (type == 2) {
            map.put("couPrepareId", CoursePrepareId + "");
        } else if (type == 3) {
            map.put("CoursePrepareId", CoursePrepareId + "");
            map.put("ResourceBelong", "0");
        }
        // For a type other than 1, 2 or 3 the map stays empty, but the request is still sent.
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        Map<String, String> map = new HashMap<>();
        // Sends no parameters at all, unlike onLayoutRefresh.
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void Error(String desc) {

    }

    @Override
    public void skip(boolean flag, GetQuestionStatuBean bean, int loginType) {
        if (flag) {
            GetQuestionStatuBean.DataBean result = bean.getData();
            testTaskId = result.getTestTaskId();
            if (result.getTopicStatus() == 2) {// 答题结束
                // Uses the loginType argument. Value 22 gets a toast directing the user to the PC
                // side instead of the statistics screen.
                if (loginType != 22) {
                    Intent intent = new Intent(MediaResActivity.this, ClsMidStaticActivity.class);
                    intent.putExtra("TestTaskId", testTaskId);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请至pc端查看学生答题记录");
                }
            } else {
                ToastUtils.showToast("本题未发布测验，无统计数据");
            }
        }
    }

    @Override
    public void showList(List<MediaSourceListBeanInt> data) {
        // Passes through unchanged; the base class fills the adapter.
        super.showList(data);
    }

    @Override
    public void delSuc(Boolean data) {

    }
}
