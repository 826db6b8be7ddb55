/*
 * Hosts a single CenterFragment under the title "我的实习", and the back arrow finishes the screen.
 * The screen has no presenter, so createPresenter returns null.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.CenterFragment;

/**
 * 我的实习: 顶岗实习和课程实习两个列表(CenterFragment), 未登录时提示登录.
 */
public class MyShixiActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shixi);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("我的实习");
        iv_back.setOnClickListener(v -> finish());
        // The fragment is added only on a fresh start. After a recreation the fragment manager
        // restores the existing one, and a second replace would throw it away and build a new
        // instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CenterFragment()).commit();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
