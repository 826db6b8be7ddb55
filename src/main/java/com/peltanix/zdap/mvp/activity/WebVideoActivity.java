/*
 * Sets the activity_webvideo layout and nothing more: no views are looked up, no listeners set,
 * and createPresenter returns null, so no presenter drives this screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

class WebVideoActivity extends BaseMvpActivity {
    private ImageView web_video_back;
    private VideoView web_video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webvideo);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
