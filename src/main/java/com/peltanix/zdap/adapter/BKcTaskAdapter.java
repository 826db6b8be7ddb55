/*
 * Binds task entries to rows. Each row shows the start and close times, the task name, the joined
 * class names, a status image and two buttons. Passing true to the constructor picks the home
 * layout; false or no argument picks item_b_sx_task. The exam status and the short-question flag
 * decide whether the py button shows and where the tj button sits.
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

public class BKcTaskAdapter extends BaseQuickAdapter<BKcTaskListBean.DataBean, BaseViewHolder> {

    private boolean isHome;

    public BKcTaskAdapter() {
        super(R.layout.item_b_sx_task);
    }

    public BKcTaskAdapter(boolean isHome) {
        //判断是在任务中心加载列表还是Fragment_home加载列表
        super(isHome?R.layout.item_b_sx_task_home:R.layout.item_b_sx_task);
        this.isHome = isHome;
    }

    @Override
    protected void convert(BaseViewHolder helper, BKcTaskListBean.DataBean item) {
        // These four views are registered on every bind, so taps on them reach the adapter's item
        // child click listener.
        helper.addOnClickListener(R.id.item_b_sx_gengduo);
        helper.addOnClickListener(R.id.item_b_sx_xq);
        helper.addOnClickListener(R.id.item_b_sx_py_btn);
        helper.addOnClickListener(R.id.item_b_sx_tj_btn);

        TextView mpy = (TextView) helper.getView(R.id.item_b_sx_py_btn);
        TextView mtj = (TextView) helper.getView(R.id.item_b_sx_tj_btn);


        // Status 0 or 1: the py button is hidden, and the tj button is anchored to the parent's
        // right edge. Its size comes from the x_76dp and x_28dp dimensions, with an x_15dp right
        // margin.
        if (item.getExamStatus() == 1 || item.getExamStatus() == 0) {
            mpy.setVisibility(View.GONE);
            // New LayoutParams are built on every bind, so a recycled row never keeps a previous
            // row's ALIGN_PARENT_RIGHT or LEFT_OF rule.
            RelativeLayout.LayoutParams mtjParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
            mtjParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mtjParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
            mtj.setLayoutParams(mtjParams);
        } else {
            // Other statuses with a short question: the py button is shown, and the tj button is
            // placed to its left. Without a short question, the py button is hidden and tj uses
            // the same right-aligned layout as above.
            if (item.isIsExistShortQuestion()) {
                RelativeLayout.LayoutParams mtjParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
                mtjParams.addRule(RelativeLayout.LEFT_OF, R.id.item_b_sx_py_btn);
                mtjParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
                mtj.setLayoutParams(mtjParams);
                mpy.setVisibility(View.VISIBLE);
            } else {
                mpy.setVisibility(View.GONE);

                RelativeLayout.LayoutParams mtjParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
                mtjParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mtjParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
                mtj.setLayoutParams(mtjParams);
            }
        }

        // The start and close times are joined with --, so A and B give A--B. A null time shows as
        // null.
        helper.setText(R.id.item_b_sx_task_date, item.getStartTime() + "--" + item.getCloseTime());

        if (!TextUtils.isEmpty(item.getTaskName())) {
            helper.setText(R.id.item_b_sx_task_title, item.getTaskName());
        }
        // Class names are joined with 、 and nothing after the last one; classes A, B, C give
        // A、B、C. A null class list gives empty text.
        StringBuffer sb = new StringBuffer();
        if (null != item.getClassInfos()) {
            for (int p = 0; p < item.getClassInfos().size(); p++) {
                if (p == (item.getClassInfos().size() - 1)) {
                    sb.append(item.getClassInfos().get(p).getClassName());
                } else {
                    sb.append(item.getClassInfos().get(p).getClassName() + "、");
                }
            }
        }

        helper.setText(R.id.item_b_sx_task_clsname, sb.toString());

        ImageView mImg = (ImageView) helper.getView(R.id.jingxingzhong);
        // mBtn is the same view as mtj, looked up again by the same id.
        TextView mBtn = (TextView) helper.getView(R.id.item_b_sx_tj_btn);
        // Status 0 shows weikaishi with a gray button. Statuses 1 and 2 show their own images with
        // red text on kz_seleted_child_shape. Any other status leaves the image and button styling
        // from the recycled row.
        if (item.getExamStatus() == 0) {
            mImg.setImageResource(R.mipmap.weikaishi);
            mBtn.setTextColor(Color.parseColor("#999999"));
            mBtn.setBackgroundResource(R.drawable.shape_f5f5f5);
        } else if (item.getExamStatus() == 1) {
            mImg.setImageResource(R.mipmap.jinxingzhong);
            mBtn.setTextColor(Color.parseColor("#F44235"));
            mBtn.setBackgroundResource(R.drawable.kz_seleted_child_shape);
        } else if (item.getExamStatus() == 2) {
            mImg.setImageResource(R.mipmap.yijieshu);
            mBtn.setTextColor(Color.parseColor("#F44235"));
            mBtn.setBackgroundResource(R.drawable.kz_seleted_child_shape);
        }
    }
}
