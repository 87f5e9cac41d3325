/*
 * Drives the user profile screen through each of its edit pages against the test server. For each
 * edit it checks the validation toasts shown before a valid submit, then what the profile shows
 * once the edit page hands control back. profile() builds the activity once per test and keeps its
 * controller in mController. backToProfile then delivers the intent the finished edit page started
 * to that same live instance, as a CLEAR_TOP start would. The avatar test feeds picker results
 * into the profile, downloads the stored file over HTTP and decodes it to check its size and
 * corner colours.
 */
package com.wy.kuaikantoutiao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.ui.AccountTestBase;
import com.wy.kuaikantoutiao.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Profile edits: nickname, Alipay, password, phone, level page and avatar. */
public class UserActivityTest extends AccountTestBase {

    /**
     * Set by profile(); backToProfile uses it, so profile() must run first in any test that goes
     * back to the profile.
     */
    private ActivityController<UserActivity> mController;

    private UserActivity profile() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and clickable when returned.
        mController = Robolectric.buildActivity(UserActivity.class).setup();
        return mController.get();
    }

    /** The edit screen went back to the profile (CLEAR_TOP), which shows the stored user again. */
    private void backToProfile(android.app.Activity edit) {
        // The edit page must have finished itself after a success. The intent it started for
        // UserActivity is then handed to the live profile as a new intent, and the profile
        // re-reads the stored user there.
        assertTrue(edit.isFinishing());
        mController.newIntent(started(edit, UserActivity.class));
    }

    @Test
    public void nicknameAndAlipayChangesShowOnTheProfile() throws Exception {
        // login() returns the mobile of the logged-in account; the profile shows it masked through
        // StringUtils.mobile.
        String mobile = login();
        UserActivity profile = profile();
        assertTrue(texts(profile.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                user().getNickname(), StringUtils.mobile(mobile), "未绑定支付宝")));

        click(profile, R.id.tv_user_name);
        ChangeNameActivity name = open(profile, ChangeNameActivity.class);
        // An empty nickname is refused before anything is sent.
        click(name, R.id.btn_sure);
        waitForToast("昵称不能为空");
        type(name, R.id.et_name, "省钱达人");
        click(name, R.id.btn_sure);
        waitForToast("修改成功");
        backToProfile(name);
        assertEquals("省钱达人", textOf(profile, R.id.tv_name));

        click(profile, R.id.tv_zfb);
        ChangeZFBActivity zfb = open(profile, ChangeZFBActivity.class);
        // An empty account field fails the format check before any code is asked for.
        click(zfb, R.id.btn_sure);
        waitForToast("支付宝格式错误");
        type(zfb, R.id.et_zfb, "pay@example.com");
        click(zfb, R.id.btn_get_code); // sent to the user's own mobile
        waitForToast("验证码发送成功");
        // The code is read back from what the server recorded for that mobile.
        type(zfb, R.id.et_code, smsCode(mobile));
        click(zfb, R.id.btn_sure);
        waitForToast("修改成功");
        backToProfile(zfb);
        assertTrue(texts(profile.getWindow().getDecorView()).contains("pay@example.com"));
    }

    @Test
    public void passwordPhoneAndLevelPages() throws Exception {
        String mobile = login();
        // Gives the account the known password first11 through the reset endpoint, using the code
        // just sent, so the old-password check below has a value to compare against.
        post("/api/user/smscode", null, "mobile", mobile);
        post("/api/user/psdreset", null, "mobile", mobile, "password", "first11", "code", smsCode(mobile));
        UserActivity profile = profile();

        click(profile, R.id.tv_change_password);
        ChangePasswordActivity password = open(profile, ChangePasswordActivity.class);
        // The old password has only five characters, so the length check fires before the server
        // is asked.
        type(password, R.id.et_old_password, "12345");
        type(password, R.id.et_new_password, "second2");
        click(password, R.id.btn_sure);
        waitForToast("密码不能少于6位");
        // Long enough now, but not the stored password, so the server refuses it.
        type(password, R.id.et_old_password, "wrong11");
        click(password, R.id.btn_sure);
        waitForToast("原密码错误");
        type(password, R.id.et_old_password, "first11");
        click(password, R.id.btn_sure);
        waitForToast("修改成功");
        // A password change only finishes its page; the profile is not started again.
        assertTrue(password.isFinishing());

        click(profile, R.id.tv_change_mobile);
        // Changing the mobile takes two pages: this one proves the current number with a code, and
        // the next sends a code to the new number.
        ChangeMobileActivity check = open(profile, ChangeMobileActivity.class);
        click(check, R.id.btn_get_code); // to the current mobile, passed as extra
        waitForToast("验证码发送成功");
        type(check, R.id.et_code, smsCode(mobile));
        click(check, R.id.btn_next);
        NewMobileActivity change = open(check, NewMobileActivity.class);
        String newMobile = newMobile();
        type(change, R.id.et_mobile, newMobile);
        click(change, R.id.btn_get_code);
        waitForToast("验证码发送成功");
        type(change, R.id.et_code, smsCode(newMobile));
        click(change, R.id.btn_sure);
        waitForToast("修改成功");
        // The stored user already holds the new number before the profile is brought back.
        assertEquals(newMobile, user().getMobile());
        backToProfile(change);
        assertTrue(texts(profile.getWindow().getDecorView()).contains(StringUtils.mobile(newMobile)));

        click(profile, R.id.tv_explain);
        assertEquals("等级说明", textOf(open(profile, GladeExplainActivity.class), R.id.tv_title));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsCroppedCompressedUploadedAndStored() throws Exception {
        login();
        UserActivity profile = profile();
        click(profile, R.id.iv_head);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A result carrying no data intent is reported as no data.
        shadowOf(profile).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, null);
        waitForToast("没有数据");
        ImageItem broken = new ImageItem();   // a picked file that is no picture: compression fails
        broken.path = new File(context().getCacheDir(), "broken.jpg").getPath();
        // An empty file: the path exists, but nothing in it can be decoded.
        new FileOutputStream(broken.path).close();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(broken);
        shadowOf(profile).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitForToast("头像压缩失败");
        // The last dialog shown must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a 360x270 picture, red in its centre square and blue at the sides
        File png = new File(context().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(360, 270, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red part spans x from 45 to 315, which is 270 wide and as tall as the picture, so a
        // centred 270x270 square holds only red.
        new Canvas(bitmap).drawRect(45, 0, 315, 270, red);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker page is run with the very intent the profile sent, so it works with whatever
        // options the profile put there. The picker in turn asks the system for content.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        Intent system = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // The system request is answered with a file URI of the PNG. The picker then finishes, and
        // its own result is passed on to the profile unchanged.
        shadowOf(grid).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(grid.isFinishing());
        shadowOf(profile).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitForToast("修改成功");
        String image = user().getImage();
        assertTrue(image, image.contains("/uploads/"));
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().body().bytes();
        assertEquals((byte) 0xFF, stored[0]); // the JPEG Luban wrote, not the picked PNG
        assertEquals((byte) 0xD8, stored[1]);
        Bitmap avatar = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // 1000x1000 from a 360x270 source means the picture was cropped to a square and scaled up.
        assertEquals(1000, avatar.getWidth());
        assertEquals(1000, avatar.getHeight());
        // Each corner is sampled 2 px in from the edges. Blue sides surviving the crop would make
        // these blue, so red there shows only the centre square was kept.
        for (int[] p : new int[][]{{2, 2}, {997, 2}, {2, 997}, {997, 997}}) {
            int c = avatar.getPixel(p[0], p[1]);
            assertTrue(Integer.toHexString(c), Color.red(c) > 200 && Color.blue(c) < 60);
        }
        profile.onBackPressed();
        assertEquals(102, shadowOf(profile).getResultCode());   // the settings page above refreshes
    }
}
