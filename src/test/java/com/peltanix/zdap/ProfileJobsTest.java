/*
 * Robolectric tests drive the profile, binding, password, logout, account deletion, settings,
 * courseware, download and image-viewer screens against canned server replies. Most tests mark a
 * login with loggedIn, set replies with answer, start a screen, type and click, then check the
 * outgoing request through sent and the visible result: text, toast, dialog, stored preference or
 * launched intent. When one screen opens another, startedOf checks the launch and the target is
 * then started separately, often with that same intent. The two download tests run
 * VideoDownLoadService on its own threads and poll its counters with sleeps; one serves ranged
 * parts from a local HTTP server that holds them back so a pause and resume land mid-transfer.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.BindAboutActivity;
import com.peltanix.zdap.mvp.activity.BindPhoneActivity;
import com.peltanix.zdap.mvp.activity.DownLoadWebviewActivity;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.KzrtWebViewActivity;
import com.peltanix.zdap.mvp.activity.LogoutUserActivity;
import com.peltanix.zdap.mvp.activity.LogoutUserNextActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.MineUpdateActivity;
import com.peltanix.zdap.mvp.activity.MyKJActivity;
import com.peltanix.zdap.mvp.activity.PhotoPersonActivity;
import com.peltanix.zdap.mvp.activity.PwdSettingActivity;
import com.peltanix.zdap.mvp.activity.SettingActivity;
import com.peltanix.zdap.mvp.activity.TitlePrevewActivity;
import com.peltanix.zdap.mvp.activity.VersionUpActivity;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.fragment.PwdFragment1;
import com.peltanix.zdap.mvp.service.VideoDownLoadService;
import com.peltanix.zdap.utils.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Profile, settings and other jobs. */
public class ProfileJobsTest extends JobTest {

    /** The mine tab (MineFragment) of the school home. */
    private static BHomeActivity mineTab() {
        // Starts the school home and switches its bottom navigation to the mine item; idle lets
        // the fragment change and its profile load finish before the caller reads views.
        BHomeActivity home = start(BHomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        idle();
        return home;
    }

    /**
     * Profile reply shared by three tests: a full phone number that the binding screen must mask,
     * and an empty WeChat value that must read as unbound.
     */
    private static final String USER = "{\"Code\":200,\"Data\":{\"NickName\":\"晓雨\",\"SchoolName\":\"财经职业学院\","
            + "\"ClassName\":\"会计2101班\",\"MobilePhone\":\"13812345678\",\"WeChat\":\"\"}}";

    /** The mine tab shows the profile; a new nickname is sent and handed back. */
    @Test
    public void viewAndEditProfile() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/GetUserInfo", USER);
        BHomeActivity home = mineTab();
        // The school line joins SchoolName and ClassName with a single space, so the second check
        // expects both names from USER.
        assertEquals("晓雨", ((TextView) home.findViewById(R.id.fragment_mine_name)).getText().toString());
        assertEquals("财经职业学院 会计2101班", ((TextView) home.findViewById(R.id.fragment_mine_school_name)).getText().toString());

        answer("GET", "/yssxs/User/ModifyNickname", "{\"Code\":200,\"Data\":true}");
        // MineUpdateActivity takes its title, current value and user id from extras, so it is
        // started directly rather than through the mine tab.
        MineUpdateActivity update = start(MineUpdateActivity.class, new Intent()
                .putExtra("titleName", "修改昵称").putExtra("name", "晓雨").putExtra("userId", "1024301"));
        type(update, R.id.mine_update_edit, "小雨同学");
        click(update, R.id.title_more);
        String line = sent("/yssxs/User/ModifyNickname");
        // The nickname change is a GET with type=1; the new name is matched in its URL-encoded
        // form because that is how it appears in the recorded request line.
        assertTrue(line, line.contains("type=1") && line.contains("can=%E5%B0%8F%E9%9B%A8%E5%90%8C%E5%AD%A6"));
        // The screen hands the new text back with result code 300 and the updateContent extra, and
        // also stores it under the name preference.
        assertEquals(300, shadowOf(update).getResultCode());
        assertEquals("小雨同学", shadowOf(update).getResultIntent().getStringExtra("updateContent"));
        assertEquals("小雨同学", ShareUtils.getString(context(), "name", ""));
    }

