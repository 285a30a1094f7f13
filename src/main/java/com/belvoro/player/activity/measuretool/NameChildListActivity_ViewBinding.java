/*
 * Looks up the name list screen's title bar and recycler view and writes them into
 * NameChildListActivity's fields. unbind sets those fields back to null again.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class NameChildListActivity_ViewBinding implements Unbinder {
  private NameChildListActivity target;

  @UiThread
  public NameChildListActivity_ViewBinding(NameChildListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameChildListActivity_ViewBinding(NameChildListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameChildListActivity target = this.target;
    // The target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
