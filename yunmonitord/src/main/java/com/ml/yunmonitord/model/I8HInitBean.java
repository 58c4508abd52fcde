/*
 * Holds SDK log settings filled by one init call.
 */
package com.ml.yunmonitord.model;

/**
 * SDK 初始化配置，转成JSON交给 Initv2。logPath 为空时不写日志文件。
 */
public class I8HInitBean {

    private String logPath;
    private int logEnable;

    public void init(String logPath) {
        this.logPath = logPath;
        // Null or "" gives 0. Any other text, even spaces, gives 1.
        this.logEnable = logPath == null || logPath.isEmpty() ? 0 : 1;
    }

    public String getLogPath() {
        return logPath;
    }

    public int getLogEnable() {
        return logEnable;
    }
}
