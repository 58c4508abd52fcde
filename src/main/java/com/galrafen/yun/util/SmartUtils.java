/*
 * Parses frames made of magic-tagged, typed nodes from a ByteBuffer into drawing models, and
 * publishes them into three shared maps on MyGLSurfaceView. It also holds constant tables of node
 * types, request codes, resource paths and keys. Each decoder reads a HeadStruct and then walks
 * the node records at absolute offsets from 36: a SmartNodeInfoStruct checked against
 * ANTS_COM_SMART_MAGIC, then a type-specific struct whose start_seek and data_len locate a tagged
 * block of numerator/denominator values. decodeIFrame fills rulePointsDic with point lists,
 * decodePFrame fills resultRectsDic with rectangles, and decodeFacePFrame fills faceDic with face
 * models. The getExt* and getPointsArr helpers turn fractions into floats and drop any entry with
 * a zero denominator.
 */
package com.galrafen.yun.util;

import android.util.Log;

import com.google.gson.Gson;
import com.galrafen.yun.bean.struct.AbsentRuleStruct;
import com.galrafen.yun.bean.struct.CountResultStruct;
import com.galrafen.yun.bean.struct.CountRuleStruct;
import com.galrafen.yun.bean.struct.Face200;
import com.galrafen.yun.bean.struct.Face200V1;
import com.galrafen.yun.bean.struct.Face200V2;
import com.galrafen.yun.bean.struct.Face200V3;
import com.galrafen.yun.bean.struct.Face200V4;
import com.galrafen.yun.bean.struct.FaceRectV4Struct;
import com.galrafen.yun.bean.struct.FaceResultV2Struct;
import com.galrafen.yun.bean.struct.HeadStruct;
import com.galrafen.yun.bean.struct.PersonResultStruct;
import com.galrafen.yun.bean.struct.PersonResultStruct2;
import com.galrafen.yun.bean.struct.PersonStuct;
import com.galrafen.yun.bean.struct.PersonStuct2;
import com.galrafen.yun.bean.struct.PointParam;
import com.galrafen.yun.bean.struct.RectParam;
import com.galrafen.yun.bean.struct.RectStruct;
import com.galrafen.yun.bean.struct.RegionResultStruct;
import com.galrafen.yun.bean.struct.RegionRuleStruct;
import com.galrafen.yun.bean.struct.RetrogradeResultStruct;
import com.galrafen.yun.bean.struct.SmartFaceModel;
import com.galrafen.yun.bean.struct.SmartFaceResultModel;
import com.galrafen.yun.bean.struct.SmartFrameModel;
import com.galrafen.yun.bean.struct.SmartNodeInfoStruct;
import com.galrafen.yun.bean.struct.SmartResultCountModel;
import com.galrafen.yun.bean.struct.SmartResultModel;
import com.galrafen.yun.bean.struct.WireRuleStruct;
import com.galrafen.yun.yuv.MyGLSurfaceView;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the decoders keep no state of their own. They write only into the
 * MyGLSurfaceView maps, so two calls of the same decoder clear and refill one shared map.
 */
public class SmartUtils {
    public static final String TAG="SmartUtils";
    /**
     * Compared with each node's dwMagic and with the first int of each tagged data block. A node
     * that does not match ends the node walk. A block tag that does not match yields no points,
     * rectangles or face models for that node.
     */
    public static final int ANTS_COM_SMART_MAGIC = 320116008;
    /**
     * 没有有效类型
*/
    public static final int ANTS_COM_IVS_NODE_TYPE_INVALId = 0;

    /**
     * 计数
*/
    public static final int ANTS_COM_IVS_NODE_TYPE_COUNTER  = 1;

    /**
     * 警戒线，闯入检测
*/
    public static final  int ANTS_COM_IVS_NODE_TYPE_WIRE = 2;

    /**
     * 警戒区域 PARAM
*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_REGION = 3;

    /**
     *  物品遗留和监护 PARAM
*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_OBJECT  =  4;

    /**
     * 运动检测 PARAM
*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_MOTION  =  5;

    /* 场景变换*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_SCENCE_CHANGE  =  6;

    /* 人脸检测 PARAM*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_FACE   =  7;

    /* 火焰烟雾检测 PARAM*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_FIRE  =   8;

    /* 车牌检测 PARAM*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_PLATE  =  9;

    /* 主动球型跟踪*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_DOME_TRACK  = 10;

    /* 测温警戒 PARAM*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_TEMPERATURE  =11;

    /* 逆行检测 PARAM*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_RETROGRADE  = 12;

    /**
     * decodePFrame handles this type with PersonResultStruct2 and getExtRectArr4Person2; it is the
     * only type code here named by its number.
     */
    public static  final int ANTS_COM_IVS_NODE_TYPE_14  = 14;
    /* 物品遗留和监护报警 PARAM*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_ABSENT  = 19;

    /* 人形检测*/
    public static  final int ANTS_COM_IVS_NODE_TYPE_HUMANOID  =  18;


    /**
     * Largest of the node type codes; no decoder in this class branches on it.
     */
    public static final int  ANTS_COM_IVS_NODE_TYPE_MAX  =999;



    /* 结构的版本*/


/**
* 计数
*/
    public static final int Version_CounterWire = 1;
    /**
     * 警戒区域
    */
    public static final int Version_DetectRegion = 2;
    /**
     * 遗留和监护
     */
    public static final int Version_DetectAbsent = 1;
    /**
     * 逆行
     */
    public static final int Version_Retrograde = 1;

    /**
     * The decoders here build RectParam and PointParam straight from fractions and never scale
     * them by this width or height.
     */
    public static final int NVR_WIDTH  =704;           /**< < 图像宽度*/
    public static final int NVR_HEIGHT  =576;          /**< < 图像高度*/


