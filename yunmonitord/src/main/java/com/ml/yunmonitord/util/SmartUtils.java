/*
 * Decodes smart-analytics metadata frames from a ByteBuffer into rule geometry, detection
 * rectangles and face results, and also holds the code tables (node types, request codes, config
 * paths, form names, keys) the rest of the app shares. The three frame decoders walk the same
 * layout: a HeadStruct header gives the node count and total frame length, and nodes start at byte
 * 36. Each node is a 20-byte SmartNodeInfoStruct header followed by dwDataLens bytes of payload,
 * and a bad magic or an overrun stops the walk. A per-type struct in each payload gives start_seek
 * and data_len for an extension block, which the getExt* helpers parse into float ratios from
 * numerator/denominator pairs. Results go into static maps on MyGLSurfaceView (faceDic,
 * rulePointsDic, resultRectsDic); each decoder clears its own map first and then refills it keyed
 * by node dwId.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.struct.AbsentRuleStruct;
import com.ml.yunmonitord.model.struct.CountResultStruct;
import com.ml.yunmonitord.model.struct.CountRuleStruct;
import com.ml.yunmonitord.model.struct.Face200;
import com.ml.yunmonitord.model.struct.Face200V1;
import com.ml.yunmonitord.model.struct.Face200V2;
import com.ml.yunmonitord.model.struct.Face200V3;
import com.ml.yunmonitord.model.struct.Face200V4;
import com.ml.yunmonitord.model.struct.FaceRectV4Struct;
import com.ml.yunmonitord.model.struct.FaceResultV2Struct;
import com.ml.yunmonitord.model.struct.HeadStruct;
import com.ml.yunmonitord.model.struct.PersonResultStruct;
import com.ml.yunmonitord.model.struct.PersonResultStruct2;
import com.ml.yunmonitord.model.struct.PersonStuct;
import com.ml.yunmonitord.model.struct.PersonStuct2;
import com.ml.yunmonitord.model.struct.PointParam;
import com.ml.yunmonitord.model.struct.RectParam;
import com.ml.yunmonitord.model.struct.RectStruct;
import com.ml.yunmonitord.model.struct.RegionResultStruct;
import com.ml.yunmonitord.model.struct.RegionRuleStruct;
import com.ml.yunmonitord.model.struct.RetrogradeResultStruct;
import com.ml.yunmonitord.model.struct.SmartFaceModel;
import com.ml.yunmonitord.model.struct.SmartFaceResultModel;
import com.ml.yunmonitord.model.struct.SmartFrameModel;
import com.ml.yunmonitord.model.struct.SmartNodeInfoStruct;
import com.ml.yunmonitord.model.struct.SmartResultCountModel;
import com.ml.yunmonitord.model.struct.SmartResultModel;
import com.ml.yunmonitord.model.struct.WireRuleStruct;
import com.ml.yunmonitord.yuv.MyGLSurfaceView;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Only static members. The decoders write into static maps owned by MyGLSurfaceView, so every
 * caller of a decoder shares and replaces the same map contents.
 */
public class SmartUtils {
    public static final String TAG = "SmartUtils";
    /**
     * Reference frame size of 704 by 576. The decoders below work only in ratios and never scale
     * by these.
     */
    public final static int NVR_WIDTH = 704;
    public final static int NVR_HEIGHT = 576;

    /**
     * Marker that each node header (dwMagic) and each extension block must begin with. When it
     * does not match, a frame decoder stops walking and a getExt* helper returns an empty list.
     */
    public static final int ANTS_COM_SMART_MAGIC = 320116008;
    /**
     * The node type codes below are matched against SmartNodeInfoStruct.dwType. A value with no
     * case in a decoder's switch still produces a model, with null lists.
     */
    public static final int ANTS_COM_IVS_NODE_TYPE_INVALId = 0;
    //计数

    public static final int ANTS_COM_IVS_NODE_TYPE_COUNTER = 1;

    //电子围栏

    public static final int ANTS_COM_IVS_NODE_TYPE_WIRE = 2;

    //区域

    public static final int ANTS_COM_IVS_NODE_TYPE_REGION = 3;

    //物品


    public static final int ANTS_COM_IVS_NODE_TYPE_OBJECT = 4;

    //运动侦测

    public static final int ANTS_COM_IVS_NODE_TYPE_MOTION = 5;

    //场景切换

    public static final int ANTS_COM_IVS_NODE_TYPE_SCENCE_CHANGE = 6;

    //人脸

    public static final int ANTS_COM_IVS_NODE_TYPE_FACE = 7;

    //火焰

    public static final int ANTS_COM_IVS_NODE_TYPE_FIRE = 8;

    //车牌

    public static final int ANTS_COM_IVS_NODE_TYPE_PLATE = 9;

    //云台追踪

    public static final int ANTS_COM_IVS_NODE_TYPE_DOME_TRACK = 10;


    //测温数据

    public static final int ANTS_COM_IVS_NODE_TYPE_TEMPERATURE = 11;


    /**
     * In decodeIFrame its rule is read with the wire layout (WireRuleStruct). In decodePFrame its
     * result is read with RetrogradeResultStruct.
     */
    public static final int ANTS_COM_IVS_NODE_TYPE_RETROGRADE = 12;


    /**
     * decodePFrame reads this type with PersonResultStruct2 and getExtRectArr4Person2. That is a
     * separate layout from type 18.
     */
    public static final int ANTS_COM_IVS_NODE_TYPE_14 = 14;


    /**
     * decodePFrame reads this type with PersonResultStruct and getExtRectArr4Person.
     */
    public static final int ANTS_COM_IVS_NODE_TYPE_HUMANOID = 18;


