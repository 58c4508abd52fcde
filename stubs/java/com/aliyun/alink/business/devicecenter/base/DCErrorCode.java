// Stand-in for the Aliyun device-center (provisioning) DCErrorCode.
package com.aliyun.alink.business.devicecenter.base;

public class DCErrorCode {
    public String code;
    public String subcode = "";
    public String msg;

    public DCErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public DCErrorCode setSubcode(String subcode) {
        this.subcode = subcode;
        return this;
    }

    @Override
    public String toString() {
        return "DCErrorCode{code=" + code + ", subcode=" + subcode + ", msg=" + msg + "}";
    }
}
