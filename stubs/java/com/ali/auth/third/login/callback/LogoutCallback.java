// Stand-in for the Alibaba account SDK (com.ali.auth.third.login.callback.LogoutCallback), used by AlibcLogin.logout.
package com.ali.auth.third.login.callback;

public interface LogoutCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
