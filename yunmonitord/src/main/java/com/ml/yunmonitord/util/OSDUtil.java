/*
 * Builds TransControlV2 requests that read or write OSD settings. A data bean holds the type,
 * which callers set to 0 for reads and 1 for writes, plus the channel and a JSON body. creatBean
 * serializes that bean with Gson into the payload and records its byte length. IPC requests go to
 * OSD_URL directly. NVR requests go to NVR_URL and carry OSD_URL or NVR_CHILD_DEVICE_INFO as the
 * forwarded command.
 */
package com.ml.yunmonitord.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.model.TransControlV2NVRBean;
import com.ml.yunmonitord.model.TransControlV2NVRDataBean;

/**
 * OSD 透传请求（TransControlv2）：IPC 直接发 frmIotOsdCfg（点阵字库），NVR 经 frmTranIPCCmd 转给通道
 */
public class OSDUtil {
    public static final String OSD_URL = "frmIotOsdCfg";
    public static final String NVR_URL = "frmTranIPCCmd";
    public static final String NVR_CHILD_DEVICE_INFO = "frmChildDeviceInfo";

    private static TransControlV2Bean creatBean(String transUrl, int opt, Object data) {
        TransControlV2Bean bean = new TransControlV2Bean();
        // Every request built in this class uses transType 1 and payloadType 0.
        bean.setTransType(1);
        bean.setOpt(opt);
        bean.setPayloadType(0);
        // The length set next comes from getBytes(), which uses the platform default charset. That
        // charset is UTF-8 on Android, so each Chinese character counts as three bytes.
        String payload = new Gson().toJson(data);
        // 负载长度按字节算，标题可以是中文
        bean.setPayloadLen(payload.getBytes().length);
        bean.setPayload(payload);
        bean.setTransUrl(transUrl);
        return bean;
    }

    private static TransControlV2DataBean creatData(int type, int ch, JsonObject data) {
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setType(type);
        // Dev is fixed at 1 for IPC requests. creatNvrData sets no dev and names the forwarded
        // command instead.
        dataBean.setDev(1);
        dataBean.setCh(ch);
        dataBean.setData(data);
        return dataBean;
    }

    private static TransControlV2NVRDataBean creatNvrData(int type, int ch, String command, JsonObject data) {
        TransControlV2NVRDataBean dataBean = new TransControlV2NVRDataBean();
        dataBean.setType(type);
        dataBean.setCh(ch);
        dataBean.setCommand(command);
        dataBean.setData(data);
        return dataBean;
    }

    /**
     * 读取 IPC 的点阵 OSD
     *
     * @param opt 透传操作码
     */
    public static TransControlV2Bean creatTransControlV2HasLatticeBean(int opt) {
        // A read uses type 0, channel 1, an empty JSON object and the caller's opt. The setters
        // below fix opt at 2.
        return creatBean(OSD_URL, opt, creatData(0, 1, new JsonObject()));
    }

    /** 设置 IPC 的 OSD（如通道名，通道 1） */
    public static TransControlV2Bean creatTransControlV2Bean(JsonObject data) {
        return creatBean(OSD_URL, 2, creatData(1, 1, data));
    }

    /** 设置 IPC 的点阵 OSD（通道 1） */
    public static TransControlV2Bean creatTransControlV2HasLatticeBean(JsonObject data) {
        return creatTransControlV2HasLatticeBean(data, 1);
    }

    /** 设置枪球的点阵 OSD，ch 1 为枪机，2 为球机 */
    public static TransControlV2Bean creatTransControlV2HasLatticeBean(JsonObject data, int ch) {
        return creatBean(OSD_URL, 2, creatData(1, ch, data));
    }

    /** 读取 NVR 通道的 OSD */
    public static TransControlV2Bean creatTransControlV2BeanNVR(int opt, int ch) {
        // The command field tells the NVR to forward frmIotOsdCfg to channel ch, while the outer
        // request goes to frmTranIPCCmd.
        TransControlV2NVRDataBean data = creatNvrData(0, ch, OSD_URL, new JsonObject());
        return creatBean(NVR_URL, opt, data);
    }

    /** 设置 NVR 通道的 OSD */
    public static TransControlV2Bean creatTransControlV2BeanNVR(JsonObject osd, int ch) {
        return creatBean(NVR_URL, 2, creatNvrData(1, ch, OSD_URL, osd));
    }

    /** 读取 NVR 通道上子设备的信息，负载里的 Ch 用来对应返回结果 */
    public static TransControlV2NVRBean creatTransControlV2NVRBeanGetChildDeviceInfo(int ch) {
        // Built like creatBean but as a TransControlV2NVRBean, with opt fixed at 2 although the
        // data type is 0.
        TransControlV2NVRBean bean = new TransControlV2NVRBean();
        bean.setTransType(1);
        bean.setOpt(2);
        bean.setPayloadType(0);
        String payload = new Gson().toJson(creatNvrData(0, ch, NVR_CHILD_DEVICE_INFO, new JsonObject()));
        bean.setPayloadLen(payload.getBytes().length);
        bean.setPayload(payload);
        bean.setTransUrl(NVR_URL);
        return bean;
    }
}
