/*
 * Runs the profile ("mine") screen. initData binds the views, builds a four-column shortcut grid
 * from the stored login type, registers click handlers and requests user info. onResume requests
 * user info and activation status again and shows or hides the logged-in sections from the
 * "islogin" preference. Presenter results come back through Success, which fills the header via
 * mHandler; IsVip, which restyles the module-switch buttons from intentSource and activation; and
 * SuccessIsKz, which saves the course and opens the next home screen. setIntentSource must run
 * before the IsVip result for that restyling to happen, and clicks open other activities.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeSimpleAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SimpleStrInBean;
import com.peltanix.zdap.entity.User;
import com.peltanix.zdap.entity.UserPreviewCourseInfo;
import com.peltanix.zdap.mvp.activity.ActiveActivity;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.ClassSpecialActivity;
import com.peltanix.zdap.mvp.activity.CustomerServiceActivity;
import com.peltanix.zdap.mvp.activity.DownLoadWebviewActivity;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.MineActivity;
import com.peltanix.zdap.mvp.activity.MyCourseActivity;
import com.peltanix.zdap.mvp.activity.MyKJActivity;
import com.peltanix.zdap.mvp.activity.MyQuestionStuActivity;
import com.peltanix.zdap.mvp.activity.MyTrainingActivity;
import com.peltanix.zdap.mvp.activity.OrderActivity;
import com.peltanix.zdap.mvp.activity.SettingActivity;
import com.peltanix.zdap.mvp.activity.XHomeActivity;
import com.peltanix.zdap.mvp.contract.MineContract;
import com.peltanix.zdap.mvp.presenter.MinePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the MVP view contract. The presenter calls back into Success, SuccessIsKz, IsVip and
 * Error, and this class routes the results to header views, visibility flags and navigation.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    /**
     * Read by IsVip and by the module-switch click. While it is null, IsVip stores the status and
     * returns without restyling anything.
     */
    private String intentSource; //"mall" 或 "school"
    /**
     * Set once in initViews from the "loginType" preference, which defaults to 0. Only the value 2
     * adds the class button and the extra grid entry; 0, 1 and any other value get the same
     * six-entry grid.
     */
    private int userType;       //1：学生 2：老师
    /**
     * Holds the last IsVip result and starts as false. A tap on the module switch before the first
     * result therefore opens ActiveActivity.
     */
    private boolean isVip;    //true： 已激活 false ： 未激活 可跳转激活页

    private TextView fragment_mine_name, fragment_mine_school_name, fragment_mine_login_btn, mine_model_one, mine_model_two;
    private SimpleDraweeView home_mine_head;
    private RelativeLayout fragment_mine_rl, mine_model_btn, mine_model_btn1, rl_setting, rl_down, fragment_mine_login_state_press, mine_class_btn, fragment_mine_login_state,
            rl_activte, mine_u3d_btn, rl_service, mine_order_btn;
    private LinearLayout fragment_ll;
    private ImageView mine_kf_icon, mine_bg, mine_dowm_icon, mine_set_icon;
    private RecyclerView fragment_mine_rv;
    private HomeSimpleAdapter homeSimpleAdapter;
    private View mineView, line_active;
    /**
     * Sets the span count of the staggered grid. Six entries fill rows of 4 and 2; the seven
     * teacher entries fill rows of 4 and 3.
     */
    private int column = 4;                                 //列数
    /**
     * Starts as an empty User so the field is not null before the first Success. Each Success
     * replaces it with the parsed response, which may be null.
     */
    private User user = new User();
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, so the
     * header is updated on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The only message handled is 1211, which Success sends after a parse that returns a
            // user and data.
            if (msg.what == 1211) {
                // A null or empty photo falls back to the default icon instead of keeping an
                // earlier image.
                if (!TextUtils.isEmpty(user.getData().getPhoto())) {
                    home_mine_head.setImageURI((user.getData().getPhoto()));
                } else {
                    home_mine_head.setImageResource(R.mipmap.defult_icon);
                }
                // A blank nickname leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(user.getData().getNickName())) {
                    fragment_mine_name.setText(user.getData().getNickName());
                }
                // A null school name gives empty text even when a class name exists. Otherwise the
                // text is the school, a space and the class, so school "A" with a null class shows
                // "A " with a trailing space.
                fragment_mine_school_name.setText(user.getData().getSchoolName() == null ? "" : user.getData().getSchoolName() + " " + (user.getData().getClassName() == null ? "" : user.getData().getClassName()));
            }
        }
    };


    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public View initView() {
        // Keeps the root in mineView because initData later looks up every child view from it.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_mine, null);
        return mineView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Must be called before the IsVip result arrives, or the module buttons keep their layout
     * defaults.
     */
    public void setIntentSource(String intentSource) {
        this.intentSource = intentSource;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests answer asynchronously. When the IsVip result comes back it can override
        // the visibility set below, for example by hiding the activation row for an activated
        // user.
        presenter.GetUserInfo();
        presenter.IsVip();  //校验是否激活

        // A missing "islogin" flag counts as logged out.
        if (ShareUtils.getBoolean(mActivity, "islogin", false)) {
            fragment_mine_login_state_press.setVisibility(View.VISIBLE);
            fragment_mine_login_state.setVisibility(View.GONE);
            fragment_ll.setVisibility(View.VISIBLE);
            rl_activte.setVisibility(View.VISIBLE);
            line_active.setVisibility(View.VISIBLE);

        } else {
            fragment_mine_login_state_press.setVisibility(View.GONE);
            fragment_mine_login_state.setVisibility(View.VISIBLE);

            rl_activte.setVisibility(View.GONE);
            line_active.setVisibility(View.GONE);
            fragment_ll.setVisibility(View.GONE);

            // Resets the avatar so a picture from an earlier logged-in session does not remain on
            // the logged-out layout.
            home_mine_head.setImageResource(R.mipmap.defult_icon);

        }
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before initLsn, which registers listeners on these views and on the adapter
        // created here.
        initViews(mineView);
        presenter.GetUserInfo();    //获取用户信息
        initLsn();
    }

    private void initViews(View view) {
        // Read only here, so a change of login type shows up only when the views are built again.
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);
        home_mine_head = (SimpleDraweeView) view.findViewById(R.id.home_mine_head);
        mine_u3d_btn = (RelativeLayout) view.findViewById(R.id.mine_u3d_btn);
        fragment_ll = view.findViewById(R.id.fragment_ll);
        fragment_mine_name = (TextView) view.findViewById(R.id.fragment_mine_name);
        fragment_mine_rl = (RelativeLayout) view.findViewById(R.id.fragment_mine_rl);
        fragment_mine_login_btn = (TextView) view.findViewById(R.id.fragment_mine_login_btn);
        mine_set_icon = (ImageView) view.findViewById(R.id.mine_set_icon);
        mine_kf_icon = (ImageView) view.findViewById(R.id.mine_kf_icon);
        mine_class_btn = (RelativeLayout) view.findViewById(R.id.mine_class_btn);
        mine_model_btn = (RelativeLayout) view.findViewById(R.id.mine_model_btn);
        mine_model_btn1 = (RelativeLayout) view.findViewById(R.id.mine_model_btn1);
        mine_model_one = (TextView) view.findViewById(R.id.mine_model_one);
        mine_model_two = (TextView) view.findViewById(R.id.mine_model_two);
        rl_activte = (RelativeLayout) view.findViewById(R.id.rl_activte);
        line_active = view.findViewById(R.id.line_active);
        mine_bg = (ImageView) view.findViewById(R.id.mine_bg);
        mine_dowm_icon = (ImageView) view.findViewById(R.id.mine_dowm_icon);
        fragment_mine_rv = (RecyclerView) view.findViewById(R.id.fragment_mine_rv);
        fragment_mine_login_state = (RelativeLayout) view.findViewById(R.id.fragment_mine_login_state);
        fragment_mine_login_state_press = (RelativeLayout) view.findViewById(R.id.fragment_mine_login_state_press);
        rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_down = (RelativeLayout) view.findViewById(R.id.rl_down);
        rl_service = (RelativeLayout) view.findViewById(R.id.rl_service);
        fragment_mine_school_name = view.findViewById(R.id.fragment_mine_school_name);
        mine_order_btn = view.findViewById(R.id.mine_order_btn);


        // Pushes the header down by the status bar height. The new MATCH_PARENT/WRAP_CONTENT
        // params replace the ones from the layout file.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        fragment_mine_rl.setLayoutParams(layoutParams);


        fragment_mine_rv.setLayoutManager(new StaggeredGridLayoutManager(column, RecyclerView.VERTICAL));
        // The item spacing comes from the dp_10 dimension in pixels, cut to an int.
        fragment_mine_rv.addItemDecoration(new SpacesItemDecoration4((int) getActivity().getResources().getDimension(R.dimen.dp_10)));

        // Each label also acts as the key in the item-click switch in initLsn. Renaming a label
        // here needs the matching case renamed there.
        List<SimpleStrInBean> sLst = new ArrayList<>();
        SimpleStrInBean s = new SimpleStrInBean("课程", R.drawable.ic_kec1);
        SimpleStrInBean s2 = new SimpleStrInBean("课程实训", R.drawable.ic_xt1);
        SimpleStrInBean s3 = new SimpleStrInBean("岗位实训", R.drawable.ic_sx1);
        SimpleStrInBean s4 = new SimpleStrInBean("课件", R.drawable.ic_kj1);
        SimpleStrInBean s5 = new SimpleStrInBean("案例", R.drawable.ic_anli1);
        SimpleStrInBean s7 = new SimpleStrInBean("班级学生", R.drawable.ic_stu1);
        SimpleStrInBean s6 = new SimpleStrInBean("综合实训", R.drawable.ic_jh1);
        SimpleStrInBean s8 = new SimpleStrInBean("我的资源", R.drawable.ic_my_res);


        // Teachers get the class button and a seventh entry, "班级学生", placed last. The other two
        // branches build identical six-entry lists.
        if (userType == 2) {
            mine_class_btn.setVisibility(View.VISIBLE);
            sLst.add(s);
            sLst.add(s2);
            sLst.add(s3);
            sLst.add(s6);
            sLst.add(s4);
            sLst.add(s8);
            sLst.add(s7);

        } else if (userType == 1) {
            mine_class_btn.setVisibility(View.GONE);
            sLst.add(s);
            sLst.add(s2);
            sLst.add(s3);
            sLst.add(s6);
            sLst.add(s4);
            sLst.add(s8);
        } else {
            mine_class_btn.setVisibility(View.GONE);
            sLst.add(s);
            sLst.add(s2);
            sLst.add(s3);
            sLst.add(s6);
            sLst.add(s4);
            sLst.add(s8);
        }

        // The adapter must exist before initLsn attaches its item click listener.
        homeSimpleAdapter = new HomeSimpleAdapter(R.layout.item_home_icon, sLst);
        fragment_mine_rv.setAdapter(homeSimpleAdapter);

    }

    private void initLsn() {
        // Each view gets its own listener instance. They all behave the same because onClick
        // dispatches on the view id.
        home_mine_head.setOnClickListener(new MineOnClickLsn());
        fragment_mine_login_state_press.setOnClickListener(new MineOnClickLsn());
        fragment_mine_login_btn.setOnClickListener(new MineOnClickLsn());
        mine_order_btn.setOnClickListener(new MineOnClickLsn());
        mine_class_btn.setOnClickListener(new MineOnClickLsn());
        mine_u3d_btn.setOnClickListener(new MineOnClickLsn());
        mine_model_btn.setOnClickListener(new MineOnClickLsn());
        mine_model_btn1.setOnClickListener(new MineOnClickLsn());
        fragment_mine_rl.setOnClickListener(new MineOnClickLsn());
        rl_setting.setOnClickListener(new MineOnClickLsn());
        rl_down.setOnClickListener(new MineOnClickLsn());
        rl_activte.setOnClickListener(new MineOnClickLsn());
        rl_service.setOnClickListener(new MineOnClickLsn());
        // Looks up the label of the tapped item and switches on its text. Labels whose case only
        // breaks, or has no case, do nothing.
        homeSimpleAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (homeSimpleAdapter.getData().get(position).getContent()) {
                case "课程":    //我的课程
                    startActivity(new Intent(getActivity(), MyCourseActivity.class));
                    break;
                case "课程实训":    //我的问答
                    startActivity(new Intent(getActivity(), MyQuestionStuActivity.class));
                    break;
                case "岗位实训":    //我的实训
                    startActivity(new Intent(getActivity(), MyTrainingActivity.class));
                    break;
                case "综合实训":
                    break;
                case "课件":    //我的课件
                    startActivity(new Intent(getActivity(), MyKJActivity.class));
                    break;
                case "班级学生":    //班级学生
                    break;
                case "案例":    //案例
                    break;
                case "我的资源":    //我的资源
                    break;
            }
        });

    }


    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }


    @Override
    public void Success(String t) {
        // Gson returns null for an empty body, so the check below also covers an empty response.
        user = baseGson.fromJson(t, User.class);
        if (user != null && user.getData() != null) {
            // Posts to the handler instead of touching views here, so the header updates run on
            // the handler's thread.
            mHandler.sendEmptyMessage(1211);

            String photo = user.getData().getPhoto();
            // Only a non-null photo is written to preferences under "photo", so an earlier stored
            // value survives a response without one.
            if (photo != null) {
                ShareUtils.putString(YsxApplication.getConText(), "photo", photo);
            }
        }
    }

    @Override
    public void SuccessIsKz(String t) {
        // A null parse or null data sends the user to course selection. Otherwise the course name
        // and id are saved and the school home opens. The toast appears in all three cases.
        UserPreviewCourseInfo userPreviewCourseInfo = baseGson.fromJson(t, UserPreviewCourseInfo.class);
        if (userPreviewCourseInfo == null) {
            startActivity(new Intent(getActivity(), KzSeletedActivity.class));
        } else {
            if (userPreviewCourseInfo.getData() != null) {
                ShareUtils.putString(getActivity(), "kzName", userPreviewCourseInfo.getData().getCourseName());
                // Concatenating with "" stores the id as a string, for example 12 becomes "12".
                ShareUtils.putString(getActivity(), "kzId", "" + userPreviewCourseInfo.getData().getCourseId());
                // Every screen but BHomeActivity is closed before a new one is started, so the
                // school home replaces this one.
                YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
                startActivity(new Intent(getActivity(), BHomeActivity.class));
            } else {
                startActivity(new Intent(getActivity(), KzSeletedActivity.class));
            }
        }
        ToastUtils.showToast("您已切换至【学校】模块");
    }

    @Override
    public void Error(String desc, int code) {
        // Only code 401 shows its message; every other error code is silent.
        if (code == 401) {
            ToastUtils.showToast(desc);
        }
    }

    @Override
    public void ClassSuccess(String response) {
    }

    //校验是否激活的结果
    @Override
    public void IsVip(boolean isVip) {
        // Stored before the intentSource check, so the click handler sees the newest status even
        // when no source has been set.
        this.isVip = isVip;
        if (isVip) {
            if (intentSource == null) return;
            // Activated and entered from mall: the order button is shown, the activation row and
            // class button are hidden, and the first switch offers "学校".
            if (intentSource.equals("mall")) {
                mine_order_btn.setVisibility(View.VISIBLE);
                rl_activte.setVisibility(View.GONE);
                line_active.setVisibility(View.GONE);
                mine_bg.setBackgroundResource(R.mipmap.mine_bg);
                mine_kf_icon.setImageResource(R.mipmap.kf_icon);
                mine_set_icon.setImageResource(R.mipmap.setting_icon);
                mine_class_btn.setVisibility(View.GONE);
                mine_dowm_icon.setImageResource(R.mipmap.mine_down_icon);
                mine_model_btn.setBackgroundResource(R.mipmap.x_mine_school);
                mine_model_one.setText("学校");
                mine_model_one.setTextColor(Color.parseColor("#4E75F0"));
                mine_model_btn1.setBackgroundResource(R.mipmap.x_mine_x);
                mine_model_two.setText("1+X");
                mine_model_two.setTextColor(Color.parseColor("#F44235"));

            } else if (intentSource.equals("school")) {
                mine_order_btn.setVisibility(View.GONE);
                rl_activte.setVisibility(View.GONE);
                line_active.setVisibility(View.GONE);

                if (userType == 2) {  //老师
                    mine_class_btn.setVisibility(View.VISIBLE);
                }
                mine_bg.setBackgroundResource(R.mipmap.mine_bg1);
                mine_kf_icon.setImageResource(R.mipmap.kf_icon1);
                mine_set_icon.setImageResource(R.mipmap.setting_icon1);
                mine_dowm_icon.setImageResource(R.drawable.mine_down_icon);
                mine_model_btn.setBackgroundResource(R.mipmap.x_mine_geren);
                mine_model_one.setText("个人");
                mine_model_one.setTextColor(Color.parseColor("#E19100"));
                mine_model_btn1.setBackgroundResource(R.mipmap.x_mine_x);
                mine_model_two.setText("1+X");
                mine_model_two.setTextColor(Color.parseColor("#F44235"));
            }
        } else {
            // Not activated: the activation row appears only when logged in. A logged-out user
            // also loses the class button.
            if (ShareUtils.getBoolean(mActivity, "islogin", false)) {
                rl_activte.setVisibility(View.VISIBLE);
                line_active.setVisibility(View.VISIBLE);
            } else {
                rl_activte.setVisibility(View.GONE);
                line_active.setVisibility(View.GONE);
                mine_class_btn.setVisibility(View.GONE);
            }

            // Applies the same styling as the activated mall case, except for the activation row
            // and class button handled above.
            mine_order_btn.setVisibility(View.VISIBLE);
            mine_bg.setBackgroundResource(R.mipmap.mine_bg);
            mine_kf_icon.setImageResource(R.mipmap.kf_icon);
            mine_set_icon.setImageResource(R.mipmap.setting_icon);
            mine_dowm_icon.setImageResource(R.mipmap.mine_down_icon);
            mine_model_btn.setBackgroundResource(R.mipmap.x_mine_school);
            mine_model_one.setText("学校");
            mine_model_one.setTextColor(Color.parseColor("#4E75F0"));
            mine_model_btn1.setBackgroundResource(R.mipmap.x_mine_x);
            mine_model_two.setText("1+X");
            mine_model_two.setTextColor(Color.parseColor("#F44235"));
        }


    }


    /**
     * An inner, non-static class, so it can reach the fragment's fields, presenter and
     * startActivity.
     */
    class MineOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_mine_login_btn: {
                    Intent login = new Intent(mActivity, LoginActivity.class);
                    startActivity(login);
                    break;
                }
                // Falls through, so tapping the login area or the avatar opens the profile when
                // logged in and the login screen otherwise.
                case R.id.fragment_mine_login_state_press:
                case R.id.home_mine_head: {
                    if (ShareUtils.getBoolean(mActivity, "islogin", false)) {
                        Intent mine = new Intent(mActivity, MineActivity.class);
                        startActivity(mine);
                    } else {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    break;
                }
                case R.id.mine_class_btn:   //我的班级
                    startActivity(new Intent(mActivity, ClassSpecialActivity.class));
                    break;
                // An activated mall user triggers a presenter request whose answer in SuccessIsKz
                // decides the next screen. An activated school user goes straight to HomeActivity.
                // A user who is not activated goes to activation.
                case R.id.mine_model_btn: //切换学校or个人
                    if (isVip) {  //若已激活
                        if (intentSource.equals("mall")) { //若从mall进入
                            presenter.GetUserPreviewCourseInfoForApp();
                        } else if (intentSource.equals("school")) {
                            // Every screen but HomeActivity is closed before a new one is started,
                            // so the personal home replaces the school one.
                            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
                            startActivity(new Intent(getActivity(), HomeActivity.class));
                            ToastUtils.showToast("您已切换至【个人】模块");
                        }
                    } else {
                        Intent intentForActive = new Intent(getActivity(), ActiveActivity.class);
                        startActivity(intentForActive);
                    }
                    break;
                case R.id.mine_model_btn1:
                    // Runs for every user, activated or not. It is called with both home screens
                    // before XHomeActivity opens.
                    YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);//关闭Activity
                    YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);//关闭Activity
                    startActivity(new Intent(getActivity(), XHomeActivity.class));
                    ToastUtils.showToast("您已切换至【1+X】模块");
                    break;
                case R.id.fragment_mine_rl:

                    break;

                case R.id.rl_setting:
                    Intent setting = new Intent(mActivity, SettingActivity.class);
                    startActivity(setting);
                    break;
                case R.id.rl_down:
                    Intent down = new Intent(getActivity(), DownLoadWebviewActivity.class);
                    startActivity(down);
                    break;

                case R.id.rl_activte:
                    startActivity(new Intent(getActivity(), ActiveActivity.class));
                    break;
                case R.id.rl_service:
                    Intent ser = new Intent(mActivity, CustomerServiceActivity.class);
                    startActivity(ser);
                    break;
                case R.id.mine_order_btn:
                    // Orders need a login; without one the user goes to the login screen instead.
                    if (ShareUtils.getBoolean(mActivity, "islogin", false)) {
                        startActivity(new Intent(mActivity, OrderActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    break;
                case R.id.mine_u3d_btn:

                    break;
            }
        }
    }


}
