/*
 * Shows a course's learning resources as an expandable tree. onCreate reads the course name and id
 * from the intent, sets up the title bar, then asks the presenter for the course's file info. The
 * presenter's Success callback turns nested sections, down to five levels, into tree nodes.
 * Sections at the first four levels also get leaf nodes for teaching plans, courseware, videos,
 * cases and, when the section has topics, an exam entry. Tapping an exam entry sends the section
 * id to the presenter, whose skip callback opens the exam screen. The title-bar button opens the
 * textbook file saved from the same response.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseAllFileInfListBean;
import com.peltanix.zdap.entity.CourseAllFileInfListBean.DataBean.SectionInfoListBean;
import com.peltanix.zdap.entity.NodeQuestionBeanInt;
import com.peltanix.zdap.entity.SecitonExamBeanOut;
import com.peltanix.zdap.mvp.contract.CourseResContract;
import com.peltanix.zdap.mvp.presenter.CourseResourcePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.Holder.NodeChildHolder;
import com.peltanix.zdap.zyw.Holder.NodeMediaChildHolder;
import com.peltanix.zdap.zyw.Holder.NodeParentHolder;
import com.peltanix.zdap.zyw.Holder.NodeQuestionChildHolder;
import com.peltanix.zdap.zyw.activity.ExamCourseSecActivity1;

import java.util.List;

/**
 * 课程学习资源
 */
public class CourseResourceActivity extends BaseMvpActivity<CourseResourcePresenter> implements CourseResContract.View {
    private RelativeLayout titleBackBtn;
    protected TextView title_more;
    protected TextView titleName;
    private TextView title_name;
    private ConstraintLayout cl_bot, cl_root;
    /**
     * filePath and fileName are filled only when Success finds a textbook. While filePath is null,
     * tapping the title button does nothing.
     */
    private String courseName, filePath, fileName;
    /**
     * Both stay at 1 in this class and are only forwarded as extras when opening the exam screen.
     */
    private int showType = 1;
    private int citeType = 1;
    /**
     * Root view of the built tree, added into cl_bot.
     */
    private View view;
    private long courseId;
    /**
     * Rebuilt on each Success. Success has a loop variable also named root that shadows this
     * field, so the field is reached there as this.root.
     */
    private TreeNode root = null;

