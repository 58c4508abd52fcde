// Stand-in for the Aliyun IoT platform's device MQTT access point (served by vertx-mqtt) on a free loopback port,
// which CloudState's mqttEndpoint (GlobalConfig's region info) then names as tcp://127.0.0.1:port. A registered
// device signs in as deviceName&productKey (the signature is not checked); while connected it is online, and its
// thing-model service calls reach it by RRPC: /sys/pk/dn/rrpc/request/<id>, answered on .../rrpc/response/<id>.
package com.aliyun.iot.aep.sdk;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import io.netty.handler.codec.mqtt.MqttConnectReturnCode;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.mqtt.MqttEndpoint;
import io.vertx.mqtt.MqttServer;
import io.vertx.mqtt.MqttServerOptions;
import io.vertx.mqtt.MqttTopicSubscription;

public class DeviceMqttServer {
    private static MqttServer server;
    private static final AtomicLong ids = new AtomicLong();
    /** RRPC calls waiting for their device's answer, by response topic. */
    private static final Map<String, CompletableFuture<String>> replies = new ConcurrentHashMap<>();

    /** Tests and the start: starts the access point (once) and returns its port. */
    public static synchronized int start() throws Exception {
        if (server == null) {
            server = MqttServer.create(Vertx.vertx(), new MqttServerOptions().setHost("127.0.0.1").setPort(0)
                    .setMaxClientIdLength(256));
            server.endpointHandler(DeviceMqttServer::connected);
            server.listen().toCompletionStage().toCompletableFuture().get(10, TimeUnit.SECONDS);
            CloudState.get().setMqttEndpoint("tcp://127.0.0.1:" + server.actualPort());
        }
        return server.actualPort();
    }

    private static void connected(MqttEndpoint endpoint) {
        String user = endpoint.auth() == null ? "" : endpoint.auth().getUsername();
        int amp = user.lastIndexOf('&');
        String deviceName = amp < 0 ? "" : user.substring(0, amp);
        String productKey = user.substring(amp + 1);
        String iotId = CloudState.get().iotIdOf(productKey, deviceName);
        if (iotId == null) {
            endpoint.reject(MqttConnectReturnCode.CONNECTION_REFUSED_BAD_USER_NAME_OR_PASSWORD);
            return;
        }
        endpoint.subscribeHandler(s -> endpoint.subscribeAcknowledge(s.messageId(), s.topicSubscriptions().stream()
                .map(MqttTopicSubscription::qualityOfService).collect(Collectors.toList())));
        endpoint.publishHandler(m -> {
            CompletableFuture<String> reply = replies.remove(m.topicName());
            if (reply != null) {
                reply.complete(m.payload().toString());
            }
        });
        endpoint.closeHandler(v -> CloudState.get().setDeviceOnline(iotId, false));
        endpoint.accept(false);
        CloudState.get().setServiceHandler(iotId, (identifier, args) -> rrpc(endpoint, productKey, deviceName, identifier, args));
        CloudState.get().setDeviceOnline(iotId, true);
    }

    /** Calls the connected device's service and returns the data of its answer; no answer within 5 s fails. */
    private static String rrpc(MqttEndpoint endpoint, String productKey, String deviceName, String identifier,
                               JSONObject args) throws Exception {
        String id = String.valueOf(ids.incrementAndGet());
        String topic = "/sys/" + productKey + "/" + deviceName + "/rrpc/request/" + id;
        CompletableFuture<String> reply = new CompletableFuture<>();
        replies.put(topic.replace("request", "response"), reply);
        JSONObject request = new JSONObject().put("id", id).put("version", "1.0")
                .put("method", "thing.service." + identifier).put("params", args);
        endpoint.publish(topic, Buffer.buffer(request.toString()), MqttQoS.AT_MOST_ONCE, false, false);
        try {
            return new JSONObject(reply.get(5, TimeUnit.SECONDS)).opt("data").toString();
        } finally {
            replies.remove(topic.replace("request", "response"));
        }
    }
}
