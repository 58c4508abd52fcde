/*
 * Hosts a device's recording playback screen, in which the video_cl container holds one playback
 * fragment and the fl container stacks overlays: the channel list, the calendar or the type
 * selection. The playback fragment is card, cloud or gun-ball card playback. setDeviceInfoBean
 * must run before init, because init reads fatherDeviceInfoBean to choose the first playback
 * fragment from ownership, gun-ball type and the share rule. The type field records cloud (true)
 * or card (false) mode for the layout binding, and onSingleClick switches between the two modes
 * after repeating the permission checks. Most public methods look up whatever fragment sits in
 * video_cl and forward the call only when its class supports it, so they do nothing in other
 * modes. Channel info requested for the list overlay comes back asynchronously through the
 * LiveDataBus registration and handleMessage.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ChannelListInfoBean;
import com.ixvanor.seeeasyf.bean.CloudFileBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RemoteRecordBaseLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;
import com.ixvanor.seeeasyf.viewmodel.RemoteRecordBaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远程录像基础的fragment，用于切换选择fragment或者云录像视图
 */
public class RemoteRecordBaseFragment extends BaseViewModelFragment<RemoteRecordBaseViewModel, RemoteRecordBaseLayoutBinding> implements TitleViewForMediaPlay.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Also the key under which init registers with LiveDataBusController and onDestroyView
     * unregisters, so both calls must keep using this same value.
     */
    public static final String TAG = "RemoteRecordBaseFragment";
    /**
     * Values stored in formType through setFormType; the field starts as FORM_TYPE_OTHER.
     */
    public static final int FORM_TYPE_OTHER = 0;
    public static final int FORM_TYPE_ALARM = 1;

    /**
     * Device currently being played, possibly a child channel of an NVR or gun-ball parent;
     * changePlaySrc replaces it.
     */
    private DeviceInfoBean mDeviceInfoBean = null;
    /**
     * Parent of mDeviceInfoBean as resolved in setDeviceInfoBean, or the device itself when it has
     * no father id; ownership, gun-ball, NVR and cloud checks all read this one.
     */
    private DeviceInfoBean fatherDeviceInfoBean = null;
    private int formType = FORM_TYPE_OTHER;
    /**
     * -1 in seekTo and startTime and "" in seekDate mean unset; init falls back to today's date
     * when seekDate is empty.
     */
    private int seekTo = -1;
    private long startTime = -1;
    private String seekDate = "";

    /**
     * Child fragments kept in fields are created lazily and reused, so switching modes keeps an
     * instance whose getDate() can carry the chosen day across.
     */
    private RemoteRecordTypeSelectionFragment remoteRecordTypeSelectionFragment;
    private RemoteRecordFragment remoteRecordFragment;
    private RemoteRecordYunFragment remoteRecordYunFragment;
    private PreviewChannelListFragment previewChannelListFragment;
    private CalendarFragment calendarFragment;
    private BallRemoteRecordYunFragment mBallRemoteRecordYunFragment;
    private BallRemoteRecordFragment mBallRemoteRecordFragment;

    /**
     * True while cloud playback is shown and false for card playback; onSingleClick uses it to
     * ignore a tap on the mode already active.
     */
    private ObservableField<Boolean> type;
    /**
     * Runs the delayed resetFl(false) after a calendar closes; pending callbacks are cleared when
     * a calendar opens and in onDestroyView.
     */
    Handler hand = new Handler();
    /**
     * When true, initTitle leaves the title empty for child devices that are neither binocular nor
     * top-level.
     */
    boolean isVirtualDevice = false;

    //判断是否有回放权限
    private ShareRuleHasPowerBean shareRule;

    /**
     * Re-applies the layout params, because changing topMargin on the object alone does not update
     * the laid-out view.
     */
    private void resetFl(int topMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        layoutParams.topMargin = topMargin;
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * true offsets fl by the dp_398 dimension so the area above it stays uncovered; false sets the
     * margin back to 0 so an overlay starts at the top of fl's constraint.
     */
    private void resetFl(boolean playBack) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (playBack) {
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_398);
        } else {
            layoutParams.topMargin = 0;
        }

        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Must be called before init for seekDate to choose the first day; startTime and seekDate are
     * passed on to RemoteRecordFragment.setSeekDate each time that fragment is prepared.
     */
    public void setFormType(int formType, long startTime, int seekTo, String seekDate) {
        this.formType = formType;
        this.startTime = startTime;
        this.seekTo = seekTo;
        this.seekDate = seekDate;
    }

    /**
     * Clears seekDate but leaves startTime at whatever an earlier call set.
     */
    public void setFormType(int type, int seekTo) {
        this.formType = type;
        this.seekTo = seekTo;
        this.seekDate = "";
    }

    public int getFormType() {
        return formType;
    }

    public int getSeekTo() {
        return seekTo;
    }

    public String getSeekDate() {
        return seekDate;
    }

    /**
     * 从无到有的创建传入数据的Frgament
     *
     */
    private void creatMediaPlayNewListFragment() {
        // The list overlay uses margin 0, undoing any offset left by creatCalendarFragment.
        resetFl(false);
        // Channel info is requested only when the list is first created and the parent is an NVR;
        // the answer arrives later through handleMessage with code 65586.
        if (previewChannelListFragment == null) {
            if (fatherDeviceInfoBean != null && DevicePkTypeUtil.isNvrDevice(fatherDeviceInfoBean)) {
                baseViewModel.getChannelInfo(fatherDeviceInfoBean.getDeviceId());
            }
            previewChannelListFragment = new PreviewChannelListFragment();
        }
        // Data is set only when the list is not already attached; the selection map marks the
        // current device id with value 0, and getChildList needs mDeviceInfoBean to be non-null.
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(getChildList(mDeviceInfoBean), fatherDeviceInfoBean, 1);
            Map<String, Integer> map = new HashMap<>();
            map.put(mDeviceInfoBean.getDeviceId(), 0);
            previewChannelListFragment.setSelectData(map);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            replaceFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 设置视频的显示模式
     *
     * @param type
     */
    public void changeVideoType(int type) {
        // Only the plain card and cloud fragments support this; the gun-ball fragments ignore the
        // call.
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) fragment).changeVideoType(type);
        } else if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).changeVideoType(type);
        }
    }

    /**
     * null gives the device_name string; a child device gives the text after its first dash, e.g.
     * "NVR-Cam2" splits to ["NVR","Cam2"] and yields "Cam2". A name without a dash throws on index
     * 1, which is caught, so the default stays. A top-level device gives its nickname, or its name
     * when the nickname is empty.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {
        String title = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            title = mActivity.getResources().getString(R.string.device_name);
        }else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            try {
                DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                title = deviceInfoBean.getDeviceName().split("-")[1];
            } catch (Exception e) {
            }
        } else {
            title = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        }
        return title;
    }

    /**
     * Device, date and seek values are pushed on every call, even when the fragment is already
     * attached; it is swapped into video_cl only when not attached.
     */
    private void creatMediaPlayVideoNewFragment(String date) {
        if (remoteRecordFragment == null) {
            remoteRecordFragment = new RemoteRecordFragment();
        }
        remoteRecordFragment.setDevice(mDeviceInfoBean);
        remoteRecordFragment.setDate(date);
        remoteRecordFragment.setSeekDate(startTime,seekDate);
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordFragment)) {
            replaceFragment(remoteRecordFragment, R.id.video_cl, "RemoteRecordFragment", R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * A new instance is built on each call and not stored, and it is given the parent device
     * rather than the child; getFragment lookups still find it through video_cl.
     */
    private void createMediaPlayVideoBallFragment(String date) {
        BallRemoteRecordFragment ballRemoteRecordFragment = new BallRemoteRecordFragment();
        ballRemoteRecordFragment.setDevice(fatherDeviceInfoBean);
        ballRemoteRecordFragment.setDate(date);
        ballRemoteRecordFragment.setSeekDate(startTime,seekDate);
        if (!FragmentCheckUtil.fragmentIsAdd(ballRemoteRecordFragment)) {
            replaceFragment(ballRemoteRecordFragment, R.id.video_cl, "BallRemoteRecordFragment", R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * Registered under the same tag as the plain cloud fragment.
     */
    private void createMediaPlayVideoBallYunFragment(String date) {
        if (mBallRemoteRecordYunFragment == null) {
            mBallRemoteRecordYunFragment = new BallRemoteRecordYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mBallRemoteRecordYunFragment)) {
            replaceFragment(mBallRemoteRecordYunFragment, R.id.video_cl, "RemoteRecordYunFragment", R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * The date is set only while the fragment is detached, so calling again when it is already
     * shown leaves its date unchanged.
     */
    private void creatMediaPlayVideoYunFragment(String date) {
        if (remoteRecordYunFragment == null) {
            remoteRecordYunFragment = new RemoteRecordYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordYunFragment)) {
            remoteRecordYunFragment.setDate(date);
            replaceFragment(remoteRecordYunFragment, R.id.video_cl, "RemoteRecordYunFragment", R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * Appends to infoBeanList and returns that same list; a non-NVR device leaves it untouched.
     * Owned NVRs add every child. Shared NVRs add only children whose id equals some iotId in the
     * share list, and the break stops a child being added twice for duplicate entries. Example:
     * children A, B, C with sharelist [C, A] adds A then C, in child order.
     */
    private List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> infoBeanList) {
        //只有 NVR类型 才可以展示 子设备列表 按钮
        if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
            List<DeviceInfoBean> list;
            //自有设备
            if (deviceInfoBean.getOwned() == 1) {
                list = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                infoBeanList.addAll(list);
                //分享设备
            } else {
                ShareRuleHasPowerBean ruleBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);

                list = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (list != null && list.size() > 0 && ruleBean != null && ruleBean.sharelist != null) {
                    for (DeviceInfoBean info : list) {
                        for (ShareChBean shareChBean : ruleBean.sharelist
                        ) {
                            if (shareChBean.getIotId().equals(info.getDeviceId())) {
                                infoBeanList.add(info);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return infoBeanList;
    }

    /**
     * Empty for a top-level device or a parent id the controller cannot resolve; the cast holds
     * because getMediaPlayList returns the very ArrayList it was given.
     */
    public List<DeviceInfoBean> getChildList(DeviceInfoBean mDeviceInfoBean) {
        ArrayList<DeviceInfoBean> infoBeanList = new ArrayList<>();

        if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (fatherDeviceInfoBean != null) {
                infoBeanList = (ArrayList<DeviceInfoBean>) getMediaPlayList(fatherDeviceInfoBean, infoBeanList);
            }
        }
        return infoBeanList;
    }

    /**
     * mDeviceInfoBean and the title change before the mode check, so even when "" is returned the
     * new device is already current. Otherwise the active plain fragment reloads and the previous
     * device id is returned.
     */
    public String changePlaySrc(DeviceInfoBean ruleBean) {
        String oldDeviceId = mDeviceInfoBean.getDeviceId();
        this.mDeviceInfoBean = ruleBean;
        initTitle();
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) fragment).changePlaySrc();
        } else if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).changePlaySrc();
        } else {
            return "";
        }
        return oldDeviceId;
    }

    /**
     * Routes a calendar month query to whichever card or plain cloud fragment is shown; the
     * gun-ball cloud fragment is not handled.
     */
    public void getHasFileDay(int year, int month) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) fragment).queryRecordFileDay(year, month);
        } else if (fragment instanceof BallRemoteRecordFragment) {
            ((BallRemoteRecordFragment) fragment).queryRecordFileDay(year, month);
        } else if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).queryRecordFileDay(year, month);
        }
    }

    /**
     * This and the cloud-only methods below act only when video_cl holds RemoteRecordYunFragment;
     * with any other fragment they do nothing.
     */
    public void getCloudRecordList(String start, String endTime, int polling) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).getCloudRecordList(start, endTime, polling);
        }
    }

    public void getMoreCloudRecordList(String start, String endTime, int polling) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).getMoreCloudRecordList(start, endTime, polling);
        }
    }

    /**
     * Returns null outside plain cloud mode, so callers must check before iterating.
     */
    public List<CloudFileBean> getList() {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            return ((RemoteRecordYunFragment) fragment).getList();
        } else {
            return null;
        }
    }

    public void cleanData() {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).cleanData();
        }
    }

    public void deleteCloudRecordList(List<String> list, long startTime) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).deleteCloudRecordList(list, startTime);
        }
    }

    public void showProgressBar(int position) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).showProgressBar(position);
        }
    }

    public void dissProgressBar(int position) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).dissProgressBar(position);
        }
    }

    public void downCloudRecord(String download_record) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) fragment).downCloudRecord(download_record);
        }
    }

    /**
     * Pending callbacks are dropped first, so a resetFl(false) posted by a recent close cannot run
     * while this calendar is showing. tmi is integer-divided by 60, e.g. 480 gives 8 and 90 gives
     * 1; -1 leaves the time zone unset.
     */
    public void createCalendarFragment(long timeMillis, CalendarFragment.Click click, int tmi, int weight) {
        hand.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(click);
            calendarFragment.setHeight(weight);
            calendarFragment.setNowDate(timeMillis);
            if (tmi != -1) {
                calendarFragment.setTimeZone(tmi / 60);
            }
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    /**
     * Same as createCalendarFragment but offsets fl with resetFl(true) instead of setting a
     * height. Clearing the handler first matters here: otherwise a delayed resetFl(false) from an
     * earlier close would drop the margin back to 0 under the open calendar.
     */
    public void creatCalendarFragment(long timeMillis, CalendarFragment.Click click, int tmi) {
        hand.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(click);
            calendarFragment.setNowDate(timeMillis);
            if (tmi != -1) {
                calendarFragment.setTimeZone(tmi / 60);
            }
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    /**
     * Acts only when the calendar is the fragment in fl; the margin reset waits 500 ms, so fl
     * keeps its offset while the removal animation runs.
     */
    public void closeCalendar() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof CalendarFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);
                }
            }, 500);
        }
    }

    /**
     * Added rather than replaced, so it stacks in fl; onBackPressed removes it.
     */
    public void creatMediaPlayVideoTypeChooseFragment(String date, RemoteRecordTypeSelectionFragment.FromType fromType) {
        if (remoteRecordTypeSelectionFragment == null) {
            remoteRecordTypeSelectionFragment = new RemoteRecordTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordTypeSelectionFragment)) {
            remoteRecordTypeSelectionFragment.setFromType(fromType);
            remoteRecordTypeSelectionFragment.setType(date);
            addFragment(remoteRecordTypeSelectionFragment, R.id.fl, "RemoteRecordTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * true hides the title and mode bar; false shows both, then initShowType may hide the bar
     * again when cloud mode is unavailable.
     */
    public void fullScreenChange(boolean b) {
        if (b) {
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
            initShowType();
        }
    }

    /**
     * 设置isVirtualDevice参数
     * @param virtualDevice
     */
    public void setIsVirtualDevice(boolean virtualDevice) {
        // initTitle reads this, so it affects the title only on the next initTitle call, from init
        // or changePlaySrc; onDestroyView resets it to false.
        this.isVirtualDevice = virtualDevice;
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_base_layout;
    }

    @Override
    public Class<RemoteRecordBaseViewModel> getModelClass() {
        return RemoteRecordBaseViewModel.class;
    }

    @Override
    protected void init() {
        // Lets handleMessage receive bus messages addressed to TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        // Starts in card mode; the cloud branch below switches it with setType(true).
        type = new ObservableField<>(false);
        getViewDataBinding().setType(type);

        // The two mode controls and set_yun use this fragment as listener, and their ids are
        // handled in onSingleClick.
        getViewDataBinding().yunModel.setOnClickListener(this);
        getViewDataBinding().cardModel.setOnClickListener(this);

        getViewDataBinding().setYun.setOnClickListener(this);

        ((MainAcitivty) mActivity).keepScreenLight();

        //查询权限
        //如果分享设备的视频云录都没有权限 那就提示 无权限观看
        //如果只有云录像权限 那就直接 进入云录像
        //如果只有查看权限 那就进入卡录
        if (fatherDeviceInfoBean.getOwned() == 1) {
            // Owned devices skip permission checks; gun-ball playback always opens on today and
            // ignores seekDate, while other devices open at seekDate or today.
            if (!DevicePkTypeUtil.isGunBall(fatherDeviceInfoBean)) {
                creatMediaPlayVideoNewFragment(TextUtils.isEmpty(seekDate) ? TimeUtils.getNowTimeDay() : seekDate);
            } else {
                createMediaPlayVideoBallFragment(TimeUtils.getNowTimeDay());
            }
        } else {
            // Shared devices prefer card playback when hasRecord gives 0, fall back to cloud when
            // hasYun gives 0, and otherwise show a toast and leave video_cl empty; a missing share
            // rule gives the data_error toast.
            shareRule = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
            if (shareRule != null) {
                if (hasRecord(shareRule) == 0) {
                    //卡录 枪球
                    if (DevicePkTypeUtil.isGunBall(fatherDeviceInfoBean)) {
                        createMediaPlayVideoBallFragment(TimeUtils.getNowTimeDay());
                        //卡录
                    } else {
                        creatMediaPlayVideoNewFragment(TextUtils.isEmpty(seekDate) ? TimeUtils.getNowTimeDay() : seekDate);
                    }
                } else if (hasYun(shareRule) == 0) {
                    creatMediaPlayVideoYunFragment(TimeUtils.getNowTimeDay());
                    setType(true);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error) + " " + mActivity.getResources().getString(R.string.no_have_this_right));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }

        // Runs after the fragment choice, because initShowType reads the shareRule just fetched.
        initTitle();
        initShowType();

        // Replaces any earlier calendar instance with a fresh one of type 2, which later create
        // calls reuse.
        calendarFragment = new CalendarFragment();
        calendarFragment.setType(2);
    }

    /**
     * 只有有回放权限才能使用 卡录回放
     *
     * @param shareRule
     */
    int hasRecord(ShareRuleHasPowerBean shareRule) {
        // Returns 0 when the power check passes and the rule time holds, 1 when the power check
        // passes but the rule time does not. It returns -1 for a null rule or when
        // ShareWeekAndContentUtils.hasRecord is not negative.
        if (shareRule == null) {
            return -1;
        } else if (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0) {
            //看是在授权时间内
            if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                return 0;
            } else if (!TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * 只有有录像权限才能使用 云录像回放
     *
     * @param shareRule
     */
    int hasYun(ShareRuleHasPowerBean shareRule) {
        // Same codes as hasRecord, but the power check is ShareWeekAndContentUtils.hasCloudReplay.
        if (shareRule == null) {
            return -1;
        } else if (ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
            if (TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                return 0;
            } else if (!TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                return 1;
            }
        }
        return -1;
    }

    private void initShowType() {
        // The mode bar appears only when the build feature allows cloud, the parent is not an NVR,
        // its cloud-recording flag is 1, and it is owned or hasYun gives 0. Example: a shared
        // camera outside its rule time gets hasYun 1, so the bar is hidden.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && !DevicePkTypeUtil.isNvrDevice(fatherDeviceInfoBean) && fatherDeviceInfoBean.getHasCloudRecording() == 1 && (fatherDeviceInfoBean.getOwned() == 1 || hasYun(shareRule) == 0)) {
            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        }
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    /**
     * Guarded because type is created only in init; notifyChange forces bindings to refresh even
     * when the value is unchanged.
     */
    public void setType(Boolean bol) {
        if (type != null) {
            type.set(bol);
            type.notifyChange();
        }
    }

    @Override
    public void onSingleClick(View view) {
        ToastUtils toastUtils;
        switch (view.getId()) {
            // Title and right icon both open the channel list overlay.
            case R.id.title:
            case R.id.im_right:
                creatMediaPlayNewListFragment();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.yun_model:
                // Already in cloud mode, so nothing changes.
                if (type.get()) {
                    return;
                }
                //自有设备
                String date;
                // Owned devices need only WIFI or 4G type for cloud storage.
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    if (!DevicePkTypeUtil.isWIFI(fatherDeviceInfoBean) && !DevicePkTypeUtil.is4G(fatherDeviceInfoBean)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_support_cloud_storage_services));
                        return;
                    } else {
                        closeCalendar();
                        // The card fragment's current day carries over so cloud playback opens on
                        // the same date; today is used when no card fragment was ever created.
                        date = remoteRecordFragment == null ? TimeUtils.getNowTimeDay() : remoteRecordFragment.getDate();
                    }
                    //分享设备
                } else {
                    // Shared devices: 1 shows not_have_permission_view, 0 repeats the owned-device
                    // network check, and -1 shows no_playback_permission.
                    int hasCloud = hasYun(shareRule);
                    if (hasCloud == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                        return;
                    } else if (hasCloud == 0) {
                        if (!DevicePkTypeUtil.isWIFI(fatherDeviceInfoBean) && !DevicePkTypeUtil.is4G(fatherDeviceInfoBean)) {
                            toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.device_not_support_cloud_storage_services));
                            return;
                        } else {
                            closeCalendar();
                            date = remoteRecordFragment == null ? TimeUtils.getNowTimeDay() : remoteRecordFragment.getDate();
                        }
                    } else {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.no_playback_permission));
                        return;
                    }
                }
                creatMediaPlayVideoYunFragment(date);
                setType(true);
                break;
            case R.id.card_model:
                // Already in card mode, so nothing changes.
                if (!type.get()) {
                    return;
                }
                //自有设备
                String date2;
                // Owned devices switch to card playback without checks, taking the date from the
                // cloud fragment or today.
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    closeCalendar();
                    date2 = remoteRecordYunFragment == null ? TimeUtils.getNowTimeDay() : remoteRecordYunFragment.getDate();
                    //分享设备
                } else {
                    // Shared devices use the same 1, 0 and -1 handling as the cloud branch, but
                    // through hasRecord.
                    int hasRecord = hasRecord(shareRule);
                    if (hasRecord == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                        return;
                    } else if (hasRecord == 0) {
                        closeCalendar();
                        date2 = remoteRecordYunFragment == null ? TimeUtils.getNowTimeDay() : remoteRecordYunFragment.getDate();
                    } else {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.no_card_playback_permission));
                        return;
                    }
                }
                creatMediaPlayVideoNewFragment(date2);
                setType(false);
                break;
            case R.id.set_yun:
                // Acts only when the cloud fragment is attached; it stops its monitor, hands it
                // message code 65725 directly, then calls removeAppEnterBackground.
                if (remoteRecordYunFragment != null && remoteRecordYunFragment.isAdded()) {
                    remoteRecordYunFragment.closeMonitor();
                    remoteRecordYunFragment.handleMessage(Message.obtain(null, 65725));
                    remoteRecordYunFragment.removeAppEnterBackground();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no bus message reaches handleMessage during teardown.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        //判断 当要销毁 录像fragment的时候 看预览是否需要亮屏
        Fragment previewFragment = ((MainAcitivty) mActivity).getFragment("PreviewFragment");
        Fragment previewGunBallFragment = ((MainAcitivty) mActivity).getFragment("PreviewGunBallFragment");

        // The screen is kept lit when either preview fragment is found; only if both are
        // missing is keep-screen-on released.
        if (previewFragment == null && previewGunBallFragment == null) {
            ((MainAcitivty) mActivity).stopScreenLight();
        }
        isVirtualDevice = false;
        // Drops any pending delayed resetFl, which would otherwise touch the binding after the
        // view is gone.
        hand.removeCallbacksAndMessages(null);
        // Message code 65727 is sent to both preview tags, whichever of them exists.
        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65727));
        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65727));
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Overlays in fl are closed first and consume the back press; a calendar also gets the
        // delayed margin reset. With fl empty, the playback fragment's own onBackPressed decides,
        // and false is returned when both containers are empty.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof PreviewChannelListFragment || fragment instanceof RemoteRecordTypeSelectionFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof CalendarFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetFl(false);
                    }
                }, 500);

            } else {
                removeFragment(fragment);
            }
            return true;
        } else {
            fragment = getFragment(R.id.video_cl);
            if (fragment != null) {
                if (fragment instanceof RemoteRecordFragment) {
                    return ((RemoteRecordFragment) fragment).onBackPressed();
                } else if (fragment instanceof RemoteRecordYunFragment) {
                    return ((RemoteRecordYunFragment) fragment).onBackPressed();
                } else if (fragment instanceof BallRemoteRecordFragment) {
                    return ((BallRemoteRecordFragment) fragment).onBackPressed();
                } else if (fragment instanceof BallRemoteRecordYunFragment) {
                    return ((BallRemoteRecordYunFragment) fragment).onBackPressed();
                }
            }
        }
        return false;
    }

    private void initTitle() {

        // Top-level or binocular child devices show their own name. A non-virtual child shows the
        // gun-ball parent's name, or its own name plus the right icon that opens the channel list.
        // A virtual child, or a null device, gets an empty title and no icon.
        String title = "";
        boolean showRight = false;
        if (mDeviceInfoBean != null) {
            //IPC
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) || DevicePkTypeUtil.isChildBinocularDevice(mDeviceInfoBean)) {
                title = getTitleName(mDeviceInfoBean);
            } else {
                if (!isVirtualDevice) {
                    if(DevicePkTypeUtil.isGunBall(fatherDeviceInfoBean)){
                        title = getTitleName(fatherDeviceInfoBean);
                    }else {
                        title = getTitleName(mDeviceInfoBean);
                        showRight = true;
                    }
                }
            }
        }
        getViewDataBinding().title.setInit(title, this);
        getViewDataBinding().title.setImRightShow(showRight);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // Must be called before init. When the father id is not found, fatherDeviceInfoBean
        // becomes null; a null argument leaves the previous parent in place.
        this.mDeviceInfoBean = deviceInfoBean;
        if (this.mDeviceInfoBean != null) {
            fatherDeviceInfoBean = !TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId()) : deviceInfoBean;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Message code 65586 carries a ChannelListInfoBean; it is stored on any existing list
        // fragment, and the adapter is refreshed only while that fragment is attached.
        if (message.what == 65586) {
            if (previewChannelListFragment != null) {
                previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) message.obj);
            }
            if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                previewChannelListFragment.updataAdapter();
            }
        }
        // Returns false for every message.
        return false;
    }
}
