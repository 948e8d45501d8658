package com.library.widget.photoview;

/**
 * Holds the listener type of this package's PhotoView.
 */
public final class PhotoViewAttacher {

    /**
     * 点击图片的回调，x、y为点击处在图片中的比例（0到1）
     */
    public interface OnPhotoTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    }

    private PhotoViewAttacher() {
    }
}
