/*
 * Shows a centred dialog listing reasons from a DialogResBean list, lets the user pick one, and
 * passes the picked reason's SendBackReasonId to OnItemClk on confirm. initPopupContent binds the
 * buttons and builds the adapter over the list given to the constructor. That list is shared with
 * the adapter, and its items' selection flags are changed in place.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ResonListAdapter;
import com.peltanix.zdap.entity.DialogResBean;

import java.util.List;

public class CenterListPopupView  extends CenterPopupView   {
    TextView tv_title ,tv_cancle,tv_conf;
    RecyclerView recyclerView;
    ResonListAdapter adapter;
    private ImageView iv_pop_del;
    private CountDownTimer mCountDownTimer;
    /**
     * Position of the currently selected row, or -1 before any row is tapped.
     */
    private int lastPos = -1;
    private Context context;
    private OnItemClk onItemClk;
    /**
     * Value passed to onConfirmBtn; it is 0, or whatever setSendBackReasonId stored, until a row
     * is tapped.
     */
    private long  SendBackReasonId;

    public OnItemClk getOnItemClk() {
        return onItemClk;
    }

    public void setOnItemClk(OnItemClk onItemClk) {
        this.onItemClk = onItemClk;
    }

    public long  getSendBackReasonId() {
        return SendBackReasonId;
    }

    public void setSendBackReasonId(long sendBackReasonId) {
        this.SendBackReasonId = sendBackReasonId;
    }

    private List<DialogResBean.DataBean> datas;
    public CenterListPopupView(Context context,List<DialogResBean.DataBean> data) {
        super(context);
        this.context = context;
        datas = data;

    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView= findViewById(R.id.recyclerView);
        tv_title= findViewById(R.id.tv_title);
        tv_conf= findViewById(R.id.tv_conf);
        tv_cancle= findViewById(R.id.tv_cancle);
        tv_conf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always dismisses; the callback runs only when set and receives the
                // current SendBackReasonId.
                if (onItemClk != null)onItemClk.onConfirmBtn(SendBackReasonId);
                dismiss();
            }
        });
        // Cancel closes without calling onConfirmBtn.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                dismiss();
            }
        });
        // A single span laid out vertically gives a one-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ResonListAdapter(R.layout.item_reason, datas);
        recyclerView.setAdapter(adapter);
        //单选：选中当前项，取消上一次的选中
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping row 2 after row 0 marks row 2 selected, clears row 0, redraws
                // both rows and stores row 2's id for confirm.
                datas.get(position).setSel(true);
                if (lastPos != -1) {
                    datas.get(lastPos).setSel(false);
                    adapter.notifyItemChanged(lastPos);
                }
                adapter.notifyItemChanged(position);
                lastPos = position;
                SendBackReasonId  = datas.get(lastPos).getSendBackReasonId();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_impl_list;
    }

    public interface OnItemClk{
        void onConfirmBtn( long SendBackReasonId);
    }
}
