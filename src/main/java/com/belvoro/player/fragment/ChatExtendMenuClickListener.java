package com.belvoro.player.fragment;

import android.view.View;

import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.belvoro.player.activity.ChatActivity;

/**
 * The "take picture" item of the chat's extend menu: the hosting ChatActivity asks for the camera
 * permission and then calls selectPicFromCamera.
 */
class ChatExtendMenuClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
    final ChatFragment fragment;

    ChatExtendMenuClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int itemId, View view) {
        // Other items do nothing, and so does any host that is not ChatActivity. The permission
        // flow lives in ChatActivity, which then calls selectPicFromCamera.
        if (itemId == ChatFragment.ITEM_TAKE_PICTURE && fragment.getActivity() instanceof ChatActivity) {
            ((ChatActivity) fragment.getActivity()).askCameraPermission();
        }
    }
}
