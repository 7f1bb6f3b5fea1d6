/*
 * Static wrappers for endpoints across several server modules: followed items, loan rates,
 * evaluations, purchase notices, feedback and specialist calls. Each method builds an OtherApi and
 * fills a string HashMap from its arguments. It then posts to a URL written out as BaseApi.SERVER
 * plus a literal module path, and returns the instance. The TypeReference passed to post must
 * match the handler's generic type, because it decides how the reply is decoded.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.bean.ConcernHouseItem;
import com.renrora.incubator.bean.InteresterItem;
import com.renrora.incubator.bean.PurchaseNoticeItem;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherApi extends BaseApi{

    /**
     * The constructor is package-private, so outside the package these static methods are the only
     * way to create an instance.
     */
    OtherApi() {}

/**
 	接口一：getMyConcernList
 		获得我的关注
 	请求参数：
         type：          0 -小区 1-二手房 2-精品房
         currentPage     当前页
         pageSize        页大小
         userID：        用户ID
     响应结果：
 		ConcernHouseItem
 */
    private static final String GET_MY_CONCERN_LIST = BaseApi.SERVER + "houseSelling/getMyConcernList";
    /**
     * type is a string code sent as given, and the paging ints are converted to text, so page 2 of
     * 10 goes out as "2" and "10".
     */
    public static OtherApi getMyConcernList(Context context, String userID, String type, int currentPage, int pageSize, SimpleHttpResponHandler<ArrayList<ConcernHouseItem>> transHandler){
	    OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
	    paramsMap.put("userID", userID);
	    paramsMap.put("type", type);
        paramsMap.put("currentPage", currentPage + "");
        paramsMap.put("pageSize", pageSize + "");
	    api.post(context, GET_MY_CONCERN_LIST, paramsMap, transHandler, new TypeReference<ArrayList<ConcernHouseItem>>(){});
        return api;
    }
    

    /**
     接口二：delMyConcernHouse
     删除我的关注列表
     请求参数：
     concernIds：         以逗号隔开的字段
     
     响应结果：
     void
     */

    private static final String DEL_MY_CONCERN_HOUSE = BaseApi.SERVER + "houseSelling/delMyConcernHouse";
    /**
     * concernIds must arrive already joined with commas, since the value goes into the map
     * unchanged.
     */
    public static OtherApi delMyConcernHouse(Context context, String concernIds, SimpleHttpResponHandler<Object> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("concernIds", concernIds);
        api.post(context, DEL_MY_CONCERN_HOUSE, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    }
    //我的利率
    private static final String GET_LOAN_RATE_BY_LIST = BaseApi.SERVER + "loanRate/getLoanRateByList";
    /**
     * Sends an empty map and decodes the reply into a list of InteresterItem.
     */
    public static OtherApi getLoanRateByList(Context context, SimpleHttpResponHandler<ArrayList<InteresterItem>> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        api.post(context, GET_LOAN_RATE_BY_LIST, paramsMap, transHandler, new TypeReference<ArrayList<InteresterItem>>(){});
        return api;
    }
    /**
     * Same server path as NoticeApi's GET_EVALUATION_BY_USER, but this wrapper decodes into a
     * different type.
     */
    private static final String GET_EVALUATION_BY_USER = BaseApi.SERVER + "notice/getEvaluationByUser";
    /**
     * Sends only userID and ownerID, with no evaluationID, and expects a list of InteresterItem
     * rather than EvaluateInfo.
     */
    public static OtherApi getEvaluationByUser(Context context, String userID, String ownerID, SimpleHttpResponHandler<ArrayList<InteresterItem>> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userID", userID);
        paramsMap.put("ownerID", ownerID);
        api.post(context, GET_EVALUATION_BY_USER, paramsMap, transHandler, new TypeReference<ArrayList<InteresterItem>>(){});
        return api;
    }
    private static final String GET_EVALUATION_BY_HOUSE = BaseApi.SERVER + "notice/getEvaluationByHouse";
    /**
     * houseID is put into the map as given, so a null stays null here rather than becoming "null"
     * as it does in NoticeApi's version.
     */
    public static OtherApi getEvaluationByHouse(Context context, String userID, String houseID, SimpleHttpResponHandler<ArrayList<InteresterItem>> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userID", userID);
        paramsMap.put("houseID", houseID);
        api.post(context, GET_EVALUATION_BY_HOUSE, paramsMap, transHandler, new TypeReference<ArrayList<InteresterItem>>(){});
        return api;
    }

    private static final String BUY_HOUSE_NOTICE = BaseApi.SERVER + "houseSelling/buyHouseNotice";
    /**
     * Like getLoanRateByList, this posts an empty map; only the path and the element type differ.
     */
    public static OtherApi buyHouseNotice(Context context, SimpleHttpResponHandler<ArrayList<PurchaseNoticeItem>> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        api.post(context, BUY_HOUSE_NOTICE, paramsMap, transHandler, new TypeReference<ArrayList<PurchaseNoticeItem>>(){});
        return api;
    }

    private static final String IDEA_FEED_BACK = BaseApi.SERVER + "feedback/ideaFeedback";
    /**
     * fbUserId and fbContent are sent under those exact key names, taken from the parameter names.
     */
    public static OtherApi ideaFeedback(Context context, String fbUserId, String fbContent, SimpleHttpResponHandler<ArrayList<PurchaseNoticeItem>> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("fbUserId", fbUserId);
        paramsMap.put("fbContent", fbContent);
        api.post(context, IDEA_FEED_BACK, paramsMap, transHandler, new TypeReference<ArrayList<PurchaseNoticeItem>>(){});
        return api;
    }

    private static final String CALL_SPECIA_LIST = BaseApi.SERVER + "callSpecialist/callSpecialist";
    /**
     * serName and userPhone come from the caller, while houseAddress is set to a fixed literal
     * inside the method.
     */
    public static OtherApi callSpecialist(Context context, String serName, String userPhone, SimpleHttpResponHandler<Object> transHandler){
        OtherApi api = new OtherApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("serName", serName);
        paramsMap.put("userPhone", userPhone);
        paramsMap.put("houseAddress", "tests");
        api.post(context, CALL_SPECIA_LIST, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    } 
}
