package com.barton.log.ebarton;

/** Stand-in for the maker's analytics SDK (not served): the category of a tracked event. */
public enum EventType {
    LOGIN
}
