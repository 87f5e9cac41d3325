/*
 * String helpers for the shop screens. They mask phone numbers, build video and detail URLs from
 * ids, and split and normalize image URL lists. They also run minimum-length input checks that
 * show a Toast on failure, and do price arithmetic on numeric strings formatted without trailing
 * zeros.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.wy.kuaikantoutiao.config.Constant;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 淘宝url转换工具
 */

public class StringUtils {

    /**
     * 手机号脱敏
     *
     * @param str
     * @return
     */
    public static String mobile(String str) {
        // Keeps the first three characters and everything from index 7, replacing indices 3 to 6
        // with four stars, e.g. 13812345678 becomes 138****5678; a string shorter than 7
        // characters throws StringIndexOutOfBoundsException.
        return str.substring(0, 3) + "****" + str.substring(7, str.length());
    }

    /**
     * 视频地址转换
     *
     * @param videoUrl videoId
     * @return
     */
    public static String video(String videoUrl) {
        return Constant.VIDEO_PREFIX + videoUrl + ".mp4";
    }

    /**
     * 转换url
     *
     * @param str item_num_id
     * @return
     */
    public static String imageUrl(String str) {
        return Constant.DETAIL_URL_START + str + Constant.DETAIL_URL_END;
    }

    /**
     * 把imagesurl集合分割成[]
     *
     * @param str
     * @return
     */
    public static String[] taobaoUrl(String str) {
        // String.split drops trailing empty strings, so the trailing comma that urlListToString
        // adds yields no empty last entry, e.g. "a,b," gives ["a","b"].
        return str.split(",");
    }

    //验证手机号
    public static boolean verifyMobile(Context context, String mobile) {
        // Only the length is checked, not the characters, and a null string throws
        // NullPointerException; verifyCode, verifyPsw and verifyYqm follow the same pattern of a
        // Toast plus false below their minimum.
        if (mobile.length() < 11) {
            Toast.makeText(context, "手机号格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证验证码
    public static boolean verifyCode(Context context, String code) {
        if (code.length() < 4) {
            Toast.makeText(context, "验证码格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证密码
    public static boolean verifyPsw(Context context, String psw) {
        if (psw.length() < 6) {
            Toast.makeText(context, "密码不能少于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证邀请码
    public static boolean verifyYqm(Context context, String yqm) {
        if (yqm.length() < 6) {
            Toast.makeText(context, "邀请码格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证支付宝
    public static boolean verifyZfb(Context context, String zfb) {
        // Unlike the length checks above, this and verifySearch accept null input and treat it as
        // empty.
        if (TextUtils.isEmpty(zfb)) {
            Toast.makeText(context, "支付宝格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证搜索内容
    public static boolean verifySearch(Context context, String search) {
        if (TextUtils.isEmpty(search)) {
            Toast.makeText(context, "搜索词不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证空字符串
    public static boolean verifyStringNotNull(String string) {
        if (!TextUtils.isEmpty(string)) {
            return true;
        }
        return false;
    }

    //double 转字符串(去掉末尾的0)
    public static String doubleToString(double num) {
        // Keeps at most two decimals and drops trailing zeros, e.g. 12.0 gives "12", 12.50 gives
        // "12.5" and 3.456 gives "3.46"; the decimal separator follows the device's default
        // locale.
        return new DecimalFormat("0.##").format(num);
    }

    //截取优惠券面额
    public static String getCouponPrice(String couponInfo) {
        // Takes the last number in the text, e.g. "满10元减3元" and "3元无条件券" give "3"; a text with
        // no number gives "0".
        Matcher matcher = Pattern.compile("(\\d+(\\.\\d+)?)\\D*$").matcher(couponInfo);
        return matcher.find() ? matcher.group(1) : "0";
    }

    //计算券后价 ( 原价-优惠价 )
    public static String getEndPrice(String originalPrice, String couponPrice) {
        // Both strings must parse as doubles or NumberFormatException is thrown. A coupon larger
        // than the price gives a negative result. For example, "19.9" and "5" give
        // 14.899999999999999, which formats as "14.9".
        double originalPrice2=Double.parseDouble(originalPrice);
        double couponPrice2=Double.parseDouble(couponPrice);
        return doubleToString(originalPrice2-couponPrice2);
    }

    //计算差价 ( 原价-优惠价 )
    public static String priceToString(String originalPrice,String couponPrice) {
        // Same arithmetic and formatting as getEndPrice.
        double originalPrice2=Double.parseDouble(originalPrice);
        double couponPrice2=Double.parseDouble(couponPrice);
        return doubleToString(originalPrice2-couponPrice2);
    }

    //转换图片地址
    public static String picUrl(String url) {
        if (!url.contains("http://") && !url.contains("https://")) {
            return url.replace("//", "https://");
        }
        return url;
    }

    //转换图片url
    public static String urlListToString(List<String> list) {
        // Every item, including the last, is followed by a comma, so two items give "a,b," and an
        // empty list gives an empty string.
        String url = "";
        for (int i = 0; i < list.size(); i++) {
            url += picUrl(list.get(i)) + ",";
        }
        return url;
    }

    //判断图片链接并赋予800*800的大小
    public static String httpUrl(String url) {
        String httpUrl = "";
        if (url.contains("http://") || url.contains("https://")) {
            httpUrl = url;
        } else {
            httpUrl = "http://" + url + "_800x800.jpg";
        }
        return httpUrl;
    }
}
