/*
 * Shows one exam question in a WebView that loads a fixed H5 page. When the page finishes loading,
 * it pushes a JSON payload describing the question and the signed-in user into the page by calling
 * the page's global H5getData function. The newInstance overloads pack question, exam, grade,
 * course, section and task values into arguments, which onCreate copies into fields before
 * inflating the layout. initData then finds the views, configures the WebView and loads the page
 * right away only when the first argument parses to zero; otherwise a later netRequst call loads
 * it, and isBindData stops a second load. The payload is also kept in jsonStr so the save button
 * can hand it to a full-screen activity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.h5.HtmlJson4;
import com.peltanix.zdap.zyw.activity.WebviewFullActivity2;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own click listener, so the save button's handling lives in onClick below.
 */
public class WebExamFragment1 extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "id";
    private static final String ARG_PARAM4 = "type";
    private static final String ARG_PARAM5 = "showtype";//题目显示类型选择或答案
    private static final String ARG_PARAM6 = "examId";
    private static final String ARG_PARAM7 = "gradeId";
    private static final String ARG_PARAM8 = "courseId";
    private static final String ARG_PARAM9 = "secId";
    private static final String ARG_PARAM10 = "taskType";
    WebView webView;
    Button btn_save;
    private String mParam1;
    private String mParam2;
    private long mParam3;
    private int mParam4;
    private OnFragmentInteractionListener mListener;
    private View mineView;
    private WebSettings webSettings;
    private GifDrawable drawable;
    /**
     * Set after the first onPageFinished, so later page finishes, such as after getBack, skip
     * rebuilding and re-sending the payload.
     */
    private boolean isChange;
    /**
     * Null until the first onPageFinished builds the payload, so pressing save before that passes
     * a null "json" extra.
     */
    private String jsonStr;
    /**
     * Assigned in initWebview, then loaded by netRequst and used by onPageFinished as the
     * reference for its origin check.
     */
    private String url;
    private long questionId;//当前题目编号
    private boolean isMulti;
    private int quesType;//当前题目的类型
    /**
     * Guards netRequst so the page loads once; calling setBindData(false) lets the next netRequst
     * load it again.
     */
    private boolean isBindData;
    private long ExamId;
    private long GradeId;
    private long courseId;
    private int showType;
    private long sectionId;
    private int taskType;
    /**
     * Chooses the payload router, "/allSubject" when true and "/sub" otherwise; it only takes
     * effect if set before the page finishes loading.
     */
    private boolean isTrain;

    public boolean isTrain() {
        return isTrain;
    }

    public void setTrain(boolean train) {
        isTrain = train;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getQuesType() {
        return quesType;
    }

    public void setQuesType(int quesType) {
        this.quesType = quesType;
    }

    GifImageView gif_view;

    public boolean isBindData() {
        return isBindData;
    }

    public void setBindData(boolean bindData) {
        isBindData = bindData;
    }
    public WebExamFragment1() {
        // Required empty public constructor
    }

    /**
     * Each overload adds more arguments; keys an overload leaves out read back in onCreate as the
     * Bundle default 0. For example, this form gives questionId 0, quesType 0 and taskType 0.
     */
    public static WebExamFragment1 newInstance(String param1, String param2) {
        WebExamFragment1 fragment = new WebExamFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebExamFragment1 newInstance(String param1, String param2,long questionId,int type) {
        WebExamFragment1 fragment = new WebExamFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM3,questionId);
        args.putInt(ARG_PARAM4,type);
        fragment.setArguments(args);
        return fragment;
    }
    public static WebExamFragment1 newInstance(String param1, String param2,long questionId,int type,int showtype) {
        WebExamFragment1 fragment = new WebExamFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM3,questionId);
        args.putInt(ARG_PARAM4,type);
        args.putInt(ARG_PARAM5,showtype);
        fragment.setArguments(args);
        return fragment;
    }
    public static WebExamFragment1 newInstance(String param1, String param2,long questionId,int type,int showtype,long examId,long gradeId,long courseId,long secId) {
        WebExamFragment1 fragment = new WebExamFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM3,questionId);
        args.putInt(ARG_PARAM4,type);
        args.putInt(ARG_PARAM5,showtype);
        args.putLong(ARG_PARAM6,examId);
        args.putLong(ARG_PARAM7,gradeId);
        args.putLong(ARG_PARAM8,courseId);
        args.putLong(ARG_PARAM9,secId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * param1 must be a decimal long string, since initValue parses it, and param2 a decimal int,
     * since onPageFinished parses it as the cite type.
     */
    public static WebExamFragment1 newInstance(String param1, String param2,long questionId,int type,int showtype,long examId,long gradeId,long courseId,long secId,int taskType) {
        WebExamFragment1 fragment = new WebExamFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM3,questionId);
        args.putInt(ARG_PARAM4,type);
        args.putInt(ARG_PARAM5,showtype);
        args.putLong(ARG_PARAM6,examId);
        args.putLong(ARG_PARAM7,gradeId);
        args.putLong(ARG_PARAM8,courseId);
        args.putLong(ARG_PARAM9,secId);
        args.putInt(ARG_PARAM10,taskType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its Java default and mParam1 stays null, so
        // Long.parseLong in initValue throws NumberFormatException.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            questionId = getArguments().getLong(ARG_PARAM3);
            quesType = getArguments().getInt(ARG_PARAM4);
            showType = getArguments().getInt(ARG_PARAM5);
            ExamId = getArguments().getLong(ARG_PARAM6);
            GradeId = getArguments().getLong(ARG_PARAM7);
            courseId = getArguments().getLong(ARG_PARAM8);
            sectionId = getArguments().getLong(ARG_PARAM9);
            taskType= getArguments().getInt(ARG_PARAM10);
        }
        // Inflating here means mineView exists before initData looks up views inside it.
        initView();
    }


    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_web1, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // The lookups must come before initView1, which reads gif_view and configures webView;
        // initView1 also sets url, which initValue's load needs.
        webView = mineView.findViewById(R.id.webview);
        gif_view = mineView.findViewById(R.id.gif_view);
        btn_save=mineView.findViewById(R.id.btn_save);
        initView1();
        drawable = (GifDrawable) gif_view.getDrawable();
        btn_save.setOnClickListener(this);
        // Runs last, so a direct load in initValue already has the client, settings and url in
        // place.
        initValue();
    }

    protected void initValue() {
        // Example: param1 "0" loads the page immediately, while "5" leaves loading to a later
        // netRequst call.
        if (Long.parseLong(mParam1) ==0) {
            netRequst();
        }

    }


    @Override
    public void netRequst() {
        super.netRequst();
        if (!isBindData) {//刷新数据会导致加载两次数据/并且第一次加载的数据不能使用  判断是否绑定数据
            webView.loadUrl(url);
            isBindData = true;
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the fragment works directly through its WebView.
        return null;
    }

    @Override
    public void netReq() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View v) {
        // Only the save button is handled. It opens WebviewFullActivity2 with the payload built in
        // onPageFinished under the "json" extra.
        int id = v.getId();
        switch (id) {
            case R.id.btn_save:
                Intent intent=new Intent(getActivity(), WebviewFullActivity2.class);
                intent.putExtra("json",jsonStr);
                startActivity(intent);
                break;
                default:

                    break;
        }
    }


    private void initWebview(WebView webView) {

        // Registered before any loadUrl, so the object is already present when the first page's
        // scripts run.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing links to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Images were blocked in the settings below while the page loaded; unblocking them
                // here lets them fetch once the document is ready.
                webSettings.setBlockNetworkImage(false);
                if (!isChange) {
                    // Types 0, 1, 2, 19 and 20 hide the save button. Any other type, for example
                    // 5, shows it and clears isMulti.
                    if (quesType == 0 || quesType == 1 || quesType == 2||quesType == 20||quesType == 19) {
                        btn_save.setVisibility(View.GONE);
                    } else {
                        btn_save.setVisibility(View.VISIBLE);
                        isMulti = false;
                    }
                    Gson gson=new Gson();
                    HtmlJson4 htmlJson3=new HtmlJson4();
                    htmlJson3.setVersion(1);
                    htmlJson3.setAppType(1);
                    if (isTrain){
                        htmlJson3.setRouter("/allSubject");
                    }else {
                        htmlJson3.setRouter("/sub");
                    }
                    // Integer.parseInt throws on a null or non-numeric param2; for example, "3"
                    // gives citeType 3.
                    htmlJson3.setCiteType(Integer.parseInt(mParam2));
                    //将数据封装在HtmlJson类中
                    HtmlJson4.Data data=new HtmlJson4.Data();
                    data.setQuestionId(questionId);
                    data.setShowtype(showType);
                    data.setShowtopicOranswer(isMulti);
                    data.setType(quesType);
                    data.setQuestionType(quesType);
                    data.setCaseId(courseId);
                    data.setGradeId(GradeId);
                    data.setSectionId(sectionId);
                    data.setType(taskType);
                    // Profile and login values come from shared preferences and fall back to an
                    // empty string or 0 when a key is absent.
                    String name= ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "name","");
                    data.setUsername(name);
                    htmlJson3.setData(data);
                    //存入个人信息
                    HtmlJson4.LoginData loginData=new HtmlJson4.LoginData();
                    String token=ShareUtils.getString(YsxApplication.getConText(), "userToken","");
                    String phone=ShareUtils.getString(YsxApplication.getConText(), "phone","");
                    long tenantId=ShareUtils.getLong(YsxApplication.getConText(), "tenantId",0);
                    int type=ShareUtils.getInt(YsxApplication.getConText(), "type",0);
                    loginData.setAccessToken(token);
                    htmlJson3.setAccessToken(token);
                    loginData.setMobilePhone(phone);
                    loginData.setTenantId(tenantId);
                    loginData.setType(type);
                    htmlJson3.setLoginData(loginData);
                    gson.toJson(htmlJson3);
                    // Because this runs before the string below is produced, the payload sent
                    // always carries showtopicOranswer false, whatever isMulti held.
                    htmlJson3.getData().setShowtopicOranswer(false);
                    jsonStr=gson.toJson(htmlJson3);

                    // Re-parsed with fastjson so that concatenating the object into the script
                    // text yields its JSON form.
                    JSONObject json = JSON.parseObject(jsonStr);//将字符串转换json格式
                    //---------------------------调用js定义的方法
                    if (isSameOrigin(url, WebExamFragment1.this.url)) {
                        // With the values set above, the script begins like
                        // javascript:window.H5getData({"version":1,"appType":1,... and calls the
                        // page's global function with the object literal.
                        webView.loadUrl("javascript:window.H5getData(" + json + ")");
                    }
                    // Set whether or not the origin matched, so building and sending the payload
                    // is attempted once per fragment instance.
                    isChange = true;
                }

                super.onPageFinished(view, url);
                // Runs on every finished page, including error pages, so the loading animation
                // always stops.
                showGif1(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is called only on API 23 and later. Errors are only logged;
                // onPageFinished still hides the animation.
                Log.e("webview加载错误");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Restarts the animation only; showGif1 changes no visibility when starting.
                showGif1(true);
                Log.e( "webview加载前");
            }

        });

        // Settings are applied before any page load, because netRequst only loads after
        // initWebview has run.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许通过js开启新的窗口
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);//多窗口
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);//允许地理位置
        webSettings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, http resources on https pages are blocked by default; compatibility
            // mode lets some of them through.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格
        // The page address is fixed here, so every instance loads the same page and tells
        // questions apart only through the injected payload.
        url = URLConstant.URL_H5_CS1;

        webView.setWebChromeClient(new MyWebChromeClient());
        initAnother();
    }
    /**
     * API 16 and above call the setter directly. Older versions look it up by reflection, and any
     * lookup or call failure is only printed, leaving the setting at its default.
     */
    private void initAnother() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (m != null) {
                    m.invoke(webView.getSettings(), true);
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
     * Requires webView and gif_view to be found already; initData does those lookups first.
     */
    protected void initView1() {
        drawable = (GifDrawable) gif_view.getDrawable();
        initWebview(webView);
    }

    private static boolean isSameOrigin(String pageUrl, String baseUrl) {
        if (pageUrl == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(baseUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * drawable is set in initView1, so a call before initData throws. Only gif_view is
     * null-checked, and stopping also hides it.
     */
    public void showGif1(boolean visible) {
        if (visible) {
            drawable.start();
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }

    //有返回键的返回操作
    public boolean getBack() {
        // Returns true when it used the back press to step the WebView back one page; false tells
        // the caller to handle back itself.
        boolean flag = webView.canGoBack();
        if (flag)
            webView.goBack();
        return flag;
    }

    //拦截js页面弹出框
    final class MyWebChromeClient extends WebChromeClient {

        /**
         * Shows a native dialog for page confirm() calls. Returning true tells the WebView the
         * result is handled here, and each button resolves the JsResult so the script resumes with
         * true or false.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("App Titler")
                    .setMessage(message)
                    .setPositiveButton(android.R.
                            string.ok, new AlertDialog.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton(android.R.
                            string.cancel, new AlertDialog.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .create()
                    .show();
            return true;
        }

    }

}
