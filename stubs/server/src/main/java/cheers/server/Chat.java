/*
 * Replacement backend: messages. The conversation list, private chat history (rows are the
 * raw socket frames, or rows the server wrote: redPacket, bill, race, order), a room's chat history,
 * system notices with read and delete, unread counts, claiming a private red packet, and the user's
 * orders (parties) to pick one from and send as an order card into a chat.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.*;

final class Chat {
    private Chat() {}

    static void routes(Server s) {
        s.get("api/message/notice/friendlist", c -> {
            String me = c.me().s("userCode");
            Map<String, Row> last = new LinkedHashMap<>();
            for (Row r : c.db.chats) {
                if (!r.is("from", me) && !r.is("to", me)) continue;
                String peer = r.is("from", me) ? r.s("to") : r.s("from");
                last.remove(peer);
                last.put(peer, r);
            }
            List<Row> l = new ArrayList<>();
            for (Map.Entry<String, Row> e : last.entrySet()) {
                Row u = c.db.brief(e.getKey()), r = e.getValue();
                if (!u.s("userName").contains(c.p("userName"))) continue;
                boolean unread = c.db.chats.stream().anyMatch(x -> x.is("from", e.getKey()) && x.is("to", me) && x.is("isRead", "0"));
                l.add(0, Row.of("_id", r.s("_id"), "owner", me, "friend", e.getKey(), "friend_name", u.s("userName"), "friend_photo", u.s("userHeader"),
                        "lastMessage", preview(r.s("message")), "isRead", unread ? "0" : "1", "createTime", r.s("createTime"), "message", r.s("message")));
            }
            return c.rows(l);
        });
        s.get("api/message/notice/mongolist", c -> {
            String me = c.me().s("userCode");
            if ("2".equals(c.p("opType")) || "system".equals(c.p("tos"))) {
                List<Row> l = new ArrayList<>();
                for (Row n : c.db.notices)
                    if (n.is("userCode", me)) {
                        Row text = Row.of("title", n.s("title"), "message", n.s("message"));
                        l.add(0, n.pick("_id", "createTime", "isRead").with("message", s.gson.toJson(Row.of("text", text))));
                    }
                return c.rows(l);
            }
            String peer = c.p("tos");
            List<Row> l = new ArrayList<>();
            for (Row r : c.db.chats)
                if ((r.is("from", me) && r.is("to", peer)) || (r.is("from", peer) && r.is("to", me))) {
                    if (r.is("to", me)) r.put("isRead", "1");
                    l.add(r.pick("_id", "createTime", "message"));
                }
            return c.newestPage(l, "pageNum");
        });
        s.get("api/message/notice/chatList", c -> {
            List<Row> l = new ArrayList<>();
            for (String m : c.db.roomChats.getOrDefault(c.p("raceNo"), List.of()))
                l.add(Row.of("message", m, "friend_photo", Hub.str(JsonParser.parseString(m).getAsJsonObject(), "photo")));
            return c.newestPage(l, "pageNo");
        });
        s.get("api/message/notice/getNoticeNums", c -> {
            String me = c.me().s("userCode");
            return Row.of("friendNums", c.db.chats.stream().filter(r -> r.is("to", me) && r.is("isRead", "0")).count(),
                    "systemNums", c.db.notices.stream().filter(n -> n.is("userCode", me) && n.is("isRead", "0")).count());
        });
        s.post("api/message/notice/updateSystemRead", c -> { notice(c).put("isRead", "1"); return null; });
        s.post("api/message/notice/updateSystemReadAll", c -> {
            String me = c.me().s("userCode");
            for (Row n : c.db.notices) if (n.is("userCode", me)) n.put("isRead", "1");
            return null;
        });
        s.post("api/message/notice/deleteSystemRead", c -> { c.db.notices.remove(notice(c)); return null; });
        s.post("api/message/notice/receiveRedPacket", c -> {
            Row me = c.me(), red = c.db.reds.get(c.p("orderCode"));
            if (red == null || !red.is("kind", "chat")) throw new Fail(500, "红包不存在");
            if (!red.is("to", me.s("userCode"))) throw new Fail(500, "这不是发给你的红包");
            if (red.is("receive", "1")) throw new Fail(500, "红包已领取");
            red.put("receive", "1");
            c.db.move(me, red.d("redMoney"), "领取红包", null);
            for (Row r : c.db.chats)
                if (r.is("_id", red.s("chatId"))) {
                    JsonObject m = JsonParser.parseString(r.s("message")).getAsJsonObject();
                    m.getAsJsonObject("text").addProperty("receive", "1");
                    r.put("message", m.toString());
                }
            for (String u : new String[]{red.s("userCode"), me.s("userCode")}) c.hub.push(me, u, "37", "红包已领取", Row.of());
            return null;
        });
        s.get("api/yeya/user/order/user/list", c -> {
            String me = c.me().s("userCode");
            List<Row> l = new ArrayList<>();
            for (Row p : c.db.parties.values())
                if (p.is("userCode", me)) l.add(0, p.pick("orderCode", "orderno", "orderDes", "orderMoney", "createTime").with("orderMoneyPlus", p.get("orderMoneyLook")));
            return c.page(l);
        });
        s.get("api/yeya/user/order/send", c -> {
            Row me = c.me(), p = c.db.party(c.need("orderCode", "请选择订单"), "", "");
            if (p == null) throw new Fail(500, "订单不存在");
            if (c.db.user(c.p("userCode")) == null) throw new Fail(500, "用户不存在");
            // The order card shows createTime as epoch milliseconds.
            Row order = p.pick("orderCode", "orderno", "orderDes", "orderMoney").with("orderMoneyPlus", p.get("orderMoneyLook"),
                    "createTime", String.valueOf(millis(p.s("createTime"))));
            c.hub.chatRow(me.s("userCode"), c.p("userCode"), Row.of("type", "order", "text", s.gson.toJson(Row.of("order", order))));
            return null;
        });
    }

    private static Row notice(Ctx c) {
        String me = c.me().s("userCode");
        Row n = c.db.first(c.db.notices, x -> x.is("_id", c.p("_id")) && x.is("userCode", me));
        if (n == null) throw new Fail(500, "消息不存在");
        return n;
    }

    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** The one line the conversation list shows for a stored message. */
    static String preview(String message) {
        try {
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            String type = m.has("type") ? m.get("type").getAsString() : "";
            switch (type) {
                case "image": return "[图片]";
                case "audio": return "[语音]";
                case "video": return "[视频]";
                case "redPacket": return "[红包]";
                case "bill": return "[账单]";
                case "race": return "[聚会邀请]";
                case "order": return "[订单]";
                default: return m.getAsJsonObject("text").get("message").getAsString();
            }
        } catch (RuntimeException e) {
            return "";
        }
    }
}
