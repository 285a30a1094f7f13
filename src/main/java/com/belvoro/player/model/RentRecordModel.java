/*
 * Maps one past rental payment. title, price, the pay_at time and duration all stay strings as the
 * server sends them, so any date or number parsing falls to the code that displays them.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RentRecordModel {
    @JSONField(name = "duration")
    private String duration;
    @JSONField(name = "pay_at")
    private String payAt;
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "title")
    private String title;

    public String getDuration() {
        return duration;
    }

    public String getPayAt() {
        return payAt;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPayAt(String payAt) {
        this.payAt = payAt;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
