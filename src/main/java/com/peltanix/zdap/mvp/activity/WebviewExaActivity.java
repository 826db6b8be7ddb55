/*
 * Shows one web page in a WebView with a progress bar and back handling that walks page history
 * before closing the screen. Depending on the extras, the top-right button opens a comment screen
 * for the file ("不懂"), shares the page URL, or is hidden. No presenter is used.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 通用网页: 打开 extra "url", 标题为 extra "title".
 * "showShare" 为 true 时右上角可分享该链接; "type" 为 1 或 3(课前预习/课后资源)时右上角为"不懂",
 * 打开 StuUnknownCommentActivity 并带上 "FileId".
 */
public class WebviewExaActivity extends BaseMvpActivity implements View.OnClickListener {

    private WebView webview;
    private ProgressBar progressBar;
    private String url;
    private String title;
    /**
     * Read once from the intent, 0 when absent, and sent to the comment screen when "不懂" is
     * tapped.
     */
    private long fileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_exa);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        boolean showShare = getIntent().getBooleanExtra("showShare", false);
        int type = getIntent().getIntExtra("type", 0);
        fileId = getIntent().getLongExtra("FileId", 0);

        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        TextView titleMore = findViewById(R.id.title_more);
        progressBar = findViewById(R.id.progressBar);
        webview = findViewById(R.id.webview);
        titleBackBtn.setOnClickListener(this);
        // The layout's own title stays when the extra is blank.
        if (!StringUtil.isEmpty(title, true)) {
            titleName.setText(title);
        }
        // type 1 or 3 takes priority over showShare. With neither, the button is hidden.
        if (type == 1 || type == 3) {
            titleMore.setText("不懂");
            titleMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titleMore.setVisibility(View.VISIBLE);
            titleMore.setOnClickListener(v -> {
                Intent intent = new Intent(WebviewExaActivity.this, StuUnknownCommentActivity.class);
                intent.putExtra("FileId", fileId);
                startActivity(intent);
            });
        } else if (showShare) {
            titleMore.setText("分享");
            titleMore.setVisibility(View.VISIBLE);
            titleMore.setOnClickListener(v -> share());
        } else {
            titleMore.setVisibility(View.GONE);
        }
        initWebView();
        // A blank url leaves the page empty, but the screen still opens.
        if (!StringUtil.isEmpty(url, true)) {
            webview.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are enabled for pages that need them. Wide viewport with
        // overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本页内打开 http(s) 链接
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning true after loadUrl keeps http and https links inside this WebView.
                    // Other schemes fall through to the default handling.
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows load progress and hides at 100. It shows again whenever a new
                // load reports less than 100.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Shares the page URL to the two listed targets, using the title as both title and
     * description. Each outcome shows its own toast.
     */
    private void share() {
        UMWeb web = new UMWeb(url);
        web.setTitle(StringUtil.get(title));
        web.setDescription(StringUtil.get(title));
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(WebviewExaActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(WebviewExaActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(WebviewExaActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
                    }
                })
                .open();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_btn) {
            goBack();
        }
    }

    /**
     * Steps back through page history first and closes the screen only when there is none. The
     * hardware back key does the same in onKeyDown.
     */
    private void goBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            // Consuming the key keeps the activity open while history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and the field is cleared, so the null
        // checks in goBack and onKeyDown skip it afterwards.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
