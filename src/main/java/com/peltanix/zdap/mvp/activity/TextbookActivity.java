/*
 * Shows the file for one textbook section in a WebView, with previous and next buttons to move
 * between the sections of a chapter and bottom buttons that open the catalog, practice and
 * guidance screens. The launching intent supplies the section id, the section list (dataList), the
 * chapter list (leftList) and the current positions in both. initData and the tab buttons call
 * presenter.GetFilesByTypeData after setting id; getMapInfo exposes that id with rType, and
 * Success takes a JSON reply whose first file URL is loaded through initWebview. Single taps on
 * the page hide or show the tab and bottom bars, using bounds that initY measures after each page
 * load. Any UpGradeIdBean event reloads the section list through initJieList.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.peltanix.zdap.entity.postbean.TeachMaterBean;
import com.peltanix.zdap.entity.postbean.UpGradeIdBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * View side of PracticeTeachingContract: getMapInfo, Success and Error are its callbacks, and
 * createPresenter supplies the PracticeTeachingPresenter held in presenter.
 */
public class TextbookActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private WebView wps_webview;
    /**
     * id is the section id returned by getMapInfo; title is the section name in the tab bar;
     * myTitle follows "教材-" in the title bar and is passed on to the catalog and guidance screens.
     */
    private String id, title, myTitle;
    /**
     * Sent with id in every map from getMapInfo, fixed at "5".
     */
    private String rType = "5";
    private RelativeLayout EmptyView;
    private String filePath;
    private TextView textbook_tab_rl_title;
    private TextView textbook_tab_rl_next;
    private TextView textbook_tab_rl_pre;
    private TextView textbook_bottom_rl_catalog;
    private TextView textbook_bottom_rl_practice;
    private TextView textbook_bottom_rl_guidance;
    private RelativeLayout textbook_bottom_rl;
    private RelativeLayout textbook_tab_rl;
    private RelativeLayout textbook_center_rl;
    /**
     * Starts true because both bars begin visible, and flips on each tap that passes the bounds
     * check.
     */
    private boolean isShowMenu = true;
    private GestureDetector mGestureDetector;
    /**
     * pos indexes dataList (current section) and parentPos indexes leftList (current chapter); the
     * tab title shows both one-based, so parentPos 2 and pos 0 read "3.1".
     */
    private int pos, parentPos;
    private ArrayList<PracticeKzSxBean.DataBean> dataList;
    /**
     * leftList.get(parentPos) supplies the course id, chapter id and chapter name passed to other
     * screens.
     */
    private ArrayList<PracticeKzSxBean.DataBean> leftList;
    private final int GUIDE = 111;
    /**
     * Read from the "textFromType" extra and set back to 0 whenever the catalog is opened.
     */
    private int textFromType = 0;
    private boolean isBuy;
    /**
     * zId is the id of leftList at parentPos, as text; initJieList sends it as sid.
     */
    private String cid, zId;
    /**
     * Screen coordinates set by initY: x and bootomY are the tab bar's left and top edges, webY is
     * the WebView's top edge.
     */
    private int x;
    private int bootomY;
    private int webY;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentInfo(intent);
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbook);
        // Paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        // The order matters: views must exist before initData sets their text, and the extras must
        // be read before initData uses pos, dataList and leftList.
        getIntentInfo(getIntent());
        initViews();
        initData();
        initLsn();
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps on the top strip or below the tab bar do not toggle the menu
                if (!(e.getY() < 135 || e.getY() > bootomY - webY)) {
                    if (isShowMenu) {
                        hiddenMenu();
                        isShowMenu = false;
                    } else {
                        showMenu();
                        isShowMenu = true;
                    }
                }
                // Returning false here and in the other callbacks leaves the touch unconsumed, so
                // the WebView keeps its own scrolling and zooming.
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }
        });
        // The detector only watches the events; onTouch passes on its result, so the WebView still
        // receives each touch.
        wps_webview.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Runs from onPageFinished, so the tap bounds are measured again after every page load.
     */
    private void initY() {
        int[] location = new int[2];
        textbook_tab_rl.getLocationOnScreen(location);
        x = location[0];
        bootomY = location[1];

        int[] location2 = new int[2];
        wps_webview.getLocationOnScreen(location2);
        webY = location2[1];
    }

    private void initLsn() {
        textbook_bottom_rl_catalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the catalog with the current chapter's course id and parentPos; isFromText
                // marks the launch as coming from this screen.
                Intent it = new Intent(TextbookActivity.this, TeachMaterialActivity.class);
                it.putExtra("cid", leftList.get(parentPos).getCourseId() + "");
                it.putExtra("title", myTitle);
                it.putExtra("parentPos", parentPos);
                it.putExtra("isBuy", isBuy);
                it.putExtra("isFromText", true);
                textFromType = 0;
                startActivity(it);
            }
        });
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current chapter position to EventBus subscribers, then closes this
                // screen and GuideActivity through the application. onBackPressed closes both too
                // but posts nothing.
                EventBusUtils.post(new TeachMaterBean(parentPos));
                YsxApplication.getApp().finishActivity(TextbookActivity.class);
                YsxApplication.getApp().finishActivity(GuideActivity.class);
            }
        });
        textbook_bottom_rl_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh that came back empty leaves no section to practise.
                if (dataList.isEmpty()) return;
                // pos is kept inside dataList by the navigation buttons and by the clamp in
                // initJieList.
                PracticeKzSxBean.DataBean dataBean = dataList.get(pos);
                Intent it = new Intent(TextbookActivity.this, QuestionActivity.class);
                long gradeId = dataBean.getGradeId();
                long courseId = dataBean.getCourseId();
                long sectionId = dataBean.getSectionId();
                it.putExtra("title", dataBean.getName());
                it.putExtra("gradeId", gradeId);
                it.putExtra("cid", courseId);
                it.putExtra("sid", sectionId);
                // Started for a result with request code 105.
                startActivityForResult(it, 105);
            }
        });
        textbook_bottom_rl_guidance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textFromType == 1) {
                    Intent it = new Intent(TextbookActivity.this, GuideActivity.class);
                    it.putExtra("id", leftList.get(parentPos).getId() + "");
                    it.putExtra("textId", leftList.get(parentPos).getId() + "");
                    it.putExtra("title", leftList.get(parentPos).getName());
                    it.putExtra("textPos", pos);
                    it.putExtra("textParentPos", parentPos);
                    it.putExtra("myTitle", myTitle);
                    it.putExtra("fromType", 1);
                    // Both lists travel as extras together with textPos and textParentPos, so
                    // GuideActivity gets the same section and chapter state.
                    it.putExtra("dataList", dataList);
                    it.putExtra("leftList", leftList);
                    it.putExtra("isBuy", isBuy);

                    startActivity(it);
                } else {
                    Intent it = new Intent(TextbookActivity.this, GuideActivity.class);
                    it.putExtra("id", leftList.get(parentPos).getId() + "");
                    it.putExtra("textId", leftList.get(parentPos).getId() + "");
                    it.putExtra("title", leftList.get(parentPos).getName());
                    it.putExtra("textPos", pos);
                    it.putExtra("textParentPos", parentPos);
                    it.putExtra("myTitle", myTitle);
                    it.putExtra("fromType", 1);
                    it.putExtra("dataList", dataList);
                    it.putExtra("leftList", leftList);
                    it.putExtra("isBuy", isBuy);
                    startActivity(it);
                }
            }
        });
        textbook_tab_rl_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is decremented before the lookup, and the section is loaded and titled
                // before the visibility check. Going from pos 1 to 0 hides previous and shows next
                // unless dataList has only one entry.
                pos--;
                id = dataList.get(pos).getSectionId() + "";
                title = dataList.get(pos).getName();
                textbook_tab_rl_title.setText((parentPos + 1) + "." + (pos + 1) + " " + title);
                // id is updated first so the map from getMapInfo carries the new section id.
                presenter.GetFilesByTypeData();
                if (pos <= 0) {
                    pos = 0;
                    textbook_tab_rl_pre.setVisibility(View.GONE);
                    if (dataList.size() != 1) textbook_tab_rl_next.setVisibility(View.VISIBLE);
                } else {
                    textbook_tab_rl_next.setVisibility(View.VISIBLE);
                }
            }
        });

        textbook_tab_rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of previous: with 4 sections, going from pos 2 to 3 reaches size - 1, so
                // next is hidden and previous shown.
                pos++;
                id = dataList.get(pos).getSectionId() + "";
                title = dataList.get(pos).getName();
                presenter.GetFilesByTypeData();
                textbook_tab_rl_title.setText((parentPos + 1) + "." + (pos + 1) + " " + title);
                if (pos >= dataList.size() - 1) {
                    pos = dataList.size() - 1;
                    textbook_tab_rl_next.setVisibility(View.GONE);
                    textbook_tab_rl_pre.setVisibility(View.VISIBLE);
                } else {
                    textbook_tab_rl_pre.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showMenu() {
        // Both bars change together; the title bar with the back button is not touched.
        textbook_bottom_rl.setVisibility(View.VISIBLE);
        textbook_tab_rl.setVisibility(View.VISIBLE);
    }

    private void hiddenMenu() {
        textbook_bottom_rl.setVisibility(View.GONE);
        textbook_tab_rl.setVisibility(View.GONE);
    }

    private void initViews() {
        // Has to run before any listener or data step, since those use these fields.
        titleBackBtn = ((RelativeLayout) findViewById(R.id.title_back_btn));
        titleName = (TextView) findViewById(R.id.title_name);
        wps_webview = ((WebView) findViewById(R.id.wps_webview));
        EmptyView = ((RelativeLayout) findViewById(R.id.EmptyView));
        textbook_bottom_rl = ((RelativeLayout) findViewById(R.id.textbook_bottom_rl));
        textbook_tab_rl = ((RelativeLayout) findViewById(R.id.textbook_tab_rl));
        textbook_center_rl = ((RelativeLayout) findViewById(R.id.textbook_center_rl));
        textbook_tab_rl_next = ((TextView) findViewById(R.id.textbook_tab_rl_next));
        textbook_tab_rl_pre = ((TextView) findViewById(R.id.textbook_tab_rl_pre));
        textbook_tab_rl_title = ((TextView) findViewById(R.id.textbook_tab_rl_title));
        textbook_bottom_rl_catalog = ((TextView) findViewById(R.id.textbook_bottom_rl_catalog));
        textbook_bottom_rl_practice = ((TextView) findViewById(R.id.textbook_bottom_rl_practice));
        textbook_bottom_rl_guidance = ((TextView) findViewById(R.id.textbook_bottom_rl_guidance));
    }

    /**
     * Called again on every Success that has a file, so the clients and settings are reapplied
     * and the page reloaded each time.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(WebView wv) {
        wv.setVisibility(View.VISIBLE);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        //允許js弹出警告對話框
        final WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        };
        wv.setWebChromeClient(chromeClient);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Measuring here places the bounds after the loaded page has been laid out.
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
        // Later calls override earlier ones: zoom ends up enabled by gesture with the on-screen
        // controls hidden, wide viewport is on, and the cache mode is LOAD_NO_CACHE.
        WebSettings bookSettings = wv.getSettings();
        bookSettings.setUseWideViewPort(true);
        bookSettings.setLoadWithOverviewMode(true);
        bookSettings.setJavaScriptEnabled(true);
        bookSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        bookSettings.setAllowFileAccess(false);
        bookSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bookSettings.setSupportZoom(false);
        bookSettings.setBuiltInZoomControls(true);
        bookSettings.setUseWideViewPort(true);
        bookSettings.setSupportMultipleWindows(false);
        bookSettings.setAppCacheEnabled(true);
        bookSettings.setDomStorageEnabled(true);
        bookSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bookSettings.setGeolocationEnabled(true);
        bookSettings.setBlockNetworkImage(false);
        bookSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bookSettings.setSupportZoom(true);
        bookSettings.setBuiltInZoomControls(true);
        bookSettings.setDisplayZoomControls(false);
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // filePath is URL-encoded into the query.
        wv.loadUrl("https://ow365.cn/?i=YOUR_OW365_ID&furl=" + Uri.encode(filePath));
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    private void getIntentInfo(Intent intent) {
        // Missing extras give null ids and titles and 1 for pos and parentPos.
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        pos = intent.getIntExtra("pos", 1);
        parentPos = intent.getIntExtra("parentPos", 1);
        myTitle = intent.getStringExtra("myTitle");
        dataList = intent.getParcelableArrayListExtra("dataList");
        leftList = intent.getParcelableArrayListExtra("leftList");
        textFromType = intent.getIntExtra("textFromType", 0);
        isBuy = intent.getBooleanExtra("isBuy", false);
        cid = intent.getStringExtra("cid");
        // Needs a leftList extra with an entry at parentPos; zId is taken from it once per intent.
        zId = leftList.get(parentPos).getId() + "";
    }

    private void initData() {
        // The file request starts first; then both arrow buttons are shown and hidden again at the
        // ends. With 3 sections, pos 0 hides previous only, pos 2 hides next only, and a
        // one-section list hides both.
        presenter.GetFilesByTypeData();
        textbook_tab_rl_title.setText((parentPos + 1) + "." + (pos + 1) + " " + title);
        titleName.setText("教材-" + myTitle);
        textbook_tab_rl_pre.setVisibility(View.VISIBLE);
        textbook_tab_rl_next.setVisibility(View.VISIBLE);
        if (pos == 0) {
            textbook_tab_rl_pre.setVisibility(View.GONE);
        }
        if (pos == dataList.size() - 1) {
            textbook_tab_rl_next.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; both screens are closed through the application instead, and
        // nothing is posted, unlike the title back button.
        YsxApplication.getApp().finishActivity(TextbookActivity.class);
        YsxApplication.getApp().finishActivity(GuideActivity.class);
    }

    @Override
    public void Success(String data) {
        // Only the first entry's url is used. No entries, or an empty url, shows EmptyView and
        // blanks the WebView; otherwise initWebview reapplies its setup and loads the file.
        PracticeKzBean kzBean = baseGson.fromJson(data, PracticeKzBean.class);
        if (kzBean != null && kzBean.getData() != null && kzBean.getData().size() > 0) {
            filePath = kzBean.getData().get(0).getUrl();
            if (StringUtil.isEmpty(filePath)) {
                EmptyView.setVisibility(View.VISIBLE);
                wps_webview.setVisibility(View.GONE);
                // Loading about:blank drops the previous section's file, so it cannot reappear
                // when the WebView is shown again.
                wps_webview.loadUrl("about:blank");
            } else {
                EmptyView.setVisibility(View.GONE);
                wps_webview.setVisibility(View.VISIBLE);
                initWebview(wps_webview);
            }
        } else {
            EmptyView.setVisibility(View.VISIBLE);
            wps_webview.setVisibility(View.GONE);
            wps_webview.loadUrl("about:blank");
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // A new map on each call; id is null when the intent had no "id" extra and no button has
        // set it.
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("id", id);
        mapInfo.put("rType", rType);
        return mapInfo;
    }

    @Override
    public void Error(String msg, int code) {

    }

    /**
     * Replaces dataList, then keeps pos inside the new list and shows next and previous by it; the
     * title and the shown file are not updated.
     */
    private void initJieList() {
        Map<String, String> mapInfo = new HashMap<>();
        // Asks for the sections of chapter zId, with sectionType fixed at "1".
        mapInfo.put("sectionType", "1");
        mapInfo.put("sid", zId);
        HttpSubscribe.GetKzSectionGradeList(mapInfo, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data) throws JSONException {
                PracticeKzSxBean kzBean = baseGson.fromJson(data, PracticeKzSxBean.class);
                if (kzBean != null && kzBean.getData() != null && kzBean.getData().size() > 0) {
                    // The cast needs getData to return an ArrayList.
                    dataList = (ArrayList<PracticeKzSxBean.DataBean>) kzBean.getData();
                } else {
                    // An empty result leaves an empty list, with both buttons hidden.
                    dataList = new ArrayList<>();
                }
                // Clamps pos into the new list: if it shrinks from 5 to 3 sections with pos 4, pos
                // becomes 2. An empty list gives min(pos, -1) = -1, then max(0, -1) = 0.
                pos = Math.max(0, Math.min(pos, dataList.size() - 1));
                // The buttons follow the clamped pos: a shrink to 3 with pos 2 shows previous and
                // hides next.
                textbook_tab_rl_pre.setVisibility(pos > 0 ? View.VISIBLE : View.GONE);
                textbook_tab_rl_next.setVisibility(pos < dataList.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the subscription so onEvent is not called after the activity is destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * Any non-null UpGradeIdBean reloads the section list; none of its fields are read. BACKGROUND
     * mode keeps EventBus delivery off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UpGradeIdBean upGradeIdBean) {
        if (upGradeIdBean != null) {
            initJieList();
        }
    }
}
