/*
 * Maps HistoryLocalBean objects to and from the HISTORY_LOCAL_BEAN table. DaoMaster's helpers call
 * createTable and dropTable. bindValues fills insert and update statements, and readKey and both
 * readEntity methods turn cursor columns back into a key or a bean. Properties fixes the column
 * order, _id at index 0 and NAME at 1, and every bind position and cursor offset follows it.
 */
package com.peltanix.zdap.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_LOCAL_BEAN" (greenDAO 3.3.0), the search history of the search pages.
 * Values are bound as statement parameters.
 */
public class HistoryLocalBeanDao extends AbstractDao<HistoryLocalBean, Long> {

    public static final String TABLENAME = "HISTORY_LOCAL_BEAN";

    /**
     * Properties of entity HistoryLocalBean; can be used for QueryBuilder and for referencing
     * column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public HistoryLocalBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryLocalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS
        // "HISTORY_LOCAL_BEAN" (...), so running it again on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_LOCAL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_LOCAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryLocalBean entity) {
        // Clears old bindings first because statements are reused; otherwise a null id or name
        // would keep the previous row's value instead of going in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY
        // AUTOINCREMENT column and assigns a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryLocalBean entity) {
        // The same binding for the plain Android statement type; both overloads must use the same
        // positions, 1 for id and 2 for name.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryLocalBean readEntity(Cursor cursor, int offset) {
        HistoryLocalBean entity = new HistoryLocalBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryLocalBean entity, int offset) {
        // Refills an existing bean in place, reading the same offsets as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryLocalBean entity, long rowId) {
        // Writes the database-assigned row id back into the bean, so after an insert the bean has
        // a key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryLocalBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryLocalBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this entity by key.
        return true;
    }
}
