/*
 * Adds a hook that fragment view models implement when their view is destroyed.
 */
package com.ixvanor.seeeasyf.viewmodel;

public abstract class BaseFragmentViewModel extends BaseViewModel {

    public abstract void clearDataFor0nDestroyView();

}
