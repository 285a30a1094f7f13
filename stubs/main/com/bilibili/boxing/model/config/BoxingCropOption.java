/*
 * Stand-in for Boxing (not served by any registry here): where a single picked image is cropped
 * to, and to which aspect ratio.
 */
package com.bilibili.boxing.model.config;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class BoxingCropOption implements Parcelable {
    private final Uri mDestination;
    private float mAspectRatioX;
    private float mAspectRatioY;

    public BoxingCropOption(Uri destination) {
        this.mDestination = destination;
    }

    /** Width to height of the crop, e.g. (1, 1) for a square; 0 keeps the image's own ratio. */
    public BoxingCropOption aspectRatio(float x, float y) {
        this.mAspectRatioX = x;
        this.mAspectRatioY = y;
        return this;
    }

    public Uri getDestination() {
        return mDestination;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDestination, flags);
        dest.writeFloat(mAspectRatioX);
        dest.writeFloat(mAspectRatioY);
    }

    public static final Creator<BoxingCropOption> CREATOR = new Creator<BoxingCropOption>() {
        @Override
        public BoxingCropOption createFromParcel(Parcel source) {
            BoxingCropOption option = new BoxingCropOption(
                    (Uri) source.readParcelable(Uri.class.getClassLoader()));
            option.mAspectRatioX = source.readFloat();
            option.mAspectRatioY = source.readFloat();
            return option;
        }

        @Override
        public BoxingCropOption[] newArray(int size) {
            return new BoxingCropOption[size];
        }
    };
}
