/*
 * Holds one tree node's student list and shows it as a four-column grid of checkable items,
 * counting how many are selected. createNodeView inflates the layout, keeps the passed-in list,
 * wraps it in a StuChildAdapter1 and listens for checkbox taps on each item. Each tap writes the
 * checked state back into the matching bean and moves a running count up or down, which goes to
 * the registered OnNumListener. setSelAll marks every bean at once and resets the count. getData
 * reads back through the adapter.
 */
package com.peltanix.zdap.zyw.Holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.DensityUtils;
import com.peltanix.zdap.zyw.adapter.SpacesItemDecoration3;
import com.peltanix.zdap.zyw.adapter.StuChildAdapter1;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;

import java.util.ArrayList;
import java.util.List;

public class StuHolder1 extends TreeNode.BaseNodeViewHolder<List<CourseStudentsBeanOut.StudentListBean>> {
    private List<CourseStudentsBeanOut.StudentListBean> data;
    private StuChildAdapter1 adapter;
    private ImageView iv_arr_left;
    private ImageView iv_left;
    /**
     * Running number of selected students: raised or lowered by one per checkbox tap, and set to
     * the list size or 0 by setSelAll.
     */
    private int index;
    /**
     * Column count used only by the spacing calculation in spaceItem.
     */
    private int column = 4;
    private RecyclerView recyclerView;
    private boolean isSelAll;
    private View v_line;
    private OnNumListener onNumListener;

    public OnNumListener getOnNumListener() {
        return onNumListener;
    }

    public void setOnNumListener(OnNumListener onNumListener) {
        this.onNumListener = onNumListener;
    }

    public StuHolder1(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final List<CourseStudentsBeanOut.StudentListBean> data1) {


        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_ban_xue1, null, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // The same list object goes to the adapter and is kept here, so tap handling and setSelAll
        // change the beans the adapter shows.
        data = data1;
        adapter = new StuChildAdapter1(R.layout.item_ban_xue_c, data1);
        // Must run after recyclerView is assigned, because spaceItem adds the decoration to it.
        spaceItem();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        // The view is the CheckBox itself, so its state after the tap is the new
                        // selection for the bean at this position.
                        boolean isCheck = ((CheckBox) view).isChecked();
                        data.get(position).setSel(isCheck);
                        if (isCheck) {
                            index++;
                        } else {
                            index--;
                        }
                        if (onNumListener != null) {
                            onNumListener.onSelNum(index);
                        }
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Needs createNodeView to have run first, since data and adapter are only set there. The count
     * is overwritten rather than adjusted, and onNumListener is not called from here.
     */
    public void setSelAll(boolean isSelAll) {

        if (isSelAll) {
            index = data.size();
        } else {
            index = 0;
        }
        for (CourseStudentsBeanOut.StudentListBean studentListBean : data) {
            studentListBean.setSel(isSelAll);
        }
        adapter.setNewData(data);
        this.isSelAll = isSelAll;
    }

    /**
     * Before createNodeView has built the adapter this returns a new empty list rather than null.
     */
    public List<CourseStudentsBeanOut.StudentListBean> getData() {
        if (adapter != null) {
            return adapter.getData();
        }
        return new ArrayList<>();
    }


    /**
     * Splits the width left over after padding and four item widths into per-item gaps. The
     * divisor is column*(column-1) = 12. If the screen is 1080px wide, the padding comes to 120px
     * and each item to 216px, the leftover is 1080-120-864 = 96 and each gap is 96/12 = 8px.
     */
    private void spaceItem() {
        int screenWidth = YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels;
        int pandding = DensityUtils.dp2px(YsxApplication.getConText(), 20 + 20); //margin+padding
        int itemWidth = DensityUtils.dp2px(YsxApplication.getConText(), 70 + 2);
        int item_margin_all = screenWidth - pandding - itemWidth * column;
        int item_margin = item_margin_all / (column * (column - 1));
        recyclerView.addItemDecoration(new SpacesItemDecoration3(item_margin, column));
    }


    public static class IconTreeItem {
        private int resid;
        public String text;


    }


    /**
     * Receives the current selected count after each checkbox tap.
     */
    public interface OnNumListener {
        void onSelNum(int index);
    }
}
