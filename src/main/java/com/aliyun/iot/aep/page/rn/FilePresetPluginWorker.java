/*
 * Supplies preset plugin data from a file on disk. a() opens the file given to the constructor and
 * returns null when it is absent or a directory.
 */
package com.aliyun.iot.aep.page.rn;

import android.content.Context;

import com.aliyun.alink.page.rn.preset.BonePluginPresettingManager;
import com.aliyun.alink.page.rn.preset.PresetPluginWorker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FilePresetPluginWorker extends PresetPluginWorker {
    private File file;

    public FilePresetPluginWorker(Context application, BonePluginPresettingManager manager, File file) {
        super(application, manager);
        this.file = file;
    }

    /**
     * The existence check handles the usual missing-file case without an exception. A
     * FileNotFoundException can still arise, for example from an unreadable file, and it also ends
     * in null.
     */
    @Override
    protected InputStream a() {
        try {
            if (file.exists() && !file.isDirectory()) {
                return new FileInputStream(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
