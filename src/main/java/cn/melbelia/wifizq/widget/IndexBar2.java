/*
 * Draws A to Z in equal cells down a vertical strip and maps each touch's y position to one of the
 * 26 cells. While a press or drag is in progress, each change of cell updates the optional preview
 * TextView and calls the listener once. lastIndex suppresses repeats while the finger stays in one
 * cell. Any action other than DOWN or MOVE resets lastIndex and hides the preview.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：按下或滑动到某个字母时回调该字母，并在提示框里显示它，抬起后隐藏提示框
 */
public class IndexBar2 extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterClickListener {
        void onLetterClickListener(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mPressedShowTextView;
    private OnLetterClickListener onLetterClickListener;
    private int lastIndex = -1;

    public IndexBar2(Context context) {
        this(context, null);
    }

    public IndexBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF616161"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
    }

    public void setOnLetterClickListener(OnLetterClickListener onLetterClickListener) {
        this.onLetterClickListener = onLetterClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height. For example, a 520 px view gives 20 px
        // cells.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting the mean of ascent and descent shifts the baseline, so the glyph's
            // visual centre sits on the cell's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with height 520 and y 45, the sum is 45/520*26 = 2.25, which gives index 2,
        // letter C. A zero height yields -1. Drags far enough off the strip give indices outside
        // 0..25, and the range check below skips them.
        int index = getHeight() <= 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < LETTERS.length && index != lastIndex) {
                    lastIndex = index;
                    if (mPressedShowTextView != null) {
                        mPressedShowTextView.setText(LETTERS[index]);
                        mPressedShowTextView.setVisibility(VISIBLE);
                    }
                    if (onLetterClickListener != null) {
                        onLetterClickListener.onLetterClickListener(LETTERS[index]);
                    }
                }
                // Returning true claims the gesture, so this view keeps getting its MOVE and UP
                // events.
                return true;
            // UP, CANCEL and any other action end the gesture. Clearing lastIndex lets the same
            // letter fire again on the next press.
            default:
                lastIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }
}
