// Stand-in for the Alibaba OpenAccount SDK's entry OpenAccountSDK (service lookup).
package com.alibaba.sdk.android.openaccount;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;

public class OpenAccountSDK {
    private static final OpenAccountUIService UI_SERVICE = new OpenAccountUIService();

    public static <T> T getService(Class<T> type) {
        return type == OpenAccountUIService.class ? type.cast(UI_SERVICE) : null;
    }
}
