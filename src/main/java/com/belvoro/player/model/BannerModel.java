/*
 * Represents one banner entry parsed by fastjson. It holds a jump type, cover image, id, URL, an
 * ext value, a vid, and descriptive text such as subject, description, country, year and a tag
 * list. It implements Parcelable so a banner can be handed to another screen. It writes eleven
 * fields in a fixed order, which the protected constructor reads back in the same order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BannerModel implements Parcelable {

    /**
     * A primitive int, so a banner whose JSON lacks jump_type reads as 0.
     */
    @JSONField(name = "jump_type")
    private int jumpType;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "ext")
    private String ext;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "country")
    private String country;
    @JSONField(name = "on_year")
    private String onYear;
    /**
     * setTags stores the passed list itself, so later changes to that list show up in this banner.
     */
    @JSONField(name = "tags")
    private List<String> tags;

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getDescribes() {
        return describes;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getOnYear() {
        return onYear;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this banner's tags.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setOnYear(String onYear) {
        this.onYear = onYear;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // jumpType is written first as an int, so the constructor must read it first with readInt,
        // before the strings.
        dest.writeInt(this.jumpType);
        dest.writeString(this.cover);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.ext);
        dest.writeString(this.vid);
        dest.writeString(this.subject);
        dest.writeString(this.describes);
        dest.writeString(this.country);
        dest.writeString(this.onYear);
        // writeStringList records a null list as a marker, and createStringArrayList turns that
        // marker back into null. A banner without tags therefore round-trips as null, not as an
        // empty list.
        dest.writeStringList(this.tags);
    }

    public BannerModel() {
    }

    protected BannerModel(Parcel in) {
        this.jumpType = in.readInt();
        this.cover = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.ext = in.readString();
        this.vid = in.readString();
        this.subject = in.readString();
        this.describes = in.readString();
        this.country = in.readString();
        this.onYear = in.readString();
        // Builds a new ArrayList from the Parcel, so the restored banner never shares its tag list
        // with the one that was written.
        this.tags = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BannerModel> CREATOR = new Parcelable.Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel source) {
            return new BannerModel(source);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };
}
