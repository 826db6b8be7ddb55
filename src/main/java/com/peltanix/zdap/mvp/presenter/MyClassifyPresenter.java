/*
 * Forwards requests from the view to MyClassifyModel and hands every reply back unchanged. Each
 * request method first returns without doing anything when isViewAttached() is false. It then
 * takes its parameters from the view (usually getMapInfo()) or builds them from its own arguments,
 * and passes them to the model with an anonymous OnSuccessAndFaultListener. Every success delivers
 * the raw response string to the view's Success, and every failure delivers the message and code
 * to Error, so the view gets no marker of which request a string answers and has to track that
 * itself. No state is kept between calls.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.model.MyClassifyModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MyClassifyPresenter extends BasePresenter<MyClassifyContract.Model,MyClassifyContract.View>
    implements MyClassifyContract.Presenter {

    /**
     * Supplies a new MyClassifyModel as the model but returns it as the contract type, so nothing
     * here depends on MyClassifyModel beyond its construction.
     */
    @Override
    protected MyClassifyContract.Model createModule() {
        return new MyClassifyModel();
    }

    @Override
    public void GetCourseListByPageNew() {
        // Bails out before reading getMapInfo() or starting a request when the view is gone; the
        // same guard opens every request method in this class.
        if(!isViewAttached())
            return;
        // Reads the request parameters from the view at the moment of the call; most methods here
        // share this getMapInfo() source, so the view must fill it for whichever request it is
        // about to trigger.
        getModule().GetCourseListByPageNew(getView().getMapInfo(),new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Passes the unparsed response text straight through; any parsing is left to the
                // view.
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                // Failures reach the view as message plus numeric code, without translation.
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void GetZhenShuCourseList() {
        if(!isViewAttached())
            return;
        getModule().GetZhenShuCourseList(getView().getMapInfo(),new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetPracticeExamListByPage() {
        if(!isViewAttached())
            return;
        getModule().GetPracticeExamListByPage(getView().getMapInfo(),new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetCourceFilesListByPage() {
        if(!isViewAttached())
            return;
        getModule().GetCourceFilesListByPage(getView().getMapInfo(),new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void IsVip() {
        if(!isViewAttached())
            return;
        // Sends no parameters; unlike the map-based calls, this request takes only the listener.
        getModule().IsVip(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetStudentListByClassId() {
        if(!isViewAttached())
            return;
        getModule().GetStudentListByClassId(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void AddUpdateClass() {
        if(!isViewAttached())
            return;
        // Uses the same map source and the same Success/Error pair as the list requests, so the
        // view cannot tell this reply from theirs by the callback alone.
        getModule().AddUpdateClass(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetTeacherClassRelationList() {
        if(!isViewAttached())
            return;
        getModule().GetTeacherClassRelationList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void UnlinkTeacherClass() {
        if(!isViewAttached())
            return;
        // The whole parameter set again comes from getMapInfo(), so any key this request needs has
        // to be in that map before the call.
        getModule().UnlinkTeacherClass(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void FindUpdateCase() {
        if(!isViewAttached())
            return;
        getModule().FindUpdateCase(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetCourseInfoByUser() {
        if(!isViewAttached())
            return;
        // Takes no map, while GetCourseInfoByUser1 below sends getMapInfo(); both report through
        // the same Success and Error.
        getModule().GetCourseInfoByUser( new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetCourseJuniorOrderList() {
        if(!isViewAttached())
            return;
        getModule().GetCourseJuniorOrderList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetCourseInfoByUser1() {
        if(!isViewAttached())
            return;
        // Sends getMapInfo(), which GetCourseInfoByUser does not, so this is the variant to use
        // when the request carries parameters.
        getModule().GetCourseInfoByUser1(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetMyKzCourseList() {
        if(!isViewAttached())
            return;
        // Another parameterless request, like IsVip and GetCourseInfoByUser.
        getModule().GetMyKzCourseList(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetPaidJobInternshipList() {
        if(!isViewAttached())
            return;
        getModule().GetPaidJobInternshipList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetBuyCourseList() {
        if(!isViewAttached())
            return;
        getModule().GetBuyCourseList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Builds its own one-entry map instead of using getMapInfo(): the long id becomes its decimal
     * text under key studentUserId, so id 1024 is sent as "1024" and a negative id keeps its minus
     * sign.
     */
    public void StudentQuitClassByTeacher(long id){
        if(!isViewAttached())
            return;
        // A new map is built on each call, so separate calls never share parameters.
        Map<String,String> map = new HashMap<>();
        map.put("studentUserId",id+"");
        getModule().StudentQuitClassByTeacher(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The callback does not use the id it was built from; the view gets only the
                // server text.
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetJobTrainingEndRecord(CashierPaymentBean cashierPaymentBean) {
        if(!isViewAttached())
            return;
        // The bean is converted by DataUtil.getRequestBody, and that result, not a map from the
        // view, is what the model receives.
        getModule().GetJobTrainingEndRecord(DataUtil.getRequestBody(cashierPaymentBean), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Follows the same pattern as StudentQuitClassByTeacher: sectionId 57 becomes the single entry
     * sectionId="57", and the view's getMapInfo() is not consulted.
     */
    public void GetExamCourseDetailsList(long sectionId){
        if(!isViewAttached())
            return;
        Map<String,String> map = new HashMap<>();
        map.put("sectionId",sectionId+"");
        getModule().GetExamCourseDetailsList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Declared by a supertype but left empty; nothing is loaded until a caller invokes one of the
     * request methods above.
     */
    @Override
    public void start() {

    }
}
