/*
 * First step of automatic question selection: the teacher ticks sections or knowledge points, then
 * goes on to ZnzjTwoActivity with the choice. The isZj extra fixes the mode for the whole screen:
 * it picks the adapter, the request, and which list next reads. Knowledge points take two
 * requests: top-level points first, then their children by the joined parent ids. Each reply lands
 * in SuccessKnowledge and is routed by the inherited indexPostType. Selection flags live on the
 * list beans themselves, so the lists passed on carry the ticks.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ZnzjOneAdapter;
import com.peltanix.zdap.adapter.ZnzjOneJzAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.KnowledgeBean;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.presenter.KcRelasePresenter;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能选题第一步: 按章节("isZj")或按知识点勾选出题范围, "下一步"带着所选范围进入 ZnzjTwoActivity
 * 设置各题型数量并随机加入试题篮.
 */
public class ZnzjOneActivity extends BaseMvpActivity<KcRelasePresenter> implements KcRelaseContract.View {

    /**
     * Request tags stored in indexPostType. getKnowMapInfo and SuccessKnowledge both branch on
     * them.
     */
    private static final int REQ_POINT = 1;
    private static final int REQ_CHILD_POINT = 2;
    private static final int REQ_SECTION = 3;
    private String kcId, kcName;
    private boolean isZj;
    /**
     * Comma-joined ids of the top-level knowledge points. It is filled from the first reply and
     * sent as parentIds in the second request.
     */
    private String parentIds = "";
    private ZnzjOneAdapter pointAdapter;
    private ZnzjOneJzAdapter sectionAdapter;
    /**
     * Only one of points and sections is filled, depending on the mode. The other stays null and
     * is still passed on as an extra.
     */
    private ArrayList<KnowledgeListBean.DataBean> points;
    private ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_znzj_one);
        kcId = getIntent().getStringExtra("KcId");
        kcName = getIntent().getStringExtra("KcName");
        isZj = getIntent().getBooleanExtra("isZj", false);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView rv = findViewById(R.id.recyclerView);
        tv_title.setText(isZj ? "按章节选题" : "按知识点选题");
        iv_back.setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (isZj) {
            sectionAdapter = new ZnzjOneJzAdapter(this);
            rv.setAdapter(sectionAdapter);
            sectionAdapter.setOnItemClick(new ZnzjOneJzAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int section, int position) {
                    // Handles taps per top-level row and ignores the position argument. The row's
                    // flag flips and every child copies it, so this handler never leaves children
                    // ticked under an unticked row.
                    CourseInfoByCourseBean.DataBean.SectionInfoListBean bean = sections.get(section);
                    boolean sel = !bean.isSeleted();
                    bean.setSeleted(sel);
                    if (bean.getChildren() != null) {
                        for (CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean child : bean.getChildren()) {
                            child.setSeleted(sel);
                        }
                    }
                    // Full redraw, because the row and all its children may have changed.
                    sectionAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemChildClick(int section, int position, boolean isComeUnder) {
                }
            });
            // The tag is set before the request so the reply is read as sections.
            indexPostType = REQ_SECTION;
            presenter.GetCourseInfoByCourseId();
        } else {
            pointAdapter = new ZnzjOneAdapter(this);
            rv.setAdapter(pointAdapter);
            pointAdapter.setOnItemClick(new ZnzjOneAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int section, int position) {
                    KnowledgeListBean.DataBean bean = points.get(section);
                    boolean sel = !bean.isSeleted();
                    bean.setSeleted(sel);
                    if (bean.getChildren() != null) {
                        for (KnowledgeListBean.DataBean.ChildrenBean child : bean.getChildren()) {
                            child.setSeleted(sel);
                        }
                    }
                    pointAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemChildClick(int section, int position, boolean isComeUnder) {
                }
            });
            // The tag is set before the request so the reply is read as top-level points.
            indexPostType = REQ_POINT;
            presenter.GetCourseKnowledgePointList();
        }
    }

    /**
     * 收集所选的节/知识点, 进入第二步.
     */
    private void next() {
        // Only children are collected, so a ticked top-level row with no children adds nothing.
        // Each entry is created already marked selected.
        ArrayList<TreeSeletedInfo> selected = new ArrayList<>();
        if (isZj && sections != null) {
            for (CourseInfoByCourseBean.DataBean.SectionInfoListBean bean : sections) {
                if (bean.getChildren() == null) {
                    continue;
                }
                for (CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean child : bean.getChildren()) {
                    if (child.isSeleted()) {
                        selected.add(info(child.getId(), StringUtil.get(child.getSectionName())));
                    }
                }
            }
        } else if (points != null) {
            for (KnowledgeListBean.DataBean bean : points) {
                if (bean.getChildren() == null) {
                    continue;
                }
                for (KnowledgeListBean.DataBean.ChildrenBean child : bean.getChildren()) {
                    if (child.isSeleted()) {
                        selected.add(info(child.getId(), StringUtil.get(child.getLabel())));
                    }
                }
            }
        }
        // With no ticked child there is no navigation. The toast names the current mode.
        if (selected.size() == 0) {
            ToastUtils.showToast(isZj ? "请选择章节" : "请选择知识点");
            return;
        }
        Intent intent = new Intent(this, ZnzjTwoActivity.class);
        // Both lists are sent, even though one is null in the current mode, along with the
        // selection, the mode and the course. The course keys here are "kcId" and "kcName", while
        // onCreate reads "KcId" and "KcName".
        intent.putExtra("CourseInfoByCourseBean", sections);
        intent.putExtra("KnowledgeListBean", points);
        intent.putExtra("TreeSeletedInfoList", (Serializable) selected);
        intent.putExtra("isZj", isZj);
        intent.putExtra("kcId", kcId);
        intent.putExtra("kcName", kcName);
        startActivity(intent);
    }

    /**
     * Wraps one chosen child as a TreeSeletedInfo with its id and display name.
     */
    private TreeSeletedInfo info(long id, String name) {
        TreeSeletedInfo info = new TreeSeletedInfo();
        info.setId(id);
        info.setName(name);
        info.setSeleted(true);
        return info;
    }

    @Override
    public KcRelasePresenter createPresenter() {
        return new KcRelasePresenter();
    }

    @Override
    public void Success(String result) {
    }

    @Override
    public void SuccessKnowledge(String result) {
        // First knowledge reply. An empty or missing list stops here with a toast, so no child
        // request is made and the list stays empty.
        if (indexPostType == REQ_POINT) {
            KnowledgeBean bean = baseGson.fromJson(result, KnowledgeBean.class);
            if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                ToastUtils.showToast("暂无知识点");
                return;
            }
            StringBuilder sb = new StringBuilder();
            // Joins the ids in order. For example, points 4, 7 and 9 give "4,7,9".
            for (int i = 0; i < bean.getData().size(); i++) {
                sb.append(i == 0 ? "" : ",").append(bean.getData().get(i).getKnowledgePointId());
            }
            parentIds = sb.toString();
            // The tag switches before the second request, so getKnowMapInfo sends parentIds and
            // the reply is read as children.
            indexPostType = REQ_CHILD_POINT;
            presenter.GetSeftTierKnowledgePointList();
        } else if (indexPostType == REQ_CHILD_POINT) {
            KnowledgeListBean bean = baseGson.fromJson(result, KnowledgeListBean.class);
            // A null child reply leaves the adapter with its previous data.
            if (bean != null && bean.getData() != null) {
                // The ArrayList copy matches the field type that is later put into the intent.
                points = new ArrayList<>(bean.getData());
                pointAdapter.setData(points);
            }
        } else if (indexPostType == REQ_SECTION) {
            CourseInfoByCourseBean bean = baseGson.fromJson(result, CourseInfoByCourseBean.class);
            // The section list is taken from inside Data. If any level is missing, the screen
            // keeps an empty adapter.
            if (bean != null && bean.getData() != null && bean.getData().getSectionInfoList() != null) {
                sections = new ArrayList<>(bean.getData().getSectionInfoList());
                sectionAdapter.setData(sections);
            }
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showTree(TaskBasketBeanOut bannerEntity) {
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // CourseId for the section request.
        map.put("CourseId", StringUtil.get(kcId));
        return map;
    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        Map<String, String> map = new HashMap<>();
        // parentIds is sent only during the child request. The first knowledge request sends a
        // lower-case courseId instead, unlike the CourseId in getMapInfo.
        if (indexPostType == REQ_CHILD_POINT) {
            map.put("parentIds", parentIds);
        } else {
            map.put("courseId", StringUtil.get(kcId));
        }
        return map;
    }
}
