/*
 * Read-only holder for a reply whose data is a list of entries. Each entry's values, status and
 * creation time included, are plain strings that callers parse or format themselves.
 */
package com.wy.kuaikantoutiao.entity;

import java.util.List;

/** user/withdrawal_items. */
public class WithdrawBean {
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
        private String amount;
        private String status;
        private String createtime;

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
