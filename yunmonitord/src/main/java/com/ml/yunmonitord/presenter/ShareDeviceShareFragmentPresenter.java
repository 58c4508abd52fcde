/*
 * Builds a one-element JSON array that pairs the device id as mainId with the user id as shareId.
 * It passes that array, the user id and the logged-in user's token to DeviceListController. The
 * three lifecycle hooks do nothing.
 */
package com.ml.yunmonitord.presenter;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享来的设备的分享规则：向服务器重新取一次，结果存在 DeviceListController 里
 */
public class ShareDeviceShareFragmentPresenter extends BaseFragmentPersenter {

    /**
     * 取设备 deviceInfoBean 分享给 userId 的规则
     */
    public void getShareRule(DeviceInfoBean deviceInfoBean, String userId) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("mainId", deviceInfoBean.getDeviceId());
            object.put("shareId", userId);
            array.put(object);
            // The token is read at call time, so a logged-in user with a user info bean must exist
            // before this is called.
            DeviceListController.getInstance().getDeviceShareRule(userId, UserInfoController.getInstance().getUserInfoBean().getToken(), array);
        } catch (JSONException e) {
            // If put throws, the controller call above is never reached, so no request goes out
            // and nothing tells the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
