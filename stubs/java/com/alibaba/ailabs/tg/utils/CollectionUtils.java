// Stand-in for the Alibaba ailabs tg utils CollectionUtils.
package com.alibaba.ailabs.tg.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
