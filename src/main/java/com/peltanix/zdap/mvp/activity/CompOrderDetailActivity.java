/*
 * Shows one case's month tasks as swipeable tabs, with one CompInfLeftFragment per task, and
 * launches the preview, purchase or customer-service screen. Intent extras decide the path: either
 * the presenter fetches the task list (showMonthList) and company info (Success), or a single
 * fragment is built directly for a month task. The selected index pos, together with isPaid,
 * gradeId, dataList and the MonthTaskBean from onAccept, is the shared state that showBtn and the
 * enter button read. initView must run before initValue, because initValue may build fragments
 * into vp_1 and tabLayout. The EventBus registration made in onCreate lets two subscribers
 * overwrite gradeId, and it is dropped in onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.MonthTaskBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.TaskListBean;
import com.peltanix.zdap.entity.postbean.PayOrderBean;
import com.peltanix.zdap.entity.postbean.PostNameBean;
import com.peltanix.zdap.entity.postbean.RefBean2;
import com.peltanix.zdap.entity.postbean.RefGradeIdBean;
import com.peltanix.zdap.mvp.contract.CompInfContract;
import com.peltanix.zdap.mvp.fragment.CompInfLeftFragment;
import com.peltanix.zdap.mvp.presenter.CompInfPresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;
import com.peltanix.zdap.weiget.NoScrollHorizontalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私塾实习生
 */
