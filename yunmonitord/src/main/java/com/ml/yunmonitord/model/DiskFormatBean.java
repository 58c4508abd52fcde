/*
 * Mutable request body with Type, Dev and Ch ints and a DataBean whose FormatList holds plain
 * Integer disk numbers, unlike DiskFormat4NVRBean, which pairs an id with a type.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * 格式化硬盘的请求：Type 1 写，Data.FormatList 为要格式化的硬盘号。
 */
public class DiskFormatBean {

    private int Type;
    private int Dev;
    private int Ch;
    private DataBean Data;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getDev() {
        return Dev;
    }

    public void setDev(int Dev) {
        this.Dev = Dev;
    }

    public int getCh() {
        return Ch;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Data and FormatList both start null; a request built without setData carries no list at
         * all.
         */
        private List<Integer> FormatList;

        public List<Integer> getFormatList() {
            return FormatList;
        }

        public void setFormatList(List<Integer> FormatList) {
            this.FormatList = FormatList;
        }
    }
}
