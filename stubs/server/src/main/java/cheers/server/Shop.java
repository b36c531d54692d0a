/*
 * Replacement backend: the shop. Seeded goods and categories, the cart, price
 * previews (VIP prices, beans and balance used first), orders (status 1 unpaid, 2 to ship, 3 to
 * receive, 4 to review, 5 done, 7 after-sale, 9 cancelled), reviews, after-sale requests (reasons
 * from a seeded dictionary) with their log, return tracking, and the buyer's addresses. What beans
 * and balance don't cover is a WeChat Pay or Alipay order: it stays unpaid (the pay parameters carry
 * no app id) until Server.markPaid, a test hook. Shipping is the merchant's side: Server.ship does
 * it for tests.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;

final class Shop {
    private Shop() {}

    static final int BEANS_PER_YUAN = 10;
    static final String AFTER_SALE_CAUSE = "sc_ecom_after_sale_cause";   // AfterSalesAct's reasons (dictionary)

    static void routes(Server s) {
        List<Row> causes = new ArrayList<>();
        String[] cs = {"不想要了", "1", "商品质量问题", "2", "商品与描述不符", "3", "发错货/漏发", "4", "其他", "5"};
        for (int i = 0; i < cs.length; i += 2) causes.add(Row.of("dictLabel", cs[i], "dictValue", cs[i + 1], "dictType", AFTER_SALE_CAUSE));
        s.db.dict.put(AFTER_SALE_CAUSE, causes);
        s.get("api/ecom/goodsCategory/listGoodsCategory", c -> c.page(c.db.categories));
        s.get("api/ecom/ecomGoods/list", c -> c.page(c.db.where(c.db.goods, g -> (c.p("cateCode").isEmpty() || g.is("cateCode", c.p("cateCode")))
                && g.s("gname").contains(c.p("key")))));
        s.get("api/ecom/ecomGoods/boxGoods/view", c -> goods(c, c.p("id")).with("gimgs", List.of(goods(c, c.p("id")).s("gimg"))));
        s.get("api/ecom/scEcomOrders/shoppingcart/page/list", c -> {
            String me = c.me().s("userCode");
            List<Row> l = new ArrayList<>();
            for (Row line : c.db.cart)
                if (line.is("userCode", me)) {
                    Row g = goods(c, line.s("gCode"));
                    l.add(line.pick("detailCode", "gCode", "gOrderCount", "isCheck").with("gname", g.s("gname"), "gimg", g.s("gimg"),
                            "scEcomGoods", g.pick("gcode", "gname", "gimg", "goutPrice", "vipPrice")));
                }
            return c.page(l);
        });
        s.post("api/ecom/scEcomOrders/shoppingcart/save", c -> {
            String me = c.me().s("userCode");
            Row g = goods(c, c.p("gcode", c.p("gCode")));
            int n = Math.max(1, c.num("gOrderCount", c.num("gorderCount", c.num("shopNum", 1))));
            Row line = c.db.first(c.db.cart, x -> x.is("userCode", me) && x.is("gCode", g.s("gcode")));
            if (line != null) line.put("gOrderCount", line.i("gOrderCount") + n);
            else c.db.cart.add(Row.of("detailCode", c.db.code("SC"), "userCode", me, "gCode", g.s("gcode"), "gOrderCount", n, "isCheck", "0"));
            return null;
        });
        s.post("api/ecom/scEcomOrders/shoppingcart/editCart", c -> {
            Row line = cartLine(c, c.p("detailCode"));
            if (c.num("shopNum", 0) < 1) throw new Fail(500, "数量至少为1哦~");
            line.put("gOrderCount", c.num("shopNum", 1));
            return null;
        });
        s.post("api/ecom/scEcomOrders/shoppingcart/delete", c -> {
            for (String code : c.need("detailCode", "请选择商品").split(",")) c.db.cart.remove(cartLine(c, code));
            return null;
        });
        s.post("api/ecom/scEcomOrders/getOrderMoneyDetail", c -> price(c, c.me()).pick("orderMoney", "orderMoneyShifu", "orderJifen", "orderYue",
                "orderYouhui", "isVip"));
        s.post("api/ecom/scEcomOrders/save", c -> {
            Row me = c.me(), pr = price(c, me);
            Row addr = c.db.addresses.get(c.p("addressId"));
            if (addr == null || !addr.is("userCode", me.s("userCode"))) throw new Fail(500, "请先选择地址");
            String code = c.db.code("SO");
            if (pr.d("beans") > 0) c.db.move(me, -pr.d("beans"), "商城购物抵扣", null);
            if (pr.d("orderYue") > 0) Wallet.balance(c.db, me, -pr.d("orderYue"), "商城购物");
            Row o = Row.of("orderCode", code, "orderNo", code, "userCode", me.s("userCode"), "orderStatus", pr.d("orderMoneyShifu") > 0 ? "1" : "2",
                    "oOrderMoney", pr.get("orderMoney"), "oOrderMoneyShifu", pr.get("orderMoneyShifu"), "orderMoneyOnline", pr.get("orderMoneyShifu"),
                    "jifen", pr.get("orderJifen"), "beans", pr.get("beans"), "yue", pr.get("orderYue"), "orderYouhui", pr.get("orderYouhui"),
                    "payType", c.p("payType", "1"), "remarks", c.p("remarks"), "userName2", addr.s("userName"), "userMobile2", addr.s("userMobile"),
                    "addrAddr2", addr.s("areaNames") + addr.s("addrAddr"), "orderDetail", pr.get("lines"), "logs", new ArrayList<Row>(),
                    "createTime", Store.now());
            c.db.orders.put(code, o);
            for (Object line : (List<?>) pr.get("lines")) c.db.cart.removeIf(x -> x.is("detailCode", ((Row) line).s("shoppingcartId")));
            if (o.is("orderStatus", "2")) sold(c.db, o);
            return Wallet.payParams(code, o.s("payType"), o.d("oOrderMoneyShifu"), "商城订单").with("orderCode", code,
                    "isIsCompleted", o.is("orderStatus", "2"), "isComplete", o.is("orderStatus", "2"));
        });
        s.post("api/ecom/scEcomOrders/weixinPay", c -> {
            Row o = order(c);
            if (!o.is("orderStatus", "1")) throw new Fail(500, "订单状态不可支付");
            if (!c.p("payType").isEmpty()) o.put("payType", c.p("payType"));
            return Wallet.payParams(o.s("orderCode"), o.s("payType"), o.d("oOrderMoneyShifu"), "商城订单").with("orderCode", o.s("orderCode"),
                    "isIsCompleted", false, "isComplete", false);
        });
        s.get("api/ecom/scEcomOrders/getOrderPayResult", c -> order(c).is("orderStatus", "1") ? "0" : "1");
        s.get("api/ecom/scEcomOrders/myList", c -> {
            String me = c.me().s("userCode"), st = c.p("orderStatus"), key = c.p("key");
            List<Row> l = new ArrayList<>();
            for (Row o : c.db.orders.values())
                if (o.is("userCode", me) && !o.is("deleted", "1") && (st.isEmpty() || o.is("orderStatus", st))
                        && (key.isEmpty() || o.s("orderCode").contains(key) || ((List<?>) o.get("orderDetail")).stream().anyMatch(d -> ((Row) d).s("gname").contains(key))))
                    l.add(0, view(c.db, o));
            return c.page(l);
        });
        s.get("api/ecom/scEcomOrders/findOrderDetail", c -> view(c.db, order(c)));
        s.get("api/ecom/scEcomOrders/getOrderNums", c -> {
            String me = c.me().s("userCode");
            int[] n = new int[10];
            for (Row o : c.db.orders.values()) if (o.is("userCode", me) && !o.is("deleted", "1")) n[Math.min(9, o.i("orderStatus"))]++;
            return Row.of("toPay", n[1], "toShip", n[2], "toReceive", n[3], "toReview", n[4], "done", n[5], "afterSale", n[6] + n[7]);
        });
        s.post("api/ecom/scEcomOrders/cancelOrder", c -> {
            Row o = order(c);
            if (!o.is("orderStatus", "1") && !o.is("orderStatus", "2")) throw new Fail(500, "只能取消待支付或待发货订单");
            if (o.is("orderStatus", "2")) log(o, "买家取消订单");
            o.put("orderStatus", "9");
            refundPart(c.db, o);
            return null;
        });
        s.post("api/ecom/scEcomOrders/deliveryGoods", c -> {
            Row o = order(c);
            if (!o.is("orderStatus", "3")) throw new Fail(500, "订单尚未发货");
            o.put("orderStatus", "4");
            log(o, "买家已确认收货");
            return null;
        });
        s.get("api/ecom/scEcomOrders/remind", c -> {
            Row o = order(c);
            if (!o.is("orderStatus", "2")) throw new Fail(500, "订单不是待发货状态");
            log(o, "买家提醒发货");
            return Ctx.ok("已提醒商家尽快发货", null);
        });
        s.post("api/ecom/scEcomOrders/deleteOrder", c -> {
            Row o = order(c);
            if (!o.is("orderStatus", "5") && !o.is("orderStatus", "9")) throw new Fail(500, "该订单不能删除");
            o.put("deleted", "1");
            return null;
        });
        s.post("api/ecom/goodsComment/add", c -> {
            Row o = order(c);
            if (!o.is("orderStatus", "4")) throw new Fail(500, "该订单不能评价");
            o.with("orderStatus", "5", "comment", Row.of("commentLevel", c.p("commentLevel"), "commentContent", c.need("commentContent", "请输入评价内容"),
                    "commentImg", c.p("commentImg"), "createTime", Store.now()));
            return null;
        });
        s.get("api/ecom/huolog/kdsearchByOrderCode", c -> {
            Row o = c.db.orders.get(c.p("orderno", c.p("orderCode")));
            if (o == null || !o.is("userCode", c.me().s("userCode"))) throw new Fail(500, "订单不存在");
            if (o.s("billno").isEmpty()) throw new Fail(500, "暂无物流信息");
            List<Row> l = new ArrayList<>();
            for (Object x : (List<?>) o.get("logs")) l.add(0, Row.of("time", ((Row) x).s("createTime"), "context", ((Row) x).s("lgMsg")));
            return Row.of("company", o.s("company"), "billno", o.s("billno"), "list", l);
        });
        for (String prefix : new String[]{"api/ecom", "api/yeya"})
            s.post(prefix + "/orderaftersale/add", c -> {
                Row o = order(c);
                if (!Set.of("2", "3", "4").contains(o.s("orderStatus"))) throw new Fail(500, "该订单不能申请售后");
                String cause = c.p("afterSaleCause", c.p("refundCause"));
                Row label = c.db.first(c.db.dict.get(AFTER_SALE_CAUSE), d -> d.is("dictValue", cause));
                Row a = Row.of("refundCode", c.db.code("RF"), "orderCode", o.s("orderCode"), "refundState", "0", "prevStatus", o.s("orderStatus"),
                        "afterSaleCause", cause, "afterSaleCauseStr", label == null ? cause : label.s("dictLabel"),
                        "afterSaleMsg", c.p("afterSaleMsg", c.p("refundMsg")),
                        "refundMoney", c.p("refundMoney", Store.num(o.d("oOrderMoney"))), "refundImg", c.p("refundImg"), "refuseCause", "",
                        "logs", new ArrayList<Row>(), "createTime", Store.now());
                c.db.afterSales.put(a.s("refundCode"), a);
                o.put("orderStatus", "7");
                alog(a, "买家提交售后申请");
                return null;
            });
        s.get("api/ecom/orderaftersale/view", c -> afterSaleView(afterSale(c)));
        s.get("api/yeya/orderaftersale/view", c -> afterSaleView(afterSale(c)));
        s.get("api/ecom/scEcomOrders/huilun/order/refundView", c -> afterSaleView(afterSale(c)));
        s.post("api/ecom/orderaftersale/disable", c -> {
            String me = c.me().s("userCode");
            Row a = c.db.afterSales.get(c.p("refundCode"));
            Row o = a == null ? null : c.db.orders.get(a.s("orderCode"));
            if (o == null || !o.is("userCode", me)) throw new Fail(500, "售后申请不存在");
            if (!Set.of("0", "1", "2").contains(a.s("refundState"))) throw new Fail(500, "该售后不能撤销");
            a.put("refundState", "5");
            o.put("orderStatus", a.s("prevStatus"));
            alog(a, "买家撤销售后申请");
            return null;
        });
        s.post("api/ecom/scEcomOrders/saveTrackNumber", c -> {
            Row a = afterSale(c);
            if (!Set.of("0", "1", "2").contains(a.s("refundState"))) throw new Fail(500, "当前售后状态不能上传单号");
            a.with("backHuoCompany", c.need("backHuoCompany", "请选择快递公司"), "backHuoCode", c.need("backHuoCode", "请输入单号"));
            alog(a, "买家已寄回商品：" + a.s("backHuoCompany") + " " + a.s("backHuoCode"));
            return null;
        });

        // ---- addresses ----
        s.get("api/frame/scFrameUserAddr/page/list", c -> {
            String me = c.me().s("userCode");
            List<Row> l = c.db.where(c.db.addresses.values(), a -> a.is("userCode", me));
            l.sort(Comparator.comparing((Row a) -> !a.is("isDefault", "1")));
            return c.page(l);
        });
        s.post("api/frame/scFrameUserAddr/save", c -> {
            String me = c.me().s("userCode");
            Row a = c.p("addrCode").isEmpty() ? null : address(c, c.p("addrCode"));
            if (a == null) {
                a = Row.of("addrCode", c.db.code("AD"), "userCode", me, "addrSort", "0", "isDefault", "0", "addrDes", "", "areaCode", "", "areaNames", "");
                for (String k : new String[]{"userName", "userMobile", "addrAddr"}) c.need(k, "请完善地址信息");
            }
            for (String k : new String[]{"userName", "userMobile", "areaCode", "areaNames", "addrAddr", "addrDes", "addrSort", "isDefault"})
                if (!c.p(k).isEmpty()) a.put(k, c.p(k));
            boolean first = c.db.addresses.values().stream().noneMatch(x -> x.is("userCode", me));
            c.db.addresses.put(a.s("addrCode"), a);
            if (first) a.put("isDefault", "1");
            if (a.is("isDefault", "1")) for (Row x : c.db.addresses.values()) if (x.is("userCode", me) && x != a) x.put("isDefault", "0");
            return null;
        });
        Server.Route delete = c -> { c.db.addresses.remove(address(c, c.p("addrCode", c.p("id"))).s("addrCode")); return null; };
        s.post("api/frame/scFrameUserAddr/delete", delete);
        s.get("api/frame/scFrameUserAddr/delete", delete);
    }

    /** Settles an unpaid shop order as paid (Server.markPaid). */
    static boolean settle(Server s, String orderNo) {
        Row o = s.db.orders.get(orderNo);
        if (o == null || !o.is("orderStatus", "1")) return false;
        o.with("orderStatus", "2", "payTime", Store.now());
        sold(s.db, o);
        return true;
    }

    /** Test hook for the merchant's side: ships a paid order. */
    static void ship(Server s, String orderCode, String company, String billno) {
        Row o = s.db.orders.get(orderCode);
        if (o == null || !o.is("orderStatus", "2")) throw new IllegalArgumentException("no order to ship " + orderCode);
        o.with("orderStatus", "3", "company", company, "billno", billno);
        log(o, "商家已发货，" + company + " " + billno);
    }

    /**
     * Test hook for the merchant's side of an after-sale request: sets the order's open request to
     * refundState (1 agreed, 2 return the goods, 3 refunding, 4 refunded, 6 refused with refuseCause).
     * A refund gives back the beans and balance the order used and closes the after-sale (status 8);
     * a refusal puts the order back where it was.
     */
    static void afterSale(Server s, String orderCode, String refundState, String refuseCause) {
        Row o = s.db.orders.get(orderCode), a = null;
        for (Row x : s.db.afterSales.values()) if (x.is("orderCode", orderCode) && !x.is("refundState", "5")) a = x;
        if (o == null || a == null) throw new IllegalArgumentException("no after-sale request for " + orderCode);
        a.with("refundState", refundState, "refuseCause", refuseCause == null ? "" : refuseCause);
        if ("4".equals(refundState)) { o.put("orderStatus", "8"); refundPart(s.db, o); }
        if ("6".equals(refundState)) o.put("orderStatus", a.s("prevStatus"));
        alog(a, "6".equals(refundState) ? "商家拒绝退款：" + a.s("refuseCause") : "4".equals(refundState) ? "商家已退款" : "商家已处理售后申请");
    }

    private static void sold(Store db, Row o) {
        for (Object line : (List<?>) o.get("orderDetail")) {
            Row g = db.first(db.goods, x -> x.is("gcode", ((Row) line).s("gCode")));
            if (g != null) g.put("gsalenum", g.i("gsalenum") + ((Row) line).i("gOrderCount"));
        }
        log(o, "买家已付款");
    }

    private static void refundPart(Store db, Row o) {
        Row u = db.user(o.s("userCode"));
        if (u == null) return;
        if (o.d("beans") > 0) db.move(u, o.d("beans"), "取消订单退回金豆", null);
        if (o.d("yue") > 0) Wallet.balance(db, u, o.d("yue"), "取消订单退回余额");
    }

    private static void log(Row o, String msg) { ((List<Row>) o.get("logs")).add(Row.of("lgMsg", msg, "createTime", Store.now())); }
    private static void alog(Row a, String msg) { ((List<Row>) a.get("logs")).add(Row.of("lgMsg", msg, "createTime", Store.now())); }

    private static Row goods(Ctx c, String gcode) {
        Row g = c.db.first(c.db.goods, x -> x.is("gcode", gcode));
        if (g == null) throw new Fail(500, "商品不存在");
        return g;
    }

    private static Row cartLine(Ctx c, String code) {
        String me = c.me().s("userCode");
        Row line = c.db.first(c.db.cart, x -> x.is("detailCode", code) && x.is("userCode", me));
        if (line == null) throw new Fail(500, "购物车商品不存在");
        return line;
    }

    private static Row order(Ctx c) {
        Row o = c.db.orders.get(c.p("orderCode"));
        if (o == null || !o.is("userCode", c.me().s("userCode"))) throw new Fail(500, "订单不存在");
        return o;
    }

    private static Row afterSale(Ctx c) {
        Row o = order(c);
        Row a = null;
        for (Row x : c.db.afterSales.values()) if (x.is("orderCode", o.s("orderCode"))) a = x;
        if (a == null) throw new Fail(500, "暂无售后信息");
        return a;
    }

    private static Row address(Ctx c, String code) {
        Row a = c.db.addresses.get(code);
        if (a == null || !a.is("userCode", c.me().s("userCode"))) throw new Fail(500, "地址不存在");
        return a;
    }

    private static Row afterSaleView(Row a) {
        List<Row> logs = new ArrayList<>((List<Row>) a.get("logs"));
        Collections.reverse(logs);
        return a.pick("refundCode", "orderCode", "refundState", "afterSaleCause", "afterSaleCauseStr", "afterSaleMsg", "refundMoney", "refundImg",
                "refuseCause", "backHuoCompany", "backHuoCode", "createTime").with("scEcomOrdersRefundLogList", logs);
    }

    private static Row view(Store db, Row o) {
        Row a = null;
        for (Row x : db.afterSales.values()) if (x.is("orderCode", o.s("orderCode")) && !x.is("refundState", "5")) a = x;
        return o.pick("orderCode", "orderNo", "orderStatus", "createTime", "payTime", "oOrderMoney", "oOrderMoneyShifu", "orderMoneyOnline", "jifen",
                "yue", "orderYouhui", "payType", "remarks", "userName2", "userMobile2", "addrAddr2", "orderDetail", "company", "billno", "comment")
                .with("refundState", a == null ? "" : a.s("refundState"));
    }

    /** Lines and amounts of the orderDetailParamsList in the request, with beans (jifen=1) and balance (yue=1) used first. */
    private static Row price(Ctx c, Row me) {
        boolean vip = me.i("userLevel") > 1;
        double total = 0, off = 0;
        List<Row> lines = new ArrayList<>();
        for (JsonElement e : c.arr("orderDetailParamsList")) {
            JsonObject l = e.getAsJsonObject();
            Row g = goods(c, l.has("gcode") ? l.get("gcode").getAsString() : "");
            int n = Math.max(1, l.has("gorderCount") ? l.get("gorderCount").getAsInt() : 1);
            double each = vip ? g.d("vipPrice") : g.d("goutPrice");
            total += each * n;
            off += (g.d("goutPrice") - each) * n;
            lines.add(Row.of("detailCode", c.db.code("OD"), "gCode", g.s("gcode"), "gname", g.s("gname"), "gimg", g.s("gimg"), "gOrderCount", n,
                    "gOrderMoney", Store.round(each * n), "shoppingcartId", l.has("shoppingcartId") ? l.get("shoppingcartId").getAsString() : ""));
        }
        if (lines.isEmpty()) throw new Fail(500, "请先勾选需购买的商品");
        total = Store.round(total);
        double byBeans = "1".equals(c.p("jifen")) ? Math.min(total, Math.floor(me.d("userIntegral") / BEANS_PER_YUAN * 100) / 100) : 0;
        double byBalance = "1".equals(c.p("yue")) ? Math.min(Store.round(total - byBeans), me.d("userBalance")) : 0;
        return Row.of("orderMoney", total, "orderMoneyShifu", Store.round(total - byBeans - byBalance), "orderJifen", byBeans, "beans",
                Store.round(byBeans * BEANS_PER_YUAN), "orderYue", byBalance, "orderYouhui", Store.round(off), "isVip", vip ? "1" : "0", "lines", lines);
    }
}
