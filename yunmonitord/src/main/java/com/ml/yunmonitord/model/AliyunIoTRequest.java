/*
 * Carries one cloud API call's path, API version, auth type, scheme and parameter map, and
 * flattens them into a Parcel. writeToParcel and the Parcel constructor must keep the same order:
 * three strings, the scheme as an int, then the map. The scheme starts as HTTPS and the map as an
 * empty HashMap.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云API请求参数，放进Bundle里交给请求层，由请求层转成IoTRequest发出。
 * params 只放基本类型、String、List、Map，这样可以随Parcel传递。
 */
public class AliyunIoTRequest implements Parcelable {

    private String path;
    private String APIVersion;
    private String authType;
    private Scheme scheme = Scheme.HTTPS;
    private Map<String, Object> params = new HashMap<>();

    public AliyunIoTRequest() {
    }

    protected AliyunIoTRequest(Parcel in) {
        path = in.readString();
        APIVersion = in.readString();
        authType = in.readString();
        // Reads the scheme's ordinal, with -1 meaning null; a written 0 maps back to
        // Scheme.values()[0], so this holds only while Scheme's constants keep their order.
        int s = in.readInt();
        scheme = s < 0 ? null : Scheme.values()[s];
        // A fresh map is needed because readMap adds the read entries into the map it is given.
        params = new HashMap<>();
        in.readMap(params, AliyunIoTRequest.class.getClassLoader());
    }

    public static final Creator<AliyunIoTRequest> CREATOR = new Creator<AliyunIoTRequest>() {
        @Override
        public AliyunIoTRequest createFromParcel(Parcel in) {
            return new AliyunIoTRequest(in);
        }

        @Override
        public AliyunIoTRequest[] newArray(int size) {
            return new AliyunIoTRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(APIVersion);
        dest.writeString(authType);
        // An ordinal cannot express null, so -1 stands for it and the reader turns it back into
        // null.
        dest.writeInt(scheme == null ? -1 : scheme.ordinal());
        // writeMap fails at runtime on a value Parcel cannot marshal, so every value in params
        // must be of such a type.
        dest.writeMap(params);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAPIVersion() {
        return APIVersion;
    }

    public void setAPIVersion(String APIVersion) {
        this.APIVersion = APIVersion;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
