/*
 * Displays an update prompt built from a VersionBean, which setUpdataVersionBean must supply
 * before init; without one, init wires no views. The log text is split into lines. When force is 1
 * or the installed versionCode is below upgradeVersion, the cancel button is hidden and back
 * presses are consumed. Confirming requires storage permissions from the HomeAcitivty host. It
 * then starts an update through a store page or AliyunDownApkFile, chosen from the upgradeType
 * bits and UPDATA_FOR_GOOGLE.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentUpdateVersionLayout2Binding;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.other.AliyunDownApkFile;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.VersionUpdataUtils;

public class UpdateVersionFragment extends BaseFragment<FragmentUpdateVersionLayout2Binding> {
    public static final String TAG = "UpdateVersionFragment";
    VersionBean bean;


    @Override
    protected void init() {


        if (bean != null) {
            getViewDataBinding().updataVersionLog.setText(spliLog(bean.getLogs()));
            if (bean.getForce()==1||checkRecentlyMandatoryUpgradeVersion()) {
                getViewDataBinding().updataVersionCancle.setVisibility(View.GONE);
                getViewDataBinding().line1.setVisibility(View.GONE);
            } else {
                getViewDataBinding().updataVersionCancle.setVisibility(View.VISIBLE);
                getViewDataBinding().line1.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().updataVersionSure.setOnClickListener(this);
            getViewDataBinding().updataVersionCancle.setOnClickListener(this);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_version_layout2;
    }



    @Override
    public boolean onBackPressed() {

        // Returns true when force is 1 or the installed versionCode is below upgradeVersion, the
        // same cases in which init hides cancel.
        if (bean == null) {
            return false;
        } else if (bean.getForce() == 1 || checkRecentlyMandatoryUpgradeVersion()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.updata_version_sure:
                // mActivity must be a HomeAcitivty for this cast; if checkAppPermission returns
                // false, nothing else happens on this click.
                if ((((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                        // With UPDATA_FOR_GOOGLE set, bit 0x10 wins over 0x8. An upgradeType of
                        // 0x18 calls goToGooglePlayBrowser, 0x08 alone downloads the APK, and
                        // neither bit falls back to goToGooglePlayBrowser.
                        if ((bean.getUpgradeType() & 0x10) > 0) {
                            VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                        } else if ((bean.getUpgradeType() & 0x8) > 0) {
                            AliyunDownApkFile.getInstance().DownApk(bean,null);
                        } else {
                            VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                        }
                    } else {
                        // Otherwise bit 0x4 wins over 0x2. An upgradeType of 0x06 downloads the
                        // APK, 0x02 alone calls goToYingyongbaoBrowser, and neither bit falls back
                        // to the download.
                        if ((bean.getUpgradeType() & 0x4) > 0) {
                            AliyunDownApkFile.getInstance().DownApk(bean,null);
                        } else if ((bean.getUpgradeType() & 0x2) > 0) {
                            VersionUpdataUtils.goToYingyongbaoBrowser(mActivity);
                        } else {
                            AliyunDownApkFile.getInstance().DownApk(bean,null);
                        }
                    }
                   // The prompt stays open while the installed versionCode is below
                   // upgradeVersion; force being 1 on its own does not keep it open after confirm.
                   if (!checkRecentlyMandatoryUpgradeVersion()) {
                       mActivity.onBackPressed();
                   }
                }
                break;
            case R.id.updata_version_cancle:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * Turns each ;-separated piece into its own line, so "a;b" becomes "a\r\nb\r\n"; a null log
     * throws inside the try and yields an empty string.
     */
    private String spliLog(String log) {
        String result = "";
        try {
            for (String sp : log.split(";")
            ) {
                result += sp + "\r\n";
            }
        } catch (Exception e) {

        }

        return result;
    }

    public void setUpdataVersionBean(VersionBean bean) {
        this.bean = bean;
    }


    /**
     * Compares the installed versionCode with upgradeVersion, so 20 against 25 gives true; any
     * failure while reading the package info yields false.
     */
    private boolean checkRecentlyMandatoryUpgradeVersion() {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = MyApplication.getInstance().getPackageManager();
            packageInfo = pm.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            if (packageInfo.versionCode<bean.getUpgradeVersion()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

}
