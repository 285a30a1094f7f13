/*
 * Holds one category as a term id and a display title, filled by fastjson and passable between
 * screens as a Parcelable.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CategoryItemModel implements Parcelable {

    @JSONField(name = "term_id")
    private String termId;
    /**
     * The JSON key is name, but the Java field and its accessors call it title.
     */
    @JSONField(name = "name")
    private String title;

    public String getTermId() {
        return termId;
    }

    public String getTitle() {
        return title;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // termId is written before title and read back in that order. Swapping these lines without
        // changing the constructor would swap the two values.
        dest.writeString(this.termId);
        dest.writeString(this.title);
    }

    public CategoryItemModel() {
    }

    protected CategoryItemModel(Parcel in) {
        this.termId = in.readString();
        this.title = in.readString();
    }

    public static final Creator<CategoryItemModel> CREATOR = new Creator<CategoryItemModel>() {
        @Override
        public CategoryItemModel createFromParcel(Parcel source) {
            return new CategoryItemModel(source);
        }

        @Override
        public CategoryItemModel[] newArray(int size) {
            return new CategoryItemModel[size];
        }
    };
}
