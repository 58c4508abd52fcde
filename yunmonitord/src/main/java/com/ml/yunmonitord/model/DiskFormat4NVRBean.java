/*
 * Mutable request body that callers fill in: top-level Type, Dev and Ch ints plus a DataBean
 * holding a count and a list of disks, each identified by a DiskId and DiskType pair. It has no
 * parceling or serialization code of its own; the capitalised field names are what a name-based
 * JSON mapper such as Gson would emit as keys.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * NVR 格式化硬盘的请求：Type 1 写，Data.FormatList 为要格式化的硬盘（硬盘id与类型）。
 */
public class DiskFormat4NVRBean {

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
         * FormatNum is set separately from FormatList; nothing here keeps it equal to the list
         * size, so callers must set both.
         */
        private int FormatNum;
        private List<FormatListBean> FormatList;

        public int getFormatNum() {
            return FormatNum;
        }

        public void setFormatNum(int FormatNum) {
            this.FormatNum = FormatNum;
        }

        public List<FormatListBean> getFormatList() {
            return FormatList;
        }

        public void setFormatList(List<FormatListBean> FormatList) {
            this.FormatList = FormatList;
        }

        public static class FormatListBean {

            private int DiskId;
            private int DiskType;

            public int getDiskId() {
                return DiskId;
            }

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public int getDiskType() {
                return DiskType;
            }

            public void setDiskType(int DiskType) {
                this.DiskType = DiskType;
            }
        }
    }
}
