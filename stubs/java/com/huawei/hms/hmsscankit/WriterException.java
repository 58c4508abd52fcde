// Stand-in for Huawei HMS ScanKit (no registry serves it): a code that cannot be built from what was handed in.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
