/*
 * Replacement backend: gold beans spent in rooms and chats. Gifts, tips (pushed as
 * opType 4), bills (one per billed user, pushed as opType 6, paid to their creator), room red packets
 * (pushed as opType 5, split at random or evenly among the grabbers) and private red packets (a
 * redPacket chat row, claimed through Chat). Every payment is a bean debit that fails with 601 when
 * the balance is short; the spending ranking of a room is summed from the ledger.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.*;

final class Money {
    private Money() {}

    static void routes(Server s) {
        s.get("api/ecom/ecomGoods/findGiftList", c -> c.page(c.db.gifts));
        s.post("api/ecom/ecomGoods/buyGift", c -> {
            Row me = c.me(), p = Party.room(c);
            Row gift = c.db.first(c.db.gifts, g -> g.is("gcode", c.p("gcode")));
            if (gift == null) throw new Fail(500, "礼物不存在");
            List<String> to = new ArrayList<>();
            String target = c.p("userCode2");
            if (target.isEmpty() || "0".equals(target)) { for (Row m : c.db.inRoom(p)) if (!m.is("userCode", me.s("userCode"))) to.add(m.s("userCode")); }
            else if (Party.inside(c.db, p, target)) to.add(target);
            if (to.isEmpty()) throw new Fail(500, "没有可赠送的对象");
            double price = Store.round(gift.d("goutPrice") * (me.i("userLevel") > 1 ? 0.9 : 1) * to.size());
            c.db.debit(me, price, "赠送礼物-" + gift.s("gname"), p.s("raceno"));
            String rrno = c.db.code("RR");
            c.db.rewards.put(rrno, Row.of("rrno", rrno, "rrCode", rrno, "kind", "gift", "gcode", gift.s("gcode"), "raceno", p.s("raceno"),
                    "userCode", me.s("userCode"), "to", to, "rrMoney", price, "paid", "1", "createTime", Store.now()));
            gift.put("payUserCount", gift.i("payUserCount") + 1);
            return rrno;
        });
        s.get("api/race/scWineRaceReward/getGiftUserList", c -> {
            Row r = c.db.rewards.get(c.p("rrno"));
            if (r == null) throw new Fail(500, "记录不存在");
            List<Row> l = new ArrayList<>();
            for (Object uc : (List<?>) r.get("to")) l.add(c.db.brief((String) uc));
            return c.page(l);
        });
        s.post("api/ecom/scEcomOrders/saveReward", c -> {
            Row me = c.me(), p = Party.room(c);
            String to = c.need("userCode2", "请选择打赏对象");
            Row toUser = c.db.user(to);
            if (toUser == null || !Party.inside(c.db, p, to)) throw new Fail(500, "该用户不在聚会中");
            if (to.equals(me.s("userCode"))) throw new Fail(500, "不能打赏自己");
            double money = Store.round(c.money("rrMoney"));
            if (money <= 0) throw new Fail(500, "请输入打赏金额");
            c.db.debit(me, money, "打赏-" + toUser.s("userName"), p.s("raceno"));
            c.db.move(toUser, money, "收到打赏-" + me.s("userName"), null);
            String rr = c.db.code("RW");
            Row r = Row.of("rrno", rr, "rrCode", rr, "kind", "reward", "raceno", p.s("raceno"), "userCode", me.s("userCode"), "to", List.of(to),
                    "rrMoney", money, "paid", "1", "createTime", Store.now());
            c.db.rewards.put(rr, r);
            c.hub.pushRoom(me, p.s("raceno"), to, "4", me.s("userName") + "打赏了" + toUser.s("userName"), Row.of("rewardMoney", Store.num(money),
                    "fromName", me.s("userName"), "toName", toUser.s("userName"), "orderNo", rr, "to", to));
            return r.pick("rrno", "rrCode", "rrMoney", "createTime");
        });
        s.get("api/ecom/scEcomOrders/findScWineOrderRewardById", c -> paid(c.db.rewards.get(c.p("rrCode"))));
        s.post("api/ecom/scEcomOrders/saveBill", c -> {
            Row me = c.me(), p = Party.room(c);
            List<String> rbnos = new ArrayList<>();
            for (String to : payers(c)) {
                if (!Party.inside(c.db, p, to)) throw new Fail(500, "该用户不在聚会中");
                Row b = bill(c, p, me, to, c.money("rbMoney"));
                rbnos.add(b.s("rbno"));
                c.hub.pushRoom(me, p.s("raceno"), to, "6", me.s("userName") + "向你发起了账单", Row.of("rbMoney", b.s("rbMoney"), "orderNo", b.s("rbno")));
            }
            return rbnos;
        });
        s.post("api/ecom/scEcomOrders/saveBillOut", c -> {
            Row me = c.me(), p = Party.room(c);
            List<String> to = payers(c);
            List<String> rbnos = new ArrayList<>();
            for (String u : to.isEmpty() ? List.of("") : to) rbnos.add(bill(c, p, me, u, c.money("rbMoney")).s("rbno"));
            // The room shares one pay-for-me link per bill: a single bill is answered with its rbno.
            return rbnos.size() == 1 ? rbnos.get(0) : rbnos;
        });
        s.post("api/ecom/scEcomOrders/saveBillLog", c -> {
            Row me = c.me(), b = payable(c, me);
            c.db.debit(me, b.d("rbMoney"), "支付账单", b.s("raceno"));
            return paidBill(c.db, c.hub, me, b, false);
        });
        // Paying a bill through WeChat Pay: the bill gets an unpaid pay order, whose parameters
        // billPaySign gives; settleBill (through Server.markPaid) pays it.
        s.post("api/ecom/scEcomOrders/saveBillGoodsLog", c -> {
            Row me = c.me(), b = payable(c, me);
            String no = c.db.code("BP");
            b.with("payOrder", no, "payOrderUser", me.s("userCode"));
            return no;
        });
        s.get("api/ecom/scEcomOrders/billPaySign", c -> {
            Row b = c.db.first(c.db.bills.values(), x -> x.is("payOrder", c.p("orderno")));
            if (b == null) throw new Fail(500, "订单不存在");
            return Wallet.payParams(b.s("payOrder"), c.p("payType", "1"), b.d("rbMoney"), "账单");
        });
        s.get("api/ecom/scEcomOrders/findScWineOrderBillById", c ->
                paid(c.db.first(c.db.bills.values(), b -> b.is("rblCode", c.p("rblCode")) || b.is("rbno", c.p("rblCode")) || b.is("payOrder", c.p("rblCode")))));
        s.post("api/ecom/scEcomOrders/saveRed", c -> {
            Row me = c.me(), p = Party.room(c);
            double money = Store.round(c.money("redMoney"));
            int count = c.num("redCount", 1);
            if (money <= 0 || count <= 0) throw new Fail(500, "请输入红包金额和个数");
            if (money < count * 0.01) throw new Fail(500, "单个红包金额不能低于0.01");
            c.db.debit(me, money, "发红包", p.s("raceno"));
            String redno = c.db.code("RED");
            Row red = Row.of("redno", redno, "kind", "room", "raceno", p.s("raceno"), "userCode", me.s("userCode"), "redMoney", money, "left", money,
                    "redCount", count, "redType", c.p("redType", "0"), "redTitle", c.p("redTitle"), "redImg", c.p("redImg"), "to", c.p("to"),
                    "grabs", new ArrayList<Row>(), "createTime", Store.now());
            c.db.reds.put(redno, red);
            c.hub.pushRoom(me, p.s("raceno"), "system", "5", c.p("redTitle", "恭喜发财，大吉大利"), Row.of("img", c.p("redImg"), "orderNo", redno, "to", c.p("to")));
            return Row.of("redno", redno);
        });
        s.post("api/ecom/scEcomOrders/grabRedPacket", c -> {
            Row me = c.me(), red = c.db.reds.get(c.p("redno"));
            if (red == null || !red.is("kind", "room")) throw new Fail(500, "红包不存在");
            String uc = me.s("userCode");
            if (!red.s("to").isEmpty() && !Arrays.asList(red.s("to").split(",")).contains(uc)) throw new Fail(500, "这个红包不是发给你的");
            @SuppressWarnings("unchecked") List<Row> grabs = (List<Row>) red.get("grabs");
            if (grabs.stream().anyMatch(g -> g.is("userCode", uc))) throw new Fail(500, "您已经抢过这个红包了");
            int rest = red.i("redCount") - grabs.size();
            if (rest <= 0) throw new Fail(500, "手慢了，红包已抢完");
            double left = red.d("left"), amount;
            if (rest == 1) amount = left;
            else if (red.is("redType", "1")) amount = Store.round(Math.floor(left / rest * 100) / 100);
            else amount = Math.max(0.01, Math.min(left - 0.01 * (rest - 1), Store.round(c.db.random.nextDouble() * 2 * left / rest)));
            amount = Store.round(amount);
            red.put("left", Store.round(left - amount));
            grabs.add(Row.of("userCode", uc, "money", amount, "createTime", Store.now()));
            c.db.move(me, amount, "抢红包", null);
            return amount;
        });
        s.get("api/ecom/scEcomOrders/findScWineOrderRedById", c -> paid(c.db.reds.get(c.p("redCode"))));
        s.get("api/race/scWinRaceRedImg/list", c -> c.page(c.db.redImgs));
        s.post("api/race/scWineRaceRed/saveRedPacket", c -> {
            Row me = c.me();
            String to = c.need("userCode", "请选择好友");
            if (c.db.user(to) == null || to.equals(me.s("userCode"))) throw new Fail(500, "用户不存在");
            double money = Store.round(c.money("redMoney"));
            if (money <= 0) throw new Fail(500, "请输入红包金额");
            c.db.debit(me, money, "发红包", null);
            String redno = c.db.code("RED");
            Row text = Row.of("redMoney", Store.num(money), "redTitle", c.p("redTitle", "恭喜发财，大吉大利"), "receive", "0");
            for (String k : new String[]{"redImg", "redImg0", "redImg1", "redImg2"}) text.put(k, c.p(k));
            Row red = Row.of("redno", redno, "kind", "chat", "userCode", me.s("userCode"), "to", to, "redMoney", money, "receive", "0", "createTime", Store.now());
            c.db.reds.put(redno, red);
            red.put("chatId", c.hub.chatRow(me.s("userCode"), to, Row.of("type", "redPacket", "opType", "1", "orderCode", redno,
                    "name", me.s("userName"), "photo", me.s("userHeader"), "text", text)));
            return Row.of("redno", redno);
        });
        s.get("api/ecom/scEcomOrders/getJifenTransfer", c -> Row.of("jifenTransfer", Shop.BEANS_PER_YUAN, "userIntegral", Store.num(c.me().d("userIntegral"))));
        s.get("api/race/scWineRaceRank/list", c -> c.page(rank(c.db, Party.room(c).s("raceno"))));
    }

    /** The bill named by rbno that me may pay. */
    private static Row payable(Ctx c, Row me) {
        Row b = c.db.bills.get(c.p("rbno"));
        if (b == null) throw new Fail(500, "账单不存在");
        if (b.is("payState", "1")) throw new Fail(500, "账单已支付");
        if (!b.s("to").isEmpty() && !b.is("to", me.s("userCode"))) throw new Fail(500, "这不是您的账单");
        if (b.is("userCode", me.s("userCode"))) throw new Fail(500, "不能支付自己发起的账单");
        return b;
    }

    /** Marks the bill paid by payer, credits its creator (beans, or the money balance for WeChat Pay) and tells both sides. */
    private static Row paidBill(Store db, Hub hub, Row payer, Row b, boolean money) {
        Row owner = db.user(b.s("userCode"));
        if (owner != null && money) Wallet.balance(db, owner, b.d("rbMoney"), "账单收款-" + payer.s("userName"));
        else if (owner != null) db.move(owner, b.d("rbMoney"), "账单收款-" + payer.s("userName"), null);
        b.with("payState", "1", "payer", payer.s("userCode"), "rblCode", db.code("RBL"), "payTime", Store.now());
        for (Row r : db.chats)
            if (r.is("_id", b.s("chatId"))) {
                JsonObject m = JsonParser.parseString(r.s("message")).getAsJsonObject();
                // The chat's bill card reads "5" as paid (BillMessageHolder); the bill itself keeps "1".
                m.getAsJsonObject("opConfig").addProperty("payState", "5");
                r.put("message", m.toString());
                for (String u : new String[]{b.s("userCode"), payer.s("userCode")}) hub.push(payer, u, "37", "账单已支付", Row.of());
            }
        if (owner != null) hub.push(payer, owner.s("userCode"), "18", payer.s("userName") + "已支付账单" + b.s("rbMoney") + "金豆",
                Row.of("raceNo", b.s("raceno")));
        return b.pick("rbno", "rblCode", "rbMoney", "payState", "payTime");
    }

    /** Settles a bill's unpaid WeChat pay order (Server.markPaid). */
    static boolean settleBill(Server s, String orderNo) {
        Row b = s.db.first(s.db.bills.values(), x -> x.is("payOrder", orderNo));
        if (b == null || b.is("payState", "1")) return false;
        Row payer = s.db.user(b.s("payOrderUser"));
        if (payer == null) return false;
        paidBill(s.db, s.hub, payer, b, true);
        return true;
    }

    private static String paid(Row r) {
        if (r == null) throw new Fail(500, "记录不存在");
        return r.is("paid", "1") || r.is("payState", "1") || r.is("kind", "room") || r.is("kind", "chat") ? "1" : "0";
    }

    private static List<String> payers(Ctx c) {
        List<String> to = new ArrayList<>(c.strs("userList"));
        if (to.isEmpty() && !c.p("userCode").isEmpty()) to.add(c.p("userCode"));
        return to;
    }

    static Row bill(Ctx c, Row p, Row me, String to, double money) {
        if (money <= 0) throw new Fail(500, "请输入账单金额");
        String rbno = c.db.code("RB");
        Row b = Row.of("rbno", rbno, "raceno", p.s("raceno"), "orderCode", p.s("orderCode"), "userCode", me.s("userCode"), "to", to,
                "rbMoney", Store.num(Store.round(money)), "payState", "0", "createTime", Store.now());
        c.db.bills.put(rbno, b);
        return b;
    }

    /** The opConfig of a "bill" chat row. */
    static Row billCard(Store db, Row b) {
        Row p = db.party(b.s("orderCode"), "", ""), u = db.brief(b.s("userCode"));
        return b.pick("rbno", "rbMoney", "orderCode", "payState").with("orderDes", p == null ? "" : p.s("orderDes"), "raceNo", b.s("raceno"),
                "userName", u.s("userName"), "userHeader", u.s("userHeader"));
    }

    /** Spending per user in a room, highest first. */
    static List<Row> rank(Store db, String raceno) {
        Map<String, Double> sum = new LinkedHashMap<>();
        for (Row r : db.ledger) if (r.is("raceno", raceno) && r.is("pt", "bean") && r.d("acMoney") < 0) sum.merge(r.s("userCode"), -r.d("acMoney"), Double::sum);
        List<Row> l = new ArrayList<>();
        sum.forEach((uc, v) -> l.add(db.brief(uc).with("totalConsume", Store.num(Store.round(v)))));
        l.sort(Comparator.comparingDouble((Row r) -> r.d("totalConsume")).reversed());
        return l;
    }
}
