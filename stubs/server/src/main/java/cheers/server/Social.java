/*
 * Replacement backend: profiles and home pages, follows (two-way follows are friends), blocks,
 * friend requests, user search, nearby users, people I invited, reports, and the timeline (posts,
 * likes, replies).
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import java.util.*;

final class Social {
    private Social() {}

    static void routes(Server s) {
        s.get("api/social/homepage/findSocialHomepage", c -> {
            Row me = c.meOrNull();
            String uc = c.p("userCode", me == null ? "" : me.s("userCode"));
            Row u = c.db.user(uc);
            if (u == null) throw new Fail(500, "用户不存在");
            long fans = c.db.follows.stream().filter(f -> f.endsWith(">" + uc)).count(), follows = c.db.follows.stream().filter(f -> f.startsWith(uc + ">")).count();
            String rel = me != null && c.db.follows(me.s("userCode"), uc) ? "1" : "0";
            Row v = c.db.brief(uc).with("code", uc, "homeCode", u.s("homeCode"), "homeDes", u.s("homeDes"), "fanNums", fans, "fansTotal", fans,
                    "ralationNums", follows, "followTotal", follows, "isRelation", rel, "followStatus", rel, "statusCode", rel);
            Row m = c.db.first(c.db.members, x -> x.is("userCode", uc) && (x.is("checkState", "1") || x.is("ouType", "1"))
                    && !c.db.party(x.s("orderCode"), "", "").is("orderState", "2"));
            if (m != null) v.with("orderno", m.s("orderno"), "ouType", m.s("ouType"), "raceno", m.s("raceno"));
            return v;
        });
        s.post("api/social/homepage/edit", c -> { c.me().put("homeDes", c.p("homeDes")); return null; });
        Server.Route follow = c -> {
            Row me = c.me();
            String to = c.need("userCode", "请选择用户");
            if (c.db.user(to) == null) throw new Fail(500, "用户不存在");
            if (to.equals(me.s("userCode"))) throw new Fail(500, "不能关注自己");
            c.db.follow(me.s("userCode"), to);
            return null;
        };
        s.post("api/social/relation/add", follow);
        // 拉黑: the blocker keeps the blocked codes, and neither follows the other any more
        s.post("api/frame/scFrameUserRelation/addUserRelation", c -> {
            Row me = c.me();
            String to = c.need("userCode", "请选择用户");
            if (c.db.user(to) == null) throw new Fail(500, "用户不存在");
            if (to.equals(me.s("userCode"))) throw new Fail(500, "不能拉黑自己");
            @SuppressWarnings("unchecked")
            Set<String> blocked = (Set<String>) me.computeIfAbsent("blocked", k -> new LinkedHashSet<String>());
            blocked.add(to);
            c.db.unfollow(me.s("userCode"), to);
            c.db.unfollow(to, me.s("userCode"));
            return null;
        });
        s.post("api/social/relation/disabled", c -> {
            String me = c.me().s("userCode");
            if (!c.p("userCode").isEmpty()) c.db.unfollow(me, c.p("userCode"));
            if (!c.p("userCode2").isEmpty()) c.db.unfollow(c.p("userCode2"), me);
            return null;
        });
        s.get("api/social/relation/findMyRelationList", c -> {
            String me = c.me().s("userCode");
            boolean fans = "2".equals(c.p("type"));
            List<Row> l = new ArrayList<>();
            for (String f : c.db.follows) {
                String[] ab = f.split(">");
                if (!(fans ? ab[1] : ab[0]).equals(me)) continue;
                Row a = c.db.brief(ab[0]), b = c.db.brief(ab[1]), who = fans ? a : b, self = fans ? b : a;
                l.add(0, Row.of("userCode", fans ? self.s("userCode") : who.s("userCode"), "userName", fans ? self.s("userName") : who.s("userName"),
                        "userPhoto", fans ? self.s("userPhoto") : who.s("userPhoto"), "userCode2", fans ? who.s("userCode") : self.s("userCode"),
                        "userName2", fans ? who.s("userName") : self.s("userName"), "userPhoto2", fans ? who.s("userPhoto") : self.s("userPhoto"),
                        "userTypeStr", who.s("userTypeStr"), "twoWay", c.db.friends(ab[0], ab[1]) ? "1" : "0",
                        "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.db.followTimes.getOrDefault(f, 0L)))));
            }
            return c.page(l);
        });
        s.get("api/social/relation/getFriendList", c -> {
            String me = c.me().s("userCode");
            return c.page(people(c, u -> c.db.friends(me, u.s("userCode")) && u.s("userName").contains(c.p("userName")), me));
        });
        s.get("api/frame/scFrameUserVip/getUserList", c -> {
            String me = c.me().s("userCode"), q = c.p("userName");
            List<Row> l = people(c, u -> !u.is("userCode", me) && (u.s("userName").contains(q) || u.is("userMobile", q) || u.is("userCode", q)), me);
            // the search list's button follows or unfollows, so twoWay tells whether I follow the user
            for (Row r : l) r.put("twoWay", c.db.follows(me, r.s("userCode")) ? "1" : "0");
            return c.page(l);
        });
        s.get("api/frame/scFrameUserVip/findNearbyUser", c -> {
            Row me = c.me();
            List<Row> l = people(c, u -> !u.is("userCode", me.s("userCode")) && !u.s("gpsX").isEmpty()
                    && (c.p("areaCode").isEmpty() || u.is("areaCode", c.p("areaCode"))) && u.s("userName").contains(c.p("userName")), me.s("userCode"));
            for (Row r : l) { Row u = c.db.user(r.s("userCode")); r.put("distance", Store.distance(u.s("gpsX"), u.s("gpsY"), me.s("gpsX"), me.s("gpsY"))); }
            l.sort(Comparator.comparingDouble(r -> km(r.s("distance"))));
            return c.page(l);
        });
        s.get("api/frame/scFrameUserRelation/getShareFriends", c -> {
            String me = c.me().s("userCode");
            List<Row> l = new ArrayList<>();
            for (Row u : c.db.users.values())
                if (u.is("parentId", me)) l.add(0, Row.of("userCode2", u.s("userCode"), "userName2", u.s("userName"), "userHeader2", u.s("userHeader"),
                        "orderSceneStr", "注册", "createTime", u.s("createTime")));
            return c.page(l);
        });
        s.post("api/social/scSocialRelationApply/add", c -> {
            String me = c.me().s("userCode"), to = c.need("userCode", "请选择用户");
            if (c.db.user(to) == null || to.equals(me)) throw new Fail(500, "用户不存在");
            if (c.db.friends(me, to)) throw new Fail(500, "你们已经是好友了");
            if (c.db.first(c.db.friendApplies.values(), a -> a.is("userCode", me) && a.is("userCode2", to) && a.is("applyStatus", "0")) != null)
                throw new Fail(500, "已发送申请，请等待对方同意");
            String code = c.db.code("FA");
            c.db.friendApplies.put(code, Row.of("applyCode", code, "userCode", me, "userCode2", to, "applyStatus", "0", "createTime", Store.now()));
            return null;
        });
        s.get("api/social/scSocialRelationApply/list", c -> {
            String me = c.me().s("userCode");
            List<Row> l = new ArrayList<>();
            for (Row a : c.db.friendApplies.values())
                if (a.is("userCode2", me) && a.is("applyStatus", "0")) {
                    Row u = c.db.brief(a.s("userCode"));
                    l.add(0, a.pick("applyCode", "applyStatus", "createTime").with("userCode2", u.s("userCode"), "userName2", u.s("userName"),
                            "userHeader2", u.s("userHeader"), "userTypeStr2", u.s("userTypeStr")));
                }
            return c.page(l);
        });
        s.post("api/social/scSocialRelationApply/edit", c -> {
            String me = c.me().s("userCode");
            Row a = c.db.friendApplies.get(c.p("applyCode"));
            if (a == null || !a.is("userCode2", me)) throw new Fail(500, "申请不存在");
            if (!a.is("applyStatus", "0")) throw new Fail(500, "该申请已处理");
            String st = c.p("applyStatus");
            if (!st.equals("1") && !st.equals("2")) throw new Fail(500, "参数错误");
            a.put("applyStatus", st);
            if (st.equals("1")) { c.db.follow(me, a.s("userCode")); c.db.follow(a.s("userCode"), me); }
            return null;
        });
        s.post("api/social/scSocialReport/add", c -> {
            c.db.reports.add(Row.of("reportCode", c.db.code("RP"), "reporter", c.me().s("userCode"), "userCode", c.p("userCode"),
                    "reportReason", c.need("reportReason", "请选择举报原因"), "reportContent", c.p("reportContent"), "createTime", Store.now()));
            return null;
        });

        // ---- timeline ----
        s.get("api/social/socialTimeContent/list", c -> {
            Row me = c.meOrNull();
            String uc = c.p("userCode", me == null ? "" : me.s("userCode"));
            List<Row> l = new ArrayList<>();
            for (Row p : c.db.posts.values()) if (p.is("userCode", uc)) l.add(0, post(c, p, me));
            return c.page(l);
        });
        s.get("api/social/socialTimeContent/view", c -> post(c, post(c), c.meOrNull()));
        s.post("api/social/socialTimeContent/add", c -> {
            Row me = c.me();
            if (c.p("contContent").isEmpty() && c.p("contImg").isEmpty() && c.p("contVideo").isEmpty()) throw new Fail(500, "请输入内容");
            String code = c.db.code("P");
            Row p = Row.of("contentCode", code, "userCode", me.s("userCode"), "createTime", Store.now());
            for (String k : new String[]{"contContent", "contImg", "contVideo", "contVideoImg", "contVideoTime"}) p.put(k, c.p(k));
            c.db.posts.put(code, p);
            return null;
        });
        s.post("api/social/socialTimeContent/remove", c -> {
            Row p = post(c);
            if (!p.is("userCode", c.me().s("userCode"))) throw new Fail(500, "只能删除自己的动态");
            c.db.posts.remove(p.s("contentCode"));
            return null;
        });
        s.post("api/social/socialTimeContentLike/add", c -> { c.db.likes.add(post(c).s("contentCode") + ">" + c.me().s("userCode")); return null; });
        s.post("api/social/socialTimeContentLike/cancelLike", c -> { c.db.likes.remove(post(c).s("contentCode") + ">" + c.me().s("userCode")); return null; });
        s.post("api/social/socialTimeContentReply/add", c -> {
            Row me = c.me(), p = post(c);
            c.db.replies.add(Row.of("replyCode", c.db.code("RE"), "contentCode", p.s("contentCode"), "userCode2", me.s("userCode"),
                    "replyMsg", c.need("replyMsg", "请输入评论内容"), "toUserCode", c.p("toUserCode"), "toUserName", c.p("toUserName"), "createTime", Store.now()));
            return null;
        });
        s.get("api/social/socialTimeContentReply/list", c -> c.page(replies(c, post(c).s("contentCode"))));
    }

    private static double km(String d) { try { return Double.parseDouble(d); } catch (NumberFormatException e) { return 1e9; } }

    private static List<Row> people(Ctx c, java.util.function.Predicate<Row> p, String me) {
        List<Row> l = new ArrayList<>();
        for (Row u : c.db.users.values())
            if (p.test(u)) l.add(c.db.brief(u.s("userCode")).with("twoWay", c.db.friends(me, u.s("userCode")) ? "1" : "0"));
        return l;
    }

    private static Row post(Ctx c) {
        Row p = c.db.posts.get(c.p("contentCode"));
        if (p == null) throw new Fail(500, "动态不存在");
        return p;
    }

    private static List<Row> replies(Ctx c, String contentCode) {
        List<Row> l = new ArrayList<>();
        for (Row r : c.db.replies)
            if (r.is("contentCode", contentCode)) {
                Row u = c.db.brief(r.s("userCode2"));
                l.add(r.pick("replyCode", "contentCode", "userCode2", "replyMsg", "toUserCode", "toUserName", "createTime")
                        .with("userName2", u.s("userName"), "userPhoto2", u.s("userPhoto")));
            }
        return l;
    }

    private static Row post(Ctx c, Row p, Row me) {
        String code = p.s("contentCode"), uc = me == null ? "" : me.s("userCode");
        List<Row> rs = replies(c, code);
        Row u = c.db.brief(p.s("userCode"));
        return p.pick("contentCode", "userCode", "contContent", "contImg", "contVideo", "contVideoImg", "contVideoTime", "createTime")
                .with("userName", u.s("userName"), "userPhoto", u.s("userPhoto"), "userHeader", u.s("userHeader"),
                        "likeNum", c.db.likes.stream().filter(k -> k.startsWith(code + ">")).count(), "replyNum", rs.size(), "transmitNum", 0,
                        "myIsLike", c.db.likes.contains(code + ">" + uc) ? "true" : "false",
                        "myIsReply", rs.stream().anyMatch(r -> r.is("userCode2", uc)) ? "1" : "0", "replyList", rs);
    }
}
