/*
 * Lets the user pick a friend to receive a share rule, either by typing an account or by scanning
 * the friend's QR code, and drives each step through the enclosing ShareNewFragment. The fragment
 * registers on LiveDataBusController under its TAG in init and unregisters in onDestroyView; bus
 * messages arrive at handleMessage. A typed account goes to the parent's getIdentityFromServer.
 * The lookup reply gives an identity id, which is stored in the id field before the parent's
 * creatShareRule2 is called. A later success reply uses that stored id for shareDevicesAndScenes.
 * A scanned user code skips the lookup and sets id directly.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentShareToFriendLayoutBinding;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.DefinedActivity2;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.MatchesUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class ShareToFriendFragment extends BaseFragment<FragmentShareToFriendLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareToFriendFragment";
    /**
     * Bound to the account input. It stays null when no rule was set, and setText then does
     * nothing.
     */
    private ObservableField<String> text;

    private ShareRuleHasPowerBean shareRuleHasPowerBean;

    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_to_friend_layout;
    }

    void setText(String aBoolean) {
        if (text != null) {
            text.set(aBoolean);
            text.notifyChange();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears the input each time the view state is restored.
        setText("");
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.shared_friend), this);
        String content = mActivity.getResources().getString(R.string.share_note);
        String prompt = mActivity.getResources().getString(R.string.notice) + ":";
        // The notice label and the note are joined by a blank line. The red span starts at the
        // label's length, so it covers the two line breaks and the note body but not the label.
        content = prompt + "\n\n" + content;

        SpannableString spannableString = SpanUtil.getSpannableStringColor(content, prompt.length(), content.length(), R.color.red_base);
        getViewDataBinding().tv2.setText(spannableString);

        if (shareRuleHasPowerBean != null) {
            getViewDataBinding().scan.setOnClickListener(this);
            getViewDataBinding().share.setOnClickListener(this);
            getViewDataBinding().clear.setOnClickListener(this);
            text = new ObservableField<>("");
            getViewDataBinding().setText(text);
            // id starts empty; the final share step in handleMessage runs only once the scan or
            // lookup path has filled it.
            id = "";
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share:
                // Input passes if it is all digits or contains an @. The emptiness check sits
                // inside this test, so it only catches input that already passed it.
                if (MatchesUtil.isDigit(text.get()) || text.get().contains("@")) {
                    //直接去请求
                    if (TextUtils.isEmpty(text.get())) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                        return;
                    } else {
                        ((ShareNewFragment) getParentFragment()).getIdentityFromServer(text.get());
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_enter_the_correct_friend_account));
                }
                break;
            case R.id.clear:
                setText("");
                break;
            case R.id.scan:
                startQRCode();
                break;
            default:
                break;
        }
    }


    /**
     * 打开app扫描二维码界面
     */
    private void startQRCode() {
        // The host activity is cast to HomeAcitivty, so this fragment must live in one. The
        // scanner opens only when that activity reports camera permission, and 11006 serves as
        // both the extra and the request code.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            //有权限
            Intent i = new Intent(mActivity, DefinedActivity2.class);
            i.putExtra("requestCode", 11006);
            mActivity.startActivityForResult(i, 11006);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 65815:
                //二维码扫描返回
                Intent intent = (Intent) message.obj;
                // obj holds the scanner's Intent. Its QRScanResult extra is sorted by
                // DeviceQrUtil2.parseQRtype, and every type except USER_INFO_QR only shows a
                // toast.
                Bundle extras = intent.getExtras();
                String content = extras.getString("QRScanResult");
                DeviceQrUtil2.QRType qRtype = DeviceQrUtil2.parseQRtype(content);
                switch (qRtype) {
                    case QUERY_DEVICE_PASSWORD:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                        break;
                    case SHARE_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_device), 5000);
                        break;
                    case SERIAL_NUMBER_ERROR:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case DEVICE_ACTIVATED_QR_IOT:
                    case DEVICE_ACTIVATED_QR:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case DEVICE_NO_ACTIVATED_QR:
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case DEVICE_SERIAL_NUMBER_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                        break;
                    case DO_NOT_KNOW_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                    case USER_INFO_QR:
                        try {
                            // A user code has the form v=...&u=...&i=.... For example,
                            // "v=abc&u=bob&i=7" gives vendor abc, user bob and identity 7; any
                            // missing part stays empty.
                            if (content.startsWith("v=")) {
                                String userIdent = "", user = "", usersoft = "";

                                String[] res = content.split("&");
                                Log.e("wy", "===res[]====" + new Gson().toJson(res));
                                usersoft = res.length >= 1 ? res[0].replace("v=", "") : usersoft;
                                user = res.length >= 2 ? res[1].replace("u=", "") : user;
                                userIdent = res.length >= 3 ? res[2].replace("i=", "") : userIdent;

                                // The vendor must equal APP_VENDOR and the identity must be
                                // non-empty. Only then is id stored and the rule created for that
                                // user.
                                if (!usersoft.equals(StringConstantResource.APP_VENDOR)) {
                                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose8));
                                    return false;
                                } else if (TextUtils.isEmpty(userIdent)) {
                                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose10));
                                    return false;
                                } else {
                                    id = userIdent;
                                    ((ShareNewFragment) getParentFragment()).creatShareRule2(shareRuleHasPowerBean, user);
                                }
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                        }
                        break;
                }
                break;
            case 65830:
                // obj holds an account string. An empty one is rejected with the same toast as an
                // empty typed account; any other goes to the same lookup as the share button.
                String tip = (String) message.obj;
                if (TextUtils.isEmpty(tip)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                    return false;
                }
                //获取userID
                ((ShareNewFragment) getParentFragment()).getIdentityFromServer(tip);
                break;
            case 65816: {
                // With arg1 of 0, obj is read as the HttpResultQueryAccount. With any other value,
                // obj is a text that is shown as is.
                if (message.arg1 == 0) {
                    HttpResultQueryAccount httpResultQueryAccount = (HttpResultQueryAccount) message.obj;
                    //获取Identity
                    if (httpResultQueryAccount != null && httpResultQueryAccount.getBody() != null) {
                        String userid = httpResultQueryAccount.getBody().getUserId();
                        // Sharing to one's own account is refused: the parent is told over the
                        // bus, and id is left unchanged.
                        if (userid.equals(UserInfoController.getInstance().getUserInfoBean().getUserId())) {
                            LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65593, 65816, 0));
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose11));
                            return false;
                        }
                        id = httpResultQueryAccount.getBody().getIdentityId();
                        // An empty identity tells the parent the same way as the self-share case;
                        // otherwise the stored id waits for the 65817 reply.
                        if (TextUtils.isEmpty(id)) {
                            LiveDataBusController.getInstance().sendBusMessage("ShareNewFragment", Message.obtain(null, 65593, 65816, 0));
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose10));
                        } else {
                            ((ShareNewFragment) getParentFragment()).creatShareRule2(shareRuleHasPowerBean, userid);
                        }
                    }
                } else {
                    String msg = (String) message.obj;
                    ToastUtils.getToastUtils().showToast(mActivity, msg);
                }
            }
                break;


            case 65817: {
                if (message.arg1 == 0) {
                    // After the parent reports arg1 of 0, devices and scenes are shared to the
                    // stored id; an empty id makes this step do nothing.
                    if (!TextUtils.isEmpty(id)) {
                        ((ShareNewFragment) getParentFragment()).shareDevicesAndScenes(id);
                    }
                } else {
                    String msg = (String) message.obj;
                    ToastUtils.getToastUtils().showToast(mActivity, msg);
                }
            }
            break;


            default:
                break;
        }
        return false;
    }

    /**
     * Identity of the chosen friend. The scan and lookup paths write it, and the final share step
     * reads it.
     */
    private String id = "";
}
