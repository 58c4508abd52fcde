/*
 * Builds a QR image for sharing a device and lets the user export it as a picture file. setQrKey
 * must run first to form the QR payload. initCreat then reads the share count from a parent
 * ShareDeviceFragment, works out a deadline, renders a caption bitmap with both values and stacks
 * it under a 1000-pixel QR code. The right title button writes the combined bitmap to a
 * timestamped PNG and hands the path to ShareFileUtils, and message 12 later deletes that file.
 * The fragment registers with LiveDataBusController on creation and unregisters under the same key
 * in onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.BitmapThumbnailUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

import java.util.Calendar;

public class ShareDeviceShowQRFragment extends BaseFragment {
    public static final String TAG="ShareDeviceShowQRFragment";
    @BindView(R.id.share_device_show_qr_layout_title)
    TitleView shareDeviceShowQrLayoutTitle;
    @BindView(R.id.share_device_show_qr_layout_qrimage)
    ImageView shareDeviceShowQrLayoutQrimage;
    /**
     * Path of the last exported PNG; initCreat resets it to null, and handleMessage reads it to
     * delete the file.
     */
    private String path;
    /**
     * Combined QR-plus-caption bitmap; it stays null when encoding failed, which rigthClick
     * reports as a data error.
     */
    private Bitmap qrCode;
    private String mSurplusShareCount="";
    private String leftSharedNum;
    private String shareDeadline="";
    public static final String qrkey ="qrKey=";
    String qrKey="";

    /**
     * Forms the payload as vendor_string=vendor&qrKey=<id> from the app's string resources; each
     * call overwrites the previous key.
     */
    public void setQrKey(String id) {
        qrKey=MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor_string)+"="+MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor);
        qrKey=qrKey+"&"+qrkey+id;
    }

    @Override
    public void initCreat() {
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof ShareDeviceFragment){
            mSurplusShareCount=((ShareDeviceFragment)parentFragment).getSurplusShareCount();
            if(!TextUtils.isEmpty(mSurplusShareCount)) {
                // The count holds two numbers split by a slash, and the shares left are the second
                // minus the first, so "5/32" gives 27; with no count the caption shows 32.
                String[] num = mSurplusShareCount.split("/");
                leftSharedNum = String.valueOf(Integer.parseInt(num[1]) - Integer.parseInt(num[0]));
            }else{
                leftSharedNum ="32";
            }
        }
        path=null;
        LiveDataBusController.getInstance().addRegister("ShareDeviceShowQRFragment",this,null);

        ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        shareDeviceShowQrLayoutTitle.setTitleColor(R.color.font_base_color);
        shareDeviceShowQrLayoutTitle.setLayoutBg(R.color.white);
        shareDeviceShowQrLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.share_qr), mActivity.getResources().getString(R.string.share), this);
        // The QR is drawn only when qrKey is not just the bare qrKey= prefix; otherwise a failure
        // toast is shown instead.
        if(!qrKey.equals(qrkey)) {
            try {
                Calendar calendar = Calendar.getInstance();
                //获取当前时间
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH)+1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                //计算当前月是多少天
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                //截止时间为三十分钟后
                minute = minute + 30;
                // The deadline is rolled forward by hand: 14:45 gives 15:15, and 23:40 on the last
                // day of the month gives day 1 at 0:10, with the month raised by one.
                if (minute >= 60) {
                    minute -= 60;
                    hour += 1;
                    if (hour >= 24) {
                        hour = 0;
                        day = day + 1;
                        if (day > maxDay) {
                            //天数超过当前月的天数就将月份+1
                            month = month + 1;
                            day = 1;
                        }
                    }
                }
                // Only the day, hour and minute go into the caption, each followed by its unit
                // string.
                shareDeadline =  day + mActivity.getResources().getString(R.string.day) + hour + mActivity.getResources().getString(R.string.hour) + minute + mActivity.getResources().getString(R.string.minute2);
                // The caption template carries *a and *b placeholders, which are replaced by the
                // deadline and the number of shares left.
                String textBitmapStr = mActivity.getResources().getString(R.string.share_qrCode_str).replace("*a", ""+shareDeadline).replace("*b",""+leftSharedNum);
                Bitmap textBitmap = getNewBitMap(textBitmapStr);
                // A WriterException from encoding skips everything below, so qrCode keeps what it
                // held before (null on first creation) and no image is set.
                qrCode = EncodingHandler.createQRCode(qrKey, 1000);
                qrCode = addBitmap(qrCode, textBitmap);
                shareDeviceShowQrLayoutQrimage.setImageBitmap(qrCode);

            } catch (WriterException e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
            }
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.creat_qr_fail));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister("ShareDeviceShowQRFragment",this,null);
        super.onDestroyView();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // Sharing works from the in-memory bitmap, so it fails with a toast whenever initCreat
        // could not build one.
        if(qrCode!=null){
            creatImage(qrCode);
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    private void creatImage(Bitmap qrCode) {
        // A millisecond timestamp names each export, so repeated shares write separate files and
        // path remembers only the newest.
        path= FileUtils.getFileStoragePathUserImage()+System.currentTimeMillis()+".png";
        boolean success=BitmapThumbnailUtil.createImageFileForQR(qrCode,path);
        //先生成文件后分享
        if(success){
            // API levels above 28 go through shareFileToCopy and older ones through shareFile;
            // both get the same path and image type.
            if(Build.VERSION.SDK_INT>28) {
                ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
            }else{
                ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
            }
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void leftClick() {
        if(!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 12:
                // Only the newest exported file is removed, and the media store is told about the
                // path after the deletion.
                if(!TextUtils.isEmpty(path)){
                    CacheUtil.deleteFile(path);
                    CacheUtil.updateMediaStore(mActivity,path);
                }
                break;
        }
        return false;
    }

    //添加文字说明
    private Bitmap addBitmap(Bitmap first, Bitmap second) {
        // The canvas is 60 pixels wider than the wider input and 30 pixels taller than both
        // stacked. For a 1000x1000 QR and the 1000x210 caption that gives 1060x1240, with both
        // drawn at x 30 and the caption at y 1010, 10 pixels below the code.
        int width = Math.max(first.getWidth(),second.getWidth())+60;
        int height = first.getHeight()+second.getHeight()+30;
        //gen new bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888) ;
        Canvas canvas = new Canvas(bitmap);
        //show bitmap on canvas
        int a=width/2;
        canvas.drawBitmap(first, a-first.getWidth()/2, 0, null);
        canvas.drawBitmap(second, a-second.getWidth()/2, first.getHeight()+10, null);
        return bitmap;
    }

    public Bitmap getNewBitMap(String qrCodeStr) {
        // The caption canvas is a fixed 1000x210 transparent bitmap, so any text that wraps past
        // its height is cut off.
        Bitmap bitmap = Bitmap.createBitmap(1000, 210,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        TextPaint text = new TextPaint();
        text.setAntiAlias(true);
        text.setTextSize(mActivity.getResources().getDimension(R.dimen.dp_16));
        StaticLayout staticLayout;
        // Lines wrap at 992 pixels, which is the bitmap width minus 8, and each line is centred
        // within that width.
        staticLayout = new StaticLayout(qrCodeStr, text, bitmap.getWidth()-8,
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0, false);
        canvas.translate(6, 20);//从6，20开始画
        staticLayout.draw(canvas);
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_device_show_qr_layout;
    }
}
