/*
 * Shows the signed-in user's profile on a tab and switches the app between its personal and school
 * sections. Each resume asks the presenter for personal details; Success parses the reply, stores
 * the user type and id, and posts numbered messages to mHandler, which fills the header and shows
 * or hides entry rows for that type. Pressing the school button fetches a course preview and
 * passes it to the same Success, which opens the school home or the course picker. dataBean and
 * indexHttpPosition are shared between these paths, so the order in which they are set matters.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MineClassBean;
import com.peltanix.zdap.entity.UserPreviewCourseInfo;
import com.peltanix.zdap.entity.XUserBean;
import com.peltanix.zdap.mvp.activity.AuthenticationActivity;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.CustomerServiceActivity;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity;
import com.peltanix.zdap.mvp.activity.SettingActivity;
import com.peltanix.zdap.mvp.activity.XCjActivity;
import com.peltanix.zdap.mvp.activity.XClassStudentActivity;
import com.peltanix.zdap.mvp.activity.XKhActivity;
import com.peltanix.zdap.mvp.activity.XMineActivity;
import com.peltanix.zdap.mvp.activity.XSignUpActivity;
import com.peltanix.zdap.mvp.activity.XZsActivity;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Mine tab of the school-side home. Success handles two replies, and indexHttpPosition tells it
 * which one it is getting: 4 means the course preview (handed on by the school button's own
 * listener), any other value means the personal details from the presenter.
 */
