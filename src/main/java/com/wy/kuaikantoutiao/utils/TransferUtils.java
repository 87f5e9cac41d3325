/*
 * Starts the app's screens by building explicit intents and passing ids, flags or beans as extras
 * under fixed keys. It also checks login state through the token kept by SPUtils. needToLogin both
 * reports and acts: it opens the login screen when no token is stored. tokenLose saves a null
 * token for the token-lost and token-error statuses, status 0, or an info text containing "非法访问".
 * The extra keys used here must match the ones each target screen reads.
 */
package com.wy.kuaikantoutiao.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.ui.find.GoodProductDetailActivity;
import com.wy.kuaikantoutiao.ui.find.TalentArticleActivity;
import com.wy.kuaikantoutiao.ui.login.BindMobileActivity;
import com.wy.kuaikantoutiao.ui.login.LoginRegisterActivity;
import com.wy.kuaikantoutiao.ui.order.MyOrderActivity;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;
import com.wy.kuaikantoutiao.ui.register.AgreementActivity;
import com.wy.kuaikantoutiao.ui.register.ForgetPasswordActivity;
import com.wy.kuaikantoutiao.ui.search.SearchResultActivity;
import com.wy.kuaikantoutiao.ui.search.TaobaoSearchActivity;
import com.wy.kuaikantoutiao.ui.setting.SettingActivity;
import com.wy.kuaikantoutiao.ui.user.ChangeNameActivity;
import com.wy.kuaikantoutiao.ui.user.ChangePasswordActivity;
import com.wy.kuaikantoutiao.ui.user.ChangeZFBActivity;
import com.wy.kuaikantoutiao.ui.user.HistoryActivity;
import com.wy.kuaikantoutiao.ui.user.InviteActivity;
import com.wy.kuaikantoutiao.ui.user.NewMobileActivity;
import com.wy.kuaikantoutiao.ui.user.UserActivity;
import com.wy.kuaikantoutiao.ui.user.asset.MyAssetsActivity;
import com.wy.kuaikantoutiao.ui.wuliao.WuLiaoActivity;
import com.wy.kuaikantoutiao.ui.wuliao.WuLiaoSpecialActivity;

//Activity跳转工具类
public class TransferUtils {

    /*---------------验证----------------*/

    //验证token为空
    public static boolean tokenEmpty(Context context) {
        // A null and an empty stored token both count as logged out.
        if (TextUtils.isEmpty(SPUtils.getToken(context))) {
            return true;
        }
        return false;
    }

    //验证过期
    public static Boolean tokenLose(Context context, int status, String info) {
        // The status checks run first and short-circuit, so info is only dereferenced when none of
        // them match; a null info with a non-matching status throws NullPointerException.
        if (status == API.TOKEN_LOST || status == API.TOKEN_ERROR || status == 0 || info.contains("非法访问")) {
            SPUtils.saveToken(context, null);
            return false;
        }
        return false;
    }

    //验证登录状态
    public static boolean needToLogin(Context context) {
        // When this returns true the login screen has already been started, so callers should stop
        // their own action.
        if (TextUtils.isEmpty(SPUtils.getToken(context))) {
            toLoginRegisterActivity(context);
            return true;
        }
        return false;
    }

    /*----------------登录注册相关----------------*/

    //注册登录
    public static void toLoginRegisterActivity(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other launchers, so these calls need
        // an Activity context.
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        context.startActivity(intent);
    }

    //注册协议
    public static void toAgreementActivity(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }

