// Stand-in for a base class of the vivo push SDK (obfuscated name kept, no registry serves it): the bundle a
// push command is written to and read back from.
package com.vivo.push;

import android.os.Bundle;

public class a_2 {
    private final Bundle bundle;

    public a_2() {
        this(new Bundle());
    }

    public a_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public final void a(String key, String value) {
        bundle.putString(key, value);
    }

    public final String a(String key) {
        return bundle.getString(key);
    }
}