    /**
     * No code in this class compares a value against these codes; decodeIFrame copies
     * CountRuleStruct.type into the frame model without checking it.
     */
    public static final int  ECNT_COM_ADD_ONLY = 0;       /**< < 只增不减*/
    public static final int ECNT_COM_ADD_SUB    =1;         /**< < 可加可减*/
    public static final int ECNT_COM_ADD_BOTH   =2;        /**< < 双向计数*/




 ///////////////////////////////////  通信协议 /////////////////////////////////////
    public static final String Smart_Ability  ="/SmartServer/Ability" ;         /**< < 智能能力集描述 */
    /**
     * The paths fall into three families by prefix: /SmartServer/Attribute for rule settings,
     * /alarm/LinkageCfg for linkage and /alarm/triggercfg for the Time_ group below. CounterWire,
     * DetectRegion, DetectAbsent, Retrograde and persons each have one path in every family.
     */
    public static final String Smart_CounterWire ="/SmartServer/Attribute/CounterWire";    /**< < 智能区域计数 */
    public static final String  Smart_DetectRegion="/SmartServer/Attribute/DetectRegion";  /**< < 警戒区域 */
    public static final String  Smart_DetectAbsent="/SmartServer/Attribute/DetectAbsent";  /**< < 遗留监护 */
    public static final String  Smart_Retrograde="/SmartServer/Attribute/Retrograde";      /**< < 逆行 */
    public static final String  Link_CounterWire="/alarm/LinkageCfg/counterwire";        /**< < 计数联动配置 */
    public static final String  Link_DetectRegion="/alarm/LinkageCfg/DetectRegion";      /**< < 警戒区域联动配置 */
    public static final String  Link_DetectAbsent="/alarm/LinkageCfg/DetectAbsent";      /**< < 遗留监护联动配置 */
    public static final String  Link_Retrograde="/alarm/LinkageCfg/Retrograde";          /**< < 逆行联动配置 */
    public static final String  Link_Person="/alarm/LinkageCfg/DetectPerson";            /**< < 人形联动配置 */
    public static final String  Link_Sound   ="/alarm/SoundAlarmCfg";                    /**< < 声音联动 */
    /**
     * The two light entries point into /boardsys/image rather than the alarm tree; Link_Light2 is
     * the Attribute path beside the Ability path of Link_Light.
     */
    public static final String  Link_Light  ="/boardsys/image/Ability";                  /**< < 灯光 */
    public static final String  Link_Light2  ="/boardsys/image/Attribute/all";            /**< < 灯光2 */

    public  static  final  String  Time_CounterWire ="/alarm/triggercfg/counterwire";    /**< < 计数即时配置 */
    public  static  final  String  Time_DetectRegion ="/alarm/triggercfg/DetectRegion";  /**< < 警戒区域即时配置 */
    public  static  final  String  Time_DetectAbsent ="/alarm/triggercfg/DetectAbsent";  /**< < 遗留监护即时配置 */
    public  static  final  String  Time_Retrograde ="/alarm/triggercfg/Retrograde";      /**< < 逆行即时配置 */
    public  static  final  String  Time_Persons ="/alarm/triggercfg/DetectPerson";       /**< < 人形即时配置 */


    /**
     * Holds the same string as Smart_NVR_Sound: a form name rather than a slash path.
     */
    public static final String Smart_IPC_AlarmAudio ="frmAudioAlarmCfg";




    /**
     * These are names without a leading slash; the existing comments pair each with the matching
     * path constant above.
     */
    public static final String NVR_Light ="frmImageCapability";                     /**< < 灯光 */
    public static final String NVR_Light2 ="frmVideoParaEx";  /**< < 另外一个灯光 */
    public static final String Smart_NVR_Ability   ="frmLeftMenu";                             /**< < 智能能力集描述 */
    public static final String Smart_NVR_DetectRegion ="frmRegionDectPara";                   /**< < 警戒区域 */
    public static final String Smart_NVR_DetectAbsent ="frmAbsentDectPara";                   /**< < 遗留监护 */
    public static final String Smart_NVR_Retrograde  ="frmRetrogradeDectPara";                /**< < 逆行 */
    public static final String Smart_NVR_CounterWire  ="frmTargetCountPara";                 /**< < 区域计数 */
    public static final String Smart_NVR_Time   ="frmSmartLinkPara";                         /**< < 联动时间  */
    public static final String Smart_NVR_Link    ="frmDetectLinkPara";                       /**< < 联动配置 */
    public static final String Smart_NVR_Sound   ="frmAudioAlarmCfg";                       /**< < 声音 */
    public static final String Smart_NVR_Person = "frmVideoPersonPara";
    /**
     * Completes the person family next to Link_Person and Time_Persons, though it sits after the
     * NVR names.
     */
    public static final String Smart_Persons ="/SmartServer/Attribute/Persons";



    /**
     * Request codes 1 to 18 leave 11 unassigned, so code that switches on them cannot assume a
     * gap-free range.
     */
    public static final int Requst_Smart_Ability=1;        /**< < 智能能力集 */
    public static final int Requst_Smart_CounterWire=2;    /**< < 计数 */
    public static final int Requst_Smart_DetectRegion=3;   /**< < 警戒区域 */
    public static final int Requst_Smart_Retrograde=4;     /**< < 逆行 */
    public static final int Requst_Smart_DetectAbsent=5;   /**< < 遗留监护 */
    public static final int Requst_Time_CounterWire=6;     /**< < 计数即时跟踪 */
    public static final int Requst_Time_DetectRegion=7;    /**< < 警戒区域即时跟踪 */
    public static final int Requst_Time_Retrograde=8;      /**< < 逆行即时跟踪 */
    public static final int Requst_Time_DetectAbsent=9;    /**< < 遗留监护即时跟踪 */
    public static final int Requst_Link=10;                 /**< < 联动 */
    public static final int Requst_Set_Time=12;             /**< < 联动时间 */
    public static final int Requst_Set_Link=13;             /**< < 联动配置 */
    public static final int Requst_Set_CounterWire=14;      /**< < 计数 */
    public static final int Requst_Set_DetectRegion=15;     /**< < 警戒区域 */
    public static final int Requst_Set_Retrograde=16;       /**< < 逆行 */
    public static final int Requst_Set_DetectAbsent=17;     /**< < 遗留监护 */
    public static final int Requst_Set_AlarmAudio = 18;

