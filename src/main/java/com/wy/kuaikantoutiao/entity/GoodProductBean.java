/*
 * Holds a paged response of item groups, each with a name, copy text, an add time and a list of
 * items. Each item carries titles, a picture, shop type, prices, a coupon amount and sales. The
 * group and item classes are both Serializable, so a whole group, items included, can be placed in
 * an Intent or Bundle.
 */
package com.wy.kuaikantoutiao.entity;

import java.io.Serializable;
import java.util.List;

/** haodanku subject_hot (code 1 = ok, code 0 = no more). */
public class GoodProductBean {
    private int code;
    private String msg;
    /**
     * Null rather than empty when absent. The class comment says code 0 means no more pages, so
     * check code before treating a missing list as an error.
     */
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

    /**
     * Serializing a group also serializes item_data, so ItemDataBean must stay Serializable.
     * Without that, writing any group that has items throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String copy_text;
        private String addtime;
        private List<ItemDataBean> item_data;

        public String getName() {
            return name;
        }

        public String getCopy_text() {
            return copy_text;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<ItemDataBean> getItem_data() {
            return item_data;
        }

        public static class ItemDataBean implements Serializable {
            private String itemid;
            private String product_id;
            private String itemtitle;
            private String itemshorttitle;
            /**
             * A single string here, whereas ChoicenessBean keeps itempic as a list. Code that
             * shares views between the two must handle both shapes.
             */
            private String itempic;
            private String shoptype;
            private String itemprice;
            private String itemendprice;
            private String couponmoney;
            private String itemsale;

            public String getItemid() {
                return itemid;
            }

            public String getProduct_id() {
                return product_id;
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

            public String getShoptype() {
                return shoptype;
            }

            public String getItemprice() {
                return itemprice;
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
