/*
 * Maps one comment from a fastjson-parsed list: author and display names, avatar, text, date, id,
 * and two like-related integers. It is a plain holder with no logic and does not implement
 * Parcelable.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentListItemModel {

    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "comment_author")
    private String commentAuthor;
    @JSONField(name = "comment_content")
    private String commentContent;
    @JSONField(name = "comment_date")
    private String commentDate;
    /**
     * The annotation uses the key comment_ID with an uppercase ID, and the field name copies that
     * casing.
     */
    @JSONField(name = "comment_ID")
    private String commentID;
    @JSONField(name = "display_name")
    private String displayName;
    /**
     * like and likeNum come from separate keys and are stored independently, so nothing here keeps
     * them in step. Both are ints, so an absent key leaves the value at 0.
     */
    @JSONField(name = "like")
    private int like;
    @JSONField(name = "like_num")
    private int likeNum;

    public String getAvatar() {
        return avatar;
    }

    public String getCommentAuthor() {
        return commentAuthor;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentID() {
        return commentID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLike() {
        return like;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentAuthor(String commentAuthor) {
        this.commentAuthor = commentAuthor;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
