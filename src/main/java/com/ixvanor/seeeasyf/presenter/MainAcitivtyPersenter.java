/*
 * Runs the main screen's app-version logic. Requests go out through UserInfoController with this
 * presenter as the HttpResultCallBack, and CallBack sorts the replies by message code. Plain
 * version replies and combined version-plus-notice replies both become a 69638 message for the
 * view, whose second argument reports the result of comparing the installed version with the
 * server's. Download-link replies go onto the live-data bus for AppSharingFragment instead. The
 * VersionBean from the last successful reply of any kind is kept in one field, so getVersion can
 * answer from it without a new request.
 */
package com.ixvanor.seeeasyf.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ComprehensiveBean;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.bean.VersionBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;

public class MainAcitivtyPersenter extends BaseActivityPersenter implements HttpResultCallBack {


    private boolean appStoreUpdate(VersionBean versionBean) {
        return false;
    }

    /**
     * Overwritten by every successful 69638, 69651 or 65622 reply, so it may hold a bean from an
     * update check as well as from a link request.
     */
    private VersionBean versionBean;

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreat() {

    }

    @Override
    public void onDestory() {
        // Asks Model to cancel HTTP work tied to this presenter, so replies don't arrive after the
        // screen is gone.
        Model.peekInstance().cancelHttp(this);
    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject; any other object makes this cast throw before
        // the switch runs.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 69638:
                if(msg.arg1==0){
                    this.versionBean = bundle.getParcelable("success_msg");
                    boolean showToast = bundle.getBoolean("showtoast");
                    Message getDownloadHttpLinrMsg =
                            Message.obtain(null, 69638,  msg.arg1,compreVersion(this.versionBean,showToast)?1:-1, this.versionBean);
                    MessageToView(getDownloadHttpLinrMsg);
                }else {
                    boolean showToast = bundle.getBoolean("showtoast");
                    if(showToast){
                        // 网络异常
                        Object object = bundle.get("error_msg");
                        int errorCode = bundle.getInt("error_code");
                        // Error code 1018 is shown as the up-to-date text rather than as an error
                        // message.
                        if(errorCode == 1018){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),SeeApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        }else if(object instanceof String){ // 网络错误
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)object);
                        }else if(object instanceof AliyunIoTResponse){//阿里云返回错误
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) object).getLocalizedMsg());
                        }
                    }
                    // The view is told of the failure even when no toast was shown, so it can
                    // finish any pending state.
                    Message getDownloadHttpLinrMsg =
                            Message.obtain(null, 69638,  msg.arg1, 0);
                    MessageToView(getDownloadHttpLinrMsg);
                }
                break;
            case 69651:
                if(msg.arg1==0){
                    ComprehensiveBean comprehensiveBean = bundle.getParcelable("success_msg");
                    // The combined reply carries the version inside it, and it is reported under
                    // 69638 exactly like a plain version reply, so the view needs only one
                    // handler.
                    this.versionBean = comprehensiveBean.getVersionInfo();
                    // forward a non-empty server notice to the system controller
                    if(comprehensiveBean.getNotifyInfo()!=null&&!TextUtils.isEmpty(comprehensiveBean.getNotifyInfo().title)
                            &&!TextUtils.isEmpty(comprehensiveBean.getNotifyInfo().message)){
                        // The setter takes a list, so the single notice is wrapped in a
                        // one-element list.
                        ArrayList<ServerNotifyBean> list = new ArrayList<>();
                        list.add(comprehensiveBean.getNotifyInfo());
                        SystemController.getInstance().setServerNotifyBean(list);
                    }
                    boolean showToast = bundle.getBoolean("showtoast");
                    Message getDownloadHttpLinrMsg =
                            Message.obtain(null, 69638,  msg.arg1,compreVersion(this.versionBean,showToast)?1:-1, this.versionBean);
                    MessageToView(getDownloadHttpLinrMsg);
                }else {
                    boolean showToast = bundle.getBoolean("showtoast");
                    if(showToast){
                        // 网络异常
                        Object object = bundle.get("error_msg");
                        int errorCode = bundle.getInt("error_code");
                        if(errorCode == 1018){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),SeeApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        }else if(object instanceof String){ // 网络错误
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)object);
                        }else if(object instanceof AliyunIoTResponse){//阿里云返回错误
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) object).getLocalizedMsg());
                        }
                    }
                    Message getDownloadHttpLinrMsg =
                            Message.obtain(null, 69638,  msg.arg1, 0);
                    MessageToView(getDownloadHttpLinrMsg);
                }
                break;
            case 65622:
                if (msg.arg1 == 0) {
                    // Caching the bean here lets a later getVersion call skip the network.
                    this.versionBean = bundle.getParcelable("success_msg");
                    // Success is sent with arg1 0 and the download URI as obj; failure below uses
                    // arg1 1 and no obj.
                    LiveDataBusController.getInstance().sendBusMessage("AppSharingFragment",
                            Message.obtain(null, 65622, 0, 0,this.versionBean.getUri()));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("AppSharingFragment",
                            Message.obtain(null, 65622, 1, 0));
                }
                break;
        }
    }



    public void getVersion() {
        // Any cached bean is used, including one stored by an update check, and its URI is sent
        // the same way a fresh 65622 reply would be.
        if(versionBean!=null){
            LiveDataBusController.getInstance().sendBusMessage("AppSharingFragment",
                    Message.obtain(null, 65622, 0, 0,versionBean.getUri()));
        }else {
            UserInfoController.getInstance().getAppDownLoadLink(StringConstantResource.PACKAGE_NAME,StringConstantResource.AILYUN_CN,false,this);
        }
    }


    /**
     * Returns true only if the server version is newer and the upgrade-type bit mask allows this
     * channel. With UPDATA_FOR_GOOGLE set, bits 0x10 or 0x08 count; otherwise bits 0x04 or 0x02
     * count. Example: upgradeType 6 with the flag false sets 0x04, so the channel passes;
     * installed versionCode 10 and server version "12" then give true.
     */
    private boolean compreVersion(VersionBean versionBean,boolean showToast) {
        PackageManager packageManager = AApplication.getInstance().getPackageManager();
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException if the package isn't installed; the
            // catch below turns that into false with no toast.
            packageInfo = packageManager.getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
            boolean saleWorks = StringConstantResource.UPDATA_FOR_GOOGLE ?
                    (versionBean.getUpgradeType() & 0x10) > 0 || (versionBean.getUpgradeType() & 8) > 0 :
                    (versionBean.getUpgradeType() & 4) > 0 ||  (versionBean.getUpgradeType() & 2) > 0;
            // A null version, an older or equal one, or a channel that isn't allowed all fall
            // through to the up-to-date toast. A non-numeric version string throws instead and
            // skips the toast.
            if (versionBean.getVersion()!= null&&packageInfo.versionCode < Integer.parseInt(versionBean.getVersion())&&saleWorks) {
                return true;
            } else {
                if(showToast){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),SeeApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Sends the request with this presenter as the callback and passes showToast along unchanged.
     */
    public void checkUpdataVersion(String packageName,String system,boolean showToast){
            UserInfoController.getInstance().checkUpdataVersion2(packageName,system,showToast,this);
    }

    /**
     * 只查询版本（69638），不带服务器通知，失败不提示
     */
    public void hasUpdataVersion(String packageName, String serviceType){
            UserInfoController.getInstance().checkUpdataVersion(packageName,serviceType,false,this);
    }
}
