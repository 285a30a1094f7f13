/*
 * Holds the analysis returned for one name: a description, a score, the lists pinyin, stroke and
 * trans, a detail list that reuses CharacterResultModel.DetailModel, and a GridsModel of five grid
 * numbers. fastjson fills the fields through the JSONField keys. The getters and setters hand over
 * the same list references, so a caller that edits a returned list edits this model.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NameChildInfoModel {
    @JSONField(name = "description")
    private String description;
    /**
     * Reuses the nested DetailModel of CharacterResultModel, so a change to that class changes
     * what this key accepts.
     */
    @JSONField(name = "detail")
    private List<CharacterResultModel.DetailModel> detail;
    @JSONField(name = "grids")
    private GridsModel grids;
    @JSONField(name = "pinyin")
    private List<String> pinyin;
    @JSONField(name = "score")
    private int score;
    /**
     * Holds boxed Integer elements, because a generic List cannot hold int.
     */
    @JSONField(name = "stroke")
    private List<Integer> stroke;
    @JSONField(name = "trans")
    private List<String> trans;

    public String getDescription() {
        return description;
    }

    public List<CharacterResultModel.DetailModel> getDetail() {
        return detail;
    }

    public GridsModel getGrids() {
        return grids;
    }

    public List<String> getPinyin() {
        return pinyin;
    }

    public int getScore() {
        return score;
    }

    public List<Integer> getStroke() {
        return stroke;
    }

    public List<String> getTrans() {
        return trans;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(List<CharacterResultModel.DetailModel> detail) {
        this.detail = detail;
    }

    public void setGrids(GridsModel grids) {
        this.grids = grids;
    }

    public void setPinyin(List<String> pinyin) {
        this.pinyin = pinyin;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStroke(List<Integer> stroke) {
        this.stroke = stroke;
    }

    public void setTrans(List<String> trans) {
        this.trans = trans;
    }

    /**
     * Declared static, so it can be created without an enclosing NameChildInfoModel instance. It
     * carries the same five grid keys, dgrid through zgrid, that NameChildListModel.NameListModel
     * carries for each list entry.
     */
    public static  class  GridsModel{
        @JSONField(name = "dgrid")
        private int dgrid;
        @JSONField(name = "rgrid")
        private int rgrid;
        @JSONField(name =  "tgrid")
        private int tgrid;
        @JSONField(name = "wgrid")
        private int wgrid;
        @JSONField(name = "zgrid")
        private int zgrid;

        public int  getDgrid() {
            return dgrid;
        }

        public int getRgrid() {
            return rgrid;
        }

        public int getTgrid() {
            return tgrid;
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

        public void setRgrid(int rgrid) {
            this.rgrid = rgrid;
        }

        public void setTgrid(int tgrid) {
            this.tgrid = tgrid;
        }

        public void setWgrid(int wgrid) {
            this.wgrid = wgrid;
        }

        public void setZgrid(int zgrid) {
            this.zgrid = zgrid;
        }
    }
}
