// Stand-in for the Aliyun LinkSDK connection layer's cmp.core.base.CmpError (the stand-in panel creates none).
package com.aliyun.alink.linksdk.cmp.core.base;

public class CmpError {
    private int code;

    public int getCode() {
        return code;
    }
}
