/*
 * Hosts a web page for the supervisor-review step of one question, inside a NewAnswerFragmentList
 * parent and a NewQuestionActivity host. initView reads the current topic from the parent, works
 * out the ids and certificateMainSubNode, wires the native buttons, loads the page and asks the
 * presenter for topic data. When a page finishes loading, initH5Data pushes a JSON payload into it
 * through H5getData. The page reports review status back through the "yunxun" bridge into
 * getZhangStatus, which sets the submit label. The submit button then flips the manager flag
 * between 1 and 2 and tells the page which state it is in.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZhangStatusEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WebviewSupervisorAuditFragment  extends BaseFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private ConstraintLayout cl;
    private TextView asnwer_check_btn;
    private WebView webView;//新h5录音凭证
    private ImageView web_back;
    private ImageView center_img;
    private int selPos;
    private String url="https://webapp.example/";
    private View view;
    /**
     * True while the page shows the analysis view (citeType 12). The back arrow only acts when it
     * is true; submit and the analysis entries do nothing while it is set.
     */
    private boolean isOpenAnswer=false;
    private TextView company_info_btn,view_profile_btn,answer_fab_btn,answer_up_btn,answer_next_btn,answer_more_btn,answer_check,answer_back;
    /**
     * Taken from the last sub-topic when the topic has 3, 4 or 5 sub-topics; for any other count
     * it stays 0. It is sent both to the page and in getAllParam.
     */
    private int certificateMainSubNode;
    private Button submit_btn;
    private LinearLayout more_rl;
    private RecyclerView recyclerView;
    /**
     * Base labels for the overflow menu. Result copies them and may drop "答案解析". Item clicks
     * compare against these exact strings, so a label change must be made in both places.
     */
    private String[] list={"企业信息","答案解析","返回任务"};
    private AnswerMenuWindow answerMenuPopup;
    private ArrayList<String> stringList;
    /**
     * Reset to false whenever more_rl is hidden.
     */
    private boolean isShowMore=false;
    private int type;
    private NewQuestionActivity newQuestionActivity;
    /**
     * Null until the page calls getZhangStatus; submit ignores clicks until then.
     */
    private ZhangStatusEntity zhangStatusEntity;
    private long caseId, gradeId;
    private int examType;
    public TrainingTopicsEntity trainingTopicsEntity;
    private int position,questionType;
    private NewSummaryEntity newSummaryEntity;
    private NewSubjectEntity newSubjectEntity;
    /**
     * questionId and the matching questionType are picked in getIntenInfo from a sub-topic chosen
     * by the parent's entryType.
     */
    private long topicParentId,examId,questionId;
    private TrainingTaskAllResultEntity dataBean;
    private ArrayList<String> images;
    private String endTime,text;
    public  static int NAME_CODE=0x23;
    /**
     * The parent fragment that owns position, ids and navigation. initView casts getParentFragment
     * to it, so this fragment must be nested in a NewAnswerFragmentList.
     */
    private NewAnswerFragmentList newAnswerFragmentList;
    /**
     * 每次实例化fragment，提供参数
     */
    public static WebviewSupervisorAuditFragment newInstance(String param1, String param2) {
        // The two values are stored in the arguments bundle under keys "a" and "b", which the
        // framework keeps when it recreates the fragment.
        WebviewSupervisorAuditFragment fragment = new WebviewSupervisorAuditFragment();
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
    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_answer_record_voucher, null);
        // Must be set before getIntenInfo and the lines below, which all read from the parent.
        newAnswerFragmentList= (NewAnswerFragmentList)getParentFragment();
        getIntenInfo();
        // topicParentId is the id of the topic at the parent's currentPos.
        topicParentId=trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getId();
        // For example, with 4 sub-topics index 3 is read. Each of the three branches reads the
        // last sub-topic.
        if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size()==3){
            certificateMainSubNode=trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getCertificateMainSubNode();
        }else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size()==4){
            certificateMainSubNode=trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(3).getCertificateMainSubNode();
        }else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size()==5){
            certificateMainSubNode=trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(4).getCertificateMainSubNode();
        }
        // Order matters: initViews looks up webView and the buttons that initWebview and
        // initListener then use.
        initViews();
        initWebview(webView);
        initListener();
        //判断当前页面状态
        if(newAnswerFragmentList.gradeStatus==2){
            // 主管复核,历史记录，后台主管复核，获取历史记录中的复核信息
            presenter.GetHistoryGradeTopicInfo();
        }else{
            //正常逻辑或已结算中的历史信息
            presenter.GetEaxmTopicInfoData();
        }
        return view;
    }
    /**
     * 获取数据
     */
    private void getIntenInfo() {
        // Copies the parent's ids and its topic data so the rest of the fragment can read them
        // directly.
        examType=newAnswerFragmentList.examType;
        caseId=newAnswerFragmentList.caseId;
        gradeId=newAnswerFragmentList.gradeId;
        trainingTopicsEntity=newAnswerFragmentList.trainingTopicsEntity;
        // entryType 5 reads sub-topic index 2, while entryType 4 and 3 read index 1. For any other
        // entryType, questionId and questionType keep their default 0.
        if (newAnswerFragmentList.entryType==5){
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getQuestionType();
        }else if (newAnswerFragmentList.entryType==4){
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getQuestionType();
        }else if (newAnswerFragmentList.entryType==3){
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getQuestionType();
        }
        // The subject and summary entities are read from the host activity here and used by
        // initH5Data for every payload.
        newQuestionActivity= (NewQuestionActivity)getActivity();
        newSubjectEntity=newQuestionActivity.newSubjectEntity;
        newSummaryEntity=newQuestionActivity.newSummaryEntity;
    }
    /**
     * 设置点击事件
     */
    private void initListener() {
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving the analysis view resends citeType 11 so the page goes back to its
                // normal content.
                if (isOpenAnswer){
                    initH5Data(11);
                    web_back.setVisibility(View.GONE);
                    isOpenAnswer=false;
                }
            }
        });
        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the more panel first. It then opens the analysis view (citeType 12) only
                // if it is not already open.
                more_rl.setVisibility(View.GONE);
                isShowMore=false;
                if (!isOpenAnswer){
                    web_back.setVisibility(View.VISIBLE);
                    initH5Data(12);
                    isOpenAnswer=true;
                }
            }
        });
        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),CompanyInfoActivity.class);
                // Only caseId is passed here. The menu's 企业信息 entry also passes caseName.
                intent.putExtra("caseId",newAnswerFragmentList.caseId);
                startActivity(intent);
            }
        });
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is shown only when the parent's rollUpType is 2 (see initViews). It
                // opens the submit screen with the parent's ids and isNew set to true.
                Intent intent1=new Intent(getActivity(),TrainnZhangActivity.class);
                intent1.putExtra("gradeId",newAnswerFragmentList.gradeId);
                intent1.putExtra("caseId",newAnswerFragmentList.caseId);
                intent1.putExtra("moduleType",newAnswerFragmentList.moduleType);
                intent1.putExtra("examType",newAnswerFragmentList.examType);
                intent1.putExtra("isNew",true);
                startActivity(intent1);
            }
        });
        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation needs more than one topic. At the last index a toast is shown; for
                // example, with 5 topics and currentPos 4, 4+1>=5 stops it. Otherwise the parent
                // starts the next question, passing the root layout cl.
                if (trainingTopicsEntity.getData().getTopics()!=null){
                    if (trainingTopicsEntity.getData().getTopics().size()>1){
                        if (newAnswerFragmentList.currentPos+1>=trainingTopicsEntity.getData().getTopics().size()){
                            ToastUtils.showToast("已经到底了");
                            return;
                        }
                        TrainingTopicsEntity.DataBean.TopicsBean topicsBean=trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos+1);
                        newAnswerFragmentList.startQuestionIntent(topicsBean,newAnswerFragmentList.currentPos+1,cl);
                    }
                }
            }
        });
        answer_up_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics()!=null){
                // At index 0 a toast is shown instead. Any currentPos above 0 means an earlier
                // topic exists.
                if (newAnswerFragmentList.currentPos<=0){
                    ToastUtils.showToast("已经到顶了");
                    return;
                }
                TrainingTopicsEntity.DataBean.TopicsBean topicsBean=trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos-1);
                newAnswerFragmentList.startQuestionIntent(topicsBean,newAnswerFragmentList.currentPos-1,cl);
            }
        });
        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built in Result, so clicks before that result arrives do nothing.
                if (answerMenuPopup==null)return;
                answerMenuPopup.show(cl);
            }
        });
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows a toast and closes the panel; the page is not told anything.
                ToastUtils.showToast("查看答案");
                more_rl.setVisibility(View.GONE);
                isShowMore=false;
            }
        });
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_rl.setVisibility(View.GONE);
                isShowMore=false;
                // Finishes the host activity, which ends the whole question screen.
                getActivity().finish();
            }
        });
        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the parent to slide to the other pane. updateTitle sets the other label
                // when the parent comes back.
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards run in order: history view refuses with a toast, the analysis view
                // ignores the click, and no page status yet ignores it.
                if (newAnswerFragmentList.gradeStatus==2){
                    ToastUtils.showToast("不予修改");
                    return;
                }
                if (isOpenAnswer){
                    return;
                }
                if (zhangStatusEntity==null)return;
                // The page is told the new state first, then the local flag and label are flipped
                // to match. For example, 1 sends 'isManager' and becomes 2 with the label 取消复核. A
                // value other than 1 or 2 changes nothing except hiding the panel.
                if (zhangStatusEntity.getManager()==1){
                    webView.loadUrl("javascript:appBtnFuncList('isManager')");
                    zhangStatusEntity.setManager(2);
                    submit_btn.setText("取消复核");
                }else if (zhangStatusEntity.getManager()==2){
                    webView.loadUrl("javascript:appBtnFuncList('noManager')");
                    zhangStatusEntity.setManager(1);
                    submit_btn.setText("主管复核");
                }
                if (more_rl!=null){
                    more_rl.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private void initViews() {
        // All views come from the layout inflated in initView, so this must run after inflation.
        webView=view.findViewById(R.id.record_webview);
        web_back=view.findViewById(R.id.web_back);
        center_img=view.findViewById(R.id.center_img);
        cl=view.findViewById(R.id.cl);
        company_info_btn=view.findViewById(R.id.company_info_btn);//企业信息
        view_profile_btn=view.findViewById(R.id.view_profile_btn);//资料题板
        asnwer_check_btn=view.findViewById(R.id.asnwer_check_btn);//解析
        answer_fab_btn=view.findViewById(R.id.answer_fab_btn);//提交通道
        answer_up_btn=view.findViewById(R.id.answer_up_btn);//上一题
        answer_next_btn=view.findViewById(R.id.answer_next_btn);//下一题
        answer_more_btn=view.findViewById(R.id.answer_more_btn);//更多
        more_rl=view.findViewById(R.id.more_rl);//显示更多
        answer_check=view.findViewById(R.id.answer_check);//显示更多---查看答案
        answer_back=view.findViewById(R.id.answer_back);//显示更多---返回
        submit_btn=view.findViewById(R.id.submit_btn);
        // The submit-channel button is visible only when rollUpType is 2.
        if (newAnswerFragmentList.rollUpType==2){
            answer_fab_btn.setVisibility(View.VISIBLE);
        }else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        // Applies the settled and history styling once, right after the views exist.
        isSettled();
    }
    @JavascriptInterface
    public void getZhangStatus(String string){
        Log.e("hello","getZhangStatus  result="+string);
        zhangStatusEntity=baseGson.fromJson(string,ZhangStatusEntity.class);
        initStatus();
    }
    private void initStatus() {
        // Posted to the UI thread because the bridge call arrives on a WebView thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //结账
                if (trainingTopicsEntity.getData().isSettled()){
                    ToastUtils.showToast("已结账");
                }else {
                    if (newAnswerFragmentList.gradeStatus!=2){
                        // Manager 1 shows 主管复核 and 2 shows 取消复核, the same labels the submit click
                        // uses when it flips the state.
                        if (zhangStatusEntity.getManager()==1){//未审核
                            submit_btn.setText("主管复核");
                        }else if (zhangStatusEntity.getManager()==2){
                            submit_btn.setText("取消复核");
                        }
                    }
                }
            }
        });
    }
    private void initWebview(WebView webView) {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setLoadsImagesAutomatically(true); //加载网络图片
        webView.getSettings().setDefaultTextEncodingName("utf-8");// 加载简体中文
        // Registers this fragment as the "yunxun" object in the page, so that page script can call
        // getZhangStatus.
        webView.addJavascriptInterface(this,"yunxun");
        webView. setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view,url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                //页面加载完成后向H5传入数据
                initH5Data(11);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
        //加载HTML自适应
        webSettings.setUseWideViewPort(true);
        //缩放到屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //支持JS代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        //不支持多窗体
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        boolean rt = true;
        //支持缩放
        webSettings.setSupportZoom(rt);
        webSettings.setBuiltInZoomControls(rt);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Loaded last, so the client and bridge are already in place for the first page.
        webView.loadUrl(url);
    }
    public  void  initH5Data(int citeType){
        // Both lists stay null unless the summary and subject entities and their data are all
        // present. In that case null is sent for subjectList and summaryList.
        JSONArray subjectObject=null;
        JSONArray summaryObject=null;
        if (newSummaryEntity!=null&&newSubjectEntity!=null&&newSummaryEntity.getData()!=null&&newSubjectEntity.getData()!=null){
            // The Gson models are turned into a JSON string and parsed back as fastjson arrays, so
            // they can sit inside the fastjson payload.
            Gson s=new Gson();
            String ss=s.toJson(newSummaryEntity.getData());
            summaryObject = JSON.parseArray(ss);
            Gson s1=new Gson();
            String ss1=s1.toJson(newSubjectEntity.getData());
            subjectObject = JSON.parseArray(ss1);
        }
        JSONObject data=new JSONObject();
        data.put("examType",examType);
        data.put("topicId",questionId);
        data.put("isSpecialTopic",false);//判断是否是资料题
        data.put("topicParentId",topicParentId);
        // moduleType, groupId, gradeId and isViewGrade are added only when the host activity is
        // known. groupId is added only for examType 6 or 7; for example, examType 6 includes it
        // and examType 1 does not. isViewGrade is true only when the activity's gradeStatus is 2.
        if (newQuestionActivity!=null){
            data.put("moduleType",newQuestionActivity.moduleType);
            if (examType==6||examType==7){
                data.put("groupId",newQuestionActivity.groupId);//集中实训
            }
            data.put("gradeId",newQuestionActivity.gradeId);
            if (newQuestionActivity.gradeStatus==2){
                data.put("isViewGrade",true);
            }else {
                data.put("isViewGrade",false);
            }
        }
        data.put("questionType",questionType);
        data.put("caseId",caseId);
        data.put("certificateMainSubNode",certificateMainSubNode);
        Log.i("hello","主管审核  certificateMainSubNode="+certificateMainSubNode);
        data.put("subjectList",subjectObject);
        data.put("summaryList",summaryObject);
        JSONObject loginData=new JSONObject();
        // The stored "userToken" is passed to the page, with an empty string when none is saved.
        loginData.put("AccessToken", ShareUtils.getString(getContext(),"userToken",""));
        // The top-level payload is {appType:1, citeType, data, loginData}. citeType 11 is used for
        // the normal view and 12 for the analysis view.
        JSONObject p=new JSONObject();
        p.put("appType",1);
        p.put("citeType",citeType);
        p.put("data",data);
        p.put("loginData",loginData);
        Log.i("hello","str="+data.toJSONString());
        // The payload's JSON text is placed directly as the argument of the page's H5getData
        // function.
        webView.loadUrl("javascript:H5getData("+p+")");
    }
    private void isSettled() {
        // A settled topic shows the closed overlay image and greys out the submit button. It stays
        // visible unless the history check below hides it.
        if (trainingTopicsEntity.getData().isSettled()){
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
        }
        if (newAnswerFragmentList.gradeStatus==2){//查看历史记录不显示按钮
            submit_btn.setVisibility(View.GONE);
        }
    }
    /**
     * Public so the parent can reset the label. The null check covers calls made before initView
     * has run.
     */
    public void updateTitle(){
        if (view_profile_btn!=null){
            view_profile_btn.setText("查看题干");
        }
    }
    @Override
    public void Result(TrainingTaskAllResultEntity dataBean) {
        // A null result is ignored, so an earlier menu, if any, stays in place.
        if (dataBean==null)return;
        this.dataBean=dataBean;
        // The menu list is rebuilt from the base labels on each result. remove works by value and
        // does nothing if the label is absent.
        stringList=new ArrayList<>();
        for (int i=0;i<list.length;i++){
            stringList.add(list[i]);
        }
        // In history view, 答案解析 is removed when showAnswer is false or questionType is 11, 13 or
        // 14. Outside history it is also always removed for examType 6 or 7. Example: examType 1,
        // showAnswer true, questionType 13 leaves only 企业信息 and 返回任务.
        if (newAnswerFragmentList.gradeStatus==2){
            //隐藏答案解析
            if (this.dataBean.isShowAnswer()){

                if (questionType==11||questionType==13||questionType==14){
                    stringList.remove("答案解析");
                }
            }else {
                stringList.remove("答案解析");
            }
        }else {
            if (newAnswerFragmentList.examType==6||newAnswerFragmentList.examType==7){
                stringList.remove("答案解析");//集中实训不显示答案解析
            }else {
                //隐藏答案解析
                if (this.dataBean.isShowAnswer()){
                    if (questionType==11||questionType==13||questionType==14){
                        stringList.remove("答案解析");
                    }
                }else {
                    stringList.remove("答案解析");
                }

            }
        }
        // Each result replaces the popup, and answer_more_btn shows the latest one.
        answerMenuPopup=new AnswerMenuWindow(getActivity(),stringList);
        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View itemView, int position) {
               // Items are matched by label, not position, because the positions shift once 答案解析
               // is removed.
               if ("企业信息".equals(stringList.get(position))){
                    Intent intent=new Intent(getActivity(),CompanyInfoActivity.class);
                    intent.putExtra("caseId",caseId);
                    intent.putExtra("caseName",newAnswerFragmentList.caseName);
                    startActivity(intent);
                }else if ("答案解析".equals(stringList.get(position))){
                    // Opens the analysis view the same way as asnwer_check_btn, only when it is
                    // not already open.
                    if (!isOpenAnswer){
                        web_back.setVisibility(View.VISIBLE);
                        initH5Data(12);
                        isOpenAnswer=true;
                    }
                }else if ("返回任务".equals(stringList.get(position))){
                    more_rl.setVisibility(View.GONE);
                    isShowMore=false;
                    // Returns to the task list by finishing NewQuestionActivity through the
                    // application object.
                    YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
               }
            }
        });
    }

    @Override
    public void Error(String s, int code) {

    }

    @Override
    public void Success(AnswerSubmitEntity baseEntity, int code) {

    }

    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> params=new HashMap<>();
        params.put("topicId",questionId+"");
        params.put("questionType",questionType+"");
        params.put("gradeId",gradeId+"");
        params.put("moduleType",newAnswerFragmentList.moduleType+"");
        params.put("examType",examType+"");
        params.put("caseId",caseId+"");
        params.put("certificateMainSubNode", certificateMainSubNode+"");
        params.put("TopicParentId",topicParentId+"");
        return params;
    }


    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {

    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }
}