    /**
     * In decodeIFrame this type has no arrow, so its rule point list is empty rather than null. In
     * decodePFrame it reuses the RetrogradeResultStruct layout.
     */
    public static final int ANTS_COM_IVS_NODE_TYPE_ABSENT = 19;


    /**
     * Upper bound of the type range. None of the switches here reach it.
     */
    public static final int ANTS_COM_IVS_NODE_TYPE_MAX = 999;

    //人车统计 add and sub

    public static final int ECNT_COM_ADD_ONLY = 0;

    /**
     * Counting modes for the add-and-subtract statistics, alongside ECNT_COM_ADD_ONLY = 0. The
     * decoders in this class do not read them.
     */
    public static final int ECNT_COM_ADD_SUB = 1;

    public static final int ECNT_COM_ADD_BOTH = 2;






    /**
     * Config paths and keys for the image light ability and attributes. They pair with
     * Requst_Link_Light and Requst_Link_Light2.
     */
    public static final String Link_Light = "/boardsys/image/Ability";

    public static final String Link_Light2 = "/boardsys/image/Attribute/all";

    public static final String Key_Light = "light";

    public static final String Key_Light_Support = "lightsupport";

    /**
     * Linkage config paths, one per smart feature. Each has a matching triggercfg time-strategy
     * path below.
     */
    public static final String Link_DetectRegion = "/alarm/LinkageCfg/DetectRegion"; //区域入侵

    public static final String Link_Retrograde = "/alarm/LinkageCfg/Retrograde"; //逆行

    public static final String Link_CounterWire = "/alarm/LinkageCfg/counterwire"; //计数设置

    public static final String Link_DetectAbsent = "/alarm/LinkageCfg/DetectAbsent"; //物品遗留

    public static final String Link_Person = "/alarm/LinkageCfg/DetectPerson"; //人流量联动

    /**
     * Time-strategy paths. Their request codes are Requst_Time_* (6–9) and
     * Requst_Time_DetectPerson (1115).
     */
    public static final String Time_DetectRegion = "/alarm/triggercfg/DetectRegion";//区域入侵时间策略

    public static final String Time_Persons = "/alarm/triggercfg/DetectPerson";//人流量时间策略

    public static final String Time_Retrograde = "/alarm/triggercfg/Retrograde";//逆行时间策略

    public static final String Time_CounterWire = "/alarm/triggercfg/counterwire";//计数时间策略

    public static final String Time_DetectAbsent = "/alarm/triggercfg/DetectAbsent";//物品移走时间策略


    /**
     * Key names used when storing or passing smart settings.
     */
    public static final String Key_Point = "point";

    public static final String Key_Time_CounterWire = "Time_CounterWire";

    /**
     * NVR form names. Each selects the configuration page that the matching Requst_NVR_* or
     * Requst_Set_NVR_* code addresses.
     */
    public static final String Smart_NVR_Link = "frmDetectLinkPara"; //联动

    /**
     * Same string as Smart_IPC_AlarmAudio, so both constants name one form.
     */
    public static final String Smart_NVR_Sound = "frmAudioAlarmCfg"; //声音
    public static final String Smart_NVR_Time = "frmSmartLinkPara"; //智能时间策略

    public static final String Smart_NVR_CounterWire = "frmTargetCountPara"; //计数

    public static final String Smart_NVR_DetectRegion = "frmRegionDectPara"; //区域入侵

    public static final String Smart_NVR_Retrograde = "frmRetrogradeDectPara"; //逆行检测

    public static final String Smart_NVR_DetectAbsent = "frmAbsentDectPara"; //物品移走

    public static final String Smart_NVR_Person = "frmVideoPersonPara"; //人流量

    public static final String Smart_NVR_Ability = "frmLeftMenu";

    public static final String NVR_Light = "frmImageCapability";

    public static final String NVR_Light2 = "frmVideoParaEx";

    public static final String Smart_IPC_AlarmAudio = "frmAudioAlarmCfg";

    /**
     * Request codes. All values defined in this class are distinct: IPC smart reads 1–5, time 6–9,
     * link 10, sets 12–18, NVR 51–61, and light/persons 1111–1115.
     */
    public final static int Requst_Link = 10;

    public static final int Requst_Set_Time = 12;

    public static final int Requst_Set_Link = 13;

    public final static int Requst_Set_CounterWire = 14;

    public final static int Requst_Set_DetectRegion = 15;

    public final static int Requst_Set_Retrograde = 16;

    public final static int Requst_Set_DetectAbsent = 17; //物品遗留

    public final static int Requst_Set_AlarmAudio = 18;

    public final static int Requst_Set_NVR_DetectRegion = 57;

    public final static int Requst_Set_NVR_Retrograde = 58;

    public final static int Requst_Set_NVR_DetectAbsent = 59;


    /**
     * Time-strategy request codes, one per feature, in the same order as the Requst_Smart_* codes
     * 2–5.
     */
    public final static int Requst_Time_CounterWire = 6;

    public final static int Requst_Time_DetectRegion = 7;

    public final static int Requst_Time_Retrograde = 8;

    public final static int Requst_Time_DetectAbsent = 9;


    public final static int Requst_Link_Sound = 1111;  //鸣笛控制

    /**
     * Reads of the IPC SmartServer attributes. They pair with the Smart_* paths below.
     */
    public final static int Requst_Smart_Ability = 1;

    public final static int Requst_Smart_CounterWire = 2;  //计数

    public final static int Requst_Smart_DetectRegion = 3;  //区域入侵

    public final static int Requst_Smart_Retrograde = 4;  //逆行

    public final static int Requst_Smart_DetectAbsent = 5; //物品遗留

    /**
     * NVR reads (51–55, 60) and NVR sets (56–59, 61) for the same features.
     */
    public final static int Requst_NVR_Ability = 51;

