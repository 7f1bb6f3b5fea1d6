/*
 * Shows two contract rows and opens WebActivityActivity for whichever row is tapped, passing a
 * title and a page address as the "title" and "url" extras. onCreateView inflates the layout,
 * binds the rows through ButterKnife and reads the rental address from a string resource, so url
 * is set only once the view exists. onDestroyView resets the bindings.
 */
package com.renrora.incubator.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.BaseFragment;
import com.renrora.incubator.WebActivityActivity;

public class CommenContractFragment extends BaseFragment {

    @InjectView(R.id.rl_rent_contract)
    RelativeLayout rlRentContract;
    @InjectView(R.id.rl_sell_contract)
    RelativeLayout rlSellContract;

    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_common_contract, null);
        ButterKnife.inject(this, view);
        //租赁合同地址
        url = getString(R.string.normal_contract_url);
        return view;
    }

    @OnClick(R.id.rl_rent_contract)
    void rentContract() {
        Intent intent = createIntent(WebActivityActivity.class);
        intent.putExtra("title", "租赁合同");
        // url was filled in onCreateView, and the click listener is attached during the inject
        // call made there, so a tap always finds it set.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.rl_sell_contract)
    void sellContract() {
        Intent intent = createIntent(WebActivityActivity.class);
        intent.putExtra("title", "售卖合同");
        String sellUrl = "http://test.contracts.example:8080/house/mmht.html";
        intent.putExtra("url", sellUrl);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
