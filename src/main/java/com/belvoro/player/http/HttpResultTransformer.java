package com.belvoro.player.http;

import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.functions.Function;

/**
 * 取出 data；return.code 不是成功值时抛出 ServerException
 */
public class HttpResultTransformer<T> implements Function<BaseResponseModel<T>, T> {

    @Override
    public T apply(BaseResponseModel<T> response) throws Exception {
        BaseResponseModel.ApiStatus status = response.getApiStatus();
        // This follows the same rule as ApiObserver.onNext: a missing status becomes a
        // ServerException with code 0 and no message.
        if (status == null || status.getCode() != ApiObserver.SUCCESS_CODE) {
            throw status == null ? new ServerException(0, null)
                    : new ServerException(status.getCode(), status.getMesg());
        }
        return response.getData();
    }
}
