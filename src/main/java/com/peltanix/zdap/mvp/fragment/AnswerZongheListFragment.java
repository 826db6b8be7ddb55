/*
 * Shows the sub-questions of one composite question inside a NewQuestionActivity and routes each
 * one to its answering screen. initView reads the fragment arguments and host state, binds the
 * views, asks AnswerSubmitPresenter for topic data and wires the buttons. Result receives that
 * data: it fills the graded and total counters, the title, the list adapter and the popup menu.
 * getAllParam supplies the request fields to the presenter. Tapping a list row calls
 * startQuestionIntent1, which posts sticky EventBus data and starts either MyQuestionActivity or
 * NewJieZhuanSunYiWebActivity. onPause and onResume reset the counter and fetch the data again.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CompanyDialogAdapter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.MyQuestionActivity;
import com.peltanix.zdap.mvp.activity.NewJieZhuanSunYiWebActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerZongheListFragment extends BaseQuestionFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private View view;
    private ImageView pay_info_back;
    private View mEmptyView;
    private RecyclerView recyclerView;
    private CompanyDialogAdapter adapter;
    private TextView transaction_item_num;
    private TextView transaction_item_total;
    private TextView view_profile_btn, transaction_item_content;
    private ConstraintLayout cl;
    private TextView answer_up_btn, answer_next_btn, answer_fab_btn, answer_more_btn, answer_check, answer_back, company_info_btn;
    private Button submit_btn;
    private Button back_btn;
    /**
     * questionType comes from the arguments, and examType is copied from the host activity in
     * getIntenInfo.
     */
    private int questionType, examType;
    private TrainingTaskAllResultEntity resultEntity;
    private TrainingTaskAllResultEntity paymentResultEntity;
    private NewQuestionActivity newQuestionActivity;
    private boolean isOpenAnswer;
    /**
     * Sub-topics of the current composite question as returned to Result; the adapter is given the
     * same list.
     */
    private List<TrainingTaskAllResultEntity.SubTopicInfosBean> list;
    private List<TrainingTaskAllResultEntity.SubTopicInfosBean> blankList;
    /**
     * Set in onPause so that onResume fetches again only after the fragment has been paused once;
     * the first fetch happens in initViews.
     */
    private boolean isFlush = false;
    /**
     * Count of sub-topics that have grade info, built up in Result and reset to 0 in onPause and
     * onResume. A value above zero makes startQuestionIntent1 send operationType 1.
     */
    private int transaction_num;
    private long caseId;
    private LinearLayout more_rl;
    private TrainingTopicsEntity trainingTopicsEntity;
    private ImageView web_back;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private TextView asnwer_check_btn;
    private int moduleType;
    /**
     * Question type of the parent composite topic; getAllParam sends it as questionType and it is
     * forwarded to MyQuestionActivity.
     */
    private int parentQuesType;
    /**
     * Row index of the last tapped sub-topic, set in the item child click handler before
     * startQuestionIntent1 passes it on as childPos.
     */
    private int childPos;
    private int userType;
    private long questionId,parentTopicId;
    private long gradeId;
    private AnswerMenuWindow answerMenuPopup;
    /**
     * Base labels for the popup menu; Result copies them into stringList, and the menu handler
     * matches clicks by these exact strings.
     */
    private String[] list1 = new String[]{"上一题", "企业信息", "返回任务"};

    public boolean isFromCaiwu() {
        return isFromCaiwu;
    }

    public void setFromCaiwu(boolean fromCaiwu) {
        isFromCaiwu = fromCaiwu;
    }

    /**
     * Set through setFromCaiwu. When true, Result shows the title without the prefix, hides the
     * next button, and startQuestionIntent1 sends questionStatus 1 instead of 2.
     */
    private boolean isFromCaiwu;
    private int currentPos;

    /**
     * Presenter callback with the composite topic. A null entity changes nothing on screen and
     * builds no menu, so answer_more_btn then does nothing.
     */
    @Override
    public void Result(TrainingTaskAllResultEntity resultEntity) {
        this.resultEntity = resultEntity;
        if (this.resultEntity != null) {
            list = this.resultEntity.getSubTopicInfos();
            // transaction_num is not cleared here and depends on the resets in onPause and
            // onResume. Example: 5 sub-topics with 3 having grade info, starting from 0, shows 3
            // in red and a total of 5.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGredeInfo() != null) {
                    transaction_num++;
                }
            }
            // With no graded sub-topics the counter shows 0 in grey; otherwise it shows the count
            // in red.
            if (transaction_num > 0) {
                transaction_item_num.setText("" + transaction_num);
                transaction_item_num.setTextColor(Color.parseColor("#F44235"));
            } else {
                transaction_item_num.setText("0");
                transaction_item_num.setTextColor(Color.parseColor("#8894A2"));
            }
            transaction_item_total.setText("" + list.size());
            if (isFromCaiwu) {
                transaction_item_content.setText(this.resultEntity.getTitle());
                answer_next_btn.setVisibility(View.GONE);
            } else {
                if (!StringUtil.isEmpty(this.resultEntity.getTitle())) {
                    transaction_item_content.setText("(综合题)" + this.resultEntity.getTitle());
                } else {
                    transaction_item_content.setText("(综合题)");
                }
            }
            adapter.setNewData(list);
            // stringList is rebuilt on every Result, so a refetch after onResume gives a fresh
            // menu.
            stringList = new ArrayList<>();
            for (int j = 0; j < list1.length; j++) {
                stringList.add(list1[j]);
            }
            // Users of type 2 keep every label. For other users the answer-analysis label is
            // removed from the menu in these cases: the entity says answers are hidden, the
            // question type is 11, 13 or 14, or, when gradeStatus is not 2, the exam type is 6 or
            // 7. ArrayList.remove(Object) leaves the list unchanged when the label is absent.
            if (userType != 2) {
                if (newQuestionActivity.gradeStatus == 2) {
                    if (resultEntity.isShowAnswer()) {
                        if (questionType == 11 || questionType == 13 || questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                } else {
                    if (newQuestionActivity.examType == 6 || newQuestionActivity.examType == 7) {
                        stringList.remove("答案解析");
                    } else {
                        if (resultEntity.isShowAnswer()) {
                            if (questionType == 11 || questionType == 13 || questionType == 14) {
                                stringList.remove("答案解析");
                            }
                        } else {
                            stringList.remove("答案解析");
                        }
                    }
                }
            }
            // A new popup replaces the previous one on each Result; answer_more_btn shows
            // whichever was built last.
            answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // Menu clicks are matched by label text rather than by position, because
                    // labels removed above would shift the positions.
                    if ("上一题".equals(stringList.get(position))) {
                        if (trainingTopicsEntity.getData().getTopics() != null) {
                            // currentPos is this question's index in the outer topic list; at
                            // index 0 there is no previous question.
                            if (currentPos <= 0) {
                                ToastUtils.showToast("已经到顶了");
                                return;
                            }
                            TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                            startQuestionIntent(topicsBean, currentPos - 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId, newQuestionActivity.groupId, examType,
                                    newQuestionActivity.gradeStatus, newQuestionActivity.caseName, getActivity(), cl);
                        }
                    } else if ("企业信息".equals(stringList.get(position))) {
                        Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        startActivity(intent);
                    } else if ("返回任务".equals(stringList.get(position))) {
                        // Hides the more panel before the host activity is finished through the
                        // application's activity registry.
                        more_rl.setVisibility(View.GONE);
                        isShowMore = false;
                        YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Packs the arguments read back in getIntenInfo. questionId is stored under the key topicId,
     * and userType 2 keeps the full popup menu.
     */
    public static AnswerZongheListFragment newInstance(TrainingTopicsEntity data, int questionType, long gradeId, int currentPos, long caseId, int moduleType, long questionId,long parentTopicId,int parentQuesType, int userType) {
        AnswerZongheListFragment fragment = new AnswerZongheListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionListData", data);
        bundle.putInt("questionType", questionType);
        bundle.putLong("gradeId", gradeId);
        bundle.putLong("caseId", caseId);
        bundle.putLong("topicId", questionId);
        bundle.putInt("currentPos", currentPos);
        bundle.putInt("moduleType", moduleType);
        bundle.putInt("userType", userType);
        bundle.putLong("parentTopicId",parentTopicId);
        bundle.putInt("parentQuesType",parentQuesType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {

    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }

    @Override
    public void Success(AnswerSubmitEntity message, int type) {

    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    /**
     * Supplies the presenter that the base class stores in the presenter field, which initViews
     * and onResume use.
     */
    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    /**
     * Has to run before initViews, which reads gradeStatus, examType and rollUpType from the host.
     * The cast assumes the fragment sits in a NewQuestionActivity.
     */
    private void getIntenInfo() {
        newQuestionActivity = (NewQuestionActivity) getActivity();
        examType = newQuestionActivity.examType;
        caseId = getArguments().getLong("caseId");
        questionType = getArguments().getInt("questionType");
        userType = getArguments().getInt("userType");
        currentPos = getArguments().getInt("currentPos");
        parentQuesType= getArguments().getInt("parentQuesType");
        gradeId = getArguments().getLong("gradeId");
        questionId = getArguments().getLong("topicId");
        trainingTopicsEntity = getArguments().getParcelable("questionListData");
        moduleType = getArguments().getInt("moduleType");
        parentTopicId=getArguments().getLong("parentTopicId");
        newSubjectEntity = newQuestionActivity.newSubjectEntity;
        newSummaryEntity = newQuestionActivity.newSummaryEntity;
    }

    /**
     * The order is required: arguments and host first, then view lookups and the data request,
     * then the adapter (it needs mEmptyView and recyclerView), then listeners (they use the
     * adapter).
     */
    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.answer_zonghe_list, null);
        getIntenInfo();
        initViews();
        initValue();
        initListener();
        return view;
    }

    /**
     * Cleared together with hiding more_rl by the panel actions and the menu's back entry.
     */
    private boolean isShowMore = false;

    private void initListener() {
        // Moves to the previous question in the outer topic list. Example: currentPos 0 shows a
        // toast; currentPos 3 opens the topic at index 2.
        answer_up_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics() != null) {
                if (currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                }
                TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                startQuestionIntent(topicsBean, currentPos - 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId, newQuestionActivity.groupId, examType,
                        newQuestionActivity.gradeStatus, newQuestionActivity.caseName, getActivity(), cl);
            }
        });
        // The next button acts only when the list has more than one topic. Example: with 4 topics
        // and currentPos 3, 3 + 1 >= 4 shows a toast instead of opening a topic.
        answer_next_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics() != null && trainingTopicsEntity.getData().getTopics().size() > 1) {
                if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                    ToastUtils.showToast("已经到底了");
                    return;
                }
                TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                startQuestionIntent(topicsBean, currentPos + 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId, newQuestionActivity.groupId, examType, newQuestionActivity.gradeStatus,
                        newQuestionActivity.caseName, getActivity(), cl);
            }
        });
        // Opens TrainnZhangActivity with this grade, case, module and exam, plus isNew true. The
        // button is visible only when the host rollUpType is 2.
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("examType", examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });
        // Only taps on the view practical_taksk_item inside a row open a sub-topic. The row's bean
        // is read from the adapter's current data at the tapped position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.practical_taksk_item) {
                    childPos = position;
                    TrainingTaskAllResultEntity.SubTopicInfosBean topicInfosBean = AnswerZongheListFragment.this.adapter.getData().get(position);
                    startQuestionIntent1(topicInfosBean, position, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId, newQuestionActivity.groupId, examType);
                }
            }
        });
        // Asks the host activity to slide its question layout to the left.
        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newQuestionActivity.slideToLeft(newQuestionActivity.new_ques_cl);
            }
        });
        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup exists only after a non-null Result, so taps that come earlier are
                // ignored.
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(cl);
            }
        });
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("师傅提示");
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
            }
        });
        // Unlike the menu's back entry, this finishes the fragment's own activity directly.
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                getActivity().finish();
            }
        });
        // Takes the case id and name from the host activity, whereas the popup's company entry
        // sends the fragment's caseId only.
        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", newQuestionActivity.caseId);
                intent.putExtra("caseName", newQuestionActivity.caseName);
                startActivity(intent);
            }
        });
    }

    private ArrayList<String> stringList;

    /**
     * The adapter starts with no data and shows mEmptyView until Result calls setNewData.
     */
    private void initValue() {
        adapter = new CompanyDialogAdapter(R.layout.item_company, null);
        adapter.setEmptyView(mEmptyView);
        // A single-column vertical staggered grid lays rows out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * mEmptyView is inflated here so that initValue can hand it to the adapter.
     */
    private void initViews() {
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1, null);
        pay_info_back = (ImageView) view.findViewById(R.id.pay_info_back);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        transaction_item_num = (TextView) view.findViewById(R.id.transaction_item_num);
        transaction_item_total = (TextView) view.findViewById(R.id.transaction_item_total);
        view_profile_btn = (TextView) view.findViewById(R.id.view_profile_btn);
        cl = (ConstraintLayout) view.findViewById(R.id.cl);
        answer_up_btn = (TextView) view.findViewById(R.id.answer_up_btn);
        asnwer_check_btn = (TextView) view.findViewById(R.id.asnwer_check_btn);
        transaction_item_content = (TextView) view.findViewById(R.id.transaction_item_content);
        answer_fab_btn = (TextView) view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = (TextView) view.findViewById(R.id.answer_next_btn);
        answer_more_btn = (TextView) view.findViewById(R.id.answer_more_btn);
        back_btn = (Button) view.findViewById(R.id.back_btn);
        more_rl = (LinearLayout) view.findViewById(R.id.more_rl);
        answer_check = (TextView) view.findViewById(R.id.answer_check);
        answer_back = (TextView) view.findViewById(R.id.answer_back);
        company_info_btn = (TextView) view.findViewById(R.id.company_info_btn);
        submit_btn = (Button) view.findViewById(R.id.submit_btn);
        // The submit button is hidden on this screen.
        submit_btn.setVisibility(View.GONE);
        // gradeStatus 2 shows the answer-check controls and loads the historical grade data; any
        // other status loads exam topic data. Exam types 6 and 7 additionally hide the check
        // controls.
        if (newQuestionActivity.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
            presenter.GetHistoryGradeTopicInfo();
        } else {
            if (newQuestionActivity.examType == 6 || newQuestionActivity.examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
            presenter.GetEaxmTopicInfoData();
        }
        if (newQuestionActivity.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the counter so the refetch on resume counts graded sub-topics from zero, and marks
     * that a refetch is due.
     */
    @Override
    public void onPause() {
        super.onPause();
        transaction_num = 0;
        isFlush = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFlush is false on the first resume, which avoids repeating the request initViews
        // already made.
        if (isFlush) {
            transaction_num = 0;
            if (newQuestionActivity.gradeStatus == 2) {
                presenter.GetHistoryGradeTopicInfo();
            } else {
                presenter.GetEaxmTopicInfoData();
            }
        }
    }

    @Override
    public void Error(String message, int type) {

    }

    /**
     * The presenter reads these as request fields. The ids are those of the parent composite
     * topic, not of this fragment's own question. Example: parentTopicId 42 and parentQuesType 5
     * give topicId "42" and questionType "5".
     */
    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", "" + parentTopicId);
        map.put("questionType", "" + parentQuesType);
        map.put("gradeId", "" + gradeId);
        map.put("moduleType", "" + moduleType);
        map.put("examType", "" + examType);
        map.put("caseId", "" + caseId);
        return map;
    }

    /**
     * Opens the answering screen for one sub-topic. The gradeId extra comes from
     * trainingTopicsEntity's data, not from the gradeId field.
     */
    public void startQuestionIntent1(TrainingTaskAllResultEntity.SubTopicInfosBean topicsBean, int position, TrainingTopicsEntity trainingTopicsEntity, NewSubjectEntity newSubjectEntity,
                                     NewSummaryEntity newSummaryEntity, int moduleType, long caseId, long groupId, int examType) {
        // Bundles the outer topic list and the host's subject and summary entities so the next
        // screen can pick them up as one sticky EventBus event.
        ZongheData zongheData = new ZongheData();
        zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
        zongheData.setNewSubjectEntity(newSubjectEntity);
        zongheData.setNewSummaryEntity(newSummaryEntity);
        int questionType = topicsBean.getQuestionType();
        // question types 0, 1 and 2 are answered in MyQuestionActivity, all others in the web page
        if (questionType == 0 || questionType == 1 || questionType == 2) {
            Intent intent = new Intent(getActivity(), MyQuestionActivity.class);
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            intent.putExtra("moduleType", moduleType);
            EventBusUtils.postSticky(zongheData);
            intent.putExtra("questionType", questionType);
            intent.putExtra("topicId", topicsBean.getId());
            intent.putExtra("caseId", caseId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("examType", examType);
            intent.putExtra("gradeStatus", newQuestionActivity.gradeStatus);
            intent.putExtra("parentQuesType", parentQuesType);
            intent.putExtra("parentTopicId", parentTopicId);
            intent.putExtra("currentPos", position);
            intent.putExtra("isFromCaiwu", isFromCaiwu);
            // Example: with 2 graded sub-topics, operationType is 1; with none, it is 0.
            if (transaction_num > 0) {
                intent.putExtra("operationType", 1);
            } else {
                intent.putExtra("operationType", 0);
            }
            if (isFromCaiwu) {
                intent.putExtra("questionStatus", 1);
            } else {
                intent.putExtra("questionStatus", 2);
            }
            intent.putExtra("childPos", childPos);
            startActivity(intent);
        } else {
            // An open web question screen is finished first, so the new one replaces it instead of
            // stacking on top.
            if (YsxApplication.getApp().isLiveActivity(NewJieZhuanSunYiWebActivity.class)) {
                YsxApplication.getApp().finishActivity(NewJieZhuanSunYiWebActivity.class);
            }
            Intent intent = new Intent(getActivity(), NewJieZhuanSunYiWebActivity.class);
            intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            EventBusUtils.postSticky(zongheData);
            intent.putExtra("moduleType", moduleType);
            intent.putExtra("questionType", questionType);
            intent.putExtra("topicId", topicsBean.getId());
            intent.putExtra("caseId", caseId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("status", newQuestionActivity.gradeStatus);
            intent.putExtra("examType", examType);
            intent.putExtra("currentPos", position);
            intent.putExtra("isShow", newQuestionActivity.isShow);
            intent.putExtra("parentTopicId", parentTopicId);
            intent.putExtra("currentPos", position);
            intent.putExtra("childPos", childPos);
            intent.putExtra("isFromCaiwu", isFromCaiwu);
            intent.putExtra("rollUpType", newQuestionActivity.rollUpType);
            // The web screen also gets the whole composite topic as a second sticky event
            // alongside zongheData.
            EventBusUtils.postSticky(resultEntity);
            startActivity(intent);
        }
    }
}
