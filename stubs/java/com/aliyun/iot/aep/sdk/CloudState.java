// Stand-in for the Aliyun IoT Living platform itself (the cloud behind the SDKs): one in-memory state of accounts and
// sessions, registered products and devices, bindings, shares, device properties and messages. The SDK stand-ins
// (IoTAPIClient, LoginBusiness, IoTCredentialManageImpl, PanelDevice, MobileChannel, AddDeviceBiz, LocalDeviceMgr,
// OpenAccount, push) read and change it; nothing goes over the network but the devices' MQTT endpoint (DeviceMqttServer). The methods under "platform side" are the
// stand-in's own test/start hooks: they do what an account server or a device does to the platform (grant an auth
// code, register a device, bring it online, report properties, answer services, raise events).
package com.aliyun.iot.aep.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.AApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the real platform, which is a remote service that serves many clients at once and keeps
 * its data beyond any one phone, this object holds a single signed-in identity for the whole
 * process (sessionIdentity), answers each gateway request inside the caller's own call under one
 * lock, and starts with no accounts, devices or bindings every time the process starts.
 */
public class CloudState {
    // error codes of the gateway answers
    public static final int OK = 200;
    public static final int PATH_NOT_FOUND = 404;
    public static final int IDENTITY_INVALID = 401;
    public static final int PARAM_ERROR = 460;
    public static final int BOUND_BY_OTHER = 2064;
    public static final int DEVICE_NOT_FOUND = 6100;
    public static final int DEVICE_OFFLINE = 6221;
    public static final int SERVICE_TIMEOUT = 6205;
    public static final int THING_DEVICE_OFFLINE = 9201;

    /** How long a device may be bound by time window after it comes online (ms). */
    public static final long BIND_WINDOW = 10 * 60 * 1000L;
    /** How long a share QR key stays valid (ms). */
    public static final long QR_KEY_VALID = 10 * 60 * 1000L;

    /** A device's answer to thing-model service calls (set by the device side). */
    public interface ServiceHandler {
        /** Returns the service output (JSON text) or throws to report a failure. */
        String invoke(String identifier, JSONObject args) throws Exception;
    }

    static class Account {
        String identityId, loginName, nickName, avatarUrl;
    }

    static class Product {
        String productKey, name, netType, nodeType;
        /** The alarm events of its thing model: eventId -> eventName (what the notice list names). */
        final Map<String, String> events = new LinkedHashMap<>();
    }

    static class Device {
        String iotId, productKey, deviceName, gatewayIotId, bindToken;
        int status; // 0 never online, 1 online, 3 offline
        long statusTime, windowUntil;
        boolean softAp;
        final Map<String, Object[]> props = new LinkedHashMap<>();
        ServiceHandler handler;
        int eventInterval = -1;
        boolean recordSwitch;
    }

    static class Binding {
        String iotId, identityId, nickName;
        int owned;
        long bindTime;
    }

    static class ShareRecord {
        String batchId, recordId, iotId, fromIdentity, toIdentity;
        int status = -1; // -1 pending, 0 agreed, 1 refused, 2 cancelled (as the app reads getShareNoticeList)
        long time;
    }

    static class NetDetect {
        String taskId, iotId, status; // RUNNING, SUCCESS, FAIL
        int type;
        long createTime;
        JSONObject result;
    }

    static class Msg {
        String keyId, iotId, title, body, extData;
        int type, messageType, isRead; // type 1 NOTICE, 2 MESSAGE; messageType 1 device, 2 share, 3 announcement
        long time;
    }

    private static final CloudState INSTANCE = new CloudState();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> authCodes = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Binding> bindings = new ArrayList<>();
    private final Map<String, Object[]> qrKeys = new LinkedHashMap<>();
    private final List<ShareRecord> shares = new ArrayList<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Boolean> noticeSwitches = new LinkedHashMap<>();
    /** Each identity's push mode: MESSAGE_AND_NOTICE (message centre and push), MESSAGE (message centre only) or NONE. */
    private final Map<String, String> noticeModes = new LinkedHashMap<>();
    /** Cloud recordings: {iotId, fileName, begin ms, end ms, recordType}. */
    private final List<Object[]> records = new ArrayList<>();
    private final Map<String, String> pictures = new LinkedHashMap<>();
    /** Device network detections by their task id, and devices whose firmware has no network detection. */
    private final Map<String, NetDetect> netDetects = new LinkedHashMap<>();
    private final List<String> netDetectUnsupported = new ArrayList<>();
    /** The operation (test) servers the network diagnosis probes: {streaming, cloud file VOD, local file VOD} as {domain, port}. */
    private Object[][] operationServers;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String sessionIdentity;
    private String iotToken;
    private long sequence;
    /** Where devices connect over MQTT (GlobalConfig's region mqttEndpoint): DeviceMqttServer's address once it runs. */
    private String mqttEndpoint = "127.0.0.1";

    public static CloudState get() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- platform side (test/start hooks)

    /** A fresh platform: no accounts, session, products, devices, bindings, shares or messages (ids keep counting). */
    public synchronized void reset() {
        accounts.clear();
        authCodes.clear();
        products.clear();
        devices.clear();
        bindings.clear();
        qrKeys.clear();
        shares.clear();
        messages.clear();
        noticeSwitches.clear();
        noticeModes.clear();
        records.clear();
        pictures.clear();
        netDetects.clear();
        netDetectUnsupported.clear();
        operationServers = null;
        sessionIdentity = null;
        iotToken = null;
    }

    /**
     * Account server side: the vendor's account server obtains an auth code for one of its users (the platform
     * identity is created on first use under the given identityId). Returns that identityId.
     */
    public synchronized String grantAuthCode(String authCode, String identityId, String loginName) {
        Account account = accounts.get(identityId);
        if (account == null) {
            account = new Account();
            account.identityId = identityId;
            account.loginName = loginName;
            account.nickName = loginName;
            accounts.put(identityId, account);
        }
        authCodes.put(authCode, identityId);
        return identityId;
    }

    /** Registers a product (what queryProductInfoByProductKey answers). */
    public synchronized void registerProduct(String productKey, String name, String netType, String nodeType) {
        Product p = new Product();
        p.productKey = productKey;
        p.name = name;
        p.netType = netType;
        p.nodeType = nodeType;
        products.put(productKey, p);
    }

    /** Declares an alarm event of a registered product's thing model (listed with its push switch, on by default). */
    public synchronized void defineEvent(String productKey, String eventId, String eventName) {
        products.get(productKey).events.put(eventId, eventName);
    }

    /** Device side: a device with its triple comes into being on the platform (not bound, not online); returns its iotId. */
    public synchronized String registerDevice(String productKey, String deviceName) {
        Device d = findDevice(productKey, deviceName);
        if (d == null) {
            d = new Device();
            d.iotId = "iot-" + next();
            d.productKey = productKey;
            d.deviceName = deviceName;
            devices.put(d.iotId, d);
        }
        return d.iotId;
    }

