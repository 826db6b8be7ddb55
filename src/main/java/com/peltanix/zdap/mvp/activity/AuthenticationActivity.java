/*
 * Collects a user's real name, optional ID card number, school and identity, checks them, and
 * saves them through HttpSubscribe.SavePersonalDetails. Two XPpWindow pickers fill the school and
 * identity TextViews. submit reads the chosen identity from xPpWindow.getUserId() and the school
 * id from xPpWindow1.getSchoolId(). isHome, taken from the "home" extra, decides how the skip
 * button behaves and how the home screen is reopened after a successful save.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.XPpWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AuthenticationActivity extends BaseMvpActivity {
    private TextView authentication_pass_btn, authentication_submit_btn, authentication_usertype, authentication_school_name;
    private EditText authentication_name, authentication_idcard;
    /**
     * True when the screen is opened with the "home" extra set to true; false when the extra is
     * missing.
     */
    private boolean isHome;
    /**
     * The identity picker. Its getUserId() sets the "userType" value and decides whether an ID
     * card is required.
     */
    private XPpWindow xPpWindow;
    private RelativeLayout authentication_sf_btn,authentication_school_btn;
    /**
     * The school picker. Its getSchoolId() supplies "schoolId".
     */
    private XPpWindow xPpWindow1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        initViews();
        initLsn();
    }

    private void initViews() {
        isHome = getIntent().getBooleanExtra("home", false);
        authentication_pass_btn = findViewById(R.id.authentication_pass_btn);
        authentication_name = findViewById(R.id.authentication_name);
        authentication_sf_btn = findViewById(R.id.authentication_sf_btn);
        authentication_idcard = findViewById(R.id.authentication_idcard);
        authentication_submit_btn = findViewById(R.id.authentication_submit_btn);
        authentication_usertype = findViewById(R.id.authentication_usertype);
        authentication_school_btn =findViewById(R.id.authentication_school_btn);
        authentication_school_name = findViewById(R.id.authentication_school_name);
        xPpWindow = new XPpWindow(this);
        // The builder applies the popup settings to xPpWindow: slide-up with fade, screen-sized
        // bounds, no dragging and the keyboard opened automatically. The returned popup is not
        // stored because the field already holds it.
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xPpWindow);
        xPpWindow1 = new XPpWindow(this);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(xPpWindow1);

    }

    private void initLsn() {
        authentication_pass_btn.setOnClickListener((view) -> {
            if (isHome) {
                finish();
            } else {
                // Skipping outside the home flow stores "userPass" as true before opening
                // XHomeActivity; skipping from home only closes this screen.
                ShareUtils.putBoolean(AuthenticationActivity.this, "userPass", true);
                startActivity(new Intent(AuthenticationActivity.this, XHomeActivity.class));
                finish();
            }
        });
        authentication_school_btn.setOnClickListener((view) -> {
            KeyboardUtils.hideSoftInput(authentication_school_btn);
            // Before it is shown, each picker gets its type and the TextView it writes the chosen
            // value into. The isShow check keeps a second tap from showing the picker again.
            xPpWindow1.setType(1);
            xPpWindow1.setTextView(authentication_school_name);
            if (!xPpWindow1.isShow()) {
                xPpWindow1.show();
            }
        });
        authentication_sf_btn.setOnClickListener((view) -> {
            KeyboardUtils.hideSoftInput(authentication_school_btn);
            xPpWindow.setType(2);
            xPpWindow.setTextView(authentication_usertype);
            if (!xPpWindow.isShow()) {
                xPpWindow.show();
            }
        });
        authentication_submit_btn.setOnClickListener((view) -> {
            submit();
        });
    }

    private void submit() {
        // userId 2, which the toast labels as teacher, must give an ID card; other identities may
        // leave the field empty.
        if (xPpWindow.getUserId() == 2 && authentication_idcard.getText().length() <= 0) {
            ToastUtils.showToast("老师身份，身份证不能为空");
            return;
        }
        // A non-empty ID card must have exactly 18 characters; a 17- or 19-character entry, for
        // example, stops the submit with a toast.
        if (authentication_idcard.getText().length() > 0) {
            if (authentication_idcard.getText().length() != 18) {
                if (authentication_idcard.getText().length() > 0) {
                    ToastUtils.showToast("身份证号必须为18位");
                    return;
                }
            }
        }
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        if (authentication_name.getText().toString().length() <= 0) {
            ToastUtils.showToast("真实姓名不能为空");
            return;
        }
        if (authentication_school_name.getText().toString().length() <= 0) {
            ToastUtils.showToast("学校不能为空");
            return;
        }
        if (authentication_usertype.getText().toString().length() <= 0) {
            ToastUtils.showToast("身份不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userType", xPpWindow.getUserId() + "");
        map.put("name", authentication_name.getText().toString());
        // With userId 2 the number is sent as checked above. For other identities idCard is added
        // only when it has exactly 18 characters, so an empty field leaves the key out.
        if (xPpWindow.getUserId() == 2) {
            map.put("idCard", authentication_idcard.getText().toString());
        } else {
            if (authentication_idcard.getText().toString().length() == 18) {
                map.put("idCard", authentication_idcard.getText().toString());
            }
        }
        map.put("schoolName", authentication_school_name.getText().toString());
        // getSchoolId() is sent as text, whatever value the school picker last held.
        map.put("schoolId",xPpWindow1.getSchoolId()+"");
        HttpSubscribe.SavePersonalDetails(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String content) throws JSONException {
                // From home, this asks the application to close the running XHomeActivity, closes
                // this screen and then starts a new XHomeActivity.
                if (isHome) {
                    YsxApplication.getApp().finishActivity(XHomeActivity.class);
                    finish();
                    startActivity(new Intent(AuthenticationActivity.this, XHomeActivity.class));
                } else {
                    // Outside the home flow, a new XHomeActivity is started while this screen
                    // stays open.
                    startActivity(new Intent(AuthenticationActivity.this, XHomeActivity.class));
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                // A failed save only shows the error message, and the form keeps its values for
                // another try.
                ToastUtils.showToast(errorMsg);
            }
        }));
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
