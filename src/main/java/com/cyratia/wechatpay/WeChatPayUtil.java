/*
 * Starts a WeChat Pay request through the open SDK and relays its outcome inside the app over
 * LocalBroadcastManager. pay builds a PayReq from server-supplied order fields and hands it to the
 * WeChat API. Whichever code later learns the result calls sendSuccessBroadcast or
 * sendErrorBroadcast, and a WeChatPayReceiver added with register receives it. Sender and receiver
 * are paired only by the Action string and the extra keys below, so register must run before the
 * result is sent for it to be seen.
 */
package com.cyratia.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayUtil {

	/*
	* 微信注册的AppId
	* */
	public static String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Intent action shared by both send methods and register; the receiver's filter matches only
	 * this value.
	 */
	public static final String Action = "com.payutils.Intent.WechatPayAction";

	/**
	 * Status values read by WeChatPayReceiver; ERROR being 0 also matches the receiver's default
	 * for a missing status extra.
	 */
	public static final int ERROR = 0;
	public static final int SUCCESS = 1;

	public static final String ERR_STR = "err_str";
	public static final String EXTRA_STATUS = "extra_status";
	public static final String ERR_CODE = "err_code";

	/*
	 * 微信调接口支付
	 */
	public static void pay(Activity activity,String appid,String partnerid,String prepayid,String noncestr,String timestamp,String packageX,String sign,String extData) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);

		PayReq req = new PayReq();
		req.prepayId = prepayid;
		req.appId = APP_ID;   //替换appid
		req.partnerId = partnerid;
		req.packageValue = packageX;
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.sign = sign;

		api.registerApp(APP_ID);
		req.checkArgs();
		api.sendReq(req);
	}

	public static void sendSuccessBroadcast(Activity activity){
		Intent result = new Intent(WeChatPayUtil.Action);
		result.putExtra(WeChatPayUtil.EXTRA_STATUS,WeChatPayUtil.SUCCESS);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(result);
	}

	public static void sendErrorBroadcast(Activity activity,String err_str,int err_code){
		Intent result = new Intent(WeChatPayUtil.Action);
		result.putExtra(WeChatPayUtil.EXTRA_STATUS,WeChatPayUtil.ERROR);
		result.putExtra(WeChatPayUtil.ERR_STR,err_str);
		result.putExtra(WeChatPayUtil.ERR_CODE,err_code);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(result);
	}
	//广播接口
	public static void register(Activity activity,WeChatPayReceiver weChatPayReceiver){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WeChatPayUtil.Action);
		LocalBroadcastManager.getInstance(activity).registerReceiver(weChatPayReceiver,intentFilter);
	}
	//广播反注册接口
	public static void unregister(Activity activity,WeChatPayReceiver weChatPayReceiver){
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(weChatPayReceiver);
	}
}
