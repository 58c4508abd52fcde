/*
 * Pulls display fields out of a LAN search result bean, returning an empty string instead of
 * throwing when the bean is null.
 */
package com.i8h.ipconnection.util;

import com.i8h.ipconnection.bean.IPConnnectionSearchBean;

/**
 * 局域网搜索结果的显示字段
 */
public class I8hSearchUtil {

    public static String getSn(IPConnnectionSearchBean bean) {
        return bean == null ? "" : bean.getSerialNo();
    }

    public static String getUserName(IPConnnectionSearchBean bean) {
        return bean == null ? "" : bean.getUsername();
    }

    public static String getPassword(IPConnnectionSearchBean bean) {
        return bean == null ? "" : bean.getPassword();
    }

    /**
     * 第一个网卡的IP
     */
    public static String getIp(IPConnnectionSearchBean bean) {
        // No bean, no interface list or an empty list gives an empty string; otherwise only the
        // first entry's local IP is used, even if several are listed.
        if (bean == null || bean.getNetInfos() == null || bean.getNetInfos().size() == 0) {
            return "";
        }
        return bean.getNetInfos().get(0).getLocalIP();
    }
}
