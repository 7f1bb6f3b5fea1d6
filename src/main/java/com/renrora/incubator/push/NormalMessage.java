/*
 * Wraps the action string of a push payload: the constructor parses it once with fastjson, the
 * getters read "message" and "name" from the parsed object on each call, and a tap opens
 * MainActivity for a logged-in user. receive does nothing.
 */
package com.renrora.incubator.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.user.UserManager;

public class NormalMessage implements IPushMessage {

    private String message;
    private String name;

    private JSONObject jsonObject;

    public NormalMessage(String action){
        if (!TextUtils.isEmpty(action)) {
            try {
                // Blank or malformed input leaves jsonObject null, so both getters then return
                // null instead of throwing.
                jsonObject = JSONObject.parseObject(action);
            } catch (Exception e) {
            }
        }

    }

    public String getMessage(){
        if(jsonObject != null) {
            message = jsonObject.getString("message");
        }

        return message;
    }

    public String getName(){

        if (jsonObject != null){
            name = jsonObject.getString("name");
        }
        return name;
    }

    @Override
    public String toString() {
        return "UserMessage{" +
                "message='" + getMessage() + '\'' +
                ", name=" + getName() +
                '}';
    }


    @Override
    public void receive(Context context) {

    }

    @Override
    public void onClick(Context context) {
        // Without a login the tap is ignored.
        if(UserManager.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("toFlag", "0");
            bundle.putBoolean("toMainActivity", true);
            Intent intent = new Intent(context, MainActivity.class);
            // Needed when starting an activity from a context that is not an Activity, such as a
            // receiver's or the application's.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
