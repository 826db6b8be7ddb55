/*
 * Drives the account screens end to end under Robolectric: each test registers replies for server
 * paths, starts an activity, types and clicks, then checks which activity was started next, what
 * request text was sent, the toast shown and the values left in ShareUtils. The helpers build
 * replies in the Code/Msg/Data envelope used throughout, including a login token built from claim
 * JSON, so tests can assert that each claim lands in a stored preference. Time moves by idling the
 * main looper, and a real sleep first lets debounced watchers on another scheduler post back.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.mvp.activity.ActiveActivity;
import com.peltanix.zdap.mvp.activity.AuthenticationActivity;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.CheckUserActivity;
import com.peltanix.zdap.mvp.activity.ForgetPwdActivity;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity;
import com.peltanix.zdap.mvp.activity.LauncherActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.RegActivity;
import com.peltanix.zdap.mvp.activity.SchoolBindActivity;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.activity.XHomeActivity;
import com.peltanix.zdap.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Start, account and module selection. */
public class AccountJobsTest extends JobTest {

    /**
     * Claim values are all strings; the password-login test shows the app turning the id and
     * tenant claims into stored longs.
     */
    private static final String STUDENT = "{\"id\":\"1024301\",\"name\":\"林晓雨\",\"userType\":\"1\",\"isVip\":\"false\","
            + "\"phone_number\":\"13900001024\",\"schoolName\":\"江城职业学院\",\"tenantId\":\"88\",\"schoolType\":\"1\"}";
    /**
     * A VIP claim with school type 2, used where tests expect the school course check.
     */
    private static final String VIP_TEACHER = "{\"id\":\"2048\",\"name\":\"周老师\",\"userType\":\"2\",\"isVip\":\"true\","
            + "\"phone_number\":\"13700002048\",\"schoolName\":\"江城职业学院\",\"tenantId\":\"88\",\"schoolType\":\"2\"}";

    /** A JWT carrying the given claims (the app only decodes it, it never checks the signature). */
    private static String jwt(String claims) {
        // URL-safe alphabet, no padding and no line breaks, the encoding used for JWT segments.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        // Three dot-separated parts: a fixed header, the encoded claims and a fixed last part, so
        // the same claims always give the same token and a stored token can be compared with
        // jwt(claims).
        return Base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    private static String tokenAnswer(String claims) {
        // Wraps the token in the success envelope: Code 200 with it under Data.access_token.
        return "{\"Code\":200,\"Msg\":\"成功\",\"Data\":{\"access_token\":\"" + jwt(claims) + "\"}}";
    }

    private static String platform(int type) {
        // Reply for the stored-platform lookup; the splash test maps 3 and 1 to HomeActivity and 2
        // to XHomeActivity for a user who is not VIP.
        return "{\"Code\":200,\"Data\":{\"PlatformType\":" + type + "}}";
    }

    /** The class name of the next activity the app started, or null. */
    private static String next() {
        Intent intent = started();
        // Null when nothing was started, so tests can assert that a screen stayed put.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void later(int seconds) {
        // Advances the main looper's clock so delayed posts due within that many seconds run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the screens' debounced text watchers (10 ms, on a real-time scheduler) reach the main thread. */
    private static void settle() throws InterruptedException {
        // Real time, not looper time: 100 ms is well over the debounce delay, after which idle
        // runs what was posted.
        Thread.sleep(100);
        idle();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The launcher activity opens the login screen.
    @Test
    public void launcherActivityOpensLogin() {
        start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), next());
    }

    // The splash shows the server's image and routes a logged-in user by the stored platform.
    @Test
    public void splashRoutesByPlatform() throws Exception {
        loggedIn(1, false);
        answer("GET", "/yssxs/AdvertisingSpace/AdvertisingSpaceChart", "{\"Code\":200,\"Data\":{\"Img\":\"https://img.example.com/start.png\"}}");
        // Each row pairs a platform reply with the screen it must open; a reply with null Data
        // sends the user to the platform choice.
        String[][] routes = {
                {platform(3), HomeActivity.class.getName()},
                {platform(2), XHomeActivity.class.getName()},
                {platform(1), HomeActivity.class.getName()},
                {"{\"Code\":200,\"Data\":null}", CheckUserActivity.class.getName()}};
        for (String[] route : routes) {
            answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", route[0]);
            // A fresh splash per row picks up the reply just registered, and its image view must
            // already hold a controller for the server image.
            View splash = start(LauncherActivity.class).findViewById(R.id.iv_launcher);
            assertTrue(splash.getClass().getName(), splash instanceof SimpleDraweeView && ((SimpleDraweeView) splash).hasController());
            // Nothing is started before the delay runs out; four seconds of looper time then let
            // the splash route.
            assertNull(next());
            later(4);
            // The reply is the failure message, naming the row that routed wrongly.
            assertEquals(route[0], route[1], next());
        }
        // A VIP (school) user on platform 1 goes to the school home with the course the server keeps.
        ShareUtils.putString(context(), "isVip", "true");
        answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", platform(1));
        answer("GET", "/yssxs/App/GetUserPreviewCourseInfoForApp",
                "{\"Code\":200,\"Data\":{\"CourseId\":31,\"CourseName\":\"初级会计实务\"}}");
        start(LauncherActivity.class);
        later(4);
        assertEquals(BHomeActivity.class.getName(), next());
        // The course id is stored as the string 31, next to the course name.
        assertEquals("31", ShareUtils.getString(context(), "kzId", ""));
        assertEquals("初级会计实务", ShareUtils.getString(context(), "kzName", ""));
    }

    // A VIP user whose course request fails leaves the splash for the course choice.
    @Test
    public void splashLeavesWhenCourseRequestFails() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", platform(1));
        answer("GET", "/yssxs/App/GetUserPreviewCourseInfoForApp", "{\"Code\":500,\"Msg\":\"服务器繁忙\",\"Data\":null}");
        LauncherActivity splash = start(LauncherActivity.class);
        later(4);
        // The course request must really have been sent, so the route follows from its failure,
        // not from skipping it.
        assertFalse(sent("/yssxs/App/GetUserPreviewCourseInfoForApp").isEmpty());
        assertEquals(KzSeletedActivity.class.getName(), next());
        // The splash closes itself after routing.
        assertTrue(splash.isFinishing());
    }

