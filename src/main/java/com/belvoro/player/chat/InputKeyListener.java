package com.belvoro.player.chat;

import android.view.KeyEvent;
import android.view.View;

import com.hyphenate.util.EMLog;

class InputKeyListener implements View.OnKeyListener {
    final ChatPrimaryMenu menu;
    InputKeyListener(ChatPrimaryMenu chatPrimaryMenu) {
        menu = chatPrimaryMenu;
    }

    /**
     * Tracks the press state only for KEYCODE_UNKNOWN. Returns false so the field still handles the key
     * itself.
     */
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EMLog.d("key", "keyCode:" + keyCode + " action:" + keyEvent.getAction());
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                menu.keyPressed = true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                menu.keyPressed = false;
            }
        }
        return false;
    }
}
