package com.belvoro.player.utils.imagedisplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Typed {@link RequestBuilder} handed out by {@link GlideRequests}.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the targets/listeners.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Copy constructor: carries the other builder's state into a request that delivers a different
   * resource class; R() uses it to retarget to File.
   */
  GlideRequest(
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Root constructor used by GlideRequests.a(Class) so every request from that manager is this
   * subclass rather than a plain RequestBuilder.
   */
  GlideRequest(
      @NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Each override below only narrows the return type to GlideRequest so chained calls keep the
   * typed builder; the cast holds because the superclass methods return this builder or a copy of
   * it.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> N() {
    return (GlideRequest<TranscodeType>) super.N();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> O() {
    return (GlideRequest<TranscodeType>) super.O();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> P() {
    return (GlideRequest<TranscodeType>) super.P();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> Q() {
    return (GlideRequest<TranscodeType>) super.Q();
  }

  /**
   * Builds a File request from this one's state, then applies the options held in RequestBuilder.V
   * on top.
   */
  @NonNull
  @Override
  @CheckResult
  protected GlideRequest<File> R() {
    return new GlideRequest<File>(File.class, this).a(RequestBuilder.V);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> g() {
    return (GlideRequest<TranscodeType>) super.g();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> h() {
    return (GlideRequest<TranscodeType>) super.h();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> e(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.e(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> f(@IntRange(from = 0) int frameTimeMicros) {
    return (GlideRequest<TranscodeType>) super.f(frameTimeMicros);
  }

  /**
   * Calls super for its effect and returns this rather than casting the result, so the caller
   * keeps this exact instance.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String s) {
    super.load(s);
    return this;
  }

  /**
   * The copy keeps the runtime class, so casting the superclass clone back to GlideRequest holds.
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> e() {
    return (GlideRequest<TranscodeType>) super.e();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> f() {
    return (GlideRequest<TranscodeType>) super.f();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> c(boolean b) {
    return (GlideRequest<TranscodeType>) super.c(b);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> c(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.c(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> d(boolean b) {
    return (GlideRequest<TranscodeType>) super.d(b);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> c(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.c(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> d(int timeout) {
    return (GlideRequest<TranscodeType>) super.d(timeout);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> c() {
    return (GlideRequest<TranscodeType>) super.c();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> d() {
    return (GlideRequest<TranscodeType>) super.d();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> d(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.d(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.b(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.b(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(boolean b) {
    return (GlideRequest<TranscodeType>) super.b(b);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b() {
    return (GlideRequest<TranscodeType>) super.b();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.b(transformation);
  }

  /**
   * Varargs form kept only to satisfy the deprecated superclass signature.
   */
  @Deprecated
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.b(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideRequest<TranscodeType> b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.b(resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.b(requestListener);
  }

  /**
   * Returns this, not the superclass result, so a chained thumbnail call keeps the same builder
   * instance.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> b(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    super.b(thumbnailRequest);
    return this;
  }

  /**
   * Same pattern as the thumbnail request above: super is called for its effect and this is
   * returned.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> b(float sizeMultiplier) {
    super.b(sizeMultiplier);
    return this;
  }

  /**
   * The annotation limits the multiplier to the range 0 to 1.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(boolean b) {
    return (GlideRequest<TranscodeType>) super.a(b);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.a(diskCacheStrategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.a(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.a(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.a(theme);
  }

  /**
   * Width and height are passed through unchanged.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(int width, int height) {
    return (GlideRequest<TranscodeType>) super.a(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Key signature) {
    return (GlideRequest<TranscodeType>) super.a(signature);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideRequest<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequest<TranscodeType>) super.a(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Class<?> decodeClass) {
    return (GlideRequest<TranscodeType>) super.a(decodeClass);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.a(format);
  }

  /**
   * The annotation limits quality to 0 through 100.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@IntRange(from = 0, to = 100) int quality) {
    return (GlideRequest<TranscodeType>) super.a(quality);
  }

  /**
   * The annotation rules out negative frame times.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideRequest<TranscodeType>) super.a(frameTimeMicros);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.a(format);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.a(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideRequest<TranscodeType> a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.a(resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequest<TranscodeType>) super.a(options);
  }

  /**
   * Transition options are stored on this builder, so this is returned directly.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
    super.a(requestListener);
    return this;
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    super.a(thumbnailRequest);
    return this;
  }

  @SafeVarargs
  @NonNull
  @CheckResult
  @Override
  public final GlideRequest<TranscodeType> a(
      @Nullable RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequest<TranscodeType>) super.a(thumbnails);
  }

  /**
   * Generic model setter; the typed overloads below cover Bitmap, Uri, File, resource id, URL and
   * bytes.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable Object o) {
    super.a(o);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.a(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable Uri uri) {
    super.a(uri);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable File file) {
    super.a(file);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.a(resourceId);
  }

  /**
   * Deprecated in the superclass; kept so URL models still chain with the typed builder.
   */
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> a(@Nullable URL url) {
    super.a(url);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(@Nullable
      byte[] model) {
    return (GlideRequest<TranscodeType>) super.a(model);
  }
}
