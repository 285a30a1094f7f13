package com.belvoro.player.http;

/**
 * 网络请求的界面接口：ApiObserver 通过它显示/关闭加载框和提示
 */
public interface HttpView {

    /**
     * 显示加载框
     */
    void showMessage(String message);

    /**
     * 关闭加载框
     */
    void dismissLoading();

    void showToast(String message);
}
