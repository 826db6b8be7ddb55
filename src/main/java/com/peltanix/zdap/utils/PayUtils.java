/*
 * Takes the user through WeChat Pay or Alipay. Each public method first has HttpSubscribe create
 * or continue an order on the server, and on success parses the JSON reply with Gson and hands it
 * to the payment SDK. The WeChat paths store the order number under "OrderNo" in shared
 * preferences and send a PayReq; nothing in this class receives the WeChat result. The Alipay
 * paths run PayTask.payV2 on a new thread and post its result to mHandler, which reports through
 * OnSuccessLsn and finishes the activity on success. A server fault only shows a toast and calls
 * neither listener method.
 */
package com.peltanix.zdap.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltanix.zdap.entity.AliPayBean;
import com.peltanix.zdap.entity.AppPayAiLiBean;
import com.peltanix.zdap.entity.WechatPayBean;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

/**
 * 支付工具类（支付宝、微信）
 */
public class PayUtils {
    private Context context;//上下文
    private String payType = "2";//支付类型
    private Activity activity;//当前页面
    /**
     * Written by each Alipay success reply and read later by mHandler for the order number. A
     * second Alipay call made before the first result arrives overwrites it, so onSuccess would
     * then report the newer order.
     */
    private AppPayAiLiBean appPayAiLiBean;//支付宝下单返回的实体类
    /**
     * Rebuilt on each WeChat success reply rather than once per PayUtils.
     */
    private IWXAPI msgApi;//微信
    /**
     * Must be non-null, since mHandler calls it without a check on every Alipay result.
     */
    private OnSuccessLsn onSuccessLsn;//成功监听
    /**
     * Only the Alipay flow calls these methods; the WeChat methods here never do.
     */
    public interface OnSuccessLsn {
        public void onSuccess(String orderNo);//支付成功，回传订单号

        public void onFail();//支付失败回调
    }

    /**
     * context is used for toasts, preferences and the WeChat API; activity is used for PayTask and
     * is finished after a successful Alipay payment.
     */
    public PayUtils(Context context, Activity activity, OnSuccessLsn onSuccessLsn) {
        this.context = context;
        this.activity = activity;
        this.onSuccessLsn = onSuccessLsn;
    }

    //微信支付--正常购买（实体类）
    public void WxPay2(AliPayBean map) {
        // New-order path: sends the same AliPayBean request type as AppPayAiLi, but to the WeChat
        // endpoint.
        HttpSubscribe.WebchatApp(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                WechatPayBean bean = gson.fromJson(result, WechatPayBean.class);
                //微信传输过来的数据保存到本地
                ShareUtils.deleShare(context, "OrderNo"); //修改保存
                ShareUtils.putString(context, "OrderNo", bean.getData().getOrderNo());
                //微信
                msgApi = WXAPIFactory.createWXAPI(context, null);
                // The app id comes from the server reply; it is registered before sendReq, because
                // createWXAPI was given null.
                msgApi.registerApp(bean.getData().getAppId());
                PayReq paymentData = new PayReq();          //微信支付请求参数
                paymentData.appId = bean.getData().getAppId();   //应用ID
                paymentData.partnerId = bean.getData().getMchId();//商户号
                paymentData.prepayId = bean.getData().getPrepayId();//预支付码
                paymentData.packageValue = "Sign=WXPay";            //固定参数值
                paymentData.nonceStr = bean.getData().getNonceStr();//随机字符串
                // Concatenating with "" turns the timestamp into the String type that
                // PayReq.timeStamp holds.
                paymentData.timeStamp = "" + bean.getData().getTimestamp();//时间戳
                paymentData.sign = bean.getData().getSign();//签名
                // Only hands the request to WeChat; success or failure does not come back through
                // this method.
                msgApi.sendReq(paymentData);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    //微信支付--继续付款（map集合）
    public void WxPay1(Map<String, String> map) {
        // Continue-payment path: the same handling as WxPay2, but the request is a string map sent
        // to the continue endpoint.
        HttpSubscribe.WechatAppContinue(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                WechatPayBean bean = gson.fromJson(result, WechatPayBean.class);
                //微信传输过来的数据保存到本地
                ShareUtils.deleShare(context, "OrderNo"); //修改保存
                ShareUtils.putString(context, "OrderNo", bean.getData().getOrderNo());
                //微信
                msgApi = WXAPIFactory.createWXAPI(context, null);
                msgApi.registerApp(bean.getData().getAppId());
                PayReq paymentData = new PayReq();          //微信支付请求参数
                paymentData.appId = bean.getData().getAppId();   //应用ID
                paymentData.partnerId = bean.getData().getMchId();//商户号
                paymentData.prepayId = bean.getData().getPrepayId();//预支付码
                paymentData.packageValue = "Sign=WXPay";            //固定参数值
                paymentData.nonceStr = bean.getData().getNonceStr();//随机字符串
                paymentData.timeStamp = "" + bean.getData().getTimestamp();//时间戳
                paymentData.sign = bean.getData().getSign();//签名
                msgApi.sendReq(paymentData);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    //支付宝支付--继续付款（map集合）
    public void AppPayAiLi1(Map<String, String> map) {
        // Continue-payment path for Alipay; the reply handling matches AppPayAiLi.
        HttpSubscribe.AlipayAppContinue(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                //调用支付宝支付
                Gson gson2 = new Gson();
                appPayAiLiBean = gson2.fromJson(result, AppPayAiLiBean.class);
                // The reply's url field is passed to Alipay as the order info string.
                String orderInfo = appPayAiLiBean.getData().getUrl();
                // 必须异步调用  开启一个新的线程来调用支付宝的接口
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(activity);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // The result is not handled on the worker thread; it is posted to
                        // mHandler, where toasts and finish() run on the handler's thread. what =
                        // 1 matches the single case mHandler handles.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                // payV2 blocks until the user completes or leaves Alipay, so it runs on its own
                // thread rather than on the thread that delivered onSuccess.
                payThread.start();
            }

            @Override
            public void onFault(String errorMsg, int code) {
                // Prefixing "" shows the text "null" instead of passing a null message.
                Toast.makeText(context, "" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    //支付宝支付--正常购买（实体类）
    public void AppPayAiLi(AliPayBean aliPayBean) {
        // New-order path: sends the AliPayBean to the server's Alipay endpoint, then handles the
        // reply like AppPayAiLi1.
        HttpSubscribe.AlipayApp(aliPayBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                //调用支付宝支付
                Gson gson2 = new Gson();
                appPayAiLiBean = gson2.fromJson(result, AppPayAiLiBean.class);
                String orderInfo = appPayAiLiBean.getData().getUrl();
                // 必须异步调用  开启一个新的线程来调用支付宝的接口
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(activity);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFault(String errorMsg, int code) {
                Toast.makeText(context, "" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    //处理支付宝支付结果
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_LONG).show();
                        // The order number comes from the most recent Alipay reply stored in
                        // appPayAiLiBean, and the activity is finished only after the listener has
                        // run.
                        onSuccessLsn.onSuccess(appPayAiLiBean.getData().getOrderNo());
                        activity.finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // 最终交易是否成功以服务端异步通知为准（小概率状态）
                        onSuccessLsn.onFail();
                        ToastUtils.showToast(context, payResult.getMemo());
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };

}
