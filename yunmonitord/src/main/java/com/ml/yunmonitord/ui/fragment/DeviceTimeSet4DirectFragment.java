/*
 * Shows and edits a directly connected device's time settings: a locally ticking device clock,
 * time zone, NTP switch, NTP server and sync interval. initCreat registers for bus messages and
 * asks the parent fragment for the time config. The 20518/20519 reply stores the bean, takes a
 * baseline copy, records the phone-minus-device offset, builds the rows and starts a one-second
 * ticker on the Handler. Row edits change mTimeSetBean in place. The title's right button sends
 * the edited bean through setTimeConfig, while the sync row sends offset-corrected time through
 * setTimeConfig2. Each reply arrives in handleMessage, which first closes the loading dialog for
 * that request.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Describe：直连设备时间进入界面
 */
public class DeviceTimeSet4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {

    public static final String TAG = "DeviceTimeSet4DirectFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    /**
     * Phone clock minus device clock in milliseconds, taken when the config arrives; for example
     * phone 10:00:05 and device 10:00:00 give 5000. It is added when syncing to phone time and
     * reset to 0 after a successful sync.
     */
    private long localOffsetTime;

    /**
     * Baseline taken by setTimeSetBean; rigthClick compares the edited bean against it to decide
     * whether anything may be submitted.
     */
    private TimeSetBean copyTimeSetBean;

    private TimeSetBean mTimeSetBean;

    private ArrayList<TitleItemBean> mTitleItemBeanlist;

    private DeviceSetAdapter deviceSetAdapter;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    final int UPDATE_SYSTEM_TIME = 1;
    /**
     * Ignores msg.what and only calls updateSystem, which posts the next message, so one message
     * keeps a one-second loop running until removeCallbacksAndMessages clears the queue.
     */
    Handler hande = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    /**
     * The object returned by copyData is kept apart from the bean being edited, so later edits can
     * be compared against it.
     */
    public void setTimeSetBean(TimeSetBean mTimeSetBean) {
        this.mTimeSetBean = mTimeSetBean;
        copyTimeSetBean =   DataPropertyComparUtil.copyData(mTimeSetBean,TimeSetBean.class);
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    /**
     * Registration under TAG is what routes bus replies to handleMessage, and it is undone in
     * onDestroyView. The NTP-server edit state is reset here as well.
     */
    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        timeServieStr="";
        flag=0;
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_set), mActivity.getResources().getString(R.string.complete), this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(manager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // A single-channel device gets type 1 and every other device gets type 0; the type picks
        // the time zone table and whether CJK server names are refused.
        if (getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1) {
            mDevType = 1;
        }else {
            mDevType =0;
        }
        // Rows are built only when the reply arrives, so until then mTitleItemBeanlist is null and
        // rigthClick shows the cannot-set toast.
        getMyParentFragment().getTimeConfig();
    }

