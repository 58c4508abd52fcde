/*
 * Shows and edits a device's clock and daylight-saving settings in two lists, and submits only the
 * groups the user changed. initCreat builds both lists and asks the presenter for the time and
 * daylight-saving data. Replies arrive in handleMessage, which stores each bean together with a
 * baseline copy, rebuilds the rows and starts a one-second ticker for the displayed device time.
 * Row taps open pickers or a dialog inside device_set_layout_fl; their results come back through
 * typeSelectResult or daylightSavingTime and change the beans in place. On save, rigthClick
 * compares each bean with its baseline and sends only the changed ones. Daylight-saving month and
 * week are held one higher on screen than on the device, and are shifted back before sending.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.presenter.DeviceTimeSetPresenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectionFragment;
import com.ixvanor.seeeasyf.util.DataPropertyComparUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ShowLoadWindowUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the row-click and right-icon-click listener for the top list and as the result
 * callback of StandardTypeSelectionFragment; the bottom daylight-saving list gets its own
 * anonymous listener in initCreat.
 */
public class DeviceTimeSetFragment extends BasePresenterFragment<DeviceTimeSetPresenter> implements DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult, DeviceSetAdapter.OnRightClick {

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_rl2)
    RecyclerView deviceSetLayoutRl2;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    /**
     * Must be set through setDeviceInfoBean before initCreat runs, because the first fetch reads
     * getDeviceId from it whenever a presenter exists.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Stays null until the first time-set reply reaches handleMessage, and is cleared again in
     * onDestroyView.
     */
    private TimeSetBean mTimeSetBean;
    /**
     * Set in handleMessage to the phone clock minus the device clock, in milliseconds; message
     * 20557 folds it into the device time and resets it to zero.
     */
    private long localOffsetTime;
    /**
     * The rows of the top list. creatTitleBean never returns null, so each position matches its
     * array index, and updateSystem (row 1) and rigthClick (row 4) read rows by fixed position.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist;
    /**
     * The rows of the daylight-saving list. While daylight saving is off it holds only the toggle
     * row, so get(1) to get(3) here only work while it is on.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist2;
    private DeviceSetAdapter deviceSetAdapter;
    private DeviceSetAdapter deviceSetAdapter2;
    private DaylightSavingTimeBean mDaylightSavingTimeBean;
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
    private TimeSelectionFragment mTimeSelectionFragment;
    private StandardTypeSelectionFragment offsetTimeChooseFragment;
    /**
     * Baselines taken when data loads (or after a daylight-saving save reply); rigthClick compares
     * the live beans against them to decide what to send.
     */
    private TimeSetBean copyTimeSetBean;
    private DaylightSavingTimeBean copyDaylightSavingTimeBean;
    @Override
    public DeviceTimeSetPresenter creatPersenter() {
        return new DeviceTimeSetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_set_time_layout;
    }

    @Override
    public void initCreat() {
        // Clears the NTP-server dialog's edit state left over from an earlier visit to this
        // screen.
        timeServieStr="";
        flag = 0;
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        // Passes this fragment as the title listener, so the back arrow reaches leftClick and the
        // save text reaches rigthClick.
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_zone_time), mActivity.getResources().getString(R.string.light_bord_save), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        deviceSetAdapter.setRightClick(this);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        deviceSetAdapter2 = new DeviceSetAdapter();
        deviceSetLayoutRl2.setLayoutManager(linearLayoutManager2);
        deviceSetLayoutRl2.setAdapter(deviceSetAdapter2);
        // Handles the daylight-saving rows, item types 546 to 549; rows 547 to 549 refuse to open
        // while daylight saving is off.
        deviceSetAdapter2.setListener(new DeviceSetAdapter.OnItemClick() {
            @Override
            public void OnItemViewClick(TitleItemBean itemBean, int position) {
                switch (itemBean.getItemType()) {
                    case 546:
                        // Flips enable between 0 and 1 and rebuilds the list, so the start, stop
                        // and offset rows appear or disappear.
                        mDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable() == 0 ? 1 : 0);
                        initDaylightSavingTimeItemData();
                        break;
                    case 547:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                            return;
                        }
                        creatChooseTime(547);
                        break;
                    case 548:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                            return;
                        }
                        creatChooseTime(548);
                        break;
                    case 549:

                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                            return;
                        }
                        // Builds four choices, 30, 60, 90 and 120, each followed by the minute
                        // suffix; typeSelectResult turns a picked position p back into (p + 1) *
                        // 30, so position 2 gives 90.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            list.add((i + 1) * 30 + mActivity.getResources().getString(R.string.minute));
                        }
                        creatOffSetTime(549, mActivity.getResources().getString(R.string.please_select_offset_time), list);
                        break;
                }
            }
        });
        // Both requests use timeout 1, and their replies come back as messages to handleMessage.
        getTimeSet(1);
        getDaylightSavingTime(1);
    }

    /**
     * The flag is passed on to the picker and comes back as the flag argument of typeSelectResult.
     */
    private void creatOffSetTime(int flag, String title, List<String> list) {
        offsetTimeChooseFragment = new StandardTypeSelectionFragment();
        if (FragmentCheckUtil.fragmentIsAdd(offsetTimeChooseFragment)) {
            return;
        }
        // Preselects the entry whose text equals the current offset plus the suffix; an offset of
        // 60 gives index 1, and a value not in the list leaves -1.
        int indexSet = -1;
        for (int i = 0; i < list.size(); i++) {
            if ((mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute)).equals(list.get(i))) {
                indexSet = i;
                break;
            }
        }
        offsetTimeChooseFragment.initData(flag, title, "", list, indexSet, this);
        // Slides the picker into the overlay frame; onBackPressed removes it from there.
        addFragment(offsetTimeChooseFragment, R.id.device_set_layout_fl, StandardTypeSelectionFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);

    }

    /**
     * Takes array entries from index 6 onward; creatTitleBean2 returns null for rows hidden while
     * daylight saving is off, and those rows are skipped.
     */
    private void initDaylightSavingTimeItemData() {
        String[] stringArray = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist2 = new ArrayList<>();
        for (int i = 6; i < stringArray.length; i++) {
            TitleItemBean titleItemBean = creatTitleBean2(stringArray[i], i);
            if (titleItemBean != null) {
                mTitleItemBeanlist2.add(titleItemBean);
            }
        }
        deviceSetAdapter2.setData(mTitleItemBeanlist2);
    }

    /**
     * Keeps one TimeSelectionFragment instance and does nothing if it is already added.
     */
    private void creatChooseTime(int flag) {
        if (mTimeSelectionFragment == null) {
            mTimeSelectionFragment = new TimeSelectionFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mTimeSelectionFragment)) {
            return;
        }
        // Fills the picker from the start day for 547 or the stop day for 548; these are the same
        // codes daylightSavingTime uses to choose which day to update.
        if (flag == 547) {
            mTimeSelectionFragment.setDefaultValue(mDaylightSavingTimeBean.getStartDay().getMonth(), mDaylightSavingTimeBean.getStartDay().getWeek(),
                    mDaylightSavingTimeBean.getStartDay().getDay(), mDaylightSavingTimeBean.getStartDay().getHour(), mDaylightSavingTimeBean.getStartDay().getMinute());
        } else if (flag == 548) {
            mTimeSelectionFragment.setDefaultValue(mDaylightSavingTimeBean.getStopDay().getMonth(), mDaylightSavingTimeBean.getStopDay().getWeek(),
                    mDaylightSavingTimeBean.getStopDay().getDay(), mDaylightSavingTimeBean.getStopDay().getHour(), mDaylightSavingTimeBean.getStopDay().getMinute());
        }
        mTimeSelectionFragment.setCallerId(flag);
        replaceFragment(mTimeSelectionFragment, R.id.device_set_layout_fl,TimeSelectionFragment.class.getSimpleName());
    }

    /**
     * Matches the row text against array entries 6 to 9. If two entries had the same text, the
     * first matching branch would win.
     */
    private TitleItemBean creatTitleBean2(String string, int i) {
        TitleItemBean titleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[6].equals(string)) {
            titleItemBean.init(string, mDaylightSavingTimeBean.getEnable() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 546);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[7].equals(string)) {
            // Start, stop and offset rows exist only while enable is 1; in any other state the
            // method returns null and the row is left out.
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(string, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()), 547);
            } else {
                return null;
            }

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[8].equals(string)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(string, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()), 548);
            } else {
                return null;
            }
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[9].equals(string)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(string, R.mipmap.arrow_right_gray, (mDaylightSavingTimeBean.getEnable() == 0 ? "0" : mDaylightSavingTimeBean.getOffset()) + mActivity.getResources().getString(R.string.minute), 549);
            } else {
                return null;
            }
        } else {
            // Any text that matches none of entries 6 to 9 gets a plain init() row.
            titleItemBean.init();
        }

        return titleItemBean;
    }

    /**
     * Builds the row label from month, week-of-month, weekday and time, using the resource strings
     * for each unit.
     */
    private String formatDaylightSavingTime(DaylightSavingTimeBean.DayBean dayBean) {
        if (mDaylightSavingTimeBean.getEnable() == 0) {
            // While daylight saving is off it shows all zeros, with the %d in the week string
            // replaced by 0.
            return "0" + mActivity.getResources().getString(R.string.month) + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "0") + " " +
                    "0" + mActivity.getResources().getString(R.string.hour) + "0" + mActivity.getResources().getString(R.string.minute2);
        } else {
            StringBuilder time = new StringBuilder();
            // Shows a month or week of 0 as 1. For month 3, week 2, hour 2 and minute 0 the text
            // is 3 plus the month word, the week string with 2, the weekday from intToWeek, a
            // space, 2 plus the hour word, then 0 plus the minute word.
            if (dayBean.getMonth() == 0) {
                time.append(1);
            } else {
                time.append(dayBean.getMonth());
            }
            time.append(mActivity.getResources().getString(R.string.month));
            time.append(mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "" + (dayBean.getWeek() == 0 ? 1 : dayBean.getWeek())));
            time.append(TimeUtils.intToWeek(dayBean.getDay()));
            time.append(" ");
            time.append(dayBean.getHour()).append(mActivity.getResources().getString(R.string.hour));
            time.append(dayBean.getMinute()).append(mActivity.getResources().getString(R.string.minute2));
            return time.toString();
        }

    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // Builds the full payload (flag false) from the bean's own millisecond value before
        // anything is checked; it is only sent if the time group changed.
        JSONObject setTimeBean = creatSetTimeBean(mTimeSetBean, localOffsetTime, false);
        // A true flag means that group changed and is submitted; when both are false
        // nothing is sent and a toast asks for a change first.
        boolean timeChanged = DataPropertyComparUtil.moreConsistentToTimeSetDedicated(mTimeSetBean, copyTimeSetBean);
        boolean daylightSavingChanged = DataPropertyComparUtil.moreConsistent(mDaylightSavingTimeBean, copyDaylightSavingTimeBean);
        if (!timeChanged && !daylightSavingChanged) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
        } else {
            if (timeChanged) {
                // Both the row list and the bean must be loaded; otherwise the toast says the
                // parameter cannot be set.
                if (mTitleItemBeanlist != null && mTimeSetBean != null) {
                    // For any device list type other than 0, an NTP server name (row 4) containing
                    // a character from the CJK range is refused with a toast.
                    if (isContainChinese(mTitleItemBeanlist.get(4).getItemRightInfo()) && mDeviceInfoBean.getDeviceListType() != 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
                    } else {
                        setTimeBean(setTimeBean);
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
            }
            // Runs independently of the time branch, so one save can send both requests.
            if (daylightSavingChanged) {
                selectSure2();
            }
        }

    }

    /**
     * Builds a fresh bean so that shifting month and week for the device leaves the on-screen bean
     * untouched.
     */
    public void selectSure2() {
        // Daylight-saving data has not loaded yet, so nothing can be sent.
        if (mDaylightSavingTimeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();
        daylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable());
        daylightSavingTimeBean.setOffset(mDaylightSavingTimeBean.getOffset());
        daylightSavingTimeBean.setType(mDaylightSavingTimeBean.getType());
        daylightSavingTimeBean.setStartDay(new DaylightSavingTimeBean.DayBean());
        daylightSavingTimeBean.setStopDay(new DaylightSavingTimeBean.DayBean());

        // Undoes the +1 applied when the data loaded: a start month shown as 3 is sent as 2, and
        // week 1 is sent as 0.
        daylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() - 1);
        daylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() - 1);
        daylightSavingTimeBean.getStartDay().setDay(mDaylightSavingTimeBean.getStartDay().getDay());
        daylightSavingTimeBean.getStartDay().setHour(mDaylightSavingTimeBean.getStartDay().getHour());
        daylightSavingTimeBean.getStartDay().setMinute(mDaylightSavingTimeBean.getStartDay().getMinute());
        daylightSavingTimeBean.getStartDay().setSecond(mDaylightSavingTimeBean.getStartDay().getSecond());
        daylightSavingTimeBean.getStartDay().formatTime();
        daylightSavingTimeBean.getStartDay().formatMonthWeekDay();

        daylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() - 1);
        daylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() - 1);
        daylightSavingTimeBean.getStopDay().setDay(mDaylightSavingTimeBean.getStopDay().getDay());
        daylightSavingTimeBean.getStopDay().setHour(mDaylightSavingTimeBean.getStopDay().getHour());
        daylightSavingTimeBean.getStopDay().setMinute(mDaylightSavingTimeBean.getStopDay().getMinute());
        daylightSavingTimeBean.getStopDay().setSecond(mDaylightSavingTimeBean.getStopDay().getSecond());
        daylightSavingTimeBean.getStopDay().formatTime();
        daylightSavingTimeBean.getStopDay().formatMonthWeekDay();

        // Only fields marked with Gson's @Expose annotation are serialized.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String usersString = gson.toJson(daylightSavingTimeBean);
        try {
            JSONObject jsonObject = new JSONObject(usersString);
            // Adds Method 2 to the daylight-saving payload, the same value setTimeBean adds to the
            // time payload, and then sends it. A JSONException is only printed, so nothing is sent
            // in that case.
            jsonObject.put("Method", 2);
            setDaylightSavingTime(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when there is no presenter.
     */
    public void setDaylightSavingTime(JSONObject setTimeBean) {
        if (mPersenter != null) {
            mPersenter.setDaylightSavingTime(mDeviceInfoBean.getDeviceId(), setTimeBean);
        }
    }

    @Override
    public void leftClick() {
        // flagLeftClick comes from the base class; only when it returns false is the activity's
        // back press run.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * With flag true the payload holds only Time and TimeZone, and Time is now plus
     * localOffsetTime taken as minutes, so 60 adds 3,600,000 ms. With flag false it also holds the
     * NTP fields, and Time comes from the bean's millisecond value.
     */
    private JSONObject creatSetTimeBean(TimeSetBean mTimeSetBean, long localOffsetTime, boolean flag) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (flag) {
                jsonObject.put("Time", mTimeSetBean.assembleTime(System.currentTimeMillis() + localOffsetTime * 1000 * 60));
                jsonObject.put("TimeZone", mTimeSetBean.getTimeZone());
            } else {
                jsonObject.put("Time", mTimeSetBean.assembleTime(mTimeSetBean.getMillisecond()));
                jsonObject.put("TimeZone", mTimeSetBean.getTimeZone());
                jsonObject.put("NTPServer", mTimeSetBean.getNTPServer());
                jsonObject.put("EnableNTP", mTimeSetBean.getEnableNTP());
                jsonObject.put("TimeInterval", mTimeSetBean.getTimeInterval());
            }

            return jsonObject;
        } catch (Exception e) {
            // Any exception gives null; the put in setTimeBean or setTimeBean2 then throws, and
            // their empty catch means no request is sent.
            return null;
        }
    }

    private void setTimeBean(JSONObject setTimeBean) {
        try {
            String jsonStr = setTimeBean.toString();
            // Adds Method 2 to the payload before it goes out through presenter setTimeBean.
            setTimeBean.put("Method", 2);
            setTimeBeanHttp(setTimeBean);
        } catch (Exception e) {
        }
    }

    /**
     * Same as setTimeBean, but sends through presenter setTimeBean2; syncPhoneTime is its only
     * caller here.
     */
    private void setTimeBean2(JSONObject setTimeBean) {
        try {
            String jsonStr = setTimeBean.toString();
            setTimeBean.put("Method", 2);
            setTimeBeanHttp2(setTimeBean);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the device zone to the phone's zone and sends a Time built from the phone clock shifted
     * by the zone difference.
     */
    private void syncPhoneTime() {
        try {
            if (mTitleItemBeanlist == null || mTimeSetBean == null) {
                return;
            }
            // Converts the phone's GMT offset in hours to minutes, so 5.5 hours gives 330.
            double zone = TimeZoneUtil.localTimeToGMTHour();
            int maxCola = (int) (zone * 60);
            int localUTCMinute = 0;
            HashMap<Integer, String> zoneHashMap = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType());
            for (Map.Entry<Integer, String> entry : zoneHashMap.entrySet()) {
                // Reads characters 4 to 9 of each zone label as sign, hours, colon and minutes.
                String normalUtc = entry.getValue().substring(4, 10);
                String[] normal = normalUtc.split(":");
                int differ = Integer.parseInt(normal[0]) * 60;
                // Minutes take the sign of the hours: +05:30 gives 300 + 30 = 330, and -03:30
                // gives -180 - 30 = -210.
                if (differ < 0) {
                    differ -= Integer.parseInt(normal[1]);
                } else {
                    differ += Integer.parseInt(normal[1]);
                }
                // Only the first entry whose offset equals the phone's is used. If none matches,
                // the zone is left unchanged and localUTCMinute stays 0.
                if (differ == maxCola) {
                    // For list type 1 the current zone key itself is used as a minute offset;
                    // other types parse the offset out of the current zone's label in the same way
                    // as above.
                    if (mDeviceInfoBean.getDeviceListType() == 1) {
                        localUTCMinute = mTimeSetBean.getTimeZone() - maxCola;
                    } else {
                        String currentUTC = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).get(mTimeSetBean.getTimeZone());
                        String currentOffset = currentUTC.substring(4, 10);
                        String[] currentOff = currentOffset.split(":");
                        int offSet = Integer.parseInt(currentOff[0]) * 60;
                        if (offSet < 0) {
                            offSet -= Integer.parseInt(currentOff[1]);
                        } else {
                            offSet += Integer.parseInt(currentOff[1]);
                        }
                        // The device's current offset minus the phone's. A device at +08:00 (480)
                        // and a phone at +05:30 (330) give 150.
                        localUTCMinute = offSet - maxCola;
                    }
                    mTimeSetBean.setTimeZone(entry.getKey());
                    break;
                }

            }

            // Formats the phone offset as sign, hours, colon and two-digit minutes, so 330 minutes
            // becomes +05:30 and -210 becomes -03:30.
            String mDvrOffSet = "";
            int absCola = Math.abs(maxCola);
            if (maxCola >= 0) {
                mDvrOffSet += "+";
            } else {
                mDvrOffSet += "-";
            }
            if (zone > 9 || zone < -9) {
                mDvrOffSet += absCola / 60;
            } else {
                mDvrOffSet += "0" + absCola / 60;
            }
            mDvrOffSet += ":";
            if (absCola % 60 > 9) {
                mDvrOffSet = mDvrOffSet + absCola % 60;
            } else {
                mDvrOffSet = mDvrOffSet + "0" + absCola % 60;
            }
            mTimeSetBean.setOffset(mDvrOffSet);

            // Sends the phone time shifted by localUTCMinute minutes; with 150 that adds 9,000,000
            // ms to now.
            setTimeBean2(creatSetTimeBean(mTimeSetBean, localUTCMinute, true));
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }
    }

    final int UPDATE_SYSTEM_TIME = 1;
    public static final String TAG = "DeviceTimeSetFragment";
    /**
     * Every message this handler gets, whatever its what value, advances the displayed clock once.
     */
    Handler hande = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };

    /**
     * Moves the local copy of the device time forward 1000 ms, refreshes row 1 and posts the next
     * tick, so it runs until the handler's callbacks are removed.
     */
    private void updateSystem() {
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1 * 1000);
        mTitleItemBeanlist.get(1).setItemRightInfo(TimeUtils.msecToString(mTimeSetBean.getMillisecond()));
        deviceSetAdapter.notifyItemChanged(1);
        hande.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }

    /**
     * Handles the top list: 543 opens the zone picker, 544 toggles NTP, 545 edits the server, 578
     * opens the interval picker; other types are ignored.
     */
    @Override
    public void OnItemViewClick(TitleItemBean itemBean, int position) {
        String title = "";
        List<String> timeZoneHashMap = new ArrayList<>();
        int typeSelect = 0;
        switch (itemBean.getItemType()) {
            case 543:
                title = mActivity.getResources().getString(R.string.choose_time_zone);
                // Offers every zone label of the device's list type, in the map's iteration order.
                timeZoneHashMap.addAll(TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).values());
                typeSelect = 543;
                break;
            case 544:
                // Toggles NTP and rebuilds the rows, the same toggle OnRightClick runs on the
                // right icon.
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                return;
            case 545:
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                    return;
                }
                // The NTP server row; it is updated in place when the dialog is confirmed.
                TitleItemBean titleItemBean = mTitleItemBeanlist.get(4);
                // Resetting these means a Sure tap without any edit just closes the dialog.
                timeServieStr = "";
                flag = 0;
                ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources().getString(R.string.time_server), titleItemBean.getItemRightInfo().toString().trim(), true, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any edit records the latest text and marks the field as touched.
                        timeServieStr = s.toString();
                        flag = 1;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowLoadWindowUtil.dismiss();
                    }
                }, mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // flag is 0 while the server text is untouched, so the dialog just closes
                        if (flag != 0) {
                            if (flag == 1 && !TextUtils.isEmpty(timeServieStr)) {
                                // The trimmed name must be shorter than 63 characters, so 62 is
                                // the longest accepted.
                                if (timeServieStr.trim().toCharArray().length >= 63) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                                    return;
                                }
                                // Writes both the row and the bean, so the save comparison in
                                // rigthClick sees the change.
                                titleItemBean.setItemRightInfo(timeServieStr.trim());
                                mTimeSetBean.setNTPServer(timeServieStr.trim());
                                deviceSetAdapter.notifyDataSetChanged();
                            } else {
                                // An emptied field shows a toast and keeps the dialog open.
                                if (TextUtils.isEmpty(timeServieStr)) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                                }
                                return;
                            }
                        }
                        ShowLoadWindowUtil.dismiss();
                    }
                });
                return;
            case 578:
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                    return;
                }
                title = mActivity.getResources().getString(R.string.choose_time_interval);
                timeZoneHashMap.addAll(TimeZoneUtil.dayHour());
                typeSelect = 578;
                break;
            default:
                return;
        }
        // Only the zone and interval cases reach here; every other case has already returned.
        chooseChannelFragment(typeSelect, title, timeZoneHashMap);
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * The flag becomes the picker's caller id and comes back as the flag in typeSelectResult.
     */
    private void chooseChannelFragment(int flag, String title, List<String> timeZoneHashMap) {
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        if (FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            return;
        }
        int indexSet = -1;
        for (int i = 0; i < timeZoneHashMap.size(); i++) {
            // The current interval (flag 578) or zone is found by comparing display text, so
            // indexSet stays -1 when the device value is not in the list.
            if (timeZoneHashMap.get(i).equals(flag == 578 ? TimeZoneUtil.formatTime(mTimeSetBean.getTimeInterval()) : TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).get(mTimeSetBean.getTimeZone()))) {
                indexSet = i;
                break;
            }
        }
        // An indexSet of -1 is passed through when nothing matched.
        mChannelEncodeSetDialogFragment.initData(flag, title, "", timeZoneHashMap, indexSet, this);
        addFragment(mChannelEncodeSetDialogFragment, R.id.device_set_layout_fl, StandardTypeSelectionFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Applies a picker result by its caller id: 543 zone, 578 interval, 549 daylight-saving
     * offset; any other id is ignored.
     */
    @Override
    public void typeSelectResult(int flag, int pisiton, String typeStr) {
        if (flag == 543) {
            Map<Integer, String> timeZoneHashMap = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType());
            for (Map.Entry<Integer, String> entry : timeZoneHashMap.entrySet()) {
                // Finds the zone key by matching the chosen label text, and takes the offset from
                // characters 4 to 9 of that label; if no label matches, nothing changes.
                if (entry.getValue().equals(typeStr)) {
                    mTimeSetBean.setTimeZone(entry.getKey());
                    mTimeSetBean.setOffset(entry.getValue().substring(4, 10));
                    initItemData();
                    return;
                }
            }
            return;
        } else if (flag == 578) {
            // The chosen text is parsed directly as an integer interval.
            mTimeSetBean.setTimeInterval(Integer.parseInt(typeStr));
        } else if (flag == 549) {
            // The position maps to minutes in 30-minute steps, so position 0 is 30 and position 3
            // is 120.
            mDaylightSavingTimeBean.setOffset((pisiton + 1) * 30);
            mTitleItemBeanlist2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
            deviceSetAdapter2.notifyItemChanged(3);
            return;
        } else {
            return;
        }
        initItemData();
    }

    /**
     * 点击效果
     */
    @Override
    public void OnRightClick(TitleItemBean itemBean, int pos) {
        // 541 syncs the device to the phone's time and zone, and 544 toggles NTP; both rebuild the
        // rows afterwards, and any other type returns with no change.
        switch (itemBean.getItemType()) {
            case 541:
                syncPhoneTime();
                break;
            case 544:
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                break;
            default:
                return;

        }
        initItemData();
    }

    /**
     * Rebuilds the top list from the time-setting bean and hands the new list to the adapter.
     */
    private void initItemData() {
        String[] stringArray = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist = new ArrayList<>();
        // Leaves out the last four entries of the array; the daylight-saving list starts at index
        // 6, so the two ranges meet exactly only when the array holds ten entries.
        for (int i = 0; i < stringArray.length - 4; i++) {
            TitleItemBean titleItemBean = creatTitleBean(stringArray[i], i);
            if (titleItemBean != null) {
                mTitleItemBeanlist.add(titleItemBean);
            }
        }
        deviceSetAdapter.setData(mTitleItemBeanlist);
    }

    /**
     * Picks the row type by comparing the text with array entries 0 to 5; row 1 shows the ticking
     * device time and row 2 the zone label of the current zone key.
     */
    private TitleItemBean creatTitleBean(String string, int i) {
        TitleItemBean titleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[0].equals(string)) {
            titleItemBean.init(string, R.mipmap.synchronize, 541);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(string)) {
            titleItemBean.init(string, 0, TimeUtils.msecToString(mTimeSetBean.getMillisecond()), 542);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(string)) {
            HashMap<Integer, String> timeZoneHashMap = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType());
            titleItemBean.init(string, R.mipmap.arrow_right_gray, timeZoneHashMap.get(mTimeSetBean.getTimeZone()), 543);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(string)) {
            titleItemBean.init(string, mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 544);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(string)) {
            titleItemBean.init(string, 0, mTimeSetBean.getNTPServer(), 545);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(string)) {
            titleItemBean.init(string, 0, mTimeSetBean.getTimeInterval() + "", 578);
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * Replies to this request arrive in handleMessage as message 65590 or 65591.
     */
    public void getTimeSet(int timeout) {
        if (mPersenter != null) {
            mPersenter.getTimeSet(mDeviceInfoBean.getDeviceId(), timeout);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65590:
            case 65591:
                // An arg2 of 2 fetches the data again instead of using msg.obj.
                if (msg.arg2 == 2) {
                    getTimeSet(1);
                } else {
                    // Stores the bean together with its baseline before parsing the time.
                    setTimeSetBean((TimeSetBean) msg.obj);
                    this.mTimeSetBean.parseTime();
                    // The phone clock minus the device clock: phone 10:00:05 and device 10:00:00
                    // give 5000 ms.
                    localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
                    initItemData();
                    // Pending ticks are removed first; otherwise updateSystem would post a second
                    // chain and the clock would advance twice a second.
                    hande.removeCallbacksAndMessages(null);
                    updateSystem();
                }
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Adds the stored offset to the device time, so the ticking clock now follows the
            // phone, then sets the offset to zero and restarts the ticker.
            case 20557:
                if (hande != null && mTimeSetBean != null) {
                    hande.removeCallbacksAndMessages(null);
                    mTimeSetBean.setTime(mTimeSetBean.getMillisecond() + localOffsetTime + "");
                    mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + localOffsetTime);
                }
                localOffsetTime = 0;
                initItemData();
                updateSystem();
                break;
            case 65649:
                // An arg2 of 2 re-takes the baseline from the current bean, so a later save only
                // sends newer changes.
                if (msg.arg2 == 2) {
                    setDaylightSavingTimeBean(mDaylightSavingTimeBean);
                } else {
                    mDaylightSavingTimeBean = (DaylightSavingTimeBean) msg.obj;
                    // Raises month and week by one for display; selectSure2 subtracts it again.
                    // The baseline is taken after the shift, so both sides of the comparison use
                    // on-screen values.
                    mDaylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() + 1);
                    mDaylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() + 1);
                    mDaylightSavingTimeBean.getStartDay().formatTime();
                    mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();

                    mDaylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() + 1);
                    mDaylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() + 1);
                    mDaylightSavingTimeBean.getStopDay().formatTime();
                    mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
                    setDaylightSavingTimeBean(mDaylightSavingTimeBean);
                    initDaylightSavingTimeItemData();
                }
                break;
            default:
                break;
        }

        // Returns false for every message, including the ones handled here.
        return false;
    }

    public void setTimeSetBean(TimeSetBean mTimeSetBean) {
        this.mTimeSetBean = mTimeSetBean;
        // Keeps the result of copyData as the baseline that rigthClick compares against.
        copyTimeSetBean = DataPropertyComparUtil.copyData(mTimeSetBean, TimeSetBean.class);
    }

    /**
     * Baseline handling matches setTimeSetBean, but for the daylight-saving bean.
     */
    public void setDaylightSavingTimeBean(DaylightSavingTimeBean mDaylightSavingTimeBean) {
        this.mDaylightSavingTimeBean = mDaylightSavingTimeBean;
        copyDaylightSavingTimeBean = DataPropertyComparUtil.copyData(mDaylightSavingTimeBean, DaylightSavingTimeBean.class);
    }

    /**
     * Replies to this request arrive in handleMessage as message 65649.
     */
    public void getDaylightSavingTime(int timeout) {
        if (mPersenter != null) {
            mPersenter.getDaylightSavingTime(mDeviceInfoBean.getDeviceId(), timeout);
        }
    }

    public void setTimeBeanHttp(JSONObject setTimeBeanHttp) {
        if (mPersenter != null) {
            mPersenter.setTimeBean(mDeviceInfoBean.getDeviceId(), setTimeBeanHttp);
        }
    }

    public void setTimeBeanHttp2(JSONObject setTimeBeanHttp) {
        if (mPersenter != null) {
            mPersenter.setTimeBean2(mDeviceInfoBean.getDeviceId(), setTimeBeanHttp);
        }
    }

    /**
     * Removes pending ticks so updateSystem cannot run after the fields below are set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTimeSetBean = null;
        localOffsetTime = 0;
        mTitleItemBeanlist = null;
        mDaylightSavingTimeBean = null;
        mTitleItemBeanlist2 = null;
        hande.removeCallbacksAndMessages(null);
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public boolean onBackPressed() {
        // An open picker or time selector in the overlay frame is closed first, and the back press
        // is reported as handled.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    /**
     * Returns true if any single character lies in the range U+4E00 to U+9FA5; the pattern is
     * compiled again on every call.
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\\u4E00-\\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Does the same as the 549 branch of typeSelectResult, but takes the minutes directly; it
     * needs daylight saving on, so that row 3 exists.
     */
    public void changeOffsetTime(Integer offSet) {
        mDaylightSavingTimeBean.setOffset(offSet);
        mTitleItemBeanlist2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
        deviceSetAdapter2.notifyItemChanged(3);
    }

    /**
     * Empty overload that ignores its arguments.
     */
    public void daylightSavingTime(int month, int week, int day, int hour, int minute) {

    }

    /**
     * Caller id 547 updates the start day and row 1; any other id updates the stop day and row 2,
     * and the label is rebuilt through formatDaylightSavingTime.
     */
    public void daylightSavingTime(int month, int week, int day, int hour, int minute, int callID) {
        if (callID == 547) {
            mDaylightSavingTimeBean.getStartDay().setMonth(month);
            mDaylightSavingTimeBean.getStartDay().setWeek(week);
            mDaylightSavingTimeBean.getStartDay().setDay(day);
            mDaylightSavingTimeBean.getStartDay().setHour(hour);
            mDaylightSavingTimeBean.getStartDay().setMinute(minute);
            mDaylightSavingTimeBean.getStartDay().formatTime();
            mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
            mTitleItemBeanlist2.get(1).setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()));
            deviceSetAdapter2.notifyItemChanged(1);

        } else {
            mDaylightSavingTimeBean.getStopDay().setMonth(month);
            mDaylightSavingTimeBean.getStopDay().setWeek(week);
            mDaylightSavingTimeBean.getStopDay().setDay(day);
            mDaylightSavingTimeBean.getStopDay().setHour(hour);
            mDaylightSavingTimeBean.getStopDay().setMinute(minute);
            mDaylightSavingTimeBean.getStopDay().formatTime();
            mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
            mTitleItemBeanlist2.get(2).setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()));
            deviceSetAdapter2.notifyItemChanged(2);
        }
    }

    /**
     * Holds the NTP-server dialog's typed text and the edited flag (0 untouched, 1 edited). Both
     * are reset in initCreat and each time the dialog opens. Several methods take a parameter also
     * named flag, which hides this field inside them.
     */
    private String timeServieStr = "";
    private int flag = 0;
}
