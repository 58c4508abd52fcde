/*
 * Supplies launch options as a new, empty Bundle on every create call, sized for five entries.
 */
package com.aliyun.alink.sdk.alirn;

import android.os.Bundle;

import com.aliyun.alink.alirn.launch.LaunchOptionsFactory;

public class BundleLaunchOptionsFactory implements LaunchOptionsFactory {
    @Override
    public Bundle create() {
        return new Bundle(5);
    }
}