    /**
     * Codes 1111 to 1115 overlap neither 1 to 18 nor 51 to 61, so every request code in this class
     * is distinct.
     */
    public static final int Requst_Link_Sound =1111;        /**< < 声音联动 */
    public static final int Requst_Link_Light =1112;        /**< < 灯光 */
    public static final int Requst_Link_Light2 =1113;       /**< < 另外一个灯光 */
    public static final int Requst_Smart_Persons=1114;        /**< < 人形 */
    public static final int Requst_Time_DetectPerson=1115;        /**< < 人形即时跟踪 */


    /**
     * NVR request codes 51 to 61: reads at 51–55, writes at 56–59, and the person read and write
     * at 60 and 61.
     */
    public static final int Requst_NVR_Ability = 51;
    public static final int Requst_NVR_CounterWire = 52;
    public static final int Requst_NVR_DetectRegion = 53;
    public static final int Requst_NVR_Retrograde = 54;
    public static final int Requst_NVR_DetectAbsent = 55;
    public static final int Requst_Set_NVR_CounterWire = 56;
    public static final int Requst_Set_NVR_DetectRegion = 57;
    public static final int Requst_Set_NVR_Retrograde = 58;
    public static final int Requst_Set_NVR_DetectAbsent = 59;
    public static final int Requst_NVR_Person = 60;
    public static final int Requst_Set_NVR_Person = 61;


    public static  final  String Key_Target = "target";

    public static final String Key_Time_CounterWire = "Time_CounterWire";
    public static final String Key_Alarm_Audio = "AlarmAudio";
    /**
     * Several keys equal the last segment of the matching Smart_ path, for example
     * Key_DetectRegion and Smart_DetectRegion.
     */
    public static final String Key_CounterWire = "CounterWire";
    public static final String Key_DetectRegion = "DetectRegion";
    public static final String Key_DetectAbsent = "DetectAbsent";
    public static final String Key_Retrograde = "Retrograde";
    public static final String Key_Light = "light";
    public static final String Key_Light_Support = "lightsupport";
    public static final String Key_Link_Sound = "link_sound";
    public static final String Key_Link = "link";
    public static final String Key_Uid ="Uid";
    public static final String Key_AB ="ab";
    public static final String Key_CH ="channel";
    public static final String Key_Persons = "persons";
    public static final String Key_Point = "point";

    /**
     * This numbering differs from the other tables. DetectRegion is 1 here, but 3 as a node type
     * and 3 as Requst_Smart_DetectRegion, so these codes cannot stand in for one another.
     */
    public static final int  From_DetectRegion =1;
    public static final int  From_CounterWire =2;
    public static final int  From_Retrograde =3;
    public static final int  From_DetectAbsent =4;
    public static final int  From_Persons =5;

   

