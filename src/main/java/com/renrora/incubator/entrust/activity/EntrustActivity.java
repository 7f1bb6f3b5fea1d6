/*
 * Hosts the entrust flow as three fragments in one container. The start fragment is shown first,
 * and the activity then switches to the rental or sell fragment according to the "action" extra.
 * The fragments share data through entrustData, which holds the entrust type, and they report back
 * through onFragmentInteraction. changeFragment keeps fromFragment pointing at the single visible
 * fragment by hiding it before it shows or adds the next one.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.BaseFragment;
import com.renrora.incubator.entrust.bean.InteractionInfo;
import com.renrora.incubator.entrust.bean.OnFragmentInteractionListener;
import com.renrora.incubator.entrust.fragment.RentalEntrustFragment;
import com.renrora.incubator.entrust.fragment.SellEntrustFragment;
import com.renrora.incubator.entrust.fragment.StartEntrustFragment;

import java.util.HashMap;

public class EntrustActivity extends BaseActivity implements OnFragmentInteractionListener {

    /**
     * Shared with the fragments through getDataMap. The entrust type is stored under "entrustType"
     * before any fragment is shown.
     */
    HashMap<String, String> entrustData = new HashMap<>();
    StartEntrustFragment startEntrustFragment;
    /**
     * The fragment currently shown, or null before the first one is added.
     */
    BaseFragment fromFragment;
    RentalEntrustFragment rentalEntrustFragment;
    SellEntrustFragment sellEntrustFragment;
    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust);
        ButterKnife.inject(this);

        action = getStringExtra("action");
        getDataMap().put("entrustType", action);
        if (savedInstanceState != null) {
            // After recreation the fragment manager has restored the fragments, so they are looked
            // up by the class-name tags that changeFragment adds them under. New instances made
            // instead would stack duplicates in the container.
            startEntrustFragment = (StartEntrustFragment) getSupportFragmentManager().findFragmentByTag(StartEntrustFragment.class.getName());
            rentalEntrustFragment = (RentalEntrustFragment) getSupportFragmentManager().findFragmentByTag(RentalEntrustFragment.class.getName());
            sellEntrustFragment = (SellEntrustFragment) getSupportFragmentManager().findFragmentByTag(SellEntrustFragment.class.getName());
        }
        if (startEntrustFragment == null) {
            startEntrustFragment = new StartEntrustFragment();
        }
        if (rentalEntrustFragment == null) {
            rentalEntrustFragment = new RentalEntrustFragment();
        }
        if (sellEntrustFragment == null) {
            sellEntrustFragment = new SellEntrustFragment();
        }
        // Finds which restored fragment is visible, so that later switches hide the right one. On
        // a fresh start none has been added, and the start fragment is added below.
        for (BaseFragment fragment : new BaseFragment[]{startEntrustFragment, rentalEntrustFragment, sellEntrustFragment}) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                fromFragment = fragment;
            }
        }
        if (fromFragment == null) {
            changeFragment(startEntrustFragment);
        }
    }

    public HashMap<String, String> getDataMap() {
        return entrustData;
    }
    private void changeFragment(BaseFragment toFragment) {
        // Switching to the fragment already shown does nothing. A fragment not yet added is added
        // with its class name as tag, and the current fragment is hidden first if there is one. A
        // fragment already added is shown while the current one is hidden.
        if (toFragment == null || !toFragment.equals(fromFragment)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!toFragment.isAdded()) {
                if (fromFragment == null) {
                    fragmentTransaction.add(R.id.framelayout, toFragment, toFragment.getClass().getName()).commit();
                } else {
                    fragmentTransaction.hide(fromFragment).add(R.id.framelayout, toFragment, toFragment.getClass().getName()).commit();
                }
            } else {
                fragmentTransaction.hide(fromFragment).show(toFragment).commit();
            }
            fromFragment = toFragment;
        }
    }

    @Override
    public void onFragmentInteraction(InteractionInfo info) {
        if (info != null) {
            // Only index 0 triggers a switch, and only when action is "rental" or "sell". Any
            // other index or action leaves the start fragment in place. initData and refreshView
            // are called on the target fragment after changeFragment.
            int index = info.getIndex();
            if (index == 0) {
                info.getData();
                if ("rental".equals(action)) {
                    changeFragment(rentalEntrustFragment);
                    rentalEntrustFragment.initData();
                    rentalEntrustFragment.refreshView();
                } else if ("sell".equals(action)) {
                    changeFragment(sellEntrustFragment);
                    sellEntrustFragment.initData();
                    sellEntrustFragment.refreshView();
                }
            }
        }
    }
}
