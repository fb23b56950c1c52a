/*
 * Process-wide string-keyed object cache backed by one static LruCache. add and get are static and
 * work on that shared cache directly, and the singleton holder carries no state.
 */
package com.spark.words.base.utils;

import android.util.LruCache;

public class MemoryCacheManager {

    /**
     * One eighth of maxMemory divided by 1024. For a 268435456-byte heap that is 268435456 / 1024
     * / 8 = 32768.
     */
    static final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    static LruCache<String, Object> mMemoryCache = new LruCache<>(cacheSize);

    private static class Holder  {
        public static final MemoryCacheManager instance = new MemoryCacheManager();
    }

    public static MemoryCacheManager getInstance() {
        return Holder.instance;
    }

    private MemoryCacheManager() {

    }

    public static void add(String key, Object value) {
        mMemoryCache.put(key, value);
    }

    public static Object get(String key) {
        return mMemoryCache.get(key);
    }
}