    // Password login stores the token's fields and goes where the stored platform routes.
    @Test
    public void passwordLoginStoresClaimsAndRoutesByPlatform() throws Exception {
        answer("POST", "/apiuser/ZdapSSO/LoginByPassword", tokenAnswer(STUDENT));
        answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", platform(3));
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_id, "linxy2024");
        type(login, R.id.et_pwd1, "secret88");
        // The agreement box is ticked first; without it login stops at a toast, as the entries
        // test shows.
        click(login, R.id.login_gouxuan);
        click(login, R.id.btn_login);

        assertEquals(HomeActivity.class.getName(), next());
        // The credentials go out as the JSON fields UserName and Password.
        String sent = sent("/apiuser/ZdapSSO/LoginByPassword");
        assertTrue(sent, sent.contains("\"UserName\":\"linxy2024\"") && sent.contains("\"Password\":\"secret88\""));
        // The whole token is stored as received, and each claim lands in its own preference below.
        assertEquals(jwt(STUDENT), ShareUtils.getString(context(), "userToken", ""));
        assertTrue(ShareUtils.getBoolean(context(), "islogin", false));
        assertFalse(ShareUtils.getBoolean(context(), "isVisitor", true));
        // Password login records login type 1.
        assertEquals(1, ShareUtils.getInt(context(), "loginType", 0));
        // The id claim arrives as text and is stored as a long; tenantId likewise becomes the long
        // schoolId.
        assertEquals(1024301L, ShareUtils.getLong(context(), "userId", 0));
        assertEquals("林晓雨", ShareUtils.getString(context(), "userName", ""));
        assertEquals("13900001024", ShareUtils.getString(context(), "phone", ""));
        assertEquals("江城职业学院", ShareUtils.getString(context(), "schoolName", ""));
        assertEquals(88L, ShareUtils.getLong(context(), "schoolId", 0));
        // The VIP flag stays a string, not a boolean.
        assertEquals("false", ShareUtils.getString(context(), "isVip", ""));
    }

    // Rule: a token without a school claim (a personal user) logs in and routes like any other.
    @Test
    public void tokenWithoutSchoolLogsIn() throws Exception {
        // These claims have no schoolName and a tenantId of 0.
        answer("POST", "/apiuser/ZdapSSO/LoginByPassword", tokenAnswer("{\"id\":\"1024302\",\"name\":\"陈一鸣\","
                + "\"userType\":\"1\",\"isVip\":\"false\",\"phone_number\":\"13900001025\",\"tenantId\":\"0\"}"));
        answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", platform(3));
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_id, "chenym");
        type(login, R.id.et_pwd1, "secret99");
        click(login, R.id.login_gouxuan);
        click(login, R.id.btn_login);

        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(ShareUtils.getBoolean(context(), "islogin", false));
        assertEquals(1024302L, ShareUtils.getLong(context(), "userId", 0));
        // The default is also empty, so this holds whether the app stores an empty name or none.
        assertEquals("", ShareUtils.getString(context(), "schoolName", ""));
    }

    // Rule: a VIP teacher's claims are stored and the school platform goes through the course check.
    @Test
    public void vipTokenClaimsRouteToSchoolCourse() throws Exception {
        answer("POST", "/apiuser/ZdapSSO/LoginByPassword", tokenAnswer(VIP_TEACHER));
        answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", platform(1));
        // A course-info reply with null Data sends the VIP user on to course choice.
        answer("GET", "/yssxs/App/GetUserPreviewCourseInfoForApp", "{\"Code\":200,\"Data\":null}");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_id, "zhou2048");
        type(login, R.id.et_pwd1, "teach2048");
        click(login, R.id.login_gouxuan);
        click(login, R.id.btn_login);

        assertEquals(KzSeletedActivity.class.getName(), next());
        assertEquals("true", ShareUtils.getString(context(), "isVip", ""));
        // Besides isVip, the int preference type holds 2 after this login.
        assertEquals(2, ShareUtils.getInt(context(), "type", 0));
        assertEquals(2048L, ShareUtils.getLong(context(), "userId", 0));
        assertEquals("周老师", ShareUtils.getString(context(), "name", ""));
    }

    // The entries the code checks show its own message and send nothing.
    @Test
    public void wrongLoginEntriesSendNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_id, "linxy2024");
        type(login, R.id.et_pwd1, "secret88");
        click(login, R.id.btn_login);
        // With the agreement unticked the tap stops at this toast.
        assertEquals("请勾选《用户协议》及《隐私政策》", toast());

        // Password mode: the button is turned off (not tappable) for a short password or an empty account.
        click(login, R.id.login_gouxuan);
        // Five characters leave the button untappable and six make it tappable, so six is the
        // shortest accepted password.
        type(login, R.id.et_pwd1, "12345");
        settle();
        assertFalse(login.findViewById(R.id.btn_login).isClickable());
        type(login, R.id.et_pwd1, "123456");
        settle();
        assertTrue(login.findViewById(R.id.btn_login).isClickable());
        // Clearing the account disables the button again even with a valid password.
        type(login, R.id.et_id, "");
        settle();
        assertFalse(login.findViewById(R.id.btn_login).isClickable());

        // iv_left switches to code login, where the account must be a phone number.
        click(login, R.id.iv_left);
        click(login, R.id.tv_getCode);
        // Asking for a code with no phone only shows a toast.
        assertEquals(login.getString(R.string.toast_phone_empty), toast());
        // A seven-digit number is refused as a phone number.
        type(login, R.id.et_id, "1390000");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.toast_correct_tel), toast());
        // A valid number with no code reaches the empty-code message.
        type(login, R.id.et_id, "13900001024");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.toast_pwd_empty1), toast());
        // None of these checks sent any request.
        assertEquals("", requests());
        assertNull(next());
    }

    // SMS-code login asks for a code (the countdown runs) and logs in.
    @Test
    public void smsCodeLogin() throws Exception {
        answer("GET", "/yssxs/VerificationCode/GetVerifyCode", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/OAuth/NumberUserPhoneAuthentication", tokenAnswer(STUDENT));
        answer("GET", "/yssxs/App/GetUserLoginPlatformMessage", platform(2));
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_left);
        // The title confirms the switch to code-login mode.
        assertEquals("验证码登录", text(login, R.id.tv_title));
        type(login, R.id.et_id, "13900001024");
        click(login, R.id.tv_getCode);
        // The phone goes in the query of the code request.
        assertTrue(sent("/yssxs/VerificationCode/GetVerifyCode").contains("phone=13900001024"));
        // The countdown starts at 120s, and the code button cannot be tapped while it runs.
        assertEquals("120s", text(login, R.id.tv_getCode));
        assertFalse(login.findViewById(R.id.tv_getCode).isClickable());

        type(login, R.id.et_pwd, "468213");
        click(login, R.id.login_gouxuan);
        click(login, R.id.btn_login);
        String sent = sent("/yssxs/OAuth/NumberUserPhoneAuthentication");
        // Code login sends the phone as mb and the code as verificationCode; stored platform 2
        // then opens XHomeActivity.
        assertTrue(sent, sent.contains("mb=13900001024") && sent.contains("verificationCode=468213"));
        assertEquals(XHomeActivity.class.getName(), next());
        assertEquals(jwt(STUDENT), ShareUtils.getString(context(), "userToken", ""));
    }

    // WeChat sign-in goes to the Umeng stand-in, which fails; the code shows the error, sends nothing.
    @Test
    public void weChatLoginEndsInFailBranch() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_right);
        // The third-party sign-in reports it is unavailable (不可用), and the login state stays
        // unset.
        assertTrue(toast(), toast().contains("不可用"));
        // sent gives an empty string for a path never requested.
        assertEquals("", sent("/yssxs/OAuth/WeChartAuthentication"));
        assertNull(next());
        assertFalse(ShareUtils.getBoolean(context(), "islogin", false));
    }

    // Register from the login screen; the login screen gets the phone number back.
    @Test
    public void registerFillsLoginPhone() throws Exception {
        answer("GET", "/yssxs/VerificationCode/VerifyPhoneNumber", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/VerificationCode/GetVerifyCode", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/VerificationCode/CheckVerificationCode", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/VerificationCode/RegisteredUsers", "{\"Code\":200,\"Data\":{\"MobilePhone\":\"13600003333\"}}");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_reg);
        Intent intent = started();
        // The registration screen is built from the very intent login started, so its extras
        // match.
        assertEquals(RegActivity.class.getName(), intent.getComponent().getClassName());
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        type(reg, R.id.et_phone, "13600003333");
        click(reg, R.id.tv_getCode);
        assertTrue(sent("/yssxs/VerificationCode/GetVerifyCode").contains("phone=13600003333"));
        assertEquals("120s", text(reg, R.id.tv_getCode));
        type(reg, R.id.et_code, "5521");
        type(reg, R.id.et_pwd, "newpass1");
        type(reg, R.id.et_pwd1, "newpass1");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        click(reg, R.id.btn_reg);

        String sent = sent("/yssxs/VerificationCode/RegisteredUsers");
        // Registration sends the password and the typed code in the query.
        assertTrue(sent, sent.contains("password=newpass1") && sent.contains("verificationCode=5521"));
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        // After registration closes, the login screen's account field holds the registered number.
        assertEquals("13600003333", text(login, R.id.et_id));
    }

    // A forgotten password is reset with a code and the new password.
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        answer("GET", "/yssxs/VerificationCode/GetVerifyCode", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/OAuth/RetrievePassword", "{\"Code\":200,\"Data\":true}");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Intent intent = started();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        type(forget, R.id.et_id, "13900001024");
        click(forget, R.id.tv_getCode);
        String code = sent("/yssxs/VerificationCode/GetVerifyCode");
        // The reset asks for its code with type=1.
        assertTrue(code, code.contains("phone=13900001024") && code.contains("type=1"));
        type(forget, R.id.et_pwd, "778899");
        type(forget, R.id.et_pwd1, "fresh2026");
        type(forget, R.id.et_pwd2, "fresh2026");
        click(forget, R.id.btn_login);

        // Both password fields are sent as typed, along with the phone as mb and the code.
        String sent = sent("/yssxs/OAuth/RetrievePassword");
        assertTrue(sent, sent.contains("mb=13900001024") && sent.contains("verificationCode=778899")
                && sent.contains("password=fresh2026") && sent.contains("againPassword=fresh2026"));
        // Success shows in a dialog rather than a toast, and three seconds later the screen
        // finishes.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修改成功"));
        later(3);
        assertTrue(forget.isFinishing());
    }

    // The confirmation sent is the one typed in the confirm field, so the server sees a mismatch.
    @Test
    public void forgottenPasswordSendsTypedConfirmation() throws Exception {
        // The refusal comes from the server reply, whose Msg becomes the toast.
        answer("GET", "/yssxs/OAuth/RetrievePassword", "{\"Code\":500,\"Msg\":\"两次密码不一致\",\"Data\":false}");
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.et_id, "13900001024");
        type(forget, R.id.et_pwd, "778899");
        type(forget, R.id.et_pwd1, "fresh2026");
        type(forget, R.id.et_pwd2, "fresh2062");
        click(forget, R.id.btn_login);

        String sent = sent("/yssxs/OAuth/RetrievePassword");
        // The differing confirmation is sent unchanged, so no local comparison stops the request.
        assertTrue(sent, sent.contains("password=fresh2026") && sent.contains("againPassword=fresh2062"));
        assertEquals("两次密码不一致", toast());
        // A refused reset keeps the screen open.
        assertFalse(forget.isFinishing());
    }

    // The agreement links open the user agreement and the privacy policy.
    @Test
    public void agreementLinksOpenPages() {
        LoginActivity login = start(LoginActivity.class);
        TextView deal = login.findViewById(R.id.tv_deal);
        // The first clickable span opens the user agreement, the second the privacy policy, both
        // in WebviewExaActivity with a url extra.
        ClickableSpan[] links = ((Spanned) deal.getText()).getSpans(0, deal.length(), ClickableSpan.class);
        links[0].onClick(deal);
        Intent user = started();
        links[1].onClick(deal);
        Intent privacy = started();
        assertEquals(WebviewExaActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户服务协议", user.getStringExtra("title"));
        assertTrue(user.getStringExtra("url").endsWith("protocol.html"));
        assertTrue(privacy.getStringExtra("url").endsWith("privacypolicy.html"));
    }

    // Choosing a platform records it and opens that module (or its check).
    @Test
    public void choosingPlatformRecordsAndRoutes() throws Exception {
        loggedIn(1, false);
        answer("POST", "/yssxs/App/RecordUserLoginPlatform", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/apioneplusx/PersonalDetails/GetPersonalDetails", "{\"Code\":200,\"Data\":{\"UserId\":1024301,\"UserType\":0}}");
        // Each button records its platform before routing: check_user_btn sends 3 and opens
        // HomeActivity, check_1x_btn 2 and AuthenticationActivity, check_school_btn 1 and
        // ActiveActivity.
        click(start(CheckUserActivity.class), R.id.check_user_btn);
        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(sent("/yssxs/App/RecordUserLoginPlatform").contains("\"PlatformType\":\"3\""));
        click(start(CheckUserActivity.class), R.id.check_1x_btn);
        assertEquals(AuthenticationActivity.class.getName(), next());
        assertTrue(sent("/yssxs/App/RecordUserLoginPlatform").contains("\"PlatformType\":\"2\""));
        click(start(CheckUserActivity.class), R.id.check_school_btn);
        assertEquals(ActiveActivity.class.getName(), next());
        assertTrue(sent("/yssxs/App/RecordUserLoginPlatform").contains("\"PlatformType\":\"1\""));
    }

    // The activation code is checked by the server; a refused code goes no further.
    @Test
    public void activationCodeCheckStaysInForce() throws Exception {
        loggedIn(1, false);
        // First a refused code: its Msg becomes the toast.
        answer("GET", "/yssxs/ActivateSchool/VerifyRoleActCode", "{\"Code\":500,\"Msg\":\"激活码无效\",\"Data\":null}");
        ActiveActivity active = start(ActiveActivity.class);
        type(active, R.id.et_id, "BAD-CODE-1");
        click(active, R.id.btn_login);
        assertEquals("激活码无效", toast());
        assertTrue(sent("/yssxs/ActivateSchool/VerifyRoleActCode").contains("roleCode=BAD-CODE-1"));
        // After a refusal no new token is fetched and the VIP flag stays false.
        assertEquals("", sent("/apiuser/ZdapSSO/GetCurrentUserNewToken"));
        assertNull(next());
        assertEquals("false", ShareUtils.getString(context(), "isVip", ""));

        answer("GET", "/yssxs/ActivateSchool/VerifyRoleActCode", "{\"Code\":200,\"Data\":{}}");
        answer("GET", "/apiuser/ZdapSSO/GetCurrentUserNewToken", tokenAnswer(VIP_TEACHER));
        // Ticking cb_check1 makes the query carry roleType=2.
        active.findViewById(R.id.cb_check1).performClick();
        type(active, R.id.et_id, "SCH-2026-88");
        click(active, R.id.btn_login);
        assertTrue(sent("/yssxs/ActivateSchool/VerifyRoleActCode").contains("roleCode=SCH-2026-88&roleType=2"));
        assertEquals(SchoolBindActivity.class.getName(), next());
        // An accepted code fetches a new token, which replaces the stored one and brings the VIP
        // claims with it.
        assertEquals(jwt(VIP_TEACHER), ShareUtils.getString(context(), "userToken", ""));
        assertEquals("true", ShareUtils.getString(context(), "isVip", ""));
        // SchoolType is stored as the int 2.
        assertEquals(2, ShareUtils.getInt(context(), "SchoolType", 0));
    }

    // The 1+X identity check: teacher needs an ID card; the school comes from the server's list.
    @Test
    public void identityCheckSavesDetails() throws Exception {
        loggedIn(2, false);
        answer("POST", "/apioneplusx/PersonalDetails/GetSchoolListPage",
                "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"Id\":501,\"Name\":\"江城职业学院\"},{\"Id\":502,\"Name\":\"湖滨商学院\"}]}");
        answer("POST", "/apioneplusx/PersonalDetails/SavePersonalDetails", "{\"Code\":200,\"Data\":true}");
        AuthenticationActivity auth = start(AuthenticationActivity.class);
        // In the identity picker, row 1 is the teacher.
        click(auth, R.id.authentication_sf_btn);
        row(auth.findViewById(R.id.ppwindow_rv_x), 1).findViewById(R.id.item_x_ppwindow_duoxuan).performClick();
        click(auth, R.id.ppwindow_submit_btn);
        assertEquals("老师", text(auth, R.id.authentication_usertype));
        click(auth, R.id.authentication_submit_btn);
        // A teacher without an ID card is refused before any save.
        assertEquals("老师身份，身份证不能为空", toast());

        click(auth, R.id.authentication_school_btn);
        // Row 1 of the school list is the second school, id 502.
        row(auth.findViewById(R.id.ppwindow_rv_x), 1).findViewById(R.id.item_x_ppwindow_duoxuan).performClick();
        click(auth, R.id.ppwindow_submit_btn);
        assertEquals("湖滨商学院", text(auth, R.id.authentication_school_name));
        type(auth, R.id.authentication_name, "周明");
        type(auth, R.id.authentication_idcard, "42010119800101123X");
        click(auth, R.id.authentication_submit_btn);

        String sent = sent("/apioneplusx/PersonalDetails/SavePersonalDetails");
        // The save carries the identity as userType 2 and the school by the id of the row picked.
        assertTrue(sent, sent.contains("\"userType\":\"2\"") && sent.contains("\"idCard\":\"42010119800101123X\"")
                && sent.contains("\"schoolId\":\"502\"") && sent.contains("\"name\":\"周明\""));
        // A saved identity opens XHomeActivity.
        assertEquals(XHomeActivity.class.getName(), next());
    }

    // A school found by a search after another row was marked, and an identity left at the first row,
    // are sent with the ids of the rows shown.
    @Test
    public void identityCheckFirstRowsAfterSearch() throws Exception {
        loggedIn(1, false);
        answer("POST", "/apioneplusx/PersonalDetails/GetSchoolListPage", "{\"Code\":200,\"PageCount\":1,\"Data\":["
                + "{\"Id\":501,\"Name\":\"江城职业学院\"},{\"Id\":502,\"Name\":\"湖滨商学院\"},{\"Id\":503,\"Name\":\"北岭学院\"}]}");
        answer("POST", "/apioneplusx/PersonalDetails/SavePersonalDetails", "{\"Code\":200,\"Data\":true}");
        AuthenticationActivity auth = start(AuthenticationActivity.class);
        click(auth, R.id.authentication_school_btn);
        // Row 2, id 503, is marked before a search that returns only the first school.
        row(auth.findViewById(R.id.ppwindow_rv_x), 2).findViewById(R.id.item_x_ppwindow_duoxuan).performClick();
        answer("POST", "/apioneplusx/PersonalDetails/GetSchoolListPage",
                "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"Id\":501,\"Name\":\"江城职业学院\"}]}");
        type(auth, R.id.ppwindow_search_edit, "江城");
        ((TextView) auth.findViewById(R.id.ppwindow_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Submitting after the search takes the row now shown, not the one marked earlier.
        click(auth, R.id.ppwindow_submit_btn);
        assertEquals("江城职业学院", text(auth, R.id.authentication_school_name));
        click(auth, R.id.authentication_sf_btn);
        // Submitting the identity picker untouched takes its first row, the student, later sent as
        // userType 1.
        click(auth, R.id.ppwindow_submit_btn);
        assertEquals("学生", text(auth, R.id.authentication_usertype));
        type(auth, R.id.authentication_name, "周明");
        click(auth, R.id.authentication_submit_btn);

        String sent = sent("/apioneplusx/PersonalDetails/SavePersonalDetails");
        assertTrue(sent, sent.contains("\"userType\":\"1\"") && sent.contains("\"schoolId\":\"501\"")
                && sent.contains("\"schoolName\":\"江城职业学院\""));
    }

    // Choosing the school course records it and opens the school home with it.
    @Test
    public void choosingCourseOpensSchoolHome() throws Exception {
        loggedIn(2, true);
        // Education 1 groups these courses under the 高职 level.
        answer("GET", "/yssxs/App/GetCourseListBySchoolPlatForApp", "{\"Code\":200,\"Data\":[{\"Education\":1,"
                + "\"CourseList\":[{\"Id\":31,\"CourseName\":\"初级会计实务\"},{\"Id\":32,\"CourseName\":\"经济法基础\"}]}]}");
        answer("POST", "/yssxs/App/RecordUserCoursePreviewAction", "{\"Code\":200,\"Data\":true}");
        KzSeletedActivity kz = start(KzSeletedActivity.class);
        View level = row(kz.findViewById(R.id.kz_seleted_rv), 0);
        assertTrue(texts(level).contains("高职"));
        // Inner row 1 is the second course, id 32.
        View course = row(level.findViewById(R.id.item_kz_seleted_rv), 1);
        assertEquals("经济法基础", ((TextView) course.findViewById(R.id.item_kz_seleted_child_name)).getText().toString());
        course.performClick();
        idle();

        // The chosen id goes to the record request and, as the string 32, into the home intent's
        // kzId extra.
        assertTrue(sent("/yssxs/App/RecordUserCoursePreviewAction").contains("32"));
        Intent home = started();
        assertEquals(BHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("32", home.getStringExtra("kzId"));
        assertEquals("经济法基础", ShareUtils.getString(context(), "kzName", ""));
    }

    // Switching module from 我的 (personal home) to 学校 for a VIP user, and to 1+X; others go to activation.
    @Test
    public void switchingModule() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/App/GetUserPreviewCourseInfoForApp",
                "{\"Code\":200,\"Data\":{\"CourseId\":31,\"CourseName\":\"初级会计实务\"}}");
        HomeActivity home = start(HomeActivity.class);
        // Starts made by the home screen itself are cleared so next sees only the module switch.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        // The mine tab shows the module buttons; with the VIP reply the first reads 学校.
        home.findViewById(R.id.navigation_mine).performClick();
        idle();
        assertEquals("学校", text(home, R.id.mine_model_one));
        click(home, R.id.mine_model_btn);
        assertEquals(BHomeActivity.class.getName(), next());
        // Each switch names its module in a toast.
        assertEquals("您已切换至【学校】模块", toast());
        click(home, R.id.mine_model_btn1);
        assertEquals(XHomeActivity.class.getName(), next());
        assertEquals("您已切换至【1+X】模块", toast());

        // A user the server does not call VIP is sent to the activation screen instead.
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":false}");
        // A fresh home screen picks up the non-VIP reply.
        home = start(HomeActivity.class);
        shadowOf(home.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.navigation_mine).performClick();
        idle();
        click(home, R.id.mine_model_btn);
        assertEquals(ActiveActivity.class.getName(), next());
    }

    // The 1+X home binds the device for push messages with the user's token.
    @Test
    public void homeBindsPushAlias() throws Exception {
        loggedIn(1, false);
        answer("GET", "/yssxs/PushMessage/BindUserAlias", "{\"Code\":200,\"Data\":true}");
        start(XHomeActivity.class);
        String sent = sent("/yssxs/PushMessage/BindUserAlias");
        // The recorded request must include the stored token and the text -> 200.
        assertTrue(sent, sent.contains("token-1") && sent.contains("-> 200"));
    }

    // Rule: an answer with Code 401 logs the user out and opens login (tokenFail); no token goes home as visitor.
    @Test
    public void code401ReturnsToLogin() throws Exception {
        loggedIn(2, true);
        // The visitor token is what userToken must hold after the logout.
        ShareUtils.putString(context(), "testToken", "visitor-token");
        // This Sub_msg marks an expired token: login opens with tokenFail set and the user becomes
        // a visitor.
        answer("GET", "/yssxs/App/GetCourseListBySchoolPlatForApp", "{\"Code\":401,\"Msg\":\"登录已过期\",\"Sub_msg\":\"token已失效\"}");
        start(KzSeletedActivity.class);
        Intent intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("tokenFail", false));
        assertFalse(ShareUtils.getBoolean(context(), "islogin", true));
        assertTrue(ShareUtils.getBoolean(context(), "isVisitor", false));
        assertEquals("visitor-token", ShareUtils.getString(context(), "userToken", ""));
        assertEquals("登录已过期", toast());

        // A Sub_msg saying the token is missing opens HomeActivity in mode 5 instead.
        answer("GET", "/yssxs/App/GetCourseListBySchoolPlatForApp", "{\"Code\":401,\"Msg\":\"请登录\",\"Sub_msg\":\"请求缺少token\"}");
        start(KzSeletedActivity.class);
        intent = started();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("mode", 0));
    }

    // Rule: a 401 answer without Sub_msg logs the user out and opens login too, and the screen is told.
    @Test
    public void code401WithoutSubMsgReturnsToLogin() throws Exception {
        loggedIn(2, true);
        // Without Sub_msg the reply is handled like an expired token.
        answer("GET", "/yssxs/App/GetCourseListBySchoolPlatForApp", "{\"Code\":401,\"Msg\":\"登录已过期\"}");
        start(KzSeletedActivity.class);
        Intent intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("tokenFail", false));
        assertEquals("登录已过期", toast());
    }

    // A school search that matches none empties the picker, so no earlier school can be submitted.
    @Test
    public void schoolSearchWithNoMatchListsNone() throws Exception {
        loggedIn(1, false);
        answer("POST", "/apioneplusx/PersonalDetails/GetSchoolListPage",
                "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"Id\":501,\"Name\":\"江城职业学院\"},{\"Id\":502,\"Name\":\"湖滨商学院\"}]}");
        AuthenticationActivity auth = start(AuthenticationActivity.class);
        click(auth, R.id.authentication_school_btn);
        // The search reply is empty, with PageCount 0.
        answer("POST", "/apioneplusx/PersonalDetails/GetSchoolListPage", "{\"Code\":200,\"PageCount\":0,\"Data\":[]}");
        type(auth, R.id.ppwindow_search_edit, "北岭");
        ((TextView) auth.findViewById(R.id.ppwindow_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The picker's list has no rows left.
        assertEquals(0, laidOut(auth.findViewById(R.id.ppwindow_rv_x)).getAdapter().getItemCount());
        click(auth, R.id.ppwindow_submit_btn);
        // Submitting the empty picker leaves the school name blank.
        assertEquals("", text(auth, R.id.authentication_school_name));
    }
}
