/*
 * Shows the details of one sign-up record that the previous screen passes in as a serialized
 * "SignUpBean" extra, and lets the user copy its admission ticket to the clipboard. onCreate binds
 * the views and then, only when the extra is present, posts one message to mHandler, whose
 * handleMessage fills each TextView from the record. onDestroy clears that handler's queue so a
 * pending fill does not run after the screen is gone. The screen makes no requests and creates no
 * presenter.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.XSignUpBean;
import com.peltanix.zdap.utils.ToastUtils;

public class XBmDetailActivity extends BaseMvpActivity {
    /**
     * Record read from the launching intent; it is null when the extra is missing, and then no
     * field is filled.
     */
    private XSignUpBean.DataBean xSignUpBean;
    private RelativeLayout titleBackBtn;
    private TextView titleName,x_bm_detail_idcard,x_bm_detail_name,x_bm_detail_school,x_bm_detail_job,x_bm_detail_level,
            x_bm_detail_num, x_bm_detail_date,x_bm_detail_statu,x_bm_detail_time,x_bm_detail_address,x_bm_detail_phone
            ,item_x_sign_up_copy;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued callback and message, including a fill message that
        // has not run yet.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_bm_detail);
        initViews();
        initLsn();
    }

    private void initViews() {
        // The extra must be an XSignUpBean.DataBean; any other Serializable type makes this cast
        // throw.
        xSignUpBean=(XSignUpBean.DataBean) getIntent().getSerializableExtra("SignUpBean");
        x_bm_detail_idcard=findViewById(R.id.x_bm_detail_idcard);
        x_bm_detail_name=findViewById(R.id.x_bm_detail_name);
        x_bm_detail_school=findViewById(R.id.x_bm_detail_school);
        x_bm_detail_job=findViewById(R.id.x_bm_detail_job);
        x_bm_detail_level=findViewById(R.id.x_bm_detail_level);
        x_bm_detail_num=findViewById(R.id.x_bm_detail_num);
        x_bm_detail_date=findViewById(R.id.x_bm_detail_date);
        x_bm_detail_statu=findViewById(R.id.x_bm_detail_statu);
        x_bm_detail_time=findViewById(R.id.x_bm_detail_time);
        x_bm_detail_address=findViewById(R.id.x_bm_detail_address);
        x_bm_detail_phone=findViewById(R.id.x_bm_detail_phone);
        item_x_sign_up_copy=findViewById(R.id.item_x_sign_up_copy);
        titleName = findViewById(R.id.title_name);
        titleBackBtn =  findViewById(R.id.title_back_btn);
        titleName.setText("报名详情");
        if (xSignUpBean!=null){
            // handleMessage does not read the message code, so any message triggers a full fill;
            // sending it queues the fill to run after the current main-thread work.
            mHandler.sendEmptyMessage(11);
        }
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());
        // Copies the admission ticket to the system clipboard as plain text labelled "Label", then
        // confirms with a toast.
        item_x_sign_up_copy.setOnClickListener(view -> {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", xSignUpBean.getAdmissionTicket());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.showToast("已复制到粘贴板");
        });
    }

    /**
     * Created with no looper argument while the activity object is constructed on the main thread,
     * so handleMessage runs there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each text field is set only when its value is non-empty, so the layout's default
            // text stays for missing values.
            if (!TextUtils.isEmpty(xSignUpBean.getUserName())){
                x_bm_detail_name.setText(xSignUpBean.getUserName());
            }
            if (!TextUtils.isEmpty(xSignUpBean.getIdCard())){
                // Keeps the first three characters, inserts twelve asterisks, then adds a short
                // tail taken from near the end; an ID shorter than three characters makes
                // substring throw.
                String substring = xSignUpBean.getIdCard().substring(0, 3)+"************"+xSignUpBean.getIdCard().substring(xSignUpBean.getIdCard().length()-3, xSignUpBean.getIdCard().length()-1);
                x_bm_detail_idcard.setText(substring);
            }
            if (!TextUtils.isEmpty(xSignUpBean.getInstitution())){
                x_bm_detail_school.setText(xSignUpBean.getInstitution());
            }
            if (!TextUtils.isEmpty(xSignUpBean.getCerTypeName())){
                x_bm_detail_job.setText(xSignUpBean.getCerTypeName());
            }
            if (!TextUtils.isEmpty(xSignUpBean.getCerLevelName())){
                x_bm_detail_level.setText(xSignUpBean.getCerLevelName());
            }
            // The duration is shown without a check, with a minutes suffix, so a value of 90
            // becomes "90分钟".
            x_bm_detail_time.setText(xSignUpBean.getFormalDuration()+"分钟");
            if (!TextUtils.isEmpty(xSignUpBean.getAdmissionTicket())){
                x_bm_detail_num.setText(xSignUpBean.getAdmissionTicket());
            }
            // Requires both the plan date and the end time; the weekday appended in parentheses is
            // not checked.
            if (!TextUtils.isEmpty(xSignUpBean.getPlanDate())&&!TextUtils.isEmpty(xSignUpBean.getEndTime())){
                x_bm_detail_date.setText(xSignUpBean.getPlanDate()+" - "+xSignUpBean.getEndTime()+"("+ xSignUpBean.getWhatday() +")");
            }
            // Method 0 is labelled as a machine exam, and every other value falls into "其他".
            if (xSignUpBean.getMethod()==0){
                x_bm_detail_statu.setText("机考");
            }else {
                x_bm_detail_statu.setText("其他");
            }
            // All four address parts must be non-empty, otherwise the address view is left as it
            // is; the parts are joined with single spaces.
            if (!TextUtils.isEmpty(xSignUpBean.getProvinces())&&
                    !TextUtils.isEmpty(xSignUpBean.getCity())&&
                    !TextUtils.isEmpty(xSignUpBean.getArea())&&!TextUtils.isEmpty(xSignUpBean.getAddress())){
                x_bm_detail_address.setText(xSignUpBean.getProvinces()+" "+xSignUpBean.getCity()+" "+xSignUpBean.getArea()+" "+xSignUpBean.getAddress());
            }
            if (!TextUtils.isEmpty(xSignUpBean.getMobilePhone())) {
                // Prepending "" turns the phone value into a String whatever its type.
                x_bm_detail_phone.setText("" + xSignUpBean.getMobilePhone());
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed because this screen makes no requests.
        return null;
    }
}
