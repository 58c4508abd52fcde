/*
 * Shows four local settings kept in SharedPreferences and writes every change back at once.
 * onViewCreated sets up the list, and initItemData builds the rows from the stored values. In
 * OnItemViewClick the two switch rows flip their stored boolean, and the two value rows open a
 * StandardTypeSelectFragment in R.id.fl. typeSelectResult stores the chosen text, and
 * onBackPressed closes an open chooser before leaving. Apart from the adapter, the preferences are
 * the only state.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter3;
import com.ixvanor.seeeasyf.bean.TitleItemBean2;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地设置(存在 SharedPreferences)：报警录像提前秒数、录像/截图保留的磁盘空间、循环播放、软解码。
 * 行类型 570~573 对应 locat_set_array 的前四项。
 */
public class LocalConfigFragment extends BaseFragment implements DeviceSetAdapter3.OnItemClick, StandardTypeSelectFragment.SelectResult, TitleViewForStandard.TitleClick {
    public static final String TAG = "LocalConfigFragment";
    /**
     * Row types also serve as the chooser id, so typeSelectResult can tell which preference to
     * write.
     */
    final int ITEM_MESSAGE_ADVANCE = 570;
    final int ITEM_DISK_SPACE = 571;
    final int ITEM_RECORD_PLAY = 572;
    final int ITEM_SOFT_DECODE = 573;
    private DeviceSetAdapter3 deviceSetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.local_config_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getStringArray(R.array.my_set_array)[3], this);
        RecyclerView rv = view.findViewById(R.id.rv);
        deviceSetAdapter = new DeviceSetAdapter3();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        initItemData();
    }

    /**
     * 每次修改后重建，使右侧文字和开关图标与存储的值一致
     */
    private void initItemData() {
        String[] itemName = mActivity.getResources().getStringArray(R.array.locat_set_array);
        List<TitleItemBean2> data = new ArrayList<>();
        TitleItemBean2 a = new TitleItemBean2();
        // Value rows show the stored text, or the first entry of their array when nothing is
        // stored yet.
        a.init(itemName[0], R.mipmap.arrow_down_gray, getString("message_advance", R.array.message_advance_second), ITEM_MESSAGE_ADVANCE);
        data.add(a);
        a = new TitleItemBean2();
        a.init(itemName[1], R.mipmap.arrow_down_gray, getString("disk_space", R.array.disk_space), ITEM_DISK_SPACE);
        data.add(a);
        a = new TitleItemBean2();
        // Switch rows show only an icon that reflects the stored boolean.
        a.init(itemName[2], startRecordPlay() ? R.mipmap.switch_open : R.mipmap.switch_close, ITEM_RECORD_PLAY);
        data.add(a);
        a = new TitleItemBean2();
        a.init(itemName[3], softDecode() ? R.mipmap.switch_open : R.mipmap.switch_close, ITEM_SOFT_DECODE);
        data.add(a);
        deviceSetAdapter.setData(data);
    }

    private String getString(String key, int defaultArray) {
        // The stored value is the display text itself, an entry of the given array, not an index.
        return SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, key, mActivity.getResources().getStringArray(defaultArray)[0]);
    }

    private boolean startRecordPlay() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");
    }

    private boolean softDecode() {
        // soft_decod is read with a different getter than record_play, so the two can differ when
        // they have never been set.
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    @Override
    public void OnItemViewClick(TitleItemBean2 info, int position) {
        switch (info.getItemType()) {
            case ITEM_MESSAGE_ADVANCE:
                creatSelect(ITEM_MESSAGE_ADVANCE, info.getItemName(), R.array.message_advance_second, info.getItemRightInfo());
                break;
            case ITEM_DISK_SPACE:
                creatSelect(ITEM_DISK_SPACE, info.getItemName(), R.array.disk_space, info.getItemRightInfo());
                break;
            case ITEM_RECORD_PLAY:
                // Reads the current value, writes its inverse, then rebuilds the rows so the icon
                // follows.
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play", !startRecordPlay());
                initItemData();
                break;
            case ITEM_SOFT_DECODE:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod", !softDecode());
                initItemData();
                break;
        }
    }

    private void creatSelect(int type, String title, int array, String now) {
        List<String> list = Arrays.asList(mActivity.getResources().getStringArray(array));
        StandardTypeSelectFragment selectFragment = new StandardTypeSelectFragment();
        // The selection is found by matching the shown text in the array. A stored text that is no
        // longer in the array gives -1, so nothing is preselected.
        selectFragment.initData(type, title, "", list, list.indexOf(now), this);
        addFragment(selectFragment, R.id.fl, "StandardTypeSelectFragment");
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        if (type == ITEM_MESSAGE_ADVANCE) {
            // value is the chosen entry's text, stored as is so that getString and creatSelect can
            // match it later.
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", value);
        } else if (type == ITEM_DISK_SPACE) {
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", value);
        }
        initItemData();
    }

    @Override
    public boolean onBackPressed() {
        // An open chooser is closed first and consumes the back press.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
