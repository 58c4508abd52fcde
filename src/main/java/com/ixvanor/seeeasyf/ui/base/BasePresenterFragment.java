/*
 * Binds a presenter to the fragment's view: the presenter is created and attached in onAttach, or
 * in onCreateView if the field is empty, and its onCreat runs once the superclass has built the
 * view. Pause and resume calls reach it while it exists, and onDestroyView tears it down and
 * clears the field, so each new view gets a fresh presenter.
 */
package com.ixvanor.seeeasyf.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.presenter.BaseFragmentPersenter;

/**
 * 表示可出入可交互的fragment
 */
public abstract class BasePresenterFragment<T extends BaseFragmentPersenter> extends BaseFragment{
    public T mPersenter;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // creatPersenter must return non-null, because attchView is called on the result directly.
        mPersenter = creatPersenter();
        mPersenter.attchView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mPersenter == null){
            mPersenter = creatPersenter();
            mPersenter.attchView(this);
        }
        // super.onCreateView runs before onCreat, so the presenter starts after BaseFragment has
        // built the view, and onCreat runs again for each new view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mPersenter != null){
            mPersenter.onCreat();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter ends with the view, not the fragment. After onDestroyView mPersenter stays
        // null until the next onAttach or onCreateView, which makes a new one for the recreated view.
        super.onDestroyView();
        if (mPersenter != null){
            mPersenter.onDestory();
            mPersenter.deatchView();
            mPersenter = null;
        }
    }

    public abstract T creatPersenter();

    @Override
    public void onPause() {
        super.onPause();
        if (mPersenter != null){
            mPersenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPersenter != null){
            mPersenter.onResume();
        }
    }
}
