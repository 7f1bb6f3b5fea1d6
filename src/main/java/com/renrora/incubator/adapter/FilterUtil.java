/*
 * Holds the in-memory option lists for the house-search filters (viewing time, sale price, room
 * type, rent, sort order) and for subway lines and their stations, all built from rows stored
 * through LiteSql. The constructor rebuilds both from local storage as soon as the single enum
 * instance is first touched. initFilter writes a default set of five filter groups with parent IDs
 * "1" to "5" when none are stored. initSubway fetches subway lines from the server when none are
 * stored, saves them, rebuilds the lists and retries a minute later through mResetHandler if the
 * request fails. Getters return the live lists and map, which later rebuilds clear and refill in
 * place.
 */
package com.renrora.incubator.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.renrora.incubator.App;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.FilterItem;
import com.renrora.incubator.bean.FiltersEntity;
import com.renrora.incubator.bean.SubwayItem;
import com.renrora.incubator.bean.SuwaySiteEntity;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 筛选帮助类
 */
public enum  FilterUtil {
	/**
	 * The only instance; every caller shares the lists below through it.
	 */
	INSTACES;

    /**
     * Instance field initializers, including mSubwayMap declared further down, run before this
     * body, so every list and the map already exist when the two rebuilds fill them.
     */
    private FilterUtil() {
		initFilterList();
		initSubwayList();
	}

	/** 房型 筛选 */
	ArrayList<NameValuePair> mFilterHouseTypeList = new ArrayList<NameValuePair>();
	/** 看房时间 筛选 */
	ArrayList<NameValuePair> mFilterTimeList = new ArrayList<NameValuePair>();
	/** 价格 筛选 */
	ArrayList<NameValuePair> mFilterPriceList = new ArrayList<>();
	/** 租金 筛选 */
	ArrayList<NameValuePair> mFilterRentingPriceList = new ArrayList<>();
	/** 排序 筛选 */
	ArrayList<NameValuePair> mFilterSortList = new ArrayList<>();

	/** 所有的地铁 */
	ArrayList<NameValuePair> mSubwayList = new ArrayList<NameValuePair>();
	/** 每条地铁对应的 站 */
	ArrayList<NameValuePair> mSubwaySiteList = new ArrayList<NameValuePair>();

	/**
	 * Created with no Looper argument, so it binds to the looper of whichever thread first touches
	 * FilterUtil and handles messages there. Any message reruns both setup steps with no callback,
	 * and a subway fetch that fails again queues another retry.
	 */
	Handler mResetHandler = new Handler() {
		public void handleMessage(Message msg) {
			initFilter(null);
			initSubway(null);
		};
	};

	/**
	 * Stores the default groups only if no FilterItem rows exist yet, then rebuilds the in-memory
	 * lists from what is stored. Every option's ID is its array index as text. For example, "全部"
	 * gets "0" and "150-200" gets "2".
	 */
	public void initFilter(final Runnable runnable) {
		final Context context = App.getContext();
		LiteSql liteSql = new LiteSql(context, true);
		ArrayList<FilterItem> listFilter = liteSql.query(FilterItem.class);
		if (listFilter.isEmpty()) {
			// 还没有过滤条件
			FilterItem itemTime = new FilterItem("1", "看房时间");
			// Each group's ID is the key that initFilterList uses to pick the list it fills: "2"
			// fills price, "3" fills room type, "4" fills rent and "5" fills sort.
			FilterItem itemPrice = new FilterItem("2", "价格");
			FilterItem itemHouseType = new FilterItem("3", "户型");
            FilterItem itemRenting = new FilterItem("4", "租金");
            FilterItem itemSort = new FilterItem("5", "排序");

			String[] timeStr = { "全部", "即时看", "定时看", "预约看" };
			itemTime.filters = new ArrayList<FiltersEntity>();
			// 创建看房时间的过滤条件
			for (int i = 0; i < timeStr.length; i++) {
				FiltersEntity filtersEntity = new FiltersEntity(i + "", timeStr[i]);
				itemTime.filters.add(filtersEntity);
			}

			String[] priceStr = { "全部", "150万以下", "150-200", "200-300", "300-500", "500-700",
                    "700-1000", "1000-1500", "1500-2000", "2000万以上" };
			itemPrice.filters = new ArrayList<FiltersEntity>();
			// 创建 价格的过滤条件
			for (int i = 0; i < priceStr.length; i++) {
				FiltersEntity filtersEntity = new FiltersEntity(i + "", priceStr[i]);
				itemPrice.filters.add(filtersEntity);
			}

			String[] houseTypeStr = { "全部", "一居", "二居", "三居", "四居", "五居+" };
			itemHouseType.filters = new ArrayList<FiltersEntity>();
			// 创建 户型 的过滤条件
			for (int i = 0; i < houseTypeStr.length; i++) {
				FiltersEntity filtersEntity = new FiltersEntity(i + "", houseTypeStr[i]);
				itemHouseType.filters.add(filtersEntity);
			}

            String[] rentingPriceStr = { "全部", "3000元以下", "3000-6000", "6000-10000", "10000-15000",
                    "15000-20000", "20000-25000", "25000元以上" };
            itemRenting.filters = new ArrayList<FiltersEntity>();
            // 创建 租金 的过滤条件
            for (int i = 0; i < rentingPriceStr.length; i++) {
                FiltersEntity filtersEntity = new FiltersEntity(i + "", rentingPriceStr[i]);
                itemRenting.filters.add(filtersEntity);
            }

            String[] sortStr = { "默认排序", "售价由低到高", "售价由高到低", "按发布时间"};
            itemSort.filters = new ArrayList<FiltersEntity>();
            // 创建 排序 的过滤条件
            for (int i = 0; i < sortStr.length; i++) {
                FiltersEntity filtersEntity = new FiltersEntity(i + "", sortStr[i]);
                itemSort.filters.add(filtersEntity);
            }


			listFilter.add(itemTime);
			listFilter.add(itemPrice);
			listFilter.add(itemHouseType);
            listFilter.add(itemRenting);
            listFilter.add(itemSort);

			// Persisting the groups means later starts skip this seeding and read the stored rows
			// instead.
			liteSql.update(listFilter);
		}
		// Rebuilds from storage rather than from listFilter, so the lists always mirror what is
		// stored.
		initFilterList();
	}

