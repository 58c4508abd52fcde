/*
 * Stores string values under MD5-hashed keys in two tiers at once: an in-memory LruCache and an
 * okhttp DiskLruCache directory under the app's cache dir. put writes to both, getAll reads either
 * or both tiers as chosen by a bit mask, and clear empties both. There is no lookup by the
 * original key, and the keys getAll returns are the hex hashes.
 */
package com.aliyun.alink.sdk.alirn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.LruCache;

import com.aliyun.alink.alirn.log.RNLogHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Source;

public class SimpleMixedCache {

    private LruCache<String, String> memoryCache;
    private DiskLruCache diskCache;

    //memory cache size defaults to a quarter of the disk cache size
    public SimpleMixedCache(Context app, String dirName, long size) {
        // For example, size 4096 gives a memory limit of 1024 and a disk limit of 4096 bytes.
        this(app, dirName, size / 4, size);
    }

    public SimpleMixedCache(Context app, String dirName, long memoryCacheSize, long diskCacheSize) {
        // The limit must fit an int for LruCache, which counts each entry as 1 by default, so this
        // limit is a number of entries while the disk limit is in bytes.
        if (memoryCacheSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("invalid maxMemorySize : " + memoryCacheSize);
        }
        // The app versionCode becomes the DiskLruCache app version, so a different versionCode
        // discards the disk entries; if the lookup fails, 1 is used.
        int apkVersion = 1;
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            apkVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        memoryCache = new LruCache<>((int) memoryCacheSize);
        diskCache = DiskLruCache.create(FileSystem.SYSTEM, new File(app.getCacheDir(), dirName), apkVersion, 1, diskCacheSize);
    }

    /**
     * Reads the whole source as text in the platform default charset, the same one put writes
     * with; on a read error it returns null, and it always closes the source.
     */
    private String readSource(Source source) {
        String content = null;
        try {
            BufferedSource bufferedSource = Okio.buffer(source);
            content = bufferedSource.readString(Charset.defaultCharset());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    /**
     * get all entries of the selected storages (bit 1: memory, bit 2: disk)
     */
    public Map<String, String> getAll(int masks) {
        Map<String, String> all = new HashMap<>();
        // Disk entries are added after memory ones, so for a key in both tiers the disk value
        // wins; a mask of 0 returns an empty map.
        if ((masks & 1) > 0) {
            all.putAll(memoryCache.snapshot());
        }

        if ((masks & 2) > 0) {
            try {
                Iterator<DiskLruCache.Snapshot> iterator = diskCache.snapshots();
                while (iterator.hasNext()) {
                    DiskLruCache.Snapshot snapshot = iterator.next();
                    String value = readSource(snapshot.getSource(0));
                    all.put(snapshot.key(), value);
                }
            } catch (Exception e) {
                RNLogHolder.e("SimpleMixedCache", "[getAll]: exception happens:");
                e.printStackTrace();
            }
        }

        return all;
    }

    public void clear() {
        memoryCache.evictAll();
        try {
            diskCache.evictAll();
        } catch (IOException e) {
            RNLogHolder.e("SimpleMixedCache", "exception happens when call diskLruCache.evictAll()");
            e.printStackTrace();
        }
    }

    /**
     * @param key hashed with md5 before it is stored in memory and on disk
     */
    public void put(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key can not be empty");
        }
        key = ByteString.encodeUtf8(key).md5().hex();
        // The memory tier is updated even when the disk write below is skipped or fails.
        memoryCache.put(key, value);
        BufferedSink bufferedSink = null;
        DiskLruCache.Editor editor = null;
        try {
            editor = diskCache.edit(key);
            // edit returns null while another edit of the same key is in progress, in which case
            // the disk write is skipped.
            if (editor == null) {
                return;
            }
            bufferedSink = Okio.buffer(editor.newSink(0));
            bufferedSink.writeString(value, Charset.defaultCharset());
            bufferedSink.flush();
            editor.commit();
        } catch (IOException e) {
            RNLogHolder.e("SimpleMixedCache", "exception happens when call put:");
            e.printStackTrace();
            // Aborting discards the partial write, so the previous disk value, if any, stays
            // intact.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException e1) {
                    RNLogHolder.e("SimpleMixedCache", "exception happens when call DiskLruCache.Editor.abort:");
                    e1.printStackTrace();
                }
            }
        } finally {
            Util.closeQuietly(bufferedSink);
        }
    }
}
