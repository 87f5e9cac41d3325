/*
 * Stores search keywords through the greenDAO session held by the application object.
 */
package com.wy.kuaikantoutiao.utils;

import com.wy.kuaikantoutiao.base.BaseApplicaiton;
import com.wy.kuaikantoutiao.entity.SearchHistoryBean;
import com.wy.kuaikantoutiao.gen.SearchHistoryBeanDao;

import java.util.List;

/**
 * 搜索历史（数据库）
 */
public class DBHelper {

    private static SearchHistoryBeanDao getDao() {
        return BaseApplicaiton.getApp().getmDaoSession().getSearchHistoryBeanDao();
    }

    //已有的关键字被替换成最新的一条
    public static void insertHistory(String name) {
        // Whether an older row is replaced depends on SearchHistoryBean's primary key.
        getDao().insertOrReplace(new SearchHistoryBean(name));
    }

    //按插入顺序，最早的在前
    public static List<SearchHistoryBean> getHistory() {
        // queryRaw appends this clause to the DAO's own select, where T is the table alias, so
        // rows come back ordered by SQLite rowid.
        return getDao().queryRaw("ORDER BY T.rowid");
    }

    public static void deleteAllHistory() {
        // Clears the whole table, not only one keyword.
        getDao().deleteAll();
    }
}
