/*
 * Drives the personal-settings screen: it shows the signed-in user's nickname, account and avatar,
 * and routes taps to edit pages, a QR code, logout and account cancellation. Every sub-page is
 * added into the user_info_layout_fl container, and back presses pop whatever sits there. Avatar
 * changes go camera or picker, then an EXIF-corrected thumbnail is saved, then uploaded through
 * the presenter. Activity results and bus events arrive as Message objects in handleMessage, which
 * ties those steps together. The field cameraSystemPicPath carries the camera file path from the
 * moment the photo file is created until the upload step reads it.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.presenter.UserInfomationPresenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.PicSelectionFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardKindTipsDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.AccountCancellationFragment;
import com.ixvanor.seeeasyf.ui.fragment2.ChangePasswordFragment;
import com.ixvanor.seeeasyf.util.BitmapThumbnailUtil;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserInfomationFragment extends BasePresenterFragment<UserInfomationPresenter> implements ImageLoadFragment.ImageLoadSelectCallBack {

    /**
     * Key used to register with and unregister from LiveDataBusController, and also the name
     * listed when the refresh broadcast targets this screen.
     */
    public static final String TAG = "UserInfomationFragment";

    @BindView(R.id.user_info_layout_exit_login)
    TextView userInfoLayoutExitLogin;
    @BindView(R.id.account2)
    TextView account2;
    @BindView(R.id.user_info_layout_bind_phone)
    ConstraintLayout bindPhone;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_info_layout_edit_nickname)
    ConstraintLayout userInfoLayoutEditNickname;
    @BindView(R.id.user_info_layout_edit_nickname_tv_right)
    TextView userInfoLayoutEditNicknameTvRight;
    @BindView(R.id.user_info_layout_edit_password)
    ConstraintLayout userInfoLayoutEditPassword;
    @BindView(R.id.user_info_layout_edit_ewm)
    ConstraintLayout mEwmLayout;
    @BindView(R.id.user_info_layout_edit_unaccount)
    ConstraintLayout unAccount;
    /**
     * 账号转让
     */
    @BindView(R.id.user_info_layout_edit_account_transfer)
    ConstraintLayout mAccountTransfer;

    @BindView(R.id.user_info_layout_user_icon)
    ImageView userInfoLayoutUserIcon;
    @BindView(R.id.user_info_layout_title)
    TitleView userInfoLayoutTitle;
    /**
     * Child pages are created once on first use and then reused, so a second open shows the same
     * instance with its earlier state.
     */
    private UserInfomationEditFragment userInfomationEditFragment;
    private ImageLoadFragment mImageLoadFragment;
    private ChangePasswordFragment mChangePasswordFragment;
    private AccountCancellationFragment mAccountCancellationFragment;
    private PicSelectionFragment picSelectionFragment;
    /**
     * Full path of the photo to upload. CreatPicFile sets it before the camera starts, or the
     * first entry of message 565 sets it. setTakePicture reads it afterwards, so it must be set
     * before that call.
     */
    private String cameraSystemPicPath;

    /**
     * Reads the EXIF orientation tag from a file path. It falls back to 1, which is
     * ExifInterface.ORIENTATION_NORMAL, when the tag is absent or the file can't be read, so
     * callers then skip rotation.
     */
    public static int getImageOrientation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Stream variant of the path overload with the same fallback to 1. Reading EXIF consumes the
     * stream, so callers must open a fresh stream to decode the pixels.
     */
    public static int getImageOrientation(InputStream inputStream) {
        try {
            ExifInterface exifInterface = new ExifInterface(inputStream);
            return exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public UserInfomationPresenter creatPersenter() {
        return new UserInfomationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_layout;
    }

    @Override
    public void initCreat() {

        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        userInfoLayoutTitle.setLayoutBg(R.color.white);
        userInfoLayoutTitle.setTitleColor(R.color.black);
        userInfoLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.personal_settings), this);

        UserInfoBean userInfo = UserInfoController.getInstance().getUserInfoBean();
        if (userInfo != null) {
            // Display name falls back from nickname to account to an empty string. For example, an
            // empty nick with account "abc" shows "abc".
            userInfoLayoutEditNicknameTvRight.setText(TextUtils.isEmpty(userInfo.getUserNick()) ? (TextUtils.isEmpty(userInfo.getAccount()) ? "" : userInfo.getAccount()) : userInfo.getUserNick());
            if (!TextUtils.isEmpty(userInfo.getUserAvatarUrl())) {
                GlideUtils.loadImage(this, userInfo.getUserAvatarUrl(),
                        GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.defult_user_image, R.mipmap.defult_user_image), userInfoLayoutUserIcon);
            }
        } else {
            // With no user info the base class blocks clicks, and noClickInfo supplies the message
            // shown instead.
            setNoClickEvent(true);
        }


        if (userInfo != null) {
            account2.setText(userInfo.getAccount());
            userName.setText(userInfo.getUserNick());
        }
        userInfoLayoutEditNickname.setOnClickListener(this);
        userInfoLayoutEditPassword.setOnClickListener(this);
        userInfoLayoutUserIcon.setOnClickListener(this);
        userInfoLayoutExitLogin.setOnClickListener(this);
        mAccountTransfer.setOnClickListener(this);
        mEwmLayout.setOnClickListener(this);
        unAccount.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        // The bind-phone row is only ever made visible here, and only when both the other-login
        // and WeChat-login features are on. Otherwise it keeps the visibility set by the layout.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasOtherLogin() && CustomVersionFeaturesController.getInstance().getFeatures().isHasLoginWechat()) {
            bindPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_layout_edit_nickname:
                creatEditFragment(1);
                break;
            case R.id.user_info_layout_edit_password:
                creatEditPasswordFragment();
                break;
            case R.id.user_info_layout_user_icon:
                creatPicModeFragment();
                break;
            case R.id.user_info_layout_exit_login:
                creatDialogHasKind(R.id.user_info_layout_exit_login, mActivity.getString(R.string.is_exit_login));
                break;
            case R.id.user_info_layout_edit_unaccount:
                creatAccountCancellationFragment();
                break;
            // Builds the text encoded in the QR code from vendor, user id and identity as
            // "v=…&u=…&i=…". It renders the code at 600×600 pixels and hands the QR page both the
            // bitmap and the raw text.
            case R.id.user_info_layout_edit_ewm:
                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                String userNick = userInfoBean.getUserNick();
                String userIconUrl = userInfoBean.getUserAvatarUrl();
                String userId = userInfoBean.getUserId();
                String identity = userInfoBean.getIdentity();
                String info = "v=" + StringConstantResource.APP_VENDOR + "&u=" + userId + "&i=" + identity;
                UserInfomationQrFragment userInfomationQrFragment = new UserInfomationQrFragment();
                userInfomationQrFragment.setBit(getEwm(info,600));
                userInfomationQrFragment.setURL(info);
                addFragment(userInfomationQrFragment, R.id.user_info_layout_fl, "UserInfomationQrFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Renders a square QR bitmap of width×width pixels with a margin of 3. Any exception from the
     * scan kit is swallowed and null is returned, so callers may get no image.
     */
    public Bitmap getEwm(String ewmUrl,int width) {
        Bitmap bitmap = null;
        try {
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
            bitmap = ScanUtil.buildBitmap(ewmUrl, HmsScanBase.QRCODE_SCAN_TYPE, width, width, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * The fragmentIsAdd check stops a double tap from adding the same instance twice. editType is
     * set only when the page is about to be added, so a page already on screen keeps its current
     * type.
     */
    private void creatEditFragment(int editType) {
        if (userInfomationEditFragment == null) {
            userInfomationEditFragment = new UserInfomationEditFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(userInfomationEditFragment)) {
            userInfomationEditFragment.setEditType(editType);
            addFragment(userInfomationEditFragment, R.id.user_info_layout_fl, "UserInfomationEditFragment");
        }
    }

    private void creatEditPasswordFragment() {
        if (mChangePasswordFragment == null) {
            mChangePasswordFragment = new ChangePasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChangePasswordFragment)) {
            addFragment(mChangePasswordFragment, R.id.user_info_layout_fl, "ChangePasswordFragment");
        }
    }

    private void creatAccountCancellationFragment() {
        if (mAccountCancellationFragment == null) {
            mAccountCancellationFragment = new AccountCancellationFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAccountCancellationFragment)) {
            addFragment(mAccountCancellationFragment, R.id.user_info_layout_fl, "AccountCancellationFragment");
        }
    }

    /**
     * fileType and the callback are applied just before adding. With this fragment passed as the
     * callback, picked images come back through the ImageLoadSelectCallBack interface.
     */
    private void creatImageLoadFragment(ImageLoadFragment.ImageLoadSelectCallBack resultClick, int fileType) {
        if (mImageLoadFragment == null) {
            mImageLoadFragment = new ImageLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mImageLoadFragment)) {
            mImageLoadFragment.setInit(resultClick, fileType);
            addFragment(mImageLoadFragment, R.id.user_info_layout_fl, "ImageLoadFragment");
        }
    }

    /**
     * Shows the camera/album chooser. Each callback closes the chooser before or after starting
     * its path.
     */
    private void creatPicModeFragment() {
        if (picSelectionFragment == null) {
            picSelectionFragment = new PicSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(picSelectionFragment)) {
            picSelectionFragment.setPictureModeCallBack(new PicSelectionFragment.PictureModeCallBack() {
                @Override
                public void takePicture() {
                    UserInfomationFragment.this.takePicture();
                    // Starts the camera first and then removes whatever fragment is in the
                    // container, which here is the chooser itself.
                    removeFragment(R.id.user_info_layout_fl);
                }

                @Override
                public void photoAlbum() {
                    removeFragment("PicSelectionFragment");
                    // On Android 14 and later the system photo picker is used with request code
                    // 0x2b09, the same code handled in handleMessage. Older versions use the
                    // in-app ImageLoadFragment with file type 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        mActivity.startActivityForResult(intent, 0x2b09);
                    } else {
                        creatImageLoadFragment(UserInfomationFragment.this, 1);
                    }
                }

                @Override
                public void cancle() {
                    removeFragment(R.id.user_info_layout_fl);
                }
            });
            addFragment(picSelectionFragment, R.id.user_info_layout_fl, "PicSelectionFragment");
        }
    }

    /**
     * Every branch ends by returning false, including the 565 branch with an empty list. Unmatched
     * codes fall through with no action.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // The picker result must carry a Uri in obj. Anything else, including null, only shows
            // the file-path error toast.
            case 0x2b09:
                Object obj = message.obj;
                if (obj instanceof Uri) {
                    setPhotoPickerPicture(((Uri) obj));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_path_error));
                }
                break;
            // 566 is the request code passed when the camera was started, so the photo is already
            // at cameraSystemPicPath.
            case 566:
                setTakePicture(0);
                break;
            // Takes the first path of the list as the photo to upload and reuses the camera upload
            // path. Extra entries are ignored, and the cast assumes obj is a list of strings.
            case 565:
                List<String> arrayList = (List<String>) message.obj;
                if (arrayList != null && arrayList.size() > 0) {
                    cameraSystemPicPath = arrayList.get(0);
                    setTakePicture(0);
                } else {
                    return false;
                }
                break;
            // On arg1 == 0 it asks both this screen and PersonalCenterFragment to refresh, by
            // sending message 69633 through the bus.
            case 65548:
                if (message.arg1 == 0) {
                    ArrayList<String> activityFragments = new ArrayList<>();
                    activityFragments.add("UserInfomationFragment");
                    activityFragments.add("PersonalCenterFragment");
                    LiveDataBusController.getInstance().sendBusMessage(activityFragments, Message.obtain(null, 69633));
                }
                break; /* 更新本地数据 */
            case 69633:
                // Refreshes only the nickname label and avatar from the controller's current data.
                // The account text and the nickname row set in initCreat are not updated here.
                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                if (userInfoBean != null) {
                    userName.setText(userInfoBean.getUserNick());
                    if (!TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())) {
                        GlideUtils.loadImage(this, userInfoBean.getUserAvatarUrl(),
                                GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.default_user_im, R.mipmap.default_user_im), userInfoLayoutUserIcon);
                    }
                } else {
                    //没有用户信息时禁用所有功能
                    setNoClickEvent(true);
                }

                break; /* 更新本地数据 */
            case 65604:
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_password_success));
                    ((MainAcitivty) mActivity).exitLogin(65604);
                }
                break; /*密码修改成功*/
            // With arg1 == 0 this closes the sub-page currently in the container.
            case 65563:
                if (message.arg1 == 0) {
                    removeFragment(R.id.user_info_layout_fl);
                }
                break;
            // Load-dialog show and hide are both delegated to the activity, passing arg1 through
            // unchanged.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
        }
        return false;
    }

    /**
     * The viewId travels with the dialog. selectSure later compares it, for example against
     * user_info_layout_exit_login.
     */
    private void creatDialogHasKind(int viewId, SpannableString string) {
        StandardKindTipsDialogFragment standardKindTipsDialogFragment = new StandardKindTipsDialogFragment();
        standardKindTipsDialogFragment.initContent(string, viewId);
        standardKindTipsDialogFragment.show(getChildManager(), "StandardKindTipsDialogFragment");
    }

    private void creatDialogHasKind(int viewId, String string) {
        StandardKindTipsDialogFragment standardKindTipsDialogFragment = new StandardKindTipsDialogFragment();
        standardKindTipsDialogFragment.initContent(string, viewId);
        standardKindTipsDialogFragment.show(getChildManager(), "StandardKindTipsDialogFragment");
    }

    private void creatDialog(int viewId, SpannableString string) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(string, viewId);
        standardDialogFragment.show(getChildManager(), "StandardDialogFragment");
    }

    @Override
    public String noClickInfo() {
       // The base result is ignored; this screen always shows its own user-info error text.
       super.noClickInfo();
        return mActivity.getResources().getString(R.string.user_info_error);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // The sub-page in the container gets first chance at the back press. If it consumes it,
        // nothing else happens. Otherwise the sub-page is removed, and the press still counts as
        // handled. With no sub-page, false lets the activity handle it.
        Fragment nowShoeFragment = getFragment(R.id.user_info_layout_fl);
        if (nowShoeFragment != null) {
            if (nowShoeFragment instanceof AccountCancellationFragment) {
                if (((AccountCancellationFragment) nowShoeFragment).onBackPressed()) {
                    return true;
                }
            } else if (nowShoeFragment instanceof ChangePasswordFragment) {
                if (((ChangePasswordFragment) nowShoeFragment).onBackPressed()) {
                    return true;
                }
            }
            removeFragment(R.id.user_info_layout_fl);
            return true;
        }

        return false;
    }

    private void takePicture() {
        // Nothing happens without camera permission, as reported by the activity's check.
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = CreatPicFile();
            if (file != null) {
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(this.mActivity, AApplication.getInstance().getPackageName() + ".fileprovider", file);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                //输出格式
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                //设置输出路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The photo is written straight to the target file through EXTRA_OUTPUT. The
                // result code 566 reaches handleMessage, which reads cameraSystemPicPath rather
                // than any returned data.
                mActivity.startActivityForResult(intent, 566);
            }
        }
    }

    /**
     * Has the side effect of storing the new path in cameraSystemPicPath. The name uses the
     * pattern yyyyMMdd_HHmmss plus ".jpg", so two photos taken within the same second get the same
     * file name.
     */
    File CreatPicFile() {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        cameraSystemPicPath = FileUtils.getFileStoragePathUserImage() + timeStamp + ".jpg";
        return new File(cameraSystemPicPath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Handles confirmation from the tip dialog by the view id it was opened with.
     */
    public void selectSure(int viewId) {
        if (viewId == R.id.user_info_layout_exit_login) {
            exitLogin();
        } else if (viewId == R.id.user_info_layout_edit_unaccount) {
            // Counts only entries whose group marker is not "group". For example, a map with one
            // group and one device gives count 1, which blocks cancellation.
            Map<String, DeviceInfoBean> map = DeviceListController.getInstance().map;
            int count = 0;
            Set<Map.Entry<String, DeviceInfoBean>> entries = map.entrySet();
            for (Map.Entry<String, DeviceInfoBean> dataEntry : entries) {
                DeviceInfoBean deviceInfo = dataEntry.getValue();
                if (!"group".equals(deviceInfo.getDeviceId4group())) {
                    count++;
                }
            }
            // Cancellation needs both a successful device-list request and zero real devices, so a
            // failed list request always blocks it.
            if (!DeviceListController.getInstance().isDeviceListRequestFail() && count <= 0) {
                mPersenter.cancleAccount();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.go_to_device_list_delete_all_devices));
            }
        }
    }

    /**
     * requestCode is not read. Both the camera result and message 565 pass 0.
     */
    public void setTakePicture(int requestCode) {
        if (!TextUtils.isEmpty(cameraSystemPicPath)) {
            if (mPersenter == null) {
                return;
            }
            // Splits the stored path at its last '/'. For example, "/x/y/p.jpg" gives directory
            // "/x/y" and name "p.jpg", and the thumbnail becomes the user-image folder plus
            // "Thumbnail_p.jpg".
            int fileIndexFirst = cameraSystemPicPath.lastIndexOf("/");
            String creatFilePath = cameraSystemPicPath.substring(0, fileIndexFirst);
            String creatFileName = cameraSystemPicPath.substring(fileIndexFirst + 1, cameraSystemPicPath.length());
            String barathPath = creatThumbnail(creatFilePath, creatFileName);
            if (!TextUtils.isEmpty(barathPath)) {
                fileIndexFirst = barathPath.lastIndexOf("/");
                String uploadFilePath = barathPath.substring(0, fileIndexFirst);
                String uploadFileName = barathPath.substring(fileIndexFirst + 1, barathPath.length());
                // Returning here skips the error toast. Every other outcome ends at the toast,
                // except a null presenter, which returns silently.
                mPersenter.uploadFile(uploadFilePath, uploadFileName, null);
                return;
            }
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
    }

    public void setPhotoPickerPicture(Uri uri) {
        // The picked image has no usable file name, so the current time in milliseconds plus
        // ".png" names the thumbnail.
        String creatFileName = System.currentTimeMillis() + ".png";
        String barathPath = creatThumbnail(uri, creatFileName);
        if (!TextUtils.isEmpty(barathPath)) {
            int fileIndexFirst = barathPath.lastIndexOf("/");
            String uploadFilePath = barathPath.substring(0, fileIndexFirst);
            String uploadFileName = barathPath.substring(fileIndexFirst + 1, barathPath.length());
            mPersenter.uploadFile(uploadFilePath, uploadFileName);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
        }
    }

    /**
     * Returns a rotated copy of the bitmap and recycles the source. createBitmap can return the
     * source itself when the transform changes nothing, such as 0 degrees. The equals check keeps
     * that bitmap from being recycled while it is still being returned.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Bitmap returnBm = null;
        if (bitmap == null) {
            return returnBm;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);

        if (returnBm.equals(bitmap)) {
            return returnBm;
        }

        bitmap.recycle();
        return returnBm;
    }

    /**
     * Produces an upright thumbnail from a content Uri and returns its path, or "" for a null Uri,
     * a failed write or any exception. Callers test for emptiness only.
     */
    public String creatThumbnail(Uri uri, String mCreatFileName) {
        Bitmap bitmap = null;
        Bitmap barathBitmap = null;
        String str = null;
        if (uri == null) {
            return "";
        }
        try {
            int rotate;
            // The Uri is opened twice because reading EXIF consumes the first stream, and the
            // bitmap decode needs its own stream from the start.
            try (InputStream exifStream = mActivity.getContentResolver().openInputStream(uri)) {
                rotate = getImageOrientation(exifStream);
            }
            try (InputStream decodeStream = mActivity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(decodeStream);
            }
            if (rotate != ExifInterface.ORIENTATION_NORMAL) {
                int orientationAngle = 0;
                // Only the three pure rotations map to an angle. Other EXIF values, such as the
                // mirrored ones, leave 0, so the image is saved unrotated.
                switch (rotate) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        orientationAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        orientationAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        orientationAngle = 270;
                        break;
                }
                barathBitmap = rotateBitmap(bitmap, orientationAngle);
            } else {
                barathBitmap = bitmap;
            }
            //保存
            str = FileUtils.getFileStoragePathUserImage() + "Thumbnail_" + mCreatFileName;
            // Whether the thumbnail is written, and in what format and size, depends on
            // BitmapThumbnailUtil. Only its boolean result decides between the path and "".
            boolean writeSuccess = BitmapThumbnailUtil.createLiteImage(barathBitmap, str);
            if (writeSuccess) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Path-based variant with the same rotation, naming and "" results as the Uri overload. An
     * empty directory returns "" before any I/O.
     */
    public String creatThumbnail(String mCreatFilePath, String mCreatFileName) {
        if (TextUtils.isEmpty(mCreatFilePath)) {
            return "";
        }
        Bitmap bitmap = null;
        Bitmap barathBitmap = null;
        String str = null;
        try {
            int rotate = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q on, files inside this app's own Android/data folder can be read
                // directly. Other paths go through a content Uri built by ShareFileUtils, which is
                // opened twice for EXIF and for decoding.
                if (mCreatFilePath.contains("Android/data/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id))) {// 如果是自己目录下的文件直接读
                    rotate = getImageOrientation(mCreatFilePath + "/" + mCreatFileName);
                    bitmap = BitmapFactory.decodeFile(mCreatFilePath + "/" + mCreatFileName);
                } else {
                    try (InputStream exifStream = mActivity.getContentResolver().openInputStream(ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, mCreatFilePath + "/" + mCreatFileName))) {
                        rotate = getImageOrientation(exifStream);
                    }
                    try (InputStream decodeStream = mActivity.getContentResolver().openInputStream(ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, mCreatFilePath + "/" + mCreatFileName))) {
                        bitmap = BitmapFactory.decodeStream(decodeStream);
                    }
                }
            } else {
                // Before Android Q any readable path is decoded straight from the file system.
                rotate = getImageOrientation(mCreatFilePath + "/" + mCreatFileName);
                bitmap = BitmapFactory.decodeFile(mCreatFilePath + "/" + mCreatFileName);
            }
            if (rotate != ExifInterface.ORIENTATION_NORMAL) {
                int orientationAngle = 0;
                switch (rotate) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        orientationAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        orientationAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        orientationAngle = 270;
                        break;
                }
                barathBitmap = rotateBitmap(bitmap, orientationAngle);
            } else {
                barathBitmap = bitmap;
            }
            //保存
            str = FileUtils.getFileStoragePathUserImage() + "Thumbnail_" + mCreatFileName;
            boolean writeSuccess = BitmapThumbnailUtil.createLiteImage(barathBitmap, str);
            if (writeSuccess) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void requestNickName(String nickName) {
        if (mPersenter != null) {
            // Only the nickname position is filled; the other text fields are sent empty, along
            // with the code 65607.
            mPersenter.editUserInfo(65607, "", nickName, "", "", "", "");
        }
    }

    /**
     * Like the other request helpers, this does nothing if the presenter is not yet created.
     */
    public void requestPassword(String oldPSW, String newPSW) {
        if (mPersenter != null) {
            mPersenter.editPasssword(oldPSW, newPSW);
        }
    }

    public void cancleAccount() {
        if (mPersenter != null) {
            mPersenter.cancleAccount();
        }
    }

    /**
     * Logout is left to the activity, with 567 passed as its argument. The password-change branch
     * passes 65604 to the same call.
     */
    private void exitLogin() {
        ((MainAcitivty) mActivity).exitLogin(567);
    }

}
