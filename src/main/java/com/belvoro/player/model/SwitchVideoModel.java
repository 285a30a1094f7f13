/*
 * Describes one playable video entry: title, URL, file size as text, and whether it is a local
 * cache copy. Each setter returns the same object so that calls can be chained, and the
 * local-cache flag starts as false.
 */
package com.belvoro.player.model;

public class SwitchVideoModel {

    private String title;
    private String url;
    private String fileSize;
    private boolean isLocalCache = false;

    public String getFileSize() {
        return fileSize;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocalCache() {
        return isLocalCache;
    }

    public SwitchVideoModel setFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public SwitchVideoModel setLocalCache(boolean localCache) {
        isLocalCache = localCache;
        return this;
    }

    public SwitchVideoModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public SwitchVideoModel setUrl(String url) {
        this.url = url;
        return this;
    }
}
