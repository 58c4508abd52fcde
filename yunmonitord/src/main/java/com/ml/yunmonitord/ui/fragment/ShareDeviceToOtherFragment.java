/*
 * Lets the user pick who receives a device share, either by typing an account or by scanning a QR
 * code, and then shares the channels in list with that person. Button taps and scan results feed
 * into calls on the parent fragment (getIdentityFromServer, creatShareRule2,
 * shareDevicesAndScenes), whose results come back as messages to handleMessage because initCreat
 * registers this fragment with LiveDataBusController. The caller sets type and list beforehand.
 * The field id carries the recipient identity from the lookup or scan step to the later share
 * step.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.DefinedActivity2;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

public class ShareDeviceToOtherFragment extends BaseFragment<ShareDeviceFragment> {
    public static final String TAG = "ShareDeviceToOtherFragment";
    /**
     * Passed unchanged to creatShareRule2 on both the typed-account path and the QR path.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The channels to share; it is handed to creatShareRule2 and later to shareDevicesAndScenes,
     * so it must be set before those messages arrive.
     */
    public List<ShareChBean> list;

    public List<ShareChBean> getList() {
        return list;
    }

    public void setList(List<ShareChBean> list) {
        this.list = list;
    }

    /**
     * 返回
     */
    @BindView(R.id.share_to_other_back)
    ImageView mBackView;
    /**
     * 输入框
     */
    @BindView(R.id.share_to_other_et)
    EditText mEditText;
    /**
     * 二维码
     */
    @BindView(R.id.share_to_other_qr)
    ImageView mQRImageView;
    /**
     * 确定
     */
    @BindView(R.id.share_to_other_sure)
    TextView mSureTextView;

    @Override
    public void initCreat() {
        // Registering under TAG is what routes results to handleMessage; the matching
        // removeRegister in onDestroyView stops delivery once the view is gone.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        mBackView.setOnClickListener(this);
        mQRImageView.setOnClickListener(this);
        mSureTextView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_device_to_other;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.share_to_other_back:
                // Navigates back only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.share_to_other_qr:
                startQRCode();
                break;
            case R.id.share_to_other_sure:
                // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and
                // only the toast is shown.
                String id = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                } else {
                    // The lookup answer arrives later as a message in handleMessage, which decides
                    // whether a share rule is created.
                    getMyParentFragment().getIdentityFromServer(id);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the activity.
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Recipient identity, empty until a lookup or scan fills it; the share case runs only while it
     * is non-empty, and nothing here clears it after a share.
     */
    String id = "";

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 查询账号结果
            case 65816:
                HttpResultQueryAccount result = (HttpResultQueryAccount) msg.obj;
                // A null result or body is ignored without any message to the user.
                if (result != null && result.getBody() != null) {
                    String uid = result.getBody().getUserId();
                    // Compares the found account with the logged-in user, so sharing to oneself is
                    // refused and no rule is created.
                    if (uid.equals(UserInfoController.getInstance().getUserInfoBean().getUserId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose11));
                        break;
                    }
                    // Stored before the empty check, so an account without identity also
                    // overwrites an earlier id with empty and blocks the share case.
                    id = result.getBody().getIdentityId();
                    if (!TextUtils.isEmpty(id)) {
                        // Only the rule is created here; the actual share waits for the separate
                        // share message handled below.
                        getMyParentFragment().creatShareRule2(type, uid, list);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose10));
                    }
                }
                break;
            // 输入的账号
            case 65830:
                String s = (String) msg.obj;
                // Same empty-input rule as the confirm button, applied to an account delivered by
                // message.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                } else {
                    getMyParentFragment().getIdentityFromServer(s);
                }
                break;


            // 扫码结果
            case 65815:
                DeviceQrUtil2.QRType qrType = null;
                // The scanned text is read from the Intent extras under the key "QRScanResult".
                String scanResult = ((Intent) msg.obj).getExtras().getString("QRScanResult");
                qrType = DeviceQrUtil2.parseQRtype(scanResult);

                // Only USER_INFO_QR leads to a share; every other recognised type just tells the
                // user which kind of code was scanned.
                switch (qrType) {
                    case DO_NOT_KNOW_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                        break;
                    case QUERY_DEVICE_PASSWORD:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                        break;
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
                    case SHARE_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_device), 5000);
                        break;
                    case USER_INFO_QR:
                        try {
                            // The payload must start with "v=" and holds "&"-separated fields in
                            // the order vendor, user, identity.
                            if (!scanResult.startsWith("v=")) {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                                break;
                            }

                            // Example: "v=A&u=U1&i=I9" splits into three parts giving vendor A,
                            // userId U1, identityId I9; with fewer parts the missing fields stay
                            // empty strings.
                            String[] res = scanResult.split("&");
                            Log.e("wy", "===res[]====" + new Gson().toJson(res));

                            String vendor = "";
                            String userId = "";
                            String identityId = "";
                            if (res.length >= 1) {
                                // replace strips every occurrence of the key text, not only the
                                // leading one.
                                vendor = res[0].replace("v=", "");
                            }
                            if (res.length >= 2) {
                                userId = res[1].replace("u=", "");
                            }
                            if (res.length >= 3) {
                                identityId = res[2].replace("i=", "");
                            }
                            // The code must come from the same vendor as this app, otherwise it is
                            // rejected.
                            if (!vendor.equals(StringConstantResource.APP_VENDOR)) {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose8));
                                break;
                            }

                            if (TextUtils.isEmpty(identityId)) {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose10));
                                break;
                            }

                            // Stores the scanned identity for the share step, then requests the
                            // rule with the scanned user id.
                            id = identityId;
                            getMyParentFragment().creatShareRule2(getType(), userId, getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                        }
                        break;
                }
                break;

            // 分享设备
            case 65817:
                // Uses whichever identity was stored last, from either the lookup path or the scan
                // path.
                if (!TextUtils.isEmpty(id)) {
                    getMyParentFragment().shareDevicesAndScenes(id, list);
                }
                break;
        }
        // Always returns false, whichever case ran.
        return false;
    }

    /**
     * 跳转扫描二维码
     */
    private void startQRCode() {
        // When the camera permission check returns false, the scanner is not started.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, DefinedActivity2.class);
            // The same request code goes into the extra and into startActivityForResult, so the
            // returning result can be matched to it.
            intent.putExtra("requestCode", 11006);
            mActivity.startActivityForResult(intent, 11006);
        }
    }
}