    /**
     * Rebuilds faceDic from one frame. It clears the map, walks the nodes, and for each face-type
     * node stores one SmartFaceResultModel under the node's dwId. Only node versions 200 and 302
     * produce entries; other versions and other node types are skipped but still stepped past.
     * Node offsets are absolute buffer positions, so the frame must begin at index 0. Any
     * exception abandons the rest of the frame, and entries already stored stay in the map.
     */
    public static void decodeFacePFrame(ByteBuffer buffer, int len){
        try {
            HeadStruct head = new HeadStruct(buffer);
            // The header's node count and frame length are the two bounds of the node walk below.
            int ivs_node_num = head.smart_header.ivs_node_num;
            int frm_size = head.uiFrameLen;

            // countIndex counts the nodes walked so far; addBytes is the absolute offset of the
            // next node record.
            int countIndex=0;
            int addBytes=36;

            // The map is cleared before parsing, so faces from the previous frame are gone even
            // when this frame has no face node or fails part way.
            synchronized (MyGLSurfaceView.faceDic){
                MyGLSurfaceView.faceDic.clear();
            }
            // The walk stops at the header's node count, or once the next offset passes
            // uiFrameLen. Example: frm_size 200 and node 1 at 36 with dwDataLens 60 put node 2 at
            // 36+20+60=116.
            while (countIndex<ivs_node_num&&addBytes<=frm_size){
                // Positioning is absolute for each node, so a struct that reads more or fewer
                // bytes than dwDataLens does not shift the later nodes.
                buffer.position(addBytes);
                SmartNodeInfoStruct smart_node = new SmartNodeInfoStruct(buffer);
                addBytes += 20;
                // A node whose 20-byte info runs past the frame, or whose magic differs, ends the
                // walk. Later nodes are not tried, because their offsets depend on this node's
                // length.
                if(addBytes<=frm_size&&smart_node.dwMagic==ANTS_COM_SMART_MAGIC) {

                    int ivsFrameType = smart_node.dwType;
                    if (ivsFrameType == ANTS_COM_IVS_NODE_TYPE_FACE) {
                        //添加人脸
                        List<SmartFaceModel> smartFaceArr=new ArrayList<>();
                        // For version 200, Face200 supplies the result count, the offset of the
                        // face records and the offset and length of the extension data.
                        if (smart_node.dwVersion==200){
                            Face200 face200=new Face200(buffer);
                            buffer.position(face200.start_seek);

                            int TagMagic=buffer.getInt();//获取TAG
                            // If this tag is missing, nothing is stored for the node, not even an
                            // empty result model.
                            if(TagMagic== ANTS_COM_SMART_MAGIC){
                                // start_seek follows the next face record, so each pass resumes
                                // where the last Face200V4 ended even after the extension parse
                                // has moved the buffer.
                                int start_seek=buffer.position();
                                //按人脸个数依次生成Model，从当前位置开始解析
                                for(int i=0;i<face200.result_cnt;i++){
                                    // Records are parsed only when pic_data_len is 0. Otherwise
                                    // every pass is skipped and the node is stored with an empty
                                    // model list.
                                    if(face200.pic_data_len==0) {
                                        SmartFaceModel smartFaceModel = new SmartFaceModel();
                                        buffer.position(start_seek);
                                        Face200V4 face200V4 = new Face200V4(buffer,0);
                                        start_seek = buffer.position();
                                        RectParam rectParam = null;
                                        // If any of x, y, w or h has a zero denominator, the rect
                                        // is 0,0,0,0 rather than an infinite or NaN result of
                                        // float division. For example, x 1/4 gives 0.25f, while x
                                        // 1/0 zeroes the whole rect.
                                        if (face200V4.x.denominator != 0 && face200V4.y.denominator != 0
                                                && face200V4.w.denominator != 0 && face200V4.h.denominator != 0) {
                                            rectParam = new RectParam(1f * face200V4.x.numerator / face200V4.x.denominator,
                                                    1f * face200V4.y.numerator / face200V4.y.denominator,
                                                    1f * face200V4.w.numerator / face200V4.w.denominator,
                                                    1f * face200V4.h.numerator / face200V4.h.denominator);
                                        } else {
                                            rectParam = new RectParam(0, 0, 0, 0);
                                        }
                                        smartFaceModel.setRectParam(rectParam);
                                        smartFaceModel.setDwVersion(smart_node.dwVersion);
                                        // The extension block is reread from ext_start_seek for
                                        // each face record, so every face of this node reads the
                                        // same extension entries.
                                        if (face200.ext_data_len > 0) {
                                            buffer.position(face200.ext_start_seek);
                                            //获取扩展头信息
                                            Face200V1 face200V1 = new Face200V1(buffer);
                                            //获取分扩展节点信息
                                            Face200V2 face200V2 = new Face200V2(buffer);
                                            // Face200V2 is read once before this loop, so its
                                            // dwType and data_len gate every pass. The buffer
                                            // jumps to its start_seek only on the first pass.
                                            // Later passes read consecutive Face200V3 records, and
                                            // each overwrites the temperature fields of the model.
                                            for (int ii = 0; ii < face200V1.dwNodeNum; ii++) {
                                                if (face200V2.dwType == 1 && face200V2.data_len > 0) {
                                                    if (ii == 0) {
                                                        buffer.position(face200V2.start_seek);
                                                    }
                                                    Face200V3 face200V3 = new Face200V3(buffer);
                                                    int temperature = face200V3.temperature;
                                                    // The upper 16 bits hold the maximum: bits 0–12 are
                                                    // the magnitude and bit 13 the sign. The lower 16
                                                    // bits hold the current value: bits 0–14 are the
                                                    // magnitude and bit 15 the sign. Both are in tenths
                                                    // of a degree. For example, 0x016D0172 gives a
                                                    // maximum of 365, shown as "36.5℃", and a current
                                                    // value of 370, shown as "37.0℃". A low half of
                                                    // 0x8032 gives -50, shown as "-5.0℃".
                                                    int max_temp_data = (temperature >> 16) & 0xFFFF;
                                                    float max_temp = (max_temp_data & 0x1FFF) * ((max_temp_data >> 13 & 0x01) > 0 ? -1 : 1);
                                                    int temp_data_ = temperature & 0xFFFF;
                                                    float temp = (temp_data_ & 0x7FFF) * ((temp_data_ >> 15 & 0x01) > 0 ? -1 : 1);
                                                    short facemask = face200V3.facemask;
                                                    // The id, temperatures and mask of a face model are
                                                    // set only on this path. A face without a type-1
                                                    // extension with data keeps only its rect and
                                                    // version.
                                                    smartFaceModel.setDwId(smart_node.dwId);
                                                    smartFaceModel.setTemp(temp / 10.0f + "℃");
                                                    smartFaceModel.setEmask(facemask);
                                                    smartFaceModel.setMax_temp(max_temp / 10.0f + "℃");
                                                }

                                            }
                                        }
                                        smartFaceArr.add(smartFaceModel);
                                    }
                                }

                                // One result model per node holds every face of that node; a later
                                // node with the same dwId replaces it in the map.
                                SmartFaceResultModel smartFaceResultModel=new SmartFaceResultModel();
                                smartFaceResultModel.setDwId(smart_node.dwId);
                                smartFaceResultModel.setSmartFaceModels(smartFaceArr);
                                synchronized (MyGLSurfaceView.faceDic){
                                    MyGLSurfaceView.faceDic.put(smart_node.dwId,smartFaceResultModel);
                                }
                            }

                        }else if(smart_node.dwVersion==302){//302
                            // Version 302 carries a single face. The node is stored only when the
                            // block has at least 4 bytes for the tag, the tag matches and all four
                            // denominators are non-zero. Unlike version 200, a zero denominator
                            // here stores nothing.
                            FaceResultV2Struct face_v2=new FaceResultV2Struct(buffer);
                            int faceDataLen = face_v2.data_len;

                            if(faceDataLen>=4){
                                buffer.position(face_v2.start_seek);
                                int TagMagic=buffer.getInt();//获取TAG
                                if(TagMagic== ANTS_COM_SMART_MAGIC){
                                    FaceRectV4Struct faceRectV4Struct=new FaceRectV4Struct(buffer);
                                    RectParam rectParam=null;
                                    if(faceRectV4Struct.x.denominator!=0&&faceRectV4Struct.y.denominator!=0
                                            &&faceRectV4Struct.w.denominator!=0&&faceRectV4Struct.h.denominator!=0){
                                        rectParam=new RectParam(1f*faceRectV4Struct.x.numerator/faceRectV4Struct.x.denominator,
                                                1f*faceRectV4Struct.y.numerator/faceRectV4Struct.y.denominator,
                                                1f*faceRectV4Struct.w.numerator/faceRectV4Struct.w.denominator,
                                                1f*faceRectV4Struct.h.numerator/faceRectV4Struct.h.denominator);
                                        SmartFaceModel smartFaceModel=new SmartFaceModel();
                                        smartFaceModel.setIvsFrameType(smart_node.dwType);
                                        smartFaceModel.setRectParam(rectParam);
                                        smartFaceModel.setDwId(smart_node.dwId);
                                        smartFaceModel.setLiveness(faceRectV4Struct.liveness);
                                        float temp=faceRectV4Struct.temp;
                                        // BigDecimal of the float rounds the exact binary value
                                        // half-up to one decimal. So 36.46f gives "36.5℃", while
                                        // 36.55f, whose binary value is just below 36.55, gives
                                        // "36.5℃" too.
                                        smartFaceModel.setTemp(new BigDecimal(temp).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue()+"℃");
                                        smartFaceModel.setTemp_valid(faceRectV4Struct.temp_valid);
                                        smartFaceModel.setDwVersion(smart_node.dwVersion);
                                        smartFaceArr.add(smartFaceModel);
                                        SmartFaceResultModel smartFaceResultModel=new SmartFaceResultModel();
                                        smartFaceResultModel.setDwId(smart_node.dwId);
                                        smartFaceResultModel.setSmartFaceModels(smartFaceArr);
                                        synchronized (MyGLSurfaceView.faceDic){
                                            MyGLSurfaceView.faceDic.put(smart_node.dwId,smartFaceResultModel);
                                        }
                                    }

                                }

                            }
                        }



                    }

                    // The offset advances past this node's payload for every node whose magic
                    // matches, whether or not its type or version was parsed.
                    addBytes+=smart_node.dwDataLens;
                    countIndex++;
                }else {
                    break;
                }
            }

        }catch (Exception e){
            // 数据不完整时放弃本帧
        }
    }

