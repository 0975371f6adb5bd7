/* Stand-in for the not-served okhttputils library (com.lzy.okhttputils): only the members this app calls. */
package com.lzy.okhttputils.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Request parameters; one name can carry several values. */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            params.urlParamsMap.forEach((k, v) -> urlParamsMap.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        }
    }

    public List<String> get(String key) {
        return urlParamsMap.get(key);
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty();
    }
}
