// Stand-in for the vendor's own HTTP servers: the in-memory data behind VendorServer (accounts,
// the verification and auth codes it issued, devices and share rules, firmware, cloud storage,
// 4G card, licence, notice, device batch and app version records, uploaded files, device groups,
// local (LAN) devices, pay merchants, traffic packages and pay orders) and the answer of each endpoint.
package com.ixvanor.seeeasyf.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvanor.seeeasyf.other.StringConstantResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 账号服务的返回带 resultCode/errorString（0 为成功），4G 卡和云存储服务的返回带 code/msg。
 * 错误码：1001 参数错误，1002 账号已存在，1003 验证码错误，1004 账号不存在，1008 账号或密码错误，
 * 1009 token 失效，1011 设备已被他人绑定，1016 分享不存在，1018 没有数据，1023 设备不在账号下，
 * 1025 分享人数已满，1005 手机号/邮箱已被使用，1034 账号不能转移；4G 卡 26 卡不存在，27 套餐或订单不存在；
 * 云存储 1000616 未开通。
 */
public class VendorState {
    public static final int MAX_SHARE_USER = 64;
    /** 本服务器所属厂商，与 StringConstantResource.APP_VENDOR 一致 */
    private final String vendor = StringConstantResource.APP_VENDOR;

    public static class Account {
        public String userId;
        public String account;
        public String password;
        public String token;
        public String identityId;
        public String nickName = "";
        public String picture = "";
        public String sex = "";
        public String address = "";
        public String birthday = "";
        public String individualitySign = "";
        public String location = "CN";
    }

    public static class Device {
        public String iotId;
        public String deviceName;
        public int chNum;
        public String ownerId;
    }

    public static class Share {
        public String mainId;
        public String iotId;
        public String ownerId;
        public String shareId;
        public String shareIdentity;
        public String rule;
    }

    private final Random random = new Random();
    private int nextUserId = 10001;
    private final Map<String, Account> accountsById = new LinkedHashMap<>();
    /** 发出的验证码：codeType:账号 -> 验证码 */
    private final Map<String, String> codes = new HashMap<>();
    /** 每个账号最近收到的验证码（代替短信/邮件） */
    private final Map<String, String> lastCodes = new HashMap<>();
    /** 发出的授权码 -> userId */
    private final Map<String, String> authCodes = new LinkedHashMap<>();
    /** 一键登录的运营商 token -> 手机号 */
    private final Map<String, String> carrierTokens = new HashMap<>();
    /** 第三方账号 loginType:openId -> userId */
    private final Map<String, String> thirdParty = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Share> shares = new ArrayList<>();
    /** 分享二维码 qrKey（或分享给好友的备注 MD5） -> 主设备、分享者和待领取的规则 */
    private final Map<String, JsonObject> qrShares = new HashMap<>();
    /** 扫码登录电视端：二维码 -> userId */
    private final Map<String, String> tvLogins = new HashMap<>();
    /** 找回设备密码的请求记录 */
    private final List<JsonObject> devicePasswordRequests = new ArrayList<>();
    /** 用户提交的意见反馈 */
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /** 验证码图片：hash -> 图片地址 */
    private final Map<String, String> images = new HashMap<>();
    private final Map<String, JsonObject> firmware = new HashMap<>();
    private final Map<String, JsonObject> cloud = new HashMap<>();
    private final Map<String, JsonObject> cards = new HashMap<>();
    private final Map<String, JsonObject> licenses = new HashMap<>();
    private final Map<String, JsonObject> licenseInfo = new HashMap<>();
    private final Map<String, JsonObject> batches = new HashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    /** 云存储的对象：路径 /存储桶/文件名 -> 内容 */
    private final Map<String, byte[]> objects = new HashMap<>();
    /** 包名 -> 最新 app 版本记录 */
    private final Map<String, JsonObject> versions = new HashMap<>();
    /** 设备组（虚拟设备）：userId -> 该用户的分组 */
    private final Map<String, List<JsonObject>> groups = new HashMap<>();
    private int nextGroupId = 1;
    /** 本地 (局域网直连) 设备：userId -> 序列号 -> 设备记录 */
    private final Map<String, Map<String, JsonObject>> localDevices = new HashMap<>();
    /** 厂商 -> 支付商户信息 (type、appId、mchId 等) */
    private final Map<String, List<JsonObject>> payMerchants = new HashMap<>();
    /** 4G 卡服务 appId -> 可购买的流量套餐 (pkgId、pkgName、traffic、sprice、type) */
    private final Map<String, List<JsonObject>> trafficPackages = new HashMap<>();
    /** 流量套餐的支付订单：otno -> 订单 */
    private final Map<String, JsonObject> payOrders = new LinkedHashMap<>();

    public VendorState() {
        reset();
    }

    //======================== 供测试和启动准备数据 ========================

    public synchronized void reset() {
        accountsById.clear();
        codes.clear();
        lastCodes.clear();
        authCodes.clear();
        carrierTokens.clear();
        thirdParty.clear();
        devices.clear();
        shares.clear();
        qrShares.clear();
        tvLogins.clear();
        devicePasswordRequests.clear();
        feedbacks.clear();
        images.clear();
        firmware.clear();
        cloud.clear();
        cards.clear();
        licenses.clear();
        licenseInfo.clear();
        batches.clear();
        notices.clear();
        versions.clear();
        objects.clear();
        groups.clear();
        localDevices.clear();
        payMerchants.clear();
        trafficPackages.clear();
        payOrders.clear();
        // 厂商已登记的设备批次（序列号前四位）
        for (String tag : new String[]{"A001", "A002", "B001", "C001"}) {
            putBatch(vendor, tag, "0");
        }
    }

    /** 账号最近收到的验证码，没有时为 null */
    public synchronized String lastCode(String account) {
        return lastCodes.get(account);
    }

    public synchronized boolean authCodeIssued(String authCode) {
        return authCodes.containsKey(authCode);
    }

    public synchronized Account account(String account) {
        return findAccount(account);
    }

    public synchronized Account addAccount(String account, String password) {
        Account a = newAccount(account);
        a.password = password;
        return a;
    }

    public synchronized void putCarrierToken(String accessToken, String phone) {
        carrierTokens.put(accessToken, phone);
    }

    /** 厂商最新固件：version、buildDate、url、describe */
    public synchronized void putFirmware(String vendor, JsonObject record) {
        firmware.put(vendor, record);
    }

    /** 设备序列号对应的云存储记录：status 等 */
    public synchronized void putCloud(String sn, JsonObject record) {
        cloud.put(sn, record);
    }

    /** 4G 卡号对应的流量记录 */
    public synchronized void putCard(String ccid, JsonObject record) {
        cards.put(ccid, record);
    }

