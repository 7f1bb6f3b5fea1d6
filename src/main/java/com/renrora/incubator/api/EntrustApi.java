/*
 * Builds the requests for an owner's entrusted houses. This covers listing and details, creating
 * renting or selling entries, editing them, uploading, saving and removing house images, an owner
 * voice note, viewing arrangements, price changes, pausing or reactivating, village suggestions by
 * keyword, and agreements. Every static method creates a fresh EntrustApi and fills a string map
 * with the field names the server expects. It then passes that map to the inherited post, together
 * with the endpoint, the caller's handler and a fastjson TypeReference naming the result type.
 * Several methods forward a map built by the caller unchanged, so the caller must supply the right
 * keys. updateHouseImages and owerRecommentd go through createBaseRequestParams instead, so they
 * can attach files.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.RequestParams;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.bean.ContractItem;
import com.renrora.incubator.bean.HouseDetailInfo;
import com.renrora.incubator.entrust.bean.EntrustItem;
import com.renrora.incubator.entrust.bean.HouseImage;
import com.renrora.incubator.entrust.bean.VillageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declares no instance fields of its own; each static method uses a throwaway instance to reach
 * the inherited request helpers.
 */
public class EntrustApi extends BaseApi {
	
	/**
	 * Path segment shared by every endpoint constant below, placed between the server base and the
	 * action name.
	 */
	private static final String MODULE = "ownerEntrust/";
	private static final String GET_ENTRUST_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getEntrustList";
	private static final String RENTING_ENTRUST = "http://203.0.113.10:8080/house/" + MODULE + "houseRentingEntrust";
	private static final String SELLING_ENTRUST = "http://203.0.113.10:8080/house/" + MODULE + "houseSellingEntrust";
	private static final String GET_HOUSE_DETAIL = "http://203.0.113.10:8080/house/" + MODULE + "getHouseInfo";
	private static final String GET_AGREEMENT_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getAgreementList";
	private static final String UPLOAD_HOUSE_IMAGES = "http://203.0.113.10:8080/house/" + MODULE + "uploadHouseImages";
	private static final String SAVE_HOUSE_IMAGES = "http://203.0.113.10:8080/house/" + MODULE + "saveHouseImages";
	private static final String OWNER_RECOMMEND = "http://203.0.113.10:8080/house/" + MODULE + "ownerRecommend";
	private static final String EDIT_OTHER_INFO = "http://203.0.113.10:8080/house/" + MODULE + "editOtherInfo";
	private static final String EDIT_HOUSE_INFO = "http://203.0.113.10:8080/house/" + MODULE + "editHouseSelling";
	/**
	 * The constant names differ from the server actions in places, such as delEntrustHouse and
	 * removeHouseImage, so search by the action string when matching server logs.
	 */
	private static final String DELETE_ENTRUST_HOUSE = "http://203.0.113.10:8080/house/" + MODULE + "delEntrustHouse";
	private static final String PAUSE_HOUSE_SELLING = "http://203.0.113.10:8080/house/" + MODULE + "pauseHouseSelling";
	private static final String SEARCH_VILLAGE_LIST = "http://203.0.113.10:8080/house/" + MODULE + "searchVillageList";
	/**
	 * This is the activate action, used by pauseHouseSelling when isPause is true.
	 */
	private static final String ACTIVITY_HOUSE_SELLING = "http://203.0.113.10:8080/house/" + MODULE + "activateHouseSelling";
	private static final String DELETE_HOUSE_IMAGES = "http://203.0.113.10:8080/house/" + MODULE + "removeHouseImage";
	private static final String UPDATE_SEE_APARTMENT_WAY = "http://203.0.113.10:8080/house/" + MODULE + "updateSeeApartmentWay";
	private static final String GET_SEE_APARTMENT_WAY = "http://203.0.113.10:8080/house/" + MODULE + "getSeeApartmentWay";
	private static final String SEND_AGREEMENT_TO_EMAIL = "http://203.0.113.10:8080/house/" + MODULE + "sendAgreementToEmail";
	private static final String EDIT_HOUSE_PRICE = "http://203.0.113.10:8080/house/" + MODULE + "editHousePrice";
	
