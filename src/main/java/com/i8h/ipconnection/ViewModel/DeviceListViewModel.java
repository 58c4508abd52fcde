/*
 * Fragment view model with no state of its own. Its clear hook for view destruction does nothing.
 */
package com.i8h.ipconnection.ViewModel;

import com.ixvanor.seeeasyf.viewmodel.BaseFragmentViewModel;

/**
 * 直连设备列表：列表数据由 IPDirectConnectionController 维护，这里没有自己的状态
 */
public class DeviceListViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
