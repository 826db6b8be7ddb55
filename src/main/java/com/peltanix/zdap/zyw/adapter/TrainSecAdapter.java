/*
 * Binds job-training items. Each row holds a checkbox showing the training name and score, plus a
 * GridLayout that lists its positions two per row. convert rebuilds the grid on every bind. It
 * registers the checkbox as a child click target, so the host reacts to it through the library's
 * child-click listener.
 */
package com.peltanix.zdap.zyw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn1;

import java.util.List;

public class TrainSecAdapter extends BaseQuickAdapter<JobTrainBeanIn1.JobTrainingListBean, BaseViewHolder> {
    private int status;

    private int index;

    public TrainSecAdapter(int layoutResId, List<JobTrainBeanIn1.JobTrainingListBean> data) {
        super(layoutResId, data);
        this.status =3;
    }


    @Override
    protected void convert(BaseViewHolder helper, JobTrainBeanIn1.JobTrainingListBean item) {
        GridLayout grid = helper.getView(R.id.grid);
        // Recycled rows still hold the cells added for an earlier item, so the grid is cleared
        // first.
        if (grid.getChildCount() > 0) {
            grid.removeAllViews();
        }
        List<JobTrainBeanIn1.JobTrainingListBean.PositionListBean> positionList = item.getPositionList();

        // two positions per row
        int py =0;
        int px = 0;
        // py counts rows and px columns. Five positions land at (0,0), (0,1), (1,0), (1,1) and
        // (2,0).
        for (int i = 0; i < positionList.size(); i++) {
            if (i!=0 && i % 2 ==0){
                py++;
                px =0;
            }

            // The cell is inflated with no parent, so its placement comes only from the
            // GridLayout.LayoutParams passed to addView.
            View view = View.inflate(YsxApplication.getConText(), R.layout.item_ban_xue_d, null);
            GridLayout.Spec rowSpecs = GridLayout.spec(py);
            GridLayout.Spec colSpecs = GridLayout.spec(px);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpecs, colSpecs);
            CheckBox textView = (CheckBox) view.findViewById(R.id.tv_content);
            textView.setText(positionList.get(i).getPositionName());
            textView.setText(positionList.get(i).getPositionName());
            grid.addView(view,params);
            px++;
        }


        // Clicks on cb_name are reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.cb_name);
        CheckBox tv_name = helper.getView(R.id.cb_name);
        // A name "A" with a score of 10 shows "A（10分）".
        tv_name.setText(item.getJobTrainingName()+ "（"+ item.getScore()+ "分）");
        // The checked state is restored from the item on every bind, so a recycled checkbox does
        // not keep a previous row's state.
        tv_name.setChecked(item.isSel());

    }


    private ConstraintLayout.LayoutParams setMiddle(TextView textView) {
        ConstraintLayout.LayoutParams layoutParams  =(ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        return layoutParams;
    }
}
