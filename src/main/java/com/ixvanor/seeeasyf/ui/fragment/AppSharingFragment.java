/*
 * onViewCreated registers on the bus, opens a loading dialog keyed 65622 and asks the activity for
 * the download link. The reply reaches handleMessage, which closes that dialog and renders a 600
 * by 600 QR code with margin 3 into both qrImage and the qrCode field. The title's right button
 * then writes qrCode to a PNG file and passes its path to the share flow. The status bar and title
 * bar are set to white, with black title text and the non-white back arrow.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.BitmapThumbnailUtil;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleView;

/**
 * 分享应用给好友：显示应用下载地址的二维码，右上角把它存成 PNG 图片分享出去。
 */
public class AppSharingFragment extends BaseFragment {

    public static final String TAG = "AppSharingFragment";

    //标题
    TitleView title;
    //二维码
    ImageView qrImage;

    //二维码
    private Bitmap qrCode;

    @Override
    public int getLayoutId() {
        return R.layout.app_sharing_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers under TAG to receive the download link (65622). It is removed under the same
        // TAG in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        title = view.findViewById(R.id.app_sharing_title);
        qrImage = view.findViewById(R.id.app_sharing_qr_im);
        //状态条变白
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.share_to_friends), mActivity.getResources().getString(R.string.share), this);
        //加载对话框
        ((MainAcitivty) mActivity).creatLoadDialog("", 65622);
        //获取下载地址
        ((MainAcitivty) mActivity).getAppDownLoadLink();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void rigthClick() {
        // The parent's right-click handling runs first, whatever happens below.
        super.rigthClick();
        // qrCode stays null until the download link message has been handled.
        if (qrCode != null) {
            creatImage(qrCode);
        } else
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
    }

    /**
     * 创建图片并分享
     */
    private void creatImage(Bitmap qrCode) {
        // The current time in milliseconds names the file, so each share writes a new PNG in the
        // user image folder instead of overwriting the last one.
        String path = FileUtils.getFileStoragePathUserImage() + System.currentTimeMillis() + ".png";
        // The file is shared only when it was written successfully; a failed write shows
        // data_error instead.
        if (BitmapThumbnailUtil.createImageFileForQR(qrCode, path))
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        else
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
    }

    @Override
    public void leftClick() {
        // The activity's back handling runs only when flagLeftClick returns false, while
        // super.leftClick runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 65622 matches the loading dialog id passed to creatLoadDialog, so the same dialog is
        // closed. An arg1 of 0 means msg.obj holds the fetched link; otherwise the link in the
        // app resources is used.
        if (msg.what == 65622) {
            ((MainAcitivty) mActivity).cancleLoadDialog(msg.what);
            String link = msg.arg1 == 0 ? (String) msg.obj : mActivity.getResources().getString(R.string.apk_download_uri);
            // If building the bitmap throws, qrCode keeps its previous value, which is null on the
            // first load, so a later share tap shows data_error.
            try {
                HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
                qrCode = ScanUtil.buildBitmap(link, HmsScanBase.QRCODE_SCAN_TYPE, 600, 600, options);
                qrImage.setImageBitmap(qrCode);
            } catch (Exception e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
            }
        }
        return false;
    }
}
