/*
 * Read-only reply holder with a code, a message and a nested data object holding one tkl string.
 * data stays null if the reply lacked it.
 */
package com.wy.kuaikantoutiao.entity;

/** taobao/tkl: data.tkl is the 淘口令 text. */
public class TklBean {
    private int code;
    private String msg;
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
        private String tkl;

        public String getTkl() {
            return tkl;
        }
    }
}
