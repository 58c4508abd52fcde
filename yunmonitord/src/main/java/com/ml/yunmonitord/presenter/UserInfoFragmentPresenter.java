/*
 * Handles the user profile screen's server work: profile edits, password change, avatar upload and
 * account cancellation. Public methods open a loading indicator in the view with 65592, tagged in
 * arg1 with the step, then start a request with this presenter as callback. CallBack dispatches
 * results on msg.what and closes the indicator with 65593. It chains steps: a successful server
 * edit stores the returned token and then updates the OpenAccount profile, a finished upload
 * starts an avatar edit, and cancellation runs a second server step with delayed retries before
 * clearing stored login data. All steps read and update the UserInfoBean held by
 * UserInfoController.
 */
package com.ml.yunmonitord.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.other.AliyunUploadFile;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


public class UserInfoFragmentPresenter extends BaseFragmentPersenter implements HttpResultCallBack {


    @Override
    public void onCreat() {

    }

    /**
     * Cancels pending HTTP requests registered with this presenter after the base teardown.
     */
    @Override
    public void onDestory() {
        super.onDestory();

        Model.peekInstance().cancelHttp(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
    }


    /**
     * Each result holds a ParcelablePoolObject in msg.obj with the payload Bundle. arg1 0 means
     * success, and 65603 checks arg1 1 for failure.
     */
    @Override
    public void CallBack(Message msg) {

        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();

        switch (msg.what) {
            case 65563:

                if (msg.arg1 == 0) {
                    String token = bundle.getString("success_msg");

                    // A successful server edit returns a new token, which replaces the in-memory
                    // one and the stored one for the current user id before the same change is
                    // sent to the OpenAccount profile.
                    if (!TextUtils.isEmpty(token)) {

                        //成功获取到token
                        UserInfoController.getInstance().getUserInfoBean().setToken(token);
                        //更新本地 token
                        UserInfoController.getInstance().updataSharedPreferences(UserInfoController.getInstance().getUserInfoBean().getUserId(), token);

                        // The edit type saved in the result picks the follow-up: 65607 continues
                        // with the nickname, 65606 with the avatar URL.
                        int type = bundle.getInt("userEditType");

                        if (type == 65607) {
                            // 继续调用阿里云 修改昵称

                            String nickName = bundle.getString("nickName");

                            editUserInfoAliyun(nickName);
                        } else if (type == 65606) {
                            //继续调用阿里云 修改头像
                            String imgeString = bundle.getString("picture");
                            editUserImageAliyun(imgeString);
                        }

                    } else {
                        //没有获取到token

                        MessageToView(Message.obtain(null, 65593, 65563, 0));

                        msg.arg1 = 1;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));
                    }
                } else {
                    // A failed server edit hides the indicator under 65563 and shows the generic
                    // edit-failure toast.
                    MessageToView(Message.obtain(null, 65593, 65563, 0));
                    //提示用户修改失败。
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));
                }

                break;


            case 65604:

                // 隐藏加载框
                MessageToView(Message.obtain(null, 65593, 65563, 0));
                if (msg.arg1 == 0) {
                    String token = bundle.getString("success_msg");

                    // A new token replaces only the in-memory one. An empty token is a failure,
                    // marked by setting arg1 to 1 so the message forwarded below reports it.
                    if (!TextUtils.isEmpty(token)) {

                        //成功获取到token
                        UserInfoController.getInstance().getUserInfoBean().setToken(token);

                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_password_success));


                    } else {
                        //没有获取到token
                        //提示用户修改失败。
                        msg.arg1 = 1;
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_password_fail));
                    }
                } else {

                    // On a failed request the indicator is hidden again, here tagged 65604, and
                    // the error code's text is appended to the toast.
                    MessageToView(Message.obtain(null, 65593, msg.what, 0));
                    //提示用户修改失败。
                    int errorCode = bundle.getInt("error_code");

                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_password_fail) + ":" + HttpErrorCodeUtils.errorCodeToString(errorCode));
                }

                // The original message goes to the view after handling, with arg1 already set to 1
                // when the token was empty.
                MessageToView(msg);
                break;


            // A successful upload continues with a server edit of type 65606 carrying the uploaded
            // image URL, with every other field empty. That edit comes back through 65563 and then
            // updates the avatar in OpenAccount.
            case 65605:
                if (msg.arg1 == 0) {
                    //上传成功

                    String imageUrl = bundle.getString("picture");
                    //标识修改头像
                    //服务器编辑用户信息
                    editUserInfo(65606, "", "", imageUrl, "", "", "");
                } else {
                    //上传失败

                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.upload_file_fail));

                    // 隐藏加载框
                    MessageToView(Message.obtain(null, 65593, 65563, 0));
                }
                break;

            case 65603:

                // A failed request toasts the server's error text and sends the view 65548 with
                // arg1 1. An auth code bean with an empty code is reported the same way, with a
                // fixed message.
                if (msg.arg1 == 1) {

                    String errorInfo = bundle.getString("error_msg");

                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), errorInfo);

                    MessageToView(Message.obtain(null, 65548, 1, 0));

                }else {

                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");

                   if (!TextUtils.isEmpty(authCodeBean.getAuthCode())){

                   }else {
                       // Oauth  失败

                       MessageToView(Message.obtain(null, 65548, 1, 0));
                       // 提示信息
                       ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose));

                   }

                }

                break;

            case 65696:
                // Cancellation has two server steps. After the first succeeds, cancleAccountForOur
                // runs with the bean's user id and token, and the indicator is reopened under
                // 65697 for it.
                if (msg.arg1 == 0) {
                    //注销成功
                    UserInfoController.getInstance().cancleAccountForOur(UserInfoController.getInstance().getUserInfoBean().getUserId(),  UserInfoController.getInstance().getUserInfoBean().getToken(), this);

                    MessageToView(Message.obtain(null, 65592, 65697, 0));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.cancle_account_fail));

                    MessageToView(Message.obtain(null, 65593, 65696, 0));
                }
                break;

            case 65697:

                if (msg.arg1 == 0) {
                    // After the second step succeeds, the stored login ids, the auto-login flag
                    // and the saved account and password are removed, then HomeAcitivty gets bus
                    // message 1010.
                    MessageToView(Message.obtain(null, 65593, 65697, 0));

                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.cancle_account_success));

                    //清除登录信息
                    PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));

                    //清楚自动登录信息

                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    //清楚账号密码记录信息
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_account", "account");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");

                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, 1010));
                } else {

                    //注销失败

                    int failcount = bundle.getInt("ailyun_request_failcount");
                    // The attempt count comes from the result bundle. A failure carrying 0, 1 or 2
                    // schedules another try with count + 1 after 5 seconds, while 3 or more stops
                    // and shows the error code. Example: a failure with count 2 retries with 3,
                    // and if that fails too the error is shown.
                    if (failcount < 3) {
                        failcount++;

                        //起一个5秒定时器
                        Handler handler = new Handler();
                        final int finalNextfailcount = failcount;
                        // The Handler made without a Looper argument binds to the looper of the
                        // thread running CallBack, so that thread must have one. The retry reads
                        // the user id and token from the bean when it runs, not when it is
                        // scheduled.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UserInfoController.getInstance().cancleAccountForOur(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), finalNextfailcount, UserInfoFragmentPresenter.this);
                            }
                        }, 5 * 1000);

                    } else {
                        int error_code = bundle.getInt("error_code");
                        //隐藏加载框
                        MessageToView(Message.obtain(null, 65593, 65697, 0));

                        //提示用户注销失败
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.cancle_account_fail) + error_code);
                    }
                }

                break;


            default:

                break;
        }

    }





    /**
     * Writes displayName to the OpenAccount profile. On success it hides the indicator, stores the
     * nickname in the bean only now, sends bus message 69633 to UserInfoFragment and MyFragment,
     * and sends the view 65563 with an Integer 0 payload. On failure it hides the indicator and
     * shows a toast.
     */
    private void editUserInfoAliyun(final String nickname) {

        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("displayName", nickname);

        LoginCallback callback = new LoginCallback() {
            @Override
            public void onSuccess(OpenAccountSession session) {
                //阿里云修改成功
                // 隐藏加载框
                MessageToView(Message.obtain(null, 65593, 65563, 0));

                UserInfoController.getInstance().getUserInfoBean().setUserNick(nickname);


               ArrayList<String> messageToTag = new ArrayList<>();
                messageToTag.add("UserInfoFragment");
                messageToTag.add("MyFragment");

                LiveDataBusController.getInstance().sendBusMessage(messageToTag, Message.obtain(null, 69633));

                MessageToView(Message.obtain(null, 65563, Integer.valueOf(0)));
            }

            @Override
            public void onFailure(int code, String message) {

                // 隐藏加载框
                MessageToView(Message.obtain(null, 65593, 65563, 0));

                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));

            }
        };

        OpenAccountSDK.getService(OpenAccountUIService.class).updateProfile(MyApplication.getInstance(), profile, callback);

    }

    /**
     * Same flow as editUserInfoAliyun, writing avatarUrl to the profile and, on success, the
     * bean's avatar URL.
     */
    private void editUserImageAliyun(final String image) {
        Map<String, Object> profile = new LinkedHashMap<>();

        profile.put("avatarUrl", image);

        LoginCallback callback = new LoginCallback() {
            @Override
            public void onSuccess(OpenAccountSession session) {
                //阿里云修改成功
                // 隐藏加载框
                MessageToView(Message.obtain(null, 65593, 65563, 0));

                UserInfoController.getInstance().getUserInfoBean().setUserAvatarUrl(image);

                ArrayList<String> messageToTag = new ArrayList<>();
                messageToTag.add("UserInfoFragment");
                messageToTag.add("MyFragment");

                LiveDataBusController.getInstance().sendBusMessage(messageToTag, Message.obtain(null, 69633));

                MessageToView(Message.obtain(null, 65563, Integer.valueOf(0)));
            }

            @Override
            public void onFailure(int code, String message) {
                // 隐藏加载框
                MessageToView(Message.obtain(null, 65593, 65563, 0));
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.edit_user_info_fail));
            }
        };

        OpenAccountSDK.getService(OpenAccountUIService.class).updateProfile(MyApplication.getInstance(), profile, callback);

    }


    /**
     * 服务器修改用户信息
     *
     * @param userEditType 编辑类型
     * @param nickName     昵称
     * @param age          年龄
     * @param picture      头像URI
     * @param UserFirstNam 名
     * @param gender       性别
     * @param region       地区
     */


    public void editUserInfo(int userEditType, String nickName, String age, String picture, String UserFirstNam, String gender, String region) {

        // 开启加载框
        MessageToView(Message.obtain(null, 65592, 65563, 0));

        // CallBack's 65563 branch reads userEditType, nickName and picture from the result, stores
        // the new token and runs the matching OpenAccount update.
        UserInfoController.getInstance().editUserInfo(userEditType, nickName, age, picture, UserFirstNam, gender, region, this);

    }

    /**
     * 服务器修改密码
     *
     * @param oldPsword 旧密码
     * @param newPsowrd 新密码
     */
    public void editPasssword(String oldPsword, String newPsowrd) {

        // 开启加载框
        MessageToView(Message.obtain(null, 65592, 65604, 0));

        // The indicator opened under 65604 is closed in CallBack's 65604 branch, which also
        // forwards the result message to the view.
        UserInfoController.getInstance().editPasssword(oldPsword, newPsowrd, this);
    }

    /**
     * 上传用户头像文件
     *
     * @param ImageUri Image Uri
     */
    public void uploadFile(final String userName, final String token, final Uri ImageUri) {

        // 开启加载框
        MessageToView(Message.obtain(null, 65592, 65563, 0));

        // The uploader gets the user name, the token and this presenter as callback. Loading is
        // tagged 65563, the tag that both the 65605 failure branch and the later edit steps use to
        // hide it.
        AliyunUploadFile aliyunUploadFile = AliyunUploadFile.getInstance();

        aliyunUploadFile.uploadFileUserImage(userName, token, this);

    }

    public void cancleAccount() {
        // 开启加载框
        MessageToView(Message.obtain(null, 65592, 65696, 0));

        // Starts the first cancellation step; CallBack's 65696 branch continues with
        // cancleAccountForOur when it succeeds.
        UserInfoController.getInstance().cancleAccount(this);
    }

}
