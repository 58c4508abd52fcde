/*
 * Screen for one device that lists the users it is shared with and lets the owner create, edit and
 * delete those shares. On init it requests the share count. When the used count is nonzero, that
 * chains into fetching the share rules and then the shared-user list. Each request opens a loading
 * dialog keyed by its message code, and the matching result in handleMessage closes it. Step
 * screens (time, channel, context, type, friend, QR) are created lazily and stacked into R.id.fl.
 * Failed loads are remembered in nowErrorType, so the refresh dialog's confirm button retries the
 * request that failed.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ShareNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentShareNewLayoutBinding;
import com.ml.yunmonitord.download.MD5Util;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.ShareNewFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ShareNewFragment extends BaseViewModelFragment<ShareNewFragmentViewModel, FragmentShareNewLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick,
        DialogFragment2.Click, ShareNewAdapter.ItemClick {
    /**
     * Mode flags handed to the child fragments' setInit: 1 when a new share is being created from
     * the add button, 3 when an existing user's rule is being edited.
     */
    final public static int CHILD_TYPE_CREAT =1;
    final public static int CHILD_TYPE_EDIT_USER =3;
    final public static String TAG = "ShareNewFragment";
    /**
     * Must be set through setDeviceInfoBean before init runs; when it is null, init shows an error
     * toast and backs out of the screen.
     */
    private   DeviceInfoBean  deviceInfoBean;
    /**
     * Bound into the layout by init and only created there when deviceInfoBean is non-null, so
     * setStr before that point would hit a null field.
     */
    private ObservableField<String> str;
    private ShareNewAdapter shareNewAdapter;
    /**
     * Child devices of an NVR. They are filled from the controller cache in init, or by the 65550
     * result after getChildDevice. Its size is passed to creatRule for type-0 devices.
     */
    private List<DeviceInfoBean> mChildList = new ArrayList<>();
    /**
     * Raw "used/total" text from the share-count result, shown in the title; reset to "0/32" when
     * that request fails.
     */
    private String surplusShareCount = "";//分吗剩余

    public  DeviceInfoBean getDeviceInfoBean(){
        return  deviceInfoBean;
    }

    public String getSurplusShareCount() {
        return surplusShareCount;
    }

    /**
     * notifyChange is called after set, so bound views refresh even when the new text equals the
     * old one.
     */
    public void setStr(String e){
        str.set(e);
        str.notifyChange();
    }

    @Override
    public void onItemClick(View v, UserInfoBean userInfoBean) {
        switch (v.getId()) {
            case R.id.edit://修改
                ShareRuleHasPowerBean shareRuleHasPowerBean= DeviceListController.getInstance().getShareRule(deviceInfoBean.deviceId,userInfoBean.getUserId());
                if (shareRuleHasPowerBean!=null){
                    creatShareEditChooseFragment(userInfoBean,shareRuleHasPowerBean);
                }
                break;
            case R.id.delete://删除
                //弹框提示是否删除
                deleteUser=userInfoBean;
                creatDialog(5,mActivity.getResources().getString(R.string.confirm_delete_current_sharing_user));
                break;
        }
    }
    /**
     * Reuses one instance across calls, and only adds it when it is not already attached, so
     * repeated taps cannot stack duplicates; setInit runs before each add so the screen reflects
     * the latest mode, user and rule.
     */
    public void  creatShareNewChannelFragment(int type,UserInfoBean userInfoBean,ShareRuleHasPowerBean shareRuleHasPowerBean){
        if (shareNewChannelFragment==null){
            shareNewChannelFragment = new ShareNewChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareNewChannelFragment)) {
            shareNewChannelFragment.setInit(type,userInfoBean,shareRuleHasPowerBean);//通道
            addFragment(shareNewChannelFragment, R.id.fl, "ShareNewContextFragment");
        }
    }
    /**
     * Same lazy-create and add-once pattern as the channel screen, carrying the user and rule
     * being edited.
     */
    private void creatShareEditChooseFragment(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (shareEditChooseFragment==null){
            shareEditChooseFragment =new ShareEditChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareEditChooseFragment)) {
            shareEditChooseFragment.setInit(userInfoBean,shareRuleHasPowerBean);
            addFragment(shareEditChooseFragment, R.id.fl, "ShareEditChooseFragment");
        }
    }

    //编辑时间
    public void editTime(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
       creatShareNewTimeFragment(CHILD_TYPE_EDIT_USER,userInfoBean,shareRuleHasPowerBean);
    }

    //修改通道
    public void editChannel(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        creatShareNewChannelFragment(CHILD_TYPE_EDIT_USER,userInfoBean,shareRuleHasPowerBean);//编辑修改通道
    }

   //修改通道or时间权限
    public void editRule(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        creatShareNewContextFragment(CHILD_TYPE_EDIT_USER,userInfoBean,shareRuleHasPowerBean);//更改设置
    }

    /**
     * When the add button is tapped, user and rule are null with mode 1; editTime passes the
     * user's values with mode 3.
     */
    private void creatShareNewTimeFragment(int type,UserInfoBean userInfoBean,ShareRuleHasPowerBean shareRuleHasPowerBean){
        if (shareNewTimeFragment==null){
            shareNewTimeFragment = new ShareNewTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareNewTimeFragment)) {
            shareNewTimeFragment.setInit(type,userInfoBean,shareRuleHasPowerBean);
            addFragment(shareNewTimeFragment, R.id.fl, "ShareNewTimeFragment");
        }
    }
    //编辑时权限确定后将编辑的value 传给服务器
    public void editShare(UserInfoBean userInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ArrayList<UserInfoBean> userInfoBeans = new ArrayList<>();
        userInfoBeans.add(userInfoBean);
        if (baseViewModel.editRule(deviceInfoBean,userInfoBeans,shareRuleHasPowerBean)){
            handleMessage(Message.obtain(null,65592,65559,0));
        }
    }
    private ShareNewShowQRFragment shareDeviceShowQRFragment;
    /**
     * The key comes from the 65554 result, after the stack in R.id.fl has been cleared.
     */
    private void creatShareQRShowFragment(String key) {
        if (shareDeviceShowQRFragment==null){
            shareDeviceShowQRFragment =new ShareNewShowQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceShowQRFragment)) {
            shareDeviceShowQRFragment.setQrKey(key);
            addFragment(shareDeviceShowQRFragment, R.id.fl, "ShareDeviceShowQRFragment");
        }
    }
    private ShareNewContextFragment shareNewContextFragment;
    public void creatShareNewContextFragment (int type,UserInfoBean userInfoBean,ShareRuleHasPowerBean shareRuleHasPowerBean){
        if (shareNewContextFragment==null){
            shareNewContextFragment = new ShareNewContextFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareNewContextFragment)) {
            shareNewContextFragment.setInit(type,userInfoBean,shareRuleHasPowerBean);
            addFragment(shareNewContextFragment, R.id.fl, "ShareNewContextFragment");
        }
    }
    private ShareToFriendFragment shareToFriendFragment;
    /**
     * Clears every fragment in R.id.fl before adding, so this screen replaces the whole step stack
     * rather than sitting on top of it.
     */
    public void  creatShareToFriendFragment(ShareRuleHasPowerBean shareRuleHasPowerBean){
        if (shareToFriendFragment==null){
            shareToFriendFragment = new ShareToFriendFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareToFriendFragment)) {
            removeListFragment(R.id.fl);
            shareToFriendFragment.setShareRuleHasPowerBean(shareRuleHasPowerBean);
            addFragment(shareToFriendFragment, R.id.fl, "ShareToFriendFragment");
        }
    }
    private ShareNewTypeFragment shareNewTypeFragment;
    public void creatShareNewType(ShareRuleHasPowerBean shareRuleHasPowerBean){
        if (shareNewTypeFragment==null){
            shareNewTypeFragment = new ShareNewTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareNewTypeFragment)) {
            shareNewTypeFragment.setShareRuleHasPowerBean(shareRuleHasPowerBean);
            addFragment(shareNewTypeFragment, R.id.fl, "ShareNewTypeFragment");
        }
    }

    private ShareEditChooseFragment shareEditChooseFragment;
    private ShareNewChannelFragment shareNewChannelFragment;
    private ShareNewTimeFragment shareNewTimeFragment;

    /**
     * Null until the shared-user list has loaded (init resets it), which onSingleClick reports as
     * "no sharers"; an empty list gets a different toast.
     */
    private ArrayList<UserInfoBean> shareInfoBeans;

    /**
     * Builds the rule JSON and requests a share QR code. Devices whose type is not 0 share only
     * themselves, with a child count of 0. A type-0 device adds every cached child id after its
     * own; for example, a device with three cached children sends four ids and mChildList.size()
     * as the count. The loading dialog uses key 65553; the 65554 result closes it and shows the QR
     * screen.
     */
    public void creatRule(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (deviceInfoBean.getDeviceType()!= 0){
            JSONArray jsonArray= baseViewModel.creatRule(deviceInfoBean,shareRuleHasPowerBean,0);
            ArrayList<String> deviceIDs=new ArrayList<>();
            deviceIDs.add(deviceInfoBean.getDeviceId());
            if (baseViewModel.getSharerQrCode(deviceIDs,jsonArray)){
                handleMessage(Message.obtain(null,65592,65553,0));
            }
        }else {
            JSONArray jsonArray= baseViewModel.creatRule(deviceInfoBean,shareRuleHasPowerBean,mChildList.size());
            ArrayList<String> deviceIDs=new ArrayList<>();
            deviceIDs.add(deviceInfoBean.getDeviceId());
            List<DeviceInfoBean>deviceInfoBeanList =DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (deviceInfoBeanList !=null){
                for (DeviceInfoBean bean: deviceInfoBeanList) {
                    deviceIDs.add(bean.getDeviceId());
                }
            }
            if (baseViewModel.getSharerQrCode(deviceIDs,jsonArray)){
                handleMessage(Message.obtain(null,65592,65553,0));
            }
        }
    }
    /**
     * Same device and rule split as creatRule, but submits the rules with code 65817 instead of
     * asking for a QR code.
     */
    public void creatShareRule2(ShareRuleHasPowerBean shareRuleHasPowerBean,String msg) {
        //非中心动态码
        if (deviceInfoBean.getDeviceType() != 0) {
            JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, 0);
            ArrayList<String> deviceIDs = new ArrayList<>();
            deviceIDs.add(deviceInfoBean.getDeviceId());
            // The remark is the lowercase MD5 of user nick, device name, msg and the app_vendor
            // string, joined by underscores.
            String remarkStr= MD5Util.getStringMD5Lower(UserInfoController.getInstance().getUserInfoBean().getUserNick() + "_" +deviceInfoBean.getDeviceName()+"_"+msg+"_"+getString(R.string.app_vendor));
            if (baseViewModel.submitSharingRules(jsonArray,remarkStr,65817)) {
                handleMessage(Message.obtain(null, 65592, 65817, 0));
            }
        } else {//中心动态码
            JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, mChildList.size());
            ArrayList<String> deviceIDs = new ArrayList<>();
            deviceIDs.add(deviceInfoBean.getDeviceId());
            List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (deviceInfoBeanList != null) {
                for (DeviceInfoBean bean : deviceInfoBeanList) {
                    deviceIDs.add(bean.getDeviceId());
                }
            }
            // Same remark derivation as the other branch, so both branches tag their submission
            // identically.
            String remarkStr= MD5Util.getStringMD5Lower(UserInfoController.getInstance().getUserInfoBean().getUserNick() + "_" +deviceInfoBean.getDeviceName()+"_"+msg+"_"+getString(R.string.app_vendor));
            if (baseViewModel.submitSharingRules(jsonArray,remarkStr,65817)) {
                handleMessage(Message.obtain(null, 65592, 65817, 0));
            }
        }
    }

    /**
     * Shares under key. A type-0 device sends itself plus all cached children, and is refused
     * locally when the list exceeds 32 ids, for example 1 device plus 32 children. On that refusal
     * the loading dialog keyed 65817, opened by creatShareRule2, is closed and nothing is sent.
     * Other types send only their own id. The loading dialog for this request is keyed 65811.
     */
    public void shareDevicesAndScenes(String key) {
        if (deviceInfoBean.getDeviceType() == 0) {
            ArrayList<String> deviceIDs = new ArrayList<>();
            deviceIDs.add(deviceInfoBean.getDeviceId());
            List<DeviceInfoBean>deviceInfoBeanList =DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (deviceInfoBeanList !=null){
                for (DeviceInfoBean bean: deviceInfoBeanList) {
                    deviceIDs.add(bean.getDeviceId());
                }
            }
            // The limit counts the parent id too, so at most 31 children fit.
            if (deviceIDs.size()>32){
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_can_not_over_64));
                handleMessage(Message.obtain(null,65593,65817,0));
                return;
            }
            if (baseViewModel.shareDevicesAndScenes(key, deviceIDs)) {
                handleMessage(Message.obtain(null, 65592, 65811, 0));
            }
        } else {
            ArrayList<String> deviceIDs = new ArrayList<>();
            deviceIDs.add(deviceInfoBean.getDeviceId());
            if (baseViewModel.shareDevicesAndScenes(key, deviceIDs)) {
                handleMessage(Message.obtain(null, 65592, 65811, 0));
            }
        }
    }

    /**
     * The loading dialog is keyed 65816; its close is not handled in handleMessage here.
     */
    public void getIdentityFromServer(String key) {
        if (baseViewModel.getIdentityFromServer(key)) {
            handleMessage(Message.obtain(null, 65592, 65816, 0));
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    protected void init() {
        shareInfoBeans=null;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        if (deviceInfoBean != null) {
            str = new ObservableField<>("");
            getViewDataBinding().title.setInit(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())?deviceInfoBean.getDeviceName():deviceInfoBean.getDeviceNickName(), this);
            getViewDataBinding().deleteAll.setOnClickListener(this);
            getViewDataBinding().addShare.setOnClickListener(this);
            shareNewAdapter = new ShareNewAdapter();
            shareNewAdapter.setListener(this);
            getViewDataBinding().rv.setAdapter(shareNewAdapter);
            getViewDataBinding().setStr(str);
            // When the count request is sent, the loading dialog keyed 65562 is shown; its result
            // drives the rule and list loads.
            if (baseViewModel.shareCountUser(deviceInfoBean)) {
                handleMessage(Message.obtain(null, 65592, 65562, 0));//请求数量
            }
            // NVR children come from the controller cache when it has any. Otherwise they are
            // requested and arrive as the 65550 result.
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                    mChildList.clear();
                    mChildList.addAll(deviceInfoBeanList);
                } else {
                    baseViewModel.getChildDevice(deviceInfoBean);
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.deviceInfo_error));
            mActivity.onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment!=null){
            if (fragment instanceof DialogFragment2){
                removeNoAnimFragment(DialogFragment2.TAG);
            }else if (fragment instanceof ShareNewTimeFragment){
                if(((ShareNewTimeFragment)fragment).onBackPressed()){
                    return  true;
                }else {
                    removeFragment(R.id.fl);
                }
            }else {
                removeFragment(R.id.fl);
            }
            return true;
        }else {
            return false;
        }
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
                creatShareNewTimeFragment(CHILD_TYPE_CREAT,null,null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // show loading dialog
            case 65592:

                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // cancel loading dialog
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65553:
                // Only arg1 == 1 is acted on here: the QR loading dialog is closed and any text
                // message is toasted. The success result arrives as 65554.
                if (msg.arg1 == 1) {
                    Message message = Message.obtain(null,65593, 65553, 0);
                    handleMessage(message);
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            case 65559:
                handleMessage(Message.obtain(null, 65593, 65559, 0));
                // On success the edit-choice screen is removed from R.id.fl and a success toast is
                // shown; otherwise obj holds the error text.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_success));
                    removeListFragment("ShareEditChooseFragment",R.id.fl);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // child devices loaded
            case 65550:
                // An empty child list is treated like a failure. Clicks are blocked and dialog
                // type 0 is shown, whose confirm re-requests the children. Clicks are re-enabled
                // only once at least one child is present.
                if (msg.arg1 == 0) {
                    List<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    mChildList.clear();
                    if (deviceInfoBeans != null) {
                        mChildList.addAll(deviceInfoBeans);
                    }
                    if (mChildList==null||mChildList.size()==0){
                        setNoClickEvent(true);
                        creatDialog(0,mActivity.getResources().getString(R.string.device_child_dismiss));
                    }else {
                        setNoClickEvent(false);
                    }
                } else {
                    setNoClickEvent(true);
                    creatDialog(0,mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 65601:
                handleMessage(Message.obtain(null, 65593, 65558, 0));
                // 结果在 obj（删除后刷新时无 obj）
                if ((msg.obj instanceof Integer ? (Integer) msg.obj : msg.arg1) == 0) {
                    nowErrorType=ErrorType.NONE;
                    shareInfoBeans = DeviceListController.getInstance().getSharedInfoList(deviceInfoBean.getDeviceId());
                    shareNewAdapter.setData(shareInfoBeans);
                } else {
                    nowErrorType=ErrorType.GET_SHARE_USER_INFO;
                    creatRefreshDialog();
                }
                break;
            // share count as "used/total"
            case 65562:
                if (msg.arg1 == 0) {
                    surplusShareCount = msg.obj.toString();
                    updataShowSurplusShareCount();
                    // The text is split on '/', and both parts are expected to parse as integers.
                    // For example, "3/32" gives all = 3, sharn = 32 and mShareRemainNumber = 29,
                    // and then the rule fetch runs because 3 is nonzero. "0/32" skips the fetch
                    // and just closes the loading dialog.
                    String[] shareCounts = msg.obj.toString().split("/");
                    String all= shareCounts.length>=1?shareCounts[0]:"";
                    String sharn=shareCounts.length>=2?shareCounts[1]:"";
                    mShareRemainNumber= Integer.valueOf(sharn)-Integer.valueOf(all);
                    if (Integer.valueOf(all)!=0){
                        getShareRule();
                    }else {
                        handleMessage(Message.obtain(null, 65593, 65562, 0));
                    }
                } else {
                    handleMessage(Message.obtain(null, 65593, 65562, 0));
                    // On failure the count falls back to 0 used of 32, and GET_SHARE_COUNT is
                    // recorded so the refresh dialog re-requests the count.
                    surplusShareCount = "0/32";
                    updataShowSurplusShareCount();
                    mShareRemainNumber= 32;
                    nowErrorType=ErrorType.GET_SHARE_COUNT;
                    creatRefreshDialog();
                }
                break;
            case 65558:
                handleMessage(Message.obtain(null, 65593, 65558, 0));
                if (msg.arg1 == 0) {
                    // Rules loaded; the next step asks the controller for the shared-user list of
                    // this device.
                    DeviceListController.getInstance().getSharedInfo(deviceInfoBean.getDeviceId());
                } else {
                    nowErrorType=ErrorType.GET_SHARE_RULE;
                    creatRefreshDialog();
                }
                break;
            case 65561:
                handleMessage(Message.obtain(null, 65593, 65561, 0));
                if (msg.arg1 == 0) {
                    // On success the removed users (obj) are dropped from the controller's cached
                    // list, and the count is requested again so the title and list follow the
                    // deletion. No loading dialog is opened for that re-request.
                    DeviceListController.getInstance().deletSharedInfoList(deviceInfoBean.getDeviceId(), (HashMap) msg.obj);//删除成功之后删除列表
                    baseViewModel.shareCountUser(deviceInfoBean);//更新数量
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            //获取到设备标识并发给服务器成功之后显示二维码
            case 65554:
                // Closes the dialog keyed 65553, the key used when the QR request was sent. On
                // success the whole step stack is cleared before the QR screen is added.
                handleMessage(Message.obtain(null, 65593, 65553, 0));
                if (msg.arg1 == 0) {
                    String key = (String) msg.obj;
                    removeListFragment(R.id.fl);
                    creatShareQRShowFragment(key);
                } else {
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            case 65811:
                handleMessage(Message.obtain(null, 65593, 65811, 0));
                // Both outcomes toast the server text in obj; only success also clears the step
                // stack in R.id.fl.
                if (msg.arg1 == 0) {
                    removeListFragment(R.id.fl);
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            default:
                break;
        }

        return false;
    }



    /**
     * The loading dialog keyed 65558 is shown only when the request was actually sent.
     */
    private void getShareRule() {
        if (baseViewModel.getShareRule(deviceInfoBean.deviceId)) {
            handleMessage(Message.obtain(null, 65592, 65558, 0));
        }
    }

    private void updataShowSurplusShareCount() {
        setStr(mActivity.getResources().getString(R.string.shared)+"(" + surplusShareCount + ")");
    }
    /**
     * Remaining share slots, total minus used. It starts at 8 and is updated only by the count
     * result.
     */
    int mShareRemainNumber=8;
    enum  ErrorType{
        NONE,GET_SHARE_COUNT,GET_SHARE_RULE,GET_SHARE_USER_INFO
    }
    /**
     * Last failed load step; creatRefreshDialog picks its message from it and selectTrue(3)
     * retries accordingly. NONE or GET_SHARE_USER_INFO both map to the user-info message and list
     * refetch.
     */
    ErrorType nowErrorType=ErrorType.NONE;
    void creatRefreshDialog() {
        creatDialog(3, nowErrorType==ErrorType.GET_SHARE_COUNT?mActivity.getResources().getString(R.string.get_share_count_fail):nowErrorType==ErrorType.GET_SHARE_RULE?mActivity.getResources().getString(R.string.get_share_rule_fail):mActivity.getResources().getString(R.string.get_share_user_info_fail));
    }



    /**
     * Shows the shared confirm dialog in R.id.fl with a 260x120 dp size and a fixed tips title.
     * type comes back unchanged through selectTrue, so it selects the action taken on confirm.
     */
    private void creatDialog(int type,String content) {
        DialogFragment2 dialogFragment2 = DialogFragment2.getInstance();
        int[] wh = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment2.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), wh, true, true, false, this, type);
        addNoAnimFragment(dialogFragment2, R.id.fl, DialogFragment2.TAG);
    }

    /**
     * Same dialog with a caller-supplied title and a taller 185 dp height.
     */
    private  void  creatDialog(int type, String title, SpannableString spannableString){
        DialogFragment2 dialogFragment2 = DialogFragment2.getInstance();
        int[] wh = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_185)};
        dialogFragment2.setInit(title, new SpannableString(spannableString), wh, true, true, false, this, type);
        addNoAnimFragment(dialogFragment2, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int type) {
        switch (type){
            case 0:
                if (baseViewModel!=null){
                    baseViewModel.getChildDevice(deviceInfoBean);
                }
                break;
            case 3:
                if (nowErrorType==ErrorType.GET_SHARE_COUNT){
                    baseViewModel.shareCountUser(deviceInfoBean);
                }else if (nowErrorType==ErrorType.GET_SHARE_RULE){
                    getShareRule();
                }else {
                    DeviceListController.getInstance().getSharedInfo(deviceInfoBean.getDeviceId());
                }
                break;
            case 4:
                // The list is re-checked because it may have changed between opening the dialog
                // and confirming.
                if (shareInfoBeans != null&&shareInfoBeans.size()>0) {
                    deletShare(deviceInfoBean, shareInfoBeans);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
                }
                break;
            case 5:
                if (deleteUser!=null){
                    ArrayList<UserInfoBean> users = new ArrayList<>();
                    users.add(deleteUser);
                    deletShare(deviceInfoBean, users);
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Set by the list's delete button and read only when dialog type 5 is confirmed.
     */
    private  UserInfoBean deleteUser=null;
    protected void deletShare(DeviceInfoBean deviceInfoBean, ArrayList<UserInfoBean> userInfoBeans) {
        ArrayList<String> deviceIDs = new ArrayList<>();
        deviceIDs.add(deviceInfoBean.getDeviceId());
        // When the request is sent, the loading dialog keyed 65561 is shown and the 65561 result
        // updates the list. A refused request only toasts, using the application context.
        if (baseViewModel.deletShareDevice(deviceInfoBean, userInfoBeans)) {
            handleMessage(Message.obtain(null, 65592, 65561, 0));
        } else {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.delet_device_share_error));
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in init under the same TAG, so the bus stops calling back
        // into a fragment whose view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public Class<ShareNewFragmentViewModel> getModelClass() {
        return ShareNewFragmentViewModel.class;
    }

    public void getChildDeivce() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }
}
