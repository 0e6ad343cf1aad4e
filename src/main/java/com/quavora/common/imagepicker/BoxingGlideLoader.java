/*
 * Glide-backed image loader for the Boxing picker. Thumbnails load straight into the ImageView
 * with a placeholder, centre crop, a fixed size and a cross-fade. Raw images are decoded to a
 * Bitmap through a custom target so that the picker's callback hears of success or failure.
 */
package com.quavora.common.imagepicker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.quavora.common.R;

public class BoxingGlideLoader implements IBoxingMediaLoader {


	public BoxingGlideLoader() {
	}

	/**
	 * Glide throws IllegalArgumentException for cases such as a context whose activity is already
	 * destroyed. It is swallowed here, so the thumbnail is just not shown.
	 */
	@Override
	public void displayThumbnail(ImageView img, String absPath, int width, int height) {
		try {
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.ic_boxing_default_image)
					.centerCrop()
					.override(width, height);
			Glide.with(img.getContext())
				   .load(absPath)
				   .transition(DrawableTransitionOptions.withCrossFade())
				   .apply(options)
				   .into(img);
		} catch (IllegalArgumentException e) {

		}
	}

	@Override
	public void displayRaw(final ImageView img, String absPath, final int width, int height,
						   final IBoxingCallback callback) {
		// A size is used only when both sides are positive; otherwise both become SIZE_ORIGINAL,
		// so a request of 800x0 loads at full size.
		SimpleTarget target = new SimpleTarget<Bitmap>(width > 0 && height > 0 ? width : Target.SIZE_ORIGINAL,
				width > 0 && height > 0 ? height : Target.SIZE_ORIGINAL) {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				// With no callback the bitmap is not set on the view either.
				if (resource == null || callback == null) {
					return;
				}
				img.setImageBitmap(resource);
				callback.onSuccess();
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				if (callback != null) {
					// The failure carries a bare Exception with no message or cause.
					callback.onFail(new Exception());
				}
			}
		};

		Glide.with(img.getContext())
				.asBitmap()
				.load(absPath)
				.into(target);
	}
}
