/*
 * Turns the raw JSON text of a device reply into a typed Parcelable bean, choosing the bean class
 * from the integer identifier passed to resultFromat. Replies come in several shapes: a bare bean,
 * an envelope whose ResultCode must be 0 and whose Payload field carries a second JSON document as
 * a string, and a payload that nests the useful part under Data, sometimes beside a Header with
 * its own Code. Each case strips off as many layers as its shape has and hands the rest to Gson.
 * Some cases then call a parse method on the bean to expand packed string fields. Unknown
 * identifiers and failed envelopes yield null.
 */
package com.ixvanor.seeeasyf.util;

import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AlarmConfigBean;
import com.ixvanor.seeeasyf.bean.AlarmGeneralConfigBean;
import com.ixvanor.seeeasyf.bean.AlarmGetBean;
import com.ixvanor.seeeasyf.bean.AliyunBaseInfoAbilityBean;
import com.ixvanor.seeeasyf.bean.AliyunChannelAbilityBean;
import com.ixvanor.seeeasyf.bean.AliyunChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.AliyunDeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.AliyunLiveViewAbilityBean;
import com.ixvanor.seeeasyf.bean.AliyunRecordFileList;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigBean;
import com.ixvanor.seeeasyf.bean.AudioCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean;
import com.ixvanor.seeeasyf.bean.BaseConfigBean;
import com.ixvanor.seeeasyf.bean.BaseInfoAbilityBean;
import com.ixvanor.seeeasyf.bean.ChIsBroadcastTalkBean;
import com.ixvanor.seeeasyf.bean.ChannelAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelListBean;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.ChannelNvrName;
import com.ixvanor.seeeasyf.bean.ChargeStateBean;
import com.ixvanor.seeeasyf.bean.ConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.Cruise;
import com.ixvanor.seeeasyf.bean.CruiseListBean;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.DeviceAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceBaseInfoBean;
import com.ixvanor.seeeasyf.bean.DeviceConfigAbilityBean;
import com.ixvanor.seeeasyf.bean.DeviceSetConfigBean;
import com.ixvanor.seeeasyf.bean.Disk4NVRParam;
import com.ixvanor.seeeasyf.bean.DiskFormatProgress4NVRBean;
import com.ixvanor.seeeasyf.bean.DiskFormatProgressBean;
import com.ixvanor.seeeasyf.bean.DiskParam;
import com.ixvanor.seeeasyf.bean.DriveConfigBallBean;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.bean.EbikeParam;
import com.ixvanor.seeeasyf.bean.FacePicBean;
import com.ixvanor.seeeasyf.bean.FirmwareChildProgressBean;
import com.ixvanor.seeeasyf.bean.FirmwareChildSupportBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeCheckBean;
import com.ixvanor.seeeasyf.bean.FirmwareUpgradeProgressBean;
import com.ixvanor.seeeasyf.bean.GB28181ConfigBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.GunBallOSDBean;
import com.ixvanor.seeeasyf.bean.IpcOSDBean;
import com.ixvanor.seeeasyf.bean.LensConfigBean;
import com.ixvanor.seeeasyf.bean.LightCfgLinkConfigBean;
import com.ixvanor.seeeasyf.bean.LightCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.LightConfigResultBean;
import com.ixvanor.seeeasyf.bean.LightStrategyBean;
import com.ixvanor.seeeasyf.bean.LinkBaseConfigBean;
import com.ixvanor.seeeasyf.bean.LinkBasePersonConfigBean;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigBean;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.LiveViewAbilityBean;
import com.ixvanor.seeeasyf.bean.MicrophoneVolumeBean;
import com.ixvanor.seeeasyf.bean.MinorModeBean;
import com.ixvanor.seeeasyf.bean.MirrorFlipbean;
import com.ixvanor.seeeasyf.bean.MotionDetectionBean;
import com.ixvanor.seeeasyf.bean.NVRChildDeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NetCardCollectionBean;
import com.ixvanor.seeeasyf.bean.NetCardInfoBean;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.bean.NvrOSDBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.OneKeyDriveBean;
import com.ixvanor.seeeasyf.bean.OsdConfigBean;
import com.ixvanor.seeeasyf.bean.OsdLatticeBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.PersonResultBean;
import com.ixvanor.seeeasyf.bean.PersonSoundBean;
import com.ixvanor.seeeasyf.bean.PreQueryRecordListBean;
import com.ixvanor.seeeasyf.bean.QueryByMonthBean;
import com.ixvanor.seeeasyf.bean.QueryMessageStatusBean;
import com.ixvanor.seeeasyf.bean.RecordPlanBean;
import com.ixvanor.seeeasyf.bean.ResultBean;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaForMotionDetectBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaForPersonDetectBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaForTraverseDetectBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaForVideoHideBean;
import com.ixvanor.seeeasyf.bean.SoundConfigBallBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.bean.TransControlv2ResultBean;
import com.ixvanor.seeeasyf.bean.UsageSceneBean;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.bean.VideoPersonBean;
import com.ixvanor.seeeasyf.bean.VideoeffectBean;
import com.ixvanor.seeeasyf.bean.VideohideBean;
import com.ixvanor.seeeasyf.bean.VoiceAlarmLinkBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.bean.VoiceLinkTimeBean;
import com.ixvanor.seeeasyf.bean.WifIChangeBean;
import com.ixvanor.seeeasyf.bean.WifiLightConfigResultBean;
import com.ixvanor.seeeasyf.bean.struct.GetDriveResultBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder for the static reply decoder; nothing is cached between calls, so the same
 * identifier and text always go through the same branch.
 */
public class AliyunServiceUtil {

    public static final String TAG = "AliyunServiceUtil";

