/*
 * Entry screen with a title, a back icon that closes it and a tappable background view that opens
 * ZhangCreateActivity1. Both clicks go through the single onClick switch.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;

public class ZhangCreateActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Returns no presenter, because this screen makes no requests.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_create);
        initView();
    }

    private void initView() {
        ImageView iv_back= findViewById(R.id.iv_back);
        View v_bg1= findViewById(R.id.v_bg1);
        iv_back.setOnClickListener(this);
        v_bg1.setOnClickListener(this);
        TextView tv_title= findViewById(R.id.tv_title);
        tv_title.setText("新建账套");
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach this switch. Any other id matches no
        // case and does nothing.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_bg1:
                startActivity(new Intent(this, ZhangCreateActivity1.class));
                break;
        }
    }
}
