/*
 * Shows a confirmation dialog with a title, a styled message and two buttons, built from
 * context_dlog_layout. A caller gets an instance from getInstance and fills its state with a
 * setInit overload before the view is built, because init copies that state into the binding once.
 * Both buttons dispatch a back press to the host activity, and only the right one then reports the
 * stored type through Click.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.ContextDlogLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class ContextDialogFragment extends BaseFragment<ContextDlogLayoutBinding> {
    public interface Click{
        void selectTrue(int type);
    }

    public static String TAG="ContextDialogFragment";
    private ObservableField<Boolean> gropShow=new ObservableField<>(true);
    private ObservableField<Boolean> titleShow=new ObservableField<>(true);
    private boolean outSide =true;//点击外部是否销毁
    /**
     * Optional root size in pixels: entry 0 is the width and entry 1 the height.
     */
    public int[] ints;

    String title="";
    SpannableString context=new SpannableString("");
    private Click click;
    /**
     * Handed back through selectTrue; stays -1 unless the type-taking overload sets it.
     */
    private int type=-1;

    /**
     * Leaves type unchanged, so selectTrue receives -1 on a fresh instance.
     */
    public void setInit(String title, SpannableString context, int[] ints, boolean isgrop, boolean istitle, boolean isOut, Click click ){
        this.title=title;
        this.context=context;
        setInts(ints);
        gropShow.set(isgrop);
        titleShow.set(istitle);
        this.outSide=isOut;
        this.click=click;
    }

    public void setInit(String title, SpannableString context, int[] ints, boolean isgrop, boolean istitle, boolean isOut, Click click,int type){
        this.title=title;
        this.context=context;
        setInts(ints);
        gropShow.set(isgrop);
        titleShow.set(istitle);
        this.outSide=isOut;
        this.click=click;
        this.type=type;
    }

    public static ContextDialogFragment getInstance(){return new ContextDialogFragment();}
    private void resetView() {
        // Applies only when ints is non-null and its first two entries are both nonzero, so the
        // array needs at least two entries; {600, 400} makes the root 600 by 400 pixels, while
        // {600, 0} keeps the layout's own size.
        if(ints!=null&&ints[0]!=0&&ints[1]!=0){
            ViewGroup.LayoutParams lp =getViewDataBinding().dialogCl.getLayoutParams();//获取父布局的lp
            lp.width=ints[0];//设置布局宽度高度的话要用lp 否则无效
            lp.height=ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(lp);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout;
    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
        getViewDataBinding().context.setText(context);
        // With the title shown the message is centred horizontally; otherwise it keeps the
        // layout's gravity.
        if(titleShow.get()) getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        // With the group flag off, the right button's left edge is tied to the parent and its
        // left-to-right link to another view is cleared.
        if(!gropShow.get()){
            ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) getViewDataBinding().textRight.getLayoutParams();
            layoutParams.leftToLeft= ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToRight=ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().textRight.setLayoutParams(layoutParams);
        }
        getViewDataBinding().setTitleShow(titleShow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Returns the outSide flag given to setInit.
        return outSide;
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {


            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                // The back press is dispatched first, so selectTrue runs after the host activity
                // has handled it.
                mActivity.onBackPressed();
                if(click!=null)click.selectTrue(type);
                break;
        }
    }
}
