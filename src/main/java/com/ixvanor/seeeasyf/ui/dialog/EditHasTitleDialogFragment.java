/*
 * A titled single-line input shown as a data-bound fragment. setInit stores the title, starting
 * text, hint, size, type and callback, and init pushes them into the binding. The left button only
 * goes back, while the right button goes back and reports the trimmed text. The starting text
 * lives in an ObservableField handed to the binding, so the clear button empties the field and the
 * view follows. setInit must run before init, since init only reads what was stored.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.DialogContextEditLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

/**
 * 带标题和提示文字的单行输入框。确定时把文字以 typeSelectResult(type, 0, 文字) 交回，并关闭。
 */
public class EditHasTitleDialogFragment extends BaseFragment<DialogContextEditLayoutBinding> {
    public static final String TAG = "EditHasTitleDialogFragment";

    private String title = "";
    private String hint = "";
    /**
     * Bound as the binding's context variable; the clear button resets it to an empty string.
     */
    private ObservableField<String> content = new ObservableField<>("");
    private int[] ints;
    private int type;
    private StandardTypeSelectFragment.SelectResult back;

    public static EditHasTitleDialogFragment getInstance() {
        return new EditHasTitleDialogFragment();
    }

    /**
     * @param ints 对话框宽高（像素），为 null 或含 0 时用布局自身大小
     */
    public void setInit(String title, String content, String hint, int[] ints, int type, StandardTypeSelectFragment.SelectResult back) {
        this.title = title;
        // A null starting text becomes "", so the binding never receives null.
        this.content.set(content == null ? "" : content);
        this.hint = hint;
        this.ints = ints;
        this.type = type;
        this.back = back;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_context_edit_layout;
    }

    @Override
    protected void init() {
        // Both width and height must be present and nonzero to override the layout: {600, 400}
        // resizes the root to 600 by 400 pixels, while {600, 0} or a one-element array keeps the
        // layout's own size.
        if (ints != null && ints.length > 1 && ints[0] != 0 && ints[1] != 0) {
            ViewGroup.LayoutParams lp = getViewDataBinding().dialogCl.getLayoutParams();
            lp.width = ints[0];
            lp.height = ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(lp);
        }
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setTitleShow(new ObservableField<>(true));
        getViewDataBinding().setIsShow(new ObservableField<>(false));
        getViewDataBinding().setContext(content);
        getViewDataBinding().context.setHint(hint);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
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
        switch (v.getId()) {
            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                // Captured before going back, so the callback gets what was typed, trimmed of
                // outer spaces, whatever the back press does to the view.
                String text = getViewDataBinding().context.getText().toString().trim();
                mActivity.onBackPressed();
                if (back != null) {
                    // The second argument is always 0 here; the caller's type tells which input
                    // this was.
                    back.typeSelectResult(type, 0, text);
                }
                break;
            case R.id.clear:
                content.set("");
                break;
        }
    }
}
