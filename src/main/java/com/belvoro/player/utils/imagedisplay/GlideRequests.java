package com.belvoro.player.utils.imagedisplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that hands out {@link GlideRequest}s.
 */
public class GlideRequests extends RequestManager {

  /**
   * Lifecycle and tree node pass straight to RequestManager, which ties request work to that
   * lifecycle.
   */
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> c() {
    return (GlideRequest<Drawable>) super.c();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<com.bumptech.glide.load.c.d.c_2> e() {
    return (GlideRequest<com.bumptech.glide.load.c.d.c_2>) super.e();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> f() {
    return (GlideRequest<File>) super.f();
  }

  /**
   * Stores options only as GlideOptions: any other RequestOptions is first copied into a new
   * GlideOptions, so stored options keep one type.
   */
  @Override
  protected void c(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.c(requestOptions);
    } else {
      super.c(new GlideOptions().a(requestOptions));
    }
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * Synchronized like the superclass; returns this so option calls chain on the typed manager.
   */
  @NonNull
  @Override
  public synchronized GlideRequests b(@NonNull RequestOptions toAdd) {
    super.b(toAdd);
    return this;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> d(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.d(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> b() {
    return (GlideRequest<Bitmap>) super.b();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> d() {
    return (GlideRequest<File>) super.d();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> b(@Nullable Object model) {
    return (GlideRequest<File>) super.b(model);
  }

  /**
   * Every typed request from this manager is created here, which is why the casts in the other
   * methods hold.
   */
  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
    // Passes the manager's d and e fields together with this manager as the owning request
    // manager.
    return new GlideRequest<>(this.d, this, resourceClass, this.e);
  }

  /**
   * Returns this so the caller keeps the GlideRequests type while chaining.
   */
  @NonNull
  @Override
  public synchronized GlideRequests a(@NonNull RequestOptions requestOptions) {
    super.a(requestOptions);
    return this;
  }

  /**
   * Registers the listener on the manager and returns this manager for chaining.
   */
  @NonNull
  @Override
  public GlideRequests a(RequestListener<Object> requestListener) {
    super.a(requestListener);
    return this;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.a(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.a(uri);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable File file) {
    return (GlideRequest<Drawable>) super.a(file);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.a(resourceId);
  }

  @Override
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.a(url);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.a(model);
  }

  /**
   * Object models return Drawable requests, matching the other load overloads.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> a(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.a(model);
  }
}
