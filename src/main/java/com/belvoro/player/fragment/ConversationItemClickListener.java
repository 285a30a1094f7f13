/*
 * Opens the chat screen for a tapped row of the conversation list, using that row's conversation
 * id.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;
import com.belvoro.player.activity.ChatActivity;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationListFragment fragment;

    ConversationItemClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position indexes the fragment's conversationListView directly, and the row
        // id argument is not read.
        EMConversation conversation = fragment.conversationListView.getItem(position);
        ChatActivity.start(this.fragment.context, conversation.conversationId());
    }
}
