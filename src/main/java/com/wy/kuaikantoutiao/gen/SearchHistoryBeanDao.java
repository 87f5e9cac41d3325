/*
 * Maps search-history entries to a one-column SQLite table whose single text column is also the
 * primary key. The static methods create or drop the table. bindValues writes an entity's name
 * into parameter 1 of a statement. readKey and the readEntity methods turn a cursor row, starting
 * at a given column offset, back into a key or an entity. Because the key is the name itself and
 * not a generated row id, inserting never assigns a key, and inserting a name that is already
 * stored violates the primary key.
 */
package com.wy.kuaikantoutiao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wy.kuaikantoutiao.entity.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_BEAN".
 */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the offset + 0 column read below, and true marks this property as the
         * primary key.
         */
        public final static Property History_name = new Property(0, String.class, "history_name", true, "HISTORY_NAME");
    }


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "SEARCH_HISTORY_BEAN" (...). With false it fails when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"HISTORY_NAME\" TEXT PRIMARY KEY NOT NULL );"); // 0: history_name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first means a null name leaves parameter 1 unbound (SQL NULL) instead of
        // keeping a value bound earlier.
        stmt.clearBindings();

        String history_name = entity.getHistory_name();
        // A null name is not bound, and because the column is NOT NULL, writing such an entity
        // fails in SQLite.
        if (history_name != null) {
            stmt.bindString(1, history_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();

        String history_name = entity.getHistory_name();
        if (history_name != null) {
            stmt.bindString(1, history_name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, for example 0 for a plain
        // query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        SearchHistoryBean entity = new SearchHistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // history_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Fills an existing instance in place instead of creating a new one.
        entity.setHistory_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // rowId is ignored; the key stays the name the entity already holds.
        return entity.getHistory_name();
    }

    @Override
    public String getKey(SearchHistoryBean entity) {
        if (entity != null) {
            return entity.getHistory_name();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // Unlike getKey, this has no null check on entity, so passing null throws
        // NullPointerException.
        return entity.getHistory_name() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
