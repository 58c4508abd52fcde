/*
 * Shows a camera's fill-light settings screen. It starts a live video preview, fetches the
 * device's current light configuration, lets the user edit the mode, switch state, brightness,
 * day/night mode and time windows through picker sub-fragments, then sends the edited values back.
 * setDeviceInfoBean decides the device kind, and that kind picks one of two request paths. WiFi
 * devices whose property bean reports light type 1 use a JSON transparent-control payload; every
 * other device uses the view model's lightConfig and LightConfigSet calls. Replies arrive in
 * handleMessage, which stores the result bean, enables editing and copies its values into
 * ObservableFields bound to the layout. setDeviceInfoBean must run before init, because init and
 * initPlay read mDeviceInfoBean.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentLightingConfigLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.model.TransControlV2DataBean;
import com.ml.yunmonitord.model.WifiLightConfigResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.RetrieveDataDialogFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayView.VideoPlayHelper;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.LightingConfigFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 补光配置
 */
public class LightingConfigFragment extends BaseViewModelFragment<LightingConfigFragmentViewModel, FragmentLightingConfigLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, UniversalTypeChooseFragment.SelectResult, RetrieveDataDialogFragment.RetrieveData {
    /**
     * Also used as the key for registering and unregistering with LiveDataBusController, so both
     * calls must use the same value.
     */
    public static final String TAG = "LightingConfigFragment";
    /**
     * One picker instance is reused for the day/night, model and switch choices. initData
     * reconfigures it each time it is shown, and the TYPE_FROM_* value passed there tells
     * typeSelectResult which field the pick belongs to.
     */
    private UniversalTypeChooseFragment universalTypeChooseFragment;

    /************************************普通接口**********************************/
    public static final int TYPE_IPC = 1;
    /**
     * IPC and NVR-attached devices differ only in the value exposed to the layout through mType.
     * Both take the non-WiFi request and save path, because every branch tests only for TYPE_WIFI.
     */
    public static final int TYPE_NVR = 2;
    /************************************WIFI接口**********************************/
    public static final int TYPE_WIFI = 0;

    /**
     * Video traffic shown on screen, refreshed every 2 seconds by the handler loop. It is 0
     * whenever the player is not in PREPARE_PLAY.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * Mirror of type, exposed to the layout as its type binding variable.
     */
    private ObservableField<Integer> mType = new ObservableField<>(0);
    /**
     * Brightness, fed by the seek bar and by the device reply. The non-WiFi save refuses values
     * outside 0..100.
     */
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    /**
     * Index into the five-entry day/night picker list. The position chosen there is stored and
     * sent unchanged as DayNightMode.
     */
    private ObservableField<Integer> daylight = new ObservableField<>(0);
    /**
     * Holds the device's mode code (for example "Ir" or "Ir_Warm"), not the localized label;
     * typeSelectResult converts a picked label back into a code.
     */
    private ObservableField<String> modle = new ObservableField<>("");
    /**
     * Index into the switch picker list. That list has five entries on the WiFi path and three
     * otherwise, and the position is sent as is.
     */
    private ObservableField<Integer> mSwitch = new ObservableField<>(0);
    /**
     * startTime and endTime are seconds since midnight, used only on the WiFi path as LightOnTime
     * and LightOffTime. For example, 07:30 is stored as 27000.
     */
    private ObservableField<Integer> startTime = new ObservableField<>(0);
    private ObservableField<Integer> endTime = new ObservableField<>(0);
    /**
     * startDayTime and endDayTime use the same seconds-since-midnight unit and are sent as
     * DayStart and DayEnd of the non-WiFi DayNightMode.
     */
    private ObservableField<Integer> startDayTime = new ObservableField<>(0);
    private ObservableField<Integer> endDayTime = new ObservableField<>(0);

    /**
     * 1:IPC type
     * 2:NVR ipc type
     * 0:WIFI type
     */
    private int type = TYPE_IPC;

