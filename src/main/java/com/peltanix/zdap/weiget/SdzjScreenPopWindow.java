/*
 * A bottom filter popup where the user picks difficulty levels and question types.
 * initPopupContent binds the views, then initRv loads question types through GetQuestionTypes,
 * scoped by course and an optional section and knowledge point, and fills five fixed difficulty
 * levels. Tapping an item toggles its selected flag. Submit joins the selected values into two
 * strings, hands them to OnDissMiss and dismisses. setId can change the scope after the popup is
 * built and reloads the question types.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.core.BottomPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ScreenPopQuestionAdapter;
import com.peltanix.zdap.entity.DifficultyLevelBean;
import com.peltanix.zdap.entity.QuestionTypesBean;
import com.peltanix.zdap.entity.ScreenPopDiffcultyLevelAdapter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.IntTypeAdapter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SdzjScreenPopWindow extends BottomPopupView {
    private TextView ppwindow_sdzj_screen_submit;
    private RecyclerView ppwindow_sdzj_difficulty_rv;
    private RecyclerView ppwindow_sdzj_question_type_rv;
    private ScreenPopQuestionAdapter screenPopQuestionAdapter;
    private ScreenPopDiffcultyLevelAdapter screenPopDiffcultyLevelAdapter;
    /**
     * Created once with the popup and filled only while empty. The same beans are reused if initRv
     * runs again, so their selected flags carry over.
     */
    private List<DifficultyLevelBean> mData = new ArrayList<>();
    private ImageView ppwindow_del_btn;
    Context context;
    /**
     * CourseId is always sent in the request map; SectionId and CenterKnowledgePointId are added
     * only when they are non-empty.
     */
    private String CourseId;
    private String SectionId;
    private String CenterKnowledgePointId;

    public SdzjScreenPopWindow(Context context, String CourseId, String SectionId, String CenterKnowledgePointId) {
        super(context);
        this.context = context;
        this.CourseId = CourseId;
        this.SectionId = SectionId;
        this.CenterKnowledgePointId = CenterKnowledgePointId;
    }

    /**
     * Only stores the values and sends no request; the next initRv call uses them.
     */
    public void setData(String CourseId, String SectionId, String CenterKnowledgePointId) {
        this.CourseId = CourseId;
        this.SectionId = SectionId;
        this.CenterKnowledgePointId = CenterKnowledgePointId;
    }

    protected int getImplLayoutId() {
        return R.layout.ppwindow_sdzj_screen;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_sdzj_screen_submit = findViewById(R.id.ppwindow_sdzj_screen_submit);
        ppwindow_sdzj_difficulty_rv = findViewById(R.id.ppwindow_sdzj_difficulty_rv);
        ppwindow_sdzj_question_type_rv = findViewById(R.id.ppwindow_sdzj_question_type_rv);
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);

        initRv();
        initLsn();
    }

    /**
     * Updates the section and knowledge point scope but keeps CourseId. Before initPopupContent
     * has run the recycler view is null, so the values are only stored, and initRv uses them
     * later.
     */
    public void setId(String SectionId, String CenterKnowledgePointId) {
        this.SectionId = SectionId;
        this.CenterKnowledgePointId = CenterKnowledgePointId;
        if (ppwindow_sdzj_question_type_rv == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId);
        if (!TextUtils.isEmpty(SectionId)) {
            map.put("SectionId", SectionId);
        }
        if (!TextUtils.isEmpty(CenterKnowledgePointId)) {
            map.put("CenterKnowledgePointId", CenterKnowledgePointId);
        }
        HttpSubscribe.GetQuestionTypes(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String result) throws JSONException {
                // The Gson instance registers IntTypeAdapter for both int and Integer, so integer
                // fields of the response are read through that adapter.
                QuestionTypesBean questionTypesBean = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(result, QuestionTypesBean.class);
                // Unlike in initRv, a missing or empty result clears the list here, so types from
                // the previous scope do not stay selectable.
                if (questionTypesBean != null && questionTypesBean.getData() != null && questionTypesBean.getData().size() > 0) {
                    screenPopQuestionAdapter.setNewData(questionTypesBean.getData());
                } else {
                    screenPopQuestionAdapter.setNewData(null);
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        }));
    }

    private void initRv() {

        //题型
        ppwindow_sdzj_question_type_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        // Starts empty and is filled only when the request succeeds.
        screenPopQuestionAdapter = new ScreenPopQuestionAdapter(null);

        ppwindow_sdzj_question_type_rv.setAdapter(screenPopQuestionAdapter);


        Map<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId);
        if (!TextUtils.isEmpty(SectionId)) {
            map.put("SectionId", SectionId);
        }
        if (!TextUtils.isEmpty(CenterKnowledgePointId)) {
            map.put("CenterKnowledgePointId", CenterKnowledgePointId);
        }
        HttpSubscribe.GetQuestionTypes(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String result) throws JSONException {
                QuestionTypesBean questionTypesBean = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(result, QuestionTypesBean.class);
                // On a missing or empty result the adapter simply stays empty.
                if (questionTypesBean != null && questionTypesBean.getData() != null && questionTypesBean.getData().size() > 0) {
                    screenPopQuestionAdapter.setNewData(questionTypesBean.getData());
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        }));

        //难度
        if (mData.size() <= 0) {
            for (int i = 0; i < 5; ) {
                i++;
                DifficultyLevelBean difficultyLevelBean = new DifficultyLevelBean(i + "星", i, false);
                mData.add(difficultyLevelBean);
            }
        }
        // Both grids use three vertical columns, so the five difficulty items take two rows.
        ppwindow_sdzj_difficulty_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        screenPopDiffcultyLevelAdapter = new ScreenPopDiffcultyLevelAdapter(mData);

        ppwindow_sdzj_difficulty_rv.setAdapter(screenPopDiffcultyLevelAdapter);

    }

    /**
     * difficultyLevel is a comma list with no trailing comma; questionTypes has a leading and a
     * trailing comma. Either one is empty when nothing is selected.
     */
    public interface OnDissMiss {
        void onDissmiss(String difficultyLevel, String questionTypes);
    }

    public OnDissMiss onDissMiss;

    public void setOnDissMiss(OnDissMiss OnDissMiss) {
        this.onDissMiss = OnDissMiss;
    }

    private void initLsn() {
        //筛选题提交
        ppwindow_sdzj_screen_submit.setOnClickListener(view -> {
            // Example: difficulty items with index 2 and 4 selected build "2,4,", which is trimmed
            // to "2,4". Question types A and B selected build "A,B,", which is sent as ",A,B,".
            StringBuffer difficultyLevelIndex = new StringBuffer();
            StringBuffer questionTypesBuffer = new StringBuffer();
            for (int i = 0; i < screenPopDiffcultyLevelAdapter.getData().size(); i++) {
                if (screenPopDiffcultyLevelAdapter.getData().get(i).isSeleted()) {
                    difficultyLevelIndex.append(screenPopDiffcultyLevelAdapter.getData().get(i).getDifficultyLevelIndex() + ",");
                }
            }
            for (int i = 0; i < screenPopQuestionAdapter.getData().size(); i++) {
                if (screenPopQuestionAdapter.getData().get(i).isSeleted()) {
                    questionTypesBuffer.append(screenPopQuestionAdapter.getData().get(i).getQuestionType() + ",");
                }
            }
            if (questionTypesBuffer.length() <= 0) {
                questionTypes = "";
            } else {
                questionTypes = "," + questionTypesBuffer.toString();

            }

            if (difficultyLevelIndex.length() <= 0) {
                difficultyLevel = "";
            } else {
                difficultyLevel = difficultyLevelIndex.toString().substring(0, difficultyLevelIndex.length() - 1);

            }
            // The listener is called without a null check before dismiss, so setOnDissMiss must be
            // called before submit is tapped.
            onDissMiss.onDissmiss(difficultyLevel, questionTypes);
            dismiss();
        });
        ppwindow_del_btn.setOnClickListener(view -> {
            dismiss();
        });
        // Each tap flips the selected flag of one item, and notifyItemChanged redraws only that
        // position.
        screenPopQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_ppwindow_sdzj_questiontype:
                        if (screenPopQuestionAdapter.getData().get(position).isSeleted()) {
                            screenPopQuestionAdapter.getData().get(position).setSeleted(false);

                        } else {
                            screenPopQuestionAdapter.getData().get(position).setSeleted(true);

                        }
                        screenPopQuestionAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        screenPopDiffcultyLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The difficulty items use the same child view id as the question type items,
                    // so both lists are handled through this one case label.
                    case R.id.item_ppwindow_sdzj_questiontype:
                        if (screenPopDiffcultyLevelAdapter.getData().get(position).isSeleted()) {
                            screenPopDiffcultyLevelAdapter.getData().get(position).setSeleted(false);

                        } else {
                            screenPopDiffcultyLevelAdapter.getData().get(position).setSeleted(true);

                        }
                        screenPopDiffcultyLevelAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    /**
     * Filled only by the submit handler and then passed on to the listener.
     */
    private String difficultyLevel;
    private String questionTypes;
}
