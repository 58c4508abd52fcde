/*
 * Simulates an IoT camera device over MQTT. init stores the device identity, creates a
 * PahoMqttClient and picks a broker endpoint from GlobalConfig. connect then opens the connection,
 * subscribes the device topics and installs messageListener. The listener answers
 * StartPushStreaming with a success result and answers two record list queries on rrpc request
 * topics with two generated recordings. One shared instance lives in a holder class, and release
 * drops the client so connect fails until init runs again.
 */
package com.aliyun.aiot.lv.netdetect.softmock;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.mqtt.client.PahoMqttClient;
import com.aliyun.aiot.lv.netdetect.softmock.listener.MessageListener;
import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;

import java.util.HashMap;
import java.util.Map;

public class SoftMockDevice {
    private final String tag = "SoftMockDev";
    /**
     * Null before init and after release; isConnected and connect treat null as not connected.
     */
    private PahoMqttClient client;
    private String endpoint;
    /**
     * Empty until init, so topics or endpoints built earlier would carry empty segments.
     */
    private String productKey = "";
    private String deviceName = "";
    private String deviceSecret = "";
    /**
     * Rebuilt on each subscribeTopics call from the current productKey and deviceName.
     */
    String[] topics;
    private Context context;
    /**
     * Handles each delivered message. The topic checks run one after another without returning
     * after a match, but the three patterns cannot fit the same topic, so at most one branch acts
     * per message.
     */
    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessageArrived(String topic, MqttPayload payload) {
            //订阅的Topic匹配
            LogUtil.d(tag, "Topic:" + topic + "            message:" + payload.toString());
            // demo 模拟：收到推流请求后回复成功
            String matchTopic = "/sys/" + productKey + "/" + deviceName + "/thing/service/StartPushStreaming";
            // Exact match against the StartPushStreaming service topic built from the productKey
            // and deviceName held at message time.
            if (topic.equals(matchTopic)) {
                String pushUrl = null;
                Integer streamType = null;
                Integer scheme = null;
                Integer preTimeInS = null;
                String encryptKey = null;
                Integer encryptType = null;
                // Each parameter is optional and stays null when absent. A present integer
                // parameter that is not decimal integer text makes Integer.parseInt throw
                // NumberFormatException, and a key mapped to null makes toString throw
                // NullPointerException.
                if (payload.getParams().containsKey("PushUrl")) {
                    // String.valueOf turns a null value into the text null instead of throwing.
                    pushUrl = String.valueOf(payload.getParams().get("PushUrl"));
                }

                if (payload.getParams().containsKey("StreamType")) {
                    streamType = Integer.parseInt(payload.getParams().get("StreamType").toString());
                }

                if (payload.getParams().containsKey("Scheme")) {
                    scheme = Integer.parseInt(payload.getParams().get("Scheme").toString());
                }

                if (payload.getParams().containsKey("preTimeInS")) {
                    preTimeInS = Integer.parseInt(payload.getParams().get("preTimeInS").toString());
                }

                if (payload.getParams().containsKey("EncryptKey")) {
                    encryptKey = String.valueOf(payload.getParams().get("EncryptKey"));
                }

                if (payload.getParams().containsKey("EncryptType")) {
                    encryptType = Integer.parseInt(payload.getParams().get("EncryptType").toString());
                }
                // 密钥不写入日志
                LogUtil.d(tag, "messageArrived   pushStream url:" + pushUrl + "      streamType:" + streamType + "      scheme:" + scheme + "      preTimeInS:" + preTimeInS + "      encryptKey:" + (encryptKey == null ? null : "***") + "      encryptType:" + encryptType);
                // The reply reports Result 1 whatever the parsed values are, because they are only
                // logged; payload.getId() ties the reply to its request.
                Map<String, Object> replyDataMap = new HashMap(1);
                replyDataMap.put("Result", 1);
                client.publishReplyAsync("StartPushStreaming", payload.getId(), replyDataMap);
            }
            matchTopic = "/sys/" + productKey + "/" + deviceName + "/thing/service/property/set";
            if (topic.equals(matchTopic)) {
                // A property set message is only parsed here; no reply is published for it.
                if (payload.getParams().containsKey("StreamVideoQuality")) {
                    int quality = Integer.parseInt(payload.getParams().get("StreamVideoQuality").toString());
                }
            }

            matchTopic = "/sys/" + productKey + "/" + deviceName + "/rrpc/request/";
            // contains is used instead of equals because the request id follows this prefix in the
            // topic.
            if (topic.contains(matchTopic)) {
                String method = payload.getMethod();
                // A message without a method name is dropped with no reply.
                if (null == method || method.isEmpty()) {
                    return;
                }
                // Both query methods get the same two-record answer; any other rrpc method gets no
                // reply.
                if (method.equals("thing.service.QueryRecordTimeList") || method.equals("thing.service.QueryRecordList")) {
                    Integer beginTime = null;
                    Integer endTime = null;
                    Integer querySize = null;
                    Integer type = null;
                    // The query filters are parsed only for the log line below and do not shape
                    // the returned records.
                    if (payload.getParams().containsKey("BeginTime")) {
                        beginTime = Integer.parseInt(payload.getParams().get("BeginTime").toString());
                    }

                    if (payload.getParams().containsKey("EndTime")) {
                        endTime = Integer.parseInt(payload.getParams().get("EndTime").toString());
                    }


                    if (payload.getParams().containsKey("QuerySize")) {
                        querySize = Integer.parseInt(payload.getParams().get("QuerySize").toString());
                    }

                    if (payload.getParams().containsKey("Type")) {
                        type = Integer.parseInt(payload.getParams().get("Type").toString());
                    }
                    LogUtil.d(tag, "收到查询卡录像列表的请求: beginTime=" + beginTime + "\tendTime=" + endTime + "\tquerySize=" + querySize + "\ttype=" + type);

                    // 模拟两段最近的录像记录
                    JSONArray recordListArray = new JSONArray();
                    JSONObject object1 = new JSONObject();
                    // FileName is sent Base64 encoded on one line, since NO_WRAP adds no line
                    // breaks.
                    object1.put("FileName", new String(Base64.encode("file1".getBytes(), Base64.NO_WRAP)));
                    // Times are Unix seconds counted back from now. With now at 10000, the first
                    // record spans 9800 to 9900 and the second 9900 to 10000, so the two run back
                    // to back and end at the present. Each line reads the clock again, so a second
                    // boundary between reads can shift a value by one.
                    object1.put("BeginTime", System.currentTimeMillis() / 1000 - 200);
                    object1.put("EndTime", System.currentTimeMillis() / 1000 - 100);
                    // Each record reports a Size of 1024 * 1000 = 1024000.
                    object1.put("Size", 1024 * 1000);
                    object1.put("Type", 0);
                    recordListArray.add(object1);
                    JSONObject object2 = new JSONObject();
                    object2.put("FileName", new String(Base64.encode("file2".getBytes(), Base64.NO_WRAP)));
                    object2.put("BeginTime", System.currentTimeMillis() / 1000 - 100);
                    object2.put("EndTime", System.currentTimeMillis() / 1000);
                    object2.put("Size", 1024 * 1000);
                    object2.put("Type", 0);
                    recordListArray.add(object2);

                    JSONObject jsonObject = new JSONObject();
                    // The reply body is one object whose RecordList holds both records.
                    jsonObject.put("RecordList", recordListArray);

                    // Only the rrpc/request/ segment of the topic becomes rrpc/response/. The id is
                    // the text after "rrpc/request/", e.g. ".../rrpc/request/42" gives "42".
                    client.publishReplyAsync(topic.replace("rrpc/request/", "rrpc/response/"), topic.substring(topic.indexOf("rrpc/request/") + "rrpc/request/".length()), jsonObject);
                }
            }
        }
    };

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization guarantees a single instance across threads.
     */
    private static class InstanceHolder {
        private static final SoftMockDevice instance = new SoftMockDevice();
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private SoftMockDevice() {
    }

    /**
     * A tcp:// endpoint in the region info wins. Otherwise the broker URL depends on the API
     * environment. test and pre use fixed hosts, and release picks a host by region. Every other
     * case falls back to the cn-shanghai host, prefixed with the product key.
     */
    private String buildEndpoint() {
        // env is only logged; the branches below call getApiEnv() again.
        String env = GlobalConfig.getInstance().getApiEnv();
        LogUtil.d(tag, "Env" + env +
                "     apiGatewayEndpoint:" + GlobalConfig.getInstance().getRegionInfo().apiGatewayEndpoint +
                "     mqttEndpoint:" + GlobalConfig.getInstance().getRegionInfo().mqttEndpoint +
                "     oaApiGatewayEndpoint:" + GlobalConfig.getInstance().getRegionInfo().oaApiGatewayEndpoint +
                "     pushChannelEndpoint:" + GlobalConfig.getInstance().getRegionInfo().pushChannelEndpoint +
                "     regionEnglishName:" + GlobalConfig.getInstance().getRegionInfo().regionEnglishName +
                "     regionId:" + GlobalConfig.getInstance().getRegionInfo().regionId
        );
        // A plain tcp:// endpoint in the region info (a broker on this machine) is used as it is.
        String mqttEndpoint = GlobalConfig.getInstance().getRegionInfo().mqttEndpoint;
        if (mqttEndpoint != null && mqttEndpoint.startsWith("tcp://")) {
            return mqttEndpoint;
        }
        // equalsIgnoreCase also lets TEST or Release match, and a null env matches none of the
        // three and takes the final else.
        if ("test".equalsIgnoreCase(GlobalConfig.getInstance().getApiEnv())) {
            return "ssl://iot-test-daily.iot-as-mqtt.unify.aliyuncs.com:1883";
        } else if ("pre".equalsIgnoreCase(GlobalConfig.getInstance().getApiEnv())) {
            return "ssl://iot-test-pre.iot-as-mqtt.unify.aliyuncs.com:1883";
        } else if ("release".equalsIgnoreCase(GlobalConfig.getInstance().getApiEnv())) {

            String regionId = GlobalConfig.getInstance().getRegionInfo().regionId;
            // In release, a null or empty regionId falls back to the cn-shanghai host.
            if (StringUtil.isNullOrEmpty(regionId)) {
                return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";
            }
            // For example, release with regionId us-east-1 and productKey pk gives the us-east-1
            // itls host prefixed by pk. china and any unlisted id both map to the cn-shanghai
            // host.
            switch (regionId) {
                case "china":
                    return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";
                case "ap-southeast-1":
                    return "ssl://" + productKey + ".itls.ap-southeast-1.aliyuncs.com:1883";
                case "eu-central-1":
                    return "ssl://" + productKey + ".itls.eu-central-1.aliyuncs.com:1883";
                case "us-east-1":
                    return "ssl://" + productKey + ".itls.us-east-1.aliyuncs.com:1883";
                default:
                    return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";
            }

        } else {
            return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";
        }
    }

    /**
     * Returns the one shared instance; connect does nothing useful until init has run on it.
     */
    public static SoftMockDevice getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * False before init, after release, or whenever the client reports that it is not connected.
     */
    public boolean isConnected() {
        if (null == client) {
            return false;
        }
        return client.isConnected();
    }

    /**
     * The fields are set before buildEndpoint runs because the endpoint embeds productKey. Calling
     * init again replaces the client and endpoint, and it does not connect.
     */
    public void init(Context context, String productKey, String deviceName, String deviceSecret) {
        this.context = context;
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
        client = new PahoMqttClient(productKey, deviceName, deviceSecret);
        endpoint = buildEndpoint();
    }


    /**
     * Needs the client created by init; connect calls this after each successful connection, using
     * the identity stored by init.
     */
    public void subscribeTopics() {
        topics = new String[]{
                "/sys/" + productKey + "/" + deviceName + "/thing/event/property/set",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/property/set",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/StopPushStreaming",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/TriggerPicCapture",
                "/sys/" + productKey + "/" + deviceName + "/vision/lvn/service/DeviceUpdate",
                "/sys/" + productKey + "/" + deviceName + "/vision/lvn/event/Edge2CloudSyncCode/post_reply",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/P2PSignalDownstream",
                "/sys/" + productKey + "/" + deviceName + "/vision/p2p/dev/data/downstream",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/StartP2PStreaming",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/StartPushStreaming",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/SyncFacePictures",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/QueryDataCheckCode"
        };
        for (String top : topics) {
            client.subscribe(top);
        }
    }

    /**
     * Returns quietly when not connected, which also covers the time before init.
     */
    public void disconnect() {
        if (!isConnected()) {
            return;
        }
        if (null == client) {
            return;
        }
        client.disconnectAsync();
    }

    /**
     * Returns false before init, and returns true at once when already connected without
     * subscribing again. Only a successful connect(endpoint) subscribes the topics and then
     * installs messageListener.
     */
    public boolean connect() {
        if (null == client) {
            return false;
        }
        if (isConnected()) {
            return true;
        }
        boolean result = client.connect(endpoint);
        if (result) {
            subscribeTopics();
            client.setMessageListener(messageListener);
        }
        return result;
    }

    /**
     * After release, isConnected and connect both return false until init builds a new client.
     */
    public void release() {
        if (isConnected()) {
            disconnect();
        }
        client = null;
    }

}
