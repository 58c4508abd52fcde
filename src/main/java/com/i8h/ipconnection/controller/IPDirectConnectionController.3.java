package com.i8h.ipconnection.controller;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.CruiseListBean;
import com.ixvanor.seeeasyf.bean.NetCardCollectionBean;
import com.ixvanor.seeeasyf.bean.NetCardInfoBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.StartVoiceCom;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.VoiceAlarmLinkBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.bean.VoiceLinkTimeBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HPermissionBean;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8hsdk.I8H.I8HAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs I8H SDK requests for directly connected devices. This instance is passed as the last
 * argument of ModifyIpAddress. By convention arg1 = 0 marks success and arg1 = 1 failure, with
 * arg2 holding the SDK error unless a case says otherwise.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    Integer value;
    Handler handler;
    /**
     * This shared instance is used by 20578, 20581, 20495, 20497, 20499 and 20501. If it is unset
     * when they run, the null dereference is reported through the outer catch. Other cases create
     * their own Gson.
     */
    Gson gson;
    /**
     * Must be set before 20481 or 20890 run. Both read the current Wi-Fi IPv4 address through it.
     */
    private WifiManager wifiManager;
    /**
     * Held only between a discovery start (20481) and stop (20482). It must be created before
     * either runs.
     */
    private WifiManager.MulticastLock wifiManagerMylock;

    // Runs the I8H SDK request selected by msg.what and writes the outcome back into msg or its request bean.
    private Message takeRunMessage(Message msg) {
        try {
            switch (msg.what) {
                case 36: {
                    I8HPtzControlBean ptzControlBean = (I8HPtzControlBean) msg.obj;

                    int stat = I8HAPI.PTZControl(ptzControlBean.getUserId(), ptzControlBean.getChannel(), ptzControlBean.getCommand(), ptzControlBean.getStop(), ptzControlBean.getSpeed());

                    if (stat == 1) {
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20481: {
                    // The current search tag list is posted as message 20891 before discovery
                    // starts, so it goes out even when StartDiscovery then fails.
                    postListUpdateMessage(getSearchTagList(), Message.obtain(null, 20891));
                    // MulticastLock is reference-counted by default, so a second acquire would
                    // need a second release. Checking isHeld keeps one acquire matched by the
                    // single release in 20482. While held, Wi-Fi does not filter the multicast
                    // packets discovery may rely on.
                    if (!wifiManagerMylock.isHeld()) {
                        wifiManagerMylock.acquire();
                    }

                    String result = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

                    // msg.obj is handed to StartDiscovery as given. A return of 1 means success.
                    if (I8HAPI.StartDiscovery(result, msg.obj) != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        msg.arg1 = 0;
                    }
                }
                break;
                case 20482:

                    // The lock is released before StopDiscovery and regardless of its outcome, so
                    // a failed stop still returns the radio to normal filtering.
                    if (wifiManagerMylock.isHeld()) {
                        wifiManagerMylock.release();
                    }

                    if (I8HAPI.StopDiscovery() != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        msg.arg1 = 0;
                    }
                    break;
                case 20890: {
                    IPConnnectionSearchBean searchBean = (IPConnnectionSearchBean) msg.obj;

                    String localIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

                    // Only the first NetInfos entry is applied. An empty list throws and is
                    // reported by the outer catch.
                    IPConnnectionSearchBean.NetInfosBean netInfo = (IPConnnectionSearchBean.NetInfosBean) searchBean.getNetInfos().get(0);

                    // This device is selected by driver type, serial number and MAC, and the new
                    // address, mask and gateway come from the same first entry.
                    if (I8HAPI.ModifyIpAddress(localIp, searchBean.getDRVType(), searchBean.getSerialNo(), netInfo.getMACAddress(), netInfo.getLocalIP(), netInfo.getNetmask(), netInfo.getGateway(), this) == 1) {
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20483: {
                    // The 1024-byte buffer receives the device ID that Loginv2 writes.
                    // formatI8HDeviceInfo builds the result bean from it.
                    byte[] deviceID1 = new byte[1024];

                    I8HDeviceInfo deviceLoginInfo = (I8HDeviceInfo) msg.obj;

                    // State 2 is set on the caller's bean before the blocking login. Only the bean
                    // built from a successful login is set to 1 below.
                    deviceLoginInfo.setIsLogin(2);
                    long userHandle = I8HAPI.Loginv2(deviceLoginInfo.getIp(), deviceLoginInfo.getPort(), deviceLoginInfo.getRtspPort(), deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord(), deviceID1);

                    // A handle of 0 means login failed. Any other value identifies the session and
                    // is stored through formatI8HDeviceInfo.
                    if (userHandle == 0) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(userHandle, deviceID1, deviceLoginInfo.getDeviceName(), deviceLoginInfo.getIp(), (deviceLoginInfo.getPort() + ""), deviceLoginInfo.getRtspPort() + "", deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord());

                        if (TextUtils.isEmpty(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        } else if (deviceInfo.getSerialNo().length() >= 4 && !checkIsSerialNo(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = 2456;
                            msg.obj = deviceInfo.getSerialNo();
                        } else {
                            deviceInfo.setIsLogin(1);

                            // An empty serial on the incoming bean means a new device is being
                            // added. A known serial means an existing entry is being logged in
                            // again.
                            if (TextUtils.isEmpty(deviceLoginInfo.getSerialNo())) {

                                // The query result is keyed by serial number, so a device already
                                // stored under "0" is rejected with 2457 and a localized message
                                // in msg.obj.
                                if (DB.getInstance().queryI8HDeviceInfo("0").get(deviceInfo.getSerialNo()) != null) {
                                    msg.obj = SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist);
                                    msg.arg1 = 1;
                                    msg.arg2 = 2457;

                                } else {
                                    // The in-memory list is updated only after the database insert
                                    // succeeds. A failed insert reports arg2 = -1 and adds
                                    // nothing.
                                    if (addSql(deviceInfo)) {
                                        addDeviceInfo(deviceInfo);
                                        msg.arg1 = 0;
                                        msg.obj = deviceInfo;
                                    } else {
                                        msg.arg1 = 1;
                                        msg.arg2 = -1;
                                    }
                                }
                            } else {
                                // The device answering at this address must report the serial
                                // already stored for it. Otherwise -2 is returned at once and
                                // nothing is updated.
                                if (!deviceLoginInfo.getSerialNo().equals(deviceInfo.getSerialNo())) {
                                    msg.arg1 = 1;
                                    msg.arg2 = -2;
                                    return msg;
                                }
                                msg.arg1 = 0;
                                // The stored row is updated before the bean is added to the
                                // in-memory list.
                                updataDevice(deviceInfo);
                                addDeviceInfo(deviceInfo);
                                msg.obj = deviceInfo;
                            }
                        }
                    }
                }
                break;
                // This is the same login and serial validation as 20483, but the result is only
                // returned in msg.obj. Nothing is written to the database or the device list.
                case 20752: {
                    byte[] deviceID1 = new byte[1024];

                    I8HDeviceInfo deviceLoginInfo = (I8HDeviceInfo) msg.obj;

                    deviceLoginInfo.setIsLogin(2);
                    long userHandle = I8HAPI.Loginv2(deviceLoginInfo.getIp(), deviceLoginInfo.getPort(), deviceLoginInfo.getRtspPort(), deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord(), deviceID1);

                    if (userHandle == 0) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(userHandle, deviceID1, deviceLoginInfo.getDeviceName(), deviceLoginInfo.getIp(), (deviceLoginInfo.getPort() + ""), deviceLoginInfo.getRtspPort() + "", deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord());

                        if (TextUtils.isEmpty(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        } else if (deviceInfo.getSerialNo().length() >= 4 && !checkIsSerialNo(deviceInfo.getSerialNo())) {
                            msg.arg1 = 1;
                            msg.arg2 = 2456;
                            msg.obj = deviceInfo.getSerialNo();
                        } else {
                            deviceInfo.setIsLogin(1);
                            msg.arg1 = 0;
                            msg.obj = deviceInfo;
                        }
                    }
                }
                break;
                // This login returns the bean without any serial checks, so an empty serial still
                // counts as success.
                case 20550: {
                    byte[] deviceID1 = new byte[1024];

                    I8HDeviceInfo deviceLoginInfo = (I8HDeviceInfo) msg.obj;

                    deviceLoginInfo.setIsLogin(2);
                    long userHandle = I8HAPI.Loginv2(deviceLoginInfo.getIp(), deviceLoginInfo.getPort(), deviceLoginInfo.getRtspPort(), deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord(), deviceID1);

                    if (userHandle == 0) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(userHandle, deviceID1, deviceLoginInfo.getDeviceName(), deviceLoginInfo.getIp(), (deviceLoginInfo.getPort() + ""), deviceLoginInfo.getRtspPort() + "", deviceLoginInfo.getUserName(), deviceLoginInfo.getPassWord());

                        deviceInfo.setIsLogin(1);
                        msg.arg1 = 0;
                        msg.obj = deviceInfo;
                    }
                }
                break;
                case 20484: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    // On success the SDK fills getResult() and writes the reply length into
                    // getResultSize()[0]. Only that many bytes are decoded, using the platform
                    // default charset, which is UTF-8 on Android.
                    int stat = I8HAPI.TranData(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());

                    if (stat == 1) {
                        String resultStr = new String(Arrays.copyOfRange(transRequestBean.getResult(), 0, transRequestBean.getResultSize()[0]));

                        JsonObject resultJson = new JsonParser().parse(resultStr).getAsJsonObject();

                        // Success requires Result 0 and a Data object containing VideoEffect.
                        // Anything else is reported as -1 with a localized error in the bean,
                        // separate from SDK error codes.
                        if (resultJson.has("Result") && resultJson.get("Result").getAsInt() == 0
                                && resultJson.has("Data") && resultJson.get("Data").getAsJsonObject().has("VideoEffect")) {
                            I8HVideoeffectBean videoeffectBean = new Gson().fromJson(resultJson.get("Data").getAsJsonObject().get("VideoEffect").getAsJsonObject(), I8HVideoeffectBean.class);

                            transRequestBean.setResultData(videoeffectBean);
                            msg.arg1 = 0;
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = -1;
                            transRequestBean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20485: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    int stat = I8HAPI.TranData(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());

                    if (stat == 1) {
                        String resultStr = new String(Arrays.copyOfRange(transRequestBean.getResult(), 0, transRequestBean.getResultSize()[0]));

                        JsonObject resultJson = new JsonParser().parse(resultStr).getAsJsonObject();

                        // Only Result 0 is checked here. A device-level refusal reports arg2 from
                        // GetLastError even though the transfer itself succeeded.
                        if (resultJson.has("Result") && resultJson.get("Result").getAsInt() == 0) {
                            msg.arg1 = 0;
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            transRequestBean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                // These requests share one parser. Data must be present for success even when its
                // content is not used.
                case 20486:
                case 20549:
                case 65689:
                case 65690:
                case 65692:
                case 65693: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    int stat = I8HAPI.TranData(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String resultStr = new String(Arrays.copyOfRange(transRequestBean.getResult(), 0, transRequestBean.getResultSize()[0]));

                    JsonObject resultJson = new JsonParser().parse(resultStr).getAsJsonObject();

                    // A missing Result or Data, or a non-zero Result, is reported as -1 with a
                    // localized error. This is distinct from the SDK failure path above.
                    if (!resultJson.has("Result") || resultJson.get("Result").getAsInt() != 0 || !resultJson.has("Data")) {
                        msg.arg1 = 1;
                        msg.arg2 = -1;
                        transRequestBean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        break;
                    }

                    JsonObject data = resultJson.get("Data").getAsJsonObject();

                    // only the cruise list request carries a result body
                    if (msg.what == 65689) {
                        transRequestBean.setResultData(new Gson().fromJson(data, CruiseListBean.class));
                    }

                    msg.arg1 = 0;
                }
                break;
                case 20762: {
                    I8HTransRequestBean transRequestBean = (I8HTransRequestBean) msg.obj;

                    // The return value of TranDatav3 is not read and arg1 is left as the caller
                    // set it. Any reply is only in the bean's buffers.
                    I8HAPI.TranDatav3(transRequestBean.getUserHandler(), transRequestBean.getUrl(), transRequestBean.getContext().getBytes(), transRequestBean.getResult(), transRequestBean.getResultSize());
                }
                break;
                case 20555: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;
                    byte[] result1 = new byte[1024];
                    int[] bytesReturned1 = new int[2];
                    // The command name is fixed and the caller supplies only the body. This case
                    // uses a 1 KB reply buffer and the IPC permission mapping.
                    int result4 = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmUserRights_V2", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);
                    if (result4 == 1) {
                        // The whole buffer is decoded, not only bytesReturned1[0] bytes. The trim
                        // keeps everything between the first character and the last '}' and then
                        // adds the braces back. This drops whatever follows the object. For
                        // example, {"Result":0} followed by zero bytes gives substring(1, 11) =
                        // "Result":0 and rebuilds {"Result":0}. If no '}' is present, lastIndexOf
                        // is -1 and substring throws, which the outer catch reports as arg1 = 1.
                        String result3 = new String(result1, "UTF-8");
                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        if (jsonObject.getInt("Result") == 0) {
                            String data = jsonObject.getString("Data");

                            I8HPermissionBean i8hPermissionBean = new Gson().fromJson(data, I8HPermissionBean.class);

                            I8HDevicePermissionBean devicePermissionBean = I8HDevicePermissionBean.ipcPermissionToDevicePermission(i8hPermissionBean);

                            // A null mapping is reported as failure with the SDK's last error.
                            if (devicePermissionBean != null) {

                                msg.arg1 = 0;
                                i8HReplayRequsetBean2.setResultData(devicePermissionBean);
                            } else {
                                msg.arg1 = 1;
                                msg.arg2 = I8HAPI.GetLastError();
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20554: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;
                    // This is the same request as 20555 with a 10 KB buffer and the NVR permission
                    // mapping.
                    byte[] result1 = new byte[10 * 1024];
                    int[] bytesReturned1 = new int[2];
                    int result4 = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmUserRights_V2", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);
                    if (result4 == 1) {
                        String result3 = new String(result1, "UTF-8");
                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        if (jsonObject.getInt("Result") == 0) {
                            String data = jsonObject.getString("Data");

                            I8HPermissionBean i8hPermissionBean = new Gson().fromJson(data, I8HPermissionBean.class);

                            I8HDevicePermissionBean devicePermissionBean = I8HDevicePermissionBean.nvrPermissionToDevicePermission(i8hPermissionBean);

                            if (devicePermissionBean != null) {

                                msg.arg1 = 0;
                                i8HReplayRequsetBean2.setResultData(devicePermissionBean);
                            } else {
                                msg.arg1 = 1;
                                msg.arg2 = I8HAPI.GetLastError();
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20532: {
                    StartVoiceCom startVoiceCom = (StartVoiceCom) msg.obj;

                    // A handle of 0 means voice talk did not start. A non-zero handle is stored in
                    // the bean for the later stop request (20533).
                    long voiceHandle = I8HAPI.StartVoiceCom(startVoiceCom.getUserId(), startVoiceCom.getChannel(), startVoiceCom.getAudioType(), startVoiceCom.getCallBack());

                    if (voiceHandle != 0) {
                        msg.arg1 = 0;
                        startVoiceCom.setResult(voiceHandle);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20533:
                    // msg.obj must hold a Long, or the unboxing cast throws. Unlike most calls,
                    // any non-zero return counts as success. On success the caller's arg1 is moved
                    // to arg2 before arg1 is set to 0.
                    if (I8HAPI.StopVoiceCom((long) msg.obj) != 0) {
                        msg.arg2 = msg.arg1;
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                    break;
                case 20544: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // PlayBackControl's return value is not read. arg1 is left as the caller set
                    // it.
                    I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), i8HReplayRequsetBean.getContext());
                }
                break;
                case 20537: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    JSONObject jsonObject = new JSONObject();
                    // Here the channel field carries the speed value, and command 5 is fixed.
                    jsonObject.put("Speed", i8HReplayRequsetBean.getChannel());
                    I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), 5, jsonObject.toString());
                    break;
                }
                case 20545: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    JSONObject jsonObject = new JSONObject();
                    // The channel field is the control command and the body is the empty object
                    // "{}".
                    I8HAPI.PlayBackControl(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), jsonObject.toString());
                }
                break;
                case 20536:
                case 20763:
                case 20765: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // These three codes share one stop path. Only on failure is the user handle
                    // echoed back as result data.
                    int stat = I8HAPI.StopPlayBack(i8HReplayRequsetBean.getUserHandler());

                    if (stat == 1) {
                        msg.arg1 = 0;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        i8HReplayRequsetBean.setResultData(i8HReplayRequsetBean.getUserHandler());
                    }
                }
                break;

                case 20546: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // A 2 MB buffer holds the JPEG. It is cut to bytesReturned[0] before being
                    // written to the path in the context.
                    byte[] result = new byte[2048 * 1024];

                    int[] bytesReturned = new int[2];
                    int stat = 0;
                    stat = I8HAPI.CaptureJPEGPicture(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), result, bytesReturned);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    } else {
                        result = Arrays.copyOfRange(result, 0, bytesReturned[0]);
                        File file1 = new File(i8HReplayRequsetBean.getContext());
                        try {
                            FileOutputStream outStream = new FileOutputStream(file1);
                            outStream.write(result, 0, result.length);
                            outStream.flush();
                        } catch (Exception r) {
                            r.printStackTrace();
                        }

                        msg.arg1 = 0;
                        msg.arg2 = stat;
                    }

                }
                break;
                case 20491: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    try {
                        int[] bytesReturned = new int[2];

                        // The context is read as year-month separated by '-'. Parts that are
                        // missing stay "0".
                        String[] dataTime = i8HReplayRequsetBean.getContext().split("-");

                        String year = "0";

                        String month = "0";
                        if (dataTime.length > 0) {
                            year = dataTime[0];
                        }

                        if (dataTime.length > 1) {
                            month = dataTime[1];

                            // Only a leading zero is stripped, so a single-digit month like "05"
                            // becomes "5". Integer.valueOf accepts either form.
                            if (month.startsWith("0")) {
                                month = month.replace("0", "");
                            }
                        }

                        // The day count for that month is passed to FindFile4Monthly together with
                        // year and month.
                        int dayOfMonth = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));

                        int stat = I8HAPI.FindFile4Monthly(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), Integer.valueOf(year), Integer.valueOf(month), dayOfMonth, bytesReturned);

                        if (stat == 1) {
                            msg.arg1 = 0;
                            // On success arg2 carries the value the SDK wrote to bytesReturned[0],
                            // not an error code.
                            msg.arg2 = bytesReturned[0];
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 20492: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;
                    try {
                        int stat = 0;

                        // The file list arrives as a JSON array in a 2 MB buffer, and the whole
                        // buffer is decoded before trimming.
                        byte[] result = new byte[1024 * 1024 * 2];

                        stat = I8HAPI.FindFilev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), result);

                        if (stat == 1) {
                            List<TimeRuleView2.TimePart> resultData = new ArrayList();

                            msg.arg1 = 0;

                            String jsonArrayString = new String(result, "UTF-8");

                            // This is the same trim as the object replies, but on the last ']'. It
                            // assumes the reply starts with '[' and turns [{"A":1}] plus trailing
                            // zero bytes back into [{"A":1}]. A reply with no ']' throws, and the
                            // catch below only logs it.
                            jsonArrayString = "[" + jsonArrayString.substring(1, jsonArrayString.lastIndexOf("]")) + "]";

                            JSONArray jsonArray = new JSONArray(jsonArrayString);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                                String startTime = jsonObject.getString("StartTime");

                                String stopTime = jsonObject.getString("StopTime");

                                int type = -1;

                                // Entries without FileType get type -1.
                                if (jsonObject.has("FileType")) {
                                    type = jsonObject.getInt("FileType");
                                }

                                // Each time is cast to int before subtracting. Int subtraction
                                // wraps, so the result equals the low 32 bits of the true
                                // difference. It is therefore correct whenever the offset from
                                // getTime() itself fits in an int, even if the absolute values do
                                // not.
                                int start = (int) TimeUtils.dateToMillisecondv2(startTime) - (int) i8HReplayRequsetBean.getTime();
                                int end = (int) TimeUtils.dateToMillisecondv2(stopTime) - (int) i8HReplayRequsetBean.getTime();

                                TimeRuleView2.TimePart filePart1 = new TimeRuleView2.TimePart();

                                filePart1.startTime = start;
                                filePart1.endTime = end;

                                filePart1.type = type;

                                resultData.add(filePart1);
                            }

                            i8HReplayRequsetBean.setResultData(resultData);

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
                case 20493: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    int stat = 0;

                    byte[] result = new byte[1024 * 1024 * 2];
                    try {
                        stat = I8HAPI.FindFilev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), result);
                        if (stat == 1) {
                            List<TimeRuleView2.TimePart> resultData = new ArrayList();

                            msg.arg1 = 0;

                            // This is the same array trim as 20492. Times are converted to UTC
                            // here, and the device/local zone difference is applied below.
                            String jsonArrayString = new String(result, "UTF-8");

                            jsonArrayString = "[" + jsonArrayString.substring(1, jsonArrayString.lastIndexOf("]")) + "]";

                            JSONArray jsonArray = new JSONArray(jsonArrayString);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());

                                String startTime = jsonObject.getString("StartTime");

                                String stopTime = jsonObject.getString("StopTime");

                                int type = -1;

                                if (jsonObject.has("FileType")) {
                                    type = jsonObject.getInt("FileType");
                                }

                                // msg.arg2 carries the device time zone offset in minutes
                                int start = (int) TimeUtils.dateToMillisecondv2ToUTC(startTime) - (int) i8HReplayRequsetBean.getTime() + (msg.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;
                                // The zone term is zero when the device offset in arg2 equals the
                                // local one. For example, arg2 = 480 against a local offset of 60
                                // adds (480 - 60) * 60 = 25200 to both ends. arg2 is read as input
                                // here and overwritten only on SDK failure.
                                int end = (int) TimeUtils.dateToMillisecondv2ToUTC(stopTime) - (int) i8HReplayRequsetBean.getTime() + (msg.arg2 - TimeZoneUtil.getTimeZoneOffset()) * 60;

                                TimeRuleView2.TimePart filePart1 = new TimeRuleView2.TimePart();

                                filePart1.startTime = start;
                                filePart1.endTime = end;

                                filePart1.type = type;

                                resultData.add(filePart1);
                            }

                            i8HReplayRequsetBean.setResultData(resultData);

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

                case 20552: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // ControlRealPlay's return value is not read, and arg1 is left unchanged.
                    I8HAPI.ControlRealPlay(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getChannel(), i8HReplayRequsetBean.getContext());

                }
                break;

                case 20547: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // The returned playback handle is stored as is. arg1 is always 0 here,
                    // whatever the handle value is.
                    long stat = I8HAPI.PlayBackByTimev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), i8HReplayRequsetBean.getRequstData());

                    msg.arg1 = 0;

                    i8HReplayRequsetBean.setResultData(stat);

                }
                break;
                case 20548: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    // This is identical to 20547, and the handle is stored without any check.
                    long stat = I8HAPI.PlayBackByTimev2(i8HReplayRequsetBean.getUserHandler(), i8HReplayRequsetBean.getContext(), i8HReplayRequsetBean.getRequstData());

                    msg.arg1 = 0;

                    i8HReplayRequsetBean.setResultData(stat);
                }
                break;

                case 20576: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioAlarmCfg", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        // Without Result 0 the bean keeps its defaults but arg1 is still 0. arg1
                        // reflects only the transfer, and the caller reads the device result from
                        // the bean.
                        VoiceConfigBean voiceConfigBean1 = new VoiceConfigBean();

                        String voiceBeanStr = new String(result1, "UTF-8");

                        voiceBeanStr = "{" + voiceBeanStr.substring(1, voiceBeanStr.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(voiceBeanStr);

                        // getInt throws if Result is missing, which the outer catch reports as
                        // failure.
                        int result = jsonObject.getInt("Result");

                        if (result == 0) {
                            voiceConfigBean1.setResultCode(result);

                            String dataStr = jsonObject.getJSONObject("Data")
                                    .getJSONArray("ResList")
                                    .toString();

                            voiceConfigBean1.setResList(dataStr);
                        }

                        msg.arg1 = 0;
                        i8HReplayRequsetBean2.setResultData(voiceConfigBean1);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20577: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioAlarmCfg", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        boolean isSucc = true;

                        String voiceBeanStr = new String(result1, "UTF-8");
                        voiceBeanStr = "{" + voiceBeanStr.substring(1, voiceBeanStr.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(voiceBeanStr);

                        int result = jsonObject.getInt("Result");

                        if (result != 0) {
                            isSucc = false;
                        }

                        // arg1 = 0 means the transfer succeeded. Whether the device accepted the
                        // setting is carried by isSucc in the result data.
                        msg.arg1 = 0;
                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20578: {
                    I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) msg.obj;

                    int stat = 0;

                    byte[] result = new byte[1024 * 1024];

                    int[] bytesReturned = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmActionAlarmTimePara", i8HReplayRequsetBean.getContext().getBytes(), result, bytesReturned);

                    if (stat == 1) {
                        String result1 = new String(result, "UTF-8");

                        result1 = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result1);

                        // Reading Result makes a reply without it throw before parsing, so such
                        // replies go to the outer catch.
                        int result1Code = jsonObject.getInt("Result");

                        // The whole trimmed reply, including Result, is parsed into the bean.
                        VoiceLinkTimeBean voiceLinkTimeBean = this.gson.fromJson(result1, VoiceLinkTimeBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean.setResultData(voiceLinkTimeBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20579: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmActionAlarmTimePara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {

                        boolean isSucc = true;

                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        if (result != 0) {
                            isSucc = false;
                        }

                        msg.arg1 = 0;
                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20580: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmGetSmartAbility", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        VoiceAlarmLinkBean voiceAlarmLinkBean = new VoiceAlarmLinkBean();

                        // With a non-zero Result the bean is returned empty while arg1 is still 0.
                        if (result == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("List");

                            List<VoiceAlarmLinkBean.AlarmLinkBean> alarmLinkBeans = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject tempjsonObject = jsonArray.getJSONObject(i);

                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();

                                // Each recognised key adds an entry with its own detect link type.
                                // DetectRegion and ElectronFence both map to 3. Entries always get
                                // alarm time type 1 and start unchecked, and keys not listed here
                                // are ignored.
                                if (tempjsonObject.has("CounterWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string1));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(1);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectWire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string2));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(2);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectRegion") || tempjsonObject.has("ElectronFence")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string4));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(3);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("ObjectRegion")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string5));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(4);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("SoundDetect")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string15));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(5);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("SmartMotion")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string11));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(6);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("VideoDiagnose")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string14));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(7);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectFire")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string13));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(8);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectPlate")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string12));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(9);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectFace")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string16));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(10);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("Retrograde")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string7));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(11);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("HighDensity")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string8));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(12);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("MaxHeight")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string9));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(13);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("ScenceChange")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string10));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(15);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectPerson")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string17));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(16);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("DetectAbsent")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string18));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(17);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (tempjsonObject.has("EBike")) {
                                    alarmLinkBean.setAlarm(AApplication.getInstance().getString(R.string.voice_string19));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(21);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                            }

                            voiceAlarmLinkBean.setResultcode(0);
                            voiceAlarmLinkBean.setAlarmLinkList(alarmLinkBeans);
                        }

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(voiceAlarmLinkBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20581: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDetectLinkPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        // getInt throws on a missing Result before the Gson parse runs.
                        int resultCode = jsonObject.getInt("Result");

                        PersonLinkBean personLinkBean = this.gson.fromJson(result3, PersonLinkBean.class);

                        msg.arg1 = 0;
                        // In this case arg2 carries the request's channel on both outcomes, not an
                        // error code. A failure therefore gives no SDK error to the caller.
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();

                        i8HReplayRequsetBean2.setResultData(personLinkBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();
                    }
                }
                break;
                case 20582: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDetectLinkPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        // The device verdict is returned as isSucc, and arg2 again echoes the
                        // channel.
                        boolean isSucc = jsonObject.getInt("Result") == 0;

                        msg.arg1 = 0;
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();

                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = i8HReplayRequsetBean2.getChannel();
                    }
                }
                break;

                case 20494: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    List<String> resultData = new ArrayList();

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    // getTime() doubles as a selector. A value of 1 sends the request to the named
                    // command, and any other value sends it to frmTranIPCCmd with the caller's
                    // context as body.
                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmGetSmartAbility" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);
                        // optInt returns 0 when Result is absent, so a reply without Result counts
                        // as success here. Cases that use getInt throw instead. A missing Data or
                        // List still throws and reaches the outer catch.
                        if (jsonObject.optInt("Result") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("List");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject tempjsonObject = jsonArray.getJSONObject(i);
                                // Every list item is checked for all three keys, so the same name
                                // can appear more than once and order follows the device list.
                                if (tempjsonObject.has("EBike")) {
                                    resultData.add("EBike");
                                }
                                if (tempjsonObject.has("DetectPerson")) {
                                    resultData.add("DetectPerson");
                                }
                                if (tempjsonObject.has("Humanoid")) {
                                    resultData.add("Humanoid");
                                }
                            }
                        }
                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(resultData);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20495: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        // The whole trimmed reply, including Result, is parsed. No Result check
                        // happens here.
                        EbikeParam ebikeParam = gson.fromJson(result3, EbikeParam.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(ebikeParam);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20496: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmEBikeCfg" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        // On success arg2 holds the device's Result value rather than an SDK
                        // error, so the caller must check it for 0.
                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20498: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        // On success arg2 is the device Result, as in 20496.
                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20497: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmDetectLinkPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        PersonLinkBean personBean = this.gson.fromJson(result3, PersonLinkBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(personBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20500: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        // On success arg2 is the device Result from frmAudioPara.
                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20499: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmAudioPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        AudioBean audioBean = this.gson.fromJson(result3, AudioBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(audioBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20502: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        int result = jsonObject.getInt("Result");

                        msg.arg1 = 0;

                        // On success arg2 is the device Result from the selected command.
                        msg.arg2 = result;
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20501: {
                    int stat = 0;

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), i8HReplayRequsetBean2.getTime() == 1 ? "frmVideoPersonPara" : "frmTranIPCCmd", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        PersonBean personBean = this.gson.fromJson(result3, PersonBean.class);

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(personBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;


                case 20503: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    // The request body is built here with a fixed Type/Dev/Ch header and an empty
                    // Data. The caller's context is not used.
                    JSONObject recodobj = new JSONObject();
                    recodobj.put("Type", 0);
                    recodobj.put("Dev", 1);
                    recodobj.put("Ch", 1);

                    JSONObject abilityInfo = new JSONObject();
                    recodobj.put("Data", abilityInfo);

                    I8HAboutDeviceBean i8HAboutDeviceBean = new I8HAboutDeviceBean();

                    // A channel of -1 selects frmGetFactoryInfo, which reads HwVersion. Any other
                    // channel uses GetFactoryInfo, which reads FirmwareVersion.
                    if (i8HReplayRequsetBean2.getChannel() != -1) {
                        int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "GetFactoryInfo", recodobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject jsonObject = new JSONObject(result3);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");

                                String version = data.getString("FirmwareVersion");
                                String buildDate = data.getString("BuildDate");

                                // Version and build date are joined with a dot, so "2.1" and "b7"
                                // give "2.1.b7".
                                i8HAboutDeviceBean.setVersion(version + "." + buildDate);
                                String vendor = data.getString("Vendor");

                                i8HAboutDeviceBean.setVendor(vendor);
                            }
                        }
                    } else {
                        int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmGetFactoryInfo", recodobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject jsonObject = new JSONObject(result3);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");

                                String version = data.getString("HwVersion");
                                String buildDate = data.getString("BuildDate");

                                i8HAboutDeviceBean.setVersion(version + "." + buildDate);

                                // The check searches the whole reply text for "Vendor", not only
                                // the Data object.
                                if (!result3.contains("Vendor")) {
                                    i8HAboutDeviceBean.setVendor("");
                                } else {
                                    String vendor = data.getString("Vendor");
                                    i8HAboutDeviceBean.setVendor(vendor);
                                }

                            }
                        }
                    }

                    // arg1 is 0 on every path that does not throw. A failed transfer or a non-zero
                    // Result leaves the bean's fields unset.
                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(i8HAboutDeviceBean);
                }
                break;

                case 20505: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetWorkCap", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (result == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        NetCardCollectionBean netCardCollectionBean = null;
                        if (jsonObject.getInt("Result") == 0) {
                            netCardCollectionBean = new NetCardCollectionBean();
                            List<NetCardCollectionBean.NetCardsBean> netCardsBeans = new ArrayList<>();

                            JSONObject data = jsonObject.getJSONObject("Data");

                            JSONArray netInterfaceCap = data.getJSONArray("NetInterfaceCap");
                            NetCardCollectionBean.NetCardsBean netCardsBean;

                            for (int i = 0; i < netInterfaceCap.length(); i++) {

                                // Each NetInterfaceCap entry is a two-element array of [describe,
                                // interface name]. Both elements must be strings, or the cast
                                // throws.
                                JSONArray jsonArray = netInterfaceCap.getJSONArray(i);

                                netCardsBean = new NetCardCollectionBean.NetCardsBean();
                                netCardsBean.setDescribe((String) jsonArray.get(0));
                                netCardsBean.setIfName((String) jsonArray.get(1));

                                netCardsBeans.add(netCardsBean);
                            }

                            netCardCollectionBean.setNetCards(netCardsBeans);
                        }

                        msg.arg1 = 0;

                        // Result data is null when the device Result is non-zero, even though arg1
                        // is 0.
                        i8HReplayRequsetBean2.setResultData(netCardCollectionBean);

                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;
                case 20504: {

                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetworkSettings", i8HReplayRequsetBean2.getContext().toString().getBytes(), result1, bytesReturned1);

                    if (result == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        NetCardInfoBean netCardInfoBean = null;
                        if (jsonObject.getInt("Result") == 0) {
                            JSONObject data = jsonObject.getJSONObject("Data");

                            netCardInfoBean = new NetCardInfoBean();

                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));

                            netCardInfoBean.setIP(data.getString("DVRIP"));

                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));

                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));

                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));

                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));

                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));

                            netCardInfoBean.setRTMPPort(data.getInt("RTMPPort"));

                            // This reply's fields are read without an automatic DNS flag, so
                            // AutoDNS is always 0 here. Note the key RTMPPort above, which differs
                            // from RtmpPort in the 20512 case.
                            netCardInfoBean.setAutoDNS(0);

                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));

                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(netCardInfoBean);

                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20512: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    // The multi-interface reply gets a 10 KB buffer and is read with RtmpPort and
                    // AutoGetDnsAddr.
                    byte[] result1 = new byte[10240];

                    int[] bytesReturned1 = new int[2];

                    int result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetSetting_multi", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (result == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        JSONObject jsonObject = new JSONObject(result3);

                        NetCardInfoBean netCardInfoBean = null;
                        if (jsonObject.getInt("Result") == 0) {
                            netCardInfoBean = new NetCardInfoBean();

                            JSONObject data = jsonObject.getJSONObject("Data");

                            netCardInfoBean.setDefaultRoute(data.getString("DefaultRoute"));

                            netCardInfoBean.setIP(data.getString("DVRIP"));

                            netCardInfoBean.setDHCP(data.getInt("UseDhcp"));

                            netCardInfoBean.setNetmask(data.getString("DVRIPMask"));

                            netCardInfoBean.setMacAddress(data.getString("MACAddr"));

                            netCardInfoBean.setHTTPPort(data.getInt("HttpPortNo"));

                            netCardInfoBean.setRTSPPort(data.getInt("RtspPort"));

                            netCardInfoBean.setRTMPPort(data.getInt("RtmpPort"));

                            netCardInfoBean.setAutoDNS(data.getInt("AutoGetDnsAddr"));

                            netCardInfoBean.setMainDNS(data.getString("DnsServer1IpAddr"));

                            netCardInfoBean.setSubDNS(data.getString("DnsServer2IpAddr"));

                        }

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(netCardInfoBean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20513: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024 * 1024 * 2];

                    int[] bytesReturned1 = new int[2];

                    int result = 0;

                    JSONObject jsonObject;
                    String main = "";
                    String sub = "";
                    int mainInt = 0;
                    int subInt = 0;
                    ChannelListInfoBean channelInfoBean2;
                    // Channel 1 makes three requests: main-stream settings (ability 0), sub-stream
                    // settings (ability 1) and the compression ability table. Any other channel
                    // reads per-channel rates from frmBitRate in one request.
                    if (i8HReplayRequsetBean2.getChannel() == 1) {
                        channelInfoBean2 = new ChannelListInfoBean();
                        ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                        List<ChannelListInfoBean.ChannelStatusBean> cgg2 = new ArrayList<>();

                        JSONObject recobj = new JSONObject();
                        jsonObject = new JSONObject();
                        jsonObject.put("AbilityType", 0);
                        recobj.put("Type", 0);
                        recobj.put("Dev", 1);
                        recobj.put("Ch", 1);
                        recobj.put("Data", jsonObject);

                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmVideoIPCSetPara", recobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result3);
                            if (js.getInt("Result") == 0) {
                                JSONObject js2 = js.getJSONObject("Data");
                                mainInt = js2.getInt("VideoBitrate");
                                // a set top bit marks a custom bitrate value in Kbps
                                if ((mainInt & 0x80000000) < 0) {
                                    mainInt = mainInt & 0x7fffffff;
                                    main = mainInt + "Kbps";
                                }
                            }
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            // break leaves the whole switch, so on any transfer failure the
                            // channel bean is never stored.
                            break;
                        }

                        // The second and third replies use 1 KB buffers, while the first uses 2
                        // MB.
                        byte[] result2 = new byte[1024];

                        int[] bytesReturned2 = new int[2];
                        JSONObject recobj2 = new JSONObject();
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("AbilityType", 1);
                        recobj2.put("Type", 0);
                        recobj2.put("Dev", 1);
                        recobj2.put("Ch", 1);
                        recobj2.put("Data", jsonObject2);

                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmVideoIPCSetPara", recobj2.toString().getBytes(), result2, bytesReturned2);
                        if (result == 1) {
                            String result4 = new String(result2, "UTF-8");
                            result4 = "{" + result4.substring(1, result4.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result4);
                            if (js.getInt("Result") == 0) {
                                JSONObject js2 = js.getJSONObject("Data");
                                subInt = js2.getInt("VideoBitrate");
                                if ((subInt & 0x80000000) < 0) {
                                    subInt = subInt & 0x7fffffff;
                                    sub = subInt + "Kbps";
                                }
                            }
                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            break;
                        }

                        byte[] result3 = new byte[1024];

                        int[] bytesReturned3 = new int[2];

                        JSONObject recodobj = new JSONObject();
                        jsonObject = new JSONObject();
                        jsonObject.put("AbilityType", 0);
                        recodobj.put("Type", 0);
                        recodobj.put("Dev", 1);
                        recodobj.put("Ch", 1);
                        recodobj.put("Data", jsonObject);

                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmVideoCompressAbility", recodobj.toString().getBytes(), result3, bytesReturned3);
                        if (result == 1) {
                            String result6 = new String(result3, "UTF-8");
                            result6 = "{" + result6.substring(1, result6.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result6);
                            if (js.getInt("Result") == 0) {
                                JSONObject js2 = js.getJSONObject("Data");
                                JSONArray bitrateArray = js2.getJSONArray("Bitrate");
                                Map<Integer, String> mainInts = new HashMap<Integer, String>();
                                for (int i = 0; i < bitrateArray.length(); i++) {
                                    JSONArray value = bitrateArray.getJSONArray(i);
                                    // Each Bitrate entry is a [label, value] pair. A value
                                    // matching the main or sub bitrate replaces its text with the
                                    // label, so a table label wins over the "Kbps" text built
                                    // above. No match leaves the earlier text, which may be "".
                                    // The (int) cast requires the value to be an Integer.
                                    if (mainInt == (int) value.get(1)) {
                                        main = (String) value.get(0);
                                    }
                                    if (subInt == (int) value.get(1)) {
                                        sub = (String) value.get(0);
                                    }
                                }

                                channelStatusBean.setStatus(1);
                                channelStatusBean.setChannel(1);
                                channelStatusBean.setChannelName("CH01");
                                channelStatusBean.setMainRate(main);
                                channelStatusBean.setSubRate(sub);
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            break;
                        }

                        // The status entry is added even when the ability reply has a non-zero
                        // Result. It then carries default fields.
                        cgg2.add(channelStatusBean);

                        channelInfoBean2.setChannelStatus(cgg2);
                    } else {
                        channelInfoBean2 = new ChannelListInfoBean();
                        JSONObject recodobj = new JSONObject();
                        recodobj.put("Type", 0);
                        recodobj.put("Dev", 1);
                        recodobj.put("Ch", 1);

                        JSONObject abilityInfo = new JSONObject();
                        recodobj.put("Data", abilityInfo);
                        result = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmBitRate", recodobj.toString().getBytes(), result1, bytesReturned1);
                        if (result == 1) {
                            String result3 = new String(result1, "UTF-8");
                            result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                            JSONObject js = new JSONObject(result3);
                            JSONObject js2;
                            if (js.getInt("Result") == 0) {

                                js2 = js.getJSONObject("Data");

                                JSONArray jsonArray = js2.getJSONArray("BitrateInfo");

                                List<ChannelListInfoBean.ChannelStatusBean> cgg = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ChannelListInfoBean.ChannelStatusBean channelStatusBean = new ChannelListInfoBean.ChannelStatusBean();

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    String chge = "";
                                    // Channel names are numbered from 1 and padded to two digits,
                                    // so index 0 gives CH01 and index 9 gives CH10.
                                    if (i + 1 < 10) {
                                        chge = "CH0" + (i + 1);
                                    } else {
                                        chge = "CH" + (i + 1);
                                    }

                                    channelStatusBean.setStatus(1);
                                    channelStatusBean.setChannel(i + 1);
                                    channelStatusBean.setChannelName(chge);
                                    channelStatusBean.setMainRate(jsonObject1.getInt("MainRate_kb") + "Kbs");
                                    channelStatusBean.setSubRate(jsonObject1.getInt("AuxRate_kb") + "Kbs");

                                    cgg.add(channelStatusBean);
                                }
                                channelInfoBean2.setChannelStatus(cgg);
                            }

                        } else {
                            msg.arg1 = 1;
                            msg.arg2 = I8HAPI.GetLastError();
                            break;
                        }
                    }

                    // arg1 is 0 once every transfer succeeded, even when a device Result was
                    // non-zero.
                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(channelInfoBean2);
                }
                break;

                case 20517: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDeviceReboot", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat == 1) {
                        String result3 = new String(result1, "UTF-8");

                        result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                        boolean isSucc = new JSONObject(result3).getInt("Result") == 0;

                        msg.arg1 = 0;

                        i8HReplayRequsetBean2.setResultData(isSucc);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                    }
                }
                break;

                case 20518: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    TimeSetBean timeSetBean = new TimeSetBean();

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result3 = new String(result1, "UTF-8");

                    result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(result3);

                    int offsetHour = 0;
                    int offsetMinute = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        JSONObject data = jsonObject.getJSONObject("Data");

                        offsetHour = data.getInt("TimeOffsetHour");
                        offsetMinute = data.getInt("TimeOffsetMinute");

                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                        // Offset in minutes, with the minute part added as sent. For example, 8 h
                        // 30 min gives 510, and -3 h 30 min gives -180 + 30 = -150.
                        timeSetBean.setTimeZone(offsetHour * 60 + offsetMinute);
                    }

                    byte[] result2 = new byte[1024];

                    int[] bytesReturned2 = new int[2];

                    JSONObject recodobj = new JSONObject();
                    recodobj.put("Type", 0);
                    recodobj.put("Dev", 1);
                    recodobj.put("Ch", 1);
                    recodobj.put("Data", new JSONObject());

                    // The device time is requested whatever the first reply's Result was. With a
                    // non-zero Result both offsets stay 0.
                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDeviceTimeCtrl", recodobj.toString().getBytes(), result2, bytesReturned2);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result4 = new String(result2, "UTF-8");

                    result4 = "{" + result4.substring(1, result4.lastIndexOf("}")) + "}";

                    JSONObject timeJson = new JSONObject(result4);

                    if (timeJson.getInt("Result") == 0) {
                        String timeString = getTimeString(offsetHour, offsetMinute, timeJson.getJSONObject("Data").getJSONArray("Time"));

                        timeSetBean.setTime(timeString);
                    }

                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(timeSetBean);
                }
                break;

                case 20519: {
                    I8HReplayRequsetBean i8HReplayRequsetBean2 = (I8HReplayRequsetBean) msg.obj;

                    byte[] result1 = new byte[1024];

                    int[] bytesReturned1 = new int[2];

                    int stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmNetNtpPara", i8HReplayRequsetBean2.getContext().getBytes(), result1, bytesReturned1);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result3 = new String(result1, "UTF-8");

                    result3 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";

                    JSONObject jsonObject = new JSONObject(result3);

                    TimeSetBean timeSetBean = null;
                    int timeZoneType = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        timeSetBean = new TimeSetBean();

                        JSONObject data = jsonObject.getJSONObject("Data");

                        // TimeZoneType is the key matched against the capability list below.
                        timeZoneType = data.getInt("TimeZoneType");

                        timeSetBean.setTimeZone(timeZoneType);
                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                    }

                    byte[] result2 = new byte[1024 * 1024];

                    int[] bytesReturned2 = new int[2];

                    JSONObject capobj = new JSONObject();
                    capobj.put("Type", 0);
                    capobj.put("Dev", 1);
                    capobj.put("Ch", 1);
                    capobj.put("Data", new JSONObject());

                    // The capability list gets a 1 MB buffer. The NTP and time replies use 1 KB.
                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmGetTimeZoneCap", capobj.toString().getBytes(), result2, bytesReturned2);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result4 = new String(result2, "UTF-8");

                    result4 = "{" + result4.substring(1, result4.lastIndexOf("}")) + "}";

                    JSONObject capJson = new JSONObject(result4);

                    String timeZoneDescribe = "";
                    if (capJson.getInt("Result") == 0) {
                        JSONArray timeZones = capJson.getJSONObject("Data").getJSONArray("TimeZone");
                        // The first entry with a matching type wins. With no match, or a non-zero
                        // Result, the description stays "" for getTimeString.
                        for (int i = 0; i < timeZones.length(); i++) {
                            JSONObject timeZone = timeZones.getJSONObject(i);
                            if (timeZone.getInt("TimeZoneType") == timeZoneType) {
                                timeZoneDescribe = timeZone.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }

                    byte[] result5 = new byte[1024];

                    int[] bytesReturned5 = new int[2];

                    JSONObject recodobj = new JSONObject();
                    recodobj.put("Type", 0);
                    recodobj.put("Dev", 1);
                    recodobj.put("Ch", 1);
                    recodobj.put("Data", new JSONObject());

                    stat = I8HAPI.TranData(i8HReplayRequsetBean2.getUserHandler(), "frmDeviceTimeCtrl", recodobj.toString().getBytes(), result5, bytesReturned5);

                    if (stat != 1) {
                        msg.arg1 = 1;
                        msg.arg2 = I8HAPI.GetLastError();
                        break;
                    }

                    String result6 = new String(result5, "UTF-8");

                    result6 = "{" + result6.substring(1, result6.lastIndexOf("}")) + "}";

                    JSONObject timeJson = new JSONObject(result6);

                    if (timeJson.getInt("Result") == 0) {
                        String timeString = getTimeString(timeZoneDescribe, timeJson.getJSONObject("Data").getJSONArray("Time"));

                        timeSetBean.setTime(timeString);
                    }

                    msg.arg1 = 0;

                    i8HReplayRequsetBean2.setResultData(timeSetBean);
                }
                break;

                // The remaining codes are delegated with the same Message, and each helper sets
                // its own result fields.
                case 20584:
                case 20585:
                    getChannelEcondeAbilityRes(msg);
                    break;
                case 20592:
                case 20593:
                    getChannelEcondeConfigRes(msg);
                    break;
                case 20594:
                    setChannelEcondeConfigRes(msg);
                    break;
                case 20595:
                    getRecordPlanRes(msg);
                    break;
                case 20596:
                    setRecordPlanRes(msg);
                    break;
                case 20597:
                    getNVRChildDeviceInfoRes(msg);
                    break;
                case 20610:
                    getAlarmSupportRes(msg);
                    break;
                case 20611:
                    getAlarmTypeRes(msg);
                    break;
                case 20612:
                case 20613:
                    setAlarmTypeRes(msg);
                    break;
                case 20614:
                    deviceRestoreDefault(msg);
                    break;
                case 20774:
                    getDeviceType(msg);
                    break;
                case 20775:
                    getOSDInfo(msg);
                    break;
                case 20776:
                    getNvrOSDInfo(msg);
                    break;
                case 20777:
                    getWifiOSDInfo(msg);
                    break;
                case 20778:
                    setOSDInfo(msg);
                    break;
                case 20779:
                case 20780:
                case 20812:
                    getDiskInfo(msg);
                    break;
                case 20781:
                case 20782:
                case 20786:
                    setDiskCommonNoDada(msg);
                    break;
                case 20784:
                case 20785:
                    getDiskProgress(msg);
                    break;
                case 20787:
                    getTimeZoneTime(msg);
                    break;
                case 20788:
                    getNvrTimeZoneTime(msg);
                    break;
                case 20789:
                case 20790:
                    setTimeZoneTime(msg);
                    break;
                case 20791:
                    setSyncTime(msg);
                    break;
                case 20792:
                case 20793:
                    setRestoreDevice(msg);
                    break;
                case 20794:
                case 20796:
                case 20798:
                case 20805:
                case 20807:
                    setCommonNoDada(msg);
                    break;
                case 20795:
                    getMicrophoneVolume(msg);
                    break;
                case 20797:
                    getVideoFlip(msg);
                    break;
                case 20799:
                    getLightInfo(msg);
                    break;
                case 20800:
                    getLightConfig(msg);
                    break;
                case 20801:
                    getWifiLightConfig(msg);
                    break;
                case 20802:
                case 20803:
                    setLightConfig(msg);
                    break;
                case 20804:
                    getVideoEffect(msg);
                    break;
                case 20806:
                    getDriveSet(msg);
                    break;
                case 20808:
                    getChildInfo(msg);
                    break;
                case 20809:
                    downloadVideoFile(msg);
                    break;
                case 20810:
                    stopDownloadVideoFile(msg);
                    break;
                case 20811:
                    getDownloadPro(msg);
                    break;
                case 1048706:
                    setVideoMangeGet(msg);
                    break;
                case 1048707:
                    setVideoMangeSet(msg);
                    break;
                case 1048708:
                    setVideoMangeSdFormat(msg);
                    break;
                case 1048849:
                    getVideohideRes(msg);
                    break;
                case 1048850:
                    setVideohideRes(msg);
                    break;
                case 1048851:
                    getVideoPersonRes(msg);
                    break;
                case 1048852:
                    setVideoPersonRes(msg);
                    break;
            }
        } catch (Exception e) {
            // Any exception thrown out of a case, including JSON parse errors, ClassCastException
            // on msg.obj or a missing key, ends here as a failure. arg2 is then whatever
            // GetLastError reports, which comes from the last SDK call rather than from the
            // exception. Cases with their own try/catch never reach this and keep the caller's
            // arg1.
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
        }

        // The same Message instance is returned after being changed in place. msg.obj is replaced
        // only by the login cases, and the 20483 case can return early with a serial mismatch.
        return msg;
    }
}
