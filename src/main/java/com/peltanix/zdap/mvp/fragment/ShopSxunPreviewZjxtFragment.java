/*
 * Shows a course's sections in a left list and, in a right list, the sub-sections of the section
 * that is selected, both loaded through ShopPreviewPresenter. initData requests the sections with
 * indexHttpPosition 0. Success fills the left list and posts message 111, whose handler highlights
 * row 0, stores its id in oldId and requests its sub-sections with position 1. A tap on another
 * left row highlights it and requests again with position 2. getMapInfo and Success both branch on
 * indexHttpPosition, and getMapInfo also reads cid and oldId, so each caller sets these before it
 * calls the presenter.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ShopSxunPreviewzjxtLeftAdapter;
import com.peltanix.zdap.adapter.ShopSxunPreviewzjxtRightAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.ShopSxunPreviewZjxtLeftBean;
import com.peltanix.zdap.entity.ShopSxunPreviewZjxtRightBean;
import com.peltanix.zdap.mvp.contract.ShopPreviewContract;
import com.peltanix.zdap.mvp.presenter.ShopPreviewPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 预览章节体系内容
 */
public class ShopSxunPreviewZjxtFragment extends BaseFragment<ShopPreviewPresenter> implements ShopPreviewContract.View {
    /**
     * Used when the system recreates the fragment; cid comes back from the arguments.
     */
    public ShopSxunPreviewZjxtFragment(){
    }

