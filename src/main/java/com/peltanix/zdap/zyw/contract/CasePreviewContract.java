/*
 * Declares the contract for a case preview. The Model looks a case up by a long id, not a
 * parameter map, and has two request variants with the same signature. The View takes the case, a
 * tag list and a time string through separate calls.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.CasePrevBeanOut;

import java.util.ArrayList;

public class CasePreviewContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showCase(CasePrevBeanOut results);
        void showTags(ArrayList<String> list);
        void showUpTime(String upTime);
    }

    /**
     * Both variants take the same arguments, so the choice between them rests with the caller.
     */
    public interface Model extends IBaseModel {
        void casePrev(long id,OnSuccessAndFaultListener listener);
        void casePrevNoUser(long id,OnSuccessAndFaultListener listener);
    }
}
