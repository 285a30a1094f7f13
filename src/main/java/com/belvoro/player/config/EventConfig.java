package com.belvoro.player.config;

import android.os.Bundle;

/**
 * EventBus 事件：Bundle 中带事件类型
 * <p>
 * 2 手机号已绑定 / 资料已修改，6 收藏变化，9 会员有效期变化，10 登录完成，11 退出登录，14 关注列表变化
 */
public final class EventConfig {

    public static final String KEY_EVENT_TYPE = "event_type";

    private EventConfig() {
    }

    public static Bundle create(int eventType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EVENT_TYPE, eventType);
        return bundle;
    }

    /**
     * 没有事件类型时返回 0
     */
    public static int getEventType(Bundle bundle) {
        // 0 is kept for a missing type, so no real event may use it. A null bundle throws.
        return bundle.getInt(KEY_EVENT_TYPE);
    }
}
