// Stand-in for the Alibaba push SDK's notification.CPushMessage (a pass-through message; the stand-in platform sends none).
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
