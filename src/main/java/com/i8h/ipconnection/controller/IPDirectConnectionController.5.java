package com.i8h.ipconnection.controller;

import android.os.Message;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.AlarmGetBean;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends JSON commands to a directly connected device through I8HAPI.TranData and parses the
 * replies. The Message-based methods read their request bean from msg.obj. They set arg1 to 0 on
 * success or 1 on failure. On failure, arg2 is -10 when the device answered with a nonzero Result
 * or no Data, and the SDK error code otherwise. The parsed bean goes back through setResultData.
 * The other methods return the bean directly, or null.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    Map valueMap;
    Integer integerValue;
    Gson gson;

    public void getChildInfo(android.os.Message msg) {
        try {

            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;

            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] length = new int[2];

            new StringBuilder().append("==context==").append(bean.getContext()).append("=======");
            // TranData returns 1 on success and writes the reply into the buffer. The buffer is
            // zero-filled beforehand, which the trimming below relies on to cut the padding.
            int result = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bytes, length);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (result == 1){

                String content = new String(bytes, "UTF-8");
                // Drops the first character and everything from the last '}' on, including the
                // zero padding of the buffer, then restores the braces. For example, {"Result":0}
                // followed by zero bytes becomes {"Result":0}. A reply with no '}' makes
                // lastIndexOf return -1 and substring throw, which lands in the catch.
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";

                JSONObject jo = new JSONObject(info);
                int replyRet = jo.getInt("Result");
                if (replyRet == 0){
                    if (jo.has("Data")){

                        JSONObject data = jo.getJSONObject("Data");
                        // Only the Data object is deserialized; the Result envelope is dropped.
                        NVRChildDeviceInfoBean infoBean = gson.fromJson(data.toString(),NVRChildDeviceInfoBean.class);
                        msg.arg1 = 0;
                        bean.setResultData(infoBean);
                    }else {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }


                }else {

                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();

            msg.arg1 = 1;
            // arg2 carries whatever the SDK last reported. A JSON or Gson exception raised here
            // does not set it, so the code may not describe this failure.
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e=====").append(e.toString());
        }

    }
    /**
     * 获取报警信息
     * @param msg
     */
    public void getAlarmTypeRes(android.os.Message msg) {


        try {

            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;

            int channel = bean.getChannel();

            byte[] alarmdetectinfo = new byte[1024 * 1024 * 2];//info
            int[] length = new int[2];

            org.json.JSONObject jsonObject = new org.json.JSONObject();
            // Envelope shared by these commands: Type 0, Dev 1, Ch the channel, and Data carrying
            // the command's own parameters (empty here).
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new org.json.JSONObject());
            int result =
                    I8HAPI.TranData(bean.getUserHandler(), "frmGetAlarmInfo", jsonObject.toString().getBytes(), alarmdetectinfo, length);
            new StringBuilder().append("=getAlarmTypeRes==1111=").append(I8HAPI.GetLastError()).append("=======").append(new String(alarmdetectinfo));
            if (result == 1) {
                String content = new String(alarmdetectinfo, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";
                JSONObject object = new JSONObject(info);
                int alarmResult = object.getInt("Result");
                if (alarmResult == 0){
                    // The whole reply, Result included, is deserialized, not just Data.
                    AlarmGetBean alarmbean = gson.fromJson(info,AlarmGetBean.class);

                    msg.arg1 = 0;
                    bean.setResultData(alarmbean);
                }else {

                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }

            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
            return ;

        } catch (Exception e) {
           e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
        return ;
    }

    /**
     * 获取喇叭麦克风参数
     *
     * @param userhandle
     * @param channel
     * @return
     */
    public AudioBean getAudioPara(long userhandle, int channel) {

        // A zero handle returns null without calling the SDK. The later null return also covers
        // SDK failure and any exception, so callers cannot tell these apart.
        if (userhandle == 0) {

            return null;
        }
        AudioBean mAudioBean = null;


        // Replies here go into a 1 KB buffer, unlike the 2 MB buffer of the Message-based methods.
        byte[] bytes = new byte[1024];
        int[] length = new int[2];

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            new StringBuilder().append("getAudioPara===jsonObject===").append(jsonObject.toString());

            int result = I8HAPI.TranData(userhandle, "frmAudioPara", jsonObject.toString().getBytes(), bytes, length);
            new StringBuilder().append("=getAudioPara=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (result == 1) {
                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";
                // Result is not checked. The bean is built from the whole reply whatever its
                // value.
                mAudioBean = gson.fromJson(info, AudioBean.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAudioBean;
    }

    /**
     * 获取通道的压缩能力集
     *
     * @param msg
     */
    public void getChannelEcondeAbilityRes(android.os.Message msg) {

        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean)msg.obj;

            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] length = new int[2];
            //  发送json格式命令给设备
            int result = I8HAPI.TranData(bean.getUserHandler(), "frmVideoCompressAbility", bean.getContext().getBytes(), bytes,
                    length);
            new StringBuilder().append("=getChannelEcondeAbilityRes=bytes==").append(I8HAPI.GetLastError()).append("=======")
                    .append(new String(bytes));
            if (result == 1) {
                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";

                ChannelEcondeAbilityBean mbean = null;
                JSONObject object = new JSONObject(info);

                int replyRet = object.getInt("Result");
                if (replyRet == 0) {
                    mbean = new ChannelEcondeAbilityBean();

                    // A missing Data reports -10, the same code as a nonzero Result, and the bean
                    // created above is discarded.
                    if (!object.has("Data")) {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return ;
                    }
                    JSONObject jo = object.getJSONObject("Data");
                    // time selects the reply layout. With 1 the fields sit directly in Data; with
                    // any other value they sit under Data.CompressAbility.
                    if (bean.getTime() == 1) {
                        mbean.setResultCode(0);
                        // BaudRate feeds setAVType. With time 1 all six arrays are required, and a
                        // missing one throws. The other branch reads them from CompressAbility and
                        // stores "" for any that is absent.
                        mbean.setAVType(jo.getJSONArray("BaudRate").toString());
                        mbean.setResolution(jo.getJSONArray("Resolution").toString());
                        mbean.setFrameRate(jo.getJSONArray("FrameRate").toString());
                        mbean.setBitType(jo.getJSONArray("BitrateType").toString());
                        mbean.setBitRate(jo.getJSONArray("Bitrate").toString());
                        String videoEncType = jo.getJSONArray("VideoEncType").toString();
                        mbean.setVideoEncType(videoEncType);

                    } else {
                        JSONObject compressAbility = jo.getJSONObject("CompressAbility");
                        mbean.setResultCode(0);
                        if (compressAbility.has("BaudRate")) {
                            mbean.setAVType(compressAbility.getJSONArray("BaudRate").toString());
                        } else {
                            mbean.setAVType("");
                        }

                        if (compressAbility.has("Resolution")) {
                            mbean.setResolution(compressAbility.getJSONArray("Resolution").toString());
                        } else {
                            mbean.setResolution("");
                        }
                        if (compressAbility.has("FrameRate")) {
                            mbean.setFrameRate(compressAbility.getJSONArray("FrameRate").toString());
                        } else {
                            mbean.setFrameRate("");
                        }
                        if (compressAbility.has("BitrateType")) {
                            mbean.setBitType(compressAbility.getJSONArray("BitrateType").toString());
                        } else {
                            mbean.setBitType("");
                        }
                        if (compressAbility.has("Bitrate")) {
                            mbean.setBitRate(compressAbility.getJSONArray("Bitrate").toString());
                        } else {
                            mbean.setBitRate("");
                        }

                        if (!compressAbility.has("VideoEncType")) {
                            mbean.setVideoEncType("");
                        } else {
                            String videoEncType = compressAbility.getJSONArray("VideoEncType").toString();
                            mbean.setVideoEncType(videoEncType);
                        }
                    }

                    // Called after all six fields have been assigned on either branch, including
                    // the "" fallbacks.
                    mbean.initMap();

                    msg.arg1 = 0;
                    bean.setResultData(mbean);
                }else {

                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            e.printStackTrace();

            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());

        }
        return ;
    }

    /**
     * 获取通道设置参数
     * time 为 1 时使用 frmVideoIPCSetPara，否则使用 frmVideoCompressPara
     *
     * @param msg
     */
    public void getChannelEcondeConfigRes(android.os.Message msg) {

        try {

            I8HReplayRequsetBean bean = (I8HReplayRequsetBean)msg.obj;

            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] length = new int[2];
            int arg2 = bean.getTime();
            int channel = bean.getChannel();

            String SETTINGNAME = "frmVideoCompressPara";
            if (arg2 == 1) {
                SETTINGNAME = "frmVideoIPCSetPara";
            }
            //  发送json格式命令给设备
            int result = I8HAPI.TranData(bean.getUserHandler(), SETTINGNAME, bean.getContext().getBytes(), bytes, length);
            new StringBuilder().append("=getChannelEcondeConfigRes=bytes==").append(I8HAPI.GetLastError()).append("=======")
                    .append(new String(bytes));

            ChannelEncodeBean mChannelEncodeBean = null;

            if (result == 1) {

                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";


                JSONObject object = new JSONObject(info);

                int replyRet = object.getInt("Result");
                if (replyRet == 0) {
                    AliyunChannelEncodeBean aliyunChannelEncodeBean = new AliyunChannelEncodeBean();
                    mChannelEncodeBean = new ChannelEncodeBean();
                    if (!object.has("Data")) {

                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return ;
                    }
                    JSONObject jo = object.getJSONObject("Data");

                    // The flat Data layout goes with frmVideoIPCSetPara; frmVideoCompressPara
                    // nests the fields under CompressPara. On this branch the channel name is
                    // always CH01, whatever the channel.
                    if (arg2 == 1) {
                        // Device keys and bean setters do not match by name: AbilityType feeds
                        // setStreamType and StreamType feeds setAVType. Every key except InBit is
                        // read with getInt, so one missing key throws and takes the catch path.
                        aliyunChannelEncodeBean.setStreamType(jo.getInt("AbilityType"));
                        aliyunChannelEncodeBean.setAVType(jo.getInt("StreamType"));
                        aliyunChannelEncodeBean.setResolution(jo.getInt("Resolution"));
                        aliyunChannelEncodeBean.setBitType(jo.getInt("BitrateType"));
                        aliyunChannelEncodeBean.setBitrate(jo.getInt("VideoBitrate"));
                        aliyunChannelEncodeBean.setVideoEncType(jo.getInt("VideoEncType"));
                        aliyunChannelEncodeBean.setFrameRate(jo.getInt("VideoFrameRate"));
                        aliyunChannelEncodeBean.setPicQuality(jo.getInt("PicQuality"));
                        aliyunChannelEncodeBean.setIFrameInterval(jo.getInt("IFrameInterval"));
                        aliyunChannelEncodeBean.setH264Profile(jo.getInt("VideoH264Profile"));

                        mChannelEncodeBean.setIotid("" + channel);
                        mChannelEncodeBean.setChannelName("CH01");
                    } else {
                        JSONObject compressPara = jo.getJSONObject("CompressPara");

                        aliyunChannelEncodeBean.setStreamType(compressPara.getInt("AbilityType"));
                        aliyunChannelEncodeBean.setAVType(compressPara.getInt("StreamType"));
                        aliyunChannelEncodeBean.setResolution(compressPara.getInt("Resolution"));
                        aliyunChannelEncodeBean.setBitType(compressPara.getInt("BitrateType"));
                        aliyunChannelEncodeBean.setBitrate(compressPara.getInt("VideoBitrate"));
                        aliyunChannelEncodeBean.setVideoEncType(compressPara.getInt("VideoEncType"));
                        aliyunChannelEncodeBean.setFrameRate(compressPara.getInt("VideoFrameRate"));
                        aliyunChannelEncodeBean.setPicQuality(compressPara.getInt("PicQuality"));
                        aliyunChannelEncodeBean.setIFrameInterval(compressPara.getInt("IFrameInterval"));
                        aliyunChannelEncodeBean.setH264Profile(compressPara.getInt("VideoH264Profile"));
                        if (compressPara.has("InBit")) {
                            aliyunChannelEncodeBean.setInBit(compressPara.getInt("InBit"));
                        }

                        mChannelEncodeBean.setIotid("" + channel);
                        // Pads to two digits: channel 7 gives "CH07", channel 12 gives "CH12".
                        if (channel < 10) {
                            mChannelEncodeBean.setChannelName("CH0" + channel);
                        } else {
                            mChannelEncodeBean.setChannelName("CH" + channel);
                        }

                    }
                    mChannelEncodeBean.setmAliyunChannelEncodeBean(aliyunChannelEncodeBean);
                }
                // Runs for any device Result. A nonzero Result still reports arg1 0 with null
                // result data, so callers must check the data and not only arg1.
                msg.arg1 = 0;
                bean.setResultData(mChannelEncodeBean);
            }else {

                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }


        } catch (Exception e) {
            e.printStackTrace();

            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());

        }
        return ;
    }

    /**
     * 获取通道信息
     *
     * @param userhandle
     * @param channel
     * @return
     */
    public ChannelListInfoBean getChannelInfo(long userhandle, int channel) {
        // A zero handle returns null without calling the SDK. Every other exit, including
        // exceptions, returns a non-null bean, possibly with no status list.
        if (userhandle == 0) {

            return null;
        }
        byte[] bytes = new byte[1024];
        int[] length = new int[2];

        ChannelListInfoBean mChannelListInfoBean = new ChannelListInfoBean();

        JSONObject jsonObject = new JSONObject();
        try {

            // Channel 1 takes the single-channel path: three requests for main stream, sub stream
            // and bitrate ability, all sent with Ch 1. Any other value asks frmBitRate for every
            // channel at once, also with Ch 1. The channel number is not used beyond this test.
            if (channel == 1) {

                // 通道的状态实体
                List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeans = new ArrayList<>();
                ChannelListInfoBean.ChannelStatusBean mbean = new ChannelListInfoBean.ChannelStatusBean();

                int main =0, aux = 0;
                String mainRate = "";
                String subRate = "";

                // 发送json格式命令给设备, AbilityType 为 0、1 分别获取主次码流的码流值
                JSONObject jo = new JSONObject();
                JSONObject joco = new JSONObject();
                joco.put("AbilityType",0);
                jo.put("Type",0);
                jo.put("Dev",1);
                jo.put("Ch",1);
                jo.put("Data",joco);
                int result = I8HAPI.TranData(userhandle, "frmVideoIPCSetPara", jo.toString().getBytes(), bytes, length);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======")
                        .append(new String(bytes));

                // 获取获取主码流码流值
                if (result == 1) {
                    String content = new String(bytes, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object = new JSONObject(info);

                    int replyRet = object.getInt("Result");

                    if (replyRet == 0 ){

                        JSONObject data = object.getJSONObject("Data");
                        int channelRateId = data.getInt("VideoBitrate");
                        // 最高位置位时，低31位即为码流值
                        if ((channelRateId & 0x80000000) < 0) {
                            channelRateId = channelRateId & 0x7FFFFFFF;
                            mainRate = channelRateId + "Kbps";
                        }
                        main = channelRateId;
                    }
                }

                byte[] bytes2 = new byte[1024];
                int[] length2 = new int[2];

                org.json.JSONObject jo2 = new org.json.JSONObject();
                org.json.JSONObject joco2 = new org.json.JSONObject();
                joco2.put("AbilityType",1);
                jo2.put("Type",0);
                jo2.put("Dev",1);
                jo2.put("Ch",1);
                jo2.put("Data",joco2);
                int result2 = I8HAPI.TranData(userhandle, "frmVideoIPCSetPara", jo2.toString().getBytes(), bytes2, length2);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======")
                        .append(new String(bytes2));

                // 获取获取次码流码流值
                if (result2 == 1) {
                    String content = new String(bytes2, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object2 = new JSONObject(info);

                    int replyRet2 = object2.getInt("Result");

                    if (replyRet2 == 0 ){

                        JSONObject data = object2.getJSONObject("Data");
                        int channelRateId = data.getInt("VideoBitrate");
                        if ((channelRateId & 0x80000000) < 0) {
                            channelRateId = channelRateId & 0x7FFFFFFF;
                            subRate = channelRateId + "Kbps";
                        }
                        aux = channelRateId;
                    }
                }

                new StringBuilder().append("=getChannelInfo=main==").append(main).append("=======").append(aux);



                // 接口获取码流参数界限
                byte[] bytes3 = new byte[1024];
                int[] length3 = new int[2];

                org.json.JSONObject jo3 = new org.json.JSONObject();
                org.json.JSONObject joco3 = new org.json.JSONObject();

                joco3.put("AbilityType",0);
                jo3.put("Type",0);
                jo3.put("Dev",1);
                jo3.put("Ch",1);
                jo3.put("Data",joco3);
                int result3 =
                        I8HAPI.TranData(userhandle, "frmVideoCompressAbility", jo3.toString().getBytes(), bytes3, length3);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======")
                        .append(new String(bytes3));
                if (result3 == 1) {
                    String content = new String(bytes3, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object = new JSONObject(info);

                    int replyRet3 = object.getInt("Result");

                    if (replyRet3 == 0) {


                        JSONObject data = object.getJSONObject("Data");
                        JSONArray array = data.getJSONArray("Bitrate");

                        Map<Integer, String> bitrateMap = new HashMap<>();

                        // 每项为 [码流名称, 码流值]，按码流值匹配名称
                        for (int index = 0; index < array.length(); index++) {

                            JSONArray itemArray = array.getJSONArray(index);
                            // Each Bitrate item is [name, value], and a match overwrites any
                            // "Kbps" text set above. main and aux stay 0 when their request
                            // failed, so an item with value 0 still matches them. The (int) cast
                            // needs the element to be an Integer. Anything else throws, and the
                            // outer catch returns the bean with no status list.
                            if (main == ((int) itemArray.get(1))) {
                                mainRate = (String) itemArray.get(0);
                            }

                            if (aux == ((int) itemArray.get(1))) {
                                subRate = (String) itemArray.get(0);
                            }
                        }

                        mbean.setStatus(1);
                        mbean.setChannel(1);
                        mbean.setChannelName("CH01");
                        mbean.setMainRate(mainRate);
                        mbean.setSubRate(subRate);
                        mChannelStatusBeans.add(mbean);

                        mChannelListInfoBean.setChannelStatus(mChannelStatusBeans);
                        return mChannelListInfoBean;
                    }
                }

                // Reached when the ability request fails or answers with a nonzero Result. The
                // list still gets one entry, but with none of status, channel, name or rates set.
                mChannelStatusBeans.add(mbean);
                mChannelListInfoBean.setChannelStatus(mChannelStatusBeans);

            }else {
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                new StringBuilder().append("getChannelInfo===jsonObject===").append(jsonObject.toString());

                int result = I8HAPI.TranData(userhandle, "frmBitRate",jsonObject.toString().getBytes(), bytes, length);
                new StringBuilder().append("=getChannelInfo=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
                if (result == 1) {
                    String content = new String(bytes, "UTF-8");
                    content = content.substring(1, content.lastIndexOf("}"));
                    String info = "{" + content + "}";

                    JSONObject object = new JSONObject(info);
                    int replyRet = object.getInt("Result");

                    if (replyRet == 0) {
                        JSONObject apluObject = object.getJSONObject("Data");
                        JSONArray jsonArray = apluObject.getJSONArray("BitrateInfo");

                        List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeans = new ArrayList<>();

                        // One entry per array element, numbered from 1 in array order, so the 10th
                        // element is "CH10". Rates are suffixed "Kbs" here, not "Kbps" as on the
                        // single-channel path.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ChannelListInfoBean.ChannelStatusBean mbean = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject itemObject = jsonArray.getJSONObject(i);

                            String channelName = "";
                            if ((i + 1) < 10) {
                                channelName = "CH0" + (i + 1);

                            } else {

                                channelName = "CH" + (i + 1);
                            }
                            mbean.setStatus(1);
                            mbean.setChannel(i + 1);
                            mbean.setChannelName(channelName);
                            mbean.setMainRate(itemObject.getInt("MainRate_kb") + "Kbs");
                            mbean.setSubRate(itemObject.getInt("AuxRate_kb") + "Kbs");
                            mChannelStatusBeans.add(mbean);
                        }

                        mChannelListInfoBean.setChannelStatus(mChannelStatusBeans);
                        return mChannelListInfoBean;
                    }
                }
                return mChannelListInfoBean;
            }

        } catch (Exception e) {
            e.printStackTrace();

            new StringBuilder().append("=Exception===").append(e.toString());
        }
        return mChannelListInfoBean;
    }

    /**
     * 获取侦测联动参数
     * @param userhandle
     * @param channel
     * @param SettingType
     * @return
     */
    public PersonLinkBean getDetectLinkPara(long userhandle, int channel,int SettingType) {

        if (userhandle == 0) {

            return null;
        }

        PersonLinkBean mPersonLinkBean = null;
        byte[] bytes = new byte[1024];
        int[] length = new int[2];

        org.json.JSONObject jsonObject = new org.json.JSONObject();

        try {
            org.json.JSONObject jsonObject1 = new org.json.JSONObject();
            // SettingType goes out as DetectLinkType; AlarmTimeType is always 1 in this request.
            jsonObject1.put("DetectLinkType", SettingType);
            jsonObject1.put("AlarmTimeType", 1);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", jsonObject1);
            new StringBuilder().append("getDetectLinkPara===jsonObject===").append(jsonObject.toString());
            int result = I8HAPI.TranData(userhandle, "frmDetectLinkPara", jsonObject.toString().getBytes(), bytes, length);
            new StringBuilder().append("=getDetectLinkPara=bytes==").append(I8HAPI.GetLastError()).append("=======")
                    .append(new String(bytes));
            if (result == 1) {
                String content = new String(bytes, "UTF-8");
                content = content.substring(1, content.lastIndexOf("}"));
                String info = "{" + content + "}";

                // As in getAudioPara, Result is not checked before deserializing.
                mPersonLinkBean = gson.fromJson(info, PersonLinkBean.class);



                return mPersonLinkBean;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return mPersonLinkBean;
    }
}
