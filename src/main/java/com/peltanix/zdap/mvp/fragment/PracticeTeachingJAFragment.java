/*
 * Lists the course files whose section type is 2 and whose file type is 0 to 3 in a vertical
 * RecyclerView, and opens the file the user taps. initData runs initViews, initRv and setData in
 * that order. The RecyclerView and RxPermissions must exist before the adapter is attached, and
 * the adapter must exist before setData fills it. setData copies the matching ShowFileInt entries
 * into mData. On a paid course, a tap requests the two storage permissions and opens the file,
 * either as a video or in WpsWebView. The listener registered with setOnPermissionLsn repeats that
 * opening for the stored seletedPosition.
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
import com.peltanix.zdap.entity.SectionFilesListByTypeBean;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.other.ShowFileInt;
import com.peltanix.zdap.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PracticeTeachingJAFragment<T> extends BaseFragment {
    private String cid;
    private boolean isPay;
    private boolean isMine;
    private boolean isZil;

    /**
     * Source entries, read only by setData. Both constructors leave it non-null, so setData can
     * call size() without a null check.
     */
    private List<? extends ShowFileInt> beanTotal;

    private View view;
    private RecyclerView shop_sxun_preview_kj_rv;
    private ShopSxunPreviewAdapter shopSxunPreviewAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Rows actually shown. Adapter positions index straight into this list, so the click handlers
     * read mData.get(position).
     */
    private List<ShopSxunPreviewBean.DataBean> mData = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Last tapped row. The permission listener in initRv has no position of its own, so it reads
     * this value. It stays 0 until a paid row is tapped.
     */
    private int seletedPosition = 0;
    private List<SectionFilesListByTypeBean.DataBean.SectionFileListBean> sectionFileListBeanList;
    private List<SectionFilesListByTypeBean.DataBean.CourseFileListBean > sectionFileListBeanList1;

    /**
     * Used when the system recreates the fragment; it starts with no files.
     */
    public PracticeTeachingJAFragment() {
        this.beanTotal = new ArrayList<>();
    }


    /**
     * Keeps the caller's list reference instead of copying it. The rows are built from whatever
     * the list holds when initData runs.
     */
    public PracticeTeachingJAFragment(String cid,List<? extends ShowFileInt> beanTotal,boolean isPay, boolean isMine,boolean isZil) {
        this.isPay = isPay;
        this.isMine = isMine;
        this.isZil = isZil;
        this.cid = cid;
        this.beanTotal = beanTotal;
    }


    @Override
    public View initView() {

        // The inflated view is kept in a field because initViews looks the RecyclerView up from
        // it.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj, null);

        return view;
    }

    @Override
    public void initData() {
        // The base setup runs first. The three steps after it depend on each other in this order.
        super.initData();
        initViews();
        initRv();
        setData();
    }

    private void setData() {
        // Walks every entry once and appends to mData. Calling setData a second time would
        // duplicate the rows, because mData is never cleared.
        if (beanTotal.size() > 0) {
            for (int i = 0; i < beanTotal.size(); i++) {
                // only section type 2 entries with file types 0..3 are listed here
                if (beanTotal.get(i).getSectionType() == 2) {
                    // For example, an entry with section type 2 and file type 4 is skipped, and so
                    // is one with section type 1 and file type 0.
                    if (beanTotal.get(i).getFilesType() == 0 || beanTotal.get(i).getFilesType() == 1 ||
                            beanTotal.get(i).getFilesType() == 2|| beanTotal.get(i).getFilesType() == 3) {

                        // Only these five fields are carried over. The file path later decides
                        // which screen opens the file.
                        ShopSxunPreviewBean.DataBean dataBean = new ShopSxunPreviewBean.DataBean();
                        dataBean.setSectionName(beanTotal.get(i).getSectionName());
                        dataBean.setFile(beanTotal.get(i).getFile());
                        dataBean.setFilesType(beanTotal.get(i).getFilesType());
                        dataBean.setFileName(beanTotal.get(i).getFileName());
                        dataBean.setSectionTitle(beanTotal.get(i).getSectionTitle());
                        mData.add(dataBean);

                    }

                }


            }
        }
        // When nothing matched, no data and no click listener are set, so the empty view installed
        // in initRv stays visible.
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
                    // Stored before any permission request, so the listener path in initRv opens
                    // the same row.
                    seletedPosition = position;
                    // When this returns true, no request is made and only daojishi is called.
                    boolean flag = ActivityCompat.
                            shouldShowRequestPermissionRationale(getActivity(),
                                    "WRITE_EXTERNAL_STORAGE");

                    if (!flag) {
                        // RxPermissions emits a single Boolean that is true only when both storage
                        // permissions are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Matches ".mp4" anywhere in the path. For example,
                                            // "lesson.mp4" opens XVideoViewActivity and
                                            // "notes.pdf" opens WpsWebView.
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

        // Only a successful isEnd triggers the request again; a false result does nothing here.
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
                                        // Uses seletedPosition because this callback is not tied
                                        // to a tapped row.
                                        if (mData.get(seletedPosition).getFile().contains(".mp4")) {
                                            Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                            intent.putExtra("playUrl", mData.get(seletedPosition).getFile());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), WpsWebView.class);
                                            intent.putExtra("filePath",mData.get(seletedPosition).getFile());
                                            intent.putExtra("titleName",mData.get(seletedPosition).getFileName());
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
