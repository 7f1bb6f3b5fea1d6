package com.renrora.incubator.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.litesuits.android.log.Log;
import com.litesuits.common.utils.HandlerUtil;
import com.renrora.Logger;
import com.renrora.incubator.App;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.message.UserInfoService;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public enum RongIMUtil {
    INSTANCE;

    /**
     * 刷新有关用户数据
     */
    public void refreshUserInfo() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                final User user = UserManager.INSTANCE.getUser();
                final String user_id = user.getUserID();
                UserInfo me = null;
                // The provider returns null for every requested id while the logged-in user has no
                // id.
                if (!TextUtils.isEmpty(user_id)) {
                    // The cache is checked even for the user's own id, so a missing own row still
                    // triggers the UserInfoService request inside getUserInfoByID.
                    me = RongIMUtil.INSTANCE.findUserById(userId);
                    if (me == null && userId.equals(user_id)) {//找不到有关用户 但是id也没问题
                        final String nickName = user.getNickname();
                        String thumb_avatar_img = user.getThumb_portrait_url();
                        // The thumbnail portrait is preferred; the full portrait is used only when
                        // the thumbnail is empty, and a null URL gives a UserInfo without a
                        // portrait.
                        if (TextUtils.isEmpty(thumb_avatar_img)) {
                            thumb_avatar_img = user.getPortrait_url();
                        }
                        me = new UserInfo(user_id, nickName, thumb_avatar_img == null ? null : Uri.parse(thumb_avatar_img));
                    }
                }
                return me;
            }
        }, true);
    }


    /**
     * 根据id从缓存中获取到有关用户
     */
    UserInfo findUserById(String userId) {
        UserInfo other = null;
        com.renrora.incubator.message.UserInfo userInfoByID = getUserInfoByID(userId);
        if (userInfoByID == null) {
            return null;
        }
        final String nickname = userInfoByID.getNickname();
        final String head_ico = userInfoByID.getPortrait_url();
        final String user_id = userInfoByID.getUserID();

        // Converts the app's stored profile into the SDK's UserInfo, leaving the portrait Uri null
        // when no URL is stored.
        other = new UserInfo(user_id, nickname, head_ico == null ? null : Uri.parse(head_ico));

        return other;
    }

    public com.renrora.incubator.message.UserInfo getUserInfoByID(String userId) {
        //根据id查找联系人
        LiteSql sql = new LiteSql(App.getContext());
        com.renrora.incubator.message.UserInfo userInfo = null;
        // Matches rows whose userID column equals userId; if several exist, only the first is
        // used.
        ArrayList<com.renrora.incubator.message.UserInfo> userInfos = sql.query(com.renrora.incubator.message.UserInfo.class, "userID", userId);
        if (userInfos.size() > 0) {
            userInfo = userInfos.get(0);
        } else {
            //没有 需要访问网络  请求信息  存起来
            Intent intent = new Intent(App.getContext(), UserInfoService.class);
            intent.putExtra("userID", userId);
            App.getContext().startService(intent);
        }
        return userInfo;
    }

    /**
     * 请求网络成功后
     */
    public void httpGetTokenSuccess(String token) {
        if (TextUtils.isEmpty(token)) {
            // An empty token triggers a fresh fetch, which calls back into this method with the
            // new token.
            getToken();
            Logger.i("Rong", " token = null");
        } else {
            Logger.i("Rong", " token received");
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null &&
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ==
                    RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus()) {
                Logger.i("Rong", " token received");
                Logger.i("Rong", "已经有连接！");
                // When a connection already exists, only the listeners are set; refreshUserInfo
                // runs only after a new connect succeeds.
                RongCloudEvent.getInstance().setOtherListener();
            } else {
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        Logger.i("Rong", "IM onSuccess--------------connectSuccess::" + userId);
                        RongCloudEvent.getInstance().setOtherListener();
                        RongIMUtil.INSTANCE.refreshUserInfo();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Connection errors are only logged; no reconnect is attempted here.
                        Logger.i("Rong", "IM onError-----------------ErrorCode::" + errorCode.getValue());
                    }

                    @Override
                    public void onTokenIncorrect() {
                        Logger.i("Rong", "IM onTokenIncorrect");
                        // A rejected token is fetched again, and getToken feeds the new one back
                        // into httpGetTokenSuccess.
                        getToken();
                    }
                });
            }
        }
    }

    private void getToken() {
        // The user is read once here, so the new token is stored on this same object and then
        // persisted through UserManager.add.
        final User user = UserManager.INSTANCE.getUser();
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.orhanobut.logger.Logger.t("Rong").i(user.getUserID() + user.getNickname());
                BaseApi api = UserApi.getRongCloudToken(App.getContext(), new MySimpleHttpResponHandler<Object>() {
                    @Override
                    public void onSucess(Map<String, String> headers, Object json) {
                        try {
                            // The body must parse as a JSON object containing rong_token; bad JSON
                            // or a missing key only prints the stack trace, so no connect follows.
                            JSONObject jsonObject = new JSONObject(json.toString());
                            final String token = jsonObject.getString("rong_token");
                            com.orhanobut.logger.Logger.t("Rong").i(":new RongToken received");
                            user.setRongtoken(token);
                            UserManager.INSTANCE.add(user);
                            RongIMUtil.INSTANCE.httpGetTokenSuccess(token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSucess(Map<String, String> headers, String json) {
                        super.onSucess(headers, json);
                        com.orhanobut.logger.Logger.t("rong2").json(json);
                    }


                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        Log.i("Rong", "onFailure::" + message);
                    }
                });
                api.start();
            }
        });
    }

    /*
     * 跳转到单人对话
     *
     * @param context      上下文。
     * @param targetUserId 要与之聊天的用户 Id。
     * @param title        聊天的标题，开发者可以在聊天界面通过 intent.getData().getQueryParameter("title") 获取该值, 再手动刷新 title。
     * @param extras       附加参数，作为查询参数追加到会话 Uri 中，可通过 intent.getData().getQueryParameter(name) 获取。
     */
    public void startPrivateChat(Context context, String targetUserId, String title, ArrayList<NameValuePair> extras) {

        // A null context or an empty target id throws IllegalArgumentException, and an
        // uninitialised Rong context throws ExceptionInInitializerError, before any Uri is built.
        if (context == null || TextUtils.isEmpty(targetUserId)) {
            throw new IllegalArgumentException();
        } else if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }

        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon();
        builder.appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title);
        if (extras != null) {
            for (NameValuePair extra : extras
                    ) {
                builder.appendQueryParameter(extra.getName(), extra.getValue());
            }

        }
        Uri uri = builder.build();

        // No new-task flag is added, so the context is expected to be an Activity; the view intent
        // reaches whichever activity declares this rong scheme and host.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
