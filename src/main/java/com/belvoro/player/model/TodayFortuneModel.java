/*
 * Maps a fortune JSON object onto Java fields for fastjson. Each @JSONField names the JSON key, so
 * snake_case keys such as "lucky_color" fill camelCase fields. Scores such as composite, health,
 * love, money and work are ints, as is lucky_number. Explanation, lucky area, lucky color and tips
 * are strings. Getters and setters only read and write the fields, with no checks.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TodayFortuneModel {

    /**
     * The JSON key name is what binds a value here. Renaming the Java field alone does not change
     * the mapping.
     */
    @JSONField(name = "composite")
    private int composite;
    @JSONField(name = "explanation")
    private String explanation;
    @JSONField(name = "health")
    private int health;
    @JSONField(name = "love")
    private int love;
    @JSONField(name = "lucky_area")
    private String luckyArea;
    @JSONField(name = "lucky_color")
    private String luckyColor;
    /**
     * A number field, unlike lucky_area and lucky_color, which are read as text.
     */
    @JSONField(name = "lucky_number")
    private int luckyNumber;
    @JSONField(name = "money")
    private int money;
    @JSONField(name = "today_tips")
    private String todayTips;
    @JSONField(name = "work")
    private int work;

    public int getComposite() {
        return this.composite;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public int getHealth() {
        return this.health;
    }

    public int getLove() {
        return this.love;
    }

    public String getLuckyArea() {
        return this.luckyArea;
    }

    public String getLuckyColor() {
        return this.luckyColor;
    }

    public int getLuckyNumber() {
        return this.luckyNumber;
    }

    public int getMoney() {
        return this.money;
    }

    public String getTodayTips() {
        return this.todayTips;
    }

    public int getWork() {
        return this.work;
    }

    public void setComposite(int composite) {
        this.composite = composite;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public void setLuckyArea(String luckyArea) {
        this.luckyArea = luckyArea;
    }

    public void setLuckyColor(String luckyColor) {
        this.luckyColor = luckyColor;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTodayTips(String todayTips) {
        this.todayTips = todayTips;
    }

    public void setWork(int work) {
        this.work = work;
    }
}
