/*
 * A TextView subclass that adds no behaviour. Its three constructors pass their arguments straight
 * to the matching TextView constructors, so it acts exactly as a TextView wherever a layout
 * declares it.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PublishFlowView extends TextView {

    public PublishFlowView(Context context) {
        super(context);
    }

    public PublishFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
