/*
 * Holds detection-area settings: supported point and region counts, and DetectArea, a JSON string
 * of the area list, kept next to a parsed transient list. After loading, detectAreaStrToBean
 * parses the string into the list. Edits go to the list, and toJSONObject calls
 * detectAreaBeanToStr to write the list back into the string before serializing.
 * getDetectAreaForSN and clear look areas up by id and create a default area when none matches.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLinkAreaBean implements Parcelable {


    private Integer SupportPointNum;
    private Integer SupportRegionNum;
    private String DetectArea;
    /**
     * Excluded from Gson both ways, so the list only reaches JSON through the DetectArea string.
     */
    @Expose(deserialize = false, serialize = false)
    private transient List<SmartLinkDetectAreaBean> DetectAreaBean;


    public Integer getSupportPointNum() {
        return SupportPointNum;
    }

    /**
     * Syncs the list into DetectArea first so recent edits are included, then serializes the bean
     * with Gson and re-parses it as an org.json object; a parse failure is printed and null is
     * returned.
     */
    public JSONObject toJSONObject(){
        detectAreaBeanToStr();
        Gson gson = new GsonBuilder().create();
        String content = gson.toJson(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void setSupportPointNum(Integer SupportPointNum) {
        this.SupportPointNum = SupportPointNum;
    }

    public Integer getSupportRegionNum() {
        return SupportRegionNum;
    }

    public void setSupportRegionNum(Integer SupportRegionNum) {
        this.SupportRegionNum = SupportRegionNum;
    }

    public SmartLinkAreaBean() {
        DetectAreaBean = new ArrayList<>();
    }


    public List<SmartLinkDetectAreaBean> getDetectAreaBean() {
        return DetectAreaBean;
    }

    public void setDetectAreaBean(List<SmartLinkDetectAreaBean> DetectAreaBean) {
        this.DetectAreaBean = DetectAreaBean;
    }

    public void detectAreaBeanToStr(){
        try {
            Gson gson = new Gson();
            // A null list becomes the string "null"; any exception is swallowed and DetectArea
            // keeps its previous value.
            DetectArea = gson.toJson(DetectAreaBean);
        }catch (Exception e){

        }
    }

    public void detectAreaStrToBean(){
        try {
            // A null or empty string gives an empty list rather than null; a parse exception is
            // swallowed and the previous list remains.
            if (TextUtils.isEmpty(DetectArea)) {
                DetectAreaBean = new ArrayList<>();
            } else {
                Gson gson = new Gson();
                DetectAreaBean = gson.fromJson(DetectArea, new TypeToken<List<SmartLinkDetectAreaBean>>() {
                }.getType());
            }
        }catch (Exception e){

        }
    }


    public SmartLinkDetectAreaBean getDetectAreaForSN(Integer areaId){
        if(DetectAreaBean!=null){
            for (SmartLinkDetectAreaBean smartLinkDetectBean : DetectAreaBean) {
                if(areaId == smartLinkDetectBean.getAreaId()){
                    return smartLinkDetectBean;
                }
            }
        }
        // When no area has this id, a new one with the id is built by creatClean(4), appended to
        // the list and returned, so callers always get an area.
        SmartLinkDetectAreaBean smartLinkDetectAreaBean = new SmartLinkDetectAreaBean();
        smartLinkDetectAreaBean.setAreaId(areaId);
        smartLinkDetectAreaBean.creatClean(4);
        getDetectAreaBean().add(smartLinkDetectAreaBean);
        return smartLinkDetectAreaBean;
    }



    /**
     * Resets an area's geometry using point. For smart_retrograde the area's current detect-line
     * value is passed to the two-argument creatClean along with point; every other type uses
     * creatClean(point). A missing area is first created through getDetectAreaForSN.
     */
    public void clear(Integer areaId, DeviceSetFragmentHelp.BaseType baesType,int point){
        SmartLinkDetectAreaBean smartLinkDetectAreaBean = getDetectAreaForSN(areaId);
        if (smartLinkDetectAreaBean==null){
            smartLinkDetectAreaBean = new SmartLinkDetectAreaBean();
            smartLinkDetectAreaBean.setAreaId(areaId);
            smartLinkDetectAreaBean.creatClean(point);
            getDetectAreaBean().add(smartLinkDetectAreaBean);
        }
        if (baesType == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
            smartLinkDetectAreaBean.creatClean(smartLinkDetectAreaBean.getDetectLine().intValue(), point);
        }else {
            smartLinkDetectAreaBean.creatClean(point);
        }

    }


    protected SmartLinkAreaBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<SmartLinkAreaBean> CREATOR = new Creator<SmartLinkAreaBean>() {
        @Override
        public SmartLinkAreaBean createFromParcel(Parcel in) {
            return new SmartLinkAreaBean(in);
        }

        @Override
        public SmartLinkAreaBean[] newArray(int size) {
            return new SmartLinkAreaBean[size];
        }
    };
}
