/*
 * A dialog for editing one text value: it checks a length in which Chinese characters weigh more,
 * then hands the result back through OsdContextBack. Callers fill it with setInit before init
 * runs. init sizes the dialog from ints, binds the text and the visibility flags, and 200 ms later
 * moves the cursor to the end and opens the keyboard. Confirm validates the text, calls back with
 * the stored type, and closes through the activity's back handling. When the view is destroyed,
 * the pending focus task in h is dropped and the keyboard is hidden.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentEditDeviceNameLayoutBinding;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditOsdContextFragment extends BaseFragment<FragmentEditDeviceNameLayoutBinding> {
    public static String TAG = "EditOsdContextFragment";
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);

    public static EditOsdContextFragment getInstance() {
        return new EditOsdContextFragment();
    }
    private ObservableField<String> contextName;
    /**
     * Dialog width in slot 0 and height in slot 1, in pixels; resetView applies them only when
     * both are non-zero.
     */
    public int[] ints;
    /**
     * Returned as is from onBackPressed; set through setInit.
     */
    private boolean outSide = true;
    String title = "";
    String context;
    /**
     * 2 selects the 31-unit limit with Chinese characters weighing three; any other value,
     * including the default -1, selects the 30-unit limit with a weight of two.
     */
    private int deviceType = -1;
    /**
     * Passed unchanged to OsdContextBack.setContext with the edited text.
     */
    private int type = -1;
    OsdContextBack back;
    Handler h = new Handler();

    /**
     * Must run before init, because init reads title, context, ints and the flags stored here.
     */
    public void setInit(String title, String context,int[] ints, boolean gropShow, boolean titleShow, boolean outSide, int type, int deviceType, OsdContextBack back) {
        this.title = title;
        this.context = context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.type = type;
        this.back = back;
        this.deviceType = deviceType;
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed focus task, so it cannot reach the binding after the view is gone.
        h.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();

    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    @Override
    protected void init() {
        resetView();
        // A null context is shown as an empty field.
        contextName = new ObservableField<>(context == null ? "" : context);
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
        //显示焦点
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        }, 200);
    }
    /**
     * 解决EditText 不能自动获取焦点问题，需要加上代码，要不输入流光标时输入不了文字
     *
     * @param editText
     */
    private void showInputTips(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
    private void resetView() {
        // A null array, or a zero in either slot, keeps the size the layout declares; a non-null
        // array needs at least two elements.
        if (ints != null && ints[0] != 0 && ints[1] != 0) {
            ViewGroup.LayoutParams layoutParams = getViewDataBinding().dialogCl.getLayoutParams();
            layoutParams.width = ints[0];
            layoutParams.height = ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_device_name_layout;
    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                // When setInit was given a null context, confirm does nothing and the dialog stays
                // open.
                if (context != null) {
                    String msg = checkDeviceNewName(contextName.get());
                    // A non-empty message means the length check failed; the toast shows it and
                    // the dialog stays open without calling back.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.getToastUtils().showToast(mActivity, msg);
                        return;
                    }
                    if (back != null) {
                        back.setContext(type, contextName.get());
                    }
                    mActivity.onBackPressed();
                }
                break;
            case R.id.clear:
                contextName.set("");
                break;
            default:
                break;
        }
    }

    /**
     * Weighted length is the plain length plus china times (weight - 1). Example: 2 Latin and 10
     * Chinese characters give length 12 and china 10; for deviceType 1 that is 12-10+20=22, which
     * passes; for deviceType 2 it is 2+30=32, which is over 31 and is rejected.
     */
    private String checkDeviceNewName(String newName) {
        int china = getChina(newName);
        if (deviceType != 2) {
            if (newName.length() - china + china * 2 > 30) {
                return mActivity.getResources().getString(R.string.please_limit_to_30_characters);
            }
        } else {
            if (newName.length() - china + china * 3 > 31) {
                // Reuses the 30-character message text with "30" replaced by "31".
                return mActivity.getResources().getString(R.string.please_limit_to_30_characters).replace("30", "31");
            }
        }
        return "";
    }

    int getChina(String newName) {
        // Matches one character at a time in the CJK Unified Ideographs range, so the count is the
        // number of such characters.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(newName);
        int count = 0;

        while (m.find()) {
            count++;
        }
        return count;
    }

    @Override
    public void onFastClick(View view) {

    }

    interface OsdContextBack{
        void setContext(int type,String context);
    }
}
