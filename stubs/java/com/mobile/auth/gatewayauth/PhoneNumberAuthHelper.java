// Stand-in for the one-touch phone-number sign-in SDK (com.mobile.auth.gatewayauth, no registry serves it).
// One-touch sign-in needs the carrier's gateway, which is not here: the helper keeps the page set-up the
// caller gives it, but the service always answers "not available", so callers fall back to other sign-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private boolean loginPageShown;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context.getApplicationContext());
        return instance;
    }

    /** The one-touch sign-in service is never available here. */
    public boolean checkEnvAvailable() {
        return false;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Custom views are only set up through xml configs here, so there is nothing else to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }
}
