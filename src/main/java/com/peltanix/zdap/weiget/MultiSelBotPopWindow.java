/*
 * Bottom sheet with two three-column grids of toggleable items, one for question types and one for
 * skills, plus a confirm button that returns the selected ids. Callers must pass both lists
 * through setListData and setSkillListData, and register setOnDissMiss, before the sheet builds
 * its content. initPopupContent reads these fields once to build the adapters and wire the clicks.
 * Tapping an item flips its selected flag in the adapter's own data. Confirm walks both lists,
 * collects the ids of the selected items, hands them to the callback and closes the sheet.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MulBotSelQuestionAdapter;
import com.peltanix.zdap.adapter.MulBotSelSkillAdapter;
import com.peltanix.zdap.entity.DifficultyLevelBean;
import com.peltanix.zdap.entity.MultiSelBeanTotal;

import java.util.ArrayList;
import java.util.List;

public class MultiSelBotPopWindow extends BottomPopupView {

    private ImageView ppwindow_del_btn;
    private RecyclerView ppwindow_sdzj_difficulty_rv;
    /**
     * Filled once with five level beans, numbered 1 to 5, the first time initRv runs and finds it
     * empty.
     */
    private List<DifficultyLevelBean> mData = new ArrayList<>();
    private RecyclerView ppwindow_sdzj_question_type_rv;
    private TextView ppwindow_sdzj_screen_submit;
    private MulBotSelQuestionAdapter screenPopQuestionAdapter;
    private MulBotSelSkillAdapter screenPopDiffcultyLevelAdapter;
    private String CenterKnowledgePointId;
    private String SectionId;
    private String CourseId;
    private String difficultyLevel;
    private String questionTypes;
    Context context;
    List<MultiSelBeanTotal.DataBean.QuestionListBean> listData;
    List<MultiSelBeanTotal.DataBean.SkillListBean> listBeanList;
    /**
     * Rebuilt as new lists on every confirm, so each callback gets only that press's selection.
     */
    private List<Long> difficultyLevels;
    private List<Long> skills;
    private List<Integer> questiongType;

    /**
     * Receives the selected skill ids as the first list and the question-type ids as the second,
     * each in display order.
     */
    public interface OnDissMiss {
        void onDissmiss(List<Long> difficultyLevels, List<Integer> questiongTypes);
    }

    public OnDissMiss onDissMiss;


    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        //确定按钮
        ppwindow_sdzj_screen_submit = findViewById(R.id.ppwindow_sdzj_screen_submit);
        //难度分层
        ppwindow_sdzj_difficulty_rv = findViewById(R.id.ppwindow_sdzj_difficulty_rv);
        //题型
        ppwindow_sdzj_question_type_rv = findViewById(R.id.ppwindow_sdzj_question_type_rv);
        //删除按钮
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);

        // The adapters must exist before initLsn attaches click listeners to them.
        initRv();

        initLsn();


    }

    public void setListData(List<MultiSelBeanTotal.DataBean.QuestionListBean> listData) {
        this.listData = listData;
    }

    public void setSkillListData(List<MultiSelBeanTotal.DataBean.SkillListBean> listData) {
        this.listBeanList = listData;
    }

    /**
     * The question adapter starts empty and then takes listData. The skill adapter is built
     * directly from listBeanList, so both lists must be set before this runs.
     */
    private void initRv() {
        ppwindow_sdzj_question_type_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        screenPopQuestionAdapter = new MulBotSelQuestionAdapter(null);
        ppwindow_sdzj_question_type_rv.setAdapter(screenPopQuestionAdapter);
        screenPopQuestionAdapter.setNewData(listData);
        /* 难度*/
        if (mData.size() <= 0) {
            // Each label combines the 1-based level with a suffix. For example, i = 2 yields level
            // 3, created unselected.
            for (int i = 0; i < 5; i++) {
                DifficultyLevelBean bean = new DifficultyLevelBean((i + 1) + "星", (i + 1), false);
                mData.add(bean);
            }
        }
        ppwindow_sdzj_difficulty_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        screenPopDiffcultyLevelAdapter = new MulBotSelSkillAdapter(listBeanList);
        ppwindow_sdzj_difficulty_rv.setAdapter(screenPopDiffcultyLevelAdapter);
    }


    public void setOnDissMiss(OnDissMiss onDissMiss) {
        this.onDissMiss = onDissMiss;
    }

    public MultiSelBotPopWindow(Context context) {
        super(context);
        this.context = context;
    }

    private void initLsn() {

        ppwindow_sdzj_screen_submit.setOnClickListener(view -> {

            /*  获取难度 */
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            difficultyLevels = new ArrayList<>();
            skills = new ArrayList<>();
            questiongType = new ArrayList<>();
            boolean isFirst = false;
            // Collects the ids of the selected skill items. For example, selected items at indexes
            // 0 and 2 with ids 4 and 9 give difficultyLevels [4, 9]. isFirst only decides whether
            // a comma goes before the id in the joined text.
            for (int i = 0; i < screenPopDiffcultyLevelAdapter.getData().size(); i++) {

                if (screenPopDiffcultyLevelAdapter.getData().get(i).isSeleted()) {
                    if (!isFirst) {
                        stringBuffer.append(screenPopDiffcultyLevelAdapter.getData().get(i).getId());
                        isFirst = true;
                    } else {
                        stringBuffer.append("," + screenPopDiffcultyLevelAdapter.getData().get(i).getId());
                    }
                    difficultyLevels.add(Long.valueOf(screenPopDiffcultyLevelAdapter.getData().get(i).getId()));

                }
            }

            /* 题型*/
            boolean isQuestionTypeFirst = false;
            // Same pass over the question types, converting each selected id to an Integer for
            // questiongType.
            for (int i = 0; i < screenPopQuestionAdapter.getData().size(); i++) {

                if (screenPopQuestionAdapter.getData().get(i).isSel()) {
                    if (!isQuestionTypeFirst) {
                        stringBuffer1.append(screenPopQuestionAdapter.getData().get(i).getId());
                        isQuestionTypeFirst = true;
                    } else {
                        stringBuffer1.append("," + screenPopQuestionAdapter.getData().get(i).getId());
                    }
                    questiongType.add(Integer.valueOf(screenPopQuestionAdapter.getData().get(i).getId()));
                }
            }

            // The callback runs before dismiss, with lists that are empty when nothing is
            // selected. A listener must be set by this point.
            onDissMiss.onDissmiss(difficultyLevels,questiongType);
            dismiss();
        });
        ppwindow_del_btn.setOnClickListener(view -> {
            dismiss();
        });


        // Only taps on the child view with this id flip an item. notifyItemChanged redraws just
        // that cell so its new state shows.
        screenPopQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_ppwindow_sdzj_questiontype) {
                    if (screenPopQuestionAdapter.getData().get(position).isSel()) {
                        screenPopQuestionAdapter.getData().get(position).setSel(false);

                    } else {
                        screenPopQuestionAdapter.getData().get(position).setSel(true);
                    }
                    screenPopQuestionAdapter.notifyItemChanged(position);
                }
            }
        });

        // The skill grid uses the same child id but toggles isSeleted instead of isSel.
        screenPopDiffcultyLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_ppwindow_sdzj_questiontype) {
                    if (screenPopDiffcultyLevelAdapter.getData().get(position).isSeleted()) {
                        screenPopDiffcultyLevelAdapter.getData().get(position).setSeleted(false);
                    } else {
                        screenPopDiffcultyLevelAdapter.getData().get(position).setSeleted(true);
                    }
                    screenPopDiffcultyLevelAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppwindow_multi_sel_bot;
    }
}
