package com.raldarel.kchat.core.db.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A query adapter that executes insert queries with provided objects into a dynamic table. The
 * query is created for the given dynamic table each time a statement is acquired.
 *
 * @param <T> the type parameter
 */
public abstract class DynamicTableEntityInsertionAdapter<T> extends DynamicTableSQLiteStatement {
    /**
     * Instantiates a new DynamicTableEntityInsertionAdapter, from the provided RoomDatabase.
     *
     * @param database the database this adapter will be used with.
     */
    public DynamicTableEntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Redeclared here so each subclass must build the insert SQL for the table name it is given.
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
     * Inserts the entity into the dynamic table.
     *
     * @param tableName the dynamic table name
     * @param entity    The entity to insert
     */
    public final void insert(String tableName, T entity) {
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entities into the dynamic table, with one compiled statement.
     *
     * @param tableName the dynamic table name
     * @param entities  Entities to insert
     */
    public final void insert(String tableName, T[] entities) {
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            for (T entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entities into the dynamic table, with one compiled statement.
     *
     * @param tableName the dynamic table name
     * @param entities  Entities to insert
     */
    public final void insert(String tableName, Iterable<? extends T> entities) {
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            for (T entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entity into the dynamic table and returns the row id.
     *
     * @param tableName the dynamic table name
     * @param entity    The entity to insert
     * @return The SQLite row id or -1 if no row is inserted
     */
    public final long insertAndReturnId(String tableName, T entity) {
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            bind(stmt, entity);
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entities into the dynamic table and returns the row ids.
     *
     * @param tableName the dynamic table name
     * @param entities  Entities to insert
     * @return The SQLite row ids, in the order of the entities
     */
    public final List<Long> insertAndReturnIdsList(String tableName, T[] entities) {
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            final List<Long> result = new ArrayList<>(entities.length);
            for (T entity : entities) {
                bind(stmt, entity);
                result.add(stmt.executeInsert());
            }
            return result;
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entities into the dynamic table and returns the row ids.
     *
     * @param tableName the dynamic table name
     * @param entities  Entities to insert
     * @return The SQLite row ids, in the order of the entities
     */
    public final List<Long> insertAndReturnIdsList(String tableName, Collection<? extends T> entities) {
        final SupportSQLiteStatement stmt = acquire(tableName);
        try {
            final List<Long> result = new ArrayList<>(entities.size());
            for (T entity : entities) {
                bind(stmt, entity);
                result.add(stmt.executeInsert());
            }
            return result;
        } finally {
            release(stmt);
        }
    }
}
