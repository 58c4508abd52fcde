/*
 * A version-update dialog built from a VersionBean that shows the split update log with a confirm
 * button and, for optional updates, a cancel button. The update counts as mandatory when the
 * bean's force flag is 1 or the installed versionCode is below the bean's upgrade version; then
 * cancel is hidden. Confirming first checks storage permissions through the hosting HomeAcitivty.
 * It then picks a download path from bits in the upgrade type, and closes only when the update is
 * not mandatory by version.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.other.AliyunDownApkFile;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.VersionUpdataUtils;

public class UpdateVersionDialogFragment extends BaseDialogFragment {

    /**
     * Must be called before initCreat; with a null bean no text is set and neither button gets a
     * listener.
     */
    public void setUpdataVersionBean(VersionBean bean) {
        this.bean = bean;
    }

    public static final String TAG = UpdateVersionDialogFragment.class.getSimpleName();
    @BindView(R.id.updata_version_title)
    TextView updataVersionTitle;
    @BindView(R.id.updata_version_log)
    TextView updataVersionLog;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.updata_version_sure)
    TextView updataVersionSure;
    @BindView(R.id.updata_version_cancle)
    TextView updataVersionCancle;
    VersionBean bean;

    public UpdateVersionDialogFragment() {
    }


    @Override
    public int[] getDialogWH() {
        // Two-element array: dp_280 at index 0 and dp_230 at index 1, both converted to pixels.
        int[] res2 = new int[2];
        res2[0] = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_280);
        res2[1] = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230);
        return res2;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // With force 1 every key, back included, is reported handled and super.onKey is skipped,
        // so keys cannot close the dialog.
        if (bean != null && bean.getForce() == 1) {
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void initCreat() {
        // Outside taps never close it; for optional updates only the cancel button does.
        getDialog().setCanceledOnTouchOutside(false);

        if (bean != null) {
            updataVersionLog.setText(spliLog(bean.getLogs()));
            // Hiding line1 with the cancel button leaves the confirm button standing alone.
            if (bean.getForce() == 1 || checkRecentlyMandatoryUpgradeVersion()) {
                updataVersionCancle.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            } else {
                updataVersionCancle.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }

            updataVersionSure.setOnClickListener(this);
            updataVersionCancle.setOnClickListener(this);
        }
    }

    /**
     * 检查是否涉及到最近的强制升级版本
     */
    private boolean checkRecentlyMandatoryUpgradeVersion() {
        try {
            PackageInfo mPackageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            int mVersionCode = mPackageInfo.versionCode;
            // Example: installed code 40 against an upgrade version of 45 gives true. Any failure
            // while reading package info gives false, which leaves the update optional.
            if (mVersionCode < bean.getUpgradeVersion()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each ';'-separated entry becomes its own CRLF-ended line, so "a;b" yields "a\r\nb\r\n". A
     * null log throws inside the try and yields an empty string.
     */
    private String spliLog(String logs) {
        StringBuilder res = new StringBuilder();
        try {
            String[] mLogs = logs.split(";");
            for (String mLog : mLogs) {
                res.append(mLog).append("\r\n");
            }
        } catch (Exception e) {
        }
        return res.toString();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_version_layout;
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.updata_version_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.updata_version_sure:
                // The cast requires the host to be HomeAcitivty. If the permission check returns
                // false, nothing else happens on this click.
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //če je true: Google
                    if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                        // Bits are tested in order, so 16 wins over 8. A type of 24 opens the
                        // Google Play page, and with neither bit set the Play page is the
                        // fallback.
                        if ((bean.getUpgradeType() & 16) > 0) {
                            VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                        } else if ((bean.getUpgradeType() & 8) > 0) {
                            AliyunDownApkFile.getInstance().DownApk(bean, null);
                        } else {
                            VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                        }
                    }else {

                        // Bit 4 is tested before bit 2, so a type of 6 downloads the APK. With
                        // neither bit set, the APK download is the fallback.
                        if ((bean.getUpgradeType() & 4) > 0) {
                            AliyunDownApkFile.getInstance().DownApk(bean, null);
                        } else if ((bean.getUpgradeType() & 2) > 0) {
                            VersionUpdataUtils.goToYingyongbaoBrowser(mActivity);
                        } else {
                            AliyunDownApkFile.getInstance().DownApk(bean, null);
                        }
                    }
                    // For an update that is mandatory by version, the dialog stays open after
                    // launching the update, so the user cannot continue without upgrading.
                    if (!checkRecentlyMandatoryUpgradeVersion()) {
                        dismissAllowingStateLoss();
                    }
                }


                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


}
