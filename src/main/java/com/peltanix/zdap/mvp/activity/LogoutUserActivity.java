/*
 * First step of account cancellation. The screen shows an agreement line with a clickable title
 * that opens a web page, plus a tap-to-toggle check image. The cancel button opens
 * LogoutUserNextActivity only while the check is set; otherwise it shows a toast. This activity is
 * not finished when moving on; the second step closes it after a successful submission.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.ToastUtils;

/**
 * 注销账号第一步
 */
public class LogoutUserActivity extends BaseMvpActivity {
    private TextView logout_tv, titleName;
    private RelativeLayout titleBackBtn;
    private ImageView logout_gouxuan;
    private Button btn_logout;
    /**
     * Starts false, so the agreement image must be tapped once before the button moves on.
     */
    private boolean isCheck;
    @Override
    public BasePresenter createPresenter() {
        // No presenter; this step makes no network calls.
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        initViews();
        initPrivacy();
        initLsn();
    }
    private void initViews() {
        logout_tv = findViewById(R.id.logout_tv);
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        logout_gouxuan = findViewById(R.id.logout_gouxuan);
        btn_logout = findViewById(R.id.btn_logout);
        titleName.setText("注销账号");
    }
    private void initPrivacy() {
        // A single colour and a single click span cover the whole bracketed title, from 0 to its
        // length.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0589FA"));
        SpannableString spannableString = new SpannableString("《注销协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement in the in-app web view, passing the page title, the address
                // and a flag to show sharing.
                Intent intent = new Intent(LogoutUserActivity.this, WebviewExaActivity.class);
                intent.putExtra("title", "示例网注销协议");
                intent.putExtra("url", "http://www.app-site.example/static/privatHtml/cancel.html");
                intent.putExtra("showShare", true);
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText followed by append keeps the lead-in text plain, so only the appended title is
        // coloured and clickable.
        logout_tv.setText("我已阅读并同意");
        logout_tv.append(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        logout_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    private void initLsn() {
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logout_gouxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the icon and flips isCheck, so the image always matches the flag.
                if (!isCheck) {
                    logout_gouxuan.setImageResource(R.mipmap.duoxuan_icon);
                    isCheck = true;
                } else {
                    logout_gouxuan.setImageResource(R.mipmap.duoxuan_nomal_icon);
                    isCheck = false;
                }
            }
        });
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    // This screen stays on the stack; LogoutUserNextActivity closes it through the
                    // application after the request succeeds.
                    startActivity(new Intent(LogoutUserActivity.this, LogoutUserNextActivity.class));
                } else ToastUtils.showToast("请勾选阅读并同意《注销协议》");
            }
        });
    }
}