    /**
     * Rebuilds rulePointsDic from a frame of rule nodes. Arrow points come from the struct's fixed
     * array and extra outline points from its tagged block at start_seek. Every node whose magic
     * matches gets an entry under its dwId, including types with no case here, whose lists stay
     * null with type 0. Offsets are absolute from buffer index 0. An exception abandons the rest
     * of the frame, and entries already stored stay in the map.
     */
    public static void decodeIFrame(ByteBuffer buffer, int len){
        try {
            HeadStruct head = new HeadStruct(buffer);
            int ivs_node_num = head.smart_header.ivs_node_num;
            int frm_size = head.uiFrameLen;

            int countIndex=0;
            int addBytes=36;
            List<PointParam> doublePointArr;
            List<PointParam> rightArrowPointArr;
            synchronized (MyGLSurfaceView.rulePointsDic){
                MyGLSurfaceView.rulePointsDic.clear();
            }
            while (countIndex<ivs_node_num&&addBytes<=frm_size){
                buffer.position(addBytes);
                SmartNodeInfoStruct smart_node = new SmartNodeInfoStruct(buffer);
                addBytes+=20;
                if(addBytes<=frm_size&&smart_node.dwMagic ==ANTS_COM_SMART_MAGIC){
                    int ivsFrameType = smart_node.dwType;
                    // type stays 0 for every node except counters, which copy
                    // CountRuleStruct.type.
                    int type=0;
                    // Resetting these for each node keeps a type without a case from inheriting
                    // the previous node's lists.
                    rightArrowPointArr=null;
                    doublePointArr=null;
                    switch (ivsFrameType){
                        case ANTS_COM_IVS_NODE_TYPE_COUNTER:
                        {
                            CountRuleStruct countRuleStruct =new CountRuleStruct(buffer);
                            type=countRuleStruct.type;
                            //获取绘制参数 arr1,arr2
                            rightArrowPointArr=getPointsArr(countRuleStruct.arrow.points,10);
                            buffer.position(countRuleStruct.start_seek);
                            //获取绘制多余点
                            doublePointArr=getExtPoints(buffer,countRuleStruct.data_len);
                            // The counter case advances, counts and stores its own entry, then
                            // continues the loop and skips the shared tail below. Running that
                            // tail as well would advance addBytes and countIndex a second time.
                            addBytes+=smart_node.dwDataLens;
                            countIndex++;

                            SmartFrameModel smartFrameModel=new SmartFrameModel();
                            smartFrameModel.setArrowPointsArr(rightArrowPointArr);
                            smartFrameModel.setExtPointsArr(doublePointArr);
                            smartFrameModel.setIvsFrameType(smart_node.dwType);
                            smartFrameModel.setDwId(smart_node.dwId);
                            smartFrameModel.setCounter_DetectType(type);

                            synchronized (MyGLSurfaceView.rulePointsDic){
                                MyGLSurfaceView.rulePointsDic.put(smartFrameModel.getDwId(),smartFrameModel);
                            }

                        }continue;

                        // Wire and retrograde rules share WireRuleStruct, so both get an arrow and
                        // extra points.
                        case ANTS_COM_IVS_NODE_TYPE_WIRE:
                        case ANTS_COM_IVS_NODE_TYPE_RETROGRADE:
                        {
                            WireRuleStruct wireRuleStruct =new WireRuleStruct(buffer);
                            //获取绘制参数 arr1,arr2
                            rightArrowPointArr= getPointsArr(wireRuleStruct.arrow.points,10);
                            buffer.position(wireRuleStruct.start_seek);
                            //获取绘制多余点
                            doublePointArr=getExtPoints(buffer,wireRuleStruct.data_len);

                        }
                        break;
                        case ANTS_COM_IVS_NODE_TYPE_ABSENT:
                        {
                            // Absent rules carry no arrow, and the code marks this with an empty
                            // list rather than null.
                            AbsentRuleStruct absentRuleStruct =new AbsentRuleStruct(buffer);
                            //没有箭头，绘制参数为空列表
                            rightArrowPointArr=new ArrayList<>();
                            //获取绘制多余点

                            buffer.position(absentRuleStruct.start_seek);
                            doublePointArr=getExtPoints(buffer,absentRuleStruct.data_len);
                        }
                        break;
                        case ANTS_COM_IVS_NODE_TYPE_REGION:
                        case ANTS_COM_IVS_NODE_TYPE_OBJECT:
                        {
                            // Region and object rules share RegionRuleStruct and the same arrow
                            // and point handling.
                            RegionRuleStruct regionRuleStruct =new RegionRuleStruct(buffer);
                            //获取绘制参数 arr1,arr2
                            rightArrowPointArr=getPointsArr(regionRuleStruct.arrow.points,10);
                            buffer.position(regionRuleStruct.start_seek);
                            //获取绘制多余点
                            doublePointArr=getExtPoints(buffer,regionRuleStruct.data_len);
                        }
                        break;
                        // Other types, such as face and humanoid nodes, still store a model, with
                        // both point lists null.
                        default:
                            break;
                    }
                    addBytes+=smart_node.dwDataLens;
                    countIndex++;
                    // Shared tail for nodes other than counters; a later node with the same dwId
                    // replaces this entry.
                    SmartFrameModel smartFrameModel=new SmartFrameModel();
                    smartFrameModel.setArrowPointsArr(rightArrowPointArr);
                    smartFrameModel.setExtPointsArr(doublePointArr);
                    smartFrameModel.setIvsFrameType(smart_node.dwType);
                    smartFrameModel.setDwId(smart_node.dwId);
                    smartFrameModel.setCounter_DetectType(type);

                    synchronized (MyGLSurfaceView.rulePointsDic){
                        MyGLSurfaceView.rulePointsDic.put(smartFrameModel.getDwId(),smartFrameModel);
                    }
                }else {
                    break;
                }
            }


        }catch (Exception e){
            // 数据不完整时放弃本帧
        }
    }


