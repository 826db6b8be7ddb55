/*
 * Shows a fixed web page in a WebView and feeds it data through the page's JavaScript function
 * H5getData: the intent extras, lists fetched by the presenter, and the access token stored in
 * shared preferences. onCreate reads the extras, sets up the WebView (which starts the load), then
 * asks the presenter for subject and summary data chosen by dataType 1 or 2. Results come back
 * through the contract callbacks, are kept in fields, and are pushed to the page once it has
 * finished loading, as tracked by pageFinished. The page calls back into openH5ViewImg through the
 * "yunxun" JavaScript bridge to open an image preview screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.WebImageBean;
import com.peltanix.zdap.entity.WebImageBean1;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.entity.h5.WebImgEntity;
import com.peltanix.zdap.mvp.contract.KzrtDataContract;
import com.peltanix.zdap.mvp.presenter.KzrtdataPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.song.videoplayer.Util;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class KzrtWebViewActivity extends BaseMvpActivity<KzrtdataPresenter> implements KzrtDataContract.View {
    private WebView wps_webview;
    /**
     * Read from the "relationId" extra; sent to the page as caseId and to the presenter as "cid".
     */
    private long relationId;
    /**
     * Read from the "resourceId" extra and sent to the page as topicId.
     */
    private long questionId;
    private long gradeId;
    private long caseId;
    private long fileId;
    private int questionType;
    private String relationName;
    private int filesType;
    private String filePath;
    /**
     * Used only when dataType is 1, and set only from a non-empty list.
     */
    private List<SubTypeBeanOut> subjectList;
    private List<SummaryBean> summaryList;
    private String title_name;
    private TextView titleName;
    private RelativeLayout titleBackBtn;
    /**
     * Page loaded at start; its prefix and host also decide which finished pages count as the
     * app's own in isOwnPage.
     */
    private String url ="https://webapp.example/";
    private View v_bg;
    private GifImageView gif_view;
    private GifDrawable drawable;
    /**
     * 1 selects the app-wide lists and citeType 15, and 2 selects the per-relation entities and
     * citeType 14; any other value fetches nothing and never feeds the page.
     */
    private int dataType;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    /**
     * True only while the last finished page was the app's own, so resendH5Data never calls
     * H5getData before that page has loaded.
     */
    private boolean pageFinished;

    @Override
    public KzrtdataPresenter createPresenter() {
        return new KzrtdataPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kzrt_webview);
        initViews();
        initWebview(wps_webview);
        initLsn();
        // These requests go out after the page load has started, so their results may land before
        // or after onPageFinished; each path checks for the other before sending.
        if (dataType==1) {
            presenter.getAppSubjectByType();
            presenter.getAppSummaryList();
        }else if (dataType==2){
            presenter.getNewSubject(relationId, 0);
            presenter.getNewSummary(relationId);
        }

    }

    private void initViews() {
        // Missing extras fall back to 0 for numbers and null for strings.
        questionId = getIntent().getLongExtra("resourceId", 0);
        relationId = getIntent().getLongExtra("relationId", 0);
        title_name = getIntent().getStringExtra("resourceName");
        relationName = getIntent().getStringExtra("relationName");
        questionType = getIntent().getIntExtra("questionType", 0);
        dataType = getIntent().getIntExtra("dataType", 0);

        // Question types other than 0, 1 and 2 are shown in fullscreen landscape
        if (questionType != 0 && questionType != 1 && questionType != 2) {
            Util.SET_LANDSCAPE(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
        wps_webview = findViewById(R.id.wps_webview);
        v_bg = findViewById(R.id.v_bg);
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        gif_view = findViewById(R.id.gif_view);
        // Taken from the image the layout puts in the view; showGif1 calls start and stop on it
        // without a null check.
        drawable = (GifDrawable)gif_view.getDrawable();
        if (!TextUtils.isEmpty(title_name)){
            titleName.setText(title_name);
        }

    }
    /**
     * Builds {appType:1, citeType, data, dataType, loginData:{AccessToken}} and passes it to
     * H5getData. The two lists are added only for question types 4, 12 and 7, and only when both
     * lists for the current dataType are present; otherwise data holds just the four scalar
     * fields.
     */
    private void initH5Data(int citeType,int dataType) {
        JSONObject data = new JSONObject();
        data.put("topicId", questionId);
        data.put("questionType", questionType);
        data.put("caseId", relationId);
        data.put("relationName", relationName);
        if (questionType==4||questionType==12||questionType==7){
            if (dataType==1){
                if (subjectList!=null&&summaryList!=null) {
                    // Gson turns the beans into JSON text and fastjson parses it back, so the
                    // lists nest as arrays and not as quoted strings.
                    JSONArray summaryListArry = JSON.parseArray(new Gson().toJson(summaryList));
                    data.put("subjectList", JSON.parseArray(new Gson().toJson(subjectList)));
                    data.put("summaryList", summaryListArry);
                }
            }else if (dataType==2){
                if (newSummaryEntity!=null&&newSubjectEntity!=null){
                    JSONArray summaryListArry = JSON.parseArray(new Gson().toJson(newSummaryEntity.getData()));
                    data.put("subjectList", JSON.parseArray(new Gson().toJson(newSubjectEntity.getData())));
                    data.put("summaryList", summaryListArry);
                }
            }

        }
        JSONObject loginData = new JSONObject();
        // Token saved under "userToken"; an empty string is sent when none is stored.
        loginData.put("AccessToken", ShareUtils.getString(this, "userToken", ""));

        JSONObject params = new JSONObject();
        params.put("appType", 1);
        params.put("citeType", citeType);
        params.put("data", data);
        params.put("dataType", dataType);
        params.put("loginData", loginData);
        Log.i("hello", "str=" + params.toJSONString());
        // The object's string form is JSON text, which reads as a JavaScript object literal, e.g.
        // javascript:H5getData({"appType":1,"citeType":15,...}).
        wps_webview.loadUrl("javascript:H5getData(" + params + ")");

    }

    /**
     * Called from the page's script on a WebView background thread. The JSON is parsed into the
     * bean class that matches dataType, each list item is reduced to its url in order, and the
     * result opens TitlePrevewActivity; if dataType is neither 1 nor 2 or parsing gives null, an
     * empty entity is still sent.
     */
    @JavascriptInterface
    public void openH5ViewImg(String pictures) {
        Log.i("hello", "openH5ViewImg  result=" + pictures);
        WebImgEntity webImgEntity = new WebImgEntity();
        if (dataType==2){
            WebImageBean webImageBean = baseGson.fromJson(pictures, WebImageBean.class);
            if (webImageBean!=null) {
                Log.i("hello", "openH5ViewImg  webImageBean=");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < webImageBean.getList().size(); i++) {
                    strings.add(webImageBean.getList().get(i).getUrl());
                }
                webImgEntity.setNowImg(webImageBean.getNowImg());
                webImgEntity.setList(strings);
            }
        }else if (dataType==1){
            WebImageBean1 webImageBean = baseGson.fromJson(pictures, WebImageBean1.class);

            if (webImageBean!=null) {
                Log.i("hello", "openH5ViewImg  webImageBean=");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < webImageBean.getList().size(); i++) {
                    strings.add(webImageBean.getList().get(i).getUrl());
                }
                webImgEntity.setNowImg(webImageBean.getNowImg());
                webImgEntity.setList(strings);
            }
        }
        Log.i("hello", "openH5ViewImg  webImgEntity=");
        Intent intent = new Intent(KzrtWebViewActivity.this, TitlePrevewActivity.class);
        intent.putExtra("webImgEntity", webImgEntity);
        intent.putExtra("isReverse", false);
        KzrtWebViewActivity.this.startActivity(intent);
    }

    private boolean isOwnPage(String pageUrl) {
        if (pageUrl == null) return false;
        if (pageUrl.startsWith(url)) return true;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    private void initWebview(WebView web) {
        web.getSettings().setLoadsImagesAutomatically(true);
        WebSettings settings1 = web.getSettings();
        settings1.setDefaultTextEncodingName("utf-8");
        // Exposes this activity to the page's script as the object yunxun, so the page can call
        // yunxun.openH5ViewImg.
        web.addJavascriptInterface(this, "yunxun");
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Recomputed on every finished load, so moving to another host turns resends off
                // until the app's page loads again.
                pageFinished = isOwnPage(url);
                showGif1(false);
                // Only the app's own page gets the data and the access token.
                if (dataType==1 && isOwnPage(url)){
                    initH5Data(15,dataType);
                }else if (dataType==2 && isOwnPage(url)){
                    initH5Data(14,dataType);
                }
                // Hides the cover view after any finished load, whether or not the page is the
                // app's own.
                v_bg.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
        // Where a setting is set twice below, the later call is the one in effect, so zoom ends up
        // enabled with the built-in controls hidden and caching off.
        WebSettings settings = web.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The load starts here, before onCreate sends the presenter requests.
        web.loadUrl(url);

    }

    /**
     * Starts or stops the loading animation together with its visibility; INVISIBLE keeps the
     * view's space in the layout.
     */
    public void showGif1(boolean isShow) {
        if (isShow){
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        }else {
            drawable.stop();
            if (gif_view!=null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }
    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> this.finish());

    }
    @Override
    public void SubjectResult(NewSubjectEntity newSubjectEntity) {
        if (newSubjectEntity!=null&&newSubjectEntity.getData()!=null) {
            this.newSubjectEntity = newSubjectEntity;
            resendH5Data();
        }
    }

    @Override
    public void SummaryResult(NewSummaryEntity newSummaryEntity) {
        if (newSummaryEntity!=null&&newSummaryEntity.getData()!=null) {
            this.newSummaryEntity = newSummaryEntity;
            resendH5Data();
        }
    }

    @Override
    public void showH5Param2(List<SummaryBean> summaryList) {
        if (summaryList != null&&summaryList.size()>0) {
            this.summaryList = summaryList;
            resendH5Data();
        }
    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> subjectList) {
        if (subjectList != null&&subjectList.size()>0) {
            this.subjectList = subjectList;
            resendH5Data();
        }
    }

    /**
     * Runs after each callback. Sending waits for both lists, e.g. the page finishes, subjects
     * arrive and nothing is sent, then summaries arrive and one call carries both. If both arrive
     * before the page finishes, the onPageFinished path sends them instead.
     */
    private void resendH5Data() {
        // Only question types 4, 12 and 7 carry the lists, so only they need the page fed again.
        if (!pageFinished || (questionType!=4&&questionType!=12&&questionType!=7)) {
            return;
        }
        if (dataType==1 && subjectList!=null && summaryList!=null) {
            initH5Data(15,dataType);
        } else if (dataType==2 && newSubjectEntity!=null && newSummaryEntity!=null) {
            initH5Data(14,dataType);
        }
    }
    @Override
    public Map<String, String> getSummaryParams() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", "" + relationId);
        return map;
    }
    @Override
    public Map<String, String> getSubjectParams() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", "" + relationId);
        map.put("type", "0");
        return map;
    }

    @Override
    public void Error(String meg, int type) {

    }
    @Override
    protected void initImmersionBar() {

    }

}