	/**
	 * 获取托管信息列表
	 * @param context
	 * @param userId
	 * @param page
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi getEntrustList(Context context, String userId, String page,SimpleHttpResponHandler<ArrayList<EntrustItem>> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		params.put("currentPage", page);
		// Page size is fixed at 12 here, while getAgreementList takes it from the caller.
		params.put("pageSize", "12");
		api.post(context, GET_ENTRUST_LIST, params, responHandler,new TypeReference<ArrayList<EntrustItem>>(){});
		return api;
	}
	
	
	
	/**
	 * 发布【租房】托管信息
	 * @param context
	 * @param params
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi rentingEntrust(Context context, HashMap<String, String>params ,SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		// The caller's map is forwarded as is; no keys are added or checked, so every field the
		// server needs must already be in it.
		api.post(context, RENTING_ENTRUST, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	/**
	 * 发布【售房】托管信息
	 * @param context
	 * @param params
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi sellingingEntrust(Context context, HashMap<String, String>params ,SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		// Same forwarding as rentingEntrust, only the endpoint differs.
		api.post(context, SELLING_ENTRUST, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	/**
	 * 获取托管信息详情
	 * @param houseId
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi getHouseDetail(Context context, String houseId, SimpleHttpResponHandler<HouseDetailInfo> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// The key is "houseID" with a capital D, as in the other house requests in this class.
		params.put("houseID", houseId);
		api.post(context, GET_HOUSE_DETAIL, params, responHandler,new TypeReference<HouseDetailInfo>(){});
		return api;
	}
	
	
	/**
	 *更新【图片】
	 * @param files
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi updateHouseImages(Context context,  File[] files, SimpleHttpResponHandler<ArrayList<HouseImage>> responHandler){
		EntrustApi api = new EntrustApi();
		
		HashMap<String, String> params = new HashMap<String, String>();
		//处理参数
		RequestParams requestParams = api.createBaseRequestParams(params);
		try {
			// A null array posts the request with no image part. A non-null array goes under the
			// single key "images", unlike saveTopic's numbered keys images1, images2.
			if(files != null){
				requestParams.put("images", files);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The response is parsed as a list of HouseImage, one entry per stored image as the server
		// returns them.
		api.post(context, UPLOAD_HOUSE_IMAGES, requestParams, responHandler,new TypeReference<ArrayList<HouseImage>>(){});
		return api;
	}
	
	
	/**
	 * 保存【图片】
	 * @param houseID
	 * @param images
	 * @param imgTypes
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi saveHouseImages(Context context, String houseID, String images, String imgTypes, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("houseID", houseID);
		// images and imgTypes are each sent as one string; their format is set by the caller, not
		// checked here.
		params.put("images", images);
		params.put("imgTypes", imgTypes);
		api.post(context, SAVE_HOUSE_IMAGES, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	
	
	/**
	 * 删除【图片】
	 * @param imageID
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi deleteHouseImages(Context context, String imageID, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// Deletes a single image per call; removing several needs one request each.
		params.put("imageID", imageID);
		api.post(context, DELETE_HOUSE_IMAGES, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	
	
	
	
	/**
	 * 获取【合同】列表
	 * @param userId
	 * @param currentPage
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi getAgreementList(Context context, String userId, int currentPage, int pageSize, SimpleHttpResponHandler<ArrayList<ContractItem>> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		// The int arguments are turned into strings by concatenation, so currentPage 3 is sent as
		// "3".
		params.put("currentPage", ""+currentPage);
		params.put("pageSize", ""+pageSize);
		api.post(context, GET_AGREEMENT_LIST, params, responHandler,new TypeReference<ArrayList<ContractItem>>(){});
		
		return api;
	}
	
	
	
	/**
	 * 提交业主推荐信息
	 * @param houseID 	房产ID
	 * @param ownerText	业主留言（可空）
	 * @param voicePath	音频文件路径（可空）
	 * @param time		音频时长
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi owerRecommentd(Context context, String houseID, String ownerText, String voicePath, String time, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("houseID", houseID);
		// ownerText may be null; HashMap accepts a null value, and it is put as given.
		params.put("ownerText", ownerText);
		params.put("voiceTime", time);
		//处理参数
		RequestParams requestParams = api.createBaseRequestParams(params);
		try {
			// The voice file is attached only when the path is non-null and the file exists.
			// Otherwise the text and time are sent without audio, and voiceTime is still included.
			if(voicePath != null){
				File file = new File(voicePath);
				if(file.exists()){
					requestParams.put("ownerVoice", file);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		api.post(context, OWNER_RECOMMEND, requestParams, responHandler,new TypeReference<Object>(){});
		return api;
		
	}
	
	
	
	/**
	 * 提交【其他】信息/修改
	 * @param params
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi editOtherInfo(Context context, HashMap<String, String>params, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		// Forwards the caller's map unchanged, like the other map-taking methods.
		api.post(context, EDIT_OTHER_INFO, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	
	/**
	 *  提交【房产】信息/修改
	 * @param params
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi editHouseInfo(Context context, HashMap<String, String>params, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		// Same forwarding to the house-edit action, so the caller chooses every field.
		api.post(context, EDIT_HOUSE_INFO, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	
	
	/**
	 *  删除【托管】信息
	 * @param houseID
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi delEntrustHouse(Context context, String houseID, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("houseID", houseID);
		// Only houseID is sent; no type field is needed here, unlike pausing or price edits.
		api.post(context, DELETE_ENTRUST_HOUSE, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	/**
	 *  【暂停】或【激活】【托管】信息
	 * @param houseID
	 * @param type
	 * @param isPause	为 true 时激活，否则暂停
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi pauseHouseSelling(Context context, String houseID, String type,boolean isPause, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("houseID", houseID);
		params.put("type", type);
		// Both branches send the same houseID and type map; only the URL differs. isPause false
		// goes to the pause action, true to the activate action.
		if(!isPause){
			api.post(context, PAUSE_HOUSE_SELLING, params, responHandler,new TypeReference<Object>(){});
		}else{
			api.post(context, ACTIVITY_HOUSE_SELLING, params, responHandler,new TypeReference<Object>(){});
		}
		
		return api;
	}
	
	
	/**
	 * 【小区】智能提示
	 * @param context  Context
	 * @param key  关键词
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi searchVillage(Context context,  String key,SimpleHttpResponHandler<ArrayList<VillageInfo>> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("key", key);
		// The keyword is sent as given; an empty key still makes a request.
		api.post(context, SEARCH_VILLAGE_LIST, params, responHandler,new TypeReference<ArrayList<VillageInfo>>(){});
		return api;
	}
	
	/**
	 * 【更新】看房方式
	 * @param context  Context
	 * @param houseID  房屋ID
	 * @param seeApartWay 更新值
	 * @param workday  周间看房时间
	 * @param weekend  周末间看房时间
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi updateSeeApartmentWay(Context context,  String houseID,String seeApartWay, String workday, String weekend, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("houseID", houseID);
		// seeApartWay, workday and weekend are forwarded as given; null values go into the map
		// unchanged.
		params.put("seeApartWay", seeApartWay);
		params.put("workday", workday);
		params.put("weekend", weekend);
		api.post(context, UPDATE_SEE_APARTMENT_WAY, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	/**
	 * 【更新】看房方式
	 * @param context  Context
	 * @param params  请求参数
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi updateSeeApartmentWay(Context context,  HashMap<String, String> params, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		// Overload for callers that build the fields themselves; the endpoint is the same as the
		// four-argument version.
		api.post(context, UPDATE_SEE_APARTMENT_WAY, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	/**
	 * 【获取】看房方式
	 * @param context  Context
	 * @param params  请求参数
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi getSeeApartmentWay(Context context, HashMap<String, String> params, SimpleHttpResponHandler<EntrustItem> responHandler){
		EntrustApi api = new EntrustApi();
		// The viewing arrangement is parsed into an EntrustItem rather than a dedicated type.
		api.post(context, GET_SEE_APARTMENT_WAY, params, responHandler,new TypeReference<EntrustItem>(){});
		return api;
	}
	
	/**
	 * 发送【合同】到邮箱
	 * @param agreementID
	 * @param email
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi sendAgreementToEmail(Context context, String agreementID, String email, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// The agreementID argument is sent under the server key "signID".
		params.put("signID", agreementID);
		params.put("email", email);
		api.post(context, SEND_AGREEMENT_TO_EMAIL, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
	
	
	
	
	/**
	 * 【修改】房款
	 * @param price  价格
	 * @param type
	 * @param houseID
	 * @param responHandler
	 * @return
	 */
	public static EntrustApi editHousePrice(Context context, String price, String type, String houseID, SimpleHttpResponHandler<Object> responHandler){
		EntrustApi api = new EntrustApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// price, type and houseID are all strings passed through as given; the price is not parsed
		// or checked here.
		params.put("price", price);
		params.put("type", type);
		params.put("houseID", houseID);
		api.post(context, EDIT_HOUSE_PRICE, params, responHandler,new TypeReference<Object>(){});
		return api;
	}
}
