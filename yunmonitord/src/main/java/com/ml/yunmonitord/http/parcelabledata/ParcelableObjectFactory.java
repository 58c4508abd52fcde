/*
 * Makes a new ParcelablePoolObject on each call; the narrower return type lets
 * ParcelableObjectPool use it without a cast.
 */
package com.ml.yunmonitord.http.parcelabledata;

public class ParcelableObjectFactory implements IPoolObjectFactory {
    @Override
    public ParcelablePoolObject createPoolObject() {
        return new ParcelablePoolObject();
    }
}
