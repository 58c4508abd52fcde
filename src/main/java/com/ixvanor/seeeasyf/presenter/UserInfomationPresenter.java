/*
 * Drives the user-profile screen's server calls: password change, profile edit, avatar upload and
 * account cancellation. Each public starter posts 65592 to the view with its request code in arg1,
 * and passes this presenter to a controller as the result callback. Results arrive in CallBack
 * keyed by msg.what, and each branch reports back with 65593 and the same code, shows a toast, and
 * may start the next step. An avatar goes through upload (65605), a server edit of type 65606
 * (65563), then the OpenAccount profile update. Nickname edits use the last two steps with type
 * 65607, and account cancellation chains 65696 into 65697.
 */
package com.ixvanor.seeeasyf.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AuthCodeBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.AliyunUploadFile;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.HttpErrorCodeUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared state lives in the UserInfoController singleton, whose user bean several CallBack
 * branches read and update.
 */
public class UserInfomationPresenter extends BaseFragmentPersenter implements HttpResultCallBack {


    @Override
    public void onCreat() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels pending requests that registered this presenter as callback, so no result is
        // handled after the view goes away.
        Model.peekInstance().cancelHttp(this);
    }

    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword
     */
    public void editPasssword(String oldPassword,String newPassword){
        // arg1 carries 65604, the same code CallBack matches when the password result arrives.
        MessageToView(Message.obtain(null, 65592, 65604, 0));
        UserInfoController.getInstance().editPasssword(oldPassword,newPassword, this);
    }

    /**
     * 修改用户信息
     * @param userEditType
     * @param sex
     * @param nickName
     * @param picture
     * @param address
     * @param birthday
     * @param individualitySign
     */
    public void editUserInfo(int userEditType,String sex, String nickName, String picture,String address, String birthday,String individualitySign) {
        // arg1 65563 matches the CallBack branch for profile edits; userEditType comes back in the
        // result bundle and decides which OpenAccount update follows.
        MessageToView(Message.obtain(null, 65592, 65563, 0));
        UserInfoController.getInstance().editUserInfo(userEditType,sex, nickName,picture,address,birthday,individualitySign, this);
    }


    @Override
    public void CallBack(Message msg) {
        // Every result is expected as a ParcelablePoolObject whose Bundle holds success_msg,
        // error_msg or error_code; most branches treat arg1 0 as success.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle bundle = object.getData();
        switch (msg.what) {
            // Auth code result: on failure the server's error_msg is toasted and 65548 with arg1 1
            // is sent to the view.
            case 65603:
                if (msg.arg1 == 1){
                    String errorMsg = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg);
                    Message message = Message.obtain(null, 65548, 1, 0);
                    MessageToView(message);
                }else {
                    AuthCodeBean authCodeBean =  bundle.getParcelable("success_msg");
                    // A non-empty auth code ends handling with nothing sent to the view; only an
                    // empty one falls through to the 65548 failure report and the toast.
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())){
                        return;
                    }
                    Message authCodeBeanOut = Message.obtain(null, 65548, 1, 0);
                    MessageToView(authCodeBeanOut);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose));
                }
                break;
            case 65563:
                // Profile edit result: on success, success_msg carries the new token.
                if (msg.arg1 == 0) {
                    String tid = bundle.getString("success_msg");
                    // An empty token counts as failure: 65593 is sent and control falls to the
                    // fail toast after the if.
                    if (TextUtils.isEmpty(tid)) {
                        msg.arg1 = 1;
                        MessageToView(Message.obtain(null, 65593, 65563, 0));
                    }else {
                        // The new token is set on the in-memory bean and persisted together with
                        // the user id before any follow-up call.
                        UserInfoController.getInstance().getUserInfoBean().setToken(tid);
                        UserInfoController.getInstance().updataSharedPreferences(UserInfoController.getInstance().getUserInfoBean().getUserId(),tid);

                        // Type 65607 pushes the nickname and 65606 the picture URL to the
                        // OpenAccount profile, and those callbacks send 65593 themselves; the
                        // return skips the fail toast. Example: editUserInfo(65606, "", "", url,
                        // ...) comes back here and calls editUserImageAliyun(url).
                        int userEditType = bundle.getInt("userEditType");
                        if (userEditType==65607){
                            String nickName = bundle.getString("nickName");
                            editUserInfoAliyun(nickName);
                        }else if (userEditType==65606){
                            String iamgeStrUrl = bundle.getString("picture");
                            editUserImageAliyun(iamgeStrUrl);
                        }else{
                            MessageToView(Message.obtain(null, 65593, 65563, 0));
                        }
                        return;
                    }
                }else{
                    MessageToView(Message.obtain(null, 65593, 65563, 0));
                }
                // Reached only by the empty-token path and the server-failure path.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));
                break;
            case 65604:
                // 65593 is sent first on every path of the password result.
                MessageToView(Message.obtain(null, 65593, 65604, 0));
                if (msg.arg1 == 0) {
                    String tid = bundle.getString("success_msg");
                    if (TextUtils.isEmpty(tid)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_password_fail));
                        // arg1 is set to 1 so the view, which receives this same msg below, sees
                        // an empty token as failure.
                        msg.arg1 = 1;
                    }else{
                        UserInfoController.getInstance().getUserInfoBean().setToken(tid);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_password_success));
                    }
                }else{
                    MessageToView(Message.obtain(null, 65593, msg.what, 0));
                    // error_code is turned into text by HttpErrorCodeUtils and appended after the
                    // fail string.
                    int error_code = bundle.getInt("error_code");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_password_fail)+":"+ HttpErrorCodeUtils.errorCodeToString(error_code));
                }
                // The original message, with arg1 possibly changed to 1, is forwarded so the view
                // can act on the outcome.
                MessageToView(msg);
                break;
            case 65605:
                // Upload result: the uploaded picture URL feeds editUserInfo with type 65606,
                // which posts 65592 again and starts the server edit that returns as 65563.
                if (msg.arg1 == 0) {
                    String iamgeStrUrl = bundle.getString("picture");
                    editUserInfo(65606,"","",iamgeStrUrl,"","","");
                }else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.upload_file_fail));
                    MessageToView(Message.obtain(null, 65593, 65563, 0));
                }
                break;
            case 65696:
                // First cancellation step: on success the second call uses the cached user id and
                // token, and 65592 with 65697 is posted.
                if (msg.arg1 == 0) {
                    UserInfoController.getInstance().cancleAccountForOur(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(), this);
                    MessageToView(Message.obtain(null, 65592, 65697, 0));
                }else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.cancle_account_fail));
                    MessageToView(Message.obtain(null, 65593, 65696, 0));
                }
                break;
            case 65697:
                // Final cancellation: clears the saved tid/uid, the automatic_login flag and the
                // stored account and password, then sends bus message 1010 to MainAcitivty.
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65593, 65697, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.cancle_account_success));
                    PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_account", "account");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null,1010));
                }else{
                    int error_code = bundle.getInt("error_code");
                    MessageToView(Message.obtain(null, 65593, 65697, 0));
                    // The raw error_code is appended directly to the failure text.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.cancle_account_fail)+error_code);
                }
                break;
        }
    }
    public void cancleAccount() {
        // Starts the two-step cancellation; the first result comes back to CallBack as 65696.
        MessageToView(Message.obtain(null, 65592, 65696, 0));
        UserInfoController.getInstance().cancleAccount(this);
    }

    /**
     * 更新阿里云账号昵称
     * @param userNick
     */
    private void editUserInfoAliyun(final String userNick) {
        // Pushes the nickname as displayName to the OpenAccount profile. Both callbacks send 65593
        // with 65563 to close the sequence; on success the cached nickname is updated, bus message
        // 69633 goes to both listed fragments, and 65563 is sent with default args.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("displayName", userNick);

        // 获取单例
        OpenAccountUIService openAccountUIService = OpenAccountSDK.getService(OpenAccountUIService.class);
        // 更新个人信息
        openAccountUIService.updateProfile(AApplication.getInstance(), params, new LoginCallback() {
            @Override
            public void onFailure(int code, String msg) {
                MessageToView(Message.obtain(null, 65593, 65563, 0));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));
            }

            @Override
            public void onSuccess(OpenAccountSession openAccountSession) {
                MessageToView(Message.obtain(null, 65593, 65563, 0));
                UserInfoController.getInstance().getUserInfoBean().setUserNick(userNick);
                ArrayList<String> list = new ArrayList<>();
                list.add("UserInfomationFragment");
                list.add("PersonalCenterFragment");
                LiveDataBusController.getInstance().sendBusMessage(list,Message.obtain(null, 69633));
                MessageToView(Message.obtain(null, 65563, 0));
            }
        });
    }
    /**
     * 更新阿里云账号头像
     * @param imageUrl
     */
    private void editUserImageAliyun(final String imageUrl) {
        // Same flow as the nickname update but with avatarUrl; the cached avatar URL changes only
        // on success.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("avatarUrl", imageUrl);
        // 获取单例
        OpenAccountUIService openAccountUIService = OpenAccountSDK.getService(OpenAccountUIService.class);
        // 更新个人信息
        openAccountUIService.updateProfile(AApplication.getInstance(), params, new LoginCallback() {
            @Override
            public void onFailure(int code, String msg) {
                MessageToView(Message.obtain(null, 65593, 65563, 0));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));
            }

            @Override
            public void onSuccess(OpenAccountSession openAccountSession) {
                MessageToView(Message.obtain(null, 65593, 65563, 0));
                UserInfoController.getInstance().getUserInfoBean().setUserAvatarUrl(imageUrl);
                ArrayList<String> list = new ArrayList<>();
                list.add("UserInfomationFragment");
                list.add("PersonalCenterFragment");
                LiveDataBusController.getInstance().sendBusMessage(list,Message.obtain(null, 69633));
                MessageToView(Message.obtain(null, 65563, 0));
            }
        });
    }

    /**
     * 上传图片
     * @param picture
     */
    public void uploadFile(String picture, String userId) {
        // Starts the avatar chain; the upload result comes back to CallBack as 65605, and arg1
        // 65563 matches the code the chain ends with.
        MessageToView(Message.obtain(null, 65592, 65563, 0));
        AliyunUploadFile.getInstance().uploadFileUserImage(picture, userId,this);
    }

    public void uploadFile(String userId ,String picture, Uri userImageUri) {
        MessageToView(Message.obtain(null, 65592, 65563, 0));
        AliyunUploadFile.getInstance().uploadFileUserImage(userId,picture,this);
    }
}
