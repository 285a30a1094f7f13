package com.belvoro.player.daogen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatContactModelDaoConfig;
    private final DaoConfig localDataModelDaoConfig;

    private final ChatContactModelDao chatContactModelDao;
    private final LocalDataModelDao localDataModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session clones the config so it gets its own identity scope, and the master's
        // shared map is left untouched.
        chatContactModelDaoConfig = daoConfigMap.get(ChatContactModelDao.class).clone();
        chatContactModelDaoConfig.initIdentityScope(type);

        localDataModelDaoConfig = daoConfigMap.get(LocalDataModelDao.class).clone();
        localDataModelDaoConfig.initIdentityScope(type);

        chatContactModelDao = new ChatContactModelDao(chatContactModelDaoConfig, this);
        localDataModelDao = new LocalDataModelDao(localDataModelDaoConfig, this);

        // Registering by entity class lets generic calls such as insert(entity) find this DAO.
        registerDao(ChatContactModel.class, chatContactModelDao);
        registerDao(LocalDataModel.class, localDataModelDao);
    }
    
    public void clear() {
        // Drops the cached entities, so later loads are read fresh from the database.
        chatContactModelDaoConfig.clearIdentityScope();
        localDataModelDaoConfig.clearIdentityScope();
    }

    public ChatContactModelDao getChatContactModelDao() {
        return chatContactModelDao;
    }

    public LocalDataModelDao getLocalDataModelDao() {
        return localDataModelDao;
    }

}
