/*
 * Shows a bill-review question: a horizontally snapping strip of one topic's image files with a
 * position counter, approve and send-back buttons, and a menu for moving between topics. initView
 * reads the arguments and the parent NewAnswerFragmentList, wires the views, then asks the
 * presenter for the topic data. Result, a contract callback, stores that data, requests the
 * send-back reasons, fills the image strip and runs updateChecked, which rebuilds the menu and the
 * button states. Approving or sending back posts a JSON string through SubmitAnswer. A 200 Success
 * with result 2 or 4 marks the question checked and may call selectFragment on the parent through
 * openWindow; much of the shared state (currentPos, gradeStatus, groupId, examType) lives on that
 * parent and is read from it directly.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CheckBillAnswerAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.CenterReasonListPopupView;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebviewAnswerFragment extends BaseFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View, View.OnClickListener {


    /**
     * Index of this fragment's topic in trainingTopicsEntity's topic list, fixed from the
     * arguments; some handlers read the parent's currentPos instead.
     */
    private int currentPos;
    private NewAnswerFragmentList newAnswerFragmentList;
    private TrainingTopicsEntity trainingTopicsEntity;
    private int questionType;
    private int moduleType;
    private long gradeId;
    private long topicId;
    private long caseId;

    private View view;
    /**
     * True once the question counts as graded: Result sets it from whether getGredeInfo is
     * non-null, and a 2 or 4 answer result sets it; updateChecked reads it to hide or show the
     * buttons.
     */
    private boolean isChecked;
    private ConstraintLayout cl;
    private ConstraintLayout v_bot;
    /**
     * Source of the options shown in the send-back popup.
     */
    private SendReasonEntity sendReasonEntity;
    private ImageView center_img;
    /**
     * Rebuilt by every updateChecked call, which first happens in Result or Success.
     */
    private AnswerMenuWindow answerMenuPopup;
    private TextView answer_next_btn;
    private TextView answer_more_btn;
    public NewQuestionActivity newQuestionActivity;
    private Button back_btn;
    private LinearLayout more_rl;
    private TextView answer_check;
    private Button submit_btn;
    private TextView answer_back;
    private TextView company_info_btn;
    private TextView answer_up_btn;
    private TextView asnwer_check_btn;
    private TextView view_profile_btn;
    private RecyclerView recyclerView;
    private TextView answer_fab_btn;
    private CheckBillAnswerAdapter adapter1;
    private View mEmptyView;
    /**
     * Image files of the topic, set by Result; its size is the denominator of the title counter.
     */
    private List<TrainingTaskAllResultEntity.TopicFilesBean> billFileList;
    private ArrayList<String> images;
    /**
     * Packs the arguments under the keys initView reads back, so the two must stay in step;
     * initView takes questionType from the topic data rather than from this bundle.
     */
    public static WebviewAnswerFragment newInstance(TrainingTopicsEntity data,int questionType, long gradeId, int currentPos, long caseId) {
        WebviewAnswerFragment myfragment = new WebviewAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionListData", data);
        bundle.putInt("questionType", questionType);
        bundle.putLong("gradeId", gradeId);
        bundle.putLong("caseId", caseId);
        bundle.putInt("currentPos", currentPos);
        myfragment.setArguments(bundle);
        return myfragment;
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    /**
     * Order matters: the parent and arguments are read first because initViews checks the parent's
     * rollUpType, and initValues needs the views, layout manager and snap helper that initViews
     * creates.
     */
    @Override
    public View initView() {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied by
        // this call.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_webview_answer, null);
        // The cast throws ClassCastException unless this fragment is a child of
        // NewAnswerFragmentList; a null parent fails at the examType read below.
        newAnswerFragmentList = (NewAnswerFragmentList) getParentFragment();
        trainingTopicsEntity = (TrainingTopicsEntity) getArguments().getParcelable("questionListData");
        currentPos = getArguments().getInt("currentPos");
        gradeId = getArguments().getLong("gradeId");
        caseId = getArguments().getLong("caseId");

        // The question is identified by the first sub-topic of the topic at currentPos, so that
        // topic needs at least one sub-topic or get(0) throws.
        topicId = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getId();

        questionType = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getQuestionType();
        Log.i("hello", " GradeId=" + trainingTopicsEntity.getData().getGradeId());

        // examType and moduleType are copied once here, although updateChecked reads the parent's
        // examType directly.
        examType = newAnswerFragmentList.examType;
        moduleType = newAnswerFragmentList.moduleType;
        initViews();
        initValues();

        return view;

    }

    private int operationType;
    private int examType;

    /**
     * The adapter starts with null data and shows mEmptyView until Result calls setNewData.
     */
    private void initValues() {
        adapter1 = new CheckBillAnswerAdapter(R.layout.item_check_bill, null);
        adapter1.setEmptyView(mEmptyView);
        recyclerView.setAdapter(adapter1);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState有三种状态
                //RecyclerView.SCROLL_STATE_IDLE == 0 不滚动
                //RecyclerView.SCROLL_STATE_DRAGGING == 1 正在被外部拖拽
                //RecyclerView.SCROLL_STATE_SETTLING == 2 自动滚动
                //获取recyclerView第一个view的position
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // Reads the adapter position of the leftmost attached child: with five files
                    // and position 2 leftmost, the title becomes the title plus " 3/ 5". Any
                    // exception, such as from dataBean or billFileList still being null before
                    // Result, is dropped and leaves the title as it was.
                    try {
                        int child_first_position = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                        indexImg = child_first_position;
                        tv_title.setText(dataBean.getTitle() + " " + (indexImg + 1) + "/ " + billFileList.size());
                    } catch (Exception e) {

                    }
                }
            }
        });




        // On finger lift during a scroll, if the snap target is the first item, the first child
        // sits exactly at x 0 and the list can still scroll right, the scroll is stopped so the
        // strip stays on the first image; returning false lets the RecyclerView still handle the
        // event.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        View currentView = snapHelper.findSnapView(linearLayoutManager);
                        if (currentView != null) {
                            int currentPosition = linearLayoutManager.getPosition(currentView);
                            if (currentPosition == 0) {
                                View childView = recyclerView.getChildAt(0);
                                if(childView.getX()==0) {
                                    if (recyclerView.canScrollHorizontally(1)) {
                                        recyclerView.stopScroll();
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }


        });
        recyclerView.smoothScrollToPosition(position);
        // gradeStatus 2 selects the history request; any other value loads the live exam topic.
        if (newAnswerFragmentList.gradeStatus == 2) {
            presenter.GetHistoryGradeTopicInfo();
        } else {
            presenter.GetEaxmTopicInfoData();
        }

        // Set in code, so this label replaces whatever the layout declares.
        submit_btn.setText("审核通过");
    }

    /**
     * Looks up every view, makes this fragment the click listener for all buttons so onClick
     * dispatches by id, and gives the list a horizontal LinearLayoutManager with a
     * LinearSnapHelper so each fling settles with one image centred.
     */
    private void initViews() {
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1, null);
        center_img = (ImageView) view.findViewById(R.id.center_img);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        v_bot = (ConstraintLayout) view.findViewById(R.id.v_bot);
        view_profile_btn = (TextView) view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = (TextView) view.findViewById(R.id.asnwer_check_btn);
        answer_up_btn = (TextView) view.findViewById(R.id.answer_up_btn);
        answer_fab_btn = (TextView) view.findViewById(R.id.answer_fab_btn);
        cl = (ConstraintLayout) view.findViewById(R.id.cl);
        answer_next_btn = (TextView) view.findViewById(R.id.answer_next_btn);
        answer_more_btn = (TextView) view.findViewById(R.id.answer_more_btn);
        back_btn = (Button) view.findViewById(R.id.back_btn);
        more_rl = (LinearLayout) view.findViewById(R.id.more_rl);
        answer_check = (TextView) view.findViewById(R.id.answer_check);
        answer_back = (TextView) view.findViewById(R.id.answer_back);
        submit_btn = (Button) view.findViewById(R.id.submit_btn);
        company_info_btn = (TextView) view.findViewById(R.id.company_info_btn);
        recyclerView = view.findViewById(R.id.recyclerView_check_bill);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        answer_fab_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        answer_more_btn.setOnClickListener(this);
        answer_up_btn.setOnClickListener(this);
        answer_check.setOnClickListener(this);
        asnwer_check_btn.setOnClickListener(this);
        answer_back.setOnClickListener(this);
        answer_next_btn.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        view_profile_btn.setOnClickListener(this);
        company_info_btn.setOnClickListener(this);

        // The check and next buttons start hidden; the floating button shows only when the
        // parent's rollUpType is 2.
        asnwer_check_btn.setVisibility(View.GONE);
        if(newAnswerFragmentList.rollUpType ==2){
            answer_fab_btn.setVisibility(View.VISIBLE);
        }else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        answer_next_btn.setVisibility(View.GONE);
        // Only logs touch traffic; onInterceptTouchEvent returns false so items and scrolling
        // receive events unchanged.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            public float x1, x2, y1, y2;

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                com.peltanix.zdap.utils.Log.e(e.toString());
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                com.peltanix.zdap.utils.Log.e("disallowIntercept" + disallowIntercept);
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                return false;

            }


        });
    }

    @Override
    public void onClick(View v) {
        // Every button registered in initViews lands here and is told apart by id.
        switch (v.getId()) {
            case R.id.view_profile_btn:
                // Slides the parent to its profile pane and relabels the button; updateTitle puts
                // the other label back.
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");
                break;
            case R.id.back_btn:
                // A settled task blocks send-back. sendReasonEntity comes from ResultReasonList,
                // which is requested only after Result, so tapping before that list has arrived
                // does nothing.
                if (trainingTopicsEntity.getData().isSettled()) {
                    ToastUtils.showToast("已结账");
                } else if (sendReasonEntity != null) {
                    CenterReasonListPopupView centerReasonListPopupView = new CenterReasonListPopupView(getContext(), sendReasonEntity.getData());
                    // Back press and outside taps don't dismiss this popup.
                    new XPopup.Builder(getActivity())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(centerReasonListPopupView).show();
                    centerReasonListPopupView.setOnItemClk(new CenterReasonListPopupView.OnItemClk() {
                        @Override
                        public void onConfirmBtn(long id) {
                            answerValue = id + "";
                            // Builds the send-back payload by concatenation with the reason id
                            // unquoted: topicId 12, examType 1, groupId 3, gradeId 40,
                            // questionType 5, moduleType 2, operationType 0 and reason 7 give
                            // {"questionId":12,"examType":1,"groupId":3,"gradeId":40,"questionType":5,"moduleType":2,"operationType":0,"answerValue":7},
                            // and answerValue becomes "7".
                            String param = "{\"questionId\":"+topicId+",\"examType\":"+examType+",\"groupId\":"+newAnswerFragmentList.groupId+",\"gradeId\":"+gradeId+",\"questionType\":"+questionType+",\"moduleType\":"+moduleType+",\"operationType\":"+operationType+",\"answerValue\":"+id+"}";
                            presenter.SubmitAnswer(param, getContext());
                        }
                    });
                }
                break;
            case R.id.submit_btn:

                // Returning early means no payload is sent for a settled task.
                if (trainingTopicsEntity.getData().isSettled()) {
                    ToastUtils.showToast("已结账");
                    return;
                }
                // Same fields as the send-back payload, but answerValue is an empty JSON string
                // instead of a reason id.
                String param = "{\"questionId\":" + topicId + ",\"examType\":" + examType + ",\"groupId\":" + newAnswerFragmentList.groupId + ",\"gradeId\":" + gradeId + ",\"questionType\":" + questionType + ",\"moduleType\":" + moduleType + ",\"operationType\":" + operationType + ",\"answerValue\":\"\"}";
                Log.i("hello", param);
                presenter.SubmitAnswer(param, getContext());
                break;
            case R.id.company_info_btn:
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("caseName", newAnswerFragmentList.caseName);
                startActivity(intent);
                break;
            case R.id.answer_more_btn:
                // Until updateChecked has built the menu, the tap is ignored.
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(v_bot);
                break;
            case R.id.answer_fab_btn:
                // Opens TrainnZhangActivity for the same grade, case, module and exam type,
                // flagged isNew.
                Intent intent0 = new Intent(getActivity(), TrainnZhangActivity.class);
                intent0.putExtra("gradeId", gradeId);
                intent0.putExtra("caseId", caseId);
                intent0.putExtra("moduleType", moduleType);
                intent0.putExtra("examType", examType);
                intent0.putExtra("isNew", true);
                startActivity(intent0);
                break;
            case R.id.answer_check:
                ToastUtils.showToast("查看答案");
                // Clearing isShowMore keeps that flag in step with more_rl being hidden.
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                break;
            case R.id.answer_up_btn:
                // The top check uses the parent's currentPos, while the target topic comes from
                // this fragment's currentPos minus one; with both at 3, topic 2 is passed to
                // startQuestionIntent together with cl.
                if (trainingTopicsEntity.getData().getTopics() != null) {
                    if (newAnswerFragmentList.currentPos <= 0) {
                        ToastUtils.showToast("已经到顶了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBeans =
                            trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                    newAnswerFragmentList.startQuestionIntent(topicsBeans, currentPos - 1, cl);
                }
                break;

            case R.id.asnwer_check_btn:
                newAnswerFragmentList.slideToLeftTips();
                break;
            case R.id.answer_back:
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                break;
            case R.id.answer_next_btn:
                // Needs at least two topics; with 4 topics and currentPos 3, 3 + 1 >= 4, so the
                // bottom toast shows instead. initViews hides this button, so a click only arrives
                // once it is made visible.
                if (trainingTopicsEntity.getData().getTopics() != null && trainingTopicsEntity.getData().getTopics().size() > 1) {
                    if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    }

                    TrainingTopicsEntity.DataBean.TopicsBean topicsBeans =
                            trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                    newAnswerFragmentList.startQuestionIntent(topicsBeans, currentPos + 1, cl);
                }
                break;
            default:
                break;
        }
    }

    private Boolean isPointerDown = false;

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {
        this.sendReasonEntity = sendReasonEntity;
    }

    @Override
    public void Result(TrainingTaskAllResultEntity dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            answerValue = this.dataBean.getAnswerValue();
            presenter.GetSendBackReasonList(topicId,answerValue);
            isChecked = dataBean.isSettled();
            // isChecked's final value comes from this check: true when getGredeInfo is non-null,
            // false otherwise.
            if (this.dataBean.getGredeInfo() != null) {
                isChecked = true;
            }else {
                isChecked = false;
            }
            updateChecked();

            newAnswerFragmentList.setBillResultEntity(this.dataBean);
        }
        // Only a non-empty file list replaces the adapter data; otherwise the empty view stays.
        // images gathers each file's URL in list order.
        if (dataBean != null && dataBean.getTopicFiles() != null && dataBean.getTopicFiles().size() > 0) {
            images = new ArrayList<>();
            billFileList = dataBean.getTopicFiles();
            for (TrainingTaskAllResultEntity.TopicFilesBean billFile : billFileList) {
                images.add(billFile.getUrl());
            }
            // indexImg is 0 on first load, so three files show the title followed by " 1/ 3".
            tv_title.setText(this.dataBean.getTitle() + " " + (indexImg + 1) + "/ " + billFileList.size());
            adapter1.setNewData(billFileList);
        }
    }

    private LinearLayoutManager linearLayoutManager;

    private LinearSnapHelper snapHelper;

    private TextView tv_title;

    /**
     * Seeded from Result and passed to GetSendBackReasonList; a send-back choice replaces it with
     * the reason id as text.
     */
    public String answerValue = "";


    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", topicId + "");
        map.put("questionType", questionType + "");
        map.put("gradeId", gradeId + "");
        map.put("moduleType", moduleType + "");
        map.put("examType", examType + "");
        map.put("caseId", caseId + "");
        map.put("TopicParentId", newAnswerFragmentList.TopicParentId + "");
        return map;
    }

    @Override
    public void Success(AnswerSubmitEntity bean, int code) {
        if (code == 200) {
            if (bean != null && bean.getAnswerResult() == 2) {
                isChecked = true;
                ToastUtils.showToast("审核正确！");
                updateChecked();
                if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 3
                        || trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 4) {
                    openWindow(1);
                } else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 5) {
                    openWindow(1);
                }
            } else if (bean != null && bean.getAnswerResult() == 4) {
                isChecked = true;
                ToastUtils.showToast("审核错误！");
                updateChecked();
                if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 3
                        || trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 4) {
                    openWindow(1);
                } else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 5) {
                    openWindow(1);
                }
            }
        }
    }

    @Override
    public void Error(String msg, int error) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult result) {

    }

    /**
     * Menu labels in display order; updateChecked copies them into stringList and may drop the
     * answer-analysis entry.
     */
    private String[] list = new String[]{"上一题", "企业信息", "答案解析", "返回任务"};

    private ArrayList<String> stringList;
    private TrainingTaskAllResultEntity dataBean;

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    /**
     * Rebuilds the menu and the approve and send-back visuals from current state. With gradeStatus
     * 2 it reads dataBean, so dataBean must already be set, as it is when Result calls this.
     */
    private void updateChecked() {
        stringList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            stringList.add(list[i]);
        }
        // The answer-analysis entry survives only when gradeStatus is 2, isShowAnswer is true and
        // questionType is not 11, 13 or 14; outside gradeStatus 2 both branches drop it.
        if (newAnswerFragmentList.gradeStatus == 2) {
            if (dataBean.isShowAnswer()) {
                if (questionType == 11 || questionType == 13 || questionType == 14) {
                    stringList.remove("答案解析");
                }
            } else {
                stringList.remove("答案解析");
            }
        } else {
            if (newAnswerFragmentList.examType == 6 || newAnswerFragmentList.examType == 7) {
                stringList.remove("答案解析");
            } else {
                stringList.remove("答案解析");
            }
        }
        answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Items are matched by label, not by index, because removing an entry shifts the
                // indexes of the later ones.
                if ("上一题".equals(stringList.get(position))) {
                    if (trainingTopicsEntity.getData().getTopics() != null) {
                        // As with the up button, the bound is checked on the parent's currentPos
                        // while the topic is taken from this fragment's currentPos.
                        if (newAnswerFragmentList.currentPos <= 0) {
                            ToastUtils.showToast("已经到顶了");
                            return;
                        }
                        TrainingTopicsEntity.DataBean.TopicsBean topicsBeans =
                                trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                        newAnswerFragmentList.startQuestionIntent(topicsBeans, currentPos - 1, cl);
                    }
                } else if ("企业信息".equals(stringList.get(position))) {
                    Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("caseName", newAnswerFragmentList.caseName);
                    startActivity(intent);
                } else if ("答案解析".equals(stringList.get(position))) {
                    newAnswerFragmentList.slideToLeftTips();
                } else if ("返回任务".equals(stringList.get(position))) {
                    more_rl.setVisibility(View.GONE);
                    isShowMore = false;
                    YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                }

            }
        });
        // A settled task shows the closed badge and greys both buttons but leaves them visible;
        // their click handlers then only show the settled toast.
        if (trainingTopicsEntity.getData().isSettled()) {
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            back_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
            back_btn.setBackgroundResource(R.drawable.shanpe_closed);
        } else {
            // With gradeStatus 2 the badge and both buttons are removed.
            if (newAnswerFragmentList.gradeStatus == 2) {
                center_img.setVisibility(View.GONE);
                submit_btn.setVisibility(View.GONE);
                back_btn.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the buttons' space in the layout while the
                // checked badge shows.
                if (isChecked) {
                    center_img.setVisibility(View.VISIBLE);
                    center_img.setBackgroundResource(R.mipmap.is_checked_bg);
                    back_btn.setVisibility(View.INVISIBLE);
                    submit_btn.setVisibility(View.INVISIBLE);
                } else {
                    center_img.setVisibility(View.GONE);
                    center_img.setBackgroundResource(R.mipmap.is_checked_bg);
                    back_btn.setVisibility(View.VISIBLE);
                    submit_btn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Does nothing when gradeStatus is 2. Otherwise, if the activity's old position id equals
     * getPositionId(i), it calls selectFragment(4) for a topic with 3 or 4 sub-topics, or
     * selectFragment(1) and sets currentPaymentIndex for 5. If they differ, it stores sub-topic
     * i's position name as the old id and shows LoginQuestionPopWindow under cl, making the same
     * selectFragment call only when the popup reports a login.
     */
    private void openWindow(int i) {
        if (newAnswerFragmentList.gradeStatus != 2) {

            if (newAnswerFragmentList.getNewQuestionActivity().getOldPositionId().equals(newAnswerFragmentList.getNewQuestionActivity().getPositionId(i))) {
                if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3
                        || trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {
                    newAnswerFragmentList.selectFragment(4);
                } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {
                    newAnswerFragmentList.selectFragment(1);
                    newAnswerFragmentList.currentPaymentIndex = position;
                }
            } else {
                // Reads sub-topic i, so the topic at currentPos needs more than i sub-topics or
                // get(i) throws.
                newAnswerFragmentList.getNewQuestionActivity().oldPositionId = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(i).getPositionName();
                LoginQuestionPopWindow loginPopWindow = new LoginQuestionPopWindow(getActivity(), getActivity(), true, newAnswerFragmentList.getNewQuestionActivity().oldPositionId);
                loginPopWindow.setOnLoginLsn(new LoginQuestionPopWindow.OnLoginLsn() {
                    @Override
                    public void onLoginLsn(boolean isLogin) {
                        if (isLogin) {
                            if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3
                                    || trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {
                                newAnswerFragmentList.selectFragment(4);
                            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {
                                newAnswerFragmentList.selectFragment(1);
                                newAnswerFragmentList.currentPaymentIndex = position;
                            }
                        }
                    }
                });

                loginPopWindow.showAsDropDown(cl);

            }
        }

    }

    private int position;
    private boolean isShowMore = false;
    private LinearLayout ll_tip;
    private boolean isClosed;
    /**
     * 0-based index of the leftmost visible image, kept by the scroll listener; the title shows it
     * plus one.
     */
    private int indexImg = 0;

    public void updateTitle() {
        // The null check allows calls before initViews has looked up the button; this restores the
        // label that the view_profile_btn click replaces.
        if (view_profile_btn != null) {

            view_profile_btn.setText("查看题干");
        }
    }
}
