// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: what the
// viewer shows to tell which image of how many is on screen.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IIndexIndicator {

    /** Adds the indicator to the viewer's root container. */
    void attach(FrameLayout parent);

    /** position is 0-based. */
    void onPageChanged(int position, int count);
}
