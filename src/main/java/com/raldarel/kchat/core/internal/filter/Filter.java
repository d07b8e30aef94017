/*
 * Predicate over items; implementations return true for items to exclude, and EMPTY excludes
 * nothing.
 */
package com.raldarel.kchat.core.internal.filter;

public interface Filter<T> {

    Filter EMPTY = new Filter() {
        @Override
        public boolean filter(Object data) {
            return false;
        }
    };

    boolean filter(T data);
}
