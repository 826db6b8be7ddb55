/*
 * Shows one payment or collection sub-question of a training case inside the parent
 * NewAnswerFragmentList and submits the user's answer. initView copies the case, topic list,
 * result entity and mode flags from the parent, then builds the views, loads the company name and
 * wires the listeners before filling in data. The answer goes out as a JSON string through
 * presenter.SubmitAnswer. The presenter calls back Success, which plays a loading window, then
 * submitData shows a result toast and finshPayment opens a popup from which the user jumps to
 * another parent fragment. The payee can be filled either from PayeeSearchActivity's result or
 * from a PayeeSearchBean event, and the parent's currentPos and currentPaymentIndex decide which
 * topic and sub-topic every step reads.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AnswerCollectionAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.postbean.PayeeSearchBean;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.activity.PayeeSearchActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.BillAnswerPopup;
import com.peltanix.zdap.weiget.CalcWindow;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.weiget.VerticalLoadWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the contract's view for AnswerSubmitPresenter and reads most of its state from the
 * parent fragment rather than its own arguments, so it only works when hosted as a child of
 * NewAnswerFragmentList.
 */
public class AnswerPaymentDetailFragment extends BaseFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View, View.OnClickListener {

    /**
     * Parent fragment cast in initView; every listener and callback reads shared state from it,
     * such as currentPos, currentPaymentIndex, gradeId, groupId and gradeStatus.
     */
    private NewAnswerFragmentList newAnswerFragmentList;
    private Button go_pay_btn;
    private TextView company_info_btn, answer_fab_btn, answer_check, answer_back, pay_info_payee_group_tv, payeeContent, payeeAccountName, payeeAccountBlank;
    private TextView pay_info_payment_name_tv, paymentAccount, paymentBalanceContent, answer_more_btn, answer_next_btn, answer_up_btn;
    private ImageView iv_back;
    private RecyclerView fukuan_recyclerView;
    private AnswerCollectionAdapter answerCollectionAdapter;
    /**
     * Result entity taken from the parent; its sub-topic list is indexed by the parent's
     * currentPaymentIndex both in initDatas and in finshPayment.
     */
    private TrainingTaskAllResultEntity paymentResultEntity;
    private List<TrainingTaskAllResultEntity.SubTopicInfosBean> fukuanList;
    /**
     * Sub-topic currently shown, chosen in initDatas; both submit paths take its id, question
     * type, bank account id, change amount and answer value from here.
     */
    private TrainingTaskAllResultEntity.SubTopicInfosBean bean;
    private EditText pay_info_transfer_amount_edit;
    /**
     * Picks the layout: false shows the transfer form (constraintLayout), true shows the
     * single-item list under top_rl; it also picks the wording of the result toast.
     */
    private boolean isPayment;
    private View view;
    private long caseId;
    private RelativeLayout top_rl;
    private LinearLayout more_rl;
    private ConstraintLayout constraintLayout, cl;
    private boolean isVisitor;
    private TextView view_profile_btn, asnwer_check_btn;
    private List<String> imgList;
    private boolean isMore;
    private TrainingTopicsEntity trainingTopicsEntity;
    /**
     * Copied from the parent in initView and written into each submitted JSON body.
     */
    private int examType = 0, moduleType = 0;
    private boolean homeCome;
    /**
     * Never reassigned in this class, so every submission sends 0.
     */
    private int operationType = 0;
    private int indexImg = 0;
    private NewCompanyInfo newCompanyInfo;
    /**
     * Menu labels; initViews copies them into stringList and drops the middle one, so the popup
     * menu shows two entries.
     */
    private String[] list = {"企业信息", "答案解析", "返回任务"};
    private ArrayList<String> stringList;
    private AnswerMenuWindow answerMenuPopup;
    private boolean isShowMore = false;
    /**
     * Request code that links startActivityForResult for the payee search with the matching branch
     * in onActivityResult.
     */
    private static final int NAME_CODE = 222;
    private ArrayList<String> images;
    private PayeeSearchBean payeeSearchBean;
    /**
     * Set true once finshPayment has opened the result popup.
     */
    private boolean isSubmitSucess = false;
    /**
     * Text read from the balance label and the amount field when the pay button is pressed.
     */
    private String balanceStr, accmount;
    /**
     * Parsed forms of the two strings above; they keep their last values when the text is empty or
     * "null", since parsing is skipped then.
     */
    private float balance, accmountNum;
    private Button submit_btn, back_btn;

