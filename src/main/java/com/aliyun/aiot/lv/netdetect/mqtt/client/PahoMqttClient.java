/*
 * Connects a device to an MQTT broker through the Paho client. It logs in with a username made
 * from the device name and product key, and a password that SignUtil computes as an HMAC-SHA1
 * signature over the client id, device name, product key and a timestamp. connect must run before
 * subscribe, publish or publishReplyAsync, because those use the client field that connect
 * creates, and each later connect replaces it after closing the old one. Incoming payloads arrive
 * in messageArrived, which decodes them as UTF-8 JSON into MqttPayload and passes them to the
 * listener set by setMessageListener. Replies are built on a shared two-thread executor and sent
 * at QoS 0, and disconnectAsync moves the disconnect off the calling thread.
 */
package com.aliyun.aiot.lv.netdetect.mqtt.client;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.aliyun.aiot.lv.netdetect.mqtt.listener.MessageListener;
import com.aliyun.aiot.lv.netdetect.mqtt.sign.SignUtil;
import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class PahoMqttClient implements MqttCallbackExtended {
    /**
     * Shared by every instance: two fixed threads over an unbounded queue, so publishReplyAsync
     * calls wait in line rather than being rejected when both threads are busy.
     */
    private final static ExecutorService executor = new ThreadPoolExecutor(2, 2, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    /**
     * Stays null until the first connect and is replaced by each later one, so subscribe, publish
     * and disconnectAsync act on whichever client connect built last.
     */
    private MqttClient client;
    private String productKey;
    private String deviceName;
    private String deviceSecret;
    private MessageListener messageListener;

    /**
     * Passing null key managers, trust managers and random source to init makes the context use
     * the installed providers' defaults for each.
     */
    private static SSLSocketFactory createSslSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLSV1.2");
        sslContext.init(null, null, null);
        return sslContext.getSocketFactory();
    }

    /**
     * Accepts null so callers can pass the field before any connect has run. A connected client is
     * forcibly disconnected before close, and any MqttException is only logged, so teardown never
     * throws to the caller.
     */
    private static void closeClient(MqttClient c) {
        if (c == null) {
            return;
        }
        try {
            if (c.isConnected()) {
                c.disconnectForcibly();
            }
            c.close();
        } catch (MqttException e) {
            LogUtil.d("MqttClientByPaho", "close error:" + e);
        }
    }

    /**
     * Runs the blocking Paho disconnect on an AsyncTask so the caller's thread is not held.
     */
    public void disconnectAsync() {
        new DisconnectTask().execute(client);
    }

    /**
     * Static nested class, so the task keeps no reference to the outer object. It returns true on
     * a clean disconnect and false after logging the MqttException.
     */
    private static class DisconnectTask extends AsyncTask<MqttClient, Void, Boolean> {

        @Override
        protected Boolean doInBackground(MqttClient... params) {
            try {
                params[0].disconnect();//异步断开连接
                LogUtil.d("MqttClientByPaho", "disconnect from server!");
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
                LogUtil.d("MqttClientByPaho", "disconnect error!   " + e.toString());
                return false;
            }
        }
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    /**
     * A failed subscription is logged and swallowed, so callers get no signal that it failed.
     */
    public void subscribe(String topic) {
        try {
            client.subscribe(topic);
            LogUtil.d("MqttClientByPaho", deviceName + " subscribe: " + topic);
        } catch (MqttException e) {
            LogUtil.d("MqttClientByPaho", "<<" + deviceName + ">> subscribe error:" + e);
        }
    }


    /**
     * Builds the reply envelope with fields id, code 200 and data, and serializes it on the
     * executor, so the caller returns before anything is sent. For example, id "42" with data
     * {a:1} yields a JSON object carrying id "42", code 200 and data {"a":1}.
     */
    public void publishReplyAsync(final String topic, final String id, final Map<String, Object> data) {
        executor.submit(new Runnable() {
            @Override
            public void run() {

                Map<String, Object> targetParams = new HashMap<>(4);
                targetParams.put("id", id);
                targetParams.put("code", 200);
                targetParams.put("data", data);
                String msg = JSON.toJSONString(targetParams);
                try {
                    // getBytes uses the platform default charset, which is UTF-8 on Android and
                    // matches how messageArrived decodes payloads.
                    publish(topic, msg.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * QoS 0 means fire-and-forget, with no broker acknowledgement. Every exception is caught and
     * logged, so the caller never learns whether the send happened.
     */
    public void publish(String topic, byte[] content) {
        LogUtil.d("MqttClientByPaho", "begin to send topic=" + topic + "     content:" + new String(content));
        MqttMessage message = new MqttMessage(content);
        message.setQos(0);
        try {
            // A disconnected client is only logged here. The publish is still attempted, and any
            // failure ends up in the catch below.
            if (!client.isConnected()) {
                LogUtil.d("MqttClientByPaho", "<<" + deviceName + ">>  未连接");
            }
            client.publish(topic, message);
        } catch (Exception e) {
            LogUtil.d("MqttClientByPaho", "<<" + deviceName + ">>publish error :" + e);
        }
    }

    /**
     * Returns true only when the blocking connect succeeds, so it must not run on the main thread.
     * On any failure the new client is closed and false is returned.
     */
    public boolean connect(String serverUri) {
        String clientId = null;
        try {
            // The client id is the local host address, or a random UUID if the lookup throws. The
            // same value goes into the signed parameters and into the MQTT client id string.
            clientId = InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            clientId = UUID.randomUUID().toString();
        }
        Map<String, String> srcParams = new HashMap<String, String>();
        srcParams.put("productKey", productKey);
        srcParams.put("deviceName", deviceName);
        srcParams.put("clientId", clientId);
        // One timestamp value feeds both the signature and the client id string, so both carry the
        // same value.
        String timestamp = System.currentTimeMillis() + "";
        srcParams.put("timestamp", timestamp);

        // Any URI starting with "ssl" selects TLS. This single choice sets both the securemode
        // value in the client id and the socket factory below.
        boolean needTlS = serverUri.startsWith("ssl");

        // With client id C, timestamp T and an ssl URI, this gives
        // "C|securemode=2,signmethod=hmacsha1,timestamp=T|". A non-ssl URI differs only in the
        // securemode digit.
        String advInfo = clientId + "|securemode=" + (needTlS ? 2 : 3) + ",signmethod=hmacsha1,timestamp="
                + timestamp + "|";

        String extInfo = advInfo;
        // For example, device "dev1" and product "pk1" give the username "dev1&pk1".
        String userName = deviceName + "&" + productKey;

        // The algorithm string passed here must stay in step with the signmethod written into the
        // client id above.
        String passWord = SignUtil.signParams(srcParams, deviceSecret, "hmacsha1");
        MemoryPersistence persistence = new MemoryPersistence();
        try {
            // The previous client is shut down before the field is overwritten, so repeated
            // connects do not leave earlier connections open.
            closeClient(client);
            client = new MqttClient(serverUri, extInfo, persistence);
            MqttConnectOptions connOpts = new MqttConnectOptions();
            connOpts.setMqttVersion(4);
            connOpts.setSocketFactory(needTlS ? createSslSocketFactory() : SocketFactory.getDefault());
            // With automatic reconnect off and a clean session, nothing reconnects after
            // connectionLost. Subscriptions must be made again after a new connect.
            connOpts.setAutomaticReconnect(false);
            connOpts.setCleanSession(true);
            connOpts.setUserName(userName);
            connOpts.setPassword(passWord.toCharArray());
            connOpts.setKeepAliveInterval(65);
            LogUtil.d("MqttClientByPaho", clientId + "进行连接, 目的地: " + serverUri);
            client.connect(connOpts);
            client.setCallback(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("MqttClientByPaho", "connect error:" + e.toString());
            // The field still holds the closed instance afterwards, so isConnected reports false
            // after a failed connect.
            closeClient(client);
            return false;
        }
    }


    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogUtil.d("MqttClientByPaho", deviceName + " 连接成功    serverURI:" + serverURI + "    是否是重连：" + reconnect);
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtil.d("MqttClientByPaho", deviceName + " 连接失败    case:" + cause.getMessage());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        // The null checks cover a missing token or a token with no response, in which case "null"
        // is logged instead of a key.
        LogUtil.d("MqttClientByPaho",
                "<<" + deviceName + ">> 消息发送成功! " + (iMqttDeliveryToken == null || iMqttDeliveryToken.getResponse() == null ? "null" : iMqttDeliveryToken.getResponse().getKey()));
    }

    /**
     * Returns false both before the first connect and after a failed one.
     */
    public boolean isConnected() {
        if (client == null) {
            return false;
        }
        return client.isConnected();
    }

    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) throws UnsupportedEncodingException {
        String desMsg = new String(mqttMessage.getPayload(), "UTF-8");
        LogUtil.d("MqttClientByPaho", "<<" + deviceName + ">> 接收到消息,来自Topic [" + topic + "] , 内容是:" + desMsg);
        MqttPayload mqttRequest = JSON.parseObject(desMsg, MqttPayload.class);
        if(messageListener != null){
            messageListener.onMessage(topic, mqttRequest);
        }
    }

    /**
     * Only stores the credentials that each later connect signs with. No network work happens
     * here.
     */
    public PahoMqttClient(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }


}
