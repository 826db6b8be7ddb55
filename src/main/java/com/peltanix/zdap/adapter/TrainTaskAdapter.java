/*
 * Binds one student's answer to an online drawing-review task so the teacher can view the images,
 * score it and write a remark. Each bind clears the row's old text watchers, fills the texts,
 * builds a horizontal thumbnail list and gives it a full-screen viewer through the shared
 * Transferee. For answered items it then attaches new watchers that write edits back into the
 * bound item. The score watcher also trims and clamps what the teacher types against
 * questionScore.
 */
package com.peltanix.zdap.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TeacherRecordListBean;
import com.peltanix.zdap.utils.GlideImageLoader;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训任务在线审图作业
 */
public class TrainTaskAdapter extends BaseQuickAdapter<TeacherRecordListBean.DataBean.TeacherReviewListBean, BaseViewHolder> {
    /**
     * Image viewer passed in by the owner; each thumbnail tap applies a per-row config to it and
     * shows it.
     */
    private Transferee transferee;
    /**
     * Full marks for the question; any typed score above it is replaced with this value.
     */
    private double questionScore;

    /**
     * Only the row layout is given here, so the list starts with no items.
     */
    public TrainTaskAdapter(Transferee transferee, double score) {
        super(R.layout.item_review_stu_record);
        this.transferee = transferee;
        this.questionScore = score;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRecordListBean.DataBean.TeacherReviewListBean item) {
        EditText remarkEdit = helper.getView(R.id.review_detail_remark);
        EditText review_detail_score = helper.getView(R.id.review_detail_score);
        // The old watchers must come off before the setText calls below, or those calls would fire
        // the previous bind's watchers and write this item's values into the previous item.
        if (remarkEdit.getTag() instanceof TextWatcher) {
            remarkEdit.removeTextChangedListener((TextWatcher) remarkEdit.getTag());
        }
        if (review_detail_score.getTag() instanceof TextWatcher) {
            review_detail_score.removeTextChangedListener((TextWatcher) review_detail_score.getTag());
        }
        // Appending "" turns each value, numeric or not, into text for setText.
        helper.setText(R.id.review_detail_studentname, item.getRealName() + " " + item.getClassName() + " " + item.getStudentNo())
                .setText(R.id.review_detail_answer, item.getAnswer() + "")
                .setText(R.id.review_detail_score, item.getScore() + "")
                .setText(R.id.review_detail_remark, item.getTeacherComment() + "");
        RecyclerView recyclerView = helper.getView(R.id.review_detail_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The dp_10 dimension comes back in pixels and is truncated to an int for the spacing.
        int i = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        // This runs on every bind, so the decoration is added only when a recycled row's
        // RecyclerView does not already have one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration1(i, 0, 2));
        }


        //图片
        ReviewDetailAdapter detailAdapter = new ReviewDetailAdapter(null);
        // A new thumbnail adapter with no data is set on each bind, so a recycled row never shows
        // the previous item's pictures.
        recyclerView.setAdapter(detailAdapter);
        // Holds the file URLs in order, so a thumbnail's adapter position is also its index in the
        // viewer's URL list.
        List<String> picList = new ArrayList<>();
        if (item.getShortAnswerFiles() != null) {
            // With null or empty files the thumbnail adapter stays empty and no click listener is
            // set.
            if (item.getShortAnswerFiles().size() > 0) {
                for (int i1 = 0; i1 < item.getShortAnswerFiles().size(); i1++) {
                    picList.add(item.getShortAnswerFiles().get(i1).getFileUrl());
                }
                // Ties the viewer config to this row's RecyclerView and the thumbnail view id,
                // with a progress bar, a number index and Glide loading.
                TransferConfig recyclerTransConfig = TransferConfig.build()
                        .setSourceUrlList(picList)
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(mContext))
                        .enableHideThumb(false)
                        .bindRecyclerView(recyclerView, R.id.item_review_detail_img);
                detailAdapter.setNewData(picList);
                detailAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the viewer at the tapped picture, e.g. tapping the third thumbnail
                        // sets index 2.
                        recyclerTransConfig.setNowThumbnailIndex(position);
                        transferee.apply(recyclerTransConfig).show();
                    }
                });
            }
        }
        // A gradeDetailId of 0 is treated as no answer: both fields lose focus, the answer text is
        // replaced and both hints show the same notice, and no watchers are attached.
        if (item.getGradeDetailId() == 0) {
            review_detail_score.setFocusable(false);
            review_detail_score.setFocusableInTouchMode(false);
            remarkEdit.setFocusableInTouchMode(false);
            remarkEdit.setFocusable(false);
            helper.setText(R.id.review_detail_answer, "此学生未作答");
            review_detail_score.setHint("此学生未作答");
            remarkEdit.setHint("此学生未作答");
        } else {
            // Answered rows clear the remark hint and make both fields editable again.
            remarkEdit.setHint("");
            review_detail_score.setFocusable(true);
            review_detail_score.setFocusableInTouchMode(true);
            remarkEdit.setFocusableInTouchMode(true);
            remarkEdit.setFocusable(true);
            // Watchers are added on each bind; the previous bind's watchers are removed at the
            // start of convert, so a recycled row writes only into its current item.
            TextWatcher remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke replaces the item's teacher comment with the full current
                    // text.
                    item.setTeacherComment(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            remarkEdit.addTextChangedListener(remarkWatcher);
            // Kept in the tag so the next bind of this view can find and remove it.
            remarkEdit.setTag(remarkWatcher);
            TextWatcher scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Keeps at most two decimals: "12.345" has three digits after the point, so it
                    // becomes "12.34" and the cursor moves to the end.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            // setText runs while this watcher is still attached, so onTextChanged
                            // fires again for the new text before the rest of this pass continues.
                            review_detail_score.setText(s);
                            review_detail_score.setSelection(s.length());
                        }
                    }

                    // A lone "." becomes "0." with the cursor after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        review_detail_score.setText(s);
                        review_detail_score.setSelection(2);
                    }

                    // A leading zero may only be followed by a point: "07" is cut back to "0" and
                    // the method returns before the range check.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            review_detail_score.setText(s.subSequence(0, 1));
                            review_detail_score.setSelection(1);
                            return;
                        }
                    }
                    String trim = s.toString();
                    // Empty text skips the check; e.g. with questionScore 10 and input "12", the
                    // field is set to "10.0".
                    if (s.length() > 0) {
                        if (Double.parseDouble(trim) > questionScore) {
                            review_detail_score.setText(questionScore + "");
                        }
                    }
                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            review_detail_score.addTextChangedListener(scoreWatcher);
            // Stored so the next bind can remove it before setting new text.
            review_detail_score.setTag(scoreWatcher);
        }
    }
}
