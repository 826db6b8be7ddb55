/*
 * Shows the installed app version and links to two web documents. onCreate sets the layout, binds
 * views and wires click listeners through initView and initLsn, then initValue writes the version
 * text. Tapping either document link starts WebviewExaActivity with a "title" and a "url" extra;
 * the back icon finishes the screen. createPresenter returns null, as this screen makes no
 * requests of its own.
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
import com.peltanix.zdap.utils.VersionUtils;

public class VersionUpActivity extends BaseMvpActivity implements View.OnClickListener {
    private TextView tv_title, tv_version, tv_deal,tv_deal2;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_up);
        initView();
        initValue();
    }

    private void initValue() {
        String versionName = VersionUtils.getVersionName(this);
        // The version name from VersionUtils is appended after the app name and " v".
        tv_version.setText("示例学堂 v" + versionName);
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_version = findViewById(R.id.tv_version);
        tv_deal = findViewById(R.id.tv_deal);
        tv_deal2 = findViewById(R.id.tv_deal2);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText("版本信息");
        initLsn();
    }

    private void initLsn() {
        iv_back.setOnClickListener(this);
        // One listener, this activity, handles all three views; onClick tells them apart by view
        // id.
        tv_deal2.setOnClickListener(this);
        tv_deal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_deal2:
                // Each link passes the page heading as "title" and the address to load as "url".
                Intent intent2 = new Intent(this, WebviewExaActivity.class);
                intent2.putExtra("title", "用户服务协议");
                intent2.putExtra("url", "https://www.app-portal.example/static/privatHtml/protocol.html");
                startActivity(intent2);
                break;
            case R.id.tv_deal:
                Intent intent = new Intent(this, WebviewExaActivity.class);
                intent.putExtra("title", "示例学堂隐私政策");
                intent.putExtra("url", "https://www.app-portal.example/static/privatHtml/privacypolicy.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * No presenter is created; the screen only reads local data.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
