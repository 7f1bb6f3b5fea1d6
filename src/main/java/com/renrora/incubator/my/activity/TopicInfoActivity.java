/*
 * Shows one discussion thread, either an activity ("system" type) or a user topic, as a header
 * above a paged reply list, and lets the user post replies. onCreate reads the type and ids,
 * inflates the header, builds the type-specific handlers and list control in initControl, and then
 * calls getTopicInfo. When that request succeeds, initData fills the header, attaches it to the
 * list and starts loading replies. Submitting sends a reply for the same type. On success the list
 * is reset and reloaded, and the input goes back to a new comment.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.BbsApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.my.adapter.SystemTopicReplyAdapter;
import com.renrora.incubator.my.adapter.UserTopicReplyAdapter;
import com.renrora.incubator.my.model.SystemTopicInfo;
import com.renrora.incubator.my.model.SystemTopicReplyItem;
import com.renrora.incubator.my.model.UserTopicInfo;
import com.renrora.incubator.my.model.UserTopicReplyItem;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.TimeUtils;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.Date;
import java.util.Map;

public class TopicInfoActivity extends SimpleTitleActivity {


    @InjectView(R.id.listview)
    SimpleXListView listview;
    @InjectView(R.id.edit_replay)
    EditText editReplay;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Header row inflated once in onCreate; the header TextViews and image fields below are looked
     * up inside it, not in the activity layout.
     */
    View listViewHeader;
    TextView tvTitle;
    TextView tvReplayCount;

    /**
     * Overwritten in onCreate by the "type" extra. Only the exact value "system" picks the
     * activity branch; anything else, including a missing extra (null), picks the user-topic
     * branch.
     */
    String mType = "user";
    TextView tvTime;
    TextView tvUserName;
    ImageView userAvater;
    LinearLayout llImgs;
    TextView tvMessage;
    TextView tvActivityTime;
    View ll_user_info;
    @InjectView(R.id.frame_container)
    FrameLayout frameContainer;
    /**
     * Only the pair matching mType is created in initControl; the other pair stays null and is
     * never touched, because every later branch tests the same mType.
     */
    SimpleListViewControl<SystemTopicReplyItem> systemSimpleListViewControl;
    SimpleHttpResponHandler<SystemTopicInfo> systemTopicInfoSimpleHttpResponHandler;
    SimpleListViewControl<UserTopicReplyItem> userSimpleListViewControl;
    SimpleHttpResponHandler<UserTopicInfo> userTopicInfoSimpleHttpResponHandler;

    /**
     * Shared retry hook for the topic-info view control: it re-requests the topic details.
     */
    IRefresh refresh = new IRefresh() {
        @Override
        public void onRefresh() {
            getTopicInfo();
        }
    };
    /**
     * Id sent for the "system" type, while mTopicId is sent for user topics.
     */
    String mActivityId;
    String mTopicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_info);
        mType = getStringExtra("type");
        mActivityId = getStringExtra("activityId");
        mTopicId = getStringExtra("topicId");
        getHeadBar().setCenterTitle(R.string.activity_tipic_info_title);
        getHeadBar().setRightTitle(R.string.activity_tipic_info_right_title);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReplay();
            }
        });

        // Inflating with the list as parent but attachToRoot false gives the header
        // list-compatible layout params without adding it yet; it is added in initData.
        listViewHeader = getLayoutInflater().inflate(R.layout.activity_topic_info_header, listview, false);
        tvTitle = (TextView) listViewHeader.findViewById(R.id.tv_title);
        tvReplayCount = (TextView) listViewHeader.findViewById(R.id.tv_replay_count);

        tvUserName = (TextView) listViewHeader.findViewById(R.id.tv_user_name);
        tvTime = (TextView) listViewHeader.findViewById(R.id.tv_time);
        userAvater = (ImageView) listViewHeader.findViewById(R.id.user_avater);
        llImgs = (LinearLayout) listViewHeader.findViewById(R.id.ll_imgs);
        tvMessage = (TextView) listViewHeader.findViewById(R.id.tv_message);
        tvActivityTime = (TextView) listViewHeader.findViewById(R.id.tv_activity_time);
        ll_user_info = listViewHeader.findViewById(R.id.ll_user_info);

        // Must run before getTopicInfo, because that method passes the handler fields that
        // initControl creates.
        initControl();
        getTopicInfo();
        // Starts the input as a new comment; the header bar's right button does the same reset at
        // any time.
        resetReplay();
    }


    void initControl() {
        SimpleViewControl viewControl;
        if ("system".equals(mType)) {
            // Errors and retries of the topic-info request go through this control, and its retry
            // calls refresh.
            viewControl = new SimpleViewControl<SystemTopicInfo>(frameContainer, llContent);
            viewControl.setRefresh(refresh);
            systemTopicInfoSimpleHttpResponHandler = new MySimpleHttpResponHandler<SystemTopicInfo>() {
                @Override
                public void onSucess(Map<String, String> headers, SystemTopicInfo data) {
                    super.onSucess(headers, data);
                    initData(data);
                }
            };
            systemTopicInfoSimpleHttpResponHandler.setViewContorl(viewControl);

            SystemTopicReplyAdapter adapter = new SystemTopicReplyAdapter(getActivity(), editReplay);
            // Requires the list's direct parent in the layout to be a FrameLayout; any other
            // parent makes this cast throw.
            systemSimpleListViewControl = new SimpleListViewControl<SystemTopicReplyItem>((FrameLayout) listview.getParent(), listview, adapter);
            systemSimpleListViewControl.setViewContorl(null);
            // Retrying the reply list re-requests it with the control's current page and page
            // size.
            systemSimpleListViewControl.setRefresh(new IRefresh() {
                @Override
                public void onRefresh() {
                    getActivityReplyByList();
                }
            });

        } else {
            viewControl = new SimpleViewControl<UserTopicInfo>(frameContainer, llContent);
            viewControl.setRefresh(refresh);
            userTopicInfoSimpleHttpResponHandler = new MySimpleHttpResponHandler<UserTopicInfo>() {
                @Override
                public void onSucess(Map<String, String> headers, UserTopicInfo data) {
                    super.onSucess(headers, data);
                    initData(data);
                }
            };
            userTopicInfoSimpleHttpResponHandler.setViewContorl(viewControl);

            UserTopicReplyAdapter adapter = new UserTopicReplyAdapter(getActivity(), editReplay);
            userSimpleListViewControl = new SimpleListViewControl<UserTopicReplyItem>((FrameLayout) listview.getParent(), listview, adapter);
            userSimpleListViewControl.setViewContorl(null);
            userSimpleListViewControl.setRefresh(new IRefresh() {
                @Override
                public void onRefresh() {
                    getTopicReplyList();
                }
            });

        }

        final SimpleHttpResponHandler<Object> simpleHttpResponHandler;
        SimpleToastViewContorl viewContorl = new SimpleToastViewContorl(getActivity());
        // Shared by both reply types; failures are shown as toasts through SimpleToastViewContorl.
        simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map headers, String data) {
                super.onSucess(headers, data);
                // The list control is reset before the reload, so the next request uses the page
                // values that reset leaves.
                if ("system".equals(mType)) {
                    systemSimpleListViewControl.reset();
                    getActivityReplyByList();
                } else {
                    userSimpleListViewControl.reset();
                    getTopicReplyList();
                }
                // Clears the text and the reply target, so a following submit is a new comment
                // again.
                resetReplay();

            }
        };
        simpleHttpResponHandler.setViewContorl(viewContorl);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reply goes out only when gotoLogin returns false; a true result ends the
                // click here.
                if (!UserManager.INSTANCE.gotoLogin(getActivity())) {
                    String content = editReplay.getText().toString().trim();
                    // Content is trimmed first, so input made only of spaces also counts as empty
                    // and gets the toast.
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入内容");
                    } else {
                        // the tag holds the id of the reply being answered
                        String replayId = (String) editReplay.getTag();
                        // The reply tag is "0" after resetReplay; the adapters, which receive
                        // editReplay, can store a reply id in it instead. The cast requires that
                        // tag to be a String.
                        BbsApi bbsApi;
                        String userId = UserManager.getInstance().getUserID();
                        if ("system".equals(mType)) {
                            bbsApi = BbsApi.replyActivity(getActivity(), userId, content, mActivityId, replayId, simpleHttpResponHandler);
                        } else {
                            bbsApi = BbsApi.replyTopic(getActivity(), userId, content, mTopicId, replayId, simpleHttpResponHandler);
                        }
                        bbsApi.start();
                    }
                }
            }
        });

    }

    /**
     * Called from onCreate, from the header's right button and after each successful reply.
     */
    void resetReplay(){
        editReplay.setText("");
        // "0": a new comment, not a reply to another one
        editReplay.setTag("0");
        editReplay.setHint("发表评论");
    }

    void getActivityReplyByList() {
        // Page and page size are sent as decimal strings, for example 1 becomes "1". The list
        // control itself receives the result.
        BaseApi api = BbsApi.getActivityReplyByList(getActivity(), mActivityId, systemSimpleListViewControl.getPage() + "", systemSimpleListViewControl.getPerPage() + "", systemSimpleListViewControl);
        api.start();
    }

    /**
     * Fills the header for an activity and starts the first reply-list request before the header
     * fields are set.
     */
    void initData(SystemTopicInfo data) {
        getActivityReplyByList();

        tvTitle.setText(data.getAtitle());
        // Html.fromHtml(...).toString() drops the markup and keeps only plain text.
        tvMessage.setText(Html.fromHtml(data.getAcontent()).toString());
        tvReplayCount.setText(data.getReplyCount() + "");
        // If the time cannot be converted, the exception is swallowed and the time view keeps its
        // previous text.
        try {
            tvActivityTime.setText(TimeUtils.getStringTimestamp(data.getCreateTime()));
        } catch (Exception e) {

        }
        data.getApicture();
        listview.addHeaderView(listViewHeader);
    }


    void getTopicReplyList() {
        BaseApi api = BbsApi.getTopicReplyList(getActivity(), mTopicId, userSimpleListViewControl.getPage() + "", userSimpleListViewControl.getPerPage() + "", userSimpleListViewControl);
        api.start();
    }


    /**
     * Fills the header for a user topic. Unlike the activity case, it hides the activity-time row
     * and shows the author row.
     */
    void initData(UserTopicInfo data) {
        getTopicReplyList();


        tvActivityTime.setVisibility(View.GONE);
        ll_user_info.setVisibility(View.VISIBLE);
        try {
            // createTime is parsed as milliseconds since the epoch. A non-numeric value throws
            // NumberFormatException, which is caught, leaving tvTime unchanged.
            tvTime.setText(TimeUtils.getTimestampString(new Date(Long.valueOf(data.getCreateTime()))));
        } catch (Exception e) {

        }

        tvTitle.setText(data.getTitle());
        tvReplayCount.setText(data.getReplyCount());

        tvUserName.setText(data.getCreateUserName());
        String imgUrl = data.getPortraitUrl();

        // An empty or null portrait URL skips loading, so the avatar keeps its layout image.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoaderManager.getInstance().displayImage(imgUrl, userAvater, R.drawable.default_avater, 180);
        }

        tvMessage.setText(data.getContent());

        // Old thumbnails are removed first so a repeated load does not duplicate them. One
        // ImageView is then inflated per attachment, for example three attachments add three
        // views.
        if (data.getAttachment() != null) {
            llImgs.removeAllViews();
            for (int i = 0; i < data.getAttachment().size(); i++) {
                ImageView v = (ImageView) getLayoutInflater().inflate(R.layout.img_tipic_info_item, llImgs, false);
                ImageLoaderManager.getInstance().displayImage(data.getAttachment().get(i).getUrl(), v, R.drawable.house_default_big);
                llImgs.addView(v);

            }

        }
        listview.addHeaderView(listViewHeader);

    }

    /**
     * Requests the header data for the current type; the matching handler's success callback then
     * calls initData.
     */
    void getTopicInfo() {

        if ("system".equals(mType)) {
            BaseApi activityInfoApi = BbsApi.getActivityInfo(getActivity(), mActivityId, systemTopicInfoSimpleHttpResponHandler);
            activityInfoApi.start();
        } else {

            BaseApi api = BbsApi.getTopicInfo(getActivity(), mTopicId, userTopicInfoSimpleHttpResponHandler);
            api.start();
        }

    }

}
