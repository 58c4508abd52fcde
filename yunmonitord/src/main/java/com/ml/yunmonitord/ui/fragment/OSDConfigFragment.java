/*
 * Edits the OSD settings held in OsdConfigBean: a time format and location, and two title strings
 * with a title location. initCreat wires the click and radio listeners and asks the parent for the
 * config. A 1048709 reply stores a copy of the config as a baseline and fills the views through
 * initData. Save checks the input, builds a new DataDTO from the fields, and sends it through the
 * parent only if the comparison with the baseline allows it. A 1048710 reply with arg1 0 fetches
 * the config again. The format picker shares one dialog, and editChange maps the chosen text back
 * to its format code.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OSDConfigFragment extends BaseFragment<DeviceSetHighFragment> {

    public static final String TAG = "OSDConfigFragment";

    @BindView(R.id.osd_config_back)
    ImageView mBackView;
    @BindView(R.id.osd_config_save)
    TextView mSaveView;
    @BindView(R.id.osd_config_time_ly)
    LinearLayout mTimeLinearLayout;
    @BindView(R.id.osd_config_time_rb1)
    RadioButton mTimeRb1;
    @BindView(R.id.osd_config_time_rb2)
    RadioButton mTimeRb2;
    @BindView(R.id.osd_config_time_rb3)
    RadioButton mTimeRb3;
    @BindView(R.id.osd_config_time_rb4)
    RadioButton mTimeRb4;
    @BindView(R.id.osd_config_time_tv)
    TextView mTimeTextView;
    @BindView(R.id.osd_config_title_et1)
    EditText mEditText1;
    @BindView(R.id.osd_config_title_et2)
    EditText mEditText2;
    @BindView(R.id.osd_config_title_rb1)
    RadioButton mTitleRb1;
    @BindView(R.id.osd_config_title_rb2)
    RadioButton mTitleRb2;
    @BindView(R.id.osd_config_title_rb3)
    RadioButton mTitleRb3;
    @BindView(R.id.osd_config_title_rb4)
    RadioButton mTitleRb4;

    /**
     * Positions 1 to 4 match the four radio buttons of each group, and 0 means nothing has been
     * chosen yet. Save is refused while both positions are equal, which includes both still being
     * 0.
     */
    int mTimeLocation = 0;
    int mTitleLocation = 0;
    /**
     * Key into mFormatMap, sent as the time format on save.
     */
    int mFormat = 0;

    /**
     * Copy of the last loaded config, used on save as the unchanged baseline.
     */
    OsdConfigBean.DataDTO copyDTO;

    /**
     * Maps format codes 0 to 2 to the strings shown to the user. editChange looks codes up by
     * value.
     */
    Map<Integer, String> mFormatMap = new HashMap<>();

    ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_osd_config_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clearing both title fields after state restore discards any text the framework restored.
        // Only values set afterwards remain, such as those from initData.
        mEditText1.getText().clear();
        mEditText2.getText().clear();
    }

    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        mTimeLinearLayout.setOnClickListener(this);
        // Rebuilt on every view creation, with the format codes as keys.
        mFormatMap.clear();
        mFormatMap.put(0, "yyyy-mm-dd hh:mm:ss");
        mFormatMap.put(1, "mm-dd-yyyy hh:mm:ss");
        mFormatMap.put(2, "dd-mm-yyyy hh:mm:ss");
        // Each listener writes its position only when its button becomes checked, and unchecking
        // does nothing. The field therefore holds the last checked button. The setChecked calls in
        // initData also fire these listeners, which write the same value back.
        mTimeRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTimeLocation = 1;
                }
            }
        });
        mTimeRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTimeLocation = 2;
                }
            }
        });
        mTimeRb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTimeLocation = 3;
                }
            }
        });
        mTimeRb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTimeLocation = 4;
                }
            }
        });
        mTitleRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTitleLocation = 1;
                }
            }
        });
        mTitleRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTitleLocation = 2;
                }
            }
        });
        mTitleRb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTitleLocation = 3;
                }
            }
        });
        mTitleRb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTitleLocation = 4;
                }
            }
        });

        // Guarded because the parent may be absent. The reply arrives in handleMessage as 1048709.
        if (getMyParentFragment() != null)
            getMyParentFragment().getOSDConfig();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.osd_config_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.osd_config_save:
                String et1 = mEditText1.getText().toString();
                String et2 = mEditText2.getText().toString();
                // A title longer than 30 characters is refused with a toast. Empty titles are
                // allowed.
                if (!TextUtils.isEmpty(et1) && et1.length() > 30) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.osd_string13));
                    return;
                }
                if (!TextUtils.isEmpty(et2) && et2.length() > 30) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.osd_string13));
                    return;
                }
                // Time and title cannot share a position. For example, time 2 with title 2 is
                // refused, and so are both 0 when nothing was loaded or chosen.
                if (mTimeLocation == mTitleLocation) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.osd_string14));
                    return;
                }
                // A fresh DTO is built from the fields instead of editing the loaded data, so
                // copyDTO stays the baseline.
                OsdConfigBean.DataDTO data = new OsdConfigBean.DataDTO();
                OsdConfigBean.DataDTO.TimeOsdDTO time = new OsdConfigBean.DataDTO.TimeOsdDTO();
                OsdConfigBean.DataDTO.TitleOsdDTO title = new OsdConfigBean.DataDTO.TitleOsdDTO();
                time.setFormat(mFormat);
                time.setLocation(mTimeLocation);
                title.setLocation(mTitleLocation);
                title.setFirstTiTle(et1);
                title.setSecondTiTle(et2);
                data.setTimeOsd(time);
                data.setTitleOsd(title);
                // When moreConsistent returns true for the new data against copyDTO, the data goes
                // to the parent. Otherwise a toast asks the user to change something first.
                if (DataPropertyComparUtil.moreConsistent(data, copyDTO)) {
                    getMyParentFragment().setOSDConfig(data);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting) );
                }

                break;
            case R.id.osd_config_time_ly:
                // Picker items are the format strings in HashMap iteration order, which need not
                // follow the keys. editChange maps the chosen text back to its key, so the order
                // does not change the saved code.
                List<String> list = new ArrayList<>();
                for (Map.Entry<Integer, String> entry : mFormatMap.entrySet()) {
                    list.add(entry.getValue());
                }
                // The view id is passed as the dialog's location value.
                chooseChannelFragment(v.getId(), getString(R.string.osd_string3), list);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048709:
                // A null bean or null data is ignored. The data is copied before the views are
                // filled, so later edits never reach the baseline.
                OsdConfigBean osdConfigBean = (OsdConfigBean) msg.obj;
                if (osdConfigBean != null && osdConfigBean.getData() != null) {

                    copyDTO = DataPropertyComparUtil.copyData(osdConfigBean.getData(), OsdConfigBean.DataDTO.class);
                    initData(osdConfigBean);
                }
                break;
            case 1048710:
                // An arg1 of 0 reloads the config so the baseline matches what was saved. Other
                // values leave the screen as it is.
                if (msg.arg1 == 0) {
                    if (getMyParentFragment() != null)
                        getMyParentFragment().getOSDConfig();
                }
                break;
        }
        return false;
    }

    /**
     * Each part is applied only if it is present, and a missing part keeps the current field
     * value. A format code with no map entry sets the time text to null, which shows as empty.
     */
    public void initData(OsdConfigBean bean) {
        if (bean.getData().getTimeOsd() != null && bean.getData().getTimeOsd().getFormat() != null) {
            mFormat = bean.getData().getTimeOsd().getFormat();
            mTimeTextView.setText(mFormatMap.get(mFormat));
        }
        if (bean.getData().getTimeOsd() != null && bean.getData().getTimeOsd().getLocation() != null)
            mTimeLocation = bean.getData().getTimeOsd().getLocation();
        if (bean.getData().getTitleOsd() != null) {
            mEditText1.setText(bean.getData().getTitleOsd().getFirstTiTle());
            mEditText2.setText(bean.getData().getTitleOsd().getSecondTiTle());
        }
        if (bean.getData().getTitleOsd() != null && bean.getData().getTitleOsd().getLocation() != null)
            mTitleLocation = bean.getData().getTitleOsd().getLocation();
        // A location outside 1 to 4 matches no case, so that group's buttons keep their current
        // checks.
        switch (mTimeLocation) {
            case 1:
                mTimeRb1.setChecked(true);
                mTimeRb2.setChecked(false);
                mTimeRb3.setChecked(false);
                mTimeRb4.setChecked(false);
                break;
            case 2:
                mTimeRb1.setChecked(false);
                mTimeRb2.setChecked(true);
                mTimeRb3.setChecked(false);
                mTimeRb4.setChecked(false);
                break;
            case 3:
                mTimeRb1.setChecked(false);
                mTimeRb2.setChecked(false);
                mTimeRb3.setChecked(true);
                mTimeRb4.setChecked(false);
                break;
            case 4:
                mTimeRb1.setChecked(false);
                mTimeRb2.setChecked(false);
                mTimeRb3.setChecked(false);
                mTimeRb4.setChecked(true);
                break;
        }
        switch (mTitleLocation) {
            case 1:
                mTitleRb1.setChecked(true);
                mTitleRb2.setChecked(false);
                mTitleRb3.setChecked(false);
                mTitleRb4.setChecked(false);
                break;
            case 2:
                mTitleRb1.setChecked(false);
                mTitleRb2.setChecked(true);
                mTitleRb3.setChecked(false);
                mTitleRb4.setChecked(false);
                break;
            case 3:
                mTitleRb1.setChecked(false);
                mTitleRb2.setChecked(false);
                mTitleRb3.setChecked(true);
                mTitleRb4.setChecked(false);
                break;
            case 4:
                mTitleRb1.setChecked(false);
                mTitleRb2.setChecked(false);
                mTitleRb3.setChecked(false);
                mTitleRb4.setChecked(true);
                break;
        }
    }

    /**
     * One dialog is created lazily and reused. It is only refilled and shown while not already
     * showing.
     */
    private void chooseChannelFragment(int locaton, String title, List<String> templist) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(locaton, title, templist);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Shows the picked string and sets mFormat to the first key whose value equals it. A string
     * with no match changes the text but keeps the old code. pos is not read.
     */
    public void editChange(String string, int pos) {
        mTimeTextView.setText(string);
        for (Map.Entry<Integer, String> entry : mFormatMap.entrySet()) {
            if (string.equals(entry.getValue())) {
                mFormat = entry.getKey();
                break;
            }
        }
    }
}
