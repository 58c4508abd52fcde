/*
 * Abstract base adding one abstract hook, clearDataFor0nDestroyView, that every concrete subclass
 * must implement.
 */
package com.ml.yunmonitord.viewmodel;

public abstract class BaseFragmentViewModel extends BaseViewModel {
    public abstract void clearDataFor0nDestroyView();
}
