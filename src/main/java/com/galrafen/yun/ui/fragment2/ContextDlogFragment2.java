/*
 * A confirm-style dialog fragment with a title, a styled body text, and left and right buttons.
 * Callers set it up with one of the setInit overloads before it is shown, and init applies those
 * values to the binding. Both buttons close the dialog through the host activity's back handling.
 * The right button then reports the stored type to an optional Click callback.
 */
package com.galrafen.yun.ui.fragment2;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ContextDlogLayout2Binding;
import com.galrafen.yun.ui.activity.MainAcitivty;

public class ContextDlogFragment2 extends BaseFragment<ContextDlogLayout2Binding> {

    private ObservableField<Boolean> gropShow = new ObservableField<>(true);

    private ObservableField<Boolean> titleShow = new ObservableField<>(true);


    private boolean outSide = true;

    public static String TAG = "DlogFragment";

    public static ContextDlogFragment2 getInstance() {
        return new ContextDlogFragment2();
    }


    public int[] ints;

    /**
     * Stays -1 unless the eight-argument setInit supplies a value. It is handed back unchanged to
     * Click.selectTrue.
     */
    private int type = -1;

    String title = "";
    /**
     * The empty default lets init set the body text even when no setInit call supplied content.
     */
    SpannableString context = new SpannableString("");

    private Click click;


    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout2;
    }

    @Override
    protected void init() {
        resetView();
        ((ContextDlogLayout2Binding) getViewDataBinding()).title.setText(title);
        ((ContextDlogLayout2Binding) getViewDataBinding()).context.setText(context);
        // The body is centered horizontally only when the title is shown. Otherwise the layout's
        // own gravity stays in place.
        if (titleShow.get()) {
            ((ContextDlogLayout2Binding) getViewDataBinding()).context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        ((ContextDlogLayout2Binding) getViewDataBinding()).textLeft.setOnClickListener(this);
        ((ContextDlogLayout2Binding) getViewDataBinding()).textRight.setOnClickListener(this);
        ((ContextDlogLayout2Binding) getViewDataBinding()).setGropShow(gropShow);
        ((ContextDlogLayout2Binding) getViewDataBinding()).setTitleShow(titleShow);
    }

    private void resetView() {
        // Applies a fixed size only when both entries are nonzero. For example, {720, 480} resizes
        // dialogCl to 720 by 480. A non-null array needs at least two entries.
        if (ints == null || ints[0] == 0 || ints[1] == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ((ContextDlogLayout2Binding) getViewDataBinding()).dialogCl.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height = ints[1];
        ((ContextDlogLayout2Binding) getViewDataBinding()).dialogCl.setLayoutParams(layoutParams);

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.text_left:
                ((MainAcitivty) mActivity).onBackPressed();
                break;
            case R.id.text_right:
                ((MainAcitivty) mActivity).onBackPressed();
                // The dialog is closed first and the callback runs afterwards. A null click means
                // the right button only closes the dialog.
                if (click != null) {
                    click.selectTrue(type);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }


    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * Leaves type as it was, which is -1 unless an earlier call set it. Values are read in init,
     * so call this before the view is created.
     */
    public void setInit(String title, SpannableString context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, Click click) {
        this.title = title;
        this.context = context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.click = click;

    }

    /**
     * Same as the seven-argument form, but also stores the type passed to Click.selectTrue on the
     * right button.
     */
    public void setInit(String title, SpannableString context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, Click click, int type) {
        this.title = title;
        this.context = context;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
        this.click = click;
        this.type = type;

    }

    /**
     * Receives the stored type when the right button is pressed.
     */
    public interface Click {
        void selectTrue(int type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
