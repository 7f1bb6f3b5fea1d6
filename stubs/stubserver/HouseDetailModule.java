// Part of the stub server (stubs/): the house and village detail endpoints (HouseSellingApi and
// HouseRentingApi): detail, village, price reference, recommended and nearby houses, viewing
// appointments and follows. A detail read by a user is stored in "browses" {userID, houseID}; a
// follow in "concerns" {userID, type "house"/"village", id, houseType}; an appointment in
// "viewHouses" {viewID, userID, houseID, time} (MyModule makes it a schedule). The detail reads the
// user's "schedules", "signings" and the house's "evaluations"; monthly prices are "villagePrices"
// {villageId, month, deal, list}; the agents of the consult panel are "advisers".
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HouseDetailModule {
    static void register(final StubServer s) {
        s.on("houseSelling/getHouseDetail", r -> detail(s, r));
        s.on("houseRenting/getRentHouseDetail", r -> detail(s, r));
        s.on("houseSelling/getHouseEstateInfo", r -> village(s, r));
        s.on("houseSelling/villagePriceReference", r -> prices(s, r.required("villageID")));
        s.on("houseSelling/recommendHouseList", r -> recommend(s, r));
        s.on("houseSelling/getSurroundList", r -> surround(s, r));
        s.on("houseSelling/viewHouse", r -> {
            JSONObject user = r.user();
            house(s, r.required("houseID"));
            JSONObject v = new JSONObject(true);
            v.put("userID", user.getString("userID"));
            v.put("houseID", r.param("houseID"));
            v.put("time", r.required("time"));
            s.store.insert("viewHouses", "viewID", v);
            return StubServer.ok("预约成功");
        });
        s.on("houseSelling/concernHouse", r -> {
            JSONObject h = house(s, r.required("houseID"));
            return concern(s, r, "house", h.getString("houseId"), h.getString("houseType"));
        });
        s.on("houseSelling/concernVillage", r -> {
            JSONObject v = s.store.find("villages", "villageId", r.required("villageID"));
            if (v == null) throw new StubServer.Failure("小区不存在");
            return concern(s, r, "village", v.getString("villageId"), null);
        });
    }

    private static JSONObject house(StubServer s, String houseID) {
        JSONObject h = s.store.find("houses", "houseId", houseID);
        if (h == null) throw new StubServer.Failure("房源不存在");
        return h;
    }

    private static boolean concerned(StubServer s, String userID, String type, String id) {
        return userID != null && !s.store.where("concerns", c -> userID.equals(c.getString("userID"))
                && type.equals(c.getString("type")) && id.equals(c.getString("id"))).isEmpty();
    }

    /** type "1" follows; any other value unfollows. */
    private static Object concern(StubServer s, Request r, String type, String id, String houseType) {
        String userID = r.user().getString("userID");
        boolean follow = "1".equals(r.required("type"));
        if (follow && !concerned(s, userID, type, id)) {
            JSONObject c = new JSONObject(true);
            c.put("userID", userID);
            c.put("type", type);
            c.put("id", id);
            if (houseType != null) c.put("houseType", houseType);
            s.store.insert("concerns", "concernID", c);
        } else if (!follow) {
            for (JSONObject c : s.store.where("concerns", c -> userID.equals(c.getString("userID"))
                    && type.equals(c.getString("type")) && id.equals(c.getString("id")))) {
                s.store.remove("concerns", "concernID", c.getString("concernID"));
            }
        }
        return StubServer.ok(follow ? "关注成功" : "取消关注成功");
    }

    private static Object detail(StubServer s, Request r) {
        JSONObject h = house(s, r.required("houseID"));
        String houseID = h.getString("houseId");
        String userID = r.param("userID");
        if (userID != null && !userID.isEmpty()) {
            JSONObject b = new JSONObject(true);
            b.put("userID", userID);
            b.put("houseID", houseID);
            s.store.insert("browses", "browseID", b);
        }
        JSONObject v = s.store.find("villages", "villageId", h.getString("villageId"));
        JSONObject owner = s.store.find("users", "userID", h.getString("ownerID"));
        JSONObject d = new JSONObject(true);
        d.putAll(h);
        d.remove("ownerID");
        d.put("ownerId", h.getString("ownerID"));
        d.put("ownerName", owner == null ? "" : owner.getString("nickname"));
        if (v != null) {
            d.put("villageName", v.getString("name"));
            d.put("address", v.getString("address"));
            d.put("plate", v.getString("areaName"));
            d.put("lat", h.containsKey("lat") ? h.getString("lat") : v.getString("lat"));
            d.put("lng", h.containsKey("lng") ? h.getString("lng") : v.getString("lng"));
            JSONArray images = v.getJSONArray("images");
            d.put("villageCover", images == null || images.isEmpty() ? "" : images.getJSONObject(0).getString("url"));
        }
        if (d.getJSONArray("images") == null) d.put("images", new JSONArray());
        if (d.getJSONArray("labels") == null) d.put("labels", new JSONArray());
        d.put("sequence", "FY" + houseID);
        // The page shows the unit price in 万元/m²; houses keep it in 元/m².
        d.put("unitPrice", String.valueOf(Math.round(h.getDoubleValue("unitPrice") / 100) / 100.0));
        d.put("isConHouse", concerned(s, userID, "house", houseID) ? 1 : 0);
        d.put("isConVillage", concerned(s, userID, "village", h.getString("villageId")) ? 1 : 0);
        d.put("attentionCount", s.store.where("concerns", c -> "house".equals(c.getString("type"))
                && houseID.equals(c.getString("id"))).size());
        d.put("browseCount", s.store.where("browses", b -> houseID.equals(b.getString("houseID"))).size());
        // Viewings: "schedules" (status 0/1/4 booked, 2/7/9 seen) and bookings not yet made schedules.
        List<JSONObject> schedules = s.store.where("schedules", x -> houseID.equals(x.getString("houseId")));
        d.put("seeHouseCount", schedules.stream().filter(x -> seen(x)).count());
        d.put("isSchedule", userID != null && (schedules.stream().anyMatch(x -> userID.equals(x.getString("userId")) && booked(x))
                || bookingWaiting(s, userID, houseID)) ? 1 : 0);
        d.put("isFinishSeeHouse", schedules.stream().anyMatch(x -> x.getString("userId").equals(userID) && seen(x)) ? 1 : 0);
        // Signing: 1 applied, 2 signed ("signings" status 1 or 8).
        int sign = 0;
        for (JSONObject x : s.store.where("signings", x -> houseID.equals(x.getString("houseId")) && x.getString("userId").equals(userID))) {
            int st = x.getIntValue("status");
            sign = Math.max(sign, st == 1 || st == 8 ? 2 : st == 0 || st == 5 || st == 6 ? 1 : 0);
        }
        d.put("isSign", sign);
        List<JSONObject> evaluations = s.store.where("evaluations", e -> "house".equals(e.getString("kind"))
                && houseID.equals(e.getString("houseId")));
        d.put("evaluateCount", evaluations.size());
        d.put("avgLevel", String.valueOf(evaluations.stream().mapToInt(e -> e.getIntValue("level")).average().orElse(0)));
        for (JSONObject a : s.store.list("advisers")) {
            JSONObject e = new JSONObject(true);
            String role = a.getString("role");
            e.put(role + "Id", a.getIntValue("id"));
            e.put(role + "Name", a.getString("name"));
            e.put("portraitUrl", a.getString("portraitUrl"));
            d.put(role + "Comm", e);
        }
        return d;
    }

    /** The user has booked a viewing of the house that is not yet made a schedule. */
    static boolean bookingWaiting(StubServer s, String userID, String houseID) {
        return !s.store.where("viewHouses", x -> houseID.equals(x.getString("houseID")) && userID.equals(x.getString("userID"))
                && s.store.find("schedules", "viewID", x.getString("viewID")) == null).isEmpty();
    }

    private static boolean booked(JSONObject schedule) {
        int st = schedule.getIntValue("status");
        return st == 0 || st == 1 || st == 4;
    }

    private static boolean seen(JSONObject schedule) {
        int st = schedule.getIntValue("status");
        return st == 2 || st == 7 || st == 9;
    }

    private static Object village(StubServer s, Request r) {
        JSONObject v = s.store.find("villages", "villageId", r.required("villageID"));
        if (v == null) throw new StubServer.Failure("小区不存在");
        String id = v.getString("villageId");
        JSONObject d = new JSONObject(true);
        d.putAll(v);
        d.put("villageName", v.getString("name"));
        d.put("plate", v.getString("areaName"));
        if (d.getJSONArray("images") == null) d.put("images", new JSONArray());
        List<JSONObject> houses = s.store.where("houses", h -> id.equals(h.getString("villageId")));
        d.put("houseTotal", String.valueOf(houses.size()));
        JSONObject p = prices(s, id);
        d.put("avgPrice", p == null ? "0" : p.getString("cDealAvgPrice"));
        d.put("isCon", concerned(s, r.param("userID"), "village", id) ? 1 : 0);
        return d;
    }

    /** The village's monthly deal and listing prices, with their averages; null with none. */
    private static JSONObject prices(StubServer s, String villageID) {
        List<JSONObject> months = s.store.where("villagePrices", p -> villageID.equals(p.getString("villageId")));
        if (months.isEmpty()) return null;
        months.sort(Comparator.comparingInt(p -> p.getIntValue("month")));
        JSONArray deals = new JSONArray();
        JSONArray listed = new JSONArray();
        long dealSum = 0, listSum = 0;
        for (JSONObject m : months) {
            deals.add(point(m.getIntValue("month"), m.getIntValue("deal")));
            listed.add(point(m.getIntValue("month"), m.getIntValue("list")));
            dealSum += m.getIntValue("deal");
            listSum += m.getIntValue("list");
        }
        JSONObject d = new JSONObject(true);
        d.put("clinchDealData", deals);
        d.put("listData", listed);
        d.put("cDealAvgPrice", dealSum / months.size());
        d.put("listAvgPrice", listSum / months.size());
        return d;
    }

    private static JSONObject point(int month, int price) {
        JSONObject o = new JSONObject(true);
        o.put("month", month);
        o.put("price", price);
        return o;
    }

    /** Houses of the same kind, open, other than this one: nearest first (type 1), closest price (0) or area (2). */
    private static Object recommend(StubServer s, Request r) {
        String houseID = r.param("houseID");
        String houseType = r.param("houseType") == null ? "1" : r.param("houseType");
        List<JSONObject> list = s.store.where("houses", h -> houseType.equals(h.getString("houseType"))
                && h.getIntValue("status") == 1 && !h.getString("houseId").equals(houseID));
        double lat = num(r.param("lat")), lng = num(r.param("lng"));
        double price = num(r.param("price")), area = num(r.param("area"));
        String type = r.param("type") == null ? "1" : r.param("type");
        Comparator<JSONObject> order;
        if ("0".equals(type)) {
            String field = "1".equals(houseType) ? "totalPrice" : "rent";
            order = Comparator.comparingDouble(h -> Math.abs(h.getDoubleValue(field) - price));
        } else if ("2".equals(type)) {
            order = Comparator.comparingDouble(h -> Math.abs(h.getDoubleValue("acreage") - area));
        } else {
            order = Comparator.comparingDouble(h -> distance(s, h, lat, lng));
        }
        list.sort(order);
        return items(s, list, r);
    }

    /** Houses for sale around the village, nearest first. */
    private static Object surround(StubServer s, Request r) {
        JSONObject v = s.store.find("villages", "villageId", r.required("villageID"));
        if (v == null) throw new StubServer.Failure("小区不存在");
        double lat = num(v.getString("lat")), lng = num(v.getString("lng"));
        List<JSONObject> list = s.store.where("houses", h -> "1".equals(h.getString("houseType"))
                && h.getIntValue("status") == 1);
        list.sort(Comparator.comparingDouble(h -> distance(s, h, lat, lng)));
        return items(s, list, r);
    }

    private static List<JSONObject> items(StubServer s, List<JSONObject> houses, Request r) {
        JSONObject user = s.store.find("users", "token", r.param("token"));
        String userID = user == null ? null : user.getString("userID");
        List<JSONObject> page = Store.page(houses, r.intParam("currentPage", 1), r.intParam("pageSize", 3));
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject h : page) {
            JSONObject i = new JSONObject(true);
            i.putAll(h);
            if (i.getJSONArray("labels") == null) i.put("labels", new JSONArray());
            JSONObject v = s.store.find("villages", "villageId", h.getString("villageId"));
            if (v != null) i.put("villageName", v.getString("name"));
            i.put("browse", userID != null && !s.store.where("browses", b -> userID.equals(b.getString("userID"))
                    && h.getString("houseId").equals(b.getString("houseID"))).isEmpty() ? 1 : 0);
            items.add(i);
        }
        return items;
    }

    private static double distance(StubServer s, JSONObject h, double lat, double lng) {
        JSONObject v = s.store.find("villages", "villageId", h.getString("villageId"));
        if (v == null) return Double.MAX_VALUE;
        double dLat = num(v.getString("lat")) - lat, dLng = num(v.getString("lng")) - lng;
        return dLat * dLat + dLng * dLng;
    }

    private static double num(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