    public synchronized void putLicense(String uid, JsonObject fourElementInfo, JsonObject info) {
        licenses.put(uid, fourElementInfo);
        licenseInfo.put(uid, info);
    }

    /** 厂商的设备批次：批次号 -> 值 */
    public synchronized void putBatch(String vendor, String tag, String value) {
        JsonObject map = batches.get(vendor);
        if (map == null) {
            map = new JsonObject();
            batches.put(vendor, map);
        }
        map.addProperty(tag, value);
    }

    /** 包名对应的最新 app 版本：version、versionName、uri、upgradeType 等 */
    public synchronized void putVersion(String packageName, JsonObject record) {
        versions.put(packageName, record);
    }

    /** 厂商的支付商户信息：type（如 wechat）、appId、mchId */
    public synchronized void putPayMerchant(String vendor, JsonObject merchant) {
        List<JsonObject> list = payMerchants.get(vendor);
        if (list == null) {
            list = new ArrayList<>();
            payMerchants.put(vendor, list);
        }
        list.add(merchant);
    }

    /** 4G 卡服务 appId 可购买的流量套餐：pkgId、pkgName、traffic、sprice、type */
    public synchronized void putTrafficPackage(String appId, JsonObject pkg) {
        List<JsonObject> list = trafficPackages.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            trafficPackages.put(appId, list);
        }
        list.add(pkg);
    }

    /** 用户保存在服务器上的本地设备（序列号 -> 记录） */
    public synchronized Map<String, JsonObject> localDevices(String userId) {
        Map<String, JsonObject> map = localDevices.get(userId);
        return map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
    }

    public synchronized void addNotice(JsonObject notice) {
        notices.add(notice);
    }

    public synchronized List<Share> shares() {
        return new ArrayList<>(shares);
    }

    /** 收到的意见反馈（请求参数） */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** 收到的找回设备密码请求（请求参数：phone、email ...） */
    public synchronized List<JsonObject> devicePasswordRequests() {
        return new ArrayList<>(devicePasswordRequests);
    }

    /** 下过的流量套餐订单（simId、pkgId、payStatus ...） */
    public synchronized List<JsonObject> payOrders() {
        return new ArrayList<>(payOrders.values());
    }

    public synchronized Device device(String iotId) {
        return devices.get(iotId);
    }

    public synchronized String tvLoginUser(String qrcode) {
        return tvLogins.get(qrcode);
    }

    //======================== 页面 (H5) ========================

    public String page(String path) {
        String title = null;
        if (path.startsWith("/api/v3/userAgreement/")) {
            title = "User Agreement";
        } else if (path.startsWith("/api/v3/privacy/")) {
            title = "Privacy Policy";
        } else if (path.startsWith("/api/v1/help/")) {
            title = "Help";
        } else if (path.startsWith("/download/v1/app/")) {
            title = "Download the app";
        } else if (path.equals("/videoTutorial/index.html")) {
            title = "Video Tutorial";
        } else if (path.equals("/cloudService/index.html")) {
            title = "Cloud Storage Plans";
        } else if (path.equals("/4gService/index.html")) {
            // 计费替身：流量套餐一律未付款
            title = "4G Data Plan: unpaid";
        }
        if (title == null) {
            return null;
        }
        // Every recognised page path gets the same generated page, which holds only its title and
        // the requested path. None of the vendor's real page content is included.
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + path + "</p></body></html>";
    }

    //======================== 云存储对象 ========================

    /** 上传的存储桶：头像 user-image、日志 app-logcat、OSD 点阵文件 osd-file */
    public boolean isObjectPath(String path) {
        return path.startsWith("/user-image/") || path.startsWith("/app-logcat/") || path.startsWith("/osd-file/") || path.startsWith("/cloud-file/") || path.startsWith("/aliiot-apk/");
    }

    public synchronized void putObject(String path, byte[] content) {
        objects.put(path, content);
    }

    /** 上传过的对象内容，没有时为 null */
    public synchronized byte[] object(String path) {
        return objects.get(path);
    }

    /** 以 prefix 开头的对象路径（如 /app-logcat/） */
    public synchronized List<String> objectPaths(String prefix) {
        List<String> paths = new ArrayList<>();
        for (String path : objects.keySet()) {
            if (path.startsWith(prefix)) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** 验证码图片：发过的 hash 返回一张 1x1 的 PNG */
    private static final String PNG_1X1 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    public synchronized byte[] image(String path) {
        String prefix = "/api/v1/other/image/";
        if (!path.startsWith(prefix) || !images.containsKey(path.substring(prefix.length()))) {
            return null;
        }
        return Base64.getDecoder().decode(PNG_1X1);
    }

    //======================== 接口 ========================

    public synchronized JsonObject answer(String method, String path, JsonObject p) {
        String key = method + " " + path;
        switch (key) {
            // 授权
            case "GET /oauth/v2/getCode":
                return getCode(p);
            case "GET /oauth/v1/mobilePhone":
                return oneClickLogin(p);
            case "GET /oauth/v1/loginByCode":
                return loginByCode(p);
            case "GET /oauth/v1/other/login":
                return loginThirdParty(p);
            // 账号
            case "GET /api/v1/baseUrl":
                return baseUrl();
            case "GET /api/v1/other/imageInfo":
                return imageInfo();
            case "GET /api/v1/other/registerCode":
                if (s(p, "loginType").isEmpty() && !s(p, "userId").isEmpty()) {
                    // 2.0.29 版：已登录账号绑定手机号/邮箱的验证码
                    return bindingCode(p);
                }
                return issueCode(s(p, "loginType"), account(p), false, false);
            case "PUT /api/v1/other/binding":
                return bindingPhone(p);
            case "GET /api/v1/changeAccount":
                return accountTransferCode(p);
            case "POST /api/v1/changeAccount":
                return accountTransfer(p);
            case "GET /api/v4/registerCode":
                return issueCode("register", account(p), true, false);
            case "GET /api/v2/registerCode":
                // 2.0.29 版的注册验证码
                return issueCode("register", s(p, "account"), true, false);
            case "GET /api/v2/resetPasswordCode":
                return issueCode("resetPassword", s(p, "account"), false, true);
            case "POST /api/v4/registerUser":
                return register(p);
            case "POST /api/v3/registerUser":
                // 2.0.29 版的注册
                return register(p);
            case "PUT /api/v2/resetPassword":
                return resetPassword(p);
            case "PUT /api/v1/userInfo":
                return editUserInfo(p);
            case "PUT /api/v1/userPassword":
                return editPassword(p);
            case "DELETE /api/v1/userInfo":
                return deleteAccount(p);
            case "GET /api/v1/devicePassword":
                return devicePassword(p);
            case "GET /api/v1/queryAccount":
                return queryAccount(p);
            case "POST /api/v1/tvLogin":
                return tvLogin(p);
            case "POST /api/v1/notesBoard":
                return feedBack(p);
            // 系统
            case "GET /api/v2/serverNotify":
                return serverNotify();
            case "GET /api/v1/version":
                return version(s(p, "name"));
            case "GET /api/v2/message":
                return message(s(p, "package"));
            case "GET /api/v1/deviceBatch":
                return deviceBatch(p);
            case "GET /api/v1/devFirmware":
                return firmware(p);
            case "GET /api/v2/queryLicense":
                return license(licenses, p);
            case "GET /api/v1/queryLicenseInfo":
                return license(licenseInfo, p);
            case "POST /api/v1/card/flow":
                return cardFlow(p);
            case "POST /api/v1/cloud/query":
                return cloud(p);
            case "GET /api/v1/cloudStatus":
                // 2.0.29 版按设备名查云存储状态
                return cloudStatus(p);
            case "GET /api/cloud/useCloud":
                return useCloud(p);
            case "GET /api/v1/payInfo":
                return payInfo(p);
            case "GET /api/v1/szlaina":
                return cardInfo(p);
            // 4G 卡服务 (表单请求，返回 code/msg/data)
            case "POST /Api/IotApi/querySimInfo":
                return simInfo(p);
            case "POST /Api/IotApi/queryUserPkgInfo":
                return userPackages(p);
            case "POST /Api/IotApi/querySimPkgInfo":
                return simPackages(p);
            case "POST /Api/IotApi/queryOrderedPkgInfo":
                return simOrders(p);
            case "POST /Api/IotApi/buildAppPayId":
                return buildPayId(p);
            case "POST /Api/IotApi/queryAppPayResult":
                return payResult(p);
            // 设备
            case "POST /api/v1/binding":
                return bindDevice(p);
            case "DELETE /api/v1/binding":
                return unbindDevice(p);
            case "GET /api/v1/deviceList":
                return deviceList(p);
            case "GET /api/v1/bindingUser":
                return bindingUser(p);
            // 本地设备
            case "GET /api/v1/localDevice":
                return localDeviceList(p);
            case "POST /api/v1/localDevice":
                return addLocalDevice(p);
            case "PUT /api/v1/localDevice":
                return editLocalDevice(p);
            case "DELETE /api/v1/localDevice":
                return deleteLocalDevice(p);
            // 分享
            case "GET /api/v1/shareCountUser":
                return shareCountUser(p);
            case "POST /api/v1/record":
                return submitRules(p);
            case "POST /api/v1/rule":
                return joinShare(p);
            case "POST /api/v1/getRule":
                return getRule(p);
            case "PUT /api/v1/rule":
                return editRule(p);
            case "DELETE /api/v1/rule":
                return deleteRule(p);
            case "DELETE /api/v2/rule":
                return deleteSharedDevice(p);
            case "DELETE /api/v1/shareChannel":
                return deleteShareChannel(p);
            case "POST /api/v1/shareUserInfo":
                return shareUserInfo(p);
            // 设备组
            case "POST /api/v1/groupDevice":
                return getDeviceGroup(p);
            case "PUT /api/v1/groupDevice":
                return modifyDeviceGroup(p);
            case "DELETE /api/v1/groupDevice":
                return deleteDeviceGroup(p);
            default:
                return null;
        }
    }

    //------------------------ 授权 ------------------------

    private JsonObject getCode(JsonObject p) {
        Account a;
        if (p.has("account")) {
            a = findAccount(s(p, "account"));
            if (a == null || !a.password.equals(s(p, "password"))) {
                return error(1008, "account or password wrong");
            }
            a.token = newToken();
        } else {
            a = checkToken(p);
            if (a == null) {
                return error(1009, "token invalid");
            }
        }
        return authCode(a);
    }

    private JsonObject oneClickLogin(JsonObject p) {
        String phone = carrierTokens.remove(s(p, "accessToken"));
        if (phone == null) {
            return error(1001, "invalid access token");
        }
        Account a = findAccount(phone);
        if (a == null) {
            a = newAccount(phone);
        }
        a.token = newToken();
        return authCode(a);
    }

    private JsonObject loginByCode(JsonObject p) {
        String phone = s(p, "phone");
        if (!useCode("login", phone, s(p, "verifyCode"))) {
            return error(1003, "verification code wrong");
        }
        Account a = findAccount(phone);
        if (a == null) {
            a = newAccount(phone);
        }
        a.token = newToken();
        return authCode(a);
    }

    private JsonObject loginThirdParty(JsonObject p) {
        // 第二个程序送微信授权的 code（没有 accessToken、appId）：同一个 code 认作同一个微信用户
        String key = s(p, "loginType") + ":" + (s(p, "code").isEmpty() ? s(p, "appId") : s(p, "code"));
        if (s(p, "code").isEmpty() && (s(p, "accessToken").isEmpty() || s(p, "appId").isEmpty())) {
            return error(1001, "invalid parameter");
        }
        Account a = accountsById.get(thirdParty.get(key));
        if (a == null) {
            a = newAccount("");
            thirdParty.put(key, a.userId);
        }
        a.token = newToken();
        JsonObject answer = authCode(a);
        answer.addProperty("status", 0);
        return answer;
    }

    private JsonObject authCode(Account a) {
        String code = "ac" + Long.toHexString(random.nextLong());
        authCodes.put(code, a.userId);
        // 云平台以此授权码登录(OAuth)
        com.aliyun.iot.aep.sdk.CloudState.get().grantAuthCode(code, a.identityId, a.account);
        JsonObject answer = ok();
        answer.addProperty("authCode", code);
        answer.addProperty("userId", a.userId);
        answer.addProperty("token", a.token);
        answer.addProperty("serverSite", a.location);
        answer.addProperty("account", a.account);
        answer.addProperty("identityId", a.identityId);
        answer.addProperty("location", a.location);
        return answer;
    }

    //------------------------ 账号 ------------------------

    private JsonObject baseUrl() {
        String url = VendorServer.baseUrl();
        JsonObject answer = ok();
        answer.addProperty("account", url);
        answer.addProperty("oauth", url);
        answer.addProperty("burn", url);
        answer.addProperty("4g", url);
        answer.addProperty("oss", url);
        answer.addProperty("h5", url);
        answer.addProperty("appShare", url);
        return answer;
    }

    private JsonObject imageInfo() {
        String hash = Long.toHexString(random.nextLong());
        String url = VendorServer.baseUrl() + "/api/v1/other/image/" + hash;
        images.put(hash, url);
        JsonObject answer = ok();
        answer.addProperty("hash", hash);
        answer.addProperty("url", url);
        return answer;
    }

    /**
     * mustBeNew：注册时账号不能已存在；mustExist：重置密码时账号必须存在
     */
    private JsonObject issueCode(String codeType, String account, boolean mustBeNew, boolean mustExist) {
        if (account.isEmpty()) {
            return error(1001, "invalid parameter");
        }
        if (mustBeNew && findAccount(account) != null) {
            return error(1002, "account already exists");
        }
        if (mustExist && findAccount(account) == null) {
            return error(1004, "account does not exist");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(codeType + ":" + account, code);
        lastCodes.put(account, code);
        return ok();
    }

    private JsonObject register(JsonObject p) {
        String account = s(p, "account");
        if (account.isEmpty() || s(p, "password").isEmpty()) {
            return error(1001, "invalid parameter");
        }
        if (findAccount(account) != null) {
            return error(1002, "account already exists");
        }
        if (!useCode("register", account, s(p, "verifyCode"))) {
            return error(1003, "verification code wrong");
        }
        Account a = newAccount(account);
        a.password = s(p, "password");
        // 注册时选的国家即账号所在区域
        // 主程序送 identifyType，第二个程序送 countryCode
        String country = s(p, "identifyType").isEmpty() ? s(p, "countryCode") : s(p, "identifyType");
        if (!country.isEmpty()) a.location = country;
        return ok();
    }

    private JsonObject resetPassword(JsonObject p) {
        Account a = findAccount(s(p, "account"));
        if (a == null) {
            return error(1004, "account does not exist");
        }
        if (!useCode("resetPassword", a.account, s(p, "verifyCode"))) {
            return error(1003, "verification code wrong");
        }
        a.password = s(p, "password");
        a.token = newToken();
        return ok();
    }

    private JsonObject editUserInfo(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        if (!s(p, "nickName").isEmpty()) a.nickName = s(p, "nickName");
        if (!s(p, "picture").isEmpty()) a.picture = s(p, "picture");
        if (!s(p, "sex").isEmpty()) a.sex = s(p, "sex");
        if (!s(p, "address").isEmpty()) a.address = s(p, "address");
        if (!s(p, "birthday").isEmpty()) a.birthday = s(p, "birthday");
        if (!s(p, "individualitySign").isEmpty()) a.individualitySign = s(p, "individualitySign");
        a.token = newToken();
        JsonObject answer = ok();
        answer.addProperty("tid", a.token);
        return answer;
    }

    private JsonObject editPassword(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        if (!a.password.equals(s(p, "oldPassword"))) {
            return error(1008, "account or password wrong");
        }
        a.password = s(p, "newPassword");
        a.token = newToken();
        JsonObject answer = ok();
        answer.addProperty("tid", a.token);
        return answer;
    }

    private JsonObject deleteAccount(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        accountsById.remove(a.userId);
        thirdParty.values().remove(a.userId);
        groups.remove(a.userId);
        Iterator<Device> it = devices.values().iterator();
        while (it.hasNext()) {
            if (a.userId.equals(it.next().ownerId)) {
                it.remove();
            }
        }
        Iterator<Share> its = shares.iterator();
        while (its.hasNext()) {
            Share share = its.next();
            if (a.userId.equals(share.ownerId) || a.userId.equals(share.shareId)) {
                its.remove();
            }
        }
        return ok();
    }

    private JsonObject devicePassword(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        String to = !s(p, "email").isEmpty() ? s(p, "email") : !s(p, "phone").isEmpty() ? s(p, "phone") : a.account;
        devicePasswordRequests.add(p.deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("showMessage", "The device password has been sent to " + to);
        JsonObject answer = ok();
        answer.add("body", body);
        return answer;
    }

    private JsonObject queryAccount(JsonObject p) {
        if (checkToken(p) == null) {
            return error(1009, "token invalid");
        }
        Account a = findAccount(s(p, "account"));
        if (a == null) {
            return error(1004, "account does not exist");
        }
        JsonObject body = new JsonObject();
        body.addProperty("userId", a.userId);
        body.addProperty("account", a.account);
        body.addProperty("identityId", a.identityId);
        body.addProperty("nickName", a.nickName);
        JsonObject answer = ok();
        answer.add("body", body);
        return answer;
    }

    private JsonObject tvLogin(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        if (s(p, "qrcode").isEmpty()) {
            return error(1001, "invalid parameter");
        }
        tvLogins.put(s(p, "qrcode"), a.userId);
        return ok();
    }

    private JsonObject feedBack(JsonObject p) {
        if (checkToken(p) == null) {
            return error(1009, "token invalid");
        }
        feedbacks.add(p.deepCopy());
        return ok();
    }

    /**
     * 已登录的账号（如第三方登录的账号）绑定手机号/邮箱的验证码；已被别的账号使用时返回 1005
     */
    private JsonObject bindingCode(JsonObject p) {
        if (checkToken(p) == null) {
            return error(1009, "token invalid");
        }
        if (findAccount(account(p)) != null) {
            return error(1005, "account already used");
        }
        return issueCode("binding", account(p), false, false);
    }

    /**
     * 账号绑定手机号/邮箱 phone，之后以它为账号登录
     */
    private JsonObject bindingPhone(JsonObject p) {
        Account a = tokenAccount(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        String phone = s(p, "phone");
        Account used = findAccount(phone);
        if (used != null && used != a) {
            return error(1005, "account already used");
        }
        if (!useCode("binding", phone, s(p, "verifyCode"))) {
            return error(1003, "verification code wrong");
        }
        a.account = phone;
        JsonObject answer = ok();
        answer.addProperty("userId", a.userId);
        answer.addProperty("token", a.token);
        answer.addProperty("account", a.account);
        answer.addProperty("identityId", a.identityId);
        answer.addProperty("serverSite", a.location);
        answer.addProperty("location", a.location);
        return answer;
    }

    /**
     * 不带 userId 的请求按 token 找账号；2.0.29 版的绑定页把 userId 放在 token、token 放在 password 里
     */
    private Account tokenAccount(JsonObject p) {
        for (Account a : accountsById.values()) {
            if (a.token.equals(s(p, "token"))) {
                return a;
            }
        }
        Account a = accountsById.get(s(p, "token"));
        if (a != null && a.token.equals(s(p, "password"))) {
            return a;
        }
        return null;
    }

    /**
     * 账号转移的验证码发给要转入的账号 changeAccount；转给自己返回 1034
     */
    private JsonObject accountTransferCode(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        Account target = findAccount(s(p, "changeAccount"));
        if (target == null) {
            return error(1004, "account does not exist");
        }
        if (target == a) {
            return error(1034, "account cannot be transferred");
        }
        return issueCode("changeAccount", target.account, false, true);
    }

    /**
     * 账号转移：本账号的设备连同它们的分享转到 changeAccount 名下，对转入账号的分享删除
     */
    private JsonObject accountTransfer(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        Account target = findAccount(s(p, "changeAccount"));
        if (target == null) {
            return error(1004, "account does not exist");
        }
        if (target == a) {
            return error(1034, "account cannot be transferred");
        }
        if (!useCode("changeAccount", target.account, s(p, "verifyCode"))) {
            return error(1003, "verification code wrong");
        }
        for (Device device : devices.values()) {
            if (!a.userId.equals(device.ownerId)) {
                continue;
            }
            device.ownerId = target.userId;
            removeShares(device.iotId, target.userId, a.userId, null);
            for (Share share : shares) {
                if (device.iotId.equals(share.mainId) && a.userId.equals(share.ownerId)) {
                    share.ownerId = target.userId;
                }
            }
        }
        return ok();
    }

    //------------------------ 系统 ------------------------

    private JsonObject serverNotify() {
        if (notices.isEmpty()) {
            return error(1018, "no data");
        }
        JsonArray list = new JsonArray();
        for (JsonObject notice : notices) {
            list.add(notice.deepCopy());
        }
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    /**
     * 没有登记的版本时返回 1018
     */
    private JsonObject version(String packageName) {
        JsonObject record = versions.get(packageName);
        if (record == null) {
            return error(1018, "no data");
        }
        JsonObject answer = ok();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        return answer;
    }

    /**
     * 版本信息 versionInfo 和最近一条通知 notifyInfo，两者都没有时返回 1018
     */
    private JsonObject message(String packageName) {
        JsonObject record = versions.get(packageName);
        if (record == null && notices.isEmpty()) {
            return error(1018, "no data");
        }
        JsonObject answer = ok();
        if (record != null) {
            answer.add("versionInfo", record.deepCopy());
        }
        if (!notices.isEmpty()) {
            answer.add("notifyInfo", notices.get(notices.size() - 1).deepCopy());
        }
        return answer;
    }

    private JsonObject deviceBatch(JsonObject p) {
        JsonObject map = batches.get(s(p, "name"));
        JsonObject answer = ok();
        answer.add("map", map == null ? new JsonObject() : map.deepCopy());
        return answer;
    }

    /**
     * 有比设备当前版本新的固件时 upgrade 为 1 并带上新版本信息，否则 upgrade 为 0
     */
    private JsonObject firmware(JsonObject p) {
        JsonObject record = firmware.get(s(p, "vendor"));
        JsonObject answer = ok();
        boolean newer = record != null && !s(record, "version").equals(s(p, "version"));
        answer.addProperty("upgrade", newer ? 1 : 0);
        if (newer) {
            for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                answer.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return answer;
    }

    private JsonObject license(Map<String, JsonObject> records, JsonObject p) {
        JsonObject record = records.get(s(p, "uid"));
        if (record == null) {
            return error(1001, "no license for this uid");
        }
        JsonObject answer = ok();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        return answer;
    }

    private JsonObject cardFlow(JsonObject p) {
        JsonObject record = cards.get(s(p, "ccid"));
        JsonObject answer = new JsonObject();
        if (record == null) {
            answer.addProperty("code", 26);
            answer.addProperty("msg", "card not found");
            return answer;
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        return answer;
    }

    private JsonObject cloud(JsonObject p) {
        JsonObject record = cloud.get(s(p, "sn"));
        JsonObject answer = new JsonObject();
        if (record == null) {
            answer.addProperty("code", 1000616);
            answer.addProperty("msg", "cloud storage not opened");
            return answer;
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        return answer;
    }

    /** 2.0.29 版：按设备名查云存储记录，body.used 1 为已开通，payType 取记录里的值 */
    private JsonObject cloudStatus(JsonObject p) {
        JsonObject record = cloud.get(s(p, "deviceName"));
        JsonObject body = new JsonObject();
        body.addProperty("used", record != null ? 1 : 0);
        body.addProperty("payType", record != null && record.has("payType") ? record.get("payType").getAsInt() : 0);
        JsonObject answer = ok();
        answer.add("body", body);
        return answer;
    }

    /** 2.0.29 版：按设备名查云存储套餐名 orderName 和到期时间 endTime，没有开通时返回 1018 */
    private JsonObject useCloud(JsonObject p) {
        JsonObject record = cloud.get(s(p, "deviceName"));
        if (record == null) {
            return error(1018, "no data");
        }
        JsonObject answer = ok();
        answer.addProperty("orderName", s(record, "orderName"));
        answer.addProperty("endTime", record.has("endTime") ? record.get("endTime").getAsInt() : 0);
        return answer;
    }

    /** 厂商的支付商户信息列表 body */
    private JsonObject payInfo(JsonObject p) {
        if (checkToken(p) == null) {
            return error(1009, "token invalid");
        }
        JsonArray body = new JsonArray();
        List<JsonObject> list = payMerchants.get(s(p, "vendor"));
        if (list != null) {
            for (JsonObject merchant : list) {
                body.add(merchant.deepCopy());
            }
        }
        JsonObject answer = ok();
        answer.add("body", body);
        return answer;
    }

    /** 2.0.29 版：按卡号 iccid 查 4G 卡信息，data 为卡记录 */
    private JsonObject cardInfo(JsonObject p) {
        JsonObject record = cards.get(s(p, "iccid"));
        if (record == null) {
            return error(1018, "no data");
        }
        JsonObject answer = ok();
        answer.add("data", record.deepCopy());
        return answer;
    }

    private JsonObject simInfo(JsonObject p) {
        JsonObject record = cards.get(s(p, "simId"));
        if (record == null) {
            return code(26, "card not found");
        }
        JsonObject answer = code(0, "ok");
        answer.add("data", record.deepCopy());
        return answer;
    }

    private JsonObject userPackages(JsonObject p) {
        JsonObject answer = code(0, "ok");
        answer.add("data", packages(s(p, "appId")));
        return answer;
    }

    private JsonObject simPackages(JsonObject p) {
        if (!cards.containsKey(s(p, "simId"))) {
            return code(26, "card not found");
        }
        JsonObject answer = code(0, "ok");
        answer.add("data", packages(s(p, "appId")));
        return answer;
    }

    /** 卡上已订的套餐：卡记录的 orderList */
    private JsonObject simOrders(JsonObject p) {
        JsonObject record = cards.get(s(p, "simId"));
        if (record == null) {
            return code(26, "card not found");
        }
        JsonObject answer = code(0, "ok");
        answer.add("data", array(record, "orderList").deepCopy());
        return answer;
    }

    /**
     * 为卡上的流量套餐下单：金额为套餐单价乘以数量，订单一直是未支付 (payStatus 0)
     */
    private JsonObject buildPayId(JsonObject p) {
        if (!cards.containsKey(s(p, "simId"))) {
            return code(26, "card not found");
        }
        JsonObject pkg = null;
        for (JsonElement e : packages(s(p, "appId"))) {
            if (s(e.getAsJsonObject(), "pkgId").equals(s(p, "pkgId"))) {
                pkg = e.getAsJsonObject();
            }
        }
        if (pkg == null) {
            return code(27, "package not found");
        }
        int num = s(p, "num").matches("\\d+") ? Integer.parseInt(s(p, "num")) : 1;
        JsonObject order = new JsonObject();
        order.addProperty("prepayid", "wx" + Long.toHexString(random.nextLong()));
        order.addProperty("paymoney", (pkg.has("sprice") ? pkg.get("sprice").getAsDouble() : 0) * num);
        order.addProperty("otno", "ot" + Long.toHexString(random.nextLong()));
        order.addProperty("timeStamp", s(p, "timeStamp"));
        JsonObject record = order.deepCopy();
        record.addProperty("simId", s(p, "simId"));
        record.addProperty("pkgId", s(p, "pkgId"));
        record.addProperty("num", num);
        record.addProperty("payStatus", 0);
        payOrders.put(s(order, "otno"), record);
        JsonObject answer = code(0, "ok");
        answer.add("data", order);
        return answer;
    }

    private JsonObject payResult(JsonObject p) {
        JsonObject record = payOrders.get(s(p, "otno"));
        if (record == null) {
            return code(27, "order not found");
        }
        JsonObject data = new JsonObject();
        data.addProperty("otno", s(record, "otno"));
        data.add("payStatus", record.get("payStatus"));
        JsonObject answer = code(0, "ok");
        answer.add("data", data);
        return answer;
    }

    private JsonArray packages(String appId) {
        JsonArray list = new JsonArray();
        List<JsonObject> pkgs = trafficPackages.get(appId);
        if (pkgs != null) {
            for (JsonObject pkg : pkgs) {
                list.add(pkg.deepCopy());
            }
        }
        return list;
    }

    private static JsonObject code(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    //------------------------ 设备 ------------------------

    private JsonObject bindDevice(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        JsonArray info = array(p, "info");
        for (JsonElement e : info) {
            Device old = devices.get(s(e.getAsJsonObject(), "iotId"));
            if (old != null && !a.userId.equals(old.ownerId)) {
                return error(1011, "device bound by another account");
            }
        }
        for (JsonElement e : info) {
            JsonObject item = e.getAsJsonObject();
            Device device = new Device();
            device.iotId = s(item, "iotId");
            device.deviceName = s(item, "deviceName");
            device.chNum = item.has("chNum") ? item.get("chNum").getAsInt() : 1;
            device.ownerId = a.userId;
            devices.put(device.iotId, device);
        }
        return ok();
    }

    /**
     * 自己的设备解除绑定并删除它的分享，别人分享的设备只删除分享
     */
    private JsonObject unbindDevice(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        for (JsonElement e : array(p, "info")) {
            String iotId = e.isJsonPrimitive() ? e.getAsString() : s(e.getAsJsonObject(), "iotId");
            Device device = devices.get(iotId);
            Iterator<Share> it = shares.iterator();
            while (it.hasNext()) {
                Share share = it.next();
                boolean owner = device != null && a.userId.equals(device.ownerId) && iotId.equals(share.mainId);
                boolean sharee = a.userId.equals(share.shareId) && iotId.equals(share.mainId);
                if (owner || sharee) {
                    it.remove();
                }
            }
            if (device != null && a.userId.equals(device.ownerId)) {
                devices.remove(iotId);
            }
        }
        return ok();
    }

    private JsonObject deviceList(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        JsonArray list = new JsonArray();
        for (Device device : devices.values()) {
            if (!a.userId.equals(device.ownerId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("iotId", device.iotId);
            item.addProperty("owned", 1);
            item.addProperty("userId", device.ownerId);
            JsonArray shareInfo = new JsonArray();
            Set<String> users = new LinkedHashSet<>();
            for (Share share : shares) {
                if (device.iotId.equals(share.mainId) && users.add(share.shareId)) {
                    Account sharee = accountsById.get(share.shareId);
                    JsonObject info = new JsonObject();
                    info.addProperty("shareId", share.shareId);
                    info.addProperty("shareIdentity", share.shareIdentity);
                    info.addProperty("nickName", sharee == null ? "" : sharee.nickName);
                    info.addProperty("picture", sharee == null ? "" : sharee.picture);
                    info.addProperty("rule", share.rule);
                    shareInfo.add(info);
                }
            }
            item.add("shareInfo", shareInfo);
            list.add(item);
        }
        Set<String> sharedMain = new LinkedHashSet<>();
        for (Share share : shares) {
            if (a.userId.equals(share.shareId) && sharedMain.add(share.mainId)) {
                JsonObject item = new JsonObject();
                item.addProperty("iotId", share.mainId);
                item.addProperty("owned", 0);
                item.addProperty("userId", share.ownerId);
                item.addProperty("rule", share.rule);
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return error(1018, "no devices");
        }
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    private JsonObject bindingUser(JsonObject p) {
        if (checkToken(p) == null) {
            return error(1009, "token invalid");
        }
        for (Device device : devices.values()) {
            if (device.deviceName.equals(s(p, "deviceName"))) {
                Account owner = accountsById.get(device.ownerId);
                JsonObject answer = ok();
                answer.addProperty("userId", device.ownerId);
                answer.addProperty("account", owner == null ? "" : owner.account);
                answer.addProperty("nickName", owner == null ? "" : owner.nickName);
                answer.addProperty("vendor", vendor);
                answer.addProperty("iotId", device.iotId);
                return answer;
            }
        }
        return error(1018, "device not bound");
    }

    //------------------------ 本地设备 ------------------------

    /** 请求里不属于设备记录的参数 */
    private static final Set<String> REQUEST_KEYS = new HashSet<>(Arrays.asList("userId", "token", "vendor", "state", "encode"));

    private JsonObject localDeviceList(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        JsonArray list = new JsonArray();
        for (JsonObject device : localDevices(a.userId).values()) {
            list.add(device.deepCopy());
        }
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    /**
     * 保存一台本地设备（按序列号 serialNo，已有时覆盖）
     */
    private JsonObject addLocalDevice(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        if (s(p, "serialNo").isEmpty()) {
            return error(1001, "invalid parameter");
        }
        Map<String, JsonObject> map = localDevices.get(a.userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            localDevices.put(a.userId, map);
        }
        map.put(s(p, "serialNo"), localDeviceRecord(p, new JsonObject()));
        return ok();
    }

    private JsonObject editLocalDevice(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        Map<String, JsonObject> map = localDevices.get(a.userId);
        JsonObject device = map == null ? null : map.get(s(p, "serialNo"));
        if (device == null) {
            return error(1018, "device not found");
        }
        localDeviceRecord(p, device);
        return ok();
    }

    private JsonObject deleteLocalDevice(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        Map<String, JsonObject> map = localDevices.get(a.userId);
        if (map == null || map.remove(s(p, "serialNo")) == null) {
            return error(1018, "device not found");
        }
        return ok();
    }

    /** 把请求里的设备字段写进 record */
    private static JsonObject localDeviceRecord(JsonObject p, JsonObject record) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!REQUEST_KEYS.contains(e.getKey())) {
                record.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return record;
    }

    //------------------------ 分享 ------------------------

    /**
     * 自己设备的已分享人数 "已用/总数"
     */
    private JsonObject shareCountUser(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        String mainId = s(p, "mainId");
        Device device = devices.get(mainId);
        if (device == null || !a.userId.equals(device.ownerId)) {
            return error(1023, "device is not under this account");
        }
        JsonObject answer = ok();
        answer.addProperty("count", shareUsers(mainId).size() + "/" + MAX_SHARE_USER);
        return answer;
    }

    /**
     * 提交分享规则：有 qrcode（云端二维码的 qrKey 或分享给好友的备注 MD5）时规则挂在其上等对方领取，
     * 否则直接分享给 userIdentity 对应的账号
     */
    private JsonObject submitRules(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        JsonArray info = array(p, "info");
        for (JsonElement e : info) {
            Device device = devices.get(mainId(e.getAsJsonObject()));
            if (device == null || !a.userId.equals(device.ownerId)) {
                return error(1023, "device is not under this account");
            }
        }
        String qrcode = s(p, "qrcode");
        if (!qrcode.isEmpty()) {
            JsonObject record = new JsonObject();
            record.addProperty("mainId", info.size() == 0 ? "" : mainId(info.get(0).getAsJsonObject()));
            record.addProperty("ownerId", a.userId);
            record.add("info", info.deepCopy());
            qrShares.put(qrcode, record);
            return ok();
        }
        Account target = null;
        for (Account account : accountsById.values()) {
            if (account.identityId.equals(s(p, "userIdentity"))) {
                target = account;
            }
        }
        if (target == null) {
            return error(1004, "account does not exist");
        }
        if (target.userId.equals(a.userId)) {
            return error(1001, "cannot share with yourself");
        }
        for (JsonElement e : info) {
            addShare(a.userId, target, e.getAsJsonObject());
        }
        return ok();
    }

    /**
     * 扫描分享二维码加入分享
     */
    private JsonObject joinShare(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        JsonObject record = qrShares.get(s(p, "qrcode"));
        if (record == null) {
            return error(1016, "share does not exist");
        }
        String ownerId = s(record, "ownerId");
        if (ownerId.equals(a.userId)) {
            return error(1001, "cannot share with yourself");
        }
        JsonArray info = array(record, "info");
        if (info.size() == 0) {
            JsonObject item = new JsonObject();
            item.addProperty("mainId", s(record, "mainId"));
            info.add(item);
        }
        if (!s(p, "userIdentity").isEmpty()) {
            a.identityId = s(p, "userIdentity");
        }
        for (JsonElement e : info) {
            addShare(ownerId, a, e.getAsJsonObject());
        }
        qrShares.remove(s(p, "qrcode"));
        return ok();
    }

    private JsonObject getRule(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        Set<String> mains = new LinkedHashSet<>();
        for (JsonElement e : array(p, "info")) {
            mains.add(mainId(e.getAsJsonObject()));
        }
        for (String mainId : mains) {
            Device device = devices.get(mainId);
            boolean owner = device != null && a.userId.equals(device.ownerId);
            if (!owner && shareOf(mainId, a.userId) == null) {
                return error(1016, "share does not exist");
            }
        }
        JsonArray list = new JsonArray();
        for (Share share : shares) {
            if (!mains.isEmpty() && !mains.contains(share.mainId)) {
                continue;
            }
            if (a.userId.equals(share.ownerId) || a.userId.equals(share.shareId)) {
                JsonObject item = new JsonObject();
                item.addProperty("mainId", share.mainId);
                item.addProperty("iotId", share.iotId);
                item.addProperty("shareId", share.shareId);
                item.addProperty("shareIdentity", share.shareIdentity);
                item.add("rule", ruleJson(share.rule));
                list.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    /**
     * 修改分享规则；带了尚未分享的通道 iotId 时加上这个通道
     */
    private JsonObject editRule(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        for (JsonElement e : array(p, "info")) {
            JsonObject item = e.getAsJsonObject();
            String mainId = mainId(item);
            Share first = shareOf(mainId, s(item, "shareId"));
            if (first == null || !a.userId.equals(first.ownerId)) {
                return error(1016, "share does not exist");
            }
            String iotId = s(item, "iotId").isEmpty() ? mainId : s(item, "iotId");
            boolean found = false;
            for (Share share : shares) {
                if (mainId.equals(share.mainId) && first.shareId.equals(share.shareId)) {
                    share.rule = ruleText(item, share.rule);
                    found |= iotId.equals(share.iotId);
                }
            }
            if (!found) {
                Share share = new Share();
                share.mainId = mainId;
                share.iotId = iotId;
                share.ownerId = a.userId;
                share.shareId = first.shareId;
                share.shareIdentity = first.shareIdentity;
                share.rule = ruleText(item, first.rule);
                shares.add(share);
            }
        }
        return ok();
    }

    /**
     * 设备主人撤回对某人的分享
     */
    private JsonObject deleteRule(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        for (JsonElement e : array(p, "info")) {
            JsonObject item = e.getAsJsonObject();
            removeShares(mainId(item), s(item, "shareId"), a.userId, null);
        }
        return ok();
    }

    /**
     * 被分享者删除别人分享给自己的设备
     */
    private JsonObject deleteSharedDevice(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        for (JsonElement e : array(p, "info")) {
            JsonObject item = e.getAsJsonObject();
            if (!a.userId.equals(s(item, "shareId"))) {
                return error(1001, "invalid parameter");
            }
            removeShares(mainId(item), a.userId, null, null);
        }
        return ok();
    }

    private JsonObject deleteShareChannel(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        Set<String> subIds = new LinkedHashSet<>();
        for (JsonElement e : array(p, "subIds")) {
            subIds.add(e.getAsString());
        }
        removeShares(s(p, "mainId"), s(p, "shareId"), a.userId, subIds);
        return ok();
    }

    private JsonObject shareUserInfo(JsonObject p) {
        if (checkToken(p) == null) {
            return error(1009, "token invalid");
        }
        JsonArray body = new JsonArray();
        for (JsonElement e : array(p, "info")) {
            String userId = e.isJsonPrimitive() ? e.getAsString() : s(e.getAsJsonObject(), "shareId");
            Account user = accountsById.get(userId);
            if (user == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("shareId", user.userId);
            item.addProperty("account", user.account);
            item.addProperty("nickName", user.nickName);
            item.addProperty("pictureUrl", user.picture);
            body.add(item);
        }
        JsonObject answer = ok();
        answer.add("body", body);
        return answer;
    }

    //------------------------ 设备组 ------------------------

    private JsonObject getDeviceGroup(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        JsonArray body = new JsonArray();
        List<JsonObject> list = groups.get(a.userId);
        if (list != null) {
            for (JsonObject group : list) {
                body.add(group.deepCopy());
            }
        }
        JsonObject answer = ok();
        answer.add("body", body);
        return answer;
    }

    /**
     * 带 id 时修改该分组，不带 id 时新建
     */
    private JsonObject modifyDeviceGroup(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        if (s(p, "name").isEmpty()) {
            return error(1001, "name empty");
        }
        List<JsonObject> list = groups.get(a.userId);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(a.userId, list);
        }
        JsonObject group = null;
        if (!s(p, "id").isEmpty()) {
            group = groupOf(list, s(p, "id"));
            if (group == null) {
                return error(1018, "group not found");
            }
        } else {
            group = new JsonObject();
            group.addProperty("id", String.valueOf(nextGroupId++));
            group.addProperty("userId", a.userId);
            list.add(group);
        }
        group.addProperty("name", s(p, "name"));
        JsonArray items = new JsonArray();
        for (JsonElement e : array(p, "items")) {
            JsonObject item = new JsonObject();
            item.addProperty("subId", s(e.getAsJsonObject(), "subId"));
            item.addProperty("mainId", s(e.getAsJsonObject(), "mainId"));
            item.add("id", e.getAsJsonObject().get("id"));
            items.add(item);
        }
        group.add("items", items);
        return ok();
    }

    private JsonObject deleteDeviceGroup(JsonObject p) {
        Account a = checkToken(p);
        if (a == null) {
            return error(1009, "token invalid");
        }
        List<JsonObject> list = groups.get(a.userId);
        JsonObject group = list == null ? null : groupOf(list, s(p, "id"));
        if (group == null) {
            return error(1018, "group not found");
        }
        list.remove(group);
        return ok();
    }

    private static JsonObject groupOf(List<JsonObject> list, String id) {
        for (JsonObject group : list) {
            if (s(group, "id").equals(id)) {
                return group;
            }
        }
        return null;
    }

    //------------------------ 内部 ------------------------

    private void addShare(String ownerId, Account sharee, JsonObject item) {
        String mainId = mainId(item);
        String iotId = s(item, "iotId").isEmpty() ? mainId : s(item, "iotId");
        removeShares(mainId, sharee.userId, null, Collections.singleton(iotId));
        Share share = new Share();
        share.mainId = mainId;
        share.iotId = iotId;
        share.ownerId = ownerId;
        share.shareId = sharee.userId;
        share.shareIdentity = sharee.identityId;
        share.rule = ruleText(item, "");
        shares.add(share);
    }

    /**
     * ownerId 为空时不限主人，iotIds 为空时删除该主设备下的全部通道
     */
    private void removeShares(String mainId, String shareId, String ownerId, Set<String> iotIds) {
        Iterator<Share> it = shares.iterator();
        while (it.hasNext()) {
            Share share = it.next();
            if (share.mainId.equals(mainId) && share.shareId.equals(shareId)
                    && (ownerId == null || ownerId.equals(share.ownerId))
                    && (iotIds == null || iotIds.contains(share.iotId))) {
                it.remove();
            }
        }
    }

    private Share shareOf(String mainId, String shareId) {
        for (Share share : shares) {
            if (share.mainId.equals(mainId) && share.shareId.equals(shareId)) {
                return share;
            }
        }
        return null;
    }

    private Set<String> shareUsers(String mainId) {
        Set<String> users = new LinkedHashSet<>();
        for (Share share : shares) {
            if (share.mainId.equals(mainId)) {
                users.add(share.shareId);
            }
        }
        return users;
    }

    private static String mainId(JsonObject item) {
        return s(item, "mainId").isEmpty() ? s(item, "iotId") : s(item, "mainId");
    }

    /** 规则可能以 JSON 文本或对象提交，统一按文本保存 */
    private static String ruleText(JsonObject item, String old) {
        JsonElement rule = item.get("rule");
        if (rule == null || rule.isJsonNull()) {
            return old;
        }
        return rule.isJsonPrimitive() ? rule.getAsString() : rule.toString();
    }

    private static JsonElement ruleJson(String rule) {
        try {
            JsonElement json = JsonParser.parseString(rule);
            if (json.isJsonObject()) {
                return json;
            }
        } catch (RuntimeException e) {
            // 不是 JSON 的规则按空规则返回
        }
        return new JsonObject();
    }

    private Account newAccount(String account) {
        Account a = new Account();
        a.userId = String.valueOf(nextUserId++);
        a.account = account;
        a.password = "";
        a.token = newToken();
        a.identityId = "ident" + a.userId;
        accountsById.put(a.userId, a);
        return a;
    }

    private Account findAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (Account a : accountsById.values()) {
            if (account.equals(a.account)) {
                return a;
            }
        }
        return null;
    }

    private Account checkToken(JsonObject p) {
        Account a = accountsById.get(s(p, "userId"));
        if (a == null || !a.token.equals(s(p, "token"))) {
            return null;
        }
        return a;
    }

    private boolean useCode(String codeType, String account, String code) {
        String key = codeType + ":" + account;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private String newToken() {
        return "tk" + Long.toHexString(random.nextLong());
    }

    private static String account(JsonObject p) {
        if (!s(p, "phone").isEmpty()) {
            return s(p, "phone");
        }
        if (!s(p, "email").isEmpty()) {
            return s(p, "email");
        }
        // 2.0.29 版以 account 发送
        return s(p, "account");
    }

    private static JsonArray array(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonPrimitive()) {
            try {
                JsonElement parsed = JsonParser.parseString(e.getAsString());
                return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
            } catch (RuntimeException ex) {
                return new JsonArray();
            }
        }
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 0);
        answer.addProperty("errorString", "");
        return answer;
    }

    private static JsonObject error(int code, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("errorString", text);
        return answer;
    }
}
