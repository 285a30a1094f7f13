/*
 * Handles the answer from a resend dialog for one message. If the user cancels, nothing happens.
 * If the user confirms, the message status is reset to CREATE and the same message object goes to
 * the host fragment's sendMessage.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;

class MessageResendListener implements EaseAlertDialog.AlertDialogUser {
    final MessageItemClickListener host;
    final EMMessage message;

    MessageResendListener(MessageItemClickListener messageItemClickListener, EMMessage message) {
        this.host = messageItemClickListener;
        this.message = message;
    }

    @Override
    public void onResult(boolean confirmed, Bundle bundle) {
        if (!confirmed) {
            return;
        }
        message.setStatus(EMMessage.Status.CREATE);
        host.fragment.sendMessage(message);

    }
}
