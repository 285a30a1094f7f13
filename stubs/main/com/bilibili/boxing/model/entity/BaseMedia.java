/*
 * Stand-in for Boxing (not served by any registry here): a picked media file, by id and path.
 */
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    protected String mPath;
    protected String mId;

    public BaseMedia(String id, String path) {
        this.mId = id;
        this.mPath = path;
    }

    protected BaseMedia(Parcel in) {
        this.mPath = in.readString();
        this.mId = in.readString();
    }

    public String getId() {
        return mId;
    }

    /** Absolute path of the file. */
    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mId);
    }
}
