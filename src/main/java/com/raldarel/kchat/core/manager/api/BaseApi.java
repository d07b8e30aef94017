/*
 * Lifecycle contract that each feature API implements.
 */
package com.raldarel.kchat.core.manager.api;

public interface BaseApi {
    void init();
    void destroy();
}
