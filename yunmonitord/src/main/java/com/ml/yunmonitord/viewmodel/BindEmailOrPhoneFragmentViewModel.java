/*
 * Fragment view model that sends no requests; clearing on view destruction does nothing.
 */
package com.ml.yunmonitord.viewmodel;

public class BindEmailOrPhoneFragmentViewModel extends BaseFragmentViewModel {

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
