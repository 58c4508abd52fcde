/*
 * Shows a sharing QR code and lets the user save it as a PNG and hand it to the platform share
 * flow. setQrKey must run before init. It composes the payload. init then checks that payload and
 * works out the remaining share count from the parent ShareNewFragment. It also sets a deadline
 * thirty minutes ahead, renders the resulting caption into its own bitmap and stacks it under the
 * QR image. The combined bitmap stays in qrCode for the share button, and the saved file's path is
 * kept so handleMessage can delete it later.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentShareNewShowQrLayoutBinding;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.BitmapThumbnailUtil;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

public class ShareNewShowQRFragment extends BaseFragment<FragmentShareNewShowQrLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceShowQRFragment";
    /**
     * Payload key prefix. init also uses it to spot an empty key, because the payload then ends
     * with this prefix.
     */
    public static final String qrkey = "qrKey=";
    private String mSurplusShareCount = "";
    private String leftSharedNum;

    private String shareDeadline = "";
    private Bitmap qrCode;
    private String path;
    String qrKey = "";

    /**
     * The payload has the form vendorString=vendor&qrKey=<key>, with both vendor parts read from
     * string resources. An empty key yields a payload ending in qrKey=, which init rejects.
     */
    public void setQrKey(String qrKey) {
        this.qrKey = MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor_string) + "=" + MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor);
        this.qrKey += "&" + qrkey + qrKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_show_qr_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 12 deletes the image saved by creatImage and refreshes the media store for that
        // path. Nothing happens until a share has set path.
        if (msg.what == 12) {
            if (!TextUtils.isEmpty(path)) {
                //删除文件
                CacheUtil.deleteFile(path);
                CacheUtil.updateMediaStore(mActivity, path);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the LiveDataBus callback added in init before the view is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    protected void init() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ShareNewFragment) {
            mSurplusShareCount = ((ShareNewFragment) parentFragment).getSurplusShareCount();
            // The parent's count is expected as two integers separated by a slash, and the
            // remaining count is the second minus the first: "3/10" gives "7". An empty count
            // falls back to 32.
            if (!TextUtils.isEmpty(mSurplusShareCount)) {
                String[] split = mSurplusShareCount.split("/");
                leftSharedNum = Integer.parseInt(split[1]) - Integer.parseInt(split[0]) + "";
            } else {
                leftSharedNum = "32";
            }
        }

        path = null;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);

        String app_info_details = mActivity.getResources().getString(R.string.share_note);
        String notice = mActivity.getResources().getString(R.string.notice) + ":";
        String noticeDetail = notice + "\n\n" + app_info_details;
        SpannableString spannableStringColor = SpanUtil.getSpannableStringColor(noticeDetail, notice.length(), noticeDetail.length(), R.color.red_base);
        getViewDataBinding().tv2.setText(spannableStringColor);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_qr), this);
        getViewDataBinding().share.setOnClickListener(this);

        if (!TextUtils.isEmpty(qrKey) && !qrKey.endsWith(qrkey)) {
            try {
                // The deadline is now plus 1,800,000 ms, which is 30 minutes. The formatted time
                // is expected as a date and a time separated by a space, with '-' between date
                // parts and ':' between time parts. It is rebuilt with localized year, month, day,
                // hour and minute suffixes.
                String str = TimeUtils.millisecondToDate2(System.currentTimeMillis() + 1000 * 60 * 30);
                String[] split2 = str.split(" ");
                String[] split = split2[0].split("-");
                String[] split1 = split2[1].split(":");
                shareDeadline = split[0] + mActivity.getResources().getString(R.string.year) + split[1] + mActivity.getResources().getString(R.string.month) + split[2] + mActivity.getResources().getString(R.string.day) + split1[0] + mActivity.getResources().getString(R.string.hour) + split1[1] + mActivity.getResources().getString(R.string.minute2);
                // In the caption template, *a is replaced by the deadline and *b by the remaining
                // share count.
                String string = mActivity.getResources().getString(R.string.share_qrCode_str).replace("*a", "" + shareDeadline).replace("*b", "" + leftSharedNum);
                Bitmap newBitMap = getNewBitMap(string);
                qrCode = EncodingHandler.createQRCode(qrKey, 750);
                qrCode = addBitmap(qrCode, newBitMap);

                getViewDataBinding().qrimage.setImageBitmap(qrCode);
            } catch (Exception e) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
        }
    }

    /**
     * 保存位图到文件并分享
     *
     * @param bitmap
     */
    private void creatImage(Bitmap bitmap) {
        // A millisecond timestamp names the file. The path is kept in the field so handleMessage
        // can delete the file.
        path = FileUtils.getFileStoragePathUserImage() + System.currentTimeMillis() + ".png";

        if (BitmapThumbnailUtil.createImageFileForQR(bitmap, path)) {
            // On API 29 (Q) and later the file goes through shareFileToCopy. Older releases share
            // the path with shareFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
            } else {
                ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.share:
            // The share button and the title's right action both save and share the same bitmap.
            case R.id.tv_right:
                //保存并分享
                if (qrCode != null) {
                    creatImage(qrCode);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
        }
    }

    private Bitmap addBitmap(Bitmap qrcode, Bitmap tv) {
        Bitmap bmp;
        // The canvas is the wider image plus 60 px wide and both heights plus 30 px tall, and each
        // image is centred with integer division. For a 750x750 QR and the 750x240 caption, the
        // canvas is 810x1020, both images are drawn at x=30, and the caption starts at y=760.
        int max = Math.max(qrcode.getWidth(), tv.getWidth()) + 60;
        bmp = Bitmap.createBitmap(max, qrcode.getHeight() + tv.getHeight() + 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(qrcode, max / 2 - qrcode.getWidth() / 2, 0, null);
        canvas.drawBitmap(tv, max / 2 - tv.getWidth() / 2, qrcode.getHeight() + 10, null);
        return bmp;
    }

    public Bitmap getNewBitMap(String msg) {
        Bitmap bmp;
        // The caption canvas is a fixed 750x240. Text is centred in 742 px and shifted 6 px right
        // and 20 px down, so any line reaching below 240 px falls off the bitmap.
        bmp = Bitmap.createBitmap(750, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        canvas.drawBitmap(bmp, 0, 0, null);
        //new一个Paint并设置setAntiAlias,产生抗锯齿

        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mActivity.getResources().getDimension(R.dimen.font_size_14));
        //new一个动态布局，并设置为居中，宽度为所画的矩形的图
        StaticLayout mStaticLayout = new StaticLayout(msg, mTextPaint, bmp.getWidth() - 8, Layout.Alignment.ALIGN_CENTER, 1.0F, 0, false);
        //设置文字坐标
        canvas.translate(6, 20);
        //把文字画到上面去
        mStaticLayout.draw(canvas);

        return bmp;
    }
}
