/*
 * Generic wrapper for a paged JSON response: the list key holds items of element type T, and the
 * paging key holds a PageInfoModel with the page counters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ListPageModel<T> {
    @JSONField(name = "list")
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    @JSONField(name = "paging")
    private PageInfoModel paging;

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}
