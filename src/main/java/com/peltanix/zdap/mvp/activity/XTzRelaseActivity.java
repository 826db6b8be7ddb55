/*
 * Form for publishing a notice to one or more classes. The user types the content and a title and
 * picks classes in a popup; the chosen classes come back through setClassBean, which shows their
 * names and keeps the list. The publish button checks all three inputs, builds an XTZRelaseBean
 * and passes it to the presenter's SaveNotice. A reply whose "data" field is true sets result code
 * 205 and closes the screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.XTzRelasePpWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XTzRelaseActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private TextView x_tz_relase_btn;//新增公告
    private EditText x_tz_relase_content;//公告内容
    private RelativeLayout x_tz_relase_class_btn;//选择班级
    private EditText x_tz_relase_subtitle;//输入通知标题
    private TextView x_tz_relase_class_name;//班级名字

    private TextView titleName;//标题
    private RelativeLayout titleBackBtn;

    private XTzRelasePpWindow xTaskRelasePpWindow;//选择班级的弹窗

    /**
     * Starts empty, so the publish check shows the pick-class toast until setClassBean supplies a
     * selection.
     */
    private List<XTZRelaseBean.ClassesBean> classesBeans = new ArrayList<>();

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_tz_relase);
        initViews();
        initLsn();
    }

    /**
     * Builds a comma-separated label, e.g. classes A, B, C give "A,B,C", with no comma after the
     * last name. A null list leaves the label as it was but still replaces the stored list.
     */
    public void setClassBean(List<XTZRelaseBean.ClassesBean> classesBean) {
        if (classesBean != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < classesBean.size(); i++) {
                if (i == classesBean.size() - 1) {
                    stringBuffer.append(classesBean.get(i).getName());
                } else {
                    stringBuffer.append(classesBean.get(i).getName() + ",");
                }
            }
            x_tz_relase_class_name.setText(stringBuffer.toString());
        }
        this.classesBeans = classesBean;
    }

    private void initViews() {
        x_tz_relase_btn = findViewById(R.id.x_tz_relase_btn);
        x_tz_relase_content = findViewById(R.id.x_tz_relase_content);
        x_tz_relase_class_btn = findViewById(R.id.x_tz_relase_class_btn);
        x_tz_relase_subtitle = findViewById(R.id.x_tz_relase_subtitle);
        x_tz_relase_class_name = findViewById(R.id.x_tz_relase_class_name);
        titleName = findViewById(R.id.title_name);
        this.titleName.setText("新增公告");
        this.titleBackBtn = findViewById(R.id.title_back_btn);
        // The popup is given this activity both as context and as a second argument.
        xTaskRelasePpWindow = new XTzRelasePpWindow(this, this);
        // asCustom attaches these settings to xTaskRelasePpWindow: it slides up from the bottom,
        // may span the full screen, opens the keyboard and cannot be dragged. The builder result
        // is not kept; the popup is shown later through its own show().
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xTaskRelasePpWindow);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> {
            finish();
        });
        x_tz_relase_class_btn.setOnClickListener(v -> {
            // Hides the keyboard first so it does not cover the class popup.
            KeyboardUtils.hideSoftInput(x_tz_relase_class_btn);
            if (!xTaskRelasePpWindow.isShow()) {
                xTaskRelasePpWindow.show();
            }
        });
        x_tz_relase_btn.setOnClickListener(v -> {
            // Checks run in the order content, title, classes; the first failure shows its toast
            // and stops. Only empty text fails, so text made only of spaces passes.
            if(x_tz_relase_content.getText().toString().length()<=0){
                ToastUtils.showToast("请输入发布内容");
                return;
            }
            if(x_tz_relase_subtitle.getText().toString().length()<=0){
                ToastUtils.showToast("请输入通知标题");
                return;
            }
            if(classesBeans.size()==0){
                ToastUtils.showToast("请选择通知班级");
                return;
            }
            XTZRelaseBean bean=new XTZRelaseBean();
            bean.setClasses(classesBeans);
            bean.setContent(x_tz_relase_content.getText().toString());
            bean.setName(x_tz_relase_subtitle.getText().toString());
            // Every notice created on this screen is sent with type 2.
            bean.setType(2);
            presenter.SaveNotice(bean);
        });
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    @Override
    public void SuccessZs(String data) {

    }

    @Override
    public void Success(String data) {
        // Reads the boolean "data" field with fastjson. When it is false the form stays open with
        // its input intact.
        if (JSONObject.parseObject(data).getBoolean("data")) {
            setResult(205);
            finish();
        }
    }

    @Override
    public void Error(String data, int type) {

    }
}
