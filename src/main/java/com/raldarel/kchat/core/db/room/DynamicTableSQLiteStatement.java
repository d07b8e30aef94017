package com.raldarel.kchat.core.db.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * An abstract class that can be extended by DAOs or DAO methods that need to customize the
 * generated query by Room at compile time. on a dynamic Table.
 */
public abstract class DynamicTableSQLiteStatement {
    /**
     * Used both to compile each statement and to check the calling thread.
     */
    private final RoomDatabase mDatabase;

    /**
     * Instantiates a new DynamicTableSQLiteStatement, from the provided
     * RoomDatabase.
     *
     * @param database the database this adapter will be used for.
     */
    public DynamicTableSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    /**
     * Called when a statement is needed, calls {@link #createQuery(String)} and prepares
     * the statement.
     *
     * @param tableName the dynamic table name.
     * @return the compiled {@link SupportSQLiteStatement}.
     */
    private SupportSQLiteStatement createNewStatement(final String tableName) {
        //generate query
        String query = createQuery(tableName);
        // compile query
        return mDatabase.compileStatement(query);
    }

    /**
     * Called by the adapter, delegates to {@link #createNewStatement(String)}.
     * @param tableName of the dynamic table.
     * @return the compiled {@link SupportSQLiteStatement}.
     */
    private SupportSQLiteStatement getStmt(String tableName) {
        // Nothing is cached, so every acquire compiles a new statement and different table names
        // never share one.
        return createNewStatement(tableName);
    }

    /**
     * Override to provide the dynamic query.
     *
     * @param tableName the dynamic table name.
     * @return the dynamic query that will be executed with this statement.
     */
    protected abstract String createQuery(String tableName);

    /**
     * Called when the statement is finished with.
     *
     * @param statement the statement to be released.
     */
    public void release(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
            // nothing further can be done with a statement that failed to close
        }
    }
    /**
     * Asserts that we are not on the UI thread.
     */
    protected void assertNotMainThread() {
        // Room throws here on the main thread unless the database was built to allow main-thread
        // queries.
        mDatabase.assertNotMainThread();
    }

    /**
     * Acquires a statement to be used for this query.
     *
     * @return A {@link SupportSQLiteStatement} that's ready to be bound and executed.
     */
    public SupportSQLiteStatement acquire(String tableName) {
        // The thread check comes first, so a main-thread call fails before createQuery runs or
        // anything is compiled.
        assertNotMainThread();
        return getStmt(tableName);
    }
}
