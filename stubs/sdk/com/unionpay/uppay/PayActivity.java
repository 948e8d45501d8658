// Stand-in for the UnionPay pay screen, com.unionpay.uppay.PayActivity (billing): answers pay_result "fail" for an empty order and "cancel" otherwise.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayActivity extends Activity {
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TN)) ? "fail" : "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
