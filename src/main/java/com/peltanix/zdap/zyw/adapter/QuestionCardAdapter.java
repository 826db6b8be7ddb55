/*
 * Builds an answer card as a sectioned list. A header row shows the section title, and each
 * section item contains a nested six-column grid of question cells drawn by
 * QuestionCardChildAdapter. All grids share selPos, a question sort value. At bind time the cell
 * whose sort equals selPos is marked selected. A tap moves the selection, posts a CardPostBean
 * carrying the new sort on the event bus, and repaints the old and new cells in every child
 * adapter made so far. isExam is passed down so each grid picks its colour scheme.
 */
package com.peltanix.zdap.zyw.adapter;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.other.SpacesItemDecoration1;
import com.peltanix.zdap.other.TextCardAbstractCls;
import com.peltanix.zdap.other.TextCardInt;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.zyw.entity.CardPostBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionCardAdapter<T extends TextCardInt> extends BaseSectionQuickAdapter<TextCardAbstractCls<T>, BaseViewHolder> {
    /**
     * One entry is appended per convert call, so a section bound more than once has one adapter
     * per bind. Clicks walk the whole list to clear the old selection in any section.
     */
    private List<QuestionCardChildAdapter> childAdapters = new ArrayList<>();
    /**
     * Holds a question's sort value, not an adapter position. It is compared against getSort()
     * everywhere.
     */
    private int selPos;
    /**
     * Previous selPos, kept during a click so the old cell can be cleared.
     */
    private int lasPos;

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    private boolean isExam;

    public int getSelPos() {
        return selPos;
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }

    public QuestionCardAdapter(int layoutResId, int sectionHeadResId, List<TextCardAbstractCls<T>> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Spacing is the screen width minus a 40dp margin and six 40dp cells, divided by 30. At 1080px
     * wide and 3x density: 1080 − 120 − 720 = 240, and 240 / 30 = 8px is given to the decoration.
     */
    private void initRecycle(RecyclerView recyclerView) {
        Resources resources = YsxApplication.getConText().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int hangjianju = DensityUtil.dp2px(40);
        int itemSize = DensityUtil.dp2px(40);
        int item_all = widthPixels - hangjianju - itemSize * 6;
        int item = item_all / 30;
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner grid does not scroll apart from the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Added only when the grid has none, so a reused RecyclerView keeps a single decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration1(item, 6));
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, TextCardAbstractCls<T> item) {
        TextView tv_item_title = (TextView) helper.getView(R.id.tv_item_title);
        tv_item_title.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextCardAbstractCls<T> item) {
        TextCardInt customerVo = item.t;
        helper.getAdapterPosition();

        RecyclerView recyclerView_item = (RecyclerView) helper.getView(R.id.recyclerView_item_question);
        initRecycle(recyclerView_item);
        //设置选中状态
        List<TextCardInt.CardContentInt> childQuestions = (List<TextCardInt.CardContentInt>) customerVo.getChildQuestions();
        // Re-marks selection by sort on each bind, so a rebound section matches the current
        // selPos.
        for (int i = 0; i < childQuestions.size(); i++) {
            if (childQuestions.get(i).getSort() == selPos) {
                childQuestions.get(i).setSel(true);

            } else {
                childQuestions.get(i).setSel(false);
            }
        }

        // A fresh child adapter is made on every bind over the same child list, so selection flags
        // set here are the ones it draws.
        QuestionCardChildAdapter homeAdapter = new QuestionCardChildAdapter(R.layout.item_card_kuai, childQuestions);
        homeAdapter.setExam(isExam);
        recyclerView_item.setAdapter(homeAdapter);
        childAdapters.add(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextCardInt.CardContentInt cci = (TextCardInt.CardContentInt) homeAdapter.getData().get(position);
                // The old value must be saved before selPos is overwritten, or the previous cell
                // could not be found to clear.
                lasPos=selPos;
                selPos = cci.getSort();
                EventBusUtils.post(new CardPostBean(selPos));//通知卡牌
                // Every child adapter is scanned because the old and new cells may be in different
                // sections. Only the matching cells are notified.
                for (int i = 0; i < childAdapters.size(); i++) {
                    QuestionCardChildAdapter questionCardChildAdapter = childAdapters.get(i);
                    List<TextCardInt.CardContentInt> data1 = questionCardChildAdapter.getData();
                    for (int j = 0; j < data1.size(); j++) {
                        if (data1.get(j).getSort() == lasPos) {//恢复原位置
                            data1.get(j).setSel(false);
                            questionCardChildAdapter.notifyItemChanged(j);
                        }
                        if (data1.get(j).getSort() == selPos) {//选中
                            data1.get(j).setSel(true);
                            questionCardChildAdapter.notifyItemChanged(j);
                        }
                    }
                }
                // Marks the tapped item directly as well as through the scan above.
                cci.setSel(true);//选中
            }
        });

    }
}
