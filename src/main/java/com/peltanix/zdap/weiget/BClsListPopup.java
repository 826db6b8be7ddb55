package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MyClsBean;

import java.util.List;

/**
 * Bottom multi-select list of classes; the submit button returns the whole list with each item's
 * isSel flag toggled in place.
 */
public class BClsListPopup extends BottomPopupView {

    VerticalRecyclerView recyclerView;
    private List<MyClsBean.DataBean> menus;
    private EasyAdapter<MyClsBean.DataBean> commonAdapter;
    private OnItemClick onItemClick;
    private TextView popup_cls_submit;
    ImageView iv_del;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(List<MyClsBean.DataBean> list);
    }

    /**
     * The list is kept by reference, and selection changes are written into its beans, so the
     * caller's objects are altered even if the popup is closed without submitting.
     */
    public BClsListPopup(Context context, List<MyClsBean.DataBean> menus) {
        super(context);
        this.menus = menus;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_del = findViewById(R.id.iv_del);
        recyclerView = findViewById(R.id.recyclerView);
        popup_cls_submit = (TextView) findViewById(R.id.popup_cls_submit);
        iv_del.setOnClickListener(view -> {

            dismiss();
        });

        // Submit passes all items, chosen or not; the receiver must filter them by isSel.
        popup_cls_submit.setOnClickListener(view -> {

            if (onItemClick != null) {
                onItemClick.onItemClick(menus);
            }
            dismiss();
        });

        commonAdapter = (new EasyAdapter<MyClsBean.DataBean>(menus, R.layout.item_cls_name) {
            @Override
            protected void bind(ViewHolder holder, MyClsBean.DataBean o, int position) {
                holder.getView(R.id.cl_item);
                ImageView iv_sel = (ImageView) holder.getView(R.id.iv_sel);
                // The item is read from menus by position, the same object passed in as o.
                MyClsBean.DataBean bean = menus.get(position);
                if (bean.isSel()) {

                }
                iv_sel.setImageResource(bean.isSel() == true ? R.mipmap.ic_sel_multi : R.mipmap.ic_sel_multi_un);
                // The row text is the bean's toString value.
                holder.setText(R.id.tv_menu_name, "" + o.toString());

            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The flag is toggled on the bean and the icon is updated directly on the tapped
                // row, without asking the adapter to rebind.
                MyClsBean.DataBean bean = menus.get(position);
                bean.setSel(!bean.isSel());
                ImageView iv_sel = (ImageView) view.findViewById(R.id.iv_sel);
                iv_sel.setImageResource(bean.isSel() == true ? R.mipmap.ic_sel_multi : R.mipmap.ic_sel_multi_un);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    // 最大高度为窗口高度的85%
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_cls_popup;
    }

    @Override
    protected void onDismiss() {
    }

    /**
     * Local bean with a selection flag and a name, whose toString returns the name.
     */
    class RecordBean {

        private boolean isSel;

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
