/*
 * Wraps each backend call in one static method that builds an OkGo request, adds an optional token
 * header and form or query parameters, and sends it asynchronously. Most calls are POSTs; the
 * GOOD_PRODUCT, CHOICENESS and quick_grab feeds are GETs. Each reply body arrives in a
 * StringCallback, is logged, and is parsed by a fresh Gson into an entity bean. The bean's code
 * decides whether the caller's ResultCallBack gets success with the bean or error with the
 * server's code and msg. Transport failures report the HTTP status with one fixed message, and
 * parse failures report API.Exception or 0 depending on the method. The class keeps no state
 * between calls; only getIp and user_userinfo hand data on, to SPUtils.
 */
package com.wy.kuaikantoutiao.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wy.kuaikantoutiao.entity.BalanceBean;
import com.wy.kuaikantoutiao.entity.BannerBean;
import com.wy.kuaikantoutiao.entity.ChoicenessBean;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.entity.GoodsBean;
import com.wy.kuaikantoutiao.entity.GoodsCategoryBean;
import com.wy.kuaikantoutiao.entity.HotSearchBean;
import com.wy.kuaikantoutiao.entity.InoutBean;
import com.wy.kuaikantoutiao.entity.InviteBean;
import com.wy.kuaikantoutiao.entity.InviteCodeBean;
import com.wy.kuaikantoutiao.entity.IpBean;
import com.wy.kuaikantoutiao.entity.JuHuaSuanBean;
import com.wy.kuaikantoutiao.entity.LoginOutBean;
import com.wy.kuaikantoutiao.entity.MiBean;
import com.wy.kuaikantoutiao.entity.OrderBean;
import com.wy.kuaikantoutiao.entity.ProductDetailBean;
import com.wy.kuaikantoutiao.entity.PushMsgBean;
import com.wy.kuaikantoutiao.entity.QuickGrabBean;
import com.wy.kuaikantoutiao.entity.QuickLoginBean;
import com.wy.kuaikantoutiao.entity.ShareAdBean;
import com.wy.kuaikantoutiao.entity.TaoTeHuiBean;
import com.wy.kuaikantoutiao.entity.TaobaoImageBean;
import com.wy.kuaikantoutiao.entity.TaobaoSearchBean;
import com.wy.kuaikantoutiao.entity.TatesUrlBean;
import com.wy.kuaikantoutiao.entity.TklBean;
import com.wy.kuaikantoutiao.entity.UserHeadBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.entity.WenAnBean;
import com.wy.kuaikantoutiao.entity.WithdrawBean;
import com.wy.kuaikantoutiao.entity.WuLiaoBean;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;

import java.io.File;

/**
 * Has no fields or instance members, so every request is independent and may run concurrently with
 * others. Every method returns as soon as the request is queued; results come later through the
 * ResultCallBack passed in. When onSuccess sees a null body, no method calls the callback at all,
 * so a caller must not rely on always hearing back.
 */
