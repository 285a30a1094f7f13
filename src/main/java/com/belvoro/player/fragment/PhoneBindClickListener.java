/*
 * Submits a phone rebind: once the fragment's code check passes it hides the keyboard, sends the
 * new phone from fragment.data and the entered code to rebindMobile, and hands the reply to
 * PhoneBindObserver.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

class PhoneBindClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    PhoneBindClickListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.checkCodeInput()) {
            ViewUtils.hideKeyboard(this.fragment.getActivity());
            RequestModel requestModel = new RequestModel();
            requestModel.put("phone", this.fragment.data);
            requestModel.put("code", this.fragment.editCode.getCode());
            // The observer gets showLoading true and showToast false, so a loading state is asked
            // for while errors go to the error text instead of a toast.
            ApiClient.getService().rebindMobile(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new PhoneBindObserver(this, this.fragment, true, false));
        }
    }
}
