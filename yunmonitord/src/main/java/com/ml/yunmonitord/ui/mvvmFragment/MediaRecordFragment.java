/*
 * Hosts recorded-video playback for one device, switching the video area between local (card)
 * playback and cloud playback and stacking overlays (channel list, calendar, type chooser, cloud
 * management) in a second frame. setDeviceInfoBean must run before init, because init and most
 * handlers read the parent bean it resolves. init chooses the first playback mode from ownership
 * or the parent's share rule, and onSingleClick later switches modes after the same checks. The
 * type field records the active mode, false for card and true for cloud, and guards against
 * switching to the mode already shown. Most public methods forward calls from child fragments to
 * whichever playback fragment currently fills the video frame.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaRecordLayoutBinding;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceSetNewUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForMediaPlay;
import com.ml.yunmonitord.viewmodel.MediaPlayVideoNewFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaRecordFragment extends BaseViewModelFragment<MediaPlayVideoNewFragmentViewModel, FragmentMediaRecordLayoutBinding> implements TitleViewForMediaPlay.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "MediaRecordFragment";

    /**
     * Values stored in formType by setFormType.
     */
    public static final int FORM_TYPE_OTHER = 0;//默认、其他
    public static final int FORM_TYPE_ALARM = 1;//告警

    CloudManageFragment mCloudManageFragment;
    CloudManageDeleteFragment mCloudManageDeleteFragment;
    private CloudManageDownFragment mCloudManageDownFragment;

    //当前播放源
    private DeviceInfoBean mDeviceInfoBean = null;
    /**
     * Device that holds ownership and the share rule: the current bean itself when it has no
     * parent ID, otherwise its parent looked up by ID.
     */
    private DeviceInfoBean fatherDeviceInfoBean = null;
    private MediaPlayVideoNewFragment mediaPlayVideoNewFragment;
    private MediaPlayVideoYunFragment mediaPlayVideoYunFragment;
    private MediaPlayNewListFragment mediaPlayNewListFragment;
    private CalendarFragment calendarFragment;
    private MediaPlayVideoTypeChooseFragment mediaPlayVideoTypeChooseFragment;

    private ShareRuleHasPowerBean shareRule;

    private int formType = 0;//来源0:默认，其他,1:告警

    /**
     * Position passed in through setFormType; -1 until set.
     */
    int seekTo = -1;

    /**
     * Date to open local playback on; init treats an empty value as today.
     */
    private String seekDate = "";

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
     * Clears seekDate, so a date from an earlier three-argument call is not reused and init falls
     * back to today.
     */
    public void setFormType(int formType, int seekTo) {
        this.formType = formType;
        this.seekTo = seekTo;
        this.seekDate = "";
    }

    public void setFormType(int formType, int seekTo, String seekDate) {
        this.formType = formType;
        this.seekTo = seekTo;
        this.seekDate = seekDate;
    }

    /**
     * The calendar is removed by tag and the frame margin reset at once, so the manage page is
     * laid out from the top of the frame.
     */
    public void showCloudManage() {
        removeFragment("CalendarFragment");
        resetFl(false);
        if (mCloudManageFragment == null) {
            mCloudManageFragment = new CloudManageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageFragment)) {
            addFragment(mCloudManageFragment, R.id.fl, "CloudManageFragment");
        }
    }

    public void showCloudManageDelete() {
        // Ownership is checked on the current bean, not on the resolved parent.
        if (mDeviceInfoBean.getOwned() == 1) {
            if (mCloudManageDeleteFragment == null) {
                mCloudManageDeleteFragment = new CloudManageDeleteFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment)) {
                mCloudManageDeleteFragment.setDeviceInfoBean(mDeviceInfoBean);
                addFragment(mCloudManageDeleteFragment, R.id.fl, "CloudManageDeleteFragment");
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_operation_not_supported));
        }

    }

    public void showCloudManageDownFragment() {
        if (mCloudManageDownFragment == null) {
            mCloudManageDownFragment = new CloudManageDownFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageDownFragment)) {
            mCloudManageDownFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mCloudManageDownFragment, R.id.fl, "CloudManageDownFragment");
        }
    }

    /**
     * A null bean leaves the parent bean as it was. The parent lookup depends on
     * DeviceListController already holding that device.
     */
    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
        if(this.mDeviceInfoBean != null){
            if (TextUtils.isEmpty(this.mDeviceInfoBean.getFatherDeviceId())) {
                fatherDeviceInfoBean = this.mDeviceInfoBean;
            }else {
                fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean( this.mDeviceInfoBean.getFatherDeviceId());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_record_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Bound to the layout in init; true while the cloud playback fragment is the active mode,
     * false for card playback.
     */
    private ObservableField<Boolean> type;

    /**
     * Does nothing before init creates the field. notifyChange makes the binding refresh even when
     * the same value is set again.
     */
    public void setType(Boolean type1) {
        if (type != null) {
            type.set(type1);
            type.notifyChange();
        }
    }

    @Override
    protected void init() {
        // Registered under TAG and removed in onDestroyView; bus messages arrive in handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        type = new ObservableField<>(false);
        getViewDataBinding().setType(type);
        getViewDataBinding().yunModel.setOnClickListener(this);
        getViewDataBinding().cardModel.setOnClickListener(this);
        getViewDataBinding().setYun.setOnClickListener(this);
        ((HomeAcitivty)mActivity).keepScreenLight();
        //设置标题
        initTitle();
        //设置类型是否显示
        initShowType();

        // Owners get local playback at once. Shared devices try local playback first and fall back
        // to cloud playback, which always opens on today and ignores seekDate.
        if(fatherDeviceInfoBean.getOwned() == 1){//初始化显示
            if (TextUtils.isEmpty(seekDate)) {
                creatMediaPlayVideoNewFragment(TimeUtils.getNowTimeDay());
            } else {
                creatMediaPlayVideoNewFragment(seekDate);
            }
        }else {
            shareRule = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
            if (shareRule != null) {
                if (hasRecord(shareRule) == 0){
                    if (TextUtils.isEmpty(seekDate)) {
                        creatMediaPlayVideoNewFragment(TimeUtils.getNowTimeDay());
                    } else {
                        creatMediaPlayVideoNewFragment(seekDate);
                    }
                } else if (hasYun(shareRule) == 0) {
                    creatMediaPlayVideoYunFragment(TimeUtils.getNowTimeDay());
                    setType(true);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error) + " " +mActivity.getResources().getString(R.string.no_have_this_right));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }

        //初始化日历选择
        calendarFragment = new CalendarFragment();
        // The calendar instance is created here but only shown by creatCalendarFragment.
        calendarFragment.setType(2);
        // Only NVR parents have channels, so only they request channel info; the channel list page
        // later reads it back from baseViewModel.getChannelListInfoBean().
        if (fatherDeviceInfoBean != null && fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR){
            getChannleInfo(fatherDeviceInfoBean.getDeviceId());
        }
    }

    public void getChannleInfo(String fatheriotId) {
        baseViewModel.getChannelInfo(fatheriotId);
    }

    //判断有无录像回放权限
    int hasRecord(ShareRuleHasPowerBean bean) {
        // Returns 0 when the power check gives a negative result and the rule time check passes, 1
        // when the power check is negative but the time check fails, and -1 in all other cases,
        // including a null bean. init acts only on 0; onSingleClick shows a separate toast for 1.
        if (bean == null) {
            return -1;
        }
        if (ShareWeekAndContentUtils.hasRecord(bean.power) < 0 && TimeZoneUtil.checkRuleTime(bean.rule)) {//有录像回放权限且在时间内
            return 0;
        } else if (ShareWeekAndContentUtils.hasRecord(bean.power) < 0 && !TimeZoneUtil.checkRuleTime(bean.rule)) {//有录像回放权限但不在时间内
            return 1;
        } else {
            return -1;
        }
    }

    //判断有无云权限
    int hasYun(ShareRuleHasPowerBean bean) {
        // Same three-way result as hasRecord, using the cloud replay power check instead.
        if (bean == null) {
            return -1;
        }
        if (ShareWeekAndContentUtils.hasCloudReplay(bean.power) < 0 && TimeZoneUtil.checkRuleTime(bean.rule)) {//有云回放权限且在时间内
            return 0;
        } else if (ShareWeekAndContentUtils.hasCloudReplay(bean.power) < 0 && !TimeZoneUtil.checkRuleTime(bean.rule)) {//有云回放权限但不在时间内
            return 1;
        } else {
            return -1;

        }
    }

    @Override
    public Class<MediaPlayVideoNewFragmentViewModel> getModelClass() {
        return MediaPlayVideoNewFragmentViewModel.class;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters before teardown so no bus message reaches this fragment after its view is
        // gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The screen is kept lit while HomeAcitivty still holds a fragment tagged
        // MediaPlayNewFragment.
        if(((HomeAcitivty)mActivity).getFragment("MediaPlayNewFragment") == null){
            ((HomeAcitivty)mActivity).stopScreenLight();
        }
        // Drops any pending delayed margin reset so it cannot run against the destroyed view.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().sendBusMessage("MediaPlayNewFragment",Message.obtain(null,65727));
        super.onDestroyView();
    }

    /**
     * The playback fragment is cached and reused. The date is set only while it is detached, so
     * calling this while local playback is already shown keeps its current date.
     */
    private void creatMediaPlayVideoNewFragment(String seekDate) {
        if (mediaPlayVideoNewFragment == null) {
            mediaPlayVideoNewFragment = new MediaPlayVideoNewFragment();

        }
        if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayVideoNewFragment)) {
            mediaPlayVideoNewFragment.setDate(seekDate);
            // Replacing video_cl swaps out the cloud fragment if it is there; only one playback
            // fragment fills the frame at a time.
            replaceFragment(mediaPlayVideoNewFragment, R.id.video_cl, "MediaPVNewFragment", R.anim.slide_left_in, R.anim.slide_left_out);

        }
    }

    private void creatMediaPlayVideoYunFragment(String seekDate) {
        if (mediaPlayVideoYunFragment == null) {
            mediaPlayVideoYunFragment = new MediaPlayVideoYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayVideoYunFragment)) {
            mediaPlayVideoYunFragment.setDate(seekDate);
            replaceFragment(mediaPlayVideoYunFragment, R.id.video_cl, "MediaPlayVideoYunFragment", R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    private void initShowType() {
        // The card/cloud switch row is hidden for NVR parents and for parents whose devicecloud
        // value is -1, 0 or 3.
        if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR
                || fatherDeviceInfoBean.getDevicecloud() == -1||fatherDeviceInfoBean.getDevicecloud() == 0
                ||fatherDeviceInfoBean.getDevicecloud() == 3) {
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        // The right-hand title icon opens the channel list and is shown only for child devices
        // that are not double-eye; every other case shows just the name.
        boolean hasRight = false;
        String deviceName = "";
        if (mDeviceInfoBean != null) {
            if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())){//子设备：双目、通道
                if(DeviceSetNewUtils.getChildDeviceIsDoubleEye(mDeviceInfoBean)){//双目
                    deviceName = getTitleName(mDeviceInfoBean);
                }else {//通道
                    hasRight = true;
                    deviceName = getTitleName(mDeviceInfoBean);
                }
            }else {//其他（单设备、父设备）
                deviceName = getTitleName(mDeviceInfoBean);
            }
        }
        //设置标题
        getViewDataBinding().title.setInit(deviceName, this);
        getViewDataBinding().title.setImRightShow(hasRight);
    }

    /**
     * Top-level devices show their nickname, or the device name if the nickname is empty. Child
     * devices show the part after the first dash: "Hall-Ch2" gives "Ch2" and "A-B-C" gives "B". A
     * name with no dash, or a null name, throws inside the try, and the default device_name string
     * is kept.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean){
        String result = mActivity.getResources().getString(R.string.device_name);
        if(deviceInfoBean == null){
            result = mActivity.getResources().getString(R.string.device_name);
        }else if(TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){//非子设备
            if(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                result = deviceInfoBean.getDeviceName();
            }else {
                result = deviceInfoBean.getDeviceNickName();
            }
        }else {
            try {
                DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                String titleName = deviceInfoBean.getDeviceName();
                result = titleName.split("-")[1];
            } catch (Exception e) {
                //名称格式不符时保留默认名称
            }
        }
        return result;
    }

    @Override
    public boolean onBackPressed() {
        // Overlays in fl take priority over playback. Whenever fl holds a fragment, back is
        // consumed and true is returned, even if the overlay handled back itself.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof MediaPlayNewListFragment) {//如果当前fl上是设备列表，则删除
                removeFragment(fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            } else if (fragment instanceof MediaPlayVideoTypeChooseFragment) {//返回关闭类型选择
                removeFragment(fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            } else if (fragment instanceof CloudManageDownFragment) {//云管理界面
                // The cloud manage fragments get the first chance to handle back, for example to
                // leave an inner state; they are removed only when they decline.
                if (!((CloudManageDownFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            } else if (fragment instanceof CloudManageDeleteFragment) {
                if (!((CloudManageDeleteFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            } else if (fragment instanceof MediaPlayVideoTypeChooseFragment) {
                removeFragment(fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            } else if (fragment instanceof CalendarFragment) {
                removeFragment(fragment,R.anim.slide_down_in,R.anim.slide_down_out);
                // The margin is restored 500 ms later rather than at once, so the frame keeps its
                // calendar position while the slide-out animation runs.
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetFl(false);
                    }
                },500);
            } else {
                removeFragment(fragment);
            }
            return true;
        } else {
            // With no overlay, back goes to the active playback fragment. Returning false lets the
            // activity handle back itself.
            Fragment videoFragment = getFragment(R.id.video_cl);
            if (videoFragment != null) {
                if (videoFragment instanceof MediaPlayVideoNewFragment) {
                    return ((MediaPlayVideoNewFragment) videoFragment).onBackPressed();
                } else if (videoFragment instanceof MediaPlayVideoYunFragment) {
                    return ((MediaPlayVideoYunFragment) videoFragment).onBackPressed();
                }
            }
            return false;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.card_model:
                if (!type.get()) {//如果现在不是这个模式
                    return;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {//家人或自己
                    closeCalendar();
                    // Carries the cloud fragment's current date across, so the same day stays
                    // selected after switching; today is used if cloud playback was never opened.
                    creatMediaPlayVideoNewFragment(mediaPlayVideoYunFragment == null ? TimeUtils.getNowTimeDay() : mediaPlayVideoYunFragment.getDate());
                    setType(false);
                } else {//分享
                    // shareRule is set only in init's shared-device branch, so a null rule gives
                    // -1 here and shows the no-permission toast.
                    int value = hasRecord(shareRule);
                    if (value == 0) {//有录像回放权限且在时间内
                        closeCalendar();
                        creatMediaPlayVideoNewFragment(mediaPlayVideoYunFragment == null ? TimeUtils.getNowTimeDay() : mediaPlayVideoYunFragment.getDate());
                        setType(false);
                    } else if (value == 1) {//有录像回放权限但不在时间内
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_card_playback_permission));
                    }
                }
                break;
            case R.id.im_right://切换通道
            case R.id.title://切换通道
                creatMediaPlayNewListFragment();
                break;
            case R.id.yun_model:
                if (type.get()) {//如果是这个模式，无需处理
                    return;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {//家人或自己
                    // Even with ownership or permission, cloud playback is offered only for 4G and
                    // WiFi parents.
                    if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            || fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                        closeCalendar();
                        creatMediaPlayVideoYunFragment(mediaPlayVideoNewFragment == null ? TimeUtils.getNowTimeDay() : mediaPlayVideoNewFragment.getDate());
                        setType(true);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_support_cloud_storage_services));
                    }
                } else {
                    int value = hasYun(shareRule);
                    if (value == 0) {//有云回放权限且在时间内
                        if (fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                                || fatherDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                            closeCalendar();
                            creatMediaPlayVideoYunFragment(mediaPlayVideoNewFragment == null ? TimeUtils.getNowTimeDay() : mediaPlayVideoNewFragment.getDate());
                            setType(true);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_support_cloud_storage_services));
                        }
                    } else if (value == 1) {//有云回放权限但不在时间内
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_cloud_playback_permission));
                    }
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.set_yun:
                // Cloud playback is stopped before the manage page opens; isAdded skips this when
                // the cached cloud fragment is not attached.
                if (mediaPlayVideoYunFragment != null && mediaPlayVideoYunFragment.isAdded()) {
                    mediaPlayVideoYunFragment.closeMonitor();
                    mediaPlayVideoYunFragment.handleMessage(Message.obtain(null, 65725));
                    mediaPlayVideoYunFragment.removeAppEnterBackground();
                }
                showCloudManage();
                break;
        }
    }

    /**
     * The parameters are applied only when the chooser is not already showing, so a second call
     * while it is open changes nothing.
     */
    public void creatMediaPlayVideoTypeChooseFragment(String type, MediaPlayVideoTypeChooseFragment.FromType formType) {
        if (mediaPlayVideoTypeChooseFragment == null) {
            mediaPlayVideoTypeChooseFragment = new MediaPlayVideoTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayVideoTypeChooseFragment)) {
            mediaPlayVideoTypeChooseFragment.setType(type);
            mediaPlayVideoTypeChooseFragment.setFromType(formType);
            addFragment(mediaPlayVideoTypeChooseFragment, R.id.fl, "MediaPlayVideoTypeChooseFragment",R.anim.slide_down_in,R.anim.slide_down_out);
        }
    }

    private void creatMediaPlayNewListFragment() {
        // The list shows from the top of fl, so the calendar margin is cleared first.
        resetFl(false);

        if (mediaPlayNewListFragment == null) {
            mediaPlayNewListFragment = new MediaPlayNewListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mediaPlayNewListFragment)) {
            // For a top-level device getChildList returns an empty list, so only child devices get
            // channel entries.
            mediaPlayNewListFragment.setData(getChildList(mDeviceInfoBean), fatherDeviceInfoBean,1);
            Map<String ,Integer> selectData = new HashMap<>();
            // Marks only the currently playing device as selected in the list.
            selectData.put(mDeviceInfoBean.getDeviceId(),0);
            mediaPlayNewListFragment.setSelectData(selectData);

            mediaPlayNewListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            replaceFragment(mediaPlayNewListFragment, R.id.fl, "MediaPlayNewListFragment",R.anim.slide_down_in,R.anim.slide_down_out);
        }

    }

    /**
     * Runs the delayed margin resets on the main thread; its queue is cleared in
     * creatCalendarFragment and onDestroyView.
     */
    Handler hand = new Handler();

    /**
     * 切换播放源，返回切换前的设备ID
     *
     * @param mDeviceInfoBean
     */
    public String changePlaySrc(DeviceInfoBean mDeviceInfoBean) {
        // Requires a current bean. Only the current bean changes; the parent bean and share rule
        // stay as resolved by setDeviceInfoBean, which fits channels of the same parent picked
        // from the list.
        String previousDeviceid = this.mDeviceInfoBean.getDeviceId();
        this.mDeviceInfoBean = mDeviceInfoBean;

        initTitle();
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoNewFragment) {
            ((MediaPlayVideoNewFragment) fragment).changePlaySrc();
            return previousDeviceid;
        } else if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).changePlaySrc();
            return previousDeviceid;
        }
        // With no playback fragment in video_cl the bean is still replaced, but an empty string is
        // returned instead of the previous ID.
        return "";
    }

    public List<DeviceInfoBean> getChildList(DeviceInfoBean deviceInfoBean) {
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        // Channels come from the parent, so sibling channels are listed wherever the current child
        // sits.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (fatherDeviceInfoBean != null) {
                return getMediaPlayList(fatherDeviceInfoBean, list);
            }
        }
        return list;
    }

    private List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> newList) {
        // Only NVR parents yield entries; any other type returns the list it was given, unchanged.
        if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {//是nvr
            if (deviceInfoBean.getOwned() == 1) {//是家人、自己
                newList.addAll(DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId()));
            } else {
                // Shared viewers see only the children whose device ID matches an iotId in the
                // share list. For children A, B, C and a share list of C, A, the result is A, C in
                // child order; the break stops a repeated iotId from adding a child twice.
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                    if (shareRuleHasPowerBean != null && shareRuleHasPowerBean.sharelist != null) {
                        for (DeviceInfoBean iDeviceInfoBean : deviceInfoBeanList) {
                            for (ShareChBean iShareChBean : shareRuleHasPowerBean.sharelist) {
                                if (iShareChBean.getIotId().equals(iDeviceInfoBean.getDeviceId())) {
                                    newList.add(iDeviceInfoBean);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return newList;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    /**
     * 切换视频类型
     *
     * @param type
     */
    public void changeVideoType(int type) {
        // Does nothing when video_cl holds no playback fragment.
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoNewFragment) {
            ((MediaPlayVideoNewFragment) fragment).changeVideoType(type);
        } else if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).changeVideoType(type);
        }
    }

    /**
     * 全局全屏效果
     *
     * @param full
     */
    public void fullScreenChange(boolean full) {
        if (full) {
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
            // Both rows are made visible first, then initShowType hides the type row again where
            // the device does not offer the switch, so this call must stay after the visibility
            // reset.
            initShowType();
        }
    }

    /**
     * 创建选择日期页面
     *
     * @param click
     */
    public void creatCalendarFragment(long nowTime, CalendarFragment.Click click) {
        // Clears any pending margin reset from an earlier close; left queued, it could set the
        // margin back to 0 after this call set the calendar offset.
        hand.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        // Click handler and date are applied only when the calendar is not already showing.
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(click);
            calendarFragment.setNowDate(nowTime);
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    /**
     * 重新规划fl的位子
     *
     * @param type true为日历时候 false为其他时候
     */
    private void resetFl(boolean type) {
        // When the calendar is shown, fl is pushed down by the dp_398 dimension; every other
        // overlay uses a zero top margin.
        if (type) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            params.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_398);
            getViewDataBinding().fl.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            params.topMargin = 0;
            getViewDataBinding().fl.setLayoutParams(params);
        }
    }

    /**
     * 查询当前月份有录像的内容
     */
    public void getHasFileDay(int year, int month) {
        // Both playback fragments answer this, so the calendar can ask for days with recordings in
        // either mode.
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoNewFragment) {
            ((MediaPlayVideoNewFragment) fragment).queryRecordFileDay(year, month);
        } else if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).queryRecordFileDay(year, month);
        }
    }

    /**
     * 关闭日历页面
     */
    public void closeCalendar() {
        // Does nothing when the fragment in fl is not the calendar, so the mode switches can call
        // it unconditionally.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof CalendarFragment) {
            removeFragment(fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);
                }
            },500);
        }
    }

    /**
     * 重新获取数据，刷新列表
     * @param startTime
     * @param endTime
     * @param pageNumber
     */
    public void getMoreCloudRecordList(String startTime, String endTime, int pageNumber) {
        // This and the other cloud-record methods below act only in cloud mode and do nothing
        // while card playback is shown.
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).getMoreCloudRecordList(startTime, endTime, pageNumber);
        }
    }

    /**
     * 删除云录像数据表 fileId
     *
     * @param list
     */
    public void deleteCloudRecordList(List<String> list, long day) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).deleteCloudRecordList(list, day);
        }
    }


    /**
     * 获取云录像数据表
     *
     * @param startTime
     * @param endTime
     * @param direction
     */
    public void getCloudRecordList(String startTime, String endTime, int direction) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).getCloudRecordList(startTime, endTime, direction);
        }
    }

    /**
     * Returns null, not an empty list, when cloud playback is not in video_cl.
     */
    public List<CloudFileBean> getList() {
        Fragment fragment = getFragment(R.id.video_cl);
        List<CloudFileBean> list = null;
        if (fragment instanceof MediaPlayVideoYunFragment) {
            list = ((MediaPlayVideoYunFragment) fragment).getList();
        }
        return list;
    }

    public void cleanData() {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).cleanData();
        }
    }

    public void downCloudRecord(String fileId) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            Log.e("wy","==333==");
            ((MediaPlayVideoYunFragment) fragment).downCloudRecord(fileId);
        }
    }

    public void dissProgressBar(int mKey) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).dissProgressBar(mKey);
        }
    }

    public void showProgressBar(int mKey) {
        Fragment fragment = getFragment(R.id.video_cl);
        if (fragment instanceof MediaPlayVideoYunFragment) {
            ((MediaPlayVideoYunFragment) fragment).showProgressBar(mKey);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 65586 carries a ChannelListInfoBean in obj. It is stored on the cached list
        // fragment even while detached, and the adapter is refreshed only when that fragment is
        // attached.
        switch (msg.what) {
            case 65586: {//通道信息列表数据
                if (mediaPlayNewListFragment != null) {
                    mediaPlayNewListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                if(FragmentCheckUtil.fragmentIsAdd(mediaPlayNewListFragment)){
                    mediaPlayNewListFragment.updataAdapter();
                }
            }
            break;
        }
        // Always returns false, for handled and unhandled messages alike.
        return false;
    }
}
