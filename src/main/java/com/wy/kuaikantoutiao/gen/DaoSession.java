/*
 * Holds one session over a database that owns the two table DAOs. For each DAO the constructor
 * clones that DAO's config from the shared map, initialises the clone's identity scope with the
 * given type, builds the DAO from the clone and this session, and registers it under its entity
 * class. clear() empties both identity scopes, dropping cached entity instances but leaving table
 * rows untouched.
 */
package com.wy.kuaikantoutiao.gen;

import com.wy.kuaikantoutiao.entity.SearchHistoryBean;
import com.wy.kuaikantoutiao.entity.TabCategoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig tabCategoryBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final TabCategoryBeanDao tabCategoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below private to this session rather than on the
        // shared config in the map. If the map lacks this DAO class, get returns null and clone
        // throws NullPointerException.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        tabCategoryBeanDaoConfig = daoConfigMap.get(TabCategoryBeanDao.class).clone();
        tabCategoryBeanDaoConfig.initIdentityScope(type);

        // Both configs are fully prepared before either DAO is built, so each DAO receives a
        // config whose identity scope is already set.
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        tabCategoryBeanDao = new TabCategoryBeanDao(tabCategoryBeanDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find the matching DAO.
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(TabCategoryBean.class, tabCategoryBeanDao);
    }

    public void clear() {
        searchHistoryBeanDaoConfig.clearIdentityScope();
        tabCategoryBeanDaoConfig.clearIdentityScope();
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public TabCategoryBeanDao getTabCategoryBeanDao() {
        return tabCategoryBeanDao;
    }

}
