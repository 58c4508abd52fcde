/*
 * Describes one cloud-stored recording with text start and stop times, a file name, a type code, a
 * url and a selection flag. compareTo lets lists of these sort by start time.
 */
package com.ml.yunmonitord.model;

/**
 * 云存储的一个录像文件：开始/结束时间、文件名、录像类型、封面地址，flag 为是否选中。
 */
public class CloudFileBean implements Comparable<CloudFileBean> {

    private String starttime;
    private String stoptime;
    private String filename;
    private int type;
    private String url;
    private boolean flag;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 按开始时间从早到晚；时间不是数字时按文字比较
     */
    @Override
    public int compareTo(CloudFileBean o) {
        // The numeric compare keeps "90" before "100", which text order would reverse.
        // Long.parseLong throws NumberFormatException for null as well, so a null start time goes
        // to the text branch, where String.valueOf turns it into "null".
        try {
            return Long.compare(Long.parseLong(starttime), Long.parseLong(o.starttime));
        } catch (NumberFormatException e) {
            return String.valueOf(starttime).compareTo(String.valueOf(o.starttime));
        }
    }
}
