// Stand-in for a base class of the vivo push SDK (obfuscated name kept, no registry serves it): a push
// command with its command code, which it writes to an a_2 bundle (the in-tree OnBindCommand extends it).
package com.vivo.push.b;

import com.vivo.push.a_2;

public abstract class s_2 {
    private final int command;

    public s_2(int command) {
        this.command = command;
    }

    /** Writes this command's fields into the bundle. */
    protected void c(a_2 pushBundle) {
        pushBundle.a("command", String.valueOf(command));
    }

    /** Reads this command's fields back from the bundle; the code itself is fixed by the constructor. */
    protected void d(a_2 pushBundle) {
    }
}
