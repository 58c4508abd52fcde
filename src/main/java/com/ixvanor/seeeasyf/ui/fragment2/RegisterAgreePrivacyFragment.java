/*
 * Shows a consent sentence in which the user-agreement and privacy-policy titles are blue tappable
 * links, each opening WebViewActivity with its own localized URL. Two buttons sit below it.
 * Refusing calls SeeApplication.over(). Agreeing is passed to the parent fragment. init builds the
 * sentence once from a template string and wires both buttons, and button taps then arrive in
 * onSingleClick.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.RegisterAgreePrivacyLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.ui.activity.WebViewActivity;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.Utils;

public class RegisterAgreePrivacyFragment extends BaseFragment<RegisterAgreePrivacyLayoutBinding> {
    public static final String TAG = "RegisterAgreePrivacyFragment";

    private String agreePrivacyPolicy;

    /**
     * Opens WebViewActivity with type 2, the privacy-policy title and the privacy URL after it
     * passes through Utils.userAgreementAndPrivacyCN_TW. It uses getResources and mActivity, so it
     * needs the fragment to be attached.
     */
    public void creatShowWebFragment(){
        Intent intent  = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Same launch as creatShowWebFragment; only the title and the URL source differ, here the user
     * agreement.
     */
    public void creatShowWebFragment2(){
        Intent intent  = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void init() {
        getViewDataBinding().refuse.setOnClickListener(this);
        getViewDataBinding().argee.setOnClickListener(this);
        agreePrivacyPolicy=mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String pp= mActivity.getResources().getString(R.string.privacy_policy);
        String ul= mActivity.getResources().getString(R.string.user_agreement);
        // The index is taken before any replacement, and %d is replaced first, so the
        // user-agreement title starts exactly here. This only holds while %d comes before %s in
        // the template; a %s ahead of it would shift the title. If %d is absent the index is -1
        // and the later setSpan call gets a negative start.
        int firstSpanStart = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy=agreePrivacyPolicy.replace("%d",ul);
        agreePrivacyPolicy=agreePrivacyPolicy.replace("%s",pp);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };

        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(clickableSpan, firstSpanStart, firstSpanStart + ul.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2=SpanUtil.getSpannableStringColor(spannableString,firstSpanStart,firstSpanStart + ul.length(),R.color.base_blue);
        // The privacy span is assumed to close the sentence. For "Agree %d and %s" with "Terms"
        // and "Privacy" the text becomes "Agree Terms and Privacy" (23 chars): Terms spans 6 to
        // 11, and Privacy starts at 23 - 7 = 16 and ends at 23.
        int privacyPolicySpanStart = agreePrivacyPolicy.length() - pp.length();
        spannableString2.setSpan(clickableSpanPrivacy, privacyPolicySpanStart, agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString3=SpanUtil.getSpannableStringColor(spannableString2,privacyPolicySpanStart,agreePrivacyPolicy.length(),R.color.base_blue);

        getViewDataBinding().agree.setText(spannableString3);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_agree_privacy_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment never consumes the back press itself.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.refuse:
                SeeApplication.over();
                break;
            case R.id.argee:
                // Agreement is forwarded only when the parent is a RegisterAccountFragment; under
                // any other parent the tap has no effect.
                Fragment fragment_p=getParentFragment();
                if(fragment_p instanceof RegisterAccountFragment){
                    ((RegisterAccountFragment)fragment_p).argee();
                }
                break;
        }
    }

}
