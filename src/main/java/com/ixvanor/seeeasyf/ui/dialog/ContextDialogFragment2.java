/*
 * Shows the same confirmation layout as ContextDialogFragment, but the button labels and colours
 * can be overridden and neither button dispatches a back press. setInit, and optionally
 * setInitLeftRight, must run before init, which reads the fields once when the view is built. A
 * tap only reports the stored type, through selectFalse for the left button and selectTrue for the
 * right one, and does nothing without a Click. Closing the dialog is therefore left to the caller.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.ContextDlogLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class ContextDialogFragment2 extends BaseFragment<ContextDlogLayoutBinding> {
    public interface Click{
        void selectTrue(int type);
        void selectFalse(int type);
    }

    public static String TAG="ContextDialogFragment2";
    private ObservableField<Boolean> gropShow=new ObservableField<>(true);
    private ObservableField<Boolean> titleShow=new ObservableField<>(true);
    private boolean outSide =true;//点击外部是否销毁
    public int[] ints;

    String title="";
    SpannableString context=new SpannableString("");
    private Click click;
    /**
     * Passed to both selectTrue and selectFalse; -1 unless the type-taking setInit overload sets
     * it.
     */
    private int type=-1;

    public void setInit(String title, SpannableString context, int[] ints, boolean isgrop, boolean istitle, boolean isOut, Click click ){
        this.title=title;
        this.context=context;
        setInts(ints);
        gropShow.set(isgrop);
        titleShow.set(istitle);
        this.outSide=isOut;
        this.click=click;
    }
    private String rightText="",leftText="";
    /**
     * Colour resource ids for the left and right buttons; -1 keeps the layout's colour.
     */
    int colorl=-1,colorr=-1;
    /**
     * Takes resource ids, not colour values, because init resolves them with
     * getResources().getColor.
     */
    public void setInitLeftRight(String leftText,int colorl,String rightText, int colorr){
        this.rightText=rightText;
        this.leftText=leftText;
        this.colorl=colorl;
        this.colorr=colorr;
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

    /**
     * Changes only the labels and keeps any colours set earlier.
     */
    public void setInitLeftRight(String leftText, String rightText){
        this.rightText=rightText;
        this.leftText=leftText;
    }
    public static ContextDialogFragment2 getInstance(){return new ContextDialogFragment2();}
    private void resetView() {
        // Needs at least two entries; nonzero width and height, such as {720, 480}, replace the
        // root size in pixels, and a zero in either keeps the layout size.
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
        if(titleShow.get()){
            getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        // With the group flag off, the right button is anchored to the parent's left and its link
        // to another view is cleared.
        if(!gropShow.get()){
            ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) getViewDataBinding().textRight.getLayoutParams();
            layoutParams.leftToLeft= ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToRight=ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().textRight.setLayoutParams(layoutParams);
        }
        getViewDataBinding().setTitleShow(titleShow);
        // An empty or null label keeps the layout's text, so passing "" leaves that button as it
        // was.
        if(!TextUtils.isEmpty(rightText))getViewDataBinding().textRight.setText(rightText);
        // Skipped while the colour is still -1.
        if(colorr!=-1)getViewDataBinding().textRight.setTextColor(mActivity.getResources().getColor(colorr));
        if(!TextUtils.isEmpty(leftText))getViewDataBinding().textLeft.setText(leftText);
        if(colorl!=-1)getViewDataBinding().textLeft.setTextColor(mActivity.getResources().getColor(colorl));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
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
        // Neither branch dispatches a back press, unlike ContextDialogFragment.
        switch (v.getId()) {
            case R.id.text_left:
                if(click!=null)click.selectFalse(type);
                break;
            case R.id.text_right:
                if(click!=null)click.selectTrue(type);
                break;
        }
    }
}
