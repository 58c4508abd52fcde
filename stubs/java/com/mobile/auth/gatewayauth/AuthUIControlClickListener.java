// Stand-in for the one-touch phone-number sign-in SDK (com.mobile.auth.gatewayauth, no registry serves it):
// told of clicks on the sign-in page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
