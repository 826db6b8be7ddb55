// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: what the
// viewer shows on a page while its image loads.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IProgressIndicator {

    /** Adds the indicator of page position to that page's container. */
    void attach(int position, FrameLayout parent);

    void onStart(int position);

    void onFinish(int position);
}
