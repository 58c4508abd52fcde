package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.presenter.BaseFragmentPersenter;

public abstract class BasePresenterFragment<T extends BaseFragmentPersenter> extends BaseFragment {

    public T mPersenter;

    /**
     * The presenter is created and attached on attach, before onCreateView runs, and again
     * when the view is created after the presenter was dropped with the previous view.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //在oncreat之前执行，初始化数据
        mPersenter = creatPersenter();
        mPersenter.attchView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mPersenter == null) {
            mPersenter = creatPersenter();
            mPersenter.attchView(this);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onCreat runs on every view creation, after the base view is built.
        if (mPersenter != null) {
            mPersenter.onCreat();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is dropped with the view, not on detach. If the view is created again
        // without a new attach, onCreateView makes a new one.
        if (mPersenter != null) {
            mPersenter.onDestory();
            mPersenter.deatchView();
            mPersenter = null;
        }
    }

    public abstract T creatPersenter();
}
