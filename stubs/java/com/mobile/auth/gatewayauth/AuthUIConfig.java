// Stand-in for the one-touch phone-number sign-in SDK (com.mobile.auth.gatewayauth, no registry serves it):
// the look of the sign-in page, kept as named values.
package com.mobile.auth.gatewayauth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** A value set through the builder, by its setter's name without "set" (e.g. "NavHidden"), or null. */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("AppPrivacyOne", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("AppPrivacyTwo", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            values.put("AppPrivacyColor", new Object[]{baseColor, protocolColor});
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            values.put("NavHidden", hidden);
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            values.put("LogoHidden", hidden);
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            values.put("SloganHidden", hidden);
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            values.put("SwitchAccHidden", hidden);
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            values.put("PrivacyState", checked);
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            values.put("CheckboxHidden", hidden);
            return this;
        }

        public Builder setLightColor(boolean light) {
            values.put("LightColor", light);
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            values.put("StatusBarHidden", hidden);
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            values.put("LogBtnTextColor", color);
            return this;
        }

        public Builder setNavColor(int color) {
            values.put("NavColor", color);
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            values.put("WebViewStatusBarColor", color);
            return this;
        }

        public Builder setStatusBarColor(int color) {
            values.put("StatusBarColor", color);
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            values.put("StatusBarUIFlag", flag);
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            values.put("WebNavTextSizeDp", size);
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            values.put("NumberSizeDp", size);
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            values.put("NumFieldOffsetY", offsetY);
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            values.put("LogBtnOffsetY", offsetY);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            values.put("LogBtnBackgroundPath", path);
            return this;
        }

        public Builder setNumberColor(int color) {
            values.put("NumberColor", color);
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            values.put("ScreenOrientation", orientation);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
