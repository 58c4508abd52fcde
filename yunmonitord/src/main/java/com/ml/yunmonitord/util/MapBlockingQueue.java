/*
 * A bounded queue with no duplicate keys. put and take share one LinkedHashMap under this object's
 * monitor: callers block with wait, and each change wakes them all with notifyAll.
 */
package com.ml.yunmonitord.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按 key 去重的阻塞队列：put 放入队尾（满了等待），take 取出最早放入的一个（空了等待），get 查看队列中 key 对应的值
 */
public class MapBlockingQueue<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    private final int capacity;

    public MapBlockingQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void put(K key, V value) throws InterruptedException {
        // Writing to a key that is already queued never waits, even when the queue is full.
        // Writing to that key again keeps its place, because LinkedHashMap insertion order ignores
        // re-insertion.
        while (map.size() >= capacity && !map.containsKey(key)) {
            wait();
        }
        map.put(key, value);
        notifyAll();
    }

    public synchronized V take() throws InterruptedException {
        while (map.isEmpty()) {
            wait();
        }
        Map.Entry<K, V> first = map.entrySet().iterator().next();
        map.remove(first.getKey());
        notifyAll();
        return first.getValue();
    }

    public synchronized V get(K key) {
        return map.get(key);
    }
}
