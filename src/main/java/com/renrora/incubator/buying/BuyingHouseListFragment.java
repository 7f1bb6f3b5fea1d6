/*
 * Shows a paged house list whose filters come from the parent BuyingHouseFragment. onCreateView
 * binds the list, then initView builds the adapter and list control, then initFragment copies the
 * parent's filters into a request map and sends the first request. Later pages and pull refreshes
 * go through the control's IRefresh callback into refreshData, which reuses that same map and only
 * updates currentPage. setRefresh re-reads the parent's filters and starts over from the control's
 * reset page. frgType picks the selling API when it is 1 and the renting API for any other value.
 */
package com.renrora.incubator.buying;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.model.LatLng;
import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.renrora.BaseFragment;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.adapter.HouseProfileAdapter;
import com.renrora.incubator.api.HouseRentingApi;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Without setFragment the parent stays null, so every filter stays null and frgType stays 0, which
 * sends requests to the renting API.
 */
public class BuyingHouseListFragment extends BaseFragment {

    private static final String TAG = "BuyingHouseListFragment";
    @InjectView(R.id.listview)
    SimpleXListView listview;
    LatLng minCoords;
    LatLng maxCoords;

    private int frgType;

    private String resourceType;
    private String bespeakType;
    private String price;
    private String arear;
    private String houseTypeID;
    private String sort;
    private String subwayID;
    private String subwaySiteID;
    private String addressID;
    private String key;
    private String villageId;

    private String currentPage;
    private String pageSize;
    private BuyingHouseFragment fragment;
    HouseProfileAdapter adapter;
    private SimpleListViewControl<SellHouseItem> simpleListViewControl;
    /**
     * Built in initFragment and reused by each refreshData call, so filters only change when
     * initFragment runs again.
     */
    private HashMap<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initFragment, because initFragment resets and reads the page
        // from the control that initView creates.
        View view = View.inflate(getActivity(), R.layout.layout_xlist, null);
        ButterKnife.inject(this, view);
        initView();
        initFragment();
        return view;
    }

    @Override
    public void onResume() {
        // Only logs; no reload is triggered on resume.
        if (!Check.isNull(simpleListViewControl) && isVisible()) {
            Log.i(TAG, "onResume:refresh: " + isVisible());
        }
        super.onResume();
    }

    /**
     * The cast throws ClassCastException for any fragment that is not a BuyingHouseFragment.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = (BuyingHouseFragment) fragment;
    }


    void initView() {
        // Read here as well as in initFragment because the adapter is built with frgType before
        // initFragment runs.
        if (fragment != null) {
            frgType = fragment.getMfrgType();
        }
        adapter = new HouseProfileAdapter(frgType,getActivity());
        // The list's parent must be a FrameLayout or the cast fails; the control takes the list
        // view and the adapter, and it is also the response handler passed to the API calls.
        simpleListViewControl = new SimpleListViewControl<SellHouseItem>((FrameLayout) listview.getParent(), listview, adapter) {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<SellHouseItem> list) {
                super.onSucess(headers, list);
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                // An empty result keeps the control's default handling and adds a toast.
                showToast(R.string.warm_list);
            }
        };
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                // The control calls this for refreshes and further pages; frgType here is the
                // field value at the time of the callback.
                BuyingHouseListFragment.this.refreshData(frgType);
            }
        });
    }

    public void initFragment() {

        // Resetting first makes the currentPage written below the control's starting page rather
        // than the page left by the last search.
        simpleListViewControl.reset();

        String userID = UserManager.INSTANCE.getUserID();
        if (fragment != null) {
            resourceType = fragment.getResourceType();
            bespeakType = fragment.getBespeakType();
            price = fragment.getPrice();
            arear = fragment.getArear();
            houseTypeID = fragment.getHouseTypeID();
            sort = fragment.getSortID();
            subwayID = fragment.getSubwayID();
            subwaySiteID = fragment.getSubwaySiteID();
            addressID = fragment.getAddressID();
            key = fragment.getKey();
            frgType = fragment.getMfrgType();
            villageId = fragment.getVillageId();
            minCoords = fragment.getMinCoords();
            maxCoords = fragment.getMaxCoords();
            if (minCoords != null && maxCoords != null) {
                Log.i("BuyingHouseListFragmentList:", "minCoords:" + minCoords.toString() + "||minCoords:" + maxCoords.toString());
            }
        }

        // A new map replaces the previous one, so filters that are now null are sent as null
        // values instead of keeping old values.
        params = new HashMap<String, String>();
        params.put("sort", sort);
        params.put("resourceType", resourceType);
        params.put("bespeakType", bespeakType);
        params.put("price", price);
        params.put("arear", arear);
        params.put("houseTypeID", houseTypeID);
        params.put("subwayID", subwayID);
        params.put("subwaySiteID", subwaySiteID);
        // The parent's address ID goes out under the key areaID.
        params.put("areaID", addressID);
        params.put("key", key);
        params.put("userID", userID);
        params.put("villageId", villageId);

        params.put("currentPage", "" + simpleListViewControl.getPage());
        params.put("pageSize", "" + simpleListViewControl.getPerPage());

        // The map bounds are only sent when both corners are set, each as "latitude,longitude".
        if (!Check.isNull(minCoords) && !Check.isNull(maxCoords)) {
            params.put("minCoords", minCoords.latitude + "," + minCoords.longitude);
            params.put("maxCoords", maxCoords.latitude + "," + maxCoords.longitude);
        }

        refreshData(frgType);
    }

    /**
     * Rewrites currentPage from the control before each request, so paging and refresh reuse the
     * other parameters and move only the page.
     */
    private void refreshData(int frgType) {
        params.put("currentPage", "" + simpleListViewControl.getPage());
        BaseApi api = null;
        if (frgType == 1) {
            api = HouseSellingApi.getSellHouseList(getActivity(), params, simpleListViewControl);
        } else {
            api = HouseRentingApi.getSellHouseList(getActivity(), params, simpleListViewControl);
        }
        api.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Re-reads every filter from the parent and reloads from the control's reset page.
     */
    public void setRefresh() {
        initFragment();

    }
}
