/*
 * Shows the checkout (结账) state of one exam question and lets the user flip it between settled and
 * unsettled. onCreate reads the question identifiers from the intent, binds the views and then
 * asks the presenter for the current record. Result sets isSettled and operationType, paints the
 * matching look and fills answerValue. A button click sends those fields as a JSON string. Success
 * flips isSettled, the look and answerValue once the server reports answer result 2, while
 * gradeStatus 2 blocks every submission.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.postbean.PostNameBean;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.fragment.ChecOutInfofragment;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.VerticalLoadWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CheckOutInfoActivity extends BaseMvpActivity<AnswerSubmitPresenter> implements
        AnswerSubmitContract.View,
        View.OnClickListener {
    private TextView tv_title;
    private View cl_line;
    private ImageView iv_back;
    private GifImageView gif_view;
    private ChecOutInfofragment.OnFragmentInteractionListener mListener;
    private GifDrawable drawable;
    private static int LOADING = 222;
    private TextView unsettled_cl_btn,unsettled_cl_tv,unsettled_cl_text;//结账
    private ConstraintLayout unsettled_cl;


    private List<PostNameBean> postNameBeans1;

    private long topicId;
    private int questionType;
    private long gradeId;
    private long groupId;
    /**
     * Starts false and is replaced by Result; Success inverts it after each accepted submission,
     * so it always matches the look last painted.
     */
    private boolean isSettled;//结账
    /**
     * Last answerResult seen by Success; only the value 2 counts as an accepted flip.
     */
    private int resultCode;
    /**
     * 0 until Result finds grade info, then 1; it is sent inside the submitted JSON.
     */
    private int operationType;


    private int checkPosition;
    private int sort;

    private long kcCaseId;
    /**
     * Value sent as answerValue on the next click; null until Result or Success assigns it.
     */
    private String answerValue;
    private int moduleType;
    private int examType;
    private long caseId;
    private int gradeStatus;//2:已交卷，不可修改


    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        getIntentInfo();
        initViews();
        initListener();
        // Runs last so the identifier fields and views are ready before any reply tries to update
        // them.
        presenter.GetEaxmTopicInfoData();
    }

    private void initListener() {
        unsettled_cl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*已交卷状态下不允许修改*/
                if (gradeStatus == 2){
                    ToastUtils.showToast("已交卷,不予修改");
                    return;
                }

                // The loading window is anchored to the button; the status block is hidden right
                // after and only made visible again by onLoadFinish, so it stays hidden while the
                // window runs.
                VerticalLoadWindow verticalLoadWindow = new VerticalLoadWindow
                        (CheckOutInfoActivity.this);
                verticalLoadWindow.show(unsettled_cl_btn);
                verticalLoadWindow.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
                    @Override
                    public void onLoadFinish() {
                        unsettled_cl.setVisibility(View.VISIBLE);
                    }
                });
                unsettled_cl.setVisibility(View.GONE);
                // Built by concatenation: numbers go in bare and answerValue is also inserted
                // without quotes, so "1" becomes the JSON number 1. Example: topicId 12,
                // operationType 1, answerValue "0" give
                // ..."questionId":12,..."operationType":1,"answerValue":0}. The key here is
                // questionId, while getAllParam sends the same value as topicId.
                String s = "{\"questionId\":" + topicId + "," +
                        "\"examType\":" + examType + "," +
                        "\"gradeId\":" + gradeId + "," +
                        "\"groupId\":" + groupId + "," +
                        "\"questionType\":" + questionType + "," +
                        "\"moduleType\":" + moduleType + "," +
                        "\"operationType\":" + operationType + "," +
                        "\"answerValue\":" + answerValue + "}";

                presenter.SubmitAnswer(s, CheckOutInfoActivity.this);

            }
        });
        iv_back.setOnClickListener(this);
    }

    /**
     * Any missing extra becomes 0, so an absent gradeStatus never blocks submission.
     */
    private void getIntentInfo() {
        topicId = getIntent().getLongExtra("topicId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        examType = getIntent().getIntExtra("examType", 0);
        caseId = getIntent().getLongExtra("caseId", 0);

        gradeStatus = getIntent().getIntExtra("gradeStatus", 0);
    }

    private void initViews() {
        unsettled_cl_btn = findViewById(R.id.unsettled_cl_btn);
        unsettled_cl_tv = findViewById(R.id.unsettled_cl_tv);
        unsettled_cl_text = findViewById(R.id.unsettled_cl_text);
        unsettled_cl = findViewById(R.id.unsettled_cl);

        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);

        cl_line = findViewById(R.id.cl_line);
        gif_view = findViewById(R.id.gif_view);
        // The GIF drawable is taken once here and showGif1 uses it, so showGif1 must only be
        // called after initViews.
        drawable = (GifDrawable) gif_view.getDrawable();
        cl_line.setBackgroundColor(Color.parseColor("#F4F4F4"));
        tv_title.setText("结账");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }


    @Override
    public void Success(AnswerSubmitEntity answerSubmitEntity, int index) {
        // Only a non-null entity with index 200 is handled; anything else leaves state, look and
        // answerValue unchanged.
        if (answerSubmitEntity == null || index != 200) {
            return;
        }
        resultCode = answerSubmitEntity.getAnswerResult();
        operationType = 1; /*已操作*/
        // Both branches flip only on answerResult 2: settled becomes unsettled with answerValue
        // "1", and unsettled becomes settled with answerValue "0", so the next click requests the
        // opposite again. Any other result keeps isSettled as it was, though operationType is
        // already 1.
        if (isSettled) {
            if (resultCode == 2) { /*已结账状态下操作成功，切换为未结账*/
                Settled();
                isSettled = false;
                answerValue = "1";
            }
        } else {
            if (resultCode == 2) { /*未结账状态下操作成功，切换为已结账*/
                UnSettled();
                isSettled = true;
                answerValue = "0";
            }
        }


    }

    @Override
    public void Result(TrainingTaskAllResultEntity trainingTaskAllResultEntity) {
        // With a null entity, isSettled and operationType keep their current values and the look
        // is still repainted from them below.
        if (trainingTaskAllResultEntity != null) {
            isSettled = trainingTaskAllResultEntity.isSettled();
            Log.i("hello", " isSettled=" + isSettled);
            // The presence of grade info is what marks the question as already operated on.
            if (trainingTaskAllResultEntity.getGredeInfo() != null) {
                operationType = 1; /*已操作*/
            } else {
                operationType = 0; /*未操作*/
            }
        }
        Log.i("hello", " operationType=" + operationType);
        // answerValue is set to the target of the next click: settled gives "0", unsettled gives
        // "1".
        if (isSettled) { /*已结账*/
            answerValue = "0";
            UnSettled();
        } else { /*未结账*/
            answerValue = "1";
            Settled();
        }
    }

    @Override
    public void Error(String msg, int index) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", topicId + ""); /*题目id*/
        map.put("questionType", questionType + ""); /*题目类型*/
        map.put("gradeId", gradeId + "");
        map.put("moduleType", moduleType + "");
        map.put("examType", "" + examType);
        map.put("caseId", "" + caseId);
        return map;
    }

    private void Settled() { /*结账*/
        // Paints the not-yet-settled look: status 未结账, white text on the selected background, and
        // a button offering 结账.
        unsettled_cl_tv.setText("未结账");
        unsettled_cl_btn.setTextColor(Color.parseColor("#FFFFFF"));
        unsettled_cl_btn.setBackgroundResource(R.drawable.shanpe_login_selected);
        unsettled_cl_btn.setText("结账");
        unsettled_cl_text.setText("报表、分析不能操作，如需操作，请结账。");
    }

    private void UnSettled() { /*反结账*/
        // Paints the settled look, the reverse of Settled(): status 已结账 and a red button offering
        // 反结账.
        unsettled_cl_tv.setText("已结账");
        unsettled_cl_btn.setTextColor(Color.parseColor("#F44235"));
        unsettled_cl_btn.setBackgroundResource(R.drawable.shanpe_settled);
        unsettled_cl_btn.setText("反结账");
        unsettled_cl_text.setText("经济业务不能操作，如需操作，请反结账。");
    }

    /**
     * true starts the animation and shows the view; false stops it and makes the view INVISIBLE,
     * so it keeps its layout space.
     */
    public void showGif1(boolean isVisiable) {
        if (isVisiable) {

            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }

    }



    @Override
    public void ResultReasonList(SendReasonEntity list) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult result) {

    }


    @JavascriptInterface
    public void getImgUrl(String url) {

    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

}
