package com.wy.kuaikantoutiao.entity;

/** JPush extra cn.jpush.android.EXTRA: data.type "1" = goods id, "2" = web URL, in data.action. */
public class PushModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String action;

        public String getType() {
            return type;
        }

        public String getAction() {
            return action;
        }
    }
}
