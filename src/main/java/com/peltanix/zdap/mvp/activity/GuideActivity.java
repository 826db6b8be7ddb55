/*
 * Shows the guidance document for one chapter of a course in a WebView, with a top tab row to step
 * between chapters and a bottom bar linking to the directory and textbook screens. The chapter
 * list (leftList) and current indexes come from the launching intent. Each chapter change sets
 * zId, then asks the presenter for the chapter's files and separately fetches its section list
 * into rightList. Success loads the first returned file's URL into the WebView through an online
 * viewer. Single taps in the middle band of the page hide or show both bars.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.PracticeKzBean;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.PracticeKzSxBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class GuideActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private WebView wps_webview;
    private RelativeLayout guide_bottom_rl;
    private TextView guide_bottom_rl_catalog;
    private TextView guide_bottom_rl_guidance;
    private RelativeLayout guide_tab_rl;
    private RelativeLayout guide_center_rl;
    private RelativeLayout EmptyView;
    private TextView guide_tab_rl_title;
    private TextView guide_tab_rl_pre;
    private TextView guide_tab_rl_next;

    /**
     * The detector receives every WebView touch through the listener set in onCreate; only
     * onSingleTapUp does any work.
     */
    private GestureDetector mGestureDetector;
    private String filePath;
    private String cid;
    private String id;
    private String title;
    private String myTitle;
    /**
     * Sent with zId in getMapInfo; it never changes here.
     */
    private String rType="4";
    /**
     * rightList holds the sections of the chapter at textParentPos. It is replaced asynchronously
     * by initJieList, so it matches the most recent completed request.
     */
    private ArrayList<PracticeKzSxBean.DataBean> rightList;
    private ArrayList<PracticeKzSxBean.DataBean> leftList;
    private String zId;
    private int textParentPos;
    private int textPos;
    /**
     * True while both bars are visible; the tap handler flips it each time it toggles them.
     */
    private boolean isShowMenu = true;
    /**
     * Filled by initY after each page load. bootomY is the tab row's screen Y and webY is the
     * WebView's screen Y. Both are used to bound tap toggling.
     */
    private int x, bootomY,webY;
    private int fromType=0;

    private final int TEXT = 222;
    private boolean isBuy;
    private String textId="";

    /**
     * Reusing this activity with a new intent reloads the intent data and the chapter. Listeners
     * and the WebView setup stay in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentInfo(intent);
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: intent data must be read before initData uses leftList and textParentPos.
        // Views must also be bound before initData writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        getIntentInfo(getIntent());
        initViews();
        initData();
        initLsn();
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // 点击网页中间区域时切换菜单的显示与隐藏
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps closer than 135 pixels to the WebView's top are ignored and leave the bars
                // as they are.
                if(e.getY()<135){
                    return false;
                }
                // e.getY() is relative to the WebView, so bootomY - webY is the tab row's offset
                // inside it. For example, with the tab row at screen Y 1700 and the WebView at
                // 200, taps below Y 1500 are ignored.
                if (e.getY() > bootomY - webY) {
                    return false;
                }
                if (isShowMenu) {
                    hiddenMenu();
                    isShowMenu = false;
                } else {
                    showMenu();
                    isShowMenu = true;
                }
                // Returning false leaves the tap unconsumed by this callback.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        wps_webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result is returned, and every callback here returns false, so
                // touches are normally left for the WebView to scroll and click.
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * The screen positions are only valid after layout. That is why this runs from onPageFinished
     * rather than onCreate.
     */
    private void initY() {
        int[] location = new int[2];
        guide_tab_rl.getLocationOnScreen(location);
        x = location[0];
        bootomY = location[1];
        int[] location1 = new int[2];
        wps_webview.getLocationOnScreen(location1);
        webY = location1[1];
    }

    private void initLsn() {
        guide_bottom_rl_catalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GuideActivity.this,DirectoryActivity.class);
                // The course id comes from the current chapter. The current chapter and section
                // indexes are passed so the directory can mark the reader's position.
                intent.putExtra("cid",leftList.get(textParentPos).getCourseId()+"");
                intent.putExtra("title",myTitle);
                intent.putExtra("isBuy",isBuy);
                intent.putExtra("pos",textParentPos);
                intent.putExtra("childpos",textPos);
                intent.putExtra("isFromGuide",true);
                intent.putExtra("textId",textId);
                startActivity(intent);
                Log.i("hello", "isBuy=" + isBuy);

            }
        });
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current chapter index goes back as the result. The app then finishes both
                // the textbook and guide screens instead of only this one.
                Intent intent=new Intent();
                intent.putExtra("pos",textParentPos);
                setResult(RESULT_OK,intent);
                YsxApplication.getApp().finishActivity(TextbookActivity.class);
                YsxApplication.getApp().finishActivity(GuideActivity.class);
            }
        });
        guide_bottom_rl_guidance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GuideActivity.this,TextbookActivity.class);
                // Nothing happens while the section list is null or empty, for example when the
                // chapter returned no sections.
                if (rightList!=null&&rightList.size()>0){
                    // When the current chapter's id equals textId, the textbook opens at section
                    // textPos. Otherwise it opens at section 0. A null textId never matches, so
                    // the first section is used.
                    if ((leftList.get(textParentPos).getId() + "").equals(textId)){
                        intent.putExtra("id",rightList.get(textPos).getSectionId()+"");
                        intent.putExtra("title",rightList.get(textPos).getName());
                        intent.putExtra("pos",textPos);
                        intent.putExtra("parentPos",textParentPos);
                        intent.putExtra("myTitle",myTitle);
                        intent.putExtra("dataList",rightList);
                        intent.putExtra("leftList",leftList);
                        intent.putExtra("cid",cid);
                        intent.putExtra("isBuy", isBuy);
                        intent.putExtra("textFromType", 1);
                        startActivity(intent);
                    }else {
                        intent.putExtra("id",rightList.get(0).getSectionId()+"");
                        intent.putExtra("title",rightList.get(0).getName());
                        intent.putExtra("pos",0);
                        intent.putExtra("parentPos",textParentPos);
                        intent.putExtra("myTitle",myTitle);
                        intent.putExtra("dataList",rightList);
                        intent.putExtra("leftList",leftList);
                        intent.putExtra("cid",cid);
                        intent.putExtra("isBuy", isBuy);
                        intent.putExtra("textFromType", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        guide_tab_rl_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index moves first and the chapter is reloaded, and then the pre and next
                // buttons are updated.
                textParentPos -= 1;
                zId = leftList.get(textParentPos).getId() + "";
                title = leftList.get(textParentPos).getName();
                guide_tab_rl_title.setText("" + (textParentPos + 1) + " " + title);
                presenter.GetFilesByTypeData();
                initJieList();

                // For example, stepping from index 1 to 0 hides pre. Next is shown unless leftList
                // has exactly one chapter.
                if (textParentPos <= 0) {
                    textParentPos = 0;
                    guide_tab_rl_pre.setVisibility(View.GONE);
                    if (leftList.size() == 1) {
                    } else {
                        guide_tab_rl_next.setVisibility(View.VISIBLE);
                    }
                } else {
                    guide_tab_rl_next.setVisibility(View.VISIBLE);
                }
            }
        });
        guide_tab_rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both requests read zId, so it is updated before either of them is started.
                textParentPos += 1;
                zId = leftList.get(textParentPos).getId() + "";
                title = leftList.get(textParentPos).getName();
                presenter.GetFilesByTypeData();
                initJieList();

                guide_tab_rl_title.setText("" + (textParentPos + 1) + " " + title);

                // For example, with 5 chapters, moving from 3 to 4 reaches the last index, so next
                // is hidden and pre is shown.
                if (textParentPos >= (leftList.size() - 1)) {
                    textParentPos = leftList.size() - 1;
                    guide_tab_rl_next.setVisibility(View.GONE);
                    guide_tab_rl_pre.setVisibility(View.VISIBLE);
                } else {
                    guide_tab_rl_pre.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showMenu() {
        guide_bottom_rl.setVisibility(View.VISIBLE);
        guide_tab_rl.setVisibility(View.VISIBLE);
    }

    private void hiddenMenu() {
        guide_bottom_rl.setVisibility(View.GONE);
        guide_tab_rl.setVisibility(View.GONE);
    }

    private void initViews() {
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = findViewById(R.id.title_name);
        wps_webview = findViewById(R.id.wps_webview);
        guide_bottom_rl = findViewById(R.id.guide_bottom_rl);
        guide_tab_rl = findViewById(R.id.guide_tab_rl);
        guide_center_rl = findViewById(R.id.guide_center_rl);
        EmptyView = findViewById(R.id.EmptyView);
        guide_tab_rl_title = findViewById(R.id.guide_tab_rl_title);
        guide_tab_rl_pre = findViewById(R.id.guide_tab_rl_pre);
        guide_tab_rl_next = findViewById(R.id.guide_tab_rl_next);
        guide_bottom_rl_catalog = findViewById(R.id.guide_bottom_rl_catalog);
        guide_bottom_rl_guidance = findViewById(R.id.guide_bottom_rl_guidance);
    }

    /**
     * Runs on each successful file response, so clients and settings are reapplied before every
     * load.
     */
    private void initWebview(WebView webview) {
        webview.setVisibility(View.VISIBLE);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8"); //设置文本编码
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Recomputes the tap bounds once the page has loaded and the layout is settled.
                initY();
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

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The file path is URL-encoded so it can be passed as a single query parameter to the
        // viewer page.
        webview.loadUrl("http://ow365.cn/?i=YOUR_APP_ID&furl=" + Uri.encode(filePath));
    }


    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    /**
     * Extras that are absent leave the string fields null and the two indexes at 0.
     */
    private void getIntentInfo(Intent intent){
        // textPos 右列表点击位置
        // textParentPos 左列表点击位置
        fromType=intent.getIntExtra("fromType",0);
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        myTitle = intent.getStringExtra("myTitle");
        fromType = intent.getIntExtra("fromType", 0);
        rightList = intent.getParcelableArrayListExtra("dataList");
        leftList = intent.getParcelableArrayListExtra("leftList");
        isBuy = intent.getBooleanExtra("isBuy", false);
        textId = intent.getStringExtra("textId");
        Log.i("textId", "textId=" + textId + " fromType=" + fromType);

        textPos = intent.getIntExtra("textPos", 0);
        textParentPos = intent.getIntExtra("textParentPos", 0);
    }

    private void initData() {
        // leftList must be present, and textParentPos must be a valid index into it; both come
        // from the intent.
        zId = leftList.get(textParentPos).getId() + "";
        presenter.GetFilesByTypeData();
        initJieList();
        // Chapters are shown 1-based, so index 2 with title "X" displays "3 X".
        guide_tab_rl_title.setText("" + (textParentPos + 1) + " " + title);
        titleName.setText("指导-" + myTitle);
        guide_tab_rl_pre.setVisibility(View.VISIBLE);
        guide_tab_rl_next.setVisibility(View.VISIBLE);

        // Both buttons are reset to visible first, so the first chapter hides only pre and the
        // last hides only next. A single-chapter list hides both.
        if (textParentPos == 0) {
            guide_tab_rl_pre.setVisibility(View.GONE);
        }
        if (textParentPos == leftList.size() - 1) {
            guide_tab_rl_next.setVisibility(View.GONE);
        }
    }

    /**
     * Behaves like the title back button, returning the chapter index and finishing both screens
     * through the app. The default back handling is not called.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putExtra("pos",textParentPos);
        setResult(RESULT_OK,intent);
        YsxApplication.getApp().finishActivity(TextbookActivity.class);
        YsxApplication.getApp().finishActivity(GuideActivity.class);
    }

    @Override
    public void Success(String Data) {
        PracticeKzBean practiceKzBean = baseGson.fromJson(Data, PracticeKzBean.class);
        // A missing body or an empty list shows the empty view, and the WebView is cleared to a
        // blank page so the previous chapter's document no longer shows.
        if (practiceKzBean == null || practiceKzBean.getData() == null || practiceKzBean.getData().size() <= 0) {
            EmptyView.setVisibility(View.VISIBLE);
            wps_webview.setVisibility(View.GONE);
            wps_webview.loadUrl("about:blank");
            return;
        }

        // Only the first returned file is displayed.
        filePath = practiceKzBean.getData().get(0).getUrl();
        if (StringUtil.isEmpty(filePath)) {
            EmptyView.setVisibility(View.VISIBLE);
            wps_webview.setVisibility(View.GONE);
            wps_webview.loadUrl("about:blank");
            return;
        }

        EmptyView.setVisibility(View.GONE);
        wps_webview.setVisibility(View.VISIBLE);
        initWebview(wps_webview);
    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", zId);
        map.put("rType", rType);
        return map;
    }

    private void initJieList() {
        Map<String, String> map = new HashMap<>();
        map.put("sectionType", "1");
        map.put("sid", zId);

        // Requests the sections of chapter zId with sectionType "1", and stores the result into
        // rightList for the guidance button.
        HttpSubscribe.GetKzSectionGradeList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                PracticeKzSxBean bean = baseGson.fromJson(result, PracticeKzSxBean.class);
                // An empty response still replaces rightList with an empty list, so the guidance
                // button then does nothing for this chapter.
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    rightList = new ArrayList<>();
                    return;
                }
                rightList = (ArrayList<PracticeKzSxBean.DataBean>) bean.getData();
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
            }
        }));
    }
}
