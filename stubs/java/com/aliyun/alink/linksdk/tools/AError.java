// Stand-in for the Aliyun LinkSDK tools.AError (an SDK-side error with a code; the stand-in panel reports failures as
// JSON text instead, so none is created here).
package com.aliyun.alink.linksdk.tools;

public class AError {
    private int code;

    public int getCode() {
        return code;
    }
}
