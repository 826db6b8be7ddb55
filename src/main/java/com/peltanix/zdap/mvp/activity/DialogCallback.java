/*
 * Handles the two buttons of the end-task confirmation dialog: the right one asks the activity's
 * presenter to end the task for its groupId, and the left one does nothing here.
 */
package com.peltanix.zdap.mvp.activity;

import com.peltanix.zdap.other.DialogInt;

class DialogCallback implements DialogInt {
    final BSxTaskTjDetailActivity activity;

    DialogCallback(BSxTaskTjDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRightClick() {
        activity.presenter.TaskEnd(activity.groupId);
    }

    @Override
    public void onLeftClick() {

    }
}
