// Part of the stub server (stubs/): the buying and renting tabs' endpoints (HouseSellingApi,
// HouseRentingApi lists and map counts, subway lines, EntrustApi.searchVillage). Houses are for
// sale with houseType 1, to rent with 2, open with status 1; a house stands at its village
// ("villages": areaId/areaName, lat, lng); subway lines are "subways" {subwayID, subwayName,
// suwaySite [{siteID, siteName, siteLat, siteLong}]}, and a house is by a station within 1 km.
// Ranges ("price", "arear") are "low-high" with 0 for an open end.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HouseModule {
    private static final double NEAR_METERS = 1000;
    private static final double METERS_PER_DEGREE = 111320;

    static void register(final StubServer s) {
        s.on("houseSelling/getAllSubwayList", r -> s.store.list("subways"));
        s.on("houseSelling/getSellHouseList", r -> list(s, r, false));
        s.on("houseRenting/getHouseRentingList", r -> list(s, r, true));
        // The map asks with status 4 for houses for sale and 5 for houses to rent.
        s.on("houseSelling/getSellHouseStatistics", r -> statistics(s, r, "5".equals(r.param("status"))));
        s.on("houseSelling/getHoustStatBySubWay", r -> bySubway(s, r.required("subwayID"), "5".equals(r.param("status"))));
        s.on("ownerEntrust/searchVillageList", r -> searchVillage(s, r.param("key")));
    }

    /** A page of the houses the filters leave, sorted by "sort": 1 price up, 2 price down, 3 newest. */
    private static Object list(StubServer s, Request r, boolean rent) {
        List<JSONObject> houses = houses(s, r, rent);
        String price = rent ? "rent" : "totalPrice";
        String sort = r.param("sort");
        if ("1".equals(sort)) houses.sort(Comparator.comparingDouble(h -> h.getDoubleValue(price)));
        if ("2".equals(sort)) houses.sort(Comparator.comparingDouble(h -> -h.getDoubleValue(price)));
        if ("3".equals(sort)) houses.sort(Comparator.comparingLong(h -> -h.getLongValue("createTime")));
        String userID = r.param("userID");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject h : Store.page(houses, r.intParam("currentPage", 1), r.intParam("pageSize", 10))) {
            JSONObject i = new JSONObject(true);
            i.putAll(h);
            JSONObject v = village(s, h);
            if (v.containsKey("name")) {
                i.put("villageName", v.getString("name"));
                i.put("lat", v.getString("lat"));
                i.put("lng", v.getString("lng"));
            }
            if (i.getJSONArray("labels") == null) i.put("labels", new JSONArray());
            i.put("browse", userID != null && !s.store.where("browses", b -> userID.equals(b.getString("userID"))
                    && h.getString("houseId").equals(b.getString("houseID"))).isEmpty() ? 1 : 0);
            items.add(i);
        }
        return items;
    }

    /**
     * Counts of the filtered houses on the map: per area at scope 1, per village at scopes 2 and 3
     * or with a keyword. uniqueId (a tapped marker) narrows to its area or village.
     */
    private static Object statistics(StubServer s, Request r, boolean rent) {
        List<JSONObject> houses = houses(s, r, rent);
        String unique = r.param("uniqueId");
        if (unique != null && !unique.isEmpty()) {
            houses.removeIf(h -> !unique.equals(village(s, h).getString("areaId"))
                    && !unique.equals(h.getString("villageId")));
        }
        boolean byVillage = !"1".equals(scope(r)) || !empty(r.param("key"));
        Map<String, List<JSONObject>> groups = new LinkedHashMap<String, List<JSONObject>>();
        for (JSONObject v : s.store.list("villages")) {
            String id = v.getString(byVillage ? "villageId" : "areaId");
            if (!groups.containsKey(id)) groups.put(id, new ArrayList<JSONObject>());
            groups.get(id).add(v);
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            List<JSONObject> villages = g.getValue();
            int count = 0;
            for (JSONObject h : houses) if (villages.contains(village(s, h))) count++;
            if (count == 0) continue;
            double lat = 0, lng = 0;
            for (JSONObject v : villages) {
                lat += num(v.getString("lat")) / villages.size();
                lng += num(v.getString("lng")) / villages.size();
            }
            JSONObject i = new JSONObject(true);
            i.put("id", g.getKey());
            i.put("name", villages.get(0).getString(byVillage ? "name" : "areaName"));
            i.put("count", count);
            i.put("lat", lat);
            i.put("lng", lng);
            i.put("level", byVillage);
            items.add(i);
        }
        return items;
    }

    private static String scope(Request r) {
        return empty(r.param("scope")) ? "1" : r.param("scope");
    }

    /** The stations of a line, each with the open houses of the kind by it. */
    private static Object bySubway(StubServer s, String subwayID, boolean rent) {
        JSONObject line = s.store.find("subways", "subwayID", subwayID);
        if (line == null) throw new StubServer.Failure("地铁线路不存在");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject site : stations(line)) {
            JSONObject i = new JSONObject(true);
            i.putAll(site);
            i.put("siteCount", s.store.where("houses", h -> kind(h, rent) && near(s, h, site)).size());
            items.add(i);
        }
        return items;
    }

    private static Object searchVillage(StubServer s, String key) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        if (empty(key)) return items;
        for (JSONObject v : s.store.list("villages")) {
            if (!v.getString("name").contains(key) && !String.valueOf(v.getString("address")).contains(key)) continue;
            JSONObject i = new JSONObject(true);
            i.put("id", v.getString("villageId"));
            i.put("name", v.getString("name"));
            i.put("address", v.getString("address"));
            items.add(i);
        }
        return items;
    }

    /** The open houses of the kind that the request's filters leave, in stored order. */
    private static List<JSONObject> houses(StubServer s, Request r, boolean rent) {
        String key = r.param("key");
        String villageId = r.param("villageId");
        String area = empty(r.param("areaID")) ? r.param("addressID") : r.param("areaID");
        String rooms = r.param("houseTypeID");
        String bespeak = r.param("bespeakType");
        String resource = r.param("resourceType");
        List<JSONObject> sites = sites(s, r.param("subwayID"), r.param("subwaySiteID"));
        double[] box = box(r.param("minCoords"), r.param("maxCoords"));
        return s.store.where("houses", h -> {
            JSONObject v = village(s, h);
            if (!kind(h, rent)) return false;
            if (!inRange(r.param("price"), h.getDoubleValue(rent ? "rent" : "totalPrice"))) return false;
            if (!inRange(r.param("arear"), h.getDoubleValue("acreage"))) return false;
            if (!empty(key) && !String.valueOf(v.getString("name")).contains(key)) return false;
            if (!empty(villageId) && !villageId.equals(h.getString("villageId"))) return false;
            if (!empty(area) && !area.equals(v.getString("areaId"))) return false;
            // 户型: 0 all, 1 to 4 that many bedrooms, 5 five or more
            int n = (int) num(rooms), bedroom = h.getIntValue("bedroom");
            if (n > 0 && (n < 5 ? bedroom != n : bedroom < 5)) return false;
            if (num(bespeak) > 0 && h.getIntValue("appointmentsType") != (int) num(bespeak)) return false;
            // 资源类型: 1 住宅 (also when unset), 2 别墅
            if (num(resource) > 0 && (h.containsKey("resourceType") ? h.getIntValue("resourceType") : 1) != (int) num(resource)) return false;
            if (sites != null && sites.stream().noneMatch(site -> near(s, h, site))) return false;
            if (box != null) {
                double lat = num(v.getString("lat")), lng = num(v.getString("lng"));
                if (lat < box[0] || lat > box[2] || lng < box[1] || lng > box[3]) return false;
            }
            return true;
        });
    }

    private static boolean kind(JSONObject h, boolean rent) {
        return h.getIntValue("houseType") == (rent ? 2 : 1) && h.getIntValue("status") == 1;
    }

    private static JSONObject village(StubServer s, JSONObject h) {
        JSONObject v = s.store.find("villages", "villageId", h.getString("villageId"));
        return v != null ? v : new JSONObject();
    }

    /** The stations a subway filter names (one station, or the whole line for none or "-1"); null for no filter. */
    private static List<JSONObject> sites(StubServer s, String subwayID, String siteID) {
        if (empty(subwayID)) return null;
        JSONObject line = s.store.find("subways", "subwayID", subwayID);
        List<JSONObject> sites = line == null ? new ArrayList<JSONObject>() : stations(line);
        if (!empty(siteID) && !"-1".equals(siteID)) sites.removeIf(site -> !siteID.equals(site.getString("siteID")));
        return sites;
    }

    private static List<JSONObject> stations(JSONObject line) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray sites = line.getJSONArray("suwaySite");
        for (int i = 0; sites != null && i < sites.size(); i++) list.add(sites.getJSONObject(i));
        return list;
    }

    private static boolean near(StubServer s, JSONObject h, JSONObject site) {
        JSONObject v = village(s, h);
        double lat = num(site.getString("siteLat"));
        double dLat = (num(v.getString("lat")) - lat) * METERS_PER_DEGREE;
        double dLng = (num(v.getString("lng")) - num(site.getString("siteLong"))) * METERS_PER_DEGREE * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLng * dLng) <= NEAR_METERS;
    }

    /** "low-high", 0 (or nothing) for an open end; an unreadable range filters nothing. */
    private static boolean inRange(String range, double value) {
        if (empty(range) || !range.contains("-")) return true;
        String[] ends = range.split("-", -1);
        double low = num(ends[0]), high = num(ends[1]);
        return value >= low && (high <= 0 || value <= high);
    }

    /** {south, west, north, east} of the corners "lat,lng"; null unless both are given. */
    private static double[] box(String min, String max) {
        if (empty(min) || empty(max) || !min.contains(",") || !max.contains(",")) return null;
        String[] a = min.split(","), b = max.split(",");
        return new double[]{Math.min(num(a[0]), num(b[0])), Math.min(num(a[1]), num(b[1])),
                Math.max(num(a[0]), num(b[0])), Math.max(num(a[1]), num(b[1]))};
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static double num(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
