/*
 * Runs the account-settings screen. On creation it subscribes to the message bus, fills the
 * nickname and avatar from the shared user-info bean and routes row clicks to onSingleClick, which
 * opens child screens in the user_info_layout_fl container, shows confirm dialogs or builds a QR
 * code. Confirm dialogs use the clicked view id as their request kind, and selectSure receives
 * that kind. A new avatar goes from the camera or album into cameraSystemPicPath; setTakePicture
 * then makes a thumbnail with creatThumbnail and hands it to the presenter for upload. Bus
 * messages in handleMessage refresh the view, close child screens, toggle loading dialogs or start
 * logout.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.UserInfoFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.BitmapThumbnailUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements ImageLoadSelectCallBack so that creatImageLoadFragment can pass this fragment to the
 * album picker as its callback. The bound view fields below are filled by
 * UserInfoFragment_ViewBinding.
 */
public class UserInfoFragment extends BasePresenterFragment<UserInfoFragmentPresenter> implements ImageLoadFragment.ImageLoadSelectCallBack {
    /**
     * Key for registering with LiveDataBusController and for unregistering from it. The same
     * string also appears as a target in the 65548 broadcast, so it must keep this value.
     */
    public static final String TAG = "UserInfoFragment";

    @BindView(R.id.user_info_layout_title)
    TitleView userInfoLayoutTitle;

    @BindView(R.id.user_info_layout_user_icon)
    ImageView userInfoLayoutUserIcon;

    @BindView(R.id.user_info_layout_edit_password)
    ConstraintLayout userInfoLayoutEditPassword;

    @BindView(R.id.user_info_layout_edit_nickname_tv_right)
    TextView userInfoLayoutEditNicknameTvRight;

    @BindView(R.id.user_info_layout_edit_nickname)
    ConstraintLayout userInfoLayoutEditNickname;

    @BindView(R.id.user_info_layout_edit_address_tv_right)
    TextView userInfoLayoutEditAddressTvRight;

    @BindView(R.id.user_info_layout_edit_address)
    ConstraintLayout userInfoLayoutEditAddress;

    @BindView(R.id.user_info_layout_exit_login)
    TextView userInfoLayoutExitLogin;

    @BindView(R.id.wx_login_remind)
    TextView wxLoginRemind;

    @BindView(R.id.user_info_layout_edit_ewm)
    ConstraintLayout mEwmLayout;

    @BindView(R.id.user_info_layout_edit_account_transfer)
    ConstraintLayout mAccountTransfer;

    @BindView(R.id.user_info_layout_edit_unaccount)
    ConstraintLayout unAccount;

    @BindView(R.id.user_info_layout_bind_email)
    ConstraintLayout bindEmail;

    @BindView(R.id.user_info_layout_bind_phone)
    ConstraintLayout bindPhone;

    /**
     * Child screens are created lazily and then reused, so repeated taps re-add the same instance
     * instead of stacking new ones.
     */
    private PictureModeSelectionFragment pictureModeSelectionFragment;
    private EditUserInfoChildFragment editUserInfoChildFragment;
    private ImageLoadFragment mImageLoadFragment;
    private AccountTransferFragment mAccountTransferFragment;

