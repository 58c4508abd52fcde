/*
 * Shows a new-version prompt with the change log and sends the user to a store page or an
 * installer download. setUpdataVersionBean stores the version data, which init, onBackPressed and
 * the update button all read; init leaves the buttons unwired when it is null. The update is
 * mandatory when force is 1 or when checkRecentlyMandatoryUpgradeVersion finds the installed
 * version code below upgradeVersion. In that case cancel is hidden and back is held.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VersionBean;
import com.ixvanor.seeeasyf.databinding.NewVersionUpdateLayout2Binding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.ToastUtils;

/**
 * 新版本提示：更新日志，"更新"按 upgradeType 去应用市场或下载安装包，强制升级(force 1 或当前版本低于 upgradeVersion)时不能取消。
 * setUpdataVersionBean 须在 init 之前调用。
 */
public class UpdateVersionFragment extends BaseFragment<NewVersionUpdateLayout2Binding> {
    public static final String TAG = "UpdateVersionFragment";
    VersionBean bean;

    @Override
    protected void init() {
        if (bean != null) {
            getViewDataBinding().updataVersionLog.setText(spliLog(bean.getLogs()));
            // 强制升级时隐藏取消
            if (bean.getForce() == 1 || checkRecentlyMandatoryUpgradeVersion()) {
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
        return R.layout.new_version_update_layout2;
    }

    /**
     * 强制升级时拦截返回键
     */
    @Override
    public boolean onBackPressed() {
        // Returning true keeps the prompt open.
        return bean != null && (bean.getForce() == 1 || checkRecentlyMandatoryUpgradeVersion());
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.updata_version_sure:
                // upgradeType 位：0x10 Google Play，0x8/0x4 下载安装包，0x2 应用市场
                if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                    if ((bean.getUpgradeType() & 0x10) > 0) {
                        goToMarket();
                    } else if ((bean.getUpgradeType() & 0x8) > 0) {
                        downApk();
                    } else {
                        goToMarket();
                    }
                } else {
                    if ((bean.getUpgradeType() & 0x4) > 0) {
                        downApk();
                    } else if ((bean.getUpgradeType() & 0x2) > 0) {
                        goToMarket();
                    } else {
                        downApk();
                    }
                }
                // After launching, the prompt closes unless the installed version is below
                // upgradeVersion. The force flag is not checked here.
                if (!checkRecentlyMandatoryUpgradeVersion()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.updata_version_cancle:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * 安装包由系统下载
     */
    private void downApk() {
        // An empty URI shows a data error and launches nothing.
        if (TextUtils.isEmpty(bean.getUri())) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        startView(Uri.parse(bean.getUri()));
    }

    private void goToMarket() {
        startView(Uri.parse("market://details?id=" + mActivity.getPackageName()));
    }

    private void startView(Uri uri) {
        try {
            // With no app to handle the URI, startActivity throws ActivityNotFoundException, which
            // is shown as a data error.
            startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 日志以 ';' 分行
     */
    private String spliLog(String log) {
        // Example: "a;b" becomes "a\r\nb\r\n". A null log throws inside the try, and the result is
        // an empty string.
        String result = "";
        try {
            for (String sp : log.split(";")) {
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
     * 当前安装的版本号低于 upgradeVersion 时为强制升级
     */
    private boolean checkRecentlyMandatoryUpgradeVersion() {
        // Any exception, such as a failed package lookup, counts as not mandatory.
        try {
            PackageManager pm = mActivity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(mActivity.getPackageName(), 0);
            if (packageInfo.versionCode < bean.getUpgradeVersion()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
