/*
 * Forum screen with a paged topic list and an optional image banner of forum activities. onCreate
 * binds the views, hides the banner and builds a SimpleListViewControl whose refresh reloads
 * topics. It then requests the banner data and the first page, and registers for SendPostRefresh
 * events. The banner appears only when the server returns at least one activity. onResume and
 * onPause start and stop its automatic paging, and onDestroy unregisters from EventBus.
 */
package com.renrora.incubator.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.obrorex.house.R;
import com.renrora.ZwyOSInfo;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.api.BbsApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.my.adapter.ForumAdapter;
import com.renrora.incubator.my.holder.NetworkImageHolderView;
import com.renrora.incubator.my.model.ForumActivityItem;
import com.renrora.incubator.my.model.TopicItem;
import com.renrora.incubator.my.refresh.SendPostRefresh;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

import java.util.ArrayList;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 论坛
 */
public class ForumActivity extends SimpleTitleActivity {


    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.listview)
    SimpleXListView listview;

    /**
     * This control is shared by the refresh callback, the page number in getUserPostList and the
     * event handler. It also acts as the response handler for topic requests.
     */
    SimpleListViewControl<TopicItem> simpleListControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.my_forum_title);
        getHeadBar().setRightTitle(R.string.my_forum_right_title);
        // PostsActivity opens only when gotoLogin returns false; otherwise the post screen is not
        // started.
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发帖
                if (!UserManager.INSTANCE.gotoLogin(getActivity()))
                    startActivity(createIntent(PostsActivity.class));
            }
        });

        // The banner stays hidden until non-empty banner data arrives.
        convenientBanner.setVisibility(View.GONE);

        ForumAdapter adapter = new ForumAdapter(getActivity());
        simpleListControl = new SimpleListViewControl<>(
                ((FrameLayout) listview.getParent()), listview, adapter);
        simpleListControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getUserPostList();
            }
        });
        //获取广播图的数据
        getConvenientBannerData();

        //获取论坛帖子列表
        getUserPostList();
        // Registration comes after simpleListControl is built, so an incoming event always finds
        // it set.
        EventBus.getDefault().register(this);
    }

    // a new post was sent: the list is loaded again from its first page
    public void onEventMainThread(SendPostRefresh event) {
        simpleListControl.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取帖子
     */
    void getUserPostList() {
        // The page number comes from the control and is sent as a string. Passing the control as
        // the handler sends results straight back into the list.
        BbsApi api = BbsApi.getBbsTopicByList(getActivity(), simpleListControl.getPage() + "", simpleListControl);
        api.start();
    }

    /**
     * 获取广播图列表
     */
    void getConvenientBannerData() {
        SimpleHttpResponHandler<ArrayList<ForumActivityItem>> simpleHttpResponHandler = new MySimpleHttpResponHandler<ArrayList<ForumActivityItem>>() {
            @Override
            public void onSucess(Map<String, String> headers, final ArrayList<ForumActivityItem> activityItems) {
                super.onSucess(headers, activityItems);
                // An empty list leaves the banner GONE.
                if (!activityItems.isEmpty())
                    initConvenientBanner(activityItems);
            }
        };
        BbsApi api = BbsApi.getActivityByList(getActivity(), simpleHttpResponHandler);
        api.start();
    }


    void initConvenientBanner(final ArrayList<ForumActivityItem> items) {
        // The banner is full screen width with a 4:3 ratio; for a width of 1080, 1080 * 3 / 4
        // gives a height of 810.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ZwyOSInfo.getPhoneWidth(), ZwyOSInfo.getPhoneWidth() * 3 / 4);
        convenientBanner.setVisibility(View.VISIBLE);
        convenientBanner.setLayoutParams(layoutParams);
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, items)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same items list passed to setPages. The topic
                        // screen gets type "system" and that item's aid.
                        Intent intent = createIntent(TopicInfoActivity.class);
                        intent.putExtra("type", "system");
                        intent.putExtra("activityId", items.get(position).getAid());
                        startActivity(intent);
                    }
                });
    }


    @Override
    protected void onResume() {
        // Turning restarts on every resume with a 5000 ms page interval, even while the banner is
        // still hidden.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }

    @Override
    protected void onPause() {
        // Paging stops whenever the screen leaves the foreground and resumes in onResume.
        super.onPause();
        //停止自动翻页
        convenientBanner.stopTurning();
    }
}
