/*
 * Builds the About screen. The title comes from the last entry of a shared string array, and the
 * version label joins the app name with the installed package's versionName. Four rows get this
 * fragment as their click listener, and onSingleClick switches on their ids. It hands version
 * checks and sharing to HomeAcitivty and opens the user agreement and privacy policy through
 * openWeb, which starts WebActivity with a title and URL. Both handleMessage and onBackPressed
 * return false.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 关于：版本号、检查更新、分享给好友、用户协议与隐私政策（WebActivity 打开）。
 */
public class AboutFragment extends BaseFragment {

    public static final String TAG = "AboutFragment";
    @BindView(R.id.about_layout_title)
    TitleView aboutLayoutTitle;
    @BindView(R.id.about_layout_version)
    TextView aboutLayoutVersion;
    @BindView(R.id.about_layout_logo)
    ImageView aboutLayoutLogo;
    @BindView(R.id.about_layout_contact_customer_service)
    ConstraintLayout aboutLayoutContactCustomerService;
    @BindView(R.id.about_layout_updata_version)
    ConstraintLayout aboutLayoutUpdataVersion;
    @BindView(R.id.about_layout_share_friend)
    ConstraintLayout aboutLayoutShareFriend;
    @BindView(R.id.about_layout_user_agreement)
    View aboutLayoutUserAgreement;
    @BindView(R.id.about_layout_privacy_policy)
    View aboutLayoutPrivacyPolicy;
    @BindView(R.id.about_layout_fl)
    FrameLayout aboutLayoutFl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_layout;
    }

    @Override
    public void initCreat() {
        String[] myItem = mActivity.getResources().getStringArray(R.array.my_set_array);
        // Uses the last item of my_set_array as the title, so that array needs at least one entry;
        // an empty one would throw here.
        aboutLayoutTitle.initTitleView(R.mipmap.arrow_left, myItem[myItem.length - 1], this);
        // Stays empty if the package lookup below fails, in which case the label reads the app
        // name followed by just " V".
        String version = "";
        try {
            version = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        aboutLayoutVersion.setText(mActivity.getResources().getString(R.string.app_name) + " V" + version);
        // Each of these four ids has a case in onSingleClick; a view given a listener here without
        // a matching case would be clicked to no effect.
        aboutLayoutUpdataVersion.setOnClickListener(this);
        aboutLayoutShareFriend.setOnClickListener(this);
        aboutLayoutUserAgreement.setOnClickListener(this);
        aboutLayoutPrivacyPolicy.setOnClickListener(this);
    }

    private void openWeb(String title, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The title and URL are placed in a Bundle alongside type 2, and the whole bundle is
        // attached as the intent's extras.
        bundle.putInt("type", 2);
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.about_layout_updata_version:
                // 有新版本时 HomeAcitivty 显示升级框，否则提示已是最新
                ((HomeAcitivty) mActivity).checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN);
                break;
            case R.id.about_layout_share_friend:
                ((HomeAcitivty) mActivity).creatAppShareFragment();
                break;
            // The agreement URL constant is passed through Utils.userAgreementAndPrivacyCN_TW, and
            // the returned string is what WebActivity receives, with a localized title.
            case R.id.about_layout_user_agreement:
                openWeb(mActivity.getResources().getString(R.string.user_agreement), Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
                break;
            case R.id.about_layout_privacy_policy:
                openWeb(mActivity.getResources().getString(R.string.privacy_policy), Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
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
