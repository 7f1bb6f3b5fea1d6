// Part of the stub server (stubs/): the IM endpoint (UserApi.getRongCloudToken). The IM token is
// "<userID>:<key>", as the IM stand-in reads the user id from it; the key is made on the first
// request and kept under "imTokens". User info and attache info are MyModule's.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class ImModule {
    static void register(final StubServer s) {
        s.on("user/getRongToken", r -> {
            String userID = r.user().getString("userID");
            JSONObject token = s.store.find("imTokens", "userID", userID);
            if (token == null) {
                token = new JSONObject(true);
                token.put("userID", userID);
                token.put("rong_token", userID + ":" + UUID.randomUUID());
                s.store.insert("imTokens", "id", token);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("rong_token", token.getString("rong_token"));
            return answer;
        });
    }
}
