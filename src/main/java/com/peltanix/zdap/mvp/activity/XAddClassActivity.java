/*
 * Form for creating a class: the user picks a certificate type, then a level of that type, enters
 * a name and size, and submits through XCoursePresenter. onCreate requests the certificate list at
 * once, and SuccessZs stores it in dataBeanList. The two XAddClassWindow popups read that list
 * through getXzsList and getLevslsList and report choices back through setCertificateTypeId and
 * setLevslsText. getMapInfo turns the choices and typed text into request fields, and Success
 * closes the screen when the reply's data flag is true.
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
import com.peltanix.zdap.entity.XMineZSBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.XAddClassWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XAddClassActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {


    private RelativeLayout titleBackBtn;
    private TextView titleName, x_add_class_classify, x_add_class_rank, x_add_class_submit;
    private EditText x_add_class_num, x_add_class_name;
    private XAddClassWindow xAddClassWindow,xAddClassWindow1;
    /**
     * Both ids stay 0 until a popup selection sets them; a type id of 0 or less blocks opening the
     * level picker.
     */
    private long certificateTypeId,certificateLevelId;
    private List<XMineZSBean.DataBean> dataBeanList;
    /**
     * Index into dataBeanList of the chosen type, used to look up its levels.
     */
    private int certificateTypePosition;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_add_class);
        initViews();
        presenter.GetCertificateTeacherInfo();
        initLsn();
    }


    private void initViews() {
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        x_add_class_classify = findViewById(R.id.x_add_class_classify);
        x_add_class_name = findViewById(R.id.x_add_class_name);
        x_add_class_num = findViewById(R.id.x_add_class_num);
        x_add_class_rank = findViewById(R.id.x_add_class_rank);


        titleName.setText("添加班级");
        x_add_class_submit = findViewById(R.id.x_add_class_submit);
        xAddClassWindow = new XAddClassWindow(this,this);
        // The builder only sets animation, size limits and soft-input behaviour; the window is
        // displayed later by its own show() in the click listeners.
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xAddClassWindow);
        //检查级别用
        xAddClassWindow1=new XAddClassWindow(this,this);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xAddClassWindow1);
    }

    private void initLsn() {

        titleBackBtn.setOnClickListener(view -> {
            finish();
        });
        x_add_class_classify.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(x_add_class_classify);
            // The mode is set on every click, type 1 here and type 2 for the rank picker; isShow
            // keeps a second tap from showing the window twice.
            xAddClassWindow.setType(1);
            if (!xAddClassWindow.isShow())
                xAddClassWindow.show();
        });
        x_add_class_rank.setOnClickListener(view -> {
            // Levels depend on the chosen type, so the picker will not open until
            // setCertificateTypeId has stored a positive id.
            if (certificateTypeId<=0){
                ToastUtils.showToast("请先选择证书类型");
                return;
            }
            KeyboardUtils.hideSoftInput(x_add_class_rank);
            xAddClassWindow1.setType(2);
            if (!xAddClassWindow1.isShow())
                xAddClassWindow1.show();
        });

        x_add_class_submit.setOnClickListener(view -> {
            presenter.SaveClasses();
        });
    }


    public List<XMineZSBean.DataBean> getXzsList() {
        return dataBeanList;
    }

    /**
     * Returns the levels of the type at certificateTypePosition; a null or empty level list shows
     * a toast and returns a new empty list, so the caller can still iterate.
     */
    public List<XMineZSBean.DataBean.CertificateLevelDetailBean> getLevslsList() {
        if (dataBeanList.get(certificateTypePosition).getCertificateLevelDetail()==null||
                dataBeanList.get(certificateTypePosition).getCertificateLevelDetail().size()<=0){
            ToastUtils.showToast("暂无等级可选择");
            return new ArrayList<>();
        }
        return dataBeanList.get(certificateTypePosition).getCertificateLevelDetail();
    }

    public void setLevslsText(String  text,long id) {
        x_add_class_rank.setText(text);
        certificateLevelId=id;
    }

    /**
     * Called with the chosen type; the id gates the rank listener and the position feeds
     * getLevslsList.
     */
    public void setCertificateTypeId(String  text, long certificateTypeId,int certificateTypePosition) {
        x_add_class_classify.setText(text);
        this.certificateTypeId=certificateTypeId;
        this.certificateTypePosition=certificateTypePosition;
    }

    @Override
    public void Error(String errorMsg, int errorCode) {

    }

    /**
     * The reply's data field is read as a Boolean; only true closes the screen, and false leaves
     * the form open with no message.
     */
    @Override
    public void Success(String result) {
        if (JSONObject.parseObject(result).getBoolean("data")){
            ToastUtils.showToast("添加成功");
            finish();
        }
    }

    @Override
    public void SuccessZs(String result) {
        // A null bean, null data or empty list shows a toast and leaves dataBeanList as it was.
        XMineZSBean xMineZSBean=baseGson.fromJson(result, XMineZSBean.class);
        if (xMineZSBean==null||xMineZSBean.getData()==null||xMineZSBean.getData().size()<=0){
            ToastUtils.showToast("暂未获得证书资源，请稍后再试");
        }else {
            dataBeanList=xMineZSBean.getData();
        }
    }

    /**
     * Ids go as decimal strings, so an unchosen type or level is sent as "0"; name and class size
     * are sent exactly as typed.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("name",x_add_class_name.getText().toString());
        map.put("classSize",x_add_class_num.getText().toString());
        map.put("certificateTypeId",certificateTypeId+"");
        map.put("certificateLevelId",certificateLevelId+"");
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        Map<String, Boolean> map= new HashMap<>();
        map.put("autoResources",true);
        return map;
    }
}
