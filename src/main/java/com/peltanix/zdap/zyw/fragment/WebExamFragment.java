/*
 * Shows one exam question as an H5 page in a WebView and passes the page the data it needs to
 * render it. The factory methods pack the question, exam, grade, case and section ids into
 * arguments, and onCreate copies them into fields. initData binds the views and configures the
 * WebView, then either loads the page at once (page index 0) or waits for netRequst, which loads
 * it at most once. When the first load finishes, the WebViewClient builds a JSON payload from
 * those fields plus the stored login values, keeps it in jsonStr and hands it to the page's
 * H5getData function. The save button reuses jsonStr to open the full-screen view, and the page
 * calls back into the fragment through the two JavaScript-exposed methods.
 */
package com.peltanix.zdap.zyw.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.utils.DensityUtils;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.h5.HtmlJson4;
import com.peltanix.zdap.entity.h5.HtmlJson6;
import com.peltanix.zdap.entity.h5.WebImgEntity;
import com.peltanix.zdap.mvp.activity.TitlePrevewActivity;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.activity.WebviewFullActivity2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance holds one question. Most fields below are read when the first page load finishes,
 * so changing them after that no longer reaches the page payload; only onClick reads quesType,
 * showType and isAnswerClose at tap time.
 */
public class WebExamFragment extends BaseFragment implements View.OnClickListener {
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isAnswerClose() {
        return isAnswerClose;
    }

    public void setAnswerClose(boolean answerClose) {
        isAnswerClose = answerClose;
    }

    /**
     * Sent to the page as examtype, and only in the HtmlJson6 payload, that is, when sectionId is
     * 0.
     */
    private int taskType; //0 课中检测 1 课后检测

    /**
     * Only the save button uses this, forwarding it to WebviewFullActivity2; neither page payload
     * carries it.
     */
    private boolean isAnswerClose; //是否要答案

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    private long questionId;

    public int getQuesType() {
        return quesType;
    }

    public void setQuesType(int quesType) {
        this.quesType = quesType;
    }

    /**
     * Decides the save button: 0, 1, 2, 19, 20 and 22 hide it, and any other value, for example 3,
     * shows it. It is also sent to the page as the question type.
     */
    private int quesType;

    public boolean isBindData() {
        return isBindData;
    }

    public void setBindData(boolean bindData) {
        isBindData = bindData;
    }

    /**
     * Doubles as the loaded flag: netRequst sets it right after its single loadUrl, so calling
     * setBindData(true) beforehand means netRequst never loads the page.
     */
    private boolean isBindData; //是否在viewPage初始化完成后异步绑定数据

    private OnFragmentInteractionListener mListener;

    /**
     * Set true at the end of the first onPageFinished, so the payload is built and pushed only
     * once even when later navigation inside the WebView fires onPageFinished again.
     */
    private boolean isChange;

    /**
     * Copied into the payload's showtopicOranswer flag, which is then overwritten with false
     * before the kept string is produced.
     */
    private boolean isMulti;
    Button btn_save;


    GifImageView gif_view;
    WebView webView;
    private GifDrawable drawable;
    /**
     * Assigned in initWebview, so it is null until initData has run; netRequst loads it and
     * shouldOverrideUrlLoading compares against it.
     */
    private String url;
    private int showType; //显示类型
    private long mParam3;
    private int mParam4;

    private View mineView;

    /**
     * 全部习题 章节Id
     **/
    private long sectionId;

    /**
     * courseId reaches the page as caseId and GradeId as gradeId in both payload shapes.
     */
    private long courseId;
    private long ExamId;
    private long GradeId;

    private String desc;
    /**
     * Parsed with Integer.parseInt when the payload is built, so it must be a decimal integer
     * string; null or other text throws NumberFormatException inside onPageFinished.
     */
    private String citeType;

