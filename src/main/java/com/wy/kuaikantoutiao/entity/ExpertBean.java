/*
 * Models a response whose data groups three separate entry lists plus a fixed set of category
 * labels. Each list has its own element class with a different field set, so an entry from one
 * list cannot be read as another. The category object maps the JSON keys "1" through "10" onto ten
 * string fields, because such keys are not valid Java names. TopdataBean is the only element class
 * that is Serializable, so it alone can be placed in an Intent or Bundle as a serializable extra.
 */
package com.wy.kuaikantoutiao.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** haodanku talent_info (code 1 = ok). */
public class ExpertBean {
    private int code;
    private String msg;
    /**
     * A single object, not a list. It is null when the response has no data, so every getter below
     * needs a check first.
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
        private List<TopdataBean> topdata;
        private List<NewdataBean> newdata;
        private List<ClickdataBean> clickdata;
        private Talent_Category talent_Category;

        public List<TopdataBean> getTopdata() {
            return topdata;
        }

        public List<NewdataBean> getNewdata() {
            return newdata;
        }

        public List<ClickdataBean> getClickdata() {
            return clickdata;
        }

        public Talent_Category getTalent_Category() {
            return talent_Category;
        }

        /**
         * Fixed at exactly ten numbered keys: a key above "10" in the response is dropped, and a
         * missing key leaves its field null.
         */
        public static class Talent_Category {
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;
            @SerializedName("4")
            private String _$4;
            @SerializedName("5")
            private String _$5;
            @SerializedName("6")
            private String _$6;
            @SerializedName("7")
            private String _$7;
            @SerializedName("8")
            private String _$8;
            @SerializedName("9")
            private String _$9;
            @SerializedName("10")
            private String _$10;

            /**
             * The getter names mirror the field names. To read category n, call the matching
             * get_$n, because there is no lookup by number.
             */
            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public String get_$4() {
                return _$4;
            }

            public String get_$5() {
                return _$5;
            }

            public String get_$6() {
                return _$6;
            }

            public String get_$7() {
                return _$7;
            }

            public String get_$8() {
                return _$8;
            }

            public String get_$9() {
                return _$9;
            }

            public String get_$10() {
                return _$10;
            }
        }

        /**
         * Serializable lets a whole entry be stored in an Intent or Bundle with putExtra or
         * putSerializable. All of its fields are Strings, which are serializable themselves.
         */
        public static class TopdataBean implements Serializable {
            private String id;
            private String talent_id;
            private String shorttitle;
            /**
             * Item count kept as text, like the other numeric-looking fields in this class.
             */
            private String itemnum;
            private String image;
            private String app_image;

            public String getId() {
                return id;
            }

            public String getTalent_id() {
                return talent_id;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public String getItemnum() {
                return itemnum;
            }

            public String getImage() {
                return image;
            }

            public String getApp_image() {
                return app_image;
            }
        }

        /**
         * Not Serializable, unlike TopdataBean, so it cannot be passed as a serializable extra
         * unless it implements that interface.
         */
        public static class NewdataBean {
            private String id;
            private String talent_id;
            private String name;
            private String talent_name;
            private String head_img;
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

            public String getTalent_name() {
                return talent_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getArticle_banner() {
                return article_banner;
            }
        }

        /**
         * Shares id, talent_id, name, talentcat, itemnum and article_banner with
         * ArticleListBean.DataBean and adds article. The two are separate types, so converting one
         * into the other means copying fields.
         */
        public static class ClickdataBean {
            private String id;
            private String talent_id;
            private String name;
            private String article;
            private String talentcat;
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

            public String getArticle() {
                return article;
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
}