public class CompOrderDetailActivity extends BaseMvpActivity<CompInfPresenter>  implements View.OnClickListener, CompInfContract.View, CompInfLeftFragment.OnFragmentInteractionListener {
    private SlidingTabLayout tabLayout;
    private NoScrollHorizontalViewPager vp_1;
    private ImageView iv_back;
    private SimpleDraweeView backdrop;
    private TextView tv_names;
    private Button btn_enter;
    private List<BaseFragment> framents;
    private MyPagerAdapter1 myPagerAdapter;
    private CompInfLeftFragment leftFrag;
    private String[] mTitles;
    private String caseName;
    private long compId;
    /**
     * Index into dataList of the tab in view; it starts at 0 and changes on a monthName match or a
     * tab selection.
     */
    private int pos;
    private long monthTaskId;
    private TextView tv_kf;
    private TextView tv_title;
    private long examId;
    private long gradeId;
    private List<TaskListBean.DataBean> dataList;
    private boolean isPaid;
    /**
     * Month task handed over by a fragment through onAccept; once set, the enter button takes its
     * ids ahead of dataList.
     */
    private MonthTaskBean bean;
    private ShopDetailBean.DataBean shopDetailBean;
    /**
     * Read from the "isEmptyTip" extra; it is true for the home-recommendation entry, which shows
     * the buy button and takes the TargetId path.
     */
    private boolean isHomeCome;
    private TextView btn_buy;
    /**
     * One id with two meanings: compId when category is 1, otherwise monthTaskId.
     */
    private long TargetId;
    private int category;
    private String monthName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_order_detail);
        // These extras are read before initView because initView already branches on isHomeCome.
        shopDetailBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("ShopDetailBean");
        isHomeCome = getIntent().getBooleanExtra("isEmptyTip", false);
        // The views must exist first, since initValue can reach loadFrgment or showMonthList, and
        // both use vp_1 and tabLayout.
        initView();
        initValue();
        EventBus.getDefault().register(this);
    }

    @Override
    public CompInfPresenter createPresenter() {
        return new CompInfPresenter();
    }

    private void initValue() {
        compId = getIntent().getLongExtra("compId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        category = getIntent().getIntExtra("Category", 1);//1案例2月账案例     如果是跳转月账案例在TargetId拿 id
        TargetId = getIntent().getLongExtra("TargetId", 0);
        initViewPageData();
    }

    /**
     * @描述 TODO:目前只有从首页推荐过来的情况    首页有几位默认点第几位的情况
     */
    private void initViewPageData() {
        // Example: from home with category 2 and TargetId 17, monthTaskId becomes 17 and one
        // fragment is shown with no list request. With category 1, compId becomes 17 and the tab
        // list is fetched instead.
        if (isHomeCome) {
            if (category == 1) {
                compId = TargetId;
                presenter.getTaskListInf();//请求月账案例tab
                presenter.getCompInf();
            } else {
                monthTaskId = TargetId;
                loadFrgment();
            }
        } else {
            presenter.getTaskListInf();//请求月账案例tab
            presenter.getCompInf();
        }
    }

    /**
     * @描述 TODO:单独加载一个fragment rec
     */
    private void loadFrgment() {
        // Only one tab is built here, titled from monthName, with leftFrag kept so Success can
        // later push the rate and description into it.
        mTitles = new String[]{monthName+"月实习"};
        framents = new ArrayList<>();
        leftFrag = new CompInfLeftFragment(compId, monthTaskId, gradeId,isHomeCome);
        framents.add(leftFrag);
        // Setting the offscreen limit to the page count keeps every fragment alive instead of
        // recreating it on swipe.
        vp_1.setOffscreenPageLimit(framents.size());
        myPagerAdapter = new MyPagerAdapter1(getSupportFragmentManager(), framents, mTitles);
        vp_1.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(vp_1);
    }

    private void initView() {
        caseName = getIntent().getStringExtra("caseName");
        monthName = getIntent().getStringExtra("monthName");
        tabLayout = findViewById(R.id.tablayout);
        vp_1 = findViewById(R.id.vp_1);
        iv_back = findViewById(R.id.iv_back);
        backdrop = findViewById(R.id.backdrop);
        tv_names = findViewById(R.id.tv_names);
        btn_enter = findViewById(R.id.btn_enter);
        if (isHomeCome) {
            btn_buy = findViewById(R.id.btn_buy);
            btn_buy.setVisibility(View.VISIBLE);
            btn_buy.setOnClickListener(this);
            btn_enter.setText("免费尝试");
        }
        tv_kf = findViewById(R.id.tv_kf);
        tv_title = findViewById(R.id.tv_title);
        iv_back.setColorFilter(Color.BLACK);
        iv_back.setOnClickListener(this);
        tv_kf.setOnClickListener(this);
        btn_enter.setOnClickListener(this);
        tv_title.setText(caseName);
        tv_title.setTextColor(Color.parseColor("#333333"));
        // Only caseName is checked; monthName is appended as it is.
        if (caseName != null)
            tv_names.setText(caseName + monthName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_enter:
                // Sticky posts are kept by EventBus and delivered to subscribers that register
                // later, so the screen started below can still receive them.
                if (bean != null)
                    EventBus.getDefault().postSticky(new PostNameBean(bean.getData().getName()));

                if (shopDetailBean != null) {
                    EventBus.getDefault().postSticky(new PayOrderBean(shopDetailBean));
                }

                Intent intent = new Intent(this, CasePreviewActivity.class);
                intent.putExtra("mode", 5);
                intent.putExtra("entranceType", 1);
                intent.putExtra("showBot", true);
                intent.putExtra("isEmptyTip", isHomeCome);//这里有要
                // The MonthTaskBean from onAccept wins; otherwise the tab at pos supplies the ids.
                // If both are null, nothing is started.
                if (bean != null) {
                    intent.putExtra("compId", compId);//这里有要
                    intent.putExtra("gradeId", gradeId);//这里有要
                    intent.putExtra("monthTaskId", monthTaskId);
                    intent.putExtra("IsPaid", bean.getData().isIsPaid());//这里有要
                    intent.putExtra("hasAcount", bean.getData().isRequireAccountSet());
                    intent.putExtra("ExamId", bean.getData().getExamId());//这里有要
                    startActivity(intent);
                } else {
                    if (dataList != null) {
                        // Example: with three tabs and the third selected, pos is 2, so
                        // monthTaskId, IsPaid and ExamId all come from dataList.get(2).
                        EventBus.getDefault().postSticky(new PostNameBean(dataList.get(pos).getName()));
                        intent.putExtra("compId", compId);//这里有要
                        intent.putExtra("gradeId", gradeId);//这里有要
                        intent.putExtra("monthTaskId", dataList.get(pos).getId());
                        intent.putExtra("IsPaid", dataList.get(pos).isIsPaid());//这里有要
                        intent.putExtra("hasAcount", dataList.get(pos).isRequireAccountSet());
                        intent.putExtra("ExamId", dataList.get(pos).getExamId());//这里有要
                        startActivity(intent);
                    }
                }


                break;
            case R.id.tv_kf:
                Intent it = new Intent(this, CustomerServiceActivity.class);
                startActivity(it);
                break;
            case R.id.btn_buy:
                Intent its = new Intent(this, PayOrderActivity.class);
                if (shopDetailBean != null)
                    its.putExtra("ShopDetailBean", shopDetailBean);
                startActivity(its);
                break;
            default:
                break;
        }

    }

    @Override
    public void Success(CompInfBean bean) {
        // The whole bean is posted sticky for any later subscriber. leftFrag is only non-null on
        // the single-fragment path, so the tab path skips the rate and description.
        EventBus.getDefault().postSticky(bean);
        if (leftFrag != null) {
            leftFrag.setRate(bean.getData().getRate());
            leftFrag.setDes(bean.getData().getDescription());
        }
        Uri uri = Uri.parse(bean.getData().getLogoUrl());
        if (backdrop != null)
            backdrop.setImageURI(uri);
    }

    @Override
    public void Error(String message, int tag) {
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getCompParam() {
        Map<String, String> params = new HashMap<>();
        // The only parameter is compId as decimal text, for example 42 becomes "42", or "0" when
        // neither the extra nor TargetId set it.
        params.put("id", "" + compId);
        return params;
    }

    /**
     * 案例下的tabLayout数据
     *
     * @param bean
     */
    @Override
    public void showMonthList(TaskListBean bean) {
        // The views can be null after onBackPressed clears them, so a late response is ignored.
        if (bean == null || vp_1 == null || tabLayout == null)
            return;
        dataList = bean.getData();
        if (dataList == null || dataList.isEmpty())
            return;
        if (StringUtil.isNotEmpty(monthName, true)) {//定位到与monthName同名的tab
            for (int a = 0; a < dataList.size(); a++) {
                if (dataList.get(a).getName().equals(monthName)) {
                    pos = a;
                    break;
                }
            }
        }
        // The button state follows the tab shown: the one named monthName, else pos as it was.
        isPaid = dataList.get(pos).isIsPaid();
        // A completed task sends gradeId 0; an open one sends its own grade id.
        if (dataList.get(pos).isIsCompleted())
            gradeId = 0;
        else
            gradeId = dataList.get(pos).getGradeId();
        showBtn();
        // Titles and fragments are built in dataList order, so tab index i always maps to
        // dataList.get(i) and pos can index both.
        mTitles = new String[dataList.size()];
        framents = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            mTitles[i] = dataList.get(i).getName();
            framents.add(new CompInfLeftFragment(dataList.get(i), compId,i, isHomeCome));
        }
        vp_1.setOffscreenPageLimit(framents.size());
        myPagerAdapter = new MyPagerAdapter1(getSupportFragmentManager(), framents, mTitles);
        vp_1.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(vp_1);
        // Selecting a tab recomputes the same state as the initial setup above, so the button
        // label and the ids sent by the enter button follow the visible tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pos = position;
                if (dataList != null && dataList.size() > 0) {
                    isPaid = dataList.get(pos).isIsPaid();
                    gradeId = dataList.get(pos).isIsCompleted() ? 0 : dataList.get(pos).getGradeId();
                    showBtn();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // This is done after the adapter is attached. Example: if monthName matched index 2, the
        // third tab opens.
        tabLayout.setCurrentTab(pos);
    }

    private void showBtn() {
        // A logged-out user always sees "免费尝试". Logged-in users see "开始实习" only when isPaid is
        // true.
        boolean isLogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
        if (!isLogin) {
            btn_enter.setText("免费尝试");
        } else {
            if (isPaid) {
                btn_enter.setText("开始实习");
            } else {
                btn_enter.setText("免费尝试");
            }
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        uri.toString();
    }

    @Override
    public void onAccept(MonthTaskBean bean) {
        this.bean = bean;
        // caseId fills compId only when no id came from the intent or TargetId.
        if (compId == 0)
            compId = bean.getData().getCaseId();
        if (bean.getData().isIsCompleted())
            gradeId = 0;
        else
            gradeId = bean.getData().getGradeId();
        isPaid = bean.getData().isIsPaid();
        showBtn();
        // Company info is requested again so a compId just taken from the bean is used.
        presenter.getCompInf();
    }

    @Override
    public void onBackPressed() {
        // Only the vp_1 reset depends on isHomeCome. The tab layout, fragment and image references
        // are cleared on every back press before finish.
        if (isHomeCome)
            if (vp_1 != null) {
                vp_1 = null;
            }
        if (tabLayout != null) {
            tabLayout = null;
        }
        if (leftFrag != null) {
            leftFrag = null;
        }
        if (framents != null) {
            framents.clear();
            framents = null;
        }
        if (backdrop != null) {
            backdrop = null;
        }
        finish();
    }

    /**
     * 修改token
     */
    private void changeToken() {
        boolean isLogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
        // When logged in, the stored apiToken is copied into the "userToken" preference.
        if (isLogin) {
            String apiToken = ShareUtils.getString(YsxApplication.getConText(), "apiToken", "");
            ShareUtils.putString(YsxApplication.getConText(), "userToken", apiToken);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so the subscribers below stop receiving
        // events once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    //更新gradeId
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefGradeIdBean message) {
        // The event's grade id replaces the tab-derived one until the next tab selection or
        // onAccept, and it is what the enter button sends.
        gradeId = message.getGradeId();
    }

    //更新gradeId
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefBean2 message) {
        gradeId = message.getGradeId();
    }


}
