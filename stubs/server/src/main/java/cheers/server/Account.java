/*
 * Replacement backend: accounts. SMS codes (issued here, printed, read back by
 * Server.smsCode), phone and password login, registration, password and phone changes, account
 * deletion, the profile (personalInfo, save, GPS) and the real-name application. Third-party
 * sign-in (WeChat, QQ, Douyin, Alipay) and binding a phone to it are refused: there is no provider.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;

final class Account {
    private Account() {}

    static void routes(Server s) {
        s.get("api/common/sms/smsSendByAli", c -> {
            String phone = c.need("phoneNumber", "请输入手机号");
            String code = String.format("%06d", c.db.random.nextInt(1_000_000));
            c.db.sms.put(phone, code);
            System.out.println("[sms] " + phone + " -> " + code);
            return Ctx.ok("验证码已发送", null);
        });
        s.post("api/user/login", c -> {
            Row u = c.db.userByPhone(c.need("phoneNumber", "请输入手机号"));
            if (u == null || u.s("password").isEmpty() || !u.is("password", c.p("password"))) throw new Fail(500, "账号或密码错误");
            return login(c, u);
        });
        s.post("api/user/loginByPhone", c -> {
            String phone = c.need("phoneNumber", "请输入手机号");
            c.db.checkSms(phone, c.p("verifyCode"));
            Row u = c.db.userByPhone(phone);
            return login(c, u != null ? u : c.db.newUser(phone, "", c.p("parentId")));
        });
        s.post("api/user/register", c -> {
            String phone = c.need("phoneNumber", "请输入手机号");
            if (c.db.userByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
            c.db.checkSms(phone, c.p("verifyCode"));
            Row u = c.db.newUser(phone, c.need("password", "请输入密码"), c.p("parentId"));
            return login(c, u);
        });
        for (String p : new String[]{"wechat/login", "qq/login", "tiktok/login", "bind"})
            s.post("api/thirdParty/" + p, c -> { throw new Fail(500, "暂不支持第三方登录，请使用手机号登录"); });
        s.get("api/thirdParty/alipay/login", c -> { throw new Fail(500, "暂不支持第三方登录，请使用手机号登录"); });
        s.post("api/user/logoff", c -> {
            // The Mine tab sends this after dropping its token, so the phone names the account to log out.
            c.db.tokens.remove(c.token());
            Row u = c.p("phoneNumber").isEmpty() ? null : c.db.userByPhone(c.p("phoneNumber"));
            if (u != null) c.db.tokens.values().removeIf(u.s("userCode")::equals);
            return null;
        });
        s.post("api/user/signOff", c -> {
            Row me = c.me();
            if (!me.is("userMobile", c.p("phoneNumber"))) throw new Fail(500, "手机号与当前账号不一致");
            c.db.checkSms(me.s("userMobile"), c.p("verifyCode"));
            c.db.users.remove(me.s("userCode"));
            c.db.tokens.values().removeIf(me.s("userCode")::equals);
            return null;
        });
        s.post("api/user/modPhoneNumber", c -> {
            Row me = c.me();
            String phone = c.need("phoneNumber", "请输入手机号");
            Row other = c.db.userByPhone(phone);
            if (other != null && other != me) throw new Fail(500, "该手机号已被使用");
            c.db.checkSms(phone, c.p("verifyCode"));
            me.put("userMobile", phone);
            return null;
        });
        s.post("api/user/updatePassword", c -> {
            String phone = c.need("phoneNumber", "请输入手机号");
            Row u = c.db.userByPhone(phone);
            if (u == null) throw new Fail(500, "该手机号未注册");
            c.db.checkSms(phone, c.p("verifyCode"));
            u.put("password", c.need("newPassword", "请输入新密码"));
            return null;
        });
        s.post("api/frame/scFrameUserVip/modPsw2", c -> {
            Row me = c.me();
            if (!me.is("password", c.p("oldPsw"))) throw new Fail(500, "原密码错误");
            me.put("password", c.need("viewPsw", "请输入新密码"));
            return null;
        });
        s.get("api/frame/scFrameUserVip/personalInfo", c -> c.db.personal(c.me()));
        s.post("api/frame/scFrameUserVip/save", c -> {
            Row me = c.me();
            for (String k : new String[]{"userName", "userHeader", "userSex", "userAge", "userProfile", "userMobile", "viewCode"})
                if (!c.p(k).isEmpty()) me.put(k, c.p(k));
            return null;
        });
        s.get("api/frame/scFrameUserVip/updateGPS", c -> {
            Row me = c.me();
            for (String k : new String[]{"gpsX", "gpsY", "areaCode", "address"}) me.put(k, c.p(k));
            return null;
        });
        s.post("api/frame/scFrameUserVipApply2/save", c -> {
            Row me = c.me();
            Row a = Row.of("aCode", c.db.code("RN"), "userCode", me.s("userCode"), "applyStatus", "1", "createTime", Store.now());
            for (String k : new String[]{"realName", "idCardNumber", "idCardFrontPhoto", "idCardBackPhoto"}) a.put(k, c.need(k, "请完善认证信息"));
            c.db.realNames.put(me.s("userCode"), a);
            return null;
        });
        s.get("api/frame/scFrameUserVipApply2/view", c -> {
            Row a = c.db.realNames.get(c.me().s("userCode"));
            if (a == null) throw new Fail(500, "暂无认证信息");
            return a;
        });
    }

    private static Row login(Ctx c, Row u) {
        return Row.of("token", c.db.login(u), "userId", u.s("userCode"), "userName", u.s("userName"), "userHeader", u.s("userHeader"),
                "userMobile", u.s("userMobile"), "userLevel", u.s("userLevel"), "userType", u.s("userType"));
    }
}
