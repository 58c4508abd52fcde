/*
 * Shows an image challenge, takes the characters the user types and, on confirm, closes itself and
 * posts message 20757 with successType as its obj to the bus tag given in setInit. The image
 * address comes from the saved "imageInfo" preference: loadImage keeps only the part after the
 * FILE_NAME_INTERVAL separator and hands it to GlideUtils. setInit has to run before the page is
 * shown, or no message is sent on confirm. Tapping the image loads it again, and refuse closes the
 * page without posting anything.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.VerificationCodeLayoutBinding;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

/**
 * 图片验证码：服务器要求图片验证（1057）时由取验证码的页面打开。显示保存的 "imageInfo"（hash_url）中的图片，
 * 输入图中的字符后确认，通知打开它的页面（startInfoFragment）重新取验证码（20757），然后关闭
 */
public class VerificationCodeFragment extends BaseFragment<VerificationCodeLayoutBinding> {
    public static final String TAG = "VerificationCodeFragment";
    /**
     * 打开本页的页面的总线 tag
     */
    private String startInfoFragment;
    /**
     * 验证之后要做的事（"login"、"reset_pswd"）
     */
    private String successType;
    /**
     * Text bound to the layout, set once in init to the get_verification_code string.
     */
    private ObservableField<String> context;

    public void setInit(String startInfoFragment, String successType) {
        this.startInfoFragment = startInfoFragment;
        this.successType = successType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.verification_code_layout;
    }

    @Override
    protected void init() {
        context = new ObservableField<>(mActivity.getResources().getString(R.string.get_verification_code));
        getViewDataBinding().setContext(context);
        getViewDataBinding().argee.setOnClickListener(this);
        getViewDataBinding().refuse.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        // Each showing starts with an empty input field.
        getViewDataBinding().et.setText("");
        loadImage();
    }

    /**
     * "imageInfo" 为 hash + FILE_NAME_INTERVAL + url
     */
    private void loadImage() {
        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
        // With no saved image info nothing is loaded, and the image view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(imageInfo)) {
            return;
        }
        // Example: for "h1" + separator + "img/1.png" the substring starts just after the
        // separator and gives "img/1.png"; with no separator the whole string is used as the URL.
        int index = imageInfo.indexOf(FileNameUtils.FILE_NAME_INTERVAL);
        String url = index >= 0 ? imageInfo.substring(index + FileNameUtils.FILE_NAME_INTERVAL.length()) : imageInfo;
        GlideUtils.loadImage(this, url, GlideUtils.createRequestOptionsNowCache(), getViewDataBinding().im);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.argee) {
            String code = getViewDataBinding().et.getText().toString().trim();
            // The input is trimmed first, so blank or whitespace-only input stops here with a
            // toast and the page stays open.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.verification_code_cannot_empty));
                return;
            }
            hideSoftInput();
            // The page is closed before the bus message goes out; only successType travels with
            // the message.
            mActivity.onBackPressed();
            // Without a tag from setInit the page still closes, but no page is told.
            if (!TextUtils.isEmpty(startInfoFragment)) {
                LiveDataBusController.getInstance().sendBusMessage(startInfoFragment, Message.obtain(null, 20757, successType));
            }
        } else if (id == R.id.refuse) {
            hideSoftInput();
            mActivity.onBackPressed();
        } else if (id == R.id.im) {
            // 点图片重新加载
            loadImage();
        }
    }
}
