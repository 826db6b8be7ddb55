/*
 * Shows a confirm-style dialog screen whose message text is set in code. One button resets the
 * stored login state to a visitor token and sends the user to the login screen; the other button
 * just closes the dialog. It has no presenter.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.ShareUtils;

public class GTDialogActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because each findViewById call there looks up
        // views in it.
        setContentView(R.layout.dialog_confirm_cancel5);
        initViews();
    }

    private void initViews() {
        TextView tv_1 = findViewById(R.id.tv_1);
        ImageView iv_del = findViewById(R.id.iv_del);
        iv_del.setColorFilter(Color.parseColor("#DCDCDC"));
        TextView tv_content_r = findViewById(R.id.tv_content_r);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        Button btn_save = findViewById(R.id.btn_save);
        tv_content_r.setText("检测当前用户觉得身份发生改变，是否重新登录?");
        tv_1.setText("");
        btn_save.setText("忽略");
        btn_cancel.setText("去登录");

        // This button is captioned by the text set just above and starts the re-login path.
        btn_cancel.setOnClickListener(v -> {
            ShareUtils.deleShare(GTDialogActivity.this, "userToken");
            ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
            // The saved testToken (empty string if none was stored) overwrites userToken, so later
            // reads of userToken get the visitor token rather than nothing.
            String testToken = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
            ShareUtils.putString(YsxApplication.getConText(), "userToken", testToken);
            ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", true);
            // HomeActivity is finished before LoginActivity starts. This handler does not finish
            // this dialog activity.
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            Intent intent = new Intent(GTDialogActivity.this, LoginActivity.class);
            // The tokenFail extra tells LoginActivity it was opened from this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tokenFail",true);
            startActivity(intent);
        });
        iv_del.setOnClickListener(v -> {

        });
        // This button only closes the dialog and leaves the stored login values unchanged.
        btn_save.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // A null return means this screen runs without any presenter.
        return null;
    }
}