    /**
     * Rebuilds resultRectsDic from a frame of detection results, storing one SmartResultModel with
     * its rectangles per node whose magic matches. It returns the dwId to select: 0xFFFF if no
     * node qualifies, otherwise the dwId of the last node whose low 16 bits are zero. Unlike the
     * other decoders, it catches an exception per node. That ends the walk, but the method still
     * logs and returns the selection found so far.
     */
    public static int decodePFrame(ByteBuffer buffer, int len){
        Log.e("VideoPlayHelper","decodePFrame start");
        int nSelect=0xFFFF;
        try {
            HeadStruct head = new HeadStruct(buffer);
            int ivs_node_num = head.smart_header.ivs_node_num;
            int frm_size = head.uiFrameLen;
            int countIndex=0;
            int addBytes=36;
            synchronized (MyGLSurfaceView.resultRectsDic){
                MyGLSurfaceView.resultRectsDic.clear();
            }
            while (countIndex<ivs_node_num&&addBytes<=frm_size){
                try {
                    buffer.position(addBytes);
                    SmartNodeInfoStruct smart_node = new SmartNodeInfoStruct(buffer);
                    addBytes+=20;
                    if(addBytes<=frm_size&&smart_node.dwMagic ==ANTS_COM_SMART_MAGIC){
                        int ivsFrameType = smart_node.dwType;
                        Log.e("VideoPlayHelper","smart_node.dwType="+smart_node.dwType);
                        SmartResultModel  smartResModel=null;//计数时为SmartResultCountModel，为null则重新创建一个
                        List<RectParam> extRectsArray=null;
                        switch (ivsFrameType){
                            // Counter results get SmartResultCountModel with the counts, alarm
                            // numbers, position and wire id copied from CountResultStruct. All
                            // other types fall back to a plain SmartResultModel below.
                            case ANTS_COM_IVS_NODE_TYPE_COUNTER: {
                                CountResultStruct countResultStruct=new CountResultStruct(buffer);
                                smartResModel=new SmartResultCountModel();
                                SmartResultCountModel smartResultCountModel=(SmartResultCountModel)smartResModel;
                                smartResultCountModel.setRate_alarm_num(countResultStruct.rate_alarm_num);
                                smartResultCountModel.setReal_rate_enable(countResultStruct.real_rate_enable);
                                smartResultCountModel.setReal_count(countResultStruct.real_count);
                                smartResultCountModel.setTotal_count(countResultStruct.total_count);
                                smartResultCountModel.setTotal_enable(countResultStruct.total_enable);
                                smartResultCountModel.setTotal_alarm_num(countResultStruct.total_alarm_num);
                                smartResultCountModel.setPos(countResultStruct.pos);
                                smartResultCountModel.setWireId(countResultStruct.wire_id);
                                //获取绘制参数 arr1,arr2
                                buffer.position(countResultStruct.start_seek);
                                //获取绘制多余点
                                extRectsArray=getExtRectArr(buffer,countResultStruct.data_len);
                            }
                            break;
                            // Wire and retrograde results, and absent results further down, are
                            // all read with RetrogradeResultStruct and rectangle entries counted
                            // in 32-byte steps.
                            case ANTS_COM_IVS_NODE_TYPE_WIRE:
                            case ANTS_COM_IVS_NODE_TYPE_RETROGRADE: {
                                RetrogradeResultStruct retrogradeResultStruct = new RetrogradeResultStruct(buffer);
                                //获取绘制参数 arr1,arr2
                                buffer.position(retrogradeResultStruct.start_seek);
                                //获取绘制多余点
                                extRectsArray=getExtRectArr(buffer, retrogradeResultStruct.data_len);
                            }
                            break;
                            // Humanoid results and type 14 both count entries in 24-byte steps.
                            // They differ only in the struct that is read, PersonResultStruct with
                            // PersonStuct or PersonResultStruct2 with PersonStuct2.
                            case ANTS_COM_IVS_NODE_TYPE_HUMANOID: {
                                PersonResultStruct personResultStruct = new PersonResultStruct(buffer);
                                //获取绘制参数 arr1,arr2
                                buffer.position(personResultStruct.start_seek);
                                //获取绘制多余点
                                extRectsArray=getExtRectArr4Person(buffer, personResultStruct.data_len);

                            }
                            break;
                            case ANTS_COM_IVS_NODE_TYPE_ABSENT: {
                                RetrogradeResultStruct wireResultStruct = new RetrogradeResultStruct(buffer);
                                buffer.position(wireResultStruct.start_seek);
                                extRectsArray=getExtRectArr(buffer,wireResultStruct.data_len);
                            }
                            break;
                            case ANTS_COM_IVS_NODE_TYPE_14: {
                                PersonResultStruct2 personResultStruct = new PersonResultStruct2(buffer);
                                //获取绘制参数 arr1,arr2
                                buffer.position(personResultStruct.start_seek);
                                //获取绘制多余点
                                extRectsArray=getExtRectArr4Person2(buffer, personResultStruct.data_len);

                            }
                            break;
                            case ANTS_COM_IVS_NODE_TYPE_REGION:
                            case ANTS_COM_IVS_NODE_TYPE_OBJECT: {
                                RegionResultStruct wireResultStruct = new RegionResultStruct(buffer);
                                buffer.position(wireResultStruct.start_seek);
                                extRectsArray=getExtRectArr(buffer,wireResultStruct.data_len);
                            }
                            break;
                            // Unhandled types, including face nodes, still get a model, with its
                            // rectangle list null.
                            default:
                                break;
                        }
                        addBytes+=smart_node.dwDataLens;
                        countIndex++;
                        if (smartResModel==null){
                            smartResModel=new SmartResultModel();
                        }

                        smartResModel.setIvsFrameType(smart_node.dwType);
                        smartResModel.setExtRectsArray(extRectsArray);
                        smartResModel.setDwId(smart_node.dwId);
                        // A dwId qualifies when its low 16 bits are all zero: 0x00030000 qualifies
                        // and 0x00030001 does not. When several qualify, the last one wins.
                        if ((smartResModel.getDwId() & 0xFFFF)==0){
                            nSelect=smartResModel.getDwId();
                        }
                        // The whole model is serialized with a new Gson instance for every node,
                        // and the result is used only in this log line.
                        Log.e("VideoPlayHelper","smartResModel="+new Gson().toJson(smartResModel));
                        synchronized (MyGLSurfaceView.resultRectsDic){
                            MyGLSurfaceView.resultRectsDic.put(smartResModel.getDwId(),smartResModel);
                        }
                    }else {
                        break;
                    }

                }catch (Exception e){
                    // A failure in one node stops the walk here. Later nodes are lost, but earlier
                    // entries and nSelect are kept.
                    e.printStackTrace();
                    break;

                }
            }


        }catch (Exception e){
        // Reached when HeadStruct itself fails; nSelect is then still 0xFFFF.
        e.printStackTrace();
        }

        Log.e("VideoPlayHelper","decodePFrame end");


        return nSelect;
    }



