/*
 * Binds ten views of the name detail screen into NameChildInfoActivity's fields, using the
 * window's decor view as root unless a root is passed in. Every lookup is required and
 * type-checked, so a missing id or a wrong type fails construction with the quoted description. No
 * listeners are attached, so unbind only nulls the ten fields. A second unbind call throws,
 * because target is cleared first.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class NameChildInfoActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind.
   */
  private NameChildInfoActivity target;

  @UiThread
  public NameChildInfoActivity_ViewBinding(NameChildInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameChildInfoActivity_ViewBinding(NameChildInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtNameSimplified = Utils.findRequiredViewAsType(source, R.id.txt_name_simplified, "field 'txtNameSimplified'", TextView.class);
    target.txtNameTraditional = Utils.findRequiredViewAsType(source, R.id.txt_name_traditional, "field 'txtNameTraditional'", TextView.class);
    target.txtScroe = Utils.findRequiredViewAsType(source, R.id.txt_scroe, "field 'txtScroe'", TextView.class);
    target.txtTgrid = Utils.findRequiredViewAsType(source, R.id.txt_tgrid, "field 'txtTgrid'", TextView.class);
    target.txtRgrid = Utils.findRequiredViewAsType(source, R.id.txt_rgrid, "field 'txtRgrid'", TextView.class);
    target.txtDgrid = Utils.findRequiredViewAsType(source, R.id.txt_dgrid, "field 'txtDgrid'", TextView.class);
    target.txtZgrid = Utils.findRequiredViewAsType(source, R.id.txt_zgrid, "field 'txtZgrid'", TextView.class);
    target.txtWgrid = Utils.findRequiredViewAsType(source, R.id.txt_wgrid, "field 'txtWgrid'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameChildInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.titleView = null;
    target.txtNameSimplified = null;
    target.txtNameTraditional = null;
    target.txtScroe = null;
    target.txtTgrid = null;
    target.txtRgrid = null;
    target.txtDgrid = null;
    target.txtZgrid = null;
    target.txtWgrid = null;
    target.recyclerView = null;
  }
}
