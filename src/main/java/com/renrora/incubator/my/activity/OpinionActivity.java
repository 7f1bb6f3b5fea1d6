/*
 * Shows a feedback screen and sends the entered text, with the current user's ID, to the server
 * through OtherApi.ideaFeedback. onCreate inflates the layout and injects the views, and the
 * injector routes submit taps to submitOpinion. That method rejects empty text, then builds a
 * response handler that closes the screen on success, attaches a toast view control carrying the
 * thank-you message, and starts the request.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.OtherApi;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;

import java.util.Map;

/**
 * 意见页面
 */
public class OpinionActivity extends SimpleTitleActivity {
    @InjectView(R.id.txt_opinion)
    EditText txtOpinion;
    @InjectView(R.id.btn_opinion_submit)
    Button btnOpinionSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        // Must run after setContentView, because it looks up txt_opinion and btn_opinion_submit in
        // the inflated layout; called earlier, the required-view lookup would fail.
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.my_opinion_feedback);
        if (UserManager.getInstance().gotoLogin(this)) {
            return;
        }
    }

    /**
     * 提交意见
     */
    @OnClick(R.id.btn_opinion_submit)
    void submitOpinion() {
        String opinion = txtOpinion.getText().toString();
        // Only a zero-length string is rejected here. Whitespace such as "   " passes and is sent
        // as typed, unlike PostsActivity, which trims first.
        if (TextUtils.isEmpty(opinion)) {
            showToast("请输入您的宝贵意见");
        } else {
            SimpleHttpResponHandler simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
                @Override
                public void onSucess(Map<String, String> headers, String info) {
                    super.onSucess(headers, info);
                    // This handler adds closing the screen only to the success path, after the
                    // superclass's own success handling has run.
                    OpinionActivity.this.finish();
                }
            };
            SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl<>(this, true);
            simpleToastViewContorl.setSucessMessage("您的意见已经提交，感谢您的宝贵意见");
            // The view control is attached before the request starts, so it is in place when the
            // response arrives.
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

            // ideaFeedback only builds the request; nothing is sent until start() is called.
            OtherApi otherApi = OtherApi.ideaFeedback(this, UserManager.getInstance().getUserID(), opinion, simpleHttpResponHandler);
            otherApi.start();
        }
    }
}
