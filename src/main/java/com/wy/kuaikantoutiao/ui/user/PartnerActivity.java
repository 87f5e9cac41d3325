/*
 * Opens InviteFriendH5Activity and then finishes itself, so this screen shows no layout and is not
 * left in the back stack.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wy.kuaikantoutiao.ui.user.hhr.InviteFriendH5Activity;

/**
 * 合伙人：合伙人页面就是 hhr 包里的邀请好友 H5 页面，这里直接转过去
 */
public class PartnerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, InviteFriendH5Activity.class));
        finish();
    }
}
