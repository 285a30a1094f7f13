/*
 * Looks up the six login views in the source view, which is the window's decor view when only the
 * activity is given, and stores each one in its LoginActivity field. A missing id or a view of the
 * wrong type fails at bind time rather than on first use. unbind clears all six fields and throws
 * if called twice, because the target is dropped on the first call. No listeners are attached
 * here; LoginActivity sets them in initListeners.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.imgCleanPhone = Utils.findRequiredViewAsType(source, R.id.img_clean_phone, "field 'imgCleanPhone'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The layout must declare txt_post_code as a SendValidateButton, or this type check fails.
    target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
    target.txtUserAgreement = Utils.findRequiredViewAsType(source, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.imgCleanPhone = null;
    target.editCode = null;
    target.txtPostCode = null;
    target.txtUserAgreement = null;
    target.btnLogin = null;
  }
}
