/*
 * Mutable record of one network call: a call id and URL plus separate duration fields for DNS,
 * connect, secure, serve, request, response and fetch, which stay 0 until something assigns them.
 */
package com.ixvanor.seeeasyf.request.location;

public class NetEventModel {
    // 接口的URL和requestId
    public long callId;
    public String url;
    public long dns_duration;
    public long connect_duration;
    public long secure_duration;
    public long serve_duration;
    public long request_duration;
    public long response_duration;
    public long fetch_duration;

    public NetEventModel(long callId, String url) {
        this.callId = callId;
        this.url = url;
    }
}
