/*
 * Runs the drawer workspace for one case and month task. It swaps accounting task fragments
 * according to a left-hand menu and the current position (role). Intent extras seed the ids, dates
 * and position. initValue then runs initData, which picks the first fragment from the position
 * name, and initLeftRecycle, which builds or re-highlights the menu whose clicks swap fragments
 * through selectFragment. The position list and the abstract and subject data arrive later, from
 * presenter callbacks and sticky EventBus events, and are only read when a menu item or the role
 * popup builds a fragment. Menu clicks and the popup therefore index posBeans, which only Success
 * or a sticky UsePosBean event fills.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MenuAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CartBean;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.JieZhangDataEntity;
import com.peltanix.zdap.entity.MenuBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.entity.postbean.BoolBean1;
import com.peltanix.zdap.entity.postbean.BoolBean2;
import com.peltanix.zdap.entity.postbean.BoolBean3;
import com.peltanix.zdap.entity.postbean.BoolBean4;
import com.peltanix.zdap.entity.postbean.BoolBean5;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.entity.postbean.BoolBean8;
import com.peltanix.zdap.entity.postbean.MainDrawBean;
import com.peltanix.zdap.entity.postbean.PayOrCollectBean;
import com.peltanix.zdap.entity.postbean.PayOrderBean;
import com.peltanix.zdap.entity.postbean.PostNameBean;
import com.peltanix.zdap.entity.postbean.RefBean2;
import com.peltanix.zdap.mvp.contract.MainDrawerContract;
import com.peltanix.zdap.mvp.fragment.AccountingEntryFragment;
import com.peltanix.zdap.mvp.fragment.BillCheckFragment;
import com.peltanix.zdap.mvp.fragment.CashierAuditFragment;
import com.peltanix.zdap.mvp.fragment.CashierFragment;
import com.peltanix.zdap.mvp.fragment.CheckOutFragment;
import com.peltanix.zdap.mvp.fragment.FinanceFormFragment;
import com.peltanix.zdap.mvp.fragment.TaxDeclarationFragment;
import com.peltanix.zdap.mvp.presenter.MainDrawerPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.DutyCartoonPopup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the click listener for the toolbar views and as the contract view that receives the
 * presenter's position, abstract and subject results.
 */
public class MainDrawerActivity extends BaseMvpActivity<MainDrawerPresenter> implements View.OnClickListener, MainDrawerContract.View {
    private DrawerLayout drawerLayout;
    private Fragment fragment;
    private RecyclerView recyclerView;
    private ImageView iv_nav, iv_comp, iv_z, iv_cal;
    private TextView iv_position;
    private View iv_r;
    private AndroidTreeView tView;
    private ConstraintLayout cl;
    private MenuAdapter adapter;
    /**
     * Current position id, seeded from the intent and replaced by the role popup and by
     * MainDrawBean events; initData and the popup pass it to the fragments.
     */
    private long positionId;
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Positions available for this task, indexed by popPos; filled by Success and by the sticky
     * UsePosBean event, and null until one of them runs.
     */
    List<UsePosBean.DataBean> posBeans;
    /**
     * Abstract and subject data handed to the entry and audit fragments and to the settlement
     * screen; they stay null until the presenter calls AbstractResult and SubjectResult.
     */
    FormAbstractEntity formAbstractEntity;
    FormSubjectEntity formSubjectEntity;
    private boolean isVisitor;
    private String positionName;
    /**
     * Request parameters for the settlement lookup, created on first use in menu case 5; later
     * clicks overwrite the same three keys.
     */
    private HashMap<String, String> map;
    /**
     * Passed in the slot where initData passes monthTaskId when the menu or the role popup
     * configures CashierFragment.
     */
    private long TopicType = 1;//出纳收付款使用
    private NestedScrollView scrollView;
    private PostNameBean message;
    private String[] childArray, stringArray1, stringArray2;

    private TextView tv_go_comp, tv_name;

    /**
     * Returns the cached bill-check fragment, which stays null until initData or the menu first
     * builds it.
     */
    public BillCheckFragment getFragment1() {
        return fragment1;
    }

    public CashierFragment getFragment2() {
        return fragment2;
    }

