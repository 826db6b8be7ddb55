/*
 * Inflates a business-info layout, finds its WebView and keeps a list of course entries passed
 * through the arguments. It runs without a presenter, since createPresenter returns null. initView
 * inflates the layout and initData then reads the list and looks up the WebView.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.netapi.URLConstant;

import java.io.Serializable;
import java.util.List;

public class ZhangFragment extends BaseFragment<BasePresenter> {
    private long gradeId;
    TextView tv_title;
    private Button btn_create;
    private String url = URLConstant.URL_H5_CS;
    WebView webview;
    TextView tv_right;
    private View view;
    private List<CourseListApp.DataBean> mList;

    /**
     * The list is cast to Serializable, so the runtime list type must implement it. initData reads
     * it back under the same key "a".
     */
    public static ZhangFragment newInstance(List<CourseListApp.DataBean> list) {
        ZhangFragment fragment = new ZhangFragment();
        Bundle args = new Bundle();
        args.putSerializable("a", (Serializable) list);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(
                R.layout.activity_business_info, null);
        // initValue is called before the view is returned, so it cannot use anything that initData
        // sets up later.
        initValue();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // 1. 从参数中获取列表
        mList = (List<CourseListApp.DataBean>) getArguments().getSerializable("a");
        // 2. View的初始化
        initView(view);
    }
    private void initView(View view) {
        webview = view.findViewById(R.id.webview);
        initLsn();
    }
    private void initLsn() {


    }
    private void initValue() {



    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
