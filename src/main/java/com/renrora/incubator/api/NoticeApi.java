/*
 * Static wrappers for the notice endpoints, which cover evaluations and notice lists. Each method
 * builds a fresh NoticeApi and puts its arguments into a string HashMap, converting ints by
 * concatenation. It then calls the inherited post with a TypeReference that matches the handler's
 * type, and returns the instance. All URLs are built once from SERVER plus the notice/ prefix.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.bean.EvaluateInfo;
import com.renrora.incubator.my_notice.NoticeItem;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticeApi extends BaseApi {
    /**
     * Shared path segment for every URL constant in this class.
     */
    private static final String MODULE = "notice/";
/**
 	接口一：getEvaluationByUser
 		获得评价列表
 	请求参数：
 		userID：       用户ID
 		ownerID：      卖家ID
 		evaluationID： 评价ID

 	响应结果：
 		EvaluateInfo
 */

 	private static final String GET_EVALUATION_BY_USER = SERVER + MODULE+ "getEvaluationByUser";
    /**
     * evaluationID is already a String, so the + "" below only changes a null: the map then gets
     * the text "null" instead of a null value.
     */
    public static NoticeApi getEvaluationByUser(Context context, String userID, String ownerID, String evaluationID, SimpleHttpResponHandler<EvaluateInfo> transHandler){
	    NoticeApi api = new NoticeApi();
	    HashMap<String, String> paramsMap = new HashMap<String, String>();
	    paramsMap.put("userID", userID);
        paramsMap.put("ownerID", ownerID);
        paramsMap.put("evaluationID", evaluationID + "");
	    api.post(context, GET_EVALUATION_BY_USER, paramsMap, transHandler, new TypeReference<EvaluateInfo>(){});
        return api;
    }
    
    /**
     接口一：getEvaluationByHouse
     获得评价列表
     请求参数：
     userID：       用户ID
     houseID：      房源ID
     
     响应结果：
     EvaluateInfo
     */
    
    private static final String GET_EVALUATION_BY_HOUSE = SERVER + MODULE+ "getEvaluationByHouse";
    /**
     * Unlike getEvaluationByUser, this sends only userID and houseID, and decodes into the same
     * EvaluateInfo type.
     */
    public static NoticeApi getEvaluationByHouse(Context context, String userID, String houseID, SimpleHttpResponHandler<EvaluateInfo> transHandler){
        NoticeApi api = new NoticeApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userID", userID);
        paramsMap.put("houseID", houseID + "");
        api.post(context, GET_EVALUATION_BY_HOUSE, paramsMap, transHandler, new TypeReference<EvaluateInfo>(){});
        return api;
    }
    
    
    /**
     接口二：evaluationByUser
     对客户评价
     请求参数：
     level：	    评分
     content：	    内容
     noticeID：	    带看ID
     userID：	    用户ID
     ownerID：	    卖家ID

     响应结果：
     void
     */
    
    private static final String EVALUATION_BY_USER = SERVER + MODULE+ "evaluationByUser";
    /**
     * Takes five String parameters in a row, so argument order at call sites is the only thing
     * that ties each value to its key.
     */
    public static NoticeApi evaluationByUser(Context context, String level, String content, String noticeID, String userID,
                                             String ownerID, SimpleHttpResponHandler<Object> transHandler){
        NoticeApi api = new NoticeApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("level", level);
        paramsMap.put("content", content);
        paramsMap.put("noticeID", noticeID);
        paramsMap.put("userID", userID);
        paramsMap.put("ownerID", ownerID);
        api.post(context, EVALUATION_BY_USER, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    }
    
    
    /**
     接口三：myNoticeList
     获得我的带看列表
     请求参数：
     userID - 用户的ID
     userType -  1 - 买家 2- 卖家 3 -经济人
     currentPage     当前页
     pageSize        页大小
     
     响应结果：
     NoticeItem
     */
    
    private static final String MY_NOTICE_LIST = SERVER + MODULE+ "myNoticeList";
    /**
     * The paging ints are turned into text, so currentPage 1 and pageSize 20 are sent as "1" and
     * "20".
     */
    public static NoticeApi myNoticeList(Context context, String userID, String userType, int currentPage, int pageSize, SimpleHttpResponHandler<ArrayList<NoticeItem>> transHandler){
        NoticeApi api = new NoticeApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userID", userID);
        paramsMap.put("userType", userType);
        paramsMap.put("currentPage", currentPage + "");
        paramsMap.put("pageSize", pageSize + "");
        api.post(context, MY_NOTICE_LIST, paramsMap, transHandler, new TypeReference<ArrayList<NoticeItem>>(){});
        return api;
    }
    
    
    
    /**
     接口四：hideNoticeById
     隐藏带看
     请求参数：
     noticeId -      带看ID
     
     响应结果：
     void
     */
    
    private static final String HIDE_NOTICE_BY_ID = SERVER + MODULE+ "hideNoticeById";
    /**
     * The key is spelled noticeId with a lowercase d, unlike noticeID in evaluationByUser, and the
     * server matches keys exactly.
     */
    public static NoticeApi hideNoticeById(Context context, String noticeId, SimpleHttpResponHandler<ArrayList<NoticeItem>> transHandler){
        NoticeApi api = new NoticeApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("noticeId", noticeId);
        api.post(context, HIDE_NOTICE_BY_ID, paramsMap, transHandler, new TypeReference<ArrayList<NoticeItem>>(){});
        return api;
    }
    
    /**
     接口五：removeNoticeByIds
     删除带看ids
     请求参数：
     noticeIds -      带看IDs  以逗号隔开的字段
     
     响应结果：
     void
     */
    
    private static final String REMOVE_NOTICE_BY_IDS = SERVER + MODULE+ "removeNoticeByIds";
    /**
     * The caller must join the IDs with commas first, for example "12,15"; this method neither
     * joins nor checks them.
     */
    public static NoticeApi removeNoticeByIds(Context context, String noticeIds, SimpleHttpResponHandler<ArrayList<NoticeItem>> transHandler){
        NoticeApi api = new NoticeApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("noticeIds", noticeIds);
        api.post(context, REMOVE_NOTICE_BY_IDS, paramsMap, transHandler, new TypeReference<ArrayList<NoticeItem>>(){});
        return api;
    }
    
}
