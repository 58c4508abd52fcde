/*
 * Builds one device group: the user names it, ticks devices from a list taken from
 * DeviceListController, can reorder the ticked ones in VirtuaDeviceSortFragment, and saves. The
 * caller sets type, the group being edited and the current group list before the view is created;
 * edit mode needs both type 1 and a non-null bean, otherwise the page acts as a new group. Saving
 * checks the input with checkGroup, sends MODIFY_DEVICE_GROUP through Model, and on success tells
 * VirtuaDeviceFragment over the bus and closes. The page listens on its TAG for SORT_RESULT and,
 * when its view goes, unregisters and cancels its requests.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.VirtuaDeviceAddAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.VirtuaDeviceBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceAddLayoutBinding;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.location.HttpTypeSource;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建（type 0）或修改（type 1）一个虚拟设备：填分组名，从设备列表里选最多 16 台设备，可排序，
 * 确定后保存到服务器，再让 VirtuaDeviceFragment 刷新。
 */
public class VirtuaDeviceAddFragment extends BaseFragment<VirtuaDeviceAddLayoutBinding> implements TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack, HttpResultCallBack {
    public static final String TAG = "VirtuaDeviceAddFragment";
    /**
     * VirtuaDeviceSortFragment 排好序后发回的消息
     */
    public static final int SORT_RESULT = 20896;
    /**
     * 0 for new and 1 for edit; any other value acts like 0 in every check in this class.
     */
    private int type = 0;
    private VirtuaDeviceBean virtuaDeviceBean;
    /**
     * Starts empty so checkGroup works even if setList is never called.
     */
    private List<VirtuaDeviceBean> list = new ArrayList<>();
    private ObservableField<String> groupName;
    private ObservableField<Integer> typeField;
    private VirtuaDeviceAddAdapter adapter;

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtuaDeviceBean(VirtuaDeviceBean virtuaDeviceBean) {
        this.virtuaDeviceBean = virtuaDeviceBean;
    }

