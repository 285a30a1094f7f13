/*
 * Binds RentPayActivity's title, two RecyclerViews, PayWayView and pay button from the layout, and
 * routes pay-button clicks through RentPayClickListener to the activity. The button's view is also
 * kept in btnPayView so unbind can detach the click listener after clearing the activity's fields.
 * The one-argument constructor searches the window's decor view, and any missing or mistyped view
 * makes binding throw.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayActivity_ViewBinding implements Unbinder {
  private RentPayActivity target;

  /**
   * Kept apart from target.btnPay because unbind nulls the activity's field before it removes the
   * listener.
   */
  private View btnPayView;

  @UiThread
  public RentPayActivity_ViewBinding(RentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentPayActivity_ViewBinding(final RentPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rentTypeView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rentTypeView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    // Looked up once and used for both the btnPay field and the click handler, so the failure
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new RentPayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPayActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rentTypeView = null;
    target.recyclerView = null;
    target.payWayView = null;
    target.btnPay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
