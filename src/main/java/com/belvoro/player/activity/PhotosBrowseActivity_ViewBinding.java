/*
 * Binds PhotosBrowseActivity's pager, back image and index text by view id, writing them straight
 * into its package-visible fields, and nulls them again on unbind. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.HackyViewPager;

public class PhotosBrowseActivity_ViewBinding implements Unbinder {
  private PhotosBrowseActivity target;

  @UiThread
  public PhotosBrowseActivity_ViewBinding(PhotosBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosBrowseActivity_ViewBinding(PhotosBrowseActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosBrowseActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imgLeft = null;
    target.txtIndex = null;
  }
}
