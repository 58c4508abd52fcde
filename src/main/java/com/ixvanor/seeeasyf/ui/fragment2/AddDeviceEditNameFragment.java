/*
 * Lets the user give a device a nickname, either typed or picked from eight preset room names, and
 * plays a sound prompt when the page opens. The device's record is found by matching product key
 * and device name against DeviceListController's list. That lookup runs when setAliyunDeviceBean
 * is called and again whenever message 69632 reaches handleMessage. Pressing sure checks the name
 * against that record and the other devices, then sends the id and name to DeviceListNewFragment
 * over LiveDataBusController. Without a record, sure only asks that fragment to refresh. Bus
 * registration and the sound are set up in init and torn down in onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.media.SoundPool;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SoundPoolController;
import com.ixvanor.seeeasyf.databinding.AddDeviceEditNameLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.LanguageUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.Iterator;
import java.util.Map;

public class AddDeviceEditNameFragment extends BaseFragment<AddDeviceEditNameLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "AddDeviceEditNameFragment";

    /**
     * Holds pk and dn of the device to look up; while this is null, the lookup in handleMessage
     * does nothing.
     */
    private AliyunDeviceBean mGetAliyunDeviceBean = null;
    /**
     * The matched device record; sure refuses to rename while this is null, and onDestroyView
     * resets it.
     */
    DeviceInfoBean bean = null;
    /**
     * Sample id returned by SoundPool.load; together with streamId from play, onDestroyView needs
     * both to stop and unload the prompt.
     */
    int voiceId = 0;
    int streamId = 0;
    /**
     * Cleared in onDestroyView so a load that completes after the view is gone does not start
     * playback.
     */
    boolean soundflag = true;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // device list updated: look up the bean of the newly added device
            case 69632:
                if (mGetAliyunDeviceBean == null)
                    break;
                // Takes the first record whose product key and device name both equal pk and dn;
                // with no match, the field keeps whatever value it had before.
                for (int i = 0; i < DeviceListController.getInstance().getDeviceList().size(); i++) {
                    // This local variable shadows the field, which is why the assignment below
                    // uses this.bean.
                    DeviceInfoBean bean = DeviceListController.getInstance().getDeviceList().get(i);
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
    public int getLayoutId() {
        return R.layout.add_device_edit_name_layout;
    }

    @Override
    protected void init() {
        // Registered under TAG so bus messages reach handleMessage; onDestroyView removes it under
        // the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.edit_device_nickname), this);
        // The field always starts empty.
        getViewDataBinding().deviceNameEt.setText("");
        // Preset labels and the text they fill in on click come from the same string resources, so
        // both show the same localized name.
        getViewDataBinding().livingRoom.setText(R.string.living_room);
        getViewDataBinding().door.setText(R.string.door);
        getViewDataBinding().bedroom.setText(R.string.bedroom);
        getViewDataBinding().corridor.setText(R.string.corridor);
        getViewDataBinding().shop.setText(R.string.shop);
        getViewDataBinding().storehouse.setText(R.string.storehouse);
        getViewDataBinding().garage.setText(R.string.garage);
        getViewDataBinding().garden.setText(R.string.garden);
        // The sure button and the eight presets share this fragment as listener and are told apart
        // by view id in onSingleClick.
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().livingRoom.setOnClickListener(this);
        getViewDataBinding().door.setOnClickListener(this);
        getViewDataBinding().bedroom.setOnClickListener(this);
        getViewDataBinding().corridor.setOnClickListener(this);
        getViewDataBinding().shop.setOnClickListener(this);
        getViewDataBinding().storehouse.setOnClickListener(this);
        getViewDataBinding().garage.setOnClickListener(this);
        getViewDataBinding().garden.setOnClickListener(this);
        // Set again before loading, so a page that is shown again plays its prompt even though an
        // earlier onDestroyView cleared the flag.
        soundflag = true;
        initSound();
    }

    private void initSound() {
        // The language check picks the clip, R.raw.frist_name for CN and the _en clip otherwise;
        // the sample is loaded with priority 1.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.frist_name : R.raw.frist_name_en, 1);
        // The listener goes on the shared pool from SoundPoolController, replacing any listener
        // set on it before, until onDestroyView sets it to null.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int status) {
                // Status 0 is a successful load; the prompt plays once, only while soundflag is
                // still true.
                if (status == 0 && soundflag) {
                    // Plays at full left and right volume, priority 1, no loop (0) and normal rate
                    // (1f); the stream id is kept for stop.
                    streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1f);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared first so the load listener cannot start a stream while the sound is being
        // stopped and unloaded below.
        soundflag = false;
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        // Stops the stream, then removes the listener, then unloads the sample; the bus
        // registration is removed before super.onDestroyView.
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
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.bedroom:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.bedroom));
                break;
            case R.id.corridor:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.corridor));
                break;
            case R.id.door:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.door));
                break;
            case R.id.garage:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.garage));
                break;
            case R.id.garden:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.garden));
                break;
            case R.id.living_room:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.living_room));
                break;
            case R.id.shop:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.shop));
                break;
            case R.id.storehouse:
                getViewDataBinding().deviceNameEt.setText(mActivity.getResources().getString(R.string.storehouse));
                break;
            case R.id.sure:
                // Checks run in order: a matched record, then non-empty text, then
                // checkDeviceNewName. The first failure shows a toast and ends the click.
                String newDeviceName = getViewDataBinding().deviceNameEt.getText().toString();
                if (bean == null) {
                    // device not synced yet: ask the device list to refresh
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_info_syncing_try_again_later));
                    break;
                }
                if (TextUtils.isEmpty(newDeviceName)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                    break;
                }
                String error = checkDeviceNewName(newDeviceName);
                if (TextUtils.isEmpty(error)) {
                    // Only the id and the new nickname go to DeviceListNewFragment, which saves it
                    // and closes this page when the cloud has taken it.
                    DeviceInfoBean deviceInfoBeani = new DeviceInfoBean();
                    deviceInfoBeani.setDeviceNickName(newDeviceName);
                    // The id comes from the matched record, not from the pk and dn given to
                    // setAliyunDeviceBean.
                    deviceInfoBeani.setDeviceId(bean.getDeviceId());
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65708, deviceInfoBeani));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, error);
                }
                break;
        }
    }

    /**
     * Returns an error text, or "" when the name is acceptable. The device's old name is its
     * nickname, or its device name when the nickname is empty, and giving that name back is
     * refused. A clash with any non-group device's nickname (or device name when the nickname is
     * empty) gives the exists message, and names over 60 characters are refused. Example: with
     * current nickname "Door", entering "Door" gives the same-name text; entering "Garage" while
     * another device is called "Garage" gives the exists text.
     */
    private String checkDeviceNewName(String newName) {
        boolean flag = false;
        Iterator<Map.Entry<String, DeviceInfoBean>> it = DeviceListController.getInstance().getDeviceMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, DeviceInfoBean> m = it.next();
            // Entries whose getDeviceId4group is "group" are skipped, so a group with the same
            // name does not block the new name.
            if (!TextUtils.isEmpty(m.getValue().getDeviceId4group()) && m.getValue().getDeviceId4group().equals("group")) {
                continue;
            }
            String oldname = m.getValue().getDeviceNickName();
            if (TextUtils.isEmpty(oldname))
                oldname = m.getValue().getDeviceName();
            // flag only records a clash; which message is returned is decided after the loop.
            if (!TextUtils.isEmpty(oldname) && oldname.equals(newName)) {
                flag = true;
                break;
            }
        }
        String deviceNickName = bean.deviceNickName;
        if (TextUtils.isEmpty(deviceNickName))
            deviceNickName = bean.deviceName;
        // Runs before the duplicate check, so the device's own current name gets the same-name
        // text even when the loop also matched it.
        if (deviceNickName.equals(newName))
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        if (TextUtils.isEmpty(newName))
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        if (!deviceNickName.equals(newName) && flag)
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        // length() counts UTF-16 chars, so 60 passes and 61 fails.
        if (newName.length() > 60)
            return mActivity.getResources().getString(R.string.device_name_length_error);
        return "";
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {
    }

    /**
     * Stores pk and dn and runs the lookup at once, so a device already in the list is found
     * without waiting for a bus message.
     */
    public void setAliyunDeviceBean(AliyunDeviceBean bean) {
        this.mGetAliyunDeviceBean = bean;
        handleMessage(Message.obtain(null, 69632));
    }
}
