/*
 * Binds and releases the four views of the upgrade dialog, ButterKnife style. The constructor
 * looks up each view by id in the inflated layout and assigns it to the dialog's package-visible
 * fields. unbind clears those fields and the target, and may run only once per binding.
 */
package com.belvoro.player.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class AppUpgradeDiglog_ViewBinding implements Unbinder {
  private AppUpgradeDiglog target;

  @UiThread
  public AppUpgradeDiglog_ViewBinding(AppUpgradeDiglog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class.
    target.txtVersionCode = Utils.findRequiredViewAsType(source, R.id.txt_version_code, "field 'txtVersionCode'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpgradeDiglog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds on to the fragment after
    // unbinding.
    this.target = null;

    target.txtVersionCode = null;
    target.txtContent = null;
    target.btnConfirm = null;
    target.txtCancel = null;
  }
}
