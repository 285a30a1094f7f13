/*
 * Checks the email typed into the single-field screen: empty input and input failing the email
 * pattern each show their own tip.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.ViewUtils;

/**
 * Click handler for the email field, leading to the code screen in MODE_BIND_EMAIL.
 */
class EmailInputClickListener implements View.OnClickListener {
    final SingleEditTextFragment fragment;

    EmailInputClickListener(SingleEditTextFragment singleEditTextFragment) {
        this.fragment = singleEditTextFragment;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.fragment.editValue.getText())) {
            this.fragment.showToast(this.fragment.getString(R.string.input_email_tip));
        } else if (RegexUtils.isEmail(this.fragment.editValue.getText())) {
            DatabaseManager.getLastLocalUser();
            // A valid email hides the keyboard and replaces the container with the code screen,
            // passing the email as its data; the true flag puts the change on the back stack.
            ViewUtils.hideKeyboard(this.fragment.getActivity());
            FragmentUtils.replace(this.fragment.getFragmentManager(), AuthPhoneCodeFragment.newInstance(AuthPhoneCodeFragment.MODE_BIND_EMAIL, this.fragment.editValue.getText().toString(), ""), R.id.container, true);
        } else {
            this.fragment.showToast(this.fragment.getString(R.string.input_email_error_tip));
        }
    }
}
