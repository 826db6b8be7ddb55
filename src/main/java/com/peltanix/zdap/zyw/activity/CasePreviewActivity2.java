/*
 * Shows a preview of a single case: a web page filled with the case's JSON, or native text
 * sections with image lists, plus sharing and read-aloud controls. When the intent (or a deep link
 * carrying an id query parameter) asks for a network case, initValue asks the presenter for it,
 * and showCase stores the bean and loads the page. onPageFinished then pushes that bean into the
 * page through a javascript: call, once per load, guarded by isChange. Local drafts arrive instead
 * as a sticky CaseTotalBean event that fills up to five text sections and image lists. The speech
 * synthesizer reads those sections aloud, and its listener flips the isStart and isPaused flags
 * that the play button reads.
 */
package com.peltanix.zdap.zyw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.holder.XImageLoader;
import com.peltanix.zdap.mvp.activity.CaseUpSecActivity;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.CaseSetPoup;
import com.peltanix.zdap.weiget.ExpandWebview;
import com.peltanix.zdap.zyw.adapter.ImageAdapter;
import com.peltanix.zdap.zyw.contract.CasePreviewContract;
import com.peltanix.zdap.zyw.entity.CasePrevBeanOut;
import com.peltanix.zdap.zyw.entity.CaseTotalBean;
import com.peltanix.zdap.zyw.entity.HtmlJson5;
import com.peltanix.zdap.zyw.entity.ImgAddBean;
import com.peltanix.zdap.zyw.presenter.CasePreviewPresenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CasePreviewActivity2 extends BaseMvpActivity<CasePreviewPresenter> implements CasePreviewContract.View, View.OnClickListener {

    /**
     * Prefix of every share link: the case id is appended directly after its id= parameter, both
     * for the copy-link button and for the web media built on each share.
     */
    private static final String baseShareUrl = "http://share.example/#/sharingH5Case?id=";

    /**
     * isChange is false while the next finished page load still has to receive the case JSON. Menu
     * actions reset it to false before reloading, so the new font or background setting is pushed
     * again.
     */
    private boolean isChange;
    private boolean isPaused;
    private String title;
    private boolean showbtn;
    private boolean isList;

    @Override
    public void showTags(ArrayList<String> tags) {

    }

    /**
     * Receives the update time and writes it on the main thread, since the caller may be on
     * another thread.
     */
    @Override
    public void showUpTime(String time) {
        runOnUiThread(() -> {
            // Keeps only the first 10 characters, so the time string must be at least that long or
            // substring throws.
            tv_time.setText(time.substring(0, 10));
        });
    }

    /**
     * Tracks the font choice shown in the settings popup: true after the first size option (font
     * size 1), false after the second (font size 2).
     */
    private boolean isMid = true;
    /**
     * isStart is set by the synthesizer's begin callback and cleared on completion. While it is
     * true, the play button pauses or resumes instead of starting a new synthesis, choosing by
     * isPaused.
     */
    private boolean isStart;
    private long sectionId;
    private int status;
    private boolean isNight;
    private String jsonStr;
    private String name;
    private String certificate;
    private String certNo;
    /**
     * Holds the Gson serialization of the last case passed to showCase.
     */
    private String postStr;

    protected int setBaseContextView() {
        return R.layout.activity_case_preview2;
    }

    ExpandWebview webView;
    ImageView iv_more, iv_start, tv_share;
    TextView tv_content1, tv_content2, tv_content3, tv_content4, tv_content5, tv_title1,
            tv_right1, tv_title, tv_cert, tv_bian, tv_tag, tv_time, tv_author;
    Button btn_preview, btn_save;
    ConstraintLayout cl_6;
    GifImageView gif_view;
    RecyclerView recyclerView, recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5;
    private long caseId, courseId, ExamId, GradeId;
    private CasePrevBeanOut jsonBean;
    private boolean isNet;
    private boolean isComlete;
    ImageView iv_back, iv_cert;

    /**
     * Binds every view used later, so it must run before initLHView and any click can arrive. Note
     * that the layout ids recyclerView1 to recyclerView6 map to fields recyclerView to
     * recyclerView5, shifted by one.
     */
    private void initWidget() {
        iv_more = (ImageView) findViewById(R.id.iv_more);
        webView = (ExpandWebview) findViewById(R.id.myweb);
        iv_start = (ImageView) findViewById(R.id.iv_start);
        iv_cert = (ImageView) findViewById(R.id.iv_cert);
        tv_cert = (TextView) findViewById(R.id.tv_cert);
        tv_bian = (TextView) findViewById(R.id.tv_bian);
        tv_content1 = (TextView) findViewById(R.id.tv_content1);
        tv_content2 = (TextView) findViewById(R.id.tv_content2);
        tv_content3 = (TextView) findViewById(R.id.tv_content3);
        tv_content4 = (TextView) findViewById(R.id.tv_content4);
        tv_content5 = (TextView) findViewById(R.id.tv_content5);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_author = (TextView) findViewById(R.id.tv_author);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView1);
        recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView2);
        recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView3);
        recyclerView3 = (RecyclerView) findViewById(R.id.recyclerView4);
        recyclerView4 = (RecyclerView) findViewById(R.id.recyclerView5);
        recyclerView5 = (RecyclerView) findViewById(R.id.recyclerView6);

        mpb = (ProgressBar) findViewById(R.id.mpb);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_preview = (Button) findViewById(R.id.btn_preview);
        tv_share = (ImageView) findViewById(R.id.tv_share);
        tv_right1 = (TextView) findViewById(R.id.tv_right1);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        gif_view = (GifImageView) findViewById(R.id.gif_view);

        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor((Color.parseColor("#333333")));
        tv_share.setColorFilter((Color.parseColor("#333333")));
        iv_more.setColorFilter((Color.parseColor("#333333")));
        tv_share.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv_right1.setOnClickListener(this);
        iv_start.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_preview.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_cert.setOnClickListener(this);
        tv_cert.setOnClickListener(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // Order matters: views must be bound before initLHView reads the intent into caseId and
        // isNet, and those must be set before initValue decides whether to fetch the case.
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);

    }


    protected void initLHView(Bundle savedInstanceState) {
        // The GIF view's drawable is cast to GifDrawable here and later started and stopped by
        // showGif1 around page loads.
        drawable = (GifDrawable) gif_view.getDrawable();
        EventBusUtils.register(this);

        // Each list is a one-column vertical staggered grid, so images stack one per row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView3.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView4.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView5.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // Missing extras fall back to false, 0, -1 or null. A caseId of 0 therefore means no id
        // was passed.
        isNet = getIntent().getBooleanExtra("isNet", false);
        isNight = getIntent().getBooleanExtra("isNight", false);
        showbtn = getIntent().getBooleanExtra("showbtn", false);
        isList = getIntent().getBooleanExtra("isList", false);

        caseId = getIntent().getLongExtra("caseId", 0);
        certNo = getIntent().getStringExtra("CertNo");
        status = getIntent().getIntExtra("status", -1);
        type = getIntent().getStringExtra("type");
        certificate = getIntent().getStringExtra("Certificate");

        // A launch through a URI overrides the extras. For example, a query of id=42 sets caseId
        // to 42 and isList to true.
        Uri data = getIntent().getData();
        if (data != null) {
            String id = data.getQueryParameter("id");
            String scheme = data.getScheme();
            String host = data.getHost();
            String port = data.getPort() + "";
            String path = data.getPath();
            String query = data.getQuery();

            // isNet becomes true for any URI launch, even when the id fails to parse below.
            isNet = true;
            try {
                // Long.parseLong throws NumberFormatException both for non-numeric text and for a
                // missing id (null). In that case the error is logged and caseId and isList keep
                // their extra values.
                caseId = Long.parseLong(id);
                isList = true;

            } catch (NumberFormatException e) {
                Log.e("转换出错");
            }

        }


        // Must run after caseId is final, because the copy-link button's URL is built once inside
        // initShare.
        initShare();
        name = ShareUtils.getString(YsxApplication.getConText(), "name", "");
        tv_author.setText("作者: " + name);
        tv_title.setText("预览案例");

        builder = new XPopup.Builder(this);
        if (isList) {
            if (StringUtil.isNotEmpty(certificate, true)) {
                iv_cert.setVisibility(View.VISIBLE);
                tv_bian.setVisibility(View.VISIBLE);
                tv_bian.setText("版权编号: " + certNo);
            } else {
                iv_cert.setVisibility(View.GONE);
                tv_bian.setVisibility(View.GONE);
            }
        } else {
            iv_cert.setVisibility(View.GONE);
            tv_bian.setVisibility(View.GONE);
        }

    }

    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Builds the share board with three platforms plus a custom copy-link button. The copy-link
     * button's URL is fixed here, while platform shares read caseId and title again at click time.
     */
    private void initShare() {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(CasePreviewActivity2.this).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE
                ).addButton("复制链接", "复制链接", baseShareUrl + caseId,
                baseShareUrl + caseId).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The custom button is recognized by its display word. It copies the link and
                // shows a toast instead of sharing.
                if (snsPlatform.mShowWord.equals("复制链接")) {
                    CommonUtil.copyText(CasePreviewActivity2.this, baseShareUrl + caseId);
                    Toast.makeText(CasePreviewActivity2.this, "复制链接", Toast.LENGTH_LONG).show();
                } else {

                    Log.e("调用分享面板" + "snsPlatform" + snsPlatform.mKeyword + "share_media" + share_media.getName());
                    // Web media is built per click, so it uses the title set most recently by
                    // showCase or onEvent. A null title is passed as is.
                    UMWeb web = new UMWeb(baseShareUrl + caseId);
                    web.setTitle(title);//标题
                    web.setDescription("企业大咖分享真实项目案例，真事实 真数据 真经验。");//描述
                    UMImage thumb = new UMImage(CasePreviewActivity2.this, R.mipmap.ic_launcher);
                    web.setThumb(thumb);  //缩略图
                    new ShareAction(CasePreviewActivity2.this).withMedia(web)//分享内容
                            .setPlatform(share_media)//分享面板上的图标
                            .setCallback(mShareListener)//回调监听器
                            .share();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches every view registered in initWidget. iv_cert, tv_cert and btn_preview have no
        // case here, so their clicks do nothing.
        switch (v.getId()) {
            case R.id.tv_share:
                mShareAction.open();
                break;

            // Opens the next editing step for this case, always flagged as a network case and
            // carrying the current type label.
            case R.id.btn_save:
                Intent intent = new Intent(this, CaseUpSecActivity.class);
                intent.putExtra("isNet", true);
                intent.putExtra("caseId", caseId);
                intent.putExtra("isList", isList);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.iv_back:
                onFinsh();
                break;
            case R.id.iv_more:
                // A new popup is built on each tap, seeded with the current font and night flags,
                // so it reflects the last choices.
                CaseSetPoup poup = new CaseSetPoup(CasePreviewActivity2.this, isMid);
                poup.setNight(isNight);
                poup.showAsDropDown(iv_more, this);
                poup.setOnBottomButtonClick(new CaseSetPoup.onBottomButtonClick() {
                    //图中第一个按钮的点击事件，切换模式
                    @Override
                    public void menu1Click(View view) {
                        // The bean is changed before isNight flips. For example, with isNight true
                        // the background becomes 1 and isNight becomes false. The reload then
                        // re-sends the bean because isChange was cleared.
                        if (jsonBean != null) jsonBean.setBackground(isNight ? 1 : 2);
                        webView.reload();
                        isChange = false;
                        isNight = !isNight;

                    }

                    @Override
                    public void menu2Click(View view) {

                    }

                    @Override
                    public void menu3Click(View view) {
                        Intent intent = new Intent(CasePreviewActivity2.this, RecordActivity.class);
                        intent.putExtra("caseId", caseId);
                        startActivity(intent);

                    }

                    @Override
                    public void menu4Click(View view) {
                        // Font size 1 pairs with isMid true. The next page load pushes the bean
                        // with the new size.
                        if (jsonBean != null) jsonBean.setFontSize(1);
                        webView.reload();
                        isChange = false;
                        isMid = true;
                    }

                    @Override
                    public void menu5Click(View view) {
                        if (jsonBean != null) jsonBean.setFontSize(2);
                        webView.reload();
                        isChange = false;
                        isMid = false;
                    }
                });
                break;
            case R.id.iv_start:
                // Pause and resume only send the request; isPaused and the icon change later in
                // the synthesizer callbacks. mTts is non-null here because isStart becomes true
                // only after speech began on it.
                if (isStart) {//暂停和开启
                    if (isPaused) {//继续播放
                        mTts.resumeSpeaking();
                    } else {//暂停
                        mTts.pauseSpeaking();
                    }

                } else {//点击开始
                    // The synthesizer is created in initValue, so a null check covers taps before
                    // that or a failed creation.
                    if (null != mTts) {
                        int code;
                        // 根据合成引擎设置相应参数
                        mTts.setParameter("engine_type", "cloud");
                        // 设置在线合成发音人
                        mTts.setParameter("voice_name", voicerCloud);

                        // Concatenates the five section texts in order, skipping empty ones. For
                        // example, "A", "", "C", "", "" gives "AC".
                        String s = getString("", tv_content1);
                        s = getString(s, tv_content2);
                        s = getString(s, tv_content3);
                        s = getString(s, tv_content4);
                        s = getString(s, tv_content5);

                        code = mTts.startSpeaking(s, mTtsListener);

                        String path = Environment.getExternalStorageDirectory() + "/tts.mp3";
                        // A non-zero return from startSpeaking means synthesis did not start. It
                        // is only logged, and isStart stays false, so the next tap tries again.
                        if (code != 0) {
                            Log.e("语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                        }
                    }
                }
                break;
            // Opens the same record screen as the popup's third menu item, passing only the case
            // id.
            case R.id.tv_right1:
                intent = new Intent(this, RecordActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Creates the speech synthesizer and, for network cases, asks the presenter for the case.
     * showCase is the view callback that builds the web page from a case.
     */
    public void initValue(Bundle savedInstanceState) {

        // Creation reports readiness asynchronously through mTtsInitListener. A non-zero code
        // there is only logged.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        if (isNet) {
            presenter.prevCase(caseId);
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the activity has stopped, onEvent drops later case events instead of filling the
        // views.
        isStop = true;
    }

    /**
     * Sticky delivery means a case posted before registration in initLHView is still received on
     * the main thread right after registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CaseTotalBean data) {
        if (isStop) {
            return;
        }
        // Removing the sticky event keeps it from being delivered again to this or a later
        // subscriber.
        EventBusUtils.removeStickyEvent(data.getClass());
        this.data = data;

        tv_tag.setText(data.getType());//设置属性类型；
        tv_author.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        title = data.getTitle();
        tv_title1.setText(title);

        List<CaseTotalBean.CaseListBean> childs = data.getChilds();
        // Child i fills section i+1. Only indices 0 to 4 match a case, so children beyond the
        // fifth are ignored. getChilds must not return null, or size() throws.
        for (int i = 0; i < childs.size(); i++) {
            switch (i) {
                case 0:
                    tv_content1.setText(childs.get(i).getContent());
                    List<ImgAddBean> beans = childs.get(i).getBeans();
                    adapter1 = new ImageAdapter(R.layout.item_img2, beans);
                    recyclerView.setAdapter(adapter1);
                    setClickListener1(adapter1, beans);
                    break;
                case 1:
                    tv_content2.setText(childs.get(i).getContent());
                    beans = childs.get(i).getBeans();
                    adapter2 = new ImageAdapter(R.layout.item_img2, beans);
                    recyclerView1.setAdapter(adapter2);
                    setClickListener1(adapter2, beans);
                    break;
                case 2:
                    tv_content3.setText(childs.get(i).getContent());
                    beans = childs.get(i).getBeans();
                    adapter3 = new ImageAdapter(R.layout.item_img2, beans);
                    recyclerView2.setAdapter(adapter3);
                    setClickListener1(adapter3, beans);
                    break;
                case 3:
                    tv_content4.setText(childs.get(i).getContent());
                    beans = childs.get(i).getBeans();
                    adapter4 = new ImageAdapter(R.layout.item_img2, beans);
                    recyclerView3.setAdapter(adapter4);
                    setClickListener1(adapter4, beans);
                    break;
                case 4:
                    tv_content5.setText((childs.get(i).getContent()));
                    beans = childs.get(i).getBeans();
                    adapter5 = new ImageAdapter(R.layout.item_img2, beans);
                    recyclerView4.setAdapter(adapter5);
                    setClickListener1(adapter5, beans);
                    break;
            }
        }

    }

    /**
     * One adapter per filled section, kept so onFinsh can drop them.
     */
    private ImageAdapter adapter1, adapter2, adapter3, adapter4, adapter5;

    @Override
    public void onDestroy() {

        // webView is null after onFinsh, so this teardown runs only when the activity is destroyed
        // by another path.
        if (webView != null) {
            // The view is detached from its parent before destroy, so the layout no longer holds
            // it when it is torn down.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Speech is stopped only when it is playing, so a finished or never-started synthesis is
        // left alone.
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
        // Resets the app-wide default night mode to off, which also affects every activity created
        // afterwards.
        setNightMode(false);

    }

    @Override
    public CasePreviewPresenter createPresenter() {
        return new CasePreviewPresenter();
    }

    private XPopup.Builder builder;

    /**
     * Sets AppCompat's process-wide default: true forces night mode, false forces day mode.
     */
    public void setNightMode(boolean adapt) {
        if (adapt) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private boolean isStop;

    /**
     * Appends the view's text to s only when the view has non-empty text. Otherwise s is returned
     * unchanged.
     */
    private String getString(String s, TextView tv_content1) {
        if (StringUtil.isNotEmpty(tv_content1, true)) {
            s += StringUtil.get(tv_content1);
        } else {
            s += "";
        }
        return s;
    }

    private void setTextMid(TextView tv_content1, int i) {
        tv_content1.setTextSize(TypedValue.COMPLEX_UNIT_SP, i);
    }

    /**
     * Maps the classification to a type label, fills in a missing submission time and then loads
     * the web page that will receive the bean.
     */
    @Override
    public void showCase(CasePrevBeanOut case_prev) {

        // Classifications 0 to 3 each map to a label. Any other value leaves type as it came from
        // the intent.
        switch (case_prev.getClassification()) {
            case 0:
                type = "会计核算";
                break;
            case 1:
                type = "财务管理";
                break;
            case 2:
                type = "审计";
                break;
            case 3:
                type = "税务";
                break;
        }

        title = case_prev.getTitle();
        Gson gson = new Gson();
        // Runs only when the submission time is null. It then falls back to the update time, then
        // the create time. If both are empty, the submission time becomes an empty string.
        if (case_prev.getSubmissionTime() == null && StringUtil.isEmpty(case_prev.getSubmissionTime())) {
            String updateTime = "";
            if (StringUtil.isNotEmpty(case_prev.getUpdateTime(), true)) {
                updateTime = case_prev.getUpdateTime();
                // The chosen time must have at least 10 characters. For example, a 19-character
                // timestamp is shown as its first 10 characters.
                tv_time.setText(updateTime.substring(0, 10));
            } else if (StringUtil.isNotEmpty(case_prev.getCreateTime(), true)) {
                updateTime = case_prev.getCreateTime();
                tv_time.setText(updateTime.substring(0, 10));
            }
            case_prev.setSubmissionTime(updateTime);
        }
        // onPageFinished injects this bean into the page. Storing it before initWebview starts the
        // load means it is already set when the first load finishes.
        jsonBean = case_prev;
        postStr = gson.toJson(case_prev);
        initWebview(webView);
    }

    private void setClickListener(ImageAdapter adapter, List<ImgAddBean> beans) {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            builder
                    .asImageViewer((ImageView) view.findViewById(R.id.imageview), position, beans.get(0).getImgs(), new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                        }
                    }, new XImageLoader())
                    .show();
        });
    }

    /**
     * Collects the section's image URLs once, at registration. A tap opens the image viewer at the
     * tapped position over that whole list.
     */
    private void setClickListener1(ImageAdapter adapter, List<ImgAddBean> beans) {
        List<String> imgs = new ArrayList<>();
        for (ImgAddBean imgAddBean : beans) {
            imgs.add(imgAddBean.getImgUrl());
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            builder
                    .asImageViewer((ImageView) view.findViewById(R.id.imageview), position, imgs, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                        }
                    }, new XImageLoader())
                    .show();
        });
    }

    private String url;
    private CaseTotalBean data;

    /**
     * Loads the fixed case page, exposes this activity to its scripts and configures the page. The
     * client pushes the case JSON when a load finishes and lets only links under the same base URL
     * load here.
     */
    private void initWebview(WebView view) {
        url = "https://h5.example/";
        // loadUrl only starts an asynchronous load. The settings and client below are applied in
        // this same main-thread pass, before any load callback arrives.
        view.loadUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and later, page scripts see the activity under the name yunxun, but only
            // its methods annotated with @JavascriptInterface.
            view.addJavascriptInterface(this, "yunxun");
        }
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用javaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        webSettings.setAllowFileAccess(false);//no file access: only the remote page loads here
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置WebView 布局方式
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则改WebView不可缩放
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setSupportMultipleWindows(false);//不支持多窗口
        webSettings.setAppCacheEnabled(true); //设置是否启用应用缓存API
        webSettings.setDomStorageEnabled(true); //启用localStroage
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //设置地理位置定位
        webSettings.setGeolocationEnabled(true);
        //设置图片允许加载
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets an https page load some http
            // sub-resources, which would otherwise be blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Sends the data once per load, then sets isChange. Later loads, such as
                // redirects, skip the injection until a menu action clears the flag.
                if (!isChange) {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    HtmlJson5 htmlJson5 = new HtmlJson5();
                    htmlJson5.setAppType(1);
                    htmlJson5.setCiteType(8);
                    htmlJson5.setData(jsonBean);
                    String s = gson.toJson(htmlJson5);
                    // The Gson output is re-parsed with fastjson. Its string form is then placed
                    // directly into the javascript: URL as the argument of H5getData.
                    JSONObject jsonObj = JSON.parseObject(s);
                    Log.e("javascript" + s);
                    Log.e("网页加载完");
                    view.loadUrl("javascript:window.H5getData(" + jsonObj + ")");

                    isChange = true;
                }
                super.onPageFinished(view, url);
                // Any finished load stops and hides the loading GIF.
                showGif1(false);
            }

            // The base URL is the page's own site. For example, a link that starts with it returns
            // false and loads in this WebView, while a link to another host returns true and is
            // not loaded.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the case page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(CasePreviewActivity2.this.url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("webview加载错误");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load restarts the GIF animation but does not make a hidden GIF view
                // visible again.
                showGif1(true);
                Log.e("webview加载前");
            }
        });
    }

    private void initAnother() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * true starts the animation. false stops it and hides the view, leaving its space in the
     * layout.
     */
    public void showGif1(boolean bool) {
        if (bool) {
            drawable.start();
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Swaps in an empty layout, drops the view and adapter references, then finishes. Both the
     * back key and the back icon route here.
     */
    private void onFinsh() {
        // Replacing the content view detaches the preview layout, including the WebView, before
        // the references are cleared.
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        webView = null;
        iv_more = null;
        iv_start = null;
        tv_share = null;
        tv_content1 = null;
        tv_content2 = null;
        tv_content3 = null;
        tv_content4 = null;
        tv_content5 = null;
        btn_preview = null;
        btn_save = null;
        recyclerView = null;
        recyclerView1 = null;
        recyclerView2 = null;
        recyclerView3 = null;
        recyclerView4 = null;
        recyclerView5 = null;
        adapter1 = null;
        adapter2 = null;
        adapter3 = null;
        adapter4 = null;
        adapter5 = null;
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can complete shares that returned from
        // another app.
        UMShareAPI.get(CasePreviewActivity2.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享回调
     */
    private static class CustomShareListener implements UMShareListener {
        /**
         * Held weakly so this static listener does not keep the activity alive. get() returns null
         * once the activity has been collected.
         */
        private WeakReference<CasePreviewActivity2> mActivity;

        private CustomShareListener(CasePreviewActivity2 activity) {
            mActivity = new WeakReference(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("onResult" + share_media.getName());
            // Favorites get their own toast. Every other platform is filtered through the list
            // below.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list finish without a success toast. Every other platform
                // shows one.
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST

                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();

                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("onError" + share_media.getName());
            // The same platform list suppresses the failure toast as well.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("onCancel" + share_media.getName());
            // Cancellation shows a toast on every platform, with no filter.
            Toast.makeText(mActivity.get(), share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back handling so the same teardown as the back icon runs.
        onFinsh();
    }

    /**
     * Shows the page's JavaScript confirm dialogs as native alert dialogs and maps OK to confirm
     * and Cancel to cancel.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(CasePreviewActivity2.this).setTitle("App Titler").setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            b.create().show();
            // Returning true tells the WebView the dialog is handled here, so the page waits for
            // result.confirm or result.cancel.
            return true;

        }
    }


    private GifDrawable drawable;
    /**
     * Cloud voice name passed to the synthesizer before each new start.
     */
    public static String voicerCloud = "xiaoyan";

    private String type;

    private SpeechSynthesizer mTts;
    ProgressBar mpb;

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e("InitListener init() code = " + code);
            // Zero means the synthesizer initialized. Any other code is only logged, and later
            // start attempts report their own error code.
            if (code != 0) {
                Log.e("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };


    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // Marks speech as started, so the next tap on the play button pauses instead of starting
        // again.
        @Override
        public void onSpeakBegin() {
            Log.e("开始播放");
            iv_start.setImageResource(R.drawable.ic_audio);
            isStart = true;
        }

        // The pause and resume callbacks keep isPaused and the icon in step with the engine, and
        // onClick reads isPaused to choose between resume and pause.
        @Override
        public void onSpeakPaused() {
            Log.e("暂停播放");
            iv_start.setImageResource(R.drawable.ic_audio_dark);
            isPaused = true;
        }

        @Override
        public void onSpeakResumed() {
            Log.e("继续播放");
            iv_start.setImageResource(R.drawable.ic_audio);
            isPaused = false;
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Log.e("合成percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.e("percent =" + percent);
            // Play progress, 0 to 100, drives the progress bar directly.
            mpb.setProgress(percent);
        }

        // Completion clears isStart, so the next tap synthesizes the current texts again from the
        // start. The bar is forced to 100 even when an error is passed.
        @Override
        public void onCompleted(SpeechError error) {
            isComlete = true;
            iv_start.setImageResource(R.drawable.ic_audio_dark);
            System.out.println("oncompleted");
            isStart = false;
            mpb.setProgress(100);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

}