    /**
     * Shortest form: every id and type not passed reads back as 0 in onCreate, because
     * Bundle.getLong and getInt return 0 for missing keys, so sectionId is 0 and the HtmlJson6
     * payload is chosen.
     */
    public static WebExamFragment newInstance(String pageIndex, String citeType) {
        WebExamFragment fragment = new WebExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_CITE_TYPE, citeType);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebExamFragment newInstance(String pageIndex, String citeType, long questionId, int quesType) {
        WebExamFragment fragment = new WebExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_CITE_TYPE, citeType);
        args.putLong(ARG_QUESTION_ID, questionId);
        args.putInt(ARG_QUES_TYPE, quesType);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebExamFragment newInstance(String pageIndex, String citeType, long questionId, int quesType, int showType) {
        WebExamFragment fragment = new WebExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_CITE_TYPE, citeType);
        args.putLong(ARG_QUESTION_ID, questionId); //id
        args.putInt(ARG_QUES_TYPE, quesType); //quesType
        args.putInt(ARG_SHOW_TYPE, showType); //showType
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds exam, grade, course and section ids; a non-zero sectionId switches the payload to
     * HtmlJson4, which carries the section but no task type.
     */
    public static WebExamFragment newInstance(String pageIndex, String citeType, long questionId, int quesType, int showType, long examId, long gradeId, long courseId, long sectionId) {
        WebExamFragment fragment = new WebExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_CITE_TYPE, citeType);
        args.putLong(ARG_QUESTION_ID, questionId);
        args.putInt(ARG_QUES_TYPE, quesType);
        args.putInt(ARG_SHOW_TYPE, showType);
        args.putLong(ARG_EXAM_ID, examId);//试卷Id
        args.putLong(ARG_GRADE_ID, gradeId);//年级ID
        args.putLong(ARG_COURSE_ID, courseId);//案例库ID
        args.putLong(ARG_SECTION_ID, sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full form; taskType only reaches the page when sectionId is 0.
     */
    public static WebExamFragment newInstance(String pageIndex, String citeType, long questionId, int quesType, int showType, long examId, long gradeId, long courseId, long sectionId, int taskType) {
        WebExamFragment fragment = new WebExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_CITE_TYPE, citeType);
        args.putLong(ARG_QUESTION_ID, questionId);
        args.putInt(ARG_QUES_TYPE, quesType);
        args.putInt(ARG_SHOW_TYPE, showType);
        args.putLong(ARG_EXAM_ID, examId);//试卷Id
        args.putLong(ARG_GRADE_ID, gradeId);//年级ID
        args.putLong(ARG_COURSE_ID, courseId);//案例库ID
        args.putLong(ARG_SECTION_ID, sectionId);
        args.putInt(ARG_TASK_TYPE, taskType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument keys shared by the factories and onCreate; each value must be read back under the
     * same key with the same type it was stored with.
     */
    private static final String ARG_PAGE_INDEX = "param1";
    private static final String ARG_CITE_TYPE = "param2";
    private static final String ARG_QUESTION_ID = "id";
    private static final String ARG_QUES_TYPE = "type";
    private static final String ARG_SHOW_TYPE = "showtype";
    private static final String ARG_EXAM_ID = "examId";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_COURSE_ID = "courseId";
    private static final String ARG_SECTION_ID = "secId";

    private static final String ARG_TASK_TYPE = "taskType";
    private String pageIndex;

    public WebExamFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = getArguments().getString(ARG_PAGE_INDEX);
            citeType = getArguments().getString(ARG_CITE_TYPE);
            questionId = getArguments().getLong(ARG_QUESTION_ID);
            quesType = getArguments().getInt(ARG_QUES_TYPE);
            showType = getArguments().getInt(ARG_SHOW_TYPE);
            ExamId = getArguments().getLong(ARG_EXAM_ID);
            GradeId = getArguments().getLong(ARG_GRADE_ID);
            courseId = getArguments().getLong(ARG_COURSE_ID);
            sectionId = getArguments().getLong(ARG_SECTION_ID);
            taskType = getArguments().getInt(ARG_TASK_TYPE);
        }

        // Inflation happens in onCreate, so mineView already exists when initData looks up its
        // children.
        initView();
    }

    @Override
    public View initView() {
        // No parent is passed, so the inflated root is not attached to any container here.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_web2, null);
        return mineView;
    }


    @Override
    public void initData() {
        super.initData();
        webView = mineView.findViewById(R.id.webview);
        gif_view = mineView.findViewById(R.id.gif_view);
        btn_save = mineView.findViewById(R.id.btn_save);
        // initView1 must follow the three lookups because it reads gif_view and configures
        // webView; initValue comes last because it may start a load through netRequst, which needs
        // the url that initWebview sets.
        initView1();
        drawable = (GifDrawable) gif_view.getDrawable();
        btn_save.setOnClickListener(this);
        initValue();
    }

