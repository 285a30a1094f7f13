/*
 * Orders pairs of a Long key and a conversation by that key, largest first; for keys 200 and 100,
 * the pair keyed 200 sorts first.
 */
package com.belvoro.player.fragment;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {
    final ConversationListFragment fragment;

    ConversationTimeComparator(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Pair<Long, EMConversation> pair1, Pair<Long, EMConversation> pair2) {
        // Comparing pair2 to pair1 reverses the natural order, and a null key in either pair
        // throws.
        return pair2.first.compareTo(pair1.first);
    }
}
