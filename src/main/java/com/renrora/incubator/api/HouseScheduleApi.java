/*
 * Wraps the server's house-viewing appointment endpoints as static request helpers. Each method
 * creates a new HouseScheduleApi and either fills a HashMap from its arguments or forwards a map
 * the caller built. It then passes the URL, the map, the callback and a fastjson TypeReference to
 * the post method inherited from BaseApi. Because the map holds only strings, int arguments are
 * turned into text with + "" before they are put in. Calls share nothing but the static endpoint
 * constants, and each returns the instance it created.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.bean.HouseScheduleItem;
import com.renrora.incubator.bean.RentBespeakItem;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseScheduleApi extends BaseApi {

    /**
     * MODULE puts every endpoint of this class under "houseSchedule/"; the prefix in front of it
     * is the same host string that HouseRentingApi uses.
     */
    private static final String MODULE = "houseSchedule/";
    private static final String GET_HOUSE_SCHEDULE_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getHouseScheduleList";
    private static final String HOUSE_SCHEDULE_OPT = "http://203.0.113.10:8080/house/" + MODULE + "houseScheduleOpt";
    /**
     * HOUSE_UPDATE_APPTIME_OPT and UPDATE_APPT_SCHEDULE_TIME_OPT end in the same endpoint name, so
     * updateHouseScheduleOpt and updateApptScheduleTimeOpt reach one URL and differ only in the
     * reply type they declare.
     */
    private static final String HOUSE_UPDATE_APPTIME_OPT = "http://203.0.113.10:8080/house/" + MODULE + "updateApptScheduleTimeOpt";
    private static final String GET_MY_HOUSE_SCHEDULE_JOURNEY = "http://203.0.113.10:8080/house/" + MODULE
            + "myHouseScheduleJourney";
    private static final String UPDATE_APPT_SCHEDULE_TIME = "http://203.0.113.10:8080/house/" + MODULE
            + "updateApptScheduleTime";
    private static final String UPDATE_APPT_SCHEDULE_TIME_OPT = "http://203.0.113.10:8080/house/" + MODULE + "updateApptScheduleTimeOpt";
    private static final String DELETE_HOUSE_SCHEDULE = "http://203.0.113.10:8080/house/" + MODULE
            + "deleteHouseSchedule";
    private static final String CANCEL_HOUSE_SCHEDULE = "http://203.0.113.10:8080/house/" + MODULE
            + "cancelHouseSchedule";
    private static final String FINISH_HOUSE_SCHEDULE = "http://203.0.113.10:8080/house/" + MODULE
            + "finishHouseSchedule";
    private static final String EVALUATE_HOUSE_SCHEDULE = "http://203.0.113.10:8080/house/" + MODULE
            + "evaluateHouseSchedule";
    private static final String UNDONE_SEE_HOUSE = "http://203.0.113.10:8080/house/" + MODULE + "undoneSeeHouse";
    private static final String GET_UNDONE_CAUSE = "http://203.0.113.10:8080/house/" + MODULE + "getUndoneCause";
    private static final String SET_REGULAR_SEE = "http://203.0.113.10:8080/house/" + MODULE + "setRegularSee";

    /**
     * The constructor is package-private, so code outside com.renrora.incubator.api has to use the
     * static methods rather than create instances.
     */
    HouseScheduleApi() {}

    // 获取房源预约看房列表
    public static HouseScheduleApi getHouseScheduleList(Context con,
                                                        String houseID, String currentPage, String pageSize,
                                                        SimpleHttpResponHandler<ArrayList<RentBespeakItem>> responHandler) {
        // currentPage and pageSize arrive here already as strings and are sent as given, unlike
        // getMyHouseScheduleJourney, which takes ints and converts them.
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("houseID", houseID);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        api.post(con, GET_HOUSE_SCHEDULE_LIST, params, responHandler,
                new TypeReference<ArrayList<RentBespeakItem>>() {
                });
        return api;
    }

    // 房屋预约操作
    public static HouseScheduleApi setHouseScheduleOpt(Context con,
                                                       HashMap<String, String> params,
                                                       SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        // params comes from the caller and is sent unchanged; this method adds no keys, so the
        // request carries only what the caller put in.
        api.post(con, HOUSE_SCHEDULE_OPT, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 房屋修改预约看房时间操作
    public static HouseScheduleApi updateHouseScheduleOpt(Context con,
                                                          HashMap<String, String> params,
                                                          SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        // This reaches the same endpoint as updateApptScheduleTimeOpt, but the reply is declared
        // as Object, not as a list.
        api.post(con, HOUSE_UPDATE_APPTIME_OPT, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 设置定期看房接口
    public static HouseScheduleApi setRegularSee(Context con,
                                                 HashMap<String, String> params,
                                                 SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        // setRegularSee likewise forwards the caller's map without adding or checking any field.
        api.post(con, SET_REGULAR_SEE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 获取预约看房列表
    public static HouseScheduleApi getMyHouseScheduleJourney(Context con,
                                                             String userID, String searchType, int currentPage, int pageSize,
                                                             SimpleHttpResponHandler<ArrayList<HouseScheduleItem>> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", userID);
        params.put("searchType", searchType);
        // The ints become text through string concatenation, so a currentPage of 3 is sent as "3";
        // there is no range check, so 0 or -1 would be sent as "0" or "-1".
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        api.post(con, GET_MY_HOUSE_SCHEDULE_JOURNEY, params, responHandler,
                new TypeReference<ArrayList<HouseScheduleItem>>() {
                });
        return api;
    }

    // 修改预约看房时间
    public static HouseScheduleApi updateApptScheduleTime(Context con,
                                                          String userID, String scheduleID, String upTime,
                                                          SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", userID);
        // upTime is forwarded as the caller's text, with no parsing or validation of the time in
        // this method.
        params.put("upTime", upTime);
        params.put("scheduleID", scheduleID);
        api.post(con, UPDATE_APPT_SCHEDULE_TIME, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 修改预约看房时间操作
    public static HouseScheduleApi updateApptScheduleTimeOpt(Context con,
                                                             HashMap<String, String> params,
                                                             SimpleHttpResponHandler<ArrayList<HouseScheduleItem>> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        // This is the same URL as updateHouseScheduleOpt, but the reply is declared as a list of
        // HouseScheduleItem, so the handler here must be typed for that list.
        api.post(con, UPDATE_APPT_SCHEDULE_TIME_OPT, params, responHandler,
                new TypeReference<ArrayList<HouseScheduleItem>>() {
                });
        return api;
    }

    // 删除看房安排
    public static HouseScheduleApi deleteHouseSchedule(Context con,
                                                       String signIds, SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        // signIds is sent as one string under a single key, and this method neither splits it nor
        // joins anything into it.
        params.put("signIds", signIds);
        api.post(con, DELETE_HOUSE_SCHEDULE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 取消看房安排
    public static HouseScheduleApi cancelHouseSchedule(Context con,
                                                       String userID, String signID,
                                                       SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        // This request names the appointment by the key "signID", as undoneSeeHouse does, whereas
        // updateApptScheduleTime, evaluateHouseSchedule and getUndoneCause use the key
        // "scheduleID".
        params.put("signID", signID);
        params.put("userID", userID);
        api.post(con, CANCEL_HOUSE_SCHEDULE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 完成看房安排
    public static HouseScheduleApi finishHouseSchedule(Context con,
                                                       String houseID,
                                                       String userID, SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        // The parameter order here is houseID and then userID, the reverse of most methods in this
        // class; since both are Strings, swapping them at a call site still compiles.
        params.put("houseID", houseID);
        params.put("userID", userID);
        api.post(con, FINISH_HOUSE_SCHEDULE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 看房预约的评价
    public static HouseScheduleApi evaluateHouseSchedule(Context con,
                                                         String userID, String houseID, String scheduleID,
                                                         String leve, String content,
                                                         SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        // All five values go into one request, and the Java parameter leve is sent under the key
        // "level", so the server sees "level" whatever the argument is called.
        params.put("userID", userID);
        params.put("houseID", houseID);
        params.put("scheduleID", scheduleID);
        params.put("level", leve);
        params.put("content", content);
        api.post(con, EVALUATE_HOUSE_SCHEDULE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 未完成看房
    public static HouseScheduleApi undoneSeeHouse(Context con, String signID,
                                                  int undoneType, String undoneCause,
                                                  SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("signID", signID);
        // undoneType is an int turned into text, so 2 is sent as "2", while undoneCause is passed
        // through as the caller's string.
        params.put("undoneType", undoneType + "");
        params.put("undoneCause", undoneCause);
        api.post(con, UNDONE_SEE_HOUSE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

    // 获取未完成看房的原因
    public static HouseScheduleApi getUndoneCause(Context con,
                                                  String scheduleID, SimpleHttpResponHandler<Object> responHandler) {
        HouseScheduleApi api = new HouseScheduleApi();
        HashMap<String, String> params = new HashMap<>();
        // Only scheduleID is sent, and the reply is typed as Object, so the handler decides how to
        // read what comes back.
        params.put("scheduleID", scheduleID);
        api.post(con, GET_UNDONE_CAUSE, params, responHandler,
                new TypeReference<Object>() {
                });
        return api;
    }

}
