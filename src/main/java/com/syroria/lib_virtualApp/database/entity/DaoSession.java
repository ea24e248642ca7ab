/*
 * Holds the installed-app DAO together with a private copy of its configuration, so each session
 * keeps its own entity cache on top of the shared database.
 */
package com.syroria.lib_virtualApp.database.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig installedAPPDaoConfig;

    private final InstalledAPPDao installedAPPDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        installedAPPDaoConfig = daoConfigMap.get(InstalledAPPDao.class).clone();
        installedAPPDaoConfig.initIdentityScope(type);

        installedAPPDao = new InstalledAPPDao(installedAPPDaoConfig, this);

        registerDao(InstalledApp.class, installedAPPDao);
    }
    
    /**
     * Empties only this session's cache; rows in the database are not touched.
     */
    public void clear() {
        installedAPPDaoConfig.clearIdentityScope();
    }

    public InstalledAPPDao getInstalledAPPDao() {
        return installedAPPDao;
    }

}
