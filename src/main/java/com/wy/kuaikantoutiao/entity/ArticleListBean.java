/*
 * Holds one parsed article-list response: a status code, a message and a list of article entries
 * whose fields are all strings.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** haodanku man_articles (code 1 = ok). */
public class ArticleListBean {
    /**
     * No setter or constructor assigns these fields, so each stays at its Java default (0 or null)
     * unless it is filled reflectively during parsing. Check data for null before iterating.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String talent_id;
        private String name;
        private String shorttitle;
        private String talentcat;
        /**
         * A count kept as text: parse it before any arithmetic, and expect null when the key is
         * absent.
         */
        private String itemnum;
        private String article_banner;

        public String getId() {
            return id;
        }

        public String getTalent_id() {
            return talent_id;
        }

        public String getName() {
            return name;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getTalentcat() {
            return talentcat;
        }

        public String getItemnum() {
            return itemnum;
        }

        public String getArticle_banner() {
            return article_banner;
        }
    }
}
