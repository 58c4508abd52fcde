/*
 * Holds the device MTU item, type 2, as a list of ip and mtu pairs read from the status JSON.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 设备 MTU 检测结果：mtuResult.mtuList
 */
public class DevNetMtuTaskResult extends DevNetBaseResult {
    private List<MtuBean> mtuList;

    public DevNetMtuTaskResult() {
        super(2);
    }

    @Override
    public void parse(JSONObject status) {
        JSONObject result = status.getJSONObject("mtuResult");
        // A missing mtuResult or a missing mtuList both leave mtuList null, and any list parsed
        // earlier is overwritten.
        JSONArray list = result == null ? null : result.getJSONArray("mtuList");
        mtuList = list == null ? null : list.toJavaList(MtuBean.class);
    }

    public List<MtuBean> getMtuList() {
        return mtuList;
    }

    /**
     * Target type for converting each mtuList element; its properties are matched to the JSON keys
     * ip and mtu by name.
     */
    public static class MtuBean {
        private String ip;
        private int mtu;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getMtu() {
            return mtu;
        }

        public void setMtu(int mtu) {
            this.mtu = mtu;
        }
    }
}
