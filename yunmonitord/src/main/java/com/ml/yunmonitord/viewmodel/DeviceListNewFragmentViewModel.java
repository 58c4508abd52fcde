/*
 * Backs the device list screen. It loads the account's bound devices from Aliyun IoT, renames
 * devices, changes arm state and sorts lists for display. Requests go out through Model or
 * DeviceListController with this object as the HttpResultCallBack. CallBack then updates the
 * shared device state in DeviceListController and reports each outcome as a bus message to
 * DeviceListNewFragment, with arg1 0 for success and 1 for failure. The sort methods reorder the
 * given list in place and return it, and getFatherDeviceForIot resolves a child device id to its
 * parent through the controller's child map.
 */
package com.ml.yunmonitord.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceListNewFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Sends the bean's device id and its current deviceNickName field to the controller, with this
     * object receiving the result.
     */
    public boolean editNickName(DeviceInfoBean deviceInfoBean) {
        return DeviceListController.getInstance().editDeviceName(deviceInfoBean.getDeviceId(), deviceInfoBean.deviceNickName, this);
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // Any Message given to CallBack must carry a ParcelablePoolObject in obj, because the cast
        // comes before the switch; codes not listed are ignored.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        switch (msg.what) {
            case 65542:
                //拉取新设备列表
                if (msg.arg1 == 0) {
                    try {
                        //成功
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                        // fastjson parses one page of devices; any exception in this block,
                        // including a null response, is reported as a failed load with the
                        // failed_get_device_list text.
                        DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoHasPageResultBean.class);
                        if (deviceInfoHasPageResultBean != null) {
                            // LinkedHashMap keeps server order and is keyed by device id, so a
                            // duplicate id keeps its first position but holds the later bean.
                            Map<String, DeviceInfoBean> deviceInfoBeanMap = new LinkedHashMap<>();
                            if (deviceInfoHasPageResultBean.data != null) {
                                for (DeviceInfoBean sub : deviceInfoHasPageResultBean.data) {
                                    deviceInfoBeanMap.put(sub.getDeviceId(), sub);
                                }
                            }
                            // The map is stored even when empty; an empty result then clears the
                            // request-failed flag, clears the map and sends arg1 1 with no text.
                            DeviceListController.getInstance().setDeviceMap(deviceInfoBeanMap);
                            if (deviceInfoBeanMap.size() == 0) {
                                DeviceListController.getInstance().setDeviceListRequestFail(false);
                                DeviceListController.getInstance().cleanDeviceMap();
                                Message message = Message.obtain(null, 65542, 1, 0);
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                            } else {
                                // getOurDeviceMap decides the rest. Only a false result is handled
                                // here: the map is cleared, a network_error toast is shown and
                                // arg1 1 is sent.
                                boolean result = DeviceListController.getInstance().getOurDeviceMap(deviceInfoBeanMap);
                                if (!result) {
                                    DeviceListController.getInstance().cleanDeviceMap();
                                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.network_error));
                                    Message message = Message.obtain(null, 65542, 1, 0);
                                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                                }
                            }

                        }
                    } catch (Exception e) {
                        Message message = Message.obtain(null, 65542, 1, 0, MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                    }
                } else {
                    //失败
                    String errString = "";
                    // A failed request sends two messages to the list fragment, code 65542 with
                    // arg1 1 and code 20606, and both carry the failed_get_device_list text.
                    errString = MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list);
                    Message message = Message.obtain(null, 65542, 1, 0, errString);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                    Message failMessage = Message.obtain(null, 20606, MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", failMessage);
                }
                // Whatever the outcome, including the exception path, DeviceFirstEditNameFragment
                // gets code 69632 with no data.
                Message onePushDeviceListMessage = Message.obtain(null, 69632);
                LiveDataBusController.getInstance().sendBusMessage("DeviceFirstEditNameFragment", onePushDeviceListMessage);
                break;
            case 65545:
                if (msg.arg1 == 0) {
                    //成功
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    // The id and new nickname come from the original request parameters; the
                    // stored bean changes only if that id is still in the device list.
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    String nickName = (String) aliyunIoTRequest.getParams().get("nickName");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean != null) {
                        deviceInfoBean.setDeviceNickName(nickName);
                    }
                    Message message = Message.obtain(null, 65545, 0, 0);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                } else {
                    //失败
                    Object errorObject = bundle.get("error_msg");
                    String errString = "";
                    if (errorObject instanceof String) {
                        errString = (String) errorObject;
                    } else if (errorObject instanceof AliyunIoTResponse) {
                        AliyunIoTResponse res = (AliyunIoTResponse) errorObject;
                        errString = res.getLocalizedMsg();
                    }
                    Message message = Message.obtain(null, 65545, 1, 0, errString);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                }
                break;
            case 20608:
                if (msg.arg1 == 0) {
                    //成功
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    // The arm state is read from the ArmState Bundle entry, the same key
                    // setArmedState fills, not from the response.
                    int armedState = bundle.getInt("ArmState");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // A bean without a property bean is not updated, but the fragment still gets
                    // armedState as arg2 and the iotId as obj.
                    if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null) {
                        deviceInfoBean.getmDevicePropertyBean().setArmState(armedState);
                    }
                    Message message = Message.obtain(null, 20608, 0, armedState,iotId);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                } else {
                    //失败
                    Object errorObject = bundle.get("error_msg");
                    String errString = "";
                    if (errorObject instanceof String) {
                        errString = (String) errorObject;
                    } else if (errorObject instanceof AliyunIoTResponse) {
                        AliyunIoTResponse res = (AliyunIoTResponse) errorObject;
                        errString = res.getLocalizedMsg();
                    }
                    Message message = Message.obtain(null, 20608, 1, 0,errString);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", message);
                }
                break;
            case 1048712:
                // Both outcomes carry only the iotId from the Bundle; arg1 alone tells success
                // from failure.
                String iotId = bundle.getString("iotId");
                if (msg.arg1 == 0) {
                    //成功
                    Message successMessage = Message.obtain(null, 1048712, 0, 0,iotId);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", successMessage);
                } else {
                    //失败
                    Message errMessage = Message.obtain(null, 1048712, 1, 0,iotId);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", errMessage);
                }
                break;

        }
    }

    /**
     * 获取设备列表
     */
    public boolean getDeviceList() {
        // Any exception while clearing or sending makes this return false; otherwise it returns
        // true without waiting for the result.
        try {
            DeviceListController.getInstance().clearShared();
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath("/uc/listBindingByAccount");
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("isSubDevice", false);
            request.getParams().put("pageNo", 1);
            // Only page 1, holding up to 128 entries, is requested; no later page is fetched here.
            request.getParams().put("pageSize", 128);
            bundle.putParcelable("AliyunIoTRequest", request);
            Message msg = Message.obtain(null, 65542, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, this);
            // The request-failed flag is set to true once the request is sent; CallBack's
            // empty-list path resets it to false.
            DeviceListController.getInstance().setDeviceListRequestFail(true);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 请求共享规则
     * @param authCode
     */
    public void requestShareRule(String authCode) {
        try {
            // The array holds one object with mainId set to authCode. The user id and token come
            // from UserInfoController's current UserInfoBean, which must be non-null.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mainId", authCode);
            jsonArray.put(jsonObject);
            if (jsonArray.length() > 0) {
                DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                        UserInfoController.getInstance().getUserInfoBean().getToken(), jsonArray);
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and no request is sent.
            e.printStackTrace();
        }

    }

    /**
     * 对列表进行排序 默认，在线，点击率
     * @param list
     * @param type
     * @return
     */
    public List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> list, Integer type) {
        // 如果传过来的数据为空则返回一个空集合
        if (list == null) {
            return new ArrayList<DeviceInfoBean>();
        }
        // type must be non-null, because comparing it with an int unboxes it. A value of 1 sorts
        // status 1 first, 2 sorts by click count, and anything else sorts by name.
        if (type == 1) {
            return onOffLineSort(list);
        } else if (type == 2) {
            return clickLineSort(list);
        } else {
            return defultSort(list);
        }

    }

    /**
     * Bubble sort in place by display name, which is the nickname or, when that is empty, the
     * device name, in ascending compareTo order; items with equal names put status 1 first.
     * Example: names B, A become A, B; two devices named Cam with statuses 0 and 1 become 1, 0.
     */
    public List<DeviceInfoBean> defultSort(List<DeviceInfoBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Pass i stops before the last i items, which earlier passes have already moved
                // into place.
                for (int j = 1; j < dataList.size() - i; j++) {
                    DeviceInfoBean lastObject = dataList.get(j - 1);
                    DeviceInfoBean thisObject = dataList.get(j);
                    String lastObjectName;
                    String thisObjectName;
                    if (TextUtils.isEmpty(lastObject.getDeviceNickName())) {
                        lastObjectName = lastObject.getDeviceName();
                    } else {
                        lastObjectName = lastObject.getDeviceNickName();
                    }
                    if (TextUtils.isEmpty(thisObject.getDeviceNickName())) {
                        thisObjectName = thisObject.getDeviceName();
                    } else {
                        thisObjectName = thisObject.getDeviceNickName();
                    }
                    // compareTo is case-sensitive, so uppercase sorts before lowercase, e.g. "Zoo"
                    // comes before "apple".
                    if (thisObjectName.compareTo(lastObjectName) < 0) {
                        DeviceInfoBean temp = dataList.get(j - 1);
                        dataList.set(j - 1, dataList.get(j));
                        dataList.set(j, temp);
                    } else if (thisObjectName.compareTo(lastObjectName) == 0) {
                        if (lastObject.getStatus() != 1 && thisObject.getStatus() == 1) {
                            DeviceInfoBean temp = dataList.get(j - 1);
                            dataList.set(j - 1, dataList.get(j));
                            dataList.set(j, temp);
                        }
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * Only swaps an item whose status is not 1 with a following status-1 item, so status-1 items
     * move to the front and each group keeps its order. Example: statuses 0, 1, 2, 1 become 1, 1,
     * 0, 2.
     */
    public List<DeviceInfoBean> onOffLineSort(List<DeviceInfoBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 1; j < dataList.size() - i; j++) {
                    DeviceInfoBean lastObject = dataList.get(j - 1);
                    DeviceInfoBean thisObject = dataList.get(j);
                    if (lastObject.getStatus() != 1 && thisObject.getStatus() == 1){
                        DeviceInfoBean temp = dataList.get(j - 1);
                        dataList.set(j - 1, dataList.get(j));
                        dataList.set(j, temp);
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * Orders by click count from DeviceListController, highest first, and among equal counts moves
     * status 1 ahead. Example: counts 2, 5, 5 with statuses 1, 0, 1 become 5 with status 1, then 5
     * with status 0, then 2.
     */
    public List<DeviceInfoBean> clickLineSort(List<DeviceInfoBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 1; j < dataList.size() - i; j++) {
                    DeviceInfoBean lastObject = dataList.get(j - 1);
                    DeviceInfoBean thisObject = dataList.get(j);
                    // Counts are fetched by device id for each compared pair and are not cached
                    // between comparisons.
                    int lastObjectCount = DeviceListController.getInstance().getDeviceClickCount(lastObject.getDeviceId());
                    int thisObjectCount = DeviceListController.getInstance().getDeviceClickCount(thisObject.getDeviceId());
                    if (thisObjectCount > lastObjectCount) {
                        DeviceInfoBean temp = dataList.get(j - 1);
                        dataList.set(j - 1, dataList.get(j));
                        dataList.set(j, temp);
                    } else if (thisObjectCount == lastObjectCount) {
                        if (lastObject.getStatus() != 1 && thisObject.getStatus() == 1) {
                            DeviceInfoBean temp = dataList.get(j - 1);
                            dataList.set(j - 1, dataList.get(j));
                            dataList.set(j, temp);
                        }
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * wifi设备设置布防状态
     * @param deviceInfoBean
     */
    public boolean setWifiDeviceArmedState(DeviceInfoBean deviceInfoBean) {
        // Example: getIsDisarm() true sends Enable 0, and false sends Enable 1; the controller's
        // return value is passed back as is.
        JsonObject jsonObject = new JsonObject();
        //是否布防 0：撤防（不报警），1：布防（报警）
        jsonObject.addProperty("Enable", deviceInfoBean.getIsDisarm() ? 0 : 1);
        return DeviceListController.getInstance().setWifiDeviceArmedState(deviceInfoBean, jsonObject, this);
    }

    /**
     *  iotID本身是设备时返回该设备；是子设备时返回父设备；都找不到返回null
     * @param iotId
     */
    public DeviceInfoBean getFatherDeviceForIot(String iotId) {
        // A direct hit in the device list wins. Otherwise each parent's child list is scanned, and
        // the first parent whose list holds the id is looked up by its key, which gives null if
        // that parent is not in the device list. getChildDeviceMap must not return null, and each
        // child id must be non-null.
        DeviceInfoBean result = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        if (result == null) {
            //没找到，有可能是子设备
            Map<String, List<DeviceInfoBean>> mapList = DeviceListController.getInstance().getChildDeviceMap();
            for (Map.Entry<String, List<DeviceInfoBean>> entry : mapList.entrySet()){
                //遍历父设备
                String key = entry.getKey();
                List<DeviceInfoBean> list = entry.getValue();
                if (list != null) {
                    for (DeviceInfoBean childBean : list) {
                        if (childBean.getDeviceId().equals(iotId)) {
                            result = DeviceListController.getInstance().getDeviceInfoBean(key);
                            return result;
                        }
                    }
                }
            }
            result = null;
        }
        return result;
    }

    /**
     * 设置阿里云服务器的布防/撤防状态
     * @param iotId
     */
    public void setArmedState(String iotId, int armedState) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();

        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/thing/properties/set");
        request.setAPIVersion("1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);

        HashMap map = new HashMap();
        // items maps the ArmState property to the given value, e.g. {ArmState: 1}.
        map.put("ArmState", armedState);

        request.getParams().put("items", map);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putString("iotId", iotId);
        // ArmState is also put directly in the Bundle, in the entry CallBack's 20608 case reads.
        bundle.putInt("ArmState", armedState);
        Message msg = Message.obtain(null, 20608, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
        // Right after requestAliyun returns, the list fragment gets code 65592 with arg1 20608.
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65592, 20608,0));
    }



}
