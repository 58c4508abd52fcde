package com.ixvanor.seeeasyf.bean;

public class CloudFileBean {
    private String filename;
    private boolean flag;
    private String starttime;
    private String stoptime;
    private int type;
    private String url;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
