// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// makes the launch options of an RN page.
package com.aliyun.alink.alirn.launch;

import android.os.Bundle;

public interface LaunchOptionsFactory {
    Bundle create();
}
