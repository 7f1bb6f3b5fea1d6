/*
 * Wraps the server's house-renting endpoints as static request helpers. Each method creates a
 * fresh HouseRentingApi and gathers its request fields into a HashMap of string keys and values,
 * or takes a map the caller has already filled. It then hands the URL, the map, the callback and a
 * fastjson TypeReference to the post method inherited from BaseApi, and the TypeReference names
 * the type that the callback is declared to receive. Calls share no instance state, only the
 * static endpoint strings, and each method returns the instance it created.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.bean.FilterItem;
import com.renrora.incubator.bean.HouseDetailInfo;
import com.renrora.incubator.bean.HouseMapItem;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.bean.SubwayItem;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseRentingApi extends BaseApi {

	/**
	 * MODULE is the path segment between the common prefix and each endpoint name, so changing it
	 * moves every URL in this class at once.
	 */
	private static final String MODULE = "houseRenting/";

	/**
	 * Every endpoint string is built the same way: a fixed host prefix, then MODULE, then the
	 * endpoint name, so VIEW_HOUSE, for example, ends with "houseRenting/viewHouse".
	 */
	private static final String GET_VILLAGE_PRICE_REFERENCE = "http://203.0.113.10:8080/house/" + MODULE
			+ "villagePriceReference";
	private static final String VIEW_HOUSE = "http://203.0.113.10:8080/house/" + MODULE + "viewHouse";
	private static final String CONCERN_VILLAGE = "http://203.0.113.10:8080/house/" + MODULE + "concernVillage";
	private static final String RECOMMEND_HOUSELIST = "http://203.0.113.10:8080/house/" + MODULE
			+ "recommendHouseList";
	private static final String GET_CITY_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getCityList";
	private static final String CONCERN_HOUSE = "http://203.0.113.10:8080/house/" + MODULE + "concernHouse";
	private static final String GET_HOUSE_ESTATE_INFO = "http://203.0.113.10:8080/house/" + MODULE
			+ "getHouseEstateInfo";
	private static final String GET_SURROUND_LIST = "http://203.0.113.10:8080/house/" + MODULE
			+ "getSurroundList";
	private static final String GET_HOUSE_DETAIL = "http://203.0.113.10:8080/house/" + MODULE + "getRentHouseDetail";
	private static final String GET_RENTING_HOUSE_LIST = "http://203.0.113.10:8080/house/" + MODULE
			+ "getHouseRentingList";
	private static final String GET_HOUSE_STATISTICS = "http://203.0.113.10:8080/house/" + MODULE
			+ "getSellHouseStatistics";
	private static final String GET_SUBWAY_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getSubwayList";
	private static final String GET_FILTER_LIST = "http://203.0.113.10:8080/house/" + MODULE + "getFilterList";

	// 获取城市列表
	public static HouseRentingApi getCityList(Context con,
			SimpleHttpResponHandler<Object> responHandler) {
		// The map stays empty but is still passed, so this request carries no fields, and the
		// reply is typed only as Object, which leaves its shape to the handler.
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		// The trailing braces make an anonymous subclass, which is how fastjson's TypeReference
		// keeps the generic argument at runtime; without them the code does not compile, because
		// the TypeReference constructor is protected.
		api.post(con, GET_CITY_LIST, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}

	// 获取租房筛选条件列表
	public static HouseRentingApi getFilterList(Context con,
			SimpleHttpResponHandler<ArrayList<FilterItem>> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		api.post(con, GET_FILTER_LIST, params, responHandler,
				new TypeReference<ArrayList<FilterItem>>() {
				});
		return api;
	}

	// 获取地铁信息列表
	public static HouseRentingApi getSubwayList(Context con,
			SimpleHttpResponHandler<ArrayList<SubwayItem>> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		api.post(con, GET_SUBWAY_LIST, params, responHandler,
				new TypeReference<ArrayList<SubwayItem>>() {
				});
		return api;
	}

	// 获取租房房源统计
	public static HouseRentingApi getHouseStatistics(Context con,
			HashMap<String, String> params,
			SimpleHttpResponHandler<ArrayList<HouseMapItem>> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		// The caller builds and owns params, so the request carries exactly the keys it put in,
		// and this method adds none.
		api.post(con, GET_HOUSE_STATISTICS, params, responHandler,
				new TypeReference<ArrayList<HouseMapItem>>() {
				});
		return api;
	}

	// 获取租房列表
	public static HouseRentingApi getSellHouseList(Context con,
			HashMap<String, String> params,
			SimpleHttpResponHandler<ArrayList<SellHouseItem>> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		// Like getHouseStatistics, this forwards the caller's map unchanged and declares the reply
		// as a list of SellHouseItem.
		api.post(con, GET_RENTING_HOUSE_LIST, params, responHandler,
				new TypeReference<ArrayList<SellHouseItem>>() {
				});
		return api;
	}

	// 获取房源详细信息
	public static HouseRentingApi getHouseDetail(Context con, String userID,
			String houseId,
			SimpleHttpResponHandler<HouseDetailInfo> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		// 房源ID
		params.put("houseID", houseId);
		// 用户ID
		params.put("userID", userID);
		// The two ids are sent under the keys "houseID" and "userID"; the order in which they were
		// put does not matter, because a HashMap keeps no order.
		api.post(con, GET_HOUSE_DETAIL, params, responHandler,
				new TypeReference<HouseDetailInfo>() {
				});
		return api;
	}

	// 获取房产信息
	public static HouseRentingApi etHouseEstateInfo(Context con,
			String userID, String villageID,
			SimpleHttpResponHandler<Object> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		params.put("villageID", villageID);
		params.put("userID", userID);
		// The keys are "villageID" and "userID", and the reply is typed as Object, so the handler
		// decides how to read it.
		api.post(con, GET_HOUSE_ESTATE_INFO, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}
	// 小区价格参考
	public static HouseRentingApi villagePriceReference(Context con,
			String villageID,
			SimpleHttpResponHandler<Object> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		params.put("villageID", villageID);
		api.post(con, GET_VILLAGE_PRICE_REFERENCE, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}
	// 浏览房源
	public static HouseRentingApi viewHouse(Context con, String time,
			String houseId,
			SimpleHttpResponHandler<Object> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		params.put("houseID", houseId);
		params.put("time", time);
		// time is forwarded as the string the caller supplies; nothing here parses or checks it.
		api.post(con, VIEW_HOUSE, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}
	// 推荐房源列表
	public static HouseRentingApi recommendHouseList(Context con,
			HashMap<String, String> params,
			SimpleHttpResponHandler<ArrayList<SellHouseItem>> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		// This declares the same SellHouseItem list type as getSellHouseList, so one handler type
		// can serve both lists.
		api.post(con, RECOMMEND_HOUSELIST, params, responHandler,
				new TypeReference<ArrayList<SellHouseItem>>() {
				});
		return api;
	}
	// 获取周边资讯
	public static HouseRentingApi getSurroundList(Context con,
			String villageID, String houseId,
			SimpleHttpResponHandler<Object> responHandler) {
		HouseRentingApi api = new HouseRentingApi();
		HashMap<String, String> params = new HashMap<>();
		params.put("houseID", houseId);
		params.put("villageID", villageID);
		// houseID and villageID are sent together in one request, and both values come straight
		// from the arguments.
		api.post(con, GET_SURROUND_LIST, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}

}