    /** Avatar: a photo picked in PhotoPersonActivity is uploaded and saved as the avatar. */
    @Test
    public void changeAvatar() throws Exception {
        loggedIn(1, true);
        File photo = new File(context().getFilesDir(), "me.jpg");
        // Three bytes are enough for the file to exist and be uploaded; its content is never
        // checked.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        answer("POST", "/api/v1.0/UploadFiles/PostCollectionFiles", "{\"code\":200,\"data\":[\"http://files/me.jpg\"]}");
        answer("GET", "/yssxs/User/ModifyNickname", "{\"Code\":200,\"Data\":true}");
        PhotoPersonActivity avatar = start(PhotoPersonActivity.class);
        click(avatar, R.id.btn_album);
        // Choosing the album must launch an ACTION_PICK intent for a result; that same intent is
        // replayed below with the photo's file URI as the picked data.
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload and the follow-up nickname call happen after the result arrives, so the
        // looper is drained before the requests are read.
        idle();
        assertTrue(sent("/api/v1.0/UploadFiles/PostCollectionFiles").contains("me.jpg"));
        String line = sent("/yssxs/User/ModifyNickname");
        assertTrue(line, line.contains("type=2") && line.contains("can=http%3A%2F%2Ffiles%2Fme.jpg"));
        assertEquals("修改成功", toast());
        assertTrue(avatar.isFinishing());
    }

    /** The binding screen shows the masked phone; WeChat binding ends in the SDK's error; the phone is changed with a code. */
    @Test
    public void bindWechatAndPhone() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/GetUserInfo", USER);
        BindAboutActivity about = start(BindAboutActivity.class);
        // Masking keeps the first three and last four digits: 13812345678 becomes 138****5678.
        assertEquals("138****5678", ((TextView) about.findViewById(R.id.tv_11_r)).getText().toString());
        assertEquals("未绑定", ((TextView) about.findViewById(R.id.tv_12_r)).getText().toString());
        click(about, R.id.cl_12);
        // Tapping the WeChat row must end in a toast containing 不可用, and no BindWechartByUser
        // request may appear in the log.
        assertTrue(toast().contains("不可用"));
        assertFalse(requests().contains("BindWechartByUser"));
        click(about, R.id.cl_11);
        // The phone row opens BindPhoneActivity titled 修改手机号 because USER has a phone; compare the
        // no-phone test below.
        assertEquals("修改手机号", startedOf(BindPhoneActivity.class).getStringExtra("title"));

