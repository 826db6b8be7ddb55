/*
 * Bottom sheet that lists choices from XAddClassActivity and returns one pick. setType must be
 * called before the popup content is initialised: type 1 loads certificate types from getXzsList,
 * type 2 loads levels from getLevslsList, and any other value loads nothing. A tap on an item's
 * selection view marks that item and unmarks the one at oldPosition, keeping a single selection.
 * Submit reports the first selected item's name and id to the activity, and the sheet is dismissed
 * in every case; close only dismisses.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XppWindowAdapter;
import com.peltanix.zdap.entity.UserTypeBean;
import com.peltanix.zdap.entity.XMineZSBean;
import com.peltanix.zdap.mvp.activity.XAddClassActivity;

import java.util.ArrayList;
import java.util.List;

public class XAddClassWindow extends BottomPopupView {
    private Context mContext;
    private ImageView ppwindow_close_btn;
    private TextView ppwindow_submit_btn;
    private RecyclerView ppwindow_rv_x;
    private LinearLayoutManager layoutManager;
    private RelativeLayout ppwindow_search_rl;
    private EditText ppwindow_search_edit;
    private XppWindowAdapter xppWindowAdapter;
    private List<UserTypeBean> mList = new ArrayList<>();
    /**
     * Index of the last tapped item; it starts at 0, so the first tap clears item 0's flag, which
     * changes nothing if that item was unmarked.
     */
    private int oldPosition = 0;
    private long certificateTypeId = 0;
    private long certificateLevelId = 0;
    /**
     * Read once in initPopupContent; changing it later affects only the submit branch, not the
     * list that was loaded.
     */
    private int type;
    private TextView editText;
    private XAddClassActivity xAddClassActivity;

    public void setCertificateTypeId(long certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public void setCertificateLevelId(long certificateLevelId) {
        this.certificateLevelId = certificateLevelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTextView(TextView textView) {
        this.editText = textView;
    }

    public XAddClassWindow(@NonNull Context context, XAddClassActivity xAddClassActivity) {
        super(context);
        this.mContext = context;
        this.xAddClassActivity = xAddClassActivity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        ppwindow_close_btn = findViewById(R.id.ppwindow_close_btn);
        ppwindow_submit_btn = findViewById(R.id.ppwindow_submit_btn);
        ppwindow_rv_x = findViewById(R.id.ppwindow_rv_x);
        ppwindow_search_rl = findViewById(R.id.ppwindow_search_rl);
        ppwindow_search_edit = findViewById(R.id.ppwindow_search_edit);
        // The search row is always hidden in this popup.
        ppwindow_search_rl.setVisibility(View.GONE);
        initRv();
        if (type == 1) {
            initData();
        } else if (type == 2) {
            initData1();
        }
        initLsn();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initRv() {
        // A vertical linear list; the adapter is created here and filled by initData or initData1.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ppwindow_rv_x.setLayoutManager(layoutManager);
        xppWindowAdapter = new XppWindowAdapter();
        ppwindow_rv_x.setAdapter(xppWindowAdapter);
    }

    public void initData1() {
        // Unlike initData, this keeps whatever selection flags the level beans already carry.
        xppWindowAdapter.setNewData(xAddClassActivity.getLevslsList());
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    // The casts assume the adapter holds the level list set above; the item at
                    // oldPosition is unmarked before the tapped one is marked.
                    XMineZSBean.DataBean.CertificateLevelDetailBean bean = (XMineZSBean.DataBean.CertificateLevelDetailBean) xppWindowAdapter.getData().get(position);
                    ((XMineZSBean.DataBean.CertificateLevelDetailBean) xppWindowAdapter.getData().get(oldPosition)).setSeleted(false);
                    bean.setSeleted(true);
                    // Both rows are refreshed, so the old mark disappears and the new one appears;
                    // tapping the item that is already selected clears and then sets the same
                    // flag, so it stays selected.
                    xppWindowAdapter.notifyItemChanged(position);
                    xppWindowAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                }
            }
        });
    }

    public void initData() {
        List<XMineZSBean.DataBean> mList = new ArrayList<>();
        mList = xAddClassActivity.getXzsList();
        for (int i = 0; i < mList.size(); i++) {
            // Clears the flag on every returned bean, so the sheet opens with nothing marked.
            mList.get(i).setIsSelected(false);
        }
        xppWindowAdapter.setNewData(mList);
        xppWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_x_ppwindow_duoxuan) {
                    XMineZSBean.DataBean bean = (XMineZSBean.DataBean) xppWindowAdapter.getData().get(position);
                    ((XMineZSBean.DataBean) xppWindowAdapter.getData().get(oldPosition)).setIsSelected(false);
                    bean.setIsSelected(true);
                    xppWindowAdapter.notifyItemChanged(position);
                    xppWindowAdapter.notifyItemChanged(oldPosition);
                    oldPosition = position;
                }
            }
        });
    }

    private void initLsn() {
        ppwindow_submit_btn.setOnClickListener(v -> {
            if (type == 1) {
                List<XMineZSBean.DataBean> list = xppWindowAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSeleted()) {
                        // Besides the name and id, passes oldPosition, which is the index of the
                        // last tapped item.
                        xAddClassActivity.setCertificateTypeId(list.get(i).getName(), list.get(i).getId(), oldPosition);
                        break;
                    }
                }
            } else if (type == 2) {
                // The adapter data is read as level beans here, matching the list that initData1
                // loads.
                List<XMineZSBean.DataBean.CertificateLevelDetailBean> list = xppWindowAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSeleted()) {
                        xAddClassActivity.setLevslsText(list.get(i).getName(), list.get(i).getId());
                        break;
                    }
                }
            }
            // Runs after either branch, so submitting with nothing selected closes the sheet
            // without notifying the activity.
            dismiss();
        });
        ppwindow_close_btn.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppwindow_x;
    }
}
