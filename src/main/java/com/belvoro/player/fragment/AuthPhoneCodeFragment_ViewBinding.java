/*
 * Binds AuthPhoneCodeFragment's seven view fields to views found by id in the given root view.
 * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing or the
 * view has the wrong type. unbind clears the same seven fields and drops the target.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

public class AuthPhoneCodeFragment_ViewBinding implements Unbinder {
    private AuthPhoneCodeFragment target;

    @UiThread
    public AuthPhoneCodeFragment_ViewBinding(AuthPhoneCodeFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.txtSendTip = Utils.findRequiredViewAsType(source, R.id.txt_send_tip, "field 'txtSendTip'", TextView.class);
        target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditCodeView.class);
        target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
        target.txtUnactivate = Utils.findRequiredViewAsType(source, R.id.txt_un_activate, "field 'txtUnactivate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthPhoneCodeFragment target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call is rejected.
        this.target = null;

        target.titleView = null;
        target.txtSendTip = null;
        target.txtPostCode = null;
        target.txtPhone = null;
        target.editCode = null;
        target.txtErrorTip = null;
        target.txtUnactivate = null;
    }
}