    /**
     * Advances the cached device time by 1000 ms and redraws row 1, the current-time row, then
     * schedules itself again. It needs both the bean and the list, so it runs only after
     * initItemData.
     */
    private void updateSystem() {
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1000);
        mTitleItemBeanlist.get(1).setItemRightInfo(TimeUtils.msecToString(mTimeSetBean.getMillisecond()));
        deviceSetAdapter.notifyItemChanged(1);
        hande.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }

    private void initItemData() {
        String[] mData = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist = new ArrayList<>();
        // The last four titles of the array get no row. Other code reads rows by position (row 1
        // is the clock, row 4 is the NTP server), so the array order matters.
        for (int i = 0; i < mData.length - 4; i++) {
            TitleItemBean mTitleItemBean = creatTitleBean(mData[i], i);
            mTitleItemBeanlist.add(mTitleItemBean);
        }
        deviceSetAdapter.setData(mTitleItemBeanlist);
    }

    /**
     * Matches the title against array positions 0 to 5 to pick an item type code: 541 sync, 542
     * current time, 543 zone, 544 NTP switch, 545 server, 578 interval. OnItemViewClick switches
     * on these codes. A title that matches none of them gets an empty init.
     */
    private TitleItemBean creatTitleBean(String title, int i) {
        TitleItemBean mTitleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[0].equals(title)) {//同步手机时间
                mTitleItemBean.init(title, R.mipmap.synchronize, 541);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(title)) {//设备当前时间
                mTitleItemBean.init(title, 0, TimeUtils.msecToString(mTimeSetBean.getMillisecond()), 542);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(title)) {//时区选择
                mTitleItemBean.init(title,  R.mipmap.arrow_right_gray,TimeZoneUtil.getTimeZoneHashMap(mDevType).get(mTimeSetBean.getTimeZone()), 543);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(title)) {//启用NTP服务器
            mTitleItemBean.init(title, mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 544);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(title)) {//时间服务器
            mTitleItemBean.init(title, 0, mTimeSetBean.getNTPServer(), 545);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(title)) {//间隔时间
            mTitleItemBean.init(title, 0, mTimeSetBean.getTimeInterval() + "", 578);
        } else {
            mTitleItemBean.init();
        }
        return mTitleItemBean;
    }

    @Override
    public void onDestroyView() {
        // Unregistering, dropping the bean and list, and clearing the Handler queue stop further
        // bus replies and ticks from reaching state that is no longer there.
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        mTimeSetBean = null;
        mTitleItemBeanlist = null;
        hande.removeCallbacksAndMessages(null);
    }


    @Override
    public boolean onBackPressed() {
        // A child in the frame layout is removed first and the back press is consumed; otherwise
        // back is left to the caller.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // The activity's back handling runs only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // The list and bean are null until the config reply arrives, or after the view is
        // destroyed.
        if (mTitleItemBeanlist == null || mTimeSetBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
        } else {
            // When the comparison returns true the submit goes ahead; when it returns false the
            // user is told to change something first.
            if (DataPropertyComparUtil.moreConsistentToTimeSetDedicated(mTimeSetBean, copyTimeSetBean)) {
                // Row 4 holds the NTP server text. Text containing CJK ideographs is sent only for
                // type-0 devices; type-1 devices get an error toast instead.
                if (isContainChinese(mTitleItemBeanlist.get(4).getItemRightInfo())) {//包含汉字
                    if (mDevType == 0) {
                        setTimeBean(mTimeSetBean, localOffsetTime, false);
                    } else {//显示出错提示信息
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
                    }
                } else {
                    setTimeBean(mTimeSetBean, localOffsetTime, false);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        }
    }

    /**
     * 同步设备时间
     */
    private void syncPhoneTime() {
        // Does nothing until the config has loaded.
        if (mTitleItemBeanlist != null && mTimeSetBean != null) {
            setTimeBean2(mTimeSetBean, localOffsetTime);
        }
    }

    /**
     * @param flag   是否需要做同步的
     */
    private void setTimeBean(TimeSetBean bean, long offset, boolean flag) {
        // Both callers pass false, so the device receives the time built from the bean's current
        // ticked milliseconds. If assembly or the send throws, the trace is printed and nothing is
        // sent.
        try {
            if (flag) {
                bean.setTime(bean.assembleTime(bean.getMillisecond() + offset));
            } else {
                bean.setTime(bean.assembleTime(bean.getMillisecond()));
            }
            getMyParentFragment().setTimeConfig(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTimeBean2(TimeSetBean bean, long offset) {
        try {
            // Adding the offset turns device time into phone time; device 10:00:00 plus 5000
            // becomes 10:00:05. Only the time string is set here, and failures are swallowed
            // silently.
            bean.setTime(bean.assembleTime(bean.getMillisecond() + offset));
            getMyParentFragment().setTimeConfig2(bean);
        } catch (Exception e) {

        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The codes come in pairs, and each pair is handled the same way. arg1 0 means a reply
        // arrived, whose obj is an I8HReplayRequsetBean: its result is a Boolean for set requests
        // and a TimeSetBean for the get request. Any other arg1 shows a network error.
        switch (msg.what) {
            case 20558://同步手机时间结果
            case 20559:
                // Recursing with 65593 and arg1 set to the request code closes the loading dialog
                // keyed to that request before the result is handled.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if ((Boolean) ((I8HReplayRequsetBean) msg.obj).getResultData()) {
                        if (hande != null && mTimeSetBean!=null) {
                            // The old ticker is stopped before updateSystem starts a new one, so
                            // two loops never add seconds together.
                            hande.removeCallbacksAndMessages(null);
                            mTimeSetBean.setTime(mTimeSetBean.assembleTime(mTimeSetBean.getMillisecond() + localOffsetTime));
                            mTimeSetBean.parseTime();
                            initItemData();
                            updateSystem();
                            // Resetting the offset stops a second sync from shifting the clock by
                            // the same amount again.
                            localOffsetTime = 0;
                        }
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 20520://设置时间配置结果
            case 20521:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if ((Boolean) ((I8HReplayRequsetBean) msg.obj).getResultData()) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        // A successful save leaves the screen.
                        mActivity.onBackPressed();
                    } else
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 20518://获取时间配置结果
            case 20519:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    TimeSetBean mSbean =  (TimeSetBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    mTimeSetBean =mSbean;
                    if (mTimeSetBean != null) {
                        mTimeSetBean.parseTime();
                        // Measured right after parsing, so it is the phone-to-device gap at reply
                        // time.
                        localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
                        // Called after parseTime so the baseline holds the parsed fields.
                        setTimeSetBean(mTimeSetBean);
                        initItemData();
                        updateSystem();
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 65592://显示加载框
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593://关闭加载框
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    /**
     * 1 for single-channel devices, 0 for all others; set in initCreat.
     */
    int mDevType = 0;

    private void chooseChannelFragment(int type, String title, List<String> timeZoneList) {
        // A single dialog instance is reused, and it is shown only if not already visible, so
        // quick repeated taps do not stack dialogs.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            // The type passed in matches the 543/578 codes that editChange branches on.
            mChannelEncodeSetDialogFragment.initData(type, title, timeZoneList);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    @Override
    public void OnItemViewClick(TitleItemBean loginInfoBean, int postion) {
        int curyType = loginInfoBean.getItemType();
        switch (curyType) {
            case 541://同步手机时间
                syncPhoneTime();
                // Rebuilds the rows from the bean, whose milliseconds are not changed by the sync
                // request itself.
                initItemData();
                break;
            case 543://时区设置
                chooseChannelFragment(543, mActivity.getResources().getString(R.string.choose_time_zone), new ArrayList<>(TimeZoneUtil.getTimeZoneHashMap(mDevType).values()));
                break;
            case 544://NTP开关
                // Flips 0 to 1 and any other value to 0; the change stays local until the right
                // button submits it.
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
            case 545://时间服务器修改
                // The server and interval can be edited only while NTP is on.
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                } else {
                    TitleItemBean titleItemBean = mTitleItemBeanlist.get(4);
                    // flag 0 means the text was not touched since the dialog opened, so Sure just
                    // closes it.
                    timeServieStr="";
                    flag=0;
                    ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources().getString(R.string.time_server), titleItemBean.getItemRightInfo().toString().trim(), true, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Every keystroke stores the whole current text and marks the field as
                            // edited.
                            timeServieStr = s.toString();
                            flag=1;
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    }, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                        @Override
                        public void onClick(View vi) {
                            ShowLoadWindowUtil.dismiss();
                        }
                    }, mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(flag==0){
                                ShowLoadWindowUtil.dismiss();
                            }else {
                                if (flag==1 && !TextUtils.isEmpty(timeServieStr)) {
                                    // Trimmed text of 63 or more characters is refused, so at most
                                    // 62 are allowed; a 12-character name like pool.ntp.org
                                    // passes.
                                    if (timeServieStr.trim().toCharArray().length>=63) {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                                    } else {
                                        // Only the row and the bean change here; the device gets
                                        // the value when the right button submits.
                                        titleItemBean.setItemRightInfo(timeServieStr.trim());
                                        mTimeSetBean.setNTPServer(timeServieStr.trim());
                                        deviceSetAdapter.notifyDataSetChanged();
                                        ShowLoadWindowUtil.dismiss();
                                    }
                                } else if (TextUtils.isEmpty(timeServieStr)) {
                                    // Text cleared to empty keeps the dialog open and shows a
                                    // required-field toast.
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                                }
                            }
                        }
                    });
                }
                break;
            case 578://间隔时间拾取
                if (mTimeSetBean.getEnableNTP() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                } else {
                    chooseChannelFragment(578, mActivity.getResources().getString(R.string.choose_time_interval), TimeZoneUtil.dayHour());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 543 asks for confirmation before the zone changes. Type 578 parses the picked interval
     * as an int, so non-numeric text throws NumberFormatException.
     */
    public void editChange(String editContent, int type) {
        if (type == 543) {
            CreatDialog(editContent);
        } else if (type == 578) { //间隔时间拾取
            mTimeSetBean.setTimeInterval(Integer.parseInt(editContent));
            initItemData();
        }
    }

    private void CreatDialog(String s) {
        String preifx = mActivity.getResources().getString(R.string.time_zone_you_choose);
        String middle = mActivity.getResources().getString(R.string.warning_choose_time_zone_restart_device);
        // The order is prefix, zone label, newline, warning. selectSure strips exactly these
        // pieces later, so the two methods must build and parse the same layout.
        String fullContent = preifx + s + "\n" + middle;
        // The first span covers prefix, label and newline at 14 size in gray, and the warning gets
        // 12 size in red. For example, lengths 10, 20 and 30 give a full length of 61, with spans
        // 0 to 31 and 31 to 61.
        SpannableString spannableString = SpanUtil.getSpannableStringSizeColor(fullContent, 0, fullContent.length() - middle.length(), R.dimen.font_size_14, R.color.font_base_color_gray);
        spannableString = SpanUtil.getSpannableStringSizeColor(spannableString, fullContent.length() - middle.length(), fullContent.length(), R.dimen.font_size_12, R.color.red);
        SureCancleDialogFragment mSureCancleDialogFragment = new SureCancleDialogFragment<>();
        mSureCancleDialogFragment.initContent(spannableString, 0);
        mSureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    public void selectSure(String timeZone) {//只需要调整有用数据
        String preifx = mActivity.getResources().getString(R.string.time_zone_you_choose);
        String middle = mActivity.getResources().getString(R.string.warning_choose_time_zone_restart_device);
        // Removing the prefix and the newline-plus-warning recovers the bare zone label shown in
        // the confirmation.
        String finishContent = timeZone.replace(preifx, "").replace("\n" + middle, "");
        for (Map.Entry<Integer, String> entry : TimeZoneUtil.getTimeZoneHashMap(mDevType).entrySet()) {
            // Looks up the label in the same table that filled the picker. With no match, nothing
            // changes.
            if (entry.getValue().equals(finishContent)) {
                mTimeSetBean.setTimeZone(entry.getKey());
                // The offset is the six characters at positions 4 to 9 of the label, so a label
                // shorter than 10 characters would throw.
                mTimeSetBean.setOffset(entry.getValue().substring(4, 10));
                initItemData();
                break;
            }
        }
    }

    /**
     * Latest NTP-server text typed in the edit dialog, reset each time the dialog opens.
     */
    private  String timeServieStr="";
    /**
     * 0 until the user types in the dialog, then 1.
     */
    private  int  flag=0;
    /**
     * True when any character falls in U+4E00 to U+9FA5, the common CJK ideograph block; a null
     * argument throws NullPointerException from matcher.
     */
    public static boolean isContainChinese(String str) {
        if (Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find()) {
            return true;
        }
        return false;
    }
}
