/*
 * Reads the detection area for the alarm type that matches baseType, shows what share of grid
 * cells are selected, and lets the user fill or clear the whole grid. init sends a Method 1 read;
 * the 20742 reply sets grid and gridKey by the bean class it carries, motion detect or video hide.
 * setGrid builds a new grid of the same shape, writes it with Method 2 and keeps it as
 * pendingGrid. grid is replaced only when the 20743 reply reports success, so the percentage shown
 * follows what the device accepted.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaForMotionDetectBean;
import com.ixvanor.seeeasyf.bean.SmartLinkAreaForVideoHideBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartLinkRegionalSetLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测区域：SmartAlarmArea 服务 Method 1 按告警类型读区域（20742）。移动侦测的网格区域可设为全部或清空，
 * Method 2 写回（20743）。显示已选中的网格比例。
 */
public class SmartLinkRegionalSetFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, SmartLinkRegionalSetLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    /**
     * Key for LiveDataBus registration and the view model tag.
     */
    public static final String TAG = "SmartLinkRegionalSet";
    private DeviceInfoBean info;
    private DeviceSetFragmentHelp.BaseType baseType;
    /** 网格区域（移动侦测 / 视频遮挡），读到之前为空 */
    private JsonArray grid;
    /**
     * JSON key for the write, taken from which bean the read reply carried.
     */
    private String gridKey;
    /** 已写出、待设备确认的网格区域 */
    private JsonArray pendingGrid;

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType baseType) {
        this.info = info;
        this.baseType = baseType;
    }

    /**
     * 告警类型编号，与区域回复的 AlarmType 一致
     */
    private int alarmType() {
        // Example: smart_videohide gives 2; any type not listed gives 9.
        switch (baseType) {
            case smart_motiondetect:
                return 1;
            case smart_videohide:
                return 2;
            case smart_regionalinvasion:
                return 3;
            case smart_detectwire:
                return 4;
            case smart_personstaying:
                return 5;
            case smart_detectabsent:
                return 6;
            case smart_parkingviolation:
                return 7;
            case smart_retrograde:
                return 8;
            default:
                return 9;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_regional_set_layout;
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
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        String[] items = mActivity.getResources().getStringArray(R.array.smart_item);
        // Title is item 2 of smart_item, or empty if the array is shorter.
        getViewDataBinding().title.setInit(items.length > 2 ? items[2] : "", this);
        getViewDataBinding().areaFull.setOnClickListener(this);
        getViewDataBinding().areaClear.setOnClickListener(this);
        try {
            JSONObject args = new JSONObject();
            // Read request: Method 1 with the alarm type; the reply arrives as 20742.
            args.put("Method", 1);
            args.put("AlarmType", alarmType());
            baseViewModel.service(20742, info.getDeviceId(), "SmartAlarmArea", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showGrid() {
        // Example: a 4 by 4 grid with 4 non-zero cells gives 4 * 100 / 16 = 25%; integer division
        // rounds down, and a null or empty grid shows blank text.
        int all = 0;
        int selected = 0;
        if (grid != null) {
            for (JsonElement row : grid) {
                for (JsonElement cell : row.getAsJsonArray()) {
                    all++;
                    if (cell.getAsInt() != 0) {
                        selected++;
                    }
                }
            }
        }
        getViewDataBinding().areaState.setText(all == 0 ? "" : (selected * 100 / all) + "%");
    }

    /**
     * 整个网格设为 value 并写回设备
     */
    private void setGrid(int value) {
        // With no grid, because nothing was read or the reply was another bean type, nothing is
        // sent.
        if (grid == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // Keeps the row count and each row's length from the current grid, with every cell set to
        // value.
        JsonArray newGrid = new JsonArray();
        for (JsonElement row : grid) {
            JsonArray newRow = new JsonArray();
            for (int i = 0; i < row.getAsJsonArray().size(); i++) {
                newRow.add(value);
            }
            newGrid.add(newRow);
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("AlarmType", alarmType());
            // The grid is sent as JSON text under the key from the read reply.
            args.put(gridKey, newGrid.toString());
            // pendingGrid is kept only when service returns true; otherwise no reply is waited
            // for.
            if (baseViewModel.service(20743, info.getDeviceId(), "SmartAlarmArea", args)) {
                pendingGrid = newGrid;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20742:
                // A successful reply with another bean type leaves grid unchanged and shows no
                // toast.
                if (msg.arg1 == 0 && msg.obj instanceof SmartLinkAreaForMotionDetectBean) {
                    grid = ((SmartLinkAreaForMotionDetectBean) msg.obj).getMotionDetect();
                    gridKey = "MotionDetect";
                } else if (msg.arg1 == 0 && msg.obj instanceof SmartLinkAreaForVideoHideBean) {
                    grid = ((SmartLinkAreaForVideoHideBean) msg.obj).getVideoHide();
                    gridKey = "VideoHide";
                } else if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                // Redraws after every read reply, including failures.
                showGrid();
                break;
            case 20743:
                // On failure grid keeps the last confirmed value; pendingGrid is cleared in both
                // cases so a later reply cannot apply it.
                if (msg.arg1 == 0 && pendingGrid != null) {
                    grid = pendingGrid;
                }
                pendingGrid = null;
                showGrid();
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Full fills every cell with 1, clear sets every cell to 0.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.area_full:
                setGrid(1);
                break;
            case R.id.area_clear:
                setGrid(0);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back; the host handles it.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the same key used in init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
