// Part of the stub server (stubs/): the owner's side of entrusting (EntrustApi), over the shared
// "houses" (an entrusted house is one of them, "ownerID" its owner, "houseType" 1 sale 2 rent),
// and the lists of the bookings ("schedules", HouseScheduleApi) and sign requests ("signings",
// SignContractApi) that buyers made for one of the owner's houses (MyModule and SignModule keep
// those records and answer, delete them; HouseModule searches villages). A house's images are
// {url, name (the room), originalUrl (the stored file's name)}.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class EntrustModule {
    /** Where uploaded files are said to live: the address that the app's code names. */
    static final String UPLOAD_URL = StubServer.SELF + "upload?name=";
    static final int STATUS_CHECKING = 1;
    static final int STATUS_PAUSED = 6;

    static void register(final StubServer s) {
        s.on("ownerEntrust/getEntrustList", r -> {
            String userID = r.required("userID");
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject h : s.store.where("houses", h -> userID.equals(h.getString("ownerID")))) {
                mine.add(view(h));
            }
            return Store.page(mine, r.intParam("currentPage", 1), r.intParam("pageSize", 12));
        });

        s.on("ownerEntrust/houseSellingEntrust", r -> {
            Number total = number(r, "totalPrice", "请输入预售价格");
            JSONObject house = newHouse(s, r, 1);
            house.put("purchaseDate", r.param("purchaseDate"));
            house.put("totalPrice", total);
            house.put("unitPrice", Math.round(total.doubleValue() * 10000 / house.getDoubleValue("acreage")));
            house.put("rent", 0);
            return Integer.valueOf(s.store.insert("houses", "houseId", house));
        });

        s.on("ownerEntrust/houseRentingEntrust", r -> {
            Number rent = number(r, "rent", "请输入租金");
            JSONObject house = newHouse(s, r, 2);
            house.put("rent", rent);
            house.put("taxesWay", r.intParam("taxesWay", 0));
            house.put("totalPrice", 0);
            house.put("unitPrice", 0);
            return Integer.valueOf(s.store.insert("houses", "houseId", house));
        });

        s.on("ownerEntrust/getHouseInfo", r -> view(ownHouse(s, r)));

        s.on("ownerEntrust/editHouseSelling", r -> {
            JSONObject house = ownHouse(s, r);
            Number acreage = number(r, "acreage", "请输入面积");
            if (r.intParam("currentfloor", house.getIntValue("currentfloor")) > r.intParam("totalFloor", house.getIntValue("totalFloor"))) {
                throw new StubServer.Failure("请输入正确的楼层数");
            }
            for (String key : new String[]{"buildingNo", "unitNumber", "roomNumber", "orientation"}) {
                if (r.param(key) != null) house.put(key, r.param(key));
            }
            house.put("acreage", acreage);
            for (String key : new String[]{"totalFloor", "currentfloor", "bedroom", "drawingRoom", "toilet", "taxesWay"}) {
                house.put(key, r.intParam(key, house.getIntValue(key)));
            }
            if (house.getIntValue("houseType") == 1) {
                house.put("unitPrice", Math.round(house.getDoubleValue("totalPrice") * 10000 / house.getDoubleValue("acreage")));
            }
            return StubServer.ok("修改成功");
        });

        s.on("ownerEntrust/editOtherInfo", r -> {
            JSONObject house = ownHouse(s, r);
            for (String key : new String[]{"ventilated", "spruce", "isLoan", "floorNum", "stairsNum", "appliance"}) {
                house.put(key, r.intParam(key, house.getIntValue(key)));
            }
            String purchaseDate = r.param("purchaseDate");
            if (purchaseDate != null && !"null".equals(purchaseDate)) house.put("purchaseDate", purchaseDate);
            return StubServer.ok("修改成功");
        });

        s.on("upload", r -> {
            JSONObject file = s.store.find("uploadFiles", "name", r.required("name"));
            if (file == null) throw new StubServer.Failure(404, "no file");
            return file.get("bytes");
        });

        s.on("ownerEntrust/ownerRecommend", r -> {
            JSONObject house = ownHouse(s, r);
            String text = r.param("ownerText");
            if (!isEmpty(text)) house.put("ownerText", text);
            for (Request.Upload upload : r.uploads) {
                if ("ownerVoice".equals(upload.name)) {
                    house.put("ownerVoice", UPLOAD_URL + keep(s, "voice_" + house.getString("houseId") + "_" + System.currentTimeMillis() + ".amr", upload.data));
                    house.put("voiceTime", r.intParam("voiceTime", 0));
                }
            }
            if (isEmpty(house.getString("ownerText")) && isEmpty(house.getString("ownerVoice"))) {
                throw new StubServer.Failure("请输入内容或录音");
            }
            return StubServer.ok("保存成功");
        });

        s.on("ownerEntrust/uploadHouseImages", r -> {
            r.user();
            List<JSONObject> saved = new ArrayList<JSONObject>();
            for (Request.Upload upload : r.uploads) {
                if (!"images".equals(upload.name)) continue;
                if (upload.data.length == 0) throw new StubServer.Failure("图片为空：" + upload.fileName);
                String fakeName = "house_" + System.nanoTime() + ext(upload.fileName);
                JSONObject image = new JSONObject(true);
                image.put("originalFileName", upload.fileName);
                image.put("url", UPLOAD_URL + keep(s, fakeName, upload.data));
                image.put("fakeName", fakeName);
                saved.add(image);
            }
            if (saved.isEmpty()) throw new StubServer.Failure("请选择图片");
            return saved;
        });

        s.on("ownerEntrust/saveHouseImages", r -> {
            JSONObject house = ownHouse(s, r);
            String[] names = split(r.param("images"));
            String[] types = split(r.param("imgTypes"));
            if (names.length != types.length) throw new StubServer.Failure("图片与类型数量不符");
            JSONArray images = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject image = new JSONObject(true);
                image.put("url", names[i].contains("/") ? names[i] : UPLOAD_URL + names[i]);
                image.put("name", types[i]);
                image.put("originalUrl", names[i]);
                images.add(image);
            }
            house.put("images", images);
            house.put("cover", images.isEmpty() ? "" : images.getJSONObject(0).getString("url"));
            return StubServer.ok("保存成功");
        });

        s.on("ownerEntrust/pauseHouseSelling", r -> {
            JSONObject house = ownHouse(s, r);
            if (house.getIntValue("status") == STATUS_PAUSED) throw new StubServer.Failure("房源已暂停");
            house.put("statusBeforePause", house.getIntValue("status"));
            house.put("status", STATUS_PAUSED);
            return StubServer.ok("暂停成功");
        });

        s.on("ownerEntrust/activateHouseSelling", r -> {
            JSONObject house = ownHouse(s, r);
            if (house.getIntValue("status") != STATUS_PAUSED) throw new StubServer.Failure("房源未暂停");
            house.put("status", house.containsKey("statusBeforePause") ? house.getIntValue("statusBeforePause") : STATUS_CHECKING);
            house.remove("statusBeforePause");
            return StubServer.ok("恢复成功");
        });

        s.on("ownerEntrust/delEntrustHouse", r -> {
            s.store.remove("houses", "houseId", ownHouse(s, r).getString("houseId"));
            return StubServer.ok("删除成功");
        });

        s.on("ownerEntrust/getSeeApartmentWay", r -> {
            JSONObject house = ownHouse(s, r);
            JSONObject way = new JSONObject(true);
            way.put("houseId", house.getString("houseId"));
            way.put("apptTime", house.getIntValue("appointmentsType"));
            way.put("dynamicStatus", house.getIntValue("appointmentsType"));
            way.put("workday", house.getString("workday"));
            way.put("weekend", house.getString("weekend"));
            way.put("otherTime", house.getJSONArray("otherTime"));
            return way;
        });

        s.on("ownerEntrust/updateSeeApartmentWay", r -> {
            JSONObject house = ownHouse(s, r);
            int way = r.intParam("seeApartWay", 0);
            if (way < 1 || way > 3) throw new StubServer.Failure("请选择看房方式");
            house.put("appointmentsType", way);
            house.put("workday", way == 2 ? timeOrNull(r.param("workday")) : null);
            house.put("weekend", way == 2 ? timeOrNull(r.param("weekend")) : null);
            return StubServer.ok("修改成功");
        });

        // Bookings of the owner's house: RentBespeakItem.
        s.on("houseSchedule/getHouseScheduleList", r -> {
            String houseId = ownHouse(s, r).getString("houseId");
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject b : s.store.where("schedules", b -> houseId.equals(b.getString("houseId")))) {
                JSONObject item = withUser(s, b);
                item.put("phone", user(s, b.getString("userId")).getString("phone_number"));
                items.add(item);
            }
            return Store.page(items, r.intParam("currentPage", 1), r.intParam("pageSize", 12));
        });

        // Sign requests for the owner's house, a sale or a rental: RentSigningItem.
        StubServer.Endpoint signings = r -> {
            String houseId = ownHouse(s, r).getString("houseId");
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject g : s.store.where("signings", g -> houseId.equals(g.getString("houseId")))) {
                items.add(withUser(s, g));
            }
            return Store.page(items, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        };
        s.on("signContract/getBuyHoustSignReqList", signings);
        s.on("signContract/getRentingSignReqList", signings);
    }

    /** A house entrusted by the request's user, from the entrust form's fields. */
    static JSONObject newHouse(StubServer s, Request r, int houseType) {
        JSONObject owner = r.user();
        JSONObject village = s.store.find("villages", "villageId", r.required("villageId"));
        if (village == null) throw new StubServer.Failure("请选择小区");
        JSONObject house = new JSONObject(true);
        house.put("ownerID", owner.getString("userID"));
        house.put("houseType", houseType);
        house.put("villageId", village.getString("villageId"));
        house.put("villageName", village.getString("name"));
        house.put("address", village.getString("address"));
        for (String key : new String[]{"ownerName", "ownerPhone", "ownerSex", "province", "city",
                "buildingNo", "unitNumber", "roomNumber", "orientation", "apartmentType"}) {
            house.put(key, r.param(key));
        }
        house.put("acreage", number(r, "acreage", "请输入面积"));
        for (String key : new String[]{"bedroom", "drawingRoom", "toilet", "currentfloor", "totalFloor"}) {
            house.put(key, r.intParam(key, 0));
        }
        if (house.getIntValue("currentfloor") > house.getIntValue("totalFloor")) {
            throw new StubServer.Failure("请输入正确的楼层数");
        }
        house.put("status", STATUS_CHECKING);
        house.put("appointmentsType", 3); // 预约看, which the viewing-way screen shows for a new house
        house.put("cover", "");
        house.put("images", new JSONArray());
        long now = System.currentTimeMillis();
        house.put("createTime", now);
        house.put("sequence", "WT" + now);
        owner.put("userType", 1);
        return house;
    }

    /** The house of the request's houseID, which must be the request's user's. */
    static JSONObject ownHouse(StubServer s, Request r) {
        return ownHouse(s, r, r.required("houseID"));
    }

    static JSONObject ownHouse(StubServer s, Request r, String houseId) {
        JSONObject user = r.user();
        JSONObject house = s.store.find("houses", "houseId", houseId);
        if (house == null) throw new StubServer.Failure("房源不存在");
        if (!user.getString("userID").equals(house.getString("ownerID"))) {
            throw new StubServer.Failure("不是您委托的房源");
        }
        return house;
    }

    /** A house as the entrust screens read it: issueType is its houseType (1 sale, 2 rent). */
    static JSONObject view(JSONObject house) {
        JSONObject v = (JSONObject) house.clone();
        v.put("issueType", house.getIntValue("houseType"));
        JSONArray images = new JSONArray();
        if (house.getJSONArray("images") != null) {
            for (int i = 0; i < house.getJSONArray("images").size(); i++) {
                JSONObject image = (JSONObject) house.getJSONArray("images").getJSONObject(i).clone();
                if (image.getString("originalUrl") == null) image.put("originalUrl", image.getString("url"));
                images.add(image);
            }
        }
        v.put("images", images);
        return v;
    }

    /** A booking or sign request with its buyer's name and picture. */
    static JSONObject withUser(StubServer s, JSONObject record) {
        JSONObject item = (JSONObject) record.clone();
        JSONObject user = user(s, record.getString("userId"));
        item.put("userName", user.getString("nickname"));
        item.put("portraitUrl", user.getString("portrait_url"));
        return item;
    }

    static JSONObject user(StubServer s, String userId) {
        JSONObject user = s.store.find("users", "userID", userId);
        return user == null ? new JSONObject() : user;
    }

    static Number number(Request r, String key, String missing) {
        String v = r.param(key);
        if (isEmpty(v)) throw new StubServer.Failure(missing);
        try {
            double d = Double.parseDouble(v.trim());
            if (d <= 0) throw new StubServer.Failure(missing);
            return d == Math.rint(d) ? (Number) (int) d : (Number) d;
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(missing);
        }
    }

    static String timeOrNull(String time) {
        return isEmpty(time) || "未设置".equals(time) ? null : time;
    }

    static String[] split(String list) {
        List<String> parts = new ArrayList<String>();
        if (list != null) {
            for (String p : list.split(",")) if (!p.trim().isEmpty()) parts.add(p.trim());
        }
        return parts.toArray(new String[0]);
    }

    static String ext(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Keeps an uploaded file, served at UPLOAD_URL + its name; returns the name. */
    private static String keep(StubServer s, String name, byte[] data) {
        JSONObject file = new JSONObject(true);
        file.put("name", name);
        file.put("bytes", data);
        s.store.insert("uploadFiles", "name", file);
        return name;
    }
}
