/*
 * Turns the JSON text of a device response into a Parcelable model object, choosing the target
 * class and the unwrapping steps from an integer type code. All of it happens in one static
 * switch. Some codes map the whole text straight onto a bean. Others first check a ResultCode
 * envelope and then decode its Payload string, sometimes only the Data object inside it. Some
 * reduce the answer to a ResultBean status code or a hand-built list. No state is kept between
 * calls, and null comes back for unknown codes, rejected envelopes, empty payloads and caught
 * parse failures.
 */
package com.ml.yunmonitord.util;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmConfigBean;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.AliyunBaseInfoAbilityBean;
import com.ml.yunmonitord.model.AliyunChannelAbilityBean;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.AliyunDeviceAbilityBean;
import com.ml.yunmonitord.model.AliyunLiveViewAbilityBean;
import com.ml.yunmonitord.model.AliyunRecordFileList;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.ChannelAbilityBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.ChannelNvrName;
import com.ml.yunmonitord.model.Cruise;
import com.ml.yunmonitord.model.CruiseListBean;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceBaseInfoBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskFormatProgress4NVRBean;
import com.ml.yunmonitord.model.DiskFormatProgressBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FacePic4HVRBean;
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.model.FirmwareChildProgressBean;
import com.ml.yunmonitord.model.FirmwareChildSupportBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.GuardBean;
import com.ml.yunmonitord.model.IpcOSDBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.LiveViewAbilityBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.MinorModeBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.MotionDetectionBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.NvrOSDBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.model.OsdLatticeBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.model.PersonSoundBean;
import com.ml.yunmonitord.model.PreQueryRecordListBean;
import com.ml.yunmonitord.model.QueryByMonthBean;
import com.ml.yunmonitord.model.QueryMessageStatusBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TransControlv2ResultBean;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceAlarmLinkBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.model.WifIChangeBean;
import com.ml.yunmonitord.model.WifiLightConfigResultBean;
import com.ml.yunmonitord.model.struct.GetDriveResultBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 阿里返回gson数据转换
 * <p>
 */

