/*
 * Shows a two-button dialog fragment on the same layout as DialogFragment3, with optional custom
 * button labels. Either button is reported to a Click callback as selectTrue or selectFalse, with
 * the stored int type. The caller gets an instance from getInstance, sets labels with
 * setInitLeftRight and content with setInit, and init applies all of them once when the view is
 * built. When gropShow is false, init also anchors the right button to the parent. Unlike the
 * other two dialogs here, neither click handler calls the activity's back handling.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDialogLayout2Binding;

public class DialogFragment4 extends BaseFragment<FragmentDialogLayout2Binding> {
    public static String TAG = "DialogFragment";
    private ObservableField<Boolean> gropShow=new ObservableField<>(true);
    private ObservableField<Boolean> titleShow=new ObservableField<>(true);
    private Click click;
    private boolean outSide=true;
    String title="";
    SpannableString context=new SpannableString("");
    private int type=-1;
    public int[] ints;
    /**
     * Custom right and left button labels; an empty or null value keeps the text from the layout.
     */
    private String r="";
    private String l="";
    public  static DialogFragment4 getInstance(){
        return new DialogFragment4();
    }

    /**
     * Takes the left label first and the right second; it must be called before init for the
     * labels to show.
     */
    public void setInitLeftRight(String l,String r) {
        this.r = r;
        this.l = l;
    }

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
     * The type stays -1 when the seven-argument overload is used, and both callback methods then
     * receive -1.
     */
    public void setInit(String title, SpannableString context, int[] ints, boolean gropShow, boolean titleShow, boolean outSide, Click click,int type) {
        this.title = title;
        this.context = context;
        setInts(ints);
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_layout2;
    }
    public void  setInts(int[] ints){
        this.ints=ints;
    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
        getViewDataBinding().context.setText(context);
        if (titleShow.get()) {
            getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        // When gropShow is false, the right button's left edge is tied to the parent
        // and its leftToRight link is cleared. Nothing restores this if gropShow
        // later turns true.
        if (!gropShow.get()) {
            // The cast assumes the right button's parent is a ConstraintLayout; otherwise it
            // throws ClassCastException.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().textRight.getLayoutParams();
            params.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToRight=ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().textRight.setLayoutParams(params);
        }
        getViewDataBinding().setTitleShow(titleShow);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the default label in
        // place.
        if (!TextUtils.isEmpty(r)) {
            getViewDataBinding().textRight.setText(r);
        }
        if (!TextUtils.isEmpty(l)) {
            getViewDataBinding().textLeft.setText(l);
        }
    }

    private void resetView() {
        // Only a non-null array with a nonzero width (index 0) and a nonzero height (index 1), in
        // pixels, resizes the dialog box; a zero in either keeps the layout's size.
        if (ints!=null&&ints[0]!=0&&ints[1]!=0) {
            ViewGroup.LayoutParams params = getViewDataBinding().dialogCl.getLayoutParams();
            params.width=ints[0];
            params.height=ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(params);
        }
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public boolean onBackPressed() {
        // Returns the outSide flag as it is, true unless setInit passed false.
        return outSide;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // Cancel reports selectFalse(type) and confirm reports selectTrue(type); with no Click
            // set, both buttons do nothing.
            case R.id.text_left:
                //取消
                if (click!=null) {
                    click.selectFalse(type);
                }
                break;
            case R.id.text_right:
                //确认
                if (click!=null) {
                    click.selectTrue(type);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each method gets the type given to setInit, so one Click can serve several dialogs and tell
     * them apart.
     */
    public interface Click {
        void selectTrue(int type);
        void selectFalse(int type);
    }
}
