/*
 * Replacement backend: the wallet. Seeded recharge cards (beans) and membership cards,
 * card orders, the bean and balance ledgers, and withdrawals of the balance. Recharge and membership
 * go through WeChat Pay or Alipay, which this machine can't reach: a card order stays unpaid (its pay
 * parameters carry no app id) until Server.markPaid, a test hook, settles it. Withdrawals are debited
 * and wait for review ("待审核"), as no transfer service exists here.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

final class Wallet {
    private Wallet() {}

    static final String MONEY_LEDGER = "970A2815C53F4D30939438A8B83F1A02";   // MyWalletAct's account list; other ptCodes are beans
    static final String EXTRACT_REVIEW = "1202763496896155648";               // the app's "待审核" withdrawal state

    static void routes(Server s) {
        s.get("api/frameCard/card/getChargeList", c -> c.db.where(c.db.cards, k -> k.is("cardTimeType", "1")));
        s.get("api/frameCard/card/list", c -> c.db.where(c.db.cards, k -> k.is("cardTimeType", c.p("cardTimeType", "2"))));
        s.get("api/frameCard/card/view", c -> card(c, c.p("id")));
        Server.Route order = c -> {
            Row me = c.me(), k = card(c, c.p("cardCode"));
            String no = c.db.code("CO");
            Row o = Row.of("orderId", no, "orderNo", no, "userCode", me.s("userCode"), "cardCode", k.s("cardCode"), "cardPrice", k.get("cardPrice"),
                    "payType", c.p("payType", "1"), "state", "0", "createTime", Store.now());
            c.db.cardOrders.put(no, o);
            return payParams(no, o.s("payType"), k.d("cardPrice"), k.s("cardName"));
        };
        s.post("api/frameCard/cardOrder/save", order);
        s.get("api/frameCard/cardOrder/save", order);
        s.get("api/frameCard/cardOrder/getUserCardResult", c -> cardOrder(c, c.p("orderId")).s("state"));
        s.get("api/frameCard/cardOrder/state", c -> cardOrder(c, c.p("id")).pick("orderId", "orderNo", "state", "cardCode", "payTime"));
        s.get("api/frame/scFrameUserVip/listData2", c -> {
            Row me = c.me();
            String pt = MONEY_LEDGER.equals(c.p("ptCode")) ? "money" : "bean";
            List<Row> l = new ArrayList<>();
            for (Row r : c.db.ledger) if (r.is("userCode", me.s("userCode")) && r.is("pt", pt)) l.add(0, r.pick("acCode", "acMoney", "acDes", "cname", "createTime"));
            return Row.of("userIntegral", Store.num(me.d("userIntegral")), "userBalance", Store.num(me.d("userBalance")), "account", c.page(l));
        });
        s.get("api/frame/scFrameUserVip/extract/list", c -> {
            String me = c.me().s("userCode");
            List<Row> l = new ArrayList<>();
            for (Row x : c.db.extracts) if (x.is("userCode", me)) l.add(0, x);
            return c.page(l);
        });
        s.get("api/frame/scFrameUserVip/extract/status", c -> {
            String me = c.me().s("userCode");
            Row x = c.db.first(c.db.extracts, e -> e.is("acCode", c.p("acCode")) && e.is("userCode", me));
            if (x == null) throw new Fail(500, "提现记录不存在");
            throw new Fail(500, x.is("ptCode", EXTRACT_REVIEW) ? "提现审核中，请耐心等待" : "该提现无需确认");
        });
        s.get("api/frame/scFrameUserVip/Account", c -> {
            Row me = c.me();
            double pending = c.db.extracts.stream().filter(e -> e.is("userCode", me.s("userCode")) && e.is("ptCode", EXTRACT_REVIEW)).mapToDouble(e -> e.d("acMoney")).sum();
            return List.of(Row.of("userBalance", Store.num(me.d("userBalance")), "acMoney", Store.num(me.d("userBalance")), "extracting", Store.num(pending)));
        });
        for (String[] w : new String[][]{{"vipTixian", "提现"}, {"vipTixian3", "提现"}, {"vipTixian2", "提现"}, {"wxApp/extract", "微信提现"}, {"alipay/extract", "支付宝提现"}})
            s.post("api/frame/scFrameUserVip/" + w[0], c -> {
                Row me = c.me();
                double money = Store.round(c.money("moneyNum") > 0 ? c.money("moneyNum") : c.money("money"));
                if (money <= 0) throw new Fail(500, "请输入提现金额");
                if (me.d("userBalance") + 1e-9 < money) throw new Fail(500, "可提现余额不足");
                balance(c.db, me, -money, w[1]);
                Row x = Row.of("acCode", c.db.code("EX"), "userCode", me.s("userCode"), "acMoney", Store.num(money), "extractType", w[1],
                        "ptCode", EXTRACT_REVIEW, "createTime", Store.now());
                c.db.extracts.add(x);
                return x;
            });
    }

    /** Settles an unpaid card order as paid (Server.markPaid): beans for a recharge card, membership days for a VIP card. */
    static boolean settle(Server s, String orderNo) {
        Row o = s.db.cardOrders.get(orderNo);
        if (o == null || !o.is("state", "0")) return false;
        Row u = s.db.user(o.s("userCode")), k = s.db.first(s.db.cards, x -> x.is("cardCode", o.s("cardCode")));
        o.with("state", "1", "payTime", Store.now());
        if (u == null || k == null) return true;
        if (k.is("cardTimeType", "1")) s.db.move(u, k.d("cardTime") + k.d("cardGave3"), "充值" + k.s("cardName"), null);
        else {
            Calendar cal = Calendar.getInstance();
            try {
                Date until = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.s("expireDate"));
                if (until.after(cal.getTime())) cal.setTime(until);
            } catch (Exception e) { /* no membership yet */ }
            cal.add(Calendar.DAY_OF_MONTH, k.i("cardTime"));
            u.with("userLevel", "2", "userTypeStr", "VIP会员", "expireDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime()));
        }
        return true;
    }

    /** Moves the money balance (userBalance) and writes the balance ledger. */
    static void balance(Store db, Row u, double amount, String des) {
        u.put("userBalance", Store.round(u.d("userBalance") + amount));
        db.ledger.add(Row.of("acCode", db.code("AC"), "userCode", u.s("userCode"), "acMoney", Store.num(amount), "acDes", des, "cname", des,
                "pt", "money", "createTime", Store.now()));
    }

    /**
     * The parameters the app hands to WeChat Pay (payType 1) or Alipay (payType 2). No merchant
     * account exists here, so appid and partnerid are empty: the order cannot be paid from the app.
     */
    static Row payParams(String orderNo, String payType, double money, String subject) throws Exception {
        String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(System.currentTimeMillis() / 1000);
        byte[] h = MessageDigest.getInstance("SHA-256").digest((orderNo + nonce + ts + money).getBytes(StandardCharsets.UTF_8));
        return Row.of("orderId", orderNo, "orderNo", orderNo, "appid", "", "partnerid", "", "prepayid", "unpaid-" + orderNo, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", HexFormat.of().formatHex(h), "payType", payType,
                "payInfo", "2".equals(payType) ? "out_trade_no=" + orderNo + "&total_amount=" + Store.num(money) + "&subject=" + subject : "",
                "totalAmount", Store.num(money));
    }

    private static Row card(Ctx c, String code) {
        Row k = c.db.first(c.db.cards, x -> x.is("cardCode", code));
        if (k == null) throw new Fail(500, "充值套餐不存在");
        return k;
    }

    private static Row cardOrder(Ctx c, String id) {
        Row o = c.db.cardOrders.get(id);
        if (o == null || !o.is("userCode", c.me().s("userCode"))) throw new Fail(500, "订单不存在");
        return o;
    }
}
