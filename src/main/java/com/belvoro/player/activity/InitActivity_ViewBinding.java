/*
 * Binds InitActivity's img and txtSkip fields to views found in a source view, which is the
 * window's decor view when only the activity is given, and routes txt_skip clicks to
 * target.onViewClicked through a debouncing listener. unbind undoes this and may run only once; a
 * second call throws.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class InitActivity_ViewBinding implements Unbinder {
  private InitActivity target;

  private View viewTxtSkip;

  @UiThread
  public InitActivity_ViewBinding(InitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitActivity_ViewBinding(final InitActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    // The clicked view is kept here so unbind can still detach its listener after the target's
    // fields have been cleared.
    viewTxtSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtSkip = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;
  }
}
