/*
 * Lets the user give a newly added device its first nickname, either typed or picked from preset
 * room names, and plays a spoken prompt when the page opens. The caller passes the new device's
 * product key and device name through setAliyunDeviceBean. The matching DeviceInfoBean is then
 * found in DeviceListController's list, either at once or when a later 69632 bus message arrives.
 * Confirming checks the name against the device's current name and against every non-group device,
 * then sends the renamed bean to DeviceListNewFragment as message 65708. The sound and bus
 * registration set up in initCreat are released in onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SoundPoolController;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.Iterator;
import java.util.Map;

public class DeviceFirstEditNameFragment extends BaseFragment {
    public static final String TAG = "DeviceFirstEditNameFragment";
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.living_room)
    TextView livingRoom;
    @BindView(R.id.door)
    TextView door;
    @BindView(R.id.bedroom)
    TextView bedroom;
    @BindView(R.id.corridor)
    TextView corridor;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.storehouse)
    TextView storehouse;
    @BindView(R.id.garage)
    TextView garage;
    @BindView(R.id.garden)
    TextView garden;


    /**
     * Product key and device name of the device being named. It is null until setAliyunDeviceBean
     * runs, and while it is null the 69632 lookup is skipped.
     */
    private AliyunDeviceBean mGetAliyunDeviceBean = null;


    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // device list updated: look up the bean of the newly added device
            case 69632:
                if (mGetAliyunDeviceBean == null)
                    break;
                for (int i = 0; i < DeviceListController.getInstance().getDeviceList().size(); i++) {
                    DeviceInfoBean bean = DeviceListController.getInstance().getDeviceList().get(i);
                    // A device matches only when both its product key and its device name are
                    // equal; the first match is kept and the scan stops.
                    if (bean.getProductKey().equals(mGetAliyunDeviceBean.pk) && bean.getDeviceName().equals(mGetAliyunDeviceBean.dn)) {
                        this.bean = bean;
                        return false;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears any text the EditText restored from saved state, so the field starts empty each
        // time the view comes back.
        deviceNameEt.setText("");
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        title.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.edit_device_nickname), this);
        sure.setOnClickListener(this);
        livingRoom.setOnClickListener(this);
        door.setOnClickListener(this);
        bedroom.setOnClickListener(this);
        corridor.setOnClickListener(this);
        shop.setOnClickListener(this);
        storehouse.setOnClickListener(this);
        garage.setOnClickListener(this);
        garden.setOnClickListener(this);
        // Re-arms playback before loading, because onDestroyView clears this flag.
        soundflag = true;
        initSound();
    }

    /**
     * Loads the Chinese or English prompt depending on the app language and plays it once when
     * loading finishes. Because the load is asynchronous, playback starts in the completion
     * callback and not right after load returns.
     */
    private void initSound() {
        voiceId = SoundPoolController.getInstance().getSoundPool().load(MyApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.frist_name : R.raw.frist_name_en, 1);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {


            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int status) {

                // A status of 0 means the sample loaded. soundflag keeps a load that completes
                // after the view is destroyed from starting playback.
                if (status == 0) {
                    if (soundflag) {
                        streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1f);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag first keeps a pending load completion from playing. Then the stream is
        // stopped, the listener is detached and the sample is unloaded from the pool held by
        // SoundPoolController.
        soundflag = false;
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        bean = null;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.bedroom:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.bedroom));
                break;
            case R.id.corridor:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.corridor));
                break;
            case R.id.door:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.door));
                break;
            case R.id.garage:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.garage));
                break;
            case R.id.garden:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.garden));
                break;
            case R.id.living_room:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.living_room));
                break;
            case R.id.shop:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.shop));
                break;
            case R.id.storehouse:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.storehouse));
                break;
            case R.id.sure:
                String newDeviceName = deviceNameEt.getText().toString();
                if (bean == null) {
                    // device not synced yet: ask the device list to refresh
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_info_syncing_try_again_later));
                    break;
                }

                // Empty input stops here with its own toast before checkDeviceNewName runs.
                if (TextUtils.isEmpty(newDeviceName)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                    break;
                }
                String error = checkDeviceNewName(newDeviceName);
                if (TextUtils.isEmpty(error)) {
                    // The bean is the object taken from DeviceListController's list, so its
                    // nickname is changed on that object before it is sent as the message's obj.
                    bean.setDeviceNickName(newDeviceName);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65708, bean));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, error);
                }
                break;
        }
    }

    /**
     * Device being renamed, found by handleMessage. It is null until found and is reset to null in
     * onDestroyView; while it is null the confirm button requests a list refresh instead of
     * renaming.
     */
    DeviceInfoBean bean = null;

    /**
     * Returns an error message, or an empty string when the name is acceptable. The scan sets flag
     * when any non-group device's display name (nickname, or device name if the nickname is empty)
     * equals the new name.
     */
    private String checkDeviceNewName(String newName) {
        boolean flag = false;
        Iterator<Map.Entry<String, DeviceInfoBean>> it = DeviceListController.getInstance().getDeviceMap().entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, DeviceInfoBean> m = it.next();
            if (!TextUtils.isEmpty(m.getValue().getDeviceId4group()) && m.getValue().getDeviceId4group().equals("group")) {
                continue;
            }
            String oldname = m.getValue().getDeviceNickName();
            if (TextUtils.isEmpty(oldname))
                oldname = m.getValue().getDeviceName();

            if (!TextUtils.isEmpty(oldname) && oldname.equals(newName)) {
                flag = true;
                break;
            }


        }

        // The checks run in this order: same as this device's current display name, empty, already
        // used by another device, longer than 60 characters. For example, renaming "Door" to
        // "Door" returns the same-name error even though the scan also matched it, because that
        // check comes first.
        String deviceNickName = bean.deviceNickName;
        if (TextUtils.isEmpty(deviceNickName))
            deviceNickName = bean.deviceName;

        if (deviceNickName.equals(newName))
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        if (TextUtils.isEmpty(newName))
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        if (!deviceNickName.equals(newName) && flag)
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        if (newName.length() > 60)
            return mActivity.getResources().getString(R.string.device_name_length_error);

        return "";
    }

    /**
     * voiceId is the sample id from load and streamId the stream id from play; both are kept so
     * onDestroyView can stop and unload them. soundflag allows playback only while the view
     * exists.
     */
    int voiceId = 0;
    int streamId = 0;
    boolean soundflag = true;

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Stores the lookup key and runs the 69632 lookup right away, so a device already in the list
     * is found immediately; otherwise a later 69632 message fills in bean.
     */
    public void setAliyunDeviceBean(AliyunDeviceBean bean) {
        this.mGetAliyunDeviceBean = bean;
        handleMessage(Message.obtain(null, 69632));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_first_edit_name_layout;
    }

}
