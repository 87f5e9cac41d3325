/*
 * Holds one search history entry as a single name string. The name can be set through the
 * constructor or the setter.
 */
package com.wy.kuaikantoutiao.entity;

public class SearchHistoryBean {
    private String history_name;

    public SearchHistoryBean(String history_name) {
        this.history_name = history_name;
    }

    public SearchHistoryBean() {
    }

    public String getHistory_name() {
        return history_name;
    }

    public void setHistory_name(String history_name) {
        this.history_name = history_name;
    }
}
