/*
 * Sends an order-list request and a single-order request to OrderModel with the view's
 * getMapInfo() parameters. Each raw response string goes to the view's Success, and each failure's
 * message and code go to Error. Both request methods return at once when the view is detached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.OrderContract;
import com.peltanix.zdap.mvp.model.OrderModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class OrderPresenter extends BasePresenter<OrderContract.Model,OrderContract.OrderView>
    implements OrderContract.Presenter {

    @Override
    protected OrderContract.Model createModule() {
        return new OrderModel();
    }

    @Override
    public void GetUserOrderListApp() {
        if(!isViewAttached())
            return;
        // Success carries the unparsed string and no sign of which of the two requests it answers.
        getModule().GetUserOrderListApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
    public void GetOrderByIdApp() {
        if(!isViewAttached())
            return;
        getModule().GetOrderByIdApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
     * Left empty; nothing runs until a request method is called.
     */
    @Override
    public void start() {

    }
}
