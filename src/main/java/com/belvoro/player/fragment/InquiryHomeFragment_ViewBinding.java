/*
 * Butter Knife binding for InquiryHomeFragment: the constructor finds magic_indicator in the
 * inflated view and assigns it to the fragment, throwing if it is missing or of another type, and
 * unbind clears it again.
 */
package com.belvoro.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InquiryHomeFragment_ViewBinding implements Unbinder {
  private InquiryHomeFragment target;

  @UiThread
  public InquiryHomeFragment_ViewBinding(InquiryHomeFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryHomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
  }
}
