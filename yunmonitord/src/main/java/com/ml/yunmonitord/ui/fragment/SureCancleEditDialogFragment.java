/*
 * A one-line text dialog that checks the trimmed entry by the integer mode in type and then passes
 * it to whichever hosting fragment it finds through instanceof checks. Callers call initData and
 * optionally setOutSide before the view is built, because initCreat reads those fields to set the
 * title, prefill or hint, keyboard type and button labels. Sure validates the entry per mode,
 * forwards it and dismisses. Cancel dismisses, first calling select() on a StratActivity or
 * HomeAcitivty host when there is no parent fragment, and in mode 8 also reporting the current
 * text to the host.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.ui.mvvmFragment.PtzFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

public class SureCancleEditDialogFragment<T> extends BaseDialogFragment {

    public static final String TAG = "SureCancleEditDialogFragment";
    @BindView(R.id.dialog_edittext_title)
    TextView mTitleTextView;
    @BindView(R.id.dialog_edittext_clear)
    ImageView mClearImageView;
    @BindView(R.id.dialog_edittext_edit)
    EditText mNameEditText;
    @BindView(R.id.dialog_edittext_cancle)
    TextView mCancleTextView;
    @BindView(R.id.dialog_edittext_sure)
    TextView mSureTextView;
    private T t;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    private boolean hideCancle;

    String content = "";

    /**
     * Mode selector used by initCreat and the Sure checks: 1 takes a number from 0 to 100, 11 a
     * number from 1 to mMaxNum, 15 a number from 0 to 65535, and 8 shows mName as a hint with
     * custom button labels and also reports on cancel; any other value accepts any non-empty text.
     */
    int type = 0;
    String mTitle = "";
    String mName = "";
    String mLeft = "";
    String mRight = "";

    /**
     * Upper bound for mode 11 only; if left at the default 0, every mode-11 entry fails, since a
     * value must be above 0 yet not above mMaxNum.
     */
    int mMaxNum = 0;

    /**
     * Width and height in pixels, read from dimension resources.
     */
    @Override
    public int[] getDialogWH() {
        int width = mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_w);
        int height = mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h);
        return new int[]{width, height};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the DialogFragment creates its Dialog, or the edit
        // dialog theme would not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Dialog exists by this point, so its window can be dimmed; 0.5 dims the content
        // behind it to half.
        Window window = getDialog().getWindow();
        window.setDimAmount(0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edittext;
    }

    @Override
    public void onSingleClick(View v) {
        // Clicks from the clear icon, Cancel and Sure are routed here, since initCreat registers
        // this fragment as their listener.
        switch (v.getId()) {
            case R.id.dialog_edittext_clear:
                mNameEditText.setText("");
                break;
            case R.id.dialog_edittext_cancle:

                // A null parent fragment means the dialog was shown straight from an activity, so
                // the activity's select() is called instead.
                Fragment parentFragment = getParentFragment();

                if (parentFragment == null) {

                    if (mActivity instanceof StratActivity) {
                        ((StratActivity) mActivity).select();
                    } else if (mActivity instanceof HomeAcitivty) {
                        ((HomeAcitivty) mActivity).select();
                    }
                }

                // In mode 8, Cancel still hands the typed text to editChange4, so the host learns
                // of the cancel together with what was typed.
                if (type == 8) {
                    if (parentFragment instanceof AIFaceLibInfo2Fragment) {
                        ((AIFaceLibInfo2Fragment) parentFragment).editChange4(mNameEditText.getText().toString().trim(), type);
                    }
                    if (parentFragment instanceof AIFaceLibInfo4HVRFragment) {
                        ((AIFaceLibInfo4HVRFragment) parentFragment).editChange4(mNameEditText.getText().toString().trim(), type);
                    }
                }

                dismissAllowingStateLoss();
                break;
            case R.id.dialog_edittext_sure:
                // Trimming means an entry of only spaces counts as empty and is rejected.
                String text = mNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.can_not_empty));
                    return;
                }
                // Mode 1 allows at most 4 characters, which also keeps Integer.valueOf in int
                // range. For example "100" passes, "101" gets the over-100 toast, and a negative
                // value returns without any toast.
                if (type == 1) {
                    if (text.length() > 4) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_similar_can_not_up_100));
                        return;
                    } else {
                        if (!Utils.isInteger(text)) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_input_number));
                            return;
                        } else {
                            if (Integer.valueOf(text) > 100) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_similar_can_not_up_100));
                                return;
                            } else if (Integer.valueOf(text) < 0) {
                                return;
                            }
                        }
                    }
                }
                // Mode 11 is a number from 1 to mMaxNum. With mMaxNum 12, "0" and "13" get the
                // same toast and "12" passes; the 4-character cap means nothing above 9999 is
                // accepted.
                if (type == 11) {
                    if (text.length() > 4) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_available_page));
                        return;
                    } else {
                        if (!Utils.isInteger(text)) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_input_number));
                            return;
                        } else {
                            if (Integer.valueOf(text) > mMaxNum) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_available_page));
                                return;
                            } else if (Integer.valueOf(text) <= 0) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_available_page));
                                return;
                            }
                        }
                    }
                }

                // Mode 15 allows up to 8 characters and values from 0 to 65535. For example
                // "65536" gets the toast, and a negative value returns without one.
                if (type == 15) {
                    if (text.length() > 8) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string48));
                        return;
                    } else {
                        if (!Utils.isInteger(text)) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_input_number));
                            return;
                        } else {
                            if (Integer.valueOf(text) > 65535) {
                                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string48));
                                return;
                            } else if (Integer.valueOf(text) < 0) {
                                return;
                            }
                        }
                    }
                }

                // Each host check below is a separate if, so a parent that matches more than one
                // type receives every matching call, in this order.
                Fragment fragment2 = getParentFragment();
                if (fragment2 instanceof AIFaceLibAddFragment) {
                    ((AIFaceLibAddFragment) fragment2).editChange2(text, type);
                }
                if (fragment2 instanceof AIFaceLibAlterFragment) {
                    ((AIFaceLibAlterFragment) fragment2).editChange2(text, type);
                }

                if (fragment2 instanceof AIFaceLibInfoFragment) {
                    ((AIFaceLibInfoFragment) fragment2).editChange2(text, type);
                }

                if (fragment2 instanceof AIFaceLibInfo2Fragment) {
                    ((AIFaceLibInfo2Fragment) fragment2).editChange2(text, type);
                }

                if(fragment2 instanceof AIFaceLibAdd4HVRFragment){
                    ((AIFaceLibAdd4HVRFragment) fragment2).editChange2(text, type);
                }

                if(fragment2 instanceof AIFaceLibAlter4HVRFragment){
                    ((AIFaceLibAlter4HVRFragment) fragment2).editChange2(text, type);
                }

                if(fragment2 instanceof AIFaceLibInfo4HVRFragment){
                    ((AIFaceLibInfo4HVRFragment) fragment2).editChange2(text, type);
                }

                // Mode 8 hosts get editChange3 after editChange2 has already run.
                if (type == 8) {
                    if (fragment2 instanceof AIFaceLibInfo2Fragment) {
                        ((AIFaceLibInfo2Fragment) fragment2).editChange3(text, type);
                    }
                    if (fragment2 instanceof AIFaceLibInfo4HVRFragment) {
                        ((AIFaceLibInfo4HVRFragment) fragment2).editChange3(text, type);
                    }
                }

                if (fragment2 instanceof AIFaceLibInfo2DetailFragment) {
                    ((AIFaceLibInfo2DetailFragment) fragment2).editChange2(text, type);
                }

                if(fragment2 instanceof AIFaceLibInfo2Detail4HVRFragment){
                    ((AIFaceLibInfo2Detail4HVRFragment) fragment2).editChange2(text, type);
                }

                if (fragment2 instanceof AIFaceLibUploadFragment) {
                    ((AIFaceLibUploadFragment) fragment2).editChange2(text, type);
                }

                if(fragment2 instanceof AIFaceLibUpload4HVRFragment){
                    ((AIFaceLibUpload4HVRFragment) fragment2).editChange2(text, type);
                }

                if (fragment2 instanceof DeviceGroupChannelFragment) {
                    ((DeviceGroupChannelFragment) fragment2).editChange2(text, type);
                }
                if (fragment2 instanceof MediaPTZControl2Fragment) {
                    ((MediaPTZControl2Fragment) fragment2).editChange2(text, type);
                }
                // Breaking here skips dismissAllowingStateLoss, so the dialog stays open and the
                // user can edit the duplicate name.
                if (fragment2 instanceof PtzFragment) {
                    //名字重复时不提交也不关闭弹窗
                    if (((PtzFragment) fragment2).isSameName(text)) {
                        break;
                    }
                    ((PtzFragment) fragment2).editChange2(text, type);
                }

                // Dismissing with state loss allowed avoids the IllegalStateException a plain
                // dismiss throws after the host's state has been saved.
                dismissAllowingStateLoss();
                break;

            default:
                break;
        }
    }

    /**
     * Must be called before the view is built, because initCreat reads these fields. mLeft and
     * mRight are only used in mode 8, and mMaxNum only in mode 11.
     */
    public void initData(String mTitle, String mName, int type, String mLeft, String mRight, int mMaxNum) {
        this.mTitle = mTitle;
        this.mName = mName;
        this.type = type;
        this.mLeft = mLeft;
        this.mRight = mRight;
        this.mMaxNum = mMaxNum;
    }

    private boolean mOutSide;

    /**
     * Must be set before the dialog is shown, because onKey and initCreat read it.
     */
    public void setOutSide(boolean mOutSide) {
        this.mOutSide = mOutSide;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included, so when mOutSide is set keys cannot
        // close the dialog.
        if (mOutSide) {
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideCancle = false;
    }

    @Override
    public void initCreat() {
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        mSureTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
        mClearImageView.setOnClickListener(this);

        // The watcher keeps the clear icon visible only while the field holds text; setText calls
        // made after this point also trigger it.
        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    mClearImageView.setVisibility(View.VISIBLE);
                } else {
                    mClearImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Modes 1 and 11 prefill mName and switch to a number keyboard; mode 15 is still
        // range-checked on Sure but gets the default keyboard.
        if (type == 1) {
            mTitleTextView.setText(mTitle);
            mNameEditText.setText(mName);
            mNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == 11) {
            mTitleTextView.setText(mTitle);
            mNameEditText.setText(mName);
            mNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == 8) {
            mTitleTextView.setText(mTitle);
            // In mode 8, mName is shown as a hint, so the field starts empty and Sure rejects it
            // until the user types something.
            mNameEditText.setHint(mName);
            mSureTextView.setText(mRight);
            mCancleTextView.setText(mLeft);
        } else {
            mTitleTextView.setText(mTitle);
            mNameEditText.setText(mName);
        }

        if (!TextUtils.isEmpty(mName)) {
            mClearImageView.setVisibility(View.VISIBLE);
        } else {
            mClearImageView.setVisibility(View.GONE);
        }
    }

    public void hideCanle() {
        hideCancle = true;
    }

    @Override
    public void onFastClick(View v) {

    }

}
