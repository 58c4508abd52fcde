// Stand-in for the Aliyun IoT Living platform SDK's API client enum Scheme.
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme {
    HTTP, HTTPS
}
