/*
 * Hosts one signing screen at a time in R.id.frame_container and holds the data for a buy-house
 * signing request. onCreate reads houseID, identity and signID from the intent, and initFragment
 * picks the first fragment from the from extra. Fragments then call onFragmentInteraction to step
 * forward or back, and index 1 sends the request built from mData, the same map getDataMap
 * returns. A successful request stores the returned signID, sets result code 202 and switches to
 * SignDetailFragment.
 */
package com.renrora.incubator.my_signing;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.SignContractApi;
import com.renrora.incubator.entrust.bean.InteractionInfo;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.title.SimpleTitleActivity;

import java.util.HashMap;
import java.util.Map;

public class SignDetailActivity extends SimpleTitleActivity implements OnFragmentInteractionListener {
    private String houseID;
    private int identity;
    private String signID;
    /**
     * Lives for the whole activity, so entries survive fragment switches and whatever callers put
     * in through getDataMap ends up in the request.
     */
    HashMap<String, String> mData = new HashMap<>();
    public String getSignID() {
        return signID;
    }

    public int getIdentity() {
        return identity;
    }


    /**
     * type==1 预约签约
     * 其他 编辑签约
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_framelayout);
        ButterKnife.inject(this);

        houseID = getStringExtra("houseID");

        identity = getIntExtra("identity");
        signID = getStringExtra("signID");

        initFragment();
    }

    public HashMap<String, String> getDataMap() {
        // houseID is put only when it is non-empty, so an empty or null extra leaves the map
        // without that key.
        if (!TextUtils.isEmpty(houseID))
            mData.put("houseID", houseID);
        return mData;
    }

    private void initFragment() {
        BaseFragment  fragment;
        String from = getStringExtra("from");
        // from must be present, since equals is called on it; house_detail starts the appointment
        // flow, and any other value, such as my_sign_list from MySigningActivity, shows the detail
        // fragment.
        if (from.equals("house_detail")) {
            getHeadBar().setCenterTitle("预约签约-买房");
            fragment = new SignDetailApptFirstFragment();
        } else {
            getHeadBar().setCenterTitle("签约详情");
            fragment = new SignDetailFragment();
        }

        changeFragment(fragment);
    }

    BaseFragment fromFragment;

    private void changeFragment(BaseFragment toFragment) {

        // Passing the instance that is already current does nothing, because equals matches
        // fromFragment.
        if (toFragment == null || !toFragment.equals(fromFragment)) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // 先判断是否被add过
            if (!toFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                if (fromFragment == null) {
                    // replace: a recreated screen drops the fragments that were restored.
                    fragmentTransaction.replace(R.id.frame_container, toFragment).commit();
                } else {
                    // The previous fragment is removed, since every step is a new instance and
                    // shared request data lives in mData.
                    fragmentTransaction.remove(fromFragment).add(R.id.frame_container, toFragment).commit();
                }

            } else {
                // 隐藏当前的fragment，显示下一个
                fragmentTransaction.hide(fromFragment).show(toFragment).commit();
            }

            fromFragment = toFragment;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0:显示第二步
     * 1:预约签约
     * 2:重新编辑签约信息
     *
     * @param info
     */
    @Override
    public void onFragmentInteraction(InteractionInfo info) {
        if (info != null) {
            int index = info.getIndex();
            // Index 0 moves to the second appointment step and index 2 goes back to the first
            // step, each as a new fragment.
            if (index == 0) {
                info.getData();

                SignDetailApptSecondFragment signDetailApptSecondFragment = new SignDetailApptSecondFragment();
                changeFragment(signDetailApptSecondFragment);
            } else if (index == 1) {

                requestAppt();

            } else if (index == 2) {
                info.getData();
                getHeadBar().setCenterTitle("预约签约-买房");
                changeFragment(new SignDetailApptFirstFragment());
            }
        }
    }

    private void requestAppt() {
        SimpleHttpResponHandler simplehttpresponse = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);

                // The response info becomes the signID that getSignID returns from then on.
                signID = info;
                setResult(202);
                changeFragment(new SignDetailFragment());
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast("签约失败，请查看您的签约请求，或稍后签约！");
            }
        };

        SignContractApi api;

        // mData must already hold isLoan, or get returns null and equals throws; when it is "2"
        // the loanMoney entry is dropped before sending.
        if (mData.get("isLoan").equals("2")) mData.remove("loanMoney");

        // type stays 1 unless setType changes it; the edit path also puts signID into mData, and
        // the entry stays there for any later request.
        if (type == 1) {
            api = SignContractApi.signContractBuyHouse(getActivity(), mData, simplehttpresponse);
        } else {
            mData.put("signID", signID);
            api = SignContractApi.editSignContractByBuyHouse(getActivity(), mData, simplehttpresponse);
        }

        api.start();
    }
}
