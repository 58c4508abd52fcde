/*
 * Holds a device's do-not-disturb settings as Gson reads them: a JSON-encoded weekly time string,
 * a list of client names and a result code. parse() expands the string into a per-day map of time
 * ranges and the names into four boolean slots. Callers edit those derived forms, then rebuild
 * request payloads with toClientListArray() and parseData(). Only the three serialized fields
 * travel through the Parcel, so after unparceling the map is null and the boolean list is empty
 * until parse() runs.
 */
package com.ixvanor.seeeasyf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class NotDisturbBean extends BaseObservable implements Parcelable {


    @SerializedName("NotDisturbTime")
    private String notDisturbTime = "";
    @SerializedName("ClientList")
    private List<String> clientList = new ArrayList<>();
    @SerializedName("ResultCode")
    private Integer resultCode = 0;

    @Expose(serialize = false , deserialize = false)
    private Map<Integer,List<RecordPlanTime>> mRecordSchedMap;
    @Expose(serialize = false , deserialize = false)
    private ArrayList<Boolean> clientBoolean = new ArrayList<>();

    protected NotDisturbBean(Parcel in) {
        // Reads must follow the exact order that writeToParcel writes: string, string list, a
        // presence byte, then the int.
        notDisturbTime = in.readString();
        clientList = in.createStringArrayList();
        // A flag byte of 0 means resultCode was null when written.
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
    }

    public static final Creator<NotDisturbBean> CREATOR = new Creator<NotDisturbBean>() {
        @Override
        public NotDisturbBean createFromParcel(Parcel in) {
            return new NotDisturbBean(in);
        }

        @Override
        public NotDisturbBean[] newArray(int size) {
            return new NotDisturbBean[size];
        }
    };

    /**
     * Appends one flag for each slot 0 to 3 without clearing earlier entries. For example,
     * clientList ["Client2","Client0"] appends [true,false,true,false].
     */
    private void parseClientList(){
        if (clientBoolean == null){
            clientBoolean = new ArrayList<>();
        }
        for (int i = 0 ; i < 4 ; i++){
           boolean isContain =  false;
            switch (i){
                case 0:
                   for (String s : clientList){
                       if (s.equals("Client0")){
                           isContain = true;
                           break;
                       }
                   }
                   break;
                case 1:
                    for (String s : clientList){
                        if (s.equals("Client1")){
                            isContain = true;
                            break;
                        }
                    }
                    break;
                case 2:
                    for (String s : clientList){
                        if (s.equals("Client2")){
                            isContain = true;
                            break;
                        }
                    }
                    break;
                case 3:
                    for (String s : clientList){
                        if (s.equals("Client3")){
                            isContain = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
            clientBoolean.add(isContain);
        }

    }

    /**
     * Inverse of parseClientList; it needs at least four non-null entries in clientBoolean. For
     * example, [false,true,true,false] yields ["Client1","Client2"]. The list goes through a Gson
     * JSON string so it can become an org.json array, and null is returned if that step throws.
     */
    public JSONArray toClientListArray(){
        List<String> clients = new ArrayList<>();
        for (int i = 0 ; i < 4 ;i++){
            Boolean b = clientBoolean.get(i);
            switch (i){
                case 0:
                    if (b){
                        clients.add("Client0");
                    }
                    break;
                case 1:
                    if (b){
                        clients.add("Client1");
                    }
                    break;
                case 2:
                    if (b){
                        clients.add("Client2");
                    }

                    break;
                case 3:
                    if (b){
                        clients.add("Client3");
                    }
                    break;
                default:
                    break;
            }
        }
        String s = new Gson().toJson(clients);
        JSONArray array = null;
        try {
            array = new JSONArray(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Expects an array of days, each an array of [startHour, startMinute, endHour, endMinute]. For
     * example, "[[[8,0,12,30]]]" maps day 0 to a single 08:00–12:30 range. An empty or malformed
     * string is caught, and the map keeps only the days put before the failure.
     */
    private void parseRecordSched(){
        try {
            if (mRecordSchedMap == null){
                mRecordSchedMap = new HashMap<>();
            }
            JSONArray recordSched = new JSONArray(notDisturbTime);
            for (int i = 0; i < recordSched.length(); i++) {
                JSONArray daySched = recordSched.getJSONArray(i);
                List<RecordPlanTime> records = new ArrayList<>();
                for (int j = 0; j < daySched.length(); j++) {
                    JSONArray record = daySched.getJSONArray(j);
                    RecordPlanTime rec = new RecordPlanTime();
                    rec.setStartHour(record.getInt(0));
                    rec.setStartMinute(record.getInt(1));
                    rec.setEndHour(record.getInt(2));
                    rec.setEndMinute(record.getInt(3));
                    records.add(rec);
                }
                mRecordSchedMap.put(i, records);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before parseData, which iterates mRecordSchedMap, and before toClientListArray,
     * which reads clientBoolean by index.
     */
    public void parse(){
        parseClientList();
        parseRecordSched();
    }

    /**
     * The day key indexes the week_array resource, and the zero-based slot is shown one-based by
     * replacing the literal "%d".
     */
    private void showErrorInfo(Integer key, int i) {
        String[] weeks = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.week_array);
        String timeError = SeeApplication.getResourcesContext().getResources().getString(R.string.wrong_time_setting);
        String s = weeks[key];
        timeError = timeError.replace("%d", "" + (i + 1));
        s = s + "," + timeError;
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), s);
    }
    /**
     * A range passes when it ends later on the same day; 00:00–00:00 also passes as an empty slot.
     * For example, 09:30–09:30 and 22:00–06:00 both fail.
     */
    boolean checkTimeIsError(RecordPlanTime time) {
        if (time == null) {
            return true;
        }
        if (time.getEndHour() - time.getStartHour() > 0) {
            return false;
        }
        if (time.getEndHour() - time.getStartHour() == 0) {
            if (time.getEndMinute() - time.getStartMinute() > 0) {
                return false;
            }
        }
        if (time.getStartMinute() ==0 && time.getEndMinute() == 0
                &&time.getStartHour() == 0&& time.getEndHour() == 0){
            return false;
        }
        return true;
    }

    public JSONArray parseData() {
        // Fixed shape of 7 days × 8 slots × 4 values; slots that are never set stay all zeros, the
        // same as an accepted empty range. A day key above 6 or more than 8 ranges in a day would
        // go past these bounds.
        int[][][] time = new int[7][8][4];
        JSONArray jsonArray = null;
        for (Map.Entry<Integer, List<RecordPlanTime>> integerListEntry : mRecordSchedMap.entrySet()) {
            List<RecordPlanTime> value = integerListEntry.getValue();
            for (int i = 0; i < value.size(); i++) {
                RecordPlanTime recordPlanTime = value.get(i);
                if (checkTimeIsError(recordPlanTime)) {
                    showErrorInfo(integerListEntry.getKey(), i);
                    // Stops at the first invalid range so nothing partial is returned; the toast
                    // names that day and slot.
                    return null;
                }
                int[] t = new int[]{recordPlanTime.getStartHour(),
                        recordPlanTime.getStartMinute(),
                        recordPlanTime.getEndHour(),
                        recordPlanTime.getEndMinute(),
                };
                time[integerListEntry.getKey()][i] = t;
            }
        }
        try {
            // Wraps the nested primitive arrays into nested JSON arrays of the same shape.
            jsonArray = new JSONArray(time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notDisturbTime);
        dest.writeStringList(clientList);
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
    }

    public ArrayList<Boolean> getClientBoolean() {
        return clientBoolean;
    }

    public void setClientBoolean(ArrayList<Boolean> clientBoolean) {
        this.clientBoolean = clientBoolean;
    }

    /**
     * Unboxes resultCode, so it throws if the field was unparceled as null.
     */
    public int getResultCode(){
        return resultCode;
    }

    public Map<Integer, List<RecordPlanTime>> getmRecordSchedMap() {
        // Returns the live map, so edits made by callers are what parseData later validates and
        // serializes.
        return mRecordSchedMap;
    }

    public void setmRecordSchedMap(Map<Integer, List<RecordPlanTime>> mRecordSchedMap) {
        this.mRecordSchedMap = mRecordSchedMap;
    }
}
