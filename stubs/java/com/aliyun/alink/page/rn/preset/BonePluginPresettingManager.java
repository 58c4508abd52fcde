// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// keeps the plugin packages that preset workers read in.
package com.aliyun.alink.page.rn.preset;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BonePluginPresettingManager {
    private final List<byte[]> presets = new CopyOnWriteArrayList<>();

    void addPreset(byte[] content) {
        presets.add(content);
    }
}
