/*
 * Shows one exam question in an embedded web page and hands the page its parameters through a
 * JavaScript call. A factory method packs question, exam, course and display values into the
 * arguments bundle, and onCreate copies them into fields. initData then finds the views,
 * configures the WebView and loads the page if this fragment is the first page. When the first
 * page load finishes, the fragment builds a JSON payload from those fields plus stored login
 * values and passes it to the page's H5getData function. It also keeps that payload so the save
 * button can open a full-screen view with it, and a JavaScript bridge lets the page report image
 * previews and sizes back.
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
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.HtmlJson8;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.WebImgEntity;
import com.peltanix.zdap.mvp.activity.TitlePrevewActivity;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.activity.ExamDutyCoreActivity;
import com.peltanix.zdap.zyw.activity.WebviewFullActivity3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WebCoreExamFragment extends BaseFragment {

    /**
     * Read from the bundle in onCreate; only the two longest factories put it there, so other
     * paths leave it at 0.
     */
    private int taskType;

    /**
     * isAnswerClose and isCanCheckExam read and write the same field, so either accessor pair
     * changes the flag sent to the full-screen view.
     */
    public boolean isAnswerClose() {
        return isAnswerClose;
    }

    public void setAnswerClose(boolean answerClose) {
        isAnswerClose = answerClose;
    }

    private boolean isAnswerClose;


    public List<SubTypeBeanOut> getSubTypeBeanOuts() {
        return subTypeBeanOuts;
    }

    public void setSubTypeBeanOuts(List<SubTypeBeanOut> subTypeBeanOuts) {
        this.subTypeBeanOuts = subTypeBeanOuts;
    }

    public List<SubmitBeanOut> getSubmitBeanOuts() {
        return submitBeanOuts;
    }

    public void setSubmitBeanOuts(List<SubmitBeanOut> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;
    }

    /**
     * Held by the reference passed to the setters; onDestroyView clears them, which empties the
     * caller's list objects as well.
     */
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SubmitBeanOut> submitBeanOuts;
    /**
     * Set once the payload has been pushed to the page, so later page finishes in the same WebView
     * skip rebuilding and resending it.
     */
    private boolean isChange;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isCanCheckExam() {
        return isAnswerClose;
    }

    public void setCanCheckExam(boolean canCheckExam) {
        isAnswerClose = canCheckExam;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Guards netRequst so the page URL is loaded at most once until setBindData resets it.
     */
    private boolean isBindData;
    private int showType;
    private long GradeId;
    private long courseId;
    private boolean isMulti;
    private int quesType;
    private GifDrawable drawable;
    private View mineView;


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

    public boolean isBindData() {
        return isBindData;
    }

    public void setBindData(boolean bindData) {
        isBindData = bindData;
    }

    /**
     * Each factory writes only some of these keys; a key missing from the bundle reads back as 0,
     * false or null in onCreate.
     */
    private static final String ARG_PAGE_INDEX = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_QUESTION_ID = "id";
    private static final String ARG_QUES_TYPE = "type";
    private static final String ARG_SHOW_TYPE = "showtype";
    private static final String ARG_EXAM_ID = "examId";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_COURSE_ID = "courseId";
    private static final String ARG_SECTION_ID = "secId";
    private static final String ARG_TASK_TYPE = "taskType";
    private static final String ARG_SHOW_HISTORY = "showHis";
    private static final String ARG_ROLL_UP_TYPE = "rollUpType";
    /**
     * Starts at 1, but onCreate overwrites it whenever arguments exist, so every factory except
     * the twelve-argument one leaves it at 0.
     */
    private int RollUpType=1;

    private String pageIndex;
    private String mParam2;
    private long mParam3;
    private int mParam4;
    private boolean showHistory;

    /**
     * Assigned in initWebview; netRequst and shouldOverrideUrlLoading both rely on it, so
     * initWebview must run before either.
     */
    private String url;

    private long ExamId;
    private long sectionId;
    private OnFragmentInteractionListener mListener;
    private String desc;
    private HtmlJson8 json;//webview接口
    /**
     * Stays null until the first onPageFinished builds the payload; the save button returns early
     * while it is empty.
     */
    private String jsonStr;

    public WebCoreExamFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param pageIndex Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WebCoreExamFragment.
     */
    public static WebCoreExamFragment newInstance(String pageIndex, String param2) {
        WebCoreExamFragment fragment = new WebCoreExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebCoreExamFragment newInstance(String pageIndex, String param2, long id, int type) {
        WebCoreExamFragment fragment = new WebCoreExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_QUESTION_ID, id);
        args.putInt(ARG_QUES_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebCoreExamFragment newInstance(String pageIndex, String param2, long id, int type, int showType) {
        WebCoreExamFragment fragment = new WebCoreExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_QUESTION_ID, id);
        args.putInt(ARG_QUES_TYPE, type);
        args.putInt(ARG_SHOW_TYPE, showType);
        fragment.setArguments(args);
        return fragment;
    }


    public static WebCoreExamFragment newInstance(String pageIndex, String param2, long id, int type, int showType, long examId, long gradeId, long courseId, long secId) {
        WebCoreExamFragment fragment = new WebCoreExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_QUESTION_ID, id);
        args.putInt(ARG_QUES_TYPE, type);
        args.putInt(ARG_SHOW_TYPE, showType);
        args.putLong(ARG_EXAM_ID, examId);
        args.putLong(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_COURSE_ID, courseId);
        args.putLong(ARG_SECTION_ID, secId);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebCoreExamFragment newInstance(String pageIndex, String param2, long id, int type, int showType, long examId, long gradeId, long courseId, long secId, int taskType) {
        WebCoreExamFragment fragment = new WebCoreExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_QUESTION_ID, id);
        args.putInt(ARG_QUES_TYPE, type);
        args.putInt(ARG_SHOW_TYPE, showType);
        args.putLong(ARG_EXAM_ID, examId);
        args.putLong(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_COURSE_ID, courseId);
        args.putLong(ARG_SECTION_ID, secId);
        args.putInt(ARG_TASK_TYPE, taskType);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The only factory that sets the history flag and the roll-up type. Every factory stores
     * pageIndex as a string that initData parses as a number, so it must hold digits such as "0".
     */
    public static WebCoreExamFragment newInstance(String pageIndex, String param2, long id, int type, int showType, long examId, long gradeId, long courseId, long secId, int taskType,boolean showHis,int rollUpType) {
        WebCoreExamFragment fragment = new WebCoreExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_INDEX, pageIndex);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_QUESTION_ID, id);
        args.putInt(ARG_QUES_TYPE, type);
        args.putInt(ARG_SHOW_TYPE, showType);
        args.putLong(ARG_EXAM_ID, examId);
        args.putLong(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_COURSE_ID, courseId);
        args.putLong(ARG_SECTION_ID, secId);
        args.putInt(ARG_TASK_TYPE, taskType);
        args.putBoolean(ARG_SHOW_HISTORY,showHis);
        args.putInt(ARG_ROLL_UP_TYPE,rollUpType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its Java default, and initData then throws when it
        // parses the null pageIndex.
        if (getArguments() != null) {
            pageIndex = getArguments().getString(ARG_PAGE_INDEX);
            mParam2 = getArguments().getString(ARG_PARAM2);
            questionId = getArguments().getLong(ARG_QUESTION_ID);
            quesType = getArguments().getInt(ARG_QUES_TYPE);
            showType = getArguments().getInt(ARG_SHOW_TYPE);
            ExamId = getArguments().getLong(ARG_EXAM_ID);
            GradeId = getArguments().getLong(ARG_GRADE_ID);
            courseId = getArguments().getLong(ARG_COURSE_ID);
            sectionId = getArguments().getLong(ARG_SECTION_ID);
            taskType=getArguments().getInt(ARG_TASK_TYPE);
            showHistory=getArguments().getBoolean(ARG_SHOW_HISTORY);
            RollUpType=getArguments().getInt(ARG_ROLL_UP_TYPE);
        }
    }

    @Override
    public void netRequst() {
        // url is non-null here only after initWebview has run, which initData ensures before its
        // own call.
        if (!isBindData) {
            webView.loadUrl(url);
            isBindData = true;
        }
    }


    /**
     * Forwards the URI only while a listener is set; onDetach drops it.
     */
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
    public View initView() {
        // Kept in mineView because initData looks up the child views from it.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_web_pre, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: the views must be found before the drawable and WebView are used, and
        // initWebview sets url before netRequst may load it.
        initViews(mineView);
        // The cast requires the layout's GifImageView to hold a GifDrawable; showGif1 drives this
        // reference.
        drawable = (GifDrawable) gif_view.getDrawable();
        webView.setWebViewFragment(this);
        initWebview(webView);
        // Question types 0, 1 and 2 hide the save button; any other type shows it and forces
        // isMulti to false, which feeds the payload's showtopicOranswer field.
        if (quesType == 0 || quesType == 1 || quesType == 2) {
            btn_save.setVisibility(View.GONE);
        } else {
            btn_save.setVisibility(View.VISIBLE);
            isMulti = false;
        }
        // Only the fragment at index 0 loads at once; for pageIndex "2" this is skipped and the
        // URL loads only when netRequst is called later. A non-numeric index throws
        // NumberFormatException.
        if (Long.parseLong(pageIndex) == 0) {
            netRequst();
        }
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first page finish there is no payload to pass on, so the click does
                // nothing.
                if (StringUtil.isEmpty(jsonStr)){
                    return;
                }
                // The full-screen activity gets the same payload plus the display values; courseId
                // travels under "caseId", matching the payload's setCaseId, and showZhang is
                // always true here.
                Intent intent = new Intent(getActivity(), WebviewFullActivity3.class);
                intent.putExtra("gradeId", GradeId);
                intent.putExtra("caseId", courseId);
                intent.putExtra("json", jsonStr);
                intent.putExtra("quesType", quesType);
                intent.putExtra("showType", showType);
                intent.putExtra("RollUpType",RollUpType);
                boolean showZhang=true;
                intent.putExtra("showZhang", showZhang);
                intent.putExtra("isAnswerClose",isAnswerClose);
                startActivity(intent);
            }
        });
    }

    private void initViews(View view) {
        webView = (ScrollCompatWebview) view.findViewById(R.id.myweb);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        gif_view = (GifImageView) view.findViewById(R.id.gif_view);
    }

    ScrollCompatWebview webView;
    Button btn_save;
    GifImageView gif_view;
    Mobile mobile = new Mobile();

    private void initWebview(final ScrollCompatWebview webView) {
        // Page scripts reach Mobile as window.yunxun; its annotated methods run on a WebView
        // background thread, not the UI thread.
        webView.addJavascriptInterface(mobile, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {

                // Runs only on the first finished load, so navigating within the page does not
                // resend the payload.
                if (!isChange) {
                    Gson gson = new Gson();
                    json = new HtmlJson8();
                    json.setAppType(1);
                    json.setVersion(1);
                    // With history shown, citeType becomes 11 and showType is forced to 4; that
                    // changed showType also goes into the save button's intent afterwards.
                    if (showHistory){
                        json.setCiteType(11);
                        showType=4;
                    }else {
                        json.setCiteType(0);
                    }
                    HtmlJson8.Data data = new HtmlJson8.Data();
                    data.setQuestionId(questionId);
                    data.setShowtype(showType);
                    data.setShowtopicOranswer(isMulti);
                    data.setType(quesType);
                    data.setCaseId(courseId);
                    data.setGradeId(GradeId);
                    data.setOption(0);
                    json.setData(data);

                    HtmlJson8.LoginData loginData = new HtmlJson8.LoginData();
                    // Login values come from shared preferences with empty or zero defaults, so a
                    // missing login still yields a payload, just with blank token and phone and
                    // zero tenant and type.
                    String userToken = ShareUtils.getString(getContext(), "userToken", "");
                    String phone = ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "phone", "");
                    long tenantId = ShareUtils.getLong(YsxApplication.getConText(), "tenantId", 0L);
                    int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);

                    loginData.setAccessToken(userToken);
                    loginData.setMobilePhone(phone);
                    loginData.setTenantId(tenantId);
                    loginData.setType(type);
                    json.setLoginData(loginData);
                    gson.toJson(json);
                    // showtopicOranswer is forced to false before the string is made, whatever
                    // isMulti held.
                    json.getData().setShowtopicOranswer(false);
                    jsonStr = gson.toJson(json);

                    // Reparsed with fastjson so that string concatenation writes the payload as a
                    // JSON object literal argument, not a quoted string.
                    JSONObject object = JSON.parseObject(jsonStr);
                    webView.loadUrl("javascript:window.H5getData(" + object + ")");
                    isChange = true;
                }
                super.onPageFinished(view, url);
                // Called here on the UI thread; the method still posts its measuring work onto the
                // view's queue.
                mobile.onGetWebContentHeight();
                // Asks the page to report its scroll width, which arrives in getContentWidth.
                webView.loadUrl("javascript:mobile.getContentWidth(document.getElementsByTagName('html')[0].scrollWidth);");
                // Page is ready, so the loading animation stops and its view is hidden.
                showGif1(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override

            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Starts the loading animation for each page start, including reloads.
                showGif1(true);
                Log.e("webview加载前");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Only the question page's own site opens here; links to other sites are refused.
                return s == null || !s.startsWith(url);
            }

        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is off here, and initAnother also turns off universal access from file URLs.
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached
        // responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets a secure page load some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        url = "https://h5.exam-portal.example/";
        webView.setWebChromeClient(new MyWebChromeClient());
        initAnother();
        if (getActivity() == null) return;


    }

    private void initAnother() {
        // The direct setter exists from API 16; older releases reach it through reflection, and
        // any reflection failure is only printed, leaving the default in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (m != null) {
                    m.invoke(webView.getSettings(), new Object[]{false});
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
     * true starts the animation; false stops it and hides the view, with the null check covering
     * calls that arrive after onDestroyView.
     */
    public void showGif1(boolean b) {
        if (b) {
            drawable.start();
        } else {
            drawable.stop();
            if (gif_view != null)
                gif_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bridge object whose annotated methods page scripts call by name through the yunxun
     * interface.
     */
    private class Mobile {
        @JavascriptInterface
        public void getZhangStatus(String string) {
            // Only logs the status string the page sends.
            Log.e("hello", "getZhangStatus" + "  result=" + string);
        }

        @JavascriptInterface
        public void openH5ViewImg(String string) {
            Log.e("hello", "openH5ViewImg" + "  result=" + string);
            // Parses the page's JSON into a WebImgEntity; a null result opens no preview.
            WebImgEntity webImgEntity = baseGson.fromJson(string, WebImgEntity.class);
            if (webImgEntity != null) {
                Intent intent = new Intent(getContext(), TitlePrevewActivity.class);
                intent.putExtra("webImgEntity", webImgEntity);
                startActivity(intent);
            }

        }

        @JavascriptInterface
        public void onGetWebContentHeight() {
            // After onDestroyView webView is null, so a late call from the page returns here.
            if (webView == null) {
                return;
            }
            webView.post(() -> {
                // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the view's
                // wanted size; the values are only logged.
                webView.measure(0, 0);
                int measuredHeight = webView.getMeasuredHeight();
                int measuredWidth = webView.getMeasuredWidth();
                Log.e("measuredHeight=" + measuredHeight);
                Log.e("measuredWidth=" + measuredWidth);
            });
        }

        /**
         * 获取web的contentWidth
         */
        @JavascriptInterface
        public void getContentWidth(String value) {
            Log.e("进来了getContentWidth" + value);
            if (value != null) {
                // For "1080" this shows a toast reading 1080px; a non-integer string such as
                // "1080.5" makes parseInt throw, and null is skipped.
                int i = Integer.parseInt(value);
                Log.d("Result from javascript: " + i);
                Toast.makeText(getActivity(), "ContentWidth of webpage is: " + i + "px", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shows JavaScript confirm() prompts as native dialogs.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final android.webkit.JsResult result) {

            // Returning true tells WebView the app shows the prompt itself; the page's confirm()
            // waits until a button calls confirm or cancel on result.
            new AlertDialog.Builder(getActivity()).
                    setTitle("App Titler")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .create().show();
            return true;
        }
    }

    /**
     * The host activity must be an ExamDutyCoreActivity, or the cast throws ClassCastException.
     */
    public void setViewPager(final boolean b) {
        ((ExamDutyCoreActivity) getActivity()).setViewPager(b);
    }


    @Override
    public void onDestroyView() {
        // Drops view references so callbacks that check for null stop early once the view is gone.
        super.onDestroyView();
        webView = null;
        gif_view = null;
        btn_save = null;
        mineView = null;
        // Clearing empties the list objects handed in through the setters, not just this
        // fragment's references.
        if (subTypeBeanOuts != null) {
            subTypeBeanOuts.clear();
        }
        subTypeBeanOuts = null;
        if (submitBeanOuts != null) {
            submitBeanOuts.clear();
        }
        submitBeanOuts = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the URI passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
