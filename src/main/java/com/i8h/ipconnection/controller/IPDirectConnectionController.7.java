package com.i8h.ipconnection.controller;
import android.os.Message;
import com.ixvanor.seeeasyf.bean.LightConfigResultBean;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NetCardCollectionBean;
import com.ixvanor.seeeasyf.bean.NetCardInfoBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.MirrorFlipbean;
import com.i8hsdk.I8H.I8HAPI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Reads light, lens mirror/flip, microphone volume, NVR child device, network card and OSD
// settings from a device through the I8H SDK and posts the parsed results back on the message.
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    Map deviceMap;
    Integer channelIndex;
    Gson gson;

    private I8HStatus nowI8HStatus;


    enum I8HStatus {
        I8H_UNINITIALIZED, I8H_INITIALIZING, I8H_INITIALIZED
    }


    /**
     * Outcome convention shared by the handlers that take a Message: arg1 is 0 on success and 1 on
     * failure. On failure, arg2 is -10 when the device replied with a nonzero Result or without
     * Data, and the SDK's last error code otherwise. Parsed results go on the request bean, not on
     * the message.
     */
    public void getNVRChildDeviceInfoRes(Message message) {
        try {
            I8HReplayRequsetBean equestChildBean = (I8HReplayRequsetBean) message.obj;
            // 1024 * 1024 * 2 = 2,097,152 bytes, allocated anew on every call.
            byte[] childDevDataResults = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(equestChildBean.getUserHandler(), "frmTranIPCCmd", equestChildBean.getContext().getBytes(), childDevDataResults, hb_recvsize);
            if (result == 1) {
                String result1 = new String(childDevDataResults, "UTF-8");
                // The reply is read from the whole fixed buffer, so the text is rebuilt as "{"
                // plus everything between the first character and the last "}", plus "}". This
                // drops the unused trailing bytes. For a buffer holding {"Result":0} followed by
                // zero bytes, substring(1, 11) gives "Result":0 and the rebuilt text is
                // {"Result":0}. With no "}" at all, lastIndexOf returns -1, substring throws, and
                // the catch reports failure.
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (!obj.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    JSONObject dataArray = obj.getJSONObject("Data");
                    // If gson is null, the NullPointerException lands in the catch and the call
                    // reports failure with the SDK error code.
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(dataArray.toString(), NVRChildDeviceInfoBean.class);
                    message.arg1 = 0;
                    equestChildBean.setResultData(nvrChildDeviceInfoBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * Sends frmVideoParaEx for one channel with empty Data and keeps only the mirror/flip mode
     * from the reply.
     */
    public void getMirrorFlipRes(Message message) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) message.obj;
            int channel = requestBean.getChannel();
            int time = requestBean.getTime();
            MirrorFlipbean bean = new MirrorFlipbean();
            {
                byte[] bytes = new byte[1024 * 1024 * 2];
                int[] hb_recvsize = new int[2];
                JSONObject json = new JSONObject();
                // Request envelope used throughout this class: Type 0, Dev 1, a channel number and
                // a Data object.
                json.put("Type", 0);
                json.put("Dev", 1);
                json.put("Ch", channel);
                json.put("Data", new JSONObject());
                int result = I8HAPI.TranData(requestBean.getUserHandler(), "frmVideoParaEx", json.toString().getBytes(), bytes, hb_recvsize);
                if (result != 1) {
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return;
                }
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") != 0) {
                    message.arg1 = 1;
                    message.arg2 = -10;
                    return;
                }
                if (!obj.has("Data")) {
                    message.arg1 = 1;
                    message.arg2 = -10;
                    return;
                }
                JSONObject dataObject = obj.getJSONObject("Data");
                //镜像与翻转
                if (dataObject.has("MinorMode")) {
                    bean.setMinorMode(dataObject.getInt("MinorMode"));
                } else {
                    // A missing MinorMode is stored as -1, whereas the other missing integers in
                    // this class default to 0.
                    bean.setMinorMode(-1);

                }
                message.arg1 = 0;
                requestBean.setResultData(bean);

            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * Two requests run in order: frmImageCapability with the caller's context, then frmVideoParaEx
     * for the channel. A failure in either ends the call, and success is set only after both
     * replies parse.
     */
    public void getLightConfigRes(Message message) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int channel = requestBean.getChannel();
            int time = requestBean.getTime();
            LightConfigResultBean lightConfigResultBean = new LightConfigResultBean();
            int result = I8HAPI.TranData(requestBean.getUserHandler(), "frmImageCapability", requestBean.getContext().getBytes(), bytes, hb_recvsize);
            if (result != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String result1 = new String(bytes, "UTF-8");
            String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
            JSONObject obj = new JSONObject(childDevData);
            if (obj.getInt("Result") != 0) {
                message.arg1 = 1;
                message.arg2 = -10;
                return;
            }
            if (!obj.has("Data")) {
                message.arg1 = 1;
                message.arg2 = -10;
                return;
            }
            JSONObject dataObject = obj.getJSONObject("Data");
            //是否支持TWDR 设置拍摄模式
            if (dataObject.has("SupportTWDR")) {
                lightConfigResultBean.setSupportTWDR(dataObject.getInt("SupportTWDR"));
            } else {
                lightConfigResultBean.setSupportTWDR(0);
            }
            //支持的补光灯类型
            if (dataObject.has("SupportLights")) {
                JSONArray array = dataObject.getJSONArray("SupportLights");
                // A SupportLights array that is present but empty fails the whole call with -10,
                // while a missing SupportLights key gives an empty list and carries on.
                if (array.length() <= 0) {
                    message.arg1 = 1;
                    message.arg2 = -10;
                    return;
                }
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is cast to String, so a non-string element throws
                    // ClassCastException and the call reports failure.
                    strings.add((String) array.get(i));
                }
                lightConfigResultBean.setSupportLights(strings);
            } else {
                lightConfigResultBean.setSupportLights(new ArrayList<>());
            }
            {
                byte[] bytesOne = new byte[1024 * 1024 * 2];
                int[] hb_recvsizeOne = new int[2];
                JSONObject json = new JSONObject();
                json.put("Type", 0);
                json.put("Dev", 1);
                json.put("Ch", channel);
                json.put("Data", new JSONObject());
                int resultOne = I8HAPI.TranData(requestBean.getUserHandler(), "frmVideoParaEx", json.toString().getBytes(), bytesOne, hb_recvsizeOne);
                if (resultOne == 1) {
                    String result1One = new String(bytesOne, "UTF-8");
                    String childDevDataOne = "{" + result1One.substring(1, result1One.lastIndexOf("}")) + "}";
                    JSONObject objOne1 = new JSONObject(childDevDataOne);
                    if (objOne1.getInt("Result") != 0) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    if (!objOne1.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    JSONObject dataObjectOne = objOne1.getJSONObject("Data");
                    //补光方式
                    lightConfigResultBean.setLightType(dataObjectOne.has("LightType") ? dataObjectOne.getString("LightType") : "");
                    //获取ICR开启条件
                    if (dataObjectOne.has("IcrLightMode")) {
                        lightConfigResultBean.setIcrLightMode(dataObjectOne.getInt("IcrLightMode"));
                    } else {
                        lightConfigResultBean.setIcrLightMode(0);
                    }
                    //获取ICR开关补光灯设置
                    if (dataObjectOne.has("IcrLightAue")) {
                        lightConfigResultBean.setIcrLightAue(dataObjectOne.getInt("IcrLightAue"));
                    } else {
                        lightConfigResultBean.setIcrLightAue(0);
                    }
                    //获取日夜模式
                    if (dataObjectOne.has("DayNightMode")) {
                        // Without a DayNightMode object in the reply, the bean's day/night field
                        // is never set.
                        JSONObject dayNightModeObject = dataObjectOne.getJSONObject("DayNightMode");
                        LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                        if (dayNightModeObject.has("DayNightMode")) {
                            dayNightMode.setDayNightMode(dayNightModeObject.getInt("DayNightMode"));
                        } else {
                            dayNightMode.setDayNightMode(0);
                        }
                        if (dayNightModeObject.has("Delay")) {
                            dayNightMode.setDelay(dayNightModeObject.getInt("Delay"));
                        } else {
                            dayNightMode.setDelay(0);
                        }
                        // time picks the key spelling. 1 reads NightToDayThreshold and
                        // DayToNightThreshold; any other value reads NighttoDayThreshold and
                        // DaytoNightThreshold with a lowercase "to". A missing key gives 0 either
                        // way.
                        if (time == 1) {
                            if (dayNightModeObject.has("NightToDayThreshold")) {
                                dayNightMode.setNightToDayThreshold(dayNightModeObject.getInt("NightToDayThreshold"));
                            } else {
                                dayNightMode.setNightToDayThreshold(0);
                            }
                            if (dayNightModeObject.has("DayToNightThreshold")) {
                                dayNightMode.setDayToNightThreshold(dayNightModeObject.getInt("DayToNightThreshold"));
                            } else {
                                dayNightMode.setDayToNightThreshold(0);
                            }
                        } else {
                            if (dayNightModeObject.has("NighttoDayThreshold")) {
                                dayNightMode.setNightToDayThreshold(dayNightModeObject.getInt("NighttoDayThreshold"));
                            } else {
                                dayNightMode.setNightToDayThreshold(0);
                            }
                            if (dayNightModeObject.has("DaytoNightThreshold")) {
                                dayNightMode.setDayToNightThreshold(dayNightModeObject.getInt("DaytoNightThreshold"));
                            } else {
                                dayNightMode.setDayToNightThreshold(0);
                            }
                        }
                        lightConfigResultBean.setDayNightMode(dayNightMode);
                    }
                    message.arg1 = 0;
                    requestBean.setResultData(lightConfigResultBean);
                } else {
                    // A failed second request reports the SDK error even though the capability
                    // reply already parsed, and no result data is set.
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * Reads Data.Service.AppSpecial.IotLightCfg. A missing level anywhere on that path gives 0 and
     * still counts as success; only a missing Data fails. The exception is not printed here.
     */
    public void getLightInfo(Message message) {

        try {
            I8HSettingsRequestBean request = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(request.getUserHandler(), request.getUrl(), request.getContext().getBytes(), bytes, hb_recvsize);

            if (result == 1) {
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (obj.has("Data")) {
                        JSONObject data = obj.getJSONObject("Data");
                        int lightCfg = 0;
                        if (data.has("Service")) {
                            JSONObject service = data.getJSONObject("Service");
                            if (service.has("AppSpecial")) {
                                JSONObject appSpecial = service.getJSONObject("AppSpecial");
                                if (appSpecial.has("IotLightCfg")) {
                                    lightCfg = appSpecial.getInt("IotLightCfg");
                                }
                            }
                        }
                        message.arg1 = 0;
                        request.setResultData(lightCfg);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }

                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    public void getMicrophoneVolume(Message message) {

        try {
            I8HSettingsRequestBean request = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(request.getUserHandler(), request.getUrl(), request.getContext().getBytes(), bytes, hb_recvsize);

            if (result == 1) {
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (obj.has("Data")) {
                        // Data is fetched with getString, so its JSON text is what Gson parses
                        // into MicrophoneVolumeBean.
                        String data = obj.getString("Data");
                        request.setResultData(gson.fromJson(data, MicrophoneVolumeBean.class));
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }

                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    public void getNvrOSDInfo(Message message) {
        try {
            I8HSettingsRequestBean request = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] hb_recvsize = new int[2];
            int result = I8HAPI.TranData(request.getUserHandler(), request.getUrl(), request.getContext().getBytes(), bytes, hb_recvsize);

            if (result == 1) {
                String result1 = new String(bytes, "UTF-8");
                String childDevData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(childDevData);
                if (obj.getInt("Result") == 0) {
                    if (obj.has("Data")) {
                        JSONObject data = obj.getJSONObject("Data");
                        // Without an OSD key the call still reports success, but no result data is
                        // set on the request.
                        if (data.has("OSD")) {
                            request.setResultData(gson.fromJson(data.getJSONObject("OSD").toString(), I8HNvrOSDBean.class));
                        }
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }

                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.printStackTrace();
        }
    }

    /**
     * Returns null for handle 0, a failed transfer or a nonzero Result. The reply buffer here is
     * 1024 bytes, not the 2 MB used by the handlers above.
     */
    public NetCardCollectionBean getNetCard4NVR(long userHandle) {
        NetCardCollectionBean mNetCardCollectionBean = null;
        if (userHandle == 0) {
            return null;
        }

        byte[] respDataLoad = new byte[1024];
        int[] hb_recvsize = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            // The channel is fixed at 1.
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int result = I8HAPI.TranData(userHandle, "frmNetWorkCap",
                    jsonObject.toString().getBytes(), respDataLoad, hb_recvsize);
            //返回1为成功 错误返回需要查看错误码
            if (result == 1) {
                //去掉首字符并截取到最后一个"}"，重新包成JSON对象
                String result1 = new String(respDataLoad, "UTF-8");
                String NetCardCollectionData = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(NetCardCollectionData);
                //0 为成功不为0 为返回错误
                if (obj.getInt("Result") == 0) {

                    // The bean exists before Data is parsed, so an exception below returns this
                    // bean with its card list never set rather than null.
                    mNetCardCollectionBean = new NetCardCollectionBean();
                    List<NetCardCollectionBean.NetCardsBean> netCards = new ArrayList<>();
                    JSONObject dataObject = obj.getJSONObject("Data");
                    JSONArray netInterfaceCapArray = dataObject.getJSONArray("NetInterfaceCap"); // 获取 JSON 数组
                    for (int i = 0; i < netInterfaceCapArray.length(); i++) {
                        // Each NetInterfaceCap entry is itself an array: index 0 is the
                        // description and index 1 the interface name. A shorter entry or a
                        // non-string value throws.
                        JSONArray temp = netInterfaceCapArray.getJSONArray(i);
                        NetCardCollectionBean.NetCardsBean tmpNetCardsBean = new NetCardCollectionBean.NetCardsBean();
                        tmpNetCardsBean.setDescribe((String) temp.get(0));
                        tmpNetCardsBean.setIfName((String) temp.get(1));
                        netCards.add(tmpNetCardsBean);
                    }


                    mNetCardCollectionBean.setNetCards(netCards);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return mNetCardCollectionBean;
    }

    /**
     * 获取IPC的网络信息
     *
     * @param userHandle 句柄
     * @return NetCardInfoBean
     */
    public NetCardInfoBean getNetInfo4IPC(long userHandle) {
        if (userHandle == 0) {
            return null;
        }
        // Returns null for handle 0, a failed transfer or a nonzero Result.
        NetCardInfoBean mNetCardInfoBean = null;
        byte[] respDataLoad = new byte[1024];
        int[] hb_recvsize = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            int result = I8HAPI.TranData(userHandle, "frmNetworkSettings",
                    jsonObject.toString().getBytes(), respDataLoad, hb_recvsize);
            //返回1为成功 错误返回需要查看错误码
            if (result == 1) {
                //去掉首字符并截取到最后一个"}"，重新包成JSON对象
                String result1 = new String(respDataLoad, "UTF-8");
                String netInfo = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(netInfo);
                //0 为成功不为0 为返回错误
                if (obj.getInt("Result") == 0) {

                    // Every key read below is required, and getString or getInt throws on a
                    // missing one. Because the bean already exists at that point, the method then
                    // returns it filled only up to the missing key.
                    mNetCardInfoBean = new NetCardInfoBean();
                    JSONObject dataObject = obj.getJSONObject("Data");
                    mNetCardInfoBean.setDefaultRoute(dataObject.getString("DefaultRoute"));
                    mNetCardInfoBean.setIP(dataObject.getString("DVRIP"));
                    mNetCardInfoBean.setDHCP(dataObject.getInt("UseDhcp"));
                    mNetCardInfoBean.setNetmask(dataObject.getString("DVRIPMask"));
                    mNetCardInfoBean.setMacAddress(dataObject.getString("MACAddr"));
                    mNetCardInfoBean.setHTTPPort(dataObject.getInt("HttpPortNo"));
                    mNetCardInfoBean.setRTSPPort(dataObject.getInt("RtspPort"));
                    // This reply spells the key RTMPPort, while the NVR reply uses RtmpPort.
                    mNetCardInfoBean.setRTMPPort(dataObject.getInt("RTMPPort"));
                    // AutoDNS is always 0 for an IPC; only the NVR variant reads AutoGetDnsAddr.
                    mNetCardInfoBean.setAutoDNS(0);
                    mNetCardInfoBean.setMainDNS(dataObject.getString("DnsServer1IpAddr"));
                    mNetCardInfoBean.setSubDNS(dataObject.getString("DnsServer2IpAddr"));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mNetCardInfoBean;
    }


    /**
     * 获取NVR的网络信息
     *
     * @param userHandle     句柄
     * @param networkCardIdx 网卡索引
     * @return NetCardInfoBean，失败时为 null
     */
    public NetCardInfoBean getNetInfo4NVR(long userHandle, String networkCardIdx) {
        if (userHandle == 0) {
            return null;
        }
        // Returns null for handle 0, a failed transfer or a nonzero Result.
        NetCardInfoBean mNetCardInfoBean = null;
        byte[] respDataLoad = new byte[1024];
        int[] hb_recvsize = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonInfo = new JSONObject();
            // The card index is sent as a string inside Data, while the other requests in this
            // class send an empty Data object.
            jsonInfo.put("NetworkCardIdx", networkCardIdx);

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", jsonInfo);
            int result = I8HAPI.TranData(userHandle, "frmNetSetting_multi",
                    jsonObject.toString().getBytes(), respDataLoad, hb_recvsize);
            //返回1为成功 错误返回需要查看错误码
            if (result == 1) {
                //去掉首字符并截取到最后一个"}"，重新包成JSON对象
                String result1 = new String(respDataLoad, "UTF-8");
                String netInfo = "{" + result1.substring(1, result1.lastIndexOf("}")) + "}";
                JSONObject obj = new JSONObject(netInfo);
                //0 为成功不为0 为返回错误
                if (obj.getInt("Result") == 0) {

                    // As in the IPC variant, a missing key below throws after the bean is created,
                    // so the method returns it partly filled.
                    mNetCardInfoBean = new NetCardInfoBean();
                    JSONObject dataObject = obj.getJSONObject("Data");
                    mNetCardInfoBean.setDefaultRoute(dataObject.getString("DefaultRoute"));
                    mNetCardInfoBean.setIP(dataObject.getString("DVRIP"));
                    mNetCardInfoBean.setDHCP(dataObject.getInt("UseDhcp"));
                    mNetCardInfoBean.setNetmask(dataObject.getString("DVRIPMask"));
                    mNetCardInfoBean.setMacAddress(dataObject.getString("MACAddr"));
                    mNetCardInfoBean.setHTTPPort(dataObject.getInt("HttpPortNo"));
                    mNetCardInfoBean.setRTSPPort(dataObject.getInt("RtspPort"));
                    mNetCardInfoBean.setRTMPPort(dataObject.getInt("RtmpPort"));
                    mNetCardInfoBean.setAutoDNS(dataObject.getInt("AutoGetDnsAddr"));
                    mNetCardInfoBean.setMainDNS(dataObject.getString("DnsServer1IpAddr"));
                    mNetCardInfoBean.setSubDNS(dataObject.getString("DnsServer2IpAddr"));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mNetCardInfoBean;
    }


    public I8HStatus getNowI8HStatus() {
        return nowI8HStatus;
    }
}
