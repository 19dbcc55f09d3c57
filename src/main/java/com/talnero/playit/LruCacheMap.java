/*
 * LinkedHashMap in access order that drops the least recently used entry once an insert pushes the
 * size above maxSize.
 */
package com.talnero.playit;

import android.annotation.SuppressLint;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint({"FloatMath"})
class LruCacheMap<K, V> extends LinkedHashMap<K, V> {
    public int maxSize;

    public LruCacheMap(int maxSize) {
        super(computeInitialCapacity(maxSize), 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > this.maxSize;
    }

    protected static int computeInitialCapacity(int maxSize) {
        // Sized so maxSize entries fit under the 0.75 load factor without a resize: maxSize 100
        // gives ceil(133.3) + 1 = 135.
        return (int) Math.ceil(maxSize / 0.75) + 1;
    }
}
