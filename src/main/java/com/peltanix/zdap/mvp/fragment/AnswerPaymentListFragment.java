/*
 * Shows the payment sub-items of one training topic in a two-column grid inside a parent
 * NewAnswerFragmentList, and wires the navigation, posting and menu controls around that grid.
 * Arguments packed by newInstance are read back in initView, which then finds the views, builds
 * the adapter and starts a presenter fetch, and only then attaches the listeners. The presenter's
 * Success callback fills the grid, hands the result to the parent and builds the more-menu popup.
 * State is shared through the parent's public fields: gradeStatus, examType, rollUpType and
 * moduleType steer what is shown and fetched, and a grid tap writes the parent's
 * currentPaymentIndex.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PaymentListAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.TrainingAllTopicContract;
import com.peltanix.zdap.mvp.presenter.TrainingAllTopicPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be added as a child of a NewAnswerFragmentList, because initView casts getParentFragment()
 * to that type and most handlers dereference it.
 */
public class AnswerPaymentListFragment extends BaseFragment<TrainingAllTopicPresenter> implements TrainingAllTopicContract.View {

    private  View view;


    private RecyclerView recyclerView;
    private  PaymentListAdapter adapter;
    private   Button submit_btn;
    private   Button back_btn;
    private NewAnswerFragmentList newAnswerFragmentList;
    private View mEmptyView;

    private TextView answer_up_btn;
    private TextView answer_next_btn;
    private TextView answer_more_btn;
    private TextView answer_fab_btn;
    private TextView view_profile_btn;
    private TextView asnwer_check_btn;

    private ImageView center_img;
    private  TrainingTaskAllResultEntity dataBean;


    private ConstraintLayout cl;
    private long  gradeId;   //成绩id
    private long  caseId;   //案例id
    private long  examId;
    private LinearLayout more_rl;
    private TextView company_info_btn;
    private TextView answer_check;
    private TextView answer_back;

    private AnswerMenuWindow answerMenuPopup;
    /**
     * Labels for the more-menu; Success copies them into stringList and may drop the middle entry
     * before building the popup.
     */
    private String[] list = {"企业信息", "答案解析", "返回任务"};
    private String TeacherHint;
    private ArrayList<String> stringList;

    private  boolean isSkip;
    private   TrainingTopicsEntity trainingTopicsEntity;
    private int questionType;  //   题目类型
    /**
     * Index of this fragment's topic in the topic list, taken from the arguments; previous/next
     * and getAllParam all index from it.
     */
    private int currentPos = 0;
    private   Boolean isPointerDown = false;
    private  int indexImg = 0;
    private boolean isShowMore = false;



    /**
     * The bundle keys written here must match the ones initView reads back, or the fields fall
     * back to 0 or null.
     */
    public static AnswerPaymentListFragment newInstance(TrainingTopicsEntity trainingTopicsEntity, int questionType, long gradeId, int currentPos, long caseId) {
        AnswerPaymentListFragment fragment = new AnswerPaymentListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionListData", trainingTopicsEntity);
        bundle.putInt("questionType", questionType);
        bundle.putLong("gradeId", gradeId);
        bundle.putLong("caseId",caseId);
        bundle.putInt("currentPos",currentPos);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public TrainingAllTopicPresenter createPresenter() {
        return new TrainingAllTopicPresenter();
    }

    @Override
    public View initView() {
        // Arguments are read after the parent is resolved, and trainingTopicsEntity must carry
        // data because the log line below already dereferences it.
        view =   LayoutInflater.from(getActivity()).inflate(R.layout.activity_answer_pay_list, null);
        newAnswerFragmentList = (NewAnswerFragmentList) getParentFragment();
        trainingTopicsEntity = getArguments().getParcelable("questionListData");
        questionType = getArguments().getInt("questionType");
        currentPos =getArguments().getInt("currentPos");
        gradeId =  getArguments().getLong("gradeId");
        caseId = getArguments().getLong("caseId");
        Log.i("hello"," GradeId="+trainingTopicsEntity.getData().getGradeId());
        // Order matters: initValue needs the views found by initViews (center_img, recyclerView),
        // and initListener needs the adapter created in initValue.
        initViews();
        initValue();
        initListener();
        return view;
    }

    private void initListener() {

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on a child view with the submit_btn id react; other child clicks fall
                // through silently.
                if (view.getId() == R.id.submit_btn) {


                    if (trainingTopicsEntity.getData().isSettled()) {
                        ToastUtils.showToast("已结账");
                        return;
                    }

                    // Status 2 blocks editing, the same value that switches this screen to the
                    // history fetch.
                    if (newAnswerFragmentList.gradeStatus == 2) {
                        ToastUtils.showToast("已交卷");
                        return;
                    }


                    // The parent switches to its third fragment, and the tapped grid position is
                    // stored in the parent's currentPaymentIndex before fragment4.onNewIntent() is
                    // called.
                    newAnswerFragmentList.selectFragment(2);

                    newAnswerFragmentList.currentPaymentIndex =  position;
                    newAnswerFragmentList.fragment4.onNewIntent();
                }

            }
        });


        //上一个
        answer_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainingTopicsEntity.getData().getTopics() == null) {
                    return;
                }

                // The top-of-list check reads the parent's position, while the target index comes
                // from this fragment's own currentPos; with currentPos 3, topic 2 is opened.
                if (newAnswerFragmentList.currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                }
                TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                newAnswerFragmentList.startQuestionIntent(topicsBean, currentPos - 1, cl);
            }
        });

