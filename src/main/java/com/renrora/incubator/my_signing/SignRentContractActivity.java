/*
 * Hosts the steps of a rent-contract signing flow in one container, swapping a step fragment into
 * framelayout according to a status code. onCreate reads the role, status, house id and sign id
 * from the intent. A status of -1 shows the first step at once; any other value calls getData,
 * whose response sets status and info and then calls selectFragment. Step fragments read this
 * state through getDataMap, getIdentity, getInfo and getStatus, and call updateData, which shows
 * the loading dialog before fetching again.
 */
package com.renrora.incubator.my_signing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.bean.RentingFirstInfo;
import com.renrora.incubator.dialog.LoadingDialog;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.HashMap;
import java.util.Map;

public class SignRentContractActivity extends SimpleTitleActivity {


    @InjectView(R.id.img_item1)
    ImageView imgItem1;
    @InjectView(R.id.view_item2)
    RelativeLayout viewItem2;
    @InjectView(R.id.ima_item2)
    ImageView imaItem2;
    @InjectView(R.id.view_item3)
    RelativeLayout viewItem3;
    @InjectView(R.id.framelayout)
    FrameLayout framelayout;
    @InjectView(R.id.view_item1)
    RelativeLayout viewItem1;

    /**
     * Comes from the intent at start and is overwritten by the status in every successful server
     * response.
     */
    private int status;
    private int identity;//角色，房东还是租客
    private String houseID;
    private String signID;
    HashMap<String, String> mData = new HashMap<>();//接口参数

    private RentingFirstInfo info;//第一个界面的信息，因为其他界面要用到里面的信息，所以保存一份


    /**
     * Step fragments read this field directly and dismiss the dialog themselves.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_contract);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.sign);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing identity extra gives 0, and houseID and signID stay null when their extras
            // are absent.
            identity = intent.getIntExtra("identity", 0); //角色，房东还是租客
            status = getIntExtra("status"); //签约状态
            if (intent.hasExtra("houseID")) houseID = intent.getStringExtra("houseID");
            if (intent.hasExtra("signID")) signID = intent.getStringExtra("signID");
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setLoadingText(R.string.fragment_third_part_login_wechat_loading);


        // The first step indicator is marked at start; selectFragment only sets further indicators
        // and never clears any.
        viewItem1.setSelected(true);
        if (status == -1) {
            initFragment(new SignRentFirstStepFragment());
        } else {
            getData();
        }
    }

    private void initFragment(Fragment setFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whichever step fragment is already in the container.
        // commitAllowingStateLoss lets this run from the network callback even after the activity
        // has saved its state, at the cost of the change being lost on restore.
        ft.replace(R.id.framelayout, setFragment).commitAllowingStateLoss();
    }

    /**
     * 接口中需要的参数
     */
    public HashMap<String, String> getDataMap() {
        // Both ids are written on every call, possibly as null, and the same map instance is
        // returned, so entries a caller adds remain for later calls.
        mData.put("houseID", houseID);
        mData.put("signID", signID);
        return mData;
    }

    //谁登录进来的，房东还是租客
    public int getIdentity() {
        return identity;
    }

    public void selectFragment(int status) {
        Fragment fragment = null;
        // Status codes not listed, such as 2 or 3, leave fragment null, so the current step stays.
        // For example, 8 selects imgItem1 and viewItem2 and shows the second step built with no
        // argument, while 6 and 7 show it built with false.
        switch (status) {
            case 0://待审核:0
            case 4://申请提交失败，重新修改:4
            case 5://审核未通过:5
                imgItem1.setSelected(true);
                fragment = new SignRentFirstStepFragment(false);
                break;
            case 6://支付异常:6
            case 7://支付产寻费:7 （不是本人，等待处理）
                imgItem1.setSelected(true);
                viewItem2.setSelected(true);
                fragment = new SignRentSecondStepFragment(false);
                break;
            case 8://等待支付产寻费:8（本人）
                imgItem1.setSelected(true);
                viewItem2.setSelected(true);
                fragment = new SignRentSecondStepFragment();
                break;
            case 9://支付产寻费已完结，开始起草合同:9
            case 1://已经确认起草合同:1
                imgItem1.setSelected(true);
                imaItem2.setSelected(true);
                viewItem2.setSelected(true);
                viewItem3.setSelected(true);
                fragment = new SignRentThirdtepFragment();
                break;

        }
        if (fragment != null) {
            initFragment(fragment);
        }
    }

    //更新子fragment的数据
    public void updateData() {
        loadingDialog.show();
        getData();
    }

    //获取第一步的数据
    public RentingFirstInfo getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    private void getData() {
        //出租发起签约的第一步信息
        SimpleHttpResponHandler<RentingFirstInfo> handler = new MySimpleHttpResponHandler<RentingFirstInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, RentingFirstInfo rentingFirstInfo) {
                super.onSucess(headers, rentingFirstInfo);

                // status and info are stored before selectFragment so that the new step fragment
                // can read them through getStatus and getInfo.
                status = rentingFirstInfo.getStatus();
                info = rentingFirstInfo;
                selectFragment(status);
            }


        };
        SimpleViewControl<RentingFirstInfo> contorl = new SimpleViewControl<>(framelayout, framelayout);
        handler.setViewContorl(contorl);
        SignContractApi api = SignContractApi.signContractRentingInfo(getActivity(), signID, handler);
        api.start();
    }


}
