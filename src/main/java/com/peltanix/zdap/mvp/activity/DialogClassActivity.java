/*
 * Full-screen dialog-style activity for adding a class: the user types a class name and picks an
 * enrolment year from a picker holding the current year and the three before it. The picker writes
 * the chosen year into both selectYear and et_4. The btn_cancel handler checks that the name is
 * filled in and selectYear is set, then posts an AddNianjiBean with the year and name on the
 * default EventBus and closes. btn_save only closes.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AddNianjiBean;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 添加班级弹窗
 */
public class DialogClassActivity extends BaseMvpActivity {
    EditText et_3;
    TextView et_4;
    /**
     * Year chosen in the picker; it stays null until a choice is confirmed, and a null value
     * blocks the post.
     */
    private String selectYear;
    private OptionsPickerView pvCustomOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_class);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        et_3 = findViewById(R.id.et_3);
        et_4 = findViewById(R.id.et_4);
        et_3.setHint("请输入班级名称");
        et_4.setHint("请选择入学年份");
        initCustomOptionPicker(this);
        et_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomOptions.show();
            }
        });
        Button btn_cancel = findViewById(R.id.btn_cancel);
        Button btn_save = findViewById(R.id.btn_save);
        btn_cancel.setOnClickListener(view -> {
            // The name is checked first and the year second; each failure shows a toast and keeps
            // the screen open.
            if (StringUtil.isEmpty(et_3, true)) {
                ToastUtils.showToast("请输入内容");
                return;
            }
            if (StringUtil.isEmpty(selectYear)) {
                ToastUtils.showToast("请选择入学年级");
                return;
            }
            // The event goes to the default EventBus and the activity finishes right after;
            // subscribers do the actual adding.
            EventBus.getDefault().post(new AddNianjiBean(selectYear, et_3.getText().toString()));
            finish();
        });
        // Closes without posting anything.
        btn_save.setOnClickListener(view -> finish());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    //条件选择器
    private void initCustomOptionPicker(Context context) {//条件选择器初始化，自定义布局
        //选项1
        List<String> nianjiList = new ArrayList<>();
        // The first element of TimeUtil's breakdown of the current time serves as the year; year Y
        // gives the options Y, Y-1, Y-2, Y-3 in that order.
        int year = TimeUtil.getWholeDetail(System.currentTimeMillis())[0];
        for (int i = 0; i < 4; i++) {
            nianjiList.add(String.valueOf(year - i));
        }
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectYear = nianjiList.get(options1);
                if (!StringUtil.isEmpty(selectYear)) {
                    et_4.setText(selectYear);
                }
            }
        })
                .setLayoutRes(R.layout.select_nainji_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons, so these must drive
                        // it: returnData delivers the current choice to onOptionsSelect, then
                        // dismiss closes the picker.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCance = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing without returnData leaves selectYear and et_4
                                // unchanged.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .build();
        // Data is set after build, and the picker shows the four years in descending order.
        pvCustomOptions.setPicker(nianjiList);//添加数据源
    }
}