//   下一个
        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainingTopicsEntity.getData().getTopics() == null) {
                    return;
                }
                // With a single topic the tap does nothing, not even a toast. With five topics and
                // currentPos 4, 4 + 1 >= 5 shows the bottom-of-list toast.
                if (trainingTopicsEntity.getData().getTopics().size() > 1) {
                    if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                    newAnswerFragmentList.startQuestionIntent(topicsBean, currentPos + 1, cl);
                }
            }

        });


//    发帖按钮
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the posting screen with this case's ids and the parent's module and exam
                // types; isNew true is passed along every time.
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("moduleType", newAnswerFragmentList.moduleType);
                intent.putExtra("examType", newAnswerFragmentList.examType);
                intent.putExtra("isNew", true);
                startActivity(intent);

            }

        });
//       更多菜单
        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // The popup is built only in Success, so taps before the first successful load are
              // ignored.
              if (answerMenuPopup ==null){
                  return;
              }
                    answerMenuPopup.show(cl);
            }
        });
//        收起更多菜单
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                more_rl.setVisibility(View.GONE);
                isShowMore = false;
            }
        });


        //关闭
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                // Besides collapsing the panel, this closes the whole hosting activity.
                getActivity().finish();
            }
        });


//        收起更多菜单
        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
            }
        });




//        企业信息
        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });
//        查看资料
        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pairs with updateTitle: this click resets the label to 查看资料, while updateTitle
                // switches it to 查看题干.
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");

            }
        });
    }

    private void initValue() {
        // Runs before the adapter exists; it only touches center_img, which initViews has already
        // found.
        isSettled();


        // The adapter starts with no data, so the empty view shows until Success supplies the
        // sub-topic list.
        adapter = new PaymentListAdapter(null,newAnswerFragmentList.isPayment);
        adapter.setEmptyView(mEmptyView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Two columns with a spacing value of 30 passed to the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration4(30));
        recyclerView.setAdapter(adapter);
        // Status 2 loads the recorded history; any other status loads the live exam data.
        // flushData repeats this same choice.
        if (newAnswerFragmentList.gradeStatus == 2){
            presenter.GetHistoryGradeTopicInfo();
        }else {
            presenter.GetEaxmTopicInfoData();
        }

    }



    private void initViews() {
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1, null);

        submit_btn = view.findViewById(R.id.submit_btn);
        recyclerView = view.findViewById(R.id.recyclerView);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);

        center_img = view.findViewById(R.id.center_img);

        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);

        cl = view.findViewById(R.id.cl);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);
        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        back_btn = view.findViewById(R.id.back_btn);

        more_rl = view.findViewById(R.id.more_rl);
        company_info_btn = view.findViewById(R.id.company_info_btn);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back =  view.findViewById(R.id.answer_back);
        // submit_btn and asnwer_check_btn start hidden; only status 2 brings the check button
        // back.
        submit_btn.setVisibility(View.GONE);

        asnwer_check_btn.setVisibility(View.GONE);


        if (newAnswerFragmentList.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else {
            // For exam types 6 and 7 the answer-check controls are hidden; in other cases
            // answer_check keeps its layout visibility.
            if (newAnswerFragmentList.examType == 6 || newAnswerFragmentList.examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
        }
        //   普通状态下 发帖按钮不显示
        if (newAnswerFragmentList.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }

        // The next button is always hidden here, so its listener can only fire if other code makes
        // it visible.
        answer_next_btn.setVisibility(View.GONE);


    }

    @Override
    public void Success(TrainingTaskAllResultEntity dataBean) {
        // A null result leaves the previous dataBean and grid contents in place, but the menu
        // below is still rebuilt.
        if (dataBean != null) {
            this.dataBean = dataBean;
            newAnswerFragmentList.setPaymentResultEntity(this.dataBean);
            adapter.setNewData(this.dataBean.getSubTopicInfos());
        }
        // A fresh copy is made on every call, so removals from an earlier load never carry over.
        stringList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            stringList.add(list[i]);
        }

        // 答案解析 stays only when status is 2, the result says answers may be shown, and the question
        // type is not 11, 13 or 14. For example, status 2 with showAnswer true and type 12 keeps
        // all three entries; every other combination removes it.
        if (newAnswerFragmentList.gradeStatus == 2) {
            if (this.dataBean != null && this.dataBean.isShowAnswer()) {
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



        // Each Success replaces the previous popup, so the menu always reflects the latest load.
        answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);


        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {

                // Entries are matched by their text rather than by position, so the handler stays
                // correct whichever entries were removed.
                if ("企业信息".equals(stringList.get(position))) {
                    Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                    intent.putExtra("caseId", caseId);
                    startActivity(intent);
                } else if ("返回任务".equals(stringList.get(position))) {
                    more_rl.setVisibility(View.GONE);
                    isShowMore = false;
                    // Closes NewQuestionActivity through the application object rather than
                    // finishing this fragment's own activity.
                    YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                }
            }
        });
    }

    @Override
    public void Error(String error, int isShowDiolag) {

    }

    @Override
    public void SelectSuccess(TrainingTaskAllResultEntity dataBean) {

    }



    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        // Reads the second sub-topic (index 1) of the current topic, so the topic list must be
        // non-null and that topic must have at least two sub-topics, or this throws. String
        // concatenation turns each number into its decimal text and any null into the text null.
        map.put("topicId", trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getId()+"");
        map.put("questionType", trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getQuestionType() + "");
        map.put("gradeId", gradeId + "");
        map.put("moduleType", newAnswerFragmentList.moduleType + "");
        map.put("examType", newAnswerFragmentList.examType + "");
        map.put("caseId", caseId + "");
        // TopicParentId comes from the parent fragment, not from this topic.
        map.put("TopicParentId", newAnswerFragmentList.TopicParentId + "");
        map.put("certificateMainSubNode",trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getCertificateMainSubNode()+"");

        return map;
    }



    private void isSettled() {
        // Only ever shows the closed image; when the topic is not settled, center_img keeps its
        // layout visibility.
        if (trainingTopicsEntity.getData().isSettled()) {
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
        }

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the host activity, not this fragment, from the default bus.
        EventBus.getDefault().unregister(getActivity());
    }


    /**
     * 刷新数据
     */
    public void  flushData(){
        Log.i("hello","  flushData");
        // Re-fetches with the same status choice as initValue; the resulting Success replaces the
        // grid data and rebuilds the menu.
        if (newAnswerFragmentList.gradeStatus == 2){
            presenter.GetHistoryGradeTopicInfo();
        }else{
            presenter.GetEaxmTopicInfoData();
        }
    }
    public  void  updateTitle(){
        // Guards calls made before initView has found the view; in that case the label is simply
        // not updated.
        if (view_profile_btn !=null) {
            view_profile_btn.setText("查看题干");
        }

    }
}