    @Override
    public CourseResourcePresenter createPresenter() {
        return new CourseResourcePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_resource);
        // Must run first: initView shows courseName as the title, and initValue sends courseId.
        initIntentParams();
        initView();
        initValue();
    }

    private void initValue() {
        // If the intent had no courseId, this sends 0.
        presenter.GetCourseInfoByCourseId(courseId);
    }


    /**
     * Appends leaf nodes to childNode in a fixed order: teaching plans, courseware, videos, cases,
     * then the exam entry. A null or empty list adds nothing. level is the section's depth
     * (top-level sections pass 1) and is given to every leaf holder.
     */
    private void setAllNode(SectionInfoListBean children, TreeNode childNode, int level) {
        List<SectionInfoListBean.CoursewareListBean> coursewareList = children.getCoursewareList();
        List<SectionInfoListBean.TeachingPlanListBean> teachingPlanList = children.getTeachingPlanList();
        List<SectionInfoListBean.VideoListBean> videoList = children.getVideoList();
        List<SectionInfoListBean.SZCaseListBean> szCaseList = children.getSZCaseList();
        // 教案
        if (teachingPlanList != null && teachingPlanList.size() > 0) {
            for (SectionInfoListBean.TeachingPlanListBean node : teachingPlanList) {
                // Teaching plans never call setMode, so they keep the holder's default mode.
                // Courseware, videos and cases set modes 1, 2 and 3.
                NodeMediaChildHolder mediaChildHolder = new NodeMediaChildHolder(this);
                mediaChildHolder.setLevel(level);
                childNode.addChild(new TreeNode(node).setViewHolder(mediaChildHolder));
            }
        }
        // 课件
        if (coursewareList != null && coursewareList.size() > 0) {
            for (SectionInfoListBean.CoursewareListBean node : coursewareList) {
                NodeMediaChildHolder mediaChildHolder = new NodeMediaChildHolder(this);
                mediaChildHolder.setMode(1);
                mediaChildHolder.setLevel(level);
                childNode.addChild(new TreeNode(node).setViewHolder(mediaChildHolder));
            }
        }
        // 视频
        if (videoList != null && videoList.size() > 0) {
            for (SectionInfoListBean.VideoListBean node : videoList) {
                NodeMediaChildHolder mediaChildHolder = new NodeMediaChildHolder(this);
                mediaChildHolder.setMode(2);
                // Only video leaves are flagged as video and get the item's video source.
                mediaChildHolder.setVideo(true);
                mediaChildHolder.setVideoSource(node.getVideoSource());
                mediaChildHolder.setLevel(level);
                childNode.addChild(new TreeNode(node).setViewHolder(mediaChildHolder));
            }
        }
        //案例
        if (szCaseList != null && szCaseList.size() > 0) {
            for (SectionInfoListBean.SZCaseListBean node : szCaseList) {
                NodeMediaChildHolder mediaChildHolder = new NodeMediaChildHolder(this);
                mediaChildHolder.setMode(3);
                mediaChildHolder.setLevel(level);
                childNode.addChild(new TreeNode(node).setViewHolder(mediaChildHolder));
            }
        }
        // Added after the media leaves, so the exam entry is the last child of the section.
        if (children.isIsExistTopic()) {
            NodeQuestionChildHolder mediaChildHolder = new NodeQuestionChildHolder(this);
            mediaChildHolder.setLevel(level);
            mediaChildHolder.setCourseId(courseId);
            mediaChildHolder.setCourseName(courseName);
            // Adapter over the captured section; every getter reads the section's current value
            // when it is called.
            NodeQuestionBeanInt nodeQuestionBeanInt = new NodeQuestionBeanInt() {
                @Override
                public String getSectionName() {
                    return children.getSectionName();
                }

                @Override
                public long getSectionId() {
                    return children.getId();
                }

                @Override
                public boolean IsExistSkillPoint() {
                    return children.isExistTopicSkillPoint();
                }
            };
            childNode.addChild(new TreeNode(nodeQuestionBeanInt).setViewHolder(mediaChildHolder));
            // The holder goes to the presenter together with the section id. The result comes back
            // through skip, which reads the section id and name from this holder's value.
            mediaChildHolder.setOnItemClick(new NodeQuestionChildHolder.OnItemClick() {
                @Override
                public void onClick(View view) {
                    presenter.GetSectionExamInfo(children.getId(), mediaChildHolder);
                }
            });
        }
    }

    private void initView() {
        titleBackBtn = findViewById(R.id.title_back_btn);
        title_name = findViewById(R.id.title_name);
        title_more = findViewById(R.id.title_more);
        cl_bot = findViewById(R.id.cl_bot);
        cl_root = findViewById(R.id.cl_root);
        title_name.setText(courseName);
        title_more.setTextColor(Color.parseColor("#424955"));
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws a
        // drawable only within its bounds. The icon sits above the text.
        Drawable nav_up = AppCompatResources.getDrawable(this, R.mipmap.ic_kc_file);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        title_more.setCompoundDrawables(null, nav_up, null, null);
        title_more.setTextSize(Dimension.SP, 11);
        titleBackBtn.setOnClickListener(v -> finish());
        // filePath is set by Success, so a tap before the response arrives, or for a course
        // without a textbook, is ignored.
        title_more.setOnClickListener(v -> {
            if (filePath == null) {
                return;
            }
            // Any path containing ".mp4" anywhere goes to the video player as playUrl, e.g.
            // "x/lesson.mp4". Anything else, e.g. "x/book.pdf", goes to the web view activity with
            // the file name as its title.
            if (filePath.contains(".mp4")) {
                Intent intent = new Intent(this, XVideoViewActivity.class);
                intent.putExtra("playUrl", filePath);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WpsWebView.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("titleName", fileName);
                startActivity(intent);
            }
        });
    }

    private void initIntentParams() {
        courseName = getIntent().getStringExtra("name");
        // Defaults to 0 when the extra is missing.
        courseId = getIntent().getLongExtra("courseId",0);
    }


    @Override
    public void Success(CourseAllFileInfListBean bean) {
        CourseAllFileInfListBean.DataBean data = bean.getData();
        // The button is relabelled and shown only when the response carries a textbook.
        title_more.setText("教材");
        title_more.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        CourseAllFileInfListBean.DataBean.CourseJcBean courseJc = data.getCourseJc();
        title_more.setVisibility(courseJc == null ? View.GONE : View.VISIBLE);
        if (courseJc != null) {
            filePath = courseJc.getFile();
            fileName = courseJc.getFileName();
        }
        List<SectionInfoListBean> sectionInfoList = data.getSectionInfoList();
        Log.e(data.toString());
        root = TreeNode.root();
        for (int i = 0; i < sectionInfoList.size(); i++) {
            NodeParentHolder nodeParentHolder = new NodeParentHolder(this);
            // Local name that shadows the root field.
            SectionInfoListBean root = sectionInfoList.get(i);
            TreeNode rootNode = new TreeNode(root).setViewHolder(nodeParentHolder);//节点
            //设置课程数据
            setAllNode(root, rootNode, 1);
            List<SectionInfoListBean> children = root.getChildren();
            if (children != null && children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    NodeChildHolder nodeChildHolder = new NodeChildHolder(this);
                    // Child holders use one less than the depth that setAllNode receives for the
                    // same section.
                    nodeChildHolder.setLevel(1);
                    SectionInfoListBean second = children.get(j);
                    TreeNode secondNode = new TreeNode(second).setViewHolder(nodeChildHolder);
                    //设置课程数据
                    setAllNode(second, secondNode, 2);
                    List<SectionInfoListBean> thirdrdList = second.getChildren();
                    if (thirdrdList != null && thirdrdList.size() > 0) {
                        for (int k = 0; k < thirdrdList.size(); k++) {
                            NodeChildHolder nodeChildHolder2 = new NodeChildHolder(this);
                            nodeChildHolder2.setLevel(2);
                            SectionInfoListBean third = thirdrdList.get(k);
                            TreeNode thirdNode = new TreeNode(third).setViewHolder(nodeChildHolder2);
                            //设置课程数据
                            setAllNode(third, thirdNode, 3);
                            List<SectionInfoListBean> fourthList = third.getChildren();
                            if (fourthList != null && fourthList.size() > 0) {
                                for (int m = 0; m < fourthList.size(); m++) {
                                    NodeChildHolder nodeChildHolder3 = new NodeChildHolder(this);
                                    nodeChildHolder3.setLevel(3);
                                    SectionInfoListBean fourth = fourthList.get(m);
                                    TreeNode fourNode = new TreeNode(fourth).setViewHolder(nodeChildHolder3);
                                    //设置课程数据
                                    setAllNode(fourth, fourNode, 4);
                                    List<SectionInfoListBean> fifthList = fourth.getChildren();
                                    if (fifthList != null && fifthList.size() > 0) {
                                        // Fifth-level sections become plain nodes. setAllNode is
                                        // not called for them and their own children are not read,
                                        // so the tree ends at this depth.
                                        for (int n = 0; n < fifthList.size(); n++) {
                                            NodeChildHolder nodeChildHolder4 = new NodeChildHolder(this);
                                            nodeChildHolder4.setLevel(4);
                                            SectionInfoListBean fifth = fifthList.get(n);
                                            TreeNode fifthNode = new TreeNode(fifth).setViewHolder(nodeChildHolder4);
                                            fourNode.addChild(fifthNode);
                                        }
                                    }
                                    thirdNode.addChild(fourNode);

                                }
                            }
                            secondNode.addChild(thirdNode);
                        }
                    }
                    rootNode.addChild(secondNode);
                }
            }
            this.root.addChild(rootNode);
        }

        // Built only after the whole node tree is finished. Auto toggle expands or collapses a
        // node on tap, and 2D scroll lets the view scroll both ways.
        AndroidTreeView androidTreeView = new AndroidTreeView(this, root);
        androidTreeView.setDefaultAnimation(true);
        view = androidTreeView.getView();
        androidTreeView.setUseAutoToggle(true);
        androidTreeView.setUse2dScroll(true);
        // The tree view fills cl_bot.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        cl_bot.addView(view, layoutParams);
    }


    /**
     * Errors are ignored; the screen keeps whatever it already shows.
     */
    @Override
    public void Error(String err, int status) {

    }

    /**
     * Contract callback; it forwards to the private overload with the arguments swapped.
     */
    @Override
    public void skip(SecitonExamBeanOut bean, NodeQuestionChildHolder holder) {
        skip(holder, bean);
    }

    /**
     * The exam screen gets section id and name from the holder's value, course data from fields,
     * and gradeId from the presenter's response. isSchool and invisible are always true.
     */
    private void skip(NodeQuestionChildHolder holder, SecitonExamBeanOut bean) {
        Intent intent = new Intent(this, ExamCourseSecActivity1.class);
        intent.putExtra("isSchool", true);
        intent.putExtra("invisible", true);
        intent.putExtra("SectionId", holder.getValue().getSectionId());
        intent.putExtra("courseName", courseName);
        intent.putExtra("CourseId", this.courseId);
        intent.putExtra("showType", showType);
        intent.putExtra("citeType", citeType);
        intent.putExtra("subtitle", holder.getValue().getSectionName());
        intent.putExtra("gradeId", bean.getData().getGradeId());
        startActivity(intent);
    }


}
