/*
 * Receives WeChat callbacks through the inherited Umeng WXCallbackActivity and adds nothing of its
 * own.
 */
package com.wy.kuaikantoutiao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
