/*
 * Hosts the device-sharing page. It lists the users the device is shared with and drives the
 * create and edit flows by stacking step pages into `R.id.fl`; each step calls back into one of
 * the public `creat*`, `edit*` or `ruleComplete` methods with the same rule bean. Requests go
 * through `ShareDeviceViewModel` or `DeviceListController`. When a request starts, a 65592 message
 * opens a loading dialog keyed by the result code. The result later reaches `handleMessage`, which
 * closes that key with 65593. On open the chain runs count (65562), then rules (65558) if any
 * shares are used, then user info (65601), and a failure records `nowErrorType` so the retry
 * dialog repeats only that step.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.ShareDeviceAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.ShareDeviceLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.EncryptionUtil3;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.ShareDeviceViewModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备分享：已分享用户列表(删除、修改规则)，新建分享(星期 -> 时间段 -> 权限 -> 通道 -> 分享方式)。
 * 子页面都放在 R.id.fl 中，结果由 ShareDeviceViewModel / DeviceListController 经 LiveDataBus 以 TAG 发回。
 */
public class ShareDeviceFragment extends BaseViewModelFragment<ShareDeviceViewModel, ShareDeviceLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick,
        StandardInterfaceDialogFragment.SelectResult, ShareDeviceAdapter.ItemClick {
    /**
     * Mode passed to every step page. `CHILD_TYPE_CREAT` ends at choosing a share method, while
     * `CHILD_TYPE_EDIT_USER` submits a change for one existing user.
     */
    final public static int CHILD_TYPE_CREAT = 1;
    final public static int CHILD_TYPE_EDIT_USER = 3;
    final public static String TAG = "ShareDeviceFragment";
    /**
     * Must be set through `setDeviceInfoBean` before `init`; every request and child lookup uses
     * its device id.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Bound header text, made from the "shared" string plus the used/total count in brackets.
     */
    private ObservableField<String> str;
    private ShareDeviceAdapter shareDeviceAdapter;
    /**
     * NVR child devices, filled from the controller cache in `init` or after a 65550 reply. When
     * it ends up empty, clicks are blocked.
     */
    private List<DeviceInfoBean> mChildList = new ArrayList<>();
    private String surplusShareCount = "";//分享剩余
    /**
     * 分享方式：1 二维码，2 好友，3 链接
     */
    private int shareType = 1;
    /**
     * Stays null until a count or user-info reply arrives. `delete_all` shows a different toast
     * for null than for an empty list.
     */
    private ArrayList<UserInfoBean> shareInfoBeans;
    /**
     * User picked for single deletion; it is read only when dialog type 5 is confirmed.
     */
    private UserInfoBean deleteUser = null;
    /**
     * Remaining share slots, which block `add_share` at 0 or below. It starts at 8 until a count
     * reply replaces it.
     */
    int mShareRemainNumber = 8;

    /**
     * Which load step failed last. The retry dialog uses it to choose both its message and what to
     * repeat.
     */
    enum ErrorType {
        NONE, GET_SHARE_COUNT, GET_SHARE_RULE, GET_SHARE_USER_INFO
    }

    ErrorType nowErrorType = ErrorType.NONE;

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public String getSurplusShareCount() {
        return surplusShareCount;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public List<DeviceInfoBean> getChildList() {
        return mChildList;
    }

    /**
     * `notifyChange` makes the header refresh even when `set` sees the same text.
     */
    public void setStr(String e) {
        str.set(e);
        str.notifyChange();
    }

    @Override
    public void onItemClick(View v, UserInfoBean userInfoBean) {
        switch (v.getId()) {
            case R.id.edit://修改
                // Uses the rule cached by the controller; if no rule is cached, the click does
                // nothing.
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), userInfoBean.getUserId());
                if (shareRuleHasPowerBean != null) {
                    creatShareEditChooseFragment(userInfoBean, shareRuleHasPowerBean);
                }
                break;
            case R.id.delete://删除
                deleteUser = userInfoBean;
                // Deletion waits for confirmation through dialog type 5.
                creatDialog(5, mActivity.getResources().getString(R.string.confirm_delete_current_sharing_user));
                break;
        }
    }

    private void creatShareEditChooseFragment(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceModifySelectFragment fragment = new ShareDeviceModifySelectFragment();
        fragment.setInit(userInfoBean, shareRuleHasPowerBean);
        addFragment(fragment, R.id.fl, ShareDeviceModifySelectFragment.TAG);
    }

    /**
     * 新建或修改星期
     */
    public void creatShareDayFragment(int type, UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceForDayFragment fragment = new ShareDeviceForDayFragment();
        fragment.setInit(type, userInfoBean, shareRuleHasPowerBean);
        addFragment(fragment, R.id.fl, ShareDeviceForDayFragment.TAG);
    }

    /**
     * Each step page is added to `R.id.fl` under its own TAG and receives the same mode, user and
     * bean, so later steps see what earlier ones wrote.
     */
    public void creatShareTimeFragment(int type, UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceForTimeFragment fragment = new ShareDeviceForTimeFragment();
        fragment.setInit(type, userInfoBean, shareRuleHasPowerBean);
        addFragment(fragment, R.id.fl, ShareDeviceForTimeFragment.TAG);
    }

    public void creatShareContextFragment(int type, UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceForContextFragment fragment = new ShareDeviceForContextFragment();
        fragment.setInit(type, userInfoBean, shareRuleHasPowerBean);
        addFragment(fragment, R.id.fl, ShareDeviceForContextFragment.TAG);
    }

    public void creatShareChannelFragment(int type, UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceForChannelFragment fragment = new ShareDeviceForChannelFragment();
        fragment.setInit(type, userInfoBean, shareRuleHasPowerBean);
        addFragment(fragment, R.id.fl, ShareDeviceForChannelFragment.TAG);
    }

    //编辑时间
    public void editTime(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Editing the schedule runs the weekday, time and permission steps in edit mode, then
        // submits from the permission page.
        creatShareDayFragment(CHILD_TYPE_EDIT_USER, userInfoBean, shareRuleHasPowerBean);
    }

    //修改通道
    public void editChannel(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Channel edits open that page directly in edit mode.
        creatShareChannelFragment(CHILD_TYPE_EDIT_USER, userInfoBean, shareRuleHasPowerBean);
    }

    //修改权限
    public void editRule(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Permission edits open only the permission step, which submits at once since it is an
        // edit.
        creatShareContextFragment(CHILD_TYPE_EDIT_USER, userInfoBean, shareRuleHasPowerBean);
    }

    /**
     * 权限(及通道)选好之后：新建时选分享方式，编辑时提交修改
     */
    public void ruleComplete(int type, UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean, ArrayList<String> deleteChannel) {
        //规则以GMT时间提交，本地的规则保持不变
        ShareRuleHasPowerBean gmtRule = JSON.parseObject(JSON.toJSONString(shareRuleHasPowerBean), ShareRuleHasPowerBean.class);
        // Both the time periods and the week mask of the copy are converted before sending.
        gmtRule.rule.toGMTTimeZone();
        gmtRule.rule.toGMTWeekTimeZone();
        // New rules go on to choosing how to share, while edits are sent to the server straight
        // away.
        if (type == CHILD_TYPE_CREAT) {
            creatShareNewType(gmtRule);
        } else {
            editShare(userInfoBean, gmtRule, deleteChannel);
        }
    }

    //编辑后将规则提交服务器
    public void editShare(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean, ArrayList<String> deleteChannel) {
        ArrayList<UserInfoBean> userInfoBeans = new ArrayList<>();
        userInfoBeans.add(userInfoBean);
        // The loading dialog opens only if the request started; its result arrives as 65559.
        if (baseViewModel.editRule(deviceInfoBean, userInfoBeans, shareRuleHasPowerBean, deleteChannel)) {
            handleMessage(Message.obtain(null, 65592, 65559, 0));
        }
    }

    private void creatShareQRShowFragment(String key) {
        ShareDeviceWithQrFragment fragment = new ShareDeviceWithQrFragment();
        // The key is passed along with whatever `shareType` holds at this point.
        fragment.setInit(key, shareType, deviceInfoBean);
        addFragment(fragment, R.id.fl, ShareDeviceWithQrFragment.TAG);
    }

    public void creatShareToFriendFragment(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceWithInitiativeFragment shareToFriendFragment = new ShareDeviceWithInitiativeFragment();
        // Sets `shareType` to 2 for the rule built later by `creatShareRule2`, and clears the step
        // pages before adding the friend page.
        shareType = 2;
        removeListFragment(R.id.fl);
        shareToFriendFragment.setShareRuleHasPowerBean(shareRuleHasPowerBean);
        addFragment(shareToFriendFragment, R.id.fl, ShareDeviceWithInitiativeFragment.TAG);
    }

    public void creatShareNewType(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ShareDeviceSelectShareTypeFragment shareNewTypeFragment = new ShareDeviceSelectShareTypeFragment();
        shareNewTypeFragment.setShareRuleHasPowerBean(shareRuleHasPowerBean);
        addFragment(shareNewTypeFragment, R.id.fl, ShareDeviceSelectShareTypeFragment.TAG);
    }

    /**
     * 先向云端取分享二维码(65553)，成功后把规则挂到二维码上(65554)
     */
    public void creatRule(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // `getShareIds` includes NVR children, so the QR request covers the main device and all
        // its cached channels.
        JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, shareType);
        if (baseViewModel.getSharerQrCode(getShareIds(), jsonArray)) {
            handleMessage(Message.obtain(null, 65592, 65553, 0));
        }
    }

    /**
     * 分享给好友：规则以"昵称_设备名_好友userId_厂商"的MD5为标识提交(65817)，成功后再云端分享(65811)
     */
    public void creatShareRule2(ShareRuleHasPowerBean shareRuleHasPowerBean, String msg) {
        JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, shareType);
        String remarkStr = EncryptionUtil3.creatMD5(UserInfoController.getInstance().getUserInfoBean().getUserNick() + "_" + deviceInfoBean.getDeviceName() + "_" + msg + "_" + StringConstantResource.APP_VENDOR);
        // The 65817 dialog opened here stays open until `shareDevicesAndScenes` rejects the id
        // count or a 65811 reply closes it.
        if (baseViewModel.submitSharingRules(jsonArray, remarkStr, 65817)) {
            handleMessage(Message.obtain(null, 65592, 65817, 0));
        }
    }

    public void shareDevicesAndScenes(String key) {
        ArrayList<String> deviceIDs = getShareIds();
        //主设备也计入，最多32个
        if (deviceIDs.size() > 32) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_can_not_over_64));
            // Closes the 65817 dialog opened when the rule was submitted, since the flow stops
            // here.
            handleMessage(Message.obtain(null, 65593, 65817, 0));
            return;
        }
        if (baseViewModel.shareDevicesAndScenes(key, deviceIDs)) {
            handleMessage(Message.obtain(null, 65592, 65811, 0));
        }
    }

    /**
     * 主设备及(NVR的)全部子设备
     */
    private ArrayList<String> getShareIds() {
        // The main device id always comes first and, for an NVR, the children cached by the
        // controller follow. An NVR with 4 cached channels gives 5 ids.
        ArrayList<String> deviceIDs = new ArrayList<>();
        deviceIDs.add(deviceInfoBean.getDeviceId());
        if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
            List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (deviceInfoBeanList != null) {
                for (DeviceInfoBean bean : deviceInfoBeanList) {
                    deviceIDs.add(bean.getDeviceId());
                }
            }
        }
        return deviceIDs;
    }

    public void getIdentityFromServer(String key) {
        if (baseViewModel.getIdentityFromServer(key)) {
            // Opens a loading dialog keyed 65816 once the request has started.
            handleMessage(Message.obtain(null, 65592, 65816, 0));
        }
    }

    @Override
    protected void init() {
        // Reset so that `delete_all` reports no data until a fresh list arrives.
        shareInfoBeans = null;
        // Registers under TAG so results sent for this page reach it; `onDestroyView` removes the
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        if (deviceInfoBean != null) {
            str = new ObservableField<>("");
            // The title uses the nickname when present, otherwise the device name.
            getViewDataBinding().title.setInit(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName(), this);
            getViewDataBinding().deleteAll.setOnClickListener(this);
            getViewDataBinding().addShare.setOnClickListener(this);
            shareDeviceAdapter = new ShareDeviceAdapter();
            shareDeviceAdapter.setListener(this);
            getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
            getViewDataBinding().rv.setAdapter(shareDeviceAdapter);
            getViewDataBinding().setStr(str);
            // Starts the load chain with the share count.
            if (baseViewModel.shareCountUser(deviceInfoBean)) {
                handleMessage(Message.obtain(null, 65592, 65562, 0));//请求数量
            }
            //NVR 先取子设备(通道)
            if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                // Cached children are reused; otherwise they are fetched and arrive as 65550.
                if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                    mChildList.clear();
                    mChildList.addAll(deviceInfoBeanList);
                } else {
                    baseViewModel.getChildDevice(deviceInfoBean);
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            // Without a device the page cannot work, so it closes itself.
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes, so bus results no longer reach a destroyed binding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * R.id.fl 中有子页面时先交给它，不处理就移除它
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (!(fragment instanceof BaseFragment) || !((BaseFragment) fragment).onBackPressed()) {
                removeFragment(fragment);
            }
            // Back is consumed whenever a step page exists, whether that page handled it or was
            // removed.
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.delete_all:
                if (shareInfoBeans != null) {
                    if (shareInfoBeans.size() > 0) {
                        creatDialog(4, mActivity.getResources().getString(R.string.confirm_delete_all_shared_users));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_has_no_sharers));
                }
                break;
            case R.id.add_share:
                // Refused when the parsed count leaves no free slot.
                if (mShareRemainNumber <= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_can_not_over_64));
                    break;
                }
                // A new rule starts at the weekday step with no user and no bean; the Day page
                // creates the bean.
                creatShareDayFragment(CHILD_TYPE_CREAT, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 opens and 65593 closes the loading dialog, and `arg1` is the key that pairs
            // them. For example, a count request opens with 65562 and its reply closes 65562.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65553:
                // Only failure is handled here. On success the dialog stays open until the 65554
                // reply closes it.
                if (msg.arg1 != 0) {
                    handleMessage(Message.obtain(null, 65593, 65553, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            case 65559:
                handleMessage(Message.obtain(null, 65593, 65559, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_success));
                    // A successful edit clears the step pages and returns to the user list.
                    removeListFragment(R.id.fl);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65550://子设备
                // A failed fetch keeps the old list. If the list is empty the page is locked and
                // dialog 0 offers to fetch again.
                if (msg.arg1 == 0) {
                    List<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    mChildList.clear();
                    if (deviceInfoBeans != null) {
                        mChildList.addAll(deviceInfoBeans);
                    }
                }
                if (mChildList.size() == 0) {
                    setNoClickEvent(true);
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                } else {
                    setNoClickEvent(false);
                }
                break;
            case 65601: {//分享用户信息，结果在 obj(删除后刷新时无 obj)
                int result = msg.obj instanceof Integer ? (Integer) msg.obj : msg.arg1;
                if (result == 0) {
                    nowErrorType = ErrorType.NONE;
                    // Reads the controller's cached list, which `delete_all` and dialog 4 later
                    // use.
                    shareInfoBeans = DeviceListController.getInstance().getSharedInfoList(deviceInfoBean.getDeviceId());
                    shareDeviceAdapter.setData(shareInfoBeans);
                } else {
                    nowErrorType = ErrorType.GET_SHARE_USER_INFO;
                    creatRefreshDialog();
                }
                break;
            }
            case 65562://已分享数量 "已用/总数"
                // Only "digits/digits" is accepted. For "3/64" the first number is taken as used
                // and the second as the total, so `mShareRemainNumber` = 64 - 3 = 61, and because
                // 3 is not 0 the rules are fetched next. For "0/64" the list is set empty and no
                // rules are requested.
                if (msg.arg1 == 0 && msg.obj != null && msg.obj.toString().matches("\\d+/\\d+")) {
                    surplusShareCount = msg.obj.toString();
                    updataShowSurplusShareCount();
                    String[] shareCounts = msg.obj.toString().split("/");
                    String all = shareCounts.length >= 1 ? shareCounts[0] : "0";
                    String sharn = shareCounts.length >= 2 ? shareCounts[1] : "0";
                    mShareRemainNumber = Integer.valueOf(sharn) - Integer.valueOf(all);
                    if (Integer.valueOf(all) != 0) {
                        getShareRule();
                    } else {
                        shareInfoBeans = new ArrayList<>();
                        shareDeviceAdapter.setData(shareInfoBeans);
                    }
                    handleMessage(Message.obtain(null, 65593, 65562, 0));
                } else {
                    // Any other reply falls back to showing 0/`SHARE_MAX` and allowing `SHARE_MAX`
                    // slots, then offers a retry.
                    handleMessage(Message.obtain(null, 65593, 65562, 0));
                    surplusShareCount = "0/" + SHARE_MAX;
                    updataShowSurplusShareCount();
                    mShareRemainNumber = SHARE_MAX;
                    nowErrorType = ErrorType.GET_SHARE_COUNT;
                    creatRefreshDialog();
                }
                break;
            case 65558://分享规则，成功后取用户信息
                handleMessage(Message.obtain(null, 65593, 65558, 0));
                if (msg.arg1 == 0) {
                    // With rules loaded, user info is requested next and comes back as 65601.
                    DeviceListController.getInstance().getSharedInfo(deviceInfoBean.getDeviceId());
                } else {
                    nowErrorType = ErrorType.GET_SHARE_RULE;
                    creatRefreshDialog();
                }
                break;
            case 65561://删除分享
                handleMessage(Message.obtain(null, 65593, 65561, 0));
                if (msg.arg1 == 0) {
                    // `obj` is the map of removed users handed to the controller. The count is
                    // then requested again, which rebuilds the list through 65562.
                    DeviceListController.getInstance().deletSharedInfoList(deviceInfoBean.getDeviceId(), (HashMap) msg.obj);
                    baseViewModel.shareCountUser(deviceInfoBean);//更新数量
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65554://规则已挂到二维码上，显示二维码
                // Closes the 65553 key, since both QR requests share that dialog.
                handleMessage(Message.obtain(null, 65593, 65553, 0));
                if (msg.arg1 == 0) {
                    String key = (String) msg.obj;
                    // The QR page replaces the step pages.
                    removeListFragment(R.id.fl);
                    creatShareQRShowFragment(key);
                } else if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65811://分享给好友结果
                // Both keys are closed because the friend flow opens dialogs under 65811 and
                // 65817.
                handleMessage(Message.obtain(null, 65593, 65811, 0));
                handleMessage(Message.obtain(null, 65593, 65817, 0));
                if (msg.arg1 == 0) {
                    removeListFragment(R.id.fl);
                    baseViewModel.shareCountUser(deviceInfoBean);
                }
                // `obj` is shown as a toast for both success and failure.
                ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Total slot count assumed when the count reply cannot be used.
     */
    private static final int SHARE_MAX = 64;

    private void getShareRule() {
        // The dialog opens only if the request started; the reply arrives as 65558.
        if (baseViewModel.getShareRule(deviceInfoBean.getDeviceId())) {
            handleMessage(Message.obtain(null, 65592, 65558, 0));
        }
    }

    private void updataShowSurplusShareCount() {
        setStr(mActivity.getResources().getString(R.string.shared) + "(" + surplusShareCount + ")");
    }

    void creatRefreshDialog() {
        // Any state other than a count or rule failure shows the user-info failure text.
        creatDialog(3, nowErrorType == ErrorType.GET_SHARE_COUNT ? mActivity.getResources().getString(R.string.get_share_count_fail) : nowErrorType == ErrorType.GET_SHARE_RULE ? mActivity.getResources().getString(R.string.get_share_rule_fail) : mActivity.getResources().getString(R.string.get_share_user_info_fail));
    }

    private void creatDialog(int type, String content) {
        StandardInterfaceDialogFragment<String> dialogFragment = new StandardInterfaceDialogFragment<>();
        // `type` comes back in `selectResult`, where it selects the action.
        dialogFragment.initContent(content, type);
        dialogFragment.setInterface(this);
        dialogFragment.show(getChildFragmentManager(), StandardInterfaceDialogFragment.TAG);
    }

    /**
     * 0 重取子设备，3 重试失败的那一步，4 删除全部分享用户，5 删除 deleteUser
     */
    @Override
    public void selectResult(boolean result, int type) {
        // Cancelling does nothing for every dialog type.
        if (!result) {
            return;
        }
        switch (type) {
            case 0:
                baseViewModel.getChildDevice(deviceInfoBean);
                break;
            case 3:
                if (nowErrorType == ErrorType.GET_SHARE_COUNT) {
                    baseViewModel.shareCountUser(deviceInfoBean);
                } else if (nowErrorType == ErrorType.GET_SHARE_RULE) {
                    getShareRule();
                } else {
                    // Any other error state retries the user-info fetch.
                    DeviceListController.getInstance().getSharedInfo(deviceInfoBean.getDeviceId());
                }
                break;
            case 4:
                // Checked again at confirmation time, since the list may have been reloaded while
                // the dialog was open.
                if (shareInfoBeans != null && shareInfoBeans.size() > 0) {
                    deletShare(deviceInfoBean, shareInfoBeans);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
                }
                break;
            case 5:
                if (deleteUser != null) {
                    ArrayList<UserInfoBean> users = new ArrayList<>();
                    users.add(deleteUser);
                    deletShare(deviceInfoBean, users);
                }
                break;
            default:
                break;
        }
    }

    protected void deletShare(DeviceInfoBean deviceInfoBean, ArrayList<UserInfoBean> userInfoBeans) {
        // False means the request never started, so a toast replaces the loading dialog; the
        // result of a started request arrives as 65561.
        if (baseViewModel.deletShareDevice(deviceInfoBean, userInfoBeans)) {
            handleMessage(Message.obtain(null, 65592, 65561, 0));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_device_share_error));
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class<ShareDeviceViewModel> getModelClass() {
        return ShareDeviceViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The ViewModel is scoped to this fragment, so it lives only as long as this page.
        return this;
    }
}
