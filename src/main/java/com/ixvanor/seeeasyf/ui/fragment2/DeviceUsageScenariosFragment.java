/*
 * Shows a device's current usage scene and lets the user switch to another scene the device
 * reports as supported. init registers on the LiveDataBus and sends a read request through the
 * view model. The reply arrives in handleMessage under 20888 and fills supportList and the bound
 * model text. Tapping the row opens a StandardTypeSelectFragment over supportList, and the chosen
 * entry is sent as a write request. Its reply under 20889 either shows the pending scene or a
 * failure toast. setDeviceInfoBean must be called before init, because both requests read the
 * device id from it.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.UsageSceneBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceUsageScenariosLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用场景：UsageScene 服务 Method 1 读当前场景与支持的场景（20888），选中后 Method 2 写入（20889）。
 */
public class DeviceUsageScenariosFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, DeviceUsageScenariosLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceUsageScenariosFragment";
    /** 服务参数名 */
    public static final String KEY_SCENE = "Scene";
    public static final String KEY_SUPPORT = "SupportScene";

    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Text of the current scene bound into the layout; it is kept non-null and stays empty until
     * the first successful read.
     */
    private ObservableField<String> model = new ObservableField<>("");
    /**
     * Scene names from the last successful read, in the order the device sent them; a position
     * from the selector indexes into this list.
     */
    private List<String> supportList = new ArrayList<>();
    /**
     * Scene sent in the last write request, held until its reply so the display changes only when
     * the device accepts the write.
     */
    private String pendingScene;
    private StandardTypeSelectFragment typeSelectFragment;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_usage_scenarios_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered under TAG before the read is sent so the reply can reach handleMessage;
        // onDestroyView removes it again.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.usage_scenarios), this);
        getViewDataBinding().setModel(model);
        getViewDataBinding().cl.setOnClickListener(this);
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            baseViewModel.service(20888, mDeviceInfoBean.getDeviceId(), "UsageScene", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setModel(String value) {
        // A null value becomes "" so the binding always gets a string.
        model.set(value == null ? "" : value);
        // set alone notifies only when the value differs; notifyChange makes the binding refresh
        // in every case.
        model.notifyChange();
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // Ignores positions outside supportList, which also covers an empty list.
        if (position < 0 || position >= supportList.size()) {
            return;
        }
        // The stored list entry is used rather than the value argument, so the write carries the
        // exact string the device reported.
        pendingScene = supportList.get(position);
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put(KEY_SCENE, pendingScene);
            baseViewModel.service(20889, mDeviceInfoBean.getDeviceId(), "UsageScene", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20888:
                if (msg.arg1 == 0 && msg.obj instanceof UsageSceneBean) {
                    // The bean is turned back into a Gson tree so its fields can be read by the
                    // serialized names KEY_SUPPORT and KEY_SCENE; those names must match how the
                    // bean serializes.
                    JsonObject object = new Gson().toJsonTree(msg.obj).getAsJsonObject();
                    // Cleared before refilling, so a reply without a SupportScene array leaves the
                    // list empty and a later row tap shows the cannot-set toast.
                    supportList.clear();
                    JsonElement support = object.get(KEY_SUPPORT);
                    if (support != null && support.isJsonArray()) {
                        for (JsonElement element : support.getAsJsonArray()) {
                            supportList.add(element.getAsString());
                        }
                    }
                    JsonElement scene = object.get(KEY_SCENE);
                    // A missing or JSON null scene is displayed as empty.
                    setModel(scene == null || scene.isJsonNull() ? "" : scene.getAsString());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20889:
                // arg1 of 0 means success, as in the read case.
                if (msg.arg1 == 0) {
                    setModel(pendingScene);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.cl:
                // There is nothing to choose until a read has delivered at least one supported
                // scene.
                if (supportList.isEmpty()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    return;
                }
                if (typeSelectFragment == null) {
                    typeSelectFragment = new StandardTypeSelectFragment();
                }
                // The selector is not opened again while it is already added, so repeated taps do
                // not stack it.
                if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
                    // The preselected index is the current scene's place in supportList, or -1
                    // when that scene is not listed, for example an empty scene before any read.
                    typeSelectFragment.initData(0, mActivity.getResources().getString(R.string.usage_scenarios), "", supportList, supportList.indexOf(model.get()), this);
                    addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open selector in R.id.fl and consumes the press; only when none is
        // open does it return false.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
