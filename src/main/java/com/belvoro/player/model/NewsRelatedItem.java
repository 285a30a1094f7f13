/*
 * Maps one related-post entry from JSON with the same keys and types as NewsItemModel minus like,
 * so a related list carries no like count. category is the only int. The rest, including looks and
 * is_origin, stay strings exactly as sent, and covers is a list of strings that is null when its
 * key is missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NewsRelatedItem {
    @JSONField(name = "category")
    private int category;
    @JSONField(name = "covers")
    private List<String> covers;
    @JSONField(name = "guid")
    private String guid;
    /**
     * Stored as text, so any yes or no reading depends on the exact string the server uses.
     */
    @JSONField(name = "is_origin")
    private String isOrigin;
    @JSONField(name = "looks")
    private String looks;
    @JSONField(name = "nickname")
    private String nickName;
    @JSONField(name = "post_author")
    private String postAuthor;
    @JSONField(name = "post_date")
    private String postDate;
    /**
     * post_id and guid are separate string fields, and both are passed through unchanged.
     */
    @JSONField(name = "post_id")
    private String postId;
    @JSONField(name = "post_title")
    private String postTitle;

    public int getCategory() {
        return category;
    }

    public List<String> getCovers() {
        return covers;
    }

    public String getGuid() {
        return guid;
    }

    public String getIsOrigin() {
        return isOrigin;
    }

    public String getLooks() {
        return looks;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostAuthor() {
        return postAuthor;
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

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIsOrigin(String isOrigin) {
        this.isOrigin = isOrigin;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostAuthor(String postAuthor) {
        this.postAuthor = postAuthor;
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
