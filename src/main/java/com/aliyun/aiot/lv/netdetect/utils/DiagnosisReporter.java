/*
 * Keeps one process-wide instance that logs each DiagnosisInfo as fastjson JSON and holds the
 * latest 200 in memory. report and getRecords lock the same list, so they can be called from
 * different threads. Readers get a copied snapshot.
 */
package com.aliyun.aiot.lv.netdetect.utils;

import com.alibaba.fastjson.JSON;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.DiagnosisInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 诊断事件上报：每条事件写入日志，并保留最近的事件供诊断结果与日志一起提交
 */
public class DiagnosisReporter {
    private static final String TAG = "DiagnosisReporter";
    private static final int MAX_RECORDS = 200;
    private final LinkedList<DiagnosisInfo> records = new LinkedList<>();

    /**
     * The holder class is loaded only on the first getInstance call, so the JVM creates the
     * instance lazily and exactly once.
     */
    private static class Holder {
        private static final DiagnosisReporter instance = new DiagnosisReporter();
    }

    public static DiagnosisReporter getInstance() {
        return Holder.instance;
    }

    public void report(DiagnosisInfo info) {
        LogUtil.d(TAG, JSON.toJSONString(info));
        synchronized (records) {
            records.add(info);
            // The oldest entry is dropped once the size passes 200. After the 201st report, the
            // first one is gone.
            if (records.size() > MAX_RECORDS) {
                records.removeFirst();
            }
        }
    }

    public List<DiagnosisInfo> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
