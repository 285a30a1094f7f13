/*
 * Butter Knife binding for NewsHomeFragment: the constructor finds txt_title, view_pager and
 * magic_indicator in the inflated view, checks their types and stores them on the fragment,
 * throwing if any one is missing; unbind nulls all three.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsHomeFragment_ViewBinding implements Unbinder {
  private NewsHomeFragment target;

  @UiThread
  public NewsHomeFragment_ViewBinding(NewsHomeFragment target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeFragment target = this.target;
    // Setting target to null first makes any second unbind throw an IllegalStateException before
    // it touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
