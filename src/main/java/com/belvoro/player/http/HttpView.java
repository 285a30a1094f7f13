package com.belvoro.player.http;

import io.reactivex.disposables.Disposable;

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

    /**
     * ApiObserver.onFailure calls this only when showToast is set.
     */
    void showToast(String message);

    /**
     * 请求随界面一起结束：界面销毁时 dispose
     */
    void addDisposable(Disposable disposable);
}
