/*
 * Shows the first-launch privacy agreement in a dialog that cannot be cancelled, so the user must
 * press one of the two buttons. showPrivacy fills a template with the user agreement and privacy
 * policy names, makes both clickable and blue, and appends two more strings. Agreeing stores a
 * preference flag, dismisses and calls the start activity's init; refusing hands over to its
 * privacyCancle. Every activity call casts mActivity to StratActivity.
 */
package com.ml.yunmonitord.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.NonNull;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.SpanUtil;

/**
 * 首次启动的隐私协议弹框：同意后记录首次启动标志并继续启动，不同意则退出 app
 */
public class PrivacyDialogFragment extends BaseDialogFragment {
    public static final String TAG = "PrivacyDialogFragment";
    TextView titleTv;
    TextView contentTv;
    TextView cancleTv;
    TextView sureTv;

    @Override
    public int getLayoutId() {
        return R.layout.privacy_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_315), android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv = view.findViewById(R.id.privacy_dialog_title);
        contentTv = view.findViewById(R.id.privacy_dialog_content);
        cancleTv = view.findViewById(R.id.privacy_dialog_cancle);
        sureTv = view.findViewById(R.id.privacy_dialog_sure);
        cancleTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        // 点击外部和返回键都不能关闭，必须选择
        setCancelable(false);
        showPrivacy();
    }

    @Override
    public void initCreat() {
    }

    /**
     * 协议说明：“%d”处为用户协议，“%s”处为隐私政策，均可点击打开
     */
    void showPrivacy() {
        titleTv.setText(R.string.privacy_policy);
        String agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // Taken before any replacement, this index is right only while the template has no %s
        // ahead of its %d, because replacing %s would shift the text. For example, in "Read %d and
        // %s" start is 5, and the agreement span runs from 5 to 5 plus its length.
        int start = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacy);
        // lastIndexOf picks the substituted policy name even if the same words also occur earlier
        // in the sentence.
        int privacyStart = agreePrivacyPolicy.lastIndexOf(privacy);
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((StratActivity) mActivity).creatShowWebFragment2();
            }
        }, start, start + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The returned string replaces the local one, so the next click span is added to whatever
        // SpanUtil returned.
        spannableString = SpanUtil.getSpannableStringColor(spannableString, start, start + userAgreement.length(), R.color.base_blue);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((StratActivity) mActivity).creatShowWebFragment();
            }
        }, privacyStart, privacyStart + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, privacyStart, privacyStart + privacy.length(), R.color.base_blue);
        // A SpannableStringBuilder keeps the existing spans while plain text is appended.
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        //需要的权限说明
        builder.append("\n\n").append(mActivity.getResources().getString(R.string.privacy_string_6))
                .append("\n").append(mActivity.getResources().getString(R.string.privacy_string_8));
        contentTv.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.privacy_dialog_sure) {
            argee();
        } else if (id == R.id.privacy_dialog_cancle) {
            refuse();
        }
    }

    /**
     * 同意：记录已同意，关闭弹框，继续启动
     */
    void argee() {
        // The preference name must match, character for character, the one used wherever the
        // first-launch flag is read.
        PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
        // Dismissal is requested before the activity continues its startup.
        dismissAllowingStateLoss();
        ((StratActivity) mActivity).init();
    }

    void refuse() {
        ((StratActivity) mActivity).privacyCancle();
    }

    @Override
    public void onFastClick(View v) {
    }
}
