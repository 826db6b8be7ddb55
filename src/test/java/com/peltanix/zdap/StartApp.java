package com.peltanix.zdap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltanix.zdap.mvp.activity.LauncherActivity;
import com.peltanix.zdap.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the start: serves the back-end stand-in on 127.0.0.1, points the app at it, launches
 * the manifest's launcher activity under Robolectric, follows the activities it starts, then prints the
 * top screen's class and visible texts and writes target/start.png.
 * Arguments: "login ACCOUNT PASSWORD" then logs in on the login screen as a user does; "splash" starts the
 * splash screen (LauncherActivity) instead of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifInfoHandle.class)
public class StartApp {

    public static void main(String[] args) {
        // the test runs in Robolectric's sandbox, which reads the arguments from here
        System.setProperty("zdap.start.args", String.join(" ", args));
        // The exit code is 0 only when every test passed, so a calling script can check the start.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        // This is set before the launch intent is built and any activity starts, since the app
        // finds the stub server through this property.
        System.setProperty("zdap.server", server.start(0));
        try {
            // With no arguments the property is "", and splitting it gives [""], so args[0] always
            // exists and the checks below simply fail.
            String[] args = System.getProperty("zdap.start.args", "").trim().split("\\s+");
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (args[0].equals("splash")) {
                launch.setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
            }
            Activity top = run(launch);
            // Logging in needs exactly three words; "login" with fewer words just reports the
            // screen the launch reached.
            if (args[0].equals("login") && args.length == 3) {
                ((TextView) top.findViewById(R.id.et_id)).setText(args[1]);
                ((TextView) top.findViewById(R.id.et_pwd1)).setText(args[2]);
                // login_gouxuan is tapped before btn_login, in the order a user taps them.
                top.findViewById(R.id.login_gouxuan).performClick();
                top.findViewById(R.id.btn_login).performClick();
                top = follow(top);
            }
            System.out.println("Top screen: " + top.getClass().getName());
            printTexts(top.getWindow().getDecorView());
            View root = top.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target directory, so it must already exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            // Stopping in finally frees the server even when launching, logging in or writing the
            // screenshot throws.
            server.stop();
        }
    }

    /** Starts the intent's activity, then each activity it starts in turn; returns the last. */
    static Activity run(Intent intent) throws Exception {
        // Only explicit intents can be followed: an intent without a component has no class to
        // load.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return follow(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Runs the looper until top starts another activity, then follows that one; returns the last. */
    static Activity follow(Activity top) throws Exception {
        // Up to 50 rounds of 100 ms real sleep and 500 ms of looper time, about 5 s of wall time,
        // before top is returned as the last screen.
        for (int i = 0; i < 50; i++) {
            // The real pause lets work on other threads, such as replies from the stub server,
            // post back to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Each started intent is taken off the queue, so it is followed once; only the first
            // one found per round is followed.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return run(intent);
            }
        }
        return top;
    }

    static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint; if the hint is also empty or null, nothing is
            // printed.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
