package com.wy.kuaikantoutiao.entity;

/** pv.sohu.com/cityjson (the object after "var returnCitySN = "). */
public class IpBean {
    private String cip;

    public String getCip() {
        return cip;
    }
}
