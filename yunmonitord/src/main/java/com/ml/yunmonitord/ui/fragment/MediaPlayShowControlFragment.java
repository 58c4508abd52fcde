/*
 * Driven entirely by the parent player. The parent supplies the device through setDevice, and
 * initCreat asks the parent to fetch the current OSD. The parent later passes the reply to setOSD,
 * which stores it in osd and mirrors it onto the checkboxes. Each checkbox tap builds a JSON
 * object from the checkbox states and asks the parent to send it: cameras get the short
 * changed-fields form, NVR channels the full-record form. The stored osd both gates sending and,
 * on an NVR, supplies the fields that were not changed.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaPlayShowControlAdapter;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.OSDUtil;

/**
 * Overlay of on-screen display toggles for the device the parent player shows. The OSD is read and
 * written by pass-through commands (OSDUtil) through the parent; the parent hands the reply (65673)
 * back through setOSD.
 */
public class MediaPlayShowControlFragment extends BaseFragment<MediaPlayFragment> implements MediaPlayShowControlAdapter.OnItemClick {

    public static final String TAG = "MediaPlayShowControlFragment";
    @BindView(R.id.select_name)
    TextView select_name;
    @BindView(R.id.select_is)
    CheckBox select_is;
    @BindView(R.id.select_name2)
    TextView select_name2;
    @BindView(R.id.select_is2)
    CheckBox select_is2;
    @BindView(R.id.select_name3)
    TextView select_name3;
    /**
     * The third row is an ImageView rather than a CheckBox, and initCreat hides its whole row.
     */
    @BindView(R.id.select_is3)
    ImageView select_is3;
    @BindView(R.id.share_device_layout_cl_context3)
    ConstraintLayout shareDeviceLayoutClContext3;

    /**
     * Last reply passed in through setOSD. It is null until then, and while it is null taps are
     * not sent.
     */
    OSDBean osd;

    @BindView(R.id.media_play_show_control_layout_root)
    ConstraintLayout mediaPlayShowControlLayoutRoot;
    @BindView(R.id.media_play_show_control_layout_root2)
    ConstraintLayout mediaPlayShowControlLayoutRoot2;

    DeviceInfoBean mDeviceInfoBean;

