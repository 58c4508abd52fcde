/*
 * Reuses the lens configuration screen unchanged, registering and tagging its view model under
 * this class's own TAG.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

/**
 * 设备设置页“图像设置”行打开的镜头配置，与高级配置里的 DeviceLensConfigFragment 相同，在总线上用自己的标签。
 */
public class DeviceLensConfigFragment2 extends DeviceLensConfigFragment {
    public static final String TAG = "DeviceLensConfigFragment2";

    @Override
    public String getBusTag() {
        return TAG;
    }
}
