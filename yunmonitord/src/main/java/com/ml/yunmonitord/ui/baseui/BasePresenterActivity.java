/*
 * Ties a presenter's lifecycle to the activity. creatPersenter supplies it in onCreate, pause and
 * resume are forwarded to it, and onDestroy tears it down and clears the field.
 */
package com.ml.yunmonitord.ui.baseui;

import android.os.Bundle;

import com.ml.yunmonitord.presenter.BaseActivityPersenter;
import com.ml.yunmonitord.presenter.PersenterToView;

public abstract class BasePresenterActivity<T extends BaseActivityPersenter> extends BaseActivity
        implements PersenterToView {
    public T mPersenter;

    /**
     * creatPersenter must not return null. The presenter is attached and started before
     * BaseActivity.onCreate, so subclass code after super.onCreate can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在oncreat之前执行，初始化数据
        mPersenter = creatPersenter();
        mPersenter.attchView(this);
        mPersenter.onCreat();
        //最后执行父类onCreat
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPersenter != null) {
            mPersenter.onDestory();
            mPersenter.deatchView();
            // The null checks in onPause and onResume then skip it.
            mPersenter = null;
        }
    }


    public abstract T creatPersenter();
}
