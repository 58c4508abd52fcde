/*
 * Edits a device's clock, time-zone, NTP and daylight-saving settings through the presenter and
 * shows them in two RecyclerView lists. initCreat requests both settings, and handleMessage
 * receives the replies. It stores each bean together with a baseline copy, builds the rows, and
 * starts a one-second handler loop that advances the shown device time locally. Row clicks open
 * chooser or picker fragments in the overlay frame, or an edit dialog; their callbacks
 * (typeSelectResult, daylightSavingTime) write back into the beans and refresh single rows. The
 * title's right button compares each bean with its baseline and sends only the changed ones as
 * JSON with Method 2. setDeviceInfoBean has to be called before requests start, since every
 * request reads the device id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.presenter.DeviceTimeAndDstSetNewFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the item-click and right-icon listener of the first list and as the result target of
 * the chooser fragments; the daylight-saving list uses its own anonymous listener set in
 * initCreat.
 */
public class DeviceTimeAndDstSetNewFragment extends BasePresenterFragment<DeviceTimeAndDstSetNewFragmentPresenter> implements DeviceSetAdapter.OnItemClick, UniversalTypeChooseFragment.SelectResult, DeviceSetAdapter.OnRightClick {

    public static final String TAG = "DeviceTimeAndDstSetFragment";
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    //设备信息
    private DeviceInfoBean mDeviceInfoBean;
    private TimeSetBean mTimeSetBean;
    /**
     * Baseline taken when time settings arrive; rigthClick compares mTimeSetBean against it to
     * decide whether a time request is needed.
     */
    private TimeSetBean copyTimeSetBean;
    private DaylightSavingTimeBean mDaylightSavingTimeBean;
    /**
     * Baseline for the daylight-saving bean, compared in rigthClick in the same way.
     */
    private DaylightSavingTimeBean copyDaylightSavingTimeBean;
    /**
     * Time rows in array order, so index 1 is the device-time row that updateSystem refreshes and
     * index 4 is the NTP server row read by rigthClick and the server dialog.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist;
    /**
     * Daylight-saving rows: the toggle at index 0, then start, stop and offset at 1 to 3, which
     * exist only while enable is 1.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist2;
    private DeviceSetAdapter deviceSetAdapter;
    private DeviceSetAdapter deviceSetAdapter2;
    /**
     * Phone clock minus device clock in milliseconds, taken when time settings arrive; reset to 0
     * once message 20557 folds it into the device time.
     */
    private long localOffsetTime;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_rl2)
    RecyclerView deviceSetLayoutRl2;
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;
    private TimeChooseFragment mTimeChooseFragment;
    private UniversalTypeChooseFragment offsetTimeChooseFragment;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    final int UPDATE_SYSTEM_TIME = 1;


    //执行时间的handler
    Handler hande = new Handler() {
        // Every message, whatever its what value, advances the clock by one tick, so this handler
        // must carry nothing but the tick messages.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };

    /**
     * Replaces both the working bean and the baseline, so after each reload rigthClick sees no
     * time changes until the user edits again.
     */
    public void setTimeSetBean(TimeSetBean mTimeSetBean) {
        this.mTimeSetBean = mTimeSetBean;
        copyTimeSetBean = DataPropertyComparUtil.copyData(mTimeSetBean, TimeSetBean.class);
    }

    /**
     * Same pairing for daylight-saving data; handleMessage also calls it with the bean it already
     * holds, to make the current values the new baseline.
     */
    public void setDaylightSavingTimeBean(DaylightSavingTimeBean mDaylightSavingTimeBean) {
        this.mDaylightSavingTimeBean = mDaylightSavingTimeBean;
        copyDaylightSavingTimeBean = DataPropertyComparUtil.copyData(mDaylightSavingTimeBean, DaylightSavingTimeBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_timeanddst_layout;
    }


    /**
     * The type argument is passed to the presenter unchanged; the fragment itself passes 1. It
     * reads mDeviceInfoBean, so setDeviceInfoBean must have run first.
     */
    public void getTimeSet(int type) {
        if (mPersenter != null) {
            mPersenter.getTimeSet(mDeviceInfoBean.getDeviceId(), type);
        }
    }

    public void getDaylightSavingTime(int type) {
        if (mPersenter != null) {
            mPersenter.getDaylightSavingTime(mDeviceInfoBean.getDeviceId(), type);
        }
    }

    public void setDaylightSavingTime(JSONObject jObject) {
        if (mPersenter != null) {
            mPersenter.setDaylightSavingTime(mDeviceInfoBean.getDeviceId(), jObject);
        }
    }

    /**
     * Carries the full settings built by rigthClick, while setTimeBeanHttp2 goes to a separate
     * presenter method and is used for the time-only payload of syncPhoneTime.
     */
    public void setTimeBeanHttp(JSONObject jObject) {
        if (mPersenter != null) {
            mPersenter.setTimeBean(mDeviceInfoBean.getDeviceId(), jObject);
        }
    }

    public void setTimeBeanHttp2(JSONObject jObject) {
        if (mPersenter != null) {
            mPersenter.setTimeBean2(mDeviceInfoBean.getDeviceId(), jObject);
        }
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void initCreat() {
        // Clears the NTP server dialog state left from an earlier view of this fragment.
        this.timeServieStr = "";
        this.flag = 0;
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        //设置状态栏和title的字体颜色
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        // Registers this fragment as the title listener, so the left and right buttons arrive at
        // leftClick and rigthClick.
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_zone_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        //初始化recyview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // The time list routes row clicks to OnItemViewClick and right-icon clicks to OnRightClick
        // on this fragment.
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        deviceSetAdapter.setRightClick(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        deviceSetAdapter2 = new DeviceSetAdapter();
        deviceSetLayoutRl2.setLayoutManager(linearLayoutManager2);
        deviceSetLayoutRl2.setAdapter(deviceSetAdapter2);
        // Daylight-saving rows are handled here rather than in OnItemViewClick; item types 546 to
        // 549 are the toggle, start, stop and offset rows built by creatTitleBean2.
        deviceSetAdapter2.setListener(new DeviceSetAdapter.OnItemClick() {
            @Override
            public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
                switch (titleItemBean.getItemType()) {
                    case 546://夏令时开关
                        // Toggling rebuilds the whole list because creatTitleBean2 omits the
                        // start, stop and offset rows while disabled; enabling takes the list from
                        // one row to four.
                        mDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable() == 0 ? 1 : 0);
                        initDaylightSavingTimeItemData();
                        break;
                    case 547:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {
                            //选择开始时间
                            creatChooseTime(547);
                        }
                        break;
                    case 548:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {
                            //选择停止时间
                            creatChooseTime(548);
                        }
                        break;
                    case 549:
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {
                            //偏移时间
                            ArrayList<String> channelRateList = new ArrayList<String>();
                            // Offers four choices: 30, 60, 90 and 120 minutes. typeSelectResult
                            // maps the chosen index back with (select + 1) * 30.
                            for (int i = 0; i < 4; i++) {
                                channelRateList.add((i + 1) * 30 + mActivity.getResources().getString(R.string.minute));
                            }
                            creatOffSetTime(549, mActivity.getResources().getString(R.string.please_select_offset_time), channelRateList);
                        }
                        break;
                }
            }
        });
        // Both requests start at once; the lists stay empty until handleMessage receives the
        // replies, and each reply fills its own list.
        getTimeSet(1);
        getDaylightSavingTime(1);
    }

    /**
     * 更新系统时间
     */
    private void updateSystem() {
        // Advances the local copy by one second, redraws only row 1, then schedules itself again,
        // so it keeps ticking until the handler's messages are removed. Starting it a second time
        // without removing pending messages would run two chains and advance two seconds per
        // second; that is why the reload path clears the handler first.
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1000);
        mTitleItemBeanlist.get(1).setItemRightInfo(TimeUtils.msecToString(mTimeSetBean.getMillisecond()));
        deviceSetAdapter.notifyItemChanged(1);
        hande.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }


    /**
     * 时间设置们item设置
     */
    private void initItemData() {
        // Rebuilds the time rows from scratch on each settings change, replacing the list the
        // adapter holds. The loop covers all but the last four titles: with the ten titles that
        // creatTitleBean and creatTitleBean2 check, that is indices 0 to 5. The last four belong
        // to the daylight-saving list.
        String[] titles = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist = new ArrayList<>();
        TitleItemBean titleItemBean;
        for (int i = 0; i < titles.length - 4; i++) {
            titleItemBean = creatTitleBean(titles[i], i);
            if (titleItemBean != null) {
                mTitleItemBeanlist.add(titleItemBean);
            }

        }
        deviceSetAdapter.setData(mTitleItemBeanlist);
    }

    /**
     * 夏令时设置们item设置
     */
    private void initDaylightSavingTimeItemData() {
        // Starts at index 6 so that only the daylight-saving titles are used. Rows for which
        // creatTitleBean2 returns null are dropped, so list positions shift when daylight saving
        // is off.
        String[] titles = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist2 = new ArrayList<>();
        TitleItemBean titleItemBean;
        for (int i = 6; i < titles.length; i++) {
            titleItemBean = creatTitleBean2(titles[i], i);
            if (titleItemBean != null) {
                mTitleItemBeanlist2.add(titleItemBean);
            }

        }
        deviceSetAdapter2.setData(mTitleItemBeanlist2);
    }

    /**
     * 时间元素们
     */
    private TitleItemBean creatTitleBean(String text, int index) {
        // Identifies the row by comparing its text to the array entry at each index, not by index,
        // so if two entries had equal text the earlier branch would win. Item types 541 to 545 and
        // 578 are the values OnItemViewClick and OnRightClick switch on.
        TitleItemBean titleItemBean = new TitleItemBean();
        //手动设置
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[0].equals(text)) {
            titleItemBean.init(text, R.mipmap.synchronize, 541);
        }
        //设备时间
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(text)) {
            titleItemBean.init(text, 0, TimeUtils.msecToString(mTimeSetBean.getMillisecond()), 542);
        }
        //时区
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(text)) {
            // The zone label comes from the device-type specific map keyed by the zone number; a
            // key missing from the map gives a null label.
            titleItemBean.init(text, R.mipmap.arrow_right_gray, TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType()).get(mTimeSetBean.getTimeZone()), 543);
        }
        //网络时间同步
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(text)) {
            // The NTP row shows a checkbox icon driven by EnableNTP: 0 is unchecked and any other
            // value is checked.
            titleItemBean.init(text, mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 544);
        }
        //时间服务
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(text)) {
            titleItemBean.init(text, 0, mTimeSetBean.getNTPServer(), 545);
        }
        //时间间隔
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(text)) {
            titleItemBean.init(text, 0, mTimeSetBean.getTimeInterval() + "", 578);
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * 夏令时元素们
     */
    private TitleItemBean creatTitleBean2(String text, int index) {
        // Returns null for the start, stop and offset rows whenever enable is not 1, which is how
        // initDaylightSavingTimeItemData hides them.
        TitleItemBean titleItemBean = new TitleItemBean();
        //夏令时设置
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[6].equals(text)) {
            titleItemBean.init(text, mDaylightSavingTimeBean.getEnable() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 546);
        }
        //开始时间
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[7].equals(text)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(text, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()), 547);
            } else {
                return null;
            }
        }
        //停止时间
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[8].equals(text)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(text, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()), 548);
            } else {
                return null;
            }
        }
        //偏移时间
        else if (mActivity.getResources().getStringArray(R.array.device_time_set)[9].equals(text)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                //偏移时间
                String offsetTimeText = (mDaylightSavingTimeBean.getEnable() == 0 ? "0" : mDaylightSavingTimeBean.getOffset() + "") + mActivity.getResources().getString(R.string.minute);
                titleItemBean.init(text, R.mipmap.arrow_right_gray, offsetTimeText, 549);
            } else {
                return null;
            }
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * 格式化夏令时时间
     */
    private String formatDaylightSavingTime(DaylightSavingTimeBean.DayBean dayBean) {
        // With enable 0 this returns a placeholder of zeros in the same month, week, hour and
        // minute layout, and dayBean is not read.
        if (mDaylightSavingTimeBean.getEnable() == 0) {
            return "0" + mActivity.getResources().getString(R.string.month) + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "0") + " 0" + mActivity.getResources().getString(R.string.hour) +"0" + mActivity.getResources().getString(R.string.minute2);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Month 0 and week 0 are shown as 1. Example: month 3, week 2, hour 2, minute 0 gives
            // 3, the month text, the how_many_weeks text with %d replaced by 2, the weekday name
            // from TimeUtils.intToWeek, a space, 2, the hour text, 0 and the minute2 text.
            if (dayBean.getMonth() == 0) {
                stringBuilder.append(1);
            } else {
                stringBuilder.append(dayBean.getMonth());
            }
            stringBuilder.append(mActivity.getResources().getString(R.string.month)).append(mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", dayBean.getWeek() == 0 ? 1 + "" : dayBean.getWeek() + "")).append(TimeUtils.intToWeek(dayBean.getDay())).append(" ").append(dayBean.getHour()).append(mActivity.getResources().getString(R.string.hour)).append(dayBean.getMinute()).append(mActivity.getResources().getString(R.string.minute2));
            return stringBuilder.toString();
        }
    }


    @Override
    public DeviceTimeAndDstSetNewFragmentPresenter creatPersenter() {
        return new DeviceTimeAndDstSetNewFragmentPresenter();
    }


    @Override
    public void onDestroyView() {
        // Clearing the beans and lists and removing all handler messages stops the one-second
        // tick, which would otherwise keep calling updateSystem on the nulled bean and list after
        // the view is gone.
        super.onDestroyView();
        mTimeSetBean = null;
        localOffsetTime = 0;
        mTitleItemBeanlist = null;
        mDaylightSavingTimeBean = null;
        mTitleItemBeanlist2 = null;
        hande.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes whatever chooser or picker sits in the overlay frame and consumes the
        // event; it falls through only when the frame is empty.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns false, the activity's own back handling runs before the base
        // class gets the click.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // The JSON is built from the bean's current ticking time, so the Time sent is the locally
        // advanced device clock, not the phone clock.
        JSONObject jsonObjectData = creatSetTimeBean(mTimeSetBean, localOffsetTime, false);
        boolean moreIsSame = DataPropertyComparUtil.moreConsistentToTimeSetDedicated(mTimeSetBean, copyTimeSetBean);
        boolean moreIsSameDaylightSavingTimeBean = DataPropertyComparUtil.moreConsistent(mDaylightSavingTimeBean, copyDaylightSavingTimeBean);
        // Each comparison is handled on its own: a true result from either sends that part. When
        // both are false nothing is sent and the modify_data_before_submitting string is shown.
        // One press can send both a time request and a daylight-saving request.
        if (moreIsSame || moreIsSameDaylightSavingTimeBean) {
            if (moreIsSame) {
                if (mTitleItemBeanlist != null && mTimeSetBean != null) {
                    // Row 4 holds the NTP server text. A server name containing CJK ideographs is
                    // sent only for device type 0. Other types get the
                    // ipc_device_can_not_contain_chinese message and the time request is skipped,
                    // though a changed daylight-saving bean is still sent below.
                    if (isContainChinese(mTitleItemBeanlist.get(4).getItemRightInfo())) {
                        if (mDeviceInfoBean.getDeviceType() == 0) {
                            setTimeBean(jsonObjectData);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
                        }
                    } else {
                        setTimeBean(jsonObjectData);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
            }
            if (moreIsSameDaylightSavingTimeBean) {
                selectSure2();
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
        }
    }

    /**
     * 设置
     */
    private void setTimeBean(JSONObject jsonObjectData) {
        // Adds Method 2 and hands the object to the presenter. If creatSetTimeBean returned null,
        // put throws, the catch absorbs it and no request goes out.
        try {
            jsonObjectData.put("Method", 2);
            setTimeBeanHttp(jsonObjectData);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置
     */
    private void setTimeBean2(JSONObject jsonObjectData) {
        // Same steps as setTimeBean but through the second presenter call, used by syncPhoneTime
        // for the time-only payload.
        try {
            jsonObjectData.put("Method", 2);
            setTimeBeanHttp2(jsonObjectData);
        } catch (Exception ex) {
        }
    }

    /**
     * 组装时间结构
     */
    private JSONObject creatSetTimeBean(TimeSetBean mTimeSetBean, long localOffsetTime, boolean onlyTime) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // With onlyTime, Time is the device clock plus localOffsetTime, which tracks the
            // phone's current time, and no other field is sent. Example: a device value of
            // 1,000,000 ms with an offset of 5,000 sends the time for 1,005,000 ms. Otherwise all
            // five settings go out, with the device clock as it currently ticks.
            if (onlyTime) {
                jsonObject.put("Time", mTimeSetBean.assembleTime(mTimeSetBean.getMillisecond() + localOffsetTime));
            } else {
                jsonObject.put("Time", mTimeSetBean.assembleTime(mTimeSetBean.getMillisecond()));
                jsonObject.put("TimeZone", mTimeSetBean.getTimeZone());
                jsonObject.put("NTPServer", mTimeSetBean.getNTPServer());
                jsonObject.put("EnableNTP", mTimeSetBean.getEnableNTP());
                jsonObject.put("TimeInterval", mTimeSetBean.getTimeInterval());
            }
        } catch (Exception ex) {
            // Any failure yields null; setTimeBean and setTimeBean2 absorb that through their own
            // catch.
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65590://时间设置数据
            case 65591://时间设置数据

                // An arg2 of 2 makes the fragment request the settings again instead of reading
                // msg.obj; any other arg2 applies the delivered bean.
                if (msg.arg2 == 2) {
                    getTimeSet(1);
                } else {
                    setTimeSetBean((TimeSetBean) msg.obj);
                    mTimeSetBean.parseTime();
                    // Example: phone at 50,000 ms and device at 40,000 ms give an offset of
                    // 10,000, which syncPhoneTime and message 20557 add to the device time.
                    localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
                    initItemData();
                    // Pending ticks are cleared before restarting so each reload leaves one tick
                    // chain. Because updateSystem adds a second before drawing, the first value
                    // shown is one second past the delivered time.
                    hande.removeCallbacksAndMessages(null);
                    updateSystem();
                }
                break;
            case 65649://获取夏令时数据

                // Month and week of the start and stop days are raised by one so the text and the
                // picker work with values from 1; selectSure2 lowers them again before sending.
                // Example: a delivered month of 2 is shown and picked as 3, then sent back as 2.
                if (msg.arg2 != 2) {
                    mDaylightSavingTimeBean = (DaylightSavingTimeBean) msg.obj;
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
                } else {
                    // With arg2 of 2, the held bean, edits included, becomes the new baseline, so
                    // rigthClick treats it as unchanged until it is edited again.
                    setDaylightSavingTimeBean(mDaylightSavingTimeBean);
                }
                break;
            case 65592://显示进度
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593://隐藏进度
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20557://按本地偏移校正设备时间并重新计时
                // Folds the phone offset into the device time: both the time text and the
                // millisecond value move forward by localOffsetTime. The offset then becomes 0 so
                // it is not applied twice, and the rows and the tick loop restart from the
                // corrected value.
                if (hande != null && mTimeSetBean != null) {
                    hande.removeCallbacksAndMessages(null);
                    mTimeSetBean.setTime(mTimeSetBean.getMillisecond() + localOffsetTime + "");
                    mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + localOffsetTime);
                }
                localOffsetTime = 0;
                initItemData();
                updateSystem();

                break;
        }
        return false;
    }

    /**
     * 显示选择通道编码
     */
    private void chooseChannelFragment(int type, String titleString, List<String> channelRateList) {
        // One chooser instance serves both the zone list and the interval list; the fragmentIsAdd
        // check keeps a second tap from adding it while it is already shown.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            // Preselects the entry whose text equals the current interval (type 578) or zone
            // label. It stays -1 when nothing matches. The list and the lookup come from the same map for this device
            // type.
            int select = -1;
            for (int i = 0; i < channelRateList.size(); i++) {
                int key = mTimeSetBean.getTimeZone();
                int deviceType = mDeviceInfoBean.getDeviceType();
                if (channelRateList.get(i).equals(type == 578 ? TimeZoneUtil.formatTime(mTimeSetBean.getTimeInterval()) : TimeZoneUtil.getTimeZoneHashMap(deviceType).get(key))) {
                    select = i;
                    break;
                }
                select = -1;
            }
            mChannelEncodeSetDialogFragment.initData(type, titleString, "", channelRateList, select, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.device_set_layout_fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void OnRightClick(TitleItemBean bean, int postion) {
        switch (bean.getItemType()) {
            // A right-icon tap on this row sends the phone-derived time at once through
            // syncPhoneTime, without waiting for the title's save button, and then redraws the
            // rows.
            case 541:
                //同步时间
                syncPhoneTime();
                initItemData();
                break;
            case 544://网络时间同步
                // The NTP flag flips between 0 and 1 in the bean only; the change is sent when the
                // save button is pressed.
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
        }
    }

    /**
     * item点击回调
     *
     * @param titleItemBean bean的实体
     * @param postion       当前点击的角标
     */
    @Override
    public void OnItemViewClick(final TitleItemBean titleItemBean, int postion) {
        switch (titleItemBean.getItemType()) {
            // The chooser gets the map's values in its iteration order, and typeSelectResult maps
            // the chosen label back to its key by searching the same map.
            case 543://时区
                //多选地区
                chooseChannelFragment(543, mActivity.getResources().getString(R.string.choose_time_zone), new ArrayList<String>(TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType()).values()));
                break;
            case 544://网络时间同步
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
            case 545://时间服务
                // The server and interval rows can be edited only with NTP on; while EnableNTP is
                // 0 a hint is shown instead.
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                } else {
                    // The dialog writes straight into this row and the bean; timeServieStr and
                    // flag are reset first so input from an earlier dialog cannot be applied.
                    final TitleItemBean timeServiceBean = mTitleItemBeanlist.get(4);
                    timeServieStr = "";
                    flag = 0;
                    ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources().getString(R.string.time_server), timeServiceBean.getItemRightInfo().toString().trim(), true, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            timeServieStr = s.toString();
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
                            // A flag of 0 means the text was never changed, so Sure just closes. A
                            // changed, non-empty value is trimmed and must be under 63 characters:
                            // 62 is accepted, while 63 shows the length message and keeps the
                            // dialog open. A changed but empty value shows the empty-server
                            // message. Whitespace-only text passes the emptiness check and is
                            // stored as an empty string after trim.
                            if (flag == 0) {
                                ShowLoadWindowUtil.dismiss();
                            } else if (flag == 1 && !TextUtils.isEmpty(timeServieStr)) {
                                int timeServieStrLength = timeServieStr.trim().toCharArray().length;
                                if (timeServieStrLength >= 63) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                                } else {
                                    timeServiceBean.setItemRightInfo(timeServieStr.trim());
                                    mTimeSetBean.setNTPServer(timeServieStr.trim());
                                    deviceSetAdapter.notifyDataSetChanged();
                                    ShowLoadWindowUtil.dismiss();
                                }
                            } else if (TextUtils.isEmpty(timeServieStr)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                            }
                        }
                    });
                }
                break;
            case 578://时间间隔
                //选择时间间隔
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                } else {
                    // typeSelectResult parses the chosen interval text with Integer.parseInt, so
                    // entries from TimeZoneUtil.dayHour() need to be plain integers there.
                    chooseChannelFragment(578, mActivity.getResources().getString(R.string.choose_time_interval), TimeZoneUtil.dayHour());
                }
                break;
        }
    }

    /**
     * State of the NTP server edit dialog: the last text typed, and whether any typing happened
     * (1) or not (0).
     */
    private String timeServieStr = "";
    private int flag = 0;

    /**
     * 同步系统时间
     */
    private void syncPhoneTime() {
        // Needs loaded time settings; before the first reply both are null and the tap sends
        // nothing.
        if (mTitleItemBeanlist != null && mTimeSetBean != null) {
            setTimeBean2(creatSetTimeBean(mTimeSetBean, localOffsetTime, true));
        }
    }

    /**
     * 关闭夏令时
     */
    private void cancleDaylightSavingTime(int i) {
        mTitleItemBeanlist.get(i + 1).setItemRightInfo("");
        mTitleItemBeanlist.get(i + 2).setItemRightInfo("");
        mTitleItemBeanlist.get(i + 4).setItemRightInfo("");
        deviceSetAdapter.notifyItemChanged(i + 1);
        deviceSetAdapter.notifyItemChanged(i + 2);
        deviceSetAdapter.notifyItemChanged(i + 4);
    }

    /**
     * Reports whether any character from U+4E00 to U+9FA5 occurs anywhere in str; a null str makes
     * Pattern.matcher throw.
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Only the device bean is kept. Each request and each zone map lookup reads it, so this must
     * run before the fragment issues requests.
     */
    public void setDeviceInfoBean(DeviceInfoBean bean, DeviceAbilityBean deviceAbilityBean) {
        mDeviceInfoBean = bean;
    }

    /**
     * 偏移时间
     */
    private void creatOffSetTime(int type, String title, List<String> channelRateList) {
        // Uses its own chooser instance, separate from the zone and interval one. The preselect
        // matches the current offset text against the entries, so an offset that is not 30, 60, 90
        // or 120 leaves nothing selected (-1).
        if (offsetTimeChooseFragment == null) {
            offsetTimeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(offsetTimeChooseFragment)) {
            int select = -1;
            for (int i = 0; i < channelRateList.size(); i++) {
                int offset = mDaylightSavingTimeBean.getOffset();
                String offsetText = offset + mActivity.getResources().getString(R.string.minute);
                if (offsetText.equals(channelRateList.get(i))) {
                    select = i;
                    break;
                }
                select = -1;
            }
            offsetTimeChooseFragment.initData(type, title, "", channelRateList, select, this);
            addFragment(offsetTimeChooseFragment, R.id.device_set_layout_fl, "UniversalTypeChooseFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * Writes row 3 of the daylight-saving list, which exists only while enable is 1, so callers
     * must not use it while daylight saving is off.
     */
    public void changeOffsetTime(Integer offset) {
        mDaylightSavingTimeBean.setOffset(offset);
        mTitleItemBeanlist2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
        deviceSetAdapter2.notifyItemChanged(3);
    }

    /**
     * 弹出时间选择框
     */
    private void creatChooseTime(int callType) {
        // Unlike the choosers, which are added on top, the picker replaces the overlay content.
        if (mTimeChooseFragment == null) {
            mTimeChooseFragment = new TimeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mTimeChooseFragment)) {
            // Fills the picker with the current start or stop values (month and week from 1,
            // weekday from 0). setCallerId tells
            // daylightSavingTime which of the two to update.
            if (callType == 547) {
                mTimeChooseFragment.setDefaultValue(mDaylightSavingTimeBean.getStartDay().getMonth(), mDaylightSavingTimeBean.getStartDay().getWeek(), mDaylightSavingTimeBean.getStartDay().getDay(),
                        mDaylightSavingTimeBean.getStartDay().getHour(), mDaylightSavingTimeBean.getStartDay().getMinute());
            } else if (callType == 548) {
                mTimeChooseFragment.setDefaultValue(mDaylightSavingTimeBean.getStopDay().getMonth(), mDaylightSavingTimeBean.getStopDay().getWeek(), mDaylightSavingTimeBean.getStopDay().getDay(),
                        mDaylightSavingTimeBean.getStopDay().getHour(), mDaylightSavingTimeBean.getStopDay().getMinute());
            }
            mTimeChooseFragment.setCallerId(callType);
            replaceFragment(mTimeChooseFragment, R.id.device_set_layout_fl, "TimeChooseFragment");
        }
    }

    public void daylightSavingTime(int month, int week, int day, int hour, int minute) {
    }

    /**
     * 确定指定事件
     */
    public void daylightSavingTime(int month, int week, int day, int hour, int minute, int flag) {
        // Any caller id other than 547 is treated as the stop day. Values are stored as received,
        // in the one-based month and week form used for display, and only row 1 or row 2 is
        // redrawn.
        if (flag == 547) {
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

    public void selectSure2() {
        if (mDaylightSavingTimeBean != null) {
            // Builds a separate bean for sending so the displayed one keeps its one-based month
            // and week. Example: a start month of 3 and week of 2 are sent as 2 and 1; day, hour,
            // minute and second are copied unchanged.
            DaylightSavingTimeBean bean = new DaylightSavingTimeBean();
            bean.setEnable(mDaylightSavingTimeBean.getEnable());
            bean.setOffset(mDaylightSavingTimeBean.getOffset());
            bean.setType(mDaylightSavingTimeBean.getType());
            bean.setStartDay(new DaylightSavingTimeBean.DayBean());
            bean.setStopDay(new DaylightSavingTimeBean.DayBean());
            bean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() - 1);
            bean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() - 1);
            bean.getStartDay().setDay(mDaylightSavingTimeBean.getStartDay().getDay());
            bean.getStartDay().setHour(mDaylightSavingTimeBean.getStartDay().getHour());
            bean.getStartDay().setMinute(mDaylightSavingTimeBean.getStartDay().getMinute());
            bean.getStartDay().setSecond(mDaylightSavingTimeBean.getStartDay().getSecond());
            bean.getStartDay().formatTime();
            bean.getStartDay().formatMonthWeekDay();
            bean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() - 1);
            bean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() - 1);
            bean.getStopDay().setDay(mDaylightSavingTimeBean.getStopDay().getDay());
            bean.getStopDay().setHour(mDaylightSavingTimeBean.getStopDay().getHour());
            bean.getStopDay().setMinute(mDaylightSavingTimeBean.getStopDay().getMinute());
            bean.getStopDay().setSecond(mDaylightSavingTimeBean.getStopDay().getSecond());
            bean.getStopDay().formatTime();
            bean.getStopDay().formatMonthWeekDay();
            // Only fields carrying Gson's @Expose annotation are serialized; Method 2 is then
            // added to the resulting object.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(bean);
            try {
                JSONObject jsonObject = new JSONObject(json);
                jsonObject.put("Method", 2);
                setDaylightSavingTime(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        }
    }

    /**
     * 各种选择弹窗
     *
     * @param type   表示哪一项的弹窗选择结果
     * @param select 表示选中的条目角标
     * @param string 表示选中的条目文本
     */
    @Override
    public void typeSelectResult(int type, int select, String string) {
        // For zones, the chosen label is looked up by value in the device-type map to get its key;
        // if no value equals the label, nothing changes. The characters at indices 4 to 9 of the
        // label become the offset text, so each label needs at least ten characters.
        if (type == 543) {
            Iterator<Map.Entry<Integer, String>> entries = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType()).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, String> entry = entries.next();
                if (entry.getValue().equals(string)) {
                    //设置时区
                    mTimeSetBean.setTimeZone(entry.getKey());
                    mTimeSetBean.setOffset(entry.getValue().substring(4, 10));
                    initItemData();
                    break;
                }
            }
        } else if (type == 578) {
            // The interval text must parse as an int; other text makes Integer.parseInt throw
            // NumberFormatException.
            mTimeSetBean.setTimeInterval(Integer.parseInt(string));
            initItemData();
        } else if (type == 549) {
            // Index 0 to 3 becomes 30, 60, 90 or 120 minutes, matching the list built in the
            // daylight-saving click handler.
            mDaylightSavingTimeBean.setOffset((select + 1) * 30);
            mTitleItemBeanlist2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
            deviceSetAdapter2.notifyItemChanged(3);
        }
    }
}
