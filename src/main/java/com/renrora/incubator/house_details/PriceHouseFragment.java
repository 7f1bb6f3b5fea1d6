/*
 * Shows a price reference line chart for one village. onCreate reads villageID from the arguments,
 * so it must run before onCreateView, which finds the chart, its container and the no-data text
 * and then starts the request. The response handler gets a SimpleViewControl over the frame and
 * chart. On success it either shows the no-data text or passes the reply to initView. initView
 * sets the y axis to whole ten-thousand steps around the deal prices, adds month labels on x, and
 * gets the two spline series from InitLine. A failed request shows a toast and the no-data text.
 */
package com.renrora.incubator.house_details;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.bean.VillagePriceReferenceInfo;
import com.renrora.view.SplineChart03View;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xclcharts.chart.PointD;
import org.xclcharts.chart.SplineData;
import org.xclcharts.renderer.XEnum;

/**
 * 房价参考
 */
public class PriceHouseFragment extends BaseFragment {
    // 1.布局中的控件
    private SplineChart03View splineChart03View;
    /**
     * Read from the "villageID" argument and the only id sent with the price request.
     */
    private String villageID;

    /**
     * Given to the SimpleViewControl together with the chart.
     */
    private FrameLayout frameLayout;

    /**
     * Shown when the reply is null, holds no deals, or the request fails.
     */
    private TextView tvNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 2.动态的加载布局文件
        View view = View.inflate(getActivity(), R.layout.module_house_price_reference, null);
        // 3.初始化findviewbyid
        splineChart03View = (SplineChart03View) view.findViewById(R.id.splinechart_view);
        frameLayout = (FrameLayout) view.findViewById(R.id.framelayout);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        // Called last because initData hands frameLayout and splineChart03View to the view
        // control, so both must already be found; each new view starts a new request.
        initData();
        // 4.返回view对象
        return view;
    }

    /**
     * True when the "from" argument is "house", in which case houseID is read as well.
     */
    private boolean FROM_HOUSE;
    private String houseID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 该界面显示两种房价参考；1，房源界面过来。承载数据的villageID；2.二手房，在售房过来，承载数据的villageID
        Bundle bundle = getArguments();

        // Needs non-null arguments holding "from"; if either is missing, equals throws
        // NullPointerException.
        if (bundle.getString("from").equals("house")) {
            FROM_HOUSE = true;
            houseID = bundle.getString("houseID");
        } else {
            FROM_HOUSE = false;
        }
        // Read in both branches.
        villageID = bundle.getString("villageID");

    }


    /**
     * Builds the response handler, attaches a view control for the frame and chart, and starts the
     * village price request. The results come back through onSucess or onFailure.
     */
    private void initData() {
        // 查询服务器
        SimpleHttpResponHandler<VillagePriceReferenceInfo> simpleHttpResponHandler = new MySimpleHttpResponHandler<VillagePriceReferenceInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, VillagePriceReferenceInfo villagePriceReferenceInfo) {
                super.onSucess(headers, villagePriceReferenceInfo); // 解析对象
                // A reply that comes after onDestroyView has reset the views is dropped.
                if (tvNoData == null) return;
                // 更新ui
                if (!Check.isNull(villagePriceReferenceInfo)) {
                    tvNoData.setVisibility(View.GONE);
                    // initView can still show the no-data text if the deal list turns out to be
                    // empty.
                    initView(villagePriceReferenceInfo);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showToast(error);
                if (tvNoData != null) tvNoData.setVisibility(View.VISIBLE);
            }
        };


        // 准备viewcontrol进行试图的显示和隐藏
        SimpleViewControl<VillagePriceReferenceInfo> simpleViewControl = new SimpleViewControl<VillagePriceReferenceInfo
            >(frameLayout, splineChart03View);
        // Attached before api.start(), so the control is in place before any callback can arrive.
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        // 返回api对象
        HouseSellingApi api = null;
        api = HouseSellingApi.villagePriceReference(getActivity(), villageID, simpleHttpResponHandler);

        api.start();

    }

    /**
     * Requires a non-null deal list. The y range is taken from deal prices only, and the x labels
     * come from deal months.
     */
    private void initView(VillagePriceReferenceInfo villagePriceReferenceInfo) {

        // 更新ui
        // 准备label坐标系
        LinkedList<String> labels = new LinkedList<>();
        List<VillagePriceReferenceInfo.ClinchDealDataEntity> clinchDealDataEntities = villagePriceReferenceInfo
            .getClinchDealData();
        // 仍然需要设置最大值与最小值
        if (clinchDealDataEntities.isEmpty()) {
            // Returns before get(0) would fail on an empty list; the chart gets no axis or data.
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        // Both start at the first price so the loop only has to widen them.
        int maxPrice = clinchDealDataEntities.get(0).getPrice(); // 最大值
        int minPrice = clinchDealDataEntities.get(0).getPrice();    // 最小值

        for (VillagePriceReferenceInfo.ClinchDealDataEntity deal : clinchDealDataEntities) { // 坐标

            labels.add(deal.getMonth() + "");
            if (maxPrice < deal.getPrice()) {// 最大值
                maxPrice = deal.getPrice();
            }
            if (minPrice > deal.getPrice()) {
                minPrice = deal.getPrice();
            }
        }

        // Scales to units of ten thousand so ceil and floor round to whole 10,000 steps. Example:
        // max 52,300 becomes 5.23, rounds up to 6 and gives 60,000; min 38,700 becomes 3.87,
        // rounds down to 3 and gives 30,000.
        double maxprice = maxPrice * 0.0001; // 最大值
        double minprice = minPrice * 0.0001;

        maxprice = Math.ceil(maxprice); // 向上取整
        minprice = Math.floor(minprice); // 向下取整

        double max = maxprice * 10000;
        double min = minprice * 10000;

        // The argument order is max first, then min.
        splineChart03View.setchartAxis(max, min); // y轴
        splineChart03View.addchartLabels(labels); // x轴

        // invoke fills the series and returns the same object, so its getters can be read right
        // after.
        InitLine initLine = new InitLine().invoke(villagePriceReferenceInfo);
        SplineData dataSeries1 = initLine.getDataSeries1();
        SplineData dataSeries2 = initLine.getDataSeries2();

        splineChart03View.addchartData(dataSeries1, dataSeries2);
        // Called after the axis, labels and data are set.
        splineChart03View.initView();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ButterKnife bindings for this fragment when its view goes away.
        ButterKnife.reset(this);
    }


    /**
     * Turns the reply into two spline series, deal average and listing average. All getters return
     * null until invoke has run.
     */
    private class InitLine {
        private SplineData dataSeries1;
        private SplineData dataSeries2;

        public SplineData getDataSeries1() {
            return dataSeries1;
        }

        private SplineData dataSeries3;

        public SplineData getDataSeries2() {
            return dataSeries2;
        }

        public SplineData getDataSeries3() {
            return dataSeries3;
        }


        public InitLine invoke(VillagePriceReferenceInfo villagePriceReferenceInfo) {
            List<PointD> linePoint = new LinkedList<PointD>();

            List<VillagePriceReferenceInfo.ClinchDealDataEntity> clinchDealDataEntities = villagePriceReferenceInfo
                .getClinchDealData();
            List<VillagePriceReferenceInfo.ListDataEntity> listDataEntities = villagePriceReferenceInfo.getListData();

            double distance_x = 1;
            // Points are spread over an x range of 12. With 5 intervals the spacing is
            // 12.0 / 5 = 2.4, so the last point sits at 12. A single entry keeps a spacing of 1.
            int j = clinchDealDataEntities.size() - 1;
            if (j > 0) {
                distance_x = (12.0 / j);
            }

            //成交均价
            List<PointD> linePoint1 = new ArrayList<PointD>();
            for (int i = 0; i < (clinchDealDataEntities.size()); i++) {
                // x is the index times the spacing and y is the raw deal price, the same values
                // that set the y axis.
                linePoint1.add(new PointD(i * distance_x, clinchDealDataEntities.get(i).getPrice()));
            }
            // The legend label puts the reply's deal average price between the fixed text and the
            // per-square-meter unit.
            dataSeries1 = new SplineData("成交均价:" + villagePriceReferenceInfo.getCDealAvgPrice() + "元/平", linePoint1,
                Color.rgb(54, 141, 238));
            dataSeries1.getLinePaint().setStrokeWidth(2);
            dataSeries1.setLabelVisible(false);

            //挂牌均价
            List<PointD> linePoint2 = new ArrayList<PointD>();
            for (int i = 0; i < (listDataEntities.size()); i++) {
                // Listing points reuse the spacing from the deal count. With 6 deals (spacing 2.4)
                // and 7 listings, the last listing point sits at 14.4.
                linePoint2.add(new PointD(i * distance_x, listDataEntities.get(i).getPrice()));
            }
            dataSeries2 = new SplineData("挂牌均价:" + villagePriceReferenceInfo.getListAvgPrice() + "元/平", linePoint2, Color
                .rgb(255, 165, 132));
            dataSeries2.setDotStyle(XEnum.DotStyle.RING); // 点的样式


            // Returning this lets the caller chain the getters.
            return this;
        }
    }
}
