/*
 * Shows a placeholder text bound through an observable field. init binds the field and then fills
 * it with the no_data string. Because of that, any text passed to setText before init is replaced.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentNoDataLayoutBinding;

public class NoDataFragment extends BaseFragment<FragmentNoDataLayoutBinding> {

    public static final String TAG="NoDataFragment";

    ObservableField<String> text=new ObservableField<>("");

    public static NoDataFragment getInstance(){
        return new NoDataFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {
        getViewDataBinding().setText(text);
        setText(mActivity.getResources().getString(R.string.no_data));
    }

    @Override
    public void onSingleClick(View v) {
    }

    /**
     * notifyChange makes the view redraw even when the same text is set again, since set alone
     * skips equal values.
     */
    void setText(String text){
        this.text.set(text);
        this.text.notifyChange();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_data_layout;
    }
}