    protected void initValue() {
        //设置布局上移
        int statusBarHeight = CommonUtils.getStateBarHeight(getActivity());
        // Moves the save button below the status bar: a 48 px status bar plus 20 dp converted to,
        // say, 40 px gives a top margin of 88 px. When the height is 0 the layout's own margin is
        // kept.
        if (statusBarHeight > 0) {
            // The cast requires btn_save's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btn_save.getLayoutParams();
            params.topMargin = statusBarHeight + DensityUtils.dp2px(getContext(), 20);
            btn_save.setLayoutParams(params);
        }

        // The same list is applied again in onPageFinished; doing it here sets the button before
        // the page has loaded.
        if (quesType == 0 || quesType == 1 || quesType == 2 || quesType == 20 || quesType == 19 || quesType == 22) {//单选 填空 简答 多选 出示态度 实验操作
            btn_save.setVisibility(View.GONE);
        } else {
            btn_save.setVisibility(View.VISIBLE);
            isMulti = false;
        }

        // pageIndex must parse as a long, since Long.parseLong throws NumberFormatException for
        // null or non-numeric text. Only index 0 loads immediately; any other index waits for an
        // outside call to netRequst.
        if (Long.parseLong(pageIndex) == 0) { //0表示测试用例
            netRequst();
        }
    }


    @Override
    public void netRequst() {
        super.netRequst();
        // Repeated calls issue only one loadUrl. webView and url are valid only between initData
        // and onDestroyView, so this must be called within that window.
        if (isBindData) {
            return;
        }
        webView.loadUrl(url);
        isBindData = true;
    }

    @Override
    public void netReq() {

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
        return null;
    }

