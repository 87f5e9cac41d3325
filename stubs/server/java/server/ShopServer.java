// Stand-in for the app's backend (api.shop.example/api/...), the haodanku goods feeds (v2.api.haodanku.com) and
// pv.sohu.com/cityjson: a small HTTP server (JDK com.sun.net.httpserver + Gson) keeping its state in memory over
// the seed data in seed.json (class path). Replies have the JSON shape of the app's entity beans.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * All state lives only in memory and is rebuilt from seed.json on each start. Accounts, tokens,
 * codes, orders and uploads made through this stub are gone when the process ends.
 */
public class ShopServer implements HttpHandler {
    private static final int PAGE_SIZE = 10;
    /** Same key and iv as TaoBaoOrderHelper / AesEncryptionUtil (UTF-8, zero-padded to 16 bytes). */
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";
    private static final Set<String> NEED_TOKEN = Set.of("user/invitecode", "user/balance", "user/withdrawal_items",
            "user/inout_detail", "user/addorder", "user/user_order", "user/invitecode_add", "user/apply_withdramal",
            "user/zhifubao", "user/resetmobile", "user/psdupdate", "user/nickname_update", "user/image_upload",
            "user/userinfo", "goods/tatesurl", "goods/view_list");
    private static final String[] ORDER_STATUS = {"", "已付款", "已收货", "已结算"};

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random mRandom = new Random();
    private final JsonObject mSeed;
    private final Map<String, JsonObject> mGoods = new LinkedHashMap<>();
    private final Map<String, User> mUsers = new HashMap<>();          // by mobile
    private final Map<String, User> mTokens = new HashMap<>();
    private final Map<String, User> mThird = new HashMap<>();          // "type:uid" -> user
    private final Map<String, Map<String, String>> mCodes = new HashMap<>(); // mobile -> sms type -> code
    private final Map<String, String> mLastCode = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private final Map<String, String> mTkl = new HashMap<>();
    private final Map<String, Integer> mReads = new HashMap<>();
    private final Set<String> mOrderNos = new HashSet<>();
    private HttpServer mServer;
    private ExecutorService mExecutor;
    // the request being handled (requests are handled one at a time)
    private Map<String, String> mParams;
    private Map<String, byte[]> mFiles;
    private String mBase;

    static class User {
        int uid, level = 1, inviter;
        String mobile, password = "", nickname, image = "", zhifubao = "", invitecode;
        long regTime = System.currentTimeMillis();
        BigDecimal[] money = new BigDecimal[3];                          // [1] amount (省钱), [2] earnamount (赚钱)
        List<Map<String, Object>> orders = new ArrayList<>(), inout = new ArrayList<>(),
                withdraws = new ArrayList<>(), msgs = new ArrayList<>();
        List<String> views = new ArrayList<>();
    }

