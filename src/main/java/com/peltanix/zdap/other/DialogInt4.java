/*
 * Listener for top and bottom clicks, each receiving the View and a title.
 */
package com.peltanix.zdap.other;

import android.view.View;

public interface DialogInt4 {
    void onTopClick(View v, String title);
    void onBotClick(View v, String title);
}
