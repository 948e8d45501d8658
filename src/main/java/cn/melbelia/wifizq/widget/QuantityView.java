/*
 * Builds a minus button, a number field and a plus button in code, and keeps an int count that
 * setNum never lets fall below minNum. Both buttons go through setNum, which parses, clamps,
 * writes the field and calls the listener, so taps and programmatic sets behave alike. Typing into
 * the field does not change num until setNum is called with that text.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 数量加减控件：减号、数量、加号。数量不小于 minNum，每次变化（含 setNum）都通知监听
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {

    public EditText editText;
    private Button btnMinus;
    private Button btnAdd;
    private int minNum = 0;
    /**
     * Starts at 0 and changes only through setNum. The field mirrors it.
     */
    private int num = 0;
    private OnNumChangeListener onNumChangeListener;

    public interface OnNumChangeListener {
        void onNuberChange(QuantityView cartQuantityView, EditText editText, int num);
    }

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        btnMinus = new Button(context);
        btnMinus.setText("-");
        btnMinus.setOnClickListener(this);
        addView(btnMinus, new LayoutParams((int) (36 * density), LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(num));
        addView(editText, new LayoutParams((int) (48 * density), LayoutParams.WRAP_CONTENT));
        btnAdd = new Button(context);
        btnAdd.setText("+");
        btnAdd.setOnClickListener(this);
        addView(btnAdd, new LayoutParams((int) (36 * density), LayoutParams.WRAP_CONTENT));
    }

    public void setMinNum(int minNum) {
        // Does not re-clamp the current count. The new minimum takes effect from the next setNum
        // or tap.
        this.minNum = minNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(String num) {
        try {
            // Example with minNum 1: " 5 " gives 5, "0" gives 1, and "abc" gives 1.
            this.num = Math.max(minNum, Integer.parseInt(num.trim()));
        } catch (NumberFormatException e) {
            this.num = minNum;
        }
        editText.setText(String.valueOf(this.num));
        // The listener fires even when the value did not change, for example when setNum is given
        // the current count.
        if (onNumChangeListener != null) {
            onNumChangeListener.onNuberChange(this, editText, this.num);
        }
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnAdd) {
            // Plus has no upper bound and adds one on each tap.
            setNum(String.valueOf(num + 1));
        } else if (v == btnMinus && num > minNum) {
            // Minus is ignored at minNum, so a press that cannot lower the count never reaches the
            // listener.
            setNum(String.valueOf(num - 1));
        }
    }
}
