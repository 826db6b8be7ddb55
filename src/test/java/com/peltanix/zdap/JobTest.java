package com.peltanix.zdap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.stubserver.StubServer;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the job tests: each test gets its own data folder served by the back-end stand-in on 127.0.0.1,
 * the app's base URLs pointed at it, and requests made on the io scheduler run in turn on the test thread,
 * so that an answer reaches the screen when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class)
public abstract class JobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected File data;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        data = folder.newFolder("data");
        server = new StubServer(data, new File(data, "requests.log"));
        System.setProperty("zdap.server", server.start(0));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Forgets what earlier tests left in the app's statics: its live activities, ToastUtils' shared toast, and the event bus with the screens still registered on it and its sticky events. */
    @Before
    public void forgetStatics() throws Exception {
        YsxApplication.allActivities.clear();
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Detaches the screens a test left open, as destroying them does, so that their timers (VerifyButton) stop ticking into the next test. */
    @After
    public void detachScreens() {
        for (Activity activity : new ArrayList<>(YsxApplication.allActivities)) {
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
        System.clearProperty("zdap.server");
    }

    /** Puts the stand-in's answer for METHOD + path (e.g. "GET", "/yssxs/User/IsVip"). */
    protected void answer(String method, String path, String json) throws Exception {
        File file = new File(data, method + "/" + path.replaceFirst("^/", "") + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests the stand-in got, one line each (method, path, query, token, body). */
    protected String requests() throws Exception {
        File log = new File(data, "requests.log");
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what a login stores for a user of the given type (1 student, 2 teacher). */
    protected static void loggedIn(int type, boolean vip) {
        ShareUtils.putBoolean(context(), "islogin", true);
        ShareUtils.putBoolean(context(), "isVisitor", false);
        ShareUtils.putString(context(), "userToken", "token-1");
        ShareUtils.putString(context(), "apiToken", "token-1");
        ShareUtils.putString(context(), "isVip", String.valueOf(vip));
        ShareUtils.putInt(context(), "loginType", type);
        ShareUtils.putInt(context(), "type", type);
        ShareUtils.putLong(context(), "userId", 1024301);
        ShareUtils.putString(context(), "userName", "林晓雨");
        ShareUtils.putString(context(), "name", "林晓雨");
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(context(), type));
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        intent.setClass(context(), type);
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity of the given class (earlier others skipped). */
    protected static Intent startedOf(Class<?> type) {
        for (Intent next = started(); next != null; next = started()) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** The log lines of the requests sent to path, in order ("" if none was sent). */
    protected String sent(String path) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String line : requests().split("\n")) {
            if (line.contains("\t" + path + "\t")) {
                out.append(line).append('\n');
            }
        }
        return out.toString();
    }

    /** The text of the latest toast; ToastUtils re-shows one toast with new text on its TextView. */
    protected static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() instanceof TextView) {
            return ((TextView) latest.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays a list out (1080 x 3000 px) so that its rows are bound. */
    protected static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return (RecyclerView) list;
    }

    /** The row at an adapter position of a list, laid out first. */
    protected static View row(View list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row at an adapter position of a list and delivers what the click posts. */
    protected static void clickRow(View list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** The first view of the given class under view (itself included), or null. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
