/*
 * Shows a course's introduction and description in two text views and hosts a remote H5 page in a
 * WebView that receives the same text. initData binds the views from the layout, then registers
 * with the event bus and sets up the WebView, then calls an empty hook for subclasses. Binding has
 * to come first because sticky events delivered at registration write to the text views. Each of
 * the three sticky event types fills the text views and is then removed from the bus. When the
 * first page finishes loading, the description and introduction are sent to the page's H5getData
 * function, and onDestroyView drops the view references and unregisters from the bus.
 */
package com.peltanix.zdap.zyw.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CourseListApp1;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.HomeCourseBean;
import com.peltanix.zdap.zyw.entity.HtmlJson1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailFragment1 extends BaseFragment {
    /**
     * Argument keys for the Bundle that newInstance writes and onCreate reads back.
     */
    private static final String ARG_COURSE_ID = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_INTRO = "intro";
    private static final String SETUP_HTML = "file:///android_asset/local/gzip.html";
    private static final String ARG_DESC = "desc";

    private long courseId;
    private String mParam2;
    private String mParam3;
    private String intro;
    private boolean isShare;

    private OnFragmentInteractionListener mListener;
    private View mineView;
    private String desc;
    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    /**
     * Packs all four values into the fragment's arguments so they survive the framework recreating
     * the fragment; onCreate restores them into fields.
     */
    public static CourseDetailFragment1 newInstance(long courseId, String param2, String intro, String desc) {
        CourseDetailFragment1 fragment = new CourseDetailFragment1();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_INTRO, intro);
        args.putString(ARG_DESC, desc);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Shorter form that leaves intro and desc out of the arguments, so onCreate reads both as
     * null; tv_1 then shows the label followed by the text null, and tv_2 stays empty.
     */
    public static CourseDetailFragment1 newInstance(long courseId, String param2) {
        CourseDetailFragment1 fragment = new CourseDetailFragment1();
        Bundle args = new Bundle();
        args.putLong(ARG_COURSE_ID, courseId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, courseId stays 0 and the strings stay null; for a missing key,
        // getLong also yields 0.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ARG_COURSE_ID);
            mParam2 = getArguments().getString(ARG_PARAM2);
            intro = getArguments().getString(ARG_INTRO);
            desc = getArguments().getString(ARG_DESC);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public View initView() {
        // Inflated without a parent view.
        mineView = LayoutInflater.from(mActivity).inflate(setBaseContextView(), null);
        return mineView;
    }

    /**
     * Registering delivers any pending sticky events at once on the main thread, so tv_1 and tv_2
     * must already be bound; onDestroyView undoes the registration.
     */
    protected void initView1() {
        EventBusUtils.register(this);
        initWebview(myweb);
    }

    @Override
    public void initData() {
        super.initData();
        initWedgit();
        initView1();
        initValue();
    }



    /**
     * Empty hook that runs last in initData, after the views are bound and the WebView has started
     * loading.
     */
    protected void initValue() {

    }

    RecyclerView recyclerView;
    ConstraintLayout cl_parent;
    /**
     * The inflated layout must contain every id looked up here, or the fields stay null.
     */
    private void initWedgit() {
        recyclerView = mineView.findViewById(R.id.recyclerView);
        cl_parent = mineView.findViewById(R.id.cl_parent);
        tv_1 = mineView.findViewById(R.id.tv_1);
        tv_2 = mineView.findViewById(R.id.tv_2);
        myweb = mineView.findViewById(R.id.myweb);
    }

    /**
     * Protected so a subclass can supply a different layout that keeps the same ids.
     */
    protected int setBaseContextView() {
        return R.layout.fragment_course_detail_fragment1;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    TextView tv_1;
    TextView tv_2;
    /**
     * Sticky, so an event posted before this fragment registered is still delivered at
     * registration. Removing it afterwards keeps a later registration from receiving it again.
     * This overload ignores the event's content and shows the intro from the arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(CourseListTeacherBeanOut courseListTeacherBeanOut) {
        EventBusUtils.removeStickyEvent(courseListTeacherBeanOut.getClass());
        tv_1.setText("课程简介："+intro);
        tv_2.setText(desc);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(CourseListApp1 courseListApp) {
        EventBusUtils.removeStickyEvent(courseListApp.getClass());
        tv_1.setText("课程简介："+courseListApp.getIntro());
        tv_2.setText(desc);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(HomeCourseBean courseBean) {
        // Same as the CourseListApp1 handler, with the introduction taken from the course bean.
        EventBusUtils.removeStickyEvent(courseBean.getClass());
        tv_1.setText("课程简介："+courseBean.getIntro());
        tv_2.setText(desc);
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    WebView myweb;
    /**
     * Set after the first page finishes loading, so the data is pushed only once, even when later
     * pages on the same site finish.
     */
    private boolean isChange;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references because the fragment can outlive its view; unregistering stops
        // sticky events from reaching the now-null text views.
        cl_parent = null;
        recyclerView = null;
        mListener = null;
        myweb = null;
        tv_1 = null;
        tv_2 = null;
        mineView = null;
        EventBusUtils.unregister(this);
    }

    private String url;
    private void initWebview(WebView li_teacher) {
        // Also used by shouldOverrideUrlLoading as the prefix that decides which links stay inside
        // this WebView.
        url = "https://h5.example/";
        li_teacher.loadUrl(url);
        // On API 17 and up, page scripts reach only this fragment's methods marked
        // @JavascriptInterface, under the name yunxun; on older versions nothing is exposed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            li_teacher.addJavascriptInterface(this, "yunxun");
        }
        li_teacher.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //向h5传值
                if(isChange==false){
                    // The payload is appType 1 and citeType 5, with data holding desc as string,
                    // intro as trait and type 1. Gson writes it as JSON, and fastjson parses that
                    // into a JSONObject whose text is spliced into the call, so the page receives
                    // H5getData({...}) with an object literal.
                    Gson gson = new Gson();
                    HtmlJson1 htmlJson1 = new HtmlJson1();
                    htmlJson1.setAppType(1);
                    htmlJson1.setCiteType(5);
                    HtmlJson1.Data data1 = new HtmlJson1.Data();
                    data1.setString(desc);
                    data1.setTrait(intro);
                    data1.setType(1);
                    htmlJson1.setData(data1);
                    JSONObject json1 = JSON.parseObject(gson.toJson(htmlJson1));
                    // A javascript: URL runs the script in the loaded page instead of navigating
                    // away from it.
                    li_teacher.loadUrl("javascript:H5getData(" + json1 + ")");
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
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // Only the course page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(CourseDetailFragment1.this.url);
            }
        });

        WebSettings webSetting = li_teacher.getSettings();
        //no file access: only the remote page loads here
        webSetting.setJavaScriptEnabled(true);
        // Page scripts may call window.open without a user gesture, but
        // setSupportMultipleWindows(false) below keeps any such page in this same WebView.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Every page load goes to the network rather than reusing cached responses.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setGeolocationEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        webSetting.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http content, such as images, under the WebView's
            // compatibility rules.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        li_teacher.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Routes the page's alert and confirm calls to native dialogs.
        li_teacher.setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * File pages get no access to other origins
     */
    private void initAnother(WebView webView) {

        // API 16 起可直接调用，更早的版本通过反射调用
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
                }
            }catch (NoSuchMethodException e){
                e.printStackTrace();
            }catch (InvocationTargetException e){
                e.printStackTrace();
            }catch (IllegalAccessException e){
                e.printStackTrace();
            }
        }
    }

    private void load(String js_scripts) {
        // 4.4之前，只能用loadUrl
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript方法只会把结果传入callback
            myweb.evaluateJavascript(js_scripts, null);
        } else {
            myweb.loadUrl(js_scripts);
        }
    }

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Returning true tells the WebView that the app shows the dialog itself. The page's
            // script waits until one of the two buttons calls result.confirm or result.cancel.
            new AlertDialog.Builder(getActivity())
                    .setTitle("App Titler")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) { result.cancel(); }
                    })
                    .create()
                    .show();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b2 = new AlertDialog.Builder(getActivity()).setTitle("Alert").setMessage(message)
                    .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            result.confirm();
                        }
                    });
            // Not cancelable, so the dialog can close only through OK, which confirms the result
            // and lets the page's script continue.
            b2.setCancelable(false);
            b2.create().show();
            return true;
        }
    }

}