    public final static int Requst_NVR_CounterWire = 52;  //计数

    public final static int Requst_NVR_DetectRegion = 53;  //区域入侵

    public final static int Requst_NVR_Retrograde = 54;  //逆行

    public final static int Requst_NVR_DetectAbsent = 55; //物品遗留

    public final static int Requst_NVR_Person = 60; //人流量

    public final static int Requst_Set_NVR_CounterWire = 56; //计数

    public final static int Requst_Set_NVR_Person = 61; //人流量


    public final static int Requst_Link_Light = 1112;//补光灯

    public final static int Requst_Link_Light2 = 1113;

    public final static int Requst_Smart_Persons = 1114;//人流量统计

    public final static int Requst_Time_DetectPerson = 1115;//人流量时间策略


    /**
     * SmartServer resource paths. Ability and four attribute paths match Requst_Smart_Ability
     * through Requst_Smart_DetectAbsent, and Persons matches Requst_Smart_Persons.
     */
    public final static String Smart_Ability = "/SmartServer/Ability";

    public final static String Smart_CounterWire = "/SmartServer/Attribute/CounterWire";

    public final static String Smart_DetectRegion = "/SmartServer/Attribute/DetectRegion";

    public final static String Smart_Retrograde = "/SmartServer/Attribute/Retrograde";

    public final static String Smart_DetectAbsent = "/SmartServer/Attribute/DetectAbsent";

    public final static String Smart_Persons = "/SmartServer/Attribute/Persons";

    /**
     * Map or bundle keys for channel, uid and per-feature settings.
     */
    public static final String Key_Uid = "Uid";
    public static final String Key_Alarm_Audio = "AlarmAudio";
    public static final String Key_CH = "channel";
    public static final String Key_AB = "ab";
    public static final String Key_Target = "target";
    public static final String Key_Link = "link";
    public static final String Key_Link_Sound = "link_sound";

    /**
     * Per-feature keys. Their names match the last part of the Smart_* attribute paths.
     */
    public static final String Key_DetectRegion = "DetectRegion";  //区域入侵
    public static final String Key_CounterWire = "CounterWire";  //计数
    public static final String Key_Retrograde = "Retrograde"; //逆行
    public static final String Key_DetectAbsent = "DetectAbsent"; //物品遗留

    /**
     * Origin codes 1–5 that tell which smart feature a screen or request came from.
     */
    public static final int From_DetectRegion = 1;
    public static final int From_CounterWire = 2;
    public static final int From_Retrograde = 3;

    public static final int From_DetectAbsent = 4; //遗留移走


    public static final int From_Persons = 5; //人流量统计

    /**
     * Version numbers per feature. Only DetectRegion is at version 2.
     */
    public static final int Version_DetectAbsent = 1;
    public static final int Version_DetectRegion = 2;
    public static final int Version_CounterWire = 1;
    public static final int Version_Retrograde = 1;


