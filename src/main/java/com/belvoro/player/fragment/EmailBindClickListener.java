/*
 * On click, goes on only when the fragment's code check passes, then hides the keyboard and builds
 * a request model holding the fragment's email data and the entered code.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ViewUtils;

class EmailBindClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    EmailBindClickListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onClick(View view) {
        // A failed checkCodeInput leaves the screen as it is.
        if (this.fragment.checkCodeInput()) {
            ViewUtils.hideKeyboard(this.fragment.getActivity());
            RequestModel requestModel = new RequestModel();
            requestModel.put("email", this.fragment.data);
            requestModel.put("code", this.fragment.editCode.getCode());
        }
    }
}
