/*
 * Auto-advancing image pager with a row of indicator dots. start stores the URLs and dot
 * resources, builds one dot per image, installs the adapter and schedules turnPage, which moves
 * one page forward each interval and reschedules itself. A page-change listener keeps the checked
 * dot on the selected page, and detaching from the window stops the timer. Page taps are passed to
 * the optional listener with the page index.
 */
package cn.melbelia.wifizq.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.utils.Dp2PxUtil;
import com.library.utils.glide.GlideUtil;

/**
 * 自动轮播的图片广告，下方圆点指示当前页
 */
public class BannerView extends ViewPager {

    /**
     * Starts as an empty array so getCount and turnPage can run before any images are given.
     */
    private String[] imageUrls = new String[0];
    private LinearLayout pointLayout;
    private int checkedRes;
    private int uncheckedRes;
    private int interval;
    private OnItemClickListener onItemClickListener;
    /**
     * Bound to the main looper, so page turns always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnItemClickListener {
        void onItemClick(int curIndex);
    }

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Zero or one image means no page change, but the timer still reschedules. With 3
            // images the index wraps: from page 2, (2+1) % 3 = 0 returns to the first page.
            if (imageUrls.length > 1) {
                setCurrentItem((getCurrentItem() + 1) % imageUrls.length, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so it covers both swipes and automatic turns across every start
        // call.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 开始（重新开始）轮播
     *
     * @param titles 标题，可为null
     */
    public void start(Context context, String[] imageUrls, String[] titles, int interval, LinearLayout pointLayout,
                      int checkedRes, int uncheckedRes) {
        this.imageUrls = imageUrls;
        this.interval = interval;
        this.pointLayout = pointLayout;
        this.checkedRes = checkedRes;
        this.uncheckedRes = uncheckedRes;
        // Old dots are cleared so a restart does not add duplicates. Each dot is 8dp square with
        // half that as left and right margin, e.g. a 16 px dot with 8 px margins at density 2.
        pointLayout.removeAllViews();
        int size = Dp2PxUtil.dip2px(context, 8);
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            pointLayout.addView(point, params);
        }
        // A new adapter on each start makes the pager rebuild its pages from the new URL array.
        setAdapter(new BannerAdapter());
        setCurrentItem(0);
        selectPoint(0);
        // Removing any pending post first keeps a restart from running two timers, which would
        // turn pages twice per interval.
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the handler from posting turnPage after the view leaves the window. Only
        // another start call schedules it again.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void selectPoint(int position) {
        // The null check covers page changes that happen before start has set the dot row. Dots
        // match pages by index.
        for (int i = 0; pointLayout != null && i < pointLayout.getChildCount(); i++) {
            ((ImageView) pointLayout.getChildAt(i)).setImageResource(i == position ? checkedRes : uncheckedRes);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count reads the imageUrls field, so start assigns the array before calling
            // setAdapter.
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadPicture(imageUrls[position], imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is captured per page and is the index into imageUrls.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed when the pager drops them from its kept range, and instantiateItem
            // builds them again when needed.
            container.removeView((View) object);
        }
    }
}
