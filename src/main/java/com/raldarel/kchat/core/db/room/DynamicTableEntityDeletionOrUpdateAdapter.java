package com.raldarel.kchat.core.db.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;

/**
 * A query adapter that executes delete or update database queries with provided objects. The query
 * is created for the given dynamic table each time a statement is acquired.
 *
 * @param <T> the type parameter
 */
public abstract class DynamicTableEntityDeletionOrUpdateAdapter<T> extends DynamicTableSQLiteStatement {
    /**
     * Instantiates a new DynamicTableEntityDeletionOrUpdateAdapter, from the provided RoomDatabase.
     *
     * @param database the database this adapter will be used with.
     */
    public DynamicTableEntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Redeclared here so each subclass must build the delete or update SQL for the table name it
     * is given.
     */
    @Override
    protected abstract String createQuery(String tableName);

    /**
     * Binds the entity information into the provided statement.
     *
     * @param statement The SQLite statement that prepared for the query.
     * @param entity    The entity to read the information from.
     */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Deletes or updates the provided entity in the database. in a dynamic table
     *
     * @param tableName the dynamic table name
     * @param entity    The entity to delete or update.
     * @return The number of changed rows.
     */
    public final int handle(String tableName, T entity) {
        // A fresh statement is compiled for tableName on every call, because the SQL text depends
        // on the table. acquire also fails first when called on the main thread.
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            // This runs even when bind or executeUpdateDelete throws.
            release(stmt);
        }
    }

    /**
     * Deletes or updates a group of entities in the database in a dynamic table.
     *
     * @param tableName The name of the dynamic table.
     * @param entities  The entities to delete or update.
     * @return The total number of changed rows.
     */
    public final int handleMultiple(String tableName, Iterable<? extends T> entities) {
        // One statement is compiled for the whole batch, and each entity's bindings replace the
        // previous ones before it runs. An empty iterable compiles the statement, executes nothing
        // and returns 0.
        final SupportSQLiteStatement stmt = acquire(tableName);
        int total = 0;
        try {
            for (T entity : entities) {
                bind(stmt, entity);
                // An entity that matches no row adds 0. If one entity throws, rows changed by
                // earlier entities stay changed unless the caller's transaction rolls back.
                total += stmt.executeUpdateDelete();
            }
        } finally {
            release(stmt);
        }
        return total;
    }

    /**
     * Deletes or updates a group of entities in the database in a dynamic table.
     *
     * @param tableName The name of the dynamic table.
     * @param entities  The entities to delete or update.
     * @return The total number of changed rows.
     */
    public final int handleMultiple(String tableName, T[] entities) {
        // Same contract as the Iterable overload. A zero-length array returns 0.
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            int total = 0;
            for (T entity : entities) {
                bind(stmt, entity);
                total += stmt.executeUpdateDelete();
            }
            return total;
        } finally {
            release(stmt);
        }
    }
}
