/*
 * A dialog fragment that shows a title, two clickable buttons and two bound visibility flags. The
 * caller configures it through setInit before the view is built. init then applies the stored
 * title and optional size, and binds the flags and click listeners. onBackPressed reports the
 * stored outSide flag.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ContextDlogLayoutBinding;

public class ContextDlogFragment extends BaseFragment<ContextDlogLayoutBinding> {

    /**
     * Passed to the binding in init, so any later set on this field updates the bound layout.
     * setInit writes into it rather than replacing it.
     */
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);

    private ObservableField<Boolean> titleShow = new ObservableField<>(true);


    /**
     * Defaults to true. setInit can replace it, and it is read only by onBackPressed.
     */
    private boolean outSide = true;

    public static String TAG = "DlogFragment";

    public static ContextDlogFragment getInstance() {
        return new ContextDlogFragment();
    }


    public int[] ints;

    String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout;
    }

    @Override
    protected void init() {
        resetView();
        ((ContextDlogLayoutBinding) getViewDataBinding()).title.setText(title);
        ((ContextDlogLayoutBinding) getViewDataBinding()).textLeft.setOnClickListener(this);
        ((ContextDlogLayoutBinding) getViewDataBinding()).textRight.setOnClickListener(this);
        ((ContextDlogLayoutBinding) getViewDataBinding()).setGropShow(gropShow);
        ((ContextDlogLayoutBinding) getViewDataBinding()).setTitleShow(titleShow);
    }

    private void resetView() {
        // Resizing happens only when an array is given and both entries are nonzero. For example,
        // {600, 400} makes dialogCl 600 by 400, while {0, 400} keeps the inflated size. A non-null
        // array must hold at least two entries.
        if (ints == null || ints[0] == 0 || ints[1] == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ((ContextDlogLayoutBinding) getViewDataBinding()).dialogCl.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height = ints[1];
        ((ContextDlogLayoutBinding) getViewDataBinding()).dialogCl.setLayoutParams(layoutParams);

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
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
     * title and ints are plain fields read once in init, so this must run before the view is
     * created for them to take effect.
     */
    public void setInit(String title, int[] ints, boolean gropShow, boolean titleShow, boolean outSide) {
        this.title = title;
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.outSide = outSide;

    }
}
