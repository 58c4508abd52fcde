/*
 * Gives fragments a view model from the owner each subclass chooses, fetched before the base view
 * is built, and cancels that view model's HTTP work when the view is torn down. It also keeps a
 * click-response flag, reset to false on every view creation, and a helper that switches a
 * SeekBar's interaction on or off.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;
import com.ixvanor.seeeasyf.viewmodel.BaseViewModel;

public abstract class BaseViewModelFragment<T extends BaseFragmentViewModel, V extends ViewDataBinding> extends BaseFragment<V> {

    /**
     * 是否响应点击
     */
    public boolean clickRepson = false;


    public abstract ViewModelStoreOwner getViewModelStoreOwner();

    public abstract Class<T> getModelClass();

    public T baseViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fetched before super.onCreateView so anything run during that call can already use it;
        // with the same owner, ViewModelProvider returns the same instance each time.
        baseViewModel = new ViewModelProvider(getViewModelStoreOwner()).get(getModelClass());
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setClickRepson(false);

        return view;

    }


    @Override
    public void onDestroyView() {
        BaseViewModel viewModel = this.baseViewModel;
        // Null if no view model was obtained for this instance, in which case there is nothing to
        // cancel.
        if (viewModel != null) {
            viewModel.cancleHttp();
        }
        super.onDestroyView();

    }


    public boolean isClickRepson() {
        return clickRepson;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }




    /**
     * 滑动SeekBar是否允许点击
     */
    public void setSeekBarTouch(SeekBar seekBar, boolean isTouch) {
        if (seekBar != null) {
            // A null SeekBar is ignored; clickable, enabled and focusable always receive the same
            // value together.
            seekBar.setClickable(isTouch);
            seekBar.setEnabled(isTouch);
            seekBar.setFocusable(isTouch);
        }

    }
}
