/*
 * Maps tab categories to a two-column SQLite table: an int ID primary key and a nullable TAB_NAME
 * text. It follows the same create, drop, bind and read steps as the other DAO, with column
 * offsets 0 for id and 1 for tabName. Because id is read with getInt and bound without a null
 * check, every row is treated as already having its key. As a result updateKeyAfterInsert returns
 * the entity's own id, and hasKey is not supported.
 */
package com.wy.kuaikantoutiao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wy.kuaikantoutiao.entity.TabCategoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAB_CATEGORY_BEAN".
 */
public class TabCategoryBeanDao extends AbstractDao<TabCategoryBean, Integer> {

    public static final String TABLENAME = "TAB_CATEGORY_BEAN";

    /**
     * Properties of entity TabCategoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the offset + 0 and offset + 1 columns used in readKey and
         * readEntity.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property TabName = new Property(1, String.class, "tabName", false, "TAB_NAME");
    }


    public TabCategoryBeanDao(DaoConfig config) {
        super(config);
    }

    public TabCategoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, so a row's rowid
        // equals its ID value.
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_CATEGORY_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TAB_NAME\" TEXT);"); // 1: tabName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_CATEGORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabCategoryBean entity) {
        stmt.clearBindings();

        // id is bound on every call, so each written row carries an explicit ID. tabName is bound
        // only when non-null, and clearBindings leaves parameter 2 as NULL otherwise.
        stmt.bindLong(1, entity.getId());

        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabCategoryBean entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // No isNull check is needed because the ID column is declared NOT NULL.
        return cursor.getInt(offset + 0);
    }

    @Override
    public TabCategoryBean readEntity(Cursor cursor, int offset) {
        TabCategoryBean entity = new TabCategoryBean( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tabName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TabCategoryBean entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setTabName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Integer updateKeyAfterInsert(TabCategoryBean entity, long rowId) {
        // rowId is ignored. For example, an entity with id 5 keeps key 5, which also matches its
        // rowid through the INTEGER PRIMARY KEY alias.
        return entity.getId();
    }

    @Override
    public Integer getKey(TabCategoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabCategoryBean entity) {
        // This always throws UnsupportedOperationException, because an int id cannot be absent and
        // there is no no-key case to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
