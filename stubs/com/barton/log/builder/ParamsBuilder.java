package com.barton.log.builder;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's analytics SDK (not served): the parameters of one event, in order. */
public class ParamsBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public static ParamsBuilder newInstance() {
        return new ParamsBuilder();
    }

    public ParamsBuilder append(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
