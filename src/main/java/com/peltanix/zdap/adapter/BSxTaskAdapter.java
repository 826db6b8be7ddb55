/*
 * Binds one teacher task row. It registers clicks on four views and places the statistics button
 * either beside the review button or in its place. It also sets the date range, the title, class
 * names joined with "、", a status icon and a statistics-button style. The status drives both the
 * button placement and the style.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BKcTaskListBean;

public class BSxTaskAdapter extends BaseQuickAdapter<BKcTaskListBean.DataBean, BaseViewHolder> {

    public BSxTaskAdapter() {
        super(R.layout.item_b_sx_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, BKcTaskListBean.DataBean item) {
        helper.addOnClickListener(R.id.item_b_sx_gengduo);
        helper.addOnClickListener(R.id.item_b_sx_xq);
        helper.addOnClickListener(R.id.item_b_sx_py_btn);
        helper.addOnClickListener(R.id.item_b_sx_tj_btn);
        TextView pyBtn = helper.getView(R.id.item_b_sx_py_btn);
        TextView tjBtn = helper.getView(R.id.item_b_sx_tj_btn);
        // The review button shows when status is not 0 and either a short question exists or
        // status is not 1. Traced cases: status 0 hides it; status 1 shows it only with a short
        // question; status 2 shows it either way.
        if ((item.isIsExistShortQuestion() || item.getStatus() != 1) && item.getStatus() != 0) {
            //展示批阅按钮
            //统计按钮布局在批阅按钮左边
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.item_b_sx_py_btn);
            layoutParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
            tjBtn.setLayoutParams(layoutParams);
            pyBtn.setVisibility(View.VISIBLE);
        } else {
            //隐藏批阅按钮 并且统计按钮靠又对齐
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
            // When the review button is hidden, the statistics button takes the right edge with
            // the same size and margin as in the visible case.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
            tjBtn.setLayoutParams(layoutParams);
            pyBtn.setVisibility(View.GONE);
        }
        //获取控件； 绑定数据
        helper.setText(R.id.item_b_sx_task_date, item.getStartTime() + "--" + item.getCloseTime());
        // An empty task name leaves the title text unchanged.
        if (!TextUtils.isEmpty(item.getTaskName())) {
            helper.setText(R.id.item_b_sx_task_title, item.getTaskName());
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Joins class names with "、" and no trailing separator; for example "A", "B" gives "A、B".
        for (int i = 0; i < item.getClassInfos().size(); i++) {
            if (i == item.getClassInfos().size() - 1) {
                stringBuffer.append(item.getClassInfos().get(i).getClassName());
            } else {
                stringBuffer.append(item.getClassInfos().get(i).getClassName() + "、");
            }
        }
        helper.setText(R.id.item_b_sx_task_clsname, stringBuffer.toString());
        //任务状态
        ImageView imageView = helper.getView(R.id.jingxingzhong);
        // This is the same view as tjBtn above, looked up again by the same id.
        TextView tvTjBtn = helper.getView(R.id.item_b_sx_tj_btn);
        // Statuses 0 and 1 give the statistics button red text on kz_seleted_child_shape. Status 2
        // gives grey text on shape_f5f5f5. Other values leave the icon and the style unchanged.
        if (item.getStatus() == 0) {
            imageView.setImageResource(R.mipmap.weikaishi);
            tvTjBtn.setTextColor(Color.parseColor("#F44235"));
            tvTjBtn.setBackgroundResource(R.drawable.kz_seleted_child_shape);
        } else if (item.getStatus() == 1) {
            imageView.setImageResource(R.mipmap.jinxingzhong);
            tvTjBtn.setTextColor(Color.parseColor("#F44235"));
            tvTjBtn.setBackgroundResource(R.drawable.kz_seleted_child_shape);
        } else if (item.getStatus() == 2) {
            imageView.setImageResource(R.mipmap.yijieshu);
            tvTjBtn.setTextColor(Color.parseColor("#999999"));
            tvTjBtn.setBackgroundResource(R.drawable.shape_f5f5f5);
        }
    }

}
