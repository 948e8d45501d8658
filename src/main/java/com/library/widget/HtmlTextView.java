/*
 * Extends TextView to render text whose segments each have their own color and dp size.
 * addPartText buffers segments with parallel lists of colors, cumulative end offsets and sizes; a
 * call with isFinish true builds the spans, sets the text and empties the buffers.
 * appendStringSpan and appendImageSpan instead add one styled string or a drawable straight onto
 * the text already shown.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * color,size文本渲染
 * 
 */
public class HtmlTextView extends TextView {

	/**
	 * Used whenever a color is neither a String starting with '#' nor an Integer.
	 */
	private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFF00");

	/**
	 * Text of the run being built; index i of the three lists below describes its i-th segment,
	 * and they grow together.
	 */
	private StringBuffer mText = new StringBuffer();
	private List<Object> mColors = new ArrayList<Object>();
	private List<Integer> mEndPos = new ArrayList<Integer>();
	private List<Float> mTextSize = new ArrayList<Float>();

	public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HtmlTextView(Context context) {
		super(context);
	}

	public void testText(){
		// Ends become 2, 7 and 19, so the spans cover [0,2), [2,7) and [7,19); only the third call
		// renders.
		addPartText("#ff0000", "¥ ", 14, false);
		addPartText("#afafaf", "98.60", 18, false);
		addPartText("#afafaf", " 门市价：¥100.00", 14, true);
	}
	public void testText2()
	{
		// Cleared first because the append helpers add to whatever text is already shown.
		setText("");
		appendImageSpan(android.R.drawable.btn_star_big_on);
		appendStringSpan("#afafaf", "也是一样使用下划线命名法，可以按模块来划分为多", 18);
	}

	/**
	 * 进行配置数据清理
	 */
	private void clearConfig() {
		mColors.clear();
		mEndPos.clear();
		mTextSize.clear();
		if (mText.length() != 0) {
			mText.delete(0, mText.length());
		}
	}

	/**
	 * 采用颜色进行部分文本覆盖替换
	 * @param color 颜色值"#aaaaaa","#55ff55" or 0xbbbbbb,String类型,int类型
	 * @param text 文本内容
	 * @param sizeDp DP
	 * @param isFinish true 代表当前输出结束,false 后续还有文本输入
	 */
	public void addPartText(Object color,String text,float sizeDp, boolean isFinish)
	{
		// An empty buffer starts a new run, so the lists are reset before the first end offset is
		// recorded.
		if(mText.length() == 0)
		{
			clearConfig();
			mEndPos.add(text.length());
		}
		else
		{
			// End offsets are cumulative: the previous end plus this segment's length.
			mEndPos.add(mEndPos.get(mEndPos.size() - 1) + text.length());
		}
		
		mColors.add(color);
		mText.append(text);
		mTextSize.add(sizeDp);
		// Earlier segments are only buffered; spans are built and shown once a call passes true,
		// which also empties the buffer so the next call starts a new run.
		if (isFinish) 
		{
			SpannableStringBuilder style = new SpannableStringBuilder(mText.toString());
			for(int i = 0 ;i < mEndPos.size();i++)
			{
				int start;
				if(i == 0)
				{
					start = 0;
				}
				else
				{
					start = mEndPos.get(i-1);
				}
				// Sizes are stored in dp and turned into pixels only when spans are built.
				AbsoluteSizeSpan fontSize = new AbsoluteSizeSpan(dip2px(mTextSize.get(i)));
				style.setSpan(fontSize, start, mEndPos.get(i), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				
				int fgColor;
				Object fgColorObj = mColors.get(i);
				if(fgColorObj instanceof String &&  (fgColorObj.toString().startsWith("#")))
				{
					fgColor = Color.parseColor(""+mColors.get(i));
					
				}else if(fgColorObj instanceof Integer)
				{
					// An Integer is used as the color int itself; the string round trip yields the
					// same number.
					fgColor = Integer.parseInt(""+mColors.get(i));
				}else
				{
					fgColor = DEFAULT_TEXT_COLOR;
				}
				
				ForegroundColorSpan foreClr = new ForegroundColorSpan(fgColor);
				style.setSpan(foreClr, start, mEndPos.get(i), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			setText(style);
			clearConfig();
		}
	}


	/**
	 * 创建占位符号,也就是你用于格式化界面的时候,首位是1
	 * 
	 * @param index
	 *            ，从1计算
	 * @return 占位符资源
	 */
	public String newPlaceholderStr(int index) {
		// Positions count from 1; index 2 gives "%2$s", a positional argument for String.format.
		if (index <= 0) {
			throw new IllegalArgumentException();
		} else {
			return "%" + index + "$s";
		}
	}

	/**dp转换为像素
	 * 技术手段是通过资源获得对应的显示设置参数
	 * @param dpValue
	 * @return
	 */
	public int dip2px(float dpValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 14 dp at density 2.0 gives
		// 28.5, truncated to 28; 15 dp at 1.5 gives 23.
		return (int) (dpValue * scale + 0.5f);
	}


	private void appendImageSpan(int res)
	{
		Drawable d = getResources().getDrawable(res);
		// Bounds are set to the intrinsic size so the image is drawn at its natural dimensions.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// The four placeholder characters are fully covered by the ImageSpan, so the drawable
		// shows in their place.
		SpannableString spannableString = new SpannableString("pics");
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		spannableString.setSpan(span, 0, spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		append(spannableString);
	}
	/**
	 * 追加一个样式Span
	 * @param colorObj
	 * @param text
	 * @param sizeDp
	 */
	public void appendStringSpan(Object colorObj,String text,float sizeDp)
	{
		// Styles the whole string at once and appends it, leaving the addPartText buffers
		// untouched.
		SpannableString spanString = new SpannableString(text);
		AbsoluteSizeSpan fontSize = new AbsoluteSizeSpan(dip2px(sizeDp));
		spanString.setSpan(fontSize, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		int fgColor;
		if(colorObj instanceof String &&  (colorObj.toString().startsWith("#")))
		{
			fgColor = Color.parseColor(""+colorObj);

		}else if(colorObj instanceof Integer)
		{
			fgColor = Integer.parseInt(""+colorObj);
		}else
		{
			fgColor = DEFAULT_TEXT_COLOR;
		}

		ForegroundColorSpan foreClr = new ForegroundColorSpan(fgColor);
		spanString.setSpan(foreClr, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		append(spanString);
	}
}
