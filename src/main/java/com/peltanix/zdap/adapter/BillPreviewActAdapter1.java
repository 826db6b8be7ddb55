/*
 * Uses the same row layout as the payment preview, but each item is only an image URL string,
 * which is loaded into the zoomable PhotoView. The button below the image is shown for type 0 and
 * hidden for type 1. Its clicks are passed, with the clicked view, to the listener from
 * setMyClickListener.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class BillPreviewActAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    private MyOnClickListener myOnClickListener;
    /**
     * 类型 -1浏览 0 会计账务 1单据审核
     */
    private int type;
    private boolean isCollect;//是否继续收款

    public void setMyClickListener(MyOnClickListener b) {
        myOnClickListener = b;
    }

    public BillPreviewActAdapter1(int layoutResId, List<String> data, int type, boolean isCollect) {
        super(layoutResId, data);
        this.isCollect = isCollect;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        PhotoView photoView = helper.getView(R.id.iv_1);
        GlideUtils.getInstance().display(photoView, item);
        Button iv2 = helper.getView(R.id.iv_2);

        // For type 0 the button reads "继续" whatever isCollect holds. A type other than 0 or 1
        // leaves the button's visibility as it already was.
        if (type == 0) {
            iv2.setVisibility(View.VISIBLE);//继续收款的文案
            if (isCollect) {
                iv2.setText("继续");
            } else {
                iv2.setText("继续");
            }
        } else if (type == 1) {
            iv2.setVisibility(View.GONE);
        }
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.onItemClick(v);
            }
        });


    }

    public interface MyOnClickListener {
        void onItemClick(View v);
    }
}
