/* Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo): only the one the app sets. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
