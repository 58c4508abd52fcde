/*
 * Holds one page of the device list reply: the total count, the page number and size, and this
 * page's devices, exposed both as public fields and through getters and setters.
 */
package com.ml.yunmonitord.model;

import java.util.ArrayList;

/**
 * 分页查询设备列表的返回（阿里云 data 部分）。
 */
public class DeviceInfoHasPageResultBean {

    public int total;
    public int pageNo;
    public int pageSize;
    /**
     * Only this page's devices; null if the reply had no data.
     */
    public ArrayList<DeviceInfoBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<DeviceInfoBean> getData() {
        return data;
    }

    public void setData(ArrayList<DeviceInfoBean> data) {
        this.data = data;
    }
}