    /**
     * Each menu entry keeps one cached fragment instance, so later visits call its setter method
     * instead of constructing a new one and selectFragment can show it again with its state kept.
     */
    private BillCheckFragment fragment1;
    private CashierFragment fragment2;
    private AccountingEntryFragment fragment3;
    private CashierAuditFragment fragment4;
    /**
     * Same class as fragment4 but built with mode arguments 4 and "1" instead of 3 and "0"; code
     * that must tell the two apart compares them with oldFragment by identity.
     */
    private CashierAuditFragment fragment5;
    private CheckOutFragment fragment7;//结账
    private FinanceFormFragment fragment8;//财务报表
    private TaxDeclarationFragment fragment9;//纳税申报

    public void setFragment1(BillCheckFragment fragment1) {
        this.fragment1 = fragment1;
    }

    public void setFragment2(CashierFragment fragment2) {
        this.fragment2 = fragment2;
    }

    private TextView iv_cal_date;
    private String date;
    /**
     * Ids read from intent extras, each defaulting to 0 when the extra is absent; they are
     * forwarded to every fragment and launched screen.
     */
    long caseId, monthTaskId, examId, gradeId;
    private Button btn_quit;
    String endDate;
    private String startDate;
    private boolean isPay;
    private ShopDetailBean.DataBean shopDetailBean;
    /**
     * Forwarded to the task calendar as its "isEmptyTip" extra.
     */
    private boolean homeCome;
    /**
     * Year and name entries parsed from sticky PostNameBean events and passed to CheckOutFragment;
     * each delivery appends one entry.
     */
    private List<PostNameBean> postNameBeans1;
    private TextView tv_title;
    private int selectionPosition;
    /**
     * Menu index of the highlighted item; initData and the menu listener change it, and lastPos
     * holds the previous value so its highlight can be cleared.
     */
    private int selPos = 0;//当前选中的菜单位置
    /**
     * Fragment now on screen; selectFragment hides it before showing another, and the nav button
     * and role popup check its type to decide which fragment to update.
     */
    private Fragment oldFragment;//旧的
    /**
     * Index into posBeans for the current position, set by initData, changeSelPos or the role
     * popup.
     */
    int popPos;//岗位
    private int lastPos;//旧的点击的位置,默认第0项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout so the flags are ready when initValue builds the first
        // fragment.
        homeCome = getIntent().getBooleanExtra("isHomeCome", false);
        isPay = getIntent().getBooleanExtra("isPaid", false);
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_main_drawer);
        initView();
        // Registering before initValue means any stored sticky events (positions, post names,
        // company info) are delivered during this call, so posBeans may already be set when the
        // first fragment is built.
        EventBus.getDefault().register(this);
        initValue(getIntent());
        // Must run after initView, since it reads the drawerLayout field.
        setEdgeSize();//设置从屏幕边缘滑出的范围，这个范围的值是系统计算的值的7倍
        // Results arrive asynchronously in AbstractResult and SubjectResult; fragments built
        // before then receive null entities.
        presenter.getFromAbstractData();
        presenter.getFromSubjectData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initValue(intent);
        setEdgeSize();
    }

    @Override
    public MainDrawerPresenter createPresenter() {
        return new MainDrawerPresenter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Copies the launch parameters into fields, with long extras defaulting to 0 and string extras
     * possibly null, then wires the click listeners. initData runs before initLeftRecycle because
     * it sets selPos and lastPos, which the menu uses to move its highlight.
     */
    private void initValue(Intent intent) {
        childArray = getResources().getStringArray(R.array.child0);
        caseId = intent.getLongExtra("compId", 0);
        monthTaskId = intent.getLongExtra("monthTaskId", 0);
        examId = intent.getLongExtra("examId", 0);
        gradeId = intent.getLongExtra("gradeId", 0);
        endDate = intent.getStringExtra("endDate");
        startDate = intent.getStringExtra("startDate");
        date = intent.getStringExtra("date");
        positionName = intent.getStringExtra("positionName");
        positionId = intent.getLongExtra("positionId", 0);
        iv_nav.setOnClickListener(this);
        iv_z.setOnClickListener(this);
        iv_cal.setOnClickListener(this);
        iv_r.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        btn_quit.setOnClickListener(this);
        tv_go_comp.setOnClickListener(this);

        // cl must be found before initLeftRecycle, which adds the menu RecyclerView to it on the
        // first call.
        cl = findViewById(R.id.cl);
        scrollView = findViewById(R.id.scrollView);
        iv_cal_date.setText(date);
        initData();
        initLeftRecycle();
    }


    private void netReq() {
        presenter.getPositonList();
    }

    //此处是通过岗位判断显示当前为第一个页面的全盘会计的岗位还是第二个页面的出纳的岗位
    private void initData() {
        iv_cal_date.setText(date);
        // The old menu index is saved before selPos is overwritten. For example, if the menu was
        // on index 3 and the position becomes "出纳", lastPos becomes 3 and selPos 1, and
        // initLeftRecycle clears item 3 and highlights item 1.
        lastPos = selPos;

        // Only the "全盘会计" and "出纳" names select a fragment here; each sets popPos and selPos to
        // the matching menu and position index, 0 or 1.
        if ("全盘会计".equals(positionName)) {
            popPos = 0;
            selPos = 0;
            setActTitle("审核票据");
            iv_position.setText(positionName);
            if (fragment1 == null) {
                // Built through newInstance on first use; afterwards setValue pushes the new
                // parameters into the same instance.
                fragment1 = BillCheckFragment.newInstance(positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, positionName, isPay);
            } else {
                fragment1.setValue(positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, positionName, isPay);
            }
            selectFragment(fragment1);

        } else if ("出纳".equals(positionName)) {
            popPos = 1;
            selPos = 1;
            setActTitle("出纳收付款");
            iv_position.setText(positionName);
            if (fragment2 == null) {
                // On this path the cashier fragment receives monthTaskId, while the menu and popup
                // paths pass TopicType in the same argument.
                fragment2 = new CashierFragment(positionId, monthTaskId, gradeId, startDate, endDate, examId, positionName, caseId);
            } else {
                fragment2.setCashierFragment(positionId, monthTaskId, gradeId, startDate, endDate, examId, positionName, caseId);
            }
            selectFragment(fragment2);

        } else if ("会计主管".equals(positionName)) {


        } else if ("成本会计".equals(positionName)) {

        }
    }

    /**
     * Looks up the views that initValue and the other methods later use, and reads the visitor
     * flag from shared preferences.
     */
    private void initView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        recyclerView = findViewById(R.id.recyclerView);
        iv_cal_date = findViewById(R.id.iv_cal_date);
        tv_go_comp = findViewById(R.id.tv_go_comp);
        tv_name = findViewById(R.id.tv_name);
        iv_position = findViewById(R.id.iv_position);
        tv_title = findViewById(R.id.tv_title);
        iv_nav = findViewById(R.id.iv_nav);
        iv_z = findViewById(R.id.iv_z);
        iv_cal = findViewById(R.id.iv_cal);
        iv_r = findViewById(R.id.iv_r);
        btn_quit = findViewById(R.id.btn_quit);
        iv_comp = findViewById(R.id.iv_comp);
        isVisitor = ShareUtils.getBoolean(YsxApplication.getConText(), "isVisitor", false);
        // Locking the drawer closed stops user swipes from opening it; the openDrawer calls from
        // the nav button, back key, openDraw and initLeftMenu still work.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    //设置标题.
    public void setActTitle(String str) {
        tv_title.setText(str);
    }

    /**
     * Builds the menu items from the R.array.menus resource. On the first call it creates the
     * adapter and adds a fresh RecyclerView to cl. On later calls it only moves the highlight from
     * lastPos to selPos on the existing adapter data. Either way, it installs the click listener
     * again.
     */
    private void initLeftRecycle() {
        List<MenuBean> postList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.menus);
        for (int i = 0; i < stringArray.length; i++) {
            MenuBean postList1 = new MenuBean();
            postList1.setMenuName(stringArray[i]);
            postList.add(postList1);
        }
        recyclerView = new RecyclerView(this);
        // StaggeredGridLayoutManager takes the span count first, and VERTICAL there has the value
        // 1, so the menu is a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (adapter == null) {
            // The old item is cleared before the new one is set, so when lastPos equals selPos the
            // item ends up selected.
            postList.get(lastPos).setSel(false);//取消上一个选中
            postList.get(selPos).setSel(true);//设置当前选中
            adapter = new MenuAdapter(R.layout.item_one, postList);
            recyclerView.setAdapter(adapter);
            cl.addView(recyclerView);
        } else {
            List<MenuBean> postLiss1 = adapter.getData();
            postLiss1.get(lastPos).setSel(false);//取消上一个选中
            postLiss1.get(selPos).setSel(true);//设置当前选中
            adapter.notifyItemChanged(lastPos);
            adapter.notifyItemChanged(selPos);
        }
        //点击菜单切换页面.

        adapter.setOnItemClickListener((adapter1, view, selPos) -> {
            lastPos = this.selPos;//记录上一个选中位置
            adapter.getData().get(lastPos).setSel(false);//取消上一个选中
            this.selPos = selPos;
            adapter.getData().get(this.selPos).setSel(true);//设置当前选中
            adapter.notifyItemChanged(lastPos);
            adapter.notifyItemChanged(this.selPos);


            // Maps the menu index to a position index. For example, menu 2 maps to position 0 and
            // menu 3 to position 1, and any index of 4 or more maps to 0. posBeans must then hold
            // at least popPos + 1 entries for the next line.
            popPos = changeSelPos(selPos);
            positionName = posBeans.get(popPos).getPositionName();
            iv_position.setText(positionName);
            // Indexes with no case here, such as 8, only move the highlight and update the
            // position label.
            switch (selPos) {

                case 0:
                    setActTitle("审核票据");
                    if (fragment1 == null) {
                        fragment1 = BillCheckFragment.newInstance(posBeans.get(popPos).getPositionId(), monthTaskId, gradeId, startDate, endDate, caseId, examId, positionName, isPay);
                    } else {
                        fragment1.setValue(posBeans.get(popPos).getPositionId(), monthTaskId, gradeId, startDate, endDate, caseId, examId, positionName, isPay);
                    }
                    selectFragment(fragment1);
                    break;
                case 1:
                    setActTitle("出纳收付款");
                    if (fragment2 == null) {
                        fragment2 = new CashierFragment(posBeans.get(popPos).getPositionId(), TopicType, gradeId, startDate, endDate, examId, posBeans.get(popPos).getPositionName(), caseId);
                    } else {
                        fragment2.setCashierFragment(posBeans.get(popPos).getPositionId(), TopicType, gradeId, startDate, endDate, examId, posBeans.get(popPos).getPositionName(), caseId);
                        // Sticky, so the cashier fragment still receives the reset even if it
                        // subscribes after this post; it is only sent when an existing instance is
                        // reused.
                        EventBus.getDefault().postSticky(new PayOrCollectBean(0));
                    }
                    selectFragment(fragment2);
                    break;

                case 2:
                    setActTitle("会计分录");
                    if (fragment3 == null) {
                        fragment3 = new AccountingEntryFragment(posBeans.get(popPos).getPositionId(), gradeId, startDate, endDate, caseId, formAbstractEntity, formSubjectEntity);
                    } else {
                        fragment3.setAccountingEntryFragment(posBeans.get(popPos).getPositionId(), gradeId, startDate, endDate, caseId, formAbstractEntity, formSubjectEntity);
                    }

                    selectFragment(fragment3);
                    break;
                case 3:
                    setActTitle("出纳审核");
                    if (fragment4 == null) {
                        fragment4 = new CashierAuditFragment(posBeans.get(popPos).getPositionId(), gradeId, startDate, endDate, caseId, examId, 3, "0", formAbstractEntity, formSubjectEntity);
                    } else {
                        fragment4.setCashierAuditFragment(posBeans.get(popPos).getPositionId(), gradeId, startDate, endDate, caseId, examId, 3, "0", formAbstractEntity, formSubjectEntity);
                    }
                    selectFragment(fragment4);
                    break;
                case 4:
                    setActTitle("主管审核");
                    if (fragment5 == null) {
                        fragment5 = new CashierAuditFragment(posBeans.get(popPos).getPositionId(), gradeId, startDate, endDate, caseId, examId, 4, "1", formAbstractEntity, formSubjectEntity);
                    } else {
                        fragment5.setCashierAuditFragment(posBeans.get(popPos).getPositionId(), gradeId, startDate, endDate, caseId, examId, 4, "1", formAbstractEntity, formSubjectEntity);
                    }
                    selectFragment(fragment5);
                    break;
                case 5:
                    // Menu index 5 keeps the current fragment and title. It fetches the settlement
                    // data and, on success, opens SettleAccountsWebActivity with the task ids, the
                    // position list and the form entities.
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put("gradeId", gradeId + "");
                    map.put("caseId", caseId + "");
                    map.put("taskId", monthTaskId + "");
                    HttpSubscribe.GetJieZhangData(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result) throws JSONException {
                            // Parses the response body with Gson; getData() on the result must be
                            // non-null for the QuestionId extra below.
                            JieZhangDataEntity jieZhangDataEntity = new Gson().fromJson(result, JieZhangDataEntity.class);
                            UsePosBean usePosBean = initJieZhangData();
                            Intent intent = new Intent(MainDrawerActivity.this, SettleAccountsWebActivity.class);
                            intent.putExtra("type", 5);
                            intent.putExtra("gradeId", gradeId);
                            intent.putExtra("caseId", caseId);
                            intent.putExtra("taskId", monthTaskId);
                            intent.putExtra("endTime", endDate);
                            intent.putExtra("examId", examId);
                            intent.putExtra("usePosBean", usePosBean);
                            intent.putExtra("compId", caseId);
                            intent.putExtra("formAbstractEntity", formAbstractEntity);
                            intent.putExtra("formSubjectEntity", formSubjectEntity);
                            intent.putExtra("QuestionId", jieZhangDataEntity.getData().getQuestionId());
                            // Uses popPos as it stands when the response arrives, so a position
                            // change made in between affects which id is sent.
                            intent.putExtra("positionId",posBeans.get(popPos).getPositionId());
                            startActivity(intent);
                        }

                        @Override
                        public void onFault(String errorMsg, int code) {
                            ToastUtils.showToast(errorMsg);
                        }
                    }));

                    break;
                case 6:
                    setActTitle("结账");
                    //读取list中全盘会计的岗位ID
                    UsePosBean.DataBean dataBean = new UsePosBean.DataBean();
                    for (UsePosBean.DataBean bean1 : posBeans) {
                        if (bean1.getPositionName().contains("全盘会计")) {
                            dataBean.setPositionId(bean1.getPositionId());
                        }
                    }
                    if (fragment7 == null) {
                        fragment7 = new CheckOutFragment(dataBean.getPositionId(), monthTaskId, gradeId, startDate, endDate, caseId, examId, positionName, postNameBeans1);
                    } else {
                        fragment7.setCheckOutFragment(dataBean.getPositionId(), monthTaskId, gradeId, startDate, endDate, caseId, examId, positionName, postNameBeans1);
                    }
                    selectFragment(fragment7);
                    break;
                case 7:
                    setActTitle("财务报表");
                    if (fragment8 == null) {
                        // The report and tax fragments are built once and later reused without
                        // being given new parameters.
                        fragment8 = new FinanceFormFragment(posBeans.get(popPos).getPositionId(), monthTaskId, gradeId, startDate, endDate);
                    }
                    selectFragment(fragment8);
                    break;
                case 9:
                    setActTitle("纳税申报");
                    if (fragment9 == null) {
                        fragment9 = new TaxDeclarationFragment(monthTaskId, gradeId, caseId);
                    }
                    selectFragment(fragment9);
                    break;
            }
        });
    }

    /**
     * 将岗位列表包装成UsePosBean,传递给结账页面
     */
    final UsePosBean initJieZhangData() {
        UsePosBean usePosBean = new UsePosBean();
        usePosBean.setData(posBeans);
        return usePosBean;
    }

    /**
     * Swaps the visible fragment in R.id.fragment_layout by hiding the old one and adding or
     * showing the new one, so cached fragments keep their views and state between visits, and then
     * closes the drawer.
     */
    public void selectFragment(Fragment newFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Selecting the fragment already shown returns before committing, so the drawer also stays
        // open in that case.
        if (oldFragment == newFragment) return;
        // A fragment shown for the first time is added to the container; after that it is only
        // hidden and shown.
        if (!newFragment.isAdded()) {
            if (oldFragment != null) {
                transaction.hide(oldFragment).add(R.id.fragment_layout, newFragment);
            } else {
                transaction.add(R.id.fragment_layout, newFragment);
            }
        } else {
            if (oldFragment != null) {
                transaction.hide(oldFragment).show(newFragment);
            } else {
                transaction.show(newFragment);
            }
        }
        // Commits synchronously, so isAdded() is already true on the next call; the state-loss
        // variant also allows switching after the instance state has been saved.
        transaction.commitNowAllowingStateLoss();
        oldFragment = newFragment;
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * 设置从drawerLayout边缘滑出的触发范围
     */
    private void setEdgeSize() {
        try {
            //找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper mLeftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            //找到 edgesize 并设置 Accessible 为true
            Field mEdgeSizeField = mLeftDragger.getClass().getDeclaredField("mEdgeSize");
            mEdgeSizeField.setAccessible(true);
            int mEdgeSize = mEdgeSizeField.getInt(mLeftDragger);

            //设置新的边缘大小
            mEdgeSizeField.setInt(mLeftDragger, mEdgeSize * 7);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quit:
                // The dialog's confirm callback finishes the calendar, preview and
                // account-creation activities, posts RefBean2 with the grade id, and closes this
                // screen.
                AlertDialogUtils.getInstance().showOneBtn(this, "提示", "保存成功, 下班啦", "确定", new OnclickListener() {
                    @Override
                    public void onFinish() {
                        //跳转到首页.
                        YsxApplication.getApp().finishActivity(TaskCalendaActivity.class);
                        YsxApplication.getApp().finishActivity(CasePreviewActivity.class);
                        YsxApplication.getApp().finishActivity(ZhangCreateActivity1.class);
                        // The refresh event is posted before finish() so subscribers still get the
                        // grade id while this screen closes.
                        EventBus.getDefault().post(new RefBean2(gradeId));
                        MainDrawerActivity.this.finish();
                    }
                });
                break;
            case R.id.iv_cal:
                Intent intent = new Intent(this, TaskCalendaActivity.class);
                intent.putExtra("examId", examId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("monthTaskId", monthTaskId);
                intent.putExtra("compId", caseId);
                intent.putExtra("isEmptyTip", homeCome);
                intent.putExtra("isPaid", isPay);
                startActivity(intent);
                break;
            case R.id.iv_nav:
                drawerLayout.openDrawer(Gravity.LEFT);

                // Before the drawer covers the page, the on-screen keyboard of the entry or audit
                // fragment on display is closed and cleared; fragment4 and fragment5 are told
                // apart by identity with oldFragment.
                if (oldFragment instanceof AccountingEntryFragment) {
                    if (fragment3 != null) {
                        fragment3.closedKeyboard();
                        fragment3.clearKeyboard();
                    }
                } else if (oldFragment instanceof CashierAuditFragment) {
                    if (fragment4 == oldFragment) {
                        fragment4.closedKeyboard();
                        fragment4.clearKeyboard();
                    } else if (fragment5 == oldFragment) {
                        fragment5.closedKeyboard();
                        fragment5.clearKeyboard();
                    }
                }


                break;
            case R.id.iv_z:
                intent = new Intent(this, TrainZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("dateStr", startDate);
                startActivity(intent);
                break;
            case R.id.iv_r:
                // Role switching is refused while menu index 1 or 3 is selected, and the popup is
                // not opened.
                if (selPos == 1) {
                    ToastUtils.showToast("出纳收付款无法切换岗位！");
                    return;
                } else if (selPos == 3) {
                    ToastUtils.showToast("出纳审核无法切换岗位！");
                    return;
                }
                openRolePopup();
                break;
            case R.id.tv_go_comp:
                intent = new Intent(this, CasePreviewActivity.class);
                intent.putExtra("mode", 5);
                intent.putExtra("entranceType", 2);
                intent.putExtra("showBot", false);
                intent.putExtra("compId", caseId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the drawer the same way openDraw does; it builds no menu itself.
     */
    public void initLeftMenu() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Builds one card per entry in posBeans, choosing an icon by the first name match in the order
     * shown, and marks the card at popPos as current. On a pick, only the fragment on screen is
     * reconfigured for the new position. A name that matches none of the four checks keeps
     * CartBean's default resource id.
     */
    public void openRolePopup() {
        List<CartBean> sources = new ArrayList<>();
        for (UsePosBean.DataBean dataBeen : posBeans) {
            CartBean cartBean = new CartBean();
            String name = dataBeen.getPositionName();
            cartBean.setDutyName(name);

            if (name.contains("全盘会计")) {
                cartBean.setResId(R.mipmap.img_cart1);
            } else if (name.contains("出纳")) {
                cartBean.setResId(R.mipmap.img_cart2);
            } else if (name.contains("会计主管")) {
                cartBean.setResId(R.mipmap.img_cart3);
            } else if (name.contains("成本会计")) {
                cartBean.setResId(R.mipmap.img_cart4);
            }
            sources.add(cartBean);
        }
        DutyCartoonPopup cartoonPopup = new DutyCartoonPopup(this, sources, "", 0, 0, 0, 0, posBeans, "");
        // The size check keeps an out-of-range popPos from throwing when the current card is
        // marked.
        if (sources.size() > popPos && sources.get(popPos) != null) {
            sources.get(popPos).setCurrent(true);
        }
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .autoOpenSoftInput(true)
                .asCustom(cartoonPopup).show();
        cartoonPopup.setOnPopupClickListener(new DutyCartoonPopup.OnPopupClickListener() {
            @Override
            public void onPopupClick(int pos, long positionId, String positionName) {
                MainDrawerActivity.this.positionId = positionId;
                MainDrawerActivity.this.positionName = positionName;
                MainDrawerActivity.this.popPos = pos;
                iv_position.setText(positionName);
                if (oldFragment instanceof BillCheckFragment) {
                    iv_position.setText(positionName);
                    if (fragment1 == null) {
                        fragment1 = BillCheckFragment.newInstance(MainDrawerActivity.this.positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, MainDrawerActivity.this.positionName, isPay);
                    } else {
                        fragment1.setValue(MainDrawerActivity.this.positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, MainDrawerActivity.this.positionName, isPay);
                    }
                    // The event is sticky, so the fragment receives the new position name even if
                    // its subscriber registers later.
                    EventBus.getDefault().postSticky(new BoolBean2(positionName));
                } else if (oldFragment instanceof CashierFragment) {
                    if (fragment2 == null) {
                        fragment2 = new CashierFragment(MainDrawerActivity.this.positionId, TopicType, gradeId, startDate, endDate, examId, MainDrawerActivity.this.positionName, caseId);
                    } else {
                        fragment2.setCashierFragment(MainDrawerActivity.this.positionId, TopicType, gradeId, startDate, endDate, examId, MainDrawerActivity.this.positionName, caseId);
                    }
                    EventBus.getDefault().postSticky(new BoolBean3(positionName));

                } else if (oldFragment instanceof AccountingEntryFragment) {
                    if (fragment3 == null) {
                        fragment3 = new AccountingEntryFragment(MainDrawerActivity.this.positionId, gradeId, startDate, endDate, caseId, formAbstractEntity, formSubjectEntity);
                    } else {
                        fragment3.setAccountingEntryFragment(MainDrawerActivity.this.positionId, gradeId, startDate, endDate, caseId, formAbstractEntity, formSubjectEntity);
                    }
                    EventBus.getDefault().postSticky(new BoolBean4(positionName));

                } else if (oldFragment instanceof CashierAuditFragment) {
                    iv_position.setText(positionName);
                    if (fragment4 == oldFragment) {
                        if (fragment4 == null) {
                            fragment4 = new CashierAuditFragment(MainDrawerActivity.this.positionId, gradeId, startDate, endDate, caseId, examId, 3, "0", formAbstractEntity, formSubjectEntity);
                        } else {
                            fragment4.setCashierAuditFragment(MainDrawerActivity.this.positionId, gradeId, startDate, endDate, caseId, examId, 3, "0", formAbstractEntity, formSubjectEntity);
                        }
                        EventBus.getDefault().postSticky(new BoolBean5(positionName));
                    } else if (fragment5 == oldFragment) {
                        iv_position.setText(positionName);
                        if (fragment5 == null) {
                            fragment5 = new CashierAuditFragment(MainDrawerActivity.this.positionId, gradeId, startDate, endDate, caseId, examId, 4, "1", formAbstractEntity, formSubjectEntity);
                        } else {
                            fragment5.setCashierAuditFragment(MainDrawerActivity.this.positionId, gradeId, startDate, endDate, caseId, examId, 4, "1", formAbstractEntity, formSubjectEntity);
                        }
                        EventBus.getDefault().postSticky(new BoolBean6(positionName));
                    }
                } else if (oldFragment instanceof CheckOutFragment) {
                    iv_position.setText(positionName);
                    if (fragment7 == null) {
                        fragment7 = new CheckOutFragment(MainDrawerActivity.this.positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, MainDrawerActivity.this.positionName, postNameBeans1);
                    } else {
                        fragment7.setCheckOutFragment(MainDrawerActivity.this.positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, MainDrawerActivity.this.positionName, postNameBeans1);

                    }
                    EventBus.getDefault().postSticky(new BoolBean8(positionName));
                }
            }
        });
    }

    @Override
    public void Success(UsePosBean usePosBean) {
        posBeans = usePosBean.getData();
    }

    @Override
    public void Error(String error, int type) {
        ToastUtils.showToast(error);
    }

    /**
     * Supplies the presenter's request parameters, with caseId sent under both the "caseId" and
     * "id" keys.
     */
    @Override
    public Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        map.put("caseId", caseId + "");
        map.put("id", caseId + "");
        return map;
    }

    /**
     * The raw HashMap lets a long caseId be stored under "id" in a map returned as Map<String,
     * String>; "type" is fixed to "0".
     */
    @Override
    public Map<String, String> getSubject() {
        HashMap map = new HashMap<>();
        map.put("id", caseId);
        map.put("type", "0");
        return map;
    }

    @Override
    public Map<String, String> getAbstract() {
        HashMap map = new HashMap<>();
        map.put("id", caseId);
        return map;
    }

    @Override
    public void AbstractResult(FormAbstractEntity formAbstractEntity) {
        this.formAbstractEntity = formAbstractEntity;
    }

    @Override
    public void SubjectResult(FormSubjectEntity formSubjectEntity) {
        this.formSubjectEntity = formSubjectEntity;
    }

    @Override
    public void onBackPressed() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UsePosBean o) {
        this.posBeans = o.getData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(PayOrderBean message) {
        shopDetailBean = message.getShopDetailBean();
    }

    /**
     * 任务日历切换任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainDrawBean activity) {
        positionId = (activity.getPositionId());
        positionName = (activity.getPostionName());
        startDate = endDate = activity.getDate();
        date = DateUtils.getDay(activity.getDate());
        initData();//判断第二页面位置使用这个岗位.
        initLeftRecycle();
    }


    /**
     * 接收转储岗位的值,格式为"年-名称".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPostName(PostNameBean message) {
        if (postNameBeans1 == null) {
            postNameBeans1 = new ArrayList<>();

        }

        if (message != null && !StringUtil.isEmpty(message.getName())) {
            String year;
            String name;
            try {
                String[] result = message.getName().split("-");
                year = result[0];
                name = result[1];
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            message.setName(name);
            message.setYear(year + "年");
            message.setViewtype(0);
            // The same message object is changed in place and appended, so each delivery adds one
            // more entry to the list.
            postNameBeans1.add(message);
        }

        // Removing the sticky event stops it from being delivered again on a later registration
        // and appended twice; a null or empty-name message is also removed here.
        EventBus.getDefault().removeStickyEvent(message);
    }


    //进入设置公司信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CompInfBean activity) {
        CompInfBean.DataBean data = activity.getData();
        tv_name.setText(StringUtil.get(data.getName()));
        GlideUtils.getInstance().displayCicle(iv_comp, activity.getData().getLogoUrl());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BoolBean1 b1) {
    }

    public void openDraw() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Maps a menu index to a posBeans index: 0 and 2 map to 0, 1 and 3 map to 1, and every other
     * index maps to 0.
     */
    private int changeSelPos(int selPos) {
        if (selPos == 0) {
            selPos = 0;
        } else if (selPos == 1) {
            selPos = 1;
        } else if (selPos == 2) {
            selPos = 0;
        } else if (selPos == 3) {
            selPos = 1;
        } else {
            selPos = 0;
        }
        return selPos;
    }
}
