/*
 * Wraps the server's house-selling endpoints as static factory methods. Each method creates a new
 * HouseSellingApi and fills a HashMap of string parameters, or takes one the caller built. It then
 * hands the URL, the map, the caller's handler and a fastjson TypeReference to the inherited post,
 * and returns the instance. The generic type in the TypeReference must match the handler's type
 * parameter, because that pair decides how the response body is decoded. The only state shared
 * between calls is the set of URL constants, each built once from SERVER, MODULE and the endpoint
 * name.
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
import com.renrora.incubator.bean.SubwayHouseDataItem;
import com.renrora.incubator.bean.SubwayItem;
import com.renrora.incubator.bean.VillageDetailInfo;
import com.renrora.incubator.bean.VillagePriceReferenceInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseSellingApi extends BaseApi {
    /**
     * Path segment inserted between SERVER and the endpoint name in all fourteen URL constants
     * below, so changing it moves every endpoint of this class at once.
     */
    private static final String MODULE = "houseSelling/";
/**
 	接口一：getCityList
 		获取所有城市列表
 	请求参数：
 		无

 	响应结果：
 		Object
 */
    private static final String GET_CITY_LIST = SERVER + MODULE+ "getCityList";
    /**
     * The map is empty but is still passed, so post always gets a parameter map; decoding into
     * Object leaves the caller to work out the shape of the response.
     */
    public static HouseSellingApi getCityList(Context context, SimpleHttpResponHandler<Object> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
	    HashMap<String, String> paramsMap = new HashMap<String, String>();
	    // The trailing {} makes an anonymous subclass, which keeps the full generic type available
	    // to fastjson at runtime; the same pattern in the methods below is what preserves, for
	    // example, ArrayList<FilterItem> through erasure.
	    api.post(context, GET_CITY_LIST, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    }
    
/**
 	接口二：getFilterList
 		获取筛选条件列表
 	请求参数：
 		无

 	响应结果：
 		ArrayList<FilterItem>
 */
 	private static final String GET_FILTER_LIST = SERVER + MODULE+ "getFilterList";
    /**
     * Same flow as getCityList, except that the response is decoded into a list of FilterItem
     * beans.
     */
    public static HouseSellingApi getFilterList(Context context, SimpleHttpResponHandler<ArrayList<FilterItem>> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
	    HashMap<String, String> paramsMap = new HashMap<String, String>();
	    api.post(context, GET_FILTER_LIST, paramsMap, transHandler, new TypeReference<ArrayList<FilterItem>>(){});
        return api;
    }
    
/**
 	接口三：getAllSubwayList
 		获取所有线路列表
 	请求参数：
 		无

 	响应结果：
 		ArrayList<SubwayItem>
 */
    private static final String GET_SUBWAY_LIST = SERVER + MODULE+ "getAllSubwayList";
    /**
     * The method name differs from the endpoint it calls: the URL ends in getAllSubwayList.
     */
    public static HouseSellingApi getSubwayList(Context context, SimpleHttpResponHandler<ArrayList<SubwayItem>> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
	    HashMap<String, String> paramsMap = new HashMap<String, String>();
	    api.post(context, GET_SUBWAY_LIST, paramsMap, transHandler, new TypeReference<ArrayList<SubwayItem>>(){});
        return api;
    }
    
/**
 	接口四：getSellHouseStatistics
 		卖房统计
 	请求参数：
 		cityId:            String
 			城市ID
 		areaId：           String
 			地区ID
 		active:            String
 			选中标签
 		tradingStartTime：  String
 			挂牌时间
 		houseSellingPrice： String
 			售价
 		houseSellingType：  String
 			类型
 		sortType：          String
 			排序

 	响应结果：
 		ArrayList<HouseMapItem>
 */

 	private static final String GET_HOUSE_STATISTICS = SERVER + MODULE+ "getSellHouseStatistics";
    /**
     * The caller's map goes straight to post: nothing here adds, checks or renames keys, so the
     * caller must use the server's key names, such as cityId or sortType.
     */
    public static HouseSellingApi getHouseStatistics(Context context, HashMap<String, String> paramsMap, SimpleHttpResponHandler<ArrayList<HouseMapItem>> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
	    api.post(context, GET_HOUSE_STATISTICS, paramsMap, transHandler, new TypeReference<ArrayList<HouseMapItem>>(){});
        return api;
    }
    
/**
 	接口五：getSellHouseList
 		获得二手房列表
 	请求参数：
 		areaId：           地区ID
 		active:            标签
 		tradingStartTime： 挂牌时间
 		houseSellingPrice：售价
 		houseSellingType： 类型
 		sortType：         排序

 	响应结果：
 		ArrayList<SellHouseItem>
 */
 	private static final String GET_SELL_HOUSE_LIST = SERVER + MODULE+ "getSellHouseList";
    /**
     * Like getHouseStatistics, this relies entirely on the caller's map; only the endpoint and the
     * decoded element type, SellHouseItem, differ.
     */
    public static HouseSellingApi getSellHouseList(Context context, HashMap<String, String> paramsMap, SimpleHttpResponHandler<ArrayList<SellHouseItem>> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
	    api.post(context, GET_SELL_HOUSE_LIST, paramsMap, transHandler, new TypeReference<ArrayList<SellHouseItem>>(){});
        return api;
    }
    
	/**
	 接口六：getHouseDetail
	 获得二手房详细信息
	 请求参数：
	 houseID：     房源ID
	 userID：    用户ID

	 响应结果：
	 HouseDetailInfo
	 */
	private static final String GET_HOUSE_DETAIL = SERVER + MODULE+ "getHouseDetail";
	/**
	 * userId and houseID are both Strings, so swapping them at a call site still compiles and
	 * sends each value under the wrong key.
	 */
	public static HouseSellingApi getHouseDetail(Context context, String userId, String houseID, SimpleHttpResponHandler<HouseDetailInfo> transHandler){
		HouseSellingApi api = new HouseSellingApi();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("houseID", houseID);
		paramsMap.put("userID", userId);
	    // The two puts above can run in either order, because a HashMap keeps no insertion order
	    // and each key is distinct.
	    api.post(context, GET_HOUSE_DETAIL, paramsMap, transHandler, new TypeReference<HouseDetailInfo>(){});
        return api;
    }
    
	/**
	 接口七：getVillageDetail
	 获得小区信息
	 请求参数：
	 villageID：  小区ID
	 userID：    用户ID
	 响应结果：
	 VillageDetailInfo
	 */
	private static final String GET_HOUSE_ESTATE_INFO = SERVER + MODULE+ "getHouseEstateInfo";
	/**
	 * Calls the getHouseEstateInfo endpoint even though the method is named getVillageDetail; the
	 * reply is decoded as VillageDetailInfo.
	 */
	public static HouseSellingApi getVillageDetail(Context context, String userId, String villageID, SimpleHttpResponHandler<VillageDetailInfo> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("villageID", villageID);
		paramsMap.put("userID", userId);
	    api.post(context, GET_HOUSE_ESTATE_INFO, paramsMap, transHandler, new TypeReference<VillageDetailInfo>(){});
        return api;
    }
    
/**
 	接口八：villagePriceReference
 		小区价格信息
 	请求参数：
 		villageID： 小区ID

 	响应结果：
 		VillagePriceReferenceInfo
 */
 	private static final String GET_VILLAGE_PRICE_REFERENCE = SERVER + MODULE+ "villagePriceReference";
    /**
     * Sends only villageID, with no user ID, unlike getVillageDetail.
     */
    public static HouseSellingApi villagePriceReference(Context context, String villageID, SimpleHttpResponHandler<VillagePriceReferenceInfo> transHandler){
	    HouseSellingApi api = new HouseSellingApi();
	    HashMap<String, String> paramsMap = new HashMap<String, String>();
	    paramsMap.put("villageID", villageID);
	    api.post(context, GET_VILLAGE_PRICE_REFERENCE, paramsMap, transHandler, new TypeReference<VillagePriceReferenceInfo>(){});
        return api;
    }
    
    /**
     接口九：viewHouse 看房。
     请求参数：
     time：             1--14点至16点 2--16点至18点 3--18点至20点
     houseID：           房源ID
     */
    private static final String VIEW_HOUSE = SERVER + MODULE+ "viewHouse";
    /**
     * time is passed through as the caller gives it, so the caller must supply one of the slot
     * codes the server accepts, as text.
     */
    public static HouseSellingApi viewHouse(Context context, String time, String houseID, SimpleHttpResponHandler<Object> transHandler){
        HouseSellingApi api = new HouseSellingApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("houseID", houseID);
        paramsMap.put("time", time);
        api.post(context, VIEW_HOUSE, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    }
    /**
     接口十：concernVillage 关注小区。
     请求参数：
     userID：           用户ID
     villageID：        小区ID
     type：            0:取消关注 1: 关注
     */
    private static final String CONCERN_VILLAGE = SERVER + MODULE+ "concernVillage";
    /**
     * The same endpoint both adds and removes a follow; only the type string decides which, and it
     * is sent unchanged.
     */
    public static HouseSellingApi concernVillage(Context context, String userID, String villageID, String type, SimpleHttpResponHandler<Object> transHandler){
        HouseSellingApi api = new HouseSellingApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("villageID", villageID);
        paramsMap.put("userID", userID);
        paramsMap.put("type", type);
        api.post(context, CONCERN_VILLAGE, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    }
    /**
     接口十一：concernHouse 关注房源
     请求参数：
     userID：           用户ID
     houseID：          房源ID
     type：            0:取消关注 1: 关注
     houseType:        1-一手房 2-二手房 3-升级房
     */
    private static final String CONCERN_HOUSE = SERVER + MODULE+ "concernHouse";
    /**
     * houseType is the only int parameter here, so it alone needs a conversion before it goes into
     * the string map.
     */
    public static HouseSellingApi concernHouse(Context context, String userID, String houseID, String type, int houseType, SimpleHttpResponHandler<Object> transHandler){
        HouseSellingApi api = new HouseSellingApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("houseID", houseID);
        paramsMap.put("userID", userID);
        paramsMap.put("type", type);
        // Concatenating with the empty string turns the int into its decimal text, so houseType 2
        // is sent as "2".
        paramsMap.put("houseType", houseType+"");


        api.post(context, CONCERN_HOUSE, paramsMap, transHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 接口12：recommendHouseList 推荐相似房源
     * 请求参数：
     *  houseID：          房源ID,
     cityID               城市ID
     */
    private static final String RECOMMEND_HOUSELIST = SERVER + MODULE+ "recommendHouseList";
    /**
     * Takes a caller-built map, which must carry keys such as houseID and cityID, and decodes the
     * reply into the same SellHouseItem list type that getSellHouseList uses.
     */
    public static HouseSellingApi recommendHouseList(Context context, HashMap<String, String> paramsMap, SimpleHttpResponHandler<ArrayList<SellHouseItem>> transHandler){
        HouseSellingApi api = new HouseSellingApi();
        api.post(context, RECOMMEND_HOUSELIST, paramsMap, transHandler, new TypeReference<ArrayList<SellHouseItem>>(){});
        return api;
    }

    /**
     * 接口13：getSurroundList 获得附近的二手房
     * 请求参数：
     *  cityId
     */
    private static final String GET_SURROUND_LIST = SERVER + MODULE+ "getSurroundList";
    /**
     * Like recommendHouseList, this passes the caller's map through untouched, so any location
     * keys the server needs must already be in it.
     */
    public static HouseSellingApi getSurroundList(Context context, HashMap<String, String> paramsMap, SimpleHttpResponHandler<ArrayList<SellHouseItem>> transHandler){
        HouseSellingApi api = new HouseSellingApi();
        api.post(context, GET_SURROUND_LIST, paramsMap, transHandler, new TypeReference<ArrayList<SellHouseItem>>(){});
        return api;
    }
    /**
     * 接口14：getHoustStatBySubWay 按地铁线路统计房源
     * 请求参数：
     subwayID  地铁ID
     status    房源状态
     */
    private static final String GET_HOUST_STAT_BY_SUBWAY = SERVER + MODULE+ "getHoustStatBySubWay";
    /**
     * subwayId goes out under the key subwayID, with a capital D, so the Java parameter name and
     * the wire key differ.
     */
    public static HouseSellingApi getHoustStatBySubWay(Context context, String subwayId, int status, SimpleHttpResponHandler<ArrayList<SubwayHouseDataItem>> transHandler){
        HouseSellingApi api = new HouseSellingApi();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("subwayID", subwayId);
        // status is converted to text the same way as houseType above: a status of 1 is sent as
        // "1".
        paramsMap.put("status", status+"");
        api.post(context, GET_HOUST_STAT_BY_SUBWAY, paramsMap, transHandler, new TypeReference<ArrayList<SubwayHouseDataItem>>(){});
        return api;
    }
}
