// Stand-in for the Aliyun IoT Living platform SDK's framework.AActivity (base activity), the support-library twin
// of the main program's stand-in (stubs/java, on AndroidX) for this program's BaseActivity.
package com.aliyun.iot.aep.sdk.framework;

import android.support.v7.app.AppCompatActivity;

public class AActivity extends AppCompatActivity {
}
