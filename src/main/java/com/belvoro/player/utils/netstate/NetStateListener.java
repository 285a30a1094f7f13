/*
 * Callback pair that TANetworkStateReceiver invokes after each connectivity broadcast it handles.
 */
package com.belvoro.player.utils.netstate;

/**
 * 监听网络状态
 */
public interface NetStateListener {

    void onConnected(TANetWorkUtil.netType type);

    void onDisconnected();
}
