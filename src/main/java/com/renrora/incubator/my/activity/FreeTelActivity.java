/*
 * Shows how many free calls the logged-in user has left against a fixed displayed total, and
 * offers three actions: jump to the main screen's sell tab, jump to its rent tab, or share.
 * onResume reads the count from the cached user and switches between the has-chance and no-chance
 * panels. Sharing sets isShare. When a WeiChatShareInfo event later arrives on the main thread
 * with that flag set, the flag is cleared and a server call is made to edit the call count, and
 * its reply replaces the count stored on the cached user.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WeiChatShareInfo;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.base.ShareActivity;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 我的免费电话次数
 */
public class FreeTelActivity extends ShareActivity {
    @InjectView(R.id.btn_rent)
    Button btnRent;
    @InjectView(R.id.btn_share)
    Button btnShare;
    @InjectView(R.id.btn_sell)
    Button btnSell;
    @InjectView(R.id.txt_sum)
    TextView txtSum;
    @InjectView(R.id.txt_surplus)
    TextView txtSurplus;
    @InjectView(R.id.rl_has_chance) RelativeLayout rlHasChance;
    @InjectView(R.id.rl_no_chance) RelativeLayout rlNoChance;
    
    /**
     * Remaining free calls, reloaded from the cached user on every onResume.
     */
    int mcount;
    /**
     * Set only by shareToWechat. It makes onEventMainThread ignore share events that were not
     * started from this screen, and clearing it there means one share produces one request.
     */
    boolean isShare;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tel);
        ButterKnife.inject(this);

        // Registration lets onEventMainThread receive share results. It is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        getHeadBar().setCenterTitle(R.string.my_free_tel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read in onResume rather than onCreate because the share callback updates only
        // the cached user, so the new count appears when the screen resumes.
        mcount = UserManager.getInstance().getUser().getCall_count();
        // The total is a literal and does not depend on the user's data.
        txtSum.setText("3");
        txtSurplus.setText(mcount + "");
        initView(mcount);
    }

    private void initView(int count) {
        // Only exactly zero shows the no-chance panel. Any other value, including a negative one,
        // shows the has-chance panel.
        if (count == 0) {
        	rlNoChance.setVisibility(View.VISIBLE);
        	rlHasChance.setVisibility(View.GONE);
        } else {
        	rlHasChance.setVisibility(View.VISIBLE);
        	rlNoChance.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_sell)
    void returnSellPage(){
        // The int chooses the target tab for whoever handles MainActivityChangeEvent: 0 here and 1
        // in returnRentPage. This screen then closes.
        EventBus.getDefault().post(new MainActivityChangeEvent(0));
        this.finish();
    }

    @OnClick(R.id.btn_rent)
    void returnRentPage(){
        EventBus.getDefault().post(new MainActivityChangeEvent(1));
        this.finish();
    }
    
    @OnClick(R.id.btn_share)
    void shareToWechat(){
    	isShare = true;
    	showShareDialog();
    }

    /**
     * 分享后的回调
     * @param shareInfo
     */
    public void onEventMainThread(WeiChatShareInfo shareInfo){
        // A null event, or one that arrives when no share was started here, is dropped.
        if (shareInfo==null||!isShare){
            return;
        }
        isShare = false;

        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, Object object) {
                super.onSucess(headers, object);
                // The response body must be an Integer; any other type throws ClassCastException
                // here.
                int count = (Integer) object;
                UserManager.INSTANCE.getUser().setCall_count(count);
            }
        };
        // Sends the user's ID with the fixed argument "1". Only the cached user changes, so
        // txtSurplus still shows the old count until the next onResume.
        UserApi api = UserApi.editCallCount(this, UserManager.INSTANCE.getUser().getUserID(), "1", simpleHttpResponHandler);
        api.start();

    }
}
