/*
 * Shows a courseware document inside a WebView, with a GIF indicator and a fallback layout for
 * when there is nothing to show. Calling setId stores an id and asks the presenter for file data.
 * getMapInfo builds a parameter map from that id. Success parses the JSON reply. If the first
 * entry has a URL, Success loads it through an online preview page; otherwise it shows the
 * fallback layout. initView must run before setId or Success, because both use views that are
 * looked up there.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CourseEntity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CoursewareFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View{
	private View view;
	private GifDrawable drawable;
	private GifImageView gif_view;
	private WebView wps_webview;
	private String filePath;
	private String url;
    public String id;
    private LinearLayout ll_temp;

    /**
     * The id is stored before the request is made, so getMapInfo can read it. The presenter must
     * already exist when this is called.
     */
    public void setId(String id) {
        this.id = id;
        presenter.GetFilesByTypeData();
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public void Error(String str, int status) {

    }

    @Override
    public View initView() {
        // The layout is inflated without a parent, so the returned view is what the base class
        // receives as the fragment's content.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_courseware, null);
        initViews();
        initLsn();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initViews() {
				  wps_webview = (WebView) view.findViewById(R.id.wps_webview);
				  gif_view = view.findViewById(R.id.gif_view);
				  ll_temp = view.findViewById(R.id.ll_temp);
        // This cast expects the GIF view's source to be a GifDrawable. showGif1 calls methods on
        // this drawable in both branches.
        drawable = (GifDrawable) gif_view.getDrawable();
    }

    private void initLsn() {
    }



	/**
	 * This builds its page URL from filePath, so Success sets filePath before calling it. Success
	 * is the only caller in this file.
	 */
	private void initWebview(WebView view){
		view.setVisibility(View.VISIBLE);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.getSettings().setDefaultTextEncodingName("utf-8");
		// Page JavaScript can reach this fragment's exposed methods under the name "yunxun".
		view.addJavascriptInterface(this, "yunxun");
		view.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
			}

		});
		view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The loading GIF is hidden once the page finishes, whatever the outcome of the
				// load.
				showGif1(false);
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
		// Several settings are set twice below, and the later call decides the value. Zoom ends up
		// enabled, with the on-screen zoom controls hidden. The cache mode stays LOAD_NO_CACHE.
		WebSettings webSettings = view.getSettings();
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
		view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // online document preview service
        view.loadUrl("https://ow365.cn/?i=YOUR_OW365_ID&furl=" + Uri.encode(filePath));
	}

    /**
     * Passing true starts the animation and shows the GIF. Passing false stops it and makes the
     * view INVISIBLE, which keeps its layout space.
     */
    public void showGif1(boolean start) {
        if (start) {
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } else {
           drawable.stop();
           if (gif_view!=null) {
               gif_view.setVisibility(View.INVISIBLE);
           }
        }
    }

    @Override
    public void Success(String json) {

        // The anonymous TypeToken subclass keeps the nested generic type, so Gson can build the
        // list of CourseEntity objects.
        Type type = new TypeToken<BaseResponse<List<CourseEntity>>>() {}.getType();
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<CourseEntity>>()).create();
        BaseResponse<List<CourseEntity>> baseResponse = gson.fromJson(json, type);
        // Only the first entry is used. A null response, null or empty data, or an empty URL in
        // that first entry all take the fallback branch.
        if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().size()>0 && !StringUtil.isEmpty(baseResponse.getData().get(0).getUrl())){
            filePath=baseResponse.getData().get(0).getUrl();
            initWebview(wps_webview);
            ll_temp.setVisibility(View.GONE);
        }else{
            // Clearing filePath keeps a URL from an earlier reply from being shown with an empty
            // result.
            filePath="";
            wps_webview.setVisibility(View.GONE);
            showGif1(false);
            ll_temp.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public Map<String, String> getMapInfo() {
        // Each call builds a new map from the current id, along with a fixed rType value.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("rType", "2");
        return params;
    }

}
