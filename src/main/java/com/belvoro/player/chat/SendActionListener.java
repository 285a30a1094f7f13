package com.belvoro.player.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hyphenate.util.EMLog;

class SendActionListener implements TextView.OnEditorActionListener {
    final ChatPrimaryMenu menu;
    SendActionListener(ChatPrimaryMenu chatPrimaryMenu) {
        menu = chatPrimaryMenu;
    }

    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyEvent) {
        EMLog.i("EaseChatPrimaryMenu", "actionId: " + actionId);
        // Sends on the IME send action or on an Enter key-down while
        // keyPressed is set. A menu listener must already be set. Returning true consumes the
        // event.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent!= null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN && menu.keyPressed)) {
            String content = menu.editText.getText().toString();
            menu.editText.setText("");
            menu.getChatListener().onSendBtnClicked(content);
            return true;
        }
        return false;
    }
}