    /**
     * 从日夜转换选择过来的
     */
    public static final int TYPE_FROM_DAY_LIGHT = 0;
    /**
     * 从模型选择过来的
     */
    public static final int TYPE_FROM_MODEL = 1;
    /**
     * 从开关选择过来的
     */
    public static final int TYPE_FROM_SWITCH = 2;
    /**
     * Null until the first successful non-WiFi reply; setLightInfo shows a data-error toast
     * instead of sending while it is null.
     */
    private LightConfigResultBean lightConfigResultBean;
    /**
     * Null until the first successful WiFi reply; the WiFi save path checks it the same way.
     */
    private WifiLightConfigResultBean wifiLightConfigResultBean;
    private DeviceInfoBean mDeviceInfoBean;
    private VideoPlayHelper videoPlayHelper;
    /**
     * Raw mode codes reported by the device. SupportLightsListShow holds the matching localized
     * labels, but labels are added only for the five recognised codes.
     */
    private List<String> SupportLightsList = new ArrayList<>();
    private List<String> SupportLightsListShow = new ArrayList<>();
    /**
     * Remembers which dual-light code was seen (0 for "Ir_Warm", 1 for "Ir_White"), because both
     * codes share one label and typeSelectResult needs it to map that label back.
     */
    private int flag;

    /**
     * Every setter follows set with notifyChange, because ObservableField.set does not notify when
     * the same value is stored again. The explicit call makes bound views refresh anyway.
     */
    public void setSpeed(Integer integer) {
        speed.set(integer);
        speed.notifyChange();
    }

    public void setmType(Integer integer) {
        mType.set(integer);
        mType.notifyChange();
    }

    public void setLuminance(Integer integer) {
        luminance.set(integer);
        luminance.notifyChange();
    }

    public void setDaylight(Integer integer) {
        daylight.set(integer);
        daylight.notifyChange();
    }

    public void setModle(String modle) {
        this.modle.set(modle);
        this.modle.notifyChange();
    }

    public void setSwitch(Integer integer) {
        mSwitch.set(integer);
        mSwitch.notifyChange();
    }

    public void setStartTime(Integer integer) {
        this.startTime.set(integer);
        this.startTime.notifyChange();
    }

    public void setEndTime(Integer integer) {
        this.endTime.set(integer);
        this.endTime.notifyChange();
    }

    public void setStartDayTime(Integer integer) {
        this.startDayTime.set(integer);
        this.startDayTime.notifyChange();
    }

    public void setEndDayTime(Integer integer) {
        this.endDayTime.set(integer);
        this.endDayTime.notifyChange();
    }

    /**
     * A non-empty father device id makes the device TYPE_NVR regardless of its PK type. Otherwise
     * the PK type selects WiFi or IPC. The bean must not be null, since getFatherDeviceId is
     * called first.
     */
    public void setDeviceInfoBean(DeviceInfoBean bean) {
        mDeviceInfoBean = bean;
        if (!TextUtils.isEmpty(bean.getFatherDeviceId())) {
            type = TYPE_NVR;
        } else {
            if (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                type = TYPE_WIFI;
            } else {
                type = TYPE_IPC;
            }
        }
        setmType(type);
    }

