/*
 * Validates a new phone number typed into the single-field screen before binding: an empty field,
 * a number failing the simple mobile check, or the number already stored for the last local user
 * each show a tip; otherwise the keyboard is hidden and the code screen replaces the container.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.utils.ViewUtils;

class PhoneInputClickListener implements View.OnClickListener {
    final SingleEditTextFragment fragment;

    PhoneInputClickListener(SingleEditTextFragment singleEditTextFragment) {
        this.fragment = singleEditTextFragment;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.fragment.editValue.getText())) {
            this.fragment.showToast(this.fragment.getString(R.string.login_input_phone_tip));
        } else if (RegexUtils.isMobileSimple(this.fragment.editValue.getText())) {
            // With no stored user, any number passing the check goes on.
            LocalDataModel lastLocalUser = DatabaseManager.getLastLocalUser();
            // The new phone must differ from the one already stored for the user
            if (lastLocalUser == null || !this.fragment.editValue.getText().toString().equals(lastLocalUser.getNickname())) {
                ViewUtils.hideKeyboard(this.fragment.getActivity());
                // MODE_BIND_PHONE_CONFIRM opens the code screen for phone binding, with the entered
                // number as its data and an empty third argument.
                FragmentUtils.replace(this.fragment.getFragmentManager(), AuthPhoneCodeFragment.newInstance(AuthPhoneCodeFragment.MODE_BIND_PHONE_CONFIRM, this.fragment.editValue.getText().toString(), ""), R.id.container, true);
                // Returning skips the tip below, which is reached only when the entry equals the
                // stored number. Example: stored nickname 13800000000 and the same number typed
                // again gives that tip.
                return;
            }
            this.fragment.showToast(this.fragment.getString(R.string.login_input_phone_new_tip));
        } else {
            this.fragment.showToast(this.fragment.getString(R.string.login_input_phone_error_tip));
        }
    }
}
