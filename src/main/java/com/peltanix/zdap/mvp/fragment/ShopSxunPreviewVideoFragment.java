/*
 * Shows the section file list for one cid in a vertical RecyclerView, using a video list adapter.
 * The cid is passed through the fragment arguments and read back in onCreate. initData finds the
 * list view, sets up the adapter and calls the presenter's GetSectionFilesListById. getMapInfo
 * supplies cid and fileType 2 as parameters. Success shows the parsed list, and Error shows the
 * message as a toast.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ShopSxunPreviewVideoAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.mvp.contract.ShopPreviewContract;
import com.peltanix.zdap.mvp.presenter.ShopPreviewPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopSxunPreviewVideoFragment extends BaseFragment<ShopPreviewPresenter> implements ShopPreviewContract.View {
    private View view;
    private RecyclerView shop_sxun_preview_kj_rv;
    private LinearLayoutManager linearLayoutManager;
    private ShopSxunPreviewVideoAdapter shopSxunPreviewVideoAdapter;
    /**
     * Stored as a long, unlike the Kj fragment, and converted to text only when getMapInfo builds
     * the parameters. It is 0 when there are no arguments.
     */
    private long cid ;

    /**
     * Used when the system recreates the fragment; cid comes back from the arguments.
     */
    public ShopSxunPreviewVideoFragment() {
    }

    /**
     * As in the Kj fragment, cid is also kept in the arguments for a recreated fragment.
     */
    public ShopSxunPreviewVideoFragment(long cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putLong("cid", cid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong gives 0 when the key is absent, so the request would then send "0".
            cid = getArguments().getLong("cid");
        }
    }

    @Override
    public ShopPreviewPresenter createPresenter() {
        return new ShopPreviewPresenter();
    }

    @Override
    public View initView() {
        // The inflated layout is fragment_shopsxun_preview_kj, the same one the Kj fragment uses,
        // so the RecyclerView id looked up in initViews must exist in that layout.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initRv();
        // Request order matters here: the adapter from initRv must exist before Success can fill
        // it.
        presenter.GetSectionFilesListById();
    }

    private void initViews() {
        shop_sxun_preview_kj_rv = (RecyclerView) view.findViewById(R.id.shop_sxun_preview_kj_rv);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewVideoAdapter = new ShopSxunPreviewVideoAdapter();
        shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewVideoAdapter);
    }

    @Override
    public void Success(String json) {
        ShopSxunPreviewBean sxunPreviewBean = baseGson.fromJson(json, ShopSxunPreviewBean.class);
        // A null or empty response leaves the adapter's current data in place; only a non-empty
        // list replaces it.
        if (sxunPreviewBean != null && sxunPreviewBean.getData() != null && sxunPreviewBean.getData().size() > 0) {
            shopSxunPreviewVideoAdapter.setNewData(sxunPreviewBean.getData());
        }
    }

    @Override
    public void Error(String message, int status) {
        // This uses the one-argument showToast overload, unlike the Kj fragment, which passes
        // mActivity.
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid+"");
        // For example, a cid of 42 is sent as "cid" = "42" and "fileType" = "2".
        map.put("fileType", 2+"");
        return map;
    }
}
