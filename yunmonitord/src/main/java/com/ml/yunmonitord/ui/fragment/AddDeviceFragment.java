/*
 * Lets the user add a device from a typed or scanned code string and shows the outcome. Typed text
 * and camera scan results both go through parseNewQR. It classifies the string with DeviceQrUtil2
 * and then either calls one of three presenter entry points or shows a toast or a batch-not-found
 * dialog. Replies come back as Messages handled in handleMessage, which is registered on
 * LiveDataBusController under TAG between initCreat and onDestroyView. A failed add stores the
 * response in fields, so a later bound-user reply can build the failure page into
 * adddevice_layout_child_ly. Activation progress is shown in a step dialog that selectSure starts
 * and the 65630 messages advance.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.AddDeviceFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.stepprogress.bean.StepBean;
import com.ml.yunmonitord.zxing.activity.CaptureActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddDeviceFragment extends BasePresenterFragment<AddDeviceFragmentPersenter> {

    /**
     * Used as the bus registration key in initCreat and onDestroyView, and passed to
     * SystemController.queryDeviceBatch in selectSure.
     */
    public static final String TAG = "AddDeviceFragment";
    @BindView(R.id.adddevice_layout_title)
    TitleView adddeviceLayoutTitle;
    @BindView(R.id.adddevice_layout_product_key)
    EditText adddeviceLayoutProductKey;
    @BindView(R.id.adddevice_layout_product_scan)
    ImageView adddeviceLayoutProductScan;
    @BindView(R.id.adddevice_layout_device_name)
    EditText adddeviceLayoutDeviceName;
    @BindView(R.id.adddevice_layout_no_device_name_found)
    TextView adddeviceLayoutNoDeviceNameFound;
    @BindView(R.id.adddevice_layout_no_product_key_found)
    TextView adddeviceLayoutNoProductKeyFound;
    @BindView(R.id.adddevice_layout_device_nickname)
    EditText adddeviceLayoutDeviceNickname;
    @BindView(R.id.adddevice_layout_device_nickname_function)
    TextView adddeviceLayoutDeviceNicknameFunction;
    @BindView(R.id.adddevice_layout_add_sure)
    TextView adddeviceLayoutAddSure;
    @BindView(R.id.adddevice_layout_search_lan)
    TextView adddeviceLayoutSearchLan;
    /**
     * Kept together with aliyunIoTResponse so that the 1048658 bound-user reply, which arrives
     * after the failure message, can still show the original failure response.
     */
    private AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = null;//只在添加失败时赋值
    /**
     * Passed as is to the failure page in both the direct-failure path and the 1048658 path; it is
     * still null if 1048658 arrives with no earlier failure stored.
     */
    private AliyunIoTResponse aliyunIoTResponse = null;
    /**
     * Bound account and vendor for the failure page: filled from a successful 1048658 reply and
     * reset to "" in every other failure path.
     */
    private String userAccount = "";
    private String vender = "";
    /**
     * Child pages are created lazily on first use and reused afterwards; each is inserted into
     * adddevice_layout_child_ly only when FragmentCheckUtil reports it is not already added.
     */
    private AddDeviceExplainFragment mAddDeviceExplainFragment;
    private AddDeviceFailFragment mAddDeviceFailFragment;
    private AddDeviceLANFragment mAddDeviceLANFragment;
    private AddDeviceLAN2Fragment mAddDeviceLAN2Fragment;
    /**
     * Stays null until selectSure starts an activation; while it is null, 65630 step updates are
     * ignored.
     */
    private StepDialogFragment stepDialogFragment;
    /**
     * Read by selectSure as the argument to the presenter's license query.
     */
    String needActivatedDevice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_layout;
    }

    @Override
    public void initCreat() {
        // Registers before any request can be sent so replies reach handleMessage; onDestroyView
        // removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // 1.init view.
        aliyunDevice_ioTResponseBean = null;
        aliyunIoTResponse = null;
        userAccount = "";
        vender = "";
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_ui_bg_color);
        // Passing this as the listener makes the left arrow call leftClick.
        adddeviceLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.add_device), this);
        adddeviceLayoutTitle.setTitleColor(R.color.font_base_color);
        adddeviceLayoutTitle.setLayoutBg(R.color.base_ui_bg_color);
        // Every tap below goes to onSingleClick, which switches on the view id.
        adddeviceLayoutAddSure.setOnClickListener(this);
        adddeviceLayoutSearchLan.setOnClickListener(this);
        adddeviceLayoutNoDeviceNameFound.setOnClickListener(this);
        adddeviceLayoutNoProductKeyFound.setOnClickListener(this);
        adddeviceLayoutDeviceNicknameFunction.setOnClickListener(this);
        adddeviceLayoutProductScan.setOnClickListener(this);

        // Removes the activity-level AddDeviceLANFragment 300 ms after creation; the mActivity
        // check avoids a crash if the fragment is detached by then, and onDestroyView cancels the
        // runnable if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    ((HomeAcitivty) mActivity).removeFragmentNoAnim("AddDeviceLANFragment");
                }
            }
        }, 300);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Empties the product key box after state restore so a restored entry is not submitted
        // again by accident.
        adddeviceLayoutProductKey.setText("");
    }

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds the
     * fragment; here it is used only for the delayed removal in initCreat.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the addRegister in initCreat; without it the bus would keep delivering to a
        // fragment whose views are gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        // Drops the pending 300 ms removal so it cannot run after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public AddDeviceFragmentPersenter creatPersenter() {
        // The base class gets the presenter from here, and the presenter calls below go through it
        // as mPersenter.
        return new AddDeviceFragmentPersenter();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back first goes to the page shown in the child container: if that page consumes it,
        // nothing else happens; otherwise it is removed and true is returned. With no child page,
        // false lets the caller handle back, for example by closing this fragment.
        Fragment fragment = getFragment(R.id.adddevice_layout_child_ly);
        if (fragment != null) {
            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
            BaseFragment mFragment = (BaseFragment) fragment;
            removeFragment(mFragment);
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_ui_bg_color);
            return true;
        }

        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Each case opens a help page, starts a scan, opens the LAN search page or submits the
        // typed key.
        switch (v.getId()) {
            case R.id.adddevice_layout_add_sure:
                addDevice();
                break;
            case R.id.adddevice_layout_device_nickname_function:
                // Hides the keyboard and drops focus before the help page covers the form.
                cancleFous();
                // One explain fragment serves all three help links and only the explain text
                // differs; while it is already added, a tap neither changes its text nor adds it
                // again.
                if (mAddDeviceExplainFragment == null) {
                    mAddDeviceExplainFragment = new AddDeviceExplainFragment();
                }

                if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceExplainFragment)) {
                    mAddDeviceExplainFragment.setExplainType(mActivity.getResources().getString(R.string.device_nickname_function));
                    replaceFragment(mAddDeviceExplainFragment, R.id.adddevice_layout_child_ly, "AddDeviceExplainFragment");
                }

                break;
            case R.id.adddevice_layout_no_device_name_found:
                cancleFous();
                if (mAddDeviceExplainFragment == null) {
                    mAddDeviceExplainFragment = new AddDeviceExplainFragment();
                }
                if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceExplainFragment)) {
                    mAddDeviceExplainFragment.setExplainType(mActivity.getResources().getString(R.string.no_device_name_found));
                    replaceFragment(mAddDeviceExplainFragment, R.id.adddevice_layout_child_ly, "AddDeviceExplainFragment");
                }

                break;
            case R.id.adddevice_layout_no_product_key_found:
                cancleFous();
                if (mAddDeviceExplainFragment == null) {
                    mAddDeviceExplainFragment = new AddDeviceExplainFragment();
                }
                if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceExplainFragment)) {
                    mAddDeviceExplainFragment.setExplainType(mActivity.getResources().getString(R.string.no_product_key_found_help));
                    replaceFragment(mAddDeviceExplainFragment, R.id.adddevice_layout_child_ly, "AddDeviceExplainFragment");
                }
                break;
            case R.id.adddevice_layout_product_scan:
                startQRCode();
                break;
            case R.id.adddevice_layout_search_lan:
                // The LAN button opens AddDeviceLAN2Fragment through addSearchLan2.
                addSearchLan2();
                break;
        }
    }

    private void cancleFous() {
        // Only the product key and device name boxes lose focus; the nickname box keeps it.
        Utils.HideKeyboard(mActivity);
        adddeviceLayoutProductKey.clearFocus();
        adddeviceLayoutDeviceName.clearFocus();
    }

    private void addSearchLan() {
        // Lazily creates the page; the fragmentIsAdd check keeps repeated taps from replacing the
        // container again.
        if (mAddDeviceLANFragment == null) {
            mAddDeviceLANFragment = new AddDeviceLANFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANFragment)) {
            replaceFragment(mAddDeviceLANFragment, R.id.adddevice_layout_child_ly, "AddDeviceLANFragment");
        }
    }

    private void addSearchLan2() {
        // Same lazy create-then-replace pattern as addSearchLan, but for AddDeviceLAN2Fragment
        // under its own tag.
        if (mAddDeviceLAN2Fragment == null) {
            mAddDeviceLAN2Fragment = new AddDeviceLAN2Fragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLAN2Fragment)) {
            replaceFragment(mAddDeviceLAN2Fragment, R.id.adddevice_layout_child_ly, "AddDeviceLAN2Fragment");
        }
    }

    /**
     * 添加设备
     */
    private void addDevice() {
        // Trimmed first, so input of only spaces counts as empty and fails checkAddInfo.
        String productKey = adddeviceLayoutProductKey.getText().toString().trim();
        String errorMsg = checkAddInfo(productKey);
        // An empty message means the input passed; typed text then goes through the same
        // classification as a scanned code. If mPersenter is null, nothing happens and no toast is
        // shown.
        if (TextUtils.isEmpty(errorMsg)) {
            if (mPersenter != null) {
                parseNewQR(productKey);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, errorMsg);
        }
    }

    /**
     * 扫描二维码
     */
    private void startQRCode() {
        // The camera is opened only when the activity reports CAMERA as granted. Request code
        // 11002 is sent as an extra and as the request code, and case 11002 in handleMessage
        // expects the result Intent with a QRScanResult extra.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, CaptureActivity.class);
            intent.putExtra("requestCode", 11002);
            mActivity.startActivityForResult(intent, 11002);
        }
    }

    /**
     * 检测用户的添加设备信息
     *
     * @param productKey
     * @return
     */
    private String checkAddInfo(String productKey) {
        // Only emptiness is checked here; format checks happen later in parseNewQR.
        if (TextUtils.isEmpty(productKey)) {
            return mActivity.getResources().getString(R.string.product_key_not_empty);
        }

        return "";
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns false, the press goes to the activity's back handling;
        // super.leftClick runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Switches on the reply code; several codes also use arg1 as a status (0 for success) and
        // arg2 or obj as the payload.
        switch (msg.what) {
            case 11002:
                //扫描返回的结果
                Intent result = (Intent) msg.obj;
                // Feeds the scanned text into the same parser as typed input; a null Intent or
                // missing extras would throw here.
                parseNewQR(result.getExtras().getString("QRScanResult"));

                break;
            // Both codes carry an add result: arg1 0 is success, and arg2 10006 marks a success
            // whose obj is an AliyunDeviceBean rather than a ParcelablePoolObject.
            case 65544:
            case 65556: {
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // The device list is told type 0 for NVR product keys and 1 for anything
                        // else.
                        int type = DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, type, 1));
                        // Closes this page, opens the first-name editor for the new device and
                        // removes the two earlier add-flow pages. The early return skips the
                        // success toast used by the other success path.
                        leftClick();
                        creatFristEditName(aliyunDeviceBean);
                        ((HomeAcitivty) mActivity).removeMvvmFragment("AddDeviceForDeviceTypeFragment");
                        ((HomeAcitivty) mActivity).removeFragment("AddDeviceChooseAddTypeFragment");
                        return false;
                    }

                    // 添加成功
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(((AliyunIoTResponse) ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg")).getData(), DeviceInfoBean.class);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));

                    int type = DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1;
                    // Unlike the 10006 path, the message sent to the device list (code 1048664)
                    // also carries the parsed DeviceInfoBean.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, type, 1, deviceInfoBean));
                    leftClick();
                } else {
                    // arg2 -1 means obj is already a readable error string, so it is shown
                    // directly.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        // For every other failure, obj is the full response bean; it is stored in
                        // fields because the bound-user lookup below finishes in a later message.
                        aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        aliyunIoTResponse = aliyunDevice_ioTResponseBean.getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Codes 2064 and 28612 first look up who holds the device, and the
                            // page is shown when 1048658 arrives. Other codes show the failure
                            // page at once, except that 6221 or 9201 for the product key from
                            // DeviceUtils.getDevicePk(0) goes to the choose-add-type page instead.
                            if (aliyunIoTResponse.getCode() != 2064 && aliyunIoTResponse.getCode() != 28612) {
                                if (aliyunIoTResponse.getCode() == 6221
                                        || aliyunIoTResponse.getCode() == 9201) {
                                    if (aliyunDevice_ioTResponseBean != null && aliyunDevice_ioTResponseBean.getAliyunDeviceBean() != null && DeviceUtils.getDevicePk(0).equals(aliyunDevice_ioTResponseBean.getAliyunDeviceBean().pk)) {
                                        ((HomeAcitivty) mActivity).addAddDeviceChooseFragmentFromAddDeviceFragment(1);
                                        LiveDataBusController.getInstance().sendBusMessage("AddDeviceChooseAddTypeFragment", Message.obtain(null, 20581));
                                        // This break leaves the switch on msg.what, so no failure
                                        // page is built for this case.
                                        break;
                                    }
                                }
                                // These codes have no bound-user lookup, so the page is shown with
                                // empty account and vendor.
                                userAccount = "";
                                vender = "";
                                creatAddDeviceFail(aliyunIoTResponse, userAccount, vender);

                            } else {
                                // 获取该设备已绑定的用户信息
                                getDeviceBindedInfo(aliyunDevice_ioTResponseBean.getAliyunDeviceBean());
                            }
                        } else {
                            // A failure bean without an inner response gets only a generic failure
                            // toast, and no page is shown.
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }
            }
            break;
            case 65557:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                // 65557 is a plain success: toast, then close the page with leftClick.
                leftClick();
                break;
            case 65629:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_not_activated_contact_technical_support));
                break;
            case 65630:
                // arg1 selects the step (1 start, 2 in progress, 3 end) and obj gives its new
                // StepEnum status. Step 3 marked STEP_COMPLETED closes the dialog, and arg1 4
                // closes it without changing a step. The strings used here must match the keys
                // built in initStep.
                if (stepDialogFragment != null) {
                    switch (msg.arg1) {
                        case 1:
                            stepDialogFragment.changeStepStatus(mActivity.getResources().getString(R.string.activated_start), (StepBean.StepEnum) msg.obj);
                            break;
                        case 2:
                            stepDialogFragment.changeStepStatus(mActivity.getResources().getString(R.string.activated_ing), (StepBean.StepEnum) msg.obj);
                            break;
                        case 3:
                            stepDialogFragment.changeStepStatus(mActivity.getResources().getString(R.string.activated_end), (StepBean.StepEnum) msg.obj);
                            if (((StepBean.StepEnum) msg.obj) == StepBean.StepEnum.STEP_COMPLETED) {
                                stepDialogFragment.dismissAllowingStateLoss();
                            }
                            break;
                        case 4:
                            stepDialogFragment.dismissAllowingStateLoss();
                            break;
                    }
                }
                break;
            case 65634: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.batch_refresh_success));
                }
            }
            break;
            case 65593: {
                // arg1 -1 closes the loading dialog without a key; any other arg1 is taken as the
                // key to close.
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
            }
            break;
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            }
            break;
            case 1048665: {
                // Shows the big offline dialog with button type 0; its button text is go_to_wifi,
                // see showDialogBigFragment.
                showDialogBigFragment(getString(R.string.device_offline), getString(R.string.bind_failed_6221), 0);
            }
            break;
            case 1048658: {
                // Reply to getDeviceBindedInfo. On success the account and vendor come from the
                // bean; otherwise they are cleared. Both paths build the failure page from the
                // aliyunIoTResponse stored by the earlier 65544/65556 failure.
                if (msg.arg1 == 0) {
                    DeviceBindedUserInfoBean deviceBindedUserInfoBean = (DeviceBindedUserInfoBean) msg.obj;
                    userAccount = deviceBindedUserInfoBean.getAccount();
                    vender = deviceBindedUserInfoBean.getVendor();
                    creatAddDeviceFail(aliyunIoTResponse, userAccount, vender);
                } else {
                    msg.obj.toString();
                    userAccount = "";
                    vender = "";
                    creatAddDeviceFail(aliyunIoTResponse, userAccount, vender);
                }
            }
            break;
        }
        // Every message, including the 10006 early return, ends with false.
        return false;
    }

    /**
     * 首次编辑设备名称
     *
     * @param aliyunDeviceBean
     */
    private void creatFristEditName(AliyunDeviceBean aliyunDeviceBean) {
        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
    }


    /**
     * Content dialog built from a SpannableString. All dialogs in this fragment use the child
     * fragment manager and the same tag.
     */
    private void creatDialog(int type, SpannableString content) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Variant used by the batch-not-found dialogs: calls hideCanle and setOutSide(true), and
     * passes the two dimension values via setInts.
     */
    private void creatDialog(int type, SpannableString content, int[] ints) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, type);
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.setOutSide(true);
        sureCancleDialogFragment.setInts(ints);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    private void creatDialog(int type, String content) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Classifies the code, then parses it with parseQRContent into a map read by keys such as
     * serialNo, productKey, deviceName, active, ioT, app-vendor and qrKey. A valid serial goes to
     * query4ElementInfo, a product key and device name pair to parseQRAddDevice, and a share key
     * to addDeviceForQRShare; every other outcome is a toast or the batch-not-found dialog.
     */
    private void parseNewQR(String result) {
        DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(result);
        switch (qrType) {
            // Plain serial-number codes must be non-empty and match isLetterDigit; anything else
            // gets a format or parse error toast.
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
            case DEVICE_SERIAL_NUMBER_QR: {
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, qrType);
                if (!TextUtils.isEmpty(qrParse.get("serialNo"))) {
                    if (!isLetterDigit(qrParse.get("serialNo"))) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_format_error));
                    } else {
                        mPersenter.query4ElementInfo(qrParse.get("serialNo"));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                }
            }
            break;
            case SERIAL_NUMBER_ERROR_HAS_PK_DN: {
                String content = mActivity.getResources().getString(R.string.no_find_batch);
                String nowcontent;
                // Parsed with the DEVICE_ACTIVATED_QR layout rather than its own type. This branch
                // never calls the presenter: it ends in the batch dialog or a toast.
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
                if (!TextUtils.isEmpty(qrParse.get("serialNo"))) {
                    String serialNumber = qrParse.get("serialNo");
                    // startI is the position of the first %s in the template, so the inserted
                    // prefix is highlighted there. With a template "Batch %s not found? Tap to
                    // retry" and prefix "AB12", startI is 6, red covers 6 to 10, and the text
                    // after the last "?" gets size 12 in red.
                    int startI = content.indexOf("%s");
                    // Only the first four characters are shown and reported; a serial of three or
                    // fewer characters gets the qr_error2 toast instead of the dialog.
                    if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() > 3) {
                        serialNumber = serialNumber.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNumber);
                        // A serial whose first four characters are "http" gets the
                        // internet-connection toast instead of the dialog.
                        if ("http".equals(serialNumber)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            nowcontent = content.replace("%s", serialNumber);
                            // If the text has no "?", endI is -1, so the size-12 red span starts
                            // at 0 and covers the whole text.
                            int endI = nowcontent.lastIndexOf("?");
                            SpannableString ss = SpanUtil.getSpannableStringColor(nowcontent, startI, startI + serialNumber.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(ss, 0, nowcontent.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(ss, endI + 1, nowcontent.length(), R.dimen.font_size_12, R.color.red);
                            creatDialog(1, ss, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                        }

                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                }
            }
            break;
            case SERIAL_NUMBER_HAS_PK_DN: {
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, qrType);
                // A serial that fails checkIsSerialNo gets the batch dialog. Otherwise the code
                // needs both a product key and a device name, so a valid serial with no pk/dn gets
                // the parse error toast.
                if (!TextUtils.isEmpty(qrParse.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(qrParse.get("serialNo"))) {
                    String content = mActivity.getResources().getString(R.string.no_find_batch);
                    String nowcontent;
                    int startI = content.indexOf("%s");
                    String serialNumber = qrParse.get("serialNo");
                    if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() > 3) {
                        serialNumber = serialNumber.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNumber);
                        if ("http".equals(serialNumber)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            nowcontent = content.replace("%s", serialNumber);
                            int endI = nowcontent.lastIndexOf("?");
                            SpannableString ss = SpanUtil.getSpannableStringColor(nowcontent, startI, startI + serialNumber.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(ss, 0, nowcontent.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(ss, endI + 1, nowcontent.length(), R.dimen.font_size_12, R.color.red);
                            creatDialog(1, ss, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                    }
                } else if (!TextUtils.isEmpty(qrParse.get("deviceName")) && !TextUtils.isEmpty(qrParse.get("productKey"))) {
                    // Builds a bean with only pk and dn set, which is all parseQRAddDevice
                    // receives from this path.
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = qrParse.get("productKey");
                    aliyunDeviceBean.dn = qrParse.get("deviceName");
                    mPersenter.parseQRAddDevice(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                }
            }
            break;
            case DEVICE_NO_ACTIVATED_QR: {
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, qrType);
                // Both serialNo and active must be present. Active "0" gets the not-authenticated
                // toast, a valid serial goes to query4ElementInfo, and anything else gets the
                // batch dialog.
                if (!TextUtils.isEmpty(qrParse.get("serialNo")) && !TextUtils.isEmpty(qrParse.get("active"))) {
                    if ("0".equals(qrParse.get("active"))) {//未认证设备
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                    } else if (DeviceQrUtil2.checkIsSerialNo(qrParse.get("serialNo"))) {//是SN设备
                        mPersenter.query4ElementInfo(qrParse.get("serialNo"));
                    } else {
                        String content = mActivity.getResources().getString(R.string.no_find_batch);
                        int startI = content.indexOf("%s");
                        String nowcontent;
                        // Starts as the whole raw string; it is cut to four characters only when
                        // the parsed serial is longer than three. Unlike the other dialog
                        // branches, this one has no "http" check and no crash report.
                        String serialNumber = result;
                        if (!TextUtils.isEmpty(qrParse.get("serialNo")) && qrParse.get("serialNo").length() > 3) {
                            serialNumber = qrParse.get("serialNo").substring(0, 4);
                        }
                        nowcontent = content.replace("%s", serialNumber);
                        int endI = nowcontent.lastIndexOf("?");
                        SpannableString ss = SpanUtil.getSpannableStringColor(nowcontent, startI, startI + serialNumber.length(), R.color.red);
                        SpanUtil.getSpannableStringSize(ss, 0, nowcontent.length(), R.dimen.font_size_14);
                        SpanUtil.getSpannableStringSizeColor(ss, endI + 1, nowcontent.length(), R.dimen.font_size_12, R.color.red);
                        creatDialog(1, ss, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                }
            }
            break;
            case DEVICE_ACTIVATED_QR: {
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, qrType);
                // The active flag is checked before any other field; a missing flag gives null,
                // which does not equal "0", so the checks continue.
                if ("0".equals(qrParse.get("active"))) {//未认证设备
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                } else if (!TextUtils.isEmpty(qrParse.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(qrParse.get("serialNo"))) {
                    String content = mActivity.getResources().getString(R.string.no_find_batch);
                    String nowcontent;
                    int startI = content.indexOf("%s");
                    String serialNumber = qrParse.get("serialNo");
                    if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() > 3) {
                        serialNumber = serialNumber.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNumber);
                        if ("http".equals(serialNumber)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            nowcontent = content.replace("%s", serialNumber);
                            int endI = nowcontent.lastIndexOf("?");
                            SpannableString ss = SpanUtil.getSpannableStringColor(nowcontent, startI, startI + serialNumber.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(ss, 0, nowcontent.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(ss, endI + 1, nowcontent.length(), R.dimen.font_size_12, R.color.red);
                            creatDialog(1, ss, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                    }
                } else if (!TextUtils.isEmpty(qrParse.get("deviceName")) && !TextUtils.isEmpty(qrParse.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = qrParse.get("productKey");
                    aliyunDeviceBean.dn = qrParse.get("deviceName");
                    mPersenter.parseQRAddDevice(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                }

            }
            break;
            case DEVICE_ACTIVATED_QR_IOT: {
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, qrType);
                // ioT "0" and active "0" each return at once with their own toast, so the serial
                // and pk/dn checks below run only when neither flag is "0".
                if ("0".equals(qrParse.get("ioT"))) {//设备初始化中
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_initializing));
                    return;
                } else if ("0".equals(qrParse.get("active"))) {//未认证设备
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                    return;
                }

                // From here on, handling is the same as DEVICE_ACTIVATED_QR.
                if (!TextUtils.isEmpty(qrParse.get("serialNo")) && !DeviceQrUtil2.checkIsSerialNo(qrParse.get("serialNo"))) {
                    String content = mActivity.getResources().getString(R.string.no_find_batch);
                    String nowcontent;
                    int startI = content.indexOf("%s");
                    String serialNumber = qrParse.get("serialNo");
                    if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() > 3) {
                        serialNumber = serialNumber.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNumber);
                        if ("http".equals(serialNumber)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                        } else {
                            nowcontent = content.replace("%s", serialNumber);
                            int endI = nowcontent.lastIndexOf("?");
                            SpannableString ss = SpanUtil.getSpannableStringColor(nowcontent, startI, startI + serialNumber.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(ss, 0, nowcontent.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(ss, endI + 1, nowcontent.length(), R.dimen.font_size_12, R.color.red);
                            creatDialog(1, ss, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                    }
                } else if (!TextUtils.isEmpty(qrParse.get("deviceName")) && !TextUtils.isEmpty(qrParse.get("productKey"))) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = qrParse.get("productKey");
                    aliyunDeviceBean.dn = qrParse.get("deviceName");
                    mPersenter.parseQRAddDevice(aliyunDeviceBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                }

            }
            break;
            case SHARE_QR: {//仅仅是分享设备，那么需要匹配厂商，才进行绑定
                Map<String, String> qrParse = DeviceQrUtil2.parseQRContent(result, qrType);
                // Rejects the code only when it names a vendor different from this app's
                // app_vendor string; a code with no vendor is accepted.
                if (!TextUtils.isEmpty(qrParse.get("app-vendor")) && !qrParse.get("app-vendor").equals(MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_manufacturer_consistent));
                } else {
                    if (!TextUtils.isEmpty(qrParse.get("qrKey"))) {
                        // A non-empty qrKey is all the presenter receives for a share code.
                        mPersenter.addDeviceForQRShare(qrParse.get("qrKey"));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
            }
            break;
            case DO_NOT_KNOW_QR:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
                break;
            case USER_INFO_QR:
                // The user-code and device-password cases show their hint toast with a 5000
                // duration instead of the default.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;
            case QUERY_DEVICE_PASSWORD:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;


            case SERIAL_NUMBER_ERROR: {
                String content = mActivity.getResources().getString(R.string.no_find_batch);
                String nowcontent;
                int startI = content.indexOf("%s");
                String serialNumber;
                // Uses the first four characters of the raw input, not a parsed field, and has no
                // "http" check; input of three or fewer characters gets the qr_error2 toast.
                if (!TextUtils.isEmpty(result) && result.length() > 3) {
                    serialNumber = result.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + serialNumber);
                    nowcontent = content.replace("%s", serialNumber);
                    int endI = nowcontent.lastIndexOf("?");
                    SpannableString ss = SpanUtil.getSpannableStringColor(nowcontent, startI, startI + serialNumber.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(ss, 0, nowcontent.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(ss, endI + 1, nowcontent.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, ss, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                }
            }
            break;
            default:
                break;
        }
    }

    public static boolean isLetterDigit(String str) {
        // Needs at least one ASCII letter or digit, so an empty string fails. Pattern.matcher
        // throws on null, which is why callers check for empty first. The pattern is compiled
        // again on every call.
        Pattern p = Pattern.compile("^[a-zA-Z0-9]+$");
        Matcher m = p.matcher(str);
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 二维码解析
     */
    private String[] parseQR(String result) {
        // Expects "&pk=" before "&dn=" and takes the text between them as the product key and the
        // rest as the device name; "x&pk=AB&dn=C1" gives {"AB", "C1"}. If "&dn=" is missing,
        // dnFormat is -1 and substring throws, so the catch returns an empty array.
        try {
            int pkFormat = result.indexOf("&pk=");
            int dnFormat = result.indexOf("&dn=");
            String productKey = result.substring(pkFormat + 4, dnFormat);
            String deviceName = result.substring(dnFormat + 4, result.length());
            return new String[]{productKey, deviceName};
        } catch (Exception e) {
        }

        return new String[]{};
    }

    /**
     * 容器添加Fragment
     */
    private void creatAddDeviceFail(AliyunIoTResponse aliyunIoTResponse, String userAccount, String vender) {
        // The error, account, vendor and type 12295 are set only when the page is not already
        // added, so a failure that arrives while the page is showing leaves its content unchanged.
        if (mAddDeviceFailFragment == null) {
            mAddDeviceFailFragment = new AddDeviceFailFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailFragment)) {
            mAddDeviceFailFragment.setErrorMsg(aliyunIoTResponse);
            mAddDeviceFailFragment.setBindUserAccount(userAccount);
            mAddDeviceFailFragment.setBindUsrVendor(vender);
            mAddDeviceFailFragment.setType(12295);
            replaceFragment(mAddDeviceFailFragment, R.id.adddevice_layout_child_ly, "AddDeviceFailFragment");
        }
    }

    /**
     * Status 0 starts activation: if the license query returns true, a step dialog opens with its
     * first step marked current; otherwise a failure toast is shown. Status 1 starts a batch query
     * and, if it was sent, calls handleMessage directly with 65592 and arg1 65634 to open the
     * loading dialog that the 65634 reply later closes.
     */
    public void selectSure(int status) {
        if (status == 0) {
            if (mPersenter.queryLicenseInfo(needActivatedDevice)) {
                if (initCreatStepDialogFragment()) {
                    stepDialogFragment.changeStepStatus(mActivity.getResources().getString(R.string.activated_start), StepBean.StepEnum.STEP_CURRENT);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.activated_failed));
            }
        } else if (status == 1) {
            if (SystemController.getInstance().queryDeviceBatch(TAG)) {
                handleMessage(Message.obtain(null, 65592, 65634, 0));
            }
        }
    }

    /**
     * Returns true only when the dialog is newly shown. If it is already showing, the fresh step
     * map is discarded and the caller does not mark the first step.
     */
    private boolean initCreatStepDialogFragment() {
        if (stepDialogFragment == null) {
            stepDialogFragment = new StepDialogFragment();
        }
        LinkedHashMap<String, StepBean> map = initStep();
        if (!FragmentCheckUtil.dialogFragmentIsShow(stepDialogFragment)) {
            stepDialogFragment.setMap(map);
            stepDialogFragment.show(getChildManager(), "StepDialogFragment");
            return true;
        }
        return false;
    }

    private LinkedHashMap<String, StepBean> initStep() {
        // LinkedHashMap keeps the three steps in insertion order, start, in progress and end, each
        // STEP_UNDO. They are keyed by the same display strings that 65630 passes to
        // changeStepStatus.
        LinkedHashMap<String, StepBean> map = new LinkedHashMap<>();
        map.put(mActivity.getResources().getString(R.string.activated_start), new StepBean(mActivity.getResources().getString(R.string.activated_start), StepBean.StepEnum.STEP_UNDO));
        map.put(mActivity.getResources().getString(R.string.activated_ing), new StepBean(mActivity.getResources().getString(R.string.activated_ing), StepBean.StepEnum.STEP_UNDO));
        map.put(mActivity.getResources().getString(R.string.activated_end), new StepBean(mActivity.getResources().getString(R.string.activated_end), StepBean.StepEnum.STEP_UNDO));
        return map;
    }


    /**
     * 获取设备已经被绑定的用户信息
     *
     * @param aliyunDeviceBean
     */
    private void getDeviceBindedInfo(AliyunDeviceBean aliyunDeviceBean) {
        // handleMessage's 1048658 case reads the bound account and vendor and builds the failure
        // page.
        mPersenter.getDeviceBindUserInfo(aliyunDeviceBean);
    }

    private void showDialogBigFragment(String deletedDevice_name, String content, int buttonType) {
        SureCancleBigDialogFragment sureCancleDialogFragment = new SureCancleBigDialogFragment();
        // Title, body, go_to_wifi as the button text, button type and true are passed as given.
        // showNow commits the dialog immediately, and it shares its tag with the small dialogs.
        sureCancleDialogFragment.initContent(deletedDevice_name, content, getString(R.string.go_to_wifi), buttonType, true);
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    public void selectSure2(int status) {
        // Status 0 switches to the activity's LAN add flow and removes this fragment through the
        // activity; any other status does nothing.
        if (status == 0) {
            ((HomeAcitivty) mActivity).enterAddDeviceLAN(true);
            ((HomeAcitivty) mActivity).removeFragment("AddDeviceFragment");
        }
    }
}
