/*
 * Models a single-article response. data holds the article text, a banner, the author name and
 * avatar, a check time, a read count and a list of featured items. Every scalar is a string, so
 * counts such as readtimes need parsing, and the item list may be null.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** haodanku talent_article (code 1 = ok). */
public class TalentArticleBean {
    private int code;
    private String msg;
    /**
     * A single object rather than a list, unlike ArticleListBean. It is null when absent, and then
     * none of the fields below can be reached.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String shorttitle;
        /**
         * Holds the article body exactly as received; any markup in it is left untouched here.
         */
        private String article;
        private String article_banner;
        private String talent_name;
        private String head_img;
        private String checktime;
        /**
         * Text, such as "1200", so parse it before incrementing or comparing, and expect null if
         * it is missing.
         */
        private String readtimes;
        /**
         * Null when the article has no items key. An empty list and null both need a guard before
         * display.
         */
        private List<ItemsBean> items;

        public String getName() {
            return name;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getArticle() {
            return article;
        }

        public String getArticle_banner() {
            return article_banner;
        }

        public String getTalent_name() {
            return talent_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getChecktime() {
            return checktime;
        }

        public String getReadtimes() {
            return readtimes;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Has fewer fields than GoodsBean.DataBean and lacks itemprice and shoptype, so item views
         * written for GoodsBean cannot read all their fields from it.
         */
        public static class ItemsBean {
            private String itemid;
            private String itemtitle;
            private String itemshorttitle;
            private String itempic;
            private String itemendprice;
            private String couponmoney;
            private String itemsale;

            public String getItemid() {
                return itemid;
            }

            public String getItemtitle() {
                return itemtitle;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }

            public String getItempic() {
                return itempic;
            }

            public String getItemendprice() {
                return itemendprice;
            }

            public String getCouponmoney() {
                return couponmoney;
            }

            public String getItemsale() {
                return itemsale;
            }
        }
    }
}
