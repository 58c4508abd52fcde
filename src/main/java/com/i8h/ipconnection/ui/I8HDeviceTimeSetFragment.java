/*
 * Shows and edits a device's clock settings in two lists: one with sync, current device time, time
 * zone, NTP switch, NTP server and sync interval, and one with daylight-saving enable, start, stop
 * and offset. On creation it shows a loading dialog and asks the presenter for the settings. The
 * reply reaches handleMessage, which stores a TimeSetBean and a DaylightSavingTimeBean, builds
 * both lists and starts a one-second ticker that advances the shown device time. Row clicks open
 * pickers or editors layered into device_set_layout_fl, and their results are written back into
 * the two beans and the matching rows. The title's right button sends both beans through the
 * presenter, and each successful save result triggers a fresh fetch.
 */
package com.i8h.ipconnection.ui;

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

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectionFragment;
import com.ixvanor.seeeasyf.util.DataPropertyComparUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ShowLoadWindowUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.LoadDialog;
import com.ixvanor.seeeasyf.view.TitleView;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.persenter.I8HDeviceTimeSetPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the adapter, selection-dialog and load-dialog callbacks, so picker results and row
 * clicks from the first list all arrive on this instance.
 */
public class I8HDeviceTimeSetFragment extends BasePresenterFragment<I8HDeviceTimeSetPresenter>
        implements DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult, DeviceSetAdapter.OnRightClick, LoadDialog.LoadDialogListener
{
    public static final String TAG = "I8HDeviceTimeSetFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;


    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_rl2)
    RecyclerView deviceSetLayoutRl2;
    /**
     * Shared by the time-zone and interval pickers; chooseChannelFragment replaces it with a new
     * instance on every open.
     */
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
    /**
     * Daylight-saving settings as shown and edited: month and week are held one-based here, while
     * the values from and to the device are zero-based (see handleMessage and selectSure).
     */
    private DaylightSavingTimeBean mDaylightSavingTimeBean;
    private DaylightSavingTimeBean copyDaylightSavingTimeBean;

    /**
     * mTimeSetBean holds the edited settings; its millisecond value is advanced once a second by
     * updateSystem while the fragment is shown.
     */
    private TimeSetBean mTimeSetBean, copyTimeSetBean;
    private DeviceSetAdapter deviceSetAdapter, deviceSetAdapter2;
    /**
     * Row lists of the two adapters; code elsewhere reads them by fixed position (1 for device
     * time, 4 for the NTP server, 1 to 3 for the daylight-saving rows), so the row order built by
     * initItemData and initDaylightSavingTimeItemData must hold.
     */
    private ArrayList<TitleItemBean> mTitleItemList;
    private ArrayList<TitleItemBean> mTitleItemList2;
    private I8HDeviceInfo mDeviceInfoBean;
    /**
     * 0 until the user types in the NTP server editor, then 1; the editor's confirm button uses it
     * to tell "closed unchanged" from "edited".
     */
    private int flag = 0;
    private LoadDialog dialog;//加载框

    /**
     * Phone clock minus device clock in milliseconds, taken when the settings arrive; reset to 0
     * when the view is destroyed.
     */
    private long localOffsetTime;
    private StandardTypeSelectionFragment offsetTimeChooseFragment;
    private TimeSelectionFragment mTimeSelectionFragment;

    /**
     * What the ticker sends itself; the handler does not check it and runs updateSystem for any
     * message.
     */
    private final int UPDATE_SYSTEM_TIME = 1;


    @Override
    public I8HDeviceTimeSetPresenter creatPersenter() {
        return new I8HDeviceTimeSetPresenter();
    }

    /**
     * Opens a single-choice picker over device_set_layout_fl with the given options and the
     * current value preselected; the choice comes back through typeSelectResult with the same
     * caller id. The time-zone table is looked up with key 1 for IPC devices and 0 otherwise, the
     * same key used when the row was built.
     */
    private void chooseChannelFragment(int caller, String tag, List<String> lists) {
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        boolean addFragment = FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment);
        if (!addFragment) {
            int selectIndex = -1;
            for (int i = 0; i < lists.size(); i++) {
                int timeZone;
                if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                    timeZone = 1;
                } else {
                    timeZone = 0;
                }
                // Preselects the row matching the device's current time interval (caller 578) or
                // time-zone label. selectIndex stays -1 when no row matches.
                if (lists.get(i).equals(caller == 578 ? TimeZoneUtil.formatTime(mTimeSetBean.getTimeInterval()) : TimeZoneUtil.getTimeZoneHashMap(timeZone).get(mTimeSetBean.getTimeZone()))) {
                    selectIndex = i;
                    break;
                }
            }
            mChannelEncodeSetDialogFragment.initData(caller, tag, "", lists, selectIndex, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.device_set_layout_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    /**
     * 初始化时间条目数据
     */
    private void initItemData() {
        // Entries from index 6 up belong to the daylight-saving list; this list takes every entry
        // except the last four, and createTitleBean gives entries 0 to 5 the item types 541 to 545
        // and 578 in array order.
        String[] stringArray = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemList = new ArrayList<>();
        for (int i = 0; i < stringArray.length - 4; i++) {
            TitleItemBean titleItemBean = createTitleBean(stringArray[i], i);
            if (titleItemBean != null) {
                mTitleItemList.add(titleItemBean);
            }
        }
        // The list is rebuilt from mTimeSetBean on each call, so any toggle that calls
        // initItemData redraws every row of the first list.
        deviceSetAdapter.setData(mTitleItemList);
    }

    /**
     * Chooses the row kind by comparing the title with each string-array entry in turn, then sets
     * icon, right-hand text and item type; a title matching none of entries 0 to 5 gets an empty
     * row.
     */
    private TitleItemBean createTitleBean(String title, int pos) {
        TitleItemBean titleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[0].equals(title)) {
            titleItemBean.init(title, R.mipmap.synchronize, 541);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(title)) {
            // Device time shown from the bean's millisecond value; updateSystem rewrites this
            // row's text every second.
            titleItemBean.init(title, 0, TimeUtils.msecToString(mTimeSetBean.getMillisecond()), 542);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(title)) {
            int timeZone = 0;
            if (mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                timeZone = 1;
            }
            titleItemBean.init(title, R.mipmap.arrow_right_gray, TimeZoneUtil.getTimeZoneHashMap(timeZone).get(mTimeSetBean.getTimeZone()), 543);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(title)) {
            // Check icon shows NTP off only when enableNTP is 0; any other value shows it as on.
            titleItemBean.init(title, mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 544);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(title)) {
            titleItemBean.init(title, 0, mTimeSetBean.getNTPServer(), 545);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(title)) {
            // Shown as the raw number, while the interval picker compares options against
            // TimeZoneUtil.formatTime of the same value.
            titleItemBean.init(title, 0, mTimeSetBean.getTimeInterval() + "", 578);
        } else {
            titleItemBean.init();
        }

        return titleItemBean;
    }

    /**
     * Same matching as createTitleBean for entries 6 to 9. While daylight saving is off, the
     * start, stop and offset rows come back null and are left out, so the list then holds only the
     * enable row.
     */
    private TitleItemBean createTitleBean2(String title, int pos) {
        TitleItemBean titleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[6].equals(title)) {
            titleItemBean.init(title, mDaylightSavingTimeBean.getEnable() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 546);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[7].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()), 547);
            } else {
                titleItemBean = null;
            }
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[8].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()), 548);
            } else {
                titleItemBean = null;
            }
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[9].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, (mDaylightSavingTimeBean.getEnable() == 0 ? "0" : mDaylightSavingTimeBean.getOffset()) + mActivity.getResources().getString(R.string.minute), 549);
            } else {
                titleItemBean = null;
            }
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * 展示时间插件选择框
     */
    private void createChooseTime(int caller) {
        if (mTimeSelectionFragment == null) {
            mTimeSelectionFragment = new TimeSelectionFragment();
        }
        boolean addFragment = FragmentCheckUtil.fragmentIsAdd(mTimeSelectionFragment);
        if (!addFragment) {
            if (caller == 547) {
                mTimeSelectionFragment.setDefaultValue(mDaylightSavingTimeBean.getStartDay().getMonth(), mDaylightSavingTimeBean.getStartDay().getWeek()
                        , mDaylightSavingTimeBean.getStartDay().getDay(), mDaylightSavingTimeBean.getStartDay().getHour(), mDaylightSavingTimeBean.getStartDay().getMinute());
            } else if (caller == 548) {
                mTimeSelectionFragment.setDefaultValue(mDaylightSavingTimeBean.getStopDay().getMonth(), mDaylightSavingTimeBean.getStopDay().getWeek()
                        , mDaylightSavingTimeBean.getStopDay().getDay(), mDaylightSavingTimeBean.getStopDay().getHour(), mDaylightSavingTimeBean.getStopDay().getMinute());
            }
            mTimeSelectionFragment.setCallerId(caller);

            replaceFragment(mTimeSelectionFragment, R.id.device_set_layout_fl, "TimeSelectionFragment");
        }
    }

    /**
     * 展示偏移时间选择框
     */
    private void createOffSetTime(int caller, String tag, List<String> lists) {
        // Offset picker, built anew on each open; its choice arrives in typeSelectResult with
        // caller 549.
        offsetTimeChooseFragment = new StandardTypeSelectionFragment();
        boolean addFragment = FragmentCheckUtil.fragmentIsAdd(offsetTimeChooseFragment);
        if (!addFragment) {
            int selectIndex = -1;
            for (int i = 0; i < lists.size(); i++) {
                // Compares with the same minute suffix used to build the options, e.g. a stored
                // offset of 60 matches the second option, index 1.
                if ((mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute)).equals(lists.get(i))) {
                    selectIndex = i;
                    break;
                }
            }

            offsetTimeChooseFragment.initData(caller, tag, "", lists, selectIndex, this);
            addFragment(offsetTimeChooseFragment, R.id.device_set_layout_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    /**
     * Builds the right-hand text for a start or stop day from the resource strings, in the order
     * month, nth week, weekday, hour, minute.
     */
    private String formatDaylightSavingTime(DaylightSavingTimeBean.DayBean dayBean) {
//5月第5个周日02时00分
        if (mDaylightSavingTimeBean.getEnable() == 0) {
            // While daylight saving is off, a zero placeholder is returned whatever the day holds.
            return "0" + mActivity.getResources().getString(R.string.month) + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "0") +
                    " 0" + mActivity.getResources().getString(R.string.hour) + "0" + mActivity.getResources().getString(R.string.minute2);
        }
        // A month or week of 0 is shown as 1. Hour and minute are not padded, so month 5, week 5,
        // hour 2, minute 0 gives "5" + month text + week text with 5 + weekday + " 2" + hour text
        // + "0" + minute text.
        return (dayBean.getMonth() == 0 ? 1 : dayBean.getMonth()) + mActivity.getResources().getString(R.string.month) + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", (dayBean.getWeek() == 0 ? 1 : dayBean.getWeek()) + "") + TimeUtils.intToWeek(dayBean.getDay()) + " " + dayBean.getHour() + mActivity.getResources().getString(R.string.hour) +
                dayBean.getMinute() + mActivity.getResources().getString(R.string.minute2);

    }

    /**
     * Click handler for the daylight-saving list only; the first list uses this fragment's own
     * OnItemViewClick. 546 flips enable and rebuilds the list, which adds or removes rows 547 to
     * 549, and those three refuse with a toast while daylight saving is off.
     */
    private DeviceSetAdapter.OnItemClick initAdapterListener() {
        return new DeviceSetAdapter.OnItemClick() {
            @Override
            public void OnItemViewClick(TitleItemBean data, int position) {
                switch (data.getItemType()) {
                    case 546:
                        mDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable() == 0 ? 1 : 0);
                        initDaylightSavingTimeItemData();
                        break;
                    case 547:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                            return;
                        }
                        createChooseTime(547);

                        break;
                    case 548:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                            return;
                        }
                        createChooseTime(548);
                        break;
                    case 549:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                            return;
                        }
                        List<String> sts = new ArrayList<>();
                        // Options are 30, 60, 90 and 120 minutes; typeSelectResult maps the picked
                        // index i back to (i + 1) * 30.
                        for (int i = 0; i < 4; i++) {
                            sts.add((i + 1) * 30 + mActivity.getResources().getString(R.string.minute));
                        }
                        createOffSetTime(549, mActivity.getResources().getString(R.string.please_select_offset_time), sts);
                        break;
                }

            }
        };
    }

    /**
     * Rebuilds the daylight-saving list from entry 6 to the end, dropping the null rows
     * createTitleBean2 returns while the feature is off.
     */
    private void initDaylightSavingTimeItemData() {
        String[] stringArray = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemList2 = new ArrayList<>();
        for (int i = 6; i < stringArray.length; i++) {
            TitleItemBean titleItemBean = createTitleBean2(stringArray[i], i);
            if (titleItemBean != null) {
                mTitleItemList2.add(titleItemBean);
            }
        }
        deviceSetAdapter2.setData(mTitleItemList2);
    }

    /**
     * Sets up title and both lists, then starts the fetch; both lists stay empty until the
     * settings reply reaches handleMessage.
     */
    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        flag = 0;
        timeServiceStr = "";
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left,
                mActivity.getResources().getString(R.string.time_zone_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // The first list sends row clicks and right-icon clicks here; the second list gets its own
        // handler from initAdapterListener.
        deviceSetAdapter.setListener(this);
        deviceSetAdapter.setRightClick(this);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter2 = new DeviceSetAdapter();
        deviceSetLayoutRl2.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl2.setAdapter(deviceSetAdapter2);
        deviceSetAdapter2.setListener(initAdapterListener());

        // This dialog stays up until handleMessage dismisses it on the fetch reply.
        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 0, false);
        getTimeSet();


    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Handles row clicks of the first list. The interval and NTP server rows are refused while NTP
     * is off, and the NTP row flips its flag and redraws the list.
     */
    @Override
    public void OnItemViewClick(TitleItemBean data, int pos) {
        String title;
        List<String> optionList;
        switch (data.getItemType()) {
            case 578:
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                    return;
                }
                title = mActivity.getResources().getString(R.string.choose_time_interval);
                optionList = TimeZoneUtil.dayHour();
                chooseChannelFragment(578, title, optionList);
                break;
            case 543:
                title = mActivity.getResources().getString(R.string.choose_time_zone);
                // Options are the table's labels in the map's iteration order; typeSelectResult
                // looks the chosen label up again to find its key.
                optionList = new ArrayList<>(TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0).values());
                chooseChannelFragment(543, title, optionList);
                break;
            case 544:
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
            case 545:
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                    return;
                }
                // Position 4 is the NTP server row as built by initItemData.
                TitleItemBean oseObject = mTitleItemList.get(4);
                // Reset so that pressing confirm without typing just closes the editor and keeps
                // the old server.
                flag = 0;
                timeServiceStr = "";
                ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources().getString(R.string.time_server),
                        oseObject.getItemRightInfo().toString().trim(), true, new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                timeServiceStr = s.toString();
                                flag = 1;
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        }, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        }, mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With flag 1, a non-empty entry is stored and an empty one is
                                // refused with a toast that keeps the editor open.
                                if (flag != 0) {
                                    if (flag == 1 && !TextUtils.isEmpty(timeServiceStr)) {
                                        // Trimmed text of 63 characters or more is refused, so the
                                        // server name can be at most 62 characters.
                                        if (timeServiceStr.trim().toCharArray().length >= 63) {
                                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                                            return;
                                        }
                                        // Only the bean and the row change here; nothing reaches
                                        // the device until the save button in the title.
                                        oseObject.setItemRightInfo(timeServiceStr.trim());
                                        mTimeSetBean.setNTPServer(timeServiceStr.trim());
                                        deviceSetAdapter.notifyDataSetChanged();
                                    } else if (TextUtils.isEmpty(timeServiceStr)) {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                                        return;
                                    } else {
                                        return;
                                    }

                                }
                                ShowLoadWindowUtil.dismiss();
                            }
                        });
                break;

        }

    }


    @Override
    public void dismiss() {

    }

    /**
     * @param callerId    调用者的id
     * @param selectIndex 选择的index
     * @param data        选择的数据
     */
    @Override
    public void typeSelectResult(int callerId, int selectIndex, String data) {
        // For 543, the chosen label is looked up in the same table the picker was filled from, and
        // its key becomes the time zone.
        if (callerId == 543) {
            for (Map.Entry<Integer, String> entry : TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0).entrySet()) {

                if (entry.getValue().equals(data)) {
                    mTimeSetBean.setTimeZone(entry.getKey());
                    // Characters 4 to 9 of the label become the offset text, so each label must be
                    // at least 10 characters long.
                    mTimeSetBean.setOffset(entry.getValue().substring(4, 10));
                    initItemData();
                    return;
                }
            }
            // A label that matches no entry changes nothing and skips the redraw.
            return;
        } else if (callerId == 578) {
            // The chosen option text is parsed as a whole number; non-numeric text throws
            // NumberFormatException. It then falls through to initItemData.
            mTimeSetBean.setTimeInterval(Integer.parseInt(data));
        } else {
            if (callerId == 549) {
                // Row 3 exists only while daylight saving is on, which the 549 click guard ensures
                // before this picker can open.
                mDaylightSavingTimeBean.setOffset((selectIndex + 1) * 30);
                mTitleItemList2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
                deviceSetAdapter2.notifyItemChanged(3);
            }
            return;
        }
        initItemData();
    }

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }


    @Override
    public void leftClick() {
        // Goes back through the activity only when flagLeftClick returns false; the base handler
        // runs in both cases.
        boolean isShow = flagLeftClick();
        if (!isShow) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // A picker layered in the container is closed first and consumes the back press; only
        // without one does back reach the caller.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The ticker must stop here, since updateSystem reads mTimeSetBean and mTitleItemList,
        // which are cleared in this method.
        mTimeSetBean = null;
        localOffsetTime = 0;
        mTitleItemList = null;
        mDaylightSavingTimeBean = null;
        mTitleItemList2 = null;
        timeTickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_set_time_layout;
    }

    /**
     * Handles the right-hand icons of the first list; only 544 and 541 act, and both end in a
     * redraw.
     */
    @Override
    public void OnRightClick(TitleItemBean data, int pos) {
        switch (data.getItemType()) {
            case 544://开启ntp
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                break;
            case 541:
                TimeZone timeZone = TimeZone.getDefault();
                TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
                // GMT's raw offset is 0, so this is the phone zone's standard offset in
                // milliseconds without daylight saving; e.g. UTC+8 gives 28,800,000 ms, sent as
                // 480 minutes.
                int rawOffset = timeZone.getRawOffset() - gmtTimeZone.getRawOffset();
                // Sync stamps the bean with the phone's current time before handing it to the
                // presenter.
                mTimeSetBean.setTime(TimeUtils.millisecondToTime(System.currentTimeMillis()));
                mPersenter.setSyncTime(mDeviceInfoBean, mTimeSetBean, rawOffset / (60 * 1000));
                break;
            default:
                // Other item types return without redrawing.
                return;
        }
        initItemData();

    }

    /**
     * @param caller id
     */
    public void daylightSavingTime(int month, int week, int day, int hour, int minute, int caller) {

        // Writes a picked start (547) or stop day into the shown bean and redraws row 1 or 2; any
        // caller other than 547 is treated as stop. Rows 1 and 2 exist only while daylight saving
        // is on.
        if (caller == 547) {
            mDaylightSavingTimeBean.getStartDay().setMonth(month);
            mDaylightSavingTimeBean.getStartDay().setWeek(week);
            mDaylightSavingTimeBean.getStartDay().setDay(day);
            mDaylightSavingTimeBean.getStartDay().setHour(hour);
            mDaylightSavingTimeBean.getStartDay().setMinute(minute);
            mDaylightSavingTimeBean.getStartDay().formatTime();
            mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
            mTitleItemList2.get(1).setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()));
            deviceSetAdapter2.notifyItemChanged(1);
        } else {
            mDaylightSavingTimeBean.getStopDay().setMonth(month);
            mDaylightSavingTimeBean.getStopDay().setWeek(week);
            mDaylightSavingTimeBean.getStopDay().setDay(day);
            mDaylightSavingTimeBean.getStopDay().setHour(hour);
            mDaylightSavingTimeBean.getStopDay().setMinute(minute);
            mDaylightSavingTimeBean.getStopDay().formatTime();
            mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
            mTitleItemList2.get(2).setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()));
            deviceSetAdapter2.notifyItemChanged(2);
        }

    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // Before the first fetch reply, or after the view is destroyed, these are null and nothing
        // is sent.
        if (mTitleItemList == null || mTimeSetBean == null || mDaylightSavingTimeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // The NTP server text is checked for CJK ideographs only for IPC devices; other device
        // types may keep them.
        if (isContainChinese(mTitleItemList.get(4).getItemRightInfo()) && mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
            return;
        }
        // The time is rebuilt from the ticking millisecond value, so what is sent is the clock as
        // currently shown.
        mTimeSetBean.assembleTime(mTimeSetBean.getMillisecond());
        // Daylight saving is sent as a converted copy from selectSure; the shown bean keeps its
        // one-based month and week.
        mPersenter.setTimeBean(mDeviceInfoBean, mTimeSetBean, selectSure());
    }

    /**
     * 将用户选择的本地时间，转为设备可支持的时间
     *
     * @return DaylightSavingTimeBean
     */
    public DaylightSavingTimeBean selectSure() {
        // Copies the shown daylight-saving bean into new day objects so the values on screen stay
        // one-based. Month and week drop by one, e.g. shown month 3, week 2 goes out as 2 and 1;
        // day, hour, minute and second are copied as they are.
        DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();
        daylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable());
        daylightSavingTimeBean.setOffset(mDaylightSavingTimeBean.getOffset());
        daylightSavingTimeBean.setType(mDaylightSavingTimeBean.getType());

        daylightSavingTimeBean.setStartDay(new DaylightSavingTimeBean.DayBean());
        daylightSavingTimeBean.setStopDay(new DaylightSavingTimeBean.DayBean());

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
        return daylightSavingTimeBean;
    }

    public void setDaylightSavingTimeBean(DaylightSavingTimeBean daylightSavingTimeBean) {
        this.mDaylightSavingTimeBean = daylightSavingTimeBean;

        copyDaylightSavingTimeBean = DataPropertyComparUtil.copyData(mDaylightSavingTimeBean, DaylightSavingTimeBean.class);
    }

    public void setTimeSetBean(TimeSetBean timeSetBean) {
        this.mTimeSetBean = timeSetBean;

        copyTimeSetBean = DataPropertyComparUtil.copyData(mTimeSetBean, TimeSetBean.class);
    }


    /**
     * Latest text typed into the NTP server editor; only read when flag is 1.
     */
    private String timeServiceStr = "";

    public static boolean isContainChinese(String str) {
        // Matches any character in the CJK unified ideograph range U+4E00 to U+9FA5; one match is
        // enough.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * fragment; each message advances the clock once.
     */
    Handler timeTickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };

    /**
     * Advances the shown device clock by one second, redraws row 1 and schedules itself again, so
     * one call starts a chain that runs until removeCallbacksAndMessages. The first call moves the
     * clock forward straight away.
     */
    private void updateSystem() {
//        当前设备时间戳
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1000);
        mTitleItemList.get(1).setItemRightInfo(TimeUtils.msecToString(mTimeSetBean.getMillisecond()));
        deviceSetAdapter.notifyItemChanged(1);
        timeTickHandler.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }


    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 20787:
            case 20788:
                // 20787 and 20788 are fetch replies: they close the loading dialog and pass the
                // code to the activity over the bus. arg1 of 0 means success and arg2 carries the
                // error code otherwise.
                dialog.dismiss();
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message
                        .obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    setTimeSetBean((TimeSetBean) i8HSettingsRequestBean.getResultData());
                    mTimeSetBean.parseTime();
                    // Taken right after parseTime, so it is phone time minus the device time just
                    // received.
                    localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
                    // The rows must exist before updateSystem runs, since it writes row 1.
                    initItemData();
                    // Clears any earlier tick chain so repeated fetches do not speed up the clock.
                    timeTickHandler.removeCallbacksAndMessages(null);
                    updateSystem();

                    mDaylightSavingTimeBean = (DaylightSavingTimeBean) i8HSettingsRequestBean.getRequestData();
                    // The device's zero-based month and week are raised by one for display;
                    // selectSure lowers them again before saving.
                    mDaylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() + 1);
                    mDaylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() + 1);
                    mDaylightSavingTimeBean.getStartDay().formatTime();
                    mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();

                    mDaylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() + 1);
                    mDaylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() + 1);
                    mDaylightSavingTimeBean.getStopDay().formatTime();
                    mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
                    // Stored only after the conversion, so the saved snapshot is also one-based.
                    setDaylightSavingTimeBean(mDaylightSavingTimeBean);

                    initDaylightSavingTimeItemData();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }

                break;
            case 20789:
            case 20790:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message
                        .obtain(null, 65593, msg.what, 0));
                // 20789 and 20790 are save replies; on success the settings are fetched again so
                // both lists show what the device now holds.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils()
                            .showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));

                    getTimeSet();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;

            case 20791:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message
                        .obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // 20791 success refetches silently with no toast.
                    getTimeSet();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;

        }

        // Always returns false, including for the codes handled above.
        return false;
    }


    /**
     * Does nothing until the presenter exists; the reply comes back through handleMessage.
     */
    public void getTimeSet() {
        if (mPersenter != null) {
            mPersenter.getTimeSet(mDeviceInfoBean);
        }
    }


    /**
     * The dialog is built once; later calls show it again with the first message, type and cancel
     * setting, ignoring the new arguments.
     */
    public void showLoadDialog(String msg, int type, boolean isCanCancel) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, msg, type);
            dialog.setCancelable(isCanCancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);

        }
        dialog.show();
    }
}
