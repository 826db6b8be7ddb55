/*
 * Tests the mall screens against the stub server: each test puts JSON answers keyed by method and
 * path, starts a screen with JobTest's start, idles the main looper, then checks three things: the
 * TextViews shown, the request log, and the intents the app queued. An answer must be in place
 * before the action that requests it, because io work runs on the test thread during that action;
 * a test that changes an answer between two loads gets a different reply on each. started() and
 * startedOf() take intents from one queue, so every check consumes the intent the preceding click
 * queued. The private helpers find views by shown text, click the RecyclerView row that holds a
 * text, and walk whole view trees.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peltanix.zdap.adapter.OrderAdapter;
import com.peltanix.zdap.entity.HistoryLocalBean;
import com.peltanix.zdap.entity.HomeYsxBean;
import com.peltanix.zdap.entity.OrderListBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.activity.CasePreActivity;
import com.peltanix.zdap.mvp.activity.ClassifyDetailActivity;
import com.peltanix.zdap.mvp.activity.ClassifyTopActivity;
import com.peltanix.zdap.mvp.activity.CustomerServiceActivity;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.OrderActivity;
import com.peltanix.zdap.mvp.activity.OrderCompleteActivity;
import com.peltanix.zdap.mvp.activity.PayOrderActivity;
import com.peltanix.zdap.mvp.activity.SearchActivity;
import com.peltanix.zdap.mvp.activity.SearchDetailActivity;
import com.peltanix.zdap.mvp.activity.ShopSxunPreviewActivity;
import com.peltanix.zdap.greendao.GreenDaoHelper;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.CertPop;
import com.peltanix.zdap.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mall, search, categories, product page, buying, orders, customer service. */
public class MallJobsTest extends JobTest {

    /**
     * Two top-level categories, both with LayoutType 1; only category 11 has a subcategory (111,
     * 出纳岗位), which is what the category test taps.
     */
    private static final String CATEGORIES = "{\"Code\":200,\"Data\":[{\"Id\":11,\"Name\":\"会计实训\",\"LayoutType\":1,"
            + "\"ItemDetail\":[{\"Id\":111,\"Name\":\"出纳岗位\"}]},{\"Id\":12,\"Name\":\"真账实操\",\"LayoutType\":1}]}";
    /**
     * PageCount 1 makes this a single page; its ids 502 and 503 are the ones the product-page
     * checks expect after a row or banner click.
     */
    private static final String PRODUCTS = "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"Id\":502,\"Name\":\"商贸企业真账\"},"
            + "{\"Id\":503,\"Name\":\"工业企业真账\"}]}";
    /**
     * Price 99 against OldPrice 199 gives the pay screen's discount of 100. The two parts appear
     * in the preview sheet as 【课程实训】基础会计 (Source 5) and 【经典案例】制造业案例 (Source 6), and 82 is the case
     * id the case page receives.
     */
    private static final String PRODUCT = "{\"Code\":200,\"Data\":{\"Id\":501,\"Name\":\"工业企业全盘账\",\"Price\":99,"
            + "\"OldPrice\":199,\"ItemDetail\":[{\"Source\":5,\"TargetId\":81,\"TargetName\":\"基础会计\"},"
            + "{\"Source\":6,\"TargetId\":82,\"TargetName\":\"制造业案例\"}]}}";

    /** The home tab shows the server's categories, banner and category blocks; a product opens its page. */
    @Test
    public void mallHomeShowsCategoriesAndProducts() throws Exception {
        // All four answers are put before start, because the home screen asks for categories,
        // banner, blocks and products while it is being set up.
        answer("GET", "/yssxs/Mall/GetMallCategoryListApp", CATEGORIES);
        answer("GET", "/yssxs/AdvertisingSpace/AdvertisingSpaceChart",
                "{\"Code\":200,\"Data\":{\"Banner\":[{\"Img\":\"http://127.0.0.1/b.png\",\"ProductId\":503}]}}");
        answer("GET", "/yssxs/Mall/GetCategoryProductsTopToHomeApp", "{\"Code\":200,\"Data\":[{\"LayoutType\":0,"
                + "\"Subtitle\":\"热门推荐\",\"Products\":[{\"Id\":501,\"Name\":\"工业企业全盘账\"}]}]}");
        answer("POST", "/yssxs/Mall/QueryProductsApp", PRODUCTS);
        HomeActivity home = start(HomeActivity.class);
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("会计实训"));
        assertTrue(shown.toString(), shown.contains("热门推荐"));
        // The product query carries top=20, and its JSON body has the first category's id 11
        // written as a string.
        assertTrue(requests(), requests().contains("top=20"));
        assertTrue(requests(), requests().contains("\"FirstCategoryId\":\"11\""));

