package com.ixvanor.seeeasyf.ui.fragment2;

import androidx.databinding.ObservableField;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.NoDataLayoutBinding;

/**
 * Placeholder that shows a single line of text, by default R.string.no_information.
 */
public class NoDataFragment extends BaseFragment<NoDataLayoutBinding> {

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
        // init runs after the binding exists and overwrites the text, so a setText made before
        // init is replaced by no_information.
        setText(mActivity.getResources().getString(R.string.no_information));
    }

    @Override
    public void onSingleClick(View v) {
    }

    void setText(String text){
        this.text.set(text);
        this.text.notifyChange();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.no_data_layout;
    }
}
