/*
 * Shows the text of one course section inside a WebView. Intent extras supply the ids, titles and
 * section label, and isMine picks which presenter fetch runs. Each list callback turns the reply
 * into HtmlJson3 entries in datas and starts loading the H5 page. When the page first finishes,
 * the entries are wrapped in one JSON object and passed to the page's H5getData function. A GIF
 * spinner runs from page start until that handoff. A JS interface, confirm and alert dialogs, and
 * back handling that releases views complete the screen.
 */
package com.peltanix.zdap.zyw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.contract.SectionContentContract;
import com.peltanix.zdap.zyw.entity.HtmlJson3;
import com.peltanix.zdap.zyw.entity.SecTextBeanOut;
import com.peltanix.zdap.zyw.entity.SectionCont;
import com.peltanix.zdap.zyw.presenter.SectionContentPresenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Holds shared state between the fetch callbacks and the WebView callbacks. datas is filled before
 * the page finishes loading. isChange guards the one-time data push. url limits navigation.
 */
public class SectionContentActivity extends BaseMvpActivity<SectionContentPresenter> implements SectionContentContract.View, View.OnClickListener {

    private GifDrawable drawable;
    GifImageView gif_view;
    ConstraintLayout rl_empty;
    TextView tv_title;
    TextView tv_sub;
    TextView tv_content;
    WebView myweb;
    ImageView iv_back;
    private String jie;
    private long sid;
    private long courseId;
    private String courseName;
    private boolean isMine;
    private String subtitle;
    private List<HtmlJson3.Data.Data1> datas;
    private boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        initWegdit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    @Override
    public SectionContentPresenter createPresenter() {
        return new SectionContentPresenter();
    }
    private void initWegdit() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_sub = (TextView) findViewById(R.id.tv_sub);
        myweb = (WebView) findViewById(R.id.myweb);
        rl_empty = (ConstraintLayout) findViewById(R.id.rl_empty);
        gif_view = findViewById(R.id.gif_view);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        // Missing extras fall back to 0 for the ids and false for isMine. Nothing here checks for
        // a missing section id.
        sid = getIntent().getLongExtra("SectionId", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);
        courseName = getIntent().getStringExtra("courseName");
        subtitle = getIntent().getStringExtra("subtitle");
        jie = getIntent().getStringExtra("jie");
        isMine = getIntent().getBooleanExtra("isMine", false);
        tv_title.setText(courseName);
        tv_sub.setText(subtitle);
        // The cast expects gif_view's drawable to be a GifDrawable; showGif1 uses this reference
        // to start and stop the animation.
        drawable = (GifDrawable) gif_view.getDrawable();
    }


    public void initValue(Bundle savedInstanceState) {
        // isMine picks between the textbook list, which needs only the section id, and the prepare
        // text, which needs the course id and the section id.
        if (isMine) {
            presenter.getSectionTextBookList(sid);
        } else {
            presenter.getSectionPrepareText(courseId, sid);
        }
    }

    @Override
    public void showContent(List<SectionCont> list) {
        // An empty or null reply adds a full-size empty view to rl_empty and does not load the
        // WebView. Each call adds one more child view.
        if (list == null || list.size() == 0) {
            rl_empty.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            rl_empty.addView(getEmptyView(), lp);
        } else {
            // The page is started before datas is built. loadUrl returns at once, and
            // onPageFinished reads datas later, when the page has loaded.
            initWebview(myweb);
            datas = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                HtmlJson3.Data.Data1 data = new HtmlJson3.Data.Data1();
                data.setContent(list.get(i).getContent());
                // Only the first entry gets the section label jie. For a three-item reply, datas
                // holds three entries and only index 0 has jie set.
                if (i == 0) {
                    data.setJie(jie);
                }
                datas.add(data);
            }
        }
    }

    @Override
    public void showJies(List<SecTextBeanOut> secTxts) {
        // Does the same as the non-empty branch of showContent, but with no empty-list check. A
        // null list here would throw at size().
        initWebview(myweb);
        datas = new ArrayList<>();
        for (int i = 0; i < secTxts.size(); i++) {
            HtmlJson3.Data.Data1 data = new HtmlJson3.Data.Data1();
            data.setContent(secTxts.get(i).getContent());
            if (i == 0) {
                data.setJie(jie);
            }
            datas.add(data);
        }
    }

    private void initWebview(WebView webView) {
        // Exposes this activity to page scripts under the name yunxun.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String keyStr = "H4sIAAAAAAAAA1M1di5QNTJIzkksLlY1dlE1MirM0U3MyUzP001OzStJLQKKqBq7GhoZIyNVY2dVI7cCoIQqcfqNDI0hAMQjUa+hsRF2uwEMekq0vAAAAA==";
                desc = keyStr;
                // isChange makes the data push happen only once. A later page load, such as a
                // reload or an in-site link, finishes without sending the data again.
                if (!isChange) {
                    Gson gson = new Gson();
                    HtmlJson3 bean = new HtmlJson3();
                    bean.setAppType(1);
                    bean.setCiteType(5);
                    HtmlJson3.Data data = new HtmlJson3.Data();
                    data.setArray(datas);
                    data.setType(2);
                    data.setZhangname(subtitle);
                    bean.setData(data);
                    // Gson serializes the bean. fastjson then parses it, and the JSONObject's text
                    // form is joined into a javascript: URL. The page therefore receives the
                    // object as a literal argument to H5getData.
                    String s = gson.toJson(bean);
                    JSONObject jsonObj = JSON.parseObject(s);
                    webView.loadUrl("javascript:H5getData("+jsonObj+")");
                    // Hides the spinner only after the data is handed to the page, not when the
                    // page itself loads.
                    showGif1(false);
                    isChange = true;
                }
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("webview加载错误");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("webview加载前");
                showGif1(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the section page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(SectionContentActivity.this.url);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // The cache mode is set to LOAD_NO_CACHE here and again below. Every load therefore goes
        // to the network, even with app cache and DOM storage on.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the https page load some http subresources that the strict
            // default would block.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Assigned before loadUrl so that shouldOverrideUrlLoading has a prefix to compare against
        // from the first navigation.
        url = "https://h5.course.example/";
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(url);
        // Runs after the page load starts. It applies the file-URL restriction directly on Jelly
        // Bean and later, and through reflection below that.
        initAnother(webView);
    }

    private void initAnother(WebView webView) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }else{
            try{
                // Looks the setter up by name on the settings object's runtime class. Any lookup
                // or invoke failure is printed and otherwise ignored.
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if(m != null){
                    m.invoke(webView.getSettings(),false);
                }
            }catch(NoSuchMethodException e){
                e.printStackTrace();
            }catch(InvocationTargetException e){
                e.printStackTrace();
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) onFinsh();
    }

    private String url;
    private String content;
    private String desc;
    private static final String SETUP_HTML = "file:///android_asset/local/gzip.html";
    /**
     * Replaces the WebView's default JS dialogs with native AlertDialogs. Each one returns true so
     * the WebView waits for the JsResult to be resolved.
     */
    final class MyWebChromeClient extends WebChromeClient {

        /**
         * 对话框
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(SectionContentActivity.this)
                    .setTitle("App Titler")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK resolves the script's confirm() as true. Cancel, below,
                                    // resolves it as false.
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            }).create().show();
            return true;
        }

        /**
         * js中的弹框
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SectionContentActivity.this);
            builder.setTitle("Alert");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            // Not cancelable, so the only way out is OK, which always calls result.confirm() and
            // unblocks the script.
            builder.setCancelable(false);
            builder.create().show();
            return true;
        }
    }

    public void showGif1(boolean show) {
        if (show) {
            // Runs on every page start, but the stop branch only runs from the first
            // onPageFinished.
            drawable.start();
        } else {
            drawable.stop();
            // The null check covers a call that arrives after onFinsh has cleared gif_view.
            if (gif_view != null) gif_view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    private void onFinsh() {
        // Swaps in an empty layout before dropping the view references. The old view tree, WebView
        // included, is then no longer attached to the activity.
        setContentView(R.layout.emptity_activity);
        tv_content = null;
        tv_sub = null;
        tv_title = null;
        iv_back = null;
        rl_empty = null;
        gif_view = null;
        tv_sub = null;
        myweb = null;
        // datas is cleared before it is set to null, so a list handed out earlier is emptied too.
        if (datas != null) datas.clear();
        datas = null;
        finish();
    }

    /**
     * Supplies the layout for onCreate, which must be set before initWegdit looks up the views.
     */
    protected int setBaseContextView() {
        return R.layout.activity_section_content;
    }
}
