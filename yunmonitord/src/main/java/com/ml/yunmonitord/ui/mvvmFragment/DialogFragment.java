/*
 * A basic dialog fragment with a title and left and right buttons whose box size and title
 * visibility are set through setInit before it is shown. init reads those values, so setInit has
 * to come first.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDialogLayoutBinding;

public class DialogFragment extends BaseFragment<FragmentDialogLayoutBinding> {

    public static String TAG = "DialogFragment";
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    /**
     * Width at index 0 and height at index 1, in pixels; null or a zero in either slot keeps the
     * layout's own size.
     */
    public int[] ints;
    /**
     * Returned as the back-press result; true unless setInit passes false.
     */
    private boolean outSide = true;

    public DialogFragment() {
    }

    public static DialogFragment getInstance() {
        return new DialogFragment();
    }

    String title = "";

    /**
     * Fills the title, size and flags that init reads, so it must be called before the view is
     * created.
     */
    public void setInit(String title,int[] ints, boolean gropShow, boolean titleShow,boolean outSide) {
        this.title = title;
        this.setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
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
        // Only the dialog box is resized; the rest of the layout keeps its size.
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
        view.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_layout;
    }

}
