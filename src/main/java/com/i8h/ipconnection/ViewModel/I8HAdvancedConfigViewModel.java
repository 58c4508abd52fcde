/*
 * Fragment view model with no state of its own. Its view-destruction clear hook is empty.
 */
package com.i8h.ipconnection.ViewModel;

import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * 直连设备高级设置：各项设置由子界面各自请求，这里没有自己的状态
 */
public class I8HAdvancedConfigViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
