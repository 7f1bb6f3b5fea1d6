/*
 * Shows a person's profile screen for a user id passed in the intent. onCreate binds the views
 * and, when a uid is present, initView reads the profile from the local LiteSql database. A
 * UserInfo row gives the full view: counts from the row, plus a star rating and comment list
 * fetched over the network by getEvaluate. An AttachInfo row with the same id gives a reduced view
 * with an ID card line instead. Each match sets llIdCard and viewHide to opposite visibilities, so
 * exactly one of them shows.
 */
package com.renrora.incubator.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.App;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;
import java.util.Map;

/**
 * 用户 个人详情页
 * 个人详情页:要找出每个用户的详情 只要找到用户id就可以跳进去对应的详情页了
 */
public class UserInfoActivity extends SimpleTitleActivity {


    @InjectView(R.id.img_avatar)
    ImageView imgAvatar;
    @InjectView(R.id.txt_nickname)
    TextView txtNickname;
    @InjectView(R.id.txt_sex)
    TextView txtSex;
    @InjectView(R.id.txt_qppt_count)
    TextView txtQpptCount;
    @InjectView(R.id.txt_break_count)
    TextView txtBreakCount;
    @InjectView(R.id.listview)
    ListView listview;
    private  String uid;
    @InjectView(R.id.rating_bar)
    RatingBar ratingBar;
    @InjectView(R.id.ll_item4)
    LinearLayout llItem4;
    @InjectView(R.id.ll_item5)
    LinearLayout llItem5;
    @InjectView(R.id.ll_item6)
    LinearLayout llItem6;
    @InjectView(R.id.txt_idCard)
    TextView txtIdCard;
    @InjectView(R.id.ll_idCard)
    LinearLayout llIdCard;
    @InjectView(R.id.view_hide)
    LinearLayout viewHide;
    private int type;
    private String uri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // ButterKnife.inject runs after setContentView because it looks the views up in the layout
        // that was just set.
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.activity_userinfo);
        if (! Check.isNull(getIntent())) {
            uid = getIntent().getStringExtra("uid");
            uri = getIntent().getStringExtra("uri");
            // Without a uid the screen keeps its layout defaults, and no database lookup or
            // request is made.
            if (!Check.isEmpty(uid)) {
                initView();
            }
        }
    }

    /**初始化界面*/
    private void initView() {
        LiteSql liteSql = new LiteSql(App.getContext());
        // query returns the rows whose userID column equals uid; only the first one is used.
        ArrayList<UserInfo> userInfoList = liteSql.query(UserInfo.class, "userID", uid);
        if (userInfoList.size()>0){
            UserInfo userInfo = userInfoList.get(0);
            ImageLoaderManager.getInstance().displayImage(userInfo.getPortrait_url(),imgAvatar,R.drawable.default_avater,180);
            txtNickname.setText(userInfo.getNickname());
            // Only the string "1" counts as male; any other value, including null, shows the
            // female text.
            if ("1".equals(userInfo.getSex())){
                txtSex.setText("男");
            }else {
                txtSex.setText("女");
            }
            // For a UserInfo match the ID card row is hidden and the viewHide section holding the
            // counts and rating is shown.
            llIdCard.setVisibility(View.GONE);
            viewHide.setVisibility(View.VISIBLE);
            // Appending "" turns the value into text, so setText shows it as written.
            txtQpptCount.setText(userInfo.getBespeak_count()+"");  //预约数量、爽约数量
            txtBreakCount.setText(userInfo.getMiss_count()+"");
            // The rating and comment list are filled only in this branch, so an AttachInfo profile
            // never sends the evaluation request.
            getEvaluate();   //获取星级评价，以及 具体的 评论信息
        }else{
            // When no UserInfo row matches, the same uid is looked up as the aId of an AttachInfo
            // row; if that also finds nothing, the screen keeps its layout defaults.
            ArrayList<AttachInfo> attachInfoArray = liteSql.query(AttachInfo.class, "aId", uid);
            if (attachInfoArray.size()>0){
                AttachInfo attachInfo = attachInfoArray.get(0);
                ImageLoaderManager.getInstance().displayImage(attachInfo.getPortraitUrl(),imgAvatar,R.drawable.default_avater,180);
                txtNickname.setText(attachInfo.getAName());
                if ("1".equals(attachInfo.getSex())){
                    txtSex.setText("男");
                }else {
                    txtSex.setText("女");
                }
                // For an AttachInfo match the visibilities are reversed: the ID card row is shown
                // and the viewHide section is hidden.
                llIdCard.setVisibility(View.VISIBLE);
                txtIdCard.setText(attachInfo.getIdCard()+"");  //这是对发布人员的 特殊处理  如果是发布人员  那么右边三个地方 不给予显示
                viewHide.setVisibility(View.GONE);
            }
        }
    }

    /**接口获取评论列表*/
    private void getEvaluate() {
        // The adapter is created before the request and captured by the handler; it is attached to
        // the list only when a successful response arrives, so the list stays empty until then.
        final EvaluateAdapter adapter = new EvaluateAdapter();
        SimpleHttpResponHandler<EvaluateInfo> simpleHttpResponHandler =new MySimpleHttpResponHandler<EvaluateInfo>(){

            @Override
            public void onSucess(Map<String, String> header, EvaluateInfo evaluateInfo) {
                super.onSucess(header, evaluateInfo);

                // The average level sets the stars directly, and the returned comment list goes
                // into the adapter before setAdapter hands it to the list.
                ratingBar.setRating(evaluateInfo.getAvgLevel());

                adapter.addList(evaluateInfo.getEvalList());
                listview.setAdapter(adapter);

            }
        };

        // A null view control is passed here, while the password and profile screens give their
        // handlers a SimpleToastViewContorl.
        simpleHttpResponHandler.setViewContorl(null);
        // The request is built from this activity and uid and sent by start(); the handler above
        // receives the response.
        UserApi userApi = UserApi.getEvaluationList(this, uid, simpleHttpResponHandler);
        userApi.start();
    }
}