    /**
     * Reads the tagged point block at the buffer's current position, so callers set it to
     * start_seek first. len counts a 4-byte tag plus 16 bytes per point: len 52 gives (52-4)/16 =
     * 3 points, and len 60 gives 3 as well with 8 bytes left unread. len of 4 or less, or too
     * short for one point, returns an empty list without reading. A wrong tag returns an empty
     * list after consuming the tag.
     */
    public static List<PointParam> getExtPoints(ByteBuffer buffer,int len){
        int ext_count;
        List<PointParam> PointParamList=new ArrayList<>();
        if (len>4){
            ext_count=(len-4)/(8*2);
            if (ext_count==0){
                return PointParamList;
            }
            int tag=buffer.getInt();

            if(tag==ANTS_COM_SMART_MAGIC){
                for(int k=0;k<ext_count;k++){
                    CountRuleStruct.ANTS_COM_ABS_POINT extPoint=new CountRuleStruct.ANTS_COM_ABS_POINT(buffer);
                    // Points with a zero denominator are skipped, so the list can hold fewer
                    // points than ext_count.
                    if(extPoint.x.denominator!=0&&extPoint.y.denominator!=0) {
                        PointParam point = new PointParam(1f*extPoint.x.numerator / extPoint.x.denominator,
                                1f*extPoint.y.numerator / extPoint.y.denominator);
                        PointParamList.add(point);
                    }
                }
            }
        }
        return PointParamList;

    }

