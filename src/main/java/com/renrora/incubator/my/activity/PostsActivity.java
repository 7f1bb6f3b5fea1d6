/*
 * Lets the user write a forum post with a title, a body and attached images, and submit it through
 * BbsApi.saveTopic. onCreate injects the two text boxes, puts a send action on the right side of
 * the title bar, and places an AddImageFragment in the frame_add_img container. The send action
 * calls sendPost, which checks both fields and then starts the request with the fragment's images.
 * On success it posts a SendPostRefresh event on the default EventBus for any subscribers and
 * closes the screen.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.BbsApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.base.AddImageFragment;
import com.renrora.incubator.my.refresh.SendPostRefresh;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

/**
 * 发帖
 */
public class PostsActivity extends SimpleTitleActivity {
    @InjectView(R.id.edit_title)
    EditText editTitle;
    @InjectView(R.id.edit_message)
    EditText editMessage;
    /**
     * Kept so that sendPost can read the chosen images. It is assigned in onCreate, which must
     * have run before sendPost is called.
     */
    AddImageFragment addImageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts);
        ButterKnife.inject(this);
        //初始化
        getHeadBar().setCenterTitle(R.string.activity_posts_title);
        getHeadBar().setRightTitle(R.string.activity_posts_right_title);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPost();
            }
        });

        addImageFragment = new AddImageFragment();
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, but then the fragment may be lost if that saved state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_add_img, addImageFragment).commitAllowingStateLoss();
    }

    //发帖子
    void sendPost() {
        String title = editTitle.getText().toString();
        String message = editMessage.getText().toString();
        // The title is trimmed only for this check, so "   " counts as empty and shows the title
        // prompt, while the untrimmed text is what gets sent. The title is checked before the
        // body, so at most one prompt appears per tap.
        if (TextUtils.isEmpty(title.trim())) {
            showToast(R.string.dialog_forum_post_title);
            return;
        }

        if (TextUtils.isEmpty(message.trim())) {
            showToast(R.string.dialog_forum_post_message);
            return;
        }
        SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<Object>(getActivity());
        viewContorl.setSucessMessage(getString(R.string.dialog_forum_post_send_success));
        SimpleHttpResponHandler<Object> handler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                // The refresh event is posted before finish, so listeners can reload the post list
                // while this screen closes.
                EventBus.getDefault().post(new SendPostRefresh());
                PostsActivity.this.finish();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Shows the failure message as a toast on top of whatever the superclass does with
                // it, and the screen stays open so the user can retry.
                PostsActivity.this.showToast(message);
            }
        };
        handler.setViewContorl(viewContorl);
        BbsApi.saveTopic(getActivity(), UserManager.getInstance().getUserID(), title, message, addImageFragment.getImgs(), handler).start();
    }

}
