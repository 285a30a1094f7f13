/*
 * Binds the error screen's description text view from the window's decor view and clears it on
 * unbind. A second unbind throws, because the first one sets the target to null.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class ErrorServerActivity_ViewBinding implements Unbinder {
  private ErrorServerActivity target;

  @UiThread
  public ErrorServerActivity_ViewBinding(ErrorServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ErrorServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDes = null;
  }

  @UiThread
  public ErrorServerActivity_ViewBinding(ErrorServerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no txt_des view or if that view is not a TextView.
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
  }
}