public class AliyunServiceUtil {
    /**
     * Used as the log tag by the type 20576 branch only; every other log call in the switch passes
     * the literal tag "wy".
     */
    public static final String TAG = "AliyunServiceUtil";
    /**
     * type selects the case and json is the full response text. The returned Parcelable has the
     * runtime class that the matching case creates, so a caller must know that class before
     * casting. Cases that unwrap an envelope leave result null when ResultCode is missing or
     * nonzero, when Payload is empty, or when a parse error is caught. Only the listed catch
     * blocks shield the caller: malformed text in a plain Gson case raises Gson's unchecked syntax
     * exception straight out of this method.
     */
    public static Parcelable resultFromat(int type, String json) {
        Parcelable result = null;
        switch (type) {
            // Type 35 maps the whole response straight onto VideoeffectBean with no envelope
            // check, so a failed response still yields a bean built from whatever fields it
            // carries.
            case 35:
                result = new Gson().fromJson(json, VideoeffectBean.class);
                break;
            case 20568:
                // Envelope pattern that several cases share. Gson reads the text into a generic
                // JsonObject, and the branch goes on only when ResultCode exists and equals 0. For
                // example {"ResultCode":0,"Payload":"{\"Data\":{...}}"} passes, while a response
                // with no ResultCode, or with ResultCode 1, leaves result null without writing any
                // log.
                JsonObject mWifiLightJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mWifiLightJsonObject.has("ResultCode")) {
                    if (mWifiLightJsonObject.get("ResultCode").getAsInt() == 0) {
                        // Payload is read as a string primitive, because it carries JSON text that
                        // still has to be parsed a second time.
                        String Payload = mWifiLightJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            // The Payload text is parsed again with org.json so that its Data
                            // object can be cut out. A Payload that is not valid JSON, or that has
                            // no Data object, throws JSONException, which is printed and leaves
                            // result null.
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            // toString turns the org.json Data object back into text for Gson,
                            // because the two libraries' object types cannot be passed to each
                            // other directly.
                            WifiLightConfigResultBean mWifiLightConfigResultBean = gson.fromJson(DataJsonObject.toString(), WifiLightConfigResultBean.class);
                            result = mWifiLightConfigResultBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 20569:
            case 20571:
            case 20572:
            case 20573:
            case 20574:
            case 20575:
            case 20591:
            case 20592:
            case 20594:
            case 65674:
            case 65710:
            case 65712:
            case 65714:
            case 65715:
            case 65716:
                // These fifteen types share one decoder. The raw Payload string is mapped whole
                // onto OSDPayloadBean, with no ResultCode check and without cutting out Data.
                try {
                    // getString throws JSONException when the text is not an object or has no
                    // Payload key. The catch prints it and leaves result null, and the log line
                    // after the try still runs.
                    String mPayload = new JSONObject(json).getString("Payload");
                    OSDPayloadBean mOSDPayloadBean = new Gson().fromJson(mPayload, OSDPayloadBean.class);
                    // setHeaderResult runs on the bean before it is stored in result, so the
                    // caller only ever receives the bean after that step.
                    mOSDPayloadBean.setHeaderResult();
                    result = mOSDPayloadBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs the full raw response under one fixed label for every type in the group,
                // whether or not decoding succeeded.
                Log.e("wy", "SET_OSD_INFO===" + json);
                break;
            case 20570:
                // Same envelope steps as type 20568, but the Data object becomes a ChannelNvrName.
                JsonObject mGetChannelNvrNameJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mGetChannelNvrNameJsonObject.has("ResultCode")) {
                    if (mGetChannelNvrNameJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mGetChannelNvrNameJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            ChannelNvrName mChannelNvrNameRequest = gson.fromJson(DataJsonObject.toString(), ChannelNvrName.class);
                            result = mChannelNvrNameRequest;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 20576:
                // Type 20576 maps the whole text onto MinorModeBean and logs it under this class's
                // TAG.
                result = new Gson().fromJson(json, MinorModeBean.class);
                Log.e(TAG, "GET_VIDEO_FLIP " + json);
                break;
            case 20577:
            case 65641:
            case 65648:
                // Three types share LightConfigResultBean, which is read from the full response
                // without any unwrapping.
                result = new Gson().fromJson(json, LightConfigResultBean.class);
                break;
            case 20598:
                // Only this direct mapping is wrapped in a catch-all. Malformed text for type
                // 20598 therefore yields null instead of an exception reaching the caller.
                try{
                    result = new Gson().fromJson(json, OsdLatticeBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 65565:
            case 65698:
                // Both types map the full text onto AliyunRecordFileList.
                result = new Gson().fromJson(json, AliyunRecordFileList.class);
                break;
            case 65570:
                // The wire-shaped AliyunLiveViewAbilityBean is parsed first and then copied into a
                // fresh LiveViewAbilityBean by that bean's own converter method. result points at
                // the new bean before the conversion fills it in place, so the returned object is
                // the converted one.
                AliyunLiveViewAbilityBean aliyunLiveViewAbilityBean = new Gson().fromJson(json, AliyunLiveViewAbilityBean.class);
                LiveViewAbilityBean liveViewAbilityBean = new LiveViewAbilityBean();
                result = liveViewAbilityBean;
                liveViewAbilityBean.aliyunLiveViewAbilityBeanToLiveViewAbilityBean(aliyunLiveViewAbilityBean);
                break;
            // Types 65586, 65588, 65590, 65618 and 65667 each map the full text directly onto a
            // single bean, with no envelope check.
            case 65586:
                result = new Gson().fromJson(json, ChannelListInfoBean.class);
                break;
            case 65588:
                result = new Gson().fromJson(json, NetCardInfoBean.class);
                break;
            case 65590:
                result = new Gson().fromJson(json, TimeSetBean.class);
                break;
            case 65618:
                result = new Gson().fromJson(json, QueryByMonthBean.class);
                break;
            case 65667:
                result = new Gson().fromJson(json, MirrorFlipbean.class);
                break;
            case 65689:
                // Envelope pattern with Data mapped onto CruiseListBean. Unlike its neighbours,
                // this catch takes any Exception, so a Gson type mismatch inside Data also ends in
                // null instead of propagating.
                JsonObject mGetCruiseListJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mGetCruiseListJsonObject.has("ResultCode")) {
                    if (mGetCruiseListJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mGetCruiseListJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            CruiseListBean mCruiseListBean = gson.fromJson(DataJsonObject.toString(), CruiseListBean.class);
                            result = mCruiseListBean;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 65690:
            case 65692:
            case 65693:
                // For these three types the Payload string goes to Gson whole as a Cruise. No Data
                // object is cut out, no inner header is checked, and there is no try block around
                // the decode.
                JsonObject mStartJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mStartJsonObject.has("ResultCode")) {
                    if (mStartJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mStartJsonObject.get("Payload").getAsString();
                        Cruise mCruise1 = new Gson().fromJson(Payload, Cruise.class);
                        result = mCruise1;
                    }
                }
                break;
            case 65699:
                // Type 65699 maps the whole text onto PreQueryRecordListBean.
                PreQueryRecordListBean mPreQueryRecordListBean = new Gson().fromJson(json, PreQueryRecordListBean.class);
                result = mPreQueryRecordListBean;
                break;
            case 65709:
                // Envelope pattern for type 65709, with the Data object mapped onto
                // MicrophoneVolumeBean.
                JsonObject mMicrophoneVolumeJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mMicrophoneVolumeJsonObject.has("ResultCode")) {
                    if (mMicrophoneVolumeJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mMicrophoneVolumeJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            MicrophoneVolumeBean mMicrophoneVolumeBean = gson.fromJson(DataJsonObject.toString(), MicrophoneVolumeBean.class);
                            result = mMicrophoneVolumeBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 65711:
                // Envelope pattern for type 65711, with the Data object mapped onto
                // MotionDetectionBean.
                JsonObject mMotionJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mMotionJsonObject.has("ResultCode")) {
                    if (mMotionJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mMotionJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            MotionDetectionBean mBean = gson.fromJson(DataJsonObject.toString(), MotionDetectionBean.class);
                            result = mBean;
                            // Both parse methods run on the object already stored in result, alarm
                            // time first and motion scope second. The caller therefore receives
                            // the bean only after both have run.
                            if (mBean != null) {
                                mBean.parseAlarmTime();
                                mBean.parseMotionScope();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 65713:
                // Envelope pattern for type 65713, with the Data object mapped onto DriveSetBean.
                JsonObject mDriveSetJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mDriveSetJsonObject.has("ResultCode")) {
                    if (mDriveSetJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mDriveSetJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            DriveSetBean mDriveSetBean = gson.fromJson(DataJsonObject.toString(), DriveSetBean.class);
                            result = mDriveSetBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 65717:
                // Second envelope pattern. The text is mapped onto TransControlv2ResultBean, and
                // it is decoded further only when that bean is non-null, has ResultCode 0 and has
                // a Payload that is neither null nor empty. Here the whole Payload, not just its
                // Data, becomes a GetDriveResultBean. A nonzero ResultCode or an empty Payload
                // leaves result null, and the raw text is logged in every outcome.
                TransControlv2ResultBean mTransControlv2ResultBean1 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean1 != null && mTransControlv2ResultBean1.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean1.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, GetDriveResultBean.class);
                    }
                }
                Log.e("wy", "GET_DRIVE===" + json);
                break;
            case 65792:
                // Same TransControl envelope steps, with the Payload decoded as PersonBean.
                TransControlv2ResultBean mTransControlv2ResultBean2 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean2 != null && mTransControlv2ResultBean2.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean2.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, PersonBean.class);
                    }
                }
                Log.e("wy", "GET_PERSON_CONFIG===" + json);
                break;
            case 65793:
                // Type 65793 maps the full text onto PersonResultBean without checking ResultCode,
                // so any status has to be read from that bean.
                result = new Gson().fromJson(json, PersonResultBean.class);
                Log.e("wy", "SET_PERSON_CONFIG===" + json);
                break;
            case 65794:
                // Same TransControl envelope steps, with the Payload decoded as PersonSoundBean.
                TransControlv2ResultBean mTransControlv2ResultBean3 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean3 != null && mTransControlv2ResultBean3.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean3.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, PersonSoundBean.class);
                    }
                }
                Log.e("wy", "GET_SOUND_CONFIG===" + json);
                break;
            case 65795:
                // Same TransControl envelope steps, with the Payload decoded as PersonLinkBean.
                TransControlv2ResultBean mTransControlv2ResultBean4 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean4 != null && mTransControlv2ResultBean4.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean4.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, PersonLinkBean.class);
                    }
                }
                Log.e("wy", "GET_LINK_CONFIG===" + json);
                break;
            case 65796:
                // Like type 65793, the full text becomes a PersonResultBean with no envelope
                // check.
                result = new Gson().fromJson(json, PersonResultBean.class);
                Log.e("wy", "SET_LINK_CONFIG===" + json);
                break;
            case 65799:
                // Same TransControl envelope steps, with the Payload decoded as EbikeParam.
                TransControlv2ResultBean mTransControlv2ResultBean5 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean5 != null && mTransControlv2ResultBean5.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean5.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, EbikeParam.class);
                    }
                }
                Log.e("wy", "GET_EBIKE_CONFIG===" + json);
                break;
            case 65800:
                // The full text becomes a PersonResultBean, with no envelope check.
                result = new Gson().fromJson(json, PersonResultBean.class);
                Log.e("wy", "SET_PERSON_CONFIG===" + json);
                break;
            case 65801:
                // Same decoding as type 65795: on ResultCode 0 the Payload becomes a
                // PersonLinkBean.
                TransControlv2ResultBean mTransControlv2ResultBean6 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean6 != null && mTransControlv2ResultBean6.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean6.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, PersonLinkBean.class);
                    }
                }
                Log.e("wy", "GET_EBIKE_LINK_CONFIG===" + json);
                break;
            case 65808:
                // The full text becomes a PersonResultBean, with no envelope check.
                result = new Gson().fromJson(json, PersonResultBean.class);
                Log.e("wy", "SET_EBIKE_LINK_CONFIG===" + json);
                break;
            // Reduces a capability list to a yes/no ResultBean. Once the envelope passes, the
            // Payload's own Result field decides the outcome. optInt gives 0 when Result is
            // missing, so a payload without that field is treated like Result 0.
            case 65809:
                TransControlv2ResultBean mTransControlv2ResultBe2 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe2 != null && mTransControlv2ResultBe2.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe2.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        boolean isTrue = false;
                        try {
                            JSONObject JsonObject = new JSONObject(PayLoad);
                            int Result = JsonObject.optInt("Result");
                            if (Result == 0) {
                                JSONArray List = JsonObject.getJSONObject("Data").getJSONArray("List");
                                // Scans Data.List in order and stops at the first entry that has a
                                // DetectPerson key, which sets code 0. For List
                                // [{"DetectWire":{}},{"DetectPerson":{}}] the match is at index 1.
                                // An empty List, or one with no such key, leaves isTrue false and
                                // produces code 1.
                                for (int i = 0; i < List.length(); i++) {
                                    JSONObject jsonObject1 = List.getJSONObject(i);
                                    if (jsonObject1.has("DetectPerson")) {
                                        ResultBean mResultBean = new ResultBean();
                                        mResultBean.setCode(0);
                                        result = mResultBean;
                                        isTrue =true;
                                        break;
                                    }
                                }
                                if (!isTrue) {
                                    ResultBean mResultBean = new ResultBean();
                                    mResultBean.setCode(1);
                                    result = mResultBean;
                                }
                            } else {
                                // A nonzero Result is passed through unchanged as the code; for
                                // example, Result 5 gives code 5.
                                ResultBean mResultBean = new ResultBean();
                                mResultBean.setCode(Result);
                                result = mResultBean;
                            }
                        } catch (Exception e) {
                            // Any failure inside, such as a missing Data object or List array, is
                            // reported as code 1 rather than null. A caller therefore gets a
                            // ResultBean whenever the envelope and the non-empty Payload checks
                            // pass.
                            e.printStackTrace();
                            ResultBean mResultBean = new ResultBean();
                            mResultBean.setCode(1);
                            result = mResultBean;
                        }
                    }
                }
                Log.e("wy", "GET_PERSON_ENBLE===" + json);
                break;
            case 65810:
                // Same scan as type 65809, but it looks for an EBike key. The outcomes are code 0
                // when the key is found, code 1 when it is absent or parsing fails, and the
                // Payload's own Result when that is nonzero.
                TransControlv2ResultBean mTransControlv2ResultBe6 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe6 != null && mTransControlv2ResultBe6.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe6.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        boolean isEbikeTrue = false;
                        try {
                            JSONObject JsonObject = new JSONObject(PayLoad);
                            int Result = JsonObject.optInt("Result");
                            if (Result == 0) {
                                JSONArray List = JsonObject.getJSONObject("Data").getJSONArray("List");
                                for (int i = 0; i < List.length(); i++) {
                                    JSONObject jsonObject1 = List.getJSONObject(i);
                                    if (jsonObject1.has("EBike")) {
                                        ResultBean mResultBean = new ResultBean();
                                        mResultBean.setCode(0);
                                        result = mResultBean;
                                        isEbikeTrue = true;
                                        break;
                                    }
                                }
                                if (!isEbikeTrue) {
                                    ResultBean mResultBean = new ResultBean();
                                    mResultBean.setCode(1);
                                    result = mResultBean;
                                }
                            } else {
                                ResultBean mResultBean = new ResultBean();
                                mResultBean.setCode(Result);
                                result = mResultBean;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultBean mResultBean = new ResultBean();
                            mResultBean.setCode(1);
                            result = mResultBean;
                        }
                    }
                }
                Log.e("wy", "GET_EBIKE_ENBLE===" + json);
                break;
            case 65859:
                TransControlv2ResultBean mTransControlv2ResultBe = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe != null && mTransControlv2ResultBe.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe.getPayload();
                    // On ResultCode 0 with a non-empty Payload, the Payload is decoded as
                    // AudioBean; otherwise the result is null.
                    if(!TextUtils.isEmpty(PayLoad)){ result = new Gson().fromJson(PayLoad, AudioBean.class);}

                }
                Log.e("wy", "GET_DEVICE_VOICE===" + json);
                break;
            case 65860:
                // Type 65860 yields a ResultBean only when ResultCode is 0 and Payload is
                // non-empty. The code copied in is that ResultCode, so it is always 0 here, and
                // every other reply gives null.
                TransControlv2ResultBean mTransControlv2ResultBe1 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe1 != null && mTransControlv2ResultBe1.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe1.getPayload();
                    if(!TextUtils.isEmpty(PayLoad)) {
                        ResultBean mResultBean = new ResultBean();
                        mResultBean.setCode(mTransControlv2ResultBe1.getResultCode());
                        result = mResultBean;
                    }
                }
                Log.e("wy", "SET_DEVICE_VOICE===" + json);
                break;
            case 65892:
                // Type 65892 maps the full text onto FaceLibBean with no envelope check.
                result = new Gson().fromJson(json, FaceLibBean.class);
                Log.e("wy", "GET_FACELIB_LIB===" + json);
                break;
            case 65893:
                // Face library operations report status without decoding the Payload. Any non-null
                // envelope becomes a ResultBean whose code is the raw ResultCode, so a failure
                // code such as 3 reaches the caller as code 3 rather than as null.
                TransControlv2ResultBean mFaceLibAddResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibAddResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibAddResult.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_ADD===" + json);
                break;
            case 65894:
                TransControlv2ResultBean mFaceLibEnableResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibEnableResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibEnableResult.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_ENABLE===" + json);
                break;
            // Types 65895, 65896, 65904, 65905 and 65906 repeat that same status reduction; only
            // their log labels differ.
            case 65895:
                TransControlv2ResultBean mFaceLibAdd2Result = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibAdd2Result != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibAdd2Result.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_ADD===" + json);
                break;
            case 65896:
                TransControlv2ResultBean mFaceLibDeleteResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibDeleteResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibDeleteResult.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_DELETE===" + json);
                break;
            case 65897:
                result = new Gson().fromJson(json, FacePicBean.class);
                Log.e("wy", "GET_FACELIB_SEARCH_PIC===" + json);
                break;
            case 65904:
                TransControlv2ResultBean mFaceLibAlterPicResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibAlterPicResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibAlterPicResult.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_ALTER_PIC===" + json);
                break;
            case 65905:
                TransControlv2ResultBean mFaceLibDeletePicResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibDeletePicResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibDeletePicResult.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_DELETE_PIC===" + json);
                break;
            case 65906:
                TransControlv2ResultBean mFaceLibAddPicResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibAddPicResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibAddPicResult.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_ADD_PIC===" + json);
                break;
            case 65907:
                // Type 65907 maps the full text onto QueryMessageStatusBean.
                QueryMessageStatusBean mQueryMessageStatusBean = new Gson().fromJson(json, QueryMessageStatusBean.class);
                result = mQueryMessageStatusBean;
                Log.e("wy", "QUERY_MESSAGE_STATUS===" + json);
                break;
            case 65908:
                // Type 65908 maps the full text onto FacePic4HVRBean, with no envelope check.
                result = new Gson().fromJson(json, FacePic4HVRBean.class);
                Log.e("wy", "GET_FACELIB_SEARCH_HVR===" + json);
                break;
            case 65909:
                // These two HVR operations copy the envelope's OperateStatus into the ResultBean
                // next to the raw ResultCode, so the caller receives both values. Any non-null
                // envelope counts, including one with a nonzero code.
                TransControlv2ResultBean mFaceLibAlterHvrResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibAlterHvrResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibAlterHvrResult.getResultCode());
                    mResultBean.setStatus(mFaceLibAlterHvrResult.getOperateStatus());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_ALTER_HVR===" + json);
                break;
            case 65910:
                TransControlv2ResultBean mFaceLibDeleteHvrResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mFaceLibDeleteHvrResult != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mFaceLibDeleteHvrResult.getResultCode());
                    mResultBean.setStatus(mFaceLibDeleteHvrResult.getOperateStatus());
                    result = mResultBean;
                }
                Log.e("wy", "GET_FACELIB_DELETE_HVR===" + json);
                break;
            case 65920:
                // Same TransControl envelope steps, with the Payload decoded as VoiceLinkTimeBean.
                TransControlv2ResultBean mTransControlv2ResultBean7 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean7 != null && mTransControlv2ResultBean7.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean7.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, VoiceLinkTimeBean.class);
                    }
                }
                Log.e("wy", "GET_VOICE_LINK===" + json);
                break;
            case 65921:
                // The full text becomes a PersonResultBean, with no envelope check.
                result = new Gson().fromJson(json, PersonResultBean.class);
                Log.e("wy", "SET_VOICE_LINK===" + json);
                break;
            case 65922:
                // Stays null unless the response can be rebuilt. The rebuild happens only when the
                // text is an object that has ResultCode and whose ResList is a JSON array.
                String voiceConfigJson = null;
                try {
                    JSONObject mVoiceConfigObject = new JSONObject(json);
                    if (mVoiceConfigObject.has("ResultCode") && mVoiceConfigObject.has("ResList")
                            && mVoiceConfigObject.get("ResList") instanceof JSONArray) {
                        // ResList is handed on to Gson as a string
                        JSONObject mVoiceConfigCopy = new JSONObject();
                        // Only ResultCode and the array's text are copied, so any other top-level
                        // fields are dropped from what Gson sees. For
                        // {"ResultCode":0,"ResList":[{"Id":1}]} Gson receives
                        // {"ResultCode":0,"ResList":"[{\"Id\":1}]"}.
                        mVoiceConfigCopy.put("ResultCode", mVoiceConfigObject.get("ResultCode"));
                        mVoiceConfigCopy.put("ResList", mVoiceConfigObject.get("ResList").toString());
                        voiceConfigJson = mVoiceConfigCopy.toString();
                    }
                } catch (Exception e) {
                    // unreadable response: the raw json is parsed below
                }
                // isEmpty covers the untouched null. Gson therefore falls back to the original
                // text whenever ResList was missing, was not an array, or the text could not be
                // read as a JSON object.
                if (TextUtils.isEmpty(voiceConfigJson)) {
                    voiceConfigJson = json;
                }
                result = new Gson().fromJson(voiceConfigJson, VoiceConfigBean.class);
                Log.e("wy", "GET_VOICE_CONFIG===" + json);
                break;
            case 65923:
                // Type 65923 turns any non-null envelope into a ResultBean that carries its
                // ResultCode, whether zero or not.
                TransControlv2ResultBean mTransControlv2ResultBean8 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean8 != null) {
                    ResultBean mResultBean = new ResultBean();
                    mResultBean.setCode(mTransControlv2ResultBean8.getResultCode());
                    result = mResultBean;
                }
                Log.e("wy", "SET_VOICE_CONFIG===" + json);
                break;
            case 65924:
                // Builds a list of alarm-link rows from a capability list. After the envelope
                // checks, a Payload Result of 0 leads to the scan; a missing Result also counts,
                // because optInt reads it as 0. Any other Result gives a bean with resultcode 1
                // and no list set.
                TransControlv2ResultBean mTransControlv2ResultBe5 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe5 != null && mTransControlv2ResultBe5.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe5.getPayload();
                    if(!TextUtils.isEmpty(PayLoad)){
                        try {
                            JSONObject JsonObject = new JSONObject(PayLoad);
                            int Result = JsonObject.optInt("Result");
                            // A single bean is created up front and filled on either branch, so
                            // both the scan path and the Result-not-zero path return this same
                            // object.
                            VoiceAlarmLinkBean mVoiceAlarmLinkBean = new VoiceAlarmLinkBean();
                            if (Result == 0) {
                                JSONArray jsonArray = JsonObject.getJSONObject("Data").getJSONArray("List");
                                List<VoiceAlarmLinkBean.AlarmLinkBean> alarmLinkList = new ArrayList<>();
                                // Each entry of Data.List is checked against a fixed series of
                                // keys in code order, not JSON order. Every key present adds one
                                // row, so an entry with several keys adds several rows. For
                                // example, an entry holding CounterWire and DetectPerson adds two
                                // rows, with link types 1 and 16, in that order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // This first bean is used only if CounterWire is present. Each
                                    // later key allocates its own bean, so no two rows share an
                                    // object.
                                    VoiceAlarmLinkBean.AlarmLinkBean mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    if (jsonObject1.has("CounterWire")) {
                                        // Every row takes its label from a string resource through
                                        // the application's resource context, with alarm time type
                                        // 1 and an unchecked state. Only the label and the link
                                        // type differ from one key to the next.
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string1));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(1);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectWire")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string2));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(2);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    // DetectRegion and ElectronFence share link type 3, and they
                                    // add a single row even when both keys are present in one
                                    // entry.
                                    if (jsonObject1.has("DetectRegion") || jsonObject1.has("ElectronFence")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string4));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(3);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("ObjectRegion")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string5));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(4);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("SoundDetect")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string15));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(5);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("SmartMotion")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string11));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(6);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("VideoDiagnose")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string14));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(7);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectFire")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string13));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(8);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectPlate")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string12));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(9);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectFace")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string16));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(10);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("Retrograde")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string7));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(11);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("HighDensity")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string8));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(12);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("MaxHeight")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string9));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(13);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    // Link types follow the check order from 1 to 13. After that,
                                    // ScenceChange takes 15, DetectPerson 16, DetectAbsent 17 and
                                    // EBike 21.
                                    if (jsonObject1.has("ScenceChange")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string10));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(15);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectPerson")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string17));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(16);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectAbsent")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string18));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(17);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                    if (jsonObject1.has("EBike")) {
                                        mAlarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        mAlarmLinkBean.setAlarm(MyApplication.getResourcesContext().getResources().getString(R.string.voice_string19));
                                        mAlarmLinkBean.setAlarmTimeType(1);
                                        mAlarmLinkBean.setDetectLinkType(21);
                                        mAlarmLinkBean.setCheck(false);
                                        alarmLinkList.add(mAlarmLinkBean);
                                    }
                                }
                                // resultcode 0 and the collected list are set only after the whole
                                // array has been scanned. The list may be empty when no entry
                                // matched any key.
                                mVoiceAlarmLinkBean.setResultcode(0);
                                mVoiceAlarmLinkBean.setAlarmLinkList(alarmLinkList);
                            } else {
                                mVoiceAlarmLinkBean.setResultcode(1);
                            }
                            result = mVoiceAlarmLinkBean;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing Data or List, or any other exception, replaces the output
                            // with a fresh bean that holds resultcode 1 and no list. Rows
                            // collected before the failure are discarded.
                            VoiceAlarmLinkBean mVoiceAlarmLinkBeanError = new VoiceAlarmLinkBean();
                            mVoiceAlarmLinkBeanError.setResultcode(1);
                            result = mVoiceAlarmLinkBeanError;
                        }

                    }
                }
                Log.e("wy", "GET_SMART_ABILITY===" + json);
                break;
            case 65925:
                // The full text becomes a PersonResultBean, with no envelope check.
                result = new Gson().fromJson(json, PersonResultBean.class);
                Log.e("wy", "SET_ALARM_LINK===" + json);
                break;
            case 65926:
                // Same TransControl envelope steps, with the Payload decoded as PersonLinkBean.
                TransControlv2ResultBean mTransControlv2ResultBe3 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe3 != null && mTransControlv2ResultBe3.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe3.getPayload();
                    if(!TextUtils.isEmpty(PayLoad)) {result = new Gson().fromJson(PayLoad, PersonLinkBean.class);}
                }
                Log.e("wy", "GET_ALARM_LINK===" + json);
                break;
            case 20595:
            case 66304:
                // Both types decode their Payload as DiskParam, on ResultCode 0 only.
                TransControlv2ResultBean mTransControlv2ResultBean27 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean27 != null && mTransControlv2ResultBean27.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean27.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                    result = new Gson().fromJson(PayLoad, DiskParam.class);}
                }
                Log.e("wy", "GET_DISK_INFO===" + json);
                break;
            case 66305:
            case 66309:
                // Same Payload-to-OSDPayloadBean decoding as the fifteen-type group earlier,
                // including the setHeaderResult step, for two more types under their own log
                // label.
                try {
                    String mPayload = new JSONObject(json).getString("Payload");
                    OSDPayloadBean mOSDPayloadBean = new Gson().fromJson(mPayload, OSDPayloadBean.class);
                    mOSDPayloadBean.setHeaderResult();
                    result = mOSDPayloadBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e("wy", "SET_DISK_NVR_FORMAT===" + json);
                break;
            case 66306:
                // On ResultCode 0 the Payload becomes a DiskFormatProgressBean. This branch writes
                // no log.
                TransControlv2ResultBean mGetDiskProgressTransControlv2ResultBean = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mGetDiskProgressTransControlv2ResultBean != null && mGetDiskProgressTransControlv2ResultBean.getResultCode() == 0) {
                    String PayLoad = mGetDiskProgressTransControlv2ResultBean.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        result = new Gson().fromJson(PayLoad, DiskFormatProgressBean.class);
                    }
                }
                break;
            case 20596:
            case 65685:
            case 66308:
                // Three types decode their Payload as Disk4NVRParam, on ResultCode 0 only.
                TransControlv2ResultBean mTransControlv2ResultBean28 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean28 != null && mTransControlv2ResultBean28.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean28.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                    result = new Gson().fromJson(PayLoad, Disk4NVRParam.class);}
                }
                Log.e("wy", "GET_DISK_NVR_INFO===" + json);
                break;
            case 66310:
                // On ResultCode 0 the Payload becomes a DiskFormatProgress4NVRBean.
                TransControlv2ResultBean mTransControlv2ResultBean26 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBean26 != null && mTransControlv2ResultBean26.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBean26.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        DiskFormatProgress4NVRBean mDiskFormatProgress4NVRBean = new Gson().fromJson(PayLoad, DiskFormatProgress4NVRBean.class);
                        result = mDiskFormatProgress4NVRBean;
                    }
                }
                Log.e("wy", "GET_DISK_NVR_PROGRESS===" + json);
                break;
            case 66560:
                // Gives a positive answer only: result becomes a ResultBean with code 1 when
                // Data.DeviceTypeString contains "ipc_guard" anywhere, so a value such as
                // "x_ipc_guard_y" matches. Any other value, or a missing field, leaves result null
                // even though the envelope succeeded.
                TransControlv2ResultBean mAlarmSupportResult = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mAlarmSupportResult != null && mAlarmSupportResult.getResultCode() == 0) {
                    String PayLoad = mAlarmSupportResult.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        try {
                            String deviceTypeString = new JSONObject(PayLoad).getJSONObject("Data").optString("DeviceTypeString");
                            ResultBean mResultBean = null;
                            if (!TextUtils.isEmpty(deviceTypeString) && deviceTypeString.contains("ipc_guard")) {
                                mResultBean = new ResultBean();
                                mResultBean.setCode(1);
                            }
                            // mResultBean stays null when nothing matched, so this assignment
                            // returns null rather than a bean with code 0.
                            result = mResultBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.e("wy", "GET_ALARM_SUPPORT===" + json);
                break;
            case 66561:
                // On ResultCode 0 with a non-empty Payload, the Payload becomes an AlarmGetBean.
                TransControlv2ResultBean mTransControlv2ResultBean22 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean22) {
                    if (mTransControlv2ResultBean22.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean22.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            AlarmGetBean mAlarmGetBean = new Gson().fromJson(Payload, AlarmGetBean.class);
                            result = mAlarmGetBean;
                        }
                    }
                }
                Log.e("wy", "GET_ALARM_TYPE===" + json);
                break;
            case 66562:
                // Like type 65860, types 66562 and 66563 return a ResultBean with code 0 only on
                // ResultCode 0 with a non-empty Payload, and null otherwise.
                TransControlv2ResultBean mTransControlv2ResultBean23 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean23) {
                    if (mTransControlv2ResultBean23.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean23.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            ResultBean mResultBean = new ResultBean();
                            mResultBean.setCode(mTransControlv2ResultBean23.getResultCode());
                            result = mResultBean;
                        }
                    }
                }
                Log.e("wy", "SET_ALARM_ON===" + json);
                break;
            case 66563:
                TransControlv2ResultBean mTransControlv2ResultBean24 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean24) {
                    if (mTransControlv2ResultBean24.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean24.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            ResultBean mResultBean = new ResultBean();
                            mResultBean.setCode(mTransControlv2ResultBean24.getResultCode());
                            result = mResultBean;
                        }
                    }
                }
                Log.e("wy", "SET_ALARM_OFF===" + json);
                break;
            case 65584:
            case 69888:
                // Both types map the full text onto DeviceBaseInfoBean.
                result = new Gson().fromJson(json, DeviceBaseInfoBean.class);
                break;
            case 1048704:
                // Type 1048704 maps the full text onto WifIChangeBean.
                WifIChangeBean mWifIChangeBean = new Gson().fromJson(json, WifIChangeBean.class);
                result = mWifIChangeBean;
                Log.e("wy", "ALIYUNSERVICE_GET_WIFIINFO===" + json);
                break;
            case 1048705:
                // Type 1048705 maps the full text onto FacePicBean.
                FacePicBean mFacePicBean = new Gson().fromJson(json, FacePicBean.class);
                result = mFacePicBean;
                Log.e("wy", "ALIYUNSERVICE_CHANGE_WIFI===" + json);
                break;
            case 1048706:
                // On ResultCode 0 with a non-empty Payload, the Payload becomes a VideoManageBean.
                TransControlv2ResultBean mTransControlv2ResultBean9 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean9) {
                    if (mTransControlv2ResultBean9.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean9.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            VideoManageBean mVideoManageBean = new Gson().fromJson(Payload, VideoManageBean.class);
                            result = mVideoManageBean;
                        }
                    }
                }
                Log.e("wy", "VIDEO_MANAGE_GET===" + json);
                break;
            case 1048707:
                // Set-style replies of the TransControl envelope take their status from inside the
                // payload. The Payload is mapped onto PersonResultBean.DataBeanX, and its Header
                // code becomes the ResultBean code. An outer ResultCode 0 with an inner Header
                // code 2 therefore yields code 2.
                TransControlv2ResultBean mTransControlv2ResultBean10 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean10) {
                    if (mTransControlv2ResultBean10.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean10.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean3 = new ResultBean();
                            mResultBean3.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean3;
                        }
                    }
                }
                Log.e("wy", "VIDEO_MANAGE_SET===" + json);
                break;
            // Types 1048708, 1048710, 1048712, 1048713, 1048720, 1048724 and 1048726 repeat this
            // inner-header reduction; only their log labels differ.
            case 1048708:
                TransControlv2ResultBean mTransControlv2ResultBean11 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean11) {
                    if (mTransControlv2ResultBean11.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean11.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean4 = new ResultBean();
                            mResultBean4.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean4;
                        }
                    }
                }
                Log.e("wy", "VIDEO_MANAGE_SDFORMAT===" + json);
                break;
            case 1048709:
                TransControlv2ResultBean mTransControlv2ResultBean12 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean12) {
                    if (mTransControlv2ResultBean12.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean12.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            // On ResultCode 0 the Payload becomes an OsdConfigBean.
                            OsdConfigBean mOsdConfigBean = new Gson().fromJson(Payload, OsdConfigBean.class);
                            result = mOsdConfigBean;
                        }
                    }
                }
                Log.e("wy", "OSD_CONFIG_GET===" + json);
                break;
            case 1048710:
                TransControlv2ResultBean mTransControlv2ResultBean13 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean13) {
                    if (mTransControlv2ResultBean13.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean13.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean5 = new ResultBean();
                            mResultBean5.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean5;
                        }
                    }
                }
                Log.e("wy", "OSD_CONFIG_SET===" + json);
                break;
            case 1048711:
                TransControlv2ResultBean mTransControlv2ResultBean14 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean14) {
                    if (mTransControlv2ResultBean14.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean14.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            // On ResultCode 0 the Payload becomes an AlarmConfigBean.
                            AlarmConfigBean mAlarmConfigBean = new Gson().fromJson(Payload, AlarmConfigBean.class);
                            result = mAlarmConfigBean;
                        }
                    }
                }
                Log.e("wy", "ALARM_CONFIG_GET===" + json);
                break;
            case 1048712:
                TransControlv2ResultBean mTransControlv2ResultBean15 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean15) {
                    if (mTransControlv2ResultBean15.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean15.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean6 = new ResultBean();
                            mResultBean6.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean6;
                        }
                    }
                }
                Log.e("wy", "ALARM_CONFIG_SET===" + json);
                break;
            case 1048713:
                TransControlv2ResultBean mTransControlv2ResultBean16 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean16) {
                    if (mTransControlv2ResultBean16.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean16.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean7 = new ResultBean();
                            mResultBean7.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean7;
                        }
                    }
                }
                Log.e("wy", "AUDIO_SET===" + json);
                break;
            case 1048720:
                TransControlv2ResultBean mTransControlv2ResultBean17 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean17) {
                    if (mTransControlv2ResultBean17.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean17.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean8 = new ResultBean();
                            mResultBean8.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean8;
                        }
                    }
                }
                Log.e("wy", "AUDIO_CUSTOM_SET===" + json);
                break;
            case 1048722:
                TransControlv2ResultBean mTransControlv2ResultBean18 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean18) {
                    if (mTransControlv2ResultBean18.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean18.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            // On ResultCode 0 the Payload becomes a PTZ2Bean.
                            PTZ2Bean mPTZ2Bean = new Gson().fromJson(Payload, PTZ2Bean.class);
                            result = mPTZ2Bean;
                        }
                    }
                }
                Log.e("wy", "PRESET_GET===" + json);
                break;
            case 1048724:
                TransControlv2ResultBean mTransControlv2ResultBean19 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean19) {
                    if (mTransControlv2ResultBean19.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean19.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean9 = new ResultBean();
                            mResultBean9.setCode(mDataBeanX.getHeader().getCode());
                            result = mResultBean9;
                        }
                    }
                }
                Log.e("wy", "PRESET_SET===" + json);
                break;
            case 1048726:
                TransControlv2ResultBean mTransControlv2ResultBean20 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (null != mTransControlv2ResultBean20) {
                    if (mTransControlv2ResultBean20.getResultCode() == 0) {
                        String Payload = mTransControlv2ResultBean20.getPayload();
                        if (!TextUtils.isEmpty(Payload)) {
                            PersonResultBean.DataBeanX mDataBeanX2 = new Gson().fromJson(Payload, PersonResultBean.DataBeanX.class);
                            ResultBean mResultBean10 = new ResultBean();
                            mResultBean10.setCode(mDataBeanX2.getHeader().getCode());
                            result = mResultBean10;
                        }
                    }
                }
                Log.e("wy", "PRESET_DELETE===" + json);
                break;
            case 1048848:
                // Works the same way as the type 65810 scan. The code is 0 when some Data.List
                // entry has an EBike key, 1 when none does or parsing fails, and otherwise the
                // Payload's nonzero Result.
                TransControlv2ResultBean mTransControlv2ResultBe7 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe7 != null && mTransControlv2ResultBe7.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe7.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        boolean isEnableTrue = false;
                        try {
                            JSONObject JsonObject = new JSONObject(PayLoad);
                            int Result = JsonObject.optInt("Result");
                            if (Result == 0) {
                                JSONArray List = JsonObject.getJSONObject("Data").getJSONArray("List");
                                for (int i = 0; i < List.length(); i++) {
                                    JSONObject jsonObject1 = List.getJSONObject(i);
                                    if (jsonObject1.has("EBike")) {
                                        ResultBean mResultBean = new ResultBean();
                                        mResultBean.setCode(0);
                                        result = mResultBean;
                                        isEnableTrue = true;
                                        break;
                                    }
                                }
                                if (!isEnableTrue) {
                                    ResultBean mResultBean = new ResultBean();
                                    mResultBean.setCode(1);
                                    result = mResultBean;
                                }
                            } else {
                                ResultBean mResultBean = new ResultBean();
                                mResultBean.setCode(Result);
                                result = mResultBean;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultBean mResultBean = new ResultBean();
                            mResultBean.setCode(1);
                            result = mResultBean;
                        }
                    }
                }
                Log.e("wy", "GET_VIDEOHIDE_ENABLE===" + json);
                break;
            case 1048849:
                TransControlv2ResultBean mTransControlv2ResultBe10 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe10 != null && mTransControlv2ResultBe10.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe10.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        // On ResultCode 0 with a non-empty Payload, the Payload becomes a
                        // VideohideBean.
                        result = new Gson().fromJson(PayLoad, VideohideBean.class);
                    }
                }
                Log.e("wy", "GET_VIDEO_HIDE===" + json);
                break;
            case 1048850:
                TransControlv2ResultBean mTransControlv2ResultBe11 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe11 != null && mTransControlv2ResultBe11.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe11.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        // Same inner-header reduction as type 1048707, written here with a single
                        // combined null and ResultCode check.
                        PersonResultBean.DataBeanX mDataBeanX11 = new Gson().fromJson(PayLoad, PersonResultBean.DataBeanX.class);
                        ResultBean mResultBean = new ResultBean();
                        mResultBean.setCode(mDataBeanX11.getHeader().getCode());
                        result = mResultBean;
                    }
                }
                Log.e("wy", "SET_VIDEO_HIDE===" + json);
                break;
            case 1048851:
                TransControlv2ResultBean mTransControlv2ResultBe12 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe12 != null && mTransControlv2ResultBe12.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe12.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        // The Payload becomes a VideoPersonBean. The Payload alone is logged on
                        // success, and then the full text is logged in every case.
                        result = new Gson().fromJson(PayLoad, VideoPersonBean.class);
                        Log.e("wy", "GET_VIDEO_PERSON===" + PayLoad);
                    }
                }
                Log.e("wy", "GET_VIDEO_PERSON===" + json);
                break;
            case 1048852:
                TransControlv2ResultBean mTransControlv2ResultBe13 = new Gson().fromJson(json, TransControlv2ResultBean.class);
                if (mTransControlv2ResultBe13 != null && mTransControlv2ResultBe13.getResultCode() == 0) {
                    String PayLoad = mTransControlv2ResultBe13.getPayload();
                    if (!TextUtils.isEmpty(PayLoad)) {
                        // The Payload's inner Header code becomes the ResultBean code, as for type
                        // 1048850.
                        PersonResultBean.DataBeanX mDataBeanX13 = new Gson().fromJson(PayLoad, PersonResultBean.DataBeanX.class);
                        ResultBean mResultBean = new ResultBean();
                        mResultBean.setCode(mDataBeanX13.getHeader().getCode());
                        result = mResultBean;
                    }
                }
                Log.e("wy", "SET_VIDEO_PERSON===" + json);
                break;
            // Four types share FirmwareChildSupportBean and the next two share
            // FirmwareChildProgressBean, all mapped from the full text.
            case 20582:
            case 20583:
            case 20586:
            case 20587:
                result = new Gson().fromJson(json, FirmwareChildSupportBean.class);
                break;
            case 20584:
            case 20585:
                result = new Gson().fromJson(json, FirmwareChildProgressBean.class);
                break;
            case 20590:
                // Stricter than the plain envelope pattern: besides ResultCode 0 on the outside,
                // the Payload's own Header.Code must also be 0 before Data becomes a GuardBean.
                JsonObject mGetGuardConfigJsonObject = new Gson().fromJson(json, JsonObject.class);
                if (mGetGuardConfigJsonObject.has("ResultCode")) {
                    if (mGetGuardConfigJsonObject.get("ResultCode").getAsInt() == 0) {
                        String Payload = mGetGuardConfigJsonObject.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            // A nonzero inner code leaves result null without any log. A Payload
                            // that lacks Header or Code throws JSONException, which is printed and
                            // also leaves result null.
                            if (JsonObject.getJSONObject("Header").getInt("Code") == 0) {
                                JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                                GuardBean mGuardBean = gson.fromJson(DataJsonObject.toString(), GuardBean.class);
                                result = mGuardBean;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 20593:
                // The OSD member of Data is read as a string, and that string, not Data itself,
                // goes to Gson as NvrOSDBean. When Data has no OSD member, an empty string is
                // passed instead.
                JsonObject mGetOsdNVRTransControlv2Result = new Gson().fromJson(json, JsonObject.class);
                if (mGetOsdNVRTransControlv2Result.has("ResultCode")) {
                    if (mGetOsdNVRTransControlv2Result.get("ResultCode").getAsInt() == 0) {
                        String Payload = mGetOsdNVRTransControlv2Result.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            NvrOSDBean mNvrOSDBean = gson.fromJson(DataJsonObject.has("OSD") ? DataJsonObject.getString("OSD") : "", NvrOSDBean.class);
                            result = mNvrOSDBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 65574:
            case 65650:
            case 65655:
                // Three types parse AliyunChannelAbilityBean and convert it into a fresh
                // ChannelAbilityBean, which is assigned before it is filled in place.
                AliyunChannelAbilityBean aliyunChannelAbilityBean = new Gson().fromJson(json, AliyunChannelAbilityBean.class);
                ChannelAbilityBean channelAbilityBean = new ChannelAbilityBean();
                result = channelAbilityBean;
                channelAbilityBean.aliyunChannelAbilityBeanToChannelAbilityBean(aliyunChannelAbilityBean);
                break;
            case 65575:
            case 65578:
            case 65651:
            case 65653:
                // Four types map the full text onto AliyunChannelEncodeBean.
                result = new Gson().fromJson(json, AliyunChannelEncodeBean.class);
                break;
            case 65577:
            case 65579:
            case 65652:
            case 65654:
                // initMap runs once, right after mapping and only on a non-null bean, so every
                // ChannelEcondeAbilityBean returned here has been through it.
                result = new Gson().fromJson(json, ChannelEcondeAbilityBean.class);
                if (result != null) {
                    ((ChannelEcondeAbilityBean) result).initMap();
                }
                break;
            case 65580:
                result = new Gson().fromJson(json, RecordPlanBean.class);
                // parseRecordSched runs only when the mapped bean has a non-empty RecordSched
                // string; otherwise the bean is returned exactly as mapped.
                if (result != null && !TextUtils.isEmpty(((RecordPlanBean) result).getRecordSched())) {
                    ((RecordPlanBean) result).parseRecordSched();
                }
                break;
            case 65582:
                // Unlike the live-view and channel-ability converters, the device-ability case
                // checks the parsed bean for null first, so a null parse leaves result null
                // instead of producing an unfilled converted bean.
                AliyunDeviceAbilityBean aliyunDeviceAbilityBean = new Gson().fromJson(json, AliyunDeviceAbilityBean.class);
                if (aliyunDeviceAbilityBean != null) {
                    DeviceAbilityBean deviceAbilityBean = new DeviceAbilityBean();
                    result = deviceAbilityBean;
                    deviceAbilityBean.AliyunDeviceAbilityBeanToDeviceAbilityBean(aliyunDeviceAbilityBean);
                }
                break;
            case 65583:
                // Same null-checked conversion, from AliyunBaseInfoAbilityBean into a fresh
                // BaseInfoAbilityBean.
                AliyunBaseInfoAbilityBean aliyunBaseInfoAbilityBean = new Gson().fromJson(json, AliyunBaseInfoAbilityBean.class);
                if (aliyunBaseInfoAbilityBean != null) {
                    BaseInfoAbilityBean baseInfoAbilityBean = new BaseInfoAbilityBean();
                    result = baseInfoAbilityBean;
                    baseInfoAbilityBean.AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(aliyunBaseInfoAbilityBean);
                }
                break;
            case 65636:
                // Types 65636 and 65637 map the full text onto the firmware check bean and the
                // firmware progress bean respectively.
                result = new Gson().fromJson(json, FirmwareUpgradeCheckBean.class);
                break;
            case 65637:
                result = new Gson().fromJson(json, FirmwareUpgradeProgressBean.class);
                break;
            case 65649:
                // The start day is parsed before the stop day, and month-week-day before time
                // within each. The first failure skips every later step, so a bad start day also
                // leaves the stop day unparsed.
                result = new Gson().fromJson(json, DaylightSavingTimeBean.class);
                try {
                    ((DaylightSavingTimeBean) result).getStartDay().parseMonthWeekDay();
                    ((DaylightSavingTimeBean) result).getStartDay().parseTime();
                    ((DaylightSavingTimeBean) result).getStopDay().parseMonthWeekDay();
                    ((DaylightSavingTimeBean) result).getStopDay().parseTime();
                } catch (Exception e) {
                    // the bean is returned even if its days cannot be parsed
                }
                break;
            case 65656:
                // Type 65656 maps the full text onto NetCardCollectionBean.
                result = new Gson().fromJson(json, NetCardCollectionBean.class);
                break;
            case 65673:
                // The OSD member of Data is preferred, and OSDLattice is used only when OSD is
                // absent. With neither member, the empty initial string goes to Gson. For Data
                // {"OSDLattice":...} the lattice text is mapped onto IpcOSDBean.
                JsonObject mGetOsdTransControlv2Result = new Gson().fromJson(json, JsonObject.class);
                if (mGetOsdTransControlv2Result.has("ResultCode")) {
                    if (mGetOsdTransControlv2Result.get("ResultCode").getAsInt() == 0) {
                        String Payload = mGetOsdTransControlv2Result.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            String OSDString = "";
                            if (DataJsonObject.has("OSD")) {
                                OSDString = DataJsonObject.getString("OSD");
                            } else if (DataJsonObject.has("OSDLattice")) {
                                OSDString = DataJsonObject.getString("OSDLattice");
                            }
                            IpcOSDBean mIpcOSDBean = gson.fromJson(OSDString, IpcOSDBean.class);
                            result = mIpcOSDBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 65686:
                // Envelope pattern with the Data object mapped onto NVRChildDeviceInfoBean.
                JsonObject mGetChildInfoTransControlv2Result = new Gson().fromJson(json, JsonObject.class);
                if (mGetChildInfoTransControlv2Result.has("ResultCode")) {
                    if (mGetChildInfoTransControlv2Result.get("ResultCode").getAsInt() == 0) {
                        String Payload = mGetChildInfoTransControlv2Result.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject JsonObject = new JSONObject(Payload);
                            JSONObject DataJsonObject = JsonObject.getJSONObject("Data");
                            NVRChildDeviceInfoBean mNVRChildDeviceInfoBean = gson.fromJson(DataJsonObject.toString(), NVRChildDeviceInfoBean.class);
                            result = mNVRChildDeviceInfoBean;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Any type not listed lands here and the method returns null. That is the same value a
            // rejected or unparsable response produces, so the return value alone cannot tell the
            // two apart.
            default:

                break;
        }
        // Single exit point: every case, whether it succeeded or not, reaches this return.
        return result;
    }

}
