// Stand-in for the Taobao agoo push BaseNotifyClickActivity (activity opened from a vendor-channel notification).
package com.taobao.agoo;

import android.app.Activity;

public class BaseNotifyClickActivity extends Activity {
}
