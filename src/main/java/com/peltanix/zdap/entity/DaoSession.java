/*
 * Builds and holds the greenDAO data access objects for HistoryLocalBean and VideoDownLoadBean
 * over one database. The constructor clones each DAO's config from the supplied map, gives the
 * clone an identity scope of the requested type, creates the DAO with it and registers the DAO
 * under its entity class. clear() empties both identity scopes.
 */
package com.peltanix.zdap.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of all DAOs. Holds DAO objects and references to them. Also provides basic functionality,
 * e.g. {@link #runInTx(Runnable)} or {@link #clear()}.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyLocalBeanDaoConfig;
    private final DaoConfig videoDownLoadBeanDaoConfig;
    private final HistoryLocalBeanDao historyLocalBeanDao;
    private final VideoDownLoadBeanDao videoDownLoadBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same config map; a map missing the key throws NullPointerException here.
        historyLocalBeanDaoConfig = daoConfigMap.get(HistoryLocalBeanDao.class).clone();
        historyLocalBeanDaoConfig.initIdentityScope(type);

        videoDownLoadBeanDaoConfig = daoConfigMap.get(VideoDownLoadBeanDao.class).clone();
        videoDownLoadBeanDaoConfig.initIdentityScope(type);

        historyLocalBeanDao = new HistoryLocalBeanDao(historyLocalBeanDaoConfig, this);
        videoDownLoadBeanDao = new VideoDownLoadBeanDao(videoDownLoadBeanDaoConfig, this);

        // Registration lets the base session's generic entity operations find the DAO for each
        // entity class.
        registerDao(HistoryLocalBean.class, historyLocalBeanDao);
        registerDao(VideoDownLoadBean.class, videoDownLoadBeanDao);
    }

    public void clear() {
        historyLocalBeanDaoConfig.clearIdentityScope();
        videoDownLoadBeanDaoConfig.clearIdentityScope();
    }

    public HistoryLocalBeanDao getHistoryLocalBeanDao() {
        return historyLocalBeanDao;
    }

    public VideoDownLoadBeanDao getVideoDownLoadBeanDao() {
        return videoDownLoadBeanDao;
    }

}
