/*
 * Holds app-wide values in one class. Most are string keys and fixed text, plus some small numeric
 * codes. A few fields are not final, so any code can change them at runtime and every reader sees
 * the change.
 */
package com.wy.kuaikantoutiao.config;

public class Constant {

    public static final String MOBILE = "mobile";
    /**
     * Not final, so this flag is shared mutable state that starts as false.
     */
    public static boolean isGetOrdering = false;

    //淘宝
    public static final String MM = "YOUR_TAOBAO_PID";

    public static final String GOODS_INFO = "goods_info";
    public static final String VIDEO_URL = "video_url";
    public static final String TAOBAO_IMAGE = "taobao_image";
    public static final String GOODS_NAME = "goods_name";

    public static final String PRODUCT_ID = "product_id";

    public static final String COPY_TEXT = "&lt;br&gt;";

    public static final String SPECIAL_ID = "special_id";
    public static final String SPECIAL_TITLE = "special_title";

    public static final String COL = "col";
    public static final String IS_CATEGORY = "is_category";

    /**
     * These two pieces are only usable joined, with a value placed between the start and the end.
     */
    public static final String DETAIL_URL_START = "https://hws.m.taobao.com/cache/mtop.wdetail.getItemDescx/4.1/?data=%7Bitem_num_id%3A%22";
    public static final String DETAIL_URL_END = "%22%7D&type=json";

    public static final String VIDEO_PREFIX = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/";

    public static final String GOODS_LIST = "goods_list";
    public static final String GOODS_CID = "goods_cid";

    public static final String PIC_END = "_310x310.jpg";
    public static final String IS_SEARCH = "is_search";
    public static final String CODE = "code";

    // 标记请求的网络数据是否成功
    public static boolean NetSuccess = false;

    //商品的标记
    public static final String PRODUCT_TAG = "product_tag";

    /**
     * Both start empty and can be reassigned from anywhere.
     */
    public static String ACTION = "";
    public static String TYPE = "";

    public static String ABOUT_US = "关于我们";

    //数字常量
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    /**
     * This has the same value, 4, as FOUR, so the two cannot be told apart by number.
     */
    public static final int PREFERENCE = 4;
    public static final int LIVE = 5;

    //商品的标记
    public static final int FREE_SHIPPING = ONE;
    public static final int BIG_BRAND = TWO;
    public static final int HOT_CAKE = THREE;

    /**
     * At -1 this lies outside the 0 to 5 range used by the other codes.
     */
    public static final int HOME = -1;

    //bugly AppId
    public static final String Bugly_AppId = "YOUR_BUGLY_APP_ID";
}
