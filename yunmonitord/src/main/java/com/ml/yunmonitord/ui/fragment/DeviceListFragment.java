/*
 * A subclass that only adds its own TAG; all behaviour comes from DeviceListFragment2.
 */
package com.ml.yunmonitord.ui.fragment;

/**
 * 旧版的设备列表页：与 DeviceListFragment2 相同（列表即 DeviceListNewFragment，接旧弹框的改名、确认回调）
 */
public class DeviceListFragment extends DeviceListFragment2 {
    public static final String TAG = "DeviceListFragment";
}