        // The helper climbs from the text to the RecyclerView row, so the click reaches the row's
        // item listener rather than the inner TextView.
        clickRow(home.getWindow().getDecorView(), "工业企业全盘账");
        assertProductPage(started(), 501);
        // The banner's entry carries ProductId 503, so clicking its first ImageView must queue the
        // product page for 503; the intent for 501 was already taken from the queue just above.
        List<View> banner = new ArrayList<>();
        collectAll(home.findViewById(R.id.home_banner), banner);
        for (View page : banner) {
            if (page instanceof android.widget.ImageView) {
                page.performClick();
                break;
            }
        }
        assertProductPage(started(), 503);
    }

    /** The button closes an empty search; a search is kept in the greenDAO history, shown next time, and lists the server's results. */
    @Test
    public void searchKeepsHistoryAndListsResults() throws Exception {
        // Emptying the greenDAO history first lets the count checks below start from 0, whatever
        // the database holds.
        GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao().deleteAll();
        SearchActivity empty = start(SearchActivity.class);
        // The search text is still empty here, so the button only finishes the screen: no intent
        // is queued and no keyword is stored.
        click(empty, R.id.search_btn);
        assertTrue(empty.isFinishing());
        assertNull(started());
        assertEquals(0, GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao().count());
        SearchActivity search = start(SearchActivity.class);
        type(search, R.id.search_edit_tv, "真账");
        click(search, R.id.search_btn);
        Intent detail = started();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("真账", detail.getStringExtra("keyWord"));
        List<HistoryLocalBean> kept = GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao().loadAll();
        assertEquals("真账", kept.get(0).getName());
        // A new search screen reads the stored history, so the keyword must appear among its shown
        // texts.
        assertTrue(texts(start(SearchActivity.class).getWindow().getDecorView()).contains("真账"));

        answer("GET", "/yssxs/Mall/GetMallCategoryListApp", CATEGORIES);
        answer("POST", "/yssxs/Mall/QueryProductsApp", PRODUCTS);
        // Starting from the intent the app itself queued means the keyWord extra comes from the
        // app's own code path.
        SearchDetailActivity results = start(SearchDetailActivity.class, detail);
        assertTrue(requests(), requests().contains("\"Keyword\":\"真账\""));
        clickRow(results.getWindow().getDecorView(), "商贸企业真账");
        assertProductPage(started(), 502);
    }

    /** The category tab lists categories with subcategories; a subcategory lists its products; a category with a list layout lists them in a column. */
    @Test
    public void categoriesLeadToProducts() throws Exception {
        answer("GET", "/yssxs/Mall/GetMallCategoryListApp", CATEGORIES);
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_classify);
        idle();
        // The search starts from the subcategory's text and climbs to the
        // item_home_classify_child_rl view, which is the one the click is set on.
        View sub = find(home.getWindow().getDecorView(), "出纳岗位");
        while (sub.getId() != R.id.item_home_classify_child_rl) {
            sub = (View) sub.getParent();
        }
        sub.performClick();
        Intent next = started();
        assertEquals(ClassifyDetailActivity.class.getName(), next.getComponent().getClassName());
        // 111 is the subcategory id from CATEGORIES; it reaches the detail screen as a long extra.
        assertEquals(111, next.getLongExtra("classifyId", 0));

        answer("POST", "/yssxs/Mall/QueryProductsApp", PRODUCTS);
        ClassifyDetailActivity detail = start(ClassifyDetailActivity.class, next);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("出纳岗位"));
        // The detail screen asks for products with SecondCategoryId 111, written as a string in
        // the JSON body.
        assertTrue(requests(), requests().contains("\"SecondCategoryId\":\"111\""));
        clickRow(detail.getWindow().getDecorView(), "商贸企业真账");
        assertProductPage(started(), 502);

        ((View) find(home.getWindow().getDecorView(), "真账实操").getParent()).findViewById(R.id.item_home_classify_top_btn).performClick();
        // The preceding statement pressed the top button of 真账实操 (id 12, no subcategories); its
        // queued intent starts ClassifyTopActivity, which lists with the PRODUCTS answer still in
        // place.
        ClassifyTopActivity top = start(ClassifyTopActivity.class, started());
        View products = top.findViewById(R.id.classify_top_rv);
        // row() lays the list out at 1080 x 3000 px; in a grid, rows 0 and 1 would share a top, so
        // a greater top for row 1 means a single column.
        assertTrue("a list, not a grid", row(products, 1).getTop() > row(products, 0).getTop());
    }

    /** A sort chosen after a load-more lists the newly sorted products from page 1, not appended to the old ones. */
    @Test
    public void sortAfterLoadMoreListsFromFirstPage() throws Exception {
        // PageCount 2 is what allows a load-more after this first page.
        answer("POST", "/yssxs/Mall/QueryProductsApp", "{\"Code\":200,\"PageCount\":2,\"Data\":[{\"Id\":502,\"Name\":\"商贸企业真账\"},"
                + "{\"Id\":503,\"Name\":\"工业企业真账\"}]}");
        ClassifyDetailActivity detail = start(ClassifyDetailActivity.class,
                new Intent().putExtra("titleName", "出纳岗位").putExtra("classifyId", 111L));
        // The answer is swapped before the load-more, so page 2 brings only 504 and the adapter
        // ends up with three products in order.
        answer("POST", "/yssxs/Mall/QueryProductsApp", "{\"Code\":200,\"PageCount\":2,\"Data\":[{\"Id\":504,\"Name\":\"建筑企业真账\"}]}");
        // autoLoadMore returns true only if it actually started a load; idling delivers the reply.
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoLoadMore());
        idle();
        assertEquals(Arrays.asList("商贸企业真账", "工业企业真账", "建筑企业真账"), productNames(detail));

        answer("POST", "/yssxs/Mall/QueryProductsApp", "{\"Code\":200,\"PageCount\":2,\"Data\":[{\"Id\":504,\"Name\":\"建筑企业真账\"},"
                + "{\"Id\":503,\"Name\":\"工业企业真账\"}]}");
        // The sort button is pressed after page 2 has loaded, which is the case where a page
        // counter that is not reset would ask for page 3.
        click(detail, R.id.classify_detail_new_btn);
        // This keeps only the last logged line: for "a\nb\n", trim gives "a\nb", and the greedy
        // (?s).*\n then removes "a\n", leaving "b".
        String last = sent("/yssxs/Mall/QueryProductsApp").trim().replaceAll("(?s).*\n", "");
        assertTrue(last, last.contains("\"Orderby\":\"1\"") && last.contains("\"PageIndex\":\"1\""));
        // Two names rather than five show the sorted page replaced the list instead of being
        // appended to it.
        assertEquals(Arrays.asList("建筑企业真账", "工业企业真账"), productNames(detail));
    }

    /**
     * Reads the adapter's data rather than its views, so the rows need not be laid out; each entry
     * is cast to HomeYsxBean.DataBean.
     */
    private static List<String> productNames(ClassifyDetailActivity detail) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.classify_detail_rv)).getAdapter()).getData()) {
            names.add(((HomeYsxBean.DataBean) row).getName());
        }
        return names;
    }

    /** The product page injects H5getData on load, answers the JS bridge, and its buttons open service and buying. */
    @Test
    public void productPageInjectsDataAndAnswersBridge() throws Exception {
        // The login supplies token-1, which must come back as AccessToken in the injected page
        // data.
        loggedIn(1, false);
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", PRODUCT);
        // Mode 3 with shopId 501 is the product page; it fetches the product by id, which the
        // id=501 query confirms.
        CasePreActivity page = start(CasePreActivity.class, new Intent().putExtra("shopId", 501L).putExtra("mode", 3));
        assertTrue(requests(), requests().contains("id=501"));
        WebView web = page.findViewById(R.id.webview);
        // The shadow WebView runs no page, so onPageFinished is called by hand; the client reacts
        // by loading a javascript: URL, which becomes the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String injected = shadowOf(web).getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:H5getData("));
        assertTrue(injected, injected.contains("\"router\":\"/buyDetails\"") && injected.contains("\"productId\":\"501\"")
                && injected.contains("\"AccessToken\":\"token-1\""));

        // The activity itself is registered as the yunxun JS interface, so bridge calls can be
        // tested by calling its methods directly.
        assertEquals(page, shadowOf(web).getJavascriptInterface("yunxun"));
        // The bridge call posts its work to the main looper; after idling, a CertPop must be in
        // the window and report itself shown.
        page.getImgUrl("http://127.0.0.1/cert.png");
        idle();
        assertTrue(findPop(page.getWindow().getDecorView()).isShow());

        click(page, R.id.shop_detail_kf_btn);
        assertEquals(CustomerServiceActivity.class.getName(), started().getComponent().getClassName());
        click(page, R.id.shop_detail_buy_btn);
        Intent buy = started();
        assertEquals(PayOrderActivity.class.getName(), buy.getComponent().getClassName());
        // The buy intent carries the fetched product as a Serializable ShopDetailBean extra.
        assertEquals("工业企业全盘账", ((ShopDetailBean.DataBean) buy.getSerializableExtra("ShopDetailBean")).getName());
        page.closeWebViewAction();
        assertTrue(page.isFinishing());
    }

    /** Preview lists the product's parts by source; a classic case opens its H5 page, a course part is not previewable. */
    @Test
    public void previewListsPartsAndOpensCasePage() throws Exception {
        // No login is stored; previewing does not need one, unlike buying (see buyingNeedsLogin).
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", PRODUCT);
        CasePreActivity page = start(CasePreActivity.class, new Intent().putExtra("shopId", 501L).putExtra("mode", 3));
        click(page, R.id.shop_detail_preview_btn);
        // The preview sheet is the most recent Dialog; only its shown TextViews are collected.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> parts = texts(sheet);
        assertTrue(parts.toString(), parts.contains("【课程实训】基础会计") && parts.contains("【经典案例】制造业案例"));
        // The clock is moved before the first click so that ToastUtils shows its shared toast
        // again even when an earlier test used it later on the emulated clock.
        laterClock();
        find(sheet, "【课程实训】基础会计").performClick();
        idle();
        // A Source 5 part only shows a toast and queues nothing.
        assertEquals("暂不支持预览此模块", toast());
        assertNull(started());

        // The sheet is opened again before choosing the Source 6 case, which opens CasePreActivity
        // in mode 2.
        click(page, R.id.shop_detail_preview_btn);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "【经典案例】制造业案例").performClick();
        idle();
        Intent preview = started();
        assertEquals(CasePreActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("mode", 0));
        CasePreActivity casePage = start(CasePreActivity.class, preview);
        WebView web = casePage.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String injected = shadowOf(web).getLastLoadedUrl();
        // Mode 2 injects the caseDetails route, and the caseId is the part's TargetId 82.
        assertTrue(injected, injected.contains("\"router\":\"/caseDetails\"") && injected.contains("\"caseId\":\"82\""));
    }

    /** A part with no name gets no button in the preview sheet; the button after it opens its own part. */
    @Test
    public void previewOpensThePickedPartAfterANamelessOne() throws Exception {
        // The first part has no TargetName and so gets no button, which shifts the second part's
        // button to the first place in the sheet.
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", "{\"Code\":200,\"Data\":{\"Id\":501,\"Name\":\"工业企业全盘账\",\"Price\":99,"
                + "\"OldPrice\":199,\"ItemDetail\":[{\"Source\":5,\"TargetId\":81},{\"Source\":6,\"TargetId\":82,\"TargetName\":\"制造业案例\"}]}}");
        CasePreActivity page = start(CasePreActivity.class, new Intent().putExtra("shopId", 501L).putExtra("mode", 3));
        click(page, R.id.shop_detail_preview_btn);
        laterClock();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "【经典案例】制造业案例").performClick();
        idle();
        // startedOf skips any other queued intents; TargetId 82 shows the button opened its own
        // part rather than the part at the button's index (81).
        Intent preview = startedOf(CasePreActivity.class);
        assertEquals(82L, preview.getLongExtra("TargetId", 0));
    }

    /** Buying sends the product to AlipayApp and WechatApp; with no Alipay or WeChat here it ends not paid. */
    @Test
    public void payAttemptEndsNotPaid() throws Exception {
        // The login is needed here, otherwise the buy button would queue LoginActivity instead of
        // the order screen.
        loggedIn(1, false);
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", PRODUCT);
        CasePreActivity page = start(CasePreActivity.class, new Intent().putExtra("shopId", 501L).putExtra("mode", 3));
        click(page, R.id.shop_detail_buy_btn);
        PayOrderActivity pay = start(PayOrderActivity.class, started());
        List<String> shown = texts(pay.getWindow().getDecorView());
        // Price is shown as a double, so 99 becomes "¥99.0", and the discount is 199 − 99 = 100,
        // shown as "已优惠 ¥100.0".
        assertTrue(shown.toString(), shown.contains("工业企业全盘账") && shown.contains("¥99.0") && shown.contains("已优惠 ¥100.0"));

        answer("POST", "/yssxs/PaymentV2/WechatApp", "{\"Code\":200,\"Data\":{\"AppId\":\"wx0\",\"MchId\":\"m1\","
                + "\"PrepayId\":\"p1\",\"NonceStr\":\"n1\",\"Timestamp\":1,\"Sign\":\"s1\",\"OrderNo\":\"7001\"}}");
        // With no method switched, the pay button asks WechatApp; the OrderNo from the reply is
        // stored in ShareUtils, which the WeChat result screen reads later.
        click(pay, R.id.pay_order_btn);
        assertTrue(requests(), requests().contains("/yssxs/PaymentV2/WechatApp"));
        assertEquals("7001", ShareUtils.getString(context(), "OrderNo", ""));

        answer("POST", "/yssxs/PaymentV2/AlipayApp", "{\"Code\":200,\"Data\":{\"Url\":\"app_id=1&biz_content=x\",\"OrderNo\":\"7002\"}}");
        // This switches the method to Alipay; the pay button pressed below then asks AlipayApp.
        click(pay, R.id.pay_order_ali_btn);
        laterClock();
        // The toast count is taken before paying, so that the wait loop below stops at the first
        // new toast.
        int toasts = ShadowToast.shownToastCount();
        click(pay, R.id.pay_order_btn);
        // The order body carries TargetId 501 as a number and LoginType 1 from the stored login.
        assertTrue(requests(), requests().contains("\"TargetId\":501") && requests().contains("\"LoginType\":1"));
        // PayTask.payV2 runs on the app's own thread and hands its result to the main looper
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() == toasts; i++) {
            // The waits add up to at most 300 × 100 ms = 30 s before the checks run anyway.
            Thread.sleep(100);
            idle();
        }
        // Some result toast must appear, it must not be the success text, and the pay screen
        // neither finishes nor opens another screen.
        assertNotNull(toast());
        assertFalse("支付成功".equals(toast()));
        assertNull(started());
        assertFalse(pay.isFinishing());
    }

    /** WeChat's pay result over the home: a cancel closes the screen; 返回首页 closes it and keeps the home; 查看订单 opens the saved order. */
    @Test
    public void wechatPayResult() throws Exception {
        // The stored OrderNo is what the result screen's 查看订单 button opens.
        ShareUtils.putString(context(), "OrderNo", "7001");
        HomeActivity home = start(HomeActivity.class);
        // The home is started first so that the 返回首页 check can show it stays open.
        WXPayEntryActivity result = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        // −2 is the WeChat SDK's code for a payment cancelled by the user.
        resp.errCode = -2;
        result.onResp(resp);
        idle();
        assertTrue(result.isFinishing());
        // A new result screen is started because the one above has finished.
        result = start(WXPayEntryActivity.class);
        click(result, R.id.pay_success_finsh_btn);
        assertTrue(result.isFinishing());
        assertFalse(home.isFinishing());
        click(result, R.id.pay_success_go_order_btn);
        // startedOf skips intents queued by the earlier clicks before it finds the order screen.
        Intent order = startedOf(OrderCompleteActivity.class);
        assertEquals(OrderCompleteActivity.class.getName(), order.getComponent().getClassName());
        // The stored string "7001" arrives as the long orderId extra.
        assertEquals(7001, order.getLongExtra("orderId", 0));
    }

    /** A failed WeChat payment (neither paid nor cancelled) closes the pay-success screen. */
    @Test
    public void wechatPayFailureClosesSuccessScreen() {
        WXPayEntryActivity result = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        // −1 is neither success (0) nor cancel (−2), so it is handled as a failure.
        resp.errCode = -1;
        result.onResp(resp);
        idle();
        assertTrue(result.isFinishing());
    }

    /** The order list shows the server's orders; an unpaid one goes to paying, a paid one to its details. */
    @Test
    public void ordersListAndOpen() throws Exception {
        loggedIn(1, false);
        // Status 0 shows as 待支付 and 2 as 已付款; OrderTotal 128.5 shows both formatted to two
        // decimals (128.50) and unformatted (128.5).
        answer("POST", "/yssxs/Mall/GetUserOrderListApp", "{\"Code\":200,\"PageCount\":1,\"Data\":["
                + "{\"OrderId\":7001,\"Name\":\"工业企业全盘账\",\"OrderStatus\":0,\"OrderTotal\":128.5},"
                + "{\"OrderId\":7002,\"Name\":\"商贸企业真账\",\"OrderStatus\":2,\"OrderTotal\":59}]}");
        OrderActivity orders = start(OrderActivity.class);
        List<String> shown = texts(orders.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("待支付") && shown.contains("已付款") && shown.contains("总价¥128.50，实付款¥128.5"));
        // The all-orders tab asks with Status "-1".
        assertTrue(requests(), requests().contains("\"Status\":\"-1\""));
        clickRow(orders.getWindow().getDecorView(), "工业企业全盘账");
        Intent pay = started();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The unpaid order opens the pay screen with its id, not the product.
        assertEquals(7001, pay.getLongExtra("orderId", 0));
        answer("GET", "/yssxs/Mall/GetOrderByIdApp", "{\"Code\":200,\"Data\":{\"Id\":7001,\"ProductName\":\"工业企业全盘账\","
                + "\"OrderTotal\":99,\"OrderDiscount\":100}}");
        PayOrderActivity paying = start(PayOrderActivity.class, pay);
        assertTrue(texts(paying.getWindow().getDecorView()).contains("已优惠 ¥100.0"));
        click(paying, R.id.pay_order_btn);
        // Log lines are tab-separated (method, path, query); an existing order is paid through
        // WechatAppContinue with its id in the query.
        assertTrue(requests(), requests().contains("GET\t/yssxs/PaymentV2/WechatAppContinue\tid=7001"));
        // The order list is still open, so its paid row can be clicked as well; it queues the
        // order details screen instead.
        clickRow(orders.getWindow().getDecorView(), "商贸企业真账");
        Intent done = started();
        assertEquals(OrderCompleteActivity.class.getName(), done.getComponent().getClassName());

        answer("GET", "/yssxs/Mall/GetOrderByIdApp", "{\"Code\":200,\"Data\":{\"Id\":7002,\"ProductName\":\"商贸企业真账\","
                + "\"OrderTotal\":58.5,\"OrderDiscount\":10,\"CreateTime\":\"2026-12-01\"}}");
        shown = texts(start(OrderCompleteActivity.class, done).getWindow().getDecorView());
        // OrderTotal 58.5 is shown unformatted, and the order id is shown as text.
        assertTrue(shown.toString(), shown.contains("已付款") && shown.contains("¥58.5") && shown.contains("7002"));
    }

    /** Back from an order: after more pages were loaded, coming back to the list loads its first page again, each order once. */
    @Test
    public void ordersListAfterReturnShowsFirstPageOnce() throws Exception {
        loggedIn(1, false);
        String firstPage = "{\"Code\":200,\"PageCount\":2,\"Data\":[{\"OrderId\":7001,\"Name\":\"工业企业全盘账\",\"OrderStatus\":0}]}";
        answer("POST", "/yssxs/Mall/GetUserOrderListApp", firstPage);
        // A controller is kept instead of start() so the test can drive the lifecycle later.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class,
                new Intent(context(), OrderActivity.class)).setup();
        idle();
        View all = null;
        // The all-orders fragment is the one whose index argument is −1, matching the Status "-1"
        // it sends.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("index") == -1) {
                all = fragment.getView();
            }
        }
        answer("POST", "/yssxs/Mall/GetUserOrderListApp", "{\"Code\":200,\"PageCount\":2,\"Data\":["
                + "{\"OrderId\":7002,\"Name\":\"商贸企业真账\",\"OrderStatus\":2}]}");
        assertTrue(((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore());
        idle();
        RecyclerView list = all.findViewById(R.id.fragment_order_rv);
        // After the load-more, page 1 and page 2 give two rows.
        assertEquals(2, ((OrderAdapter) list.getAdapter()).getData().size());

        answer("POST", "/yssxs/Mall/GetUserOrderListApp", firstPage);
        // Leaving and coming back without recreating the activity triggers the list's reload when
        // it is shown again.
        controller.pause().stop().restart().start().resume();
        idle();
        String last = "";
        // Only lines for the all-orders tab are kept, since other tabs may ask as well; the last
        // one is the reload.
        for (String line : sent("/yssxs/Mall/GetUserOrderListApp").split("\n")) {
            if (line.contains("\"Status\":\"-1\"")) {
                last = line;
            }
        }
        assertTrue(last, last.contains("\"PageIndex\":\"1\""));
        List<OrderListBean.DataBean> rows = ((OrderAdapter) list.getAdapter()).getData();
        // Exactly one row shows the reload replaced the two loaded rows rather than adding to
        // them.
        assertEquals(1, rows.size());
        assertEquals(7001, rows.get(0).getOrderId());
    }

    /** An unpaid order whose fetch failed: 支付 sends nothing and the screen stays, with the failure shown. */
    @Test
    public void unpaidOrderNotLoadedSendsNoPayment() throws Exception {
        loggedIn(1, false);
        // A non-200 Code makes the screen toast the reply's Msg.
        answer("GET", "/yssxs/Mall/GetOrderByIdApp", "{\"Code\":500,\"Msg\":\"订单查询失败\"}");
        PayOrderActivity paying = start(PayOrderActivity.class, new Intent().putExtra("orderId", 7001L));
        assertEquals("订单查询失败", toast());
        // WeChat, then a switch to Alipay, then pay again: neither method may send a PaymentV2
        // request without a loaded order.
        click(paying, R.id.pay_order_btn);
        click(paying, R.id.pay_order_ali_btn);
        click(paying, R.id.pay_order_btn);
        assertFalse(requests(), requests().contains("/yssxs/PaymentV2/"));
        assertFalse(paying.isFinishing());
    }

    /** Customer service loads the chat page; the page's file chooser offers album or camera. */
    @Test
    public void customerServiceChatAndUpload() {
        CustomerServiceActivity service = start(CustomerServiceActivity.class);
        WebView web = service.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("53kf.com"));
        // The chooser is called with a no-op callback and null params; the screen answers with a
        // two-item AlertDialog.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> { }, null);
        idle();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("相册", shadowOf(options).getItems()[0]);
        assertEquals("拍照", shadowOf(options).getItems()[1]);
    }

    /** Rule: a failed category load shows the error view, and 重新加载 loads again. */
    @Test
    public void mallHomeLoadFailureOffersReload() throws Exception {
        // No category answer has been put, so the first load fails and the error view is visible.
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_home_error_ll).getVisibility());
        answer("GET", "/yssxs/Mall/GetMallCategoryListApp", CATEGORIES);
        // Once the answer exists, 重新加载 loads again, hides the error view and shows the categories.
        click(home, R.id.fragment_home_rec_load_again);
        assertEquals(View.GONE, home.findViewById(R.id.fragment_home_error_ll).getVisibility());
        assertTrue(texts(home.getWindow().getDecorView()).contains("会计实训"));
    }

    /** Rule: the same keyword is kept once, and the clear button empties the greenDAO history. */
    @Test
    public void searchHistoryKeepsKeywordOnceAndClears() {
        GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao().deleteAll();
        SearchActivity search = start(SearchActivity.class);
        type(search, R.id.search_edit_tv, "出纳");
        click(search, R.id.search_btn);
        // Searching the same keyword twice must still leave one history entry.
        click(search, R.id.search_btn);
        assertEquals(1, GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao().count());
        click(search, R.id.search_histroy_clear_btn);
        assertEquals(0, GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao().count());
        // Clearing also removes the history chips from the flow layout.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.search_flowlayout)).getChildCount());
    }

    /** Rule: buying without a login opens the login screen instead of the order. */
    @Test
    public void buyingNeedsLogin() throws Exception {
        // Nothing is logged in, so the buy button must queue the login screen.
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", PRODUCT);
        CasePreActivity page = start(CasePreActivity.class, new Intent().putExtra("shopId", 501L).putExtra("mode", 3));
        click(page, R.id.shop_detail_buy_btn);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Moves the emulated clock (which restarts near 0 in each test) on by a day: the Alipay SDK refuses a pay
     * within 3 s of the last one (first one: of 0) as a repeat, and ToastUtils shows its one shared toast again
     * only when the clock is later than at its last use, which may have been in an earlier test.
     */
    private static void laterClock() {
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }

    /**
     * The product page is CasePreActivity in mode 3 with the product's id as shopId.
     */
    private static void assertProductPage(Intent intent, long id) {
        assertEquals(CasePreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getLongExtra("shopId", 0));
        assertEquals(3, intent.getIntExtra("mode", 0));
    }

    /** Clicks the list row (a direct child of a RecyclerView) that shows text. */
    private static void clickRow(View root, String text) {
        View row = find(root, text);
        // Climbing stops at the direct child of the RecyclerView, the view the adapter's item
        // click listener is attached to.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /**
     * Takes the first match in parent-before-child order among shown TextViews with exactly that
     * text; a miss fails with the text in the message instead of returning null.
     */
    private static View find(View view, String text) {
        List<View> all = new ArrayList<>();
        collectAll(view, all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Unlike find, this takes the first CertPop whether shown or not; the caller checks isShow
     * itself.
     */
    private static CertPop findPop(View view) {
        List<View> all = new ArrayList<>();
        collectAll(view, all);
        for (View v : all) {
            if (v instanceof CertPop) {
                return (CertPop) v;
            }
        }
        throw new AssertionError("no CertPop shown");
    }

    /**
     * Adds every view, hidden ones included, parent before its children, depth first.
     */
    private static void collectAll(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** 章节习题 of a course preview shows the exercises of the section tapped before the first one is picked, and none for a section without any. */
    @Test
    public void courseExercisesFollowTheTappedSection() throws Exception {
        // Three sections (ids 11, 12, 13); every sub-section query first gets one exercise,
        // 会计要素习题.
        answer("GET", "/yssxs/CourseExercises/GetSectionListByCourse", "{\"Code\":200,\"Data\":[{\"SectionId\":11,\"SectionName\":\"第一章\",\"SectionTitle\":\"总论\"},"
                + "{\"SectionId\":12,\"SectionName\":\"第二章\",\"SectionTitle\":\"会计要素\"},{\"SectionId\":13,\"SectionName\":\"第三章\",\"SectionTitle\":\"账户\"}]}");
        answer("GET", "/yssxs/CourseExercises/GetSubSectionList", "{\"Code\":200,\"Data\":[{\"SectionId\":\"121\",\"SectionName\":\"会计要素习题\"}]}");
        // The product is built in the test: one Source 5 part whose TargetId 81 becomes the
        // courseId.
        ShopDetailBean.DataBean product = new ShopDetailBean.DataBean();
        ShopDetailBean.DataBean.ItemDetailBean part = new ShopDetailBean.DataBean.ItemDetailBean();
        part.setSource(5);
        part.setTargetId(81);
        product.setName("基础会计");
        product.setItemDetail(Arrays.asList(part));
        ShopSxunPreviewActivity preview = start(ShopSxunPreviewActivity.class, new Intent().putExtra("ShopDetailBean", product));
        ((ViewPager) preview.findViewById(R.id.shop_xsun_preview_viewpager)).setCurrentItem(3);
        // The preceding line moved the pager to page 3, 章节习题, which asks for sections of course
        // 81.
        idle();
        assertTrue(requests(), requests().contains("courseId=81"));
        View sections = preview.findViewById(R.id.shopsxun_preview_zjxt_left_rv);
        // Section 12 is tapped before the screen has picked a section itself.
        row(sections, 1).findViewById(R.id.item_shop_xsun_preview_zjxt_left_name).performClick();
        idle();
        // Running the next 500 ms of delayed posts lets any first-section pick fire; only 12 may
        // have been asked, never 11.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String sent = sent("/yssxs/CourseExercises/GetSubSectionList");
        assertTrue(sent, sent.contains("sectionId=12") && !sent.contains("sectionId=11"));
        RecyclerView exercises = laidOut(preview.findViewById(R.id.shopsxun_preview_zjxt_right_rv));
        // An exercise row shows its name followed by "：".
        assertTrue(texts(exercises).toString(), texts(exercises).contains("会计要素习题："));

        // An empty reply for section 13 must clear the exercises shown for 12.
        answer("GET", "/yssxs/CourseExercises/GetSubSectionList", "{\"Code\":200,\"Data\":[]}");
        row(sections, 2).findViewById(R.id.item_shop_xsun_preview_zjxt_left_name).performClick();
        idle();
        assertTrue(sent("/yssxs/CourseExercises/GetSubSectionList").contains("sectionId=13"));
        assertEquals(0, exercises.getAdapter().getItemCount());
    }

    /** A course preview made again by the system (as after a rotation) comes back on the same course: 章节习题 and 课程导读 ask for it again. */
    @Test
    public void coursePreviewRecreatedKeepsTheCourse() throws Exception {
        answer("GET", "/yssxs/CourseExercises/GetSectionListByCourse", "{\"Code\":200,\"Data\":[{\"SectionId\":11,\"SectionName\":\"第一章\",\"SectionTitle\":\"总论\"},"
                + "{\"SectionId\":12,\"SectionName\":\"第二章\",\"SectionTitle\":\"会计要素\"}]}");
        ShopDetailBean.DataBean product = new ShopDetailBean.DataBean();
        ShopDetailBean.DataBean.ItemDetailBean part = new ShopDetailBean.DataBean.ItemDetailBean();
        part.setSource(5);
        part.setTargetId(81);
        product.setName("基础会计");
        product.setItemDetail(Arrays.asList(part));
        ActivityController<ShopSxunPreviewActivity> preview = Robolectric.buildActivity(ShopSxunPreviewActivity.class,
                new Intent(context(), ShopSxunPreviewActivity.class).putExtra("ShopDetailBean", product)).setup();
        idle();
        ((ViewPager) preview.get().findViewById(R.id.shop_xsun_preview_viewpager)).setCurrentItem(3);
        idle();
        // recreate() destroys the activity and builds a new one from saved state, so the section
        // list is asked for a second time.
        preview.recreate();
        idle();
        String[] asked = sent("/yssxs/CourseExercises/GetSectionListByCourse").split("\n");
        assertEquals(2, asked.length);
        assertTrue(asked[1], asked[1].contains("courseId=81"));
        ((ViewPager) preview.get().findViewById(R.id.shop_xsun_preview_viewpager)).setCurrentItem(0);
        // The preceding line moved the pager to page 0, 课程导读, whose WebView must inject the same
        // course id 81.
        idle();
        WebView web = find(preview.get().getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String injected = shadowOf(web).getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:H5getData(") && injected.contains("\"caseId\":\"81\""));
    }

    /** In 章节习题 of a long section list, the highlighted row's view, scrolled away and reused for another section, shows that section unpicked and a tap on it asks for its exercises. */
    @Test
    public void courseSectionRowReusedByScrollingFollowsItsOwnSection() throws Exception {
        // 40 sections, ids 101 to 140, chapters 1 to 40, so that the list is much longer than the
        // 300 px it gets.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            list.append(i > 1 ? "," : "").append("{\"SectionId\":").append(100 + i).append(",\"SectionName\":\"第").append(i).append("章\",\"SectionTitle\":\"总论\"}");
        }
        answer("GET", "/yssxs/CourseExercises/GetSectionListByCourse", "{\"Code\":200,\"Data\":[" + list + "]}");
        answer("GET", "/yssxs/CourseExercises/GetSubSectionList", "{\"Code\":200,\"Data\":[{\"SectionId\":\"121\",\"SectionName\":\"习题\"}]}");
        ShopDetailBean.DataBean product = new ShopDetailBean.DataBean();
        ShopDetailBean.DataBean.ItemDetailBean part = new ShopDetailBean.DataBean.ItemDetailBean();
        part.setSource(5);
        part.setTargetId(81);
        product.setItemDetail(Arrays.asList(part));
        ShopSxunPreviewActivity preview = start(ShopSxunPreviewActivity.class, new Intent().putExtra("ShopDetailBean", product));
        ((ViewPager) preview.findViewById(R.id.shop_xsun_preview_viewpager)).setCurrentItem(3);
        idle();
        RecyclerView sections = preview.findViewById(R.id.shopsxun_preview_zjxt_left_rv);
        // Only 300 px of height is laid out, so few rows are bound and scrolling recycles their
        // views.
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 1080, 300);
        // The TextView of row 0 is kept; after the delayed posts run, section 101 is picked
        // automatically.
        TextView first = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_shop_xsun_preview_zjxt_left_name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(sent("/yssxs/CourseExercises/GetSubSectionList").contains("sectionId=101"));
        // Scrolls at most 20 × 100 px, until the kept TextView's row view is bound to another
        // position.
        for (int i = 0; i < 20 && sections.getChildAdapterPosition((View) first.getParent()) <= 0; i++) {
            sections.scrollBy(0, 100);
        }
        int reused = sections.getChildAdapterPosition((View) first.getParent());
        assertTrue("row view not reused", reused > 0);
        // The reused view must show its new section in the unpicked color, not the highlight it
        // had for row 0.
        assertEquals(android.graphics.Color.parseColor("#333333"), first.getCurrentTextColor());
        first.performClick();
        idle();
        // Position p holds section 100 + p + 1, so a reuse at position 5 must ask for
        // sectionId=106.
        assertTrue(requests(), sent("/yssxs/CourseExercises/GetSubSectionList").contains("sectionId=" + (100 + reused + 1)));
    }
}
