// Part of the stub server (stubs/): the entrust endpoints (EntrustApi), over the houses that
// owners entrust.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class EntrustModule {
    static void register(final StubServer s) {
        s.on("ownerEntrust/getEntrustList", r -> {
            String userID = r.required("userID");
            List<JSONObject> mine = s.store.where("houses", h -> userID.equals(h.getString("ownerID")));
            List<JSONObject> page = Store.page(mine, r.intParam("currentPage", 1), r.intParam("pageSize", 12));
            return page;
        });
    }
}
