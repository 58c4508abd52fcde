/*
 * Pairs a device iotId with result data typed as Object, so callers must cast data to the type
 * they expect.
 */
package com.ml.yunmonitord.model;

/**
 * 阿里云服务调用的结果：设备iotId与解析后的数据
 */
public class AliyunServiceResultBean {
    private String iotId;
    private Object data;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
