package com.renrora.incubator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.obrorex.house.R;
import com.renrora.BaseActivity;
import com.renrora.BaseRadioGroup;
import com.renrora.ViewFragmentPari;
import com.renrora.incubator.base.JpushUtil;
import com.renrora.incubator.base.AvatarUtil;
import com.renrora.incubator.buying.BuyingHouseFragment;
import com.renrora.incubator.buying.RentingHouseFragment;
import com.renrora.incubator.entrust.fragment.EntrustFragment;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.my.fragment.MyFragment;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.RongIMUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 主页: the buying, renting, entrust and me tabs (indexes 0 to 3), switched by the tab bar and by
 * MainActivityChangeEvent. Index 4 is a push message's jump: the me tab with its bundle.
 */
public class MainActivity extends BaseActivity {
    private static final int TAB_MY = 3;
    private static final int JUMP_MY = 4;
    private final ArrayList<ViewFragmentPari> tabs = new ArrayList<ViewFragmentPari>();
    private final BaseRadioGroup radioGroup = new BaseRadioGroup();
    private Fragment current;
    /** A tab asked for while this screen is not resumed (its state may be saved): shown in onResume. */
    private MainActivityChangeEvent pending;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle buying = new Bundle();
        buying.putInt("frg_type", 1);
        Fragment buyingFragment = new BuyingHouseFragment();
        buyingFragment.setArguments(buying);
        Bundle renting = new Bundle();
        renting.putInt("frg_type", 2);
        Fragment rentingFragment = new RentingHouseFragment();
        rentingFragment.setArguments(renting);
        tabs.add(new ViewFragmentPari(findViewById(R.id.btn_buy), buyingFragment));
        tabs.add(new ViewFragmentPari(findViewById(R.id.btn_rent), rentingFragment));
        tabs.add(new ViewFragmentPari(findViewById(R.id.btn_entrust), new EntrustFragment()));
        tabs.add(new ViewFragmentPari(findViewById(R.id.btn_my), new MyFragment()));
        radioGroup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ViewFragmentPari tab : tabs) {
                    if (tab.view == v) showFragment(tab.fragment);
                }
            }
        });
        for (ViewFragmentPari tab : tabs) {
            tab.view.setOnClickListener(radioGroup);
        }
        EventBus.getDefault().register(this);
        changeTab(0);
        // A logged-in user's session: pushes for their id, and the IM connection (its token is
        // fetched from the server when the user has none yet).
        if (UserManager.getInstance().isLogin()) {
            JpushUtil.getInstances().setAlias(UserManager.getInstance().getUserID());
            RongIMUtil.INSTANCE.httpGetTokenSuccess(UserManager.getInstance().getUser().getRongtoken());
            // the avatar is kept as a file, which AvatarUtil shows from then on
            AvatarUtil.setAvatarPath(UserManager.getInstance().getUser().getPortrait_url(), null);
        }
    }

    public void changeTab(int index) {
        View view = tabs.get(index).view;
        radioGroup.selectView(view);
        showFragment(tabs.get(index).fragment);
    }

    private void showFragment(Fragment fragment) {
        if (fragment == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) transaction.hide(current);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else if (current == null) {
            // The first tab replaces the fragments restored when the screen is recreated.
            transaction.replace(R.id.mainView, fragment);
        } else {
            transaction.add(R.id.mainView, fragment);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The buying and renting tabs hold the same view ids (their map and list containers, found by
     * id in the activity): the shown tab's view is searched first.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        View tab = current == null ? null : current.getView();
        T view = tab == null ? null : tab.<T>findViewById(id);
        return view != null ? view : super.<T>findViewById(id);
    }

    public void onEventMainThread(MainActivityChangeEvent event) {
        if (!resumed) {
            pending = event;
        } else if (event.getChangeIndex() == JUMP_MY) {
            changeTab(TAB_MY);
            ((MyFragment) tabs.get(TAB_MY).fragment).setBundle(event.getBundle());
        } else {
            changeTab(event.getChangeIndex());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pending != null) {
            MainActivityChangeEvent event = pending;
            pending = null;
            onEventMainThread(event);
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
