/*
 * Binds one tax declaration per row: its name, its start, end and declaration dates, and a status
 * block. The block's text and icon are chosen from getDeclareStatus, and the block is made visible
 * for each of the three known status values.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.DeclarationInfoEntity;

import java.util.List;

public class TaxDeclarationAdapter extends BaseQuickAdapter<DeclarationInfoEntity.DataBean, BaseViewHolder> {
    public TaxDeclarationAdapter(int layoutResId, @Nullable List<DeclarationInfoEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeclarationInfoEntity.DataBean item) {
        TextView item_title = helper.getView(R.id.tax_declaration_item_title);
        TextView item_content1 = helper.getView(R.id.tax_declaration_item_content1);
        TextView item_content2 = helper.getView(R.id.tax_declaration_item_content2);
        TextView item_content3 = helper.getView(R.id.tax_declaration_item_content3);
        RelativeLayout item_rl2 = helper.getView(R.id.tax_declaration_item_rl2);
        TextView item_rl2_text = helper.getView(R.id.tax_declaration_item_rl2_text);
        ImageView tax_declaration_img = helper.getView(R.id.tax_declaration_img);

        item_title.setText(item.getName());
        item_content1.setText(item.getStartDate());
        item_content2.setText(item.getEndDate());
        item_content3.setText(item.getDeclarationDate());

        // Status 0 and status 1 show their own text with the icon; status 2 shows its text without
        // the icon.
        if (item.getDeclareStatus()==0) {
            item_rl2_text.setText("未填写");
            tax_declaration_img.setVisibility(View.VISIBLE);
            item_rl2.setVisibility(View.VISIBLE);
        }else if (item.getDeclareStatus()==1) {
            item_rl2_text.setText("待申报");
            tax_declaration_img.setVisibility(View.VISIBLE);
            item_rl2.setVisibility(View.VISIBLE);
        }else if(item.getDeclareStatus()==2){
            item_rl2_text.setText("已申报");
            tax_declaration_img.setVisibility(View.GONE);
            item_rl2.setVisibility(View.VISIBLE);
        }
    }
}
