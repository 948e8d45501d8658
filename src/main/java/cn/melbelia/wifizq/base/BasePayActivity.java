/*
 * Gives subclasses three payment entry points and reports their results through two abstract
 * hooks, onPaySuccess and onPayFailure. wechatPay results come through a receiver registered in
 * onCreate and unregistered in onDestroy. unionPay results come back through onActivityResult in a
 * pay_result extra. alipay runs on a separate thread that is handed mHandler. Subclasses only
 * start a payment and react to the hooks.
 */
package cn.melbelia.wifizq.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyratia.alipay.AlipayThread;
import com.cyratia.alipay.PayResult;
import com.cyratia.unionpay.UnionPayUtil;
import com.cyratia.wechatpay.WeChatPayReceiver;
import com.cyratia.wechatpay.WeChatPayUtil;
import com.library.activity.BasicActivity;
import com.library.utils.LogUtil;

import java.util.Map;

/**
 * 支付基类
 *      银联支付，支付宝支持，微信支持
 */
public abstract class BasePayActivity extends BasicActivity {

    /**
     * The error string and code are dropped, so onPayFailure cannot tell failure causes apart.
     */
    private WeChatPayReceiver weChatPayReceiver = new WeChatPayReceiver() {

        @Override
        public void weChatPaySuccess() {

            onPaySuccess();
        }

        @Override
        public void weChatPayFailure(String errStr, int errCode) {
            onPayFailure();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pairs with the unregister call in onDestroy on the same receiver instance.
        super.onCreate(savedInstanceState);
        //注册微信支付
        WeChatPayUtil.register(this, weChatPayReceiver);

    }

    /**
     * 银联支付
     */
    protected void unionPay(@NonNull String tn) {
        UnionPayUtil.pay(context, tn);
    }

    /**
     * 微信支付
     *
     * @param appId     公众账号id
     * @param partnerId 商户号
     * @param prepayId  预支付交易会话Id
     * @param packageV  扩展字段
     * @param nonceStr  随机字符串
     * @param timeStamp 自1970年以来的秒数
     * @param signature 签名
     */
    protected void wechatPay(String appId, String partnerId, String prepayId, String packageV, String nonceStr, String timeStamp, String signature) {

        WeChatPayUtil.pay(context, appId, partnerId, prepayId, nonceStr, timeStamp, "Sign=WXPay", signature, "qwer");


    }

    /**
     * 支付宝支付
     */
    protected void alipay(String orderStr) {
        // Results are handled in mHandler's handleMessage, not on the new thread.
        new AlipayThread(this, mHandler, orderStr).start();

    }

    /**
     * 重写onActivityResult方法，主要用于银联支付回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent fires neither hook.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getStringExtra("pay_result");
        // requestCode is not checked, so any returning Intent with pay_result of success or fail
        // reaches a hook. Matching ignores case, and cancel, any other value or a missing extra
        // fires nothing.
        if ("success".equalsIgnoreCase(str)) {
            onPaySuccess();
        } else if ("fail".equalsIgnoreCase(str)) {
            onPayFailure();
        } else if ("cancel".equalsIgnoreCase(str)) {
            // 支付取消，不做处理
        }
    }


    /**
     * 支付宝线程返回处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the result Map; every other what value counts as failure.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 同步返回的结果必须放置到服务端进行验证，建议商户依赖异步通知
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功，具体状态码代表含义可参考接口文档
                    LogUtil.simpleLog("支付宝支付  resultInfo" + resultInfo + "，resultStatus=" + resultStatus);
                    // Only an exact "9000" status succeeds; a null status or any other code goes
                    // to onPayFailure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        onPaySuccess();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        onPayFailure();
                    }

                    break;
                }
                default:
                    onPayFailure();
                    break;

            }
        }

    };

    protected abstract void onPaySuccess();

    protected abstract void onPayFailure();

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeChatPayUtil.unregister(this, weChatPayReceiver);
    }

}
