package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource pipeline: the program's R and resource APK, and the support library's resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void programStringResolves() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.ml.yunmonitord", context.getPackageName());
        assertEquals("Monitor", context.getString(R.string.app_name));
    }

    @Test
    public void supportActivityStartsWithTheProgramTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TypedValue value = new TypedValue();
        // colorPrimary is declared by appcompat-v7 and reached through AppTheme's AppCompat parent
        assertTrue(activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true));
    }
}
