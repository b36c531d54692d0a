/*
 * The replacement backend's WebSocket side (ws://HOST:PORT/wsb/ws/{userCode}): keeps each user's open
 * sockets, relays what clients send (private messages, opType 1, and clink-glasses, 13, to their
 * recipient alone; frames carrying opConfig.raceNo to every member of that room; heartbeats
 * ignored), stores chat rows, and pushes the frames that follow HTTP actions.
 */
package cheers.server;

import cheers.server.Store.Row;
import com.google.gson.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Hub {
    private final Server server;
    private final Map<String, Set<WebSocket>> open = new ConcurrentHashMap<>();

    Hub(Server server) { this.server = server; }

    WebSocketListener listener(String userCode) {
        return new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response r) { open.computeIfAbsent(userCode, k -> ConcurrentHashMap.newKeySet()).add(ws); }
            @Override public void onMessage(WebSocket ws, String text) { synchronized (server.db) { relay(userCode, text); } }
            @Override public void onClosing(WebSocket ws, int code, String reason) { gone(userCode, ws); ws.close(1000, null); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { gone(userCode, ws); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response r) { gone(userCode, ws); }
        };
    }

    private void gone(String userCode, WebSocket ws) { Set<WebSocket> s = open.get(userCode); if (s != null) s.remove(ws); }

    boolean online(String userCode) { Set<WebSocket> s = open.get(userCode); return s != null && !s.isEmpty(); }

    void send(String userCode, String frame) {
        for (WebSocket ws : open.getOrDefault(userCode, Set.of())) ws.send(frame);
    }

    /** Every member row of the room's party (host, participants, spectators, applicants); all sockets if the room is unknown. */
    void toRoom(String raceno, String frame) {
        Store db = server.db;
        Row party = db.party("", "", raceno);
        Set<String> to = new LinkedHashSet<>();
        if (party == null) to.addAll(open.keySet());
        else {
            to.add(party.s("userCode"));
            for (Row m : db.members) if (m.is("orderCode", party.s("orderCode"))) to.add(m.s("userCode"));
        }
        for (String u : to) send(u, frame);
    }

    private void relay(String from, String text) {
        JsonObject f;
        try { f = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { return; }
        if ("heart".equals(str(f, "type"))) return;
        String op = str(f, "opType"), to = str(f, "to");
        String raceNo = f.has("opConfig") && f.get("opConfig").isJsonObject() ? str(f.getAsJsonObject("opConfig"), "raceNo") : "";
        if ("1".equals(op)) {
            if (to.isEmpty()) return; // no recipient (the room's danmaku panel): nothing to store or forward
            String id = server.db.code("M");
            server.db.chats.add(Row.of("_id", id, "from", from, "to", to, "message", text, "isRead", "0", "createTime", Store.now()));
            if (!to.equals(from)) send(to, text);
        } else if ("13".equals(op) || raceNo.isEmpty()) {
            if (!to.isEmpty()) send(to, text);
        } else {
            // Danmaku lines are kept for the room's chat record; entry notices (chatType 2) are not.
            if ("8".equals(op) && !"2".equals(str(f.getAsJsonObject("opConfig"), "chatType"))) server.db.roomChats.computeIfAbsent(raceNo, k -> new ArrayList<>()).add(text);
            toRoom(raceNo, text);
            // A game step the client sends (dice, guess-fist, poker) is scored here.
            if ("7".equals(op)) synchronized (server.db) { Games.onGameFrame(server, from, f); }
            // The host's toast seat (10 start, 12 end) is recorded so every member reads the same drinker.
            if ("10".equals(op) || "12".equals(op)) synchronized (server.db) { Games.onSeatFrame(server, from, op, f); }
        }
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

    /** A frame the server sends on its own: from is the acting user (may be null), text.message the line shown. */
    String frame(Row from, String to, String opType, String message, Row opConfig) {
        Row f = Row.of("from", from == null ? "system" : from.s("userCode"), "to", to, "name", from == null ? "系统" : from.s("userName"),
                "photo", from == null ? "" : from.s("userHeader"), "date", String.valueOf(System.currentTimeMillis() / 1000), "type", "text",
                "opType", opType, "text", Row.of("type", "text", "message", message), "opConfig", opConfig);
        return server.gson.toJson(f);
    }

    void push(Row from, String to, String opType, String message, Row opConfig) { send(to, frame(from, to, opType, message, opConfig)); }

    void pushRoom(Row from, String raceno, String to, String opType, String message, Row opConfig) {
        toRoom(raceno, frame(from, to, opType, message, opConfig.with("raceNo", raceno)));
    }

    /** A chat row written by the server (red packet, bill, invitation, order): stored, and both sides told to reload (36). */
    String chatRow(String from, String to, Row message) {
        message.putIfAbsent("from", from);
        message.putIfAbsent("to", to);
        message.putIfAbsent("date", String.valueOf(System.currentTimeMillis() / 1000));
        String id = server.db.code("M");
        server.db.chats.add(Row.of("_id", id, "from", from, "to", to, "message", server.gson.toJson(message), "isRead", "0",
                "createTime", Store.now()));
        for (String u : new String[]{from, to}) push(server.db.user(from), u, "36", "", Row.of());
        return id;
    }
}
