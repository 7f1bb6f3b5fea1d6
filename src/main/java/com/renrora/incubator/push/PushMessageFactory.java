/*
 * Turns a raw push JSON string into an IPushMessage by pulling its "action" value and wrapping it
 * in a NormalMessage, whatever the action type is.
 */
package com.renrora.incubator.push;

import org.json.JSONObject;

public class PushMessageFactory {

    private static final String ACTION = "action";
    private static final String ACTIONTYPE = "action_type";
    private static String FRIEND_APPLY = "friend_apply";
    private static String AGREE_FRIEND = "agree_friend";
    private static String INVITE_SPORT = "invite_sport";


    public static IPushMessage getPushMessage(String message) {
        String action = null;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // 缺少 action_type 时抛出异常
            jsonObject.getString(ACTIONTYPE);
            // Reached only when action_type exists; bad JSON or a missing key is logged and action
            // stays null, which still yields a NormalMessage with no data.
            action = jsonObject.getString(ACTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IPushMessage pushMessage = null;
        try {
            pushMessage = new NormalMessage(action);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushMessage;
    }
}
