/*
 * Filter form for the media list. The user picks a start date in a calendar child and a device in
 * a selection child, both shown in R.id.fl. "sure" posts the filter to "MultimediaFragment" over
 * the bus and closes the form. setData with the device names must be called before a device row is
 * tapped, because those names are copied into the picker list.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileFilterBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MultimediaFileFilteringLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultimediaFileFilteringFragment extends BaseFragment<MultimediaFileFilteringLayoutBinding> implements CalendarFragment2.Click, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "MultimediaFileFilteringFragment";
    private CalendarFragment2 calendarFragment;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Filter being edited. If one is passed in through setMediaFileFilterBean it is reused, so
     * earlier choices show again; otherwise init creates a new one.
     */
    MediaFileFilterBean bean;
    List<String> deviceNameList = null;
    Map<String, TextView> map = new HashMap<>();
    /**
     * Set through setType and sent as arg1 of the bus message.
     */
    int type = 0;

    public static MultimediaFileFilteringFragment getInstance() {
        return new MultimediaFileFilteringFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_filtering_layout;
    }

    @Override
    protected void init() {
        if (bean == null) {
            bean = new MediaFileFilterBean();
        }
        getViewDataBinding().setBean(bean);
        if (map != null && map.size() > 0) {
            map.clear();
        }
        getViewDataBinding().startTimeCl.setOnClickListener(this);
        getViewDataBinding().startTime.setOnClickListener(this);
        getViewDataBinding().startTimeIm.setOnClickListener(this);
        getViewDataBinding().filterDeviceIm.setOnClickListener(this);
        getViewDataBinding().filterDevice.setOnClickListener(this);
        getViewDataBinding().filterDeviceCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // A start time of 0 means no date, shown as "any date".
        if (bean.getStartTimeInt() == 0) {
            bean.setStartTime(mActivity.getResources().getString(R.string.any_date));
        }
        // An empty device name is shown as "all device".
        if (TextUtils.isEmpty(bean.getFilterDeviceName())) {
            bean.setFilterDeviceName(mActivity.getResources().getString(R.string.all_device));
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.root:
                mActivity.onBackPressed();
                break;
            case R.id.start_time_cl:
            case R.id.start_time:
            case R.id.start_time_im:
                creatCalendarFragment();
                break;
            case R.id.filter_device_cl:
            case R.id.filter_device:
            case R.id.filter_device_name:
            case R.id.filter_device_im:
                // The "all device" entry is put first, ahead of the real names. The current name
                // is preselected. Example: names [A, B] with "B" chosen gives [all device, A, B]
                // and index 2.
                List<String> list = new ArrayList<>();
                list.addAll(deviceNameList);
                list.add(0, mActivity.getResources().getString(R.string.all_device));
                creatModelFragment(0, list, getStringIndex((ArrayList<String>) list, bean.getFilterDeviceName()));
                break;
            case R.id.sure:
                // Sends the bean returned by creatMediaFileFilterBean. The "all device" label is
                // replaced with an empty name before sending.
                MediaFileFilterBean mediaFileFilterBean = bean.creatMediaFileFilterBean();
                if (mediaFileFilterBean.getFilterDeviceName().equals(mActivity.getResources().getString(R.string.all_device))) {
                    mediaFileFilterBean.setFilterDeviceName("");
                }
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 20588, type, 0, mediaFileFilterBean));
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Returns 0 for a null list or when nothing matches, which is also the index of the "all
     * device" entry.
     */
    private int getStringIndex(ArrayList<String> list, String string) {
        if (list == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(string)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    public void setData(List<String> nameList) {
        this.deviceNameList = nameList;
    }

    public void setMediaFileFilterBean(MediaFileFilterBean bean) {
        this.bean = bean;
    }

    @Override
    public void onFastClick(View view) {
    }

    private void creatCalendarFragment() {
        calendarFragment = new CalendarFragment2();
        if (FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            return;
        }
        calendarFragment.setClick(this);
        // The bean stores "no date" as 0, but the calendar is handed -1 for that case.
        calendarFragment.setNowDate(bean.getStartTimeInt() == 0 ? -1L : bean.getStartTimeInt());
        addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
    }

    /**
     * Reverses the mapping above: -1 from the calendar becomes 0 and "any date". Any other value
     * is stored and formatted as a date.
     */
    @Override
    public void setDate(Long date) {
        if (date == -1) {
            bean.setStartTimeInt(0L);
            bean.setStartTime(mActivity.getResources().getString(R.string.any_date));
        } else {
            bean.setStartTimeInt(date);
            bean.setStartTime(TimeUtils.millisecondToDate(date));
        }
    }

    private void creatModelFragment(int type, List<String> names, int nowString) {
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(type, mActivity.getResources().getString(R.string.filter_device), mActivity.getResources().getString(R.string.please_select_following_equipment), names, nowString, this);
        // The device picker slides down into R.id.fl, while the calendar is added without
        // animation.
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Only the chosen name is stored; the type and index are ignored. The name may be the "all
     * device" entry, which "sure" turns into an empty name.
     */
    @Override
    public void typeSelectResult(int type, int index, String name) {
        if (bean != null) {
            bean.setFilterDeviceName(name);
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
