// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// reads one preset plugin package (from the stream a() opens) into the presetting manager.
package com.aliyun.alink.page.rn.preset;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class PresetPluginWorker implements Runnable {
    protected Context b;
    private final BonePluginPresettingManager manager;

    public PresetPluginWorker(Context application, BonePluginPresettingManager manager) {
        this.b = application;
        this.manager = manager;
    }

    /** Opens the package, or null when there is none. */
    protected abstract InputStream a();

    @Override
    public void run() {
        InputStream in = a();
        if (in == null) return;
        try (InputStream src = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = src.read(buf)) > 0; ) out.write(buf, 0, n);
            manager.addPreset(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