    /**
     * Maps one reply to a bean through a single switch on identifier. Cases either return directly
     * or store into result and break to the shared return at the end, so both exits give null
     * unless a bean was built. JSONException is declared because a few branches build org.json
     * objects outside any try, and those exceptions reach the caller. Gson syntax errors are
     * unchecked: they escape from every case without a catch around its fromJson call.
     */
    public static Parcelable resultFromat(int identifier, String data) throws JSONException {
        // Stays null until a break-style case assigns it. Because no case sees a value left over
        // from another branch, the checks on result inside cases such as 65809 can rely on it
        // being null on entry.
        Parcelable result = null;
        // A fresh Gson per call. It is used both on strings and on JsonElement trees, and both
        // forms bind fields by name into the bean classes.
        Gson gson = new Gson();
        // Identifiers are plain ints, and several cases share one body through fall-through
        // labels. The body only depends on the reply shape, so new identifiers with the same shape
        // can be added as extra labels on an existing group.
        switch (identifier) {
            case 35:
                // The whole reply is the bean. No envelope or ResultCode is checked, and a
                // malformed reply throws out of the method.
                return gson.fromJson(data, VideoeffectBean.class);

            case 20598:
                try {
                    // Unlike the bare case above, any Gson failure here is caught and turned into
                    // null, so the caller never sees a parse exception for this identifier.
                    return gson.fromJson(data, OsdLatticeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            case 20568:
            case 20632: {
                // Envelope shape. The reply is read as a Gson tree so that ResultCode can be
                // tested before anything else is parsed.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                // A missing ResultCode is treated the same as a non-zero one, and both give null.
                // Testing has() first matters, because get() on an absent key returns null and
                // getAsInt would fail.
                if (!jsonObjectNew.has("ResultCode") || jsonObjectNew.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                // Payload is itself JSON serialized into a string, so getAsString unwraps one
                // level of quoting and the text must be parsed again.
                String payload = jsonObjectNew.get("Payload").getAsString();
                try {
                    // The useful object sits under Data in the inner document. It is rebuilt as
                    // text for Gson because org.json and Gson do not share tree types. A missing
                    // Data key throws JSONException, which is caught below and becomes null.
                    JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                    return gson.fromJson(jsonObject.toString(), WifiLightConfigResultBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // SET_OSD_INFO / SET_DISK_NVR_FORMAT
            case 20569:
            case 20571:
            case 20572:
            case 20573:
            case 20574:
            case 20575:
            case 20591:
            case 20592:
            case 20594:
            case 20633:
            case 20816:
            case 20818:
            case 20822:
            case 20824:
            case 20826:
            case 20827:
            case 20890:
            case 65674:
            case 65710:
            case 65712:
            case 65714:
            case 65715:
            case 65716:
            case 66305:
            case 66309:
                // Shared body for set-style replies. Only the inner Payload is decoded, and the
                // outer ResultCode is not consulted here, so a failure code travels inside the
                // bean instead of producing null.
                try {
                    JSONObject jObject = new JSONObject(data);
                    String pData = jObject.getString("Payload");
                    // OSDPayloadBean receives the whole inner document, not just Data, so that its
                    // header part is available for the next call.
                    OSDPayloadBean payloadBean = gson.fromJson(pData, OSDPayloadBean.class);
                    // Must run before the bean is handed back, because it derives the bean's
                    // result from the header fields Gson just filled in.
                    payloadBean.setHeaderResult();
                    result = payloadBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A Payload key that is absent or not readable as a string makes getString
                    // throw, and the reply then maps to null.
                    result = null;
                }
                break;

            case 20570: {
                // Same two-level unwrap as 20568, but written with a positive test. For example,
                // {"ResultCode":0,"Payload":"{\"Data\":{...}}"} gives a ChannelNvrName built from
                // the Data object.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        return gson.fromJson(jsonObject.toString(), ChannelNvrName.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                // Reached when ResultCode is absent or non-zero.
                return null;
            }

            // GET_VIDEO_FLIP
            case 20576:
                // Bare-bean reply, stored and returned through the shared exit.
                result = gson.fromJson(data, MinorModeBean.class);
                break;

            case 20577:
            case 65641:
            case 65648:
                // Three identifiers share the same bare reply layout and bean type.
                return gson.fromJson(data, LightConfigResultBean.class);

            case 20582:
            case 20583:
            case 20586:
            case 20587:
                // Four identifiers decode to the same support bean. The identifier is not kept in
                // the bean, so callers must remember which request they made.
                return gson.fromJson(data, FirmwareChildSupportBean.class);

            case 20584:
            case 20585:
                // Bare progress bean. It is not checked against any result code.
                return gson.fromJson(data, FirmwareChildProgressBean.class);

            case 20590: {
                // Three-layer shape: an outer ResultCode, then a Header.Code inside the payload,
                // and only then the Data object.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload);
                        // getJSONObject throws when Header is missing, so a payload without a
                        // header lands in the catch and returns null. A header whose Code is not 0
                        // falls through to the null return below.
                        if (jsonObject.getJSONObject("Header").getInt("Code") == 0) {
                            return gson.fromJson(jsonObject.getJSONObject("Data").toString(), GuardBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                // Shared null exit for a failed outer code, a non-zero header code, or both.
                return null;
            }

            case 20593: {
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        // The OSD value is itself a string holding JSON, so getString yields text
                        // that Gson parses directly. When OSD is absent, the empty string is
                        // passed, and Gson returns null for empty input, so the caller gets null.
                        return gson.fromJson(jsonObject.has("OSD") ? jsonObject.getString("OSD") : "", NvrOSDBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }

            // GET_DISK_INFO
            case 20595:
            case 66304: {
                // Typed envelope. TransControlv2ResultBean exposes ResultCode and Payload, and the
                // payload text is the bean itself, with no Data layer.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Only set when the code is 0 and the payload is non-empty. Otherwise
                        // result stays null for the shared return.
                        result = gson.fromJson(payload, DiskParam.class);
                    }
                }
                break;
            }

            // GET_DISK_NVR_INFO
            case 20596:
            case 65685:
            case 66308: {
                // Same envelope as the disk case above, but three identifiers decode into the NVR
                // disk bean.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        result = gson.fromJson(payload, Disk4NVRParam.class);
                    }
                }
                break;
            }

            // alarm link config
            case 20738: {
                // LinkType picks which sibling object holds the configuration. For example,
                // {"LinkType":2,"LightCfg":{...}} decodes LightCfg into LightCfgLinkConfigBean,
                // and the other siblings are ignored.
                JsonObject jsonObjectCfg = gson.fromJson(data, JsonObject.class);
                if (jsonObjectCfg.has("LinkType")) {
                    int linkType = jsonObjectCfg.get("LinkType").getAsInt();
                    LinkBaseConfigBean configBean;
                    // configBean is typed as the shared base class so that the one parseArray call
                    // after the switch works for all three subtypes.
                    switch (linkType) {
                        case 1:
                            JsonObject audioCfg = jsonObjectCfg.getAsJsonObject("AudioCfg");
                            configBean = gson.fromJson(audioCfg, AudioCfgLinkConfigBean.class);
                            break;
                        case 2:
                            JsonObject lightCfg = jsonObjectCfg.getAsJsonObject("LightCfg");
                            configBean = gson.fromJson(lightCfg, LightCfgLinkConfigBean.class);
                            break;
                        case 3:
                            JsonObject linkageCfg = jsonObjectCfg.getAsJsonObject("LinkageCfg");
                            configBean = gson.fromJson(linkageCfg, LinkageCfgLinkConfigBean.class);
                            break;
                        default:
                            // A LinkType outside 1 to 3 has no matching sub-object and yields
                            // null.
                            return null;
                    }
                    // Expands packed array fields after Gson binding. Returning without it would
                    // leave those fields unexpanded.
                    configBean.parseArray();
                    return configBean;
                }
                return null;
            }

            case 20739: {
                JsonObject jsonObjectCfg = gson.fromJson(data, JsonObject.class);
                if (jsonObjectCfg.has("CommonCfg")) {
                    // Only the CommonCfg sub-object is bound. parseArray then fills in the fields
                    // that arrive in packed form.
                    AlarmGeneralConfigBean generalConfigBean = gson.fromJson(jsonObjectCfg.getAsJsonObject("CommonCfg"), AlarmGeneralConfigBean.class);
                    generalConfigBean.parseArray();
                    return generalConfigBean;
                }
                return null;
            }

            // smart detection areas, chosen by alarm type
            case 20742: {
                // AlarmType decides both which key holds the area data and which bean type it
                // becomes. A reply without AlarmType gives null.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (!jsonObjectNew.has("AlarmType")) {
                    return null;
                }
                String areaKey;
                // Types 1, 2, 4 and 9 build their own bean types and return at once. Types 3 and 5
                // to 8 only choose a key and share the generic area parse after the switch.
                switch (jsonObjectNew.get("AlarmType").getAsInt()) {
                    case 1: {
                        SmartLinkAreaForMotionDetectBean motionDetectBean = new SmartLinkAreaForMotionDetectBean();
                        // The MotionDetect value is a string containing a JSON array. It is
                        // reparsed into a JsonArray and handed to the bean's own array parser
                        // instead of Gson binding.
                        String motionDetect = jsonObjectNew.get("MotionDetect").getAsString();
                        motionDetectBean.praseArray(new JsonParser().parse(motionDetect).getAsJsonArray());
                        return motionDetectBean;
                    }
                    case 2: {
                        SmartLinkAreaForVideoHideBean videoHideBean = new SmartLinkAreaForVideoHideBean();
                        String videoHide = jsonObjectNew.get("VideoHide").getAsString();
                        videoHideBean.praseArray(new JsonParser().parse(videoHide).getAsJsonArray());
                        return videoHideBean;
                    }
                    case 3:
                        // For example, AlarmType 3 reads the RegionalInvasion object and decodes
                        // it with the common SmartLinkAreaBean below.
                        areaKey = "RegionalInvasion";
                        break;
                    case 4: {
                        // Bound from the TraverseDetect sub-object. detectLineStrToBean then
                        // converts the line description, which arrives as a string, into
                        // structured form.
                        SmartLinkAreaForTraverseDetectBean traverseDetectBean = gson.fromJson(jsonObjectNew.getAsJsonObject("TraverseDetect"), SmartLinkAreaForTraverseDetectBean.class);
                        traverseDetectBean.detectLineStrToBean();
                        return traverseDetectBean;
                    }
                    case 5:
                        areaKey = "PersonStaying";
                        break;
                    case 6:
                        areaKey = "PersonAbsent";
                        break;
                    case 7:
                        areaKey = "ParkingViolation";
                        break;
                    case 8:
                        areaKey = "VehicleRetrograde";
                        break;
                    case 9: {
                        // Person detection has its own bean, and areaStrToBean expands its area
                        // string after Gson binding.
                        SmartLinkAreaForPersonDetectBean personDetectBean = gson.fromJson(jsonObjectNew.getAsJsonObject("PersonDetect"), SmartLinkAreaForPersonDetectBean.class);
                        personDetectBean.areaStrToBean();
                        return personDetectBean;
                    }
                    default:
                        // Any other AlarmType has no known sub-object and yields null.
                        return null;
                }
                // Shared path for the key-selected types. detectAreaStrToBean must follow the Gson
                // binding, because the area arrives as a string field.
                SmartLinkAreaBean areaBean = gson.fromJson(jsonObjectNew.getAsJsonObject(areaKey), SmartLinkAreaBean.class);
                areaBean.detectAreaStrToBean();
                return areaBean;
            }

            // person alarm link config
            case 20745: {
                JsonObject jsonObjectCfg = gson.fromJson(data, JsonObject.class);
                // Same LinkType dispatch as 20738, but into the person-variant beans. Each branch
                // calls its own post-parse method, because the variants do not share one.
                if (jsonObjectCfg.has("LinkType")) {
                    int linkType = jsonObjectCfg.get("LinkType").getAsInt();
                    switch (linkType) {
                        case 1: {
                            JsonObject audioCfg = jsonObjectCfg.getAsJsonObject("AudioCfg");
                            AudioCfgLinkConfigPersonBean audioCfgBean = gson.fromJson(audioCfg, AudioCfgLinkConfigPersonBean.class);
                            audioCfgBean.parseArray();
                            return audioCfgBean;
                        }
                        case 2: {
                            JsonObject lightCfg = jsonObjectCfg.getAsJsonObject("LightCfg");
                            // Held through the base person type, whose parseRecordSched expands
                            // the packed schedule string of the light configuration.
                            LinkBasePersonConfigBean lightCfgLinkConfigBean = gson.fromJson(lightCfg, LightCfgLinkConfigPersonBean.class);
                            lightCfgLinkConfigBean.parseRecordSched();
                            return lightCfgLinkConfigBean;
                        }
                        case 3: {
                            JsonObject linkageCfg = jsonObjectCfg.getAsJsonObject("LinkageCfg");
                            LinkageCfgLinkConfigPersonBean linkageCfgBean = gson.fromJson(linkageCfg, LinkageCfgLinkConfigPersonBean.class);
                            linkageCfgBean.parseArray();
                            return linkageCfgBean;
                        }
                        default:
                            // LinkType values other than 1, 2 and 3 yield null.
                            return null;
                    }
                }
                return null;
            }

            case 20769:
            case 20770: {
                // Both keys must be present. Otherwise the reply yields null without parsing
                // Support.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("Support") && jsonObjectNew.has("TalkMode")) {
                    String support = jsonObjectNew.get("Support").getAsString();
                    // Support holds a JSON array encoded as a string, so it is reparsed before the
                    // positions are scanned.
                    JsonArray jsonArray = new JsonParser().parse(support).getAsJsonArray();
                    ChIsBroadcastTalkBean isBroadcastTalkBean = new ChIsBroadcastTalkBean();
                    ArrayList<Integer> supportList = new ArrayList<>();
                    if (jsonArray != null) {
                        // Collects the 1-based positions whose entry equals 1. For example,
                        // Support "[1,0,1]" gives [1, 3], and an empty array gives an empty list
                        // rather than null.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            int ability = jsonArray.get(i).getAsInt();
                            if (ability == 1) {
                                supportList.add(i + 1);
                            }
                        }
                    }
                    isBroadcastTalkBean.setSupport(supportList);
                    // TalkMode is copied as an integer without any range check.
                    isBroadcastTalkBean.setTalkMode(jsonObjectNew.get("TalkMode").getAsInt());
                    return isBroadcastTalkBean;
                }
                return null;
            }

            // SET_SIMPLE_RECOVERY / SET_FULL_RECOVERY
            case 20771:
            case 20772: {
                // The payload may answer in one of two formats, and both are reduced to a
                // ResultBean carrying an integer code.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // -1 marks a payload that has neither a Header nor a Result, so callers
                        // can tell it apart from a device-reported code.
                        int code = -1;
                        // A substring test on the raw payload text, not a key lookup. Header is
                        // checked first, so a payload containing both words takes the header
                        // branch.
                        if (payload.contains("Header")) {
                            PersonResultBean.DataBeanX resultBean1 = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            code = resultBean1.getHeader().getCode();
                        } else if (payload.contains("Result")) {
                            JSONObject jsonObject = new JSONObject(payload);
                            // optInt gives 0 when Result cannot be read as a number, which the
                            // caller cannot tell apart from a success code.
                            code = jsonObject.optInt("Result");
                        }
                        ResultBean result1 = new ResultBean();
                        result1.setCode(code);
                        result = result1;
                    }
                }
                break;
            }

            // SET_CHANNEL_RESTART
            case 20773: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Same substring test as above. A payload without the word Result gives
                        // -1, and an unparsable payload throws JSONException to the caller, since
                        // there is no try here.
                        int code = payload.contains("Result") ? new JSONObject(payload).optInt("Result") : -1;
                        ResultBean result1 = new ResultBean();
                        result1.setCode(code);
                        result = result1;
                    }
                }
                break;
            }

            case 20815:
                // Bare-bean replies of this group return through the shared exit.
                result = gson.fromJson(data, LightStrategyBean.class);
                break;

            case 20817:
                result = gson.fromJson(data, LensConfigBean.class);
                break;

            case 20819:
                result = gson.fromJson(data, DeviceSetConfigBean.class);
                break;

            case 20820:
                // Bare capability bean, returned directly.
                return gson.fromJson(data, DeviceConfigAbilityBean.class);

            // GET_DEVICE_CHANNEL_LIST
            case 20821:
            case 20825:
                // Two identifiers share the channel list layout.
                result = gson.fromJson(data, ChannelListBean.class);
                break;

            case 20829:
                return gson.fromJson(data, RtmpConfigBean.class);

            // do not disturb
            case 20836: {
                // parse() must run after Gson binding, because it expands the fields that arrive
                // packed inside the bean.
                NotDisturbBean notDisturbBean = gson.fromJson(data, NotDisturbBean.class);
                notDisturbBean.parse();
                return notDisturbBean;
            }

            case 20839:
                return gson.fromJson(data, GB28181ConfigBean.class);

            case 20841:
                return gson.fromJson(data, GB28181ParameterBean.class);

            case 20850:
                return gson.fromJson(data, WifiLightConfigResultBean.class);

            case 20852: {
                // The reply text is the inner Data object itself. It is wrapped into a
                // VideoManageBean with result 0, so callers that read the wrapper's result field
                // see success.
                VideoManageBean.DataDTO dataDTO = gson.fromJson(data, VideoManageBean.DataDTO.class);
                VideoManageBean videoManageBean = new VideoManageBean();
                videoManageBean.setData(dataDTO);
                videoManageBean.setResult(0);
                return videoManageBean;
            }

            case 20854:
            case 20855:
            case 20856:
            case 20857:
            case 20858:
            case 20859:
            case 20860:
            case 20861:
            case 65577:
            case 65579:
            case 65652:
            case 65654: {
                // Twelve identifiers share the encode-ability layout.
                ChannelEcondeAbilityBean encodeAbilityBean = gson.fromJson(data, ChannelEcondeAbilityBean.class);
                if (encodeAbilityBean != null) {
                    // initMap builds a lookup from the bound lists. It is skipped when Gson
                    // returns null, for example on empty input, and that null is returned.
                    encodeAbilityBean.initMap();
                }
                return encodeAbilityBean;
            }

            case 20862:
            case 20863:
            case 20864:
                return gson.fromJson(data, OneKeyDriveBean.class);

            case 20865:
                return gson.fromJson(data, DriveSetBean.class);

            case 20866:
                return gson.fromJson(data, GunBallOSDBean.class);

            case 20868:
            case 20869:
                result = gson.fromJson(data, SoundConfigBallBean.class);
                break;

            case 20870:
            case 20871:
                result = gson.fromJson(data, DriveConfigBallBean.class);
                break;

            // SET_CORRECTION_INFO
            case 20872:
            case 20887:
                result = gson.fromJson(data, BaseConfigBean.class);
                break;

            case 20873:
                return gson.fromJson(data, ConfigAbilityBean.class);

            case 20874:
                // Only the inner DataDTO class is bound here. The full PTZ2Bean is used by
                // 1048722, which receives the enveloped form.
                return gson.fromJson(data, PTZ2Bean.DataDTO.class);

            case 20875:
            case 20877: {
                // The reply text is not read at all, and every reply to these identifiers is
                // reported as code 0.
                ResultBean result1 = new ResultBean();
                result1.setCode(0);
                return result1;
            }

            case 20878:
                return gson.fromJson(data, GuardBean.class);

            case 20881:
                return gson.fromJson(data, TrajectoryBean.class);

            case 20886:
                return gson.fromJson(data, AutomaticMaintenanceBean.class);

            case 20888:
            case 20889:
                result = gson.fromJson(data, UsageSceneBean.class);
                break;

            case 65565:
            case 65698:
                return gson.fromJson(data, AliyunRecordFileList.class);

            case 65570: {
                // The cloud-side ability bean is parsed first, then copied into the app's own
                // LiveViewAbilityBean, which is what callers receive.
                AliyunLiveViewAbilityBean liveViewAbilityBean = gson.fromJson(data, AliyunLiveViewAbilityBean.class);
                LiveViewAbilityBean modelLiveViewAbilityBean = new LiveViewAbilityBean();
                modelLiveViewAbilityBean.aliyunLiveViewAbilityBeanToLiveViewAbilityBean(liveViewAbilityBean);
                return modelLiveViewAbilityBean;
            }

            case 65574:
            case 65650:
            case 65655: {
                // Same parse-then-convert step for channel abilities across three identifiers. No
                // null check comes before the conversion call.
                AliyunChannelAbilityBean channelAbilityBean = gson.fromJson(data, AliyunChannelAbilityBean.class);
                ChannelAbilityBean modelChannelAbilityBean = new ChannelAbilityBean();
                modelChannelAbilityBean.aliyunChannelAbilityBeanToChannelAbilityBean(channelAbilityBean);
                return modelChannelAbilityBean;
            }

            case 65575:
            case 65578:
            case 65651:
            case 65653:
                // Returned in the cloud-side form, without conversion into an app bean.
                return gson.fromJson(data, AliyunChannelEncodeBean.class);

            case 65580: {
                RecordPlanBean bean = gson.fromJson(data, RecordPlanBean.class);
                // parseRecordSched only runs when the schedule string is present and non-empty.
                // Otherwise the bean is returned with that field as Gson bound it.
                if (bean != null && !TextUtils.isEmpty(bean.getRecordSched())) {
                    bean.parseRecordSched();
                }
                return bean;
            }

            case 65582: {
                // Parse-then-convert like 65570, but guarded, so a null from Gson gives null
                // instead of an empty converted bean.
                AliyunDeviceAbilityBean deviceAbilityBean = gson.fromJson(data, AliyunDeviceAbilityBean.class);
                if (deviceAbilityBean != null) {
                    DeviceAbilityBean modelDeviceAbilityBean = new DeviceAbilityBean();
                    modelDeviceAbilityBean.AliyunDeviceAbilityBeanToDeviceAbilityBean(deviceAbilityBean);
                    return modelDeviceAbilityBean;
                }
                return null;
            }

            case 65583: {
                // Same guarded conversion for base-info abilities.
                AliyunBaseInfoAbilityBean baseInfoAbilityBean = gson.fromJson(data, AliyunBaseInfoAbilityBean.class);
                if (baseInfoAbilityBean != null) {
                    BaseInfoAbilityBean modelBaseInfoAbilityBean = new BaseInfoAbilityBean();
                    modelBaseInfoAbilityBean.AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(baseInfoAbilityBean);
                    return modelBaseInfoAbilityBean;
                }
                return null;
            }

            case 65584:
            case 69888:
                // Two identifiers share the base-info layout.
                return gson.fromJson(data, DeviceBaseInfoBean.class);

            case 65586:
                return gson.fromJson(data, ChannelListInfoBean.class);

            case 65588:
                return gson.fromJson(data, NetCardInfoBean.class);

            case 65590:
                return gson.fromJson(data, TimeSetBean.class);

            case 65618:
                return gson.fromJson(data, QueryByMonthBean.class);

            case 65636:
                return gson.fromJson(data, FirmwareUpgradeCheckBean.class);

            case 65637:
                return gson.fromJson(data, FirmwareUpgradeProgressBean.class);

            case 65649: {
                DaylightSavingTimeBean bean1 = gson.fromJson(data, DaylightSavingTimeBean.class);
                // Both the start and the stop day need their month/week/day and time fields
                // expanded from strings. Any exception during the four calls is dropped and the
                // bean is returned as far as it got, so fields after the failing call stay
                // unexpanded.
                try {
                    bean1.getStartDay().parseMonthWeekDay();
                    bean1.getStartDay().parseTime();
                    bean1.getStopDay().parseMonthWeekDay();
                    bean1.getStopDay().parseTime();
                } catch (Exception e) {
                }
                return bean1;
            }

            case 65656:
                return gson.fromJson(data, NetCardCollectionBean.class);

            case 65657:
                return gson.fromJson(data, ChargeStateBean.class);

            case 65667:
                return gson.fromJson(data, MirrorFlipbean.class);

            case 65673: {
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        // The IPC reply carries its OSD text under one of two keys. OSD is
                        // preferred, and when neither key is present the empty string makes Gson
                        // return null.
                        String osdData = "";
                        if (jsonObject.has("OSD")) {
                            osdData = jsonObject.getString("OSD");
                        } else if (jsonObject.has("OSDLattice")) {
                            osdData = jsonObject.getString("OSDLattice");
                        }
                        // The chosen value is a JSON document stored as a string, so it is handed
                        // to Gson as text.
                        return gson.fromJson(osdData, IpcOSDBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }

            // nvr获取所有子设备信息
            case 65686: {
                // Same two-level envelope as 20568, with Data bound into the NVR child device
                // bean.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        return gson.fromJson(jsonObject.toString(), NVRChildDeviceInfoBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }

            case 65689: {
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        // This catch takes every Exception, not only JSONException, so a Gson
                        // failure on the Data text also becomes null.
                        return gson.fromJson(jsonObject.toString(), CruiseListBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }

            case 65690:
            case 65692:
            case 65693: {
                // Inside the envelope, the payload text is bound directly to Cruise, without a
                // Data layer, and no exception is caught.
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    return gson.fromJson(payload, Cruise.class);
                }
                return null;
            }

            case 65699:
                // Bare reply bean through the shared exit.
                result = gson.fromJson(data, PreQueryRecordListBean.class);
                break;

            case 65709: {
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        // Data object of the inner payload, bound to the volume bean.
                        return gson.fromJson(jsonObject.toString(), MicrophoneVolumeBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }

            case 65711: {
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    // Declared outside the try so that a JSONException still reaches the return
                    // below. In that case it returns the null it was initialised with.
                    MotionDetectionBean motionDetectionBean = null;
                    try {
                        JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                        motionDetectionBean = gson.fromJson(jsonObject.toString(), MotionDetectionBean.class);
                        if (motionDetectionBean != null) {
                            // Both parse calls expand string fields into structures, and they run
                            // only when Gson produced a bean.
                            motionDetectionBean.parseAlarmTime();
                            motionDetectionBean.parseMotionScope();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return motionDetectionBean;
                }
                return null;
            }

            case 65713: {
                JsonObject jsonObjectNew = gson.fromJson(data, JsonObject.class);
                if (jsonObjectNew.has("ResultCode") && jsonObjectNew.get("ResultCode").getAsInt() == 0) {
                    String payload = jsonObjectNew.get("Payload").getAsString();
                    try {
                        JSONObject jsonObject = new JSONObject(payload);
                        // Unlike 20590, Header is checked with has() first, so a payload without a
                        // header gives null through the fall-through, not through the catch.
                        if (jsonObject.has("Header") && jsonObject.getJSONObject("Header").getInt("Code") == 0) {
                            return gson.fromJson(jsonObject.getJSONObject("Data").toString(), DriveSetBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }

            case 65717: {
                // Typed envelope. The payload is bound directly to the drive result bean.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        result = gson.fromJson(payload, GetDriveResultBean.class);
                    }
                }
                break;
            }

            case 65792: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Same envelope-then-bind pattern, for the person bean.
                        result = gson.fromJson(payload, PersonBean.class);
                    }
                }
                break;
            }

            case 65793:
            case 65796:
            case 65800:
            case 65808:
            case 65921:
            case 65925:
                // The whole reply, envelope included, is bound to PersonResultBean, so callers
                // read the codes from the bean itself.
                result = gson.fromJson(data, PersonResultBean.class);
                break;

            case 65794: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the person sound bean.
                        result = gson.fromJson(payload, PersonSoundBean.class);
                    }
                }
                break;
            }

            case 65795:
            case 65801:
            case 65926: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Three identifiers share the envelope-then-bind step for the person link
                        // bean.
                        result = gson.fromJson(payload, PersonLinkBean.class);
                    }
                }
                break;
            }

            case 65799: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the e-bike parameter bean.
                        result = gson.fromJson(payload, EbikeParam.class);
                    }
                }
                break;
            }

            //人体检测
            case 65809: {
                // Reduces the reply to a support flag: code 0 when any entry of Data.List has a
                // DetectPerson key, code 1 when none does or parsing fails, and the device's own
                // Result when that is non-zero.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            // optInt yields 0 for a missing Result, so a payload without that key
                            // is treated as a success and its list is scanned.
                            int result2 = jsonObject.optInt("Result");
                            if (result2 == 0) {
                                JSONArray dataArray = jsonObject.getJSONObject("Data").getJSONArray("List");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    // For example, List [{"EBike":{}},{"DetectPerson":{}}] stops
                                    // at the second entry with code 0. An empty list leaves result
                                    // null, and the check below then sets code 1.
                                    if (dataArray.getJSONObject(i).has("DetectPerson")) {
                                        ResultBean result1 = new ResultBean();
                                        result1.setCode(0);
                                        result = result1;
                                        break;
                                    }
                                }
                                // result is still null only when the loop found no match, because
                                // it was null on entry to this case.
                                if (result == null) {
                                    ResultBean result1 = new ResultBean();
                                    result1.setCode(1);
                                    result = result1;
                                }
                            } else {
                                ResultBean result1 = new ResultBean();
                                result1.setCode(result2);
                                result = result1;
                            }
                        } catch (Exception e) {
                            // Any failure while reading Data.List, including a missing key, is
                            // reported as code 1 instead of null.
                            e.printStackTrace();
                            ResultBean result1 = new ResultBean();
                            result1.setCode(1);
                            result = result1;
                        }
                    }
                }
                break;
            }

            // GET_EBIKE_ENBLE / GET_VIDEOHIDE_ENABLE
            case 65810:
            case 1048848: {
                // Same scan as 65809 but for the EBike key, shared by two identifiers. The codes
                // mean the same: 0 for found, 1 for not found or failed, otherwise the device
                // Result.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            int result2 = jsonObject.optInt("Result");
                            if (result2 == 0) {
                                JSONArray dataArray = jsonObject.getJSONObject("Data").getJSONArray("List");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    if (dataArray.getJSONObject(i).has("EBike")) {
                                        ResultBean result1 = new ResultBean();
                                        result1.setCode(0);
                                        result = result1;
                                        break;
                                    }
                                }
                                if (result == null) {
                                    ResultBean result1 = new ResultBean();
                                    result1.setCode(1);
                                    result = result1;
                                }
                            } else {
                                ResultBean result1 = new ResultBean();
                                result1.setCode(result2);
                                result = result1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultBean result1 = new ResultBean();
                            result1.setCode(1);
                            result = result1;
                        }
                    }
                }
                break;
            }

            case 65859: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        result = gson.fromJson(payload, AudioBean.class);
                    }
                }
                break;
            }

            // SET_DEVICE_VOICE / SET_ALARM_ON / SET_ALARM_OFF
            case 65860:
            case 66562:
            case 66563: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                // A non-empty payload is required, but its content is not read. The code copied
                // below is the envelope ResultCode, which this condition has already fixed at 0.
                if (resultBean != null && resultBean.getResultCode() == 0 && !TextUtils.isEmpty(resultBean.getPayload())) {
                    ResultBean result1 = new ResultBean();
                    result1.setCode(resultBean.getResultCode());
                    result = result1;
                }
                break;
            }

            case 65907:
                result = gson.fromJson(data, QueryMessageStatusBean.class);
                break;

            case 65920: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        result = gson.fromJson(payload, VoiceLinkTimeBean.class);
                    }
                }
                break;
            }

            // GET_VOICE_CONFIG: ResList arrives as an array and is handed on as a string
            case 65922: {
                // Holds a rewritten copy of the reply. It stays null when the reply is not in the
                // array form, and in that case the original text is used.
                String voiceData = null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The rewrite only applies when ResultCode is present and ResList is a real
                    // JSON array. A ResList that is already a string is left alone.
                    if (jsonObject.has("ResultCode") && jsonObject.has("ResList")
                            && jsonObject.get("ResList") instanceof JSONArray) {
                        JSONObject voiceObject = new JSONObject();
                        voiceObject.put("ResultCode", jsonObject.get("ResultCode"));
                        // toString turns the array into its JSON text, so the new object carries
                        // ResList as a string value. All other keys of the original reply are
                        // dropped.
                        voiceObject.put("ResList", jsonObject.get("ResList").toString());
                        voiceData = voiceObject.toString();
                    }
                } catch (Exception e) {
                    voiceData = null;
                }
                // Falls back to the untouched reply when no rewrite happened or it failed. A
                // failed rewrite therefore still gets a Gson attempt on the original text.
                result = gson.fromJson(TextUtils.isEmpty(voiceData) ? data : voiceData, VoiceConfigBean.class);
                break;
            }

            case 65923: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                // Unlike most envelope cases, the ResultCode is not required to be 0. Any parsed
                // envelope yields a ResultBean carrying whatever code it had.
                if (resultBean != null) {
                    ResultBean result1 = new ResultBean();
                    result1.setCode(resultBean.getResultCode());
                    result = result1;
                }
                break;
            }

            case 65924: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                // Stays null when the envelope fails or the payload is empty. Once the payload is
                // read, some bean is always produced: the alarm list on success, or result code 1
                // on a device error or exception.
                VoiceAlarmLinkBean voiceAlarmLink = null;
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            // A non-zero Result is not passed through as it is in 65809. It
                            // collapses to result code 1.
                            int result2 = jsonObject.optInt("Result");
                            if (result2 == 0) {
                                JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("List");
                                List<VoiceAlarmLinkBean.AlarmLinkBean> list = new ArrayList<>();
                                JSONObject jsonObject1 = null;
                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean;
                                // Each list entry may contribute several alarm items, one per
                                // recognised key, added in the fixed order of the checks below.
                                // Entries are processed in array order, so a key present in two
                                // entries yields two items.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject1 = jsonArray.getJSONObject(i);
                                    // Fresh bean per list entry for the first check. Every later
                                    // check makes its own new bean before filling it, so no
                                    // instance is added twice and editing one item never changes
                                    // another.
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    if (jsonObject1.has("CounterWire")) {
                                        // The label text comes from the application's resources,
                                        // so it follows the device language settings of the app
                                        // rather than the reply.
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string1));
                                        // Every item built here starts with alarm time type 1 and
                                        // unchecked. Only the label and detectLinkType differ
                                        // between keys.
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(1);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    if (jsonObject1.has("DetectWire")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string2));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(2);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //区域入侵、电子围栏告警
                                    if (jsonObject1.has("DetectRegion") || jsonObject1.has("ElectronFence")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string4));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(3);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //物品丢失/遗留
                                    if (jsonObject1.has("ObjectRegion")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string5));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(4);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //声音异常
                                    if (jsonObject1.has("SoundDetect")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string15));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(5);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //智能运动侦测
                                    if (jsonObject1.has("SmartMotion")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string11));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(6);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //视频质量诊断
                                    if (jsonObject1.has("VideoDiagnose")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string14));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(7);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //火焰报警
                                    if (jsonObject1.has("DetectFire")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string13));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(8);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //车牌检测
                                    if (jsonObject1.has("DetectPlate")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string12));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(9);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //人脸检测
                                    if (jsonObject1.has("DetectFace")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string16));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(10);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //逆行
                                    if (jsonObject1.has("Retrograde")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string7));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(11);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //超密度
                                    if (jsonObject1.has("HighDensity")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string8));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(12);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    // Keys without a separate label in this code are handled the
                                    // same way: the key's presence alone adds an item with a fixed
                                    // type, here 13.
                                    if (jsonObject1.has("MaxHeight")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string9));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(13);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //场景变更
                                    if (jsonObject1.has("ScenceChange")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string10));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        // The type numbers are not contiguous. This key maps to
                                        // 15, and no check in this case produces 14.
                                        alarmLinkBean.setDetectLinkType(15);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //人体检测
                                    if (jsonObject1.has("DetectPerson")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string17));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(16);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    //人员缺岗检测
                                    if (jsonObject1.has("DetectAbsent")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string18));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(17);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                    // The EBike key maps to type 21, the highest value used in
                                    // this case.
                                    if (jsonObject1.has("EBike")) {
                                        alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string19));
                                        alarmLinkBean.setAlarmTimeType(1);
                                        alarmLinkBean.setDetectLinkType(21);
                                        alarmLinkBean.setCheck(false);
                                        list.add(alarmLinkBean);
                                    }
                                }
                                // Built after the loop, so a successful reply with an empty List
                                // still returns a bean with code 0 and an empty alarm list.
                                voiceAlarmLink = new VoiceAlarmLinkBean();
                                voiceAlarmLink.setResultcode(0);
                                voiceAlarmLink.setAlarmLinkList(list);
                            } else {
                                voiceAlarmLink = new VoiceAlarmLinkBean();
                                voiceAlarmLink.setResultcode(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in the loop, including a missing Data or List key or a
                            // resource lookup failure, discards the partial list and reports code
                            // 1.
                            voiceAlarmLink = new VoiceAlarmLinkBean();
                            voiceAlarmLink.setResultcode(1);
                        }
                        result = voiceAlarmLink;
                    }
                }
                break;
            }

            case 66306: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Returns directly, unlike the NVR variant below, which goes through
                        // result. Both give null on a failed envelope.
                        return gson.fromJson(payload, DiskFormatProgressBean.class);
                    }
                }
                return null;
            }

            case 66310: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        result = gson.fromJson(payload, DiskFormatProgress4NVRBean.class);
                    }
                }
                break;
            }

            // GET_ALARM_SUPPORT
            case 66560: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            // Reports support only by a match on DeviceTypeString.
                            JSONObject jsonObject = new JSONObject(payload).getJSONObject("Data");
                            String deviceType = jsonObject.optString("DeviceTypeString");
                            // A substring match, so any type string containing ipc_guard sets code
                            // 1. Every other outcome, including a parse error, leaves result null,
                            // and callers must read null as a negative answer, not a failure.
                            if (!TextUtils.isEmpty(deviceType) && deviceType.contains("ipc_guard")) {
                                ResultBean result1 = new ResultBean();
                                result1.setCode(1);
                                result = result1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            case 66561: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the alarm state bean.
                        result = gson.fromJson(payload, AlarmGetBean.class);
                    }
                }
                break;
            }

            case 1048704:
                // Bare-bean replies for these two identifiers, with no envelope check.
                result = gson.fromJson(data, WifIChangeBean.class);
                break;

            case 1048705:
                result = gson.fromJson(data, FacePicBean.class);
                break;

            case 1048706: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Here the payload is bound to the full VideoManageBean. Case 20852
                        // instead builds the wrapper itself from a bare Data object.
                        result = gson.fromJson(payload, VideoManageBean.class);
                    }
                }
                break;
            }

            // set commands answered with a header code
            case 1048707:
            case 1048708:
            case 1048710:
            case 1048712:
            case 1048713:
            case 1048720:
            case 1048724:
            case 1048726:
            case 1048850:
            case 1048852: {
                // Ten set commands share this body. The code returned is the Header.Code from the
                // inner payload, not the envelope ResultCode, which must already be 0 to get here.
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // The payload is bound to the inner DataBeanX class only to reach its
                        // header. The rest of the payload is ignored.
                        PersonResultBean.DataBeanX resultBean1 = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                        ResultBean result1 = new ResultBean();
                        result1.setCode(resultBean1.getHeader().getCode());
                        result = result1;
                    }
                }
                break;
            }

            case 1048709: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the OSD configuration bean.
                        result = gson.fromJson(payload, OsdConfigBean.class);
                    }
                }
                break;
            }

            case 1048711: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the alarm configuration bean.
                        result = gson.fromJson(payload, AlarmConfigBean.class);
                    }
                }
                break;
            }

            case 1048722: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Full PTZ2Bean from the payload, returned directly. A failed envelope or
                        // empty payload falls to the null return.
                        return gson.fromJson(payload, PTZ2Bean.class);
                    }
                }
                return null;
            }

            case 1048849: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the video-hide bean.
                        result = gson.fromJson(payload, VideohideBean.class);
                    }
                }
                break;
            }

            case 1048851: {
                TransControlv2ResultBean resultBean = gson.fromJson(data, TransControlv2ResultBean.class);
                if (resultBean != null && resultBean.getResultCode() == 0) {
                    String payload = resultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // Envelope-then-bind for the video person bean.
                        result = gson.fromJson(payload, VideoPersonBean.class);
                    }
                }
                break;
            }

            default:
                // An identifier without a case is reported as null, the same result as a failed
                // reply, so callers cannot tell the two apart.
                return null;
        }

        // Shared exit for every case that used break. It carries whatever the case assigned, or
        // null when the case's conditions were not met.
        return result;

    }

}
