/*
 * Shows a single-field edit dialog whose value lives in the contextName observable bound to the
 * layout, and reports it with a caller-chosen viewId from the right button. setInit must run
 * before init, which binds the observables, sets the input type and, after a 200 ms delay, moves
 * the cursor to the end and opens the soft keyboard. An eye icon toggles masking by flipping
 * isStar and reapplying the input type. onDestroyView cancels the pending delayed task and hides
 * the keyboard.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.DialogContextEditLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class ContextEditDialogFragment extends BaseFragment<DialogContextEditLayoutBinding> {
    public interface ContextResult{
        void contextResult(int id,String context);
    }
    public  static String TAG="ContextEditDialogFragment";
    private ObservableField<Boolean> titleShow=new ObservableField<>(true);
    private ObservableField<String> contextName=new ObservableField<>("");
    private ObservableField<Boolean>  isShow=new ObservableField<>(false);
    /**
     * Echoed back in contextResult so one callback can tell several fields apart.
     */
    private int viewId=0;
    private String title="";
    private boolean isNumber=false,isStar=false;
    private ContextResult back=null;



    Handler handler=new Handler();
    public void setInit(String title,String name,int viewId,ContextResult back){
        this.title=title;
        this.viewId=viewId;
        this.back=back;
        contextName.set(name);
    }

    /**
     * isShow is replaced with a new observable rather than set, so this overload has to run before
     * init binds it; the four-argument overload leaves isNumber and isStar false.
     */
    public void setInit(String title,String name, int viewId,boolean isNumber,boolean isStar, ContextResult back){
        this.title=title;
        this.viewId=viewId;
        this.back=back;
        this.isNumber=isNumber;
        isShow=new ObservableField<>(isStar);
        this.isStar=isStar;
        contextName.set(name);
    }

    /**
     * Number input wins over masking: isNumber and isStar both true still give TYPE_CLASS_NUMBER,
     * so the eye toggle has no effect on a number field. With neither flag, text uses the
     * visible-password variation, which shows the characters.
     */
    private int getInputType(){
        if(isNumber){
            return InputType.TYPE_CLASS_NUMBER;
        }
        if (isStar){
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }

        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }

    /**
     * 弹出软键盘
     * @param editText
     */
    private void showInputTips(final EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_context_edit_layout;
    }



    @Override
    protected void init() {
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().ivShow.setOnClickListener(this);
        getViewDataBinding().setTitleShow(titleShow);
        getViewDataBinding().setIsShow(isShow);
        getViewDataBinding().context.setInputType(getInputType());
        // Posted on the handler so onDestroyView can cancel it; it reads the binding only when it
        // fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        },200);


    }

    @Override
    public void onDestroyView() {
        // Drops the pending task so it cannot touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Always true, whatever setInit was given.
        return true;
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
                // Reports the current value of contextName; the dialog stays open unless the
                // callback closes it.
                if(back!=null)back.contextResult(viewId,contextName.get());
                break;
            case R.id.clear:
                contextName.set("");
                break;
            case R.id.ivShow:
                // The icon is picked from isStar before it is flipped: a masked field (isStar
                // true) gets show_password and then becomes unmasked.
                getViewDataBinding().ivShow.setBackgroundResource(isStar?R.mipmap.show_password:R.mipmap.hide_password);
                isStar=!isStar;
                getViewDataBinding().context.setInputType(getInputType());
                // Puts the cursor back at the end after the input type change.
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().toString().length());
                break;
        }
    }
}
