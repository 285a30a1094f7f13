package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商城商品；tid 为淘宝商品id，num + unit 为剩余数量和单位
 */
public class ShopItemModel {

    @JSONField(name = "image")
    private String image;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "price")
    private String price;
    /**
     * num and price are kept as strings. Parse them before doing arithmetic, and expect a parse
     * failure on non-numeric text.
     */
    @JSONField(name = "num")
    private String num;
    @JSONField(name = "unit")
    private String unit;
    /**
     * tid is stored as a string, so a long id keeps every digit.
     */
    @JSONField(name = "tid")
    private String tid;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }

    public String getTid() {
        return tid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
