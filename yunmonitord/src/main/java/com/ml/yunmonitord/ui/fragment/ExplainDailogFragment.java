/*
 * Fills the dialog set up by SureBigDialogFragment with a title and an explanation taken from
 * string resources during onCreate, before any view exists. It then applies a line spacing of 1.2.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ml.yunmonitord.R;

/**
 * 配网页的说明框：设备对 Wi-Fi 路由的要求，只有“确定”。
 */
public class ExplainDailogFragment extends SureBigDialogFragment {

    public final static String TAG = "ExplainDailogFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(getResources().getString(R.string.what_requirements_device_wifi_routing),
                getResources().getString(R.string.what_requirements_device_wifi_routing_explan), 0, false);
        setLineSpacing(1.2);
    }
}