    @Override
    public void onDestroyView() {
        // Unregister first so no bus callback reaches a fragment without a view. Then drop pending
        // handler messages, which ends the self-rescheduling traffic poll that would otherwise
        // keep reading the released player.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        handler.removeCallbacksAndMessages(null);
        // The player is stopped before release; release is the last use of videoPlayHelper for
        // this view.
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    protected void init() {
        // Registering before any request is sent ensures the config reply and loading-dialog
        // messages are not missed.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lighting_configuration), this);
        // initPlay needs both the bound video view and mDeviceInfoBean, so it runs after the
        // binding exists and after setDeviceInfoBean.
        initPlay();
        // All four times start at midnight. A WiFi reply later overwrites only the on/off times,
        // and a non-WiFi reply only the day times.
        setStartTime(0);
        setStartDayTime(0);
        setEndTime(0);
        setEndDayTime(0);
        // The binding receives the same ObservableField objects the setters update, so every
        // setter call refreshes the matching view.
        getViewDataBinding().setBean(mDeviceInfoBean);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().setDaylight(daylight);
        getViewDataBinding().setModle(modle);
        getViewDataBinding().setLightswitch(mSwitch);
        getViewDataBinding().setEndTime(endTime);
        getViewDataBinding().setStarttime(startTime);
        getViewDataBinding().setEnddayTime(endDayTime);
        getViewDataBinding().setStartdaytime(startDayTime);
        // Every clickable view, including the time buttons and the save button, routes to
        // onSingleClick.
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().lightModelTv.setOnClickListener(this);
        getViewDataBinding().lightModelIm.setOnClickListener(this);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().stop1.setOnClickListener(this);
        getViewDataBinding().start1.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().seekbarLightLuminance.setOnClickListener(this);
        getViewDataBinding().lightLuminance.setOnClickListener(this);
        // Progress changes update luminance whether or not they come from the user, so the bar and
        // the bound value stay equal.
        getViewDataBinding().seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLuminance(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The same WiFi-with-light-type-1 test appears in setLightInfo, creatLightSwitchFragment
        // and retrieveData; all four must agree, or reads and writes would use different
        // protocols.
        if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
            getWifiLightConfig();
        } else {
            getLightConfig();
        }
        // Starts the traffic poll: message what 3, first delivered after 2000 ms, and re-posted by
        // the handler itself.
        handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
    }

    /**
     * Builds the read request {"Type":0,"Dev":1,"Ch":1,"Data":{}}. The length passed is the JSON
     * string's character count. handleMessage treats message code 0x5058 as this request's reply.
     */
    private void getWifiLightConfig() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 0);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", new JsonObject());
        String resultstr = gson.toJson(map);
        baseViewModel.getWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmIotLightCfg", resultstr, resultstr.length(), 0x5058);
    }

    /**
     * The null check only skips the request, so no reply arrives and the screen stays
     * non-editable.
     */
    private void getLightConfig() {
        if (baseViewModel != null) {
            baseViewModel.lightConfig(mDeviceInfoBean.deviceId, 1);
        }
    }

    /**
     * 初始化播放控件
     */
    private void initPlay() {
        // The helper is built with the application instance rather than the activity, then bound
        // to the layout's video view and the current device before playback starts.
        videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.startVideo();
    }

    /**
     * The handler is bound to the main looper, so setSpeed and the binding updates it triggers run
     * on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Traffic is read only while the player reports PREPARE_PLAY; in any other
                    // state the display drops to 0.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSpeed(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSpeed(0);
                    }

                    // Re-posting at the end of each tick keeps a fixed 2-second cadence until
                    // onDestroyView removes pending messages.
                    handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
                    break;
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // A child shown in R.id.fl (a picker or a time dialog) is closed and the back press is
        // consumed. The picker leaves with the same slide-down animations used to add it.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof UniversalTypeChooseFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Until a config reply calls setClickRepson(true), every click except back only shows a
        // toast. A reply with an empty light type turns editing off again.
        if (v.getId() != R.id.back && !isClickRepson()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }

        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.im:
            case R.id.tv:
                creatDayLightFragment();
                break;
            case R.id.light_model_tv:
            case R.id.light_model_im:
                creatLightModelFragment();
                break;
            case R.id.light_open_tv:
            case R.id.light_open_im:
                creatLightSwitchFragment();
                break;
            case R.id.sure:
                setLightInfo();
                break;
            case R.id.start1:
                // showTimeChoiceFragment splits the formatted time on ":" and parses the first two
                // parts as hour and minute, so the formatted text must have at least those two
                // numeric fields.
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(this.startTime.get()));
                break;
            case R.id.stop1:
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(this.endTime.get()));
                break;
            case R.id.start2:
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(this.startDayTime.get()));
                break;
            case R.id.stop2:
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(this.endDayTime.get()));
                break;
        }
    }

    /**
     * 显示时间选择界面
     */
    private void showTimeChoiceFragment(int v, String timeStr) {
        // The clicked view id is passed through setFromType so that setChioseTime later knows
        // which of the four time fields to update. Integer.parseInt throws NumberFormatException
        // if either part is not numeric.
        TimeChoiceDialogNewFragment fragment = new TimeChoiceDialogNewFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            String[] times = timeStr.split(":");
            fragment.setHourMinute(Integer.parseInt(times[0]), Integer.parseInt(times[1]));
            fragment.setFromType(v);

            addNoAnimFragment(fragment, R.id.fl, "TimeChoiceDialogFragment");
        }
    }

    /**
     * 设置补光参数
     */
    private void setLightInfo() {
        // WiFi write: the inner bean uses Type 1, where the read used Type 0. It is serialized to
        // a string that becomes the payload of a TransControlV2Bean, and that wrapper is
        // serialized again, so the device receives JSON nested as a string. Day/night fields are
        // not sent on this path.
        if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
            try {
                if (wifiLightConfigResultBean != null) {
                    TransControlV2DataBean bean = new TransControlV2DataBean();
                    bean.setCh(1);
                    bean.setDev(1);
                    bean.setType(1);
                    JsonObject data = new JsonObject();
                    data.addProperty("Mode", modle.get());
                    data.addProperty("Control", mSwitch.get());
                    data.addProperty("Brightness", luminance.get());
                    data.addProperty("LightOnTime", startTime.get());
                    data.addProperty("LightOffTime", endTime.get());
                    bean.setData(data);
                    TransControlV2Bean dateBean = new TransControlV2Bean();
                    dateBean.setTransType(1);
                    dateBean.setOpt(0);
                    dateBean.setPayloadType(0);
                    String payload = new Gson().toJson(bean);
                    dateBean.setPayloadLen(payload.length());
                    dateBean.setPayload(payload);
                    dateBean.setTransUrl("frmIotLightCfg");

                    // payload is reused for the outer JSON; its character count is what goes to
                    // setWifiLightConfig.
                    payload = new Gson().toJson(dateBean);

                    baseViewModel.setWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmIotLightCfg", payload, payload.length(), 0x5059);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (lightConfigResultBean != null) {
                // The day/night mode and day window come from the edited fields; the thresholds
                // and delay are chosen below.
                LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                dayNightMode.setDayNightMode(daylight.get());
                dayNightMode.setDayStart(startDayTime.get());
                dayNightMode.setDayEnd(endDayTime.get());

                //阈值有效就沿用，否则就设置默认值
                if (lightConfigResultBean != null && lightConfigResultBean.getDayNightMode() != null && (lightConfigResultBean.getDayNightMode().getDayToNightThreshold() > lightConfigResultBean.getDayNightMode().getNightToDayThreshold() || (lightConfigResultBean.getDayNightMode().getDayToNightThreshold() < 0 || lightConfigResultBean.getDayNightMode().getDayToNightThreshold() > 255 || lightConfigResultBean.getDayNightMode().getNightToDayThreshold() < 0 || lightConfigResultBean.getDayNightMode().getNightToDayThreshold() > 255))) {
                    // Reached when the stored thresholds are inconsistent (day-to-night above
                    // night-to-day) or either lies outside 0..255. For example, 30/25 is replaced
                    // by 20/21 with delay 2, while 10/40 is kept by the next branch.
                    dayNightMode.setDayToNightThreshold(20);
                    dayNightMode.setNightToDayThreshold(21);
                    dayNightMode.setDelay(2);
                } else if (lightConfigResultBean != null && lightConfigResultBean.getDayNightMode() != null) {
                    // Valid stored thresholds and delay are sent back unchanged, so saving does
                    // not alter the sensor settings.
                    dayNightMode.setDayToNightThreshold(lightConfigResultBean.getDayNightMode().getDayToNightThreshold());
                    dayNightMode.setNightToDayThreshold(lightConfigResultBean.getDayNightMode().getNightToDayThreshold());
                    dayNightMode.setDelay(lightConfigResultBean.getDayNightMode().getDelay());
                } else {
                    // Without a DayNightMode in the reply, the same defaults of 20/21 with delay 2
                    // are used.
                    dayNightMode.setDayToNightThreshold(20);
                    dayNightMode.setNightToDayThreshold(21);
                    dayNightMode.setDelay(2);
                }

                // Brightness from 0 to 100 inclusive is sent; for example, 101 or -1 shows the
                // out-of-range toast and nothing is sent.
                int currentLight = luminance.get();
                if (currentLight >= 0 && currentLight <= 100) {
                    baseViewModel.LightConfigSet(mDeviceInfoBean.deviceId, 2, modle.get(), mSwitch.get(), currentLight, dayNightMode);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.light_cofig_Out_of_range));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }
    }

    /**
     * 补光开关页
     */
    private void creatLightSwitchFragment() {
        // The chosen position is stored in mSwitch and sent as Control or as the light mode, so
        // the order of these lists defines the values sent.
        ArrayList<String> light = new ArrayList<>();
        if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.normally_closed));
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.normally_open));
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.timing));
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        } else {
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close));
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual));
            light.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
        }

        // The shared picker is created lazily. fragmentIsAdd keeps it from being added a second
        // time while it is already on screen.
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(TYPE_FROM_SWITCH, mActivity.getResources().getString(R.string.light_switch), mActivity.getResources().getString(R.string.please_select_light_switch), light, mSwitch.get(), this);
            addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 日夜补光页
     */
    private void creatDayLightFragment() {
        // The picked position becomes daylight and is sent unchanged as the day/night mode, so the
        // order of these five entries matters.
        ArrayList<String> dayLight = new ArrayList<>();
        dayLight.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        dayLight.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic));
        dayLight.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours));
        dayLight.add(MyApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white));
        dayLight.add(MyApplication.getResourcesContext().getResources().getString(R.string.timing));

        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(TYPE_FROM_DAY_LIGHT, mActivity.getResources().getString(R.string.light_day_night_type), mActivity.getResources().getString(R.string.please_select_day_night_switching_mode), dayLight, daylight.get(), this);
            addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 补光模型选择页
     */
    private void creatLightModelFragment() {
        // The model picker opens only after a reply has produced at least one recognised label;
        // otherwise it shows the cannot-set toast.
        if (SupportLightsListShow != null && SupportLightsListShow.size() > 0) {
            ArrayList<String> model = new ArrayList<>();
            model.addAll(SupportLightsListShow);
            if (universalTypeChooseFragment == null) {
                universalTypeChooseFragment = new UniversalTypeChooseFragment();
            }

            if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
                // chioseItem is the index in the raw code list whose code equals modle; the last
                // match wins and -1 means none. That index selects an item in the label list, so
                // the two match only while every code is recognised.
                int chioseItem = -1;
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    if (modle.get().equals(SupportLightsList.get(i))) {
                        chioseItem = i;
                    }
                }
                universalTypeChooseFragment.initData(TYPE_FROM_MODEL, mActivity.getResources().getString(R.string.light_bord_type), mActivity.getResources().getString(R.string.please_select_light_mode), model, chioseItem, this);
                addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }
    }

    @Override
    public Class<LightingConfigFragmentViewModel> getModelClass() {
        // The base class uses this class to create the view model held in baseViewModel.
        return LightingConfigFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to this fragment, so it is not shared with other fragments of
        // the activity.
        return this;
    }

    @Override
    public boolean handleMessage(Message message) {
        // 65641 carries the non-WiFi reply and 0x5058 the WiFi reply; for both, arg1 of 0 means
        // success and any other value offers a retry. 65592 and 65593 open and close the loading
        // dialog keyed by arg1. The casts require the host activity to be HomeAcitivty.
        switch (message.what) {
            case 65641:
                if (message.arg1 == 0) {
                    lightConfigResultBean = (LightConfigResultBean) message.obj;
                    // Editing is enabled before initLightConfig, which may disable it again when
                    // the reply has no light type.
                    setClickRepson(true);
                    initLightConfig(lightConfigResultBean);
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 0x5058:
                if (message.arg1 == 0) {
                    wifiLightConfigResultBean = (WifiLightConfigResultBean) message.obj;
                    setClickRepson(true);
                    initLightConfig(wifiLightConfigResultBean);
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
        }
        return false;
    }

    private void creatRetrieveDataDialogFragment() {
        // The answer comes back through retrieveData.
        RetrieveDataDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_obtain_module_information), LightingConfigFragment.this).show(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    @Override
    public void retrieveData(boolean chioseType) {
        // Confirming resends the request through the same branch init used; declining leaves the
        // screen.
        if (chioseType) {
            if (type == TYPE_WIFI && mDeviceInfoBean.getmDevicePropertyBean() != null && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1) {
                getWifiLightConfig();
            } else {
                getLightConfig();
            }
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * 初始化补光
     */
    private void initLightConfig(LightConfigResultBean resultBean) {
        // A null supported list becomes empty. An empty light type means the reply holds no usable
        // configuration, so fields stay unchanged and clicks are refused; getDayNightMode must be
        // non-null whenever the light type is set.
        SupportLightsList = resultBean.getSupportLights() == null ? new ArrayList<>() : resultBean.getSupportLights();
        if (!TextUtils.isEmpty(resultBean.getLightType())) {
            setDaylight(resultBean.getDayNightMode().getDayNightMode());
            setSwitch(resultBean.getIcrLightMode());
            setLuminance(resultBean.getIcrLightAue());
            setModle(resultBean.getLightType());
            setStartDayTime(resultBean.getDayNightMode().getDayStart());
            setEndDayTime(resultBean.getDayNightMode().getDayEnd());

            // Labels are rebuilt from scratch on each reply. If both dual-light codes are present,
            // two identical labels appear and flag keeps the later code's value.
            SupportLightsListShow.clear();
            for (int i = 0; i < SupportLightsList.size(); i++) {
                if (SupportLightsList.get(i).equals("Ir")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                } else if (SupportLightsList.get(i).equals("Warm")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                } else if (SupportLightsList.get(i).equals("White")) {
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                    flag = 0;
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                } else if (SupportLightsList.get(i).equals("Ir_White")) {
                    flag = 1;
                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                }
            }
        } else {
            setClickRepson(false);
        }
    }

    /**
     * Unlike the non-WiFi variant, an empty mode leaves editing enabled, no day/night fields are
     * set, and the time window comes from LightOnTime and LightOffTime.
     */
    private void initLightConfig(WifiLightConfigResultBean resultBean) {
        SupportLightsList = resultBean.getModeSupportList() == null ? new ArrayList<>() : resultBean.getModeSupportList();
        if (!TextUtils.isEmpty(resultBean.getMode())) {
            setSwitch(resultBean.getControl());
            setLuminance(resultBean.getBrightness());
            setModle(resultBean.getMode());
            setStartTime(resultBean.getLightOnTime());
            setEndTime(resultBean.getLightOffTime());

            SupportLightsListShow.clear();
            if (SupportLightsList.size() > 0) {
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    if (SupportLightsList.get(i).equals("Ir")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                    } else if (SupportLightsList.get(i).equals("Warm")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                    } else if (SupportLightsList.get(i).equals("White")) {
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                    } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                        flag = 0;
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                    } else if (SupportLightsList.get(i).equals("Ir_White")) {
                        flag = 1;
                        SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                    }
                }
            }
        }
    }

    @Override
    public void typeSelectResult(int from_type, int position, String srting) {
        // Day/night and switch picks store the position directly. Model picks arrive as labels and
        // are mapped back to codes, with flag choosing between the two dual-light codes. A label
        // matching none of these leaves modle unchanged.
        switch (from_type) {
            case TYPE_FROM_DAY_LIGHT:
                setDaylight(position);
                break;
            case TYPE_FROM_MODEL:
                if (srting.equals(mActivity.getResources().getString(R.string.light_cofig_InfraredMode))) {
                    setModle("Ir");
                } else if (srting.equals(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode))) {
                    setModle("Warm");
                } else if (srting.equals(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode))) {
                    setModle("White");
                } else if (srting.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode)) && flag == 0) {
                    setModle("Ir_Warm");
                } else if (srting.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode)) && flag == 1) {
                    setModle("Ir_White");
                }
                break;
            case TYPE_FROM_SWITCH:
                setSwitch(position);
                break;
        }
    }

    /**
     * 设置时间通过类型
     */
    public void setChioseTime(int formType, int hourOfDay, int minute) {
        // Expects formType to be one of the four time-button ids passed through setFromType; any
        // other id is ignored. For example, 18:45 is stored as 18*3600 + 45*60 = 67500 seconds.
        if (formType == R.id.start1) {
            setStartTime(hourOfDay * 60 * 60 + minute * 60);
        } else if (formType == R.id.stop1) {
            setEndTime(hourOfDay * 60 * 60 + minute * 60);
        } else if (formType == R.id.start2) {
            setStartDayTime(hourOfDay * 60 * 60 + minute * 60);
        } else if (formType == R.id.stop2) {
            setEndDayTime(hourOfDay * 60 * 60 + minute * 60);
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that generates FragmentLightingConfigLayoutBinding, whose views init
        // wires up.
        return R.layout.fragment_lighting_config_layout;
    }
}
