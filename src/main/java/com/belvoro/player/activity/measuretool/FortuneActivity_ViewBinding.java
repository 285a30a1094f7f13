/*
 * Binds the fortune screen's views into FortuneActivity's package-visible fields, and clears them
 * again when unbound. A binding is built on the UI thread, either from the activity alone, which
 * searches its window's decor view, or from an explicit root view. Every lookup is required and
 * type-checked, so construction fails if the layout lacks any of the thirteen ids or holds a view
 * of another type. The exception message uses the quoted field description. unbind may be called
 * at most once, and afterwards the activity's view fields are null again.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class FortuneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private FortuneActivity target;

  @UiThread
  public FortuneActivity_ViewBinding(FortuneActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FortuneActivity_ViewBinding(FortuneActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'txtToday'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTodayLunar = Utils.findRequiredViewAsType(source, R.id.txt_today_lunar, "field 'txtTodayLunar'", TextView.class);
    target.llComposite = Utils.findRequiredViewAsType(source, R.id.ll_composite, "field 'llComposite'", LinearItemView.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LinearItemView.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearItemView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearItemView.class);
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearItemView.class);
    target.llLuckyColor = Utils.findRequiredViewAsType(source, R.id.ll_lucky_color, "field 'llLuckyColor'", LinearItemView.class);
    target.llLuckyNumber = Utils.findRequiredViewAsType(source, R.id.ll_lucky_number, "field 'llLuckyNumber'", LinearItemView.class);
    target.llLuckyArea = Utils.findRequiredViewAsType(source, R.id.ll_lucky_area, "field 'llLuckyArea'", LinearItemView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FortuneActivity target = this.target;
    // this.target is nulled right after this check, so any second call lands here and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtToday = null;
    target.txtName = null;
    target.txtTodayLunar = null;
    target.llComposite = null;
    target.llLove = null;
    target.llWork = null;
    target.llMoney = null;
    target.llHealth = null;
    target.llLuckyColor = null;
    target.llLuckyNumber = null;
    target.llLuckyArea = null;
    target.txtTips = null;
  }
}
