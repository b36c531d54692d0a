/*
 * Stand-in for the app's backend, which can't be had: a small working server on one loopback port
 * that answers the app's HTTP API under /web/ (envelope {code,msg,data}; 501 = log in again, 601 =
 * too few gold beans) and its WebSocket at /wsb/ws/{userCode}, with all state in memory (Store).
 * Written from the app's own callers. Routes are split by area: Account, Common (config, uploads),
 * Social, Chat, Party (parties and rooms), Games, Money (in rooms), Shop (with addresses), Wallet.
 * SMS codes are printed and readable through smsCode(); third-party sign-in is refused; WeChat Pay,
 * Alipay and card recharge stay unpaid, and only markPaid() (for tests) settles them.
 * Run: java cheers.server.Server [port], default 8080.
 */
package cheers.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Server implements AutoCloseable {

    interface Route { Object run(Ctx c) throws Exception; }

    /** Paths a guest may call (prefixes); every other path answers 501 without a valid token. */
    private static final List<String> PUBLIC = List.of("api/user/", "api/thirdParty/", "api/common/", "api/cms/",
            "api/wine/scWineOrder/findWineOrderList", "api/wine/scWineOrder/findLookOrder", "api/wine/scWineOrder/findWineOrderDetail",
            "api/ecom/goodsCategory/", "api/ecom/ecomGoods/list", "api/ecom/ecomGoods/boxGoods/", "api/ecom/ecomGoods/findGiftList",
            "api/social/homepage/findSocialHomepage", "api/social/socialTimeContent/list", "api/social/socialTimeContent/view",
            "api/social/socialTimeContentReply/list", "api/race/scWineRaceVote/viewVote", "api/frameCard/card/");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Store db;
    final Hub hub = new Hub(this);
    private final MockWebServer web;
    private final Map<String, Route> routes = new HashMap<>();

    private Server(MockWebServer web) {
        this.web = web;
        this.db = new Store("http://127.0.0.1:" + web.getPort());
        Account.routes(this);
        Common.routes(this);
        Social.routes(this);
        Chat.routes(this);
        Party.routes(this);
        Games.routes(this);
        Money.routes(this);
        Shop.routes(this);
        Wallet.routes(this);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static Server start(int port) throws IOException {
        MockWebServer web = new MockWebServer();
        web.start(InetAddress.getByName("127.0.0.1"), port);
        Server s = new Server(web);
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return s.dispatch(r); }
        });
        return s;
    }

    /** Base URL of the HTTP API; the app's paths (api/...) are relative to it. */
    public String baseUrl() { return "http://127.0.0.1:" + web.getPort() + "/web/"; }

    /** WebSocket URL prefix; the app appends its userCode. */
    public String socketUrl() { return "ws://127.0.0.1:" + web.getPort() + "/wsb/ws/"; }

    /** The last SMS code issued to this phone (null if none). */
    public String smsCode(String phone) { synchronized (db) { return db.sms.get(phone); } }

    /** Test hook: settles a recharge-card, shop or bill order as if WeChat Pay / Alipay had been paid. No HTTP route leads here. */
    public void markPaid(String orderNo) {
        synchronized (db) {
            if (!Wallet.settle(this, orderNo) && !Shop.settle(this, orderNo) && !Money.settleBill(this, orderNo)) throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
    }

    /** Test hook for the shop's merchant side, which the app doesn't have: ships a paid order (status 2 to 3) with a tracking number. */
    public void ship(String orderCode, String company, String billno) { synchronized (db) { Shop.ship(this, orderCode, company, billno); } }

    /** Test-only: the seller's answer to an after-sale request (there is no seller side here). */
    public void afterSale(String orderCode, String refundState, String refuseCause) { synchronized (db) { Shop.afterSale(this, orderCode, refundState, refuseCause); } }

    @Override public void close() throws IOException { web.shutdown(); }

    void get(String path, Route r) { routes.put("GET " + path, r); }
    void post(String path, Route r) { routes.put("POST " + path, r); }

    private MockResponse dispatch(RecordedRequest r) {
        try {
            while (web.takeRequest(0, TimeUnit.SECONDS) != null) { /* keep MockWebServer's request log from growing */ }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HttpUrl url = r.getRequestUrl();
        String path = url == null ? "/" : url.encodedPath();
        if (path.startsWith("/wsb/ws/")) return new MockResponse().withWebSocketUpgrade(hub.listener(path.substring(8)));
        if (path.startsWith("/files/") && "GET".equals(r.getMethod())) {
            byte[] bytes;
            synchronized (db) { bytes = db.files.get(path.substring(7)); }
            if (bytes == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", Common.mime(path)).setBody(new Buffer().write(bytes));
        }
        Object code, msg, data = null;
        int status = 200;
        try {
            Ctx c = new Ctx(this, r.getMethod(), url, r.getHeader("Content-Type"), r.getHeader("Authorization"), r.getHeader("token"), r.getBody());
            Route route = routes.get(c.method + " " + c.path);
            if (route == null) throw new Ctx.Fail(404, "接口不存在: " + c.method + " " + c.path);
            Object out;
            synchronized (db) {
                if (PUBLIC.stream().noneMatch(c.path::startsWith)) c.me();
                out = route.run(c);
            }
            if (out instanceof Ctx.Fail) throw (Ctx.Fail) out;
            code = 0;
            msg = "操作成功";
            data = out;
        } catch (Ctx.Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = f.data;
            if (f.code == 404) status = 404;
        } catch (Exception e) {
            code = 500;
            msg = "服务器错误: " + e;
            e.printStackTrace();
        }
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(Store.Row.of("code", code, "msg", msg, "data", data)));
    }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cheers replacement server");
        System.out.println("HTTP API:  " + s.baseUrl());
        System.out.println("WebSocket: " + s.socketUrl() + "{userCode}");
        Thread.currentThread().join();
    }
}
