package com.barton.log.ebarton;

/** Stand-in for the maker's analytics SDK (not served): which collection region events go to. */
public enum BaseUrl {
    INTERNATIONAL,
    INTERNAL
}
