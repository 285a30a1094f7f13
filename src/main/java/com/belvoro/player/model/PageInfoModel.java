/*
 * Tracks paging for list requests. The server's paging block fills total, totalPage and per, while
 * cur is advanced locally by increment and reset by resetPage. update copies a new response's
 * counters onto this instance, so one object can follow a list across loads.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PageInfoModel {
    @JSONField(name = "total")
    private int total = 0;
    @JSONField(name = "page")
    private int totalPage = 0;
    @JSONField(name = "per")
    private int per;
    @JSONField(name = "cur")
    private int cur = 1;

    public int getCur() {
        return cur;
    }

    public int getPer() {
        return per;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * increment current page
     *
     * @return is more page
     */
    public boolean increment() {
        // Increments first and undoes the step past the end. With cur 3 and totalPage 3, cur
        // becomes 4, exceeds 3, goes back to 3, and false is returned.
        cur++;
        if (cur > totalPage) {
            cur--;
            return false;
        }
        return true;
    }

    /**
     * reset cur page
     */
    public void resetPage() {
        cur = 1;
    }


    /**
     * whether the current page has reached the last page
     * @return true means no more pages
     */
    public boolean noMoreByPage() {
        // With the default totalPage of 0 this is already true at cur 1, so a model never updated
        // from a response reports no more pages.
        return cur >= totalPage;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * A null info is ignored. per is not copied, so it keeps the value this instance already held.
     */
    public void update(PageInfoModel info) {
        if (info != null) {
            cur = info.getCur();
            total = info.getTotal();
            totalPage = info.getTotalPage();
        }
    }
}
