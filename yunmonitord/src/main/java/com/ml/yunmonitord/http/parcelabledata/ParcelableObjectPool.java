/*
 * A fixed-capacity stack of reusable ParcelablePoolObjects, synchronized on the pool. newObject
 * pops a stored object or creates one through the factory. freeObject finalizes an object and
 * pushes it back.
 */
package com.ml.yunmonitord.http.parcelabledata;

public class ParcelableObjectPool {
    protected final int maxIndex;
    /**
     * topIndex is the slot of the last stored object, or -1 when empty. With max 4, maxIndex is 3,
     * so slots 0 to 3 hold at most four objects.
     */
    protected int topIndex = -1;
    protected ParcelablePoolObject[] objects;
    protected ParcelableObjectFactory factory;

    public ParcelableObjectPool(ParcelableObjectFactory factory, int max) {
        this.maxIndex = max - 1;
        this.objects = new ParcelablePoolObject[max];
        this.factory = factory;
    }

    public synchronized void freeObject(ParcelablePoolObject object) {
        if (object != null) {
            object.finalizePoolObject();

            // When the stack is full, the finalized object is not stored.
            if (this.topIndex < this.maxIndex) {
                topIndex++;
                this.objects[topIndex] = object;
            }
        }
    }

    public synchronized ParcelablePoolObject newObject() {
        ParcelablePoolObject result;

        if (this.topIndex == -1) {
            result = this.factory.createPoolObject();
        } else {
            result = this.objects[topIndex];
            topIndex--;
        }

        // Reused and newly created objects are both initialized before they are returned.
        result.initializePoolObject();

        return result;
    }
}
