/*
 * Holds one page of name suggestions. PageNum and PageTotal give the page position, and name_list
 * holds NameListModel entries, each with a name, a score, a trans string and five grid numbers.
 * The values are filled only through the fastjson keys.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NameChildListModel {
    /**
     * These JSON keys are capitalised, unlike the snake_case keys elsewhere. The annotations pin
     * the exact spelling, so renaming the fields would not change parsing.
     */
    @JSONField(name = "PageNum")
    private int PageNum;
    @JSONField(name = "PageTotal")
    private int PageTotal;
    @JSONField(name = "name_list")
    private List<NameListModel> nameList;

    public List<NameListModel> getNameList() {
        return nameList;
    }

    public int getPageNum() {
        return PageNum;
    }

    public int getPageTotal() {
        return PageTotal;
    }

    public void setNameList(List<NameListModel> nameList) {
        this.nameList = nameList;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment targets the field without needing this.
     */
    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setPageTotal(int pageTotal) {
        PageTotal = pageTotal;
    }

    /**
     * Static nested entry type. Unlike in NameChildInfoModel, trans here is a single string rather
     * than a list.
     */
    public static class NameListModel {
        @JSONField(name = "dgrid")
        private int dgrid;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "rgrid")
        private int rgrid;
        @JSONField(name = "score")
        private int score;
        @JSONField(name = "tgrid")
        private int tgrid;
        @JSONField(name = "trans")
        private String trans;
        @JSONField(name = "wgrid")
        private int wgrid;
        @JSONField(name = "zgrid")
        private int zgrid;

        public int getDgrid() {
            return dgrid;
        }

        public String getName() {
            return name;
        }

        public int getRgrid() {
            return rgrid;
        }

        public int getScore() {
            return score;
        }

        public int getTgrid() {
            return tgrid;
        }

        public String getTrans() {
            return trans;
        }

        public int getWgrid() {
            return wgrid;
        }

        public int getZgrid() {
            return zgrid;
        }

        public void setDgrid(int dgrid) {
            this.dgrid = dgrid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRgrid(int rgrid) {
            this.rgrid = rgrid;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTgrid(int tgrid) {
            this.tgrid = tgrid;
        }

        public void setTrans(String trans) {
            this.trans = trans;
        }

        public void setWgrid(int wgrid) {
            this.wgrid = wgrid;
        }

        public void setZgrid(int zgrid) {
            this.zgrid = zgrid;
        }
    }
}
