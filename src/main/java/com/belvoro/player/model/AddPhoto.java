/*
 * Describes one photo in an editable photo list: either a local file path or a remote URL, plus a
 * description, content, an id and whether it still needs uploading. The two setters for the image
 * source also set isNetPic, so the flag reflects whichever of setImagePath or setImageUrl ran
 * last. The object is Parcelable and is written and read field by field in one fixed order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPhoto implements Parcelable {
    private String imagePath;
    private String imageUrl;
    /**
     * Both flags start false, so a new AddPhoto counts as not needing upload and not a network
     * picture until a setter changes them.
     */
    private boolean isNeedUpload = false;
    private boolean isNetPic = false;
    private String imageDesc;
    private String content;
    private String imageId;

    public String getContent() {
        return content;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isNeedUpload() {
        return isNeedUpload;
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Marks the photo as local. Calling setImageUrl afterwards flips the flag back, so path
        // then URL gives isNetPic true.
        setNetPic(false);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        setNetPic(true);

    }

    public void setNeedUpload(boolean needUpload) {
        isNeedUpload = needUpload;
    }

    public void setNetPic(boolean netPic) {
        isNetPic = netPic;
    }

    public AddPhoto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        dest.writeString(this.imageUrl);
        // Each boolean goes into the Parcel as one byte, 1 or 0. The constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isNeedUpload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNetPic ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageDesc);
        dest.writeString(this.content);
        dest.writeString(this.imageId);
    }

    /**
     * Assigns the fields directly instead of through the setters, so isNetPic comes from the
     * Parcel and is not recomputed from which source field is set.
     */
    protected AddPhoto(Parcel in) {
        this.imagePath = in.readString();
        this.imageUrl = in.readString();
        this.isNeedUpload = in.readByte() != 0;
        this.isNetPic = in.readByte() != 0;
        this.imageDesc = in.readString();
        this.content = in.readString();
        this.imageId = in.readString();
    }

    public static final Creator<AddPhoto> CREATOR = new Creator<AddPhoto>() {
        @Override
        public AddPhoto createFromParcel(Parcel source) {
            return new AddPhoto(source);
        }

        @Override
        public AddPhoto[] newArray(int size) {
            return new AddPhoto[size];
        }
    };
}
