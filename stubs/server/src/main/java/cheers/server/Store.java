/*
 * The replacement backend's whole state, in memory: users and their tokens, SMS codes, relations,
 * posts, chat rows, notices, parties and their members, games, votes, the bean ledger, money items,
 * the seeded catalogue, carts, shop orders, addresses, payment orders and uploaded files. Rows are
 * plain maps (Row) serialised as they are; the shared rules that several areas use (bean debits,
 * user and party views, codes, times) live here too. Every request runs under this object's lock.
 */
package cheers.server;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    /** One stored record or one reply object: a map with typed getters. */
    static final class Row extends LinkedHashMap<String, Object> {
        static Row of(Object... kv) {
            Row r = new Row();
            for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
            return r;
        }
        String s(String k) { Object v = get(k); return v == null ? "" : v instanceof Double ? Store.num((Double) v) : String.valueOf(v); }
        double d(String k) { try { Object v = get(k); return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(s(k)); } catch (RuntimeException e) { return 0; } }
        int i(String k) { return (int) d(k); }
        boolean is(String k, String v) { return v.equals(s(k)); }
        Row with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        Row pick(String... keys) { Row r = new Row(); for (String k : keys) if (containsKey(k)) r.put(k, get(k)); return r; }
    }

    private long seq = 1000;
    final Random random = new Random();

    final Map<String, Row> users = new LinkedHashMap<>();      // userCode -> user
    final Map<String, String> tokens = new HashMap<>();        // token -> userCode
    final Map<String, String> sms = new HashMap<>();           // phone -> last code issued
    final Map<String, Row> realNames = new HashMap<>();        // userCode -> real-name application
    final Map<String, Set<String>> signs = new HashMap<>();    // userCode -> signed dates yyyy-MM-dd
    final List<Row> reports = new ArrayList<>();
    final Set<String> follows = new LinkedHashSet<>();         // "from>to"
    final Map<String, Long> followTimes = new HashMap<>();
    final Map<String, Row> friendApplies = new LinkedHashMap<>();
    final Map<String, Row> posts = new LinkedHashMap<>();
    final Set<String> likes = new HashSet<>();                 // "contentCode>userCode"
    final List<Row> replies = new ArrayList<>();
    final List<Row> chats = new ArrayList<>();                 // private chat rows
    final Map<String, List<String>> roomChats = new HashMap<>(); // raceno -> frames
    final List<Row> notices = new ArrayList<>();               // system notices
    final Map<String, Row> parties = new LinkedHashMap<>();    // orderCode -> party
    final List<Row> members = new ArrayList<>();               // party members and applicants
    final Map<String, Row> paid = new HashMap<>();             // "userCode>orderno>ouType" -> payment
    final Set<String> invites = new HashSet<>();               // "userCode>orderno"
    final Map<String, Row> games = new LinkedHashMap<>();
    final List<Row> plays = new ArrayList<>();
    final Map<String, Row> votes = new LinkedHashMap<>();
    final List<Row> ballots = new ArrayList<>();
    final List<Row> ledger = new ArrayList<>();                // pt "bean" (userIntegral) or "money" (userBalance)
    final List<Row> videoOffs = new ArrayList<>();             // a user turning their own camera off
    final Map<String, Row> rewards = new LinkedHashMap<>();    // gifts and tips, rrno -> row
    final Map<String, Row> bills = new LinkedHashMap<>();
    final Map<String, Row> reds = new LinkedHashMap<>();
    final List<Row> cart = new ArrayList<>();
    final Map<String, Row> orders = new LinkedHashMap<>();     // shop orders
    final Map<String, Row> afterSales = new LinkedHashMap<>();
    final Map<String, Row> addresses = new LinkedHashMap<>();
    final Map<String, Row> cardOrders = new LinkedHashMap<>();
    final List<Row> extracts = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, TreeMap<Integer, byte[]>> slices = new HashMap<>();

    // seeded catalogue
    final List<Row> categories = new ArrayList<>(), goods = new ArrayList<>(), gifts = new ArrayList<>(), cards = new ArrayList<>(),
            redImgs = new ArrayList<>(), backgrounds = new ArrayList<>(), banners = new ArrayList<>();
    final Map<String, List<Row>> dict = new LinkedHashMap<>();
    final Map<String, String> sysKeys = new HashMap<>(), cms = new HashMap<>();

    String code(String prefix) { return prefix + (++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return now().substring(0, 10); }
    static String num(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v); }
    static double round(double v) { return Math.round(v * 100) / 100.0; }

    <T> List<T> where(Collection<T> rows, Predicate<T> p) { return rows.stream().filter(p).collect(Collectors.toList()); }
    <T> T first(Collection<T> rows, Predicate<T> p) { return rows.stream().filter(p).findFirst().orElse(null); }

    // ---- users ----

    Row user(String userCode) { return users.get(userCode); }
    Row userByPhone(String phone) { return first(users.values(), u -> u.is("userMobile", phone)); }

    Row newUser(String phone, String password, String parentId) {
        String c = code("U");
        Row u = Row.of("userCode", c, "userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "userHeader", "",
                "userSex", "0", "userAge", "", "userMobile", phone, "userProfile", "", "userLevel", "1", "userType", "1",
                "userTypeStr", "普通用户", "userIntegral", 0.0, "userBalance", 0.0, "viewCode", phone, "expireDate", "",
                "password", password == null ? "" : password, "parentId", parentId == null ? "" : parentId, "gpsX", "", "gpsY", "",
                "areaCode", "", "address", "", "homeCode", "H" + c, "homeDes", "", "userLabel", "",
                "noticeTask", "1", "noticeSms", "1", "noticeMonitor", "1", "createTime", now());
        users.put(c, u);
        return u;
    }

    String login(Row u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.s("userCode"));
        return t;
    }

    void checkSms(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(sms.get(phone))) throw new Ctx.Fail(500, "验证码错误");
        sms.remove(phone);
    }

    /** A user as list rows and member lists show them. */
    Row brief(String userCode) {
        Row u = user(userCode);
        if (u == null) return Row.of("userCode", userCode, "userName", "已注销", "userHeader", "", "userPhoto", "");
        return u.pick("userCode", "userName", "userHeader", "userSex", "userAge", "userLevel", "userTypeStr", "userLabel")
                .with("userPhoto", u.s("userHeader"), "sexType", u.s("userSex"));
    }

    Row personal(Row u) {
        return u.pick("userCode", "userName", "userHeader", "userSex", "userAge", "userMobile", "userProfile", "userLevel",
                "userType", "userTypeStr", "viewCode", "expireDate", "areaCode", "address")
                .with("userIntegral", num(u.d("userIntegral")), "userBalance", num(u.d("userBalance")));
    }

    // ---- beans (userIntegral) and the ledger ----

    void debit(Row u, double amount, String des, String raceno) {
        if (amount < 0 || u.d("userIntegral") + 1e-9 < amount) throw new Ctx.Fail(601, "金豆不足，请先充值");
        move(u, -amount, des, raceno);
    }

    void move(Row u, double amount, String des, String raceno) {
        u.put("userIntegral", round(u.d("userIntegral") + amount));
        ledger.add(Row.of("acCode", code("AC"), "userCode", u.s("userCode"), "acMoney", num(amount), "acDes", des,
                "cname", des, "pt", "bean", "raceno", raceno == null ? "" : raceno, "createTime", now()));
    }

    void notice(String userCode, String title, String message) {
        notices.add(Row.of("_id", code("N"), "userCode", userCode, "title", title, "message", message, "isRead", "0", "createTime", now()));
    }

    // ---- relations ----

    boolean follows(String a, String b) { return follows.contains(a + ">" + b); }
    boolean friends(String a, String b) { return follows(a, b) && follows(b, a); }
    void follow(String a, String b) { if (!a.equals(b) && follows.add(a + ">" + b)) followTimes.put(a + ">" + b, System.currentTimeMillis()); }
    void unfollow(String a, String b) { follows.remove(a + ">" + b); }

    // ---- parties ----

    Row party(String orderCode, String orderno, String raceno) {
        return first(parties.values(), p -> (!orderCode.isEmpty() && p.is("orderCode", orderCode)) || (!orderno.isEmpty() && p.is("orderno", orderno))
                || (!raceno.isEmpty() && p.is("raceno", raceno)));
    }

    Row member(Row party, String userCode) {
        return party == null ? null : first(members, m -> m.is("orderCode", party.s("orderCode")) && m.is("userCode", userCode));
    }

    /** Host, approved participants and spectators of a room (not applicants). */
    List<Row> inRoom(Row party) {
        return where(members, m -> m.is("orderCode", party.s("orderCode")) && (m.is("checkState", "1") || m.is("ouType", "1")));
    }

    int players(Row party) { return (int) inRoom(party).stream().filter(m -> !m.is("ouType", "3")).count(); }

    /** A party as the lists and the detail show it, with the caller's own state (me may be null). */
    Row partyView(Row p, Row me, String gpsX, String gpsY) {
        Row host = brief(p.s("userCode"));
        Row v = p.pick("orderCode", "orderno", "raceno", "userCode", "orderDes", "orderScene", "orderSceneStr", "orderBackimg",
                "orderBeginTime", "orderTimeLength", "orderPlayerNum", "orderMoney", "orderMoneyLook", "orderIsCharge", "lookIsCharge",
                "orderIsCheck", "orderIsLook", "orderState", "areaCode", "areaNames", "orderGpsX", "orderGpsY", "orderAddress",
                "cameraDirection", "createTime");
        v.with("userName", host.s("userName"), "userHeader", host.s("userHeader"), "userLabel", host.s("userLabel"),
                "sex", host.is("userSex", "0") ? "男" : host.is("userSex", "1") ? "女" : "", "age", host.s("userAge"),
                "positionName", "", "moed", "", "currentPlayerNum", players(p), "token", "");
        String[] when = p.s("orderBeginTime").split(" ");
        v.with("activityDate", when[0], "activityTime", when.length > 1 ? when[1] : "", "popularity", inRoom(p).size());
        v.put("distance", distance(p.s("orderGpsX"), p.s("orderGpsY"), gpsX, gpsY));
        List<Row> vips = new ArrayList<>();
        for (Row m : inRoom(p)) if (!m.is("ouType", "3")) vips.add(brief(m.s("userCode")).pick("userName", "userHeader", "userTypeStr"));
        v.put("userVipVoList", vips);
        Row m = me == null ? null : member(p, me.s("userCode"));
        String uc = me == null ? "" : me.s("userCode");
        int checkState = 0;
        String userIsCheck = "0", ouType = "2";
        if (m != null) {
            ouType = m.s("ouType");
            if (m.is("checkState", "1") || m.is("ouType", "1")) { checkState = m.is("ouType", "3") ? 2 : 1; userIsCheck = "1"; }
            else userIsCheck = m.is("checkState", "2") ? "3" : "2";
        } else if (invites.contains(uc + ">" + p.s("orderno"))) userIsCheck = "4";
        v.with("checkState", checkState, "userIsCheck", userIsCheck, "ouType", ouType, "isRead", m == null ? "1" : m.s("isRead"),
                "userIsPlay", paid.containsKey(uc + ">" + p.s("orderno") + ">2") || p.is("userCode", uc) ? "1" : "0",
                "userIsLook", paid.containsKey(uc + ">" + p.s("orderno") + ">3") ? "1" : "0");
        return v;
    }

    /** Metres between two points given as the app sends them (X latitude, Y longitude), as a whole-number string; "" when either is unknown. */
    static String distance(String x1, String y1, String x2, String y2) {
        try {
            double a = Math.toRadians(Double.parseDouble(x1)), b = Math.toRadians(Double.parseDouble(x2));
            double dl = Math.toRadians(Double.parseDouble(y1) - Double.parseDouble(y2));
            return String.valueOf(Math.round(6371000 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(dl)))));
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- seed ----

    final String host;

    Store(String host) {
        this.host = host;
        String img = host + "/files/seed.png";
        String[][] cats = {{"C1", "酒水"}, {"C2", "零食"}, {"C3", "周边"}};
        for (String[] c : cats) categories.add(Row.of("cateCode", c[0], "cateName", c[1]));
        Object[][] gs = {{"G1", "C1", "精酿啤酒(6瓶)", 59.0}, {"G2", "C1", "干红葡萄酒", 128.0}, {"G3", "C2", "坚果礼盒", 39.9},
                {"G4", "C2", "牛肉干", 25.0}, {"G5", "C3", "干杯定制酒杯", 19.9}};
        for (Object[] g : gs) goods.add(Row.of("gcode", g[0], "cateCode", g[1], "gname", g[2], "goutPrice", g[3], "vipPrice", round((Double) g[3] * 0.9),
                "gimg", img, "gsalenum", 0, "gdes", g[2], "cateName", first(categories, c -> c.is("cateCode", (String) g[1])).s("cateName")));
        Object[][] gf = {{"GF1", "玫瑰", 1.0}, {"GF2", "啤酒", 5.0}, {"GF3", "香槟", 20.0}, {"GF4", "跑车", 100.0}};
        for (Object[] g : gf) gifts.add(Row.of("gcode", g[0], "gname", g[1], "goutPrice", g[2], "gmarketPrice", ((Double) g[2]).intValue(),
                "gimg", img, "gimg2", img, "gsort", gifts.size() + 1, "gisindex", 0, "payUserCount", 0, "cateCode", "GIFT", "cateName", "礼物",
                "gmsg", "", "shopName", "", "createBy", "", "createTime", now()));
        Object[][] cs = {{"K1", 6.0, 60, 0}, {"K2", 30.0, 300, 10}, {"K3", 98.0, 980, 50}, {"K4", 198.0, 1980, 150}};
        for (Object[] c : cs) cards.add(Row.of("cardCode", c[0], "cardName", c[2] + "金豆", "cardPrice", c[1], "cardTime", c[2], "cardGave3", c[3],
                "cardTimeType", "1", "isSelected", false));
        Object[][] vip = {{"V1", "月卡", 30.0, 30}, {"V2", "季卡", 78.0, 90}, {"V3", "年卡", 268.0, 365}};
        for (Object[] v : vip) cards.add(Row.of("cardCode", v[0], "cardName", "会员" + v[1], "cardPrice", v[2], "cardTime", v[3], "cardGave3", 0,
                "cardTimeType", "2", "isSelected", false));
        for (int i = 1; i <= 3; i++) redImgs.add(Row.of("imgCode", "R" + i, "imgName", "红包皮肤" + i, "imgUrl", img, "imgUrl0", img, "imgUrl1", img, "imgUrl2", img));
        for (String b : new String[]{"酒吧", "KTV", "家庭聚会"}) backgrounds.add(Row.of("backCode", "B" + (backgrounds.size() + 1), "backName", b, "backBackimg", img));
        banners.add(Row.of("bimg", img, "bname", "新品上架", "ccode", ""));
        banners.add(Row.of("bimg", img, "bname", "限时优惠", "ccode", ""));
        dict("wine_order_scene", "酒吧小酌", "1", "KTV欢唱", "2", "家庭聚会", "3", "户外烧烤", "4");
        dict("wine_order_time_length", "60", "60", "120", "120", "180", "180");
        dict("sc_social_report_reason", "色情低俗", "1", "辱骂攻击", "2", "欺诈骗钱", "3", "其他", "4");
        dict("express_type", "顺丰速运", "SF", "中通快递", "ZTO", "圆通速递", "YTO", "韵达快递", "YD");
        sysKeys.put("aurora", "0");                       // "1" would start the push SDK, which this machine doesn't have
        sysKeys.put("frame_vip_zhekou", "会员购买礼物享9折");
        cms.put("F5303AE8ACD8419EAF02D9ABECFF0498", "服务协议：使用本应用即表示同意遵守平台规则。");
        cms.put("9D219A258C4F4CF69470CA6E01255B58", "隐私政策：我们仅收集提供服务所必需的信息。");
        cms.put("ea2e6f1848d011ef89a500163e2f418b", "签到规则：每日签到一次，连续签到可获得奖励。");
        cms.put("239f42a1c68b11efb2de00163e24165e", "青少年模式：开启后部分功能将受到限制。");
        cms.put("aboutUs", "关于我们：聚会、视频房间与游戏，和朋友一起干杯。");
        files.put("seed.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
    }

    private void dict(String type, String... labelValue) {
        List<Row> l = new ArrayList<>();
        for (int i = 0; i < labelValue.length; i += 2) l.add(Row.of("dictLabel", labelValue[i], "dictValue", labelValue[i + 1], "dictType", type));
        dict.put(type, l);
    }
}
