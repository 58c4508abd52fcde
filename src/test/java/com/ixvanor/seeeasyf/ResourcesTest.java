/*
 * Checks that the app_name string seen through the router library's R class equals the app's own
 * app_name.
 */
package com.ixvanor.seeeasyf;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void routerAppNameIsTheAppsName() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name),
                app.getString(com.aliyun.alink.router.R.string.app_name));
    }
}