public class XMineFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {
    private RelativeLayout x_mine_user_btn;
    private RelativeLayout x_mine_kf_btn, x_mine_sfrz_btn;
    private TextView x_mine_class_name, x_mine_school_name;
    private RelativeLayout x_mine_set_btn;
    /**
     * Entry rows whose visibility the handler sets per user type; x_mine_school_rl is the row
     * showing the school name.
     */
    private RelativeLayout x_mine_preson_btn, x_mine_kh_btn, x_mine_bm_btn, x_mine_cj_btn, x_mine_zs_btn,
            x_mine_class_btn, x_mine_school_btn, x_mine_test, x_mine_school_rl;
    private SimpleDraweeView x_mine_head;
    private TextView x_mine_title;
    private View mineView;
    /**
     * Assigned in Success before any handler message is sent, and read by the handler when the
     * message runs, so the handler sees the latest details reply at that moment.
     */
    private XUserBean.DataBean dataBean;//个人信息
    /**
     * Holds the type from the last details reply: 1 selects message 222, 2 selects 333, any other
     * value selects 444. It is 0 until the first reply.
     */
    private int xUserType = 0;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public View initView() {
        // Inflated without a parent view; initViews looks up every widget inside mineView, so this
        // must run before initData.
        mineView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_x_mine, null);
        return mineView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set to 1 before the request so its reply is parsed as personal details; doing this on
        // every resume reloads the header each time the tab comes back into view.
        indexHttpPosition = 1;
        presenter.GetPersonalDetails();
    }

    @Override
    public void initData() {
        super.initData();
        // initViews has to come first, because initLsn calls setOnClickListener on fields that
        // stay null until initViews fills them.
        initViews();
        initLsn();

    }

    private void initViews() {
        x_mine_school_name = (TextView) mineView.findViewById(R.id.x_mine_school_name);
        x_mine_head = mineView.findViewById(R.id.x_mine_head);
        x_mine_title = mineView.findViewById(R.id.x_mine_title);
        x_mine_preson_btn = mineView.findViewById(R.id.x_mine_preson_btn);
        x_mine_school_btn = mineView.findViewById(R.id.x_mine_school_btn);
        x_mine_class_name = mineView.findViewById(R.id.x_mine_class_name);
        x_mine_kh_btn = mineView.findViewById(R.id.x_mine_kh_btn);
        x_mine_school_rl = mineView.findViewById(R.id.x_mine_school_rl);
        x_mine_bm_btn = mineView.findViewById(R.id.x_mine_bm_btn);
        x_mine_cj_btn = mineView.findViewById(R.id.x_mine_cj_btn);
        x_mine_zs_btn = mineView.findViewById(R.id.x_mine_zs_btn);
        x_mine_class_btn = mineView.findViewById(R.id.x_mine_class_btn);
        x_mine_test = mineView.findViewById(R.id.x_mine_test);
        x_mine_kf_btn = mineView.findViewById(R.id.x_mine_kf_btn);
        x_mine_set_btn = mineView.findViewById(R.id.x_mine_set_btn);
        x_mine_user_btn = mineView.findViewById(R.id.x_mine_user_btn);
        x_mine_sfrz_btn = mineView.findViewById(R.id.x_mine_sfrz_btn);
    }

    private void initLsn() {
        // Asks the application to finish HomeActivity by class, then starts a new HomeActivity, so
        // the personal section opens again from its start.
        x_mine_preson_btn.setOnClickListener(view -> {
            //切换个人模块
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            startActivity(new Intent(getActivity(), HomeActivity.class));
            ToastUtils.showToast("您已切换至【个人】模块");
        });
        x_mine_school_btn.setOnClickListener(view -> {
            // The preview has its own listener, so a details reply still pending from onResume
            // is never read as the preview; 4 is set only for the call that hands the preview on.
            HttpSubscribe.GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    indexHttpPosition = 4;
                    Success(result);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {

                }
            }));
        });

        // These rows open their screens directly; which of them the user can see is decided by the
        // handler messages below.
        x_mine_kh_btn.setOnClickListener(view -> startActivity(new Intent(getActivity(), XKhActivity.class)));
        x_mine_bm_btn.setOnClickListener(view -> startActivity(new Intent(getActivity(), XSignUpActivity.class)));
        x_mine_cj_btn.setOnClickListener(view -> startActivity(new Intent(getActivity(), XCjActivity.class)));
        x_mine_zs_btn.setOnClickListener(view -> startActivity(new Intent(getActivity(), XZsActivity.class)));
        x_mine_class_btn.setOnClickListener(view -> startActivity(new Intent(getActivity(), XClassStudentActivity.class)));
        x_mine_kf_btn.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, CustomerServiceActivity.class));
        });
        x_mine_set_btn.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, SettingActivity.class));
        });
        x_mine_user_btn.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, XMineActivity.class));
        });
        x_mine_sfrz_btn.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
            // Passes the boolean extra "home" = true to AuthenticationActivity.
            intent.putExtra("home", true);
            startActivity(intent);
        });
    }

    @Override
    public void Success(String result) {
        // 4 is set only by the school button's listener, just before it passes the preview reply
        // here. It is reset to 1 below, so a personal-details reply is not parsed as a preview.
        if (indexHttpPosition == 4) {
            // Gson returns null for an empty reply, and that case is handled like a reply without
            // data: the user is sent to KzSeletedActivity to choose a course.
            UserPreviewCourseInfo bean = baseGson.fromJson(result, UserPreviewCourseInfo.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    ShareUtils.putString(getActivity(), "kzName", bean.getData().getCourseName());
                    // The course id is turned into text before it is stored, so an id of 12 is
                    // saved under "kzId" as "12", and the course name is saved under "kzName".
                    ShareUtils.putString(getActivity(), "kzId", bean.getData().getCourseId() + "");
                    //切换学校模块
                    YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
                    startActivity(new Intent(getActivity(), BHomeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), KzSeletedActivity.class));
                }
            } else {
                startActivity(new Intent(getActivity(), KzSeletedActivity.class));
            }
            // The toast is shown in all three branches, including when the user only reaches the
            // course picker.
            ToastUtils.showToast("您已切换至【学校】模块");
            indexHttpPosition = 1;

        } else {
            //个人信息 返回
            XUserBean bean = baseGson.fromJson(result, XUserBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    dataBean = bean.getData();
                    xUserType = bean.getData().getUserType();
                    // Stores the type and id under "XuserType" and "XuserId" so other screens can
                    // read them without another request.
                    ShareUtils.putInt(getActivity(), "XuserType", bean.getData().getUserType());
                    ShareUtils.putLong(getActivity(), "XuserId", bean.getData().getUserId());
                    // The handler processes messages in the order they are posted, so 111 fills
                    // the header before the type message (222, 333 or 444) changes which rows are
                    // visible.
                    mHandler.sendEmptyMessage(111);
                    //按用户类型切换可见的入口
                    if (xUserType == 1) {
                        mHandler.sendEmptyMessage(222);

                        //获取班级
                        HttpSubscribe.GetClassesInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result) throws JSONException {
                                MineClassBean classBean = baseGson.fromJson(result, MineClassBean.class);
                                if (classBean != null) {
                                    if (classBean.getData() != null && classBean.getData().size() > 0) {
                                        x_mine_class_name.setVisibility(View.VISIBLE);
                                        // Joins the class names with a comma after every name
                                        // except the last, so A, B and C give "A,B,C" and a single
                                        // class gives just its name.
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int i = 0; i < classBean.getData().size(); i++) {
                                            if (i == classBean.getData().size() - 1) {
                                                stringBuffer.append(classBean.getData().get(i).getName());
                                            } else {
                                                stringBuffer.append(classBean.getData().get(i).getName() + ",");
                                            }
                                        }
                                        // With a null or empty class list the label keeps its
                                        // current text and visibility.
                                        x_mine_class_name.setText(stringBuffer);
                                    }
                                }
                            }

                            @Override
                            public void onFault(String errorMsg, int errorCode) {

                            }
                        }));


                    } else if (xUserType == 2) {
                        // Type 2 users get message 333, which shows the course, sign-up, score,
                        // certificate and class rows.
                        mHandler.sendEmptyMessage(333);
                    } else {
                        // Any type other than 1 or 2, including 0, gets message 444.
                        mHandler.sendEmptyMessage(444);
                    }

                }
            }
        }
    }

    @Override
    public void Error(String error, int ErrorPosition) {

    }

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // Reads the stored "userId", which is a different key from the "XuserId" written in
        // Success; if it is absent, the id sent is "0".
        map.put("id", ShareUtils.getLong(getActivity(), "userId", 0) + "");
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // Always returns null; any caller of this method must accept a null map.
        return null;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, and the view updates below run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    // The photo is loaded only when its URI string is non-empty; otherwise the
                    // previous image stays.
                    if (!TextUtils.isEmpty(dataBean.getIdPhoto())) {
                        x_mine_head.setImageURI(dataBean.getIdPhoto());
                    }
                    // When there is no name, the mobile phone number is shown as the title
                    // instead.
                    if (!TextUtils.isEmpty(dataBean.getName())) {
                        x_mine_title.setText(dataBean.getName());
                    } else {
                        x_mine_title.setText(dataBean.getMobilePhone());
                    }
                    if (!TextUtils.isEmpty(dataBean.getSchoolName())) {
                        x_mine_school_name.setText(dataBean.getSchoolName());
                    }
                    break;
                // Type 1 hides every entry row apart from the school row, which appears only when
                // a school name is present.
                case 222:
                    x_mine_sfrz_btn.setVisibility(View.GONE);
                    x_mine_kh_btn.setVisibility(View.GONE);
                    x_mine_bm_btn.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(dataBean.getSchoolName())) {
                        x_mine_school_rl.setVisibility(View.VISIBLE);
                    } else {
                        x_mine_school_rl.setVisibility(View.GONE);
                    }
                    x_mine_class_btn.setVisibility(View.GONE);
                    x_mine_test.setVisibility(View.GONE);
                    x_mine_sfrz_btn.setVisibility(View.GONE);
                    x_mine_cj_btn.setVisibility(View.GONE);
                    x_mine_zs_btn.setVisibility(View.GONE);
                    break;
                // Type 2 hides the test and identity-verification rows and shows the rest, with
                // the school row again depending on the school name.
                case 333:
                    x_mine_test.setVisibility(View.GONE);
                    x_mine_sfrz_btn.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(dataBean.getSchoolName())) {
                        x_mine_school_rl.setVisibility(View.VISIBLE);
                    } else {
                        x_mine_school_rl.setVisibility(View.GONE);
                    }
                    x_mine_kh_btn.setVisibility(View.VISIBLE);
                    x_mine_bm_btn.setVisibility(View.VISIBLE);
                    x_mine_cj_btn.setVisibility(View.VISIBLE);
                    x_mine_zs_btn.setVisibility(View.VISIBLE);
                    x_mine_class_btn.setVisibility(View.VISIBLE);
                    break;
                // Any other type sees only the test and identity-verification rows, and the school
                // row is hidden whether or not a school name is present.
                case 444:
                    x_mine_test.setVisibility(View.VISIBLE);
                    x_mine_sfrz_btn.setVisibility(View.VISIBLE);

                    x_mine_kh_btn.setVisibility(View.GONE);
                    x_mine_school_rl.setVisibility(View.GONE);
                    x_mine_bm_btn.setVisibility(View.GONE);
                    x_mine_cj_btn.setVisibility(View.GONE);
                    x_mine_zs_btn.setVisibility(View.GONE);
                    x_mine_class_btn.setVisibility(View.GONE);

                    break;
            }
        }
    };
}
