/*
 * Collects fixed request addresses and result codes as static constants. Most addresses are
 * BASE_URL plus a path segment, web pages are H5_URL plus a folder and index.html, and a few are
 * absolute addresses on other hosts. getCouponUrl is the only method and builds its link at call
 * time from an item id.
 */
package com.wy.kuaikantoutiao.network;

public class API {

    private static final String BASE_URL = "https://api.shopapp.example/api/";
    /**
     * Pages under this base use plain http, unlike BASE_URL.
     */
    private static final String H5_URL = "http://h5.shopapp.example/";

    public static final String user_order = BASE_URL + "user/user_order";    //获取订单
    public static final String user_smscode = BASE_URL + "user/smscode";    //发送验证码
    public static final String user_register = BASE_URL + "user/register";  //用户注册
    public static final String user_userinfo = BASE_URL + "user/userinfo";  //用户信息
    public static final String user_psdupdate = BASE_URL + "user/psdupdate";    //密码修改
    public static final String user_loginout = BASE_URL + "user/loginout";  //退出登录
    /**
     * This resolves to the same address as Invite_Code below.
     */
    public static final String user_invitecode = BASE_URL + "user/invitecode";  //邀请码
    public static final String user_resetmobile = BASE_URL + "user/resetmobile";    //手机号设置
    public static final String user_zhifubao = BASE_URL + "user/zhifubao";  //支付宝账号
    public static final String user_image_upload = BASE_URL + "user/image_upload";  //图片上传
    public static final String user_checkcode = BASE_URL + "user/checkcode";    //验证短信验证码
    public static final String user_psdreset = BASE_URL + "user/psdreset";  //重置密码
    public static final String user_nickname_update = BASE_URL + "user/nickname_update";    //修改昵称
    public static final String invitecode_add = BASE_URL + "user/invitecode_add";   //添加邀请码
    public static final String addorder = BASE_URL + "user/addorder";   //添加订单

    public static final String USER_LOGIN = BASE_URL + "user/login";    //用户登录
    public static final String Thrid_Login = BASE_URL + "user/third_login"; //第三方登录
    public static final String QUICK_LOGIN = BASE_URL + "user/quick_login"; //一键登录

    public static final String inout_detail = BASE_URL + "user/inout_detail";    //收支明细
    public static final String apply_withdramal = BASE_URL + "user/apply_withdramal";    //申请提现
    public static final String invite_friend = H5_URL + "yqhy/index.html";   //页面邀请好友
    public static final String withdrawal_items = BASE_URL + "user/withdrawal_items";    //提现记录
    /**
     * This is an absolute address and is not built from either base.
     */
    public static final String my_taobao = "https://h5.m.taobao.com/mlapp/mytaobao.html";//我的淘宝

    public static final String BALANCE = BASE_URL + "user/balance";  // 账户余额
    /**
     * This is only a host name, with no scheme or path, unlike the other address constants.
     */
    public static final String Domain = "shopapp.example";
    public static final String Bind_Mobile = BASE_URL + "user/bind_mobile"; // 绑定手机
    /**
     * This has the same value as user_invitecode above.
     */
    public static final String Invite_Code = BASE_URL + "user/invitecode"; // 邀请码

    public static final String jpush_msg = BASE_URL + "user/jpush_msg";    //极光推送
    public static final String goods_category = BASE_URL + "goods/category";  //分类标题
    public static final String goods_subject = BASE_URL + "goods/subject"; // 分享列表数据
    public static final String goods_subject_goods = BASE_URL + "goods/subject_goods"; // 查看分享
    public static final String goods_hotkey = BASE_URL + "goods/hotkey";    //热搜关键词
    public static final String goods_search = BASE_URL + "goods/search";    //查商品列表
    public static final String goods_view_list = BASE_URL + "goods/view_list";    //我的足迹列表
    public static final String view_record = BASE_URL + "goods/view_record";    //添加到我的足迹
    public static final String goods_detail = BASE_URL + "goods/detail";    //商品详情
    public static final String goods_items = BASE_URL + "goods/items";    //商品列表
    public static final String goods_excellent_articles = BASE_URL + "goods/excellent_articles"; //种草页
    public static final String goods_excellent_article_detail = BASE_URL + "goods/excellent_article_detail"; //达人详情
    //订单复制教程H5地址
    public static final String order_copy = H5_URL + "ddcx/index.html";

