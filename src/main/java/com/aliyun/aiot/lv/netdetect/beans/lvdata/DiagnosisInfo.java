/*
 * Describes one diagnosis report with a version, method, result code, message, free-form params
 * and a timestamp, built through the fluent Builder because the class has no setters.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * 一条诊断上报：方法名、版本、结果码、信息和参数
 */
public class DiagnosisInfo {
    private String version;
    private String method;
    /**
     * Stays 0 unless code is called on the builder.
     */
    private int code;
    private String message;
    private Object params;
    private long time;

    public static Builder builder() {
        return new Builder();
    }

    public String getVersion() {
        return version;
    }

    public String getMethod() {
        return method;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getParams() {
        return params;
    }

    public long getTime() {
        return time;
    }

    public static class Builder {
        /**
         * Every builder call writes into this single instance, so build returns the same object
         * each time it is called.
         */
        private final DiagnosisInfo info = new DiagnosisInfo();

        public Builder version(String version) {
            info.version = version;
            return this;
        }

        public Builder method(String method) {
            info.method = method;
            return this;
        }

        public Builder code(int code) {
            info.code = code;
            return this;
        }

        public Builder message(String message) {
            info.message = message;
            return this;
        }

        public Builder params(Object params) {
            info.params = params;
            return this;
        }

        public DiagnosisInfo build() {
            // The time is taken at build, not when the builder was created; calling build again
            // re-stamps the same object.
            info.time = System.currentTimeMillis();
            return info;
        }
    }
}
