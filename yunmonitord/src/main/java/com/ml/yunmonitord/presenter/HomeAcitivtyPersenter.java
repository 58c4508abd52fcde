/*
 * Checks for an app update and looks up the app download link by calling UserInfoController with
 * this presenter as the callback, then routes each reply in CallBack by its message code. The
 * versionBean field is shared state: every successful reply stores it, and getVersion later
 * answers from it instead of making a second request. Update checks reach the view as code 69638,
 * with arg2 set to 1 when an update should be offered, -1 when not, and 0 on failure. Download
 * links go to "AppShareFragment" over the LiveData bus as code 65622.
 */
package com.ml.yunmonitord.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ComprehensiveBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;

public class HomeAcitivtyPersenter extends BaseActivityPersenter implements HttpResultCallBack {
    /**
     * Holds the VersionBean from the latest successful reply to 65622, 69638 or 69651, and each
     * later success overwrites it. While it is non-null, getVersion posts its URI without another
     * network call.
     */
    private VersionBean versionBean;

    @Override
    public void onCreat() {

    }

    @Override
    public void onDestory() {
        // Cancels outstanding HTTP requests registered under this presenter, the same object
        // passed as the callback in checkUpdataVersion and getVersion.
        Model.peekInstance().cancelHttp(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void CallBack(Message message) {
        // Every reply carries a ParcelablePoolObject in obj. Its Bundle holds "success_msg" when
        // arg1 is 0, and holds "error_msg" and "error_code" otherwise.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65622:// 获取下载地址

                if (message.arg1 == 0) {// 成功
                    versionBean = bundle.getParcelable("success_msg");

                    // On success the fragment gets arg1 0 with the URI as obj. On failure it gets
                    // arg1 1 and no obj.
                    LiveDataBusController.getInstance().sendBusMessage("AppShareFragment", Message.obtain(null,
                            65622, 0, 0, versionBean.getUri()));
                } else {// 失败
                    LiveDataBusController.getInstance().sendBusMessage("AppShareFragment", Message.obtain(null,
                            65622, 1, 0));
                }
                break;
            case 69638:// 检测更新
                if (message.arg1 == 0) {// 成功
                    versionBean = bundle.getParcelable("success_msg");
                    boolean b = bundle.getBoolean("showtoast");
                    // arg2 carries the result of compreVersion, 1 or -1, and the VersionBean goes
                    // along as obj.
                    MessageToView(Message.obtain(null, 69638, message.arg1, compreVersion(versionBean, b) ? 1 : -1, versionBean));
                } else {
                    // Toasts only when the request asked for them, so checks made with showToast
                    // false fail silently.
                    if (bundle.getBoolean("showtoast")) {
                        Object object = bundle.get("error_msg");
                        int error_code = bundle.getInt("error_code");
                        // Error code 1018 is shown with the same up-to-date toast that
                        // compreVersion uses. It is not shown as an error.
                        if (error_code == 1018) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        } else {
                            if (object instanceof String) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                            } else if (object instanceof AliyunIoTResponse) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                            }
                        }
                    }

                    // A failure reaches the view with arg2 0, which keeps it apart from the 1 and
                    // -1 of a success, and it carries no obj.
                    MessageToView(Message.obtain(null, 69638, message.arg1, 0));
                }
                break;
            case 69651:// 综合接口
                if (message.arg1 == 0) {// 成功
                    ComprehensiveBean cstmInfoBean = bundle.getParcelable("success_msg");
                    versionBean = cstmInfoBean.getVersionInfo();
                    // The server notice is stored only when it exists and both its title and its
                    // message are non-empty. It is wrapped in a one-element list.
                    if (cstmInfoBean.getNotifyInfo() != null && !TextUtils.isEmpty(cstmInfoBean.getNotifyInfo().title) && !TextUtils.isEmpty(cstmInfoBean.getNotifyInfo().message)) {
                        ArrayList<ServerNotifyBean> listServerNotifyBean = new ArrayList<>();
                        listServerNotifyBean.add(cstmInfoBean.getNotifyInfo());
                        SystemController.getInstance().setServerNotifyBean(listServerNotifyBean);
                    }
                    boolean b = bundle.getBoolean("showtoast");
                    // The reply is reported under 69638, not 69651, so the view handles both
                    // replies in the same way.
                    MessageToView(Message.obtain(null, 69638, message.arg1, compreVersion(versionBean, b) ? 1 : -1, versionBean));
                } else {
                    if (bundle.getBoolean("showtoast")) {
                        Object object = bundle.get("error_msg");
                        int error_code = bundle.getInt("error_code");
                        if (error_code == 1018) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        } else {
                            if (object instanceof String) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) object);
                            } else if (object instanceof AliyunIoTResponse) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                            }
                        }
                    }

                    MessageToView(Message.obtain(null, 69638, message.arg1, 0));
                }

                break;
        }
    }

    /**
     * 比较服务器版本与本地版本，判断是否需要更新
     */
    private boolean compreVersion(VersionBean versionBean, boolean b) {
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        PackageInfo info;
        try {
            // Reads the installed versionCode. A missing package, a null VersionBean or a
            // non-numeric version string all end in the catch and return false with no toast.
            info = packageManager.getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);// 获取本地包信息
            boolean update;
            // Which upgradeType bits allow an update depends on the build flag. For example,
            // upgradeType 6 has bits 4 and 2 set, so it allows an update in the non-Google branch,
            // but 6 & 0x10 and 6 & 8 are both 0, so it does not in the Google branch.
            if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                //google play store 更新
                update = (versionBean.getUpgradeType() & 0x10) > 0
                        || (versionBean.getUpgradeType() & 8) > 0;
            } else {
                update = (versionBean.getUpgradeType() & 4) > 0
                        || (versionBean.getUpgradeType() & 2) > 0;
            }

            // Worked example: local versionCode 35, server version "36" and an allowed bit give
            // true. A server version of "35" gives false, and the up-to-date toast appears if b is
            // set.
            if (versionBean.getVersion() != null && info.versionCode < Integer.parseInt(versionBean.getVersion()) && update) {
                return true;
            } else {
                if (b) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                }
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 检查新版本
     *
     * @param packageName
     */
    public void checkUpdataVersion(String packageName, String Deviceplatform, boolean showToast) {
        // The reply comes back through CallBack on this presenter.
        UserInfoController.getInstance().checkUpdataVersion2(packageName, Deviceplatform,
                showToast, this);
    }

    /**
     * 获取下载地址
     */
    public void getVersion() {

        // A cached VersionBean is posted in the same shape as a successful 65622 reply, so the
        // fragment cannot tell cached and fresh links apart.
        if (versionBean != null) {
            LiveDataBusController.getInstance().sendBusMessage("AppShareFragment", Message.obtain(null,
                    65622, 0, 0, versionBean.getUri()));
        } else {

            // Requests with fixed constants and with toasts off. The reply is handled in the 65622
            // case, which also fills the cache.
            UserInfoController.getInstance().getAppDownLoadLink(StringConstantResource.PACKAGE_NAME,
                    StringConstantResource.AILYUN_CN, false, this);
        }
    }


    /**
     * Returns false for any input, and its parameter is never read.
     */
    private boolean appStoreUpdate(VersionBean versionBean) {

        return false;


    }
}
