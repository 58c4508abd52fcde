/*
 * Holds the device ping item, type 8, as one PingBean per address, each with its list of delays,
 * parsed from the pingResult section.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 设备 ping 检测结果：pingResult.pingList，每个地址一组时延（-1 为超时）
 */
public class DevNetPingTaskResult extends DevNetBaseResult {
    private List<PingBean> pingList;

    public DevNetPingTaskResult() {
        super(8);
    }

    @Override
    public void parse(JSONObject status) {
        JSONObject result = status.getJSONObject("pingResult");
        // Unlike the bandwidth parser, a missing section sets pingList to null instead of keeping
        // the old value.
        JSONArray list = result == null ? null : result.getJSONArray("pingList");
        pingList = list == null ? null : list.toJavaList(PingBean.class);
    }

    public List<PingBean> getPingList() {
        return pingList;
    }

    public static class PingBean {
        private String ip;
        /**
         * One value per probe, in the order of the JSON array.
         */
        private List<Integer> delay;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public List<Integer> getDelay() {
            return delay;
        }

        public void setDelay(List<Integer> delay) {
            this.delay = delay;
        }
    }
}
