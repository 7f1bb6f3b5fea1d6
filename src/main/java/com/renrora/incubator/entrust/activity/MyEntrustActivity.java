/*
 * Lists the logged-in user's entrusts in a refreshable list. onCreate registers on the default
 * EventBus, posts a MyOtherUnreadEvent, and builds a SimpleListViewControl. The control's refresh
 * callback and the first load both call EntrustApi.getEntrustList with the user ID and the
 * control's current page, and the control receives the response for the adapter. An empty result
 * shows the no-data layout, whose button posts a MainActivityChangeEvent and closes this screen.
 * The bus registration made in onCreate is undone in onDestroy.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.entrust.adapter.MyEntrustAdapter;
import com.renrora.incubator.entrust.bean.EntrustItem;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class MyEntrustActivity extends SimpleTitleActivity {
    @InjectView(R.id.btn_goto_entrust)
    Button btnGotoEntrust;
    MyEntrustAdapter adapter;
    @InjectView(R.id.view_no_data)
    LinearLayout viewNoData;

    private SimpleXListView listview;
    private SimpleListViewControl<EntrustItem> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_entrust);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        getHeadBar().setCenterTitle("我的委托");

        listview = (SimpleXListView) findViewById(R.id.listview);
        adapter = new MyEntrustAdapter(this);
        // Posted after register above, so this activity's own onEventMainThread handler receives
        // it too.
        EventBus.getDefault().post(new MyOtherUnreadEvent(1, 4, "", false));
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Finishing does not return, so the rest of this method still runs in the same call.
        if(!UserManager.INSTANCE.isLogin()){
            finish();
        }
        if (adapter != null) {

            // A non-empty list marks the cached user as having entrusts by setting entrustNumber
            // to "1".
            if (adapter.getCount() > 0) {
                UserManager.getInstance().getUser().setEntrustNumber("1");
            }

            // Reloads only when rows are already shown, so returning to an empty list sends no
            // request.
            if (simpleListViewControl != null && adapter.getCount() > 0)
                simpleListViewControl.refresh();
        }
    }

    @OnClick(R.id.btn_goto_entrust)
    void gotoEntrust() {
        //切换到委托界面
        EventBus.getDefault().post(new MainActivityChangeEvent(2));

        finish();
    }

    /**
     * Walks backwards so removing index i never shifts the entries still to be visited. For
     * example, removing positions 4 and 2 of 6 leaves 0, 1, 3 and 5. It edits the adapter's own
     * list and then notifies the adapter.
     */
    void delete() {
        List<EntrustItem> dataList = adapter.getList();
        for (int i = dataList.size() - 1; i >= 0; i--) {
            EntrustItem item = dataList.get(i);
            if (item.isDelete) {
                dataList.remove(i);
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void getData() {
        // The list's parent is cast to FrameLayout, so the layout must place the list directly
        // inside one.
        simpleListViewControl = new SimpleListViewControl<EntrustItem>(
                (FrameLayout) listview.getParent(), listview,
                adapter) {

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                viewNoData.setVisibility(View.VISIBLE);
            }
        };
        // Clears the control's own empty text so that only viewNoData marks an empty result.
        // Load-more is off, so each refresh makes one page request.
        simpleListViewControl.setEmptyNull();
        simpleListViewControl.setEmptyText("");
        simpleListViewControl.setNeedLoadMore(false);
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                // The page number is read from the control at call time and sent as a string.
                EntrustApi api = EntrustApi.getEntrustList(getApplicationContext(),
                        UserManager.getInstance().getUserID(),
                        simpleListViewControl.getPage() + "",
                        simpleListViewControl);

                api.start();
            }
        });
        // The first load is made directly rather than through the refresh callback.
        EntrustApi api = EntrustApi.getEntrustList(getApplicationContext(),
                UserManager.getInstance().getUserID(),
                simpleListViewControl.getPage() + "",
                simpleListViewControl);

        api.start();
    }


    /**
     * Main-thread subscriber: an event whose first-part type is 1 redraws the rows, and other
     * types are ignored.
     */
    public void onEventMainThread(MyOtherUnreadEvent event) {
        if (event == null)
            return;
        if (event.getFirstPartType() == 1) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
