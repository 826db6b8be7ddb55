/*
 * Lets a teacher step through students' answers to one question, enter a score and remark for
 * each, and view any attached answer images. The launch extras supply the task, the question, the
 * maximum score and the counter values. The answer list is fetched through the presenter.
 * indexPostType tells both getMapInfo which parameters to build and Success how to parse the
 * reply: 1 loads the answer list and 2 saves a grade. The previous and next buttons copy the
 * edited score and remark into the shared ReviewDetailBean entry, then either save first and move
 * in Success, or move at once. Every redraw of the selected student goes through mHandler.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ReviewDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.entity.ReviewDetailBean;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.utils.GlideImageLoader;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDetailActivity extends BaseMvpActivity<BKcTaskPresenter> implements BKcTaskContract.View {
    private RelativeLayout titleBackBtn;
    private TextView review_detail_answer,review_detail_studentname,review_detail_next_btn,review_detail_up_btn,
            review_detail_studentnum,review_detail_studentcls,review_detail_num,review_detail_all_num;
    private RelativeLayout review_detail_num_btn;
    private EditText review_detail_score,review_detail_remark;
    private RecyclerView review_detail_rv;
    /**
     * Becomes the same list object as reviewDetailBean.getData() once a non-empty answer list
     * loads, so edits written through reviewDetailBean are what the handler later shows from
     * mData.
     */
    private List<ReviewDetailBean.DataBean> mData=new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by any parsed reply whose data is non-null, even an
     * empty list. This is also the object handed to the student list screen.
     */
    private ReviewDetailBean reviewDetailBean=new ReviewDetailBean();

    
    /**
     * Only used for the counter label, e.g. Num 3 and AllNum 20 show "3" and "/20"; moving between
     * students does not update them.
     */
    private int AllNum=0,Num=0;
    private long questionId=0;
    private String taskId="";
    
    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_detail);

        initViews();

        initRv();

        initLsn();

    }

    @Override
    public void Error(String msg, int code) {

    }
    /**
     * Message codes for mHandler. NEXT_BTN and UP_BTN render the same way because the caller has
     * already moved listSeletedPosition, while INIT_BTN first looks up the position from
     * studentUserId.
     */
    private final int NEXT_BTN=123,UP_BTN=321,INIT_BTN=111;
    private void initViews() {
        // Missing extras fall back to 0, or null for TaskId. A QuestionScroe of 0 would clamp
        // every typed score to 0.0.
        AllNum = getIntent().getIntExtra("AllNum", 0);
        Num = getIntent().getIntExtra("Num", 0);
        taskId = getIntent().getStringExtra("TaskId");
        questionId = getIntent().getLongExtra("QuestionId",0);
        QuestionScroe = getIntent().getDoubleExtra("QuestionScroe",0);

        titleBackBtn = findViewById(R.id.title_back_btn);
        review_detail_answer = findViewById(R.id.review_detail_answer);
        review_detail_studentname = findViewById(R.id.review_detail_studentname);
        review_detail_next_btn = findViewById(R.id.review_detail_next_btn);
        review_detail_up_btn = findViewById(R.id.review_detail_up_btn);
        review_detail_num_btn = findViewById(R.id.review_detail_num_btn);
        review_detail_studentnum = findViewById(R.id.review_detail_studentnum);
        review_detail_studentcls = findViewById(R.id.review_detail_studentcls);
        review_detail_score = findViewById(R.id.review_detail_score);
        review_detail_remark = findViewById(R.id.review_detail_remark);
        review_detail_rv = findViewById(R.id.review_detail_rv);

        review_detail_num = findViewById(R.id.review_detail_num);
        review_detail_all_num = findViewById(R.id.review_detail_all_num);
        review_detail_num.setText("" + Num);
        review_detail_all_num.setText("/" + AllNum);

        // Type 1 makes getMapInfo send taskId and questionId and makes Success parse a
        // ReviewDetailBean.
        indexPostType=1;
        // The reply is drawn through mHandler, which cannot run until onCreate returns, so the
        // adapter created afterwards by initRv exists by then.
        presenter.GetStudentAnswerList();

        // Full-screen image viewer shared by every render; it is released in onDestroy.
        transferee = Transferee.getDefault(ReviewDetailActivity.this);
    }
    private Transferee transferee;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        transferee.destroy();
    }

    private LinearLayoutManager linearLayoutManager;
    private ReviewDetailAdapter reviewDetailAdapter;
    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(ReviewDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        review_detail_rv.setLayoutManager(linearLayoutManager);
        review_detail_rv.addItemDecoration(new SpaceItemDecoration1((int) getResources().getDimension(R.dimen.dp_10), 0, 2));
        // Starts with no data; the handler passes imgList through setNewData only for a student
        // who has files.
        reviewDetailAdapter = new ReviewDetailAdapter(null);
        review_detail_rv.setAdapter(reviewDetailAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> {
            finish();
        });

        review_detail_num_btn.setOnClickListener(view -> {
            // Opens the student list under request code 210; onActivityResult reacts only when
            // that screen returns result code 120.
            startActivityForResult(new Intent(ReviewDetailActivity.this, ReviewStudentListActivity.class)
                    .putExtra("ReviewDetailBean", reviewDetailBean), 210);
        });

        review_detail_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a single entry the check is 0 < 0, which fails, so the toast shows and
                // nothing is saved.
                if (listSeletedPosition < mData.size() - 1) {
                    // Records the direction so Success knows which way to move after a save.
                    isKeyDown=true;
                    // Stores the edits in the shared entry before leaving it, so coming back shows
                    // them; an empty score field keeps the stored score.
                    reviewDetailBean.getData().get(listSeletedPosition).setComment(review_detail_remark.getText().toString());
                    if (!TextUtils.isEmpty(review_detail_score.getText().toString())) {
                        reviewDetailBean.getData().get(listSeletedPosition).setScore(Double.parseDouble(review_detail_score.getText().toString()));
                    }

                    // Entries with a grade detail id above 0 are saved first and move only when
                    // Success sees a true result; other entries move at once with no request.
                    if(reviewDetailBean.getData().get(listSeletedPosition).getGradeDetailId()>0) {
                        indexPostType = 2;
                        // The fields stay filled here because getMapInfo reads Score and Comment
                        // from them for this save.
                        presenter.SubmitAnswerByTeacher();
                    }else {
                        // Cleared before the handler runs; the handler then refills both fields
                        // from the new entry.
                        review_detail_score.setText("");
                        review_detail_remark.setText("");
                        listSeletedPosition++;
                        mHandler.sendEmptyMessage(NEXT_BTN);
                    }

                } else {
                    ToastUtils.showToast("已经是最后一个了");
                }
            }
        });

        review_detail_up_btn.setOnClickListener(view -> {
            if (listSeletedPosition > 0) {
                // false makes a successful save in Success step back instead of forward.
                isKeyDown=false;
                reviewDetailBean.getData().get(listSeletedPosition).setComment(review_detail_remark.getText().toString());
                if (!TextUtils.isEmpty(review_detail_score.getText().toString())) {
                    reviewDetailBean.getData().get(listSeletedPosition).setScore(Double.parseDouble(review_detail_score.getText().toString()));
                }
                if(reviewDetailBean.getData().get(listSeletedPosition).getGradeDetailId()>0) {
                    indexPostType = 2;
                    presenter.SubmitAnswerByTeacher();
                }else {
                    review_detail_score.setText("");
                    review_detail_remark.setText("");
                    listSeletedPosition--;
                    mHandler.sendEmptyMessage(UP_BTN);
                }

            } else {
                ToastUtils.showToast("已经到顶了");
            }
        });
        review_detail_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //判断输入的数字最多为两位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: for "3.456" that is 5 - 1 - 1 = 3, so the
                    // text is cut at index + 3, giving "3.45".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // This setText calls the watcher again with the shortened text, which then
                        // passes this check.
                        review_detail_score.setText(s);
                        review_detail_score.setSelection(s.length());
                    }
                }
                // True only when the whole trimmed text is a single point; it becomes "0." with
                // the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    review_detail_score.setText(s);
                    review_detail_score.setSelection(2);


                }

                // A leading 0 must be followed by a point, so "05" is cut back to "0". The max
                // check is skipped here because the re-entered call runs it on "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        review_detail_score.setText(s.subSequence(0, 1));
                        review_detail_score.setSelection(1);
                        return;
                    }
                }
                String mVlaue= s.toString();
                // A value above the question's maximum is replaced by it, e.g. with QuestionScroe
                // 10, typing "12" gives "10.0", which passes on re-entry.
                if(s.length()>0) {
                    if (Double.parseDouble(mVlaue) > QuestionScroe) {
                        review_detail_score.setText("" + QuestionScroe);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Maximum score for the question, read from the launch extras and used to clamp the score
     * field.
     */
    private double QuestionScroe=0.0;

    @Override
    public void Success(String result) {
        if (indexPostType == 1) {
            ReviewDetailBean bean = baseGson.fromJson(result, ReviewDetailBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    reviewDetailBean = bean;
                    // An empty list keeps the old mData and sends no message, so nothing is
                    // redrawn.
                    if (bean.getData().size() > 0) {
                        mData = bean.getData();
                        // The message is handled after this method returns, so the two clears
                        // below run first and the handler's values win.
                        mHandler.sendEmptyMessage(INIT_BTN);
                        review_detail_score.setText("");
                        review_detail_remark.setText("");
                    }
                }
            }
        } else if (indexPostType == 2) {
            IsBooleanBean bean = baseGson.fromJson(result, IsBooleanBean.class);
            if (bean != null) {
                // Only a true data flag moves the position, in the direction stored in isKeyDown.
                // Otherwise the server message is shown and the same student stays selected with
                // the edits kept.
                if (bean.isData()) {
                    if(isKeyDown) {
                        listSeletedPosition++;
                        mHandler.sendEmptyMessage(NEXT_BTN);
                    }else {
                        listSeletedPosition--;
                        mHandler.sendEmptyMessage(UP_BTN);
                    }
                    review_detail_score.setText("");
                    review_detail_remark.setText("");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        }
    }

    /**
     * Stays 0 until a student is picked on the list screen; INIT_BTN compares it with each
     * getUserId.
     */
    private long studentUserId=0;
    /**
     * Index into mData of the student on screen; the buttons only move it within 0 to size - 1.
     */
    private int listSeletedPosition=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the list screen's result code 120 with data selects a student; any other result
        // leaves the screen as it is.
        if (requestCode == 210 && resultCode == 120) {
            if (data != null) {
                studentUserId=data.getLongExtra("StudentUserId",0);
                mHandler.sendEmptyMessage(INIT_BTN);
            }
        }
    }

    /**
     * true after the next button, false after the previous button; read by Success once a save
     * succeeds.
     */
    private boolean isKeyDown=false;
    /**
     * Built during activity construction on the main thread, so handleMessage runs there, after
     * the code that sent the message has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEXT_BTN:
                case UP_BTN:
                    // Each label falls back to an empty string when the entry's value is empty;
                    // the answer falls back to the no-answer text.
                    review_detail_studentname.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getStudentName()) ? mData.get(listSeletedPosition).getStudentName() : "");
                    review_detail_studentnum.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getStudentNo()) ? mData.get(listSeletedPosition).getStudentNo() : "");
                    review_detail_answer.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getAnswerValue()) ? mData.get(listSeletedPosition).getAnswerValue() : "暂无作答记录");
                    review_detail_studentcls.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getClassName()) ? mData.get(listSeletedPosition).getClassName() : "");
                    review_detail_remark.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getComment()) ? mData.get(listSeletedPosition).getComment() : "");
                    // Shows the stored score by string concatenation, e.g. 8.5 shows "8.5"; this
                    // setText also runs the score TextWatcher, including the max clamp.
                    review_detail_score.setText("" + mData.get(listSeletedPosition).getScore());
                    // imgList is emptied and the adapter refreshed before the new student's file
                    // URLs are gathered.
                    imgList.clear();
                    reviewDetailAdapter.notifyDataSetChanged();
                    if (mData.get(listSeletedPosition).getShortAnswerFiles() != null && mData.get(listSeletedPosition).getShortAnswerFiles().size() > 0) {
                        for (int i = 0; i < mData.get(listSeletedPosition).getShortAnswerFiles().size(); i++) {
                            imgList.add(mData.get(listSeletedPosition).getShortAnswerFiles().get(i).getFileUrl());
                        }
                        // Builds a viewer config over this student's URLs, bound to the thumbnail
                        // list and its item image view id.
                        TransferConfig recyclerTransConfig = TransferConfig.build()
                                .setSourceUrlList(imgList) //设置数据
                                //设置加载进度样式
                                .setProgressIndicator(new ProgressBarIndicator())
                                //设置下标样式
                                .setIndexIndicator(new NumberIndexIndicator())
                                //设置加载图片的过程
                                .setImageLoader(GlideImageLoader.with(getApplicationContext()))
                                .enableHideThumb(false)
                                .bindRecyclerView(review_detail_rv, R.id.item_review_detail_img);
                        reviewDetailAdapter.setNewData(imgList);
                        // Each render sets a new listener that captures this render's config, so a
                        // tap opens the viewer at the tapped thumbnail.
                        reviewDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                recyclerTransConfig.setNowThumbnailIndex(position);
                                transferee.apply(recyclerTransConfig).show();
                            }
                        });
                    }
                    break;
                case INIT_BTN:
                    // Keeps the last index whose user id equals studentUserId. With no match, as
                    // on first load when studentUserId is 0, the position is left as it was.
                    for (int i = 0; i < mData.size(); i++) {
                        if (studentUserId == mData.get(i).getUserId()) {
                            listSeletedPosition = i;
                        }
                    }
                    // Same rendering as the NEXT_BTN and UP_BTN case, applied after the lookup
                    // above.
                    review_detail_studentname.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getStudentName()) ? mData.get(listSeletedPosition).getStudentName() : "");
                    review_detail_studentnum.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getStudentNo()) ? mData.get(listSeletedPosition).getStudentNo() : "");
                    review_detail_answer.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getAnswerValue()) ? mData.get(listSeletedPosition).getAnswerValue() : "暂无作答记录");
                    review_detail_studentcls.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getClassName()) ? mData.get(listSeletedPosition).getClassName() : "");
                    review_detail_remark.setText(!TextUtils.isEmpty(mData.get(listSeletedPosition).getComment()) ? mData.get(listSeletedPosition).getComment() : "");
                    review_detail_score.setText("" + mData.get(listSeletedPosition).getScore());
                    imgList.clear();
                    reviewDetailAdapter.notifyDataSetChanged();
                    if (mData.get(listSeletedPosition).getShortAnswerFiles() != null && mData.get(listSeletedPosition).getShortAnswerFiles().size() > 0) {
                        for (int i = 0; i < mData.get(listSeletedPosition).getShortAnswerFiles().size(); i++) {
                            imgList.add(mData.get(listSeletedPosition).getShortAnswerFiles().get(i).getFileUrl());
                        }
                        TransferConfig recyclerTransConfig = TransferConfig.build()
                                .setSourceUrlList(imgList) //设置数据
                                //设置加载进度样式
                                .setProgressIndicator(new ProgressBarIndicator())
                                //设置下标样式
                                .setIndexIndicator(new NumberIndexIndicator())
                                //设置加载图片的过程
                                .setImageLoader(GlideImageLoader.with(getApplicationContext()))
                                .enableHideThumb(false)
                                .bindRecyclerView(review_detail_rv, R.id.item_review_detail_img);
                        reviewDetailAdapter.setNewData(imgList);
                        reviewDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                recyclerTransConfig.setNowThumbnailIndex(position);
                                transferee.apply(recyclerTransConfig).show();
                            }
                        });
                    }
                    break;
                default:
                    // Any message code other than the three above throws.
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }

        }
    };
    private List<String> imgList = new ArrayList<>();

    @Override
    public Map<String, String> getMapInfo() {
        // Stays null for any indexPostType other than 1 or 2.
        Map<String, String> params = null;
        if (indexPostType == 1) {
            params = new HashMap<>();
            params.put("taskId", taskId);
            params.put("questionId", "" + questionId);
        } else if (indexPostType == 2) {
            params = new HashMap<>();
            // Still the entry being left, because the position only moves in Success after the
            // save.
            params.put("GradeId", "" + mData.get(listSeletedPosition).getGradeId());
            params.put("QuestionId", "" + questionId);
            // Score and Comment are sent exactly as typed, e.g. an empty score field sends an
            // empty string.
            params.put("Score", "" + review_detail_score.getText().toString());
            params.put("Comment", "" + review_detail_remark.getText().toString());
        }
        return params;
    }
}
