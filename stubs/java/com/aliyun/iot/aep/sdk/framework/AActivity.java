// Stand-in for the Aliyun IoT Living platform SDK's framework.AActivity (base activity, here on AndroidX).
package com.aliyun.iot.aep.sdk.framework;

import androidx.appcompat.app.AppCompatActivity;

public class AActivity extends AppCompatActivity {
}
