/*
 * Ties a presenter's lifetime to the activity: the presenter from creatPersenter is created,
 * attached and started in onCreate, gets pause and resume calls, and is torn down and dropped in
 * onDestroy.
 */
package com.ixvanor.seeeasyf.ui.base;

import android.os.Bundle;

import com.ixvanor.seeeasyf.presenter.BaseActivityPersenter;
import com.ixvanor.seeeasyf.presenter.PersenterToView;

/**
 * 带有 presenter 的基类
 */
public abstract class BasePresenterActivity<T extends BaseActivityPersenter> extends BaseActivity implements PersenterToView {
    public T mPersenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the presenter exists while BaseActivity and subclass
        // setup run; creatPersenter must not return null, or attchView throws
        // NullPointerException.
        mPersenter = creatPersenter();
        mPersenter.attchView(this);
        mPersenter.onCreat();
        super.onCreate(savedInstanceState);
    }
    public abstract T creatPersenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPersenter != null){
            mPersenter.onDestory();
            mPersenter.deatchView();
            // From here on mPersenter is null, and the null checks in onPause and onResume allow
            // for that.
            mPersenter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPersenter != null){
            mPersenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPersenter != null){
            mPersenter.onResume();
        }
    }
}
