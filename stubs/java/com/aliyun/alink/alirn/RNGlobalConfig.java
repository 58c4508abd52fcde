// Stand-in for the Aliyun RN/bone container (no registry serves it; the RN engine is not rebuilt):
// the container's global holders (business packages, bundle cache, launch options).
package com.aliyun.alink.alirn;

import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.launch.LaunchOptionsFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RNGlobalConfig {
    private static final BizPackageHolder bizPackageHolder = new BizPackageHolder();
    private static final CacheHolder cacheHolder = new CacheHolder();
    private static final LaunchOptionsFactoryHolder launchOptionsFactoryHolder = new LaunchOptionsFactoryHolder();

    public static BizPackageHolder getBizPackageHolder() {
        return bizPackageHolder;
    }

    public static CacheHolder getCacheHolder() {
        return cacheHolder;
    }

    public static LaunchOptionsFactoryHolder getLaunchOptionsFactoryHolder() {
        return launchOptionsFactoryHolder;
    }

    /** The business packages (class names) added to each React instance. */
    public static class BizPackageHolder {
        private final List<String> packages = new CopyOnWriteArrayList<>();

        public List<String> getPackages() {
            return packages;
        }
    }

    public static class LaunchOptionsFactoryHolder {
        private volatile LaunchOptionsFactory factory;

        public LaunchOptionsFactory getFactory() {
            return factory;
        }

        public void setFactory(LaunchOptionsFactory factory) {
            this.factory = factory;
        }
    }
}
