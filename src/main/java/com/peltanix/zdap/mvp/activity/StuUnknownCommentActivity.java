/*
 * Collects a text description of what the student did not understand about a course file and
 * submits it through the presenter. The file context comes from a sticky CommentBeanIn event
 * delivered on registration, with the FileId extra as fallback. The submit button stays disabled
 * while a request is pending; addSuc re-enables it and closes the page on success.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.ClsTeachListBeanInt;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.mvp.contract.UnknownCommentContract;
import com.peltanix.zdap.mvp.presenter.CommentSendPresenter;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 学生"不懂": 对正在看的课件提交疑问描述(AddStudentDoubtCourseFileRecord).
 * 课件信息来自资源列表发出的粘性 CommentBeanIn, extra "FileId" 为当前文件.
 */
public class StuUnknownCommentActivity extends BaseMvpActivity<CommentSendPresenter>
        implements UnknownCommentContract.View<ClsTeachListBeanInt>, View.OnClickListener {

    /**
     * Used only for the character counter; for example, 37 typed characters show 37/200.
     */
    private static final int MAX_LEN = 200;
    private TextView tv_file_name, tv_count;
    private EditText et_content;
    private Button btn_submit;
    private CommentBeanIn commentBean;
    private long fileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_unknown_comment);
        fileId = getIntent().getLongExtra("FileId", 0);
        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        tv_file_name = findViewById(R.id.tv_file_name);
        tv_count = findViewById(R.id.tv_count);
        et_content = findViewById(R.id.et_content);
        btn_submit = findViewById(R.id.btn_submit);
        titleName.setText("不懂");
        titleBackBtn.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_count.setText("0/" + MAX_LEN);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_count.setText(s.length() + "/" + MAX_LEN);
            }
        });
        // Registered after the views are bound, because a pending sticky event is delivered during
        // registration and onEvent writes to tv_file_name.
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps the bean for submission; the sticky event is not removed here, so it remains available
     * to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommentBeanIn bean) {
        commentBean = bean;
        tv_file_name.setText(StringUtil.get(bean.getFileName()));
    }

    @Override
    public CommentSendPresenter createPresenter() {
        return new CommentSendPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.btn_submit:
                // Blank input shakes the field and shows a prompt instead of sending.
                if (StringUtil.isEmpty(et_content, true)) {
                    AnimationMyUtils.shake(et_content);
                    ToastUtils.showToast("请描述您不懂的地方");
                    return;
                }
                CommentBeanIn bean = commentBean;
                // The sticky bean is reused only when it matches the FileId extra or when that
                // extra is 0. For example, extra 5 with a sticky bean for file 7 sends a fresh
                // bean for file 5 marked as a file.
                if (bean == null || (fileId != 0 && bean.getFileId() != fileId)) {
                    bean = new CommentBeanIn();
                    bean.setFileId(fileId);
                    bean.setIsFile(true);
                }
                // The description is sent trimmed.
                bean.setQuestionDescribe(StringUtil.get(et_content).trim());
                // Disabled until addSuc runs, to prevent duplicate submissions while waiting.
                btn_submit.setEnabled(false);
                presenter.AddStudentDoubtCourseFileRecord(bean);
                break;
        }
    }

    @Override
    public void addSuc(boolean suc) {
        btn_submit.setEnabled(true);
        if (suc) {
            ToastUtils.showToast("提交成功");
            finish();
        } else {
            ToastUtils.showToast("提交失败");
        }
    }

    @Override
    public void Error(String error) {
        ToastUtils.showToast(error);
    }

    /**
     * The list callbacks of the shared contract are not used on this page.
     */
    @Override
    public void showList(List<ClsTeachListBeanInt> list) {
    }

    @Override
    public void showListFail(String msg, int code) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
