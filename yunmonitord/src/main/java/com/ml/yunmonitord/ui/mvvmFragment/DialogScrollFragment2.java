/*
 * Shows the same title, body and two-button dialog as DialogFragment3 but inflates the third
 * dialog layout, and it reports confirm with only an int type. Its setInit overloads store the
 * content, and init applies it once when the view is built. Both buttons close the dialog through
 * HomeAcitivty's back handling; confirm then calls the Click.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDialogLayout3Binding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;

public class DialogScrollFragment2 extends BaseFragment<FragmentDialogLayout3Binding> {
    public static String TAG = "DialogFragment";
    private ObservableField<Boolean> gropShow=new ObservableField<>(true);
    private ObservableField<Boolean> titleShow=new ObservableField<>(true);
    private Click click;
    private boolean outSide=true;
    String title="";
    SpannableString context=new SpannableString("");
    /**
     * Stays -1 unless the eight-argument setInit passes a type.
     */
    private int type=-1;
    public int[] ints;
    public  static DialogScrollFragment2 getInstance(){
        return new DialogScrollFragment2();
    }

    /**
     * Call this before the view is built, because init reads these fields only once.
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
        return R.layout.fragment_dialog_layout3;
    }
    public void  setInts(int[] ints){
        this.ints=ints;
    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
        getViewDataBinding().context.setText(context);
        // The body is centred horizontally only when the title is shown.
        if (titleShow.get()) {
            getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
    }

    private void resetView() {
        // Width is ints[0] and height is ints[1], in pixels; both must be nonzero, so {0, 500}
        // keeps the size from the layout.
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
        // Returns outSide, which is true unless setInit passed false.
        return outSide;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                //取消
                ((HomeAcitivty) mActivity).onBackPressed();
                break;
            case R.id.text_right:
                //确认
                ((HomeAcitivty) mActivity).onBackPressed();
                if (click!=null) {
                    click.selectTrue(type);
                }
                break;
            default:
                break;
        }
    }

    public interface Click {
        void selectTrue(int type);
    }
}