    /**
     * Rebuilds MyGLSurfaceView.faceDic from a P frame, keyed by node dwId. Only FACE nodes of version
     * 302 or 200 are read.
     * Any exception ends decoding silently, keeping entries stored so far.
     */
    public static void decodeFacePFrame(ByteBuffer in, int in_buflen) {
        // A short or corrupt buffer surfaces as BufferUnderflowException from the struct reads, or
        // IllegalArgumentException from position() when an offset passes the limit.
        try {
            HeadStruct headStruct = new HeadStruct(in);
            int smart_node_count = headStruct.smart_header.ivs_node_num;// 标示结构个数
            int uiFrameLen = headStruct.uiFrameLen;// 数据帧总长
            // Cleared before decoding, so faces from the previous frame vanish even when this
            // frame has no FACE node.
            MyGLSurfaceView.faceDic.clear();

            // start_pos is an absolute buffer index, and so is every start_seek used later. The
            // frame header is therefore expected at index 0 of the buffer.
            int start_pos = 36;   // 数据内容帧可能有多个包,从第一包开始(跳过36字节头)
            // Two bounds stop the walk: the declared node count, or reaching the frame length. For
            // example, with uiFrameLen 200, a node at 36 whose dwDataLens is 60 moves start_pos to
            // 116 for the next node.
            for (int node_index = 0; node_index < smart_node_count && start_pos <= uiFrameLen; node_index++) {// 遍历每个包的内容
                in.position(start_pos);// 指针游标移到包起始位置
                // Reads the node header from start_pos. It leaves the buffer right at the node
                // payload, which the per-version structs below read next.
                SmartNodeInfoStruct smart_node = new SmartNodeInfoStruct(in);
                // 20 is the node header size. From here, start_pos points at the payload until
                // dwDataLens is added at the end of the loop.
                start_pos += 20;
                // 数据头索引越界
                if (start_pos > uiFrameLen) {
                    return;
                }
                // 校验头位置移动出错
                if (smart_node.dwMagic != ANTS_COM_SMART_MAGIC) {
                    return;
                }
                // Other node types add nothing here. They are only skipped by the dwDataLens step
                // at the bottom of the loop.
                if (smart_node.dwType == ANTS_COM_IVS_NODE_TYPE_FACE) {
                    List<SmartFaceModel> smartFaceModels = new ArrayList<>();
                    int version = smart_node.dwVersion;
                    // Version 302 carries exactly one face per node. Version 200 can carry
                    // several.
                    if (version==302){
                        FaceResultV2Struct faceResultStruct=new FaceResultV2Struct(in);
                        int data_len=faceResultStruct.data_len;
                        // The block must hold at least the 4-byte marker read next. Shorter blocks
                        // leave this node out of faceDic.
                        if (data_len>=4){
                            in.position(faceResultStruct.start_seek);
                            int ANTS_COM_FACE_MAGIC_NUMER = in.getInt();
                            if (ANTS_COM_FACE_MAGIC_NUMER == ANTS_COM_SMART_MAGIC) {
                                FaceRectV4Struct faceRectV4Struct=new FaceRectV4Struct(in);
                                // If any denominator is zero, the node gets no faceDic entry at
                                // all. The version 200 path below stores a zero rectangle instead.
                                if (faceRectV4Struct.x.denominator!=0&&
                                        faceRectV4Struct.y.denominator!=0&&
                                        faceRectV4Struct.w.denominator!=0&&
                                        faceRectV4Struct.h.denominator!=0){
                                    // Each field is a ratio. For example, x = 176/704 gives 0.25.
                                    RectParam faceRect=new RectParam(
                                            (1.0f*faceRectV4Struct.x.numerator)/faceRectV4Struct.x.denominator,
                                            (1.0f*faceRectV4Struct.y.numerator)/faceRectV4Struct.y.denominator,
                                            (1.0f*faceRectV4Struct.w.numerator)/faceRectV4Struct.w.denominator,
                                            (1.0f*faceRectV4Struct.h.numerator)/faceRectV4Struct.h.denominator
                                            );
                                    SmartFaceModel smartFaceModel = new SmartFaceModel();
                                    smartFaceModel.setIvsFrameType(smart_node.dwType);
                                    smartFaceModel.setRectParam(faceRect);
                                    smartFaceModel.setDwId(smart_node.dwId);
                                    smartFaceModel.setLiveness(faceRectV4Struct.liveness);
                                    float temp=faceRectV4Struct.temp;
                                    // Rounded half-up to one decimal before the unit is appended.
                                    // For example, 36.56 becomes "36.6℃".
                                    smartFaceModel.setTemp(new BigDecimal(temp).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()+"℃");
                                    smartFaceModel.setTemp_valid(faceRectV4Struct.temp_valid);
                                    smartFaceModel.setDwVersion(smart_node.dwVersion);
                                    smartFaceModels.add(smartFaceModel);
                                    SmartFaceResultModel smartFaceResultModel = new SmartFaceResultModel();
                                    smartFaceResultModel.setDwId(smart_node.dwId);
                                    smartFaceResultModel.setSmartFaceModels(smartFaceModels);
                                    // One-element list per node, keyed by node dwId. A later node
                                    // with the same dwId replaces this entry.
                                    MyGLSurfaceView.faceDic.put(smart_node.dwId, smartFaceResultModel);
                                }
                            }
                        }
                    }else if (version == 200) {
                        Face200 face200 = new Face200(in);
                        in.position(face200.start_seek);
                        int ANTS_COM_FACE_MAGIC_NUMER = in.getInt();
                        if (ANTS_COM_FACE_MAGIC_NUMER == ANTS_COM_SMART_MAGIC) {
                            // faceSeek remembers where the next face record starts, because
                            // reading the extension block below moves the buffer position.
                            int faceSeek = in.position();
                            // Faces are read only while pic_data_len is 0. With picture data
                            // present, the node still gets a faceDic entry, but with an empty
                            // list.
                            for (int i = 0; i < face200.result_cnt && face200.pic_data_len == 0; i++) {
                                SmartFaceModel smartFaceModel = new SmartFaceModel();
                                // Restores the position that the previous face's extension reads
                                // moved away from.
                                in.position(faceSeek);
                                Face200V4 face200V4 = new Face200V4(in, 0);//人脸坐标
                                faceSeek = in.position();
                                RectParam faceRect;
                                // A zero denominator keeps the face with a 0,0,0,0 rectangle
                                // instead of dropping it.
                                if (face200V4.x.denominator == 0 ||
                                        face200V4.y.denominator == 0 ||
                                        face200V4.w.denominator == 0 ||
                                        face200V4.h.denominator == 0) {
                                    faceRect = new RectParam(0, 0, 0, 0);
                                } else {
                                    faceRect = new RectParam(
                                            face200V4.x.numerator * 1.0f / face200V4.x.denominator,
                                            face200V4.y.numerator * 1.0f / face200V4.y.denominator,
                                            face200V4.w.numerator * 1.0f / face200V4.w.denominator,
                                            face200V4.h.numerator * 1.0f / face200V4.h.denominator);
                                }
                                smartFaceModel.setRectParam(faceRect);
                                smartFaceModel.setDwVersion(smart_node.dwVersion);
                                if (face200.ext_data_len > 0) {//扩展字段
                                    // The extension block is re-read from ext_start_seek for every
                                    // face. Each face therefore starts from the same block header.
                                    in.position(face200.ext_start_seek);
                                    Face200V1 face200V1 = new Face200V1(in);//扩展信息头
                                    Face200V2 face200V2 = new Face200V2(in);//扩展区块
                                    // face200V2 is read once, before this loop. Its type and
                                    // length checks apply to every k.
                                    for (int k = 0; k < face200V1.dwNodeNum; k++) {
                                        if (face200V2.dwType == 1 && face200V2.data_len > 0) {//温度信息类型
                                            // Only the first record needs the jump to start_seek.
                                            // Later Face200V3 records are read back to back, and
                                            // each one sets the same model fields again.
                                            if (k == 0) {
                                                in.position(face200V2.start_seek);
                                            }
                                            Face200V3 face200V3 = new Face200V3(in);//温度信息
                                            //人脸温度: 高16位为最大温度, 低16位为当前温度, 带符号位
                                            int temperature = face200V3.temperature;
                                            // Arithmetic shift. If the top bit is set, high can be
                                            // negative, so the masks below keep only the 16
                                            // relevant bits.
                                            int high = temperature >> 16;
                                            // Max temperature uses bit 13 as its sign and bits
                                            // 0–12 as its magnitude. For example, high 0x016D
                                            // gives +365, shown as "36.5℃".
                                            float maxTemp = (high & 0x1FFF) * (((high & 0xFFFF) >> 13 & 1) > 0 ? -1f : 1f);//最大温度
                                            int low = temperature & 0xFFFF;
                                            // Current temperature uses bit 15 as its sign and a
                                            // 15-bit magnitude. For example, low 0x016C gives 364
                                            // ("36.4℃"), and 0x8064 gives -100 ("-10.0℃").
                                            float temp = ((low >> 15 & 0x1) > 0 ? -1 : 1) * (low & 0x7FFF);
                                            short emask = face200V3.facemask;
                                            // This is the only place a version 200 face gets its
                                            // dwId. Faces without a temperature record keep
                                            // whatever SmartFaceModel holds by default.
                                            smartFaceModel.setDwId(smart_node.dwId);
                                            // The stored value is in tenths of a degree. Dividing
                                            // by 10 as float turns 364 into "36.4℃".
                                            smartFaceModel.setTemp(temp / 10 + "℃");
                                            smartFaceModel.setEmask(emask);
                                            smartFaceModel.setMax_temp(maxTemp / 10 + "℃");
                                        }
                                    }
                                }
                                smartFaceModels.add(smartFaceModel);
                            }
                            // Stored even when the list is empty, for example when pic_data_len is
                            // non-zero or result_cnt is 0.
                            SmartFaceResultModel smartFaceResultModel = new SmartFaceResultModel();
                            smartFaceResultModel.setDwId(smart_node.dwId);
                            smartFaceResultModel.setSmartFaceModels(smartFaceModels);
                            MyGLSurfaceView.faceDic.put(smart_node.dwId, smartFaceResultModel);
                        }
                    }
                }
                // Advances by the node's declared payload length, whatever was parsed. A wrong
                // length lands the next read off-node, where the magic check ends the walk.
                start_pos = start_pos + smart_node.dwDataLens;
            }
        } catch (Exception e) {
        }
    }

