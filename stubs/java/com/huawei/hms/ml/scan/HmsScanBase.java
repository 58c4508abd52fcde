// Stand-in for Huawei HMS ScanKit (no registry serves it): the code types a caller names.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
