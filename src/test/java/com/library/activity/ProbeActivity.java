/*
 * Gives BasicActivityTest a concrete BasicActivity that records what the base class hands it: the
 * bundle, the bound title as seen in init, and each event code with its delivering thread.
 */
package com.library.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.library.R;
import com.library.tool.EventCenter;

import java.util.ArrayList;
import java.util.List;

/** A screen on the library's title bar layout; extra "bus" makes it an EventBus subscriber. */
public class ProbeActivity extends BasicActivity {
    TextView tvTitle;
    Bundle bundle;
    TextView titleInInit;
    final List<Integer> events = new ArrayList<>();
    final List<Thread> eventThreads = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.layout_title_bar;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected void init() {
        titleInInit = tvTitle;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Reads the bundle stored by onGetBundle, so that call must come first; false when the bus
        // extra is absent.
        return bundle.getBoolean("bus");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        events.add(eventCenter.getEventCode());
        eventThreads.add(Thread.currentThread());
    }
}
