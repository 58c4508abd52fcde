/*
 * Adds a view model of type T to BaseFragment. It is fetched from the owner given by
 * getViewModelStoreOwner before the layout is inflated, so baseViewModel is already set when init
 * runs. When the view is destroyed, the model's cancleHttp runs before the base class teardown.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.ml.yunmonitord.viewmodel.BaseFragmentViewModel;

public abstract class BaseViewModelFragment<T extends BaseFragmentViewModel, V extends ViewDataBinding> extends BaseFragment<V> {
    public T baseViewModel;
    /**
     * Reset to false on every onCreateView, after init has run.
     */
    public boolean clickRepson = false;

    public abstract ViewModelStoreOwner getViewModelStoreOwner();

    public abstract Class<T> getModelClass();


    public boolean isClickRepson() {
        return clickRepson;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    /**
     * Turns clickable, enabled and focusable on or off together. A null seek bar is ignored.
     */
    public void setSeekBarTouch(SeekBar seekbar_volume, boolean t) {
        if (seekbar_volume != null) {
            if (t) {
                seekbar_volume.setClickable(true);
                seekbar_volume.setEnabled(true);
                seekbar_volume.setFocusable(true);
            } else {
                seekbar_volume.setClickable(false);
                seekbar_volume.setEnabled(false);
                seekbar_volume.setFocusable(false);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // NewInstanceFactory builds T through its public no-argument constructor. Returning an
        // activity or a parent fragment as the owner lets fragments share one instance of T.
        baseViewModel = new ViewModelProvider(getViewModelStoreOwner(), new ViewModelProvider.NewInstanceFactory()).get(getModelClass());
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after init, so a value set during init is overwritten here.
        setClickRepson(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
        }
        super.onDestroyView();
    }
}

/**
 * 步骤
 * 1、继承BaseFragmentViewModel
 * 2、继承当前类
 * 3、实现 onBackPressed,onFastClick,onSingleClick,getLayoutId
 */
