package com.i8h.ipconnection.controller;

import android.os.Message;
import com.ixvanor.seeeasyf.bean.MinorModeBean;
import com.ixvanor.seeeasyf.bean.OsdConfigBean;
import com.ixvanor.seeeasyf.bean.WifiLightConfigResultBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.sql.DB;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HInitBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.bean.VideoPersonBean;
import com.i8h.ipconnection.bean.VideohideBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8hsdk.I8H.I8HAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Runs I8H SDK requests for directly connected devices and reports each outcome through the
 * Message itself: arg1 is 0 or 1, arg2 is an error code, and the result goes on the request bean.
 * handleMessage then sends results to the listeners registered under each tag.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {


    public void getVideoEffect(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int a = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            // TranData returns 1 on success; any other value means no reply, and the SDK error
            // code is passed on.
            if (a == 1) {
                // The reply is decoded from the whole 2 MB buffer, not just outputLen bytes, so
                // the string ends in padding. Cutting from index 1 to the last '}' drops the
                // opening brace and everything after the closing one. The braces are then put
                // back. Example: {"Result":0} followed by zero bytes becomes "Result":0 and then
                // {"Result":0}. With no '}' in the reply, lastIndexOf gives -1, substring throws,
                // and the catch reports failure.
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                // getInt throws when "Result" is absent, which ends up in the catch block.
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    // Both the Data object and its VideoEffect child must exist; otherwise the
                    // reply counts as unusable.
                    if (tempJso.has("Data")&&tempJso.getJSONObject("Data").has("VideoEffect")) {
                        JSONObject jsonObject = tempJso.getJSONObject("Data");
                        jsonObject = jsonObject.getJSONObject("VideoEffect");
                        I8HVideoeffectBean videoeffectBean = gson.fromJson(jsonObject.toString(), I8HVideoeffectBean.class);
                        // arg1 is 0 for success and 1 for failure. Callers read the parsed bean
                        // from the request's result data only when arg1 is 0.
                        msg.arg1 = 0;
                        bean.setResultData(videoeffectBean);
                    } else {

                        // -10 marks a reply that arrived but is unusable. This sets it apart from
                        // transport failures, whose arg2 is the SDK error code.
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse and JSON errors land here as well, so arg2 then holds whatever the SDK last
            // reported, not a parse-specific code.
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }

    public void getVideoFlip(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];


            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int a = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));
            MinorModeBean minorModeBean = new MinorModeBean();
            if (a == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    if (tempJso.has("Data")) {
                        JSONObject jsonObject = tempJso.getJSONObject("Data");
                        // -1 stands for a reply whose Data has no MinorMode.
                        minorModeBean.setMinorMode(jsonObject.has("MinorMode") ? jsonObject.getInt("MinorMode") : -1);
                        List<Integer> supportMinors = new ArrayList<>();
                        // The supported list is always 0 to 5, whatever the device reports.
                        for (int i = 0; i < 6; i++) {
                            supportMinors.add(i);
                        }
                        minorModeBean.setSupportMinors(supportMinors);
                        msg.arg1 = 0;
                        bean.setResultData(minorModeBean);
                    } else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }

    public void getVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            // Replies here are read into a 1 KB buffer instead of the 2 MB one used by the
            // settings getters.
            byte[] outputData = new byte[1024];
            int[] outputLen = new int[2];

            String url = "frmTranIPCCmd";
            // A time value of 1 selects the dedicated humanoid endpoint. Any other value goes
            // through the generic IPC command endpoint.
            if (replayRequsetBean.getTime() == 1) {
                url = "frmHumanoidPara";
            }

            int a = I8HAPI.TranData(replayRequsetBean.getUserHandler(), url, replayRequsetBean.getContext().getBytes(), outputData, outputLen);

            new StringBuilder().append("=getVideoPersonRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));
            if (a == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                // The whole envelope is mapped to the bean, not just a Data sub-object, and there
                // is no Result check before success is reported.
                VideoPersonBean personBean = gson.fromJson(xmlString, VideoPersonBean.class);
                msg.arg1 = 0;
                replayRequsetBean.setResultData(personBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }

    public void getVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] outputData = new byte[1024];
            int[] outputLen = new int[2];

            String url = "frmTranIPCCmd";
            // A time value of 1 selects the video-hide endpoint; any other value uses the generic
            // IPC command endpoint.
            if (replayRequsetBean.getTime() == 1) {
                url = "frmVideoHidePara";
            }

            int a = I8HAPI.TranData(replayRequsetBean.getUserHandler(), url, replayRequsetBean.getContext().getBytes(), outputData, outputLen);

            new StringBuilder().append("=getVideohideRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));
            if (a == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                VideohideBean videoeffectBean = gson.fromJson(xmlString, VideohideBean.class);
                msg.arg1 = 0;
                replayRequsetBean.setResultData(videoeffectBean);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }

    public void getWifiLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int a = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            if (a == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    if (tempJso.has("Data")) {
                        JSONObject jsonObject = tempJso.getJSONObject("Data");
                        // Only the Data object is mapped, unlike the OSD getter, which maps the
                        // whole envelope.
                        WifiLightConfigResultBean resultBean = gson.fromJson(jsonObject.toString(), WifiLightConfigResultBean.class);
                        msg.arg1 = 0;
                        bean.setResultData(resultBean);
                    } else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }
    }

    public void getWifiOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) (msg.obj);

            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            int a = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            if (a == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject tempJso = new JSONObject(xmlString);
                int ret = tempJso.getInt("Result");
                if (ret == 0) {
                    if (tempJso.has("Data")) {
                        // The full reply, with Result and Data, goes to the bean; Data only has to
                        // be present.
                        OsdConfigBean config = (OsdConfigBean) gson.fromJson(xmlString, OsdConfigBean.class);
                        bean.setResultData(config);
                        msg.arg1 = 0;
                    } else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }

    // Routes SDK results to the listeners registered under each tag
    @Override
    public boolean handleMessage(Message msg) {
        // This is the default target for cases that break out of the switch; cases that return
        // early post to their own tag.
        String title = "I8hDeviceSetFragment";

        switch (msg.what) {
            case 20532:
            case 20533:
            case 20484:
            case 20485:
            case 20486:
            case 20549:
            case 65689:
            case 65690:
            case 65692:
            case 65693: {
                title = "I8hPreviewFragment";
                postStringBusMessage(title, msg);
                return true;
            }
            case 20554:
            case 20555: {
                int arg1 = msg.arg1;
                I8HSNReplayRequestBean requestBean = (I8HSNReplayRequestBean) msg.obj;
                // arg1 0 means the permission query succeeded; any other value falls through and
                // marks the device as still getting permission.
                if (arg1 == 0) {
                    String serialNo = requestBean.getSerialNo();
                    I8HDevicePermissionBean permissionBean = (I8HDevicePermissionBean) requestBean.getResultData();
                    I8HDeviceInfo deviceInfo = (I8HDeviceInfo) deviceMap.get(serialNo);
                    if (deviceInfo != null) {
                        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                        deviceInfo.setPermissionBean(permissionBean);
                        // Only NVR devices build a channel list from the preview permissions. Each
                        // true entry at index i is appended as channel i+1, and existing entries
                        // are kept.
                        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                            // Channels are numbered from 1
                            for (int i = 0; i < permissionBean.getPreviewPermission().size(); i++) {
                                if (deviceInfo.getChannelList() == null) {
                                    deviceInfo.setChannelList(new ArrayList<>());
                                }
                                if ((Boolean) permissionBean.getPreviewPermission().get(i)) {
                                    deviceInfo.getChannelList().add(i + 1);
                                }
                            }
                        }
                    }
                    return true;
                }
                // This is the failure path: the device is marked as still getting permission.
                I8HDeviceInfo deviceInfo = (I8HDeviceInfo) deviceMap.get(requestBean.getSerialNo());
                if (deviceInfo != null) {
                    deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                }
                return true;
            }
            case 20584:
            case 20585:
            case 20592:
            case 20593:
            case 20594: {
                title = "I8HChannelEncodeConfigViewModel";
                break;
            }
            case 20481:
            case 20482: {
                postListUpdateMessage(getSearchTagList(), msg);
                return true;
            }
            case 20483: {
                if (msg.arg1 == 0) {
                    // The device cache is reloaded from the database for user "0" before the
                    // device is looked up by serial number.
                    querySqlI8HDeviceInfo("" + 0);
                    sendDeviceListRefresh(false);
                    // msg.obj may be the device itself or just its serial number string.
                    I8HDeviceInfo deviceInfo = (I8HDeviceInfo) deviceMap.get(msg.obj instanceof I8HDeviceInfo ? ((I8HDeviceInfo) msg.obj).getSerialNo() : (String) msg.obj);
                    // arg2 equal to 1 skips the permission step. An admin user gets permissions
                    // built locally; any other user has them fetched from the device.
                    if (deviceInfo != null && msg.arg2 != 1) {
                        if ("admin".equals(deviceInfo.getUserName())) {
                            I8HPermissionUtils.creatAdminPermission(deviceInfo);
                        } else {
                            getUserPermission(deviceInfo);
                        }
                    }
                }
                // A login result goes to two listeners: the add-device screen here, and the LAN
                // search screen through the common post below.
                postStringBusMessage("I8hAddDeviceFragment", msg);
                title = "LanSearchAdddDeviceFragment";
                break;
            }
            case 20890: {
                title = "LanSearchAdddDeviceFragment";
                break;
            }
            case 20491:
            case 20492:
            case 20493:
            case 20518:
            case 20519:
            case 20536:
            case 20547:
            case 20548:
            case 20763:
            case 20765: {
                String title1 = "I8HPlayBackFragment";
                postStringBusMessage(title1, msg);
                return true;
            }
            case 20503: {
                title = "DevcieBaseInfoFragment";
                break;
            }
            case 20517:
            case 20614:
            case 20774:
            case 20792:
            case 20793:
            case 20794:
            case 20812: {
                title = "I8hDeviceSetFragment";
                break;
            }
            case 20752: {
                if (msg.arg1 == 0 && msg.obj instanceof I8HDeviceInfo) {
                    I8HDeviceInfo deviceInfo = (I8HDeviceInfo) msg.obj;
                    // An entry already cached under this serial number is kept. Admin permission
                    // is still built on the instance carried by the message.
                    if (deviceMap.get(deviceInfo.getSerialNo()) == null) {
                        deviceMap.put(deviceInfo.getSerialNo(), deviceInfo);
                    }
                    I8HPermissionUtils.creatAdminPermission(deviceInfo);
                }
                title = "AddWifiConnectionFragment";
                break;
            }
            case 20784:
            case 20785:
            case 20786:
            case 20809:
            case 20810:
            case 20811: {
                title = "I8HDiskFormatFragment";
                postStringBusMessage(title, msg);
                return true;
            }
            case 20787:
            case 20788:
            case 20789:
            case 20790:
            case 20791: {
                title = "I8HDeviceTimeSetFragment";
                break;
            }
            case 20795:
            case 20796: {
                title = "I8HDeviceSoundConfigFragment";
                break;
            }
            case 20797:
            case 20798: {
                title = "I8HDeviceVideoFlipFragment";
                break;
            }
            case 20799:
            case 20800:
            case 20801:
            case 20802:
            case 20803: {
                title = "I8HDeviceLightingConfigFragment";
                break;
            }
            case 20804:
            case 20805: {
                title = "I8HDeviceImageConfigFragment";
                break;
            }
            case 20806:
            case 20807: {
                title = "I8HDriveSetFragment";
                break;
            }
            case 20808: {
                title = "I8HDeviceChannelInfoFragment";
                break;
            }
            case 1048706:
            case 1048707:
            case 1048708: {
                title = "I8HWifiDeviceVideoManageViewModel";
                break;
            }
            case 20550: {
                I8HDeviceInfo tempInfo = (I8HDeviceInfo) msg.obj;
                // Updates the stored row when this user already has the serial number, otherwise
                // inserts it.
                if (DB.getInstance().queryI8HDeviceInfoExist(userId, tempInfo.getSerialNo())) {
                    DB.getInstance().updataI8HDeviceInfo(userId, tempInfo.getSerialNo(), tempInfo.getIp(), tempInfo.getPort(), tempInfo.getRtspPort(), tempInfo.getUserName(), tempInfo.getPassWord(), tempInfo.getDeviceName(), tempInfo.getDVRType());
                } else {
                    DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, tempInfo.getSerialNo(), tempInfo.getIp(), tempInfo.getPort(), tempInfo.getRtspPort(), tempInfo.getUserName(), tempInfo.getPassWord(), tempInfo.getDeviceName(), tempInfo.getDVRType());
                }
                return true;
            }
            case 20595:
            case 20596: {
                title = "I8HVideoSetViewModel";
                postStringBusMessage(title, msg);
                return true;
            }
            case 20775:
            case 20776:
            case 20777:
            case 20778: {
                title = "I8HDeviceOsdConfigFragment";
                break;
            }
            case 20779:
            case 20780:
            case 20781:
            case 20782: {
                title = "I8HDiskInfoManageFragment";
                break;
            }
            // Unlisted codes are consumed without being posted anywhere.
            default:
                return true;
        }
        postStringBusMessage(title, msg);
        return true;
    }


    public void setAlarmTypeRes(Message msg) {
        try {

            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] outputData = new byte[2 * 1024 * 1024];
            int[] outputLen = new int[2];
            int a = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmGetAlarmInfo", replayRequsetBean.getContext().getBytes(), outputData, outputLen);


            new StringBuilder().append("=setAlarmTypeRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(outputData));

            if (a == 1) {
                String xmlString = new String(outputData, "UTF-8");
                xmlString = xmlString.substring(1, xmlString.lastIndexOf("}"));
                xmlString = "{" + xmlString + "}";
                JSONObject jsonObject = new JSONObject(xmlString);
                int ret = jsonObject.getInt("Result");
                boolean isSuccess = false;
                if (ret == 0) {
                    isSuccess = true;
                }
                // arg1 is 0 whenever the transfer itself succeeded. The device's own Result is
                // passed as the boolean result data instead.
                msg.arg1 = 0;
                replayRequsetBean.setResultData(isSuccess);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }

    public boolean screenShot(File tempFile, long channelhandle, int size) {

        boolean ret = true;
        byte[] bytes = new byte[1024 * 1024];
        int[] outputLen = new int[2];
        // CaptureJPEGPicture returns 1 on success; the picture must fit in the 1 MB buffer.
        int a = I8HAPI.CaptureJPEGPicture(channelhandle, size, bytes, outputLen);
        if (a != 1) {
            new StringBuilder().append("click JPEG failed==").append(I8HAPI.GetLastError());
            ret = false;
        } else {
            // Only the outputLen[0] bytes that the capture reported are written, so the file holds
            // the JPEG without buffer padding.
            bytes = Arrays.copyOfRange(bytes, 0, outputLen[0]);
            new StringBuilder().append("click JPEG ssssss==").append(outputLen[0]);


            // The stream is closed by try-with-resources. A write error is printed but does not
            // change the returned value.
            try (FileOutputStream imageOut = new FileOutputStream(tempFile)) {
                imageOut.write(bytes, 0, bytes.length);
                imageOut.flush();
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    Integer channelIndex;
    /**
     * Keyed by device serial number; the values are I8HDeviceInfo.
     */
    Map deviceMap;
    Gson gson;

    /**
     * This is the user key for the device rows in the database.
     */
    String userId = "0";

    /**
     * Order of the states: uninitialized, then initializing during Initv2, then initialized only
     * on success.
     */
    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED,
    }

    boolean taskRunFlag;

    public void initI8H() {

        I8HInitBean i8HInitBean = new I8HInitBean();
        i8HInitBean.init("");
        Gson gson = new Gson();
        String initConf = gson.toJson(i8HInitBean);
        // The status is set to initializing before Initv2 runs, and only a return of 1 moves it to
        // initialized.
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);
        int result = I8HAPI.Initv2(initConf);
        setNowI8HStatus(result == 1 ? I8HStatus.I8H_INITIALIZED : I8HStatus.I8H_UNINITIALIZED);
        getI8HApi();
        // Registers this controller for SDK exception callbacks, after the SDK has been
        // initialised.
        I8HAPI.SetExceptionCB(this);
    }

    public boolean logout(long handler) {
        I8HAPI.Logout(handler);
        return false;
    }

    public boolean searchDevice() {
        // Queues the search as code 20481; its result reaches handleMessage and goes to the search
        // tag listeners.
        addTask(Message.obtain(null, 20481, this));
        return true;
    }

    public boolean searchDeviceStop() {
        // Queues the search stop as code 20482, handled like a search result in handleMessage.
        addTask(Message.obtain(null, 20482, this));
        return true;
    }


    public void querySqlI8HDeviceInfo(String userId) {
        Map<String, I8HDeviceInfo> deviceMap = DB.getInstance().queryI8HDeviceInfo(userId);
        for (Map.Entry<String, I8HDeviceInfo> entrySet : deviceMap.entrySet()) {
            String key = entrySet.getKey();
            // Entries already in memory take priority; the database only fills in serial numbers
            // not yet cached.
            if (this.deviceMap.get(key) == null) {
                this.deviceMap.put(key, entrySet.getValue());
            }
        }
        // Login is started and the list refreshed only after the merge, so both see the combined
        // map.
        loginTaskRun();
        sendDeviceListRefresh(false);
    }
}
