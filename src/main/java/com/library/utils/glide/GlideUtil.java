/*
 * Loads images into views through Glide using the application context saved by init, which must
 * run before any other method, as each passes that context to Glide. Round heads crop each bitmap
 * to a centred circle via CircleTransform, with a default head image while loading and on failure.
 */
package com.library.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;
import com.library.R;

/**
 * 图片加载（Glide），init之后可用
 */
public class GlideUtil {

    private static Context context;

    /**
     * 在Application中调用，保存应用的Context
     */
    public static void init(Context ctx) {
        // Keeping the application context avoids holding on to an activity; Glide then ties loads
        // to the application's lifetime rather than a screen's.
        context = ctx.getApplicationContext();
    }

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param placeholder shown while loading and handed to the target as the error drawable
     */
    public static void loadPicture(String url, Target<GlideDrawable> target, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(target);
    }

    /**
     * 圆形头像，加载中和失败时显示默认头像
     */
    public static void loadRoundHead(String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.glide_default_head)
                .error(R.drawable.glide_default_head)
                .transform(new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 清除内存缓存，须在主线程调用
     */
    public static void clearMemory() {
        Glide.get(context).clearMemory();
    }

    /**
     * Crops the bitmap to the largest centred circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The square side is the shorter edge: a 300x200 bitmap gives size 200, x 50 and y 0,
            // cutting the middle 200x200.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap of the right size is reused when Glide has one; otherwise a new one
            // is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP with the shader at the origin lines the square up with the canvas, so the
            // circle centred at r with radius r shows it inside.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "com.library.utils.glide.GlideUtil.CircleTransform";
        }
    }
}
