/*
 * Shows one payment fill-in sub-topic inside the parent NewAnswerFragmentList, which it reads for
 * every id, flag and index it uses, and wires the question screen's navigation, menu and
 * company-info buttons. initView casts the parent first, then runs initViews, initValue and
 * initListener in that order. Each step needs the one before it: visibility rules read the
 * parent's fields, initValue fills views found in initViews, and initListener attaches to the
 * adapter and popup that initValue creates. Moving to another question, showing the question or
 * profile, and switching fragments are all delegated back to the parent.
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
import com.peltanix.zdap.adapter.BlankListAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.List;

public class AnswerBlankListFragment extends BaseFragment {
    private View view;
    private String TeacherHint;
    private NewAnswerFragmentList newAnswerFragmentList;
    private RecyclerView recyclerView;
    private TextView view_profile_btn;
    private TextView answer_up_btn;
    private TextView answer_next_btn;
    private TextView answer_fab_btn;
    private TextView answer_more_btn;
    private TextView answer_check;
    private TextView answer_back;
    private TextView asnwer_check_btn;
    private View mEmptyView;
    private ArrayList<String> images;

    /**
     * Topic list shared with the parent; previous/next navigation indexes into it by the parent's
     * currentPos.
     */
    private TrainingTopicsEntity trainingTopicsEntity;
    private TrainingTaskAllResultEntity paymentResultEntity;
    /**
     * Holds at most the one sub-topic at the parent's currentPaymentIndex; it is given to the
     * adapter only when its opening bank is non-empty.
     */
    private List<TrainingTaskAllResultEntity.SubTopicInfosBean> blankList;
    private BlankListAdapter adapter;

    private int selPos;
    private Button back_btn;

    private AnswerMenuWindow answerMenuPopup;
    private Boolean isPointerDown = false;
    private int indexImg = 0;
    private LinearLayout more_rl;
    private LinearLayout ll_tip;
    private ConstraintLayout cl;
    /**
     * Every handler that hides more_rl also resets this to false, keeping the two in step.
     */
    private boolean isShowMore = false;
    private TextView company_info_btn;
    private Button submit_btn;
    private boolean isSkip;


    /**
     * Handlers match entries by label, so these strings must stay identical to the comparisons in
     * the popup listener; initValue drops "答案解析" before building the menu.
     */
    private String[] list = {"企业信息", "答案解析", "返回任务"};
    private ArrayList<String> stringList;
    private ImageView pay_info_back;
    private TextView pay_info_shoukuanfang;


    /**
     * 创建一个Fragment实例
     *
     * @return AnswerBlankListFragment实例.
     */
    public static AnswerBlankListFragment newInstance(String paramA, String paramB) {
        AnswerBlankListFragment fragment = new AnswerBlankListFragment();
        // The values go under keys "a" and "b"; nothing in this class reads them back.
        Bundle args = new Bundle();
        args.putString("a", paramA);
        args.putString("b", paramB);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; all data comes from the parent fragment.
        return null;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_answer_blank_list, null);
        // Throws ClassCastException if the parent is another fragment type, and the next line
        // fails if there is no parent, so this fragment must be hosted by NewAnswerFragmentList.
        newAnswerFragmentList = (NewAnswerFragmentList) getParentFragment();
        trainingTopicsEntity = newAnswerFragmentList.trainingTopicsEntity;
        newAnswerFragmentList.getPaymentResultEntity();

        // Order matters: initValue fills views that initViews looks up, and initListener uses the
        // adapter and popup built in initValue.
        initViews();
        initValue();
        initListener();
        return view;
    }

    private void initListener() {
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", newAnswerFragmentList.gradeId);
                intent.putExtra("caseId", newAnswerFragmentList.caseId);
                intent.putExtra("moduleType", newAnswerFragmentList.moduleType);
                intent.putExtra("examType", newAnswerFragmentList.examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });


        // Going back needs currentPos above 0; e.g. currentPos 3 loads topic index 2 through the
        // parent, passing cl as the container.
        answer_up_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics() != null) {
                if (newAnswerFragmentList.currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                }
                TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos - 1);
                newAnswerFragmentList.startQuestionIntent(topicsBean, newAnswerFragmentList.currentPos - 1, cl);
            }
        });

        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero or one topic this does nothing and shows no toast. With 5 topics and
                // currentPos 4, 4+1 >= 5 gives the bottom toast; at currentPos 2 it opens index 3.
                // initViews hides this button.
                if (trainingTopicsEntity.getData().getTopics() != null && trainingTopicsEntity.getData().getTopics().size() > 1) {
                    if (newAnswerFragmentList.currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos + 1);
                    newAnswerFragmentList.startQuestionIntent(topicsBean, newAnswerFragmentList.currentPos + 1, cl);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row, whatever its position, makes the parent switch to its fragment 3.
                newAnswerFragmentList.selectFragment(3);
            }
        });

        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initValue creates the popup before listeners are wired, so this guard covers
                // only a popup that was never built.
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(cl);
            }
        });
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a toast and closes the more panel; no hint content is loaded here.
                ToastUtils.showToast("师傅提示");
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
            }
        });
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the popup's company-info entry, this also passes caseName.
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", newAnswerFragmentList.caseId);
                intent.putExtra("caseName", newAnswerFragmentList.caseName);
                startActivity(intent);
            }
        });


        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the parent to slide and relabels the button "查看资料"; updateTitle sets it
                // back to "查看题干".
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");
            }
        });
    }


    private void initValue() {
        // Starts with no data; the parent's isPayment flag is passed so the adapter can lay out
        // payer or payee rows.
        adapter = new BlankListAdapter(R.layout.item_blank, null, newAnswerFragmentList.isPayment);
        adapter.setEmptyView(mEmptyView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Puts a 60-unit gap between rows.
        recyclerView.addItemDecoration(new SpacesItemDecoration4(60));
        recyclerView.setAdapter(adapter);

        paymentResultEntity = newAnswerFragmentList.getPaymentResultEntity();
        blankList = new ArrayList<>();
        // Throws if currentPaymentIndex is outside the sub-topic list, e.g. index 2 with only 2
        // entries.
        blankList.add(paymentResultEntity.getSubTopicInfos().get(newAnswerFragmentList.currentPaymentIndex));
        // An empty opening bank leaves the adapter without data, so mEmptyView is shown instead of
        // a blank row.
        if (!StringUtil.isEmpty(blankList.get(0).getPaymentOpenBank())) {
            adapter.setNewData(blankList);
        }

        // isPayment false asks for the paying bank; true asks for the receiving bank.
        if (!newAnswerFragmentList.isPayment) {
            pay_info_shoukuanfang.setText("请选择付款银行");
        } else {
            pay_info_shoukuanfang.setText("请选择收款银行");
        }

        stringList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            stringList.add(list[i]);
        }
        // Removes the entry by value, leaving two items: position 0 is "企业信息" and position 1 is
        // "返回任务".
        stringList.remove("答案解析");
        answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                // Labels are looked up in the filtered stringList, so pos follows the reduced menu
                // rather than the original array.
                if ("企业信息".equals(stringList.get(pos))) {
                    Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                    intent.putExtra("caseId", newAnswerFragmentList.caseId);
                    startActivity(intent);
                } else if ("返回任务".equals(stringList.get(pos))) {
                    more_rl.setVisibility(View.GONE);
                    isShowMore = false;
                    // Closes NewQuestionActivity through the application object rather than this
                    // fragment's own activity.
                    YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                }
            }
        });
    }

    private void initViews() {
        // Inflated here because initValue hands it to the adapter as its empty view.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1, null);

        pay_info_back = view.findViewById(R.id.pay_info_back);
        recyclerView = view.findViewById(R.id.recyclerView);
        cl = view.findViewById(R.id.cl);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);
        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);
        back_btn = view.findViewById(R.id.back_btn);
        more_rl = view.findViewById(R.id.more_rl);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back = view.findViewById(R.id.answer_back);

        company_info_btn = view.findViewById(R.id.company_info_btn);
        submit_btn = view.findViewById(R.id.submit_btn);
        pay_info_shoukuanfang = view.findViewById(R.id.pay_info_shoukuanfang);

        // Submit and check buttons start hidden; a gradeStatus of 2 reveals the check button
        // together with answer_check.
        submit_btn.setVisibility(View.GONE);
        asnwer_check_btn.setVisibility(View.GONE);

        if (newAnswerFragmentList.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else {
            // For other grade states, exam types 6 and 7 hide both check controls; any other type
            // keeps the layout's default visibility.
            if (newAnswerFragmentList.examType == 6 || newAnswerFragmentList.examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
        }

        // The button that opens TrainnZhangActivity appears only when rollUpType is 2.
        if (newAnswerFragmentList.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }

        // Hidden in every case, so only the previous button is offered here.
        answer_next_btn.setVisibility(View.GONE);


        pay_info_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands control to the parent's fragment 1.
                newAnswerFragmentList.selectFragment(1);
            }
        });


    }

    public void updateTitle() {
        // The null check covers calls made before initView has found the button.
        if (view_profile_btn != null) {
            view_profile_btn.setText("查看题干");
        }
    }
}
