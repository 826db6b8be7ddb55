/*
 * Binds task records into item_x_task rows: three click targets, a release/status badge and button
 * labels, the title, a certificate line, joined class names and a date range. The type passed to
 * the constructor fixes whether the item_b_sx_task_rl block is shown for the adapter's whole life.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XTaskBean;

public class XTaskAdapter extends BaseQuickAdapter<XTaskBean.DataBean, BaseViewHolder> {
    /**
     * Layout mode from the constructor: 1 hides the block, 2 shows it, and any other value leaves
     * the layout's own visibility.
     */
    private int xType=0;

    public XTaskAdapter(int type){
        super(R.layout.item_x_task);
        xType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, XTaskBean.DataBean item) {
        helper.addOnClickListener(R.id.item_x_task_gengduo);
        helper.addOnClickListener(R.id.item_x_sx_xq);
        helper.addOnClickListener(R.id.item_x_sx_tj_btn);
        RelativeLayout rl = helper.getView(R.id.item_b_sx_task_rl);
        if (xType==1){
            rl.setVisibility(View.GONE);
        }else if (xType==2){
            rl.setVisibility(View.VISIBLE);
        }
        // A releaseStatus of 0 shows the edit/publish labels and the weifabu badge whatever the
        // status is; any other releaseStatus branches on status instead.
        if (item.getReleaseStatus()==0) {
            helper.setText(R.id.item_x_sx_xq,"修改");
            helper.setText(R.id.item_x_sx_tj_btn,"发布");
            helper.setImageResource(R.id.item_x_task_statue, R.mipmap.weifabu);
        } else {
            // For statuses 1 to 3, only status 3 changes the detail button from the edit label to
            // the details label. A status outside 1 to 3 leaves the button labels and the badge
            // image unchanged.
            if (item.getStatus() == 1) {
                helper.setText(R.id.item_x_sx_tj_btn,"统计");
                helper.setText(R.id.item_x_sx_xq,"修改");
                helper.setImageResource(R.id.item_x_task_statue, R.mipmap.weikaishi);
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.item_x_sx_tj_btn,"统计");
                helper.setText(R.id.item_x_sx_xq,"修改");
                helper.setImageResource(R.id.item_x_task_statue, R.mipmap.jinxingzhong);
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.item_x_sx_tj_btn,"统计");
                helper.setText(R.id.item_x_sx_xq,"详情");
                helper.setImageResource(R.id.item_x_task_statue, R.mipmap.yijieshu);
            }
        }

        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_x_task_title,item.getName());
        }

        // The level is appended in parentheses only when a type name exists, so type "A" with
        // level "B" shows "A(B)".
        if (!TextUtils.isEmpty(item.getCertificateTypeName())){
            helper.setText(R.id.item_x_task_kcname,item.getCertificateTypeName());
            if (!TextUtils.isEmpty(item.getCertificateLevelName())){
                helper.setText(R.id.item_x_task_kcname,item.getCertificateTypeName()+"("+item.getCertificateLevelName()+")");
            }
        }

        // Names are joined by commas with none after the last, so [A, B, C] gives "A,B,C"; a null
        // or empty list skips the write.
        if (item.getClassesNames()!=null&&item.getClassesNames().size()>0){
            StringBuffer stringBuffer=new StringBuffer();
            for (int i=0;i<item.getClassesNames().size();i++){
                if (i==item.getClassesNames().size()-1){
                    stringBuffer.append(item.getClassesNames().get(i));
                }else {
                    stringBuffer.append(item.getClassesNames().get(i)+",");
                }
            }
            helper.setText(R.id.item_x_task_class,stringBuffer);
        }

        // Both ends must be non-empty; start "S" and end "E" show "S-E".
        if (!TextUtils.isEmpty(item.getStartTime())&&!TextUtils.isEmpty(item.getEndTime())){
            helper.setText(R.id.item_x_task_date,item.getStartTime()+"-"+item.getEndTime());
        }
    }
}
