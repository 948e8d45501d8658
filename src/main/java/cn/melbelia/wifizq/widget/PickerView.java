/*
 * A NumberPicker that shows a list of strings instead of numbers, mapping value i to the i-th
 * string.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚动选择一项文字
 */
public class PickerView extends NumberPicker {

    private String[] mData = new String[0];

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        mData = data.toArray(new String[data.size()]);
        // Cleared first, so the old array never has to fit the min/max range while the range is
        // changing.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets the range 0..0, with no displayed values.
        setMaxValue(Math.max(mData.length - 1, 0));
        setDisplayedValues(mData.length == 0 ? null : mData);
        setValue(0);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 当前选中的文字，没有数据时为null
     */
    public String getCurrentSelectText() {
        // getValue stays within 0..length-1 because the range was set from this same array.
        return mData.length == 0 ? null : mData[getValue()];
    }
}
