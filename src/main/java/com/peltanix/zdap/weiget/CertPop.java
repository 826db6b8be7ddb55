/*
 * Shows the image at imgUrl in a zoomable PhotoView inside a centered popup, loaded through
 * GlideUtils, with a close icon that dismisses it.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;

public class CertPop extends CenterPopupView {
    private String imgUrl;

    public CertPop(Context context, String imgUrl) {
        super(context);
        this.imgUrl = imgUrl;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        PhotoView photoView = findViewById(R.id.photoView);
        ImageView iv_pop_del = findViewById(R.id.iv_pop_del);
        // The image is loaded here, after the layout's views exist, so it must not be requested
        // any earlier.
        GlideUtils.getInstance().display(photoView, imgUrl);
        iv_pop_del.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_cert;
    }
}
