/* Stand-in for the not-served okhttputils library (com.lzy.okhttputils): only the members this app calls. */
package com.lzy.okhttputils.cache;

/** Whether a request may be answered from the cache. */
public enum CacheMode {
    /** Use the cache as the server's cache headers allow. */
    DEFAULT,
    /** Always ask the server. */
    NO_CACHE
}