    /**
     * json 提交答案的里面
     **/
    private String jsonStr;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // jsonStr is only set by the first onPageFinished, so taps before the page has
                // loaded do nothing.
                if (StringUtil.isEmpty(jsonStr)) {
                    return;
                }
                // The full-screen activity receives the same payload the page got, with
                // showtopicOranswer already false, plus the current quesType, showType and
                // isAnswerClose.
                Intent intent = new Intent(getActivity(), WebviewFullActivity2.class);
                intent.putExtra("quesType", quesType);
                intent.putExtra("showType", showType);
                intent.putExtra("isAnswerClose", isAnswerClose);
                intent.putExtra("json", jsonStr);
                startActivity(intent);
                break;
        }
    }


    @JavascriptInterface
    public void getZhangStatus(String result) {
        // Reachable from page script through the yunxun bridge; it only logs what the page sends.
        Log.e("hello", "getZhangStatus  result=" + result);
    }


    //打开查看图片页
    @JavascriptInterface
    public void openH5ViewImg(String result) {
        Log.e("hello", "openH5ViewImg  result=" + result);
        // Runs on the WebView's JavaScript thread rather than the main thread; the page's JSON is
        // mapped onto WebImgEntity, and the preview opens only when that yields a non-null object.
        WebImgEntity webImgEntity = baseGson.fromJson(result, WebImgEntity.class);
        if (webImgEntity != null) {
            Intent intent = new Intent(getContext(), TitlePrevewActivity.class);
            intent.putExtra("webImgEntity", webImgEntity);
            startActivity(intent);
        }
    }


    private void initWebview(WebView webView) {
        // Registers the whole fragment under the name yunxun, so page script can call the methods
        // marked @JavascriptInterface.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

                if (!isChange) {
                    if (quesType == 0 || quesType == 1 || quesType == 2 || quesType == 20 || quesType == 19 || quesType == 22) {//单选 空 简答 多选 态度
                        btn_save.setVisibility(View.GONE);
                    } else {
                        btn_save.setVisibility(View.VISIBLE);
                        isMulti = false;
                    }

                    // sectionId chooses the payload shape: non-zero builds HtmlJson4 with
                    // questionType and sectionId, and zero builds HtmlJson6 with type and
                    // examtype; both carry the same login block and access token.
                    Gson gson = new Gson();
                    if (sectionId != 0) {
                        HtmlJson4 htmlJson4 = new HtmlJson4();
                        htmlJson4.setVersion(1);
                        htmlJson4.setAppType(1);
                        htmlJson4.setCiteType(Integer.parseInt(citeType));
                        HtmlJson4.Data data = new HtmlJson4.Data();
                        data.setQuestionId(questionId);
                        data.setShowtype(showType);
                        data.setShowtopicOranswer(isMulti);
                        data.setQuestionType(quesType);
                        data.setCaseId(courseId);
                        data.setGradeId(GradeId);
                        data.setSectionId(sectionId);
                        htmlJson4.setData(data);
                        HtmlJson4.LoginData loginData = new HtmlJson4.LoginData();
                        // Login values come from ShareUtils with defaults of empty strings and 0,
                        // so when nothing is stored the payload carries those defaults instead of
                        // failing.
                        String userToken = ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "userToken", "");
                        String mobile = ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "mobile", "");
                        long tenantId = ShareUtils.getLong(YsxApplication.getConText().getApplicationContext(), "tenantId", 0);
                        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
                        htmlJson4.setAccessToken(userToken);
                        loginData.setAccessToken(userToken);
                        loginData.setMobilePhone(mobile);
                        loginData.setTenantId(tenantId);
                        loginData.setType(type);
                        htmlJson4.setLoginData(loginData);
                        gson.toJson(htmlJson4);
                        // The flag is forced to false before the string that is kept, so both the
                        // page and the full-screen view receive false.
                        htmlJson4.getData().setShowtopicOranswer(false);
                        jsonStr = gson.toJson(htmlJson4);
                    } else {
                        HtmlJson6 htmlJson6 = new HtmlJson6();
                        htmlJson6.setVersion(1);
                        htmlJson6.setAppType(1);
                        htmlJson6.setCiteType(Integer.parseInt(citeType));
                        HtmlJson6.Data data = new HtmlJson6.Data();
                        data.setQuestionId(questionId);
                        data.setShowtype(showType);
                        data.setShowtopicOranswer(isMulti);
                        data.setType(quesType);
                        data.setCaseId(courseId);
                        data.setGradeId(GradeId);
                        data.setExamtype(taskType);
                        htmlJson6.setData(data);
                        HtmlJson6.LoginData loginData = new HtmlJson6.LoginData();
                        String userToken = ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "userToken", "");
                        String mobile = ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "mobile", "");
                        long tenantId = ShareUtils.getLong(YsxApplication.getConText().getApplicationContext(), "tenantId", 0);
                        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
                        htmlJson6.setAccessToken(userToken);
                        loginData.setAccessToken(userToken);
                        loginData.setMobilePhone(mobile);
                        loginData.setTenantId(tenantId);
                        loginData.setType(type);
                        htmlJson6.setLoginData(loginData);
                        gson.toJson(htmlJson6);
                        htmlJson6.getData().setShowtopicOranswer(false);
                        jsonStr = gson.toJson(htmlJson6);
                    }
                    // Parsing with fastjson yields a JSONObject whose string form is inlined as a
                    // JavaScript object literal, so the call becomes H5getData({...}) and the page
                    // receives an object, not a quoted string.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(jsonStr);
                    view.loadUrl("javascript:window.H5getData(" + jsonObject + ")");
                    isChange = true;
                }

                super.onPageFinished(view, url);
                // The loading animation stops on every finished load, not only the first.
                showGif1(false);
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("webview加载错误");
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only restarts the GIF animation; once showGif1(false) has hidden gif_view, it is
                // not made visible again here.
                showGif1(true);
                Log.e("webview加载前");
            }


            // A null url is refused as well; the comparison uses WebExamFragment.this.url because
            // the parameter shadows the field that holds the page's base address.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the question page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(WebExamFragment.this.url);
            }
        });
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network, so the question page is fetched fresh
        // every time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // instead of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Set after the client that compares against it is installed but before any load;
        // netRequst relies on this having run.
        url = "https://exam-h5.example/";
        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the WebView's own handling.
                return false;
            }
        });

        initAnother();
    }

    private void initAnother() {
        // Turns off universal access from file URLs. From API 16 the setter is called directly;
        // below that it is looked up by reflection, and any failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings()
                    .setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Method m = webView.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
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

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(getActivity()).setTitle("App Titler").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }).create().show();
            return true;
        }


    }

    private WebSettings webSettings;


    protected void initView1() {
        drawable = (GifDrawable) gif_view.getDrawable();
        // Requires gif_view and webView to be looked up first, which initData does before calling
        // this.
        initWebview(webView);
    }


    public void showGif1(boolean flag) {
        if (flag) {
            // drawable is the GIF taken from gif_view; starting and stopping only affect the
            // animation, and only the stop path also hides the view.
            drawable.start();
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }


    public boolean getBack() {
        // Returns true when the WebView had history and stepped back, so the caller treats the
        // back press as handled; false leaves it to the caller.
        boolean webviewCanGoBack = webView.canGoBack();
        if (webviewCanGoBack)
            webView.goBack();
        return webviewCanGoBack;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this, netRequst and getBack must not be called until initData runs again, because
        // both dereference webView.
        webView = null;
        gif_view = null;
        mineView = null;
    }
}
