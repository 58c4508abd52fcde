/*
 * Scrolling variant of the confirmation dialog, built from context_scroll_dlog_layout, with the
 * same setup and click flow. Call getInstance, then a setInit overload before init copies the
 * title, message and flags into the binding. Both buttons dispatch a back press to the host
 * activity and the right one then calls selectTrue with the stored type. Unlike
 * ContextDialogFragment, turning the group flag off leaves the right button's constraints
 * unchanged.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.ContextScrollDlogLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class ContextScrollDialogFragment extends BaseFragment<ContextScrollDlogLayoutBinding> {
    public interface Click{
        void selectTrue(int type);
    }

    public static String TAG="ContextScrollDialogFragment";
    private ObservableField<Boolean> gropShow=new ObservableField<>(true);
    private ObservableField<Boolean> titleShow=new ObservableField<>(true);
    private boolean outSide =true;//点击外部是否销毁
    /**
     * Root size in pixels, width at entry 0 and height at entry 1; null keeps the layout size.
     */
    public int[] ints;

    String title="";
    SpannableString context=new SpannableString("");
    private Click click;
    /**
     * -1 unless the type-taking overload sets it.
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

    public static ContextScrollDialogFragment getInstance(){return new ContextScrollDialogFragment();}
    private void resetView() {
        // Needs at least two entries; only when both are nonzero, as in {800, 1200}, is the root
        // resized.
        if(ints!=null&&ints[0]!=0&&ints[1]!=0){
            ViewGroup.LayoutParams lp =getViewDataBinding().dialogCl.getLayoutParams();//获取父布局的lp
            lp.width=ints[0];//设置布局宽度高度的话要用lp 否则无效
            lp.height=ints[1];
            getViewDataBinding().dialogCl.setLayoutParams(lp);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.context_scroll_dlog_layout;
    }

    @Override
    protected void init() {
        resetView();
        getViewDataBinding().title.setText(title);
        getViewDataBinding().context.setText(context);
        // Centring happens only while the title is shown.
        if(titleShow.get()) getViewDataBinding().context.setGravity(Gravity.CENTER_HORIZONTAL);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Returns the outSide flag from setInit.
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
                // Back press first, then the callback.
                mActivity.onBackPressed();
                if(click!=null)click.selectTrue(type);
                break;
        }
    }
}
