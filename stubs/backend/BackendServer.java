// Stands in for the app's backend: the REST server that com.altavan.net.SystemAPIService calls
// (HttpConfig's host). Only the endpoints that the app calls, answered from in-memory state seeded
// from /backend/seed.json, in the envelope {code, msg, data} (code 1 success, 0 failure, -1 not
// logged in).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. {@link #start()} binds 127.0.0.1 on a free port with a fresh state;
 * tests point the app at {@link #url()} through the JVM property {@code api.host}.
 *
 * <p>Rules it keeps (beyond plain CRUD):
 * <ul>
 * <li>{@code doLogin} checks mobile and password and hands out a new random token per login.</li>
 * <li>Orders: {@code state} payment → "待付款", delivery → "已付款，待发货", received → "已发货，待收货",
 * comment → "已完成", refund → "退款中", cancelled → "已取消"; {@code order_status.text} is "待取消" while
 * a refund of a paid order waits, "已取消", "已完成" or "进行中". Pay moves payment to delivery; cancel
 * cancels an unpaid order and files the refund of a paid one; receipt completes a received one.</li>
 * <li>Ads: {@code visit_over} type "20"/"21"/"22" gives proportion 0/1/2 (CSJ/YLH/KS); any other type
 * takes the user's n-th call through the weights csj/ylh/ks_proportion in turn. A reward's money is
 * {@code ecpm * platform_money / 1000} (2 decimals). KS sig = sha256(user_id + ks_sign_key + ":" + ecpm
 * + ":" + timestamp), YLH sig = sha256(user_id + ylh_sign_key + ":" + ecpm + ":" + transid), both
 * lower-case hex. CSJ sends nothing from the app: {@link #csjReward(int, int)} plays its server
 * callback.</li>
 * <li>Withdrawals: the amount is in 元 and takes amount × exchange_ratio coins off the balance.</li>
 * <li>GET {@code img/<name>} answers the seed's pictures with a plain PNG of one colour taken from
 * the name.</li>
 * <li>Capital log and withdrawals are paged by {@code page} (from 1) and {@code list_rows} (default
 * from the seed), newest first, as {@code {list: {total, per_page, current_page, last_page, data}}}.</li>
 * </ul>
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATES = {"payment", "delivery", "received", "comment", "refund", "cancelled"};
    private static final String[] STATE_TEXTS = {"待付款", "已付款，待发货", "已发货，待收货", "已完成", "退款中", "已取消"};

    /** A failure answer: its code and Chinese message go into the envelope. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(0, msg);
        }
    }

    /** One request: query parameters, the JSON body (may be empty) and the success message to send. */
    private static class Req {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String msg = "操作成功";

        /** The query parameter, else the body key of that name, else null. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int intParam(String name) {
            String v = param(name);
            try {
                return Integer.parseInt(v == null ? "" : v.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private interface Handler {
        JsonElement handle(Req r);
    }

    private final HttpServer server;
    private final String url;
    private final Map<String, Handler> routes = new HashMap<>();

    private final JsonObject serverSetting;
    private final JsonObject setting;
    private final JsonObject withdrawSetting;
    private final JsonArray articles;
    private final JsonArray categories;
    private final JsonArray goods;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> capitalLog = new ArrayList<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    private final List<JsonObject> rewards = new ArrayList<>();
    private final List<JsonObject> visits = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Integer> visitOverCalls = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", url);
            seed = JsonParser.parseString(text).getAsJsonObject();
        }
        serverSetting = seed.getAsJsonObject("server");
        setting = seed.getAsJsonObject("setting");
        withdrawSetting = seed.getAsJsonObject("withdraw_setting");
        articles = seed.getAsJsonArray("articles");
        categories = seed.getAsJsonArray("categories");
        goods = seed.getAsJsonArray("goods");
        load(seed, "users", users, "user_id");
        load(seed, "addresses", addresses, "address_id");
        load(seed, "capital_log", capitalLog, "log_id");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject order = newOrder(o.get("order_id").getAsInt(), o.get("user_id").getAsInt(),
                    findGoods(o.get("goods_id").getAsInt()), o.get("goods_num").getAsInt(),
                    findAddress(o.get("user_id").getAsInt(), o.get("address_id").getAsInt()),
                    o.get("create_time").getAsString());
            order.addProperty("state", o.get("state").getAsString());
            order.addProperty("refund_pending", o.has("refund_pending") && o.get("refund_pending").getAsBoolean());
            orders.add(order);
            lastIds.merge("order_id", order.get("order_id").getAsInt(), Math::max);
        }
        routes();
        server.createContext("/", this::exchange);
    }

    /** Starts a backend with a fresh seeded state on 127.0.0.1 and a free port. */
    public static BackendServer start() {
        try {
            BackendServer b = new BackendServer();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    /**
     * What the CSJ (GroMore) server-to-server reward callback does: records an unclaimed reward for
     * the user from the ad's ecpm, which {@code api/user/get_advertisement_log} then answers. The app
     * itself sends nothing to the backend after a CSJ ad. Returns the reward's id.
     */
    public synchronized int csjReward(int userId, int ecpm) {
        return addReward(userId, ecpm, "csj", null).get("id").getAsInt();
    }

    /** What the operator does in the admin panel: changes one value that api/page/get_setting answers. */
    public synchronized void setSetting(String key, String value) {
        setting.addProperty(key, value);
    }

    /** The episodes reported through api/course/visit_finish so far, each "course_id/video_id". */
    public synchronized List<String> finishedVisits() {
        List<String> list = new ArrayList<>();
        for (JsonObject v : visits) {
            list.add(str(v, "course_id") + "/" + str(v, "video_id"));
        }
        return list;
    }

    // ---------------------------------------------------------------------------------- routes

    private void routes() {
        post("api/user/doLogin", r -> {
            String mobile = r.param("mobile");
            String password = r.param("password");
            JsonObject user = first(users, u -> str(u, "mobile").equals(mobile) && str(u, "password").equals(password));
            if (user == null) {
                throw new Fail("账号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, id(user, "user_id"));
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.add("userInfo", userInfo(user));
            r.msg = "登录成功";
            return data;
        });
        get("api/user/detail", r -> {
            JsonObject data = new JsonObject();
            data.add("userInfo", userInfo(user(r)));
            return data;
        });
        post("api/user/edit", r -> {
            JsonObject user = user(r);
            for (String key : new String[]{"alipay_name", "alipay_account", "mobile"}) {
                if (r.param(key) != null) {
                    user.addProperty(key, r.param(key));
                }
            }
            r.msg = "保存成功";
            return null;
        });
        get("api/page/get_setting", r -> {
            JsonObject data = new JsonObject();
            data.add("setting", setting.deepCopy());
            data.add("withdraw_setting", withdrawSetting.deepCopy());
            return data;
        });
        get("api/article/detail", r -> {
            JsonObject article = first(articles, a -> id(a, "article_id") == r.intParam("article_id"));
            if (article == null) {
                throw new Fail("文章不存在");
            }
            JsonObject data = new JsonObject();
            data.add("detail", article.deepCopy());
            return data;
        });

        // shop
        get("api/Category/index", r -> {
            JsonObject data = new JsonObject();
            data.add("list", categories.deepCopy());
            return data;
        });
        get("api/Goods/lists", r -> {
            int category = r.intParam("category_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : goods) {
                int c = id(e.getAsJsonObject(), "category_id");
                if (c == category || parentOf(c) == category) {
                    list.add(e.deepCopy());
                }
            }
            return pageOf(list);
        });
        get("api/goods/detail", r -> {
            JsonObject g = findGoods(r.intParam("goods_id"));
            if (g == null) {
                throw new Fail("商品不存在");
            }
            JsonObject data = new JsonObject();
            data.add("detail", g.deepCopy());
            return data;
        });
        get("api/order/buyNow", r -> {
            user(r);
            JsonObject g = buyableGoods(r);
            int num = r.intParam("goods_num");
            BigDecimal goodsTotal = money(price(g)).multiply(BigDecimal.valueOf(num));
            BigDecimal pay = goodsTotal.add(money(str(g, "express_price")));
            JsonObject line = g.deepCopy();
            line.addProperty("total_num", num);
            line.addProperty("total_price", fmt(goodsTotal));
            JsonArray goodsList = new JsonArray();
            goodsList.add(line);
            JsonObject data = new JsonObject();
            data.add("goods_list", goodsList);
            data.addProperty("express_price", str(g, "express_price"));
            data.addProperty("coupon_money", 0);
            data.addProperty("order_total_price", goodsTotal);
            data.addProperty("order_pay_price", fmt(pay));
            return data;
        });
        post("api/order/buyNow", r -> {
            JsonObject user = user(r);
            JsonObject g = buyableGoods(r);
            JsonObject address = findAddress(id(user, "user_id"), r.intParam("address_id"));
            if (address == null) {
                throw new Fail("请选择收货地址");
            }
            JsonObject order = newOrder(nextId("order_id"), id(user, "user_id"), g, r.intParam("goods_num"),
                    address, LocalDateTime.now().format(TIME));
            order.addProperty("state", "payment");
            order.addProperty("refund_pending", false);
            order.addProperty("remark", r.param("remark"));
            orders.add(order);
            JsonObject data = new JsonObject();
            data.addProperty("order_id", str(order, "order_id"));
            data.addProperty("order_pay_price", str(order, "pay_price"));
            data.addProperty("pay_type", r.param("pay_type"));
            r.msg = "下单成功";
            return data;
        });

        // orders
        get("api/user.order/lists", r -> {
            int userId = id(user(r), "user_id");
            String type = r.param("dataType") == null ? "all" : r.param("dataType");
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                String state = str(o, "state");
                boolean pending = o.get("refund_pending").getAsBoolean();
                boolean shown = type.equals("all") || type.equals(state)
                        || (type.equals("refund") && pending);
                if (id(o, "user_id") == userId && shown) {
                    list.add(orderJson(o));
                }
            }
            return pageOf(list);
        });
        get("api/user.order/detail", r -> {
            JsonObject data = new JsonObject();
            data.add("order", orderJson(order(r)));
            return data;
        });
        post("api/user.order/pay", r -> {
            JsonObject o = order(r);
            if (!str(o, "state").equals("payment")) {
                throw new Fail("该订单不能付款");
            }
            o.addProperty("state", "delivery");
            o.addProperty("pay_time", LocalDateTime.now().format(TIME));
            r.msg = "支付成功";
            JsonArray list = new JsonArray();
            list.add(orderJson(o));
            return pageOf(list);
        });
        post("api/user.order/cancel", r -> {
            JsonObject o = order(r);
            String state = str(o, "state");
            if (state.equals("payment")) {
                o.addProperty("state", "cancelled");
                r.msg = "订单已取消";
            } else if (state.equals("delivery") && !o.get("refund_pending").getAsBoolean()) {
                o.addProperty("refund_pending", true);
                o.addProperty("apply_reason", r.param("apply_reason"));
                r.msg = "退款申请已提交";
            } else {
                throw new Fail("该订单不能取消");
            }
            return new JsonPrimitive(r.msg);
        });
        post("api/user.order/receipt", r -> {
            JsonObject o = order(r);
            if (!str(o, "state").equals("received")) {
                throw new Fail("该订单不能确认收货");
            }
            o.addProperty("state", "comment");
            r.msg = "已确认收货";
            return new JsonPrimitive(r.msg);
        });

        // addresses
        get("api/address/lists", r -> {
            int userId = id(user(r), "user_id");
            JsonArray list = new JsonArray();
            int defaultId = 0;
            for (JsonObject a : addresses) {
                if (id(a, "user_id") == userId) {
                    list.add(addressJson(a));
                    if (id(a, "is_default") == 1) {
                        defaultId = id(a, "address_id");
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("default_id", defaultId);
            data.add("list", list);
            return data;
        });
        post("api/address/add", r -> {
            int userId = id(user(r), "user_id");
            JsonObject a = new JsonObject();
            a.addProperty("address_id", nextId("address_id"));
            a.addProperty("user_id", userId);
            fillAddress(a, r);
            addresses.add(a);
            if (r.intParam("is_default") == 1) {
                makeDefault(a);
            }
            r.msg = "添加成功";
            return new JsonPrimitive(str(a, "address_id"));
        });
        post("api/address/edit", r -> {
            JsonObject a = address(r);
            fillAddress(a, r);
            if (r.intParam("is_default") == 1) {
                makeDefault(a);
            } else {
                a.addProperty("is_default", 0);
            }
            r.msg = "修改成功";
            return new JsonPrimitive(str(a, "address_id"));
        });
        post("api/address/delete", r -> {
            addresses.remove(address(r));
            r.msg = "删除成功";
            return null;
        });
        post("api/address/setDefault", r -> {
            makeDefault(address(r));
            r.msg = "设置成功";
            return null;
        });

        // money
        get("api/user.dealer/capital", r -> {
            int userId = id(user(r), "user_id");
            int type = r.intParam("type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : capitalLog) {
                boolean income = str(l, "money").startsWith("+");
                if (id(l, "user_id") == userId && (type == 0 || (type == 10) == income)) {
                    mine.add(l);
                }
            }
            return paged(mine, r);
        });
        post("api/user.dealer.withdraw/submit", r -> {
            JsonObject user = user(r);
            BigDecimal amount;
            try {
                amount = money(r.param("money"));
            } catch (RuntimeException e) {
                throw new Fail("请选择提现金额");
            }
            BigDecimal balance = money(str(user.getAsJsonObject("dealer"), "money"));
            if (amount.signum() <= 0) {
                throw new Fail("请选择提现金额");
            }
            // the amount is in 元, the balance in coins: exchange_ratio coins to 1元
            BigDecimal coins = amount.multiply(money(str(withdrawSetting, "exchange_ratio")));
            if (coins.compareTo(balance) > 0) {
                throw new Fail("余额不足");
            }
            credit(user, coins.negate(), "申请提现");
            JsonObject w = new JsonObject();
            w.addProperty("id", nextId("withdraw_id"));
            w.addProperty("user_id", id(user, "user_id"));
            w.addProperty("money", fmt(amount));
            w.addProperty("pay_type", r.intParam("pay_type"));
            w.addProperty("pay_type_text", r.intParam("pay_type") == 20 ? "支付宝" : "微信");
            w.addProperty("apply_status", 10);
            w.addProperty("state_text", "待审核");
            w.addProperty("create_time", LocalDateTime.now().format(TIME));
            withdrawals.add(w);
            r.msg = "提现申请已提交";
            return new JsonPrimitive(fmt(amount));
        });
        get("api/user.dealer.withdraw/lists", r -> {
            int userId = id(user(r), "user_id");
            int status = r.intParam("status");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : withdrawals) {
                if (id(w, "user_id") == userId && (status <= 0 || id(w, "apply_status") == status)) {
                    mine.add(w);
                }
            }
            return paged(mine, r);
        });

        // ad rewards
        get("api/user/visit_over", r -> {
            int userId = id(user(r), "user_id");
            String type = r.param("type") == null ? "" : r.param("type");
            int proportion;
            switch (type) {
                case "20": proportion = 0; break;
                case "21": proportion = 1; break;
                case "22": proportion = 2; break;
                default: proportion = weighted(visitOverCalls.merge(userId, 1, Integer::sum) - 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("proportion", proportion);
            data.addProperty("number", Long.parseLong(serverSetting.getAsJsonArray("ad_slots").get(proportion).getAsString()));
            return data;
        });
        get("api/notify/ks", r -> notify(r, "ks", "ks_sign_key", r.param("timestamp")));
        get("api/notify/ylh", r -> notify(r, "ylh", "ylh_sign_key", r.param("transid")));
        get("api/user/get_advertisement_log", r -> {
            int userId = id(user(r), "user_id");
            for (int i = rewards.size() - 1; i >= 0; i--) {
                JsonObject w = rewards.get(i);
                if (id(w, "user_id") == userId && !w.get("claimed").getAsBoolean()) {
                    return rewardJson(w);
                }
            }
            r.msg = "暂无奖励";
            return null;
        });
        get("api/user/send_advertisement_money", r -> {
            JsonObject user = user(r);
            JsonObject w = first(rewards, x -> str(x, "id").equals(r.param("id")) && id(x, "user_id") == id(user, "user_id"));
            if (w == null || w.get("claimed").getAsBoolean()) {
                throw new Fail("奖励不存在或已领取");
            }
            w.addProperty("claimed", true);
            credit(user, money(str(w, "money")), "观看视频奖励");
            r.msg = "领取成功";
            JsonObject data = new JsonObject();
            data.add("userInfo", userInfo(user));
            return data;
        });
        get("api/course/visit_finish", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("user_id", id(user(r), "user_id"));
            v.addProperty("course_id", r.param("course_id"));
            v.addProperty("video_id", r.param("video_id"));
            v.addProperty("create_time", LocalDateTime.now().format(TIME));
            visits.add(v);
            r.msg = "已记录";
            return null;
        });
    }

    // ------------------------------------------------------------------------------ transport

    private void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    private void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    private synchronized void exchange(HttpExchange ex) throws IOException {
        Req r = new Req();
        JsonObject envelope = new JsonObject();
        try {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    r.query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                r.body = JsonParser.parseString(body).getAsJsonObject();
            }
            String path = ex.getRequestURI().getPath().substring(1);
            if (ex.getRequestMethod().equals("GET") && path.startsWith("img/")) {
                picture(ex, path);
                return;
            }
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                throw new Fail("接口不存在");
            }
            JsonElement data = h.handle(r);
            envelope.addProperty("code", 1);
            envelope.addProperty("msg", r.msg);
            envelope.add("data", data);
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "请求参数错误");
            envelope.add("data", null);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The seed's pictures: a plain 64×64 PNG of one solid colour taken from the name. */
    private static void picture(HttpExchange ex, String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFF) / 256f, 0.6f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }

    // --------------------------------------------------------------------------------- state

    private void load(JsonObject seed, String key, List<JsonObject> into, String idKey) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            into.add(e.getAsJsonObject());
            lastIds.merge(idKey, id(e.getAsJsonObject(), idKey), Math::max);
        }
    }

    private int nextId(String idKey) {
        return lastIds.merge(idKey, 1, Integer::sum);
    }

    /** The user of the request's token, or a -1 "请先登录" failure. */
    private JsonObject user(Req r) {
        Integer userId = tokens.get(r.param("token"));
        if (userId == null) {
            throw new Fail(-1, "请先登录");
        }
        return first(users, u -> id(u, "user_id") == userId);
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        String today = LocalDate.now().toString();
        long watched = rewards.stream().filter(w -> id(w, "user_id") == id(user, "user_id")
                && str(w, "network").equals("csj") && str(w, "create_time").startsWith(today)).count();
        info.addProperty("today_residue_csj_advertisement",
                Math.max(0, Integer.parseInt(str(setting, "visit_number")) - watched));
        return info;
    }

    /** Adds the signed amount to the user's dealer money and writes a capital-log entry. */
    private void credit(JsonObject user, BigDecimal amount, String describe) {
        JsonObject dealer = user.getAsJsonObject("dealer");
        dealer.addProperty("money", fmt(money(str(dealer, "money")).add(amount)));
        JsonObject log = new JsonObject();
        log.addProperty("log_id", nextId("log_id"));
        log.addProperty("user_id", id(user, "user_id"));
        log.addProperty("money", (amount.signum() < 0 ? "" : "+") + fmt(amount));
        log.addProperty("describe", describe);
        log.addProperty("create_time", LocalDateTime.now().format(TIME));
        capitalLog.add(log);
    }

    private int parentOf(int categoryId) {
        for (JsonElement top : categories) {
            for (JsonElement child : top.getAsJsonObject().getAsJsonArray("child")) {
                if (id(child.getAsJsonObject(), "category_id") == categoryId) {
                    return id(top.getAsJsonObject(), "category_id");
                }
            }
        }
        return -1;
    }

    private JsonObject findGoods(int goodsId) {
        return first(goods, g -> id(g, "goods_id") == goodsId);
    }

    /** The request's goods_id/goods_sku_id, if on sale and the sku matches its spec_sku_id. */
    private JsonObject buyableGoods(Req r) {
        JsonObject g = findGoods(r.intParam("goods_id"));
        if (g == null) {
            throw new Fail("商品不存在");
        }
        if (id(g.getAsJsonObject("goods_status"), "value") != 10) {
            throw new Fail("商品已下架");
        }
        if (!str(g.getAsJsonObject("goods_sku"), "spec_sku_id").equals(r.param("goods_sku_id"))) {
            throw new Fail("商品规格不存在");
        }
        if (r.intParam("goods_num") < 1) {
            throw new Fail("请选择购买数量");
        }
        return g;
    }

    private static String price(JsonObject g) {
        return str(g.getAsJsonObject("goods_sku"), "goods_price");
    }

    private JsonObject findAddress(int userId, int addressId) {
        return first(addresses, a -> id(a, "user_id") == userId && id(a, "address_id") == addressId);
    }

    /** The token user's address named by address_id, or a failure. */
    private JsonObject address(Req r) {
        JsonObject a = findAddress(id(user(r), "user_id"), r.intParam("address_id"));
        if (a == null) {
            throw new Fail("地址不存在");
        }
        return a;
    }

    /** name, phone, detail and region ("省,市,区" or "省/市/区") from the request. */
    private static void fillAddress(JsonObject a, Req r) {
        a.addProperty("name", r.param("name"));
        a.addProperty("phone", r.param("phone"));
        a.addProperty("detail", r.param("detail"));
        String[] parts = (r.param("region") == null ? "" : r.param("region")).split("[,/]");
        String[] keys = {"province", "city", "region"};
        for (int i = 0; i < keys.length; i++) {
            a.addProperty(keys[i], i < parts.length ? parts[i].trim() : "");
        }
        if (!a.has("is_default")) {
            a.addProperty("is_default", 0);
        }
    }

    private void makeDefault(JsonObject address) {
        for (JsonObject a : addresses) {
            if (id(a, "user_id") == id(address, "user_id")) {
                a.addProperty("is_default", a == address ? 1 : 0);
            }
        }
    }

    private static JsonObject addressJson(JsonObject a) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"address_id", "name", "phone", "detail"}) {
            out.add(key, a.get(key));
        }
        JsonObject region = new JsonObject();
        for (String key : new String[]{"province", "city", "region"}) {
            region.add(key, a.get(key));
        }
        out.add("region", region);
        return out;
    }

    /** An order with snapshots of the goods and the address, priced from the goods' sku. */
    private static JsonObject newOrder(int orderId, int userId, JsonObject g, int num, JsonObject address, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("order_no", time.replaceAll("\\D", "") + String.format("%04d", orderId));
        o.addProperty("user_id", userId);
        o.add("goods", g.deepCopy());
        o.addProperty("goods_num", num);
        BigDecimal total = money(price(g)).multiply(BigDecimal.valueOf(num));
        o.addProperty("total_price", fmt(total));
        o.addProperty("express_price", str(g, "express_price"));
        o.addProperty("pay_price", fmt(total.add(money(str(g, "express_price")))));
        o.add("address", addressJson(address));
        o.addProperty("create_time", time);
        return o;
    }

    /** The token user's order named by order_id, or a failure. */
    private JsonObject order(Req r) {
        int userId = id(user(r), "user_id");
        JsonObject o = first(orders, x -> id(x, "order_id") == r.intParam("order_id") && id(x, "user_id") == userId);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static JsonObject orderJson(JsonObject o) {
        String state = str(o, "state");
        String stateText = "";
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i].equals(state)) {
                stateText = STATE_TEXTS[i];
            }
        }
        String statusText = o.get("refund_pending").getAsBoolean() ? "待取消"
                : state.equals("cancelled") ? "已取消" : state.equals("comment") ? "已完成" : "进行中";
        JsonObject g = o.getAsJsonObject("goods");
        JsonObject line = new JsonObject();
        line.add("goods_id", g.get("goods_id"));
        line.add("goods_name", g.get("goods_name"));
        JsonObject image = new JsonObject();
        image.add("file_path", g.get("goods_image"));
        line.add("image", image);
        line.add("goods_status", g.get("goods_status"));
        line.addProperty("goods_price", price(g));
        line.add("total_num", o.get("goods_num"));
        line.add("total_price", o.get("total_price"));
        line.add("total_pay_price", o.get("total_price"));
        line.addProperty("second_money", "0.00");
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject status = new JsonObject();
        status.addProperty("text", statusText);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"order_id", "order_no", "express_price", "pay_price", "create_time"}) {
            out.add(key, o.get(key));
        }
        // the order detail shows order_price as 商品金额 and total_price as 实付款
        out.add("order_price", o.get("total_price"));
        out.add("total_price", o.get("pay_price"));
        out.addProperty("state_text", stateText);
        out.add("order_status", status);
        out.add("goods", lines);
        out.add("address", o.get("address"));
        return out;
    }

    /** Proportion 0/1/2 for the n-th call: n walks the csj, ylh, ks weights in turn. */
    private int weighted(int n) {
        int[] weights = {Integer.parseInt(str(setting, "csj_proportion")),
                Integer.parseInt(str(setting, "ylh_proportion")), Integer.parseInt(str(setting, "ks_proportion"))};
        int slot = n % (weights[0] + weights[1] + weights[2]);
        int p = 0;
        while (slot >= weights[p]) {
            slot -= weights[p];
            p++;
        }
        return p;
    }

    /** notify_ks / notify_ylh: checks sig over the token user's id, ecpm and the last part; records a reward. */
    private JsonElement notify(Req r, String network, String keyName, String last) {
        JsonObject user = user(r);
        int ecpm = r.intParam("ecpm");
        String expected = sha256(id(user, "user_id") + str(serverSetting, keyName) + ":" + ecpm + ":" + last);
        if (!expected.equals(r.param("sig"))) {
            throw new Fail("签名错误");
        }
        r.msg = "奖励已到账，请领取";
        return rewardJson(addReward(id(user, "user_id"), ecpm, network, r.param("transid")));
    }

    private JsonObject addReward(int userId, int ecpm, String network, String transid) {
        BigDecimal money = BigDecimal.valueOf(ecpm).multiply(money(str(setting, "platform_money")))
                .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId("reward_id"));
        w.addProperty("user_id", userId);
        w.addProperty("network", network);
        w.addProperty("ecpm", ecpm);
        w.addProperty("transid", transid);
        w.addProperty("money", fmt(money));
        w.addProperty("claimed", false);
        w.addProperty("create_time", LocalDateTime.now().format(TIME));
        rewards.add(w);
        return w;
    }

    private static JsonObject rewardJson(JsonObject w) {
        JsonObject out = new JsonObject();
        out.add("id", w.get("id"));
        out.add("money", w.get("money"));
        return out;
    }

    // ------------------------------------------------------------------------------- helpers

    /** Newest first, page from 1, list_rows per page (seed default). */
    private JsonObject paged(List<JsonObject> items, Req r) {
        int rows = r.intParam("list_rows") > 0 ? r.intParam("list_rows") : serverSetting.get("list_rows").getAsInt();
        int page = Math.max(1, r.intParam("page"));
        JsonArray data = new JsonArray();
        for (int i = items.size() - 1 - (page - 1) * rows, n = 0; i >= 0 && n < rows; i--, n++) {
            JsonObject copy = items.get(i).deepCopy();
            copy.remove("user_id");
            data.add(copy);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", items.size());
        list.addProperty("per_page", rows);
        list.addProperty("current_page", page);
        list.addProperty("last_page", Math.max(1, (items.size() + rows - 1) / rows));
        list.add("data", data);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** {list: {data: [...]}} for unpaged lists. */
    private static JsonObject pageOf(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("data", items);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static JsonObject first(Iterable<? extends JsonElement> items, Predicate<JsonObject> test) {
        for (JsonElement e : items) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int id(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static BigDecimal money(String text) {
        return new BigDecimal(text.trim());
    }

    private static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
