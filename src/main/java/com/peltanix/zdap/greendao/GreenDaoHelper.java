package com.peltanix.zdap.greendao;

import android.content.Context;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.DaoMaster;
import com.peltanix.zdap.entity.DaoSession;

/**
 * Opens the app's local database (search history, video downloads) once, on first use, and hands
 * out its DaoSession.
 */
public class GreenDaoHelper {

    /**
     * Changing the name opens a different, empty database file.
     */
    private static final String DB_NAME = "zdap.db";
    private static GreenDaoHelper instance;
    private final DaoSession daoSession;

    private GreenDaoHelper(Context context) {
        // On a schema version change, greenDAO's DevOpenHelper drops and recreates all tables, so
        // stored history and downloads are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // getWritableDb opens the file on the calling thread. The first getInstance call can
        // therefore do disk I/O.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * synchronized so two threads cannot each build a helper and open the database twice. The
     * application context is used, so no activity is held.
     */
    public static synchronized GreenDaoHelper getInstance() {
        if (instance == null) {
            instance = new GreenDaoHelper(YsxApplication.getConText());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
