package com.belvoro.player.http;

import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调基类：return.code 为 SUCCESS_CODE 时把 data 交给 onSuccess，
 * 其余（服务器错误、网络、解析等）经 ExceptionHandler 转成 ApiException 交给 onFailure。
 * 子类可在 onStart 中修改 showLoading / showToast。
 */
public abstract class ApiObserver<T> implements Observer<BaseResponseModel<T>> {

    /**
     * return.code 的成功值
     */
    public static final int SUCCESS_CODE = 1;

    protected HttpView view;
    /**
     * 请求期间显示加载框
     */
    protected boolean showLoading;
    /**
     * 失败时 onFailure 默认弹出错误信息
     */
    protected boolean showToast;

    private boolean loadingShown;

    public ApiObserver() {
        this(null);
    }

    public ApiObserver(HttpView view) {
        this(view, true, true);
    }

    public ApiObserver(HttpView view, boolean showLoading, boolean showToast) {
        this.view = view;
        this.showLoading = showLoading;
        this.showToast = showToast;
    }

    /**
     * The disposable is registered before onStart, so destroying the screen cancels the request.
     * onStart may change showLoading before it is read below.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.addDisposable(d);
        }
        onStart();
        if (showLoading && view != null) {
            view.showMessage("");
            // loadingShown makes dismissLoading act only once, even though onNext, onError and
            // onComplete all call it.
            loadingShown = true;
        }
    }

    @Override
    public void onNext(BaseResponseModel<T> response) {
        // onSuccess may leave the screen, which disposes this observer before onComplete
        dismissLoading();
        BaseResponseModel.ApiStatus status = response.getApiStatus();
        if (status != null && status.getCode() == SUCCESS_CODE) {
            onSuccess(response.getData());
        } else {
            // A missing status is reported as code 0 with no message.
            onError(status == null ? new ServerException(0, null)
                    : new ServerException(status.getCode(), status.getMesg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        onFailure(ExceptionHandler.toApiException(e));
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    /**
     * loadingShown becomes true only when view is non-null, so view cannot be null here.
     */
    private void dismissLoading() {
        if (loadingShown) {
            loadingShown = false;
            view.dismissLoading();
        }
    }

    /**
     * 请求开始前调用
     */
    protected void onStart() {
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(ApiException e) {
        if (showToast && view != null) {
            view.showToast(e.getMsg());
        }
    }
}
