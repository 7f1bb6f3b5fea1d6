/*
 * Builds the forum requests for topics and activities: lists, details, reply lists, posting a
 * topic, and replying to a topic or an activity. Each static method creates a fresh BbsApi and
 * puts its arguments into a string map, using the field names the server expects. It then hands
 * the map, the endpoint URL, the caller's handler and a fastjson TypeReference to the inherited
 * post. The TypeReference carries the generic result type, such as ArrayList<TopicItem>, so the
 * response can be parsed into that type for the handler. Only saveTopic runs the map through
 * createBaseRequestParams first, so that image files can be attached. Each method returns the
 * instance it used.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.RequestParams;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.my.model.ForumActivityItem;
import com.renrora.incubator.my.model.SystemTopicInfo;
import com.renrora.incubator.my.model.SystemTopicReplyItem;
import com.renrora.incubator.my.model.TopicItem;
import com.renrora.incubator.my.model.UserTopicInfo;
import com.renrora.incubator.my.model.UserTopicReplyItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declares no instance fields of its own; an instance exists only so a method can call the
 * inherited request helpers.
 */
public class BbsApi extends BaseApi{
	
	/**
	 * Path segment placed between the server base and each action name, so every endpoint constant
	 * below shares it and changing it moves them all.
	 */
	private static final String MODULE = "bbs/";
	private static final String GET_BBS_TOPIC_BY_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getBbsTopicByList";
	private static final String SAVE_TOPIC = "http://203.0.113.10:8080/house/" + MODULE + "saveTopic";
	private static final String GET_TOPIC_INFO = "http://203.0.113.10:8080/house/" + MODULE + "getTopicInfo";
	private static final String GET_TOPIC_REPLY_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getTopicReplyList";
	private static final String REPLY_TOPIC = "http://203.0.113.10:8080/house/" + MODULE + "replyTopic";
	
	/**
	 * Activity endpoints live under the same module as topics.
	 */
	private static final String GET_ACTIVITY_BY_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getActivityByList";
	private static final String GET_ACTIVITY_REPLY_BY_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getActivityReplyByList";
	private static final String GET_ACTIVITY_INFO = "http://203.0.113.10:8080/house/" + MODULE + "getActivityInfo";
	private static final String REPLY_ACTIVITY = "http://203.0.113.10:8080/house/" + MODULE + "replyActivity";
	
	/**
	 * 获取【活动】列表
	 * @param responHandler 回调函数
	 * @return
	 */
	public static BbsApi getActivityByList(Context context, SimpleHttpResponHandler<ArrayList<ForumActivityItem>> responHandler){
		// A new instance per request, so concurrent calls share nothing through this class.
		BbsApi api = new BbsApi();
		
		// The map stays empty, so the activity list is requested with no paging fields, unlike the
		// topic and reply lists.
		HashMap<String, String> params = new HashMap<String, String>();
		// The anonymous TypeReference subclass keeps ArrayList<ForumActivityItem> available at
		// runtime, which type erasure would otherwise drop.
		api.post(context, GET_ACTIVITY_BY_LIST, params, responHandler,new TypeReference<ArrayList<ForumActivityItem>>(){});
		return api;
		
	}
	
	
	
	
	/**
	 * 获取首页话题列表
	 * @param currentPage 当前页码
	 * @param responHandler 回调函数
	 * @return
	 */
	public static BbsApi getBbsTopicByList(Context context, String currentPage, SimpleHttpResponHandler<ArrayList<TopicItem>> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("currentPage", currentPage);
		// Page size is fixed at 10 here, while getTopicReplyList takes it from the caller;
		// currentPage is passed through as given, without checks.
		params.put("pageSize", "10");
		//处理参数
		api.post(context, GET_BBS_TOPIC_BY_LIST, params, responHandler,new TypeReference<ArrayList<TopicItem>>(){});
		return api;
		
	}
	
