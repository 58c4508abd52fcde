/*
 * Shows the app name and version, and links to update checking, app sharing, the user agreement
 * and the privacy policy. Update checks and sharing are handed to MainAcitivty, so the fragment
 * must be hosted by that activity. The two documents open in WebViewActivity with a title and a
 * URL taken from Retrofit.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.BuildConfig;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * 关于：应用版本，检查更新，分享应用给好友，用户协议和隐私政策。
 */
public class AboutAppFragment extends BaseFragment implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AboutAppFragment";

    @Override
    public int getLayoutId() {
        return R.layout.about_app_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is the last entry of my_set_array.
        String[] myItem = mActivity.getResources().getStringArray(R.array.my_set_array);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(myItem[myItem.length - 1], this);
        ((TextView) view.findViewById(R.id.about_layout_version)).setText(mActivity.getResources().getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
        view.findViewById(R.id.about_layout_updata_version).setOnClickListener(this);
        view.findViewById(R.id.about_layout_share_friend).setOnClickListener(this);
        view.findViewById(R.id.about_layout_user_agreement).setOnClickListener(this);
        view.findViewById(R.id.about_layout_privacy_policy).setOnClickListener(this);
    }

    /**
     * Starts WebViewActivity with type 1, a title and a URL in its extras.
     */
    private void openWeb(String title, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back leaves through the activity's own back handling.
                mActivity.onBackPressed();
                break;
            case R.id.about_layout_updata_version:
                // 有新版本时 MainAcitivty 显示升级页，否则提示已是最新
                ((MainAcitivty) mActivity).checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN);
                break;
            case R.id.about_layout_share_friend:
                ((MainAcitivty) mActivity).creatAppSharingFragment();
                break;
            case R.id.about_layout_user_agreement:
                openWeb(mActivity.getResources().getString(R.string.user_agreement), Retrofit.getInstence().getUserAgreementUrl());
                break;
            case R.id.about_layout_privacy_policy:
                openWeb(mActivity.getResources().getString(R.string.privacy_policy), Retrofit.getInstence().getPrivacyUrl());
                break;
        }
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
        // Returns false so back presses are left to the host.
        return false;
    }
}
