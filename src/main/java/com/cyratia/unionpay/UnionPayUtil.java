/*
 * Starts a UnionPay payment for the transaction number tn, in the environment chosen by MODE.
 */
package com.cyratia.unionpay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * 银联支付：结果在调用方 onActivityResult 的 "pay_result" 中返回（success、fail、cancel）
 */
public class UnionPayUtil {
    /**
     * "00" 正式环境，"01" 测试环境
     */
    public static final String MODE = "00";

    public static void pay(Activity activity, String tn) {
        UPPayAssistEx.startPay(activity, null, null, tn, MODE);
    }
}
