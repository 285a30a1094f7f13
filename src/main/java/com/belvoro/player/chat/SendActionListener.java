package com.belvoro.player.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hyphenate.util.EMLog;

class SendActionListener implements TextView.OnEditorActionListener {
    final ChatPrimaryMenu menu;
    SendActionListener(ChatPrimaryMenu chatPrimaryMenu) {
        menu = chatPrimaryMenu;
    }

    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyEvent) {
        EMLog.i("EaseChatPrimaryMenu", "actionId: " + actionId);
        // Sends on IME action 4 (send) or on an Enter key-down (code 66, action 0) while
        // keyPressed is set. A menu listener must already be set. Returning true consumes the
        // event.
        if (actionId == 4 || (keyEvent!= null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0 && menu.keyPressed)) {
            String content = menu.editText.getText().toString();
            menu.editText.setText("");
            menu.getChatListener().onSendBtnClicked(content);
            return true;
        }
        return false;
    }
}
