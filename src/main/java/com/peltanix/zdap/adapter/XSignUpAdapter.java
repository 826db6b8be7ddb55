/*
 * Binds each sign-up record into an item_x_sign_up row: a title, the application date, the time
 * slot, the duration, the exam form, the ticket number and a status image. Each text field is
 * written only when its source string is non-empty, so a blank value leaves the view's current
 * text unchanged.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XSignUpBean;

public class XSignUpAdapter extends BaseQuickAdapter<XSignUpBean.DataBean, BaseViewHolder> {

    public XSignUpAdapter(){
        super(R.layout.item_x_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, XSignUpBean.DataBean item) {
        // Registering the copy view lets the hosting screen's child-click listener receive taps on
        // it along with the row position.
        helper.addOnClickListener(R.id.item_x_sign_up_copy);
        if (!TextUtils.isEmpty(item.getCerTypeName())){
            helper.setText(R.id.item_x_sign_up_title,item.getCerTypeName());
            // The title is first set to the type name alone, then overwritten with "type-level"
            // when a level exists, so type "A" with level "B" shows "A-B". Without a type name the
            // level is ignored.
            if (!TextUtils.isEmpty(item.getCerLevelName())){
                helper.setText(R.id.item_x_sign_up_title,item.getCerTypeName()+"-"+item.getCerLevelName());
            }
        }

        if (!TextUtils.isEmpty(item.getSignUpDate())){
            helper.setText(R.id.item_x_sgin_up_date,"申请时间："+item.getSignUpDate());
        }
        // All three parts must be non-empty or the slot text is left as it is; for example, plan
        // "P", end "E" and weekday "W" give "P-E(W)".
        if (!TextUtils.isEmpty(item.getPlanDate())&&!TextUtils.isEmpty(item.getEndTime())&&!TextUtils.isEmpty(item.getWhatday())){
            helper.setText(R.id.item_x_sign_up_time, item.getPlanDate()+"-"+item.getEndTime()+"("+item.getWhatday()+")");
        }

        //分钟
        helper.setText(R.id.item_x_sign_up_duration,item.getFormalDuration()+"分钟");
        //机考  其他
        helper.setText(R.id.item_x_sign_up_form,item.getMethod()==0?"机考":"其他");

        if (!TextUtils.isEmpty(item.getAdmissionTicket())){
            helper.setText(R.id.item_x_sign_up_id,item.getAdmissionTicket());
        }

       // Statuses 1 and 2 each choose their own image, and any other status, including 0 or a
       // negative value, shows no_pi.
       if (item.getStatus()==1){
           helper.setImageResource(R.id.x_sign_up_statue,R.mipmap.x_bm_press);
       }else if (item.getStatus()==2){
           helper.setImageResource(R.id.x_sign_up_statue,R.mipmap.x_bm_nomal);
       }else {
           helper.setImageResource(R.id.x_sign_up_statue,R.mipmap.no_pi);
       }
    }
}
