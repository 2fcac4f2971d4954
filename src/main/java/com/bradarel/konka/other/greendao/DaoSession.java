/*
 * Holds the one DAO for FileUpload entities within a greenDAO session: the constructor copies the
 * shared config, gives it an identity scope and registers the DAO so that generic session calls
 * can find it by entity class.
 */
package com.bradarel.konka.other.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileUploadDaoConfig;

    private final FileUploadDao fileUploadDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, 
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config map that other
        // sessions share; if the map has no FileUploadDao entry, get returns null and clone throws
        // a NullPointerException.
        fileUploadDaoConfig = daoConfigMap.get(FileUploadDao.class).clone();
        fileUploadDaoConfig.initIdentityScope(type);

        fileUploadDao = new FileUploadDao(fileUploadDaoConfig, this);

        registerDao(FileUpload.class, fileUploadDao);
    }
    
    /**
     * Empties the identity-scope cache, so that later loads build objects from the database again.
     */
    public void clear() {
        fileUploadDaoConfig.clearIdentityScope();
    }

    public FileUploadDao getFileUploadDao() {
        return fileUploadDao;
    }

}
