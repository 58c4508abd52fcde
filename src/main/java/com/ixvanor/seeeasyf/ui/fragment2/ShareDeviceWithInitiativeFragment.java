/*
 * Lets the user share a device to a friend's account, either by typing the account or by scanning
 * the friend's user QR code, and drives the lookup and share steps through the parent
 * ShareDeviceFragment. A scan result arrives as a message with an Intent. Valid user QR codes go
 * straight to creatShareRule2, and other QR kinds only produce a toast. A typed account goes to
 * getIdentityFromServer, and the account result message checks it is not the current user before
 * creating the rule. A later success message then calls shareDevicesAndScenes with the identity
 * saved in id, so id links the lookup step to the final share step.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.HttpResultQueryAccount;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.ShareDeviceWithInitiativeLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.ScanCodeActivity2;
import com.ixvanor.seeeasyf.util.DeviceQrUtil2;
import com.ixvanor.seeeasyf.util.MatchesUtil;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.google.gson.Gson;

public class ShareDeviceWithInitiativeFragment extends BaseFragment<ShareDeviceWithInitiativeLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceWithInitiativeFragment";
    /**
     * Injected before init. Without it, the scan, share and clear buttons are never wired.
     */
    private ShareRuleHasPowerBean shareRuleHasPowerBean;
    /**
     * Two-way bound to the layout's account input. It stays null when no rule was injected.
     */
    private ObservableField<String> text;
    /**
     * Identity of the friend being shared to. It is set by a successful QR parse or account
     * lookup, and read when the share-success message arrives. It is reset to empty in init, so a
     * stale identity from an earlier visit is not reused.
     */
    private String id = "";


    @Override
    public int getLayoutId() {
        return R.layout.share_device_with_initiative_layout;
    }

    @Override
    public boolean handleMessage(Message m) {
        switch (m.what) {
            case 65815:
                // The scan result is read from the Intent's extras under QRScanResult. A message
                // without an Intent or without those extras throws here, outside the try block
                // below.
                String result = (((Intent) m.obj).getExtras()).getString("QRScanResult");
                DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(result);
                switch (qrType) {
                    case USER_INFO_QR:
                        try {
                            // Only text that begins with "v=" is treated as a user code. Anything
                            // else gets the invalid-code toast.
                            if (!result.startsWith("v=")) {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                                break;
                            }
                            // Expected form: v=<vendor>&u=<user>&i=<identity>
                            String[] res = result.split("&");
                            new StringBuilder().append("===res[]====").append(new Gson().toJson(res));
                            String pk = "";
                            String dn = "";
                            String identityId = "";
                            // Parts that are missing stay empty. For example, "v=A&u=bob&i=42"
                            // splits into three parts, giving pk "A", dn "bob" and identityId
                            // "42". The same code without "&i=42" leaves identityId empty.
                            if (res.length >= 1) {
                                pk = res[0].replace("v=", "");
                            }
                            if (res.length >= 2) {
                                dn = res[1].replace("u=", "");
                            }
                            if (res.length >= 3) {
                                identityId = res[2].replace("i=", "");
                            }
                            // The code must carry this app's vendor value, or it is rejected as
                            // coming from another app.
                            if (!pk.equals(StringConstantResource.APP_VENDOR)) {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose8));
                                break;
                            }
                            // The identity is stored in id before the rule is created, so the
                            // later share-success message can use it. The user part, dn, is passed
                            // as the account.
                            if (!TextUtils.isEmpty(identityId)) {
                                id = identityId;
                                ((ShareDeviceFragment) getParentFragment()).creatShareRule2(shareRuleHasPowerBean, dn);
                                break;
                            }
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose10));
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                            break;
                        }
                    // QR kinds other than a user code are never acted on. Each only explains with
                    // a toast what was scanned.
                    case SHARE_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_device), 5000);
                        break;
                    case DO_NOT_KNOW_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                    case QUERY_DEVICE_PASSWORD:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                        break;
                    // Every device QR variant shares a single long toast.
                    case DEVICE_SERIAL_NUMBER_QR:
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case DEVICE_NO_ACTIVATED_QR:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case DEVICE_ACTIVATED_QR:
                    case DEVICE_ACTIVATED_QR_IOT:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case SERIAL_NUMBER_ERROR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                        break;
                }
                break;
            case 65816:
                // An arg1 of 0 means obj holds the account query result. Otherwise obj is shown as
                // an error string.
                if (m.arg1 == 0) {
                    HttpResultQueryAccount resultQueryAccount = (HttpResultQueryAccount) m.obj;
                    if (resultQueryAccount == null || resultQueryAccount.getBody() == null) {
                        break;
                    }
                    String account = resultQueryAccount.getBody().getUserId();
                    // Sharing to oneself is blocked. A bus message is sent to the tag
                    // ShareDeviceFragment before the toast, and the same message is sent when the
                    // identity is missing.
                    if (account.equals(UserInfoController.getInstance().getUserInfoBean().getUserId())) {
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65593, 65816, 0));
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose11));
                        break;
                    }
                    // id is overwritten even when the identity is empty. This way a failed lookup
                    // cannot leave an older identity to be used by the share-success step.
                    String identityId = resultQueryAccount.getBody().getIdentityId();
                    id = identityId;
                    if (!TextUtils.isEmpty(identityId)) {
                        ((ShareDeviceFragment) getParentFragment()).creatShareRule2(shareRuleHasPowerBean, account);
                        break;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65593, 65816, 0));
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose10));
                        break;
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) m.obj);
                    break;
                }
            case 65817:
                // On success the devices are shared only if an identity was saved by an earlier
                // step. An empty id makes this a silent no-op.
                if (m.arg1 == 0) {
                    if (!TextUtils.isEmpty(id)) {
                        ((ShareDeviceFragment) getParentFragment()).shareDevicesAndScenes(id);
                    }
                    break;
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) m.obj);
                    break;
                }
            case 65830:
                // An identity string from this message starts the same server lookup as a typed
                // account. An empty one shows the enter-account toast.
                String identityId = (String) m.obj;
                if (!TextUtils.isEmpty(identityId)) {
                    ((ShareDeviceFragment) getParentFragment()).getIdentityFromServer(identityId);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                }
                break;
        }
        return false;
    }

    private void startQRCode() {
        // The cast assumes the host activity is MainAcitivty. When the camera permission check
        // fails, no scanner is started.
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity2.class);
            // 11006 is passed both as an extra and as the result request code.
            intent.putExtra("requestCode", 11006);
            mActivity.startActivityForResult(intent, 11006);
        }
    }

    @Override
    protected void init() {
        // Registered under TAG here and removed in onDestroyView, so each created view registers
        // once.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.shared_friend), this);
        String shareNote = mActivity.getResources().getString(R.string.share_note);
        String noticeLabel = mActivity.getResources().getString(R.string.notice) + ":";
        String s = noticeLabel+"\n\n" + shareNote;
        // The range starts after the label, so the label keeps its normal colour and everything
        // after it is coloured red_base. For a 7-character label, colouring starts at index 7.
        SpannableString spannableString0 = SpanUtil.getSpannableStringColor(s, noticeLabel.length(), s.length(),R.color.red_base);
        getViewDataBinding().tv2.setText(spannableString0);

        // Creates a fresh empty field and binds it each time the view is built, which clears any
        // earlier input.
        if (shareRuleHasPowerBean != null) {
            getViewDataBinding().scan.setOnClickListener(this);
            getViewDataBinding().share.setOnClickListener(this);
            getViewDataBinding().clear.setOnClickListener(this);
            text = new ObservableField<>("");
            getViewDataBinding().setText(text);
            id = "";
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.scan:
                startQRCode();
                break;
            case R.id.share:
                // Input is accepted only if MatchesUtil.isDigit approves it or it contains "@".
                // Accepted input that is empty gets the enter-account toast, and anything else
                // goes to the parent for lookup.
                if (!MatchesUtil.isDigit(text.get()) && !text.get().contains("@")) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_enter_the_correct_friend_account));
                } else if (!TextUtils.isEmpty(text.get())) {
                    ((ShareDeviceFragment) getParentFragment()).getIdentityFromServer(text.get());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                }
                break;
            case R.id.clear:
                // Goes through setText so the bound input is refreshed even if it already holds
                // the same value.
                setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears the input after the system restores view state, so a restored account never
        // survives recreation.
        setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init, so bus messages stop reaching a destroyed view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }

    /**
     * A no-op before init has created the field. notifyChange forces a binding update, because
     * ObservableField.set notifies only when the new value differs from the old one.
     */
    void setText(String text) {
        if (this.text != null) {
            this.text.set(text);
            this.text.notifyChange();
        }
    }
}
