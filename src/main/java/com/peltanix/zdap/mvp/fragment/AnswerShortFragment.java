/*
 * Shows one short-answer question inside NewQuestionActivity. It reads its ids from the fragment
 * arguments and the host activity, asks AnswerSubmitPresenter for the saved answer, and fills a
 * text view and a horizontal image list from the reply in Result. The current answer lives in
 * beanIn: Result builds it from the server's saved answer, and onActivityResult replaces it with
 * what CaseAnalysisActivity returns. The submit button turns beanIn into JSON for the presenter,
 * while the previous and next buttons and a menu popup built in Result move between topics by
 * index through startQuestionIntent. initView must run getIntenInfo before initViews and
 * initValue, because both read fields it sets.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BottomImgRecAdapter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.CaseAnalysisPostBean;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.photo.CaseAnalysisActivity;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.MasterTipPopup;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnswerShortFragment extends BaseQuestionFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private long gradeId;
    /**
     * Index into trainingTopicsEntity.getData().getTopics(). Previous and next move to currentPos
     * - 1 and currentPos + 1.
     */
    private int currentPos;// 当前题目位置
    private ArrayList<String> images;
    /**
     * Null until Result finds saved grade info or the editor returns an answer. Submit clicks are
     * ignored while it is null, and getParam dereferences it, so getParam needs it set.
     */
    private CaseAnalysisPostBean beanIn;
    private long topicId, caseId, groupId;
    private int userType;//用户类型
    private int gradeStatus;//成绩单状态
    private int moduleType;// 模块类型id
    private int questionType;
    private TrainingTopicsEntity trainingTopicsEntity;
    private NewQuestionActivity activity;
    private boolean isShowMore = false;
    private TextView asnwer_check_btn, answer_next_btn, answer_up_btn, answer_more_btn, tv_content, nodata_update_tv, answer_fab_btn,
            answer_check, answer_back, bottoml_update_tv, view_profile_btn, company_info_btn;
    private Button back_btn, submit_btn;
    /**
     * Last entity passed to Result. The answer-check button does nothing while it is still null.
     */
    private TrainingTaskAllResultEntity resultEntity;
    private ConstraintLayout data_rl, cl;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private ImageView center_img;
    private LinearLayout more_rl, nodata_ll;
    private int examType = 0;
    /**
     * 1 when Result found a saved answer on the server and 0 when it found none. It is sent with
     * every submit, both in the JSON body and in getParam.
     */
    private int operationType;
    private ArrayList<String> stringList;
    private RecyclerView recyclerView;
    private BottomImgRecAdapter adapter;
    /**
     * Built anew on each Result call. The more button does nothing until the first Result arrives.
     */
    private AnswerMenuWindow answerMenuPopup;
    private View view;
    /**
     * Request code for the editor launched by the two edit buttons. onActivityResult only handles
     * results carrying this code.
     */
    public static int ANSWER_SHORT_RESULT = 222;
    /**
     * Menu labels. Result copies them into stringList and may drop the third one, so this array
     * itself is never changed.
     */
    private String[] list = {"上一题", "企业信息", "答案解析", "返回任务"};

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    /**
     * Every key written here is read back under the same name in getIntenInfo, so a renamed key
     * must change in both places. examType is not passed; it comes from the host activity.
     */
    public static AnswerShortFragment newInstance(TrainingTopicsEntity trainingTopicsEntity,
                                                  int questionType, long gradeId, int currentPos,
                                                  long caseId, int moduleType, long topicId,
                                                  int gradeStatus, int userType) {
        AnswerShortFragment fragment = new AnswerShortFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionListData", trainingTopicsEntity);
        bundle.putInt("questionType", questionType);
        bundle.putLong("gradeId", gradeId);
        bundle.putLong("caseId", caseId);
        bundle.putInt("userType", userType);
        bundle.putInt("gradeStatus", gradeStatus);
        bundle.putLong("topicId", topicId);
        bundle.putInt("currentPos", currentPos);
        bundle.putInt("moduleType", moduleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_short_answer, null);
        // The cast requires the host to be NewQuestionActivity; any other host throws
        // ClassCastException here.
        activity = (NewQuestionActivity) getActivity();
        groupId = activity.groupId;
        getIntenInfo();
        initViews();
        initValue();
        initListener();

        return view;
    }

    /**
     * Mixes two sources: ids and the topic list come from the arguments, while the subject,
     * summary and examType come from the activity. That means activity must already be set.
     * gradeStatus also exists on the activity, and initViews and the edit handlers read that copy
     * instead of this one.
     */
    private void getIntenInfo() {
        caseId = getArguments().getLong("caseId");
        questionType = getArguments().getInt("questionType");
        currentPos = getArguments().getInt("currentPos");
        userType = getArguments().getInt("userType");
        gradeId = getArguments().getLong("gradeId");
        topicId = getArguments().getLong("topicId");
        trainingTopicsEntity = getArguments().getParcelable("questionListData");
        moduleType = getArguments().getInt("moduleType");
        newSubjectEntity = activity.newSubjectEntity;
        newSummaryEntity = activity.newSummaryEntity;
        examType = activity.examType;
        gradeStatus = getArguments().getInt("gradeStatus");
    }

    private void initListener() {
        // Opens TrainnZhangActivity with the host activity's ids rather than this fragment's
        // argument copies, flagged with isNew.
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", activity.gradeId);
                intent.putExtra("caseId", activity.caseId);
                intent.putExtra("moduleType", activity.moduleType);
                intent.putExtra("examType", activity.examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });
        // A null topic list makes the click do nothing. At index 0 only a toast appears. Otherwise
        // the previous topic is opened; for example, currentPos 3 opens the topic at index 2 with
        // position 2.
        answer_up_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics() != null) {
                if (currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                } else {
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData()
                            .getTopics().get(currentPos - 1);
                    startQuestionIntent(topicsBean, currentPos - 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity,
                            moduleType, caseId, groupId, examType, gradeStatus, activity.caseName,
                            getActivity(), cl);
                }
            }
        });
        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list or one with fewer than two topics returns with no message.
                if (trainingTopicsEntity.getData().getTopics() == null || trainingTopicsEntity.getData().getTopics().size() <= 1) {
                    return;
                }
                // For a list of 5, currentPos 4 gives 5 >= 5 and a toast, while currentPos 2 opens
                // the topic at index 3.
                if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                    ToastUtils.showToast("已经到底了");
                } else {
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData()
                            .getTopics().get(currentPos + 1);
                    startQuestionIntent(topicsBean, currentPos + 1, trainingTopicsEntity, newSubjectEntity,
                            newSummaryEntity, moduleType, caseId, groupId, examType, gradeStatus, activity.caseName,
                            getActivity(), cl);
                }
            }
        });// 点击下一题
        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerMenuPopup == null) {
                    return;
                }
                // The popup is anchored to the cl layout.
                answerMenuPopup.show(cl);
            }
        });
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("查看答案");
                isShowMore = false;
                more_rl.setVisibility(View.GONE);
            }
        });
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowMore = false;
                more_rl.setVisibility(View.GONE);
                getActivity().finish();
            }
        });
        // Shows the stored answer value prefixed by a label in a MasterTipPopup that scales in
        // from the bottom left.
        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                if (resultEntity == null) {
                    return;
                }
                String content = "答案解析:  " + resultEntity.getAnswerValue();
                XPopup.Builder builder = new XPopup.Builder(getActivity())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom);
                MasterTipPopup popup = new MasterTipPopup(getActivity(), content);
                builder.asCustom(popup).show();
            }
        });// 查看答案
        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.slideToLeft(activity.new_ques_cl);
            }
        });
        // Checks run in order: a settled topic list shows a toast, gradeStatus 2 on the activity
        // blocks editing silently, and otherwise the editor opens. The editor is pre-filled with
        // beanIn when one exists, and its reply comes back through onActivityResult.
        nodata_update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trainingTopicsEntity.getData().isSettled()) {
                    ToastUtils.showToast("已结账");
                    return;
                }
                if (activity.gradeStatus == 2) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), CaseAnalysisActivity.class);
                    if (beanIn != null) {
                        intent.putExtra("CaseAnalysisPostBean", beanIn);
                    }
                    startActivityForResult(intent, ANSWER_SHORT_RESULT);
                }
            }
        });// 编辑答案
        // Same checks and editor launch as the no-data edit button, reached from the area shown
        // when an answer exists.
        bottoml_update_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trainingTopicsEntity.getData().isSettled()) {
                    ToastUtils.showToast("已结账");
                    return;
                }
                if (activity.gradeStatus == 2) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), CaseAnalysisActivity.class);
                    if (beanIn != null) {
                        intent.putExtra("CaseAnalysisPostBean", beanIn);
                    }
                    startActivityForResult(intent, ANSWER_SHORT_RESULT);
                }
            }
        });// 修改
        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses activity.caseId, whereas the menu's company-info entry in Result uses this
                // fragment's argument copy of caseId.
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", activity.caseId);
                startActivity(intent);

            }
        });// 企业信息
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request body is built by string concatenation. Only answerValue and
                // shortAnswerFiles go through Gson, so the numeric fields are written as bare JSON
                // numbers. Submitting before Result or onActivityResult has set beanIn does nothing.
                if (beanIn == null) {
                    return;
                }
                String json = "{\"questionId\":" + topicId + ",\"examType\":" + examType + ",\"groupId\":" + activity.groupId
                        + ",\"gradeId\":" + gradeId + ",\"questionType\":" + questionType + ",\"moduleType\":" + moduleType +
                        ",\"operationType\":" + operationType + ",\"answerValue\":" + baseGson.toJson(beanIn.getEditContent()) + ",\"shortAnswerFiles\":" +
                        baseGson.toJson(beanIn.getImageList()) + "}";
                // The outcome arrives in Success.
                presenter.SubmitAnswer(json, getContext());
                // INVISIBLE keeps the menu area's layout space, whereas the other handlers use
                // GONE.
                more_rl.setVisibility(View.INVISIBLE);
            }
        });// 提交
    }

    private void initValue() {
        // Starts with no data. Result or onActivityResult fill it later, so it must exist before
        // the presenter loads are started below.
        adapter = new BottomImgRecAdapter(R.layout.item_rec_img, null);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.addItemDecoration(new SpacesItemDecoration4(50));
        recyclerView.setAdapter(adapter);
        // With gradeStatus 2 the historic record is loaded, and submit and edit are hidden, so the
        // answer is read-only. Otherwise the current topic data is loaded. Result receives the
        // reply through the contract.
        if (gradeStatus == 2) {
            presenter.GetHistoryGradeTopicInfo();
            submit_btn.setVisibility(View.GONE);
            nodata_update_tv.setVisibility(View.GONE);
        } else {
            presenter.GetEaxmTopicInfoData();
        }

    }

    private void initViews() {
        data_rl = view.findViewById(R.id.data_rl);
        cl = view.findViewById(R.id.cl);
        recyclerView = view.findViewById(R.id.bottoml_rec);
        nodata_ll = view.findViewById(R.id.nodata_ll);
        submit_btn = view.findViewById(R.id.submit_btn);
        tv_content = view.findViewById(R.id.tv_1);
        nodata_update_tv = view.findViewById(R.id.nodata_update_tv);
        bottoml_update_tv = view.findViewById(R.id.bottoml_update_tv);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);
        company_info_btn = view.findViewById(R.id.company_info_btn);
        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);
        back_btn = view.findViewById(R.id.back_btn);
        more_rl = view.findViewById(R.id.more_rl);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back = view.findViewById(R.id.answer_back);
        center_img = view.findViewById(R.id.center_img);
        // gradeStatus 2 always shows both answer-check controls. Otherwise examType 6 or 7 hides
        // them, and any other examType leaves the layout's own visibility.
        if (activity.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else {
            if (activity.examType == 6 || activity.examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
        }
        if (activity.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        // Needs trainingTopicsEntity, which getIntenInfo sets, so getIntenInfo must already have
        // run.
        isSettled();
    }

    @Override
    public void Success(AnswerSubmitEntity entity, int code) {
        // Only a non-null entity with code 200 shows the success toast. Other codes and Error
        // change nothing on screen.
        if (entity != null && code == 200) {
            if (entity != null) {
                ToastUtils.showToast("提交答案成功！");
                entity.getAnswerResult();
            }
        }
    }

    @Override
    public void ResultReasonList(SendReasonEntity entity) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult entity) {

    }

    /**
     * A null entity leaves every field untouched, including operationType and the menu.
     */
    @Override
    public void Result(TrainingTaskAllResultEntity entity) {
        if (entity != null) {
            resultEntity = entity;
            // With saved grade info, beanIn is rebuilt from the saved text and file list, both are
            // shown, and the no-data area is hidden. Without it, the text is cleared and the data
            // area is hidden, but beanIn keeps any earlier value.
            if (resultEntity.getGredeInfo() != null) {
                operationType = 1;
                beanIn = new CaseAnalysisPostBean(resultEntity.getGredeInfo().getAnswer());
                beanIn.setImageList((ArrayList) resultEntity.getGredeInfo().getShortAnswerFiles());
                tv_content.setText(beanIn.getEditContent());
                adapter.setNewData(resultEntity.getGredeInfo().getShortAnswerFiles());
                nodata_ll.setVisibility(View.GONE);
            } else {
                operationType = 0;
                tv_content.setText("");
                data_rl.setVisibility(View.GONE);
            }
            // Built fresh from list on each call, so a second Result starts again from all four
            // labels instead of removing from an already shortened list.
            stringList = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                stringList.add(list[i]);
            }
            // userType 2 always keeps all four entries. For other users the analysis entry is
            // removed when examType is 6 or 7 outside gradeStatus 2, when isShowAnswer is false,
            // or when questionType is 11, 13 or 14. For example, userType 1, gradeStatus 0,
            // examType 3, isShowAnswer true and questionType 12 keeps four entries, while
            // questionType 13 leaves three.
            if (userType != 2) {
                if (gradeStatus == 2) {
                    if (resultEntity.isShowAnswer()) {
                        if (questionType == 11 || questionType == 13 || questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                } else {
                    if (examType == 6 || examType == 7) {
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
            answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // Items are matched by label, not by position, because removing the analysis
                    // entry shifts positions: with three entries, position 2 is the return-to-task
                    // label.
                    if ("上一题".equals(stringList.get(position))) {
                        if (trainingTopicsEntity.getData().getTopics() != null) {

                            if (currentPos <= 0) {
                                ToastUtils.showToast("已经到顶了");
                                return;
                            } else {
                                TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                                startQuestionIntent(topicsBean, currentPos - 1, trainingTopicsEntity, newSubjectEntity,
                                        newSummaryEntity, moduleType, caseId, groupId, examType, gradeStatus,
                                        activity.caseName, getActivity(), cl);
                            }
                        }
                    } else if ("企业信息".equals(stringList.get(position))) {
                        Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        startActivity(intent);
                    } else if ("答案解析".equals(stringList.get(position))) {
                        String content = "答案解析:  " + resultEntity.getAnswerValue();
                        XPopup.Builder builder = new XPopup.Builder(getActivity())
                                .popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom);
                        MasterTipPopup popup = new MasterTipPopup(getActivity(), content);
                        builder.asCustom(popup).show();
                    } else if ("返回任务".equals(stringList.get(position))) {
                        isShowMore = false;
                        more_rl.setVisibility(View.GONE);
                        // Closes NewQuestionActivity through the application object instead of
                        // getActivity().finish(), which answer_back uses.
                        YsxApplication.getApp().finishActivity(NewQuestionActivity.class);

                    }
                }
            });
        }
    }

    /**
     * Every value is sent as its decimal string; for example, topicId 57 becomes "57".
     */
    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> mapRequest = new HashMap<String, String>();
        mapRequest.put("topicId", topicId + "");
        mapRequest.put("questionType", questionType + "");
        mapRequest.put("gradeId", gradeId + "");
        mapRequest.put("moduleType", moduleType + "");
        mapRequest.put("examType", examType + "");
        mapRequest.put("caseId", caseId + "");
        return mapRequest;
    }

    /**
     * Unlike the JSON that submit_btn builds, this bean carries no groupId and no image list, and
     * it throws if beanIn is still null.
     */
    @Override
    public AnswerSubmitBean getParam() {
        AnswerSubmitBean bean = new AnswerSubmitBean();
        bean.setGradeId(gradeId);
        bean.setExamType(examType);
        bean.setOperationType(operationType);
        bean.setQuestionId(topicId);
        bean.setQuestionType(questionType);
        bean.setModuleType(moduleType);
        bean.setAnswerValue(beanIn.getEditContent());
        return bean;
    }

    @Override
    public void Error(String s, int code) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ANSWER_SHORT_RESULT) {
            // A missing extra leaves beanIn null. In that case the view keeps its current state,
            // and a later submit is ignored.
            beanIn = (CaseAnalysisPostBean) data.getSerializableExtra("CaseAnalysisPostBean");
            if (beanIn == null) return;
            // The empty view appears only when the text is empty and the image list is null. An
            // empty but non-null list still counts as data and shows the data area.
            if (StringUtil.isEmpty(beanIn.getEditContent()) && beanIn.getImageList() == null) {
                nodata_ll.setVisibility(View.VISIBLE);
                data_rl.setVisibility(View.GONE);
            } else {
                data_rl.setVisibility(View.VISIBLE);
                nodata_ll.setVisibility(View.GONE);
                tv_content.setText(beanIn.getEditContent());
                // Replaces the adapter's images with the returned list.
                adapter.setNewData(beanIn.getImageList());
            }
        }
    }

    /**
     * Marks a settled topic list by showing the closed image and greying the submit button. The
     * edit handlers check the same flag separately on each click.
     */
    private void isSettled() {
        if (trainingTopicsEntity.getData().isSettled()) {
            // 已结账
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
        }
    }
}
