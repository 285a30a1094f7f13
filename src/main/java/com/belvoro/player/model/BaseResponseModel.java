/*
 * Wraps an API reply as a status block under the JSON key return and a payload of generic type T
 * under data. Because of type erasure, fastjson can fill data with the concrete T only when the
 * caller supplies the full generic type, for example through a TypeReference.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponseModel<T> {
    @JSONField(name = "return")
    public ApiStatus apiStatus;
    @JSONField(name = "data")
    private T data;

    public ApiStatus getApiStatus() {
        return apiStatus;
    }

    public T getData() {
        return data;
    }

    public void setApiStatus(ApiStatus apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static class ApiStatus {
        @JSONField(name = "code")
        private int code;
        @JSONField(name = "desc")
        private String desc;
        @JSONField(name = "mesg")
        private String mesg;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getMesg() {
            return mesg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMesg(String mesg) {
            this.mesg = mesg;
        }
    }
}