    /**
     * The groups the user has now, for the duplicate-name check.
     */
    public void setList(List<VirtuaDeviceBean> list) {
        this.list = list == null ? new ArrayList<VirtuaDeviceBean>() : list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.virtua_device_add_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        // In edit mode the field starts with the group's current name; save later reads the name
        // from this field.
        groupName = new ObservableField<>(virtuaDeviceBean != null && type == 1 ? virtuaDeviceBean.getGroupName() : "");
        typeField = new ObservableField<>(type);
        getViewDataBinding().setGroupName(groupName);
        getViewDataBinding().setType(typeField);
        adapter = new VirtuaDeviceAddAdapter();
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        // The adapter gets a new list, so reordering here does not reorder the controller's own
        // list.
        adapter.setData(new ArrayList<>(DeviceListController.getInstance().getDeviceList()));
        if (virtuaDeviceBean != null && type == 1) {
            // Marks the group's current members as selected; notifyDataSetChanged redraws the rows
            // with that selection.
            adapter.setSelect(virtuaDeviceBean.getDeviceList());
            adapter.notifyDataSetChanged();
        }
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().im2.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Cancels requests made with this page as callback, together with unregistering from the
        // bus.
        Model.peekInstance().cancelHttp(this);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The selected devices come back in the new order; they go first, the rest follow.
            case SORT_RESULT:
                // Example: rows A,B,C,D and sorted [C,A] give C,A,B,D, the sorted devices first
                // and then each other row in its old order. contains uses DeviceInfoBean.equals,
                // so a row already in the sorted list is not added twice.
                List<DeviceInfoBean> sorted = (List<DeviceInfoBean>) msg.obj;
                List<DeviceInfoBean> all = new ArrayList<>(sorted);
                for (DeviceInfoBean bean : adapter.getList()) {
                    if (!all.contains(bean)) {
                        all.add(bean);
                    }
                }
                adapter.setData(all);
                break;
        }
        return false;
    }

    /**
     * Returns the message to show, or an empty string when the group can be saved.
     */
    private String checkGroup(String name, List<DeviceInfoBean> select) {
        // Checks run in order (empty name, nothing selected, name already used), and the first
        // failure is the one shown.
        if (TextUtils.isEmpty(name)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        }
        if (select.size() == 0) {
            return mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add);
        }
        for (VirtuaDeviceBean bean : list) {
            // In edit mode the group being edited is skipped by id, so keeping its own name is not
            // a clash. The name match is exact and case-sensitive; save has already trimmed the
            // name.
            boolean self = virtuaDeviceBean != null && type == 1 && TextUtils.equals(bean.getGroupId(), virtuaDeviceBean.getGroupId());
            if (!self && name.equals(bean.getGroupName())) {
                return mActivity.getResources().getString(R.string.device_name_is_exsit);
            }
        }
        return "";
    }

    private void save() {
        // A null field counts as empty, and surrounding spaces are trimmed before both the check
        // and the request.
        String name = groupName.get() == null ? "" : groupName.get().trim();
        List<DeviceInfoBean> select = adapter.getSelect();
        String error = checkGroup(name, select);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.getToastUtils().showToast(mActivity, error);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            // Only an edit sends the existing group id; a new group is sent without one.
            if (virtuaDeviceBean != null && type == 1) {
                jsonObject.put("id", virtuaDeviceBean.getGroupId());
            }
            jsonObject.put("name", name);
            JSONArray items = new JSONArray();
            for (int i = 0; i < select.size(); i++) {
                DeviceInfoBean bean = select.get(i);
                JSONObject item = new JSONObject();
                // mainId is the parent device id when there is one, otherwise the device's own id;
                // id is the 0-based position in getSelect, so the saved order follows the
                // selection order.
                item.put("subId", bean.getDeviceId());
                item.put("mainId", TextUtils.isEmpty(bean.getFatherDeviceId()) ? bean.getDeviceId() : bean.getFatherDeviceId());
                item.put("id", i);
                items.put(item);
            }
            jsonObject.put("items", items);
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            poolObject.getData().putString("httpRequest", jsonObject.toString());
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), VirtuaDeviceFragment.MODIFY_DEVICE_GROUP);
            // The loading dialog is keyed by MODIFY_DEVICE_GROUP and CallBack closes it with the
            // same key; arg1 is 1, as in the other group requests.
            Model.peekInstance().request(Message.obtain(null, VirtuaDeviceFragment.MODIFY_DEVICE_GROUP, 1, 0, poolObject), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        if (msg.what == VirtuaDeviceFragment.MODIFY_DEVICE_GROUP) {
            // A reply that arrives with no activity attached is dropped, with no dialog change or
            // toast.
            if (mActivity == null) {
                return;
            }
            ((MainAcitivty) mActivity).cancleLoadDialog(VirtuaDeviceFragment.MODIFY_DEVICE_GROUP);
            if (msg.arg1 == HttpTypeSource.REQUEST_RESULT_SUCCESS) {
                // VirtuaDeviceFragment reloads its groups from the server when it gets
                // MODIFY_DEVICE_GROUP on its bus tag.
                LiveDataBusController.getInstance().sendBusMessage("VirtuaDeviceFragment", Message.obtain(null, VirtuaDeviceFragment.MODIFY_DEVICE_GROUP));
                mActivity.onBackPressed();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, data.getString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG));
            }
        }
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
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sure:
                save();
                break;
            case R.id.im2:
                // Sorting needs at least one ticked device. Only the ticked ones go to the sort
                // page, with this page's TAG as the reply address and the group name as its title.
                List<DeviceInfoBean> select = adapter.getSelect();
                if (select.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
                    return;
                }
                ((MainAcitivty) mActivity).creatVirtuaDeviceSortFragment(select, TAG, groupName.get());
                break;
        }
    }
}
