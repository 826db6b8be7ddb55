// Replacement for QSVideoPlayer (org.song.videoplayer), written from the app's calls:
// screen helpers.
package org.song.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

public class Util {

    private Util() {
    }

    /** Turns the activity of context to landscape (either way up, following the sensor). */
    public static void SET_LANDSCAPE(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
