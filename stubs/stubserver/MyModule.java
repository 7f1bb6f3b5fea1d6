// Part of the stub server (stubs/): the Me tab's endpoints. OtherApi: follows listed and dropped,
// loan rates, purchase notices, the call-specialist request; NoticeApi: notices and evaluations;
// HouseScheduleApi: viewing schedules (getHouseScheduleList aside); UserApi: a user's profile and
// evaluations, attaches, free calls.
// "schedules" {scheduleId, houseId, userId (the viewer), apptTime, upApptTime (ms; 0 none), status
// (houseScheduleStatus: 0 待确认 1 待看房 2 已评价 3 已取消 4 已确认 5 已拒绝 6 已过期 7 已完成 8 未完成
// 9 待评价), scheduleType, createTime, undoneType, undoneCause, viewID}: a "viewHouses" booking
// {viewID, userID, houseID, time} becomes one (status 0) with a notice to the owner.
// "notices" {nid, nrecipients, nrecipsType (1 non-owner, 2 owner), nrelatedPerson, ntype, ncontent,
// nsendTime, nhouseId, nappotId, nappotTime, nupdateTime, nisEvaluate, hidden};
// "evaluations" {eId, kind "house"/"user", houseId, userId, ownerId, level, content, createTime}.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class MyModule {
    private static final String[] UNDONE = {"", "业主不在家", "房源已出售"};

    static void register(final StubServer s) {
        // OtherApi
        s.on("houseSelling/getMyConcernList", r -> concerns(s, r));
        s.on("houseSelling/delMyConcernHouse", r -> {
            String userID = r.user().getString("userID");
            for (String id : ids(r.required("concernIds"))) {
                JSONObject c = s.store.find("concerns", "concernID", id);
                if (c != null && userID.equals(c.getString("userID"))) s.store.remove("concerns", "concernID", id);
            }
            return StubServer.ok("取消关注成功");
        });
        s.on("loanRate/getLoanRateByList", r -> s.store.list("loanRates"));
        s.on("houseSelling/buyHouseNotice", r -> {
            List<JSONObject> list = s.store.list("purchaseNotices");
            list.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("dateTime")).reversed());
            return list;
        });
        s.on("callSpecialist/callSpecialist", r -> {
            JSONObject call = new JSONObject(true);
            call.put("serName", r.required("serName"));
            call.put("userPhone", r.required("userPhone"));
            call.put("houseAddress", r.param("houseAddress"));
            call.put("createTime", System.currentTimeMillis());
            s.store.insert("specialistCalls", "id", call);
            return StubServer.ok("提交成功，专员将尽快与您联系");
        });

        // NoticeApi
        s.on("notice/myNoticeList", r -> {
            sync(s);
            String userID = r.required("userID");
            int recipsType = "2".equals(r.param("userType")) ? 2 : 1;
            List<JSONObject> list = s.store.where("notices", n -> userID.equals(n.getString("nrecipients"))
                    && n.getIntValue("nrecipsType") == recipsType && !n.getBooleanValue("hidden"));
            list.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("nsendTime")).reversed());
            return Store.page(list, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        });
        s.on("notice/hideNoticeById", r -> {
            notice(s, r.required("noticeId")).put("hidden", true);
            return StubServer.ok("");
        });
        s.on("notice/removeNoticeByIds", r -> {
            String userID = r.user().getString("userID");
            for (String id : ids(r.required("noticeIds"))) {
                JSONObject n = s.store.find("notices", "nid", id);
                if (n != null && userID.equals(n.getString("nrecipients"))) s.store.remove("notices", "nid", id);
            }
            return StubServer.ok("删除成功");
        });
        s.on("notice/getEvaluationByHouse", r -> evaluation(s, s.store.where("evaluations", e -> "house".equals(e.getString("kind"))
                && r.required("userID").equals(e.getString("userId")) && r.required("houseID").equals(e.getString("houseId")))));
        s.on("notice/getEvaluationByUser", r -> {
            JSONObject e = s.store.find("evaluations", "eId", r.param("evaluationID"));
            if (e != null && "user".equals(e.getString("kind"))) return evaluation(s, Arrays.asList(e));
            return evaluation(s, s.store.where("evaluations", x -> "user".equals(x.getString("kind"))
                    && r.required("userID").equals(x.getString("userId")) && r.required("ownerID").equals(x.getString("ownerId"))));
        });
        s.on("notice/evaluationByUser", r -> {
            JSONObject n = notice(s, r.required("noticeID"));
            String eId = evaluate(s, "user", n.getString("nhouseId"), r.required("userID"), r.required("ownerID"), r);
            n.put("nisEvaluate", eId);
            return StubServer.ok("评价成功");
        });

        // HouseScheduleApi
        s.on("houseSchedule/myHouseScheduleJourney", r -> journey(s, r));
        s.on("houseSchedule/houseScheduleOpt", r -> {
            JSONObject sc = schedule(s, r.required("signID"));
            owned(s, r, sc);
            if (sc.getIntValue("status") != 0) throw new StubServer.Failure("该预约已处理");
            boolean agree = "1".equals(r.required("signType"));
            sc.put("status", agree ? 4 : 5);
            if (!agree) refusal(r, sc);
            toViewer(s, sc, agree ? 4 : 5, agree ? "业主已同意您的看房预约" : "业主拒绝了您的看房预约");
            return StubServer.ok(agree ? "已同意预约" : "已拒绝预约");
        });
        s.on("houseSchedule/updateApptScheduleTimeOpt", r -> {
            JSONObject sc = schedule(s, r.required("scheduleID"));
            owned(s, r, sc);
            if (sc.getLongValue("upApptTime") == 0 || sc.getIntValue("status") != 0) throw new StubServer.Failure("该预约已处理");
            boolean agree = "0".equals(r.required("type"));
            sc.put("status", agree ? 4 : 5);
            if (!agree) refusal(r, sc);
            toViewer(s, sc, agree ? 7 : 8, agree ? "业主已同意您修改的看房时间" : "业主拒绝了您修改的看房时间");
            return StubServer.ok(agree ? "已同意修改" : "已拒绝修改");
        });
        s.on("houseSchedule/updateApptScheduleTime", r -> {
            JSONObject sc = mine(s, r, r.required("scheduleID"));
            int status = sc.getIntValue("status");
            if (status != 0 && status != 4) throw new StubServer.Failure("当前预约不能修改时间");
            long time = time(r.required("upTime"));
            if (time <= System.currentTimeMillis()) throw new StubServer.Failure("请选择当前时间之后的看房时间");
            sc.put("upApptTime", time);
            sc.put("status", 0);
            JSONObject house = s.store.find("houses", "houseId", sc.getString("houseId"));
            JSONObject n = newNotice(s, house.getString("ownerID"), 2, sc.getString("userId"), 6,
                    nickname(s, sc.getString("userId")) + " 将看房时间改为 " + r.param("upTime"), sc);
            n.put("nappotTime", String.valueOf(time));
            n.put("nupdateTime", String.valueOf(time));
            return StubServer.ok("修改成功");
        });
        s.on("houseSchedule/setRegularSee", r -> {
            JSONObject house = s.store.find("houses", "houseId", r.required("houseID"));
            if (house == null || !r.user().getString("userID").equals(house.getString("ownerID"))) throw new StubServer.Failure("房源不存在");
            s.store.remove("regularSees", "houseID", house.getString("houseId"));
            JSONObject see = new JSONObject(true);
            see.put("houseID", house.getString("houseId"));
            for (String k : new String[]{"dateTime", "startTime", "endTime", "scheduleID"}) see.put(k, r.required(k));
            s.store.insert("regularSees", "id", see);
            return StubServer.ok("设置成功");
        });
        s.on("houseSchedule/deleteHouseSchedule", r -> {
            String userID = r.user().getString("userID");
            for (String id : ids(r.required("signIds"))) {
                JSONObject sc = s.store.find("schedules", "scheduleId", id);
                if (sc == null) continue;
                JSONObject house = s.store.find("houses", "houseId", sc.getString("houseId"));
                if (userID.equals(sc.getString("userId")) || house != null && userID.equals(house.getString("ownerID"))) {
                    s.store.remove("schedules", "scheduleId", id);
                }
            }
            return StubServer.ok("删除成功");
        });
        s.on("houseSchedule/cancelHouseSchedule", r -> {
            JSONObject sc = mine(s, r, r.required("signID"));
            int status = sc.getIntValue("status");
            if (status != 0 && status != 4) throw new StubServer.Failure("该预约不能取消");
            sc.put("status", 3);
            JSONObject house = s.store.find("houses", "houseId", sc.getString("houseId"));
            newNotice(s, house.getString("ownerID"), 2, sc.getString("userId"), 1,
                    nickname(s, sc.getString("userId")) + " 取消了看房预约", sc);
            return StubServer.ok("取消成功");
        });
        s.on("houseSchedule/finishHouseSchedule", r -> {
            String userID = r.user().getString("userID");
            List<JSONObject> open = s.store.where("schedules", sc -> userID.equals(sc.getString("userId"))
                    && r.required("houseID").equals(sc.getString("houseId"))
                    && (sc.getIntValue("status") == 1 || sc.getIntValue("status") == 4));
            if (open.isEmpty()) throw new StubServer.Failure("没有待完成的看房");
            for (JSONObject sc : open) sc.put("status", 9);
            // the message names the schedule, which the detail screen evaluates next
            return StubServer.ok(open.get(open.size() - 1).getString("scheduleId"));
        });
        s.on("houseSchedule/evaluateHouseSchedule", r -> {
            String userID = r.user().getString("userID");
            String houseID = r.required("houseID");
            JSONObject house = s.store.find("houses", "houseId", houseID);
            if (house == null) throw new StubServer.Failure("房源不存在");
            String scheduleID = r.param("scheduleID");
            for (JSONObject sc : s.store.where("schedules", sc -> userID.equals(sc.getString("userId"))
                    && houseID.equals(sc.getString("houseId")) && sc.getIntValue("status") == 9)) {
                if (s.store.find("schedules", "scheduleId", scheduleID) == null || sc.getString("scheduleId").equals(scheduleID)) {
                    sc.put("status", 2);
                }
            }
            evaluate(s, "house", houseID, userID, house.getString("ownerID"), r);
            return StubServer.ok("评价成功");
        });
        s.on("houseSchedule/undoneSeeHouse", r -> {
            JSONObject sc = mine(s, r, r.required("signID"));
            if (sc.getIntValue("status") != 1) throw new StubServer.Failure("该看房不能标为未完成");
            int type = r.intParam("undoneType", 0);
            String cause = r.param("undoneCause");
            if (type < 1 || type > 3 || type == 3 && (cause == null || cause.isEmpty())) throw new StubServer.Failure("请选择你未完成看房的原因！");
            sc.put("status", 8);
            sc.put("undoneType", type);
            sc.put("undoneCause", type == 3 ? cause : UNDONE[type]);
            return StubServer.ok("提交成功");
        });
        s.on("houseSchedule/getUndoneCause", r -> StubServer.ok(schedule(s, r.required("scheduleID")).getString("undoneCause")));

        // UserApi
        s.on("user/getUserInfo", r -> {
            JSONObject user = s.store.find("users", "userID", r.required("userID"));
            if (user == null) return null;
            JSONObject info = (JSONObject) user.clone();
            info.remove("password");
            info.remove("token");
            if (info.getString("sex") == null) info.put("sex", "0");
            String id = user.getString("userID");
            sync(s);
            List<JSONObject> booked = s.store.where("schedules", sc -> id.equals(sc.getString("userId")));
            info.put("bespeak_count", String.valueOf(booked.size()));
            info.put("miss_count", String.valueOf(booked.stream().filter(sc -> sc.getIntValue("status") == 8).count()));
            return info;
        });
        s.on("user/getEvaluationList", r -> {
            List<JSONObject> list = s.store.where("evaluations", e -> "user".equals(e.getString("kind"))
                    && r.required("userID").equals(e.getString("userId")));
            list.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("createTime")).reversed());
            JSONArray items = new JSONArray();
            double sum = 0;
            for (JSONObject e : list) {
                JSONObject item = new JSONObject(true);
                item.put("evaluationID", e.getString("eId"));
                item.put("evaluation_content", e.getString("content"));
                item.put("evaluation_time", e.getString("createTime"));
                item.put("score", e.getString("level"));
                items.add(item);
                sum += e.getIntValue("level");
            }
            JSONObject info = new JSONObject(true);
            info.put("avgLevel", list.isEmpty() ? 0 : sum / list.size());
            info.put("evalList", items);
            return info;
        });
        s.on("user/getAttacheInfo", r -> s.store.find("attaches", "aId", r.required("attacheId")));
        s.on("calls/callback", r -> {
            JSONObject user = r.user();
            int count = user.getIntValue("call_count");
            if (count <= 0) throw new StubServer.Failure("今天的免费通话次数用完啦");
            JSONObject call = new JSONObject(true);
            call.put("userID", user.getString("userID"));
            call.put("from", r.required("from"));
            call.put("to", r.required("to"));
            call.put("createTime", System.currentTimeMillis());
            s.store.insert("calls", "callID", call);
            user.put("call_count", count - 1);
            return count - 1;
        });
        // type 1: a share earns one more call, up to 3 a day
        s.on("calls/editCallCount", r -> {
            JSONObject user = r.user();
            if (!"1".equals(r.required("type"))) throw new StubServer.Failure("类型错误");
            user.put("call_count", Math.min(3, user.getIntValue("call_count") + 1));
            return user.getIntValue("call_count");
        });
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<String>();
        for (String id : text.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private static String nickname(StubServer s, String userID) {
        JSONObject u = s.store.find("users", "userID", userID);
        return u == null ? "" : u.getString("nickname");
    }

    /** Type "0" the villages followed; else the houses of that houseType, newest follow first. */
    private static Object concerns(StubServer s, Request r) {
        String userID = r.required("userID");
        String type = r.required("type");
        boolean villages = "0".equals(type);
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject c : s.store.where("concerns", c -> userID.equals(c.getString("userID"))
                && (villages ? "village" : "house").equals(c.getString("type")))) {
            JSONObject item = new JSONObject(true);
            item.put("concernId", c.getString("concernID"));
            item.put("userId", userID);
            if (villages) {
                JSONObject v = s.store.find("villages", "villageId", c.getString("id"));
                if (v == null) continue;
                item.put("houseId", v.getString("villageId"));
                item.put("villageName", v.getString("name"));
                item.put("status", "0");
            } else {
                JSONObject h = s.store.find("houses", "houseId", c.getString("id"));
                if (h == null || !type.equals(h.getString("houseType"))) continue;
                for (String k : new String[]{"houseId", "rent", "acreage", "villageName", "toilet", "bedroom",
                        "drawingRoom", "totalFloor", "totalPrice"}) item.put(k, h.get(k));
                item.put("status", String.valueOf(relation(s, userID, h)));
                item.put("houseCover", h.getString("cover"));
                item.put("currentFloor", h.getString("currentfloor"));
                item.put("sequence", "FY" + h.getString("houseId"));
                item.put("browse", s.store.where("browses", b -> h.getString("houseId").equals(b.getString("houseID"))).size());
            }
            items.add(0, item);
        }
        return Store.page(items, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
    }

    /**
     * The user's relation to a followed house, as the concern list tags it: 3 已预约签约, 4 签约中,
     * 5 已签约 by their signing; else 1 已出售 / 2 已出租 when another's signing is done; else 6
     * 已预约看房, 7 预约看房成功 by their viewing; else 0 已浏览.
     */
    private static int relation(StubServer s, String userID, JSONObject h) {
        String houseID = h.getString("houseId");
        int relation = 0;
        for (JSONObject g : s.store.where("signings", g -> houseID.equals(g.getString("houseId")))) {
            int st = g.getIntValue("status");
            boolean done = st == 1 || st == 8;
            if (userID.equals(g.getString("userId"))) {
                relation = Math.max(relation, done ? 5 : st == 0 ? 3 : st == 5 || st == 6 ? 4 : 0);
            } else if (done && relation == 0) {
                relation = h.getIntValue("houseType") == 1 ? 1 : 2;
            }
        }
        if (relation != 0) return relation;
        for (JSONObject sc : s.store.where("schedules", sc -> houseID.equals(sc.getString("houseId")) && userID.equals(sc.getString("userId")))) {
            int st = sc.getIntValue("status");
            relation = Math.max(relation, st == 0 ? 6 : st == 1 || st == 4 ? 7 : 0);
        }
        return relation == 0 && HouseDetailModule.bookingWaiting(s, userID, houseID) ? 6 : relation;
    }

    /**
     * Bookings ("viewHouses") not yet scheduled become schedules awaiting the owner, with a notice
     * to the owner; other modules reading "schedules" may call it first.
     */
    static void sync(StubServer s) {
        for (JSONObject v : s.store.list("viewHouses")) {
            String viewID = v.getString("viewID");
            if (s.store.find("schedules", "viewID", viewID) != null) continue;
            JSONObject house = s.store.find("houses", "houseId", v.getString("houseID"));
            if (house == null) continue;
            JSONObject sc = new JSONObject(true);
            sc.put("houseId", house.getString("houseId"));
            sc.put("userId", v.getString("userID"));
            sc.put("apptTime", time(v.getString("time")));
            sc.put("upApptTime", 0);
            sc.put("status", 0);
            sc.put("scheduleType", house.getIntValue("appointmentsType"));
            sc.put("createTime", String.valueOf(System.currentTimeMillis()));
            sc.put("viewID", viewID);
            s.store.insert("schedules", "scheduleId", sc);
            JSONObject n = newNotice(s, house.getString("ownerID"), 2, v.getString("userID"), 3,
                    nickname(s, v.getString("userID")) + " 预约看房：" + house.getString("villageName") + " " + v.getString("time"), sc);
            n.put("nappotTime", sc.getString("apptTime"));
        }
    }

    /** searchType 1 plans (待确认, 已确认), 2 seen (已评价, 已完成, 待评价), 3 the rest. */
    private static Object journey(StubServer s, Request r) {
        sync(s);
        String userID = r.required("userID");
        String tab = r.required("searchType");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject sc : s.store.where("schedules", sc -> userID.equals(sc.getString("userId")))) {
            int st = sc.getIntValue("status");
            String in = st == 0 || st == 4 ? "1" : st == 2 || st == 7 || st == 9 ? "2" : "3";
            JSONObject h = s.store.find("houses", "houseId", sc.getString("houseId"));
            if (!tab.equals(in) || h == null) continue;
            JSONObject item = new JSONObject(true);
            for (String k : new String[]{"scheduleId", "houseId", "apptTime", "upApptTime", "status", "scheduleType",
                    "createTime", "sequence"}) item.put(k, sc.get(k));
            for (String k : new String[]{"villageName", "bedroom", "drawingRoom", "toilet", "acreage", "rent",
                    "totalPrice", "totalFloor"}) item.put(k, h.get(k));
            item.put("houseCover", h.getString("cover"));
            item.put("currentFloor", h.get("currentfloor"));
            item.put("issueType", h.get("houseType"));
            items.add(item);
        }
        items.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("apptTime")).reversed());
        return Store.page(items, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
    }

    private static JSONObject schedule(StubServer s, String id) {
        sync(s);
        JSONObject sc = s.store.find("schedules", "scheduleId", id);
        if (sc == null) throw new StubServer.Failure("预约不存在");
        return sc;
    }

    /** The schedule of the request's user (the viewer). */
    private static JSONObject mine(StubServer s, Request r, String id) {
        JSONObject sc = schedule(s, id);
        if (!r.user().getString("userID").equals(sc.getString("userId"))) throw new StubServer.Failure("预约不存在");
        return sc;
    }

    /** The request's user must own the schedule's house. */
    private static void owned(StubServer s, Request r, JSONObject sc) {
        JSONObject h = s.store.find("houses", "houseId", sc.getString("houseId"));
        if (h == null || !r.user().getString("userID").equals(h.getString("ownerID"))) throw new StubServer.Failure("无权处理该预约");
    }

    private static void refusal(Request r, JSONObject sc) {
        sc.put("rejtType", r.param("rejtType"));
        sc.put("rejtText", r.param("rejtText"));
    }

    private static void toViewer(StubServer s, JSONObject sc, int type, String content) {
        JSONObject h = s.store.find("houses", "houseId", sc.getString("houseId"));
        newNotice(s, sc.getString("userId"), 1, h.getString("ownerID"), type, content + "：" + h.getString("villageName"), sc);
    }

    private static JSONObject newNotice(StubServer s, String to, int recipsType, String related, int type, String content, JSONObject sc) {
        JSONObject n = new JSONObject(true);
        n.put("nrecipients", to);
        n.put("nrecipsType", recipsType);
        n.put("nrelatedPerson", related);
        n.put("ntype", type);
        n.put("ncontent", content);
        n.put("nsendTime", String.valueOf(System.currentTimeMillis()));
        n.put("nhouseId", sc.getString("houseId"));
        n.put("nappotId", sc.getString("scheduleId"));
        n.put("nappotTime", sc.getString("apptTime"));
        s.store.insert("notices", "nid", n);
        return n;
    }

    private static JSONObject notice(StubServer s, String id) {
        JSONObject n = s.store.find("notices", "nid", id);
        if (n == null) throw new StubServer.Failure("通知不存在");
        return n;
    }

    private static String evaluate(StubServer s, String kind, String houseID, String userID, String ownerID, Request r) {
        int level = Math.max(0, Math.min(5, r.intParam("level", 0)));
        JSONObject e = new JSONObject(true);
        e.put("kind", kind);
        e.put("houseId", houseID);
        e.put("userId", userID);
        e.put("ownerId", ownerID);
        e.put("level", level);
        e.put("content", r.required("content"));
        e.put("createTime", String.valueOf(System.currentTimeMillis()));
        return s.store.insert("evaluations", "eId", e);
    }

    /** The newest of the evaluations, with the names of its two sides; null with none. */
    private static Object evaluation(StubServer s, List<JSONObject> list) {
        if (list.isEmpty()) return null;
        JSONObject e = (JSONObject) list.get(list.size() - 1).clone();
        JSONObject user = s.store.find("users", "userID", e.getString("userId"));
        JSONObject owner = s.store.find("users", "userID", e.getString("ownerId"));
        e.put("userName", user == null ? "" : user.getString("nickname"));
        e.put("userPortraitUrl", user == null ? "" : user.getString("portrait_url"));
        e.put("ownerName", owner == null ? "" : owner.getString("nickname"));
        e.put("ownerPortraitUrl", owner == null ? "" : owner.getString("portrait_url"));
        return e;
    }

    /** "2016-5-3 9:00:00" as the app's dialogs send it. */
    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-M-d H:mm:ss").parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw new StubServer.Failure("时间格式错误");
        }
    }
}
