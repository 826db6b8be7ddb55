/*
 * Observes a single ResponseBody request and turns it into listener calls. onStart shows an
 * optional ProgressDialog, onNext decodes the body, and onComplete or onError dismiss the dialog
 * and set it to null. Type 3 hands the raw bytes to an OnByteListener. Other types parse JSON,
 * first using capitalized Code/Msg fields and, after a JSONException, lowercase code/msg. A 401,
 * whether an HTTP status or a body code, clears the user token, stores the saved test token as a
 * visitor session and opens a login or home screen.
 */
package com.peltanix.zdap.netutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.utils.ShareUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 自定义观察者
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> implements ProgressCancelListener {

    /**
     * Receives every text result and every fault. In byte mode it is a wrapper whose only job is
     * forwarding faults.
     */
    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;
    private OnByteListener onByteListener;
    /**
     * Created only by the constructors that take a Context. It is null otherwise, which turns show
     * and dismiss into no-ops.
     */
    private ProgressDialog progressDialog;

    private boolean showProgress = true;
    /**
     * Value 3 selects byte mode in onNext; every other value parses the body as JSON text.
     */
    private int type = 0;

    /**
     * Overwritten with the application context when a 401 is handled, so the follow-up screen
     * starts from there.
     */
    private Context context;

    /**
     * In byte mode the faults that onError maps reach the byte listener's onFault.
     */
    public OnSuccessAndFaultSub(OnByteListener onByteListener, int type) {
        this.onByteListener = onByteListener;
        this.type = type;
        // onSuccess is empty here because byte results go straight to onByteListener in onNext.
        this.mOnSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String string) {
            }

            @Override
            public void onFault(String errorMsg, int code) {
                onByteListener.onFault(errorMsg, code);
            }
        };
    }

    /**
     * No Context is given, so no dialog is ever shown.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        // The dialog is only built here; onStart shows it.
        progressDialog = new ProgressDialog(this.context);
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context, boolean showProgress) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        progressDialog = new ProgressDialog(this.context);
        this.showProgress = showProgress;
    }

    /**
     * 显示加载框
     */
    private void showProgressDialog() {
        // Both a true showProgress and a live dialog are required, so calls after completion do
        // nothing.
        if (showProgress && progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏
     */
    private void dismissProgressDialog() {
        if (showProgress && progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onStart() {
        // DisposableObserver calls this once the subscription is made, before any result.
        showProgressDialog();
    }


    @Override
    public void onComplete() {//完成
        dismissProgressDialog();
        // Clearing the reference makes any later dismiss call a no-op.
        progressDialog = null;
    }

    @Override
    public void onError(Throwable e) {//失败
        try {
            // Timeouts reach no listener at all; only the finally block logs the error and
            // dismisses the dialog.
            if (e instanceof SocketTimeoutException) {
                // 超时不通知调用者
            } else if (e instanceof ConnectException) {
                mOnSuccessAndFaultListener.onFault("网络连接超时", 0);
            } else if (e instanceof SSLHandshakeException) {
                mOnSuccessAndFaultListener.onFault("安全证书异常", 0);
            } else if (e instanceof HttpException) {
                //HTTP错误
                int errorCode = ((HttpException) e).code();
                if (errorCode == 504) {
                    mOnSuccessAndFaultListener.onFault("网络异常，请检查您的网络状态", errorCode);
                } else if (errorCode == 404) {
                    mOnSuccessAndFaultListener.onFault("请求的地址不存在", errorCode);
                } else if (errorCode == 400) {
                    // The 400 error body must be JSON with a "message" field, so an error body of
                    // {"message":"bad id"} yields the fault "sss:bad id". A body without that
                    // field throws, and the catch below then swallows it without notifying the
                    // listener.
                    JSONObject obj = new JSONObject(((HttpException) e).response().errorBody().string());
                    String errorMsg = obj.getString("message");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        mOnSuccessAndFaultListener.onFault("sss:" + errorMsg, errorCode);
                    } else {
                        mOnSuccessAndFaultListener.onFault("error:" + "请求失败", errorCode);
                    }
                } else if (errorCode == 401) {
                    // Resets the session to visitor mode: removes userToken, clears islogin,
                    // stores testToken (empty if none) as userToken, sets isVisitor and closes
                    // HomeActivity.
                    context = YsxApplication.getConText();
                    ShareUtils.deleShare(context, "userToken");
                    ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
                    String testToken = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
                    ShareUtils.putString(YsxApplication.getConText(), "userToken", testToken);
                    ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", true);
                    YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);

                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK is required because the application context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tokenFail", true);
                    context.startActivity(intent);
                    mOnSuccessAndFaultListener.onFault(e.getMessage(), errorCode);
                } else {
                    // Any other status, such as 500, gives the fault "请求失败" with that status code.
                    mOnSuccessAndFaultListener.onFault("请求失败", ((HttpException) e).code());
                }
            } else if (e instanceof UnknownHostException) {
                mOnSuccessAndFaultListener.onFault("域名解析失败", 0);
            } else {
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage(), 0);
            }
        } catch (Exception except) {
            except.printStackTrace();
        } finally {
            // Runs on every path, so the dialog is dismissed and cleared even when no fault was
            // delivered.
            Log.e("OnSuccessAndFaultSub", "error11:" + e.getMessage());
            dismissProgressDialog();
            progressDialog = null;
        }
    }


    @Override
    public void onNext(ResponseBody responseBody) {
        // Declared outside the try so the lowercase fallback below can still pass the text to
        // onSuccess.
        String body = "";
        JSONObject jsonObject = null;
        try {

            if (type == 3) {
                // Byte mode reads the whole body and returns before any text or JSON handling.
                byte[] bytes = responseBody.bytes();
                if (type == 3) {
                    onByteListener.onSuccess(bytes);
                    return;
                }
            }
            // The body can be read only once, so byte mode and text mode never both read it.
            body = responseBody.string();
            Log.e("body", body);
            // If the text is not JSON, jsonObject stays null and the catch reports "error:" plus
            // the parser message with code 0.
            jsonObject = new JSONObject(body);
            // A body such as {"code":200} has no "Code", so this throws with jsonObject already
            // set and control moves to the lowercase branch, which calls onSuccess.
            int code = jsonObject.getInt("Code");
            if (code == 200) {
                // A JSONException thrown by onSuccess lands in the same catch, so the lowercase
                // branch then also runs for this body.
                mOnSuccessAndFaultListener.onSuccess(body);
            } else if (code == 401) {
                // Applies the same visitor reset as the HTTP 401 in onError, but HomeActivity is
                // closed before the preferences change.
                YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
                context = YsxApplication.getConText();
                ShareUtils.deleShare(context, "userToken");
                ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
                String testToken = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
                ShareUtils.putString(YsxApplication.getConText(), "userToken", testToken);
                ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", true);
                String s = jsonObject.optString("Sub_msg");
                // A missing token sends the user to HomeActivity mode 5, while any other 401, one
                // without Sub_msg too, opens the login screen.
                if (s.equals("请求缺少token")) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mode", 5);
                    context.startActivity(intent);
                    // A missing "Msg" throws here, and the lowercase branch then handles the body.
                    String errorMsg = jsonObject.getString("Msg");
                    mOnSuccessAndFaultListener.onFault(errorMsg, code);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tokenFail", true);
                    context.startActivity(intent);
                    String errorMsg = jsonObject.getString("Msg");
                    mOnSuccessAndFaultListener.onFault(errorMsg, code);
                }
            } else {
                String errorMsg = jsonObject.getString("Msg");
                mOnSuccessAndFaultListener.onFault(errorMsg, code);
                Log.e("OnSuccessAndFaultSub", "errorMsg: " + errorMsg);
            }
            // Skips the lowercase branch once the capitalized format has been handled.
            return;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            // 回退到小写字段格式的解析
            if (jsonObject == null && type != 3) {
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage(), 0);
            }
        }
        // Reached only after a JSONException on a parsed object, so the lowercase fields get a
        // second try.
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    mOnSuccessAndFaultListener.onSuccess(body);
                    // Dismisses and clears the dialog here, which makes the later Rx onComplete
                    // find a null dialog.
                    onComplete();
                } else {
                    String errorMsg = jsonObject.getString("msg");
                    mOnSuccessAndFaultListener.onFault(errorMsg, code);
                    Log.e("OnSuccessAndFaultSub", "errorMsg: " + errorMsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body with neither code format, or without "msg", ends here as "error:" plus
                // the parser message with code 0.
                mOnSuccessAndFaultListener.onFault("error:" + e.getMessage(), 0);
            }
        }
    }

    @Override
    public void onCancelProgress() {//取消加载
        // Disposing stops further results from reaching the listener.
        if (!this.isDisposed()) {
            dispose();
        }
    }

}
