/*
 * Backs the second page of the course task release popup, where the user picks how to continue for
 * a course. The owner sets the mode through isSd and the course through setData. The zsd_btn and
 * zj_btn handlers then open SdzjOneActivity when isSd is true, or ZnzjOneActivity otherwise, and
 * differ only in the isZj extra, false and true. After a launch the owner's pager returns to page
 * 0 and the popup is dismissed; the back button only returns the pager to page 0.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.activity.SdzjOneActivity;
import com.peltanix.zdap.mvp.activity.ZnzjOneActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.KcRelasePopwindow;

public class KcRelaseFragment1 extends BaseFragment {
    private View view;
    private ImageView ppwindow_kc_relase_back;
    private TextView zsd_btn, zj_btn;
    private KcRelasePopwindow kcRelasePopwindow;
    /**
     * These start as "" so that launches fall back to the stored kzName1 and kzId1 until setData
     * supplies values.
     */
    private String kcName = "";
    private String kcId = "";
    /**
     * Chooses SdzjOneActivity when true and ZnzjOneActivity when false; it is false until isSd is
     * called.
     */
    private boolean isSd;
    private TestFragment testFragment;
    public void setKcRelasePopwindow(KcRelasePopwindow kcRelasePopwindow) {
        this.kcRelasePopwindow = kcRelasePopwindow;
    }

    public KcRelaseFragment1(TestFragment testFragment) {
        this.testFragment = testFragment;
    }

    public void isSd(boolean isSd) {
        this.isSd = isSd;
    }

    public void setData(String kcName, String kcId) {
        this.kcName = kcName;
        this.kcId = kcId;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.ppwindow_kc_relase_fragment1, null);
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        // No requests are made here, so there is no presenter.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        ppwindow_kc_relase_back = view.findViewById(R.id.ppwindow_kc_relase_back);
        zsd_btn = view.findViewById(R.id.zsd_btn);
        zj_btn = view.findViewById(R.id.zj_btn);
        initLsn();
    }

    private void initLsn() {
        // Returns the owner to page 0 and passes the current course back.
        ppwindow_kc_relase_back.setOnClickListener(view -> testFragment.setPager(0, false, kcName, kcId));
        zsd_btn.setOnClickListener(view -> {
            if (isSd) {
                Intent intent = new Intent(getActivity(), SdzjOneActivity.class);
                // An empty or null kcId falls back to the stored kzId1, or "0" when nothing is
                // stored. The name falls back to the stored kzName1, or "".
                if (!TextUtils.isEmpty(kcId)) {
                    intent.putExtra("KcId", kcId);
                } else {
                    intent.putExtra("KcId", ShareUtils.getString(getActivity(), "kzId1", "0"));
                }
                if (!TextUtils.isEmpty(kcName)) {
                    intent.putExtra("KcName", kcName);
                } else {
                    intent.putExtra("KcName", ShareUtils.getString(getActivity(), "kzName1", ""));
                }
                // isZj false marks a launch from this button; zj_btn sends true.
                intent.putExtra("isZj", false);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZnzjOneActivity.class);
                if (!TextUtils.isEmpty(kcId)) {
                    intent.putExtra("KcId", kcId);
                } else {
                    intent.putExtra("KcId", ShareUtils.getString(getActivity(), "kzId1", "0"));
                }
                if (!TextUtils.isEmpty(kcName)) {
                    intent.putExtra("KcName", kcName);
                } else {
                    intent.putExtra("KcName", ShareUtils.getString(getActivity(), "kzName1", ""));
                }
                intent.putExtra("isZj", false);
                startActivity(intent);
            }

            // The pager is reset before dismissing, so the owner is on page 0 when the popup
            // closes.
            testFragment.setPager(0, false, kcName, kcId);
            // kcRelasePopwindow must have been set through setKcRelasePopwindow before this tap.
            kcRelasePopwindow.dismiss();
        });
        zj_btn.setOnClickListener(view -> {
            if (isSd) {
                Intent intent = new Intent(getActivity(), SdzjOneActivity.class);
                if (!TextUtils.isEmpty(kcId)) {
                    intent.putExtra("KcId", kcId);
                } else {
                    intent.putExtra("KcId", ShareUtils.getString(getActivity(), "kzId1", "0"));
                }
                if (!TextUtils.isEmpty(kcName)) {
                    intent.putExtra("KcName", kcName);
                } else {
                    intent.putExtra("KcName", ShareUtils.getString(getActivity(), "kzName1", ""));
                }
                // Same routing and fallbacks as zsd_btn, but with isZj true.
                intent.putExtra("isZj", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZnzjOneActivity.class);
                if (!TextUtils.isEmpty(kcId)) {
                    intent.putExtra("KcId", kcId);
                } else {
                    intent.putExtra("KcId", ShareUtils.getString(getActivity(), "kzId1", "0"));
                }
                if (!TextUtils.isEmpty(kcName)) {
                    intent.putExtra("KcName", kcName);
                } else {
                    intent.putExtra("KcName", ShareUtils.getString(getActivity(), "kzName1", ""));
                }
                intent.putExtra("isZj", true);
                startActivity(intent);
            }
            testFragment.setPager(0, false, kcName, kcId);
            kcRelasePopwindow.dismiss();
        });
    }
}
