/*
 * Switches one container between two contract fragments, the user's own and the shared one, with
 * the head bar's right button as the toggle. type records which one is showing and drives both
 * titles. changeFragment tracks the visible fragment in fromFragment and adds each fragment the
 * first time it is shown. After that it hides the other fragment instead of removing it, so both
 * keep their state across switches. The screen closes on resume when the user is not logged in.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;
import com.renrora.incubator.my.fragment.CommenContractFragment;
import com.renrora.incubator.my.fragment.MyContractFragment;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的合同
 */

public class MyContractActivity extends SimpleTitleActivity implements View.OnClickListener {

   /**
    * Index 0 holds MyContractFragment and index 1 holds CommenContractFragment, and onClick
    * depends on that order.
    */
   private List<Fragment> fragmentList;

   int type = 0;//当前页面是我的合同还是共用合同

   /**
    * The fragment currently shown; it is null until the first changeFragment call.
    */
   Fragment fromFragment;

    /**
     * The target chosen by onClick, passed on to changeFragment.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_framelayout);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.my_contract);
        getHeadBar().setRightTitle(R.string.my_contract_commen);
        getHeadBar().setRightOnClickListner(this);

        fragmentList = new ArrayList<>();


        fragmentList.add(new MyContractFragment());
        fragmentList.add(new CommenContractFragment());

        changeFragment(fragmentList.get(0));

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!UserManager.INSTANCE.isLogin()){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Flips type from 0 to 1 or from 1 to 0. The right title always names the other page, so
        // one tap switches to it.
        if (type == 0){
            fragment = fragmentList.get(1);
            type = 1;
            getHeadBar().setCenterTitle(R.string.my_contract_commen);
            getHeadBar().setRightTitle(R.string.my_contract);
        }else if (type == 1){
            fragment = fragmentList.get(0);
            type = 0;
            getHeadBar().setCenterTitle(R.string.my_contract);
            getHeadBar().setRightTitle(R.string.my_contract_commen);
        }
        changeFragment(fragment);
    }

    private void changeFragment(Fragment toFragment) {
            // Does nothing when the requested fragment is the one already shown.
            if (toFragment == null || !toFragment.equals(fromFragment)) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // A fragment that has not been added yet is added once. After that it is only
                // shown, which keeps its view and state.
                if (!toFragment.isAdded()) {
                    if (fromFragment == null) {
                        // replace: a recreated screen drops the fragments that were restored.
                        fragmentTransaction.replace(R.id.frame_container, toFragment).commit();
                    } else {
                        // Hiding rather than replacing keeps fromFragment attached, so switching
                        // back takes the show branch.
                        fragmentTransaction.hide(fromFragment).add(R.id.frame_container, toFragment).commit();
                    }
                } else {
                    // Both fragments are attached by this point, so only visibility changes. For
                    // example, going from type 1 to 0 hides the shared page and shows
                    // MyContractFragment.
                    fragmentTransaction.hide(fromFragment).show(toFragment).commit();
                }
                // Recorded after the commit so the next switch hides the correct fragment.
                fromFragment = toFragment;
            }


    }
}
