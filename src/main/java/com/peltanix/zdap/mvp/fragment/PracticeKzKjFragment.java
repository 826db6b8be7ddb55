/*
 * Lists the course files whose resourse type is 2 and whose file type is 2, 3 or 4, and opens a
 * tapped one once storage permissions are granted. initData fixes the order: initViews finds the
 * RecyclerView and builds the RxPermissions helper, and initRv sets up the layout, the adapter and
 * the base fragment's permission callback. Then setData filters the constructor's beans into
 * mData. A tap while isPay is set records its row in seletedPostion and requests both storage
 * permissions. A granted request opens URLs containing ".mp4" in XVideoViewActivity and all other
 * URLs in WpsWebView, and the registered callback repeats that for seletedPostion.
 */
package com.peltanix.zdap.mvp.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.utils.ContextUtil;
import com.peltanix.zdap.PracticeKzBean;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PracticeKzCourseAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:查询课件
 */

public class PracticeKzKjFragment extends BaseFragment {
    /**
     * Inflated root; initViews reads the RecyclerView from it, so it must exist before initData
     * runs.
     */
    private View view;
    private RecyclerView shop_sxun_preview_kj_rv;
    private LinearLayoutManager linearLayoutManager;
    private PracticeKzCourseAdapter shopSxunPreviewAdapter;
    /**
     * Filtered rows shown by the adapter; adapter positions index straight into this list.
     */
    private List<ShopSxunPreviewBean.DataBean> mData = new ArrayList<>();
    // 动态权限
    private RxPermissions rxPermissions;
    /**
     * Last tapped row, read only by the permission callback set in initRv; it stays 0 until a tap
     * happens.
     */
    private int seletedPostion = 0;
    private String cid;
    private boolean isPay;
    private boolean isMine;
    private boolean isZil;
    /**
     * The constructor's bean list, overwritten by each setData call.
     */
    private List<PracticeKzBean.DataBean> beanTotal;

    /**
     * With this constructor beanTotal stays null, so setData takes its null branch.
     */
    public PracticeKzKjFragment() {
    }

    /**
     * Stores the arguments only; views and adapter are built later in initData.
     */
    public PracticeKzKjFragment(String cid,List<PracticeKzBean.DataBean> beanTotal, boolean isPay, boolean isMine,
                                boolean isZil) {
        this.cid = cid;
        this.isPay=isPay;
        this.isMine=isMine;
        this.isZil=isZil;
        this.beanTotal=beanTotal;
    }

    @Override
    public View initView() {

            // No parent is passed, so the root's layout parameters have no container to resolve
            // against.
            view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj,null);

        return view;
    }

    @Override
    public void initData() {
        // initRv needs the RecyclerView from initViews, and setData needs the adapter from initRv,
        // so these three calls cannot be reordered.
        super.initData();
        initViews();
        initRv();
        setData(beanTotal);
    }

    private void initViews() {
        shop_sxun_preview_kj_rv = (RecyclerView) view.findViewById(R.id.shop_sxun_preview_kj_rv);
        // The RxPermissions helper is bound to the host activity and shared by the callback and
        // the tap handler.
        rxPermissions = new RxPermissions(mActivity);

    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewAdapter = new PracticeKzCourseAdapter();
        shopSxunPreviewAdapter.setEmptyView(getEmptyView());
        shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewAdapter);
        // Registered once the adapter exists; when the base fragment reports true, both storage
        // permissions are requested again and the row at seletedPostion opens.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean isEnd) {
                if (isEnd){
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // Any URL with ".mp4" somewhere in it, for example
                                        // "v/1.mp4", plays in XVideoViewActivity; other URLs go to
                                        // WpsWebView with the file name as the title.
                                        if(mData.get(seletedPostion).getFile().contains(".mp4")){
                                            Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                            intent.putExtra("playUrl", mData.get(seletedPostion).getFile());
                                            startActivity(intent);
                                        }else {
                                            Intent intent = new Intent(getActivity(), WpsWebView.class);
                                            intent.putExtra("filePath", mData.get(seletedPostion).getFile());
                                            intent.putExtra("titleName", mData.get(seletedPostion).getFileName());
                                            startActivity(intent);
                                        }
                                    } else {
                                        // daojishi receives both permission names joined into one
                                        // string, then the app's details screen in system settings
                                        // is opened.
                                        daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");

                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                        intent.setData(uri);
                                        // When no settings screen can be started, the exception is
                                        // only printed and the toast is shown anyway.
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Rebuilds the rows; clearing mData first keeps repeated calls from stacking old rows.
     */
    public void setData(List<PracticeKzBean.DataBean> beanTotal) {
        mData.clear();
        this.beanTotal=beanTotal;
        // Null input gives the adapter null and returns with no click listener set.
        if (this.beanTotal==null){
            shopSxunPreviewAdapter.setNewData(null);
            return;
        }

        if(this.beanTotal.size()>0){
            for (int i = 0; i < this.beanTotal.size(); i++) {
                // Only resourse type 2 with file type 2, 3 or 4 passes: (2, 3) is listed, while
                // (2, 1) and (3, 3) are not.
                if (this.beanTotal.get(i).getResourseType() == 2 &&
                        (beanTotal.get(i).getFileType()==2 || beanTotal.get(i).getFileType()==3 || beanTotal.get(i).getFileType()==4)) {
                    ShopSxunPreviewBean.DataBean chileBean1 = new ShopSxunPreviewBean.DataBean();
                    // The file name is reused for the section name, section title and file name,
                    // and the URL becomes the row's file.
                    chileBean1.setSectionName(this.beanTotal.get(i).getFileName());
                    chileBean1.setSectionTitle(beanTotal.get(i).getFileName());
                    chileBean1.setFile(beanTotal.get(i).getUrl());
                    chileBean1.setFilesType(beanTotal.get(i).getFileType());
                    chileBean1.setFileName(beanTotal.get(i).getFileName());
                    mData.add(chileBean1);
                }
            }
        }

        // With no matching rows the adapter is refreshed to show the empty list, and the listener
        // from any earlier call is left unchanged.
        if(mData.size()<=0){
            shopSxunPreviewAdapter.setNewData(mData);
            return;
        }
        shopSxunPreviewAdapter.setNewData(mData);
        // Replaced on each call that yields rows, so taps always see the current mData.
        shopSxunPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap while isPay is false just shows a toast asking the user to buy the course.
                if (isPay) {
                    // Saved so the registered callback can reopen this row later; this handler
                    // itself reads the captured position.
                    seletedPostion = position;
                    // The rationale check gets the plain string "WRITE_EXTERNAL_STORAGE"; when it
                    // returns true, only daojishi runs and no permission request is made.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            "WRITE_EXTERNAL_STORAGE")) {
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Both branches here read the captured click position,
                                            // not seletedPostion.
                                            if(mData.get(position).getFile().contains(".mp4")){
                                                Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                                intent.putExtra("playUrl", mData.get(position).getFile());
                                                startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(getActivity(), WpsWebView.class);
                                                intent.putExtra("filePath", mData.get(position).getFile());
                                                intent.putExtra("titleName", mData.get(position).getFileName());
                                                startActivity(intent);
                                            }
                                        } else {

                                            daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");

                                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                            intent.setData(uri);
                                            try {
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });

                    }else {

                        daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");

                    }
                }else {
                    ToastUtils.showToast("请先购买该课程");
                }
            }
        });
    }
    /**
     * Returns no presenter for this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
