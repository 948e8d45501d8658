/*
 * Activity with no layout id and no setup; SettingActivity toggles this component's enabled state
 * around opening Wi-Fi settings.
 */
package cn.melbelia.wifizq.ui.mine.set;

import android.os.Bundle;

import com.library.activity.BasicActivity;

public class FakeActivity extends BasicActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
