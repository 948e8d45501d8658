/*
 * Subclasses the PhotoView library's zoomable image view without adding anything; each constructor
 * passes straight to the library's, so layouts can name this package's class.
 */
package com.library.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可双指缩放的ImageView（PhotoView 1.x）；点击监听用 PhotoViewAttacher.OnPhotoTapListener
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
