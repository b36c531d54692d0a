/*
 * Replacement backend: games and votes in a room. Games (gaCode 1 dice, 2 guess-fist,
 * 3 poker, 4 the one-to-one rock-paper-scissors duel, 5 vote) store each player's pick; the duel's
 * steps (1 ready, 2 choosing, 3 one has chosen, 4 round decided, 5 finished) are pushed as opType 30.
 * Votes are made in a room (pushed as opType 34, with a game code) or standalone (shared by vCode),
 * and collect ballots per item.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;

final class Games {
    private Games() {}

    static void routes(Server s) {
        s.post("api/race/scWineRaceGame/add", c -> {
            Row me = c.me(), p = Party.room(c);
            if (!Party.inside(c.db, p, me.s("userCode"))) throw new Fail(500, "您不在该聚会中");
            return Row.of("rgCode", newGame(c, p, me, c.p("gaCode", "1"), c.p("userCode"), c.p("userCode2")).s("rgCode"));
        });
        s.post("api/race/scWineRaceGame/saveGameBegin", c -> {
            Row me = c.me(), g = game(c);
            g.with("gameStep", "2", "selectType", "", "selectType2", "", "round", g.i("round") + 1);
            if (g.is("gaCode", "4")) push(c, me, g);
            return null;
        });
        s.post("api/race/scWineRaceGame/saveSelectGame", c -> {
            Row me = c.me(), g = game(c);
            if (!g.is("gameStatus", "1")) throw new Fail(500, "游戏已结束");
            String uc = me.s("userCode"), pick = c.need("rgbResult", "请选择");
            c.db.plays.add(Row.of("rgbCode", c.db.code("GP"), "rgCode", g.s("rgCode"), "gaCode", g.s("gaCode"), "userCode", uc, "rgbResult", pick,
                    "rgbNo", g.i("round"), "rgbIsWin", "0", "createTime", Store.now()));
            if (g.is("gaCode", "4")) {
                if (uc.equals(g.s("userCode"))) g.put("selectType", pick);
                else if (uc.equals(g.s("userCode2"))) g.put("selectType2", pick);
                else throw new Fail(500, "您不是本局玩家");
                boolean both = !g.s("selectType").isEmpty() && !g.s("selectType2").isEmpty();
                g.put("gameStep", both ? "4" : "3");
                if (both) decide(c.db, g);
                push(c, me, g);
            }
            return null;
        });
        s.post("api/race/scWineRaceGame/finish", c -> {
            Row me = c.me(), g = game(c);
            g.with("gameStatus", "2", "gameStep", "5");
            if (g.is("gaCode", "4")) push(c, me, g);
            Row v = c.db.first(c.db.votes.values(), x -> x.is("rgCode", g.s("rgCode")));
            if (v != null) {
                v.put("gameStatus", "2");
                if (!g.s("raceno").isEmpty()) c.hub.pushRoom(me, g.s("raceno"), "-1", "34", "投票结束", voteFrame(c.db, v, me).with("gameStep", "2"));
            }
            return null;
        });
        s.get("api/race/scWineRaceGame/getGameResult", c -> {
            Row g = game(c);
            return g.pick("rgCode", "gaCode", "gameStep", "gameStatus", "selectType", "selectType2").with("list", plays(c.db, g.s("rgCode")));
        });
        s.get("api/race/scWineRaceGamePlay/list", c -> c.page(plays(c.db, game(c).s("rgCode"))));
        s.get("api/race/scWineRaceGamePlay/list2", c -> {
            Row g = game(c);
            List<List<Row>> rounds = new ArrayList<>();
            for (int r = 1; r <= g.i("round"); r++) {
                List<Row> round = new ArrayList<>();
                for (String uc : new String[]{g.s("userCode"), g.s("userCode2")}) {
                    int n = r;
                    Row play = c.db.first(c.db.plays, x -> x.is("rgCode", g.s("rgCode")) && x.is("userCode", uc) && x.i("rgbNo") == n);
                    if (play != null) round.add(playView(c.db, play));
                }
                if (!round.isEmpty()) rounds.add(0, round);
            }
            return rounds;
        });

        // ---- votes ----
        s.post("api/race/scWineRaceVote/add", c -> {
            Row me = c.me(), v = newVote(c, me);
            if (!v.s("raceno").isEmpty()) {
                Row p = Party.room(c);
                Row g = newGame(c, p, me, "5", me.s("userCode"), "");
                v.put("rgCode", g.s("rgCode"));
                c.hub.pushRoom(me, p.s("raceno"), "-1", "34", v.s("vTitle"), voteFrame(c.db, v, me).with("gameStep", "1"));
            }
            return Row.of("vCode", v.s("vCode"), "rgCode", v.s("rgCode"));
        });
        s.post("api/race/scWineRaceVote/addVote", c -> newVote(c, c.me()).s("vCode"));
        s.get("api/race/scWineRaceVote/listVote", c -> {
            String me = c.me().s("userCode");
            List<Row> l = new ArrayList<>();
            // vType 1: the votes I started; 2: the votes I took part in
            for (Row v : c.db.votes.values())
                if (("2".equals(c.p("vType")) ? c.db.ballots.stream().anyMatch(b -> b.is("vCode", v.s("vCode")) && b.is("userCode", me)) : v.is("userCode", me))
                        && (c.p("vCate").isEmpty() || v.is("vCate", c.p("vCate"))))
                    l.add(0, v.pick("vCode", "vTitle", "vCate", "vNums", "vTo", "raceno", "rgCode", "gameStatus", "createTime"));
            return c.page(l);
        });
        s.post("api/race/scWineRaceVote/removeVote", c -> {
            Row v = vote(c, c.p("vCode"));
            if (!v.is("userCode", c.me().s("userCode"))) throw new Fail(500, "只能删除自己发起的投票");
            c.db.votes.remove(v.s("vCode"));
            c.db.ballots.removeIf(b -> b.is("vCode", v.s("vCode")));
            return null;
        });
        s.get("api/race/scWineRaceVote/viewVote", c -> {
            Row me = c.meOrNull(), v = vote(c, c.p("vCode"));
            String uc = me == null ? "" : me.s("userCode");
            Row owner = c.db.brief(v.s("userCode"));
            List<String> mine = new ArrayList<>();
            for (Row b : c.db.ballots) if (b.is("vCode", v.s("vCode")) && b.is("userCode", uc)) mine.add(b.s("itemCode"));
            Row out = v.pick("vCode", "vTitle", "vCate", "vNums", "vTo", "raceno", "rgCode", "gameStatus", "userCode", "createTime")
                    .with("userName", owner.s("userName"), "userHeader", owner.s("userHeader"), "status", v.s("gameStatus"),
                            "realVoteNums", c.db.ballots.stream().filter(b -> b.is("vCode", v.s("vCode"))).map(b -> b.s("userCode")).distinct().count(),
                            "isVote", mine.isEmpty() ? "0" : "1",
                            "voteResult", Row.of("voteResult", results(c.db, v), "currentUserVoteItems", String.join(",", mine)));
            Row p = c.db.party("", "", v.s("raceno"));
            if (p != null) out.put("order", c.db.partyView(p, me, c.p("orderGpsX"), c.p("orderGpsY")));
            return out;
        });
        s.post("api/race/scWineRaceVoteUser/add", c -> {
            Row me = c.me(), v = vote(c, c.p("vCode"));
            if (!v.is("gameStatus", "1")) throw new Fail(500, "投票已结束");
            List<String> items = new ArrayList<>(Arrays.asList(c.need("itemCode", "请选择投票项").split(",")));
            long had = c.db.ballots.stream().filter(b -> b.is("vCode", v.s("vCode")) && b.is("userCode", me.s("userCode"))).count();
            if (had > 0) throw new Fail(500, "您已经投过票了");
            if (items.size() > Math.max(1, v.i("vNums"))) throw new Fail(500, "最多可选" + Math.max(1, v.i("vNums")) + "项");
            for (String item : items) {
                if (results(c.db, v).stream().noneMatch(r -> r.is("itemCode", item))) throw new Fail(500, "投票项不存在");
                c.db.ballots.add(Row.of("vCode", v.s("vCode"), "itemCode", item, "userCode", me.s("userCode"), "createTime", Store.now()));
            }
            return null;
        });
        s.get("api/race/scWineRaceVoteUser/list", c -> {
            Row v = c.db.first(c.db.votes.values(), x -> x.is("rgCode", c.p("rgCode")) || x.is("vCode", c.p("vCode")));
            if (v == null) throw new Fail(500, "投票不存在");
            Row me = c.meOrNull(), owner = c.db.brief(v.s("userCode"));
            List<String> mine = new ArrayList<>();
            for (Row b : c.db.ballots) if (me != null && b.is("vCode", v.s("vCode")) && b.is("userCode", me.s("userCode"))) mine.add(b.s("itemCode"));
            Row info = Row.of("vTitle", v.s("vTitle"), "userName", owner.s("userName"), "userHeader", owner.s("userHeader"),
                    "realVoteNums", c.db.ballots.stream().filter(b -> b.is("vCode", v.s("vCode"))).map(b -> b.s("userCode")).distinct().count());
            return Row.of("vCode", v.s("vCode"), "vTitle", v.s("vTitle"), "voteResult", results(c.db, v), "voteInfo", info,
                    "currentUserVoteItems", String.join(",", mine));
        });
    }

    /**
     * A game step a client relayed in the room (opType 7, Hub). For dice (1), guess-fist (2) and
     * poker (3), the host's step 2 names the player; that player's step 3 (a roll, or the countdown
     * running out) is answered here: the result is drawn, stored as the player's play (the game's
     * ranking) and pushed to the room as step 4 with gameResult.
     */
    static void onGameFrame(Server s, String from, JsonObject frame) {
        JsonElement c = frame.get("opConfig");
        if (c == null || !c.isJsonObject()) return;
        JsonObject o = c.getAsJsonObject();
        String type = Hub.str(o, "gameType"), step = Hub.str(o, "gameStep"), player = Hub.str(o, "playUserCode");
        Row g = s.db.games.get(Hub.str(o, "gameId"));
        if (g == null || !g.is("gameStatus", "1") || !"123".contains(type) || type.isEmpty()) return;
        if ("2".equals(step)) {
            g.put("player", player);
            return;
        }
        if (!"3".equals(step) || player.isEmpty() || !g.is("player", player)) return;
        g.put("player", "");
        int n = Math.max(1, Math.min(3, parse(Hub.str(o, "diceNum"))));
        List<String> picks = new ArrayList<>();
        if ("1".equals(type)) for (int i = 0; i < n; i++) picks.add(String.valueOf(1 + s.db.random.nextInt(6)));
        else if ("2".equals(type)) picks.add(String.valueOf(1 + s.db.random.nextInt(3)));
        else while (picks.size() < n) {
            String card = (1 + s.db.random.nextInt(13)) + "-" + (1 + s.db.random.nextInt(4));
            if (!picks.contains(card)) picks.add(card);
        }
        String result = String.join(",", picks);
        Row u = s.db.brief(player);
        g.put("round", g.i("round") + 1);
        s.db.plays.add(Row.of("rgbCode", s.db.code("GP"), "rgCode", g.s("rgCode"), "gaCode", type, "userCode", player, "rgbResult", result,
                "rgbNo", g.i("round"), "rgbIsWin", "0", "createTime", Store.now()));
        Row sender = s.db.user(from);
        s.hub.pushRoom(sender == null ? u : sender, g.s("raceno"), "-1", "7", "", Row.of("gameId", g.s("rgCode"), "gameType", type, "gameStep", "4",
                "diceNum", String.valueOf(n), "playUserCode", player, "playUserName", u.s("userName"), "playUserHeader", u.s("userHeader"),
                "gameResult", result));
    }

    /**
     * The drinking seat named in the room (Hub relays the frames): opType 10 from the host puts the
     * member opConfig.userCode on it, 12 from the host or the drinker frees it, so that
     * getDrinkingUser answers every member alike.
     */
    static void onSeatFrame(Server s, String from, String opType, JsonObject frame) {
        JsonElement c = frame.get("opConfig");
        Row p = c == null || !c.isJsonObject() ? null : s.db.party("", "", Hub.str(c.getAsJsonObject(), "raceNo"));
        if (p == null) return;
        String uc = Hub.str(c.getAsJsonObject(), "userCode");
        if ("10".equals(opType) && p.is("userCode", from) && Party.inside(s.db, p, uc)) p.put("drinking", uc);
        else if ("12".equals(opType) && (p.is("userCode", from) || p.is("drinking", from))) p.put("drinking", "");
    }

    private static int parse(String v) {
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { return 1; }
    }

    /** The room's running game, or null. */
    static Row current(Store db, String raceno) {
        Row g = null;
        for (Row x : db.games.values()) if (x.is("raceno", raceno) && x.is("gameStatus", "1")) g = x;
        return g;
    }

    private static Row newGame(Ctx c, Row p, Row me, String gaCode, String u1, String u2) {
        for (Row x : c.db.games.values()) if (x.is("raceno", p.s("raceno"))) x.put("gameStatus", "2");
        Row a = c.db.brief(u1.isEmpty() ? me.s("userCode") : u1), b = u2.isEmpty() ? Row.of() : c.db.brief(u2);
        String code = c.db.code("RG");
        Row g = Row.of("rgCode", code, "raceno", p.s("raceno"), "gaCode", gaCode, "diceNum", c.p("diceNum"), "gameStep", "1", "gameStatus", "1",
                "round", 0, "userCode", a.s("userCode"), "userName", a.s("userName"), "userHeader", a.s("userHeader"), "userCode2", b.s("userCode"),
                "userName2", b.s("userName"), "userHeader2", b.s("userHeader"), "selectType", "", "selectType2", "", "starter", me.s("userCode"),
                "createTime", Store.now());
        c.db.games.put(code, g);
        if ("4".equals(gaCode)) push(c, me, g);
        return g;
    }

    private static Row game(Ctx c) {
        Row g = c.db.games.get(c.p("rgCode"));
        if (g == null) throw new Fail(500, "游戏不存在");
        return g;
    }

    private static void push(Ctx c, Row me, Row g) {
        c.hub.pushRoom(me, g.s("raceno"), "-1", "30", "", g.pick("gameStep", "userCode", "userName", "userHeader", "userCode2", "userName2",
                "userHeader2", "selectType", "selectType2").with("gameId", g.s("rgCode"), "gameType", g.s("gaCode")));
    }

    /** Rock (1) beats scissors (2), scissors beat paper (3), paper beats rock. */
    private static void decide(Store db, Row g) {
        String a = g.s("selectType"), b = g.s("selectType2");
        boolean aWins = (a + b).matches("12|23|31"), bWins = (b + a).matches("12|23|31");
        for (Row play : db.plays)
            if (play.is("rgCode", g.s("rgCode")) && play.i("rgbNo") == g.i("round"))
                play.put("rgbIsWin", (play.is("userCode", g.s("userCode")) ? aWins : bWins) ? "1" : "0");
    }

    private static Row playView(Store db, Row play) {
        Row u = db.brief(play.s("userCode"));
        return play.pick("rgCode", "gaCode", "userCode", "rgbResult", "rgbIsWin", "rgbNo", "createTime").with("userName", u.s("userName"), "userHeader", u.s("userHeader"));
    }

    private static List<Row> plays(Store db, String rgCode) {
        List<Row> l = new ArrayList<>();
        for (Row p : db.plays) if (p.is("rgCode", rgCode)) l.add(0, playView(db, p));
        return l;
    }

    private static Row newVote(Ctx c, Row me) {
        String title = c.need("vTitle", "请输入投票主题");
        List<Row> items = new ArrayList<>();
        for (JsonElement e : c.arr("list")) {
            String text = e.isJsonObject() && e.getAsJsonObject().has("itemContent") ? e.getAsJsonObject().get("itemContent").getAsString() : "";
            if (!text.isEmpty()) items.add(Row.of("itemCode", c.db.code("VI"), "itemContent", text));
        }
        if (items.size() < 2) throw new Fail(500, "请至少添加两个投票项");
        String code = c.db.code("V");
        Row v = Row.of("vCode", code, "vTitle", title, "vCate", c.p("vCate", "1"), "vNums", Math.max(1, c.num("vNums", 1)), "vTo", c.p("vTo", "0"),
                "raceno", c.p("raceno"), "rgCode", "", "userCode", me.s("userCode"), "items", items, "gameStatus", "1", "createTime", Store.now());
        c.db.votes.put(code, v);
        if (v.s("raceno").isEmpty()) { // a vote outside a room gets its own game, which its owner ends
            String rg = c.db.code("RG");
            c.db.games.put(rg, Row.of("rgCode", rg, "raceno", "", "gaCode", "5", "gameStep", "1", "gameStatus", "1", "round", 0,
                    "userCode", me.s("userCode"), "starter", me.s("userCode"), "createTime", Store.now()));
            v.put("rgCode", rg);
        }
        return v;
    }

    private static Row vote(Ctx c, String vCode) {
        Row v = c.db.votes.get(vCode);
        if (v == null) throw new Fail(500, "投票不存在");
        return v;
    }

    @SuppressWarnings("unchecked")
    private static List<Row> results(Store db, Row v) {
        List<Row> l = new ArrayList<>();
        for (Row item : (List<Row>) v.get("items"))
            l.add(item.pick("itemCode", "itemContent").with("nums", (int) db.ballots.stream().filter(b -> b.is("vCode", v.s("vCode")) && b.is("itemCode", item.s("itemCode"))).count()));
        return l;
    }

    @SuppressWarnings("unchecked")
    private static Row voteFrame(Store db, Row v, Row me) {
        List<Row> items = new ArrayList<>();
        for (Row item : (List<Row>) v.get("items")) items.add(item.pick("itemCode", "itemContent").with("isSelect", false));
        return Row.of("gameId", v.s("rgCode"), "gameType", "5", "userCode", me.s("userCode"), "userName", me.s("userName"), "userHeader", me.s("userHeader"),
                "voteItem", items, "vNums", v.i("vNums"), "vTitle", v.s("vTitle"), "vCode", v.s("vCode"), "vTo", v.s("vTo"));
    }
}