    /**
     * Set by the parent before the panel is shown; an NVR is addressed by its channel number.
     */
    public void setDevice(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Evaluated on every call, so the type decisions in initCreat, initOSD and OnItemViewClick all
     * follow whatever bean was last set.
     */
    private boolean isNvr() {
        return DeviceUtils.getDeviceType(mDeviceInfoBean) == DeviceUtils.DeviceType.NVR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_show_control_layout;
    }

    /**
     * Reads mDeviceInfoBean through isNvr and getChannelNo, so setDevice must be called before
     * this runs.
     */
    @Override
    public void initCreat() {

        mediaPlayShowControlLayoutRoot.setOnClickListener(this);
        select_is3.setOnClickListener(this);
        select_is2.setOnClickListener(this);
        select_is.setOnClickListener(this);

        shareDeviceLayoutClContext3.setVisibility(View.GONE);

        // The reply arrives later as message 65673, which fills the checkboxes through setOSD.
        if (isNvr()) {
            getMyParentFragment().getOSDInfo(OSDUtil.creatTransControlV2BeanNVR(1, mDeviceInfoBean.getChannelNo()));
        } else {
            getMyParentFragment().getOSDInfo(OSDUtil.creatTransControlV2HasLatticeBean(10));
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_show_control_layout_root:
                mActivity.onBackPressed();
                break;
            case R.id.select_is:
                // Position 0 stands for the channel-name toggle and position 1 for the OSD/week
                // toggle; OnItemViewClick relies on this numbering.
                OnItemViewClick(0, select_is.isChecked());
                break;
            case R.id.select_is2:
                OnItemViewClick(1, select_is2.isChecked());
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

    /**
     * The only place osd is assigned. Passing null clears both boxes, greys the third icon and
     * stops later taps from being sent.
     */
    public void setOSD(OSDBean osd) {
        this.osd = osd;
        initOSD(osd);
    }

    private void initOSD(OSDBean osd) {
        if (osd == null) {
            select_is.setChecked(false);
            select_is2.setChecked(false);
            select_is3.setBackgroundResource(R.mipmap.checkbox_gray);
        } else {

            // Needs at least three entries. The labels are written only for a non-null reply, so
            // the layout's own text shows until then.
            String[] names = mActivity.getResources().getStringArray(R.array.device_show_control);

            select_name.setText(names[0]);
            select_name2.setText(names[1]);
            select_name3.setText(names[2]);

            // A value of 0 unchecks the box and any other value checks it.
            if (osd.getIsShowChanName() == 0) {
                select_is.setChecked(false);
            } else {
                select_is.setChecked(true);
            }

            // On a camera the second box is checked if either the OSD or the week
            // flag is 1. On an NVR channel only the week flag counts, and a null flag
            // counts as off.
            if (!isNvr()) {
                // Example: a reply with IsShowOSD 0 and IsDisplayWeek 1 checks the box on a
                // camera. A reply with IsShowOSD 1 and IsDisplayWeek 0 checks it on a camera but
                // leaves it unchecked on an NVR.
                if ((osd.getIsShowOSD() != null && osd.getIsShowOSD() == 1) || (osd.getIsDisplayWeek() != null && osd.getIsDisplayWeek() == 1)) {
                    select_is2.setChecked(true);
                } else {
                    select_is2.setChecked(false);
                }
            } else {
                if (osd.getIsDisplayWeek() != null && osd.getIsDisplayWeek() == 1) {
                    select_is2.setChecked(true);
                } else {
                    select_is2.setChecked(false);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void OnItemViewClick(int position, boolean isCheck) {
        try {
            JsonObject json = new JsonObject();
            if (position == 0) {
                json.addProperty("IsShowChanName", select_is.isChecked() ? 1 : 0);
            } else if (position == 1) {
                // One box drives two flags. When it is checked, a camera receives
                // {"IsShowChanName" absent, "IsShowOSD":1, "IsDisplayWeek":1}.
                json.addProperty("IsShowOSD", select_is2.isChecked() ? 1 : 0);
                json.addProperty("IsDisplayWeek", select_is2.isChecked() ? 1 : 0);
            }
            // The check comes after the JSON is built. A tap made before the first reply therefore
            // changes only the checkbox on screen.
            if (osd == null) {
                return;
            }
            // A camera gets only the changed fields, always for channel 1.
            if (!isNvr()) {
                getMyParentFragment().setOSDInfo(OSDUtil.creatTransControlV2HasLatticeBean(json));
            } else {
                // An NVR channel gets the full record: the other toggle's current state plus
                // the stored names and positions. The name X/Y and OSD Y are always 0.
                if (position == 0) {
                    json.addProperty("IsDisplayWeek", select_is2.isChecked() ? 1 : 0);
                } else {
                    json.addProperty("IsShowChanName", select_is.isChecked() ? 1 : 0);
                }
                // Names, sizes, types and OSD X are copied unchanged from the last reply, so osd
                // must reflect the device's current settings.
                json.addProperty("ChanName", osd.getChanName());
                json.addProperty("ChanNameTopLeftW", osd.getChanNameTopLeftW());
                json.addProperty("ChanNameTopLeftH", osd.getChanNameTopLeftH());
                json.addProperty("OSDTopLeftW", osd.getOSDTopLeftW());
                json.addProperty("OSDTopLeftH", osd.getOSDTopLeftH());
                json.addProperty("OSDType", osd.getOSDType());
                json.addProperty("OSDHourType", osd.getOSDHourType());
                json.addProperty("ChanNameTopLeftX", 0);
                json.addProperty("ChanNameTopLeftY", 0);
                json.addProperty("OSDTopLeftX", osd.getOSDTopLeftX());
                json.addProperty("OSDTopLeftY", 0);
                getMyParentFragment().setOSDInfo(OSDUtil.creatTransControlV2BeanNVR(json, mDeviceInfoBean.getChannelNo()));
            }
        } catch (Exception e) {
            // Failures are printed and swallowed. The checkbox then stays as tapped while osd
            // still holds the earlier values.
            e.printStackTrace();
        }
    }
}
