/*
 * Models one alarm message with its event data, orders messages newest first, and builds a display
 * name for messages from NVR child devices. nvrDeviceName() reads gatewayId and extData and looks
 * up the gateway and its children through DeviceListController, so it must run after those fields
 * are filled. Parcelling goes through Gson: the whole object, including extData and any computed
 * nvrDeviceName, is written as one JSON string and parsed back by CREATOR.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.util.Utils;
import org.json.JSONObject;

import java.util.List;

/**
 * 一条报警消息（消息中心返回的一项）：keyId、设备 iotId、NVR 子设备消息的网关 gatewayId、标题、是否已读、
 * 创建时间（毫秒），extData 为事件信息（设备、产品名、事件id，extParam 为附加参数的JSON文本）。
 */
public class PushMessageBean implements Parcelable, Comparable<PushMessageBean> {

    private String keyId;
    private String iotId;
    private String gatewayId;
    private String title;
    private int isRead;
    private long gmtCreate;
    private ExtDataBean extData;
    /**
     * Filled only by nvrDeviceName(), and stays null until that method finds a matching child.
     */
    private String nvrDeviceName;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public ExtDataBean getExtData() {
        return extData;
    }

    public void setExtData(ExtDataBean extData) {
        this.extData = extData;
    }

    public String getNvrDeviceName() {
        return nvrDeviceName;
    }

    public void setNvrDeviceName(String nvrDeviceName) {
        this.nvrDeviceName = nvrDeviceName;
    }

    /**
     * NVR 子设备的消息显示为 “NVR名称(通道名)”，在这里算好存起来；找不到对应子设备时不改
     */
    public void nvrDeviceName() {
        // Without a gateway id or event data there is nothing to match against.
        if (TextUtils.isEmpty(gatewayId) || extData == null) {
            return;
        }
        DeviceInfoBean gateway = DeviceListController.getInstance().getDeviceInfoBean(gatewayId);
        String name;
        // A non-empty nickname wins over the device name; when the gateway is not in the device
        // list, the event's product name stands in for it.
        if (gateway == null) {
            name = extData.getProductName();
        } else {
            name = TextUtils.isEmpty(gateway.getDeviceNickName()) ? gateway.getDeviceName() : gateway.getDeviceNickName();
        }
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(gatewayId);
        if (deviceChild != null) {
            // The child whose deviceId equals the event's iotId supplies the channel part, and
            // only the first match is used; e.g. nickname Home gives Home(c), where c is what
            // Utils.childDeviceInfoBeanName returns for that child's device name.
            for (DeviceInfoBean child : deviceChild) {
                if (child.getDeviceId() != null && child.getDeviceId().equals(extData.getIotId())) {
                    nvrDeviceName = name + "(" + Utils.childDeviceInfoBeanName(child.getDeviceName()) + ")";
                    break;
                }
            }
        }
    }

    /**
     * 同一 keyId 视为相同；其余按创建时间，新的在前
     */
    @Override
    public int compareTo(PushMessageBean o) {
        // A null other is ordered after this message.
        if (o == null) {
            return -1;
        }
        // Equal non-null keyIds compare as 0 whatever their times; a null keyId never matches here
        // and falls through to the time comparison.
        if (keyId != null && keyId.equals(o.keyId)) {
            return 0;
        }
        // The arguments are swapped to put the newest first: this at 2000 and o at 1000 gives
        // Long.compare(1000, 2000) = -1, so this sorts before o.
        return Long.compare(o.gmtCreate, gmtCreate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 按JSON整体写入Parcel，读出时再解析
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-static, non-transient field, so a field added later crosses the
        // parcel without any change here.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PushMessageBean> CREATOR = new Creator<PushMessageBean>() {
        @Override
        public PushMessageBean createFromParcel(Parcel in) {
            // Reads back the single JSON string that writeToParcel wrote.
            return new Gson().fromJson(in.readString(), PushMessageBean.class);
        }

        @Override
        public PushMessageBean[] newArray(int size) {
            return new PushMessageBean[size];
        }
    };

    public static class ExtDataBean {

        private String iotId;
        private String productName;
        private String eventId;
        private String extParam;
        /** 推送带的设备图标地址 */
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIotId() {
            return iotId;
        }

        public void setIotId(String iotId) {
            this.iotId = iotId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getExtParam() {
            return extParam;
        }

        public void setExtParam(String extParam) {
            this.extParam = extParam;
        }

        /**
         * 附加参数里带事件id时补到 eventId
         */
        public void initExtParam() {
            try {
                JSONObject object = new JSONObject(extParam);
                // An eventId that is already set is kept; only an empty one is filled from
                // extParam.
                if (TextUtils.isEmpty(eventId) && object.has("eventId")) {
                    eventId = object.getString("eventId");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