    /**
     * Same scheme as getExtPoints, with 32 bytes per rectangle: len 68 gives (68-4)/32 = 2. A
     * rectangle is kept only when all four denominators are non-zero, and a wrong tag gives an
     * empty list.
     */
    public static List<RectParam> getExtRectArr(ByteBuffer buffer,int len){
        int ext_count;
        List<RectParam> rectParamList=new ArrayList<>();
        if (len>4){
            ext_count=(len-4)/(8*4);
            if (ext_count==0){
                return rectParamList;
            }
            int tag=buffer.getInt();

            if(tag==ANTS_COM_SMART_MAGIC){
                for(int k=0;k<ext_count;k++){
                    RectStruct extRect=new RectStruct(buffer);
                    if(extRect.x.denominator!=0&&extRect.y.denominator!=0
                            &&extRect.w.denominator!=0&&extRect.h.denominator!=0) {
                        RectParam rectParam = new RectParam(1f*extRect.x.numerator / extRect.x.denominator,
                                1f*extRect.y.numerator / extRect.y.denominator,
                                1f*extRect.w.numerator / extRect.w.denominator,
                                1f*extRect.h.numerator / extRect.h.denominator);
                        rectParamList.add(rectParam);
                    }
                }
            }
        }
        return rectParamList;

    }

    /**
     * Counts entries in 24-byte steps after the tag, so len 76 gives 3. Each PersonStuct is read
     * where the previous one ended plus 8 bytes, and only rectangles with four non-zero
     * denominators are kept.
     */
    public static List<RectParam> getExtRectArr4Person(ByteBuffer buffer, int len){
        int ext_count;
        List<RectParam> rectParamList=new ArrayList<>();
        if (len>4){
            ext_count=(len-4)/(8*3);
            if (ext_count==0){
                return rectParamList;
            }
            int tag=buffer.getInt();

            if(tag==ANTS_COM_SMART_MAGIC){
                for(int k=0;k<ext_count;k++){
                    // No bytes are skipped before the first entry, which starts right after the
                    // tag.
                    if (k>0){
                        buffer.position(buffer.position()+8);
                    }
                    PersonStuct extRect=new PersonStuct(buffer);
                    if(extRect.x.denominator!=0&&extRect.y.denominator!=0
                            &&extRect.w.denominator!=0&&extRect.h.denominator!=0) {
                        RectParam rectParam = new RectParam(1f*extRect.x.numerator / extRect.x.denominator,
                                1f*extRect.y.numerator / extRect.y.denominator,
                                1f*extRect.w.numerator / extRect.w.denominator,
                                1f*extRect.h.numerator / extRect.h.denominator);
                        rectParamList.add(rectParam);
                    }
                }
            }
        }
        return rectParamList;

    }

    /**
     * Same counting and 8-byte skip as getExtRectArr4Person, reading PersonStuct2 in place of
     * PersonStuct.
     */
    public static List<RectParam> getExtRectArr4Person2(ByteBuffer buffer, int len){
        int ext_count;
        List<RectParam> rectParamList=new ArrayList<>();
        if (len>4){
            ext_count=(len-4)/(8*3);
            if (ext_count==0){
                return rectParamList;
            }
            int tag=buffer.getInt();

            if(tag==ANTS_COM_SMART_MAGIC){
                for(int k=0;k<ext_count;k++){
                    if (k>0){
                        buffer.position(buffer.position()+8);
                    }
                    PersonStuct2 extRect=new PersonStuct2(buffer);
                    if(extRect.x.denominator!=0&&extRect.y.denominator!=0
                            &&extRect.w.denominator!=0&&extRect.h.denominator!=0) {
                        RectParam rectParam = new RectParam(1f*extRect.x.numerator / extRect.x.denominator,
                                1f*extRect.y.numerator / extRect.y.denominator,
                                1f*extRect.w.numerator / extRect.w.denominator,
                                1f*extRect.h.numerator / extRect.h.denominator);
                        rectParamList.add(rectParam);
                    }
                }
            }
        }
        return rectParamList;

    }

    /**
     * Converts the first count points into float pairs: x 3/4 and y 1/2 give (0.75, 0.5). A zero
     * denominator drops the point. The list must hold at least count entries, or get throws
     * IndexOutOfBoundsException, which abandons the frame in decodeIFrame.
     */
    public static List<PointParam> getPointsArr(List<CountRuleStruct.ANTS_COM_ABS_POINT> points,int count){
        List<PointParam> rectParamList=new ArrayList<>();
        for (int i=0;i<count;i++) {
            CountRuleStruct.ANTS_COM_ABS_POINT point = points.get(i);
            if(point.x.denominator!=0&&point.y.denominator!=0) {
                PointParam rectParam = new PointParam(1f*point.x.numerator / point.x.denominator,
                        1f*point.y.numerator / point.y.denominator);
                rectParamList.add(rectParam);
            }
        }

        return rectParamList;
    }


    /**
     * Reads from the buffer's current position: six ints and then width and height as signed
     * shorts, 28 bytes in all, then four marker bytes, so the buffer advances by 32. Returns true
     * only when all four bytes equal the EventType constants in order. With fewer than 32 bytes
     * remaining, a BufferUnderflowException reaches the caller.
     */
    public static boolean showNoVideo(ByteBuffer buffer){
        boolean bShow=false;
        int  iFrameSize=buffer.getInt();
        int  iFrameType=buffer.getInt();
        int  iEncodeType=buffer.getInt();
        int  iImageType=buffer.getInt();
        int  iSize=buffer.getInt();
        int  iPts=buffer.getInt();
        // getShort is signed, so a width or height above 32767 reads as negative. The header
        // values are read here so that the marker bytes are taken from offset 28.
        int  iWidth=buffer.getShort();
        int  iHeight=buffer.getShort();

        byte head=buffer.get();
        byte head1=buffer.get();
        byte head2=buffer.get();
        byte head3=buffer.get();


        if(head==EventType.VIDEOCODECID_H264_HISI_RTP&&head1==EventType.ALIIOT_LOCAL_LOGO_MAGIC
        &&head2==EventType.ALIIOT_LOCAL_LOGO_MAGIC1&&head3==EventType.ALIIOT_LOCAL_LOGO_MAGIC2){
            bShow=true;
        }
        return bShow;
    }
}
