package com.belvoro.player.http;

/**
 * 服务器返回的 return.code 不是成功值时抛出，带服务器的 code 和 mesg
 */
public class ServerException extends RuntimeException {

    private final int code;
    private final String msg;

    /**
     * msg can be null, because ApiObserver passes null when the response has no status.
     */
    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
