package com.belvoro.player.http;

/**
 * 交给 ApiObserver.onFailure 的错误：code 为 HTTP 状态、服务器的 return.code 或 ExceptionHandler.ERROR_*
 */
public class ApiException extends Exception {

    private final int code;
    private String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * msg is set after construction, so getMsg returns null until setMsg is called.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
