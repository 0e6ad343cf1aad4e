/*
 * A RequestBuilder subclass whose overrides forward to the parent and cast the result back, so
 * apply, transition, load and clone chain without losing the GlideRequest type. GlideRequests.as
 * creates instances and passes the transcode class that fixes TranscodeType.
 */
package com.quavora.artisan.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions options) {
        // The unchecked cast holds only while the parent returns this builder or a copy of the
        // same class.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }
    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }
    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    @Override
    public GlideRequest<TranscodeType> load(String model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    @Override
    public GlideRequest<TranscodeType> load(Integer model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
