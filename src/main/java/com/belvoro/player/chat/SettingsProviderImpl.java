package com.belvoro.player.chat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

/**
 * No chat setting is stored anywhere (the settings page's notification switch writes nothing), so
 * every message may notify with sound and vibration, and the speaker is on.
 */
class SettingsProviderImpl implements EaseUI.EaseSettingsProvider {
    final ChatHelper helper;

    SettingsProviderImpl(ChatHelper helper) {
        this.helper = helper;
    }

    /**
     * Every hook ignores the message and returns true, so no message is ever silenced, muted or
     * kept from vibrating.
     */
    public boolean isMsgNotifyAllowed(EMMessage message) {
        return true;
    }

    public boolean isMsgSoundAllowed(EMMessage message) {
        return true;
    }

    public boolean isMsgVibrateAllowed(EMMessage message) {
        return true;
    }

    public boolean isSpeakerOpened() {
        return true;
    }
}
