/*
 * Fills a company information page from a sticky CompInfBean event posted on EventBus. initView
 * inflates the layout. initData looks up the text views and only then registers, because a sticky
 * event already posted is delivered during registration and onEvent writes into those views at
 * once. onEvent runs on the main thread and copies each field into its view. onDestroyView
 * unregisters, so events stop once the view goes away.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainCompFragment extends BaseFragment {

    private View mineView;
    private TextView tv_1r;
    private TextView tv_2r;
    private TextView tv_3r;
    private TextView tv_4r;
    private TextView tv_5r;
    private TextView tv_6r;
    private TextView tv_7r;
    private TextView tv_8r;
    private TextView tv_9;
    private TextView tv_10;
    private TextView tv_11;

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_comp_inf, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(mineView);
        initLsn();
        EventBus.getDefault().register(this);
    }

    private void initViews(View view) {
        tv_1r = (TextView) mineView.findViewById(R.id.tv_1r);
        tv_2r = (TextView) mineView.findViewById(R.id.tv_2r);
        tv_3r = (TextView) mineView.findViewById(R.id.tv_3r);
        tv_4r = (TextView) mineView.findViewById(R.id.tv_4r);
        tv_5r = (TextView) mineView.findViewById(R.id.tv_5r);
        tv_6r = (TextView) mineView.findViewById(R.id.tv_6r);
        tv_7r = (TextView) mineView.findViewById(R.id.tv_7r);
        tv_8r = (TextView) mineView.findViewById(R.id.tv_8r);
        tv_9 = (TextView) mineView.findViewById(R.id.tv_9);
        tv_10 = (TextView) mineView.findViewById(R.id.tv_10);
        tv_11 = (TextView) mineView.findViewById(R.id.tv_11);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the newest CompInfBean posted before this fragment registered is still
     * delivered, and each later post replaces every shown value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CompInfBean compInfBean) {
        CompInfBean.DataBean data = compInfBean.getData();
        tv_1r.setText(StringUtil.get(data.getName()));
        tv_2r.setText(StringUtil.get(data.getRegisteredCapital()));
        tv_3r.setText(StringUtil.get(data.getRegisteredTime()));
        tv_4r.setText(StringUtil.get(data.getPhoneNumber()));
        // Province and city are joined with no separator before StringUtil.get.
        tv_5r.setText(StringUtil.get(data.getProvince() + data.getCity()));
        int taxpayer = data.getTaxpayer();
        String taxpayerStr = "";
        // Taxpayer values 0, 1 and 2 all map to the same fixed label; any other value leaves the
        // view empty.
        switch (taxpayer) {
            case 0:
            case 1:
            case 2:
                taxpayerStr = "一般纳税人";
                break;
        }
        tv_6r.setText(taxpayerStr);
        tv_7r.setText(StringUtil.get(data.getUniformCode()));
        tv_8r.setText(StringUtil.get(data.getIndustryName()));
        String bankStr = "开户行及账号：";
        List<CompInfBean.DataBean.BankAccountDetailBean> bankAccountDetail = data.getBankAccountDetail();
        // Each account becomes opening bank, branch and account number separated by spaces, on its
        // own line, with no newline after the last. For two accounts the text is the prefix, the
        // first account, a newline, then the second. A null or empty list leaves only the prefix.
        if (bankAccountDetail != null && bankAccountDetail.size() > 0) {
            for (int k = 0; k < bankAccountDetail.size(); k++) {
                bankStr += bankAccountDetail.get(k).getOpeningBank() + " " + bankAccountDetail.get(k).getBranch() + " " + bankAccountDetail.get(k).getAccountNo();
                if (k != bankAccountDetail.size() - 1) {
                    bankStr += "\n";
                }
            }
        }
        tv_9.setText(bankStr);
        tv_10.setText("经营范围:" + StringUtil.get(data.getBusinessScope()));
        tv_11.setText("实习价值:" + StringUtil.get(data.getRecommendedLanguage()));
    }

    private void initLsn() {
    }

    /**
     * No presenter is used here; the page is filled only by events.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
