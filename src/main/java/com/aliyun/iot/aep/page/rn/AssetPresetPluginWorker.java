/*
 * Supplies preset plugin data from the app's bundled assets. The superclass calls a() to get its
 * input, and this class answers with the named file in the bone_preset asset folder. It returns
 * null when that file is not listed there or cannot be opened.
 */
package com.aliyun.iot.aep.page.rn;

import android.content.Context;

import com.aliyun.alink.page.rn.preset.BonePluginPresettingManager;
import com.aliyun.alink.page.rn.preset.PresetPluginWorker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AssetPresetPluginWorker extends PresetPluginWorker {

    /**
     * The folder is static and not final, and a() reads it on every call, so changing it affects
     * the next lookup of every instance.
     */
    static String assetDir="bone_preset";
    private String fileName;

    public AssetPresetPluginWorker(Context application, BonePluginPresettingManager manager, String fileName) {
        super(application, manager);
        this.fileName = fileName;
    }

    /**
     * The folder is listed first so that a missing file returns null directly instead of arriving
     * as an IOException from open. Any IOException from either the listing or the open is printed
     * and also turns into null.
     */
    @Override
    protected InputStream a() {
        try {
            String[] files = b.getAssets().list(assetDir);
            if (!Arrays.asList(files).contains(fileName)) {
                return null;
            }
            return b.getAssets().open(assetDir+File.separator + fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
