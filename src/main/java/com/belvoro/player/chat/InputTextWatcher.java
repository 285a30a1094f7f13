/*
 * Forwards each text change with its original arguments to the menu listener's onTyping when a
 * listener is set. beforeTextChanged and afterTextChanged do nothing.
 */
package com.belvoro.player.chat;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final ChatPrimaryMenu menu;
    InputTextWatcher(ChatPrimaryMenu menu) {
        this.menu = menu;
    }

    public void afterTextChanged(Editable s) {}

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (menu.getChatListener() != null) {
            menu.getChatListener().onTyping(s, start, before, count);
        }
    }
}
