/*
 * Loads the product category list through the presenter and shows it in a vertical list, with an
 * error panel and a reload button. initData finds the views, starts the request, and then builds
 * the list and its click handlers. Success either fills the adapter or reveals the error panel,
 * and Error shows a toast as well as that panel. Tapping an item's top button opens
 * ClassifyTopActivity for that category, but only when the category has no detail items.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;
import com.umeng.analytics.MobclickAgent;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeClassifyAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.ClassifyBean;
import com.peltanix.zdap.mvp.activity.ClassifyTopActivity;
import com.peltanix.zdap.mvp.contract.ClassifyContract;
import com.peltanix.zdap.mvp.presenter.ClassifyPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements ClassifyContract.View {

    private View classifyView;

    private RecyclerView home_classify_rv;//分类列表
    private HomeClassifyAdapter homeClassifyAdapter;//adapter
    private LinearLayoutManager linearLayoutManager;//layoutManager
    /**
     * Last category list shown; each non-empty reply replaces it as a whole.
     */
    private List<ClassifyBean.DataBean> mData = new ArrayList<ClassifyBean.DataBean>();
    private LinearLayout fragment_classify_error_ll;
    private TextView fragment_home_rec_load_again;

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    public View initView() {
        classifyView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_classify, null);
        return classifyView;
    }

    private void initViews(View view) {
        home_classify_rv = (RecyclerView) view.findViewById(R.id.home_classify_rv);
        fragment_classify_error_ll = (LinearLayout) view.findViewById(R.id.fragment_classify_error_ll);
        fragment_home_rec_load_again = (TextView) view.findViewById(R.id.fragment_home_rec_load_again);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics event is logged on every resume, not only on the first display.
        MobclickAgent.onEvent(getActivity(), "umeng_classify");
    }

    @Override
    public void initData() {
        super.initData();
        initViews(classifyView);
        presenter.GetProductCategoryListApp();
        initRv();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        home_classify_rv.setLayoutManager(linearLayoutManager);
        // Adds spacing between rows from the dp_10 dimension, converted to pixels, along the
        // vertical direction.
        home_classify_rv.addItemDecoration(new SpaceItemDecoration1(0,
                (int) mActivity.getResources().getDimension(R.dimen.dp_10), RecyclerView.VERTICAL));
        homeClassifyAdapter = new HomeClassifyAdapter();
        home_classify_rv.setAdapter(homeClassifyAdapter);
        homeClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the top button reacts; other child views in the row do nothing.
                if (view.getId() == R.id.item_home_classify_top_btn) {
                    // A category with one or more detail items stays on this page; only one whose
                    // detail list is null or empty opens the next screen.
                    if (homeClassifyAdapter.getData().get(position).getItemDetail() != null && homeClassifyAdapter.getData().get(position).getItemDetail().size() > 0)
                        return;
                    // Passes the category's id, name and layout type so the next screen can load
                    // its content and set its title.
                    startActivity(new Intent(mActivity, ClassifyTopActivity.class)
                            .putExtra("ClassifyId", homeClassifyAdapter.getData().get(position).getId())
                            .putExtra("titleName", homeClassifyAdapter.getData().get(position).getName())
                            .putExtra("LayoutType", homeClassifyAdapter.getData().get(position).getLayoutType())
                    );
                }
            }
        });

        //重新加载
        fragment_home_rec_load_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same request again; the panel is hidden again only if the new reply
                // carries data.
                presenter.GetProductCategoryListApp();
            }
        });
    }


    @Override
    public void Success(String json) {
        Log.d("url_suceess", json);
        ClassifyBean bean;
        // A malformed body is caught and handled like a reply with no data, which shows the error
        // panel.
        try {
            bean = baseGson.fromJson(json, ClassifyBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        if (bean != null && bean.getData() != null) {
            // Example: a reply with three categories fills the list and hides the panel. A reply
            // with an empty data array shows the panel and leaves the old rows in place.
            if (bean.getData().size() > 0) {
                mData = bean.getData();
                homeClassifyAdapter.setNewData(mData);
                fragment_classify_error_ll.setVisibility(View.GONE);
            } else {
                fragment_classify_error_ll.setVisibility(View.VISIBLE);
            }
        } else {
            fragment_classify_error_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Error(String message, int code) {
        ToastUtils.showToast(message);
        // Rows already in the adapter stay behind the panel.
        fragment_classify_error_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }


}
