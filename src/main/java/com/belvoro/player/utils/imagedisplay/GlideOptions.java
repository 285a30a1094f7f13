package com.belvoro.player.utils.imagedisplay;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests stores, written by hand in place of the class Glide's
 * annotation processor generates.
 */
public final class GlideOptions extends RequestOptions {

    /**
     * Copies the given options into these and returns these options.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // super.apply returns this same object, so the cast to GlideOptions cannot fail.
        return (GlideOptions) super.apply(options);
    }
}
