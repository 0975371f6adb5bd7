/* Stand-in for the not-served okhttputils library (com.lzy.okhttputils): only the members this app calls. */
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers, in the order they were put. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(headersMap);
    }
}