    /**
     * cid is the course id that the section-list request sends as courseId; it is also kept in
     * the arguments for a recreated fragment.
     */
    public ShopSxunPreviewZjxtFragment(long cid){
        this.cid = cid;
        Bundle args = new Bundle();
        args.putLong("cid", cid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads cid back so that a fragment built by the no-argument constructor still sends the
        // course id; with no arguments cid stays 0.
        if(getArguments() != null){
            cid = getArguments().getLong("cid");
        }
    }

    @Override
    public ShopPreviewPresenter createPresenter() {
        return new ShopPreviewPresenter();
    }

    @Override
    public View initView() {
        // Inflated with no parent; the view field is the root that initViews searches.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_zjxt, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initRv();
        // Must be 0 before the call, because 0 makes getMapInfo send courseId and makes Success
        // parse the reply as the section list.
        indexHttpPosition = 0;
        presenter.GetSectionListByCourse();
        initLsn();
    }

    //region View初始化
    private View view;
    /**
     * Left list holds sections and right list holds the selected section's sub-sections.
     */
    private RecyclerView shopsxun_preview_zjxt_left_rv;
    private RecyclerView shopsxun_preview_zjxt_right_rv;

    private void initViews(){
        shopsxun_preview_zjxt_left_rv = view.findViewById(R.id.shopsxun_preview_zjxt_left_rv);
        shopsxun_preview_zjxt_right_rv = view.findViewById(R.id.shopsxun_preview_zjxt_right_rv);
    }

    //endregion

    //region RecycleView初始化
    private LinearLayoutManager linearLayoutManager,linearLayoutManager1;
    private ShopSxunPreviewzjxtLeftAdapter shopSxunPreviewzjxtLeftAdapter;
    private ShopSxunPreviewzjxtRightAdapter shopSxunPreviewzjxtRightAdapter;
    private void initRv(){
        // The handler finds row 0 through this manager, so it must stay the left list's layout
        // manager.
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopsxun_preview_zjxt_left_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewzjxtLeftAdapter = new ShopSxunPreviewzjxtLeftAdapter();
        shopsxun_preview_zjxt_left_rv.setAdapter(shopSxunPreviewzjxtLeftAdapter);

        linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        shopsxun_preview_zjxt_right_rv.setLayoutManager(linearLayoutManager1);
        shopSxunPreviewzjxtRightAdapter = new ShopSxunPreviewzjxtRightAdapter();
        shopsxun_preview_zjxt_right_rv.setAdapter(shopSxunPreviewzjxtRightAdapter);
    }
    //endregion

    //region 监听器设置
    private TextView oldText;
    private void initLsn(){
        shopSxunPreviewzjxtLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Null when the tapped child has no such label; then nothing is highlighted or
                // requested.
                TextView textView = view.findViewById(R.id.item_shop_xsun_preview_zjxt_left_name);
                // Tapping the section that is already highlighted sends no request. The section is
                // told by its id, since a scrolled list reuses the highlighted view for another one.
                if(textView != null && (oldText == null || shopSxunPreviewzjxtLeftAdapter.getData().get(position).getSectionId() != oldId)){
                    // oldText is null when the handler found no first row to highlight.
                    if(oldText != null){
                        oldText.setBackgroundColor(Color.parseColor("#F8F9FF"));
                        oldText.setTextColor(Color.parseColor("#333333"));
                    }
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setTextColor(Color.parseColor("#008CFF"));
                    // oldId is both the key for the highlight and the sectionId that getMapInfo
                    // sends, so it is set before the request.
                    oldId = shopSxunPreviewzjxtLeftAdapter.getData().get(position).getSectionId();
                    shopSxunPreviewzjxtLeftAdapter.setSelectedId(oldId);
                    indexHttpPosition = 2;
                    presenter.GetSubSectionList();
                }
                // Runs on every tap, skipped or not, so oldText holds the label of the last tapped
                // row, null included.
                oldText = textView;
            }
        });
    }
    //endregion

    //region 数据请求回调
    @Override
    public void Success(String s) {
        // Section list reply: fills the left list and, when no row is highlighted yet, posts
        // message 111 after 200 ms so the handler looks for row 0 after the rows can be laid out.
        if(indexHttpPosition == 0){
            Log.e("ShopSxunPreviewZjxtFragment",s);
            ShopSxunPreviewZjxtLeftBean shopSxunPreviewZjxtLeftBean = baseGson.fromJson(s, ShopSxunPreviewZjxtLeftBean.class);
            if(shopSxunPreviewZjxtLeftBean != null && shopSxunPreviewZjxtLeftBean.getData() != null && shopSxunPreviewZjxtLeftBean.getData().size() > 0){
                shopSxunPreviewzjxtLeftAdapter.setNewData(shopSxunPreviewZjxtLeftBean.getData());
                if(oldText == null){
                    mHandler.sendEmptyMessageDelayed(111,200);
                }
            }
        }else if(indexHttpPosition == 1){
            // Sub-sections of the first section, selected by the handler; an empty reply leaves
            // the right list as it was, unlike position 2.
            Log.e("ShopSxunPreviewZjxtFragment1",s);
            ShopSxunPreviewZjxtRightBean shopSxunPreviewZjxtRightBean = baseGson.fromJson(s, ShopSxunPreviewZjxtRightBean.class);
            if(shopSxunPreviewZjxtRightBean != null && shopSxunPreviewZjxtRightBean.getData() != null && shopSxunPreviewZjxtRightBean.getData().size() > 0){
                shopSxunPreviewzjxtRightAdapter.setNewData(shopSxunPreviewZjxtRightBean.getData());
                // Posts the highlight message again when no row label is held yet.
                if(oldText == null){
                    mHandler.sendEmptyMessageDelayed(111,200);
                }
            }
        }else if(indexHttpPosition == 2){
            Log.e("ShopSxunPreviewZjxtFragment1",s);
            ShopSxunPreviewZjxtRightBean shopSxunPreviewZjxtRightBean = baseGson.fromJson(s, ShopSxunPreviewZjxtRightBean.class);
            if(shopSxunPreviewZjxtRightBean != null && shopSxunPreviewZjxtRightBean.getData() != null && shopSxunPreviewZjxtRightBean.getData().size() > 0){
                shopSxunPreviewzjxtRightAdapter.setNewData(shopSxunPreviewZjxtRightBean.getData());
            }else{
                // A tapped section without exercises empties the list rather than keeping the
                // last section's.
                shopSxunPreviewzjxtRightAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void Error(String errMsg, int statusCode) {
        // Only a toast; indexHttpPosition is left as it was, so a later reply is parsed by the
        // same branch.
        ToastUtils.showToast(errMsg);
    }
    //endregion

    //region 网络请求设置方法
    private long cid;
    /**
     * Section id of the highlighted row; 0 until a row is selected.
     */
    private long oldId;
    @Override
    public Map<String, String> getMapInfo() {
        if(indexHttpPosition == 0){
            Map<String,String> map = new HashMap<>();
            // Example: cid 42 gives courseId "42", pageSize "200" and pageIndex "1", so up to 200
            // sections come in one page.
            map.put("courseId",""+cid);
            map.put("pageSize",""+200);
            map.put("pageIndex","1");
            return map;
        }else if(indexHttpPosition == 1 || indexHttpPosition == 2){
            Map<String,String> map = new HashMap<>();
            map.put("sectionId",""+oldId);
            return map;
        }
        // Any other position yields null.
        return null;
    }
    //endregion

    //region mHandler
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 111){
                // A section the user tapped before this message arrived stays selected.
                if(oldText == null && shopSxunPreviewzjxtLeftAdapter.getData() != null && linearLayoutManager.findViewByPosition(0) != null && linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_shop_xsun_preview_zjxt_left_name) != null){
                    // Row 0 is found only if it is laid out when the message runs; if it is not,
                    // nothing is highlighted and no sub-section request is sent from here.
                    oldText = linearLayoutManager.findViewByPosition(0).findViewById(R.id.item_shop_xsun_preview_zjxt_left_name);
                    oldText.setBackgroundColor(Color.WHITE);
                    oldText.setTextColor(Color.parseColor("#008CFF"));
                    oldId = shopSxunPreviewzjxtLeftAdapter.getData().get(0).getSectionId();
                    shopSxunPreviewzjxtLeftAdapter.setSelectedId(oldId);
                    indexHttpPosition = 1;
                    // Builds and attaches a presenter if none exists, before the request.
                    if(presenter == null){
                        presenter = createPresenter();
                        if(presenter != null){
                            presenter.attachView(ShopSxunPreviewZjxtFragment.this);
                        }
                    }
                    presenter.GetSubSectionList();
                }
            }
        }
    };
    //endregion
}
