/*
 * Holds the device port item, type 1: for each ip and port pair, whether the device could reach
 * it, parsed from portResult.portList.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 设备端口连通检测结果：portResult.portList
 */
public class DevNetPortTaskResult extends DevNetBaseResult {
    private List<PortBean> portList;

    /**
     * Fixes the detect type at 1, the value DevNetBaseResult.create maps to this class.
     */
    public DevNetPortTaskResult() {
        super(1);
    }

    @Override
    public void parse(JSONObject status) {
        JSONObject result = status.getJSONObject("portResult");
        JSONArray list = result == null ? null : result.getJSONArray("portList");
        // Null when either portResult or portList is absent; any previous list is replaced either
        // way.
        portList = list == null ? null : list.toJavaList(PortBean.class);
    }

    public List<PortBean> getPortList() {
        return portList;
    }

    public static class PortBean {
        private String ip;
        private int port;
        /**
         * A JSON element without reachable leaves this false, so a missing flag reads as
         * unreachable.
         */
        private boolean reachable;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public boolean isReachable() {
            return reachable;
        }

        public void setReachable(boolean reachable) {
            this.reachable = reachable;
        }
    }
}
