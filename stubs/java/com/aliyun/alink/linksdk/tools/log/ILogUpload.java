// Stand-in for the Aliyun LinkSDK tools.log.ILogUpload (log upload hook; IOTLog takes it but never calls it).
package com.aliyun.alink.linksdk.tools.log;

public interface ILogUpload {
}
