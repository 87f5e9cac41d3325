// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms, with their names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"), SINA("sina"), WEIXIN("wxsession"), WEIXIN_CIRCLE("wxtimeline"), WEIXIN_FAVORITE("wxfavorite");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
