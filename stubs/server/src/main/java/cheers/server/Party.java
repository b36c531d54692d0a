/*
 * Replacement backend: parties ("wine orders") and their live rooms. Creating,
 * editing and listing parties; joining, watching, paying with beans, applying and the host's review;
 * invitations and bills sent into chats; and in the room: the RTC channel (cname = orderno, swCode
 * per member), member lists, the toast seat, mic/camera/chat mutes, kicks and closing, each pushing
 * its socket frame to the room.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import java.util.*;

final class Party {
    private Party() {}

    private static final String[] FIELDS = {"orderDes", "orderScene", "orderBackimg", "orderBeginTime", "orderIsCharge", "lookIsCharge",
            "orderIsCheck", "orderIsLook", "orderGpsX", "orderGpsY", "areaCode", "areaNames", "orderAddress"};

    static void routes(Server s) {
        s.post("api/wine/scWineOrder/addWineOrder", c -> {
            Row me = c.me();
            String code = c.db.code("WO");
            Row p = Row.of("orderCode", code, "orderno", c.db.code("JH"), "raceno", c.db.code("RACE"), "userCode", me.s("userCode"),
                    "orderState", 1, "cameraDirection", "1", "textAllStatus", "0", "audioAllStatus", "0", "drinking", "", "swSeq", 10000,
                    "shares", 0, "createTime", Store.now());
            edit(c, p);
            if (p.s("orderDes").isEmpty()) throw new Fail(500, "请输入聚会主题");
            if (p.i("orderPlayerNum") <= 0) throw new Fail(500, "请选择参与人数");
            c.db.parties.put(code, p);
            addMember(c.db, p, me.s("userCode"), "1", "1", "");
            return c.db.partyView(p, me, c.p("orderGpsX"), c.p("orderGpsY"));
        });
        s.post("api/wine/scWineOrder/edit", c -> {
            Row p = hosted(c, party(c));
            edit(c, p);
            return null;
        });
        s.get("api/wine/scWineOrder/findWineOrderList", c -> {
            String q = c.p("orderDes");
            List<Row> l = c.db.where(c.db.parties.values(), p -> p.i("orderState") != 2 && (q.isEmpty() || p.s("orderDes").contains(q) || p.is("orderno", q))
                    && (c.p("areaCode").isEmpty() || p.is("areaCode", c.p("areaCode"))));
            return list(c, l, "1".equals(c.p("isAsc")) ? "distance" : "1".equals(c.p("isAsc2")) ? "time" : "new");
        });
        s.get("api/wine/scWineOrder/findLookOrder", c -> list(c, c.db.where(c.db.parties.values(), p -> p.i("orderState") != 2 && p.is("orderIsLook", "1")), "new"));
        s.get("api/wine/scWineOrder/findMyWineOrder", c -> {
            String me = c.me().s("userCode");
            boolean joined = "2".equals(c.p("wineType"));
            return list(c, c.db.where(c.db.parties.values(), p -> joined ? !p.is("userCode", me) && inside(c.db, p, me) : p.is("userCode", me)), "new");
        });
        s.get("api/wine/scWineOrder/findMyLastWineOrder", c -> {
            Row me = c.me();
            String uc = me.s("userCode");
            Row create = null, join = null;
            for (Row p : c.db.parties.values()) {
                if (p.i("orderState") == 2) continue;
                if (p.is("userCode", uc)) create = p;
                else if (inside(c.db, p, uc)) join = p;
            }
            return Row.of("create", create == null ? null : c.db.partyView(create, me, "", ""), "join", join == null ? null : c.db.partyView(join, me, "", ""));
        });
        s.get("api/wine/scWineOrder/findWineOrderDetail", c -> {
            Row p = party(c);
            return c.db.partyView(p, c.meOrNull(), c.p("orderGpsX"), c.p("orderGpsY"));
        });
        s.get("api/wine/scWineOrderBackground/list", c -> c.page(c.db.backgrounds));
        s.post("api/wine/scWineOrderShare/add", c -> { Row p = party(c); p.put("shares", p.i("shares") + 1); return null; });

        // ---- membership ----
        s.post("api/wine/scWineOrderUser/addScWineOrder", c -> {
            Row me = c.me(), p = party(c);
            return join(c, p, me, c.p("ouType", "2"), c.p("applyMsg"));
        });
        s.post("api/wine/scWineOrderUser/payWineUserOrder", c -> {
            Row me = c.me(), p = party(c);
            String uc = me.s("userCode");
            Row want = c.db.paid.get(uc + ">" + p.s("orderno") + ">?");
            if (want == null) throw new Fail(500, "无需支付");
            String ouType = want.s("ouType");
            if (!"3".equals(ouType) && full(c.db, p)) throw new Fail(4, "聚会人满");
            double price = "3".equals(ouType) ? p.d("orderMoneyLook") : p.d("orderMoney");
            c.db.debit(me, price, "3".equals(ouType) ? "聚会围观费" : "聚会参与费", p.s("raceno"));
            Row host = c.db.user(p.s("userCode"));
            if (host != null) c.db.move(host, price, "聚会收入", p.s("raceno"));
            c.db.paid.remove(uc + ">" + p.s("orderno") + ">?");
            c.db.paid.put(uc + ">" + p.s("orderno") + ">" + ouType, Row.of("payMoney", price, "createTime", Store.now()));
            Object r = join(c, p, me, ouType, "");
            if (r instanceof Fail && ((Fail) r).code == 1) throw new Fail(500, "支付失败");
            return Row.of("ouType", ouType, "orderno", p.s("orderno"));
        });
        s.get("api/wine/scWineOrderUser/validateUser", c -> {
            Row me = c.me(), p = party(c);
            if (p.i("orderState") == 2) throw new Fail(500, "聚会已关闭");
            Row m = c.db.member(p, me.s("userCode"));
            if (m == null) throw new Fail(500, "您还未加入该聚会");
            if (!inside(c.db, p, me.s("userCode"))) throw new Fail(500, m.is("checkState", "2") ? "您的申请未通过" : "请等待房主审核");
            return null;
        });
        s.get("api/wine/scWineOrderUser/getScWineOrderResult", c -> {
            Row me = c.me(), p = c.db.party("", c.p("orderno"), "");
            if (p == null || p.i("orderState") == 2) throw new Fail(3, "聚会不存在");
            if (!inside(c.db, p, me.s("userCode")) && full(c.db, p)) throw new Fail(4, "聚会人满");
            return null;
        });
        s.post("api/wine/scWineOrderUser/cancelWineOrder", c -> {
            Row me = c.me(), p = party(c);
            if (p.is("userCode", me.s("userCode"))) throw new Fail(500, "房主不能退出聚会");
            Row m = c.db.member(p, me.s("userCode"));
            if (m == null) throw new Fail(500, "您未参与该聚会");
            // A watcher's mic application is dropped; the watcher stays.
            if (m.is("apply", "1")) {
                m.put("apply", "");
                return Ctx.ok("已取消申请", null);
            }
            c.db.members.remove(m);
            if (p.is("drinking", me.s("userCode"))) p.put("drinking", "");
            return null;
        });
        s.get("api/wine/scWineOrderUser/list", c -> {
            Row p = hosted(c, party(c));
            List<Row> l = new ArrayList<>();
            // The host's 待审核 tab: the applications still waiting for his answer.
            for (Row m : pending(c.db, p))
                if (c.db.brief(m.s("userCode")).s("userName").contains(c.p("userName"))) {
                    m.put("isRead", "1");
                    l.add(c.db.brief(m.s("userCode")).with("ouCode", m.s("ouCode"), "applyMsg", m.s("applyMsg"), "checkState", m.is("apply", "1") ? "0" : m.s("checkState"),
                            "ouType", m.is("apply", "1") ? "2" : m.s("ouType"), "createTime", m.s("createTime")));
                }
            return c.page(l);
        });
        s.post("api/wine/scWineOrderUser/edit", c -> {
            Row me = c.me();
            Row m = c.db.first(c.db.members, x -> x.is("ouCode", c.p("ouCode")));
            if (m == null) throw new Fail(500, "申请不存在");
            Row p = hosted(c, c.db.party(m.s("orderCode"), "", ""));
            String st = c.p("checkState");
            if ("1".equals(st)) {
                if ((m.is("apply", "1") || !m.is("ouType", "3")) && full(c.db, p)) throw new Fail(4, "聚会人满");
                m.with("checkState", "1", "ouType", c.p("ouType", m.s("ouType")), "apply", "");
                c.db.notice(m.s("userCode"), "聚会申请通过", "您申请加入的聚会【" + p.s("orderDes") + "】已通过审核");
                c.hub.pushRoom(me, p.s("raceno"), m.s("userCode"), "19", "申请已通过", Row.of());
            } else if ("2".equals(st)) {
                // A refused watcher goes on watching.
                if (m.is("apply", "1")) m.put("apply", "");
                else m.put("checkState", "2");
                c.db.notice(m.s("userCode"), "聚会申请未通过", "您申请加入的聚会【" + p.s("orderDes") + "】未通过审核");
            } else throw new Fail(500, "参数错误");
            return null;
        });
        s.get("api/wine/scWineOrderUser/getWineOrderApply", c -> {
            Row me = c.me();
            List<Row> apply = new ArrayList<>(), agree = new ArrayList<>(), refuse = new ArrayList<>();
            for (Row m : c.db.members) {
                if (!m.is("userCode", me.s("userCode")) || m.is("ouType", "1")) continue;
                Row v = c.db.partyView(c.db.party(m.s("orderCode"), "", ""), me, c.p("orderGpsX"), c.p("orderGpsY"));
                (applying(m) ? apply : m.is("checkState", "1") ? agree : refuse).add(0, v);
            }
            return Row.of("apply", apply, "agree", agree, "refuse", refuse);
        });
        s.get("api/wine/scWineOrderUser/getWineOrderApplyNums", c -> {
            String me = c.me().s("userCode");
            return c.db.members.stream().filter(m -> m.is("userCode", me) && applying(m)).count();
        });
        s.get("api/wine/scWineOrderUser/getCheckOrderList", c -> {
            String me = c.me().s("userCode");
            List<Row> l = c.db.where(c.db.parties.values(), p -> p.is("userCode", me) && !pending(c.db, p).isEmpty());
            for (Row p : l) for (Row m : pending(c.db, p)) m.put("isRead", "1");
            return list(c, l, "new");
        });
        s.get("api/wine/scWineOrderUser/getCheckOrderNum", c -> {
            String me = c.me().s("userCode");
            List<Row> all = new ArrayList<>();
            for (Row p : c.db.parties.values()) if (p.is("userCode", me) && p.i("orderState") != 2) all.addAll(pending(c.db, p));
            return Row.of("check", String.valueOf(all.size()), "isRead", all.stream().allMatch(m -> m.is("isRead", "1")) ? "1" : "0");
        });
        s.get("api/wine/scWineOrderUser/inviteFriend", c -> {
            Row me = c.me(), p = party(c), host = c.db.brief(p.s("userCode"));
            String to = c.need("userCode", "请选择好友");
            if (c.db.user(to) == null) throw new Fail(500, "用户不存在");
            c.db.invites.add(to + ">" + p.s("orderno"));
            c.hub.chatRow(me.s("userCode"), to, Row.of("type", "race", "opConfig", Row.of("orderCode", p.s("orderCode"), "orderno", p.s("orderno"),
                    "raceNo", p.s("raceno"), "orderDes", p.s("orderDes"), "userName", host.s("userName"), "userHeader", host.s("userHeader"))));
            return null;
        });
        s.get("api/wine/scWineOrderUser/sendRaceBill", c -> {
            Row me = c.me(), p = room(c);
            String to = c.need("userCode", "请选择好友");
            if (c.db.user(to) == null) throw new Fail(500, "用户不存在");
            Row bill = Money.bill(c, p, me, to, c.money("rbMoney"));
            bill.put("chatId", c.hub.chatRow(me.s("userCode"), to, Row.of("type", "bill", "opConfig", Money.billCard(c.db, bill))));
            return null;
        });

        // ---- the room ----
        s.get("api/shengwang/getChannelInfo", c -> {
            Row me = c.me(), p = party(c);
            Row v = Row.of("cname", p.s("orderno"), "token", "rtc-" + p.s("orderno") + "-" + me.s("userCode"), "raceno", p.s("raceno"));
            Row g = Games.current(c.db, p.s("raceno"));
            if (g != null) v.putAll(g.pick("rgCode", "gaCode", "gameStep", "diceNum", "userCode", "userName", "userHeader", "userCode2", "userName2",
                    "userHeader2", "selectType", "selectType2"));
            return v;
        });
        s.get("api/shengwang/getSwUserInfo", c -> {
            Row me = c.me(), p = cname(c);
            Row m = c.db.member(p, me.s("userCode"));
            if (m == null || !inside(c.db, p, me.s("userCode"))) throw new Fail(500, "您不在该聚会中");
            return Row.of("userCode", me.s("userCode"), "swCode", m.i("swCode"), "ouType", m.s("ouType"), "audioStatus", m.i("audioStatus"),
                    "videoStatus", m.i("videoStatus"), "textStatus", m.s("textStatus"), "textAllStatus", p.s("textAllStatus"),
                    "audioAllStatus", p.s("audioAllStatus"), "joinApply", m.is("apply", "1") ? "1" : "0", "cameraDirection", p.s("cameraDirection"));
        });
        s.get("api/frame/scFrameUserVip/getSwUserStatus", c -> {
            Row p = cname(c), m = c.db.member(p, c.p("userCode"));
            if (m == null) throw new Fail(500, "该用户不在聚会中");
            return raceUser(c.db, p, m);
        });
        s.get("api/race/scWineRaceUser/listWineRaceUser", c -> {
            Row p = room(c);
            String t = c.p("ruType");
            List<Row> l = new ArrayList<>();
            for (Row m : c.db.inRoom(p)) {
                String o = m.s("ouType");
                boolean ok = t.isEmpty() || t.equals(o) || ("4".equals(t) && !"3".equals(o));
                if (ok && c.db.brief(m.s("userCode")).s("userName").contains(c.p("userName"))) l.add(raceUser(c.db, p, m));
            }
            l.sort(Comparator.comparing(r -> !r.is("host", "1")));
            return c.page(l);
        });
        s.get("api/race/scWineRaceUser/getRaceUserNums", c -> {
            Row p = room(c);
            return Row.of("onRace", c.db.players(p), "onLook", c.db.inRoom(p).size() - c.db.players(p), "toCheck", pending(c.db, p).size());
        });
        s.get("api/race/scWineRaceUser/getDrinkingUser", c -> {
            Row p = room(c), m = c.db.member(p, p.s("drinking"));
            return m == null ? 0 : m.i("swCode");
        });
        s.post("api/race/scWineRaceUser/pullIntoDrinking", c -> {
            Row me = c.me(), p = hosted(c, room(c));
            Row m = roomMember(c, p, c.p("userCode"));
            m.with("ouType", "2", "apply", "");
            c.hub.pushRoom(me, p.s("raceno"), m.s("userCode"), "11", "房主邀请你上麦", Row.of());
            return null;
        });
        s.post("api/race/scWineRaceUser/offDrinking", c -> {
            Row me = c.me(), p = hosted(c, room(c));
            Row m = roomMember(c, p, c.p("userCode"));
            if (p.is("drinking", m.s("userCode"))) p.put("drinking", "");
            m.put("ouType", "3");
            c.hub.pushRoom(me, p.s("raceno"), m.s("userCode"), "21", "你已被房主请下麦", Row.of());
            return null;
        });
        s.post("api/race/scWineRaceUser/userOffDrinking", c -> {
            Row me = c.me(), p = room(c), m = roomMember(c, p, me.s("userCode"));
            if (!m.is("ouType", "2")) throw new Fail(500, "您不在麦上");
            m.put("ouType", "3");
            if (p.is("drinking", me.s("userCode"))) p.put("drinking", "");
            return null;
        });
        s.post("api/shengwang/publishAudio", c -> {
            Row me = c.me(), p = cname(c), m = bySw(c, p);
            if (!m.is("userCode", me.s("userCode"))) hosted(c, p);
            boolean off = "1".equals(c.p("opType"));
            m.put("audioStatus", off ? 1 : 0);
            c.hub.pushRoom(me, p.s("raceno"), m.s("userCode"), off ? "26" : "27", c.db.brief(m.s("userCode")).s("userName") + (off ? "已被闭麦" : "已解除闭麦"), Row.of());
            return null;
        });
        s.post("api/shengwang/publishVideo", c -> {
            Row me = c.me(), p = cname(c), m = bySw(c, p);
            if (!m.is("userCode", me.s("userCode"))) hosted(c, p);
            boolean off = "1".equals(c.p("opType"));
            if (off && m.is("userCode", me.s("userCode"))) {
                if (closeVideoLeft(c.db, me) <= 0) throw new Fail(500, "本月关闭摄像头次数已用完");
                c.db.videoOffs.add(Row.of("userCode", me.s("userCode"), "createTime", Store.now()));
            }
            m.put("videoStatus", off ? 1 : 0);
            return null;
        });
        s.post("api/shengwang/publishAudioAll", c -> {
            Row me = c.me(), p = hosted(c, cname(c));
            boolean off = "1".equals(c.p("opType"));
            p.put("audioAllStatus", off ? "1" : "0");
            for (Row m : c.db.inRoom(p)) if (!m.is("ouType", "1")) m.put("audioStatus", off ? 1 : 0);
            c.hub.pushRoom(me, p.s("raceno"), "", off ? "28" : "29", off ? "房主已开启全员闭麦" : "房主已解除全员闭麦", Row.of());
            return null;
        });
        s.post("api/shengwang/kickOut", c -> {
            Row me = c.me(), p = hosted(c, cname(c)), m = bySw(c, p);
            if (m.is("ouType", "1")) throw new Fail(500, "不能踢出房主");
            c.db.members.remove(m);
            if (p.is("drinking", m.s("userCode"))) p.put("drinking", "");
            c.hub.pushRoom(me, p.s("raceno"), m.s("userCode"), "20", "你已被房主移出聚会", Row.of());
            c.hub.push(me, m.s("userCode"), "20", "你已被房主移出聚会", Row.of("raceNo", p.s("raceno")));
            return null;
        });
        s.post("api/shengwang/destroyChannel", c -> {
            Row me = c.me(), p = hosted(c, cname(c));
            p.put("orderState", 2);
            c.hub.pushRoom(me, p.s("raceno"), "", "17", "聚会已结束", Row.of());
            return null;
        });
        s.get("api/shengwang/getCloseVideoCount", c -> closeVideoLeft(c.db, c.me()));
        s.post("api/wine/scWineOrder/saveTextStatus", c -> {
            Row me = c.me(), p = hosted(c, party(c)), m = roomMember(c, p, c.p("userCode"));
            boolean mute = !m.is("textStatus", "1");
            m.put("textStatus", mute ? "1" : "0");
            String msg = c.db.brief(m.s("userCode")).s("userName") + (mute ? "已被禁言" : "已解除禁言");
            c.hub.pushRoom(me, p.s("raceno"), m.s("userCode"), mute ? "22" : "23", msg, Row.of());
            return Ctx.ok(msg, null);
        });
        s.post("api/wine/scWineOrder/saveTextStatusAll", c -> {
            Row me = c.me(), p = hosted(c, party(c));
            boolean mute = "1".equals(c.p("textStatus"));
            p.put("textAllStatus", mute ? "1" : "0");
            String msg = mute ? "已开启全员禁言" : "已解除全员禁言";
            c.hub.pushRoom(me, p.s("raceno"), "", mute ? "24" : "25", msg, Row.of());
            return Ctx.ok(msg, null);
        });
        s.post("api/wine/scWineOrder/saveCameraDirection", c -> {
            Row p = party(c);
            c.me();
            p.put("cameraDirection", p.is("cameraDirection", "1") ? "2" : "1");
            return null;
        });
    }

    // ---- helpers ----

    private static void edit(Ctx c, Row p) {
        for (String k : FIELDS) if (!c.p(k).isEmpty()) p.put(k, c.p(k));
        if (!c.p("orderTimeLength").isEmpty()) p.put("orderTimeLength", c.num("orderTimeLength", 0));
        if (!c.p("orderPlayerNum").isEmpty()) p.put("orderPlayerNum", c.num("orderPlayerNum", 0));
        if (!c.p("orderMoney").isEmpty()) p.put("orderMoney", Store.round(c.money("orderMoney")));
        if (!c.p("orderMoneyLook").isEmpty()) p.put("orderMoneyLook", Store.round(c.money("orderMoneyLook")));
        for (String k : new String[]{"orderMoney", "orderMoneyLook"}) p.putIfAbsent(k, 0.0);
        for (String k : new String[]{"orderIsCharge", "lookIsCharge", "orderIsCheck", "orderIsLook"}) p.putIfAbsent(k, "0");
        p.putIfAbsent("orderTimeLength", 0);
        Row scene = c.db.first(c.db.dict.get("wine_order_scene"), d -> d.is("dictValue", p.s("orderScene")));
        p.put("orderSceneStr", scene == null ? "" : scene.s("dictLabel"));
    }

    /** The party named by orderCode, orderno or raceno in the request. */
    static Row party(Ctx c) {
        Row p = c.db.party(c.p("orderCode"), c.p("orderno"), c.p("raceno"));
        if (p == null) throw new Fail(500, "聚会不存在");
        return p;
    }

    static Row room(Ctx c) {
        Row p = c.db.party("", "", c.p("raceno"));
        if (p == null) throw new Fail(500, "聚会不存在");
        return p;
    }

    private static Row cname(Ctx c) {
        Row p = c.db.party("", c.p("cname", c.p("orderno")), "");
        if (p == null) throw new Fail(500, "频道不存在");
        return p;
    }

    static Row hosted(Ctx c, Row p) {
        if (p == null) throw new Fail(500, "聚会不存在");
        if (!p.is("userCode", c.me().s("userCode"))) throw new Fail(500, "只有房主可以操作");
        return p;
    }

    private static Row roomMember(Ctx c, Row p, String userCode) {
        Row m = c.db.member(p, userCode);
        if (m == null || !inside(c.db, p, userCode)) throw new Fail(500, "该用户不在聚会中");
        return m;
    }

    private static Row bySw(Ctx c, Row p) {
        Row m = c.db.first(c.db.inRoom(p), x -> x.i("swCode") == c.num("uid", -1) || (!c.p("userCode").isEmpty() && x.is("userCode", c.p("userCode"))));
        if (m == null) throw new Fail(500, "该用户不在聚会中");
        return m;
    }

    static boolean inside(Store db, Row p, String userCode) {
        Row m = db.member(p, userCode);
        return m != null && (m.is("checkState", "1") || m.is("ouType", "1"));
    }

    private static boolean full(Store db, Row p) { return p.i("orderPlayerNum") > 0 && db.players(p) >= p.i("orderPlayerNum"); }

    private static List<Row> pending(Store db, Row p) { return db.where(db.members, m -> m.is("orderCode", p.s("orderCode")) && applying(m)); }

    /** An application waiting for the host: to join (checkState 0), or a watcher's to go on the mic (apply 1). */
    private static boolean applying(Row m) { return m.is("checkState", "0") || m.is("apply", "1"); }

    private static int closeVideoLeft(Store db, Row me) {
        String month = Store.today().substring(0, 7);
        long used = db.videoOffs.stream().filter(r -> r.is("userCode", me.s("userCode")) && r.s("createTime").startsWith(month)).count();
        return (int) Math.max(0, (me.i("userLevel") > 1 ? 30 : 3) - used);
    }

    private static Row addMember(Store db, Row p, String userCode, String ouType, String checkState, String applyMsg) {
        Row m = db.member(p, userCode);
        if (m == null) {
            p.put("swSeq", p.i("swSeq") + 1);
            m = Row.of("ouCode", db.code("OU"), "orderCode", p.s("orderCode"), "orderno", p.s("orderno"), "raceno", p.s("raceno"), "userCode", userCode,
                    "swCode", p.i("swSeq"), "audioStatus", "1".equals(p.s("audioAllStatus")) && !"1".equals(ouType) ? 1 : 0, "videoStatus", 0,
                    "textStatus", "0", "isRead", "1", "createTime", Store.now());
            db.members.add(m);
        }
        return m.with("ouType", ouType, "checkState", checkState, "applyMsg", applyMsg);
    }

    /** addScWineOrder's rules: 0 enter, 1 pay first, 2 application filed, else an error. */
    private static Object join(Ctx c, Row p, Row me, String ouType, String applyMsg) {
        Store db = c.db;
        String uc = me.s("userCode"), key = uc + ">" + p.s("orderno") + ">";
        Row enter = Row.of("orderno", p.s("orderno"), "orderNo", p.s("orderno"), "orderCode", p.s("orderCode"), "raceno", p.s("raceno"),
                "userCode", p.s("userCode"));
        if (p.is("userCode", uc)) {
            addMember(db, p, uc, "1", "1", "");
            return enter.with("ouType", "1");
        }
        if (p.i("orderState") == 2) throw new Fail(500, "聚会已关闭");
        Row m = db.member(p, uc);
        if (m != null && m.is("checkState", "1") && (m.is("ouType", ouType) || m.is("ouType", "2"))) return enter.with("ouType", m.s("ouType"));
        Row pay = Row.of("orderno", p.s("orderno"), "orderNo", p.s("orderno"), "orderCode", p.s("orderCode"), "ouType", ouType,
                "userIntegral", Store.num(me.d("userIntegral")));
        if ("3".equals(ouType)) {
            if (!p.is("orderIsLook", "1")) throw new Fail(500, "该聚会不允许围观");
            if (p.is("lookIsCharge", "1") && p.d("orderMoneyLook") > 0 && !db.paid.containsKey(key + "3")) {
                db.paid.put(key + "?", Row.of("ouType", "3"));
                return new Fail(1, "请先支付围观费用", pay.with("payMoney", p.d("orderMoneyLook")));
            }
            addMember(db, p, uc, "3", "1", applyMsg);
            return enter.with("ouType", "3");
        }
        if (full(db, p)) throw new Fail(4, "聚会人满");
        if (p.is("orderIsCharge", "1") && p.d("orderMoney") > 0 && !db.paid.containsKey(key + "2")) {
            db.paid.put(key + "?", Row.of("ouType", "2"));
            return new Fail(1, "请先支付参与费用", pay.with("payMoney", p.d("orderMoney")));
        }
        if (p.is("orderIsCheck", "1")) {
            // A watcher who applies for the mic stays a watcher until the host agrees.
            if (m != null && m.is("checkState", "1")) m.with("apply", "1", "applyMsg", applyMsg, "isRead", "0");
            else addMember(db, p, uc, "2", "0", applyMsg).put("isRead", "0");
            db.notice(p.s("userCode"), "新的聚会申请", me.s("userName") + "申请加入聚会【" + p.s("orderDes") + "】");
            c.hub.push(me, p.s("userCode"), "14", me.s("userName") + "申请加入聚会", Row.of("raceNo", p.s("raceno"), "orderNo", p.s("orderno")));
            return new Fail(2, "已提交申请，请等待房主审核", enter.with("ouType", "2"));
        }
        addMember(db, p, uc, "2", "1", applyMsg);
        return enter.with("ouType", "2");
    }

    private static Row list(Ctx c, List<Row> parties, String order) {
        Row me = c.meOrNull();
        List<Row> l = new ArrayList<>();
        for (Row p : parties) l.add(0, c.db.partyView(p, me, c.p("orderGpsX"), c.p("orderGpsY")));
        if (order.equals("distance")) l.sort(Comparator.comparingDouble(v -> { try { return Double.parseDouble(v.s("distance")); } catch (NumberFormatException e) { return 1e9; } }));
        if (order.equals("time")) l.sort(Comparator.comparing(v -> v.s("orderBeginTime")));
        return c.page(l);
    }

    /** One member as the room's lists show them. */
    static Row raceUser(Store db, Row p, Row m) {
        String uc = m.s("userCode");
        List<Row> rank = Money.rank(db, p.s("raceno"));
        int pos = 0;
        for (int i = 0; i < rank.size(); i++) if (rank.get(i).is("userCode", uc)) pos = i + 1;
        return db.brief(uc).with("swCode", m.i("swCode"), "audioStatus", m.i("audioStatus"), "videoStatus", m.i("videoStatus"),
                "textStatus", m.s("textStatus"), "ouType", m.s("ouType"), "host", m.is("ouType", "1") ? "1" : "0",
                "rank", pos > 0 ? String.valueOf(pos) : "", "raceno", p.s("raceno"), "drinking", p.is("drinking", uc) ? "1" : "0");
    }
}
