/*
 * A confirm dialog with a title, styled body text and left and right buttons. setInit fills the
 * fields that init later copies into the bound views. Both buttons close the dialog through the
 * host activity's back handling. The right button then reports the stored type to the Click
 * listener, which lets one listener tell several prompts apart.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDialogLayout2Binding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;

public class DialogFragment2 extends BaseFragment<FragmentDialogLayout2Binding> {

    public static String TAG = "DialogFragment";
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    /**
     * Width at index 0 and height at index 1, in pixels; resetView ignores a null array or a zero
     * in either slot.
     */
    public int[] ints;
    /**
     * Returned from onBackPressed; true by default or as passed to setInit.
     */
    private boolean outSide = true;

    public DialogFragment2() {
    }

    public static DialogFragment2 getInstance() {
        return new DialogFragment2();
    }

    String title = "";
    SpannableString context = new SpannableString("");
    private Click click;

    /**
     * Leaves type unchanged, so a dialog set up only through this overload reports -1 to
     * selectTrue.
     */
    public void setInit(String title, SpannableString context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, Click click) {
        this.title = title;
        this.context = context;
        this.setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.click = click;
    }
    /**
     * Caller-chosen id reported to Click.selectTrue when the right button is pressed; -1 until the
     * eight-argument setInit sets it.
     */
    private int type = -1;
    public void setInit(String title, SpannableString context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, Click click,int type) {
        this.title = title;
        this.context = context;
        this.setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.click = click;
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
        getViewDataBinding().context.setText(context);
        // With the title shown, the body is centred horizontally; otherwise it keeps the layout's
        // gravity.
        if (titleShow.get()){
            getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
    }

    private void resetView() {
        if (ints == null)
            return;
        if (ints[0] == 0 || ints[1] == 0)
            return;
        ViewGroup.LayoutParams layoutParams = getViewDataBinding().dialogCl.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height = ints[1];
        getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                ((HomeAcitivty) mActivity).onBackPressed();
                break;
            case R.id.text_right:
                ((HomeAcitivty) mActivity).onBackPressed();
                if (click != null) {
                    click.selectTrue(type);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_layout2;
    }

    /**
     * The confirm callback. type is the value given to setInit, or -1 when none was given.
     */
    public interface Click {
        void selectTrue(int type);
    }

}
