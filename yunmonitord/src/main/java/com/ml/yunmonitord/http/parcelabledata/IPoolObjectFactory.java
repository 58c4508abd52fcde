/*
 * Creates a fresh pool object when a pool has none to reuse.
 */
package com.ml.yunmonitord.http.parcelabledata;

public interface IPoolObjectFactory {
    IPoolObject createPoolObject();
}
