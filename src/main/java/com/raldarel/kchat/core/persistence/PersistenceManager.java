/*
 * Hands out one Persistence per account id and keeps only the instance for the most recently
 * requested account. A request for a different id replaces it, so switching back and forth builds
 * a fresh instance each time.
 */
package com.raldarel.kchat.core.persistence;

import android.util.Pair;

import com.raldarel.kchat.core.persistence.impl.PersistenceImpl;

public class PersistenceManager {

    private Pair<String, Persistence> mPersistence;

    /**
     * Synchronized, so concurrent callers asking for the same account get the same instance. A
     * null id never matches the cached pair, so every call with null builds a new PersistenceImpl.
     */
    public synchronized Persistence getPersistence(String accountId) {
        if (!isCurrentUserPersistence(accountId)) {
            PersistenceImpl persistence = new PersistenceImpl(accountId);
            mPersistence = new Pair<>(accountId, persistence);
        }
        return mPersistence.second;
    }

    private boolean isCurrentUserPersistence(String accountId) {
        return mPersistence != null &&
                mPersistence.first != null &&
                mPersistence.first.equals(accountId) &&
                mPersistence.second != null;
    }
}
