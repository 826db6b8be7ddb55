/*
 * Shows the section file list for one cid in a vertical RecyclerView. The cid goes into the
 * fragment arguments when the fragment is built, and onCreate reads it back. initData finds the
 * list view, sets up its adapter and calls the presenter's GetSectionFilesListById. getMapInfo
 * supplies cid and fileType 1 as parameters. Success shows the parsed data, and Error shows the
 * message as a toast.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ShopSxunPreviewAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.mvp.contract.ShopPreviewContract;
import com.peltanix.zdap.mvp.presenter.ShopPreviewPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopSxunPreviewKjFragment extends BaseFragment<ShopPreviewPresenter> implements ShopPreviewContract.View {
    private View view;
    private RecyclerView shop_sxun_preview_kj_rv;
    private LinearLayoutManager linearLayoutManager;
    private ShopSxunPreviewAdapter shopSxunPreviewAdapter;
    /**
     * Kept as text and sent as the "cid" parameter. It stays "0" when the fragment has no
     * arguments.
     */
    private String cid = "0";

    /**
     * Used when the system recreates the fragment; cid comes back from the arguments.
     */
    public ShopSxunPreviewKjFragment() {
    }

    /**
     * cid is also kept in the arguments for a recreated fragment; it is kept as text because it
     * is only ever sent as a request value.
     */
    public ShopSxunPreviewKjFragment(long cid) {
        // For example, a cid of 42 is kept as the text "42" and as the long value 42 in the
        // arguments.
        this.cid = cid + "";
        Bundle args = new Bundle();
        args.putLong("cid", cid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong gives 0 when the key is absent, so the parameter would then be "0".
            cid = getArguments().getLong("cid") + "";
        }
    }


    @Override
    public ShopPreviewPresenter createPresenter() {
        return new ShopPreviewPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initRv();
        // initViews and initRv must run before this request, because Success writes into the
        // adapter that initRv creates.
        presenter.GetSectionFilesListById();
    }

    private void initViews() {
        shop_sxun_preview_kj_rv = (RecyclerView) view.findViewById(R.id.shop_sxun_preview_kj_rv);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewAdapter = new ShopSxunPreviewAdapter();
        shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewAdapter);
    }

    @Override
    public void Success(String json) {
        ShopSxunPreviewBean sxunPreviewBean = baseGson.fromJson(json, ShopSxunPreviewBean.class);
        // Only a non-empty list replaces the adapter data; a null or empty response leaves the
        // current list shown.
        if (sxunPreviewBean != null && sxunPreviewBean.getData() != null && sxunPreviewBean.getData().size() > 0) {
            shopSxunPreviewAdapter.setNewData(sxunPreviewBean.getData());
        }
    }

    @Override
    public void Error(String message, int status) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public Map<String, String> getMapInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        // The Kj and Video fragments send the same two parameters and differ only in fileType,
        // which is 1 here and 2 in the Video fragment.
        map.put("fileType", 1 + "");
        return map;
    }
}
