/*
 * Asks for a custom bit rate in Kbps and passes it to the parent fragment when it lies inside the
 * range of the supplied encode ability. setChannelEcondeAbilityBean should run before the view is
 * created, since it sets min and max, which initCreat writes into the label once. The sure button
 * parses the text and checks it against min and max inclusive. A valid value goes to customBite on
 * whichever of three encode config fragments is the parent and the dialog is dismissed. Any other
 * input shows a range toast and keeps the dialog open.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.ui.base.BaseDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment.ChannelEncodeConfigFragment;
import com.ixvanor.seeeasyf.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.i8h.ipconnection.ui.I8HChannelEncodeConfigFragment;

public class CustomizeBiteDialogFragment extends BaseDialogFragment {
    public final static String TAG = "CustomizeBiteDialogFragment";
    @BindView(R.id.device_name_edit_clear)
    ImageView deviceNameEditClear;
    @BindView(R.id.device_name_edit_cancle)
    TextView deviceNameEditCancle;
    @BindView(R.id.device_name_edit_sure)
    TextView deviceNameEditSure;
    @BindView(R.id.device_name_text)
    TextView deviceNameText;
    @BindView(R.id.device_name_edit_edit_name)
    EditText deviceNameEditEditName;

    @BindView(R.id.device_name_select_icon)
    ImageView deviceNameSelectIcon;
    @BindView(R.id.device_name_select_tv)
    TextView deviceNameSelectTv;
    ChannelEcondeAbilityBean bean;
    /**
     * Range limits in Kbps; both stay 0 without a bean, so only 0 passes the check.
     */
    int min=0,max=0;

    @Override
    public int[] getDialogWH() {
        // Dimension resources resolved to pixels and returned as width then height.
        int width = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_280);
        int height = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_170);
        return new int[]{width, height};
    }

    @Override
    public int getLayoutId() {
        return R.layout.customize_bite_dlog_layout;
    }

    @Override
    public void initCreat() {
        // For min 64 and max 8000 the label ends in ":64-8000(Kbps)" after the custom string.
        deviceNameText.setText(mActivity.getResources().getString(R.string.custom)+":"+min+"-"+max+"(Kbps)");
        deviceNameEditCancle.setOnClickListener(this);
        deviceNameEditSure.setOnClickListener(this);
        deviceNameEditClear.setOnClickListener(this);
        // Number keyboard; the select icon and text are hidden because this layout needs only the
        // input.
        deviceNameEditEditName.setInputType(InputType.TYPE_CLASS_NUMBER);
        deviceNameSelectIcon.setVisibility(View.INVISIBLE);
        deviceNameSelectTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the dim amount for the content behind the dialog to 0.5.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {

            case R.id.device_name_edit_sure:
                try {
                    // Empty or non-numeric text throws NumberFormatException, which is caught
                    // below and gets the same range toast.
                    int bitRate = Integer.parseInt(deviceNameEditEditName.getText().toString());
                    // Both ends are inclusive: with min 64 and max 8000, the values 64 and 8000
                    // pass and 63 shows the toast.
                    if (min<=bitRate&&max>=bitRate){
                        Fragment parentFragment=getParentFragment();
                        // A parent of none of these three types receives nothing, yet the dialog
                        // is still dismissed below.
                        if(parentFragment instanceof ChannelEncodeConfigFragment){
                            ((ChannelEncodeConfigFragment)parentFragment).customBite(bitRate);
                        }else if(parentFragment instanceof I8HChannelEncodeConfigFragment){
                            ((I8HChannelEncodeConfigFragment)parentFragment).customBite(bitRate);
                        }else if(parentFragment instanceof ChannelEncodeConfigByGunBallFragment){
                            ((ChannelEncodeConfigByGunBallFragment)parentFragment).customBite(bitRate);
                        }
                        dismissAllowingStateLoss();
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.check_the_value_range));
                    }
                }catch (NumberFormatException e){
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.check_the_value_range));
                }
                break;
            case R.id.device_name_edit_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.device_name_edit_clear:
                deviceNameEditEditName.setText("");
                break;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears the field whenever view state is restored, so any restored text is dropped.
        deviceNameEditEditName.getText().clear();
    }

    public void setChannelEcondeAbilityBean(ChannelEcondeAbilityBean deviceInfo) {
        // A null bean leaves bean, min and max as they were.
        if (deviceInfo != null) {
            bean=deviceInfo;
            String maxBitRated=deviceInfo.getMaxBitRate().replace(" ","");
            String minBitRated=deviceInfo.getMinBitRate().replace(" ","");
            // Spaces are removed and case is ignored; a value containing "mbps" is multiplied by
            // 1000, otherwise "kbps" is stripped. "2 Mbps" becomes "2mbps" and then 2000, while
            // "512 Kbps" becomes 512; any other leftover text makes Integer.parseInt throw out of
            // this method.
            max=maxBitRated.toLowerCase().contains("mbps")?Integer.parseInt(maxBitRated.toLowerCase().replace("mbps",""))*1000:Integer.parseInt(maxBitRated.toLowerCase().replace("kbps",""));
            min=minBitRated.toLowerCase().contains("mbps")?Integer.parseInt(minBitRated.toLowerCase().replace("mbps",""))*1000:Integer.parseInt(minBitRated.toLowerCase().replace("kbps",""));
        }
    }
}