    /**
     * Absolute path of the photo to upload. CreatPicFile sets it before the camera starts, or
     * message 565 sets it from a picked list. setTakePicture reads it.
     */
    private String cameraSystemPicPath;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_layout;
    }

    @Override
    public UserInfoFragmentPresenter creatPersenter() {
        return new UserInfoFragmentPresenter();
    }

    @Override
    public String noClickInfo() {
        super.noClickInfo();
        // Returns the user_info_error text. initCreat and message 69633 call setNoClickEvent(true)
        // when no user bean is loaded.
        return mActivity.getResources().getString(R.string.user_info_error);
    }

    @Override
    public void initCreat() {
        //消息注册
        LiveDataBusController.getInstance().addRegister(TAG, this, null);


        // Passing this to initTitleView makes this fragment the title bar's listener, and
        // leftClick below handles the left arrow.
        userInfoLayoutTitle.setLayoutBg(R.color.white);
        userInfoLayoutTitle.setTitleColor(R.color.black);
        userInfoLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.edit_user_info), this);
        //基础数据赋值
        UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();
        // When no bean is loaded, the labels stay as the layout has them and setNoClickEvent(true)
        // is set, but the click listeners below are still attached.
        if (bean != null) {
            userInfoLayoutEditNicknameTvRight.setText(bean.getUserNick());
            // An empty avatar URL keeps the layout's image. Otherwise Glide loads the URL
            // circle-cropped, with defult_user_image given for both default-image slots.
            if (!TextUtils.isEmpty(bean.getUserAvatarUrl())) {
                GlideUtils.loadImage(this, bean.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.defult_user_image, R.mipmap.defult_user_image), userInfoLayoutUserIcon);
            }
        } else {
            setNoClickEvent(true);
        }

        //其他数据
        userInfoLayoutEditAddress.setOnClickListener(this);
        userInfoLayoutEditNickname.setOnClickListener(this);
        userInfoLayoutEditPassword.setOnClickListener(this);
        userInfoLayoutUserIcon.setOnClickListener(this);
        userInfoLayoutExitLogin.setOnClickListener(this);
        mAccountTransfer.setOnClickListener(this);
        mEwmLayout.setOnClickListener(this);
        unAccount.setOnClickListener(this);
        bindEmail.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        // The two bind rows and the reminder are shown only when a bean exists and its account is
        // empty. Message 65722 later re-checks this and can hide them again.
        if (bean != null && TextUtils.isEmpty(bean.getAccount())) {
            bindPhone.setVisibility(View.VISIBLE);
            bindEmail.setVisibility(View.VISIBLE);
            wxLoginRemind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //消息注销
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Back closes whatever child screen sits in user_info_layout_fl and consumes the press.
        // Returning false leaves the press to the host.
        if (getFragment(R.id.user_info_layout_fl) != null) {
            removeFragment(R.id.user_info_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_layout_edit_address:
                break;
            case R.id.user_info_layout_edit_nickname:
                // editType 1 is used for the nickname row and 2 for the password row.
                creatEditFragment(1);
                break;
            case R.id.user_info_layout_edit_password:
                creatEditFragment(2);
                break;
            case R.id.user_info_layout_user_icon:
                creatPicModeFragment();
                break;
            case R.id.user_info_layout_exit_login:
                // The view id doubles as the dialog's request kind, which selectSure later
                // compares against.
                creatDialogHasKind(R.id.user_info_layout_exit_login, mActivity.getString(R.string.is_exit_login));
                break;
            case R.id.user_info_layout_edit_account_transfer:
                creatAccountTransferFragment();
                break;
            case R.id.user_info_layout_edit_ewm:
                UserInfoController.getInstance().getUserInfoBean().getUserNick();
                String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl();
                String identity = UserInfoController.getInstance().getUserInfoBean().getIdentity();
                // QR payload as query-style pairs. For userId 12 and identity abc it reads
                // v=<APP_VENDOR>&u=12&i=abc.
                String url = "v=" + StringConstantResource.APP_VENDOR + "&u=" + userId + "&i=" + identity;

                UserInfoQrFragment userInfoQrFragment = new UserInfoQrFragment();
                // The QR bitmap is requested at size 600 and is null if encoding fails. The raw
                // payload is passed along as well.
                userInfoQrFragment.setBit(getEwm(url, 600));
                userInfoQrFragment.setURL(url);
                addFragment(userInfoQrFragment, R.id.user_info_layout_fl, "UserInfoQrFragment");
                break;
            case R.id.user_info_layout_edit_unaccount:
                String title = MyApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_cancel_your_account);
                String detail = MyApplication.getResourcesContext().getResources().getString(R.string.after_logging_out_user_you_cannot_log_normally);
                String info = title + "\n" + detail;

                // The title span covers [0, title.length()) and the detail span starts at
                // info.length() - detail.length(). For a 10-char title and 20-char detail, info is
                // 31 chars: the title covers 0–10, the newline at 10 gets no span, and the detail
                // covers 11–31 at 14 size in red.
                SpannableString ssb = SpanUtil.getSpannableStringSize(info, 0, title.length(), R.dimen.font_size_16);
                ssb = SpanUtil.getSpannableStringSize(ssb, info.length() - detail.length(), info.length(), R.dimen.font_size_14);
                ssb = SpanUtil.getSpannableStringColor(ssb, info.length() - detail.length(), info.length(), R.color.red);

                creatDialog(R.id.user_info_layout_edit_unaccount, ssb);
                break;
            case R.id.user_info_layout_bind_email:
            case R.id.user_info_layout_bind_phone:
                // Both bind rows share one path; the flag is true only for the phone row.
                creatBindPhoneFragment(v.getId() == R.id.user_info_layout_bind_phone);
                break;
            default:
        }
    }

    /**
     * mActivity must be a HomeAcitivty here, or the cast throws ClassCastException.
     */
    private void creatBindPhoneFragment(boolean isPhone) {
        ((HomeAcitivty) mActivity).creatBindPhoneFragment(isPhone);
    }

    private void creatAccountTransferFragment() {
        if (mAccountTransferFragment == null) {
            mAccountTransferFragment = new AccountTransferFragment();
        }
        // The fragmentIsAdd check stops the reused instance from being added a second time on a
        // repeat tap.
        if (!FragmentCheckUtil.fragmentIsAdd(mAccountTransferFragment)) {
            addFragment(mAccountTransferFragment, R.id.user_info_layout_fl, "AccountTransferFragment");
        }

    }

    /**
     * 进入编辑界面
     *
     * @param editType
     */
    private void creatEditFragment(int editType) {
        if (editUserInfoChildFragment == null) {
            editUserInfoChildFragment = new EditUserInfoChildFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editUserInfoChildFragment)) {
            // The edit type is set only when the fragment is not already shown, so a tap while it
            // is open keeps the current mode.
            editUserInfoChildFragment.setEditType(editType);
            addFragment(editUserInfoChildFragment, R.id.user_info_layout_fl, "EditUserInfoChildFragment");
        }

    }

    /**
     * 二选一弹框
     */
    private void creatDialog(int requestKind, SpannableString ssb) {
        // Each call shows a new dialog under the same tag. requestKind travels with it and comes
        // back through selectSure.
        SureCancleDialogFragment mSureCancleDialogFragment = new SureCancleDialogFragment();//显示对话框
        mSureCancleDialogFragment.initContent(ssb, requestKind);
        mSureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * 二选一弹框
     */
    private void creatDialogHasKind(int kind, SpannableString content) {
        SureCancleHasKindTipsDialogFragment mSureCancleDialogFragment = new SureCancleHasKindTipsDialogFragment();//显示对话框
        mSureCancleDialogFragment.initContent(content, kind);
        mSureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * String overload of the same dialog, used by the exit-login row.
     */
    private void creatDialogHasKind(int kind, String content) {
        SureCancleHasKindTipsDialogFragment mSureCancleDialogFragment = new SureCancleHasKindTipsDialogFragment();//显示对话框
        mSureCancleDialogFragment.initContent(content, kind);
        mSureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void leftClick() {
        // flagLeftClick's result decides whether the activity's back handling runs.
        // super.leftClick() runs either way.
        boolean isOk = flagLeftClick();
        if (!isOk) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // When arg1 is 0, it posts 69633 addressed by tag to this fragment and MyFragment, and
            // the 69633 case below re-reads the user bean.
            case 65548:
                if (message.arg1 == 0) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("UserInfoFragment");
                    list.add("MyFragment");
                    LiveDataBusController.getInstance().sendBusMessage(list, Message.obtain(null, 69633));
                }
                break;
            case 65563:
                // When arg1 is 0, it closes the child screen in the container.
                if (message.arg1 == 0) {
                    removeFragment(R.id.user_info_layout_fl);

                }
                break;
            case 65604:
                if (message.arg1 == 0) {
                    ((HomeAcitivty) mActivity).exitLogin(65604);
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            case 565:
                // Only the first path is used. A null or empty list leaves cameraSystemPicPath
                // unchanged and starts no upload.
                List<String> mPath = (List<String>) message.obj;
                if (mPath != null && mPath.size() > 0) {
                    cameraSystemPicPath = mPath.get(0);
                    setTakePicture(0);
                }
                break;
            case 566:
                // 566 is also the request code takePicture uses, so cameraSystemPicPath is
                // expected to hold the path CreatPicFile set.
                setTakePicture(0);

                break;
            case 65722:
                UserInfoBean bean1 = UserInfoController.getInstance().getUserInfoBean();
                // Same visibility rule as in initCreat, but here the else branch hides the rows
                // again once an account exists.
                if (bean1 != null && TextUtils.isEmpty(bean1.getAccount())) {
                    bindPhone.setVisibility(View.VISIBLE);
                    bindEmail.setVisibility(View.VISIBLE);
                    wxLoginRemind.setVisibility(View.VISIBLE);
                } else {
                    bindPhone.setVisibility(View.GONE);
                    bindEmail.setVisibility(View.GONE);
                    wxLoginRemind.setVisibility(View.GONE);
                }
                break;
            case 69633:
                //基础数据赋值
                UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();
                if (bean != null) {
                    userInfoLayoutEditNicknameTvRight.setText(bean.getUserNick());
                    if (!TextUtils.isEmpty(bean.getUserAvatarUrl())) {
                        // Same refresh as initCreat, but the default images here are
                        // default_user_im.
                        GlideUtils.loadImage(this, bean.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.default_user_im, R.mipmap.default_user_im), userInfoLayoutUserIcon);
                    }
                } else {
                    setNoClickEvent(true);
                }
                break;
        }
        // Returns false for every code.
        return false;
    }

    /**
     * Splits cameraSystemPicPath at its last '/' (for example /a/b/c.jpg gives /a/b and c.jpg),
     * builds a thumbnail, splits the thumbnail path the same way and uploads it with an image Uri.
     * With a null presenter nothing happens. An empty path or a failed thumbnail shows
     * file_path_error.
     */
    public void setTakePicture(int voiceID) {

        if (!TextUtils.isEmpty(cameraSystemPicPath)) {
            if (mPersenter != null) {
                int indexFileName = cameraSystemPicPath.lastIndexOf("/");
                String currentPath = cameraSystemPicPath.substring(0, indexFileName);
                String currentName = cameraSystemPicPath.substring(indexFileName + 1, cameraSystemPicPath.length());
                String thumbnailImage = creatThumbnail(currentPath, currentName);
                if (!TextUtils.isEmpty(thumbnailImage)) {
                    int thumbnailNameIndex = thumbnailImage.lastIndexOf("/");
                    String thumbnailPath = thumbnailImage.substring(0, thumbnailNameIndex);
                    String thumbnailName = thumbnailImage.substring(thumbnailNameIndex + 1, thumbnailImage.length());
                    // The presenter gets both the split path and a content Uri for the same
                    // thumbnail file.
                    Uri uri = ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, thumbnailImage);
                    mPersenter.uploadFile(thumbnailPath, thumbnailName,uri);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
                }
            }


        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
        }


    }


    /**
     * 生成缩略图
     *
     * @param currentPath
     * @return
     */
    public String creatThumbnail(String currentPath, String currentName) {
        // An empty folder path returns "" at once, and setTakePicture treats "" as a failure.
        if (TextUtils.isEmpty(currentPath)) {
            return "";
        }
        try {
            Bitmap curentBitmap = null;
            // From API 29, scoped storage limits direct file access. Files under the app's own
            // Android/data/<application_id> folder are decoded straight from disk; other files are
            // read through a content Uri stream.
            if (Build.VERSION.SDK_INT >= 29) {
                if (currentPath.contains("Android/data/" + MyApplication.getResourcesContext().getResources().getString(R.string.application_id))) {
                    curentBitmap = BitmapFactory.decodeFile(currentPath + "/" + currentName);
                } else {
                    Uri uri = ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, currentPath + "/" + currentName);
                    // try-with-resources closes the stream even if decoding fails.
                    try (InputStream fileInputStream = mActivity.getContentResolver().openInputStream(uri)) {
                        curentBitmap = BitmapFactory.decodeStream(fileInputStream);
                    }
                }
            } else {
                curentBitmap = BitmapFactory.decodeFile(currentPath + "/" + currentName);
            }


            // The thumbnail goes into the user-image folder with a Thumbnail_ prefix, so pic.jpg
            // becomes Thumbnail_pic.jpg.
            String thumbnailPath = FileUtils.getFileStoragePathUserImage() + "Thumbnail_" + currentName;
            boolean result = BitmapThumbnailUtil.createLiteImage(curentBitmap, thumbnailPath);


            // If createLiteImage reports false, control falls through to the final "".
            if (result) {
                return thumbnailPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * choose avatar source: camera or album
     */
    private void creatPicModeFragment() {
        if (pictureModeSelectionFragment == null) {
            pictureModeSelectionFragment = new PictureModeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(pictureModeSelectionFragment)) {
            // The callback is set again on each add, so it always points at this fragment
            // instance.
            pictureModeSelectionFragment.setPictureModeCallBack(new PictureModeSelectionFragment.PictureModeCallBack() {
                @Override
                public void cancle() {
                    removeFragment(R.id.user_info_layout_fl);
                }

                //跳转相机
                @Override
                public void takePicture() {
                    // Launches the camera first, then closes the picker screen.
                    UserInfoFragment.this.takePicture();
                    removeFragment(R.id.user_info_layout_fl);
                }

                @Override
                public void photoAlbum() {
                    // Removes the picker by its tag before the album picker is added to the same
                    // container.
                    removeFragment("PictureModeSelectionFragment");
                    // This fragment is the selection callback, with type 1.
                    creatImageLoadFragment(UserInfoFragment.this, 1);
                }
            });
            addFragment(pictureModeSelectionFragment, R.id.user_info_layout_fl, "PictureModeSelectionFragment");
        }
    }

    /**
     * open album picker
     */
    private void creatImageLoadFragment(ImageLoadFragment.ImageLoadSelectCallBack callBack, int type) {
        if (mImageLoadFragment == null) {
            mImageLoadFragment = new ImageLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mImageLoadFragment)) {
            mImageLoadFragment.setInit(callBack, type);
            addFragment(mImageLoadFragment, R.id.user_info_layout_fl, "ImageLoadFragment");
        }
    }

    /**
     * take photo
     */
    private void takePicture() {
        // Nothing happens unless checkAppPermission reports the CAMERA permission as granted.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // CreatPicFile also stores the path in cameraSystemPicPath, which setTakePicture reads
            // after 566 arrives.
            File file = CreatPicFile();
            if (file != null) {
                Uri fileUri = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    fileUri = FileProvider.getUriForFile(
                            mActivity,
                            StringConstantResource.LOCAL_FILE_ADDRESS + ".fileprovider",
                            file
                    );
                } else {
                    fileUri = Uri.fromFile(file);

                }

                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT,//原始图像
                        fileUri);
                // Starts the camera with request code 566, the same code handleMessage treats as
                // capture done.
                mActivity.startActivityForResult(intent, 566);
            }
        }
    }


    File CreatPicFile() {
        // Names the file from the current time to the second, so two captures in the same second
        // get the same path.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String picName = s.format(new Date());
        cameraSystemPicPath = FileUtils.getFileStoragePathUserImage() + picName + ".jpg";
        return new File(cameraSystemPicPath);
    }


    public void requestNickName(String content) {
        if (mPersenter != null) {
            // Only the nickname argument carries content; the other fields are sent as empty
            // strings with code 65607.
            mPersenter.editUserInfo(65607, content, "", "", "", "", "");
        }
    }

    public void requestPassword(String old, String news) {
        if (mPersenter != null) {
            // Skipped when the presenter is null.
            mPersenter.editPasssword(old, news);
        }
    }


    private void CreatDialog(int requestKind) {
        SureCancleDialogFragment mSureCancleDialogFragment = new SureCancleDialogFragment();//显示对话框
        mSureCancleDialogFragment.initContent(mActivity.getString(R.string.is_exit_login), requestKind);
        mSureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }




    public void creatSureCancleDialog(String title, int requestKind) {

    }

    public void selectSure(int requestKind) {
        // Request kinds are the view ids passed when the dialog was created. Any other kind is
        // ignored.
        if (requestKind == R.id.user_info_layout_exit_login) {
            exitLogin();
        } else if (requestKind == R.id.user_info_layout_edit_unaccount) {
            int size = 0;
            // Counts map entries whose getDeviceId4group is not "group". For example, a map
            // holding two group entries and no devices gives size 0.
            for (Map.Entry<String, DeviceInfoBean> entry : DeviceListController.getInstance().map.entrySet()) {
                if (!"group".equals(entry.getValue().getDeviceId4group())) {
                    size++;
                }
            }
            //the device list must be loaded and hold no devices
            if (!DeviceListController.getInstance().isDeviceListRequestFail() && size<=0) {
                // Cancellation goes ahead only when the device-list request did not fail and no
                // non-group entries remain. Otherwise a toast asks the user to delete all devices
                // first.
                mPersenter.cancleAccount();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.go_to_device_list_delete_all_devices));
            }
        }
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        ((HomeAcitivty) mActivity).exitLogin(567);
    }

    /**
     * 获取二维码
     *
     * @param text
     * @param size
     * @return
     */
    public Bitmap getEwm(String text, int size) {
        // Returns null when ZXing throws WriterException, so callers can receive a null bitmap.
        Bitmap qrCode = null;
        try {
            qrCode = EncodingHandler.createQRCode(text, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCode;
    }
}
