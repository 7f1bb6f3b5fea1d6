// Part of the stub server (stubs/): the forum endpoints (BbsApi), over the system activities
// ("bbsActivities", their replies "bbsActivityReplies") and the users' topics ("bbsTopics", their
// replies "bbsTopicReplies", uploaded images "bbsImages"). Names and avatars come from "users".
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

class BbsModule {
    static void register(final StubServer s) {
        s.on("bbs/getActivityByList", r -> {
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject a : s.store.list("bbsActivities")) list.add(activity(s, a));
            return list;
        });
        s.on("bbs/getActivityInfo", r -> activity(s, activityOf(s, r.required("activityId"))));
        s.on("bbs/getActivityReplyByList", r -> {
            String id = activityOf(s, r.required("activityId")).getString("aid");
            return Store.page(replies(s, "bbsActivityReplies", "activityId", id, "replyTime"),
                    r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        });
        s.on("bbs/replyActivity", r -> {
            String id = activityOf(s, r.required("activityId")).getString("aid");
            return reply(s, r, "bbsActivityReplies", "activityId", id, "replyTime");
        });

        s.on("bbs/getBbsTopicByList", r -> {
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject t : s.store.list("bbsTopics")) list.add(topic(s, t, false));
            list.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            return Store.page(list, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        });
        s.on("bbs/getTopicInfo", r -> {
            JSONObject t = topicOf(s, r.required("topicId"));
            t.put("hits", t.getIntValue("hits") + 1);
            return topic(s, t, true);
        });
        s.on("bbs/getTopicReplyList", r -> {
            String id = topicOf(s, r.required("topicId")).getString("topicId");
            return Store.page(replies(s, "bbsTopicReplies", "topicId", id, "createTime"),
                    r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        });
        s.on("bbs/replyTopic", r -> {
            String id = topicOf(s, r.required("topicId")).getString("topicId");
            return reply(s, r, "bbsTopicReplies", "topicId", id, "createTime");
        });
        s.on("bbs/saveTopic", r -> {
            JSONObject user = r.user();
            JSONObject t = new JSONObject(true);
            t.put("title", r.required("title"));
            t.put("content", r.required("content"));
            t.put("createUserId", user.getString("userID"));
            t.put("createTime", String.valueOf(System.currentTimeMillis()));
            t.put("hits", 0);
            JSONArray attachment = new JSONArray();
            for (java.util.Map.Entry<String, byte[]> f : new TreeMap<String, byte[]>(r.files).entrySet()) {
                JSONObject image = new JSONObject(true);
                image.put("bytes", f.getValue());
                String imageId = s.store.insert("bbsImages", "id", image);
                JSONObject a = new JSONObject(true);
                a.put("name", f.getKey());
                a.put("url", s.base() + "bbs/image?id=" + imageId);
                attachment.add(a);
            }
            t.put("attachment", attachment);
            t.put("topicState", attachment.isEmpty() ? "" : "4");
            s.store.insert("bbsTopics", "topicId", t);
            return StubServer.ok("发帖成功");
        });
        // an uploaded image's bytes, at the url that saveTopic gave
        s.on("bbs/image", r -> {
            JSONObject image = s.store.find("bbsImages", "id", r.required("id"));
            if (image == null) throw new StubServer.Failure("图片不存在");
            return image.get("bytes");
        });
    }

    static JSONObject activityOf(StubServer s, String id) {
        JSONObject a = s.store.find("bbsActivities", "aid", id);
        if (a == null) throw new StubServer.Failure("活动不存在");
        return a;
    }

    static JSONObject topicOf(StubServer s, String id) {
        JSONObject t = s.store.find("bbsTopics", "topicId", id);
        if (t == null) throw new StubServer.Failure("话题不存在");
        return t;
    }

    static JSONObject user(StubServer s, String userID) {
        JSONObject u = s.store.find("users", "userID", userID);
        return u != null ? u : new JSONObject();
    }

    /** An activity as ForumActivityItem / SystemTopicInfo read it. */
    static JSONObject activity(StubServer s, JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"aid", "atitle", "acontent", "apicture", "ashareTitle", "asharePicture", "ashareDesc", "ashareUrl", "createTime", "userId"}) {
            o.put(k, a.get(k));
        }
        JSONObject u = user(s, a.getString("userId"));
        o.put("userName", u.getString("nickname"));
        o.put("portraitUrl", u.getString("portrait_url"));
        o.put("replyCount", s.store.where("bbsActivityReplies", x -> a.getString("aid").equals(x.getString("activityId"))).size());
        return o;
    }

    /** A topic as TopicItem reads it, or with its content and images as UserTopicInfo does. */
    static JSONObject topic(StubServer s, JSONObject t, boolean info) {
        JSONObject o = new JSONObject(true);
        JSONObject u = user(s, t.getString("createUserId"));
        o.put("topicId", t.getString("topicId"));
        o.put("title", t.getString("title"));
        o.put("createUserName", u.getString("nickname"));
        o.put("createTime", t.getString("createTime"));
        o.put("replyCount", String.valueOf(s.store.where("bbsTopicReplies", x -> t.getString("topicId").equals(x.getString("topicId"))).size()));
        o.put("topicState", t.getString("topicState"));
        if (info) {
            o.put("content", t.getString("content"));
            o.put("createUserId", t.getString("createUserId"));
            o.put("portraitUrl", u.getString("portrait_url"));
            o.put("hits", t.getString("hits"));
            o.put("attachment", t.get("attachment"));
        }
        return o;
    }

    /** The first-level replies of one activity or topic in time order, each with its childs. */
    static List<JSONObject> replies(StubServer s, String table, String key, String id, String timeField) {
        List<JSONObject> all = s.store.where(table, x -> id.equals(x.getString(key)));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject x : all) {
            if (!isTop(x)) continue;
            JSONObject o = view(s, x);
            JSONArray childs = new JSONArray();
            for (JSONObject c : all) if (x.getString("replyId").equals(c.getString("parentId"))) childs.add(view(s, c));
            o.put("childs", childs);
            list.add(o);
        }
        list.sort((a, b) -> Long.compare(a.getLongValue(timeField), b.getLongValue(timeField)));
        return list;
    }

    static boolean isTop(JSONObject reply) {
        String p = reply.getString("parentId");
        return p == null || p.isEmpty() || "0".equals(p);
    }

    static JSONObject view(StubServer s, JSONObject x) {
        JSONObject o = new JSONObject(true);
        o.putAll(x);
        JSONObject u = user(s, x.getString("userId"));
        o.put("userName", u.getString("nickname"));
        o.put("portraitUrl", u.getString("portrait_url"));
        return o;
    }

    /** Stores a reply; one to a child reply goes under that child's first-level reply. */
    static Object reply(StubServer s, Request r, String table, String key, String id, String timeField) {
        JSONObject user = r.user();
        JSONObject x = new JSONObject(true);
        x.put(key, id);
        String parentId = r.param("parentId");
        JSONObject parent = parentId == null ? null : s.store.find(table, "replyId", parentId);
        if (parent != null && !isTop(parent)) parent = s.store.find(table, "replyId", parent.getString("parentId"));
        x.put("parentId", parent == null ? "0" : parent.getString("replyId"));
        x.put("userId", user.getString("userID"));
        x.put("content", r.required("content"));
        x.put(timeField, String.valueOf(System.currentTimeMillis()));
        s.store.insert(table, "replyId", x);
        return StubServer.ok("回复成功");
    }
}
