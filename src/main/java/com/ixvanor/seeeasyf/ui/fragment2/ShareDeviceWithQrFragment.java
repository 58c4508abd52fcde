/*
 * Shows a device-share link, built from the key given to setInit, both as text and as a 600x600 QR
 * code, and hands the same link to the system share sheet. setInit must run before init, because
 * both init and each share tap build the link from qrKey. Back taps from the title view and taps
 * on the send button both arrive in onSingleClick.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceWithQrLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.util.DeviceQrUtil2;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 分享码已生成(规则挂在码上，对方扫码或打开链接领取)：显示分享码并可经系统分享发给好友。
 */
public class ShareDeviceWithQrFragment extends BaseFragment<ShareDeviceWithQrLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceWithQrFragment";
    private String qrKey;
    private int shareType;
    private DeviceInfoBean deviceInfoBean;

    /**
     * Call before the fragment is shown. Of these values, only qrKey is read in the shown code: by
     * shareUrl and by getQrKey.
     */
    public void setInit(String qrKey, int shareType, DeviceInfoBean deviceInfoBean) {
        this.qrKey = qrKey;
        this.shareType = shareType;
        this.deviceInfoBean = deviceInfoBean;
    }

    public String getQrKey() {
        return qrKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_with_qr_layout;
    }

    @Override
    protected void init() {
        View root = getViewDataBinding().getRoot();
        ((TitleViewForStandard) root.findViewById(R.id.title)).setInit(mActivity.getResources().getString(R.string.device_share), this);
        ((TextView) root.findViewById(R.id.qr_key)).setText(shareUrl());
        //分享链接的二维码，好友扫码领取
        try {
            // The QR bitmap encodes the same URL shown as text. Any failure to build it is caught
            // and only logged, so the image stays unset while the text link and the send button
            // still work.
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
            ((ImageView) root.findViewById(R.id.qr_im)).setImageBitmap(ScanUtil.buildBitmap(shareUrl(), HmsScanBase.QRCODE_SCAN_TYPE, 600, 600, options));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the send button is wired here; the back button reaches onSingleClick through the
        // title view set up above.
        root.findViewById(R.id.share_send).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (v.getId() != R.id.share_send) {
            return;
        }
        //链接或二维码内容经系统分享发出
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A plain-text type lets any app that accepts text receive the link. The chooser title
        // reuses the device_share string.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl());
        startActivity(Intent.createChooser(intent, mActivity.getResources().getString(R.string.device_share)));
    }

    /** 好友领取用的链接：剪贴板检查(DeviceQrUtil2.checkIsShareUrl)与 WelcomeActivity 都按 app-vendor、qrKey 读取 */
    private String shareUrl() {
        // The parameter names come from the DeviceQrUtil2 constants, so the link format changes if
        // those constants change. Nothing is URL-encoded: the vendor value and qrKey go into the
        // query exactly as they are.
        return Retrofit.getInstence().getH5Url() + "/share?" + DeviceQrUtil2.VENDOR + "=" + StringConstantResource.APP_VENDOR + "&" + DeviceQrUtil2.QRKEY + "=" + qrKey;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
