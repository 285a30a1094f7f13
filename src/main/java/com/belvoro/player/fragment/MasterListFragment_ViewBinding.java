/*
 * Butter Knife binding for MasterListFragment: the constructor looks up recycler_view and
 * refresh_layout in the inflated view, casts them and stores them on the fragment, throwing if
 * either is missing or of the wrong type; unbind nulls both fields.
 */
package com.belvoro.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterListFragment_ViewBinding implements Unbinder {
  private MasterListFragment target;

  @UiThread
  public MasterListFragment_ViewBinding(MasterListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterListFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
