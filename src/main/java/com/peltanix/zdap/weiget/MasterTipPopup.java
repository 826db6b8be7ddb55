/*
 * Full-screen popup that shows a text tip and, when a URL is given, an image loaded from it. The
 * two-argument constructor leaves the URL null, so only the text is filled in. initPopupContent
 * fills the layout named in getImplLayoutId and makes a tap on the first image view close the
 * popup.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.StringUtil;

public class MasterTipPopup extends FullScreenPopupView {

    String text;
    String imgUrl;

    public MasterTipPopup(Context context,String s) {
        super(context);
        this.text = s;
    }

    public MasterTipPopup(Context context, String s, String imgUrl) {
        super(context);
        this.text = s;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView iv_1 = findViewById(R.id.iv_1);
        TextView tv_tip = findViewById(R.id.tv_tip);
        tv_tip.setText(text);
        // Loading is skipped for a null or blank URL, which leaves the third image view as the
        // layout defines it.
        if (imgUrl != null && StringUtil.isNotEmpty(imgUrl, true)) {
            ImageView imageView = findViewById(R.id.iv_3);
            GlideUtils.getInstance().display(imageView,imgUrl);
        }
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_master_tip;
    }
}
