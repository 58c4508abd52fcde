// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the page descriptions (DSL JSON) known by config id.
package com.aliyun.alink.page.rn.router;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DSLManager {
    private static final DSLManager instance = new DSLManager();

    private final Map<String, String> dsls = new ConcurrentHashMap<>();

    public static DSLManager getInstance() {
        return instance;
    }

    public String getDSL(String configId) {
        return configId == null ? null : dsls.get(configId);
    }

    public void putDSL(String configId, String dsl) {
        dsls.put(configId, dsl);
    }
}
