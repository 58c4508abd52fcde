/*
 * Shows a QR bitmap and its text under a title bar with a back arrow. setBit and setURL must be
 * called before the view is created, because onViewCreated reads them once and later calls do not
 * update the screen.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * 我的二维码：显示用户信息页生成的二维码图片和它的内容（供别人扫码分享设备给我）。
 */
public class UserInfoQrFragment extends BaseFragment {

    public static final String TAG = "UserInfoQrFragment";
    private Bitmap bit;
    private String url = "";

    public void setBit(Bitmap bit) {
        this.bit = bit;
    }

    public void setURL(String url) {
        this.url = url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_qr_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.user_info_qr_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.my_qr_code), this);
        // With no bitmap set, the image keeps what the layout gives it. The text still shows, as
        // an empty string if setURL was never called.
        if (bit != null) {
            ((ImageView) view.findViewById(R.id.user_info_qr_layout_img)).setImageBitmap(bit);
        }
        ((TextView) view.findViewById(R.id.user_info_qr_layout_url)).setText(url);
    }

    /**
     * The title bar's left arrow leaves this page through the activity's back handling.
     */
    @Override
    public void leftClick() {
        mActivity.onBackPressed();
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
