/*
 * Dispatches a local payment-result broadcast to one of two subclass callbacks, using the extras
 * that WeChatPayUtil puts on the intent.
 */
package com.cyratia.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WeChatPayReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		int status = intent.getIntExtra(WeChatPayUtil.EXTRA_STATUS,0);
		String err_str = intent.getStringExtra(WeChatPayUtil.ERR_STR);
		int err_code = intent.getIntExtra(WeChatPayUtil.ERR_CODE,0);
		// A missing status extra reads as 0, which equals ERROR, so such an intent is reported as
		// a failure with code 0.
		switch (status){
			case WeChatPayUtil.ERROR:
				weChatPayFailure(err_str,err_code);
				break;
			case WeChatPayUtil.SUCCESS:
				weChatPaySuccess();
				break;
			default:
				break;
		}
	}

	public abstract void weChatPaySuccess();

	public abstract void weChatPayFailure(String err_str,int err_code);
}
