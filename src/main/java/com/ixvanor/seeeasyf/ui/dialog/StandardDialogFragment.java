/*
 * The base confirm/cancel dialog that several subclasses reuse. Setup methods store text, type,
 * button labels, size and the outside flag before the view exists, and getDialogWH, initCreat,
 * onViewCreated and onKey read them later. Confirm dismisses and then calls sure, which picks a
 * receiver by the parent fragment's class and falls back to the host activity when there is no
 * parent. Cancel only dismisses. Subclasses override the layout, view setup or onSingleClick and
 * rely on the package-visible fields and views.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;
import com.ixvanor.seeeasyf.ui.base.BaseDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment.UserInfomationFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PresetFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PtzControlFragment;
import com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment;

/**
 * 确定/取消对话框。确定时按父 Fragment 的类型回调它的 selectSure(type)；没有父 Fragment 时回调宿主 Activity 的 select()。
 * 取消只关闭对话框。
 */
public class StandardDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = "StandardDialogFragment";

    String content = "";
    /**
     * When set, this is shown instead of content; the String initContent clears it, so plain text
     * wins after a later call.
     */
    SpannableString spannableContent = null;
    int type = 0;
    /**
     * 为 true 时点外部和返回键都不能关闭，只能点按钮
     */
    boolean mOutSide;
    boolean hideCancle;
    String sure = "";
    String cancle = "";
    /**
     * Optional width and height in pixels, used only when both are nonzero.
     */
    int[] ints;

    TextView contentTv;
    TextView sureTv;
    TextView cancleTv;

    public void initContent(String content, int type) {
        initContent(content, type, false);
    }

    public void initContent(String content, int type, boolean outSide) {
        // Clears any earlier spannable text, which would otherwise take priority in onViewCreated.
        this.content = content;
        this.spannableContent = null;
        this.type = type;
        this.mOutSide = outSide;
    }

    public void initContent(SpannableString content, int type) {
        initContent(content, type, false);
    }

    public void initContent(SpannableString content, int type, boolean outSide) {
        // Leaves content untouched; spannable text is checked first when the view is built.
        this.spannableContent = content;
        this.type = type;
        this.mOutSide = outSide;
    }

    public void hideCanle() {
        hideCancle = true;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setOutSide(boolean outSide) {
        this.mOutSide = outSide;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // For example, {900, 600} is returned as is. Null, a single element or a zero falls back
        // to 280 dp wide with wrapped height, which is 770 px at density 2.75.
        if (ints != null && ints.length > 1 && ints[0] != 0 && ints[1] != 0) {
            return ints;
        }
        float density = mActivity.getResources().getDisplayMetrics().density;
        return new int[]{(int) (280 * density), android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {
        if (mOutSide) {
            // Outside taps stop dismissing; the back key is handled separately in onKey.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentTv = view.findViewById(R.id.standard_dialog_content);
        sureTv = view.findViewById(R.id.standard_dialog_sure);
        cancleTv = view.findViewById(R.id.standard_dialog_cancle);
        if (spannableContent != null) {
            contentTv.setText(spannableContent);
        } else {
            contentTv.setText(content);
        }
        // Hidden with GONE so the cancel button takes no space.
        cancleTv.setVisibility(hideCancle ? View.GONE : View.VISIBLE);
        // Empty labels keep the text from the layout.
        if (!TextUtils.isEmpty(sure)) {
            sureTv.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            cancleTv.setText(cancle);
        }
        sureTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mOutSide && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the dialog stays until a button is tapped.
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.standard_dialog_sure) {
            dismissAllowingStateLoss();
            // Dismissed first, then the receiver is notified with type.
            sure();
        } else if (id == R.id.standard_dialog_cancle) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 确定：第一个匹配的父 Fragment 收到 type
     */
    void sure() {
        Fragment parentFragment = getParentFragment();
        // The first matching class wins, and a parent of any other type receives nothing. Without
        // a parent, only a MainAcitivty or WelcomeActivity host gets select(), which receives no
        // type.
        if (parentFragment instanceof PtzControlFragment) {
            ((PtzControlFragment) parentFragment).selectSure(type);
        } else if (parentFragment instanceof AddDeviceForSetWifiInfoFragment) {
            ((AddDeviceForSetWifiInfoFragment) parentFragment).selectSure(type);
        } else if (parentFragment instanceof ChannelEncodeConfigByGunBallFragment) {
            ((ChannelEncodeConfigByGunBallFragment) parentFragment).selectSure(type);
        } else if (parentFragment instanceof UserInfomationFragment) {
            ((UserInfomationFragment) parentFragment).selectSure(type);
        } else if (parentFragment instanceof PresetFragment) {
            ((PresetFragment) parentFragment).selectSure(type);
        } else if (parentFragment == null) {
            if (mActivity instanceof MainAcitivty) {
                ((MainAcitivty) mActivity).select();
            } else if (mActivity instanceof WelcomeActivity) {
                ((WelcomeActivity) mActivity).select();
            }
        }
    }
}
