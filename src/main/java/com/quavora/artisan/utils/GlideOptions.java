/*
 * Extends Glide's RequestOptions so that chained option calls keep returning GlideOptions instead
 * of the base type. Every override is final, forwards its arguments to the parent unchanged and
 * casts the parent's result back; no state or behaviour is added. The casts hold only while the
 * parent returns either this instance or a copy with the same runtime class.
 */
package com.quavora.artisan.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Can stand wherever RequestOptions is expected; GlideRequests stores its options as this class
 * and wraps any plain options into it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {


    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions fallback(int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions clone() {
        // The copy keeps this runtime class only if the parent clone rests on Object.clone; a copy
        // of another class would make the cast throw ClassCastException.
        return (GlideOptions) super.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> GlideOptions set(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions decode(Class<?> type) {
        return (GlideOptions) super.decode(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions apply(RequestOptions o) {
        // Merges the settings of o into these options; GlideRequests uses this to turn plain
        // RequestOptions into GlideOptions.
        return (GlideOptions) super.apply(o);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }
}