	/**
	 * 用户【发表话题】
	 * @param userId	用户ID
	 * @param title		标题
	 * @param content	内容
	 * @param imgPaths	图片路径
	 * @param responHandler
	 * @return
	 */
	public static BbsApi saveTopic(Context context, String userId, String title, String content, ArrayList<String> imgPaths, SimpleHttpResponHandler<Object> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The server field is "userID" with a capital D, while other keys use "Id"; keys must
		// match the server exactly.
		params.put("userID", userId);
		params.put("title", title);
		params.put("content", content);
		//处理参数
		RequestParams requestParams = api.createBaseRequestParams(params);
		// imgPaths must not be null, or size() throws; an empty list posts the topic text alone.
		for(int i = 0;i< imgPaths.size();i++){
			try {
				String imgPath = imgPaths.get(i);
				// Null entries and paths to missing files are skipped, but numbering follows list
				// position: for paths [a, null, c] the parts are images1 and images3, with no
				// images2.
				if(imgPath != null){
					File file = new File(imgPath);
					if(file.exists()){
						requestParams.put("images"+(i+1), new File(imgPaths.get(i)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Uses the RequestParams overload of post; the result is parsed as a plain Object.
		api.post(context, SAVE_TOPIC, requestParams, responHandler,new TypeReference<Object>(){});
		return api;
		
	}
	
	
	
	/**
	 * 获取【话题】详情
	 * @param topicId	话题ID
	 * @param responHandler
	 * @return
	 */
	public static BbsApi getTopicInfo(Context context, String topicId, SimpleHttpResponHandler<UserTopicInfo> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("topicId", topicId);
		//处理参数
		api.post(context, GET_TOPIC_INFO, params, responHandler,new TypeReference<UserTopicInfo>(){});
		return api;
		
	}
	
	/**
	 * 查询【话题】回复
	 * @param topicId	话题ID
	 * @param responHandler
	 * @return
	 */
	public static BbsApi getTopicReplyList(Context context, String topicId, String currentPage, String pageSize, SimpleHttpResponHandler<ArrayList<UserTopicReplyItem>> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("topicId", topicId);
		params.put("currentPage", currentPage);
		// Paging here comes from the caller as strings.
		params.put("pageSize", pageSize);
		//处理参数
		api.post(context, GET_TOPIC_REPLY_LIST, params, responHandler,new TypeReference<ArrayList<UserTopicReplyItem>>(){});
		return api;
		
	}
	
	/**
	 * 【回复】话题
	 * @param content	回复内容
	 * @param topicId	话题ID
	 * @param parentId	0 需要回复的【回复记录ID】
	 * @param responHandler
	 * @return
	 */
	public static BbsApi replyTopic(Context context, String userId, String content, String topicId, String parentId, SimpleHttpResponHandler<Object> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		params.put("content", content);
		params.put("topicId", topicId);
		// parentId names the reply being answered and is forwarded unchanged.
		params.put("parentId", parentId);
		//处理参数
		api.post(context, REPLY_TOPIC, params, responHandler,new TypeReference<Object>(){});
		return api;
		
	}
	
	
	
	/**
	 * 查询【活动】回复
	 * @param activityId	活动ID
	 * @param responHandler
	 * @return
	 */
	public static BbsApi getActivityReplyByList(Context context, String activityId, String currentPage, String pageSize, SimpleHttpResponHandler<ArrayList<SystemTopicReplyItem>> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("activityId", activityId);
		params.put("currentPage", currentPage);
		params.put("pageSize", pageSize);
		//处理参数
		api.post(context, GET_ACTIVITY_REPLY_BY_LIST, params, responHandler,new TypeReference<ArrayList<SystemTopicReplyItem>>(){});
		return api;
		
	}
	
	
	
	/**
	 * 获取【活动】详情
	 * @param activityID	活动ID
	 * @param responHandler
	 * @return
	 */
	public static BbsApi getActivityInfo(Context context, String activityID, SimpleHttpResponHandler<SystemTopicInfo> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The activityID argument is sent under the key "activityId".
		params.put("activityId", activityID);
		//处理参数
		api.post(context, GET_ACTIVITY_INFO, params, responHandler,new TypeReference<SystemTopicInfo>(){});
		return api;
		
	}
	
	
	
	/**
	 * 【回复】活动
	 * @param content	回复内容
	 * @param topicId	活动ID
	 * @param parentId	0 需要回复的【回复记录ID】
	 * @param responHandler
	 * @return
	 */
	public static BbsApi replyActivity(Context context, String userId, String content, String topicId, String parentId, SimpleHttpResponHandler<Object> responHandler){
		BbsApi api = new BbsApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		params.put("content", content);
		// The topicId argument is sent under "activityId", so the endpoint treats it as an
		// activity ID.
		params.put("activityId", topicId);
		params.put("parentId", parentId);
		//处理参数
		api.post(context, REPLY_ACTIVITY, params, responHandler,new TypeReference<Object>(){});
		return api;
		
	}
	
	
}
