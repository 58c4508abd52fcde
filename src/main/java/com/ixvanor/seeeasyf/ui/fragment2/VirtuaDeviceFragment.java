/*
 * Lists the user's device groups from the server, filters them by name, and lets each row open the
 * edit page, delete the group or play its devices. onRefresh sends GET_DEVICE_GROUP through Model;
 * CallBack parses the reply into allList, and showList builds the filtered list from allList and
 * searchString for the adapter. A delete goes through DELETE_DEVICE_GROUP and refreshes on
 * success, and a MODIFY_DEVICE_GROUP bus message from the add page triggers the same refresh.
 * parseGroupList and groupDevices are static: the first depends only on its input, and the second
 * on its input and DeviceListController.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.VirtuaDeviceAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.location.HttpTypeSource;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟设备（设备分组）：设备列表的第三个标签页。分组由服务器保存（/api/v1/groupDevice），
 * 可新建、修改、删除；修改/新建后 VirtuaDeviceAddFragment 发 20894 过来刷新。
 */
public class VirtuaDeviceFragment extends BaseFragment<VirtuaDeviceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack,
        HttpResultCallBack, VirtuaDeviceAdapter.itemClick {
    public static final String TAG = "VirtuaDeviceFragment";
    /**
     * 查询、修改（新建）、删除设备组的请求
     */
    public static final int GET_DEVICE_GROUP = 20893;
    public static final int MODIFY_DEVICE_GROUP = 20894;
    public static final int DELETE_DEVICE_GROUP = 20895;

    private VirtuaDeviceAdapter adapter;
    /**
     * Every group from the last successful query, replaced as a whole on each reply; the adapter
     * only gets filtered copies.
     */
    private List<VirtuaDeviceBean> allList = new ArrayList<>();
    /**
     * The current filter; never null, and empty means every group is shown.
     */
    private String searchString = "";

    @Override
    public int getLayoutId() {
        return R.layout.virtua_device_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        adapter = new VirtuaDeviceAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        getViewDataBinding().add.setOnClickListener(this);
        getViewDataBinding().addLy.setOnClickListener(this);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        Model.peekInstance().cancelHttp(this);
        super.onDestroyView();
    }

    /**
     * 重新向服务器查询设备组
     */
    public void onRefresh() {
        // Without a logged-in user no query is sent and the list keeps what it showed.
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            poolObject.getData().putString("httpRequest", jsonObject.toString());
            // The query has no loading dialog, unlike delete; the reply comes back through
            // CallBack with the same what.
            Model.peekInstance().request(Message.obtain(null, GET_DEVICE_GROUP, 1, 0, poolObject), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按分组名称过滤
     */
    public void searchDeviceList(String s) {
        // A null filter is stored as empty, which shows every group.
        searchString = s == null ? "" : s;
        showList();
    }

    private void showList() {
        List<VirtuaDeviceBean> list = new ArrayList<>();
        for (VirtuaDeviceBean bean : allList) {
            // Substring match, case-sensitive; while a filter is set, groups with no name are
            // hidden. Example: the filter "Home" keeps "Home 2" but not "home".
            if (TextUtils.isEmpty(searchString) || (!TextUtils.isEmpty(bean.getGroupName()) && bean.getGroupName().contains(searchString))) {
                list.add(bean);
            }
        }
        adapter.setData(list);
        // The empty hint follows allList, not the filtered list, so a search with no hits does not
        // show it.
        getViewDataBinding().addLy.setVisibility(allList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        // Replies that arrive after the view is gone are dropped.
        if (getViewDataBinding() == null) {
            return;
        }
        switch (msg.what) {
            case GET_DEVICE_GROUP:
                if (msg.arg1 == HttpTypeSource.REQUEST_RESULT_SUCCESS) {
                    // On success the whole list is replaced; a reply with no group array gives an
                    // empty list.
                    allList = parseGroupList(data.getString(HttpTypeSource.REQUEST_RESULT_SUCCESS_MSG));
                    showList();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, data.getString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG));
                }
                // Message 20823 goes to DeviceListNewFragment after every query reply, success or
                // failure.
                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20823));
                break;
            // The dialog opened in deleteGroup is closed under the same key before the result is
            // handled.
            case DELETE_DEVICE_GROUP:
                ((MainAcitivty) mActivity).cancleLoadDialog(DELETE_DEVICE_GROUP);
                if (msg.arg1 == HttpTypeSource.REQUEST_RESULT_SUCCESS) {
                    // After a delete the list is fetched again rather than edited locally.
                    onRefresh();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, data.getString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG));
                }
                break;
        }
    }

    /**
     * The group list is the first JSON array of the reply (under "body" or "data"), or the reply
     * itself when it is an array.
     */
    static List<VirtuaDeviceBean> parseGroupList(String json) {
        List<VirtuaDeviceBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        JsonArray array = null;
        if (element.isJsonArray()) {
            array = element.getAsJsonArray();
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // "body" is tried before "data", and a key whose value is not an array is skipped.
            // Example: {"data":[{...}]} gives one group, while {"body":{}} or a plain value gives
            // none.
            for (String key : new String[]{"body", "data"}) {
                if (object.has(key) && object.get(key).isJsonArray()) {
                    array = object.get(key).getAsJsonArray();
                    break;
                }
            }
        }
        if (array != null) {
            Gson gson = new Gson();
            for (JsonElement e : array) {
                // Each element becomes a VirtuaDeviceBean through Gson's usual field mapping.
                list.add(gson.fromJson(e, VirtuaDeviceBean.class));
            }
        }
        return list;
    }

    private void deleteGroup(VirtuaDeviceBean bean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("id", bean.getGroupId());
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            poolObject.getData().putString("httpRequest", jsonObject.toString());
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), DELETE_DEVICE_GROUP);
            // The dialog key DELETE_DEVICE_GROUP is the one CallBack closes when the reply
            // arrives.
            Model.peekInstance().request(Message.obtain(null, DELETE_DEVICE_GROUP, 1, 0, poolObject), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MODIFY_DEVICE_GROUP:
                onRefresh();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view, VirtuaDeviceBean bean) {
        switch (view.getId()) {
            // Edit opens the add page in mode 1 with the full, unfiltered allList, so the name
            // check covers every group.
            case R.id.set:
                ((MainAcitivty) mActivity).creatVirtuaDeviceAddFragment(1, bean, allList);
                break;
            case R.id.im2:
                deleteGroup(bean);
                break;
            default:
                // 分组里的设备：播放第一个在列表中的设备
                List<DeviceInfoBean> devices = groupDevices(bean);
                // The first member found in the user's device list is played, and the whole found
                // list is passed along with it.
                if (devices.size() > 0) {
                    ((MainAcitivty) mActivity).enterNewMediaPlay(devices.get(0), PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, devices);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_information));
                }
                break;
        }
    }

    /**
     * The group's members that are in the user's device list, in group order.
     */
    static List<DeviceInfoBean> groupDevices(VirtuaDeviceBean bean) {
        List<DeviceInfoBean> list = new ArrayList<>();
        // A group without a device list gives an empty list, which onClick reports with a toast.
        if (bean.getDeviceList() == null) {
            return list;
        }
        for (VirtuaDeviceBean.VirtuaDeviceListDTO dto : bean.getDeviceList()) {
            // Members are looked up by subId, and those missing from DeviceListController are left
            // out while the rest keep their order. Example: members A,B,C with B unknown give A,C.
            DeviceInfoBean info = DeviceListController.getInstance().getDeviceInfoBean(dto.getSubId());
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Both the add button and the empty-state area open the add page in new mode, with
            // every group for the name check.
            case R.id.add:
            case R.id.add_ly:
                ((MainAcitivty) mActivity).creatVirtuaDeviceAddFragment(0, allList);
                break;
        }
    }
}
