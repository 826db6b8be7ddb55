/*
 * Lists the course files whose resourse type is 3 and whose file type is 2, 3 or 4, and opens the
 * one the user taps. initData runs in a fixed order: initViews finds the RecyclerView, creates the
 * RxPermissions helper and registers a permission callback with the base fragment. Then initRv
 * installs the layout manager and adapter, and setData filters the constructor's beans into mData.
 * A tap while isPay is set records the row in seletedPosition and requests both storage
 * permissions. On grant, a URL containing ".mp4" opens in XVideoViewActivity and any other URL
 * opens in WpsWebView.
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
import com.peltanix.zdap.entity.SectionFilesListByTypeBean;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:查询教案
 */

public class PracticeKzJAFragment extends BaseFragment  {
    /**
     * Root view inflated by initView; initViews looks up the RecyclerView inside it, so initView
     * has to run before initData.
     */
    private View view;
    private RecyclerView  shop_sxun_preview_kj_rv;
    private LinearLayoutManager linearLayoutManager;
    private PracticeKzCourseAdapter shopSxunPreviewAdapter;
    /**
     * Rows handed to the adapter and rebuilt by setData; every click and permission callback
     * indexes into this list by row position, so its order must match what is shown.
     */
    private List<ShopSxunPreviewBean.DataBean> mData = new ArrayList<>();
    // 动态权限
    private RxPermissions rxPermissions;
    /**
     * Row index of the last tap, read later by the permission callback; it starts at 0, so a
     * callback that comes before any tap targets the first row.
     */
    private int seletedPosition = 0;

    private String cid;
    private boolean isPay;
    private boolean isMine;
    private boolean isZil;
    /**
     * Source beans given to the constructor, replaced on each setData call.
     */
    private List<PracticeKzBean.DataBean> beanTotal;
    private List<SectionFilesListByTypeBean.DataBean.CourseFileListBean> sectionFileListBeanList1;
    private List<SectionFilesListByTypeBean.DataBean.SectionFileListBean> sectionFileListBeanList;

    /**
     * Leaves beanTotal null, so initData ends in the null branch of setData and the list stays
     * empty.
     */
    public PracticeKzJAFragment() {
    }

    /**
     * Only stores the arguments; no view or adapter exists until initData runs.
     */
    public  PracticeKzJAFragment(String cid,List<PracticeKzBean.DataBean> beanTotal, boolean isPay, boolean isMine,
                                 boolean isZil){
        this.isPay=isPay;
        this.isMine=isMine;
        this.isZil=isZil;
        this.cid=cid;
        this.beanTotal=beanTotal;
    }

    @Override
    public View initView() {
            // Inflated without a parent, so the layout's root has no container to take its layout
            // parameters from.
            view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj,null);
        return view;
    }

    @Override
    public void initData() {
        // Order matters: initRv uses the RecyclerView found by initViews, and setData uses the
        // adapter that initRv creates.
        super.initData();
        initViews();
        initRv();
        setData(beanTotal);

    }
