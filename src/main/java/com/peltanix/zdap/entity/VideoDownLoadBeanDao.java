/*
 * Maps VideoDownLoadBean objects to rows of VIDEO_DOWN_LOAD_BEAN and back through the hooks
 * greenDAO's AbstractDao calls during insert, update and load. Each field's ordinal in Properties
 * is also its cursor offset and, plus one, its statement parameter index. createTable lays the
 * columns out in that same order. bindValues writes an entity, readEntity and readKey read it
 * back, and updateKeyAfterInsert stores the new row id in the entity.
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
 * DAO for table "VIDEO_DOWN_LOAD_BEAN" (greenDAO 3.3.0), the local record of video downloads.
 * Values are bound as statement parameters.
 */
public class VideoDownLoadBeanDao extends AbstractDao<VideoDownLoadBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "VIDEO_DOWN_LOAD_BEAN";

    /**
     * Properties of entity VideoDownLoadBean; can be used for QueryBuilder and for referencing
     * column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must line up with the first column in createTable, cursor offset + 0 and bind
         * index 1; the true flag marks it as the key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
    }

    public VideoDownLoadBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoDownLoadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left alone; when it is false, the
        // statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DOWN_LOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_NAME\" TEXT," + // 1: videoName
                "\"URL\" TEXT," + // 2: url
                "\"FILE_PATH\" TEXT);"); // 3: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DOWN_LOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDownLoadBean entity) {
        // Null fields below are skipped, so without clearing, a reused statement would keep the
        // previous entity's value there instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite stores NULL into the INTEGER PRIMARY KEY
        // and assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
    }

    /**
     * Same binding as the overload above, for a raw Android SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDownLoadBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
    }

    /**
     * NULL yields null here rather than the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoDownLoadBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; isNull is checked first because
        // getLong would read NULL as 0.
        VideoDownLoadBean entity = new VideoDownLoadBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // filePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoDownLoadBean entity, int offset) {
        // Refills an existing instance in place, overwriting every field, with null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoDownLoadBean entity, long rowId) {
        // Example: an entity inserted with a null id gets rowId 7; after this call getId() returns
        // 7 and hasKey is true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoDownLoadBean entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoDownLoadBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
