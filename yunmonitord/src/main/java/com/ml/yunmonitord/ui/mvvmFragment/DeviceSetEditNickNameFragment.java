/*
 * Edits either a device nickname or an NVR channel name, chosen by whether info has a father
 * device ID. setInfo must be called before init and onViewStateRestored, because both read info
 * without a null check. For a device the current nickname, or else the device name, fills the
 * field at once. For a channel the parent DeviceSetNewFragment is asked for the name, and that
 * reply arrives in handleMessage. On save the text is checked for weighted length and handed back
 * to that parent fragment.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentDeviceSetEditNicknameLayoutBinding;
import com.ml.yunmonitord.model.ChannelNvrName;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceSetEditNickNameFragment extends BaseFragment<FragmentDeviceSetEditNicknameLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "DeviceSetEditNickNameFragment";

    DeviceInfoBean info = null;


    /**
     * Both fields are bound into the layout in init; the setters also call notifyChange so
     * observers are told even when the stored value is the same.
     */
    ObservableField<String> name = new ObservableField<>();
    ObservableField<String> hint = new ObservableField<>();


    public void setHint(String hint) {
        this.hint.set(hint);
        this.hint.notifyChange();
    }

    public void setName(String name) {
        this.name.set(name);
        this.name.notifyChange();

    }

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }

    //检测设备昵称合法性
    private String checkDeviceNewName(String deviceNickNameNew) {
        // An empty result means the name passed; the caller tests it with TextUtils.isEmpty.
        String str = "";
        // 空字符串时提示新旧昵称不能相同
        if ("".equals(deviceNickNameNew)) {
            str = mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
            return str;
        }

        // null时提示设备名称不能为空
        if (TextUtils.isEmpty(deviceNickNameNew)) {
            str = mActivity.getResources().getString(R.string.device_name_cannot_empty);
            return str;
        }

        if (!"".equals(deviceNickNameNew)) {
            // Chinese characters weigh more than others. "前门camera" has 2 Chinese and 6 other
            // characters, giving 6 + 2×2 = 10 for a device and 6 + 3×2 = 12 for a channel.
            int limitEnglish = deviceNickNameNew.length() - getChina(deviceNickNameNew);
            int limitChina = getChina(deviceNickNameNew);

            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                if (limitEnglish + (2 * limitChina) > 30) {
                    str = mActivity.getResources().getString(R.string.please_limit_to_30_characters);
                }
            } else {
                // Channels allow 31 weighted units at triple weight, so 11 Chinese characters (33)
                // fail. The 30-character message is reused with its number swapped.
                if (limitEnglish + (3 * limitChina) > 31) {
                    str = mActivity.getResources().getString(R.string.please_limit_to_30_characters).replace("30", "31");
                }
            }

        }

        return str;
    }

    int getChina(String nameAndPassword) {
        // Only characters from U+4E00 to U+9FA5 are counted; every other character keeps weight 1.
        String chinese = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(chinese);
        Matcher matcher = pattern.matcher(nameAndPassword);
        int chineseCount = 0;

        while (matcher.find()) chineseCount++;
        return chineseCount;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clearing empties the bound field, which also clears the text shown.
        getViewDataBinding().clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setName("");
            }
        });

        // The field is reset from info or the cached channel reply, so any restored text is
        // replaced.
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            setName(TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName());

        } else {
            if (mChannelNvrName != null && mChannelNvrName.getDeviceChannel() != null) {
                setName(mChannelNvrName.getDeviceChannel().getDeviceChanName());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the view still exists.
        hideSoftInput();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Filled only by handleMessage, so it stays null until the parent's reply arrives.
     */
    private ChannelNvrName mChannelNvrName;

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setHint(hint);
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            setHint(mActivity.getResources().getString(R.string.please_enter_device_name));
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_device_name),
                    mActivity.getResources().getString(R.string.light_bord_save),
                    this);

            setName(TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName());

        } else {
            setHint(mActivity.getResources().getString(R.string.please_enter_channel_name));
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_channel_name),
                    mActivity.getResources().getString(R.string.light_bord_save),
                    this);
            // The channel name is fetched only when the parent is a DeviceSetNewFragment;
            // otherwise the field stays empty.
            Fragment pf = getParentFragment();
            if (pf instanceof DeviceSetNewFragment) {
                ((DeviceSetNewFragment) pf).getNvrChannelName(info);
            }
        }
        getViewDataBinding().setName(name);

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // An empty or null name gets a cannot-be-empty toast before any length check.
                if (!TextUtils.isEmpty(name.get())) {
                    String str = checkDeviceNewName(name.get());
                    if (TextUtils.isEmpty(str)) {
                        Fragment pf = getParentFragment();
                        if (pf instanceof DeviceSetNewFragment) {
                            // The same branch test as in init decides whether the parent saves a
                            // nickname or a channel name.
                            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                                ((DeviceSetNewFragment) pf).setDeviceNick(name.get());
                            } else {
                                ((DeviceSetNewFragment) pf).setNvrChannelName(name.get(), info);
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, str);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                }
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
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The reply is cached for onViewStateRestored, and the field updates only when it
            // carries a channel.
            case 20570:
                mChannelNvrName = (ChannelNvrName) msg.obj;
                if (mChannelNvrName != null && mChannelNvrName.getDeviceChannel() != null) {
                    setName(mChannelNvrName.getDeviceChannel().getDeviceChanName());
                }
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_edit_nickname_layout;
    }
}
