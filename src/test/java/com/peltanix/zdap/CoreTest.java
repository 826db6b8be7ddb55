/*
 * Tests the presenter's link to its screen, a request from the screen to the view callback, the
 * mapping of HTTP errors to fault messages, and how the server setting rewrites request URLs. The
 * tests drive activities through Robolectric and rely on helpers inherited from JobTest for
 * answering requests, starting screens, clicking, typing, idling and reading the request log. The
 * server setting is a system property, so tests that change it affect the base URL later requests
 * resolve against.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.contract.LoginContract;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.HttpUrl;

/**
 * The base classes and the network core: the presenter's life with its screen, a request through
 * HttpSubscribe answered on the main thread, HTTP errors mapped by OnSuccessAndFaultSub, and the server setting.
 */
public class CoreTest extends JobTest {

    @Test
    public void presenterIsAttachedOnCreateAndDetachedOnDestroy() {
        // setup() runs the activity through creation and resume, so the presenter is already
        // attached when the first assertions run.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        assertTrue(activity.presenter.isViewAttached());
        assertSame(activity, activity.presenter.getView());
        assertNotNull(activity.presenter.getModule());

        // destroy() runs onDestroy, and the assertion after it checks that this detaches the view.
        controller.destroy();
        assertFalse(activity.presenter.isViewAttached());
    }

    @Test
    public void answerReachesTheViewOnTheMainThread() throws Exception {
        // Clearing any scheduler hooks makes the response really arrive on another thread, so the
        // test can observe the hop back to the main looper.
        RxJavaPlugins.reset(); // the real io scheduler: the request runs off the main thread
        answer("GET", "/yssxs/VerificationCode/GetVerifyCode", "{\"Code\":200,\"Msg\":\"成功\",\"Data\":true}");
        LoginActivity activity = start(LoginActivity.class);
        // The list is synchronized because the proxy may record from whichever thread delivers
        // sendSuc while the test thread polls it.
        List<Looper> sendSucLoopers = Collections.synchronizedList(new ArrayList<>());
        // the screen's own view, watched on the way in
        LoginContract.LoginView watched = (LoginContract.LoginView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LoginContract.LoginView.class}, (proxy, method, args) -> {
                    // Only sendSuc's thread is recorded, but every call is still forwarded to the
                    // activity.
                    if (method.getName().equals("sendSuc")) {
                        sendSucLoopers.add(Looper.myLooper());
                    }
                    try {
                        // Forwarding keeps the screen's real reaction, such as the countdown text
                        // checked at the end.
                        return method.invoke(activity, args);
                    } catch (InvocationTargetException e) {
                        // Rethrowing the cause hands the view's own exception to the caller
                        // instead of the reflection wrapper.
                        throw e.getCause();
                    }
                });
        // The proxy must replace the attached view before the click, or the presenter would report
        // to the activity directly and nothing would be recorded.
        activity.presenter.attachView(watched);

        click(activity, R.id.iv_left); // 验证码登录
        type(activity, R.id.et_id, "13800138000");
        click(activity, R.id.tv_getCode);
        // The loop polls at most 100 times with 50 ms sleeps, about 5 seconds; each idle() runs
        // main-looper tasks the response has posted.
        for (int i = 0; i < 100 && sendSucLoopers.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }

        // A singleton list means sendSuc ran exactly once, on the main looper.
        assertEquals(Collections.singletonList(Looper.getMainLooper()), sendSucLoopers);
        // Each request log entry is the method, the path and the query, separated by tabs.
        assertTrue(requests().contains("GET\t/yssxs/VerificationCode/GetVerifyCode\tphone=13800138000"));
        assertEquals("120s", ((TextView) activity.findViewById(R.id.tv_getCode)).getText().toString());
    }

    @Test
    public void httpErrorsReachOnFaultAsMapped() throws Exception {
        // Both requests share this listener, so the final assertion also checks the order of the
        // faults.
        List<String> faults = new ArrayList<>();
        OnSuccessAndFaultListener listener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String string) {
                faults.add("success " + string);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                faults.add(code + " " + errorMsg);
            }
        };
        // no answer on the stand-in: 404 (this helper names a literal host, which the setting maps too)
        HttpSubscribe.GetTeacherIsCanPublishTask(Collections.singletonMap("classId", "3"), new OnSuccessAndFaultSub(listener));
        idle();
        assertTrue(requests().contains("/yssxs/LessonPlanningClass/GetTeacherIsCanPublishTask\tclassId=3"));

        // Port 0 lets the system pick a free port, which is read back when building the server
        // setting.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Pointing the setting at this server makes the second request get 500 where the first
            // got 404.
            System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
            HttpSubscribe.GetTeacherIsCanPublishTask(Collections.singletonMap("classId", "3"), new OnSuccessAndFaultSub(listener));
            idle();
        } finally {
            // Stopping in finally frees the port even if the request throws.
            failing.stop(0);
        }

        assertEquals(List.of("404 请求的地址不存在", "500 请求失败"), faults);
    }

    @Test
    public void serverSettingMapsTheCodesHostsAndUnsetKeepsThem() {
        HttpUrl server = HttpUrl.get(System.getProperty(RetrofitFactory.SERVER_PROPERTY));
        // The host and port are replaced with the configured server's, while the path and query
        // are kept.
        HttpUrl mapped = RetrofitFactory.toServer(HttpUrl.get(URLConstant.BASE_URL3 + "apizs/Exam/List?cid=1"));
        assertEquals("127.0.0.1", mapped.host());
        assertEquals(server.port(), mapped.port());
        assertEquals("/apizs/Exam/List?cid=1", mapped.encodedPath() + "?" + mapped.encodedQuery());

        // With the property cleared, toServer returns the URL unchanged.
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
        assertEquals(HttpUrl.get(URLConstant.BASE_URL), RetrofitFactory.toServer(HttpUrl.get(URLConstant.BASE_URL)));
        assertEquals("main.service.example", RetrofitFactory.toServer(HttpUrl.get(URLConstant.BASE_URL)).host());
    }

    /** A certificate whose image the server can't find shows the mapped fault: byte mode's errors reach the byte listener. */
    @Test
    public void certificateImageFaultReachesTheScreen() throws Exception {
        loggedIn(1, false);
        // no answer on the stand-in: 404
        start(com.peltanix.zdap.mvp.activity.XZsDetailActivity.class, new android.content.Intent().putExtra("zsId", 61L));
        // The zsId extra 61 reaches the request as the query id=61.
        assertTrue(requests().contains("/apioneplusx/Certificate/BatchCertificateImage/file\tid=61"));
        // The toast shows the same 404 message the listener received in the error test.
        assertEquals("请求的地址不存在", toast());
    }
}