    /** Device side: a channel/sub-device of a gateway (NVR) comes into being; returns its iotId. */
    public synchronized String registerSubDevice(String gatewayIotId, String productKey, String deviceName) {
        String iotId = registerDevice(productKey, deviceName);
        devices.get(iotId).gatewayIotId = gatewayIotId;
        return iotId;
    }

    /** Device side: the device connects to / leaves the cloud. Coming online opens its bind time window. */
    public void setDeviceOnline(String iotId, boolean online) {
        JSONObject push;
        synchronized (this) {
            Device d = devices.get(iotId);
            if (d == null) {
                return;
            }
            d.status = online ? 1 : 3;
            d.statusTime = System.currentTimeMillis();
            if (online) {
                d.windowUntil = d.statusTime + BIND_WINDOW;
            }
            push = new JSONObject();
            try {
                push.put("iotId", iotId);
                push.put("productKey", d.productKey);
                push.put("deviceName", d.deviceName);
                push.put("status", new JSONObject().put("value", d.status).put("time", d.statusTime));
            } catch (JSONException ignored) {
            }
        }
        MobileChannel.getInstance().deliver("/thing/status", push.toString());
    }

    /** The iotId of the device with this triple, or null. */
    public synchronized String iotIdOf(String productKey, String deviceName) {
        Device d = findDevice(productKey, deviceName);
        return d == null ? null : d.iotId;
    }

    public synchronized String getMqttEndpoint() {
        return mqttEndpoint;
    }

    public synchronized void setMqttEndpoint(String mqttEndpoint) {
        this.mqttEndpoint = mqttEndpoint;
    }

    /** Device side: the device opens its provisioning hotspot (SoftAP), waiting for Wi-Fi settings from the app. */
    public synchronized void setDeviceSoftAp(String iotId, boolean softAp) {
        Device d = devices.get(iotId);
        if (d != null) {
            d.softAp = softAp;
        }
    }

    /** Device side: the device's firmware has (or lacks) network detection (detections run through its service handler). */
    public synchronized void setNetDetectSupported(String iotId, boolean supported) {
        netDetectUnsupported.remove(iotId);
        if (!supported) {
            netDetectUnsupported.add(iotId);
        }
    }

    /** Operator side: the test servers (domain, port) that /vision/customer/operationserver/query names. */
    public synchronized void setOperationServers(String streamingDomain, int streamingPort, String cloudFileVodDomain,
                                                 int cloudFileVodPort, String localFileVodDomain, int localFileVodPort) {
        operationServers = new Object[][]{{streamingDomain, streamingPort}, {cloudFileVodDomain, cloudFileVodPort},
                {localFileVodDomain, localFileVodPort}};
    }

    /** Device side: the device announces a bind token (after provisioning, or shown as a QR code). */
    public synchronized void announceBindToken(String iotId, String token) {
        Device d = devices.get(iotId);
        if (d != null) {
            d.bindToken = token;
        }
    }

    /** Device side: the device reports a property value. */
    public synchronized void reportProperty(String iotId, String identifier, Object value) {
        Device d = devices.get(iotId);
        if (d != null) {
            d.props.put(identifier, new Object[]{value, System.currentTimeMillis()});
        }
    }

    /** Device side: the device's answers to thing-model services. */
    public synchronized void setServiceHandler(String iotId, ServiceHandler handler) {
        Device d = devices.get(iotId);
        if (d != null) {
            d.handler = handler;
        }
    }

    /** Device side: the device uploads a cloud recording (times in ms); recordType as the device tags it (0 plan, 1 alarm ...). */
    public synchronized void addCloudRecord(String iotId, String fileName, long begin, long end, int recordType) {
        if (devices.containsKey(iotId)) {
            records.add(new Object[]{iotId, fileName, begin, end, recordType});
        }
    }

    /** Device side: the device uploads the picture of an event (eventId as carried in the event's extData). */
    public synchronized void addEventPicture(String iotId, String eventId, String picUrl) {
        if (devices.containsKey(iotId)) {
            pictures.put(iotId + "|" + eventId, picUrl);
        }
    }

    /**
     * Device side: the device raises an event; it lands in the message center and is pushed to the app (not when
     * the signed-in user chose a push mode other than MESSAGE_AND_NOTICE, nor when the user switched off the push of
     * the product event whose name is the title).
     * type 1 is a NOTICE (alarm), 2 a MESSAGE; messageType 1 device, 2 share, 3 announcement (the names the
     * message center is queried by).
     */
    public void raiseEvent(String iotId, int type, int messageType, String title, String body, String extData) {
        Msg m = new Msg();
        synchronized (this) {
            if (!devices.containsKey(iotId)) {
                return;
            }
            m.keyId = "msg-" + next();
            m.iotId = iotId;
            m.type = type;
            m.messageType = messageType;
            m.title = title;
            m.body = body;
            m.extData = extData;
            m.time = System.currentTimeMillis();
            messages.add(m);
            if (sessionIdentity == null || bindingOf(iotId, sessionIdentity) == null) {
                return;
            }
            String mode = noticeModes.get(sessionIdentity);
            if (mode != null && !"MESSAGE_AND_NOTICE".equals(mode)) {
                return;
            }
            // nor the events (by their name, the message title) whose push the user switched off for this device
            Product pr = products.get(devices.get(iotId).productKey);
            for (Map.Entry<String, String> e : pr == null ? Collections.<String, String>emptyMap().entrySet() : pr.events.entrySet()) {
                if (e.getValue().equals(title) && Boolean.FALSE.equals(noticeSwitches.get(sessionIdentity + "|" + iotId + "|" + e.getKey()))) {
                    return;
                }
            }
        }
        if (AApplication.getInstance() != null) {
            // The push reaches the app as a broadcast to this app's own package instead of through
            // the push service, so it is sent only while AApplication exists in this process and
            // reaches no other phone.
            Intent intent = new Intent(com.alibaba.sdk.android.push.MessageReceiver.ACTION_RECEIVE);
            intent.setPackage(AApplication.getInstance().getPackageName());
            intent.putExtra("title", title);
            intent.putExtra("summary", body);
            intent.putExtra("iotId", iotId);
            intent.putExtra("keyId", m.keyId);
            AApplication.getInstance().sendBroadcast(intent);
        }
    }

    /** Platform side: the session's IoT token expires; the app hears it through its token-invalid listener. */
    public void expireSession() {
        synchronized (this) {
            iotToken = null;
        }
        com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl.notifyTokenInvalid();
    }

    // ---------------------------------------------------------------- session (used by the login/credential stand-ins)

