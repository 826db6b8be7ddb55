/*
 * A keyword search screen that shows its results in tabs, one per product category. onCreate asks
 * SearchPresenter for the category list. Success then builds one SearchDetailFragment per category
 * from the keyword in the box, and binds them to the sliding tab layout. A new search opens a
 * fresh instance of this activity with the new keyword, then finishes this one after 500 ms. Every
 * exit path goes through toFinsh.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.ClassifyBean;
import com.peltanix.zdap.mvp.contract.SearchContract;
import com.peltanix.zdap.mvp.fragment.SearchDetailFragment;
import com.peltanix.zdap.mvp.presenter.SearchPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchDetailActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {

    private TextView search_detail_btn;
    private ImageView search_detail_back;
    private EditText search_edit_tv;
    private SlidingTabLayout search_detail_sliding;
    private ViewPager search_detail_viewpager;

    /**
     * Drops the view references, clears and drops the fragment list and the category data,
     * requests a collection, then finishes. The fields are null afterwards, so nothing should
     * touch them after this runs.
     */
    final void toFinsh() {
        search_detail_back = null;
        search_detail_btn = null;
        search_edit_tv = null;
        search_detail_sliding = null;
        search_detail_viewpager = null;
        if (mFragments != null) {
            mFragments.clear();
        }
        mFragments = null;
        classifyBean = null;
        Runtime.getRuntime().gc();
        finish();
    }

    /**
     * Codes for mHandler, which sets the button label to search or cancel.
     */
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    private String searchStr;
    /**
     * Keyword passed in the "keyWord" extra; it is copied into the box before any tabs are built.
     */
    private String key = "";


    private ArrayList<Fragment> mFragments;
    private ClassifyBean classifyBean;


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EDIT_CHANGE://输入框内容改变时
                    search_detail_btn.setText("搜索");
                    break;
                case EDIT_UNCHANGE://输入框没有内容时
                    search_detail_btn.setText("取消");
                    break;
            }

        }
    };

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        initViews();
        // The result comes back through Success, or Error, which shows a toast.
        presenter.GetProductCategoryListApp();
        initLsn();
    }


    private void initViews() {
        key = getIntent().getStringExtra("keyWord");
        search_detail_back = findViewById(R.id.search_detail_back);
        search_detail_btn = findViewById(R.id.search_detail_btn);
        search_edit_tv = findViewById(R.id.search_edit_tv);
        search_detail_sliding = findViewById(R.id.search_detail_sliding);
        search_detail_viewpager = findViewById(R.id.search_detail_viewpager);
        search_edit_tv.setText(key);
    }

    private void initLsn() {

        // This button listener is replaced by the one set further down, so it never runs.
        search_detail_btn.setOnClickListener(v -> {
            finish();
            toFinsh();
        });
        search_detail_back.setOnClickListener(v -> {
            finish();
            toFinsh();
        });
        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String temp = search_edit_tv.getText().toString().trim();
                        if (TextUtils.isEmpty(temp)) {
                            Toast.makeText(SearchDetailActivity.this, "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                            return true;
                        } else {

                            // Each search starts a new instance carrying the trimmed text, rather
                            // than reloading this one.
                            startActivity(new Intent(SearchDetailActivity.this, SearchDetailActivity.class).putExtra("keyWord", search_edit_tv.getText().toString().trim()));

                            // This instance is finished 500 ms after the new one is started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    toFinsh();
                                }
                            }, 500);

                            return true;
                        }

                }
                return false;

            }
        });


        search_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchStr = s.toString();
                    mHandler.sendEmptyMessage(EDIT_CHANGE);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The label set by mHandler picks the action: cancel closes the screen, anything else
        // starts a new search.
        search_detail_btn.setOnClickListener(v -> {
            if (search_detail_btn.getText().equals("取消")) {

                finish();
                toFinsh();

            } else {

                startActivity(new Intent(this, SearchDetailActivity.class).putExtra("keyWord", search_edit_tv.getText().toString().trim()));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        toFinsh();
                    }
                }, 500);


            }
        });


    }

    /**
     * Back goes through toFinsh, which calls finish itself, so the screen still closes.
     */
    @Override
    public void onBackPressed() {
        toFinsh();
    }

    @Override
    public void Success(String result) {
        // Each category gets a fragment built from its id, its layout type and the current box
        // text, with the category name as the tab title.
        classifyBean = baseGson.fromJson(result, ClassifyBean.class);
        mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        if (classifyBean != null && classifyBean.getData() != null && classifyBean.getData().size() > 0) {
            for (int i = 0; i < classifyBean.getData().size(); i++) {
                mFragments.add(SearchDetailFragment.getInstance(classifyBean.getData().get(i).getId(), search_edit_tv.getText().toString(), classifyBean.getData().get(i).getLayoutType()));
                mTitles.add(classifyBean.getData().get(i).getName());
            }
        }
        // When the category data is null or empty, the tab layout is bound with no titles and no
        // fragments.
        String[] strings = mTitles.toArray(new String[mTitles.size()]);
        search_detail_sliding.setViewPager(search_detail_viewpager, strings, this, mFragments);

    }

    @Override
    public void Error(String error, int flag) {
        ToastUtils.showToast(error);
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }
}