    //邀请页面
    public static void toInviteActivity(Context context, boolean isReg) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("isReg", isReg);
        context.startActivity(intent);
    }

    //修改密码
    public static void toChangePasswordActivity(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    //忘记密码
    public static void toForgetPasswordActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /*----------------"我的"相关----------------*/

    //我的订单
    public static void toMyOrderActivity(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    //我的资产
    public static void toMyAssetsActivity(Context context) {
        Intent intent = new Intent(context, MyAssetsActivity.class);
        context.startActivity(intent);
    }

    //浏览记录
    public static void toHistoryActivity(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    //设置
    public static void toSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    //用户信息
    public static void toUserActivity(Context context) {
        Intent intent = new Intent(context, UserActivity.class);
        context.startActivity(intent);
    }

    //修改姓名
    public static void toChangeNameActivity(Context context) {
        Intent intent = new Intent(context, ChangeNameActivity.class);
        context.startActivity(intent);
    }

    //修改支付宝
    public static void toChangeZFBActivity(Context context) {
        Intent intent = new Intent(context, ChangeZFBActivity.class);
        context.startActivity(intent);
    }

    //修改手机号
    public static void toNewMobileActivity(Context context) {
        Intent intent = new Intent(context, NewMobileActivity.class);
        context.startActivity(intent);
    }


    /*----------------品质新货相关----------------*/

    //达人文章
    public static void toTalentArticleActivity(Context context, String articleId, String talentId) {
        Intent intent = new Intent(context, TalentArticleActivity.class);
        // Both ids travel as strings under the keys article_id and talent_id.
        intent.putExtra("article_id", articleId);
        intent.putExtra("talent_id", talentId);
        context.startActivity(intent);
    }

    //优品汇(详情)
    public static void toProductDetailActivity(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // Two overloads open the same screen: this one passes only the id under
        // Constant.PRODUCT_ID, the other a whole GoodsDetailBean under Constant.GOODS_INFO, so
        // ProductDetailActivity can receive either extra.
        intent.putExtra(Constant.PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    //优品汇(商品信息)
    public static void toProductDetailActivity(Context context, GoodsDetailBean goodsDetailBean) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // This putExtra call compiles only because GoodsDetailBean is Serializable or Parcelable;
        // the bean travels whole under Constant.GOODS_INFO.
        intent.putExtra(Constant.GOODS_INFO, goodsDetailBean);
        context.startActivity(intent);
    }

    //好物精选(详情)
    public static void toGoodProductDetailActivity(Context context, GoodProductBean.DataBean
            dataBean) {
        Intent intent = new Intent(context, GoodProductDetailActivity.class);
        // As with the product bean, DataBean must be Serializable or Parcelable; it goes under the
        // key good_product_detail.
        intent.putExtra("good_product_detail", dataBean);
        context.startActivity(intent);
    }

    //搜索内容的结果页面
    public static void toSearchResultActivity(Context context, String goods_name) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        // goods_list is always the literal "is_search", sent alongside the query under goods_name.
        intent.putExtra("goods_name", goods_name);
        intent.putExtra("goods_list", "is_search");
        context.startActivity(intent);
    }


    /*----------------淘宝搜索----------------*/
    public static void toTaobaoSearchActivity(Context context, String q) {
        Intent intent = new Intent(context, TaobaoSearchActivity.class);
        // The query is passed under the single-letter key q.
        intent.putExtra("q", q);
        context.startActivity(intent);
    }

    /*----------------物料----------------*/
    //物料中心
    public static void toWuLiaoActivity(Context context, String type) {
        Intent intent = new Intent(context, WuLiaoActivity.class);
        // type is a String here, while toBindMobileActivity puts an int under the same key name,
        // so each receiving screen must read it with the matching getter.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //物料专场
    public static void toWuLiaoSpecialActivity(Context context, String type, int catId) {
        Intent intent = new Intent(context, WuLiaoSpecialActivity.class);
        intent.putExtra("type", type);
        // cat_id is an int extra, so the receiver must read it with getIntExtra.
        intent.putExtra("cat_id", catId);
        context.startActivity(intent);
    }

    //绑定手机号
    public static void toBindMobileActivity(Context context, String openId, int type) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        // The openId value is stored under the key uid, not openId.
        intent.putExtra("uid", openId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}