    /** Returns null on success, else {code, message}. */
    public synchronized Object[] authCodeLogin(String authCode) {
        String identity = authCode == null ? null : authCodes.remove(authCode);
        if (identity == null) {
            return new Object[]{IDENTITY_INVALID, "authCode is invalid or used"};
        }
        sessionIdentity = identity;
        iotToken = UUID.randomUUID().toString();
        return null;
    }

    public synchronized void logout() {
        sessionIdentity = null;
        iotToken = null;
    }

    public synchronized boolean isLogin() {
        return sessionIdentity != null;
    }

    public synchronized IoTCredentialData refreshCredential() {
        if (sessionIdentity == null) {
            return null;
        }
        iotToken = UUID.randomUUID().toString();
        IoTCredentialData data = new IoTCredentialData();
        data.identity = sessionIdentity;
        data.iotToken = iotToken;
        data.refreshIotToken = UUID.randomUUID().toString();
        data.iotTokenExpireTime = 72 * 3600 * 1000L;
        return data;
    }

    /** Profile of the signed-in account: {identityId, loginName, nickName, avatarUrl} or null. */
    public synchronized String[] profile() {
        Account a = sessionIdentity == null ? null : accounts.get(sessionIdentity);
        return a == null ? null : new String[]{a.identityId, a.loginName, a.nickName, a.avatarUrl};
    }

    /** Changes the signed-in account's profile (keys displayName, avatarUrl); false when nobody is signed in. */
    public synchronized boolean updateProfile(Map<String, Object> params) {
        Account a = sessionIdentity == null ? null : accounts.get(sessionIdentity);
        if (a == null) {
            return false;
        }
        if (params.containsKey("displayName")) {
            a.nickName = String.valueOf(params.get("displayName"));
        }
        if (params.containsKey("avatarUrl")) {
            a.avatarUrl = String.valueOf(params.get("avatarUrl"));
        }
        return true;
    }

    // ---------------------------------------------------------------- provisioning (used by the device-center stand-ins)

    /** The first device with its hotspot open whose deviceName starts with one of the prefixes; it joins the Wi-Fi. */
    public Object[] provisionSoftApDevice(List<String> apPrefixes) {
        String found = null;
        Object[] result = null;
        synchronized (this) {
            for (Device d : devices.values()) {
                if (!d.softAp) {
                    continue;
                }
                boolean match = apPrefixes == null || apPrefixes.isEmpty();
                if (!match) {
                    for (String prefix : apPrefixes) {
                        match |= d.deviceName.startsWith(prefix) || ("IPCAM_" + d.deviceName).startsWith(prefix);
                    }
                }
                if (match) {
                    d.softAp = false;
                    d.bindToken = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                    found = d.iotId;
                    result = new Object[]{d.productKey, d.deviceName, d.bindToken};
                    break;
                }
            }
        }
        if (found != null) {
            setDeviceOnline(found, true);
        }
        return result;
    }

    /** The bind token an online device announces on the LAN, or null. */
    public synchronized String localBindToken(String productKey, String deviceName) {
        Device d = findDevice(productKey, deviceName);
        return d != null && d.status == 1 ? d.bindToken : null;
    }

    // ---------------------------------------------------------------- thing model (used by PanelDevice)

    /** A thing-model service call {iotId, identifier, args}: {success, JSON text of the answer}. */
    public Object[] invokeService(String requestJson) {
        ServiceHandler handler;
        String identifier;
        JSONObject args;
        String iotId;
        synchronized (this) {
            try {
                JSONObject request = new JSONObject(requestJson);
                iotId = request.optString("iotId");
                identifier = request.optString("identifier");
                args = request.optJSONObject("args");
            } catch (JSONException e) {
                return new Object[]{false, error(PARAM_ERROR, "request is not json")};
            }
            Device d = devices.get(iotId);
            if (sessionIdentity == null) {
                return new Object[]{false, error(IDENTITY_INVALID, "identityId is blank")};
            }
            if (d == null || bindingOf(iotId, sessionIdentity) == null) {
                return new Object[]{false, error(DEVICE_NOT_FOUND, "device not found")};
            }
            if (d.status != 1) {
                return new Object[]{false, error(THING_DEVICE_OFFLINE, "device offline")};
            }
            handler = d.handler;
        }
        // A device with no handler fails at once with SERVICE_TIMEOUT, where the real platform
        // reports a timeout only after waiting for the device's reply; the handler itself runs on
        // the caller's thread, outside the lock.
        if (handler == null) {
            return new Object[]{false, error(SERVICE_TIMEOUT, "device did not answer " + identifier)};
        }
        try {
            String out = handler.invoke(identifier, args == null ? new JSONObject() : args);
            JSONObject answer = new JSONObject();
            answer.put("code", OK);
            answer.put("id", String.valueOf(next()));
            answer.put("data", out == null ? JSONObject.NULL : parse(out));
            return new Object[]{true, answer.toString()};
        } catch (Exception e) {
            return new Object[]{false, error(SERVICE_TIMEOUT, String.valueOf(e.getMessage()))};
        }
    }

    /** Whether the device exists on the platform. */
    public synchronized boolean hasDevice(String iotId) {
        return devices.containsKey(iotId);
    }

