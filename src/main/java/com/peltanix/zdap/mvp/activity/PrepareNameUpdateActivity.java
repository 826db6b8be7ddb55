/*
 * Renames a lesson preparation. The original name, the screen title and the record and course ids
 * come from the launching intent. A text watcher posts 111 or 222 to mHandler, which greys out or
 * enables the save button, depending on whether the text is empty or still equals the original.
 * Save sends the id, the new name and the course id to the presenter. UpdateSuccess shows a
 * confirmation dialog whose button posts a RefBean4 refresh event and closes the screen, while
 * Error shows the message as a toast.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.postbean.RefBean4;
import com.peltanix.zdap.mvp.contract.PrepareLessonContract;
import com.peltanix.zdap.mvp.presenter.PrepareLessonPresenter;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;

public class PrepareNameUpdateActivity extends BaseMvpActivity<PrepareLessonPresenter> implements PrepareLessonContract.View {
    private boolean other;
    private String userId;
    private String name;
    private TextView titleName;
    private EditText mine_update_edit;
    private TextView titleMore;
    private String editName = "";
    private RelativeLayout titleBackBtn;
    private ImageView iv_del;
    private long id;
    private long CourseId;
    @Override
    public PrepareLessonPresenter createPresenter() {
        return new PrepareLessonPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_update);
        initViews();
        initLsn();
    }

    private void initViews() {

        // Missing extras fall back to false, null or 0, so a launch without "Id" or "CourseId"
        // sends 0 for that value to the presenter.
        other = getIntent().getBooleanExtra("other",false);
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("titleName");
        editName = getIntent().getStringExtra("name");//修改前
        id =  getIntent().getLongExtra("Id",0L);
        CourseId =  getIntent().getLongExtra("CourseId",0L);

        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        mine_update_edit = findViewById(R.id.mine_update_edit);
        iv_del = findViewById(R.id.iv_del);
        titleMore = findViewById(R.id.title_more);
        titleName.setText(name);

        // The original name is set before initLsn attaches the text watcher, so this setText
        // triggers no message and the save button stays disabled, as set below.
        mine_update_edit.setText(editName);
        titleMore.setText("保存");
        mine_update_edit.setHint("请输入备课名称");
        titleMore.setTextColor(Color.WHITE);
        titleMore.setBackgroundResource(R.drawable.mine_update_e2e2e2_12_shape);
        titleMore.setPadding((int) getResources().getDimension(R.dimen.x_18dp), (int) getResources().getDimension(R.dimen.x_2dp), (int) getResources().getDimension(R.dimen.x_18dp), (int) getResources().getDimension(R.dimen.x_2dp));
        titleMore.setTextSize(13);
        titleMore.setEnabled(false);

        // The 100 ms delay lets the view finish its first layout before the cursor moves to the
        // end, the field takes focus and the soft keyboard is toggled open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mine_update_edit.setSelection(mine_update_edit.getText().length());
                mine_update_edit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    private void initLsn() {
        iv_del.setOnClickListener(view->{
            mine_update_edit.setText("");
        });
        mine_update_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text equal to the original name or empty text disables saving. Any other
                // non-empty text shows the delete icon and enables saving: with an original name
                // of "Unit 1", typing "Unit 12" enables save, and deleting back to "Unit 1"
                // disables it again.
                if (s.toString().equals(editName)) {
                    mHandler.sendEmptyMessage(111);
                } else {
                    if (s.length() > 0) {
                        iv_del.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(222);
                    } else {
                        mHandler.sendEmptyMessage(111);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        titleBackBtn.setOnClickListener(view->{//返回
            finish();
        });

        titleMore.setOnClickListener(view -> {//保存
            // Empty text is rejected with a toast, and no request is sent.
            if (mine_update_edit.getText().toString().length() > 0) {
                type = 1;
                // The presenter gets the record id, the current text and the course id. Its result
                // returns through UpdateSuccess or Error.
                presenter.AddOrEditCoursePrepare(id,mine_update_edit.getText().toString(),CourseId);
            }else {
                ToastUtils.showToast(PrepareNameUpdateActivity.this, "请输入昵称");
            }
        });
    }

    private int type = 0;
    /**
     * The handler is created while the activity is constructed on the main thread, so its messages
     * run on the UI thread after the watcher callback returns. Case 111 shows the grey, disabled
     * state and case 222 the blue, enabled state.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111://保存按钮颜色为灰色
                    titleMore.setTextColor(Color.WHITE);
                    titleMore.setBackgroundResource(R.drawable.mine_update_e2e2e2_12_shape);
                    // Padding and text size are set again after the background changes, because
                    // setting a background drawable can replace the view's padding with the
                    // drawable's own.
                    titleMore.setPadding((int) getResources().getDimension(R.dimen.x_18dp), (int) getResources().getDimension(R.dimen.x_2dp), (int) getResources().getDimension(R.dimen.x_18dp), (int) getResources().getDimension(R.dimen.x_2dp));
                    titleMore.setTextSize(13);
                    titleMore.setEnabled(false);
                    break;
                case 222://保存按钮颜色为蓝色
                    titleMore.setTextColor(Color.WHITE);
                    titleMore.setBackgroundResource(R.drawable.mine_update_1b8efc_12_shape);
                    titleMore.setPadding((int) getResources().getDimension(R.dimen.x_18dp), (int) getResources().getDimension(R.dimen.x_2dp), (int) getResources().getDimension(R.dimen.x_18dp), (int) getResources().getDimension(R.dimen.x_2dp));
                    titleMore.setTextSize(13);
                    titleMore.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    public void UpdateSuccess(String result) {
        // The refresh event is posted only when the dialog button is pressed, just before
        // finish(), so other screens reload after the user confirms.
        AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtils.post(new RefBean4());
                finish();
            }
        });
    }

    @Override
    public void Error(String e, int tye) {
        // Only the message is shown; the numeric code in tye is not used here.
        ToastUtils.showToast(e);
    }

}
