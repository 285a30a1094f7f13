/*
 * Holds one coupon parsed by fastjson from keys such as cid, start_at and discount, and lets it
 * pass between Android components as a Parcelable. Dates and the discount stay as the strings the
 * JSON gives, while type and status are plain ints that stay 0 when a key is absent. writeToParcel
 * and the protected Parcel constructor move the same eight fields in the same order, and Android
 * uses CREATOR to call that constructor when unparcelling.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponsModel  implements Parcelable{
    @JSONField(name = "cid")
    private String cid;
    @JSONField(name = "start_at")
    private String startAt;
    @JSONField(name = "end_at")
    private String endAt;
    @JSONField(name = "name")
    private String name;
    @JSONField(name =  "type")
    private int type;
    @JSONField(name = "discount")
    private String discount;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "status")
    private int status;

    public String getCid() {
        return cid;
    }

    public String getDescribes() {
        return describes;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getName() {
        return name;
    }

    public String getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.startAt);
        dest.writeString(this.endAt);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.discount);
        dest.writeString(this.describes);
        dest.writeInt(this.status);
    }

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit one that plain new calls rely on.
     */
    public CouponsModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: cid, startAt, endAt,
     * name, type, discount, describes, status.
     */
    protected CouponsModel(Parcel in) {
        this.cid = in.readString();
        this.startAt = in.readString();
        this.endAt = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.discount = in.readString();
        this.describes = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild coupons. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CouponsModel> CREATOR = new Creator<CouponsModel>() {
        @Override
        public CouponsModel createFromParcel(Parcel source) {
            return new CouponsModel(source);
        }

        @Override
        public CouponsModel[] newArray(int size) {
            return new CouponsModel[size];
        }
    };
}
