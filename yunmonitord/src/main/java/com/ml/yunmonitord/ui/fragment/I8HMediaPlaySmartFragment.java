/*
 * Lets the user toggle two overlays on the parent player, rule info and result info, and remembers
 * the choice per device. Settings are kept in a shared-preferences map stored under the key
 * "smart", which maps a device serial number to a SmartBean. initCreat reads the current device's
 * entry and forwards each enabled overlay to the parent as message 65797 or 65798. It then sets
 * the check boxes and attaches their listeners, and every later change is sent to the parent and
 * written back to the map.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.SmartBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class I8HMediaPlaySmartFragment extends BaseFragment<I8HMediaPlayFragment> {

    public static final String TAG = "I8HMediaPlaySmartFragment";
    /**
     * Preferences key of the serial-number-to-SmartBean map; getMapBean reads it and saveMap
     * rewrites the whole map under it.
     */
    public static final String SHARE_MAP = "smart";
    @BindView(R.id.opensmart_close)
    ImageView opensmartClose;
    @BindView(R.id.opensmart_ly)
    LinearLayout opensmartLy;
    @BindView(R.id.opensmart_rule)
    CheckBox mRuleCheckBox;
    @BindView(R.id.opensmart_result)
    CheckBox mResultCheckBox;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Tapping the background layout closes the panel through the parent's back handling.
            case R.id.opensmart_ly:
                getMyParentFragment().onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        opensmartLy.setOnClickListener(this);

        SmartBean smartBean = getMapBean();
        boolean rule = smartBean.isRule();
        boolean result = smartBean.isResult();

        // 65797: toggle rule info, 65798: toggle result info on the parent player
        if (rule) {
            getMyParentFragment().handleMessage(Message.obtain(null, 65797, true));
        }
        if (result) {
            getMyParentFragment().handleMessage(Message.obtain(null, 65798, true));
        }

        // The boxes are set before their listeners are attached, so restoring the saved state
        // neither resends the messages nor rewrites preferences.
        mRuleCheckBox.setChecked(rule);
        mResultCheckBox.setChecked(result);

        mRuleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getMyParentFragment().handleMessage(Message.obtain(null, 65797, b));
                // The bean is read again from preferences instead of being reused, so the other
                // flag keeps its stored value when only this one changes.
                SmartBean smartBean = getMapBean();
                smartBean.setRule(b);
                smartBean.setDeviceID(getMyParentFragment().mDeviceInfoBean.getSerialNo());
                saveMap(getMyParentFragment().mDeviceInfoBean.getSerialNo(), smartBean);
            }
        });

        mResultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getMyParentFragment().handleMessage(Message.obtain(null, 65798, b));
                SmartBean smartBean = getMapBean();
                smartBean.setResult(b);
                smartBean.setDeviceID(getMyParentFragment().mDeviceInfoBean.getSerialNo());
                saveMap(getMyParentFragment().mDeviceInfoBean.getSerialNo(), smartBean);
            }
        });
    }

    /**
     * Returns a new SmartBean filled from the map entry whose key equals the current device's
     * serial number. If the map is missing, empty or unreadable, or has no such key, the bean
     * comes back as constructed. The loop checks every entry rather than doing a map lookup, which
     * gives the same result for a unique key.
     */
    public SmartBean getMapBean() {
        SmartBean smartBean = new SmartBean();
        try {
            if (SharedPreferencesUtils.contains(MyApplication.getInstance(), SHARE_MAP, StringConstantResource.SHAREDPREFERENCES_NAME)) {
                HashMap<String, SmartBean> map = SharedPreferencesUtils.getHashMapData(SHARE_MAP, SmartBean.class, StringConstantResource.SHAREDPREFERENCES_NAME);
                if (map != null && map.size() > 0) {
                    for (Map.Entry<String, SmartBean> entry : map.entrySet()) {
                        if (entry.getKey().equals(getMyParentFragment().mDeviceInfoBean.getSerialNo())) {
                            smartBean.setDeviceID(entry.getValue().getDeviceID());
                            smartBean.setRule(entry.getValue().isRule());
                            smartBean.setResult(entry.getValue().isResult());
                        }
                    }
                }
            } else {
                return smartBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smartBean;
    }

    /**
     * Reads the whole map, replaces or adds the entry for key, and writes the map back. When no
     * map is stored yet, a new map holding only this entry is written. Errors are only logged.
     */
    public void saveMap(String key, SmartBean value) {
        try {
            if (SharedPreferencesUtils.contains(MyApplication.getInstance(), SHARE_MAP, StringConstantResource.SHAREDPREFERENCES_NAME)) {
                HashMap<String, SmartBean> map = SharedPreferencesUtils.getHashMapData(SHARE_MAP, SmartBean.class, StringConstantResource.SHAREDPREFERENCES_NAME);
                if (map != null) {
                    map.put(key, value);
                }
                SharedPreferencesUtils.putHashMapData(SHARE_MAP, map, StringConstantResource.SHAREDPREFERENCES_NAME);
            } else {
                HashMap<String, SmartBean> map = new HashMap<String, SmartBean>();
                map.put(key, value);
                SharedPreferencesUtils.putHashMapData(SHARE_MAP, map, StringConstantResource.SHAREDPREFERENCES_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_smart_layout;
    }
}