    /**
     * Stores both strings in the argument bundle under keys "a" and "b".
     */
    public static AnswerPaymentDetailFragment newInstance(String param1, String param2) {
        AnswerPaymentDetailFragment fragment = new AnswerPaymentDetailFragment();
        Bundle args = new Bundle();

        args.putString("a", param1);
        args.putString("b", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    /**
     * The parent must be cast first because initViews, initListener and initDatas all read it;
     * initDatas runs last because it writes into views that initViews looks up. The cast throws
     * ClassCastException if the parent is any other fragment type.
     */
    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_answer_pay_info, null);
        newAnswerFragmentList = (NewAnswerFragmentList) getParentFragment();
        trainingTopicsEntity = newAnswerFragmentList.trainingTopicsEntity;
        caseId = newAnswerFragmentList.caseId;
        paymentResultEntity = newAnswerFragmentList.getPaymentResultEntity();
        isPayment = newAnswerFragmentList.isPayment;
        examType = newAnswerFragmentList.examType;
        moduleType = newAnswerFragmentList.moduleType;
        initViews();
        initCompany();
        initListener();

        initDatas();
        return view;
    }

    /**
     * Looks up every view, sets visibility from the parent's flags and builds the popup menu.
     */
    private void initViews() {
        fukuan_recyclerView = view.findViewById(R.id.fukuan_recyclerView);
        top_rl = view.findViewById(R.id.top_rl);
        constraintLayout = view.findViewById(R.id.payment_cl);
        cl = view.findViewById(R.id.cl);
        iv_back = view.findViewById(R.id.pay_info_back);
        company_info_btn = view.findViewById(R.id.company_info_btn);

        go_pay_btn = view.findViewById(R.id.go_pay_btn);
        pay_info_payee_group_tv = view.findViewById(R.id.pay_info_payee_group_tv);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);
        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);
        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        back_btn = view.findViewById(R.id.back_btn);
        more_rl = view.findViewById(R.id.more_rl);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back = view.findViewById(R.id.answer_back);

        pay_info_payment_name_tv = view.findViewById(R.id.pay_info_payment_name_tv);
        paymentAccount = view.findViewById(R.id.pay_info_payment_account_tv);
        paymentBalanceContent = view.findViewById(R.id.pay_info_payment_name_balance_tv);
        payeeContent = view.findViewById(R.id.pay_info_payee_account_tv);
        payeeAccountName = view.findViewById(R.id.pay_info_payee_name_tv);
        payeeAccountBlank = view.findViewById(R.id.pay_info_payee_blank_tv);
        submit_btn = view.findViewById(R.id.submit_btn);
        submit_btn.setVisibility(View.GONE);
        pay_info_transfer_amount_edit = view.findViewById(R.id.pay_info_transfer_amount_edit);
        // TYPE_NULL stops the soft keyboard from opening; the amount is entered through the
        // CalcWindow that a click on this field opens.
        pay_info_transfer_amount_edit.setInputType((InputType.TYPE_NULL));

        // The check button starts hidden; gradeStatus 2 shows both check controls, while examType
        // 6 or 7 hides both. In any other case answer_check keeps the visibility set by the
        // layout.
        asnwer_check_btn.setVisibility(View.GONE);
        if (newAnswerFragmentList.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else if (newAnswerFragmentList.examType == 6 || newAnswerFragmentList.examType == 7) {
            answer_check.setVisibility(View.GONE);
            asnwer_check_btn.setVisibility(View.GONE);
        }
        // rollUpType 2 is the only value that shows the button that opens TrainnZhangActivity.
        if (newAnswerFragmentList.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        answer_next_btn.setVisibility(View.GONE);
        stringList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            stringList.add(list[i]);
        }
        // Removal is by value, so the list becomes ["企业信息", "返回任务"]; popup positions index into
        // this shortened list, which is why the click handler compares label text instead of fixed
        // indices.
        stringList.remove("答案解析");
        answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View view, int i) {
                // Position 0 opens CompanyInfoActivity for this case, position 1 hides the more
                // panel and closes NewQuestionActivity through the application object.
                if ("企业信息".equals(stringList.get(i))) {
                    Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                    intent.putExtra("caseId", newAnswerFragmentList.caseId);
                    startActivity(intent);
                } else if ("返回任务".equals(stringList.get(i))) {
                    more_rl.setVisibility(View.GONE);
                    isShowMore = false;
                    YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                }

            }
        });
    }

    /**
     * Registers the click handling for every control; the pay button and the list item built in
     * initDatas are the two paths that submit an answer.
     */
    private void initListener() {
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", newAnswerFragmentList.gradeId);
                intent.putExtra("caseId", newAnswerFragmentList.caseId);
                intent.putExtra("moduleType", newAnswerFragmentList.moduleType);
                intent.putExtra("examType", newAnswerFragmentList.examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });
        // Steps back one topic through the parent's startQuestionIntent; for example currentPos 3
        // opens topic 2, and at position 0 only a toast is shown.
        answer_up_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics() != null) {
                if (newAnswerFragmentList.currentPos > 0) {
                    TrainingTopicsEntity.DataBean.TopicsBean bean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos - 1);
                    newAnswerFragmentList.startQuestionIntent(bean, newAnswerFragmentList.currentPos - 1, cl);
                } else {
                    ToastUtils.showToast("已经到顶了");
                }

            }
        });
        // Does nothing when the topic list has one entry; with 5 topics and currentPos 4, 4 + 1 >=
        // 5 shows the bottom-reached toast, otherwise the next topic opens.
        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trainingTopicsEntity.getData().getTopics() != null) {
                    if (trainingTopicsEntity.getData().getTopics().size() > 1) {
                        if (newAnswerFragmentList.currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                            ToastUtils.showToast("已经到底了");
                        } else {
                            TrainingTopicsEntity.DataBean.TopicsBean bean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos + 1);
                            newAnswerFragmentList.startQuestionIntent(bean, newAnswerFragmentList.currentPos + 1, cl);

                        }
                    }
                }
            }
        });
        // The menu is anchored to cl; the null check only matters if initViews has not built it.
        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(cl);
            }
        });
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("查看提示");
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
            }
        });
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                getActivity().finish();
            }
        });
        pay_info_transfer_amount_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click creates and shows a new calculator window for the amount.
                openNumberJianPan(pay_info_transfer_amount_edit);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the parent to switch to its fragment at index 2.
                newAnswerFragmentList.selectFragment(2);

            }
        });
        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parent slides the view; updateTitle later puts the other label back on this
                // button.
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");

            }
        });
        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", newAnswerFragmentList.caseId);
                startActivity(intent);
            }
        });

        // Wrapped in NoDoubleClickListener, so a second press within 1000 ms of an accepted one is
        // dropped and cannot send a duplicate submission.
        go_pay_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                accmount = pay_info_transfer_amount_edit.getText().toString().trim();
                // An empty or blank amount stops here with a toast, before any parsing.
                if (StringUtil.isEmpty(accmount)) {
                    ToastUtils.showToast("请输入转账金额");
                    return;
                }

                if (accmount.length() <= 0) {
                    pay_info_transfer_amount_edit.setHint("0.00");
                    ToastUtils.showToast("转账金额不能为0");
                    return;
                }
                // The balance comes from the label text that initDatas set, not from the bean.
                // Text that is not a number, such as "-", makes Float.parseFloat throw
                // NumberFormatException, which nothing in this handler catches.
                balanceStr = paymentBalanceContent.getText().toString().trim();
                if (balanceStr != null && !balanceStr.equals("") && !balanceStr.equals("null")) {
                    balance = Float.parseFloat(balanceStr);
                }
                if (accmount != null && !accmount.equals("") && !accmount.equals("null")) {
                    accmountNum = Float.parseFloat(accmount);
                }
                // For example balance "500.0" and amount "120" give 500 < 120 false, so the answer
                // is submitted; amount "600" shows the insufficient-balance toast instead.
                if (balance < accmountNum) {
                    ToastUtils.showToast("账户余额不足,请确认金额后支付");
                } else {
                    // Keeps the second comma-separated part of the bean's answer value and swaps
                    // the first for the entered amount: "80,x" with amount "120" becomes "120,x".
                    // With fewer than two parts or a null value the exception is caught and
                    // answerValue stays "".
                    String answerValue = "";
                    try {
                        String[] data = bean.getAnswerValue().split(",");
                        answerValue = accmount + "," + data[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Built by concatenation: only answerValue is wrapped in quotes, every other
                    // value is inserted as raw text, so each must print as a valid JSON number.
                    String json = "{\"questionId\":" + bean.getId() + ",\"examType\":" + examType + ",\"groupId\":" + newAnswerFragmentList.groupId + ",\"gradeId\":" + newAnswerFragmentList.gradeId + ",\"questionType\":" + bean.getQuestionType() + ",\"moduleType\":" + moduleType + ",\"operationType\":" + operationType + ",\"answerValue\":\"" + answerValue + "\",\"bankAccountId\":" + bean.getPaymentBankId() + ",\"changeAmount\":" + bean.getChangeAmount() + "}";

                    // The result comes back through Success or Error.
                    presenter.SubmitAnswer(json, getContext());

                }

            }
        });

        pay_info_payee_group_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PayeeSearchActivity.class);
                intent.putExtra("caseId", caseId);
                startActivityForResult(intent, NAME_CODE);

            }
        });
    }

    /**
     * Runs on the main thread and fills the same four payee labels as onActivityResult, with the
     * bank shown as "bankName-branchName". The parameter shadows the field, so the field is not
     * updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayeeSearchBean payeeSearchBean) {
        if (payeeSearchBean != null) {
            pay_info_payee_group_tv.setText(payeeSearchBean.getName());
            payeeContent.setText(payeeSearchBean.getBankAccountNo());
            payeeAccountName.setText(payeeSearchBean.getName());
            payeeAccountBlank.setText(payeeSearchBean.getBankName() + "-" + payeeSearchBean.getBankBranchName());

        }
    }

    /**
     * Acts only on RESULT_OK with NAME_CODE; unlike onEvent it also keeps the chosen payee in the
     * payeeSearchBean field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NAME_CODE:
                    payeeSearchBean = (PayeeSearchBean) intent.getSerializableExtra("payeeSearchBean");
                    if (payeeSearchBean != null) {
                        pay_info_payee_group_tv.setText(payeeSearchBean.getName());
                        payeeContent.setText(payeeSearchBean.getBankAccountNo());
                        payeeAccountName.setText(payeeSearchBean.getName());
                        payeeAccountBlank.setText(payeeSearchBean.getBankName() + "-" + payeeSearchBean.getBankBranchName());
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        this.view.getId();
    }

    /**
     * Opens the calculator at the bottom centre of the screen; the number it returns replaces the
     * field text and the cursor moves to the end.
     */
    private void openNumberJianPan(View v) {
        CalcWindow calcWindow = new CalcWindow(getActivity());
        calcWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        calcWindow.setOnSetNumberListener(new CalcWindow.OnSetNumberListener() {
            @Override
            public void onSetNumber(String content) {
                pay_info_transfer_amount_edit.setText(content);
                pay_info_transfer_amount_edit.setSelection(content.length());

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs from initView and again from onNewIntent, each time re-reading the sub-topic at the
     * parent's currentPaymentIndex. get throws IndexOutOfBoundsException if that index is past the
     * list.
     */
    private void initDatas() {
        if (paymentResultEntity != null) {
            bean = paymentResultEntity.getSubTopicInfos().get(newAnswerFragmentList.currentPaymentIndex);
            // In form mode the account and balance labels are filled from the bean; the pay
            // handler later parses the balance label text.
            if (!isPayment) {
                top_rl.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.VISIBLE);

                paymentAccount.setText(bean.getPaymentAccount());
                paymentBalanceContent.setText(String.valueOf(bean.getPaymentAccountBalance()));
            } else {
                top_rl.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
                // In list mode the list always holds exactly the current bean, and each call
                // builds a fresh adapter.
                fukuanList = new ArrayList<>();
                fukuanList.add(bean);
                fukuan_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                answerCollectionAdapter = new AnswerCollectionAdapter(R.layout.cashier_collection_item1, fukuanList);
                fukuan_recyclerView.setAdapter(answerCollectionAdapter);
                answerCollectionAdapter.setMyClickListener(new AnswerCollectionAdapter.MyOnClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        // Unlike the pay button, this path sends the bean's stored answer value
                        // unchanged and does no balance check.
                        String json = "{\"questionId\":" + bean.getId() + ",\"examType\":" + examType + ",\"groupId\":" + newAnswerFragmentList.groupId + ",\"gradeId\":" + newAnswerFragmentList.gradeId + ",\"questionType\":" + bean.getQuestionType() + ",\"moduleType\":" + moduleType + ",\"operationType\":" + operationType + ",\"answerValue\":\"" + bean.getAnswerValue() + "\",\"bankAccountId\":" + bean.getPaymentBankId() + ",\"changeAmount\":" + bean.getChangeAmount() + "}";

                        presenter.SubmitAnswer(json, getContext());
                    }
                });


            }
        }
    }

    /**
     * Holds the server answer until the loading window anchored on the pay button finishes; only
     * then does submitData show the result.
     */
    @Override
    public void Success(final AnswerSubmitEntity success, final int code) {
        VerticalLoadWindow window = new VerticalLoadWindow(getActivity());
        window.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
            @Override
            public void onLoadFinish() {
                submitData(success, code);
            }
        });
        window.show(go_pay_btn);
    }

    /**
     * Gathers the first file URL of the current sub-topic and sets isMore to true when there is
     * more than one sub-topic. If anything in the try block throws, imgList may be empty and
     * isMore keeps its previous value.
     */
    private void finshPayment() {
        imgList = new ArrayList<>();
        try {
            List<TrainingTaskAllResultEntity.TopicFilesBean> topicFiles = paymentResultEntity.getSubTopicInfos().get(newAnswerFragmentList.currentPaymentIndex).getTopicFiles();
            imgList.add(topicFiles.get(0).getUrl());
            if (paymentResultEntity.getSubTopicInfos() != null) {
                if (paymentResultEntity.getSubTopicInfos().size() <= 1) {
                    isMore = false;
                } else if (paymentResultEntity.getSubTopicInfos().size() > 1) {
                    isMore = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BillAnswerPopup popup = new BillAnswerPopup(getActivity(), imgList, isMore, false, 0);
        // The popup is shown through XPopup with a slide-and-fade from the left.
        new XPopup.Builder(getActivity()).hasStatusBarShadow(true).popupAnimation(PopupAnimation.TranslateAlphaFromLeft).autoOpenSoftInput(true).asCustom(popup).show();
        popup.setOnJumpToListener(new BillAnswerPopup.OnJumpToListener() {
            @Override
            public void onJumpTo(int i) {
                // With gradeStatus 2 the jump happens at once, and the payee labels and amount are
                // reset to "-" and "" so the next sub-question starts blank.
                if (newAnswerFragmentList.gradeStatus == 2) {
                    newAnswerFragmentList.selectFragment(i);
                    pay_info_payee_group_tv.setText("");
                    payeeContent.setText("-");
                    payeeAccountName.setText("-");
                    payeeAccountBlank.setText("-");
                    pay_info_transfer_amount_edit.setText("");
                } else {
                    // Switching to a different position requires confirmation first
                    if (!newAnswerFragmentList.getNewQuestionActivity().getOldPositionId().equals(newAnswerFragmentList.getNewQuestionActivity().getPositionId(i))) {
                        // The stored position id changes before the user answers the confirmation
                        // window, so a declined jump still records the new id.
                        newAnswerFragmentList.getNewQuestionActivity().oldPositionId = newAnswerFragmentList.getNewQuestionActivity().getPositionId(i);
                        LoginQuestionPopWindow window = new LoginQuestionPopWindow(getActivity(), getActivity(), true, newAnswerFragmentList.getNewQuestionActivity().oldPositionId);
                        window.setOnLoginLsn(new LoginQuestionPopWindow.OnLoginLsn() {
                            @Override
                            public void onLoginLsn(boolean b) {
                                // Confirming jumps to index i and clears the form; declining
                                // switches the parent to fragment 1. When the two position ids are
                                // equal no window is shown and nothing happens.
                                if (b) {
                                    newAnswerFragmentList.selectFragment(i);
                                    pay_info_payee_group_tv.setText("");
                                    payeeContent.setText("-");
                                    payeeAccountName.setText("-");
                                    payeeAccountBlank.setText("-");
                                    pay_info_transfer_amount_edit.setText("");
                                } else {
                                    newAnswerFragmentList.selectFragment(1);
                                }
                            }
                        });
                        window.showAsDropDown(cl);
                    }
                }
            }
        });
        isSubmitSucess = true;
    }

    /**
     * Shows a generic failure toast; the error text and code are not used.
     */
    @Override
    public void Error(String error, int code) {
        ToastUtils.showToast("请求失败！");
    }

    /**
     * Every value comes from the sub-topic at currentPos and currentPaymentIndex and is turned
     * into a string by concatenation, so a null value is sent as "null".
     */
    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", "" + trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(newAnswerFragmentList.currentPaymentIndex).getId());
        map.put("questionType", "" + trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(newAnswerFragmentList.currentPaymentIndex).getQuestionType());
        map.put("gradeId", "" + newAnswerFragmentList.gradeId);
        map.put("TopicParentId", "" + newAnswerFragmentList.TopicParentId);
        map.put("certificateMainSubNode", "" + trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(newAnswerFragmentList.currentPaymentIndex).getCertificateMainSubNode());
        return map;
    }

    @Override
    public void Result(TrainingTaskAllResultEntity trainingTaskAllResultEntity) {

    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {

    }

    /**
     * Nothing is shown unless the entity is non-null and code is 200. An answerResult of 2 counts
     * as correct and any other value as wrong. Both branches call finshPayment before the toast,
     * whose wording follows isPayment.
     */
    private void submitData(final AnswerSubmitEntity success, final int code) {
        if (success == null || code != 200) {
        } else {
            if (success != null) {
                if (success.getAnswerResult() == 2) {
                    finshPayment();
                    if (!isPayment) {
                        ToastUtils.showToast("付款正确");

                    } else {
                        ToastUtils.showToast("收款正确");
                    }
                } else {
                    finshPayment();
                    if (!isPayment) {
                        ToastUtils.showToast("付款错误");

                    } else {
                        ToastUtils.showToast("收款错误");
                    }
                }
            }
        }
    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }


    /**
     * Reloads the bean and the views for the parent's current sub-topic index.
     */
    public void onNewIntent() {
        initDatas();
    }


    /**
     * The null check allows a call before initView has looked up the button.
     */
    public void updateTitle() {
        if (view_profile_btn != null) {
            view_profile_btn.setText("查看题干");
        }
    }

    /**
     * Fetches the case details by caseId and puts the company name on the payment name label; a
     * failed request leaves the label unchanged.
     */
    private void initCompany() {
        Map<String, String> map = new HashMap<>();
        map.put("caseId", "" + caseId);
        HttpSubscribe.GetCaseDetailsInfo(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {


            @Override
            public void onSuccess(String result) throws JSONException {
                newCompanyInfo = baseGson.fromJson(result, NewCompanyInfo.class);
                if (newCompanyInfo != null) {
                    if (newCompanyInfo.getData() != null) {
                        pay_info_payment_name_tv.setText(newCompanyInfo.getData().getName());

                    }
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        }));
    }

    // Ignores clicks arriving within MIN_CLICK_DELAY_TIME ms of the last accepted one
    public abstract class NoDoubleClickListener implements View.OnClickListener {

        public static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Kept per listener instance and starting at 0, so the first click always passes.
         */
        private long lastClickTime = 0;

        /**
         * For example clicks at 5000 ms, 5800 ms and 6100 ms: the first is accepted, the second is
         * dropped (800 is not over 1000), and the third is accepted because it is 1100 ms after
         * the last accepted click. Dropped clicks do not move lastClickTime.
         */
        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

        protected abstract void onNoDoubleClick(View v);
    }
}
