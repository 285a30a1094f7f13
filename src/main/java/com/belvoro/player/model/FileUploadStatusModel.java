package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 文件上传结果：fid 为文件id，path 为文件地址
 */
public class FileUploadStatusModel {

    /**
     * The JSONField names pin the JSON keys, so renaming these Java fields does not change the
     * wire format.
     */
    @JSONField(name = "fid")
    private String fid;
    @JSONField(name = "path")
    private String path;

    public String getFid() {
        return fid;
    }

    public String getPath() {
        return path;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
