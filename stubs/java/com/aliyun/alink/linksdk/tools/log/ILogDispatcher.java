// Stand-in for the Aliyun LinkSDK tools.log.ILogDispatcher (receives every log line ALog prints).
package com.aliyun.alink.linksdk.tools.log;

public interface ILogDispatcher {
    void log(int level, String tag, String msg);
}
