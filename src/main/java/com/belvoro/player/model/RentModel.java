/*
 * Maps one rental option from JSON. rid identifies it, title and price stay strings as sent, and
 * duration is parsed into a long, unlike the string duration in RentRecordModel. RentTypesModel
 * groups these options in its rentList.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RentModel {
    @JSONField(name = "duration")
    private long duration;
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "rid")
    private String rid;
    @JSONField(name = "title")
    private String title;

    public long getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }

    public String getRid() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
