/*
 * Plain mutable holder of a tab id and a tab name. It offers an all-field constructor, plus a
 * no-argument constructor paired with setters.
 */
package com.wy.kuaikantoutiao.entity;

/** Row of table TAB_CATEGORY_BEAN (gen/TabCategoryBeanDao): a home tab's id and name. */
public class TabCategoryBean {
    private int id;
    private String tabName;

    public TabCategoryBean(int id, String tabName) {
        this.id = id;
        this.tabName = tabName;
    }

    /**
     * Leaves id at 0 and tabName null until the setters run.
     */
    public TabCategoryBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