    /** {status, time} of a device for the panel's status query, or null. */
    public synchronized String statusJson(String iotId) {
        Device d = devices.get(iotId);
        if (d == null) {
            return null;
        }
        try {
            return new JSONObject().put("status", new JSONObject().put("value", d.status).put("time", d.statusTime)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- API gateway

    /** Answers one API gateway request from the state; the answer carries the request's id. */
    public synchronized IoTResponse handle(IoTRequest request) throws JSONException {
        Response response = answer(request);
        response.id = request.getId();
        return response;
    }

    private Response answer(IoTRequest request) throws JSONException {
        Map<String, Object> p = request.getParams();
        String path = request.getPath() == null ? "" : request.getPath();
        if ("iotAuth".equals(request.getAuthType()) && (sessionIdentity == null || iotToken == null)) {
            boolean signedIn = sessionIdentity != null;
            if (signedIn) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl.notifyTokenInvalid();
                    }
                });
            }
            return fail(IDENTITY_INVALID, "iotToken is invalid");
        }
        String me = sessionIdentity;
        switch (path) {
            case "/account/queryIdentityByPage": {
                // the answer is the page itself: an array of identities (all accounts, or the one asked for)
                String wanted = str(p, "identityId");
                List<JSONObject> list = new ArrayList<>();
                for (Account a : accounts.values()) {
                    if (wanted == null || wanted.equals(a.identityId)) {
                        JSONObject o = new JSONObject();
                        o.put("identityId", a.identityId);
                        o.put("loginName", a.loginName);
                        o.put("nickName", a.nickName);
                        o.put("avatarUrl", a.avatarUrl == null ? "" : a.avatarUrl);
                        o.put("createAppKey", IoTSmart.getAppKey());
                        list.add(o);
                    }
                }
                return ok(page(list, p).getJSONArray("data"));
            }
            case "/uc/listBindingByAccount": {
                boolean sub = Boolean.TRUE.equals(p.get("isSubDevice"));
                List<JSONObject> list = new ArrayList<>();
                for (Binding b : bindings) {
                    Device d = devices.get(b.iotId);
                    if (b.identityId.equals(me) && d != null && (d.gatewayIotId != null) == sub) {
                        list.add(bindingJson(b, d));
                    }
                }
                return ok(page(list, p));
            }
            case "/uc/getByAccountAndDev": {
                Binding b = bindingOf(str(p, "iotId"), me);
                if (b == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                return ok(bindingJson(b, devices.get(b.iotId)));
            }
            case "/uc/listBindingByDev": {
                String iotId = str(p, "iotId");
                Binding mine = bindingOf(iotId, me);
                if (mine == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                Object owned = p.get("owned");
                List<JSONObject> list = new ArrayList<>();
                for (Binding b : bindings) {
                    if (b.iotId.equals(iotId) && (owned == null || String.valueOf(b.owned).equals(String.valueOf(owned)))) {
                        Account a = accounts.get(b.identityId);
                        JSONObject o = new JSONObject();
                        o.put("identityId", b.identityId);
                        o.put("identityAlias", a == null ? "" : a.loginName);
                        o.put("owned", b.owned);
                        o.put("bindTime", b.bindTime);
                        list.add(o);
                    }
                }
                return ok(page(list, p));
            }
            case "/uc/setDeviceNickName": {
                Binding b = bindingOf(str(p, "iotId"), me);
                if (b == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                b.nickName = str(p, "nickName");
                return ok(null);
            }
            case "/uc/unbindAccountAndDev": {
                String iotId = str(p, "iotId");
                Binding b = bindingOf(iotId, me);
                if (b == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                if (b.owned == 1) {
                    removeBindings(iotId, null);
                    if (Boolean.TRUE.equals(p.get("unbindSubDevice"))) {
                        for (Device d : devices.values()) {
                            if (iotId.equals(d.gatewayIotId)) {
                                removeBindings(d.iotId, null);
                            }
                        }
                    }
                } else {
                    bindings.remove(b);
                }
                return ok(null);
            }
            case "/uc/transferDevice": {
                // the owner hands the device to another account: the old bindings (its shares too) go
                String iotId = str(p, "iotId");
                Binding b = bindingOf(iotId, me);
                if (b == null || b.owned != 1) {
                    return fail(DEVICE_NOT_FOUND, "not the owner of " + iotId);
                }
                Account target = null;
                for (Account a : accounts.values()) {
                    if (a.loginName != null && a.loginName.equals(str(p, "targetAccount"))) {
                        target = a;
                    }
                }
                if (target == null) {
                    return fail(PARAM_ERROR, "target account not found");
                }
                if (target.identityId.equals(me)) {
                    return fail(2106, "can not transfer to yourself");
                }
                removeBindings(iotId, null);
                addBinding(iotId, target.identityId, 1);
                return ok(null);
            }
            case "/account/unregister": {
                // the account goes with its bindings (an owned device loses its shares too) and its session
                for (Binding b : new ArrayList<>(bindings)) {
                    if (b.identityId.equals(me)) {
                        removeBindings(b.iotId, b.owned == 1 ? null : me);
                    }
                }
                accounts.remove(me);
                logout();
                return ok(null);
            }
            case "/uc/unbindByManager": {
                String target = str(p, "targetIdentityId");
                for (String iotId : strList(p.get("iotIdList"))) {
                    Binding b = bindingOf(iotId, me);
                    if (b == null || b.owned != 1) {
                        return fail(DEVICE_NOT_FOUND, "not the owner of " + iotId);
                    }
                }
                for (String iotId : strList(p.get("iotIdList"))) {
                    removeBindings(iotId, target);
                }
                return ok(null);
            }
            case "/awss/token/check": {
                String token = str(p, "token");
                for (Device d : devices.values()) {
                    if (token != null && token.equals(d.bindToken) && d.status == 1) {
                        JSONObject o = new JSONObject();
                        o.put("iotId", d.iotId);
                        o.put("productKey", d.productKey);
                        o.put("deviceName", d.deviceName);
                        return ok(o);
                    }
                }
                return fail(PARAM_ERROR, "token is invalid or expired");
            }
            case "/awss/token/user/bind": {
                Device d = findDevice(str(p, "productKey"), str(p, "deviceName"));
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                String token = str(p, "token");
                if (token == null || !token.equals(d.bindToken)) {
                    return fail(PARAM_ERROR, "token is invalid or expired");
                }
                Response r = bindOwner(d, me);
                if (r.getCode() == OK) {
                    d.bindToken = null;
                }
                return r;
            }
            case "/awss/time/window/user/bind": {
                Device d = findDevice(str(p, "productKey"), str(p, "deviceName"));
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                Binding gateway = d.gatewayIotId == null ? null : bindingOf(d.gatewayIotId, me);
                if (gateway == null || gateway.owned != 1) {
                    if (d.status != 1) {
                        return fail(DEVICE_OFFLINE, "device offline");
                    }
                    if (System.currentTimeMillis() > d.windowUntil) {
                        return fail(PARAM_ERROR, "device is out of its bind time window");
                    }
                }
                return bindOwner(d, me);
            }
            case "/thing/detailInfo/queryProductInfoByProductKey": {
                Product pr = products.get(str(p, "productKey"));
                if (pr == null) {
                    return fail(PARAM_ERROR, "product not found");
                }
                JSONObject o = new JSONObject();
                o.put("productKey", pr.productKey);
                o.put("name", pr.name);
                o.put("netType", pr.netType);
                o.put("nodeType", pr.nodeType);
                return ok(o);
            }
            case "/living/device/subdevice/query": {
                String iotId = str(p, "iotId");
                if (bindingOf(iotId, me) == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                List<JSONObject> list = new ArrayList<>();
                for (Device d : devices.values()) {
                    if (iotId.equals(d.gatewayIotId)) {
                        Binding b = bindingOf(d.iotId, me);
                        JSONObject o = deviceJson(d);
                        o.put("nickName", b == null || b.nickName == null ? d.deviceName : b.nickName);
                        o.put("owned", b == null ? 0 : b.owned);
                        o.put("childBound", b == null ? 0 : 1);
                        list.add(o);
                    }
                }
                return ok(page(list, p));
            }
            case "/thing/properties/get": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                JSONObject o = new JSONObject();
                for (Map.Entry<String, Object[]> e : d.props.entrySet()) {
                    o.put(e.getKey(), new JSONObject().put("value", toJson(e.getValue()[0])).put("time", e.getValue()[1]));
                }
                return ok(o);
            }
            case "/thing/properties/set": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (d.status != 1) {
                    return fail(THING_DEVICE_OFFLINE, "device offline");
                }
                Object items = p.get("items");
                JSONObject values = items instanceof JSONObject ? (JSONObject) items
                        : items instanceof Map ? new JSONObject((Map<?, ?>) items)
                        : items instanceof String ? new JSONObject((String) items) : null;
                if (values == null) {
                    return fail(PARAM_ERROR, "items is required");
                }
                long now = System.currentTimeMillis();
                for (Iterator<String> it = values.keys(); it.hasNext(); ) {
                    String key = it.next();
                    d.props.put(key, new Object[]{values.get(key), now});
                }
                return ok(null);
            }
            case "/thing/status/get": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                return ok(new JSONObject().put("status", d.status).put("time", d.statusTime));
            }
            case "/uc/generateShareQrCode": {
                List<String> ids = strList(p.get("iotIdList"));
                if (ids.isEmpty()) {
                    return fail(PARAM_ERROR, "iotIdList is empty");
                }
                for (String iotId : ids) {
                    Binding b = bindingOf(iotId, me);
                    if (b == null || b.owned != 1) {
                        return fail(DEVICE_NOT_FOUND, "not the owner of " + iotId);
                    }
                }
                String qrKey = "qr-" + UUID.randomUUID();
                qrKeys.put(qrKey, new Object[]{me, ids, System.currentTimeMillis() + QR_KEY_VALID});
                return ok(new JSONObject().put("qrKey", qrKey));
            }
            case "/uc/scanBindByShareQrCode": {
                Object[] qr = qrKeys.get(str(p, "qrKey"));
                if (qr == null || System.currentTimeMillis() > (Long) qr[2]) {
                    return fail(PARAM_ERROR, "qrKey is invalid or expired");
                }
                if (me.equals(qr[0])) {
                    return fail(2106, "can not share to yourself");
                }
                JSONArray joined = new JSONArray();
                for (Object iotId : (List<?>) qr[1]) {
                    Binding owner = ownerOf((String) iotId);
                    if (owner == null || !owner.identityId.equals(qr[0])) {
                        continue;
                    }
                    if (bindingOf((String) iotId, me) == null) {
                        addBinding((String) iotId, me, 0);
                    }
                    joined.put(iotId);
                }
                return ok(new JSONObject().put("iotIdList", joined));
            }
            case "/uc/shareDevicesAndScenes": {
                String target = str(p, "targetIdentityId");
                if (target == null || !accounts.containsKey(target)) {
                    return fail(PARAM_ERROR, "target account not found");
                }
                if (target.equals(me)) {
                    return fail(2106, "can not share to yourself");
                }
                List<String> ids = strList(p.get("iotIdList"));
                for (String iotId : ids) {
                    Binding b = bindingOf(iotId, me);
                    if (b == null || b.owned != 1) {
                        return fail(DEVICE_NOT_FOUND, "not the owner of " + iotId);
                    }
                }
                String batchId = "batch-" + next();
                for (String iotId : ids) {
                    ShareRecord s = new ShareRecord();
                    s.batchId = batchId;
                    s.recordId = "record-" + next();
                    s.iotId = iotId;
                    s.fromIdentity = me;
                    s.toIdentity = target;
                    s.time = System.currentTimeMillis();
                    shares.add(s);
                    if (Boolean.TRUE.equals(p.get("autoAccept"))) {
                        s.status = 0;
                        addBinding(iotId, target, 0);
                    }
                }
                return ok(new JSONObject().put("batchId", batchId));
            }
            case "/uc/getShareNoticeList": {
                List<JSONObject> list = new ArrayList<>();
                for (int i = shares.size() - 1; i >= 0; i--) {
                    ShareRecord s = shares.get(i);
                    if (!me.equals(s.fromIdentity) && !me.equals(s.toIdentity)) {
                        continue;
                    }
                    Device d = devices.get(s.iotId);
                    JSONObject o = new JSONObject();
                    o.put("batchId", s.batchId);
                    o.put("recordId", s.recordId);
                    o.put("iotId", s.iotId);
                    o.put("targetId", s.iotId);
                    o.put("targetType", "DEVICE");
                    o.put("productKey", d == null ? "" : d.productKey);
                    o.put("deviceName", d == null ? "" : d.deviceName);
                    o.put("initiatorIdentityId", s.fromIdentity);
                    o.put("initiatorAlias", alias(s.fromIdentity));
                    o.put("targetIdentityId", s.toIdentity);
                    o.put("receiverAlias", alias(s.toIdentity));
                    o.put("isReceiver", me.equals(s.toIdentity) ? 1 : 0);
                    o.put("status", s.status);
                    o.put("gmtCreate", s.time);
                    list.add(o);
                }
                return ok(page(list, p));
            }
            case "/uc/confirmShare": {
                String batchId = str(p, "batchId");
                int agree = intOf(p.get("agree"), 0);
                int n = 0;
                for (ShareRecord s : shares) {
                    if (s.batchId.equals(batchId) && me.equals(s.toIdentity) && s.status == -1) {
                        s.status = agree == 1 ? 0 : 1;
                        Binding owner = ownerOf(s.iotId);
                        if (agree == 1 && owner != null && owner.identityId.equals(s.fromIdentity) && bindingOf(s.iotId, me) == null) {
                            addBinding(s.iotId, me, 0);
                        }
                        n++;
                    }
                }
                return n == 0 ? fail(PARAM_ERROR, "no pending share in batch " + batchId) : ok(null);
            }
            case "/uc/cancelShare": {
                String batchId = str(p, "batchId");
                int n = 0;
                for (ShareRecord s : shares) {
                    if (s.batchId.equals(batchId) && me.equals(s.fromIdentity) && s.status == -1) {
                        s.status = 2;
                        n++;
                    }
                }
                return n == 0 ? fail(PARAM_ERROR, "no pending share in batch " + batchId) : ok(null);
            }
            case "/message/center/query/push/message": {
                List<String> ids = strList(p.get("iotIds"));
                if (p.get("iotId") != null) {
                    ids.add(str(p, "iotId"));
                }
                Object type = p.get("type");
                Object messageType = p.get("messageType");
                long start = longOf(p.get("startCreateTime"), 0);
                long end = longOf(p.get("endCreateTime"), Long.MAX_VALUE);
                List<JSONObject> list = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Msg m = messages.get(i);
                    if (bindingOf(m.iotId, me) == null || (!ids.isEmpty() && !ids.contains(m.iotId))
                            || (type != null && !String.valueOf(type).isEmpty() && !typeName(m.type).equals(String.valueOf(type)))
                            || (messageType != null && !String.valueOf(messageType).isEmpty() && !messageTypeName(m.messageType).equals(String.valueOf(messageType)))
                            || m.time < start || m.time > end) {
                        continue;
                    }
                    Device d = devices.get(m.iotId);
                    JSONObject o = new JSONObject();
                    o.put("keyId", m.keyId);
                    o.put("iotId", m.iotId);
                    o.put("gatewayId", d.gatewayIotId == null ? "" : d.gatewayIotId);
                    o.put("productKey", d.productKey);
                    o.put("deviceName", d.deviceName);
                    o.put("title", m.title);
                    o.put("body", m.body);
                    o.put("extData", m.extData == null ? new JSONObject() : parse(m.extData));
                    o.put("type", typeName(m.type));
                    o.put("messageType", messageTypeName(m.messageType));
                    o.put("isRead", m.isRead);
                    o.put("gmtCreate", m.time);
                    list.add(o);
                }
                int from = intOf(p.get("nextToken"), 0);
                int max = intOf(p.get("maxResults"), 20);
                JSONArray data = new JSONArray();
                for (int i = from; i < list.size() && i < from + max; i++) {
                    data.put(list.get(i));
                }
                JSONObject o = new JSONObject();
                o.put("data", data);
                o.put("maxResults", max);
                if (from + max < list.size()) {
                    o.put("nextToken", from + max);
                }
                return ok(o);
            }
            case "/message/center/record/delete":
            case "/message/center/record/modify": {
                Map<String, Object> dto = map(p.get("requestDTO"));
                List<String> keyIds = strList(dto.get("keyIds"));
                for (Iterator<Msg> it = messages.iterator(); it.hasNext(); ) {
                    Msg m = it.next();
                    if (keyIds.contains(m.keyId) && bindingOf(m.iotId, me) != null) {
                        if (path.endsWith("delete")) {
                            it.remove();
                        } else {
                            m.isRead = intOf(dto.get("isRead"), 1);
                        }
                    }
                }
                return ok(null);
            }
            case "/message/center/device/notice/set": {
                String iotId = str(p, "iotId");
                if (bindingOf(iotId, me) == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                noticeSwitches.put(me + "|" + iotId + "|" + str(p, "eventId"), Boolean.valueOf(String.valueOf(p.get("noticeEnabled"))));
                return ok(null);
            }
            case "/living/message/device/notice/user/config/get": {
                String mode = noticeModes.get(me);
                return ok(mode == null ? "MESSAGE_AND_NOTICE" : mode);
            }
            case "/living/message/device/notice/user/config/set": {
                String mode = str(p, "noticeMode");
                if (!"MESSAGE_AND_NOTICE".equals(mode) && !"MESSAGE".equals(mode) && !"NONE".equals(mode)) {
                    return fail(PARAM_ERROR, "noticeMode invalid");
                }
                noticeModes.put(me, mode);
                return ok(null);
            }
            case "/message/center/device/notice/list": {
                String iotId = str(p, "iotId");
                if (bindingOf(iotId, me) == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                JSONArray data = new JSONArray();
                String prefix = me + "|" + iotId + "|";
                Product product = devices.containsKey(iotId) ? products.get(devices.get(iotId).productKey) : null;
                if (product != null) {
                    for (Map.Entry<String, String> e : product.events.entrySet()) {
                        Boolean on = noticeSwitches.get(prefix + e.getKey());
                        data.put(new JSONObject().put("iotId", iotId).put("eventId", e.getKey()).put("eventName", e.getValue())
                                .put("noticeEnabled", on == null || on));
                    }
                }
                for (Map.Entry<String, Boolean> e : noticeSwitches.entrySet()) {
                    if (e.getKey().startsWith(prefix) && (product == null || !product.events.containsKey(e.getKey().substring(prefix.length())))) {
                        data.put(new JSONObject().put("iotId", iotId).put("eventId", e.getKey().substring(prefix.length()))
                                .put("noticeEnabled", e.getValue()));
                    }
                }
                return ok(data);
            }
            case "/vision/customer/bizevent/config/get":
            case "/vision/customer/bizevent/config/set": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (path.endsWith("set")) {
                    d.eventInterval = intOf(p.get("eventInterval"), d.eventInterval);
                    return ok(null);
                }
                JSONObject o = new JSONObject().put("iotId", d.iotId).put("eventType", intOf(p.get("eventType"), 1));
                if (d.eventInterval >= 0) {
                    o.put("eventInterval", d.eventInterval);
                }
                return ok(o);
            }
            case "/vision/customer/record/switch/get":
            case "/vision/customer/record/switch/set": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (path.endsWith("set")) {
                    d.recordSwitch = Boolean.parseBoolean(String.valueOf(p.get("switchOn")));
                    return ok(null);
                }
                return ok(new JSONObject().put("iotId", d.iotId).put("switchOn", d.recordSwitch));
            }
            case "/vision/customer/monthrecord/query": {
                Device d = boundDevice(str(p, "iotId"), me);
                String month = str(p, "month");
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (month == null || !month.matches("\\d{6}")) {
                    return fail(PARAM_ERROR, "month must be yyyyMM");
                }
                java.util.TimeZone zone = java.util.TimeZone.getTimeZone(String.format(java.util.Locale.US, "GMT%+d", intOf(p.get("timeZone"), 0)));
                java.util.Calendar cal = java.util.Calendar.getInstance(zone);
                cal.clear();
                cal.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)) - 1, 1);
                char[] flags = new char[cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)];
                java.util.Arrays.fill(flags, '0');
                for (Object[] r : records) {
                    if (r[0].equals(d.iotId)) {
                        java.util.Calendar at = java.util.Calendar.getInstance(zone);
                        at.setTimeInMillis((Long) r[2]);
                        if (at.get(java.util.Calendar.YEAR) == cal.get(java.util.Calendar.YEAR) && at.get(java.util.Calendar.MONTH) == cal.get(java.util.Calendar.MONTH)) {
                            flags[at.get(java.util.Calendar.DAY_OF_MONTH) - 1] = '1';
                        }
                    }
                }
                return ok(new JSONObject().put("recordFlags", new String(flags)));
            }
            case "/vision/customer/record/query": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                long begin = longOf(p.get("beginTime"), 0) * 1000;
                long end = longOf(p.get("endTime"), Long.MAX_VALUE / 1000) * 1000;
                int type = intOf(p.get("recordType"), 99);
                java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
                List<JSONObject> list = new ArrayList<>();
                for (Object[] r : records) {
                    if (r[0].equals(d.iotId) && (Long) r[3] >= begin && (Long) r[2] <= end && (type == 99 || type == (Integer) r[4])) {
                        JSONObject o = new JSONObject();
                        o.put("fileName", r[1]);
                        o.put("beginTime", fmt.format(new java.util.Date((Long) r[2])));
                        o.put("endTime", fmt.format(new java.util.Date((Long) r[3])));
                        o.put("recordType", r[4]);
                        o.put("streamType", 0);
                        if (Boolean.parseBoolean(String.valueOf(p.get("needSnapshot")))) {
                            // Snapshot URLs are built on the loopback address from the iotId and
                            // file name, where the real platform hands out URLs from its own
                            // storage.
                            o.put("snapshotUrl", "http://127.0.0.1/snapshot/" + d.iotId + "/" + r[1] + ".jpg");
                        }
                        list.add(o);
                    }
                }
                int start = intOf(p.get("pageStart"), 0);
                int size = intOf(p.get("pageSize"), list.size());
                JSONArray data = new JSONArray();
                for (int i = start; i < list.size() && i < start + size; i++) {
                    data.put(list.get(i));
                }
                return ok(new JSONObject().put("recordFileList", data).put("nextValid", start + size < list.size())
                        .put("nextBegin", start + size));
            }
            case "/vision/customer/record/batchdelete": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                List<String> names = strList(p.get("fileNameList"));
                int deleted = 0;
                for (Iterator<Object[]> it = records.iterator(); it.hasNext(); ) {
                    Object[] r = it.next();
                    if (r[0].equals(d.iotId) && names.contains(r[1])) {
                        it.remove();
                        deleted++;
                    }
                }
                return ok(new JSONObject().put("deletedCount", deleted));
            }
            case "/vision/customer/vod/cloudfile/get": {
                Device d = boundDevice(str(p, "iotId"), me);
                String fileName = str(p, "fileName");
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                for (Object[] r : records) {
                    if (r[0].equals(d.iotId) && r[1].equals(fileName)) {
                        // the file itself is kept by the cloud storage service (the vendor server stand-in's objects)
                        return ok(new JSONObject().put("progress", 100).put("status", 0)
                                .put("url", "http://" + com.ixvanor.seeeasyf.other.StringConstantResource.HTTP_HOST + ":"
                                        + com.ixvanor.seeeasyf.other.StringConstantResource.ClOUD_PROT + "/cloud-file/" + d.iotId + "/" + fileName));
                    }
                }
                return fail(PARAM_ERROR, "cloud file not found: " + fileName);
            }
            case "/vision/customer/pic/getbyevent": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                JSONArray pics = new JSONArray();
                for (String eventId : strList(p.get("eventIds"))) {
                    String url = pictures.get(d.iotId + "|" + eventId);
                    if (url != null) {
                        pics.put(new JSONObject().put("eventId", eventId).put("picUrl", url).put("thumbUrl", url));
                    }
                }
                return ok(new JSONObject().put("pictureList", pics));
            }
            case "/vision/customer/stream/query": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (d.status != 1) {
                    return fail(DEVICE_OFFLINE, "device offline");
                }
                // The live URL is built on the loopback address from the iotId and streamType (0
                // when not given), where the real platform hands out its streaming server's
                // address.
                return ok(new JSONObject().put("url", "lv://127.0.0.1/live/" + d.iotId + "?streamType=" + intOf(p.get("streamType"), 0)));
            }
            case "/vision/customer/operationserver/query": {
                if (operationServers == null) {
                    return fail(PARAM_ERROR, "no operation server");
                }
                return ok(new JSONObject().put("streamingDomain", operationServers[0][0]).put("streamingPort", operationServers[0][1])
                        .put("cloudFileVodDomain", operationServers[1][0]).put("cloudFileVodPort", operationServers[1][1])
                        .put("localFileVodDomain", operationServers[2][0]).put("localFileVodPort", operationServers[2][1]));
            }
            case "/vision/customer/operationdevice/bind": {
                // the platform lends this account its operation test device (the diagnosis brings it online as a soft device)
                Device d = devices.get(registerDevice("pkOperationTest", "optest-" + me));
                removeBindings(d.iotId, me);
                addBinding(d.iotId, me, 1);
                // The secret is made from the device name ("secret-" plus the name), unlike a real
                // device secret, which the platform generates.
                return ok(new JSONObject().put("iotId", d.iotId).put("productKey", d.productKey)
                        .put("deviceName", d.deviceName).put("deviceSecret", "secret-" + d.deviceName));
            }
            case "/vision/customer/operationdevice/unbind": {
                if (boundDevice(str(p, "iotId"), me) == null) {
                    return fail(DEVICE_NOT_FOUND, "device not bound to this account");
                }
                removeBindings(str(p, "iotId"), me);
                return ok(null);
            }
            case "/vision/customer/network/detect/check": {
                Device d = boundDevice(str(p, "iotId"), me);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                return ok(new JSONObject().put("support", !netDetectUnsupported.contains(d.iotId)));
            }
            case "/vision/customer/network/detect/create": {
                Device d = boundDevice(str(p, "iotId"), me);
                int type = intOf(p.get("networkDetectType"), 0);
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (type <= 0) {
                    return fail(PARAM_ERROR, "networkDetectType is invalid");
                }
                if (d.status != 1) {
                    return fail(DEVICE_OFFLINE, "device offline");
                }
                NetDetect t = new NetDetect();
                t.taskId = "nd-" + next();
                t.iotId = d.iotId;
                t.type = type;
                t.status = "RUNNING";
                t.createTime = System.currentTimeMillis();
                netDetects.put(t.taskId, t);
                return ok(new JSONObject().put("networkDetectTaskId", t.taskId).put("networkDetectType", type));
            }
            case "/vision/customer/network/detect/get": {
                Device d = boundDevice(str(p, "iotId"), me);
                NetDetect t = netDetects.get(str(p, "networkDetectTaskId"));
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                if (t == null || !t.iotId.equals(d.iotId) || t.type != intOf(p.get("networkDetectType"), 0)) {
                    return fail(PARAM_ERROR, "network detect task not found");
                }
                // The detection runs through the device's handler inside this get call, the first
                // time the task is read while RUNNING, where a real device runs it on its own and
                // reports later. If the device has no handler or is offline, the task stays
                // RUNNING.
                if ("RUNNING".equals(t.status) && d.handler != null && d.status == 1) {
                    // the device runs the detection and reports its result
                    try {
                        Object out = parse(d.handler.invoke("NetworkDetect", new JSONObject()
                                .put("networkDetectType", t.type).put("networkDetectTaskId", t.taskId)));
                        t.result = out instanceof JSONObject ? (JSONObject) out : new JSONObject();
                        t.status = "SUCCESS";
                    } catch (Exception e) {
                        t.result = new JSONObject().put("result", String.valueOf(e.getMessage()));
                        t.status = "FAIL";
                    }
                }
                return ok(netDetectJson(t));
            }
            case "/vision/customer/network/detect/query": {
                Device d = boundDevice(str(p, "iotId"), me);
                int type = intOf(p.get("networkDetectType"), 0);
                int num = Math.max(1, intOf(p.get("num"), 10));
                if (d == null) {
                    return fail(DEVICE_NOT_FOUND, "device not found");
                }
                List<NetDetect> list = new ArrayList<>();
                for (NetDetect t : netDetects.values()) {
                    if (t.iotId.equals(d.iotId) && (type == 0 || t.type == type)) {
                        list.add(0, t);
                    }
                }
                JSONArray data = new JSONArray();
                for (int i = 0; i < list.size() && i < num; i++) {
                    data.put(netDetectJson(list.get(i)));
                }
                return ok(data);
            }
            default:
                return fail(PATH_NOT_FOUND, "request path not found: " + path);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String typeName(int type) {
        return type == 1 ? "NOTICE" : type == 2 ? "MESSAGE" : String.valueOf(type);
    }

    private static String messageTypeName(int messageType) {
        return messageType == 1 ? "device" : messageType == 2 ? "share" : messageType == 3 ? "announcement" : String.valueOf(messageType);
    }

    /** A detection as the get/query paths answer it: id, type, status, time and the device's result fields. */
    private static JSONObject netDetectJson(NetDetect t) throws JSONException {
        JSONObject o = t.result == null ? new JSONObject() : new JSONObject(t.result.toString());
        return o.put("networkDetectTaskId", t.taskId).put("networkDetectType", t.type).put("status", t.status)
                .put("gmtCreate", t.createTime);
    }

    private long next() {
        return ++sequence;
    }

    private Device findDevice(String productKey, String deviceName) {
        for (Device d : devices.values()) {
            if (d.productKey.equals(productKey) && d.deviceName.equals(deviceName)) {
                return d;
            }
        }
        return null;
    }

    private Binding bindingOf(String iotId, String identityId) {
        for (Binding b : bindings) {
            if (b.iotId.equals(iotId) && b.identityId.equals(identityId)) {
                return b;
            }
        }
        return null;
    }

    private Binding ownerOf(String iotId) {
        for (Binding b : bindings) {
            if (b.iotId.equals(iotId) && b.owned == 1) {
                return b;
            }
        }
        return null;
    }

    private Device boundDevice(String iotId, String identityId) {
        return bindingOf(iotId, identityId) == null ? null : devices.get(iotId);
    }

    private void addBinding(String iotId, String identityId, int owned) {
        Binding b = new Binding();
        b.iotId = iotId;
        b.identityId = identityId;
        b.owned = owned;
        b.bindTime = System.currentTimeMillis();
        bindings.add(b);
    }

    /** Removes the device's bindings of one account, or all of them when identityId is null. */
    private void removeBindings(String iotId, String identityId) {
        for (Iterator<Binding> it = bindings.iterator(); it.hasNext(); ) {
            Binding b = it.next();
            if (b.iotId.equals(iotId) && (identityId == null || b.identityId.equals(identityId))) {
                it.remove();
            }
        }
    }

    private Response bindOwner(Device d, String me) throws JSONException {
        Binding owner = ownerOf(d.iotId);
        if (owner != null && !owner.identityId.equals(me)) {
            return fail(BOUND_BY_OTHER, "device has been bound by another user");
        }
        if (owner == null) {
            removeBindings(d.iotId, me);
            addBinding(d.iotId, me, 1);
        }
        return ok(new JSONObject().put("iotId", d.iotId));
    }

    private String alias(String identityId) {
        Account a = accounts.get(identityId);
        return a == null ? "" : a.nickName == null || a.nickName.isEmpty() ? a.loginName : a.nickName;
    }

    private JSONObject deviceJson(Device d) throws JSONException {
        JSONObject o = new JSONObject();
        Product pr = products.get(d.productKey);
        o.put("iotId", d.iotId);
        o.put("productKey", d.productKey);
        o.put("deviceName", d.deviceName);
        o.put("status", d.status);
        o.put("productName", pr == null ? "" : pr.name);
        o.put("netType", pr == null ? "" : pr.netType);
        o.put("nodeType", pr == null ? (d.gatewayIotId == null ? "DEVICE" : "SUB_DEVICE") : pr.nodeType);
        if (d.gatewayIotId != null) {
            o.put("gatewayIotId", d.gatewayIotId);
        }
        return o;
    }

    private JSONObject bindingJson(Binding b, Device d) throws JSONException {
        JSONObject o = deviceJson(d);
        Binding owner = ownerOf(d.iotId);
        o.put("nickName", b.nickName == null ? "" : b.nickName);
        o.put("owned", b.owned);
        o.put("identityId", owner == null ? "" : owner.identityId);
        o.put("identityAlias", owner == null ? "" : alias(owner.identityId));
        o.put("bindTime", b.bindTime);
        // 云端有这台设备的录像：设备列表告诉程序它有云录像
        boolean cloudRecording = false;
        for (Object[] r : records) {
            cloudRecording |= d.iotId.equals(r[0]);
        }
        o.put("hasCloudRecording", cloudRecording ? 1 : 0);
        return o;
    }

    private static JSONObject page(List<JSONObject> list, Map<String, Object> p) throws JSONException {
        int pageNo = Math.max(1, intOf(p.get("pageNo"), 1));
        int pageSize = Math.max(1, intOf(p.get("pageSize"), 20));
        JSONArray data = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < list.size() && i < pageNo * pageSize; i++) {
            data.put(list.get(i));
        }
        return new JSONObject().put("data", data).put("pageNo", pageNo).put("pageSize", pageSize).put("total", list.size());
    }

    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v == null ? null : String.valueOf(v);
    }

    private static int intOf(Object v, int def) {
        try {
            return v == null ? def : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long longOf(Object v, long def) {
        try {
            return v == null ? def : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<String> strList(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof Collection) {
            for (Object o : (Collection<?>) v) {
                out.add(String.valueOf(o));
            }
        } else if (v instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                out.add(((JSONArray) v).optString(i));
            }
        } else if (v instanceof Object[]) {
            for (Object o : (Object[]) v) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object v) throws JSONException {
        if (v instanceof Map) {
            return (Map<String, Object>) v;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        JSONObject o = v instanceof JSONObject ? (JSONObject) v : v instanceof String ? new JSONObject((String) v) : null;
        if (o != null) {
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                out.put(k, o.get(k));
            }
        }
        return out;
    }

    private static Object toJson(Object v) {
        if (v instanceof Map) {
            return new JSONObject((Map<?, ?>) v);
        }
        if (v instanceof Collection) {
            return new JSONArray((Collection<?>) v);
        }
        return v == null ? JSONObject.NULL : v;
    }

    private static Object parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            try {
                return new JSONArray(text);
            } catch (JSONException e2) {
                return text;
            }
        }
    }

    private static String error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message).put("localizedMsg", message).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private Response ok(Object data) {
        return new Response(OK, "success", data);
    }

    private Response fail(int code, String message) {
        return new Response(code, message, null);
    }

    static class Response implements IoTResponse {
        private String id;
        private final int code;
        private final String message;
        private final Object data;

        Response(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getLocalizedMsg() {
            return code == OK ? null : message;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public byte[] getRawData() {
            return data == null ? null : data.toString().getBytes();
        }

        @Override
        public String toString() {
            return "{\"id\":\"" + id + "\",\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":" + data + "}";
        }
    }
}
