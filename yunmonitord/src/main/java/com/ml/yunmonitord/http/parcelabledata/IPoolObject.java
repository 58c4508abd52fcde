/*
 * Lifecycle hooks: a pool initializes an object when handing it out and finalizes it when taking
 * it back.
 */
package com.ml.yunmonitord.http.parcelabledata;

public interface IPoolObject {
    void initializePoolObject();

    void finalizePoolObject();
}
