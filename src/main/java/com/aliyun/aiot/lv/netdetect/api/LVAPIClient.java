/*
 * Builds and sends cloud API requests for live-stream queries, network-detection tasks,
 * test-device binding and unbinding, log-upload tokens and test-server lookup. Each public call
 * packs its arguments into a parameter map and passes it to one of two sendRequest overloads.
 * Those build an IoTRequest with the shared scheme, the optional host and the iotAuth auth type,
 * then send it through a client from IoTAPIClientFactory. All state lives in one singleton: the
 * init overloads set the version, and optionally the host and scheme, and should run before
 * requests that depend on them. Every call pinned to "1.0.0" ignores the stored version, and every
 * result arrives only through the IoTCallback.
 */
package com.aliyun.aiot.lv.netdetect.api;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 端云请求
 */
public class LVAPIClient {

    /**
     * Starts empty, so a three-argument sendRequest made before init sends an empty API version.
     */
    private String version = "";
    private Scheme scheme = Scheme.HTTPS;
    private String authType = "iotAuth";
    /**
     * A null or empty host leaves the builder's host unset, so only a non-empty value set through
     * the three-argument init is applied.
     */
    private String host = "";

    private LVAPIClient() {

    }

    public void init(String version) {
        this.version = version;
    }

    /**
     * Uses the stored version through the three-argument sendRequest, so init must have set it
     * first.
     */
    public void queryLiveStream(String iotId, int streamType, Boolean relayEncrypted, int relayEncryptType, Boolean forceIFrame,
                                IoTCallback ioTCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("streamType", streamType);
        params.put("relayEncrypted", relayEncrypted);
        params.put("relayEncryptType", relayEncryptType);
        params.put("forceIFrame", forceIFrame);

        sendRequest(params, "/vision/customer/stream/query", ioTCallback);

    }

    public void sendRequest(Map<String, Object> params, String path, IoTCallback ioTCallback) {

        // The only difference between the two branches is whether setHost is called, and that
        // depends on the shared host field.
        IoTRequestBuilder builder =
                host != null && !"".equals(host) ? new IoTRequestBuilder().setScheme(scheme).setHost(host) :
                        new IoTRequestBuilder().setScheme(scheme);

        IoTRequest request = builder
                .setPath(path)
                .setApiVersion(version)
                .setAuthType(authType)
                .setParams(params)
                .build();

        // A new factory and client are created for each request, and the outcome is delivered only
        // to ioTCallback.
        new IoTAPIClientFactory().getClient().send(request, ioTCallback);

    }

    /**
     * Overwrites all three shared fields at once; passing an empty host keeps requests on the
     * builder's own host.
     */
    public void init(String host, String version, Scheme scheme) {
        this.host = host;
        this.version = version;
        this.scheme = scheme;
    }

    public static LVAPIClient getInstance() {
        return LVAPIClient.ClientHolder.instance;
    }

    private static class ClientHolder {
        private static LVAPIClient instance = new LVAPIClient();
    }

    /**
     * 查询网络诊断任务列表
     */
    public void queryNetworkDetect(String iotId, int networkDetectType, int num, IoTCallback ioTCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("networkDetectType", networkDetectType);
        params.put("num", num);

        sendRequest(params, "/vision/customer/network/detect/query", ioTCallback, "1.0.0");
    }

    public String getVersion() {
        return version;
    }

    /**
     * Same parameters as the other queryLiveStream, but the caller's version applies to this call
     * only and the stored version stays unchanged.
     */
    public void queryLiveStream(String iotId, int streamType, Boolean relayEncrypted, int relayEncryptType, Boolean forceIFrame,
                                String version, IoTCallback ioTCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("streamType", streamType);
        params.put("relayEncrypted", relayEncrypted);
        params.put("relayEncryptType", relayEncryptType);
        params.put("forceIFrame", forceIFrame);

        sendRequest(params, "/vision/customer/stream/query", ioTCallback, version);

    }

    /**
     * Matches the three-argument overload except that the API version comes from the argument
     * rather than the field.
     */
    public void sendRequest(Map<String, Object> params, String path, IoTCallback ioTCallback, String version) {

        IoTRequestBuilder builder =
                host != null && !"".equals(host) ? new IoTRequestBuilder().setScheme(scheme).setHost(host) :
                        new IoTRequestBuilder().setScheme(scheme);

        IoTRequest request = builder
                .setPath(path)
                .setApiVersion(version)
                .setAuthType(authType)
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);

    }

    /**
     * 创建网络诊断
     */
    public void createNetworkDetect(String iotId, int networkDetectType, IoTCallback ioTCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("networkDetectType", networkDetectType);

        sendRequest(params, "/vision/customer/network/detect/create", ioTCallback, "1.0.0");
    }

    /**
     * 查询网络诊断结果
     */
    public void getNetworkDetect(String iotId, int networkDetectType, String networkDetectTaskId, IoTCallback ioTCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("networkDetectType", networkDetectType);
        params.put("networkDetectTaskId", networkDetectTaskId);

        sendRequest(params, "/vision/customer/network/detect/get", ioTCallback, "1.0.0");
    }

    /**
     * 检查端网络诊断结果
     */
    public void checkNetworkDetect(String iotId, IoTCallback ioTCallback) {

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);

        sendRequest(params, "/vision/customer/network/detect/check", ioTCallback, "1.0.0");
    }

    /**
     * 绑定测试设备
     */
    public void bindTestDev(IoTCallback ioTCallback) {
        // The map stays empty, so the request carries no parameters and relies on the auth type
        // alone.
        Map<String, Object> params = new HashMap<>(1);
        sendRequest(params, "/vision/customer/operationdevice/bind", ioTCallback, "1.0.0");
    }

    /**
     * 解绑测试设备
     */
    public void unbindTestDev(String iotId, IoTCallback ioTCallback) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("iotId", iotId);
        sendRequest(params, "/vision/customer/operationdevice/unbind", ioTCallback, "1.0.0");
    }

    /**
     * 获取日志上传的临时STS token
     */
    public void getSLSToken(IoTCallback ioTCallback) {
        Map<String, Object> params = new HashMap<>(1);
        sendRequest(params, "/vision/customer/sls/token/query", ioTCallback, "1.0.0");
    }

    /**
     * 获取测试服务器
     */
    public void getTestServer(IoTCallback ioTCallback) {
        Map<String, Object> params = new HashMap<>(1);
        sendRequest(params, "/vision/customer/operationserver/query", ioTCallback, "1.0.0");
    }
}
