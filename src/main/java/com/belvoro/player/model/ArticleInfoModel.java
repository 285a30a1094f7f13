/*
 * Plain fastjson mapping for one article entry: identifiers, title, date, author name and avatar,
 * category, and four counters. Each field is bound to a JSON key through its annotation, so
 * renaming a Java field does not change the key it reads. The class does not implement Parcelable.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleInfoModel {

    @JSONField(name = "msid")
    private String msid;
    @JSONField(name = "post_id")
    private String postId;
    @JSONField(name = "post_title")
    private String postTitle;
    /**
     * Held as a string, not a boolean, so whatever value the server sends is stored unchanged.
     */
    @JSONField(name = "is_origin")
    private String isOrigin;
    @JSONField(name = "post_date")
    private String postDate;
    /**
     * The four counters are primitive ints, so a key missing from the JSON leaves them at 0 rather
     * than null.
     */
    @JSONField(name = "looks")
    private int looks;
    @JSONField(name = "like")
    private int like;
    @JSONField(name = "focus")
    private int focus;
    @JSONField(name = "collect")
    private int collect;
    @JSONField(name = "guid")
    private String guid;
    /**
     * The Java name is nickName while the JSON key is nickname; the annotation keeps the two
     * linked.
     */
    @JSONField(name = "nickname")
    private String nickName;
    @JSONField(name = "author_avatar")
    private String authorAvatar;
    @JSONField(name = "category")
    private String category;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getCategory() {
        return category;
    }

    public int getCollect() {
        return collect;
    }

    public int getFocus() {
        return focus;
    }

    public String getGuid() {
        return guid;
    }

    public String getIsOrigin() {
        return isOrigin;
    }

    public int getLike() {
        return like;
    }

    public int getLooks() {
        return looks;
    }

    public String getMsid() {
        return msid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIsOrigin(String isOrigin) {
        this.isOrigin = isOrigin;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLooks(int looks) {
        this.looks = looks;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }
}
