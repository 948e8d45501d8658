// Stand-in for Android-PickerView 2.x's com.bigkoo.pickerview.OptionsPickerView: one or two linked option wheels.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private boolean cyclic2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && options2Items != null) {
                    setItems(wheel2, options2Items.get(newVal), cyclic2);
                }
            }
        });
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options2Items = options2Items;
        this.linkage = linkage;
        setItems(wheel1, options1Items, false);
        wheel1.setValue(0);
        if (options2Items == null) {
            wheel2.setVisibility(NumberPicker.GONE);
        } else {
            wheel2.setVisibility(NumberPicker.VISIBLE);
            setItems(wheel2, options2Items.get(0), false);
            wheel2.setValue(0);
        }
    }

    /**
     * cyclic3 is ignored because this stub builds no third wheel, while the library's picker
     * applies it to its third wheel.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
        this.cyclic2 = cyclic2;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), options2Items == null ? 0 : wheel2.getValue(), 0);
        }
    }
}
