/*
 * Shows a QR code for the app download link and shares it as an image. initCreat registers with
 * LiveDataBusController, opens a loading dialog keyed 65622 and asks the activity for the link.
 * The reply arrives in handleMessage as message 65622, which builds the QR bitmap. It uses the
 * received link when arg1 is 0 and a bundled link string otherwise. The title's right button
 * writes that bitmap to a new PNG and shares it, and message 12 deletes that file again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.presenter.AppShareFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.BitmapThumbnailUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

/**
 * The presenter comes from creatPersenter.
 */
public class AppShareFragment extends BasePresenterFragment<AppShareFragmentPresenter> {

    public static final String TAG = "AppShareFragment";


    //标题
    @BindView(R.id.share_device_show_qr_layout_title)
    TitleView shareDeviceShowQrLayoutTitle;
    //二维码
    @BindView(R.id.share_device_show_qr_layout_qrimage)
    ImageView shareDeviceShowQrLayoutQrimage;


    //二维码
    private Bitmap qrCode;

    //分享图片的路径
    private String path;

    @Override
    public AppShareFragmentPresenter creatPersenter() {
        return new AppShareFragmentPresenter();
    }


    @Override
    public void initCreat() {
        path = null;

        // The registration under TAG is removed in onDestroyView, so messages stop after the view
        // is gone.
        LiveDataBusController.getInstance().addRegister(this.TAG, this, null);

        //状态条变白
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        //标题文字颜色
        shareDeviceShowQrLayoutTitle.setTitleColor(R.color.font_base_color);
        //标题栏颜色
        shareDeviceShowQrLayoutTitle.setLayoutBg(R.color.white);
        //初始化标题栏
        shareDeviceShowQrLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.share_qr), mActivity.getResources().getString(R.string.share), this);

        //加载对话框
        ((HomeAcitivty) mActivity).creatLoadDialog("", 65622);
        //获取下载地址
        ((HomeAcitivty) mActivity).getAppDownLoadLink();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(this.TAG, this, null);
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
        super.rigthClick();
        if (qrCode != null) {
            //创建图片
            creatImage(qrCode);
        } else
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
    }

    /**
     * 创建图片
     */
    private void creatImage(Bitmap qrCode) {
        // The current time in the file name gives each share a new file.
        path = FileUtils.getFileStoragePathUserImage() + System.currentTimeMillis() + ".png";
        // If the file cannot be written, nothing is shared and an error toast shows.
        if (BitmapThumbnailUtil.createImageFileForQR(qrCode, path))
            //分享文件
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        else
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
    }

    @Override
    public void leftClick() {
        // Navigates back only when flagLeftClick returns false, then still runs the base handling.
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

        switch (msg.what) {
            // Deletes the last shared image, if any, and refreshes the media store so it no longer
            // appears.
            case 12:
                if (!TextUtils.isEmpty(path)) {
                    CacheUtil.deleteFile(path);
                    //更新多媒体数据库,让删除后的图片在相册中不显示
                    CacheUtil.updateMediaStore(mActivity, path);
                }
                break;

            case 65622:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                // arg1 0 means the reply carries the link in msg.obj; any other value falls back
                // to the bundled download string. Both paths encode at size 300.
                if (msg.arg1 == 0)
                    try {
                        qrCode = EncodingHandler.createQRCode((String) msg.obj, 300);
                        shareDeviceShowQrLayoutQrimage.setImageBitmap(qrCode);
                    }catch (WriterException e){
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
                    }
                else{
                    //本地生成
                    try {
                        qrCode = EncodingHandler.createQRCode(mActivity.getResources().getString(R.string.apk_download_uri), 300);
                        shareDeviceShowQrLayoutQrimage.setImageBitmap(qrCode);
                    } catch (WriterException e) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
                    }
                }
                break;
        }

        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_device_show_qr_layout;
    }
}
