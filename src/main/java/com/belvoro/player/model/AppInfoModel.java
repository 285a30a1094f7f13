/*
 * Carries an app update description parsed by fastjson: the download path, version number, update
 * notes and a force flag. Two extra fields, localFileName and mustUpdate, are excluded from JSON.
 * They are derived inside setCVersion and setIsForce rather than read from the payload. The model
 * is Parcelable and round-trips its six fields in one fixed order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.R;
import com.belvoro.player.config.App;

public class AppInfoModel extends BaseActModel implements Parcelable {

    @JSONField(name = "path")
    private String cUrl;//下载地址
    @JSONField(name = "version_num")
    private String cVersion;//版本号
    @JSONField(name = "update_desc")
    private String cNote;//版本信息
    @JSONField(name = "is_force")
    private String isForce;//是否强制更新
    /**
     * Excluded in both directions, so fastjson neither writes nor reads it. Its value comes from
     * setCVersion, setLocalFileName or the Parcel.
     */
    @JSONField(serialize = false, deserialize = false)
    private String localFileName;
    @JSONField(serialize = false, deserialize = false)
    private boolean mustUpdate;

    public String getCNote() {
        return cNote;
    }

    public String getCUrl() {
        return cUrl;
    }

    public String getCVersion() {
        return cVersion;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setCNote(String cNote) {
        this.cNote = cNote;
    }

    public void setCUrl(String cUrl) {
        this.cUrl = cUrl;
    }

    public void setCVersion(String cVersion) {
        this.cVersion = cVersion;
        // Builds the APK file name from the app_name_temp string resource and the version, so
        // version 2.3.1 gives that string followed by _2.3.1.apk. A null version yields a name
        // ending in _null.apk because of string concatenation. App.getInstance() must be ready
        // when this runs.
        this.localFileName = App.getInstance().getString(R.string.app_name_temp) + "_" + cVersion + ".apk";
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
        // True only for the exact string 1: 1 gives true, while 0, an empty string or null give
        // false.
        this.mustUpdate = !TextUtils.isEmpty(isForce) && "1".equals(isForce);
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cUrl);
        dest.writeString(this.cVersion);
        dest.writeString(this.cNote);
        dest.writeString(this.isForce);
        dest.writeString(this.localFileName);
        dest.writeByte(this.mustUpdate ? (byte) 1 : (byte) 0);
    }

    public AppInfoModel() {
    }

    /**
     * Reads this class's own fields in the same order writeToParcel wrote them, ending with the
     * mustUpdate byte.
     */
    protected AppInfoModel(Parcel in) {
        this.cUrl = in.readString();
        this.cVersion = in.readString();
        this.cNote = in.readString();
        this.isForce = in.readString();
        this.localFileName = in.readString();
        this.mustUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AppInfoModel> CREATOR = new Parcelable.Creator<AppInfoModel>() {
        @Override
        public AppInfoModel createFromParcel(Parcel source) {
            return new AppInfoModel(source);
        }

        @Override
        public AppInfoModel[] newArray(int size) {
            return new AppInfoModel[size];
        }
    };
}
