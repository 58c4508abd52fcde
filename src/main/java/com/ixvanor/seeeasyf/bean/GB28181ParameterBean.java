/*
 * Holds a set of SIP registration, keepalive, channel, alarm and multicast parameters as a
 * data-binding observable bean. Gson fills it from the JSON keys named by @SerializedName, and
 * Android can pass it between components as a Parcelable. Fields are public with defaults, so
 * Gson, views and callers can read or write them directly, and every setter also fires
 * notifyPropertyChanged so observers registered for that property are told. The Parcel constructor
 * reads exactly what writeToParcel writes, in the same order, with a presence byte before each
 * Integer, so the two must be changed together. The chanInfo and alarmInfo lists hold nested
 * InfoDTO entries that have their own observable setters.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GB28181ParameterBean extends BaseObservable implements Parcelable {


    /**
     * Gson builds instances through this no-argument constructor when one exists, so every field
     * starts at its initializer value and a JSON key that is absent leaves that default in place;
     * for example, sIP1Port stays 1024.
     */
    public GB28181ParameterBean() {
    }

    /**
     * ResultCode : 0
     * SIP1Code : 码流1通道id
     * SIP1Zone : 码流1域id
     * SIP1Password : 码流1密码
     * SIP1IP : 码流1SIPip
     * SIP1Port : 1024
     * SIP2Code : 码流2通道id
     * SIP2Zone : 码流2域id
     * SIP2Password : 码流2密码
     * SIP2IP : 码流2SIPip
     * SIP2Port : 1024
     * SIPDeviceID : 主码流SIP的用户ID
     * StreamType : 0
     * LocalPort : 0
     * Expires : 0
     * Keepalive : 0
     * KeepaliveCnt : 0
     * TalkOverTCP : 0
     * CmdTranType : 0
     * OnlineStatus : 0
     * ChanNum : 0
     * AlarmNum : 0
     * ChanInfo : [{"Index":0,"ChanID":"","Level":0}]
     * AlarmInfo : [{"Index":0,"ChanID":"","Level":0}]
     * MulticastEnable : 0
     * MulticastAddr : 组播地址
     * MulticastPort : 0
     */

    @SerializedName("ResultCode")
    @Bindable
    public Integer resultCode = 0;
    /**
     * String fields default to empty rather than null, but a JSON null or a setter can still make
     * them null; writeString and readString carry null through a parcel unchanged.
     */
    @SerializedName("SIP1Code")
    @Bindable
    public String sIP1Code = "";
    @SerializedName("SIP1Zone")
    @Bindable
    public String sIP1Zone = "";
    @SerializedName("SIP1Password")
    @Bindable
    public String sIP1Password = "";
    @SerializedName("SIP1IP")
    @Bindable
    public String sip1ip = "";
    /**
     * Both SIP ports default to 1024 and every other Integer defaults to 0. The boxed type lets a
     * JSON null survive as null, which the parcel code encodes with a flag byte.
     */
    @SerializedName("SIP1Port")
    @Bindable
    public Integer sIP1Port = 1024;
    @SerializedName("SIP2Code")
    @Bindable
    public String sIP2Code = "";
    @SerializedName("SIP2Zone")
    @Bindable
    public String sIP2Zone = "";
    @SerializedName("SIP2Password")
    @Bindable
    public String sIP2Password = "";
    @SerializedName("SIP2IP")
    @Bindable
    public String sip2ip = "";
    @SerializedName("SIP2Port")
    @Bindable
    public Integer sIP2Port = 1024;
    @SerializedName("SIPDeviceID")
    @Bindable
    public String sIPDeviceID = "";
    @SerializedName("StreamType")
    @Bindable
    public Integer streamType = 0;
    @SerializedName("LocalPort")
    @Bindable
    public Integer localPort = 0;
    @SerializedName("Expires")
    @Bindable
    public Integer expires = 0;
    @SerializedName("Keepalive")
    @Bindable
    public Integer keepalive = 0;
    @SerializedName("KeepaliveCnt")
    @Bindable
    public Integer keepaliveCnt = 0;
    @SerializedName("TalkOverTCP")
    @Bindable
    public Integer talkOverTCP = 0;
    @SerializedName("CmdTranType")
    @Bindable
    public Integer cmdTranType = 0;
    @SerializedName("OnlineStatus")
    @Bindable
    public Integer onlineStatus = 0;
    @SerializedName("ChanNum")
    @Bindable
    public Integer chanNum = 0;
    @SerializedName("AlarmNum")
    @Bindable
    public Integer alarmNum = 0;
    /**
     * Both lists start empty and are replaced whole by Gson or the setters. The getters hand out
     * the live list, so a caller that edits it in place changes this bean without any property
     * notification.
     */
    @SerializedName("ChanInfo")
    @Bindable
    public List<InfoDTO> chanInfo = new ArrayList<>();
    @SerializedName("AlarmInfo")
    @Bindable
    public List<InfoDTO> alarmInfo = new ArrayList<>();
    @SerializedName("MulticastEnable")
    @Bindable
    public Integer multicastEnable = 0;
    @SerializedName("MulticastAddr")
    @Bindable
    public String multicastAddr = "";
    @SerializedName("MulticastPort")
    @Bindable
    public Integer multicastPort = 0;

    /**
     * Rebuilds a bean from a parcel written by writeToParcel, reading fields in exactly the order
     * they were written; a Parcel has no field names, so one out-of-order read shifts every later
     * read. Each Integer is preceded by a flag byte: 0 means the value was null and no int
     * follows, and any other byte means an int follows. For example, a sIP1Port of 1024 arrives as
     * byte 1 then int 1024, while a null port arrives as the single byte 0.
     */
    protected GB28181ParameterBean(Parcel in) {
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        // readString returns null for a string that was written as null, so String fields need no
        // flag byte.
        sIP1Code = in.readString();
        sIP1Zone = in.readString();
        sIP1Password = in.readString();
        sip1ip = in.readString();
        if (in.readByte() == 0) {
            sIP1Port = null;
        } else {
            sIP1Port = in.readInt();
        }
        sIP2Code = in.readString();
        sIP2Zone = in.readString();
        sIP2Password = in.readString();
        sip2ip = in.readString();
        if (in.readByte() == 0) {
            sIP2Port = null;
        } else {
            sIP2Port = in.readInt();
        }
        sIPDeviceID = in.readString();
        if (in.readByte() == 0) {
            streamType = null;
        } else {
            streamType = in.readInt();
        }
        if (in.readByte() == 0) {
            localPort = null;
        } else {
            localPort = in.readInt();
        }
        if (in.readByte() == 0) {
            expires = null;
        } else {
            expires = in.readInt();
        }
        if (in.readByte() == 0) {
            keepalive = null;
        } else {
            keepalive = in.readInt();
        }
        if (in.readByte() == 0) {
            keepaliveCnt = null;
        } else {
            keepaliveCnt = in.readInt();
        }
        if (in.readByte() == 0) {
            talkOverTCP = null;
        } else {
            talkOverTCP = in.readInt();
        }
        if (in.readByte() == 0) {
            cmdTranType = null;
        } else {
            cmdTranType = in.readInt();
        }
        if (in.readByte() == 0) {
            onlineStatus = null;
        } else {
            onlineStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNum = null;
        } else {
            chanNum = in.readInt();
        }
        if (in.readByte() == 0) {
            alarmNum = null;
        } else {
            alarmNum = in.readInt();
        }
        if (in.readByte() == 0) {
            multicastEnable = null;
        } else {
            multicastEnable = in.readInt();
        }
        // multicastAddr sits between the multicastEnable and multicastPort flags, matching its
        // place in writeToParcel.
        multicastAddr = in.readString();
        if (in.readByte() == 0) {
            multicastPort = null;
        } else {
            multicastPort = in.readInt();
        }
    }

    /**
     * Parcelable requires this: the platform calls createFromParcel to rebuild a bean from a
     * parcel and newArray to allocate a typed array whose slots are all null.
     */
    public static final Creator<GB28181ParameterBean> CREATOR = new Creator<GB28181ParameterBean>() {
        @Override
        public GB28181ParameterBean createFromParcel(Parcel in) {
            return new GB28181ParameterBean(in);
        }

        @Override
        public GB28181ParameterBean[] newArray(int size) {
            return new GB28181ParameterBean[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors, so adding, removing
     * or reordering a field here needs the same change there. For each Integer it writes byte 1
     * plus the int when the value is non-null, otherwise only byte 0. Unboxing happens only after
     * the null check, so a null field does not throw here. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
        // writeString accepts null directly, which is why the String fields skip the flag byte.
        dest.writeString(sIP1Code);
        dest.writeString(sIP1Zone);
        dest.writeString(sIP1Password);
        dest.writeString(sip1ip);
        if (sIP1Port == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sIP1Port);
        }
        dest.writeString(sIP2Code);
        dest.writeString(sIP2Zone);
        dest.writeString(sIP2Password);
        dest.writeString(sip2ip);
        if (sIP2Port == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sIP2Port);
        }
        dest.writeString(sIPDeviceID);
        if (streamType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(streamType);
        }
        if (localPort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(localPort);
        }
        if (expires == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expires);
        }
        if (keepalive == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(keepalive);
        }
        if (keepaliveCnt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(keepaliveCnt);
        }
        if (talkOverTCP == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(talkOverTCP);
        }
        if (cmdTranType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cmdTranType);
        }
        if (onlineStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(onlineStatus);
        }
        if (chanNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(chanNum);
        }
        if (alarmNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(alarmNum);
        }
        if (multicastEnable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(multicastEnable);
        }
        dest.writeString(multicastAddr);
        if (multicastPort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(multicastPort);
        }
    }

    /**
     * One entry in chanInfo or alarmInfo, holding an index, a channel id and a level. It is a
     * non-static inner class, so code outside the bean creates one with bean.new InfoDTO(). Like
     * the outer class, it announces changes only through its setters.
     */
    public class InfoDTO extends BaseObservable{
        /**
         * Index : 0
         * ChanID :
         * Level : 0
         */

        @SerializedName("Index")
        @Bindable
        public Integer index = 0;
        @SerializedName("ChanID")
        @Bindable
        public String chanID = "";
        @SerializedName("Level")
        @Bindable
        public Integer level = 0;

        public Integer getIndex() {
            return index;
        }

        /**
         * Each setter stores the value and then fires its own fixed property id. That id must be
         * the one bound views observe for the property, or they will not refresh.
         */
        public void setIndex(Integer index) {
            this.index = index;
            notifyPropertyChanged(91);
        }

        public String getChanID() {
            return chanID;
        }

        public void setChanID(String chanID) {
            this.chanID = chanID;
            notifyPropertyChanged(32);
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
            notifyPropertyChanged(105);
        }
    }

    /**
     * Getters return the stored references and boxed values as they are, including null for any
     * Integer that JSON or a parcel set to null, so a caller must check before unboxing.
     */
    public List<InfoDTO> getAlarmInfo() {
        return alarmInfo;
    }

    public Integer getAlarmNum() {
        return alarmNum;
    }

    public List<InfoDTO> getChanInfo() {
        return chanInfo;
    }

    public Integer getChanNum() {
        return chanNum;
    }

    public Integer getCmdTranType() {
        return cmdTranType;
    }

    public Integer getExpires() {
        return expires;
    }

    public Integer getKeepalive() {
        return keepalive;
    }

    public Integer getKeepaliveCnt() {
        return keepaliveCnt;
    }

    public Integer getLocalPort() {
        return localPort;
    }

    public String getMulticastAddr() {
        return multicastAddr;
    }

    public Integer getMulticastEnable() {
        return multicastEnable;
    }

    public Integer getMulticastPort() {
        return multicastPort;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getSip1ip() {
        return sip1ip;
    }

    public String getSip2ip() {
        return sip2ip;
    }

    public Integer getStreamType() {
        return streamType;
    }

    public Integer getTalkOverTCP() {
        return talkOverTCP;
    }

    public String getsIP1Code() {
        return sIP1Code;
    }

    public String getsIP1Password() {
        return sIP1Password;
    }

    public Integer getsIP1Port() {
        return sIP1Port;
    }

    public String getsIP1Zone() {
        return sIP1Zone;
    }

    public String getsIP2Code() {
        return sIP2Code;
    }

    public String getsIP2Password() {
        return sIP2Password;
    }

    public Integer getsIP2Port() {
        return sIP2Port;
    }

    public String getsIP2Zone() {
        return sIP2Zone;
    }

    public String getsIPDeviceID() {
        return sIPDeviceID;
    }

    /**
     * Each setter assigns the field and then calls notifyPropertyChanged with a literal id, a
     * distinct one for each property. The id must match the property id the binding layer uses; a
     * mismatch leaves the view stale or refreshes the wrong property.
     */
    public void setAlarmInfo(List<InfoDTO> alarmInfo) {
        this.alarmInfo = alarmInfo;
        notifyPropertyChanged(22);
    }

    public void setAlarmNum(Integer alarmNum) {
        this.alarmNum = alarmNum;
        notifyPropertyChanged(23);
    }

    public void setChanInfo(List<InfoDTO> chanInfo) {
        this.chanInfo = chanInfo;
        notifyPropertyChanged(33);
    }

    public void setChanNum(Integer chanNum) {
        this.chanNum = chanNum;
        notifyPropertyChanged(34);
    }

    public void setCmdTranType(Integer cmdTranType) {
        this.cmdTranType = cmdTranType;
        notifyPropertyChanged(44);
    }

    public void setExpires(Integer expires) {
        this.expires = expires;
        notifyPropertyChanged(77);
    }

    public void setKeepalive(Integer keepalive) {
        this.keepalive = keepalive;
        notifyPropertyChanged(102);
    }

    public void setKeepaliveCnt(Integer keepaliveCnt) {
        this.keepaliveCnt = keepaliveCnt;
        notifyPropertyChanged(103);
    }

    public void setLocalPort(Integer localPort) {
        this.localPort = localPort;
        notifyPropertyChanged(109);
    }

    public void setMulticastAddr(String multicastAddr) {
        this.multicastAddr = multicastAddr;
        notifyPropertyChanged(122);
    }

    public void setMulticastEnable(Integer multicastEnable) {
        this.multicastEnable = multicastEnable;
        notifyPropertyChanged(123);
    }

    public void setMulticastPort(Integer multicastPort) {
        this.multicastPort = multicastPort;
        notifyPropertyChanged(124);
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
        notifyPropertyChanged(139);
    }

    /**
     * resultCode here is an Integer, unlike the String resultCode in GeneralResponseBean.
     */
    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
        notifyPropertyChanged(156);
    }

    public void setSip1ip(String sip1ip) {
        this.sip1ip = sip1ip;
        notifyPropertyChanged(199);
    }

    public void setSip2ip(String sip2ip) {
        this.sip2ip = sip2ip;
        notifyPropertyChanged(200);
    }

    public void setStreamType(Integer streamType) {
        this.streamType = streamType;
        notifyPropertyChanged(215);
    }

    public void setTalkOverTCP(Integer talkOverTCP) {
        this.talkOverTCP = talkOverTCP;
        notifyPropertyChanged(224);
    }

    public void setsIP1Code(String sIP1Code) {
        this.sIP1Code = sIP1Code;
        notifyPropertyChanged(165);
    }

    public void setsIP1Password(String sIP1Password) {
        this.sIP1Password = sIP1Password;
        notifyPropertyChanged(166);
    }

    /**
     * Port setters accept null; a null port travels through a parcel as a lone 0 flag byte and
     * comes back as null.
     */
    public void setsIP1Port(Integer sIP1Port) {
        this.sIP1Port = sIP1Port;
        notifyPropertyChanged(167);
    }

    public void setsIP1Zone(String sIP1Zone) {
        this.sIP1Zone = sIP1Zone;
        notifyPropertyChanged(168);
    }

    public void setsIP2Code(String sIP2Code) {
        this.sIP2Code = sIP2Code;
        notifyPropertyChanged(169);
    }

    public void setsIP2Password(String sIP2Password) {
        this.sIP2Password = sIP2Password;
        notifyPropertyChanged(170);
    }

    public void setsIP2Port(Integer sIP2Port) {
        this.sIP2Port = sIP2Port;
        notifyPropertyChanged(171);
    }

    public void setsIP2Zone(String sIP2Zone) {
        this.sIP2Zone = sIP2Zone;
        notifyPropertyChanged(172);
    }

    public void setsIPDeviceID(String sIPDeviceID) {
        this.sIPDeviceID = sIPDeviceID;
        notifyPropertyChanged(173);
    }
}
