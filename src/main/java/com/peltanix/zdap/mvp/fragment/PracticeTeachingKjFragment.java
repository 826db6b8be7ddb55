/*
 * Lists the course files whose section type is 1 and whose file type is 0 to 3 in a vertical
 * RecyclerView, and opens the file the user taps. initData runs initViews, initRv and setData in
 * that order, so the adapter exists before setData fills it. The entry list comes from the
 * constructor or setBeanTotal and must be in place before initData. setData turns the matching
 * entries into ShopSxunPreviewBean.DataBean rows in mData. On a paid course, a tap requests the
 * two storage permissions and opens the file, either as a video or in WpsWebView. The listener
 * from setOnPermissionLsn repeats the opening for the stored seletPosition.
 */
package com.peltanix.zdap.mvp.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.utils.ContextUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ShopSxunPreviewAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.other.ShowFileInt;
import com.peltanix.zdap.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PracticeTeachingKjFragment<T> extends BaseFragment {
    private String cid;
    private boolean isPay;
    private boolean isMine;
    private boolean isZil;

    /**
     * Source entries for setData. The list may be null, because the no-arg constructor leaves it
     * unset.
     */
    private List<? extends ShowFileInt> beanTotal;

    private View view;
    private RecyclerView shop_sxun_preview_kj_rv;
    private ShopSxunPreviewAdapter shopSxunPreviewAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Rows actually shown. Adapter positions index straight into this list.
     */
    private List<ShopSxunPreviewBean.DataBean> mData = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Last tapped row, read by the permission listener in initRv. It stays 0 until a paid row is
     * tapped.
     */
    private int seletPosition = 0;

    /**
     * Used by the system when it recreates the fragment; beanTotal stays null, so setData shows
     * only the empty view.
     */
    public PracticeTeachingKjFragment() {
    }

    /**
     * Keeps the caller's list reference. The rows are built from its contents at the time initData
     * runs.
     */
    public PracticeTeachingKjFragment(String cid,List<? extends ShowFileInt> beanTotal,boolean isPay, boolean isMine,boolean isZil) {
        this.cid = cid;
        this.isPay = isPay;
        this.isMine = isMine;
        this.isZil = isZil;
        this.beanTotal = beanTotal;
    }

    /**
     * Only changes the rows if called before initData. setData runs once from initData and never
     * rebuilds mData afterwards.
     */
    public void setBeanTotal(List<? extends ShowFileInt> beanTotal) {
        this.beanTotal = beanTotal;
    }

    @Override
    public View initView() {

        // The view is kept in a field so initViews can find the RecyclerView in it.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj, null);

        return view;
    }

    @Override
    public void initData() {
        // Base setup first. initViews, initRv and setData depend on each other in this order.
        super.initData();
        initViews();
        initRv();
        setData();
    }

    private void setData() {

            if (beanTotal == null) {
                return;
            }
            // Each entry is checked once and appended to mData. mData is never cleared, so a
            // second run would duplicate the rows.
            if (beanTotal.size() > 0) {
                for (int i = 0; i < beanTotal.size(); i++) {
                    // only section type 1 entries with file types 0..3 are listed here
                    if (beanTotal.get(i).getSectionType() == 1) {
                        // For example, section type 1 with file type 2 is listed, while file type
                        // 5 or section type 2 is skipped.
                        if (beanTotal.get(i).getFilesType() == 0 || beanTotal.get(i).getFilesType() == 1 ||
                                beanTotal.get(i).getFilesType() == 2|| beanTotal.get(i).getFilesType() == 3) {

                            // Five fields are copied. The file path later picks the screen that
                            // opens the file.
                            ShopSxunPreviewBean.DataBean dataBean = new ShopSxunPreviewBean.DataBean();
                            dataBean.setSectionName(beanTotal.get(i).getSectionName());
                            dataBean.setSectionTitle(beanTotal.get(i).getSectionTitle());
                            dataBean.setFile(beanTotal.get(i).getFile());
                            dataBean.setFilesType(beanTotal.get(i).getFilesType());
                            dataBean.setFileName(beanTotal.get(i).getFileName());
                            mData.add(dataBean);
                        }
                    }
                }
            }


        // With no matching rows, the adapter keeps its empty view from initRv and no click
        // listener is attached.
        if (mData.size() <= 0) {
            return;
        }
        shopSxunPreviewAdapter.setNewData(mData);
        shopSxunPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // On an unpaid course the tap only shows a toast asking the user to buy the course
                // first.
                if (isPay) {
                    // Saved before requesting, so the initRv listener opens the same row.
                    seletPosition = position;
                    boolean flag = ActivityCompat.
                            shouldShowRequestPermissionRationale(getActivity(),
                                    "WRITE_EXTERNAL_STORAGE");

                    // If the rationale check returns true, daojishi is called instead of
                    // requesting permissions.
                    if (!flag) {
                        // RxPermissions emits true only when both storage permissions are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Matches ".mp4" anywhere in the path. For example,
                                            // "intro.mp4" plays in XVideoViewActivity and
                                            // "plan.docx" opens in WpsWebView.
                                            if (mData.get(position).getFile().contains(".mp4")) {
                                                Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                                intent.putExtra("playUrl", mData.get(position).getFile());
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), WpsWebView.class);
                                                intent.putExtra("filePath",mData.get(position).getFile());
                                                intent.putExtra("titleName",mData.get(position).getFileName());
                                                startActivity(intent);

                                            }


                                        } else {
                                            // On denial, daojishi is called and then this app's
                                            // details page in system Settings is opened.
                                            daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                            intent.setData(uri);
                                            // If starting the Settings screen throws, the
                                            // exception is only printed and the toast below is
                                            // still shown.
                                            try {
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Tells the user the permission was refused and should
                                            // be granted in Settings.
                                            Toast.makeText(mActivity, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                    } else {
                        daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                    }
                }else {
                    ToastUtils.showToast("请先购买该课程");
                }

            }
        });
    }

    private void initViews() {
        shop_sxun_preview_kj_rv = (RecyclerView) view.findViewById(R.id.shop_sxun_preview_kj_rv);

        rxPermissions = new RxPermissions(mActivity);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewAdapter = new ShopSxunPreviewAdapter();
        shopSxunPreviewAdapter.setEmptyView(getEmptyView());
        shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewAdapter);

        // Only a successful isEnd repeats the request; a false result does nothing.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean isSuccess) {
                if (isSuccess) {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // Reads seletPosition, because this callback carries no
                                        // row of its own.
                                        if (mData.get(seletPosition).getFile().contains(".mp4")) {
                                            Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                            intent.putExtra("playUrl", mData.get(seletPosition).getFile());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), WpsWebView.class);
                                            intent.putExtra("filePath",mData.get(seletPosition).getFile());
                                            intent.putExtra("titleName",mData.get(seletPosition).getFileName());
                                            startActivity(intent);

                                        }

                                    } else {
                                        daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // This fragment has no presenter.
        return null;
    }


}
