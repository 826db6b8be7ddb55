/*
 * Narrows the shared list View and Model to a fragment whose View is typed by
 * MediaSourceListBeanInt items, and adds an error callback that carries only a message.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;

public class InnerClsMidFragContract {
    public interface View<T extends MediaSourceListBeanInt> extends IBaseListView<T> {
        void Error(String msg);
    }

    public interface Model extends IBaseListModel {

    }
}
