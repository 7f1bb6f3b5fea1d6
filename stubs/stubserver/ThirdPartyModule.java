// Part of the stub server (stubs/): sign-in and binding with QQ, WeChat and Weibo, and binding a
// phone number (ThridPartLoginApi). There is no QQ, WeChat or Weibo service to check a token
// with: the QQ openid, the WeChat code and the Weibo uid are taken as the account's identity
// (users' fields qqOpenid, wechatId, weiboUid). A first sign-in creates a user without nickname,
// phone or avatar.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class ThirdPartyModule {
    static void register(final StubServer s) {
        s.on("user/loginByQQ", r -> {
            r.required("access_token");
            return signIn(s, "qqOpenid", r.required("openid"), null);
        });
        s.on("user/loginByWeichat", r -> signIn(s, "wechatId", r.required("code"), null));
        s.on("user/xlWeiboLogin", r -> {
            r.required("access_token");
            JSONObject fresh = new JSONObject(true);
            fresh.put("nickname", r.param("nick_name"));
            fresh.put("portrait_url", r.param("avatar_img_url"));
            fresh.put("sex", r.param("gender"));
            return signIn(s, "weiboUid", r.required("uid"), fresh);
        });
        s.on("user/bindQQ", r -> {
            r.required("access_token");
            return bind(s, r, "qqOpenid", r.required("openid"), "hasQQ", "该QQ已绑定其他账号");
        });
        s.on("user/bindWechat", r -> bind(s, r, "wechatId", r.required("code"), "hasWechat", "该微信已绑定其他账号"));
        s.on("user/bindPhone", r -> {
            JSONObject user = r.user();
            String phone = r.required("phone_number");
            String password = r.required("password");
            JSONObject owner = s.store.find("users", "phone_number", phone);
            if (owner != null && owner != user) throw new StubServer.Failure("该手机号已被注册");
            UserModule.useCode(s, phone, "2", r.required("pass_code"));
            user.put("phone_number", phone);
            user.put("password", password);
            return StubServer.ok("绑定成功");
        });
    }

    /** The user of that identity, created on a first sign-in; answered as the app's User. */
    private static JSONObject signIn(StubServer s, String field, String id, JSONObject fresh) {
        JSONObject user = s.store.find("users", field, id);
        if (user == null) {
            user = fresh != null ? fresh : new JSONObject(true);
            user.put(field, id);
            user.put("phone_number", "");
            if (user.get("portrait_url") == null) user.put("portrait_url", ""); // until an avatar is uploaded
            user.put("userType", 0);
            user.put("hasQQ", "qqOpenid".equals(field) ? "1" : "0");
            user.put("hasWechat", "wechatId".equals(field) ? "1" : "0");
            String userID = s.store.insert("users", "userID", user);
            user.put("token", "tok-" + userID);
        }
        JSONObject answer = (JSONObject) user.clone();
        answer.remove("password");
        return answer;
    }

    /** Links the identity to the user that userID names, unless another user has it. */
    private static Object bind(StubServer s, Request r, String field, String id, String flag, String taken) {
        JSONObject user = s.store.find("users", "userID", r.required("userID"));
        if (user == null) throw new StubServer.Failure("用户不存在");
        JSONObject owner = s.store.find("users", field, id);
        if (owner != null && owner != user) throw new StubServer.Failure(taken);
        user.put(field, id);
        user.put(flag, "1");
        return StubServer.ok("绑定成功");
    }
}
