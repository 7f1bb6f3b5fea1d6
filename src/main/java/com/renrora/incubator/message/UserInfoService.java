/*
 * Refreshes one user's profile in the background. Each start command carrying a "userID" extra
 * sends a request through UserApi.viewUserInfo. A successful response is written to the local
 * LiteSql store and also pushed into the RongIM user cache, so the cached id, nickname and
 * portrait match the server.
 */
package com.renrora.incubator.message;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.App;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.sql.LiteSql;

import io.rong.imkit.RongIM;

import java.util.Map;

public class UserInfoService extends Service {

    public UserInfoService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through started intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The system can pass a null intent when it restarts the service; in that case no request
        // is made.
        if (intent != null) {
            String user_id = intent.getStringExtra("userID");
            updateUserInfo(user_id);
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 通过userid 获取用户信息
     * @param user_id
     */

    void updateUserInfo(String user_id) {
        SimpleHttpResponHandler<UserInfo> simpleHttpResponHandler = new MySimpleHttpResponHandler<UserInfo>() {

            @Override
            public void onSucess(Map<String, String> header, UserInfo userInfo) {
                super.onSucess(header, userInfo);
                Log.d("Rong","updateUserInfo:" + userInfo.getNickname());
                LiteSql liteSql = new LiteSql(App.getContext());
                liteSql.update(userInfo);
                //更新融云SDK用户信息缓存
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userInfo.getUserID(),
                        userInfo.getNickname(),
                        userInfo.getPortrait_url() == null ? null : Uri.parse(userInfo.getPortrait_url())));

            }
        };

        UserApi userApi = UserApi.viewUserInfo(this, user_id, simpleHttpResponHandler);
        userApi.start();
    }
    }
