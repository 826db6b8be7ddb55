/*
 * Binds task rows in one of two forms chosen by userType. Value 2 uses the item_b_sx_task layout
 * with a class list, four clickable buttons and statistics-button placement. Any other value uses
 * the student layout with title, dates, a status icon and an optional remark link. Only the list
 * constructor sets userType; the other two leave it 0, so convert takes the non-2 branch for them.
 * Button layout params are rebuilt on every bind, so a reused row matches its current item.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class BShixunTaskAdapter extends BaseQuickAdapter<TaskTeacherTaskBeanList.DataBean, BaseViewHolder> {

    /**
     * Selects both the constructor's layout and the branch in convert. It defaults to 0 unless the
     * two-argument list constructor sets it.
     */
    private int userType;

    public BShixunTaskAdapter() {
        super(R.layout.item_b_sx_task);
    }

    /**
     * Leaves userType at 0, so the given layout must hold the views that the non-2 branch of
     * convert looks up.
     */
    public BShixunTaskAdapter(int layoutResId, List<TaskTeacherTaskBeanList.DataBean> list) {
        super(layoutResId, list);
    }

    public BShixunTaskAdapter(List<TaskTeacherTaskBeanList.DataBean> list, int userType) {
        // The layout chosen here must match the branch that convert takes for the same userType
        // value.
        super(userType == 2 ? R.layout.item_b_sx_task : R.layout.item_b_sx_task_student, list);
        this.userType = userType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTeacherTaskBeanList.DataBean item) {
        // The class list is read for every row but used only when userType is 2. An empty list
        // there gives empty class text.
        List<TaskTeacherTaskBeanList.DataBean.ClassJsonBean> classNames = item.getClassJson();
        if (userType == 2) {
            StringBuffer classNameStr = new StringBuffer();
            // Joins class names with commas and no trailing comma; for example "A", "B", "C" gives
            // "A,B,C".
            for (int i = 0; i < classNames.size(); i++) {
                if (i == classNames.size() - 1) {
                    classNameStr.append(classNames.get(i).getClassName());
                } else {
                    classNameStr.append(classNames.get(i).getClassName() + ",");
                }
            }
            //获取控件； 绑定数据
            helper.setText(R.id.item_b_sx_task_title, item.getTaskName() + "")
                    .setText(R.id.item_b_sx_task_clsname, classNameStr.toString() + "")
                    .setText(R.id.item_b_sx_task_date, item.getStartTime() + "-" + item.getEndTime());
            helper.addOnClickListener(R.id.item_b_sx_gengduo);
            helper.addOnClickListener(R.id.item_b_sx_xq);
            helper.addOnClickListener(R.id.item_b_sx_py_btn);
            helper.addOnClickListener(R.id.item_b_sx_tj_btn);
            TextView pyBtn = helper.getView(R.id.item_b_sx_py_btn);
            TextView tjBtn = helper.getView(R.id.item_b_sx_tj_btn);
            // With getHasSubjectivity 0, the review button is hidden and the statistics button is
            // pinned to the parent's right edge with an x_15dp right margin, whatever the status
            // is.
            if (item.getHasSubjectivity() == 0) {
                //隐藏批阅按钮 并且统计按钮靠又对齐
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
                tjBtn.setLayoutParams(layoutParams);
                pyBtn.setVisibility(View.GONE);
            } else {
                //查看是否已经结束
                if (item.getStatus() == 2) {
                    //展示批阅按钮
                    //统计按钮布局在批阅按钮左边
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
                    // Anchors the statistics button to the left of the review button, which is
                    // made visible. Both show side by side only for subjective tasks with status
                    // 2.
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.item_b_sx_py_btn);
                    layoutParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
                    tjBtn.setLayoutParams(layoutParams);
                    pyBtn.setVisibility(View.VISIBLE);
                } else {
                    //隐藏批阅按钮 并且统计按钮靠又对齐
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x_76dp), (int) mContext.getResources().getDimension(R.dimen.x_28dp));
                    // Subjective tasks with any status other than 2 get the same right-edge
                    // placement as tasks without subjectivity.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.x_15dp), 0);
                    tjBtn.setLayoutParams(layoutParams);
                    pyBtn.setVisibility(View.GONE);
                }
            }

            //任务状态
            ImageView imageView = helper.getView(R.id.jingxingzhong);
            // Status values other than 0, 1 and 2 leave the icon as it was.
            if (item.getStatus() == 0) {
                imageView.setImageResource(R.mipmap.weikaishi);
            } else if (item.getStatus() == 1) {
                imageView.setImageResource(R.mipmap.jinxingzhong);
            } else if (item.getStatus() == 2) {
                imageView.setImageResource(R.mipmap.yijieshu);
            }
        } else {
            //获取控件； 绑定数据
            //任务状态
            ImageView imageView = helper.getView(R.id.jingxingzhong);
            if (item.getStatus() == 0) {
                imageView.setImageResource(R.mipmap.weikaishi);
            } else if (item.getStatus() == 1) {
                imageView.setImageResource(R.mipmap.jinxingzhong);
            } else if (item.getStatus() == 2) {
                imageView.setImageResource(R.mipmap.yijieshu);
            }
            helper.setText(R.id.item_b_sx_task_title, item.getTaskName() + "")
                    .setText(R.id.item_b_sx_task_date, item.getStartTime() + "-" + item.getEndTime());
            // Only rows with a remark show item_b_sx_node and register clicks on it and on
            // item_b_sx_xq. A row without a remark registers no click in this bind.
            if (StringUtil.isNotEmpty(item.getRemark(), true)) {
                helper.setVisible(R.id.item_b_sx_node, true);
                helper.addOnClickListener(R.id.item_b_sx_node)
                        .addOnClickListener(R.id.item_b_sx_xq);
            } else {
                helper.setVisible(R.id.item_b_sx_node, false);
            }
        }
    }

}