	/**
	 * runnable runs only once subway data is available. It runs at once if rows are already stored
	 * and after a successful fetch otherwise. It does not run when the fetch fails, not even when
	 * the timed retry later succeeds, because the retry passes null.
	 */
	public void initSubway(final Runnable runnable) {
		Context context = App.getContext();
		final LiteSql liteSql = new LiteSql(context, true);
		ArrayList<SubwayItem> subwayItems = liteSql.query(SubwayItem.class);
		if (subwayItems.isEmpty()) {
			// 本地没有地铁数据，从服务器获取；失败时一分钟后重试
			BaseApi api = HouseSellingApi.getSubwayList(context,
					new MySimpleHttpResponHandler<ArrayList<SubwayItem>>() {
						@Override
						public void onSucess(Map<String, String> headers, ArrayList<SubwayItem> t) {
							super.onSucess(headers, t);
							// The fetched lines are saved before initSubwayList, because that
							// method reads from storage and not from t.
							liteSql.update(t);
							initSubwayList();
							if (runnable != null)
								runnable.run();
						}
						@Override
						public void onException(Throwable t) {
							super.onException(t);
							// Retries after 60 × 1000 = 60000 ms. The retry fetches again only if
							// storage is still empty.
							mResetHandler.sendEmptyMessageDelayed(0, 60 * 1000);
						}
						@Override
						public void onFailure(String content) {
							super.onFailure(content);
							mResetHandler.sendEmptyMessageDelayed(0, 60 * 1000);
						}
					});
			// The request is only built above and starts here.
			api.run();
		} else {
			if (runnable != null)
				runnable.run();
		}
	}

	/** 获取看房时间 筛选 表*/
	public ArrayList<NameValuePair> getFilterTimeList() {
		return mFilterTimeList;
	}

	/** 获取 价格 筛选 表 */
	public ArrayList<NameValuePair> getFilterPriceList() {
		return mFilterPriceList;
	}

	/** 获取 租金 筛选 表*/
	public ArrayList<NameValuePair> getFilterRentingPriceList() {
		return mFilterRentingPriceList;
	}

	/** 获取 户型 筛选 表 */
	public ArrayList<NameValuePair> getFilterHouseTypeList() {
		return mFilterHouseTypeList;
	}

    /** 获取 排序 筛选 表 */
    public ArrayList<NameValuePair> getFilterSortList() {
        return mFilterSortList;
    }

	/** 获取 地铁 筛选 表 */
	public ArrayList<NameValuePair> getFilterSubwayList() {
		return mSubwayList;
	}

	/** 获取某条地铁线下的站列表 */
	public ArrayList<NameValuePair> getSubwaySiteList(String subwayID) {
		// Returns null for an ID that is not a key in the map, which includes every ID before
		// subway data has loaded.
		return getSubwaySiteMap().get(subwayID);
	}

	/** 获取 站数据 */
	public HashMap<String, ArrayList<NameValuePair>> getSubwaySiteMap() {
		return mSubwayMap;
	}

