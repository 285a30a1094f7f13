/*
 * Splits rental offers into a gold and a silver group. Each group is a RentTypeModel with a
 * description, a type string and a list of RentModel options, and either group is null when its
 * key is missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RentTypesModel {
    @JSONField(name = "gold")
    private RentTypeModel gold;
    @JSONField(name = "silver")
    private RentTypeModel silver;

    public RentTypeModel getGold() {
        return gold;
    }

    public RentTypeModel getSilver() {
        return silver;
    }

    public void setGold(RentTypeModel gold) {
        this.gold = gold;
    }

    public void setSilver(RentTypeModel silver) {
        this.silver = silver;
    }

    public static class RentTypeModel {
        @JSONField(name = "desc")
        private String desc;
        /**
         * This key is camelCase rentList, unlike the snake_case keys elsewhere, and it must match
         * the JSON exactly.
         */
        @JSONField(name = "rentList")
        private List<RentModel> rentList;
        @JSONField(name = "type")
        private String type;

        public String getDesc() {
            return desc;
        }

        public List<RentModel> getRentList() {
            return rentList;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setRentList(List<RentModel> rentList) {
            this.rentList = rentList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
