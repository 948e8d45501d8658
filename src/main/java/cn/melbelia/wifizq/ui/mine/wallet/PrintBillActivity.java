/*
 * Displays the activity_print_bill layout and nothing more: it reads no bundle values, and init
 * wires no views or listeners.
 */
package cn.melbelia.wifizq.ui.mine.wallet;

import android.os.Bundle;

import cn.melbelia.wifizq.R;

import com.library.activity.BasicActivity;

/**
 * 打印小票
 */
public class PrintBillActivity extends BasicActivity {
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_print_bill;
    }

    @Override
    protected void init() {

    }


}
