/*
 * Binds one question row per KzrtBean.DataBean into item_kzrt_anli. Each row shows the title, the
 * question type name, the score, the content text and two TagFlowLayouts of tags. BaseQuickAdapter
 * calls convert for each bound holder. Knowledge points become plain tags inflated from
 * tag_tv_subjet, while skill entries become tags whose layout depends on their style type. Each
 * flow layout gets a new TagAdapter on every bind, or is emptied when its list is null or empty,
 * so tags from a recycled holder are replaced rather than kept.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.KzrtBean;
import com.peltanix.zdap.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class KzrtAnliAdapter extends BaseQuickAdapter<KzrtBean.DataBean, BaseViewHolder> {

    public KzrtAnliAdapter() {
        // Only the layout id is passed, so the base adapter starts with no rows until data is set
        // on it.
        super(R.layout.item_kzrt_anli);
    }

    /**
     * 适配
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, KzrtBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getResourceName())) {
            helper.setText(R.id.kzrt_anli_title, item.getResourceName());
        }
        // The numeric question type is turned into a display name by
        // StringUtils.getQuestionTypeName. The score is prefixed with the label "分值 ", so a score
        // of 5 shows as "分值 5".
        helper.setText(R.id.item_kzrt_tx,StringUtils.getQuestionTypeName(item.getQuestionType()));
        helper.setText(R.id.item_kzrt_score, "分值 " + item.getScore());
        /**
         * 试题内容
         */
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.kzrt_anli_content, item.getContent());
        }
        TagFlowLayout flowLayoutZsd = helper.getView(R.id.zhishidian_flowlayout);
        // An adapter is set only for a non-empty list; otherwise the recycled holder's previous
        // tags are cleared.
        if (null != item.getKnowledgePoints() && item.getKnowledgePoints().size() > 0) {
            flowLayoutZsd.setAdapter(new TagAdapter<KzrtBean.DataBean.KnowledgePointsBean>(item.getKnowledgePoints()) {
                @Override
                public View getView(FlowLayout parent, int position, KzrtBean.DataBean.KnowledgePointsBean knowledgePointsBean) {
                    // The tag is inflated with a null root, so it is created detached and the flow
                    // layout attaches it itself.
                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_tv_subjet,
                            null);
                    view.setText(knowledgePointsBean.getName());
                    return view;
                }
            });
        } else {
            flowLayoutZsd.removeAllViews();
        }
        TagFlowLayout flowLayoutJnd = helper.getView(R.id.jinengdian_flowlayout);
        if (null != item.getXSkillShows() && item.getXSkillShows().size() > 0) {
            flowLayoutJnd.setAdapter(new TagAdapter<KzrtBean.DataBean.XSkillShowsBean>(item.getXSkillShows()) {
                @Override
                public View getView(FlowLayout parent, int position, KzrtBean.DataBean.XSkillShowsBean xSkillShowsBean) {
                    // Only style 2 switches to tag_tv1_subjet. Style 1 and every other value, for
                    // example 0 or 3, use the yellow tag layout.
                    if (xSkillShowsBean.getStyleType() == 1) {
                        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_tv_yellow,
                                null);
                        view.setText(xSkillShowsBean.getXSkillName());
                        return view;
                    } else if (xSkillShowsBean.getStyleType() == 2) {
                        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_tv1_subjet,
                                null);
                        view.setText(xSkillShowsBean.getXSkillName());
                        return view;
                    } else {
                        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_tv_yellow,
                                null);
                        view.setText(xSkillShowsBean.getXSkillName());
                        return view;
                    }
                }
            });
        } else {
            flowLayoutJnd.removeAllViews();
        }
    }
}
