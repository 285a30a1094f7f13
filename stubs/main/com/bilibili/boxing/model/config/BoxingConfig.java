/*
 * Stand-in for Boxing (not served by any registry here): what the picker is to pick (one image or
 * several, up to a count) and whether a single pick is cropped.
 */
package com.bilibili.boxing.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxingConfig implements Parcelable {
    private static final int DEFAULT_MAX_COUNT = 9;

    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mMode;
    private int mCameraRes;
    private int mMaxCount = DEFAULT_MAX_COUNT;
    private BoxingCropOption mCropOption;

    public BoxingConfig(Mode mode) {
        this.mMode = mode;
    }

    /** Icon of the camera entry; kept with the config (this stand-in's picker has no camera entry). */
    public BoxingConfig needCamera(int cameraRes) {
        this.mCameraRes = cameraRes;
        return this;
    }

    /** Most images a MULTI_IMG pick may return. */
    public BoxingConfig withMaxCount(int count) {
        if (count > 0) {
            this.mMaxCount = count;
        }
        return this;
    }

    /** A SINGLE_IMG pick is cropped as the option says, and the cropped file is returned. */
    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.mCropOption = cropOption;
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    public int getCameraRes() {
        return mCameraRes;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public BoxingCropOption getCropOption() {
        return mCropOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMode.ordinal());
        dest.writeInt(mCameraRes);
        dest.writeInt(mMaxCount);
        dest.writeParcelable(mCropOption, flags);
    }

    public static final Creator<BoxingConfig> CREATOR = new Creator<BoxingConfig>() {
        @Override
        public BoxingConfig createFromParcel(Parcel source) {
            BoxingConfig config = new BoxingConfig(Mode.values()[source.readInt()]);
            config.mCameraRes = source.readInt();
            config.mMaxCount = source.readInt();
            config.mCropOption = source.readParcelable(BoxingCropOption.class.getClassLoader());
            return config;
        }

        @Override
        public BoxingConfig[] newArray(int size) {
            return new BoxingConfig[size];
        }
    };
}