    public static void decodeIFrame(ByteBuffer in, int in_buflen) {
        try {
            HeadStruct headStruct = new HeadStruct(in);
            int smart_node_count = headStruct.smart_header.ivs_node_num;// 标示结构个数
            int uiFrameLen = headStruct.uiFrameLen;// 数据帧总长
            int start_pos = 36;   // 数据内容帧可能有多个包,从第一包开始(跳过36字节头)
            // Cleared up front, so rules missing from this frame disappear from the display data.
            MyGLSurfaceView.rulePointsDic.clear();
            for (int node_index = 0; node_index < smart_node_count && start_pos <= uiFrameLen; node_index++) {// 遍历每个包的内容
                in.position(start_pos);// 指针游标移到包起始位置
                SmartNodeInfoStruct smart_node = new SmartNodeInfoStruct(in);
                // Skips the 20-byte node header. The struct reads below continue from the buffer
                // position the node header read left behind.
                start_pos += 20;

                // 数据头索引越界
                if (start_pos > uiFrameLen) {
                    return;
                }

                // 校验头位置移动出错
                if (smart_node.dwMagic != ANTS_COM_SMART_MAGIC) {
                    return;
                }
                // Stay null for types without a case, and the model is still stored with null
                // lists. DetectType is set only for counter nodes.
                List<PointParam> rulePointsArr = null;
                List<PointParam> extPointsArr = null;
                int DetectType = 0;
                switch (smart_node.dwType) {
                    case ANTS_COM_IVS_NODE_TYPE_COUNTER: {
                        CountRuleStruct countRuleStruct = new CountRuleStruct(in);
                        DetectType = countRuleStruct.type;
                        // getPointsArr reads exactly the first 10 arrow entries and drops any with
                        // a zero denominator.
                        rulePointsArr = getPointsArr(countRuleStruct.arrow.points, 10);
                        // Jumps to the absolute offset of the extension block. getExtPoints
                        // expects the buffer to sit on the block's marker.
                        in.position(countRuleStruct.start_seek);
                        extPointsArr = getExtPoints(in, countRuleStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_WIRE: {
                        WireRuleStruct wireRuleStruct = new WireRuleStruct(in);
                        rulePointsArr = getPointsArr(wireRuleStruct.arrow.points, 10);
                        in.position(wireRuleStruct.start_seek);
                        extPointsArr = getExtPoints(in, wireRuleStruct.data_len);
                        break;
                    }
                    // Region and object nodes share the RegionRuleStruct layout.
                    case ANTS_COM_IVS_NODE_TYPE_REGION: {
                        RegionRuleStruct regionRuleStruct = new RegionRuleStruct(in);
                        rulePointsArr = getPointsArr(regionRuleStruct.arrow.points, 10);
                        in.position(regionRuleStruct.start_seek);
                        extPointsArr = getExtPoints(in, regionRuleStruct.data_len);

                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_OBJECT: {
                        RegionRuleStruct regionRuleStruct = new RegionRuleStruct(in);
                        rulePointsArr = getPointsArr(regionRuleStruct.arrow.points, 10);
                        in.position(regionRuleStruct.start_seek);
                        extPointsArr = getExtPoints(in, regionRuleStruct.data_len);
                        break;
                    }
                    // Retrograde rules reuse the wire layout.
                    case ANTS_COM_IVS_NODE_TYPE_RETROGRADE: {
                        WireRuleStruct wireRuleStruct = new WireRuleStruct(in);
                        rulePointsArr = getPointsArr(wireRuleStruct.arrow.points, 10);
                        in.position(wireRuleStruct.start_seek);
                        extPointsArr = getExtPoints(in, wireRuleStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_ABSENT: {
                        AbsentRuleStruct absentRuleStruct = new AbsentRuleStruct(in);
                        // Absent rules have no arrow. An empty list, not null, marks that for
                        // consumers.
                        rulePointsArr = new ArrayList<>();
                        in.position(absentRuleStruct.start_seek);
                        extPointsArr = getExtPoints(in, absentRuleStruct.data_len);
                        break;
                    }
                    default:
                        break;
                }
                // The model built below does not touch the buffer, so advancing here before
                // building it changes nothing.
                start_pos = start_pos + smart_node.dwDataLens;

                SmartFrameModel model = new SmartFrameModel();
                model.setArrowPointsArr(rulePointsArr);
                model.setExtPointsArr(extPointsArr);
                model.setIvsFrameType(smart_node.dwType);
                model.setDwId(smart_node.dwId);
                model.setCounter_DetectType(DetectType);
                // A duplicate dwId later in the frame overwrites this model.
                MyGLSurfaceView.rulePointsDic.put(model.getDwId(), model);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds MyGLSurfaceView.resultRectsDic from a P frame: one result model per node, keyed by
     * dwId, holding its detected rectangles. Same node walk and stop rules as decodeFacePFrame;
     * exceptions are printed and models stored so far are kept.
     */
    public static int decodePFrame(ByteBuffer in, int in_buflen) {
        // Fallback result, 0xFFFF. It is returned when no node has a dwId whose low 16 bits are
        // all zero, and also on an early stop or exception.
        int dwId = 65535;
        try {
            HeadStruct headStruct = new HeadStruct(in);
            int smart_node_count = headStruct.smart_header.ivs_node_num;// 标示结构个数
            int uiFrameLen = headStruct.uiFrameLen;// 数据帧总长
            int start_pos = 36;   // 数据内容帧可能有多个包,从第一包开始(跳过36字节头)
            // Cleared before decoding, so only this frame's rectangles remain.
            MyGLSurfaceView.resultRectsDic.clear();
            for (int node_index = 0; node_index < smart_node_count && start_pos <= uiFrameLen; node_index++) {// 遍历每个包的内容
                in.position(start_pos);// 指针游标移到包起始位置
                SmartNodeInfoStruct smart_node = new SmartNodeInfoStruct(in);
                start_pos += 20;
                // 数据头索引越界
                if (start_pos > uiFrameLen) {
                    // Early stops still return any qualifying dwId already found.
                    return dwId;
                }

                // 校验头位置移动出错
                if (smart_node.dwMagic != ANTS_COM_SMART_MAGIC) {
                    return dwId;
                }

                List<RectParam> extRectArr = null;
                SmartResultModel smartResModel = null;
                switch (smart_node.dwType) {
                    case ANTS_COM_IVS_NODE_TYPE_COUNTER: {
                        CountResultStruct countResultStruct = new CountResultStruct(in);
                        // Counter results need the SmartResultCountModel subtype, which carries
                        // the totals, rates and wire id from CountResultStruct.
                        smartResModel = new SmartResultCountModel();
                        ((SmartResultCountModel) smartResModel).setRate_alarm_num(countResultStruct.rate_alarm_num);
                        ((SmartResultCountModel) smartResModel).setReal_rate_enable(countResultStruct.real_rate_enable);
                        ((SmartResultCountModel) smartResModel).setReal_count(countResultStruct.real_count);
                        ((SmartResultCountModel) smartResModel).setTotal_count(countResultStruct.total_count);
                        ((SmartResultCountModel) smartResModel).setTotal_enable(countResultStruct.total_enable);
                        ((SmartResultCountModel) smartResModel).setTotal_alarm_num(countResultStruct.total_alarm_num);
                        ((SmartResultCountModel) smartResModel).setPos(countResultStruct.pos);
                        ((SmartResultCountModel) smartResModel).setWireId(countResultStruct.wire_id);
                        // Moves to the extension block's absolute offset. getExtRectArr expects to
                        // find its marker there.
                        in.position(countResultStruct.start_seek);
                        extRectArr = getExtRectArr(in, countResultStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_WIRE: {
                        // Wire results share the RetrogradeResultStruct layout.
                        RetrogradeResultStruct wireResultStruct = new RetrogradeResultStruct(in);
                        in.position(wireResultStruct.start_seek);
                        extRectArr = getExtRectArr(in, wireResultStruct.data_len);
                        break;
                    }
                    // Region and object results share the RegionResultStruct layout.
                    case ANTS_COM_IVS_NODE_TYPE_REGION: {
                        RegionResultStruct regionResultStruct = new RegionResultStruct(in);
                        in.position(regionResultStruct.start_seek);
                        extRectArr = getExtRectArr(in, regionResultStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_OBJECT: {
                        RegionResultStruct regionResultStruct = new RegionResultStruct(in);
                        in.position(regionResultStruct.start_seek);
                        extRectArr = getExtRectArr(in, regionResultStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_RETROGRADE: {
                        RetrogradeResultStruct retrogradeResultStruct = new RetrogradeResultStruct(in);
                        in.position(retrogradeResultStruct.start_seek);
                        extRectArr = getExtRectArr(in, retrogradeResultStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_14: { //人形

                        // Type 14 uses the second person layout and its own rectangle helper. The
                        // record parsing differs from type 18.
                        PersonResultStruct2 retrogradeResultStruct = new PersonResultStruct2(in);
                        in.position(retrogradeResultStruct.start_seek);
                        extRectArr = getExtRectArr4Person2(in, retrogradeResultStruct.data_len);
                        break;
                    }
                    case ANTS_COM_IVS_NODE_TYPE_HUMANOID: { //人形
                        PersonResultStruct retrogradeResultStruct = new PersonResultStruct(in);
                        in.position(retrogradeResultStruct.start_seek);
                        extRectArr = getExtRectArr4Person(in, retrogradeResultStruct.data_len);
                        break;
                    }
                    // Absent results also reuse the RetrogradeResultStruct layout.
                    case ANTS_COM_IVS_NODE_TYPE_ABSENT: {
                        RetrogradeResultStruct retrogradeResultStruct = new RetrogradeResultStruct(in);
                        in.position(retrogradeResultStruct.start_seek);
                        extRectArr = getExtRectArr(in, retrogradeResultStruct.data_len);
                        break;
                    }
                    default:
                        break;
                }

                start_pos = start_pos + smart_node.dwDataLens;

                // Every type other than counter, including unknown ones, gets a plain
                // SmartResultModel. For unknown types extRectArr stays null.
                if (smartResModel == null) {
                    smartResModel = new SmartResultModel();
                }
                smartResModel.setIvsFrameType(smart_node.dwType);
                smartResModel.setExtRectsArray(extRectArr);
                smartResModel.setDwId(smart_node.dwId);
                // Qualifies a node when its low 16 bits are zero. For example, 0x00030000
                // qualifies and 0x00030001 does not. If several nodes qualify, the last one wins.
                if ((smartResModel.getDwId() & 0xFFFF) == 0) {
                    dwId = smartResModel.getDwId();
                }
                // Keyed by dwId, so a duplicate id replaces the earlier model.
                MyGLSurfaceView.resultRectsDic.put(smartResModel.getDwId(), smartResModel);
            }
            return dwId;
        } catch (Exception e) {
            // The exception is printed, not rethrown. The method then falls through to return the
            // current dwId.
            e.printStackTrace();
        }
        return dwId;
    }

    /**
     * Reads a fixed 32-byte record from the buffer's current position and advances past it.
     * Returns true only when its last four bytes equal four EventType constants.
     */
    public static boolean showNoVideo(ByteBuffer buffer){
        // The first 28 bytes are consumed by these reads but do not affect the result.
        int videoCodecID = buffer.getInt();
        int id1 = buffer.getInt();
        int id2 = buffer.getInt();
        int id3 = buffer.getInt();
        int frameType = buffer.getInt();
        int priv = buffer.getInt();
        short len = buffer.getShort();
        short reserve = buffer.getShort();
        byte data1 = buffer.get();
        byte data2 = buffer.get();
        byte data3 = buffer.get();
        byte data4 = buffer.get();
        // All four bytes must match. Any single mismatch returns false.
        return (data1 == EventType.VIDEOCODECID_H264_HISI_RTP&&
                data2 == EventType.ALIIOT_LOCAL_LOGO_MAGIC&&
                data3 == EventType.ALIIOT_LOCAL_LOGO_MAGIC1&&
                data4 == EventType.ALIIOT_LOCAL_LOGO_MAGIC2);
    }

    /**
     * Parses an extension block into points: a 4-byte marker, then 16-byte point records. The
     * caller must first position the buffer at the block. For example, data_len 36 gives (36-4)/16
     * = 2 points, and data_len 40 also gives 2, with the last 4 bytes ignored.
     */
    public static List<PointParam> getExtPoints(ByteBuffer in, int data_len) {
        List<PointParam> extRectArr = new ArrayList<>();
        if (data_len > 4) {
            int node_count = (data_len - 4) / 16;
            // data_len 5 to 19 holds no full record. It returns before reading the marker, so the
            // buffer is left untouched.
            if (node_count == 0) {
                return extRectArr;
            }
            // Reading the marker advances the position to the first point record.
            int ANTS_COM_MAGIC_NUMER = in.getInt();
            if (ANTS_COM_MAGIC_NUMER != SmartUtils.ANTS_COM_SMART_MAGIC) {
                return extRectArr;
            }
            for (int i = 0; i < node_count; i++) {
                // The record read must consume exactly the 16 bytes assumed by node_count, or
                // later points are misread.
                CountRuleStruct.ANTS_COM_ABS_POINT ants_com_abs_point = new CountRuleStruct.ANTS_COM_ABS_POINT(in);
                PointParam param = null;
                // Points with a zero denominator are dropped, so the list can be shorter than
                // node_count.
                if (ants_com_abs_point.x.denominator == 0 || ants_com_abs_point.y.denominator == 0) {
                } else {
                    param = new PointParam(
                            (1.0f * ants_com_abs_point.x.numerator / ants_com_abs_point.x.denominator),
                            (1.0f * ants_com_abs_point.y.numerator / ants_com_abs_point.y.denominator));
                }
                if (param != null) {
                    extRectArr.add(param);
                }
            }
        }
        return extRectArr;
    }

    /**
     * Parses an extension block into rectangles: a 4-byte marker, then 32-byte records. The caller
     * positions the buffer first. For example, data_len 68 gives 2 rectangles.
     */
    public static List<RectParam> getExtRectArr(ByteBuffer in, int data_len) {
        List<RectParam> extRectArr = new ArrayList<>();
        if (data_len > 4) {
            int node_count = (data_len - 4) / 32;
            // data_len 5 to 35 returns an empty list without consuming the marker.
            if (node_count == 0) {
                return extRectArr;
            }
            int ANTS_COM_MAGIC_NUMER = in.getInt();
            if (ANTS_COM_MAGIC_NUMER != SmartUtils.ANTS_COM_SMART_MAGIC) {
                return extRectArr;
            }
            for (int i = 0; i < node_count; i++) {
                RectStruct ants_com_rect = new RectStruct(in);
                RectParam param = null;
                // Rectangles with any zero denominator are dropped. The record has still been
                // read, so later records stay aligned.
                if (ants_com_rect.x.denominator == 0 ||
                        ants_com_rect.y.denominator == 0 ||
                        ants_com_rect.w.denominator == 0 ||
                        ants_com_rect.h.denominator == 0) {
                } else {
                    float widthRatio = (1.0f * ants_com_rect.w.numerator / ants_com_rect.w.denominator);
                    float heightRatio = (1.0f * ants_com_rect.h.numerator / ants_com_rect.h.denominator);
                    // Width or height ratios above 1 drop the rectangle; x and y are not checked.
                    // For example, w = 800/704 ≈ 1.14 is rejected.
                    if (widthRatio <= 1.0f && heightRatio <= 1.0f) {
                        param = new RectParam(
                                (1.0f * ants_com_rect.x.numerator / ants_com_rect.x.denominator),
                                (1.0f * ants_com_rect.y.numerator / ants_com_rect.y.denominator),
                                (1.0f * ants_com_rect.w.numerator / ants_com_rect.w.denominator),
                                (1.0f * ants_com_rect.h.numerator / ants_com_rect.h.denominator));
                    }

                }
                if (param != null) {
                    extRectArr.add(param);
                }
            }
        }
        return extRectArr;
    }


    /**
     * Parses person rectangles counted in 24-byte records after the 4-byte marker. For example,
     * data_len 52 gives 2 records. There is no width or height ratio limit, unlike getExtRectArr.
     */
    public static List<RectParam> getExtRectArr4Person(ByteBuffer in, int data_len) {
        List<RectParam> extRectArr = new ArrayList<>();
        if (data_len > 4) {
            int node_count = (data_len - 4) / 24;
            if (node_count == 0) {
                return extRectArr;
            }
            int ANTS_COM_MAGIC_NUMER = in.getInt();
            if (ANTS_COM_MAGIC_NUMER != SmartUtils.ANTS_COM_SMART_MAGIC) {
                return extRectArr;
            }
            for (int i = 0; i < node_count; i++) {
                // The first record starts right after the marker. Before each later record, 8
                // bytes are skipped, and the rest of the 24-byte stride is whatever PersonStuct
                // consumes.
                if (i > 0) {
                    in.position(in.position() + 8);
                }
                PersonStuct ants_com_rect = new PersonStuct(in);
                RectParam param = null;
                // A rectangle with any zero denominator is dropped. The loop still steps past its
                // bytes.
                if (ants_com_rect.x.denominator == 0 ||
                        ants_com_rect.y.denominator == 0 ||
                        ants_com_rect.w.denominator == 0 ||
                        ants_com_rect.h.denominator == 0) {
                } else {
                    param = new RectParam(
                            (1.0f * ants_com_rect.x.numerator / ants_com_rect.x.denominator),
                            (1.0f * ants_com_rect.y.numerator / ants_com_rect.y.denominator),
                            (1.0f * ants_com_rect.w.numerator / ants_com_rect.w.denominator),
                            (1.0f * ants_com_rect.h.numerator / ants_com_rect.h.denominator));

                }
                if (param != null) {
                    extRectArr.add(param);
                }
            }
        }
        return extRectArr;
    }

    /**
     * Same walk as getExtRectArr4Person, but each record is read with PersonStuct2. Type 14 nodes
     * in decodePFrame use it.
     */
    public static List<RectParam> getExtRectArr4Person2(ByteBuffer in, int data_len) {
        List<RectParam> extRectArr = new ArrayList<>();
        if (data_len > 4) {
            int node_count = (data_len - 4) / 24;
            if (node_count == 0) {
                return extRectArr;
            }
            int ANTS_COM_MAGIC_NUMER = in.getInt();
            if (ANTS_COM_MAGIC_NUMER != SmartUtils.ANTS_COM_SMART_MAGIC) {
                return extRectArr;
            }
            for (int i = 0; i < node_count; i++) {
                // The 8-byte gap before each record after the first works as in
                // getExtRectArr4Person.
                if (i > 0) {
                    in.position(in.position() + 8);
                }
                PersonStuct2 ants_com_rect = new PersonStuct2(in);
                RectParam param = null;
                if (ants_com_rect.x.denominator == 0 ||
                        ants_com_rect.y.denominator == 0 ||
                        ants_com_rect.w.denominator == 0 ||
                        ants_com_rect.h.denominator == 0) {
                } else {
                    param = new RectParam(
                            (1.0f * ants_com_rect.x.numerator / ants_com_rect.x.denominator),
                            (1.0f * ants_com_rect.y.numerator / ants_com_rect.y.denominator),
                            (1.0f * ants_com_rect.w.numerator / ants_com_rect.w.denominator),
                            (1.0f * ants_com_rect.h.numerator / ants_com_rect.h.denominator));

                }
                if (param != null) {
                    extRectArr.add(param);
                }
            }
        }
        return extRectArr;
    }


    /**
     * Converts the first node_count fraction points of an already parsed list into float points,
     * skipping any with a zero denominator. For example, 352/704 and 288/576 give (0.5, 0.5). If
     * the list is shorter than node_count, points.get throws IndexOutOfBoundsException, which the
     * frame decoders catch.
     */
    public static List<PointParam> getPointsArr(List<CountRuleStruct.ANTS_COM_ABS_POINT> points, int node_count) {
        List<PointParam> rulePointsArr = new ArrayList<>();
        for (int i = 0; i < node_count; i++) {
            CountRuleStruct.ANTS_COM_ABS_POINT point = points.get(i);
            if (point.x.denominator == 0 || point.y.denominator == 0) {
                continue;
            }
            PointParam param = new PointParam(
                    (1.0f * point.x.numerator / point.x.denominator),
                    (1.0f * point.y.numerator / point.y.denominator));
            rulePointsArr.add(param);
        }
        return rulePointsArr;
    }


}
