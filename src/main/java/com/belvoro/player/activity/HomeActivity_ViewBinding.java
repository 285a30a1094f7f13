/*
 * Binds the home screen's five tab views and its unread-count text from the window's decor view,
 * and clears all six on unbind so the activity does not keep them once the views go away. The
 * one-argument constructor delegates to the two-argument one, using the decor view as the search
 * root. Unbinding twice throws, because the first call nulls the stored target.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TabMenu;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNews = null;
    target.tabMeasureTool = null;
    target.tabInquiry = null;
    target.tabShop = null;
    target.tabMine = null;
    target.txtUnreadNum = null;
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found is not of the
    // requested type.
    target.tabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabNews'", TabMenu.class);
    target.tabMeasureTool = Utils.findRequiredViewAsType(source, R.id.tab_measure_tool, "field 'tabMeasureTool'", TabMenu.class);
    target.tabInquiry = Utils.findRequiredViewAsType(source, R.id.tab_inquiry, "field 'tabInquiry'", TabMenu.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TabMenu.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabMenu.class);
    target.txtUnreadNum = Utils.findRequiredViewAsType(source, R.id.txt_unread_num, "field 'txtUnreadNum'", TextView.class);
  }
}
