/*
 * Full-screen viewer for one image whose URL comes from the "url" bundle entry. init loads the URL
 * saved by onGetBundle into a zoomable PhotoView through GlideUtil, and a tap on the photo closes
 * the screen.
 */
package com.library.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.library.R;
import com.library.utils.glide.GlideUtil;
import com.library.widget.photoview.PhotoView;
import com.library.widget.photoview.PhotoViewAttacher;

public class BigImageShowActivity extends BasicActivity{

	private PhotoView pv;
	private String mImageUrl;
	@Override
	protected void onGetBundle(Bundle bundle) {
		mImageUrl = bundle.getString("url");
	}

	@Override
	protected int getViewId() {
		return R.layout.activity_big_image_show;
	}

	@Override
	protected void init() {

		//设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		pv = (PhotoView) findViewById(R.id.pv);
		// A tap on the photo finishes the activity and returns to the caller.
		pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				finish();
			}
		});
		// Success puts the Glide drawable straight onto the PhotoView, and failure shows whatever
		// error drawable Glide hands to the callback.
		GlideUtil.loadPicture(mImageUrl, new GlideDrawableImageViewTarget(pv){
			@Override
			public void onLoadStarted(Drawable placeholder) {
				super.onLoadStarted(placeholder);
			}

			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				view.setImageDrawable(errorDrawable);
			}

			@Override
			public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
				pv.setImageDrawable(resource);
			}
		}, R.drawable.pic_default_poster);
	}
}
