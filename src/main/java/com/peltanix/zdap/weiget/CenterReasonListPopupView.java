/*
 * Shows a centered popup that lists return reasons in a single column, lets the user pick one and
 * confirm it. Tapping a row marks it selected, clears the previously picked row and stores that
 * row's reason id. Confirm passes the stored id to the OnItemClk listener, if one is set, and then
 * closes the popup; cancel just closes it. Selection flags are written into the same entries the
 * caller passed in, so they remain on those objects after the popup closes.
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
import com.peltanix.zdap.adapter.ResonAnswerListAdapter;
import com.peltanix.zdap.entity.SendReasonEntity;

import java.util.List;

public class CenterReasonListPopupView extends CenterPopupView {
    ResonAnswerListAdapter adapter;
    RecyclerView recyclerView;
    TextView tv_title, tv_conf, tv_cancle;
    private OnItemClk onItemClk;
    private ImageView iv_pop_del;
    private CountDownTimer mCountDownTimer;
    private Context context;
    private List<SendReasonEntity.DataBean> datas;
    /**
     * Id handed to onConfirmBtn. It keeps Java's default 0 until a row is tapped or
     * setSendBackReasonId is called, so confirming with no pick passes 0.
     */
    private long SendBackReasonId;

    public OnItemClk getOnItemClk() {
        return onItemClk;
    }

    public void setOnItemClk(OnItemClk onItemClk) {
        this.onItemClk = onItemClk;
    }

    public CenterReasonListPopupView(Context context, List<SendReasonEntity.DataBean> datas) {
        super(context);
        this.context = context;
        this.datas = datas;
    }
    /**
     * Index of the row picked last, or -1 while nothing has been picked; the next tap uses it to
     * clear that row's flag.
     */
    private int lastPos=-1;
    public long getSendBackReasonId() {
        return SendBackReasonId;
    }

    public void setSendBackReasonId(long sendBackReasonId) {
        SendBackReasonId = sendBackReasonId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView=findViewById(R.id.recyclerView);
        tv_title=findViewById(R.id.tv_title);
        tv_conf=findViewById(R.id.tv_conf);
        tv_cancle=findViewById(R.id.tv_cancle);
        tv_conf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClk!=null){
                    onItemClk.onConfirmBtn(SendBackReasonId);
                }
                dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A staggered grid with one span and vertical orientation lays the rows out as a plain
        // vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is handed the caller's list itself, so flag changes made in the click
        // handler show up when rows are redrawn.
        adapter=new ResonAnswerListAdapter(R.layout.item_reason, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                datas.get(position).setSel(true);
                // On the first tap there is no previous row to clear, so the -1 check skips the
                // clearing step.
                if (lastPos!=-1){
                    datas.get(lastPos).setSel(false);
                    // Only the old row and the new row are redrawn, not the whole list.
                    adapter.notifyItemChanged(lastPos);
                }
                adapter.notifyItemChanged(position);
                lastPos=position;
                // The id is read from the row just stored as lastPos; for example, tapping row 2
                // stores lastPos 2 and that entry's reason id.
                SendBackReasonId = datas.get(lastPos).getSendBackReasonId();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_impl_list;
    }

    public interface OnItemClk {
        void onConfirmBtn(long id);
    }
}
