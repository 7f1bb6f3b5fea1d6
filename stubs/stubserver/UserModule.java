// Part of the stub server (stubs/): the account endpoints (UserApi: log in by password or SMS
// code, register, forgotten and changed password, profile with avatar upload; OtherApi's
// feedback) and the newest app version. Stand-in for the SMS gateway: each code "sent" is kept
// under "passCodes" (the last one per phone) and printed on the console.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Registers account handlers on the stub server, which share its store: codes in passCodes,
 * accounts in users, avatar bytes in portraits, plus feedbacks and versions. A code must be
 * requested by getPassCode before the call that uses it; useCode accepts it only for the same
 * phone and code_type and then deletes it, and any newer request for that phone replaces it
 * whatever its type. Users are answered as copies without the password. An uploaded avatar
 * replaces the user's previous one and its url points back at user/portrait; getNewestVersion
 * picks the highest versionCode for the platform, or null.
 */
class UserModule {
    private static final Random random = new Random();

    static void register(final StubServer s) {
        // code_type: 0 register, 1 forgotten password, 2 bind a phone, 3 log in
        s.on("user/getPassCode", r -> {
            String phone = r.required("phone_number");
            String type = r.required("code_type");
            boolean known = s.store.find("users", "phone_number", phone) != null;
            if ("0".equals(type) && known) throw new StubServer.Failure("该手机号已注册");
            if ("1".equals(type) && !known) throw new StubServer.Failure("该手机号未注册");
            JSONObject code = new JSONObject(true);
            code.put("phone_number", phone);
            code.put("code_type", type);
            code.put("pass_code", String.format("%06d", random.nextInt(1000000)));
            s.store.remove("passCodes", "phone_number", phone);
            s.store.insert("passCodes", "id", code);
            System.out.println("SMS to " + phone + ": 验证码 " + code.getString("pass_code"));
            return StubServer.ok("验证码已发送");
        });
        s.on("user/loginByPhone", r -> {
            JSONObject user = s.store.find("users", "phone_number", r.required("phone_number"));
            if (user == null || !r.required("password").equals(user.getString("password"))) {
                throw new StubServer.Failure("手机号或密码错误");
            }
            return answer(user);
        });
        s.on("user/loginByCode", r -> {
            String phone = r.required("phone_number");
            useCode(s, phone, "3", r.required("pass_code"));
            JSONObject user = s.store.find("users", "phone_number", phone);
            return answer(user != null ? user : newUser(s, phone, null));
        });
        s.on("user/register", r -> {
            String phone = r.required("phone_number");
            String password = r.required("password");
            useCode(s, phone, "0", r.required("pass_code"));
            if (s.store.find("users", "phone_number", phone) != null) throw new StubServer.Failure("该手机号已注册");
            return answer(newUser(s, phone, password));
        });
        s.on("user/forgetPassord", r -> {
            String phone = r.required("phone_number");
            String password = r.required("password");
            useCode(s, phone, "1", r.required("pass_code"));
            JSONObject user = s.store.find("users", "phone_number", phone);
            if (user == null) throw new StubServer.Failure("该手机号未注册");
            user.put("password", password);
            return answer(user);
        });
        s.on("user/changePassord", r -> {
            JSONObject user = r.user();
            if (!r.required("old_password").equals(user.getString("password"))) throw new StubServer.Failure("旧密码错误");
            user.put("password", r.required("new_password"));
            return StubServer.ok("密码修改成功");
        });
        s.on("user/uploadUserInfo", r -> {
            JSONObject user = r.user();
            if (r.param("nickname") != null) user.put("nickname", r.param("nickname"));
            if (r.param("sex") != null) user.put("sex", r.param("sex"));
            byte[] portrait = r.files.get("portrait");
            if (portrait != null) {
                JSONObject file = new JSONObject(true);
                file.put("userID", user.getString("userID"));
                file.put("bytes", portrait);
                s.store.remove("portraits", "userID", user.getString("userID"));
                String id = s.store.insert("portraits", "id", file);
                String url = s.base() + "user/portrait?userID=" + user.getString("userID") + "&v=" + id;
                user.put("portrait_url", url);
                user.put("thumb_portrait_url", url);
            }
            return answer(user);
        });
        // the avatar's bytes, at the url that uploadUserInfo gave
        s.on("user/portrait", r -> {
            JSONObject file = s.store.find("portraits", "userID", r.required("userID"));
            if (file == null) throw new StubServer.Failure("没有头像");
            return file.get("bytes");
        });
        s.on("feedback/ideaFeedback", r -> {
            JSONObject feedback = new JSONObject(true);
            feedback.put("fbUserId", r.user().getString("userID"));
            feedback.put("fbContent", r.required("fbContent"));
            feedback.put("createTime", System.currentTimeMillis());
            s.store.insert("feedbacks", "fbId", feedback);
            return StubServer.ok("提交成功");
        });
        s.on("version/getNewestVersion", r -> {
            JSONObject newest = null;
            for (JSONObject v : s.store.where("versions", v -> v.getString("platform").equals(r.required("platform")))) {
                if (newest == null || v.getIntValue("versionCode") > newest.getIntValue("versionCode")) newest = v;
            }
            return newest;
        });
    }

    /** The code last sent to the phone for that purpose must be given; it is used up. */
    static void useCode(StubServer s, String phone, String type, String code) {
        JSONObject sent = s.store.find("passCodes", "phone_number", phone);
        if (sent == null || !type.equals(sent.getString("code_type")) || !code.equals(sent.getString("pass_code"))) {
            throw new StubServer.Failure("验证码错误");
        }
        s.store.remove("passCodes", "phone_number", phone);
    }

    private static JSONObject newUser(StubServer s, String phone, String password) {
        JSONObject user = new JSONObject(true);
        user.put("phone_number", phone);
        user.put("password", password);
        user.put("nickname", "");
        user.put("portrait_url", ""); // until an avatar is uploaded
        user.put("userType", 0);
        user.put("hasQQ", "0");
        user.put("hasWechat", "0");
        user.put("token", "tok-" + s.store.insert("users", "userID", user));
        return user;
    }

    /** The user as the app reads it, without the password. */
    private static JSONObject answer(JSONObject user) {
        JSONObject answer = (JSONObject) user.clone();
        answer.remove("password");
        return answer;
    }
}