	/** 该地铁站 对应的经纬度 */
	public LatLng getSubwaySiteLatLng(String siteId){
		LiteSql liteSql = new LiteSql(App.getContext(), true);
		// Looks up stored stations whose "siteID" column equals siteId. Only the first match is
		// used.
		List<SuwaySiteEntity> siteItems=liteSql.query(SuwaySiteEntity.class, "siteID", siteId);
		if(siteItems!=null&&siteItems.size()!=0){
			// Latitude and longitude are stored as text and parsed here, with latitude first as
			// LatLng expects.
			return new LatLng(Double.parseDouble(siteItems.get(0).getSiteLat()),Double.parseDouble(siteItems.get(0).getSiteLong()));
		}else{
			return null;
		}
	}

	/**
	 * Maps each subway line ID to the name/ID pairs of its stations. initSubwayList fills it.
	 */
	HashMap<String, ArrayList<NameValuePair>> mSubwayMap = new HashMap<String, ArrayList<NameValuePair>>();

	/** 从本地保存的数据初始化 筛选 列表 */
	private void initFilterList() {
		LiteSql liteSql = new LiteSql(App.getContext(), true);
		ArrayList<FilterItem> listFilter = liteSql.query(FilterItem.class);

		// All five lists are emptied first, so repeated rebuilds do not add the same options
		// twice.
		mFilterTimeList.clear();
		mFilterPriceList.clear();
		mFilterHouseTypeList.clear();
		mFilterSortList.clear();
        mFilterRentingPriceList.clear();

		if (!listFilter.isEmpty()) {
			for (FilterItem filterItem : listFilter) {
				// Groups are routed by parent ID, and a group with any other ID is skipped. In
				// each pair the name is the display label and the value is the option ID, for
				// example ("150-200", "2").
				if ("1".equals(filterItem.getParentFilterID())) {
					for (FiltersEntity entity : filterItem.filters) {
						NameValuePair mBasicNameValuePair = new BasicNameValuePair(entity.getFilterName(), entity.getFilterID());
						mFilterTimeList.add(mBasicNameValuePair);
					}
				} else if ("2".equals(filterItem.getParentFilterID())) {
					for (FiltersEntity entity : filterItem.filters) {
						NameValuePair mBasicNameValuePair = new BasicNameValuePair(entity.getFilterName(), entity.getFilterID());
						mFilterPriceList.add(mBasicNameValuePair);
					}
				} else if ("3".equals(filterItem.getParentFilterID())) {
					for (FiltersEntity entity : filterItem.filters) {
						NameValuePair mBasicNameValuePair = new BasicNameValuePair(entity.getFilterName(), entity.getFilterID());
						mFilterHouseTypeList.add(mBasicNameValuePair);
					}
				} else if ("4".equals(filterItem.getParentFilterID())) {
                    for (FiltersEntity entity : filterItem.filters) {
                        NameValuePair mBasicNameValuePair = new BasicNameValuePair(entity.getFilterName(), entity.getFilterID());
                        mFilterRentingPriceList.add(mBasicNameValuePair);
                    }
                } else if ("5".equals(filterItem.getParentFilterID())) {
                    for (FiltersEntity entity : filterItem.filters) {
                        NameValuePair mBasicNameValuePair = new BasicNameValuePair(entity.getFilterName(), entity.getFilterID());
                        mFilterSortList.add(mBasicNameValuePair);
                    }
                }
			}
		} else {
			// With nothing stored, initFilter seeds the defaults and calls back here to fill the
			// lists.
			initFilter(null);
		}
	}

	private void initSubwayList() {
		LiteSql liteSql = new LiteSql(App.getContext(), true);
		ArrayList<SubwayItem> subwayItems = liteSql.query(SubwayItem.class);
		// When no lines are stored, the current list and map are left as they are rather than
		// cleared.
		if (!subwayItems.isEmpty()) {
			mSubwayMap.clear();
			mSubwayList.clear();
			for (SubwayItem subwayItem : subwayItems) {
				ArrayList<NameValuePair> mSubwaySiteEntityList = new ArrayList<NameValuePair>();
				// A line without stations still gets an entry, with an empty station list.
				if (subwayItem.suwaySite != null) {
					for (SuwaySiteEntity entity : subwayItem.suwaySite) {
						// The station ID is turned into text so that it can be a pair value.
						NameValuePair mBasicNameValuePair = new BasicNameValuePair(entity.getSiteName(), entity.getSiteID() + "");
						mSubwaySiteEntityList.add(mBasicNameValuePair);
					}
				}
				NameValuePair mBasicNameValuePair = new BasicNameValuePair(subwayItem.getSubwayName(), subwayItem.getSubwayID());
				mSubwayList.add(mBasicNameValuePair);
				// If two lines share an ID, the later one replaces the earlier map entry, but both
				// stay in mSubwayList.
				mSubwayMap.put(subwayItem.getSubwayID(), mSubwaySiteEntityList);
			}
		}
	}
}
