/* Stand-in for OkGo's cache entry (see com.lzy.okgo.OkGo): the never-expire cache time. */
package com.lzy.okgo.cache;

public class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;
}
