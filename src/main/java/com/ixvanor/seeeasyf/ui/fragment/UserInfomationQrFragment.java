/*
 * Shows a QR image that the caller passed in before the view exists, under a white title bar with
 * a back arrow. If no bitmap was given, it shows a creation-failed toast and leaves the image
 * empty. The url value is used only as the image's content description.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleView;

/**
 * 我的二维码：显示个人设置页生成的用户二维码（内容为 url），生成失败时提示
 */
public class UserInfomationQrFragment extends BaseFragment {
    public static final String TAG = "UserInfomationQrFragment";
    /**
     * Both bit and url are read only in onViewCreated, so the setters must be called before the
     * view is created; later calls do not update the screen.
     */
    private Bitmap bit;
    private String url;
    TitleView title;
    ImageView qrIm;

    public void setBit(Bitmap bit) {
        this.bit = bit;
    }

    public void setURL(String url) {
        this.url = url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_qr_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.user_info_qr_title);
        qrIm = view.findViewById(R.id.user_info_qr_im);
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.my_qr_code), this);
        if (bit != null) {
            qrIm.setImageBitmap(bit);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
        }
        // This is set whether or not a bitmap exists, and it is cleared when url was never set.
        qrIm.setContentDescription(url);
    }

    @Override
    public void leftClick() {
        // Leaves through the activity before the base leftClick runs.
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