/**
 *初始化控件
 */
    private void initViews() {
        shop_sxun_preview_kj_rv = (RecyclerView) view.findViewById(R.id.shop_sxun_preview_kj_rv);
        rxPermissions = new RxPermissions(mActivity);
        // When the base fragment calls this with true, both storage permissions are requested
        // again and the row at seletedPosition opens the same way a tap would open it.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean isEnd) {
            if (isEnd){
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The choice is a substring test on the URL: "x/a.mp4" or
                                    // "a.mp4?t=1" go to the video player, and any other URL opens
                                    // in WpsWebView titled with the row's file name.
                                    if(mData.get(seletedPosition).getFile().contains(".mp4")){
                                        Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                        intent.putExtra("playUrl", mData.get(seletedPosition).getFile());
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(getActivity(), WpsWebView.class);
                                        intent.putExtra("filePath", mData.get(seletedPosition).getFile());
                                        intent.putExtra("titleName", mData.get(seletedPosition).getFileName());
                                        startActivity(intent);
                                    }
                                } else {

                                    // On refusal daojishi receives the permission name, then this
                                    // app's own system details screen is opened through a package
                                    // Uri built from ContextUtil.getPackageName().
                                    daojishi("WRITE_EXTERNAL_STORAGE");
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                    intent.setData(uri);
                                    // If no activity handles the settings intent, the exception is
                                    // only printed and the toast below still appears.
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
     * Rows stack vertically; the base fragment's empty view appears whenever the adapter holds no
     * rows.
     */
    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewAdapter = new PracticeKzCourseAdapter();
        shopSxunPreviewAdapter.setEmptyView(getEmptyView());
        shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewAdapter);

    }

    /**
     * Rebuilds mData from the given list; mData is cleared first so a second call replaces the
     * rows rather than appending to them.
     */
    public void setData(List<PracticeKzBean.DataBean> beanTotal) {
        mData.clear();
        this.beanTotal=beanTotal;
        // A null list hands null to the adapter and returns before any click listener is set.
        if (this.beanTotal==null){
            shopSxunPreviewAdapter.setNewData(null);
            return;
        }
        if (this.beanTotal.size()>0) {
            for (int i = 0; i < this.beanTotal.size(); i++) {
                // Keeps only resourse type 3 with file type 2, 3 or 4: a bean with types (3, 2) is
                // shown, while (3, 1) or (2, 4) is skipped.
                if (this.beanTotal.get(i).getResourseType() == 3 &&
                        (this.beanTotal.get(i).getFileType()==4 || this.beanTotal.get(i).getFileType()==2 || this.beanTotal.get(i).getFileType()==3)) {
                    ShopSxunPreviewBean.DataBean chileBean1 = new ShopSxunPreviewBean.DataBean();
                    // The source file name fills the section name, section title and file name
                    // alike, and the URL becomes the row's file.
                    chileBean1.setSectionName(this.beanTotal.get(i).getFileName());
                    chileBean1.setFile(beanTotal.get(i).getUrl());
                    chileBean1.setFilesType(beanTotal.get(i).getFileType());
                    chileBean1.setFileName(beanTotal.get(i).getFileName());
                    chileBean1.setSectionTitle(beanTotal.get(i).getFileName());
                    mData.add(chileBean1);
                }
            }
        }

        // When no item matches, the adapter is refreshed to show the empty list and the old
        // listener stays bound, so rows from an earlier call are cleared.
        if(mData.size()<=0){
            shopSxunPreviewAdapter.setNewData(mData);
            return;
        }
        shopSxunPreviewAdapter.setNewData(mData);

        // A new listener is set on every call that yields rows, so taps index into the current
        // mData.
        shopSxunPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without isPay a tap only shows a toast asking the user to buy the course, and
                // nothing opens.
                if (isPay) {
                    // Stored before the request so the base-fragment callback can later reopen
                    // this same row.
                    seletedPosition = position;
                    // The rationale check receives the plain string "WRITE_EXTERNAL_STORAGE"; when
                    // it returns true no request is made and only daojishi is called.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            "WRITE_EXTERNAL_STORAGE")) {
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            if(mData.get(seletedPosition).getFile().contains(".mp4")){
                                                Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                                                intent.putExtra("playUrl", mData.get(seletedPosition).getFile());
                                                startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(getActivity(), WpsWebView.class);
                                                // The document branch takes its index from the
                                                // captured click position, while the video branch
                                                // above reads seletedPosition.
                                                intent.putExtra("filePath", mData.get(position).getFile());
                                                intent.putExtra("titleName", mData.get(position).getFileName());
                                                startActivity(intent);
                                            }
                                        } else {
                                            daojishi("WRITE_EXTERNAL_STORAGE");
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

                        daojishi("WRITE_EXTERNAL_STORAGE");

                    }
                }else {
                    ToastUtils.showToast("请先购买该课程");
                }
            }
        });
    }

    /**
     * No presenter is created for this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
