// Stand-in for the Alibaba OpenAccount SDK's model.OpenAccountSession (the signed-in account after a profile change).
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {
    private final String userId;
    private final String displayName;
    private final String avatarUrl;

    public OpenAccountSession(String userId, String displayName, String avatarUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