        answer("GET", "/yssxs/VerificationCode/GetVerifyCode", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/User/BindPhoneByUser", "{\"Code\":200,\"Data\":true}");
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtra("title", "修改手机号"));
        type(bind, R.id.et_id, "13900002222");
        click(bind, R.id.tv_getCode);
        // Requesting a code sends type=2 for the number typed into et_id.
        assertTrue(sent("/yssxs/VerificationCode/GetVerifyCode").contains("type=2"));
        type(bind, R.id.et_pwd, "6543");
        click(bind, R.id.btn_bind);
        String line = sent("/yssxs/User/BindPhoneByUser");
        // Binding sends the typed number as mobilePhone and the typed code as verificationCode,
        // and the screen then finishes.
        assertTrue(line, line.contains("mobilePhone=13900002222") && line.contains("verificationCode=6543"));
        assertTrue(bind.isFinishing());
    }

    /** An account with no mobile phone opens the binding screen, which offers to bind one. */
    @Test
    public void bindingScreenWithoutPhoneOffersToBindOne() throws Exception {
        loggedIn(1, true);
        // MobilePhone is JSON null and WeChat is non-empty, the reverse of USER.
        answer("GET", "/yssxs/User/GetUserInfo", "{\"Code\":200,\"Data\":{\"NickName\":\"晓雨\",\"MobilePhone\":null,\"WeChat\":\"wx-1\"}}");
        BindAboutActivity about = start(BindAboutActivity.class);
        // A null phone shows as empty text rather than a masked value.
        assertEquals("", ((TextView) about.findViewById(R.id.tv_11_r)).getText().toString());
        assertEquals("已绑定", ((TextView) about.findViewById(R.id.tv_12_r)).getText().toString());
        click(about, R.id.cl_11);
        // With no phone the same row opens the binding screen titled 绑定手机号 instead of 修改手机号.
        assertEquals("绑定手机号", startedOf(BindPhoneActivity.class).getStringExtra("title"));
    }

    /** The password tab sends the old and new passwords and confirms the change. */
    @Test
    public void changePassword() throws Exception {
        loggedIn(1, true);
        answer("POST", "/yssxs/User/UpdateUserPassword", "{\"Code\":200,\"Data\":true}");
        PwdSettingActivity pwd = start(PwdSettingActivity.class);
        View page = null;
        // The password fields live in the PwdFragment1 page of the screen's fragments; if that
        // fragment is absent, page stays null and the next line throws.
        for (Fragment f : pwd.getSupportFragmentManager().getFragments()) {
            if (f instanceof PwdFragment1) {
                page = f.getView();
            }
        }
        ((TextView) page.findViewById(R.id.et_pwd1)).setText("old12345");
        ((TextView) page.findViewById(R.id.et_pwd3)).setText("new12345");
        ((TextView) page.findViewById(R.id.et_pwd4)).setText("new12345");
        page.findViewById(R.id.btn_login).performClick();
        idle();
        String line = sent("/yssxs/User/UpdateUserPassword");
        // Unlike the GET calls, the password change is a POST whose body carries OriginalPassword
        // and NewPassword as JSON fields; the repeated new password only feeds the screen's own
        // input.
        assertTrue(line, line.contains("\"OriginalPassword\":\"old12345\"") && line.contains("\"NewPassword\":\"new12345\""));
        // Success is shown in a dialog, not a toast, so the latest dialog's view tree is searched
        // for 修改成功.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("修改成功"));
    }

    /** From the home's 我的 → 设置, logging out unbinds the push alias, logs out at the server, clears the login and ends on the home. */
    @Test
    public void logOut() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/PushMessage/UnBindUserAlias", "{\"Code\":200,\"Data\":true}");
        answer("POST", "/yssxs/OAuth/UserLoginOut", "{\"Code\":200,\"Data\":true}");
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.navigation_mine);
        click(home, R.id.rl_setting);
        // The settings screen is started with the intent the home launched, so it gets whatever
        // extras the home supplied.
        SettingActivity setting = start(SettingActivity.class, startedOf(SettingActivity.class));
        click(setting, R.id.btn_quit);
        click(setting, R.id.btn_cancel);
        // Both logout requests are checked only after quit and then btn_cancel are clicked; the
        // request log is the failure message.
        assertFalse(requests(), sent("/yssxs/PushMessage/UnBindUserAlias").isEmpty());
        assertFalse(requests(), sent("/yssxs/OAuth/UserLoginOut").isEmpty());
        // The defaults are chosen opposite to the expected values, so a missing key fails: islogin
        // must be stored as false and isVisitor as true.
        assertFalse(ShareUtils.getBoolean(context(), "islogin", true));
        assertTrue(ShareUtils.getBoolean(context(), "isVisitor", false));
        assertTrue(setting.isFinishing());
        // Logging out finishes only the settings screen; the home stays open.
        assertFalse(home.isFinishing());
    }

    /** After agreeing, the code and phone are sent to UnRegistUser and the 7-day notice shows. */
    @Test
    public void deleteAccount() throws Exception {
        loggedIn(1, true);
        // The phone for deletion comes from the phone preference, not from the screen.
        ShareUtils.putString(context(), "phone", "13812345678");
        LogoutUserActivity agree = start(LogoutUserActivity.class);
        click(agree, R.id.logout_gouxuan);
        click(agree, R.id.btn_logout);
        // Only the launch is checked here; LogoutUserNextActivity is then started fresh after its
        // reply is set.
        startedOf(LogoutUserNextActivity.class);

        answer("GET", "/apiuser/User/UnRegistUser", "{\"Code\":200,\"Data\":true}");
        LogoutUserNextActivity next = start(LogoutUserNextActivity.class);
        type(next, R.id.logout_next_edit, "2468");
        click(next, R.id.btn_logout_nxt);
        String line = sent("/apiuser/User/UnRegistUser");
        // The number is sent under the parameter name moblieNo together with the typed code.
        assertTrue(line, line.contains("moblieNo=13812345678") && line.contains("code=2468"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("若审核通过，7天后您的账号将被注销"));
        // Closing the notice dialog through btn_cancel is what finishes the deletion screen.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(next.isFinishing());
    }

    /** Clearing the cache empties it and shows 0KB; the version screen opens the agreement page. */
    @Test
    public void clearCacheVersionAndAgreements() throws Exception {
        File cached = new File(context().getCacheDir(), "img.cache");
        // Exactly 3 * 1024 = 3072 bytes, which the settings screen shows as 3KB.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingActivity setting = start(SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_cache);
        assertEquals("3KB", size.getText().toString());
        click(setting, R.id.cl_4);
        // The main looper clock is advanced three seconds so that delayed work posted by the clear
        // step runs before the file and the label are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(cached.exists());
        assertEquals("0KB", size.getText().toString());

        click(setting, R.id.cl_3);
        startedOf(VersionUpActivity.class);
        VersionUpActivity version = start(VersionUpActivity.class);
        click(version, R.id.tv_deal2);
        // The second agreement link on the version screen opens WebviewExaActivity with the title
        // 用户服务协议 and a url extra.
        Intent page = startedOf(WebviewExaActivity.class);
        assertEquals("用户服务协议", page.getStringExtra("title"));
        WebviewExaActivity web = start(WebviewExaActivity.class, page);
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        // The web page must load exactly the url extra it was given.
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** 课件 in the mine tab opens my courseware, which lists the server's files. */
    @Test
    public void myCourseware() throws Exception {
        loggedIn(2, true);
        answer("GET", "/yssxs/User/GetUserInfo", USER);
        BHomeActivity home = mineTab();
        RecyclerView icons = home.findViewById(R.id.fragment_mine_rv);
        // The fifth icon row of the mine grid, index 4, is the courseware entry.
        row(icons, 4).performClick();
        startedOf(MyKJActivity.class);

        answer("GET", "/yssxs/CourceFiles/GetCourceFilesListByPage", "{\"Code\":200,\"PageCount\":1,"
                + "\"Data\":[{\"FileName\":\"第一章 会计基础.pptx\",\"FilesType\":1}]}");
        MyKJActivity kj = start(MyKJActivity.class);
        assertTrue(texts(kj.findViewById(R.id.recyclerView)).contains("第一章 会计基础.pptx"));
        // The first list request asks for pageIndex=1.
        assertTrue(sent("/yssxs/CourceFiles/GetCourceFilesListByPage").contains("pageIndex=1"));
    }

    /** Pulling up loads the next page of files once; at the last page nothing is added again. */
    @Test
    public void myCoursewareLoadsEachPageOnce() throws Exception {
        loggedIn(2, true);
        String files = "/yssxs/CourceFiles/GetCourceFilesListByPage";
        // PageCount 2 tells the list there is one more page after the first.
        answer("GET", files, "{\"Code\":200,\"PageCount\":2,\"Data\":[{\"FileName\":\"第一章 会计基础.pptx\",\"FilesType\":1}]}");
        MyKJActivity kj = start(MyKJActivity.class);
        SmartRefreshLayout refresh = kj.findViewById(R.id.refreshLayout);
        // This reply replaces the earlier one before the load-more, so page 2 returns a different
        // file name.
        answer("GET", files, "{\"Code\":200,\"PageCount\":2,\"Data\":[{\"FileName\":\"第二章 会计要素.pptx\",\"FilesType\":1}]}");
        // autoLoadMore returns true when a load actually starts; the second call, after the last
        // page, is not asserted and must add nothing.
        assertTrue(refresh.autoLoadMore());
        idle();
        refresh.autoLoadMore();
        idle();
        assertTrue(sent(files).contains("pageIndex=2"));
        // Exactly two entries in order proves page 2 was appended once and nothing came from the
        // second pull; laidOut makes the list bind its rows before their text is read.
        assertEquals(java.util.Arrays.asList("第一章 会计基础.pptx", "第二章 会计要素.pptx"),
                texts(laidOut(kj.findViewById(R.id.recyclerView))));
    }

    /** The download service fetches a video into the app's folder, and the downloads screen lists it. */
    @Test
    public void downloads() throws Exception {
        byte[] video = new byte[40000];
        for (int i = 0; i < video.length; i++) {
            // Since 251 does not divide 1000, every byte's value depends on its offset, so a chunk
            // written at a wrong offset fails the comparison below.
            video[i] = (byte) (i % 251);
        }
        answer("GET", "/media/lesson1.mp4", "");
        // The reply is set with an empty body and its file under data is then overwritten with the
        // raw bytes, because the reply text cannot hold binary data.
        Files.write(new File(data, "GET/media/lesson1.mp4.json").toPath(), video);
        File dir = new File(context().getFilesDir(), "video");
        Intent intent = new Intent(context(), VideoDownLoadService.class)
                .putExtra("downPath", dir.getPath()).putExtra("videoName", "lesson1")
                .putExtra("downUrl", System.getProperty("zdap.server") + "media/lesson1.mp4");
        // The service is created and started with the intent carrying the target folder, file name
        // and URL; the download then runs on the service's own threads.
        VideoDownLoadService service = Robolectric.buildService(VideoDownLoadService.class, intent).create().startCommand(0, 1).get();
        // Polls for up to 100 × 50 ms = 5 s until the total size is known, the counted bytes reach
        // it, and the HTTP tool no longer reports downloading.
        for (int i = 0; i < 100 && (service.max == 0 || service.currentSize < service.max
                || service.getDownLoadUtil().getmDownloadHttpTool().isDownloading()); i++) {
            Thread.sleep(50);
        }
        File file = new File(dir, "lesson1.mp4");
        assertTrue(java.util.Arrays.equals(video, Files.readAllBytes(file.toPath())));
        // The saved download record must point at the finished file.
        assertEquals(file.getPath(), com.peltanix.zdap.app.YsxApplication.getApp().videoDownLoadBeanDao.loadAll().get(0).getFilePath());

        // the system hands a bound client the binder that the service's onBind returns
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), VideoDownLoadService.class), service.onBind(intent));
        // With the binder set above, the downloads screen binds to this same service instance and
        // reads its progress.
        DownLoadWebviewActivity downloads = start(DownLoadWebviewActivity.class);
        // A completed download shows 100%.
        assertEquals("100%", ((TextView) downloads.findViewById(R.id.tv_progress)).getText().toString());
        assertTrue(texts(downloads.findViewById(R.id.recyclerView)).contains("lesson1.mp4"));
    }

    /** The H5 page's openH5ViewImg opens the full-screen viewer at the tapped image. */
    @Test
    public void viewImagesFullScreen() throws Exception {
        loggedIn(1, true);
        KzrtWebViewActivity page = start(KzrtWebViewActivity.class, new Intent().putExtra("dataType", 2));
        // openH5ViewImg is called directly with the payload the page would pass: the tapped image
        // and the full list.
        page.openH5ViewImg("{\"nowImg\":\"http://img/b.png\",\"list\":[{\"url\":\"http://img/a.png\"},"
                + "{\"url\":\"http://img/b.png\"},{\"url\":\"http://img/c.png\"}]}");
        Intent viewer = startedOf(TitlePrevewActivity.class);
        TitlePrevewActivity images = start(TitlePrevewActivity.class, viewer);
        // b.png is the second of three images, so the counter reads 2/3.
        assertEquals("2/3", ((TextView) images.findViewById(R.id.tv_num)).getText().toString());
    }

    // ---- rules and error paths of these jobs ----

    /** Account deletion goes on only after the 注销协议 is ticked. */
    @Test
    public void deleteAccountNeedsAgreement() throws Exception {
        loggedIn(1, true);
        LogoutUserActivity agree = start(LogoutUserActivity.class);
        click(agree, R.id.btn_logout);
        assertEquals("请勾选阅读并同意《注销协议》", toast());
        // Without the tick a toast asks for agreement and no screen is launched.
        assertEquals(null, started());
    }

    /** A refused deletion shows the app's fixed failure message and keeps the screen. */
    @Test
    public void deleteAccountRefused() throws Exception {
        loggedIn(1, true);
        // The server refuses with Code 500 and its own Msg, which the screen ignores.
        answer("GET", "/apiuser/User/UnRegistUser", "{\"Code\":500,\"Msg\":\"验证码错误\"}");
        LogoutUserNextActivity next = start(LogoutUserNextActivity.class);
        type(next, R.id.logout_next_edit, "0000");
        click(next, R.id.btn_logout_nxt);
        // The toast is the app's fixed text, not the server's 验证码错误, and the screen stays open.
        assertEquals("注销失败，请查证信息稍后再试", toast());
        assertFalse(next.isFinishing());
    }

    /** Without a login the settings hide 退出 and send binding and password changes to the login screen. */
    @Test
    public void settingsNeedLogin() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        // No login was set up, so the quit button is hidden entirely.
        assertEquals(View.GONE, setting.findViewById(R.id.btn_quit).getVisibility());
        click(setting, R.id.cl_1);
        // Both the binding row and the password row must each launch LoginActivity.
        startedOf(LoginActivity.class);
        click(setting, R.id.cl_2);
        startedOf(LoginActivity.class);
    }

    /** The H5 page that is handed the access token is fetched over https, with no file access. */
    @Test
    public void imagePageOverHttpsWithoutFileAccess() throws Exception {
        loggedIn(1, true);
        // dataType 2 selects the page that receives the access token.
        KzrtWebViewActivity page = start(KzrtWebViewActivity.class, new Intent().putExtra("dataType", 2));
        WebView web = page.findViewById(R.id.wps_webview);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The first loaded URL must use https, and file access must be off in the WebView
        // settings.
        assertTrue(loaded, loaded.startsWith("https://"));
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    /** 暂停 and at once 继续 while the parts are still reading: the video still comes whole, counted once. */
    @Test
    public void downloadPausedAndResumedAtOnce() throws Exception {
        byte[] video = new byte[40000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i % 251);
        }
        // each part is sent 1000 bytes, then the rest only when the gate opens
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // Counts the ranged requests that have arrived, including any sent again after the resume.
        java.util.concurrent.atomic.AtomicInteger parts = new java.util.concurrent.atomic.AtomicInteger();
        // Port 0 on loopback takes any free port; the real port is read back for the download URL.
        com.sun.net.httpserver.HttpServer slow = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // A thread pool lets several handlers block on the gate at once; without an executor the
        // server runs handlers on its single dispatcher thread, so one blocked part would stall
        // the rest.
        slow.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        slow.createContext("/lesson2.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Parses a header of the form bytes=from-to; skipping six characters drops bytes=, and
            // the inclusive end becomes exclusive: bytes=5000-9999 gives from 5000 and to 10000,
            // 5000 bytes.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
            int to = range == null ? video.length : Integer.parseInt(range.substring(range.indexOf('-') + 1)) + 1;
            // Without a Range header the whole video is sent with status 200; a ranged request
            // gets 206 and its exact length.
            exchange.sendResponseHeaders(range == null ? 200 : 206, to - from);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                if (range != null) {
                    parts.incrementAndGet();
                    // A ranged part sends its first 1000 bytes, flushes so the client counts them,
                    // then waits on the gate before sending the remainder.
                    out.write(video, from, 1000);
                    out.flush();
                    gate.await();
                    from += 1000;
                }
                out.write(video, from, to - from);
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interrupt while waiting is
                // wrapped.
                throw new java.io.IOException(e);
            }
        });
        slow.start();
        try {
            File dir = new File(context().getFilesDir(), "video");
            Intent intent = new Intent(context(), VideoDownLoadService.class)
                    .putExtra("downPath", dir.getPath()).putExtra("videoName", "lesson2")
                    .putExtra("downUrl", "http://127.0.0.1:" + slow.getAddress().getPort() + "/lesson2.mp4");
            VideoDownLoadService service = Robolectric.buildService(VideoDownLoadService.class, intent).create().startCommand(0, 1).get();
            // Waits up to 2 s for at least 4000 bytes, so several parts are already blocked at the
            // gate before the pause.
            for (int i = 0; i < 100 && service.currentSize < 4000; i++) {
                Thread.sleep(20);
            }
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(context(), VideoDownLoadService.class), service.onBind(intent));
            DownLoadWebviewActivity downloads = start(DownLoadWebviewActivity.class);
            // The same button is clicked twice at once, pause then resume, while every part is
            // still held at the gate.
            click(downloads, R.id.btn_pause);
            click(downloads, R.id.btn_pause);
            // Waits up to 1 s for at least eight ranged requests and 8000 counted bytes before the
            // held parts are released.
            for (int i = 0; i < 50 && (parts.get() < 8 || service.currentSize < 8000); i++) {
                Thread.sleep(20);
            }
            // Opening the gate lets every blocked handler send the rest of its part.
            gate.countDown();
            for (int i = 0; i < 100 && (service.currentSize < service.max
                    || service.getDownLoadUtil().getmDownloadHttpTool().isDownloading()); i++) {
                Thread.sleep(50);
            }
            assertTrue(java.util.Arrays.equals(video, Files.readAllBytes(new File(dir, "lesson2.mp4").toPath())));
            // Exactly 40000 counted bytes shows that the bytes sent before the pause were not
            // counted a second time after the resume.
            assertEquals(40000, (long) service.currentSize);
        } finally {
            // Opens the gate again so handler threads are released even when an assertion failed
            // before the first countDown; counting down an open latch does nothing.
            gate.countDown();
            // Stops the server at once without waiting for exchanges to finish.
            slow.stop(0);
            // the download record outlives the test (the greenDAO session is shared); later tests expect none
            com.peltanix.zdap.app.YsxApplication.getApp().videoDownLoadBeanDao.deleteAll();
        }
    }
}