public class RequestHelper {
    /**
     * Fetches the invite code of the user named by token, which travels as a token header rather
     * than a form field. user_invitecode posts to the same endpoint but fills an InviteBean.
     * Because this method catches any Exception, a body that Gson turns into null (an empty string
     * does) makes getCode() throw, and that still ends as error(API.Exception, ...) instead of
     * escaping onSuccess.
     */
    public static void InviteCode(String token,ResultCallBack<InviteCodeBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/invitecode")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is logged before the null check, so a null body is logged as
                        // the label followed by the text null.
                        LogUtils.e("用户邀请码获取：" + response.body());
                        String result = response.body();
                        // A null body reports nothing to back: neither success nor error is
                        // called.
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                InviteCodeBean inviteCodeBean = gson.fromJson(result, InviteCodeBean.class);
                                // The outcome depends only on the server's code field, not on the
                                // HTTP status. A reply with code equal to API.SUCCESS goes to
                                // success with the whole bean; any other code goes to error with
                                // that code and the server's msg.
                                if (inviteCodeBean.getCode() == API.SUCCESS) {
                                    back.success(inviteCodeBean);
                                } else {
                                    back.error(inviteCodeBean.getCode(), inviteCodeBean.getMsg());
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                // Syntax errors and runtime failures such as a null bean both land
                                // here, and the caller sees API.Exception with the exception's
                                // message, which itself may be null.
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // response.code() is the HTTP status OkGo recorded, and the message is the
                        // same fixed text whatever the cause. A server error status and a lost
                        // connection therefore reach the caller with only the code to tell them
                        // apart.
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Binds a phone number to the account given by uid and type, sending mobile and its SMS code
     * alongside. No token header is sent. The reply is read as QuickLoginBean, the same bean type
     * that ThirdLogin and QUICK_LOGIN produce. Any Exception during parsing or the code check
     * becomes error(API.Exception, message).
     */
    public static void BindMobile(String uid, int type, String phone,String code,ResultCallBack<QuickLoginBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/bind_mobile")
                .params("uid", uid)
                .params("type", type)
                .params("mobile", phone)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("绑定手机号：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Gson fills only fields the bean declares; extra JSON keys are
                                // ignored and missing ones keep Java defaults, so a reply without
                                // a code field compares as 0.
                                QuickLoginBean quickLoginBean = gson.fromJson(result, QuickLoginBean.class);
                                if (quickLoginBean.getCode() == API.SUCCESS) {
                                    back.success(quickLoginBean);
                                } else {
                                    back.error(quickLoginBean.getCode(), quickLoginBean.getMsg());
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Logs in with a uid and an integer type as plain form fields, no token. Parsing, the
     * API.SUCCESS check and the catch-all that maps any Exception to API.Exception follow the same
     * steps as InviteCode.
     */
    public static void ThirdLogin(String uid, int type, ResultCallBack<QuickLoginBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/third_login")
                .params("uid", uid)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("三方登录：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                QuickLoginBean quickLoginBean = gson.fromJson(result, QuickLoginBean.class);
                                if (quickLoginBean.getCode() == API.SUCCESS) {
                                    back.success(quickLoginBean);
                                } else {
                                    back.error(quickLoginBean.getCode(), quickLoginBean.getMsg());
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Requests one page of the wuliao feed for catId. getJuHuaSuanList and getWuLiaoList post the
     * identical endpoint with identical current_page and cat_id fields. The three differ only in
     * the bean class Gson fills and in the log label, so one server reply shape is read through
     * three bean types.
     */
    public static void getTaoTeHui(int currentPage, int catId, ResultCallBack<TaoTeHuiBean> back) {
        OkGo.<String>post("https://api.shop.example/api/taobao/wuliao")
                .params("current_page", currentPage)
                .params("cat_id", catId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("物料单品：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // If TaoTeHuiBean lacks a field the reply carries, Gson drops it
                                // silently rather than failing.
                                TaoTeHuiBean taoTeHuiBean = gson.fromJson(result, TaoTeHuiBean.class);
                                if (taoTeHuiBean.getCode() == API.SUCCESS) {
                                    back.success(taoTeHuiBean);
                                } else {
                                    back.error(taoTeHuiBean.getCode(), taoTeHuiBean.getMsg());
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Same request as getTaoTeHui and getWuLiaoList; only the JuHuaSuanBean target and the log
     * label change.
     */
    public static void getJuHuaSuanList(int currentPage, int catId, ResultCallBack<JuHuaSuanBean> back) {
        OkGo.<String>post("https://api.shop.example/api/taobao/wuliao")
                .params("current_page", currentPage)
                .params("cat_id", catId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("聚划算：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // A bean of this type is passed to success only when its code
                                // equals API.SUCCESS; otherwise error receives the server code and
                                // msg unchanged.
                                JuHuaSuanBean juHuaSuanBean = gson.fromJson(result, JuHuaSuanBean.class);
                                if (juHuaSuanBean.getCode() == API.SUCCESS) {
                                    back.success(juHuaSuanBean);
                                } else {
                                    back.error(juHuaSuanBean.getCode(), juHuaSuanBean.getMsg());
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Third method on the wuliao endpoint, filling WuLiaoBean. A change to the request fields here
     * leaves the two sibling methods untouched.
     */
    public static void getWuLiaoList(int currentPage, int catId, ResultCallBack<WuLiaoBean> back) {
        OkGo.<String>post("https://api.shop.example/api/taobao/wuliao")
                .params("current_page", currentPage)
                .params("cat_id", catId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("物料列表：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                WuLiaoBean wuLiaoBean = gson.fromJson(result, WuLiaoBean.class);
                                if (wuLiaoBean.getCode() == API.SUCCESS) {
                                    back.success(wuLiaoBean);
                                } else {
                                    back.error(wuLiaoBean.getCode(), wuLiaoBean.getMsg());
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Posts nine product values as form fields (item id, short title, sales, picture URL, price,
     * end price, coupon amount, tkl text and coupon click URL) and reads a ShareAdBean. Almost
     * every argument is a String, so the compiler cannot catch two arguments swapped at a call
     * site; order at callers must match this signature exactly.
     */
    public static void getShareAd(String taobaoItemId, String itemShortTitle, String taobaoItemSale, String taobaoItemPictUrl, String taobaoItemPrice, String itemEndPrice, String taobaoCouponMoney,String tkl,String couponUrl,ResultCallBack<ShareAdBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/share_ad")
                .params("itemid", taobaoItemId)
                .params("itemshorttitle", itemShortTitle)
                .params("itemsale", taobaoItemSale)
                .params("itempic", taobaoItemPictUrl)
                .params("itemprice", taobaoItemPrice)
                .params("itemendprice", itemEndPrice)
                .params("couponmoney", taobaoCouponMoney)
                .params("tkl", tkl)
                .params("coupon_click_url", couponUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("分享Id：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Parsing and the code check sit in one try, so a null bean from
                                // an empty body is caught here too.
                                ShareAdBean shareAdBean = gson.fromJson(result, ShareAdBean.class);
                                if (shareAdBean.getCode() == API.SUCCESS) {
                                    back.success(shareAdBean);
                                } else {
                                    back.error(shareAdBean.getCode(), shareAdBean.getMsg());
                                }
                            } catch (Exception e) {
                                // Unlike InviteCode and the login methods, the exception is not
                                // logged before it is reported as API.Exception.
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Looks up the public address from API.IP_ADDRESS and passes the parsed cip value to
     * SPUtils.saveIp with the given context. The callback is used only for transport failure:
     * success never calls back, and a parse failure is only logged. Callers therefore see the
     * address only through SPUtils, and only after the reply has arrived.
     */
    public static void getIp(Context context,ResultCallBack<IpBean> back) {
        // No token or parameters are sent; the request is a bare POST to the address constant.
        OkGo.<String>post(API.IP_ADDRESS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("IP：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                // The reply is a script assignment, not bare JSON, so the leading
                                // text is removed before parsing. replace removes every occurrence
                                // of that text, not just the first.
                                String res = result.replace("var returnCitySN = ", "");
                                // Exactly one final character is dropped, turning var returnCitySN
                                // = {...}; into {...}. If nothing is left after the prefix
                                // removal, substring(0, -1) throws
                                // StringIndexOutOfBoundsException, which the catch below only
                                // logs.
                                res = res.substring(0, res.length() - 1);
                                Gson gson = new Gson();
                                IpBean ipBean = gson.fromJson(res, IpBean.class);
                                // Storage happens only after a full parse succeeds, so a failed
                                // parse never calls saveIp.
                                SPUtils.saveIp(context,ipBean.getCip());
                            } catch (Exception e) {
                                // Any failure stops here with a log line; back hears nothing.
                                LogUtils.e(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only this path reaches the callback for the address lookup.
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Runs a keyword search with ip, paging, sort and filter values. The ip argument is the only
     * place an address is sent by any method in this class. Price bounds travel as strings and the
     * flags as ints. Results are read into TaobaoSearchBean and routed by API.SUCCESS.
     */
    public static void taobaoSearch(String ip, String searchStr, int currentPage,int sort,int freeShip,String endPrice,String startPrice,int isTmall,int isOverSea,int needPrepay,ResultCallBack<TaobaoSearchBean> back) {
        OkGo.<String>post("https://api.shop.example/api/taobao/search")
                .params("ip", ip)
                .params("q", searchStr)
                .params("current_page", currentPage)
                .params("sort", sort)
                .params("free_ship", freeShip)
                .params("end_price", endPrice)
                .params("start_price", startPrice)
                .params("is_tmall", isTmall)
                .params("is_overseas", isOverSea)
                .params("has_coupon", 1)
                .params("need_prepay", needPrepay)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("全网搜索：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                TaobaoSearchBean taobaoSearchBean = gson.fromJson(result, TaobaoSearchBean.class);
                                if (taobaoSearchBean.getCode() == API.SUCCESS) {
                                    back.success(taobaoSearchBean);
                                } else {
                                    back.error(taobaoSearchBean.getCode(), taobaoSearchBean.getMsg());
                                }
                            } catch (JsonIOException e) {
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Fetches the detail images of one item, sending its id under the key id. The share, detail
     * and conversion methods send an item id under itemid instead.
     */
    public static void TB_IMAGE_LIST(String itemId, ResultCallBack<TaobaoImageBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/item_pic")
                .params("id", itemId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("淘宝详情图片：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                TaobaoImageBean taobaoImageBean = gson.fromJson(result, TaobaoImageBean.class);
                                if (taobaoImageBean.getCode() == API.SUCCESS) {
                                    back.success(taobaoImageBean);
                                } else {
                                    back.error(taobaoImageBean.getCode(), taobaoImageBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON is reported as API.Exception. Only
                                // JsonSyntaxException is caught, so a null bean from an empty body
                                // is not turned into a callback.
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages a product feed by cursor with a GET. lastId is concatenated straight onto the
     * API.GOOD_PRODUCT string, so with lastId 25 the URL is that constant followed by 25. The
     * constant must therefore end where an id can be appended.
     */
    public static void GOOD_PRODUCT(int lastId, ResultCallBack<GoodProductBean> back) {
        OkGo.<String>get(API.GOOD_PRODUCT + lastId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("好货专场：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                GoodProductBean goodProductBean = gson.fromJson(result, GoodProductBean.class);
                                // Compares against the literal 1 rather than API.SUCCESS, so
                                // changing API.SUCCESS does not change this check; CHOICENESS and
                                // quick_grab do the same.
                                if (goodProductBean.getCode() == 1) {
                                    back.success(goodProductBean);
                                } else {
                                    back.error(goodProductBean.getCode(), goodProductBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                // Only JsonSyntaxException is mapped to API.Exception here.
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Same cursor pattern as GOOD_PRODUCT, a GET with lastId appended to API.CHOICENESS, reading
     * ChoicenessBean.
     */
    public static void CHOICENESS(int lastId, ResultCallBack<ChoicenessBean> back) {
        OkGo.<String>get(API.CHOICENESS + lastId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("精选单品：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                ChoicenessBean choicenessBean = gson.fromJson(result, ChoicenessBean.class);
                                // Success is the literal code 1 here as well, independent of
                                // API.SUCCESS.
                                if (choicenessBean.getCode() == 1) {
                                    back.success(choicenessBean);
                                } else {
                                    back.error(choicenessBean.getCode(), choicenessBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Reads the user's balance with only the token header and no form fields. Routing follows
     * API.SUCCESS.
     */
    public static void BALANCE(String token, ResultCallBack<BalanceBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/balance")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户资产：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Only a JsonSyntaxException from this parse becomes
                                // error(API.Exception, ...).
                                BalanceBean balanceBean = gson.fromJson(result, BalanceBean.class);
                                if (balanceBean.getCode() == API.SUCCESS) {
                                    back.success(balanceBean);
                                } else {
                                    back.error(balanceBean.getCode(), balanceBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Logs in with a mobile number and SMS code, no token. The result is a QuickLoginBean, the
     * same type BindMobile and ThirdLogin return.
     */
    public static void QUICK_LOGIN(String mobile, String code, ResultCallBack<QuickLoginBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/quick_login")
                .params("mobile", mobile)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("快捷登录：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Errors pass the server's code and msg straight through, so any
                                // user-facing text comes from the server.
                                QuickLoginBean quickLoginBean = gson.fromJson(result, QuickLoginBean.class);
                                if (quickLoginBean.getCode() == API.SUCCESS) {
                                    back.success(quickLoginBean);
                                } else {
                                    back.error(quickLoginBean.getCode(), quickLoginBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * GET to API.quick_grab with hour_type and min_id. On a GET, OkGo puts the params into the URL
     * query string rather than a body. lastId is sent as min_id.
     */
    public static void quick_grab(int hourInt, int lastId, ResultCallBack<QuickGrabBean> back) {
        OkGo.<String>get(API.quick_grab)
                .params("hour_type", hourInt)
                .params("min_id", lastId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("快抢：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                QuickGrabBean quickGrabBean = gson.fromJson(result, QuickGrabBean.class);
                                // Like the other two GET feeds, this one tests the literal 1.
                                if (quickGrabBean.getCode() == 1) {
                                    back.success(quickGrabBean);
                                } else {
                                    back.error(quickGrabBean.getCode(), quickGrabBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages messages with current_page as the only field. No token or user id is sent, so nothing
     * in this request identifies the user.
     */
    public static void jpush_msg(int currentPage, ResultCallBack<PushMsgBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/jpush_msg")
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("消息：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                PushMsgBean pushMsgBean = gson.fromJson(result, PushMsgBean.class);
                                if (pushMsgBean.getCode() == API.SUCCESS) {
                                    back.success(pushMsgBean);
                                } else {
                                    back.error(pushMsgBean.getCode(), pushMsgBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                // Parse failures report code 0 here, not API.Exception as in the
                                // login and feed methods above. Callers that tell the two apart
                                // need to check both values.
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages the withdrawal records of the token's user. type is passed through as an int filter,
     * and current_page selects the page.
     */
    public static void withdrawal_items(String token, int type, int currentPage, ResultCallBack<WithdrawBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/withdrawal_items")
                .headers("token", token)
                .params("type", type)
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("提现明细：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                WithdrawBean withdrawBean = gson.fromJson(result, WithdrawBean.class);
                                if (withdrawBean.getCode() == API.SUCCESS) {
                                    back.success(withdrawBean);
                                } else {
                                    back.error(withdrawBean.getCode(), withdrawBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                // A JsonSyntaxException becomes error(0, message); the message is
                                // Gson's text, not a user-facing string.
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Same request shape as withdrawal_items (token header, type, current_page), aimed at the
     * inout_detail endpoint and read as InoutBean.
     */
    public static void inout_detail(String token, int type, int currentPage, ResultCallBack<InoutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/inout_detail")
                .headers("token", token)
                .params("type", type)
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("收支明细：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                InoutBean inoutBean = gson.fromJson(result, InoutBean.class);
                                if (inoutBean.getCode() == API.SUCCESS) {
                                    back.success(inoutBean);
                                } else {
                                    back.error(inoutBean.getCode(), inoutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                // Code 0 marks a parse failure here, as in the other token-based
                                // list calls.
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Submits the orderInfo string under the key data with the token header. The reply is not
     * checked: getData() is passed to success even when the server's code is not a success value.
     * There is no try, so a body Gson cannot parse throws out of onSuccess instead of reaching
     * back.
     */
    public static void addorder(String token, String orderInfo, ResultCallBack<String> back) {
        OkGo.<String>post("https://api.shop.example/api/user/addorder")
                .headers("token", token)
                .params("data", orderInfo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("提交补单：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            Gson gson = new Gson();
                            MiBean miBean = gson.fromJson(result, MiBean.class);
                            // The caller receives only the data field as a string. It is null when
                            // the reply has no data key, because Gson leaves missing fields null.
                            back.success(miBean.getData());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages the user's orders by type, with the token header identifying the user. The reply is
     * read into OrderBean.
     */
    public static void user_order(String token, int type, int currentPage, ResultCallBack<OrderBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/user_order")
                .headers("token", token)
                .params("type", type)
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户订单列表：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                OrderBean orderBean = gson.fromJson(result, OrderBean.class);
                                if (orderBean.getCode() == API.SUCCESS) {
                                    // A success passes the whole bean on, so the caller reads the
                                    // page contents from it.
                                    back.success(orderBean);
                                } else {
                                    back.error(orderBean.getCode(), orderBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Asks for a converted link for one item with the token header. platform is fixed at 0, so
     * every call sends the same platform value.
     */
    public static void tatesurl(String token, String taobaoItemId, ResultCallBack<TatesUrlBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/tatesurl")
                .headers("token", token)
                .params("itemid", taobaoItemId)
                .params("platform", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("高佣转链：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Routing follows API.SUCCESS, and parse failures report 0.
                                TatesUrlBean tatesUrlBean = gson.fromJson(result, TatesUrlBean.class);
                                if (tatesUrlBean.getCode() == API.SUCCESS) {
                                    back.success(tatesUrlBean);
                                } else {
                                    back.error(tatesUrlBean.getCode(), tatesUrlBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Submits an invite code for the token's user under the key invitecode. The reply is read into
     * LoginOutBean, which here serves only as a code and msg holder.
     */
    public static void invitecode_add(String token, String inviteCode, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/invitecode_add")
                .headers("token", token)
                .params("invitecode", inviteCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户邀请码提交：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    // The success bean's code and msg are all the caller is
                                    // expected to use.
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Requests a withdrawal of amount for the token's user, together with a type and an SMS code.
     * amount is a float, which OkGo sends in its String.valueOf form, so 12.5f goes out as 12.5
     * and 10f as 10.0.
     */
    public static void apply_withdramal(String token, int type, float amount, String code, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/apply_withdramal")
                .headers("token", token)
                .params("type", type)
                .params("amount", amount)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("提现：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                // Only an API.SUCCESS code counts as accepted; any other code
                                // passes the server's msg to error.
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Posts to the same invitecode endpoint as InviteCode with the token header, but reads the
     * reply into InviteBean and reports parse failures as 0 instead of API.Exception.
     */
    public static void user_invitecode(String token, ResultCallBack<InviteBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/invitecode")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户邀请码：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Two bean types can read the same reply shape, so a change to
                                // that reply affects both this method and InviteCode.
                                InviteBean inviteBean = gson.fromJson(result, InviteBean.class);
                                if (inviteBean.getCode() == API.SUCCESS) {
                                    back.success(inviteBean);
                                } else {
                                    back.error(inviteBean.getCode(), inviteBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Requests an SMS code for mobile without a type field. The overload below adds an int type;
     * otherwise the two are identical.
     */
    public static void user_smscode(String mobile, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/smscode")
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("获取验证码：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // The reply carries no payload the caller needs beyond code and
                                // msg.
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Same endpoint as the one-argument user_smscode, with type added as a form field. Only the
     * log label differs otherwise.
     */
    public static void user_smscode(String mobile, int type, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/smscode")
                .params("mobile", mobile)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("获取类型验证码：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Routing follows API.SUCCESS; parse failures report 0.
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Saves an Alipay account for the token's user. The account string is sent under the key
     * zhifubao together with an SMS code.
     */
    public static void user_zhifubao(String token, String alipay, String code, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/zhifubao")
                .headers("token", token)
                .params("zhifubao", alipay)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("提交支付宝：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                // The caller only learns whether the server accepted the account;
                                // nothing is returned beyond code and msg.
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Changes the token user's phone to phone, confirmed by an SMS code. This is the only method
     * whose onError also logs the error body.
     */
    public static void user_resetmobile(String token, String phone, String code, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/resetmobile")
                .headers("token", token)
                .params("mobile", phone)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("修改手机号：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error body is logged, but the caller still gets only the HTTP status
                        // and the fixed message.
                        LogUtils.e(response.body());
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Loads one item's detail by itemid into ProductDetailBean.
     */
    public static void goods_detail(String itemId, ResultCallBack<ProductDetailBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/detail")
                .params("itemid", itemId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("商品详情：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // goods_excellent_article_detail fills the same bean type from a
                                // different endpoint, so a change to ProductDetailBean affects
                                // both.
                                ProductDetailBean productDetailBean = gson.fromJson(result, ProductDetailBean.class);
                                if (productDetailBean.getCode() == API.SUCCESS) {
                                    back.success(productDetailBean);
                                } else {
                                    back.error(productDetailBean.getCode(), productDetailBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Loads a copywriting item's detail by itemid. It reads the same ProductDetailBean as
     * goods_detail, and the request differs only in endpoint.
     */
    public static void goods_excellent_article_detail(String itemId, ResultCallBack<ProductDetailBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/excellent_article_detail")
                .params("itemid", itemId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("文案详情：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                ProductDetailBean productDetailBean = gson.fromJson(result, ProductDetailBean.class);
                                // Success and error routing match goods_detail exactly.
                                if (productDetailBean.getCode() == API.SUCCESS) {
                                    back.success(productDetailBean);
                                } else {
                                    back.error(productDetailBean.getCode(), productDetailBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages the goods of one subject, given by subjectId and current_page, into GoodsBean.
     */
    public static void goods_subject_goods(int subjectId, int currentPage, ResultCallBack<GoodsBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/subject_goods")
                .params("subject_id", subjectId)
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("专题商品列表：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // GoodsBean is also filled by goods_search, goods_view_list and
                                // the goods_items overloads, so a change to it reaches all of
                                // those calls.
                                GoodsBean goodsBean = gson.fromJson(result, GoodsBean.class);
                                if (goodsBean.getCode() == API.SUCCESS) {
                                    back.success(goodsBean);
                                } else {
                                    back.error(goodsBean.getCode(), goodsBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Fetches hot search keywords with no parameters, into HotSearchBean.
     */
    public static void goods_hotkey(ResultCallBack<HotSearchBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/hotkey")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("热搜关键词：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                HotSearchBean hotSearchBean = gson.fromJson(result, HotSearchBean.class);
                                if (hotSearchBean.getCode() == API.SUCCESS) {
                                    // A successful bean goes to the caller whole, keyword list
                                    // included.
                                    back.success(hotSearchBean);
                                } else {
                                    back.error(hotSearchBean.getCode(), hotSearchBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Searches goods by keyword with paging and an int sort. Unlike taobaoSearch it sends no ip or
     * filter flags.
     */
    public static void goods_search(String searchStr, int currentPage, int sort, ResultCallBack<GoodsBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/search")
                .params("keyword", searchStr)
                .params("current_page", currentPage)
                .params("sort", sort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("商品搜索：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Search results share the GoodsBean type with the other goods
                                // list calls.
                                GoodsBean goodsBean = gson.fromJson(result, GoodsBean.class);
                                if (goodsBean.getCode() == API.SUCCESS) {
                                    back.success(goodsBean);
                                } else {
                                    back.error(goodsBean.getCode(), goodsBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Loads the home banner subjects into BannerBean. This method catches any Exception and
     * reports a fixed server-crash message instead of the exception text.
     */
    public static void goods_subject(ResultCallBack<BannerBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/subject")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("首页广告栏" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                BannerBean bannerBean = gson.fromJson(result, BannerBean.class);
                                if (bannerBean.getCode() == API.SUCCESS) {
                                    back.success(bannerBean);
                                } else {
                                    back.error(bannerBean.getCode(), bannerBean.getMsg());
                                }
                            } catch (Exception e) {
                                // The exception itself is neither logged nor passed on, so the
                                // cause is lost.
                                back.error(API.Exception, "服务器崩溃啦！o(╥﹏╥)o");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages the token user's viewed goods into GoodsBean.
     */
    public static void goods_view_list(String token, int currentPage, ResultCallBack<GoodsBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/view_list")
                .headers("token", token)
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("历史商品：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                GoodsBean goodsBean = gson.fromJson(result, GoodsBean.class);
                                // Only an API.SUCCESS code delivers the page.
                                if (goodsBean.getCode() == API.SUCCESS) {
                                    back.success(goodsBean);
                                } else {
                                    back.error(goodsBean.getCode(), goodsBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Changes the token user's password. The signature takes newPwd before oldPwd, while the
     * request sends oldPwd under code and newPwd under newpassword. A call site that passes old
     * before new swaps the two.
     */
    public static void user_psdupdate(String token, String newPwd, String oldPwd, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/psdupdate")
                .headers("token", token)
                .params("code", oldPwd)
                .params("newpassword", newPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("修改密码：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                // The server's msg on failure is passed through, so the reason for
                                // a rejected password reaches the caller unchanged.
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Updates the token user's nickname, read back as a code and msg only.
     */
    public static void user_nickname_update(String token, String nickname, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/nickname_update")
                .headers("token", token)
                .params("nickname", nickname)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户昵称修改：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                // Routing follows API.SUCCESS; parse failures report 0.
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Uploads the avatar file with the token header. A File value in OkGo params makes the request
     * a multipart form upload rather than URL-encoded fields.
     */
    public static void user_image_upload(String token, File image, ResultCallBack<UserHeadBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/image_upload")
                .headers("token", token)
                .params("image", image)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("头像上传：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // The reply is read into UserHeadBean rather than LoginOutBean,
                                // unlike the other profile updates.
                                UserHeadBean userHeadBean = gson.fromJson(result, UserHeadBean.class);
                                if (userHeadBean.getCode() == API.SUCCESS) {
                                    back.success(userHeadBean);
                                } else {
                                    back.error(userHeadBean.getCode(), userHeadBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Resets a forgotten password using mobile, new password and SMS code. No token is sent.
     */
    public static void user_psdreset(String phone, String pwd, String code, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/psdreset")
                .params("mobile", phone)
                .params("password", pwd)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("忘记密码：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                                // The caller learns only whether the reset was accepted.
                                if (loginOutBean.getCode() == API.SUCCESS) {
                                    back.success(loginOutBean);
                                } else {
                                    back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Pages curated copy articles with current_page only, into WenAnBean.
     */
    public static void goods_excellent_articles(int currentPage, ResultCallBack<WenAnBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/excellent_articles")
                .params("current_page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("精编文案：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                WenAnBean wenAnBean = gson.fromJson(result, WenAnBean.class);
                                // Routing follows API.SUCCESS; parse failures report 0.
                                if (wenAnBean.getCode() == API.SUCCESS) {
                                    back.success(wenAnBean);
                                } else {
                                    back.error(wenAnBean.getCode(), wenAnBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Checks an SMS code for phone. There is no try here, so a malformed body or a null bean
     * throws out of onSuccess and back hears nothing.
     */
    public static void user_checkcode(String phone, String smsCode, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/checkcode")
                .params("mobile", phone)
                .params("code", smsCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("验证码验证：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            Gson gson = new Gson();
                            LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                            // A valid code yields success with the bean; any other code passes the
                            // server's msg to error.
                            if (loginOutBean.getCode() == API.SUCCESS) {
                                back.success(loginOutBean);
                            } else {
                                back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Registers with mobile, password, SMS code and invite code, sending the invite code even if
     * it is empty. Like user_checkcode, there is no exception handling around parsing.
     */
    public static void user_register(String phone, String pwd, String code, String inviteCode, ResultCallBack<LoginOutBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/register")
                .params("mobile", phone)
                .params("password", pwd)
                .params("code", code)
                .params("invitecode", inviteCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("注册：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            Gson gson = new Gson();
                            LoginOutBean loginOutBean = gson.fromJson(result, LoginOutBean.class);
                            // Success carries only the server's code and msg.
                            if (loginOutBean.getCode() == API.SUCCESS) {
                                back.success(loginOutBean);
                            } else {
                                back.error(loginOutBean.getCode(), loginOutBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Loads the token user's profile. On a success code, the raw reply body is passed to
     * SPUtils.saveUserInfo before back.success runs. A success handler reading the stored info
     * therefore sees the new data, and a failure code stores nothing.
     */
    public static void user_userinfo(Context context, String token, ResultCallBack<UserInfoBean> back) {
        OkGo.<String>post("https://api.shop.example/api/user/userinfo")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户信息：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                                if (userInfoBean.getCode() == API.SUCCESS) {
                                    // The raw JSON string is handed on rather than the parsed
                                    // bean, so whatever reads it later parses it again.
                                    SPUtils.saveUserInfo(context,response.body());
                                    back.success(userInfoBean);
                                } else {
                                    back.error(userInfoBean.getCode(), userInfoBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Posts the orderInfo argument under data as a login request, no token. Like addorder, the
     * code is not checked: getData() goes to success whatever the server's code. Only a syntax
     * error becomes error(API.Exception, ...).
     */
    public static void user_login(String orderInfo, ResultCallBack<String> back) {
        OkGo.<String>post("https://api.shop.example/api/user/login")
                .params("data", orderInfo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("用户登录：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                MiBean miBean = gson.fromJson(result, MiBean.class);
                                // A null bean here throws NullPointerException, which this
                                // JsonSyntaxException clause does not catch.
                                back.success(miBean.getData());
                            } catch (JsonSyntaxException e) {
                                back.error(API.Exception, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Loads the goods categories with no parameters. There is no try, so a body Gson cannot parse
     * throws out of onSuccess instead of reaching back.
     */
    public static void goods_category(ResultCallBack<GoodsCategoryBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/category")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("商品分类：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            Gson gson = new Gson();
                            GoodsCategoryBean goodsCategoryBean = gson.fromJson(result, GoodsCategoryBean.class);
                            // Routing follows API.SUCCESS when parsing succeeds.
                            if (goodsCategoryBean.getCode() == API.SUCCESS) {
                                back.success(goodsCategoryBean);
                            } else {
                                back.error(goodsCategoryBean.getCode(), goodsCategoryBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * First of three goods_items overloads on the same endpoint. This one adds a String type and
     * an int sort to current_page and cid. Parse failures report 0.
     */
    public static void goods_items(int currentPage, int cid, String type, int sort, ResultCallBack<GoodsBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/items")
                .params("current_page", currentPage)
                .params("cid", cid)
                .params("type", type)
                .params("sort", sort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("商品列表：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // All three overloads read GoodsBean, so they differ only in which
                                // fields are sent and how failures are reported.
                                GoodsBean goodsBean = gson.fromJson(result, GoodsBean.class);
                                if (goodsBean.getCode() == API.SUCCESS) {
                                    back.success(goodsBean);
                                } else {
                                    back.error(goodsBean.getCode(), goodsBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * The shortest overload sends only current_page and cid. It catches any Exception and reports
     * the fixed server-crash text as API.Exception.
     */
    public static void goods_items(int currentPage, int cid, ResultCallBack<GoodsBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/items")
                .params("current_page", currentPage)
                .params("cid", cid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("商品列表" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                GoodsBean goodsBean = gson.fromJson(result, GoodsBean.class);
                                if (goodsBean.getCode() == API.SUCCESS) {
                                    back.success(goodsBean);
                                } else {
                                    back.error(goodsBean.getCode(), goodsBean.getMsg());
                                }
                            } catch (Exception e) {
                                // The exception is dropped without logging; the caller cannot see
                                // the cause.
                                back.error(API.Exception, "服务器崩溃啦！o(╥﹏╥)o");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * This overload sends col alongside current_page and cid. Parse failures report 0 and the Gson
     * message.
     */
    public static void goods_items(int currentPage, int cid, int col, ResultCallBack<GoodsBean> back) {
        OkGo.<String>post("https://api.shop.example/api/goods/items")
                .params("current_page", currentPage)
                .params("cid", cid)
                .params("col", col)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("商品列表：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // Only JsonSyntaxException is caught, unlike the two-argument
                                // overload, which catches everything.
                                GoodsBean goodsBean = gson.fromJson(result, GoodsBean.class);
                                if (goodsBean.getCode() == API.SUCCESS) {
                                    back.success(goodsBean);
                                } else {
                                    back.error(goodsBean.getCode(), goodsBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }

    /**
     * Requests a tkl for an item. The itemId argument is sent under text, couponUrl under url and
     * picUrl under logo, so the field names on the wire do not match the parameter names.
     */
    public static void taobao_tkl(String itemId, String couponUrl, String picUrl, ResultCallBack<TklBean> back) {
        OkGo.<String>post("https://api.shop.example/api/taobao/tkl")
                .params("text", itemId)
                .params("url", couponUrl)
                .params("logo", picUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("获取淘口令：" + response.body());
                        String result = response.body();
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                // The reply is read into TklBean, and the caller reads the
                                // generated text from it on success.
                                TklBean tklBean = gson.fromJson(result, TklBean.class);
                                if (tklBean.getCode() == API.SUCCESS) {
                                    back.success(tklBean);
                                } else {
                                    back.error(tklBean.getCode(), tklBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                // A JsonSyntaxException here becomes error(0, message), as in the
                                // other later methods.
                                back.error(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The transport-failure path is the same as in every other method: the
                        // HTTP status plus the fixed message.
                        back.error(response.code(), "哎呀，没有网啦！");
                    }
                });
    }
}
