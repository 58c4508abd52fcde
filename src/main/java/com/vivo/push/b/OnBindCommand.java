/*
 * OnBindCommand adds app id, client id and client token strings to its superclass. d assigns the
 * three fields from the a_2 argument under the keys "app_id", "client_id" and "client_token", and
 * c passes them back to it under the same keys, so the two must stay in step.
 */
package com.vivo.push.b;

import com.vivo.push.a_2;

public final class OnBindCommand extends s_2 {
    private String appId;
    private String clientId;
    private String clientToken;

    public final String getAppId() {
        return this.appId;
    }

    @Override
    protected final void d(a_2 pushBundle) {
        // The superclass part is handled first, then each field is assigned from pushBundle.a with
        // its key.
        super.d(pushBundle);
        this.appId = pushBundle.a("app_id");
        this.clientId = pushBundle.a("client_id");
        this.clientToken = pushBundle.a("client_token");
    }

    @Override
    protected final void c(a_2 pushBundle) {
        // Mirrors d: the same three keys, after the superclass's own entries.
        super.c(pushBundle);
        pushBundle.a("app_id", this.appId);
        pushBundle.a("client_id", this.clientId);
        pushBundle.a("client_token", this.clientToken);
    }

    public final String getClientToken() {
        return this.clientToken;
    }

    @Override
    public final String toString() {
        return "OnBindCommand";
    }

    public OnBindCommand(int i) {
        super(i);
    }
}
