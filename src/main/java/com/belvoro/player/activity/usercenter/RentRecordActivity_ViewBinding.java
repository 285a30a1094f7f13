/*
 * Binds RentRecordActivity's title and RecyclerView from the layout into its fields and clears
 * them on unbind. The one-argument constructor searches the window's decor view, and a missing or
 * wrongly typed view makes the lookup throw.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class RentRecordActivity_ViewBinding implements Unbinder {
  private RentRecordActivity target;

  @UiThread
  public RentRecordActivity_ViewBinding(RentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentRecordActivity_ViewBinding(RentRecordActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRecordActivity target = this.target;
    // Unbinding twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
