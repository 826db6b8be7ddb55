/*
 * Binds task rows for KzrtBean.DataBean items into item_kzrt_task and chooses what to show from
 * the resource type. Type 8 is shown as a question, with content text, score and the question
 * icon. Types 1 and 2 pick an icon from the file type, while 3 and 6 have fixed icons; all four
 * hide the content and score views. Every row registers my_ll for child clicks, and both tag flow
 * layouts are rebuilt on each bind.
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

public class KzrtTaskAdapter extends BaseQuickAdapter<KzrtBean.DataBean, BaseViewHolder> {

    public KzrtTaskAdapter() {
        // Only the layout id is passed; rows arrive later through the base adapter's data setters.
        super(R.layout.item_kzrt_task);
    }

    /**
     * 适配
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, KzrtBean.DataBean item) {
        // Registering my_ll as a child click target lets the base adapter forward taps on it to
        // its item child click listener.
        helper.addOnClickListener(R.id.my_ll);
        if (!TextUtils.isEmpty(item.getResourceName())) {
            helper.setText(R.id.kzrt_task_title, item.getResourceName());
        }
        // The relation name fills item_kzrt_tx first. For type 8 it is overwritten below by the
        // question type name.
        if (!TextUtils.isEmpty(item.getRelationName())) {
            helper.setText(R.id.item_kzrt_tx, item.getRelationName());
        }
        // Type 8 uses setVisible, while the other branches use setGone(false), which removes the
        // views from layout rather than only hiding them. For a type other than 8, 1, 3, 6 or 2,
        // no branch runs, so neither visibility nor the icon is set here.
        if (item.getResourceType() == 8) {
            helper.setVisible(R.id.kzrt_task_content, true);
            helper.setVisible(R.id.item_kzrt_score, true);
            helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_sec_xit);
            if (!TextUtils.isEmpty(item.getResourceName())) {
                helper.setText(R.id.kzrt_task_title, item.getResourceName());
            }
            // The score is shown with the "分值 " prefix, so a score of 10 reads "分值 10".
            helper.setText(R.id.item_kzrt_tx,StringUtils.getQuestionTypeName(item.getQuestionType()));
            helper.setText(R.id.item_kzrt_score, "分值 " + item.getScore());
            /**
             * 试题内容
             */
            if (!TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.kzrt_task_content, item.getContent());
            }
        } else if (item.getResourceType() == 1) {
            helper.setGone(R.id.kzrt_task_content, false);
            helper.setGone(R.id.item_kzrt_score, false);
            // File types 0 to 3 choose the kj excel, word, pdf and ppt icons in that order. Any
            // other file type leaves the icon unchanged.
            switch (item.getFileType()) {
                case 0:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_kj_excel);
                    break;
                case 1:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_kj_word);
                    break;
                case 2:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_kj_pdf);
                    break;
                case 3:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_kj_ppt);
                    break;
                default:
                    break;
            }
        } else if (item.getResourceType() == 3) {
            helper.setGone(R.id.kzrt_task_content, false);
            helper.setGone(R.id.item_kzrt_score, false);
            helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_video_res);
        } else if (item.getResourceType() == 6) {
            helper.setGone(R.id.kzrt_task_content, false);
            helper.setGone(R.id.item_kzrt_score, false);
            helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_sz_res);
        } else if (item.getResourceType() == 2) {
            helper.setGone(R.id.kzrt_task_content, false);
            helper.setGone(R.id.item_kzrt_score, false);
            // This uses the same file-type order as type 1, but takes the icons from the jiao set
            // instead of the kj set.
            switch (item.getFileType()) {
                case 0:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_jiao_excel);
                    break;
                case 1:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_jiao_word);
                    break;
                case 2:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_jiao_pdf);
                    break;
                case 3:
                    helper.setImageResource(R.id.item_kzrt_task, R.mipmap.ic_jiao_ppt);
                    break;
                default:
                    break;
            }
        }
        TagFlowLayout flowLayoutZsd = helper.getView(R.id.zhishidian_flowlayout);
        // An empty list here still sets an adapter, which clears old tags; a null list clears them
        // directly.
        if (null != item.getKnowledgePoints()) {
            flowLayoutZsd.setAdapter(new TagAdapter<KzrtBean.DataBean.KnowledgePointsBean>(item.getKnowledgePoints()) {
                @Override
                public View getView(FlowLayout parent, int position, KzrtBean.DataBean.KnowledgePointsBean knowledgePointsBean) {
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
        // As with knowledge points, a non-null but empty skill list still gets an adapter, which
        // leaves the layout with no tags.
        if (null != item.getXSkillShows()) {
            flowLayoutJnd.setAdapter(new TagAdapter<KzrtBean.DataBean.XSkillShowsBean>(item.getXSkillShows()) {
                @Override
                public View getView(FlowLayout parent, int position, KzrtBean.DataBean.XSkillShowsBean xSkillShowsBean) {
                    // Style 2 picks tag_tv1_subjet. Style 1 and every other value use the yellow
                    // tag.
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
