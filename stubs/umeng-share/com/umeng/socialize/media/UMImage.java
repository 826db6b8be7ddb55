// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// an image (here a resource) sent with a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
