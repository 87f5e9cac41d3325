package com.wy.kuaikantoutiao.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.ui.user.hhr.InviteFriendH5Activity;

import org.junit.Test;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Base64;

/** Invite codes (InviteActivity) and the partner page (PartnerActivity → InviteFriendH5Activity): copy, share, save the poster. */
public class InviteActivityTest extends AccountTestBase {

    @Test
    public void ownCodeShownAndInviterCodeChecked() throws Exception {
        login();
        String own = user().getInvitecode();
        InviteActivity invite = start(InviteActivity.class);
        waitFor("own code", () -> textOf(invite, R.id.tv_invite_code).equals(own));
        // The skip button stays hidden when the screen is opened this way.
        assertEquals(View.GONE, invite.findViewById(R.id.btn_skip).getVisibility());
        click(invite, R.id.btn_share);
        assertEquals("我的邀请码：" + own, started(invite).getStringExtra(Intent.EXTRA_TEXT));

        // Three codes are tried in order: a five-digit one fails the format check, the user's own
        // code is refused, and 888888 is accepted.
        String[][] tries = {{"12345", "邀请码格式错误"}, {own, "不能填写自己的邀请码"}, {"888888", "邀请码提交成功"}};
        for (String[] code : tries) {
            type(invite, R.id.et_code, code[0]);
            click(invite, R.id.btn_sure);
            waitForToast(code[1]);
        }
        // After an accepted code the screen refreshes the user info and closes. The stored user
        // then has a non-zero inviter.
        waitFor("closes after the user info refresh", invite::isFinishing);
        assertNotEquals(0, user().getInviter());
    }

    @Test
    public void partnerOpensInvitePageWithItsLinks() throws Exception {
        login();
        PartnerActivity partner = start(PartnerActivity.class);
        // PartnerActivity finishes as soon as it starts the invite page.
        assertTrue(partner.isFinishing());
        InviteFriendH5Activity page = open(partner, InviteFriendH5Activity.class);
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("https://h5.promo.example/yqhy/index.html?invitecode=" + user().getInvitecode(),
                shadowOf(web).getLastLoadedUrl());

        String text = URLEncoder.encode("快来一起省钱", "UTF-8");
        // A sharetxt link is handled in the app (true is returned). It copies the URL-decoded data
        // to the clipboard and shows a toast.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zpm://sharetxt?data=" + text));
        waitForToast("复制完成");
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("快来一起省钱", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A share link sends the same decoded text through an ACTION_SEND intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zpm://share?data=" + text);
        Intent share = started(page);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("快来一起省钱", share.getStringExtra(Intent.EXTRA_TEXT));

        // the poster goes into the album folder, which may not exist yet
        byte[] poster = {(byte) 0x89, 'P', 'N', 'G', 13, 10};
        // The poster bytes are wrapped in a base64 data URL, then URL-encoded as the link's data
        // parameter.
        String data = "data:image/png;base64," + Base64.getEncoder().encodeToString(poster);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "zpm://savaPic?data=" + URLEncoder.encode(data, "UTF-8")));
        waitForToast("图片已保存在相册中");
        // The saved file must be the only one in DCIM/Camera and hold exactly the poster bytes.
        // listFiles gives null if the folder was never created.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(poster, Files.readAllBytes(saved[0].toPath()));
    }
}