    public ShopServer() {
        mSeed = JsonParser.parseReader(new InputStreamReader(ShopServer.class.getResourceAsStream("/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : mSeed.getAsJsonArray("goods")) mGoods.put(text(e, "id"), e.getAsJsonObject());
        for (JsonElement e : mSeed.getAsJsonArray("users")) {
            User u = newUser(text(e, "mobile"));
            u.password = text(e, "password");
            u.nickname = text(e, "nickname");
            u.invitecode = text(e, "invitecode");
            u.regTime -= 30L * 86400000;
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ShopServer listening on port " + server.getPort());
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.mServer = HttpServer.create(new InetSocketAddress(port), 0);
        s.mServer.createContext("/", s);
        s.mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        s.mServer.setExecutor(s.mExecutor);
        s.mServer.start();
        return s;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The last SMS code sent to this mobile (what the console printed), or null. */
    public synchronized String lastCode(String mobile) {
        return mLastCode.get(mobile);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                mParams = new HashMap<>();
                mFiles = new HashMap<>();
                mBase = "http://" + ex.getRequestHeaders().getFirst("Host");
                parseForm(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type);
                else parseForm(new String(body, StandardCharsets.UTF_8));
                reply = route(ex.getRequestURI().getPath(), mTokens.get(ex.getRequestHeaders().getFirst("token")),
                        ex.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = ack(500, "服务器错误");
        }
        int status = reply == null ? 404 : 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "application/javascript;charset=utf-8";
        } else {
            out = mGson.toJson(reply == null ? ack(404, "资源不存在") : reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, User u, String ip) throws Exception {
        if (path.startsWith("/img/")) return image(path.substring(5));
        if (path.startsWith("/uploads/")) return mUploads.get(path.substring(9));
        if (path.equals("/cityjson")) {
            // The public cityjson service reports the caller's region code and name. This stub
            // echoes only the caller's IP and always answers cid CN and cname 中国.
            return "var returnCitySN = " + mGson.toJson(fields("cip", ip, "cid", "CN", "cname", "中国")) + ";";
        }
        String feed = path.split("/").length > 1 ? path.split("/")[1] : "";
        switch (feed) {
            case "subject_hot":
                return feedPage(list("subject_hot", this::hotItem), segment(path, "min_id"));
            case "selected_item":
                return feedPage(list("selected_item", this::selectedItem), segment(path, "min_id"));
            case "fastbuy":
                JsonArray slot = mSeed.getAsJsonObject("fastbuy").getAsJsonArray(param("hour_type"));
                if (slot == null) return ack(0, "没有数据");
                return feedPage(ids(slot).stream().map(id -> pick(mGoods.get(id), "itemid", "itempic", "itemshorttitle",
                        "itemsale", "itemprice", "itemendprice", "couponmoney")).collect(Collectors.toList()),
                        intParam("min_id", 1));
            case "talent_info":
                return talentInfo();
            case "man_articles":
                String tid = segment(path, "talent_id");
                List<Object> list = articles().stream().filter(a -> text(a, "talent_id").equals(tid))
                        .map(a -> pick(article(a), "id", "talent_id", "name", "shorttitle", "talentcat", "itemnum",
                                "article_banner")).collect(Collectors.toList());
                return list.isEmpty() ? ack(0, "没有数据") : fields("code", 1, "msg", "成功", "data", list);
            case "talent_article":
                String aid = segment(path, "id");
                for (JsonObject a : articles()) {
                    if (text(a, "id").equals(aid)) return fields("code", 1, "msg", "成功", "data", articleDetail(a));
                }
                return ack(0, "没有数据");
            case "api":
                break;
            default:
                return null;
        }
        String api = path.length() > 5 ? path.substring(5) : "";
        if (NEED_TOKEN.contains(api) && u == null) {
            return api.equals("user/addorder") ? encrypted(ack(1001, "登录失效")) : ack(1001, "登录失效");
        }
        switch (api) {
            // ---- goods ----
            case "goods/items": {
                int cid = intParam("cid", 0), col = intParam("col", 0);
                String type = param("type");
                return ok(page(sortGoods(goods(g -> (cid <= 0 || number(g, "cid") == cid) && inCol(g, col)
                        && (type.isEmpty() || text(g, "son").equals(type) || text(g, "title").contains(type))),
                        intParam("sort", 1)), this::goodsItem));
            }
            case "goods/search": {
                String[] words = param("keyword").trim().toLowerCase().split("\\s+");
                return ok(page(sortGoods(goods(g -> matches(g, words)), intParam("sort", 1)), this::goodsItem));
            }
            case "goods/subject":
                return ok(stream("subjects").map(sj -> fields("name", text(sj, "name"),
                        "cms_image", mBase + "/img/banner_" + text(sj, "id") + ".jpg", "action", text(sj, "id")))
                        .collect(Collectors.toList()));
            case "goods/subject_goods": {
                JsonObject sj = stream("subjects").filter(o -> text(o, "id").equals(param("subject_id"))).findFirst()
                        .orElse(null);
                if (sj == null) return ack(404, "专题不存在");
                return ok(page(ids(sj.getAsJsonArray("goods")), id -> goodsItem(mGoods.get(id))));
            }
            case "goods/hotkey":
                return ok(ids(mSeed.getAsJsonArray("hotkeys")));
            case "goods/category":
                return ok(stream("categories").map(this::category).collect(Collectors.toList()));
            case "goods/detail":
            case "goods/excellent_article_detail": {
                JsonObject g = mGoods.get(param("itemid"));
                if (g == null) return ack(404, "商品不存在");
                if (u != null) {
                    u.views.remove(text(g, "id"));
                    u.views.add(0, text(g, "id"));
                }
                return ok(goodsItem(g));
            }
            case "goods/item_pic":
                if (!mGoods.containsKey(param("id"))) return ack(404, "商品不存在");
                return ok(Arrays.asList(pics(param("id"), "_d", 4).split(",")));
            case "goods/view_list":
                return ok(page(u.views, id -> goodsItem(mGoods.get(id))));
            case "goods/excellent_articles":
                return ok(page(list("excellent_articles", w -> {
                    Map<String, Object> item = pick(mGoods.get(text(w, "goods")), "itemid", "itemshorttitle",
                            "itempic", "shoptype", "itemprice", "itemendprice", "couponmoney");
                    item.put("copy_text", text(w, "copy_text"));
                    return item;
                }), Function.identity()));
            case "goods/tatesurl":
                if (!mGoods.containsKey(param("itemid"))) return ack(404, "商品不存在");
                u.views.remove(param("itemid"));   // opening the buy link also leaves a footprint
                u.views.add(0, param("itemid"));
                return ok(fields("url", "https://uland.taobao.com/coupon/edetail?itemId=" + param("itemid")));
            case "goods/share_ad": {
                String text = param("itemshorttitle") + "\n原价¥" + param("itemprice") + "，券后¥" + param("itemendprice")
                        + "\n优惠券" + param("couponmoney") + "元，已售" + param("itemsale") + "件"
                        + (param("tkl").isEmpty() ? "" : "\n复制这条信息" + param("tkl") + "，打开手机淘宝领券下单");
                return ok(fields("image", mBase + "/img/share_" + param("itemid") + ".jpg", "text", text));
            }
            // ---- taobao ----
            case "taobao/wuliao": {
                JsonArray cat = mSeed.getAsJsonObject("wuliao").getAsJsonArray(param("cat_id"));
                if (cat == null) return ack(404, "分类不存在");
                boolean jhs = param("cat_id").equals("51");
                return ok(page(ids(cat), id -> jhs ? juHuaSuan(mGoods.get(id)) : wuLiao(mGoods.get(id))));
            }
            case "taobao/search": {
                String[] words = param("q").trim().toLowerCase().split("\\s+");
                // the app sends its lowest price as end_price and its highest as start_price
                double min = doubleParam("end_price"), max = doubleParam("start_price");
                List<JsonObject> found = goods(g -> matches(g, words) && price(g, "price") >= min
                        && (max <= 0 || price(g, "price") <= max) && (intParam("free_ship", 0) == 0 || number(g, "ship") == 1)
                        && (intParam("is_tmall", 0) == 0 || text(g, "shop").equals("B"))
                        && (intParam("is_overseas", 0) == 0 || number(g, "oversea") == 1)
                        && (intParam("need_prepay", 0) == 0 || number(g, "prepay") == 1));
                if (found.isEmpty()) return ack(15, "没有找到相关商品");
                int sort = intParam("sort", 0);
                if (sort == 1) found.sort(Comparator.comparingInt((JsonObject g) -> number(g, "sale")).reversed());
                if (sort == 2 || sort == 3) found.sort(Comparator.comparingDouble(g -> price(g, "price")));
                if (sort == 2) Collections.reverse(found);
                return ok(page(found, this::taobaoItem));
            }
            case "taobao/tkl": {
                // The code is made up here from random letters and digits rather than issued by
                // the shop platform. It is stored per text, so the same text gets the same code
                // until the server restarts.
                String tkl = mTkl.computeIfAbsent(param("text"), k -> "￥" + randomCode(11, true) + "￥");
                return ok(fields("tkl", tkl));
            }
            // ---- user: codes and login ----
            case "user/smscode": {
                if (!param("mobile").matches("1\\d{10}")) return ack(400, "手机号格式错误");
                // No SMS is sent here. The code is only printed and kept for lastCode. checkCode
                // later accepts it under any sms type, because it searches all codes stored for
                // the mobile.
                String code = String.valueOf(1000 + mRandom.nextInt(9000));
                mCodes.computeIfAbsent(param("mobile"), k -> new HashMap<>()).put(param("type"), code);
                mLastCode.put(param("mobile"), code);
                System.out.println("[sms] " + param("mobile") + " -> " + code);
                return ack(200, "验证码发送成功");
            }
            case "user/checkcode":
                return checkCode(param("mobile")) ? ack(200, "验证成功") : ack(400, "验证码错误");
            case "user/quick_login": {
                if (!checkCode(param("mobile"))) return ack(400, "验证码错误");
                User user = mUsers.get(param("mobile"));
                return loggedIn(user == null ? newUser(param("mobile")) : user, user == null);
            }
            case "user/third_login": {
                User user = mThird.get(param("type") + ":" + param("uid"));
                return user == null ? ack(99, "请先绑定手机号") : loggedIn(user, false);
            }
            case "user/bind_mobile": {
                if (param("uid").isEmpty()) return ack(400, "授权信息错误");
                if (!checkCode(param("mobile"))) return ack(400, "验证码错误");
                User user = mUsers.get(param("mobile"));
                boolean isNew = user == null;
                if (isNew) user = newUser(param("mobile"));
                mThird.put(param("type") + ":" + param("uid"), user);
                return loggedIn(user, isNew);
            }
            case "user/register": {
                if (!param("mobile").matches("1\\d{10}")) return ack(400, "手机号格式错误");
                if (mUsers.containsKey(param("mobile"))) return ack(400, "该手机号已注册");
                if (!checkCode(param("mobile"))) return ack(400, "验证码错误");
                if (param("password").length() < 6) return ack(400, "密码不能少于6位");
                User inviter = byInviteCode(param("invitecode"));
                if (!param("invitecode").isEmpty() && inviter == null) return ack(400, "邀请码不存在");
                User user = newUser(param("mobile"));
                user.password = param("password");
                user.inviter = inviter == null ? 0 : inviter.uid;
                return ack(200, "注册成功");
            }
            case "user/login": {
                JsonObject login = decrypt(param("data"));
                User user = login == null ? null : mUsers.get(text(login, "mobile"));
                if (user == null || user.password.isEmpty() || !user.password.equals(text(login, "password"))) {
                    return encrypted(ack(400, "账号或密码错误"));
                }
                return encrypted(loggedIn(user, false));
            }
            case "user/psdreset": {
                User user = mUsers.get(param("mobile"));
                if (user == null) return ack(400, "该手机号未注册");
                if (!checkCode(param("mobile"))) return ack(400, "验证码错误");
                if (param("password").length() < 6) return ack(400, "密码不能少于6位");
                user.password = param("password");
                return ack(200, "密码重置成功");
            }
            // ---- user: account (token checked above) ----
            case "user/userinfo":
                return ok(fields("nickname", u.nickname, "image", u.image, "mobile", u.mobile, "zhifubao", u.zhifubao,
                        "invitecode", u.invitecode, "amount", money(u.money[1]), "earnamount", money(u.money[2]),
                        "level", u.level, "regdays", (int) ((System.currentTimeMillis() - u.regTime) / 86400000),
                        "inviter", u.inviter));
            case "user/balance":
                return ok(fields("amount", money(u.money[1]), "earnamount", money(u.money[2])));
            case "user/psdupdate":
                if (!(u.password.equals(param("code")) && !u.password.isEmpty()) && !checkCode(u.mobile)) {
                    return ack(400, "原密码错误");
                }
                if (param("newpassword").length() < 6) return ack(400, "密码不能少于6位");
                u.password = param("newpassword");
                return ack(200, "密码修改成功");
            case "user/nickname_update":
                if (param("nickname").trim().isEmpty()) return ack(400, "昵称不能为空");
                u.nickname = param("nickname").trim();
                return ack(200, "昵称修改成功");
            case "user/zhifubao":
                if (param("zhifubao").trim().isEmpty()) return ack(400, "支付宝格式错误");
                if (!checkCode(u.mobile)) return ack(400, "验证码错误");
                u.zhifubao = param("zhifubao").trim();
                return ack(200, "支付宝绑定成功");
            case "user/resetmobile":
                if (!param("mobile").matches("1\\d{10}")) return ack(400, "手机号格式错误");
                if (!checkCode(param("mobile"))) return ack(400, "验证码错误");
                if (mUsers.containsKey(param("mobile"))) return ack(400, "该手机号已被使用");
                mUsers.remove(u.mobile);
                u.mobile = param("mobile");
                mUsers.put(u.mobile, u);
                return ack(200, "手机号修改成功");
            case "user/invitecode":
                return ok(fields("invitecode", u.invitecode));
            case "user/invitecode_add": {
                User inviter = byInviteCode(param("invitecode"));
                if (inviter == null) return ack(400, "邀请码不存在");
                if (inviter == u) return ack(400, "不能填写自己的邀请码");
                if (u.inviter != 0) return ack(400, "您已填写过邀请码");
                if (System.currentTimeMillis() - u.regTime > 15L * 86400000) return ack(400, "注册超过15天，不能填写邀请码");
                u.inviter = inviter.uid;
                return ack(200, "邀请码提交成功");
            }
            case "user/image_upload": {
                byte[] image = mFiles.get("image");
                if (image == null || image.length == 0) return ack(400, "请选择图片");
                String name = "u" + u.uid + "_" + System.currentTimeMillis() + param("image").replaceAll("^[^.]*", "");
                mUploads.put(name, image);
                u.image = mBase + "/uploads/" + name;
                return ok(fields("image", u.image));
            }
            // Nothing pays out here. The balance is cut at once, and the withdrawal record stays
            // 审核中 for good because no other endpoint changes it.
            case "user/apply_withdramal": {
                int type = intParam("type", 0);
                if (type != 1 && type != 2) return ack(400, "提现类型错误");
                if (!checkCode(u.mobile)) return ack(400, "验证码错误");
                if (u.zhifubao.isEmpty()) return ack(400, "请绑定支付宝账号");
                BigDecimal amount;
                try {
                    amount = new BigDecimal(param("amount")).setScale(2, RoundingMode.DOWN);
                } catch (NumberFormatException e) {
                    return ack(400, "请填写金额");
                }
                if (amount.compareTo(new BigDecimal(100)) < 0) return ack(400, "提现金额不能少于100");
                if (amount.compareTo(u.money[type]) > 0) return ack(400, "余额不足");
                u.money[type] = u.money[type].subtract(amount);
                u.withdraws.add(0, fields("type", type, "amount", money(amount), "status", "审核中", "createtime", now()));
                u.inout.add(0, fields("type", type, "amount", "-" + money(amount), "create_time", now()));
                u.msgs.add(0, fields("title", "提现申请已提交", "des", "您申请提现" + money(amount) + "元到支付宝" + u.zhifubao
                        + "，预计1-3个工作日到账。", "image_url", "", "create_time", System.currentTimeMillis() / 1000));
                return ack(200, "提现申请成功");
            }
            case "user/withdrawal_items":
                return ok(page(ofType(u.withdraws, intParam("type", 0)), w -> pick(w, "amount", "status", "createtime")));
            case "user/inout_detail":
                return ok(page(ofType(u.inout, intParam("type", 0)), w -> pick(w, "amount", "create_time")));
            case "user/user_order": {
                int type = intParam("type", 0);
                return ok(page(u.orders.stream().filter(o -> type <= 0 || o.get("orderstatus").equals(
                        ORDER_STATUS[Math.min(type, 3)])).collect(Collectors.toList()), Function.identity()));
            }
            case "user/addorder": {
                // Orders are not looked up anywhere. Each new, non-blank number becomes an order
                // marked 已付款, and order picks its goods from the number's hash.
                JsonObject order = decrypt(param("data"));
                if (order == null || !order.has("orderno")) return encrypted(ack(400, "订单数据错误"));
                int added = 0;
                for (String no : text(order, "orderno").split(",")) {
                    if (!no.trim().isEmpty() && mOrderNos.add(no.trim())) {
                        u.orders.add(0, order(no.trim(), "已付款", null, null));
                        added++;
                    }
                }
                return encrypted(ack(200, "补单成功，新增" + added + "个订单"));
            }
            case "user/jpush_msg": {
                List<Map<String, Object>> msgs = new ArrayList<>(u == null ? List.of() : u.msgs);
                stream("messages").forEach(o -> msgs.add(fields("title", text(o, "title"), "des", text(o, "des"),
                        "image_url", text(o, "image").isEmpty() ? "" : mBase + text(o, "image"),
                        "create_time", o.get("time").getAsLong())));
                return ok(page(msgs, Function.identity()));
            }
            default:
                return ack(404, "接口不存在");
        }
    }

    // ---------------- users ----------------

    private User newUser(String mobile) {
        User u = new User();
        u.uid = 10000 + mUsers.size() + 1;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        do {
            u.invitecode = randomCode(6, false);
        } while (byInviteCode(u.invitecode) != null);
        JsonObject starter = mSeed.getAsJsonObject("starter");
        u.money[1] = new BigDecimal(text(starter, "amount"));
        u.money[2] = new BigDecimal(text(starter, "earnamount"));
        String time = now();
        for (JsonElement e : starter.getAsJsonArray("inout")) {
            u.inout.add(fields("type", number(e, "type"), "amount", text(e, "amount"), "create_time", time));
        }
        for (JsonElement e : starter.getAsJsonArray("orders")) {
            String no;
            do {
                no = "2" + String.format("%017d", Math.abs(mRandom.nextLong()) % 100000000000000000L);
            } while (!mOrderNos.add(no));
            u.orders.add(order(no, text(e, "status"), mGoods.get(text(e, "goods")), text(e, "effect")));
        }
        mUsers.put(mobile, u);
        return u;
    }

    private Map<String, Object> loggedIn(User u, boolean isNew) {
        String token = randomCode(32, true);
        mTokens.put(token, u);
        return ok(fields("token", token, "is_reg", isNew ? 1 : 0));
    }

    private User byInviteCode(String code) {
        return mUsers.values().stream().filter(x -> x.invitecode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private boolean checkCode(String mobile) {
        return !param("code").isEmpty() && mCodes.getOrDefault(mobile, Map.of()).containsValue(param("code"));
    }

    /** An order of the user: goods chosen by the order number unless given, rebate = 10% of the coupon unless given. */
    private Map<String, Object> order(String no, String status, JsonObject g, String effect) {
        List<JsonObject> all = new ArrayList<>(mGoods.values());
        if (g == null) g = all.get(Math.floorMod(no.hashCode(), all.size()));
        return fields("orderno", no, "iteminfo", text(g, "title"), "orderstatus", status,
                "user_effect", effect != null ? effect : money(new BigDecimal(text(g, "coupon")).multiply(new BigDecimal("0.1"))));
    }

    private static List<Map<String, Object>> ofType(List<Map<String, Object>> list, int type) {
        return list.stream().filter(o -> o.get("type").equals(type)).collect(Collectors.toList());
    }

    /** user/login and user/addorder answer {"data": AES(json)} (MiBean). */
    private Map<String, Object> encrypted(Object reply) throws Exception {
        return fields("data", aes(Cipher.ENCRYPT_MODE, mGson.toJson(reply)));
    }

    private JsonObject decrypt(String data) {
        try {
            return JsonParser.parseString(aes(Cipher.DECRYPT_MODE, data)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static String aes(int mode, String s) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"),
                new IvParameterSpec(Arrays.copyOf(AES_IV.getBytes(StandardCharsets.UTF_8), 16)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(c.doFinal(Base64.getDecoder().decode(s.trim())), StandardCharsets.UTF_8);
    }

    // ---------------- goods ----------------

    private List<JsonObject> goods(Predicate<JsonObject> filter) {
        return mGoods.values().stream().filter(filter).collect(Collectors.toList());
    }

    /** Columns: 1 9.9包邮, 2 品牌特卖, 3 爆款, 4 优选, 5 直播; 0 or -1 = all. */
    private boolean inCol(JsonObject g, int col) {
        switch (col) {
            case 1: return price(g, "end") <= 9.9 && number(g, "ship") == 1;
            case 2: return number(g, "brand") == 1;
            case 3: return number(g, "hot") == 1;
            case 4: return number(g, "quality") == 1;
            case 5: return number(g, "live") == 1;
            default: return true;
        }
    }

    private boolean matches(JsonObject g, String[] words) {
        String text = (text(g, "title") + text(g, "son") + catName(number(g, "cid"))).toLowerCase();
        return Arrays.stream(words).allMatch(text::contains);
    }

    /** Sort: 1 综合, 2 销量, 3 券额, 4 券后价从高到低, 5 券后价从低到高. */
    private static List<JsonObject> sortGoods(List<JsonObject> list, int sort) {
        if (sort == 2) list.sort(Comparator.comparingInt((JsonObject g) -> number(g, "sale")).reversed());
        if (sort == 3) list.sort(Comparator.comparingDouble((JsonObject g) -> price(g, "coupon")).reversed());
        if (sort == 4) list.sort(Comparator.comparingDouble((JsonObject g) -> price(g, "end")).reversed());
        if (sort == 5) list.sort(Comparator.comparingDouble(g -> price(g, "end")));
        return list;
    }

    private static double price(JsonObject g, String key) {
        if (key.equals("end")) return price(g, "price") - price(g, "coupon");
        return g.get(key).getAsDouble();
    }

    /** GoodsBean.DataBean, plus the other goods keys the feeds pick from. */
    private Map<String, Object> goodsItem(JsonObject g) {
        String id = text(g, "id");
        return fields("itemid", id, "itemshorttitle", text(g, "short"), "itemprice", text(g, "price"),
                "itemendprice", fmt(price(g, "end")), "couponmoney", text(g, "coupon"),
                "couponexplain", "单笔满" + (int) price(g, "price") + "元可用", "is_brand", number(g, "brand"),
                "isquality", number(g, "quality"), "is_explosion", number(g, "hot"), "shoptype", text(g, "shop"),
                "itempic", mBase + "/img/g" + id + ".jpg", "taobao_image", pics(id, "_", 3), "videoid", "0",
                "itemsale", text(g, "sale"));
    }

    private Map<String, Object> pick(JsonObject g, String... keys) {
        return pick(goodsItem(g), keys);
    }

    private Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String k : keys) {
            Object v = from.get(k);
            if (v == null && k.equals("itemtitle")) v = text(mGoods.get((String) from.get("itemid")), "title");
            map.put(k, v);
        }
        return map;
    }

    private String pics(String id, String infix, int count) {
        StringBuilder sb = new StringBuilder();
        for (int k = 1; k <= count; k++) sb.append(k > 1 ? "," : "").append(mBase).append("/img/g").append(id)
                .append(infix).append(k).append(".jpg");
        return sb.toString();
    }

    private Map<String, Object> wuLiao(JsonObject g) {
        return fields("title", text(g, "title"), "volume", text(g, "sale"), "zk_final_price", text(g, "price"),
                "coupon_amount", text(g, "coupon"), "user_type", text(g, "shop").equals("B") ? "1" : "0",
                "pict_url", mBase + "/img/g" + text(g, "id") + ".jpg", "item_id", text(g, "id"));
    }

    private Map<String, Object> juHuaSuan(JsonObject g) {
        return fields("item_id", text(g, "id"), "title", text(g, "title"), "pict_url", mBase + "/img/g" + text(g, "id") + ".jpg",
                "user_type", text(g, "shop").equals("B") ? "1" : "0", "sell_num", text(g, "sale"), "jdd_num", "2",
                "jdd_price", fmt(price(g, "end")), "orig_price", text(g, "price"),
                "click_url", "//detail.ju.taobao.com/home.htm?item_id=" + text(g, "id"));
    }

    private Map<String, Object> taobaoItem(JsonObject g) {
        return fields("num_iid", text(g, "id"), "title", text(g, "title"), "pict_url", mBase + "/img/g" + text(g, "id") + ".jpg",
                "user_type", text(g, "shop").equals("B") ? "1" : "0", "provcity", text(g, "prov"),
                "zk_final_price", text(g, "price"),
                "coupon_info", "满" + (int) price(g, "price") + "元减" + text(g, "coupon") + "元");
    }

    private Map<String, Object> category(JsonObject c) {
        List<Object> hot = new ArrayList<>(), more = new ArrayList<>();
        JsonArray sons = c.getAsJsonArray("sons");
        for (int k = 0; k < sons.size(); k++) {
            (k < 3 ? hot : more).add(fields("cid", number(c, "cid"), "son_name", sons.get(k).getAsString(),
                    "imgurl", mBase + "/img/c" + number(c, "cid") + "_" + k + ".jpg"));
        }
        List<Object> content = new ArrayList<>(List.of(fields("next_name", "热门分类", "info", hot)));
        if (!more.isEmpty()) content.add(fields("next_name", "更多分类", "info", more));
        return fields("main_name", text(c, "name"), "content", content);
    }

    private String catName(int cid) {
        return stream("categories").filter(c -> number(c, "cid") == cid).map(c -> text(c, "name")).findFirst().orElse("");
    }

    // ---------------- haodanku-style feeds ----------------

    private Map<String, Object> hotItem(JsonObject h) {
        List<Object> items = ids(h.getAsJsonArray("items")).stream().map(id -> {
            Map<String, Object> item = pick(mGoods.get(id), "itemid", "itemtitle", "itemshorttitle", "itempic",
                    "shoptype", "itemprice", "itemendprice", "couponmoney", "itemsale");
            item.put("product_id", id);
            return item;
        }).collect(Collectors.toList());
        return fields("name", text(h, "name"), "copy_text", text(h, "copy_text"), "addtime", text(h, "addtime"), "item_data", items);
    }

    private Map<String, Object> selectedItem(JsonObject o) {
        JsonObject g = mGoods.get(text(o, "goods"));
        Map<String, Object> item = pick(g, "itemid", "itemtitle", "itemprice", "itemendprice", "couponmoney");
        item.put("title", text(g, "short"));
        item.put("copy_content", text(o, "copy_content"));
        item.put("advise_time", text(o, "advise_time"));
        item.put("sola_image", mBase + "/img/g" + text(g, "id") + ".jpg");
        item.put("dummy_click_statistics", text(o, "clicks"));
        List<String> pics = new ArrayList<>(List.of(mBase + "/img/g" + text(g, "id") + ".jpg"));
        if (number(o, "pics") > 1) pics.addAll(Arrays.asList(pics(text(g, "id"), "_", number(o, "pics") - 1).split(",")));
        item.put("itempic", pics);
        return item;
    }

    private List<JsonObject> articles() {
        return stream("talent_articles").collect(Collectors.toList());
    }

    private JsonObject talent(String id) {
        return stream("talents").filter(t -> text(t, "id").equals(id)).findFirst().orElseThrow();
    }

    /** Every key the talent lists pick from. */
    private Map<String, Object> article(JsonObject a) {
        String id = text(a, "id");
        return fields("id", id, "talent_id", text(a, "talent_id"), "name", text(a, "name"), "shorttitle", text(a, "shorttitle"),
                "talentcat", text(a, "talentcat"), "itemnum", String.valueOf(a.getAsJsonArray("items").size()),
                "article_banner", mBase + "/img/article_" + id + ".jpg", "image", mBase + "/img/article_" + id + "_top.jpg",
                "app_image", mBase + "/img/article_" + id + "_app.jpg", "article", text(a.getAsJsonArray("text").get(0)),
                "talent_name", text(talent(text(a, "talent_id")), "name"),
                "head_img", mBase + "/img/talent_" + text(a, "talent_id") + ".jpg");
    }

    private int reads(JsonObject a) {
        return mReads.getOrDefault(text(a, "id"), number(a, "readtimes"));
    }

    private Map<String, Object> talentInfo() {
        List<JsonObject> byReads = articles();
        byReads.sort(Comparator.comparingInt(this::reads).reversed());
        List<JsonObject> byTime = articles();
        byTime.sort(Comparator.comparingLong((JsonObject a) -> a.get("checktime").getAsLong()).reversed());
        Map<String, Object> data = fields(
                "topdata", byReads.stream().limit(4).map(a -> pick(article(a), "id", "talent_id", "shorttitle", "itemnum",
                        "image", "app_image")).collect(Collectors.toList()),
                "newdata", byTime.stream().limit(6).map(a -> pick(article(a), "id", "talent_id", "name", "talent_name",
                        "head_img", "article_banner")).collect(Collectors.toList()),
                "clickdata", byReads.stream().map(a -> pick(article(a), "id", "talent_id", "name", "article", "talentcat",
                        "itemnum", "article_banner")).collect(Collectors.toList()),
                "talent_Category", mSeed.getAsJsonObject("talent_category"));
        return fields("code", 1, "msg", "成功", "data", data);
    }

    /** TalentArticleBean.DataBean; the article is HTML-escaped HTML with zpm://talentItemClick links. */
    private Map<String, Object> articleDetail(JsonObject a) throws Exception {
        mReads.put(text(a, "id"), reads(a) + 1);
        Map<String, Object> base = article(a);
        StringBuilder html = new StringBuilder();
        for (JsonElement p : a.getAsJsonArray("text")) html.append("<p>").append(p.getAsString()).append("</p>");
        List<Object> items = new ArrayList<>();
        for (String id : ids(a.getAsJsonArray("items"))) {
            Map<String, Object> it = pick(mGoods.get(id), "itemid", "itemtitle", "itemshorttitle", "itempic",
                    "itemendprice", "couponmoney", "itemsale");
            items.add(it);
            html.append("<a href=\"zpm://talentItemClick?itemid=").append(id).append("&itemshorttitle=")
                    .append(URLEncoder.encode((String) it.get("itemshorttitle"), StandardCharsets.UTF_8))
                    .append("&itemprice=").append(text(mGoods.get(id), "price")).append("&itemendprice=")
                    .append(it.get("itemendprice")).append("&couponmoney=").append(it.get("couponmoney"))
                    .append("&itemsale=").append(it.get("itemsale")).append("&itempic=").append(it.get("itempic"))
                    .append("\"><img src=\"").append(it.get("itempic")).append("\"/><p>").append(it.get("itemshorttitle"))
                    .append(" 券后¥").append(it.get("itemendprice")).append("</p></a>");
        }
        String escaped = html.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
        Map<String, Object> data = pick(base, "name", "shorttitle", "article_banner", "talent_name", "head_img");
        data.put("article", escaped);
        data.put("checktime", text(a, "checktime"));
        data.put("readtimes", String.valueOf(reads(a)));
        data.put("items", items);
        return data;
    }

    private Map<String, Object> feedPage(List<?> all, String minId) {
        return feedPage(all, minId.matches("\\d+") ? Integer.parseInt(minId) : 1);
    }

    /** min_id is the page number the app sends (1, 2, ...); past the end: code 0. */
    private Map<String, Object> feedPage(List<?> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) return ack(0, "没有更多数据了");
        return fields("code", 1, "msg", "成功", "data", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---------------- helpers ----------------

    private <T> List<Object> page(List<T> all, Function<T, ?> map) {
        int from = (Math.max(intParam("current_page", 1), 1) - 1) * PAGE_SIZE;
        return all.stream().skip(from).limit(PAGE_SIZE).map(x -> (Object) map.apply(x)).collect(Collectors.toList());
    }

    private Stream<JsonObject> stream(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mSeed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list.stream();
    }

    private List<Object> list(String key, Function<JsonObject, Object> map) {
        return stream(key).map(map).collect(Collectors.toList());
    }

    private static List<String> ids(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsString());
        return list;
    }

    private static Map<String, Object> fields(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    private static Map<String, Object> ack(int code, String msg) {
        return fields("code", code, "msg", msg);
    }

    private static Map<String, Object> ok(Object data) {
        return fields("code", 200, "msg", "成功", "data", data);
    }

    private static String text(JsonElement o, String key) {
        return text(o.getAsJsonObject().get(key));
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsInt();
    }

    private String param(String key) {
        return mParams.getOrDefault(key, "");
    }

    private int intParam(String key, int def) {
        try {
            return (int) Double.parseDouble(param(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private double doubleParam(String key) {
        try {
            return Double.parseDouble(param(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The path segment after the named one, e.g. /subject_hot/apikey/K/min_id/3 -> "3". */
    private static String segment(String path, String name) {
        List<String> seg = Arrays.asList(path.split("/"));
        int k = seg.indexOf(name);
        return k >= 0 && k + 1 < seg.size() ? seg.get(k + 1) : "";
    }

    private static String fmt(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String randomCode(int length, boolean mixed) {
        String chars = mixed ? "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789" : "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < length; k++) sb.append(chars.charAt(mRandom.nextInt(chars.length())));
        return sb.toString();
    }

    private void parseForm(String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                mParams.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** multipart/form-data: text parts go to the params, file parts keep their bytes (param = file name). */
    private void parseMultipart(byte[] body, String type) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return;
        byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;                               // skip CRLF after the boundary
            int next = indexOf(body, sep, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);  // drop CRLF before the boundary
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    mFiles.put(name.group(1), data);
                    mParams.put(name.group(1), file.group(1));
                } else {
                    mParams.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= data.length - what.length; k++) {
            for (int j = 0; j < what.length; j++) if (data[k + j] != what[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** A plain coloured PNG for any picture URL of this server (the colour follows the name, not the size suffix). */
    private static byte[] image(String name) throws IOException {
        // Every picture URL this stub hands out leads back to it and gets a generated 200 by 200
        // PNG, a flat colour with a pale disc, not a product photo.
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.split("[_.]")[0].hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, 200, 200);
        g.setColor(new Color(255, 255, 255, 150));
        g.fillOval(50, 50, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
