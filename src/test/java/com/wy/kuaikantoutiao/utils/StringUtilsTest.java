/*
 * Calls the StringUtils input checks with Robolectric's application context and reads the toast
 * each rejection shows, then tries the price and link helpers on plain strings. A rejection is
 * asserted both by the false result and by the latest toast text. The accepting test expects no
 * toast at all, so every check must stay silent when it passes.
 */
package com.wy.kuaikantoutiao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    private void assertRejected(boolean result, String message) {
        assertFalse(result);
        // Only the latest toast is read, so each rejection is checked right after its own call.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputChecksRejectShortOrEmptyValuesWithTheirMessage() {
        // Most rejected values are one short of what the accepting test passes: 10 against 11
        // digits, 3 against 4, 5 against 6 characters twice.
        assertRejected(StringUtils.verifyMobile(mContext, "1380013800"), "手机号格式错误");
        assertRejected(StringUtils.verifyCode(mContext, "123"), "验证码格式错误");
        assertRejected(StringUtils.verifyPsw(mContext, "12345"), "密码不能少于6位");
        assertRejected(StringUtils.verifyYqm(mContext, "ABC12"), "邀请码格式错误");
        assertRejected(StringUtils.verifyZfb(mContext, ""), "支付宝格式错误");
        assertRejected(StringUtils.verifySearch(mContext, ""), "搜索词不能为空");
    }

    @Test
    public void inputChecksAcceptValuesAtTheirMinimum() {
        assertTrue(StringUtils.verifyMobile(mContext, "13800138000"));
        assertTrue(StringUtils.verifyCode(mContext, "1234"));
        assertTrue(StringUtils.verifyPsw(mContext, "123456"));
        assertTrue(StringUtils.verifyYqm(mContext, "ABC123"));
        assertTrue(StringUtils.verifyZfb(mContext, "a@b.cn"));
        assertTrue(StringUtils.verifySearch(mContext, "裙子"));
        // No toast at all was shown while the six values above were accepted.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pricesAndCouponsAreWorkedOutFromTaobaoText() {
        // A discount clause gives the amount taken off, 3 from 满10元减3元, a no-condition coupon
        // gives its face value 5, and empty text gives 0.
        assertEquals("3", StringUtils.getCouponPrice("满10元减3元"));
        assertEquals("5", StringUtils.getCouponPrice("5元无条件券"));
        assertEquals("0", StringUtils.getCouponPrice(""));
        // 19.90 minus 3 is 16.90, shown without its trailing zero.
        assertEquals("16.9", StringUtils.getEndPrice("19.90", "3"));
        assertEquals("https://img.x/a.jpg", StringUtils.picUrl("//img.x/a.jpg"));
        // Two URLs joined into one string and split again by taobaoUrl give two parts back.
        assertEquals(2, StringUtils.taobaoUrl(StringUtils.urlListToString(
                java.util.Arrays.asList("//a/1.jpg", "http://b/2.jpg"))).length);
    }
}
