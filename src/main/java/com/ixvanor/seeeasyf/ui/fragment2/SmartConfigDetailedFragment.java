/*
 * Edits one alarm type's general configuration on a device through the view model's
 * AlarmGeneralConfig service. init either uses a bean passed to setData or asks the device for it
 * with Method 1; handleMessage matches the reply by the same request code, stores the bean and
 * rebuilds the rows from SmartConfigDetailedHelp. Switch rows flip values in the local bean and
 * redraw, while save sends the whole bean back as JSON with Method 2, and its reply only shows a
 * toast. The fragment registers with LiveDataBusController under TAG in init and unregisters in
 * onDestroyView; setData must be called before init.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleViewHolder;
import com.ixvanor.seeeasyf.bean.AlarmGeneralConfigBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.SmartConfigItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SmartConfigDetailedLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewhelp.DeviceSetFragmentHelp;
import com.ixvanor.seeeasyf.viewhelp.SmartConfigDetailedHelp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某一项智能告警的通用配置：AlarmGeneralConfig 服务 Method 1 读 CommonCfg（20739），
 * 行由 SmartConfigDetailedHelp 按告警类型生成；开关行直接切换，保存时 Method 2 写回（20740）；
 * 区域与联动行打开对应页面。
 */
public class SmartConfigDetailedFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, SmartConfigDetailedLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "SmartConfigDetailedFragment";
    /**
     * Supplies the device id for every service call and the channel number for the linkage pages.
     */
    private DeviceInfoBean info;
    private DeviceSetFragmentHelp.BaseType type;
    /**
     * Used both as the title text and as the ConfigType in every request.
     */
    private String configType;
    /**
     * The local copy that switch rows change and that save serializes. It is null until set by
     * setData or by a successful read.
     */
    private AlarmGeneralConfigBean alarmGeneralConfigBean;
    /**
     * Created once per fragment instance; showRows only replaces its data.
     */
    private final RowAdapter adapter = new RowAdapter();

    /**
     * This form leaves the bean null, so init reads it from the device.
     */
    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType type, String configType) {
        setData(info, type, configType, null);
    }

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType type, String configType, AlarmGeneralConfigBean alarmGeneralConfigBean) {
        this.info = info;
        this.type = type;
        this.configType = configType;
        this.alarmGeneralConfigBean = alarmGeneralConfigBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_config_detailed_layout;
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
        // The same TAG is used for the bus registration here, for the view model, and for
        // removeRegister in onDestroyView.
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(configType, mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().rv.setAdapter(adapter);
        // A supplied bean skips the read request, so its values are shown without asking the
        // device.
        if (alarmGeneralConfigBean != null) {
            showRows();
        } else {
            try {
                JSONObject args = new JSONObject();
                args.put("Method", 1);
                args.put("ConfigType", configType);
                baseViewModel.service(20739, info.getDeviceId(), "AlarmGeneralConfig", args);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showRows() {
        // The alarm type decides which rows exist and the bean supplies their values. Rebuilding
        // the whole list after each toggle keeps every switch in step with the bean.
        adapter.setData(SmartConfigDetailedHelp.creatSmartConfigItemBean(SmartConfigDetailedHelp.creatTypeList(type), alarmGeneralConfigBean));
        adapter.notifyDataSetChanged();
    }

    private void save() {
        // Saving before any bean is available shows a cannot-set toast instead of sending a
        // request.
        if (alarmGeneralConfigBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("ConfigType", configType);
            // Gson serializes the bean and org.json parses it again, so CommonCfg is nested as a
            // JSON object rather than as a string.
            args.put("CommonCfg", new JSONObject(new Gson().toJson(alarmGeneralConfigBean)));
            baseViewModel.service(20740, info.getDeviceId(), "AlarmGeneralConfig", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关行切换对应的值，其它行打开下一级页面
     */
    private void onRowClick(SmartConfigItemBean item) {
        MainAcitivty activity = (MainAcitivty) mActivity;
        switch (item.getType()) {
            case type_enable:
                // Flags are stored as ints: 1 becomes 0, and any other value, including 0, becomes
                // 1. The same rule applies to the two switches below.
                alarmGeneralConfigBean.setEnable(alarmGeneralConfigBean.getEnable() == 1 ? 0 : 1);
                showRows();
                break;
            case type_video_stream_overlay_detection_frame:
                alarmGeneralConfigBean.setRectOnVideo(alarmGeneralConfigBean.getRectOnVideo() == 1 ? 0 : 1);
                showRows();
                break;
            case type_enable_humanoid_tracking:
                alarmGeneralConfigBean.setPersonTrack(alarmGeneralConfigBean.getPersonTrack() == 1 ? 0 : 1);
                showRows();
                break;
            // Navigation rows pass the alarm type and device on; the linkage rows also pass their
            // own title and the device's channel number.
            case type_set_area:
                activity.creatSmartLinkRegionalSetFragment(type, info);
                break;
            case type_general_linkage_set:
            case type_lighting_linkage_set:
            case type_sound_linkage_set:
                activity.creatSmartLinkConfigFragment(item.getLeftTitle(), type, info.getChannelNo(), info);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20739:
                // Success needs both arg1 equal to 0 and a bean in obj. Any other reply keeps the
                // previous bean and shows a retry toast.
                if (msg.arg1 == 0 && msg.obj instanceof AlarmGeneralConfigBean) {
                    alarmGeneralConfigBean = (AlarmGeneralConfigBean) msg.obj;
                    showRows();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20740:
                // The save reply does not re-read the configuration; the local bean already holds
                // what was sent.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
        }
        // Returns false for every message, whether handled or not.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addRegister in init, so the callback is removed together with the view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    class RowAdapter extends BaseAdapter<SmartConfigItemBean, Object> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.smart_config_detailed_row;
        }

        @Override
        protected void bindItem(SmipleViewHolder holder, int position) {
            // item is final so that the click listener below captures this row's bean, and
            // onRowClick switches on its type.
            final SmartConfigItemBean item = list.get(position);
            ((TextView) holder.getView(R.id.smart_row_title)).setText(item.getLeftTitle());
            TextView value = (TextView) holder.getView(R.id.smart_row_value);
            // The right text is shown only when its flag is set and the string exists; otherwise
            // it is cleared, because row views are reused.
            value.setText(item.isShowRightString() && item.getRightString() != null ? item.getRightString() : "");
            Switch open = (Switch) holder.getView(R.id.smart_row_switch);
            open.setVisibility(item.isShowRightSwich() ? View.VISIBLE : View.GONE);
            // Checked only when the value is exactly 1.
            open.setChecked(item.getSwich() == 1);
            holder.getView(R.id.smart_row_arrow).setVisibility(item.isShowRightArrow() ? View.VISIBLE : View.GONE);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(item);
                }
            });
        }
    }
}
