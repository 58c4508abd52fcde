package com.i8h.ipconnection.controller;

import android.os.Message;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskFormatProgress4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgressBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.LightConfigResultBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each Message handler takes an I8HSettingsRequestBean from msg.obj and leaves its result in two
 * places. arg1 is 0 on success and 1 on failure. On success the parsed bean goes to setResultData.
 * On failure arg2 is -10 when the device replied but Result was nonzero or Data was absent.
 * Otherwise arg2 is the SDK's GetLastError.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack{


    I8HAPI i8hApi = new I8HAPI();
    Map deviceMap;


    Integer channelIndex;


    Gson gson;


    /**
     * 获取IPC设备基本信息(版本号 名字)
     *
     * @param Info 1从frmDevicePara获取版本号，否则从GetFactoryInfo获取版本号
     * @return [0]版本号 [1]设备名
     */
    public String[] getDeviceBaseInfo(long userHandle, int Info) {
        // Both slots start empty and stay empty for any slot that is not filled. A zero handle, a
        // failed call or an exception returns them unchanged.
        String[] informations = new String[]{"", ""};
        if (userHandle == 0) {
            return informations;
        }

        byte[] bytes = new byte[1024];
        int[] recvlens = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());

            // Success is a return of exactly 1. Any other value leaves both slots empty.
            int ret = I8HAPI.TranData(userHandle, "frmDevicePara", jsonObject.toString().getBytes(), bytes, recvlens);

            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                // The reply buffer is zero-padded past the text, so cutting at the last '}' drops
                // the trailing NULs, and the first character is replaced by '{'. If the reply
                // holds no '}', lastIndexOf gives -1 and substring(1, -1) throws, which the catch
                // below absorbs.
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject1 = new JSONObject(json);
                int Result = jsonObject1.getInt("Result");
                if (Result == 0) {
                    JSONObject Data = jsonObject1.getJSONObject("Data");
                    if (Info == 1) {
                        String SoftwareVersion = Data.getString("SoftwareVersion");
                        String DVRName = Data.getString("DVRName");
                        informations[0] = SoftwareVersion;
                        informations[1] = DVRName;
                    } else {
                        String DVRName = Data.getString("DVRName");
                        informations[1] = DVRName;
                        byte[] bytes2 = new byte[1024];
                        int[] recvlens2 = new int[2];
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("Type", 0);
                        jsonObject2.put("Dev", 1);
                        jsonObject2.put("Ch", 1);
                        jsonObject2.put("Data", new JSONObject());
                        int ret2 = I8HAPI.TranData(userHandle, "GetFactoryInfo", jsonObject2.toString().getBytes(), bytes2, recvlens2);

                        if (ret2 == 1) {
                            String jsonString2 = new String(bytes2, "UTF-8");
                            String json2 = "{" + jsonString2.substring(1, jsonString2.lastIndexOf("}")) + "}";
                            JSONObject jsonObject4 = new JSONObject(json2);
                            int Result2 = jsonObject4.getInt("Result");
                            if (Result2 == 0) {
                                JSONObject Data2 = jsonObject4.getJSONObject("Data");
                                // Only this path adds the "V" prefix. The version from
                                // frmDevicePara is returned as the device sends it.
                                String SoftwareVersion = "V" + Data2.getString("SoftwareVersion");
                                informations[0] = SoftwareVersion;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return informations;
    }

    /**
     * Looks up by address and casts the map's value. An address that is not present returns null.
     */
    public I8HDeviceInfo getDeviceInfo(String deviceAddr){
        return (I8HDeviceInfo) deviceMap.get(deviceAddr);
    }

    public Map<String, I8HDeviceInfo> getDeviceMap(){
        return deviceMap;
    }

    public void getDeviceType(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            // Each call allocates a 2 MiB reply buffer (2048 * 1024 bytes).
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject Data = jsonObject.getJSONObject("Data");
                        // A reply with Data present but Result nonzero still fails with -10. Both
                        // conditions must hold for success.
                        I8HChildDeviceInfoBean chidlDeviceInfoBean = gson.fromJson(Data.toString(), I8HChildDeviceInfoBean.class);
                        requestBean.setResultData(chidlDeviceInfoBean);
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
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
            e.printStackTrace();
        }
    }

    public void getDiskInfo(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        // On Android, getString returns a nested object as its JSON text. That
                        // text is both searched for the marker key and handed to Gson.
                        String Data = jsonObject.getString("Data");
                        // NVR 磁盘信息带有 IsRaidMode 字段
                        if (Data.contains("IsRaidMode")) {
                            Disk4NVRParam.DataBean dataBean = gson.fromJson(Data, Disk4NVRParam.DataBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);
                        } else {
                            DiskParam.DataBean dataBean = gson.fromJson(Data, DiskParam.DataBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);

                        }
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
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }

    public void getDiskProgress(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        String Data = jsonObject.getString("Data");
                        if (Data.contains("ProgressList")) {
                            DiskFormatProgressBean.DataBean dataBean = gson.fromJson(Data, DiskFormatProgressBean.DataBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);
                        } else {
                            // NVR 格式化进度按整个应答解析
                            DiskFormatProgress4NVRBean dataBean = gson.fromJson(json, DiskFormatProgress4NVRBean.class);
                            msg.arg1 = 0;
                            requestBean.setResultData(dataBean);
                        }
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
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }

    public void getDownloadPro(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            // Only the user handle is used. The URL and body of the request bean play no part
            // here.
            int result = i8hApi.GetDownloadPos(requestBean.getUserHandler());
            // A non-negative value is taken as the download position, and any negative value
            // counts as failure.
            if (result >= 0) {
                msg.arg1 = 0;
                requestBean.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = i8hApi.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }

    public void getDriveSet(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        DriveSetBean driveSetBean = gson.fromJson(data.toString(), DriveSetBean.class);
                        msg.arg1 = 0;
                        requestBean.setResultData(driveSetBean);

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
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }


    /**
     * Returns null when the handle is 0, when TranData does not return 1, or when parsing throws.
     */
    public EbikeParam getEbikeCfg(long userHandle, int ch) {
        EbikeParam ebikeCfg = null;

        if (userHandle == 0) {
            return ebikeCfg;
        }

        byte[] bytes = new byte[1024];
        int[] recvlens = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            // The caller's channel goes into the request, unlike getDeviceBaseInfo, which always
            // sends Ch 1.
            jsonObject.put("Ch", ch);
            jsonObject.put("Data", new JSONObject());

            int ret = I8HAPI.TranData(userHandle, "frmEBikeCfg", jsonObject.toString().getBytes(), bytes, recvlens);

            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                // The whole reply, Result included, is mapped onto EbikeParam. Result is not
                // checked before mapping.
                ebikeCfg = gson.fromJson(json, EbikeParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ebikeCfg;
    }

    public I8HAPI getI8HApi() {
        return i8hApi;
    }

    /**
     * Two requests feed one LightConfigResultBean. The first gives TWDR support and the light
     * list, the second gives the light and day/night settings. Success is reported only when both
     * succeed; otherwise the partly filled bean is never handed back.
     */
    public void getLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            int ch = requestBean.getChannel();
            byte[] bytes = new byte[2048 * 1024];
            int[] recvlens = new int[2];
            int ret = i8hApi.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), bytes, recvlens);
            LightConfigResultBean resultBean = new LightConfigResultBean();
            if (ret == 1) {
                String jsonString = new String(bytes, "UTF-8");
                String json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                JSONObject jsonObject = new JSONObject(json);
                int Result = jsonObject.getInt("Result");
                if (Result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Data");
                        // Missing capability keys default to 0 and to an empty list. A consumer
                        // cannot tell an absent key from a reported 0 or an empty array.
                        if (jsonObject2.has("SupportTWDR")) {
                            resultBean.setSupportTWDR(jsonObject2.getInt("SupportTWDR"));
                        } else {
                            resultBean.setSupportTWDR(0);
                        }
                        if (jsonObject2.has("SupportLights")) {
                            JSONArray SupportLights = jsonObject2.getJSONArray("SupportLights");
                            if (SupportLights.length() > 0) {
                                List<String> supportLights = new ArrayList<>();
                                for (int i = 0; i < SupportLights.length(); i++) {
                                    // A non-string element throws ClassCastException here, which
                                    // ends in the failure path.
                                    supportLights.add((String) SupportLights.get(i));
                                }
                                resultBean.setSupportLights(supportLights);
                            } else {
                                List<String> supportLights = new ArrayList<>();
                                resultBean.setSupportLights(supportLights);
                            }
                        } else {
                            List<String> supportLights = new ArrayList<>();
                            resultBean.setSupportLights(supportLights);
                        }

                        byte[] bytes2 = new byte[2048 * 1024];
                        int[] recvlens2 = new int[2];
                        JSONObject jsonObject2_ = new JSONObject();
                        jsonObject2_.put("Type", 0);
                        jsonObject2_.put("Dev", 1);
                        // Data is sent here as an empty string, not as an empty object as in the
                        // other requests.
                        jsonObject2_.put("Data", "");
                        int ret2;
                        // 通道号不为 -1 时经 frmTranIPCCmd 转发给 IPC
                        String command = ch != -1 ? "frmTranIPCCmd" : "frmVideoParaEx";
                        if (ch != -1) {
                            // This overwrites the caller's request URL, so the bean keeps
                            // "frmTranIPCCmd" after this call returns. The TranData below uses
                            // command, not the bean's URL.
                            requestBean.setUrl("frmTranIPCCmd");
                            jsonObject2_.put("Command", "frmVideoParaEx");
                            jsonObject2_.put("Ch", ch);

                        } else {
                            // The local request always asks for channel 1.
                            jsonObject2_.put("Ch", 1);
                        }


                        ret2 = i8hApi.TranData(requestBean.getUserHandler(), command, jsonObject2_.toString().getBytes(), bytes2, recvlens2);
                        if (ret2 == 1) {
                            // jsonString, json and jsonObject2 are reused for the second reply.
                            // The first reply's values are already copied into resultBean.
                            jsonString = new String(bytes2, "UTF-8");
                            json = "{" + jsonString.substring(1, jsonString.lastIndexOf("}")) + "}";
                            jsonObject2 = new JSONObject(json);
                            Result = jsonObject2.getInt("Result");
                            if (Result == 0) {
                                if (jsonObject2.has("Data")) {
                                    JSONObject data = jsonObject2.getJSONObject("Data");
                                    if (data.has("LightType")) {
                                        resultBean.setLightType(data.getString("LightType"));
                                    } else {
                                        resultBean.setLightType("");
                                    }
                                    if (data.has("IcrLightMode")) {
                                        resultBean.setIcrLightMode(data.getInt("IcrLightMode"));
                                    } else {
                                        resultBean.setIcrLightMode(0);
                                    }
                                    if (data.has("IcrLightAue")) {
                                        resultBean.setIcrLightAue(data.getInt("IcrLightAue"));
                                    } else {
                                        resultBean.setIcrLightAue(0);
                                    }
                                    // Without a DayNightMode object the bean's day/night field is
                                    // left unset, yet the call still reports success.
                                    if (data.has("DayNightMode")) {
                                        JSONObject dayNightModeJsonObject = data.getJSONObject("DayNightMode");
                                        LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                                        if (dayNightModeJsonObject.has("DayNightMode")) {
                                            dayNightMode.setDayNightMode(dayNightModeJsonObject.getInt("DayNightMode"));
                                        } else {
                                            dayNightMode.setDayNightMode(0);
                                        }
                                        if (dayNightModeJsonObject.has("Delay")) {
                                            dayNightMode.setDelay(dayNightModeJsonObject.getInt("Delay"));
                                        } else {
                                            dayNightMode.setDelay(0);
                                        }
                                        if (dayNightModeJsonObject.has("DayStart")) {
                                            dayNightMode.setDayStart(dayNightModeJsonObject.getInt("DayStart"));
                                        } else {
                                            dayNightMode.setDayStart(0);
                                        }
                                        if (dayNightModeJsonObject.has("DayEnd")) {
                                            dayNightMode.setDayEnd(dayNightModeJsonObject.getInt("DayEnd"));
                                        } else {
                                            dayNightMode.setDayEnd(0);
                                        }

                                        // 本机与 IPC 返回的阈值字段大小写不同
                                        if (ch == -1) {
                                            if (dayNightModeJsonObject.has("NightToDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightModeJsonObject.getInt("NightToDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightModeJsonObject.has("DayToNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightModeJsonObject.getInt("DayToNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        } else {
                                            if (dayNightModeJsonObject.has("NighttoDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightModeJsonObject.getInt("NighttoDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightModeJsonObject.has("DaytoNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightModeJsonObject.getInt("DaytoNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        }
                                        resultBean.setDayNightMode(dayNightMode);
                                    }
                                    msg.arg1 = 0;
                                    requestBean.setResultData(resultBean);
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
                            msg.arg2 = i8hApi.GetLastError();
                        }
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
                msg.arg2 = i8hApi.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = i8hApi.GetLastError();
        }
    }


}
