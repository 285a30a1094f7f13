/*
 * EaseUI asks this provider for user profiles, and it delegates to getContact. The current user
 * therefore maps to ContactStore's self user, and an unknown name gets a bare EaseUser.
 */
package com.belvoro.player.chat;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

class UserProfileProviderImpl implements EaseUI.EaseUserProfileProvider {
    final ChatHelper helper;
    UserProfileProviderImpl(ChatHelper helper) {
        this.helper = helper;
    }

    public EaseUser getUser(String username) {
        return helper.getContact(username);
    }
}