    public static final String TAOBAO_SEARCH = BASE_URL + "taobao/search"; // 搜索淘宝商品
    public static final String SHARE_AD = BASE_URL + "goods/share_ad"; // 分享文

    /**
     * These addresses end in "/min_id/", so a min_id value must be appended before the request is
     * made.
     */
    public static final String GOOD_PRODUCT = "http://v2.api.haodanku.com/subject_hot/apikey/YOUR_API_KEY/min_id/";    //好货主页列表
    public static final String CHOICENESS = "http://v2.api.haodanku.com/selected_item/apikey/YOUR_API_KEY/min_id/";    //每日精选商品列表

    /**
     * 个人中心
     */
    //    代理招募
    public static final String rhzq = H5_URL + "zqgl/index.html";
    //    我要合伙人
    public static final String hhr = H5_URL + "hhr/index.html";
    //    注册合伙人
    public static final String zchb = H5_URL + "zchb/index.html";
    //    晒收入赢红包
    public static final String zmsq = H5_URL + "zmsq/index.html";
    //    服务协议
    public static final String fwxy = H5_URL + "fwxy/index.html";
    //    关于我们
    public static final String guan_yu_wo_men = H5_URL + "gywm/index.html";
    //    代金说明
    public static final String djsm = H5_URL + "djsm/index.html";
    //    分享
    public static final String fx = H5_URL + "share/index.html";

    public static final String WU_LIAO = BASE_URL + "taobao/wuliao";// 物料接口
    public static final String tkl = BASE_URL + "taobao/tkl";// 淘口令接口


    /**
     * This is an absolute address on a separate host, not built from BASE_URL.
     */
    public static final String IP_ADDRESS = "http://pv.sohu.com/cityjson";  //IP地址获取地址

    public static final String tatesurl = BASE_URL + "goods/tatesurl"; // 得转链数据

    /**
     * No trailing slash here, unlike GOOD_PRODUCT, so nothing is expected to be appended.
     */
    public static final String quick_grab = "http://v2.api.haodanku.com/fastbuy/apikey/YOUR_API_KEY"; // 获取抢购商品

    public static final String TALENT_SAY = "http://v2.api.haodanku.com/talent_info/apikey/YOUR_API_KEY"; // 人才堂
    /**
     * These end in "/talent_id/" and "/id/" respectively, so the matching id must be appended to
     * each.
     */
    public static final String TALENT_ARTICLE_LIST = "http://v2.api.haodanku.com/man_articles/apikey/YOUR_API_KEY/talent_id/"; // 人才文章列表
    public static final String TALENT_ARTICLE = "http://v2.api.haodanku.com/talent_article/apikey/YOUR_API_KEY/id/"; // 人才文章内容

    /**
     * This is built from BASE_URL like the goods endpoints above.
     */
    public static final String Item_Pic = BASE_URL + "goods/item_pic"; // 详情图片


    /**
     * These are integer result codes; SUCCESS is 200, and the two token codes are 1001 and 1003.
     */
    public static final int TOKEN_ERROR = 1001;
    public static final int TOKEN_LOST = 1003;
    public static final int SUCCESS = 200;
    public static final int Exception = 10;

    /**
     * 获取优惠券url 可分享
     */
    public static String getCouponUrl(String itemId) {
        // itemId is concatenated without URL encoding; for example, "123" gives
        // "...&itemId=123&pid=...", and a null itemId puts the text "null" in the link.
        return "https://uland.taobao.com/coupon/edetail?activityId=YOUR_ACTIVITY_ID&itemId=" + itemId + "&pid=YOUR_PID";
    }

}
